/*
 * Drives an equipment modeling tree whose root holds equipment types, and each type holds its
 * equipment. init captures the model element and reads the tree root's attributes.
 * getActionsForTreeElement picks buttons by node tag and ModifyFlag, and getEventHandlers wires
 * those buttons and a tree mouse listener to the ...ActionPerformed methods. Those methods build a
 * small input document from the selected node, then run a template action, open a dialog, or post
 * a delete. Created nodes come back through handleCreate and are imported into the tree model,
 * while deletes prune it in refreshAfterDelete; dragging and dropping are always refused.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNode;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class WMSModelingEquipmentTreeBehavior extends WMSTreeBehavior {

	/**
	 * Read from the tree root in init; handleCreate stamps it on every created element.
	 */
	private String sScreenMode = null;
	private String sNode = null;
	private String sIsStation = null;
	/**
	 * Copied from the model element once in init and passed as ModifyFlag to every form or action
	 * the buttons open.
	 */
	private boolean modifyFlag = true;
	/**
	 * Element passed to init; updateTreeUI sends its attributes to the backend, and
	 * getActionsForTreeElement rereads its ModifyFlag to decide whether delete buttons appear.
	 */
	YFCElement oModelElem = null;

	@Override
	public void init(Object obj) {

		// Throws ClassCastException if init receives anything other than a YFCElement.
		oModelElem = (YFCElement) obj;
		modifyFlag = oModelElem.getBooleanAttribute("ModifyFlag");
		super.init(obj);
		YFCElement rootElement = this.getTreeModelDocument().getDocumentElement();

		// Replaces the root's Description key with its localized text from getString.
		rootElement.setAttribute("Description", this.getString(rootElement.getAttribute("Description")));
		sScreenMode = rootElement.getAttribute("ScreenMode");
		sNode = rootElement.getAttribute("Node");
		sIsStation = rootElement.getAttribute("IsStation");

	}

	@Override
	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {

		return false;
	}

	@Override
	public boolean nodeCanBeDragged(YFCElement treeElement) {

		return false;
	}

	@Override
	public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement) {

		return null;
	}

	@Override
	public String[] getPersistentTreeActions() {

		return null;
	}

	/**
	 * Function : This method returns the list of Actions to be enabled when a
	 * particular tree element is selected. Using this method you can initialize
	 * the actions accordingly.
	 */
	@Override
	public String[] getActionsForTreeElement(YFCElement treeNodeElement) {

		// Three cases by tag: the EquipmentTypes root offers only type creation, an EquipmentType
		// offers type actions, and any other tag, such as Equipment, gets equipment actions.
		if (treeNodeElement.getNodeName().equals("EquipmentTypes")) {
			String[] actions = { "btnCreateNewEquipmentType" };
			return actions;
		} else if (treeNodeElement.getNodeName().equals("EquipmentType")) {
			/***
			 * EquipType for which ModifyFlag is "true" will have "btnDeleteEquipType"
			 * enabled
			 ***/
			if (oModelElem.getBooleanAttribute("ModifyFlag")) {
				// Delete is offered only when the model element's ModifyFlag is true; the other
				// four type actions are offered either way.
				String[] actions = { "btnCreateNew", "btnModifyEquipType", "btnEquipTypeTaskType", "btnLabelPref",
						"btnDeleteEquipType" };
				return actions;
			} else {
				String[] actions = { "btnCreateNew", "btnModifyEquipType", "btnEquipTypeTaskType", "btnLabelPref" };
				return actions;
			}

		} else {
			// Example: ModifyFlag false on an Equipment node yields btnModify, btnSaveAs and
			// btnEquipDeviceAssoc, with no btnDelete.
			if (oModelElem.getBooleanAttribute("ModifyFlag")) {
				String[] actions = { "btnModify", "btnSaveAs", "btnDelete", "btnEquipDeviceAssoc" };

				return actions;
			} else {
				String[] actions = { "btnModify", "btnSaveAs", "btnEquipDeviceAssoc" };

				return actions;
			}
		}
	}

	@Override
	public void treGenericTreeMouseClicked(MouseEvent ev) {

		YFCElement selectedElement = this.getSelectedElement();
		// A double-click on an EquipmentType opens modify with a null event before the superclass
		// sees the click; single clicks and other nodes go only to the superclass.
		if (selectedElement != null && ev.getClickCount() == 2 && selectedElement.getTagName().equals("EquipmentType")) {
			btnModifyEquipTypeActionPerformed(null);
		}
		super.treGenericTreeMouseClicked(ev);
	}

	@Override
	public EventHandler[] getEventHandlers() {

		// Each handler maps a component name to a method of this class called by name for the
		// given listener type and event, so the second string must match a public method here
		// exactly.
		return new YFCBehavior.EventHandler[] {

				new YFCBehavior.EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked")

				, new YFCBehavior.EventHandler("btnCreateNewEquipmentType", "btnCreateNewEquipmentTypeActionPerformed",
						"action", "actionPerformed")

				, new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action",
						"actionPerformed")

				, new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed")

				, new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed")

				, new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed")

				, new YFCBehavior.EventHandler("btnDeleteEquipType", "btnDeleteEquipTypeActionPerformed", "action",
						"actionPerformed")

				, new YFCBehavior.EventHandler("btnEquipDeviceAssoc", "btnEquipDeviceAssocActionPerformed", "action",
						"actionPerformed")

				, new YFCBehavior.EventHandler("btnLabelPref", "btnLabelPrefActionPerformed", "action",
						"actionPerformed")

				, new YFCBehavior.EventHandler("btnModifyEquipType", "btnModifyEquipTypeActionPerformed", "action",
						"actionPerformed")

				, new YFCBehavior.EventHandler("btnEquipTypeTaskType", "btnEquipTypeTaskTypeActionPerformed", "action",
						"actionPerformed")

		};

	}

	/**
	 * Offered only on the EquipmentTypes root, so the selected node copied here is that root.
	 */
	public void btnCreateNewEquipmentTypeActionPerformed(ActionEvent ev) {

		YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");

		YFCElement selectedElement = this.getSelectedElement();

		// setting the Node
		inDoc.getDocumentElement().setAttribute("ContextNodeKey", this.getSelectedElement().getAttribute("ContextNodeKey"));
		// Copying every attribute of the selected node also writes ContextNodeKey again, with the
		// same value taken from the same element.
		inDoc.getDocumentElement().setAttributes(selectedElement.getAttributes());
		// Description copied from the root is dropped so it is not sent with the new type.
		inDoc.getDocumentElement().removeAttribute("Description");
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		this.getForm().getActions();
		// Runs the CreateNewEquipmentType template action with this document's root element as
		// input.
		this.performActionFromTemplate("CreateNewEquipmentType", inDoc.getDocumentElement());

		/***
		 * This method is used to remove the "Equipment Type Task Types" NODE from the
		 * tree, since it is not added as part of the creating a new
		 * Equipment/"Equipment Type" and this node wll come only for "Edit"
		 ***/
		processNewTreeNode(selectedElement);

	}

	/**
	 * Sends only the type's key and ModifyFlag to the ModifyEquipType template action, then
	 * rebuilds the tree from the backend.
	 */
	public void btnModifyEquipTypeActionPerformed(ActionEvent ev) {

		YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");

		YFCElement selectedElement = this.getSelectedElement();
		inDoc.getDocumentElement().setAttribute("EquipmentTypeKey", selectedElement.getAttribute("EquipmentTypeKey"));
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		this.performActionFromTemplate("ModifyEquipType", inDoc.getDocumentElement());

		processNewTreeNode(selectedElement);

		// Reload the tree from getEquipmentTreeMetaData after the modification
		updateTreeUI();
	}

	/**
	 * Rebuilds the tree from the backend: posts the model element's attributes to
	 * getEquipmentTreeMetaData, empties the existing root, then fills it again, so the same root
	 * element stays in place.
	 */
	private void updateTreeUI() {
		YFCDocument inDocAPI = YFCDocument.createDocument("EquipmentTypes");

		inDocAPI.getDocumentElement().setAttributes(oModelElem.getAttributes());

		YFCDocument modelDoc = this.getForm().getFrame().post(
				"com.pelmevel.wms.wl.ui.backend.WMSModelingEquipmentAPI", "getEquipmentTreeMetaData", inDocAPI);

		YFCElement inRoot = this.getTreeModelDocument().getDocumentElement();
		Iterator i = inRoot.getChildren();
		while (i.hasNext())// remove every existing child of the tree root
		{


			inRoot.removeChild((YFCElement) i.next());

		}

		// Each top-level child of the response, with its subtree, is imported under the emptied
		// root.
		YFCElement outRoot = modelDoc.getDocumentElement();
		Iterator outIter = outRoot.getChildren();
		while (outIter.hasNext()) {
			inRoot.importNode((YFCElement) outIter.next());
		}

	}

	/**
	 * Creates an equipment record under the selected equipment type through the CreateNew template
	 * action.
	 */
	@Override
	public void btnCreateNewActionPerformed(ActionEvent ev) {

		YCPTree myForm = null;
		getScreenManager();

		YFCDocument inDoc = YFCDocument.createDocument("Equipment");

		YFCElement selectedElement = this.getSelectedElement();
		// setting the Node
		inDoc.getDocumentElement().setAttribute("ContextNodeKey", this.getSelectedElement().getAttribute("ContextNodeKey"));
		inDoc.getDocumentElement().setAttribute("EquipmentType", this.getSelectedElement().getAttribute("EquipmentType"));
		// Copies every attribute of the selected node, which includes the ContextNodeKey and
		// EquipmentType values set just above.
		inDoc.getDocumentElement().setAttributes(selectedElement.getAttributes());
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		// Create tree node with existing model/ child nodes - so creating duplicate
		// node of current selected node.
		YFCElement selectedElemDupl = (YFCElement) selectedElement.cloneNode(true);

		// The deep clone above is taken before this action runs; afterwards the clone, not the
		// original node, becomes the selection.
		this.performActionFromTemplate("CreateNew", inDoc.getDocumentElement());

		this.setSelectedElement(selectedElemDupl);

		// Sets the current tree model document on the tree again.
		this.setTreeModelDocument(this.getTreeModelDocument());

		myForm = (YCPTree) this.getForm();

	}

	/**
	 * To Associate Equipment with Device
	 * 
	 * @param ev
	 */
	public void btnEquipDeviceAssocActionPerformed(ActionEvent ev) {
		// Sends all attributes of the selected equipment plus ModifyFlag to form YWMC109, shown as
		// a dialog over this form.
		YFCDocument inDoc = YFCDocument.createDocument("Equipment");
		inDoc.getDocumentElement().setAttributes(this.getSelectedElement().getAttributes());
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		// Open the Device/Equipment association form
		YFCPanel form = this.getForm().getFrame().newForm("YWMC109", inDoc.getDocumentElement());

		YCPScreenUtils.showDialog(this.getForm(), form);
	}

	/**
	 * To add Equipment Type and Task Type Association //YWMC105
	 * 
	 * @param ev
	 */
	public void btnEquipTypeTaskTypeActionPerformed(ActionEvent ev) {
		// Same pattern as the device association dialog, but for the selected equipment type and
		// form YWMC105.
		YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");

		inDoc.getDocumentElement().setAttributes(this.getSelectedElement().getAttributes());
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		YFCPanel form = this.getForm().getFrame().newForm("YWMC105", inDoc.getDocumentElement());

		YCPScreenUtils.showDialog(this.getForm(), form);
	}

	/**
	 * To maintain the label preferences of the Equipment Type //YCPPS104
	 * 
	 * @param ev
	 */
	public void btnLabelPrefActionPerformed(ActionEvent ev) {
		// Unlike the other dialogs, it passes only EquipmentType and Node from the selected node,
		// plus ModifyFlag.
		YFCDocument inDoc = YFCDocument.createDocument("LabelPreference");

		inDoc.getDocumentElement().setAttribute("EquipmentType", this.getSelectedElement().getAttribute("EquipmentType"));
		inDoc.getDocumentElement().setAttribute("Node", this.getSelectedElement().getAttribute("Node"));
		inDoc.getDocumentElement().setAttribute("ModifyFlag", modifyFlag);

		YFCPanel form = this.getForm().getFrame().newForm("YCPPS104", inDoc.getDocumentElement());

		YCPScreenUtils.showDialog(this.getForm(), form);
	}

	/**
	 * Deletes only on OK (0); Cancel gives 1, and closing the dialog gives -1, so both leave the
	 * record alone. The delete is posted with all the node's attributes before the local tree is
	 * pruned.
	 */
	public void btnDeleteActionPerformed(ActionEvent ev) {

		if (this.showDeleteDialog(false) == 0) /* 0 denotes OK button */
		{
			YFCDocument inDoc = YFCDocument.createDocument("Equipment");
			inDoc.getDocumentElement().setAttributes(this.getSelectedElement().getAttributes());

			this.getForm().getFrame()
					.post("/yantra/entities/Equipment/delete", "", inDoc);

			this.refreshAfterDelete(this.getSelectedElement());
		}
	}

	/**
	 * Same flow as equipment delete, but the dialog warns that the whole hierarchy under the type
	 * is deleted.
	 */
	public void btnDeleteEquipTypeActionPerformed(ActionEvent ev) {

		if (this.showDeleteDialog(true) == 0) /* 0 denotes OK button */
		{
			YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");
			inDoc.getDocumentElement().setAttributes(this.getSelectedElement().getAttributes());

			this.getForm().getFrame()
					.post("/yantra/entities/EquipmentType/delete", "", inDoc);

			this.refreshAfterDelete(this.getSelectedElement());
		}
	}

	/**
	 * A node with a parent in the model is simply detached. Otherwise it is found by key: an
	 * Equipment is searched under every type, and an EquipmentType among the root's children. The
	 * form's model is then reset to the root so the display shows the pruned tree.
	 */
	public void refreshAfterDelete(YFCElement oSelectedElem) {

		YFCElement oParentOfSelectedElem = oSelectedElem.getParentElement();
		String sKey = "";

		YFCElement root = this.getTreeModelDocument().getDocumentElement();

		if (!YFCObject.isNull(oParentOfSelectedElem)) { /*
														 * The node has a parent, so it is removed from it directly
														 */
			oParentOfSelectedElem.removeChild(oSelectedElem);
		} else {// Otherwise look the node up in the tree model by its key

			if (YFCObject.equals(oSelectedElem.getNodeName(), "Equipment")) {
				sKey = oSelectedElem.getAttribute("EquipmentKey");
				Iterator i = root.getChildren();
				while (i.hasNext()) {
					YFCElement equipTypeElem = (YFCElement) i.next();

					Iterator j = equipTypeElem.getChildren();

					while (j.hasNext()) {
						YFCElement equipmentElem = (YFCElement) j.next();
						// break ends only the scan of this type's equipment; the outer loop still
						// visits the remaining types.
						if (YFCObject.equals(sKey, equipmentElem.getAttribute("EquipmentKey"))) {
							equipTypeElem.removeChild(equipmentElem);
							break;
						}
					}
				}
			} else if (YFCObject.equals(oSelectedElem.getNodeName(), "EquipmentType")) {
				sKey = oSelectedElem.getAttribute("EquipmentTypeKey");

				Iterator i = root.getChildren();
				while (i.hasNext()) {
					YFCElement equipTypeElem = (YFCElement) i.next();
					if (YFCObject.equals(sKey, equipTypeElem.getAttribute("EquipmentTypeKey"))) {
						root.removeChild(equipTypeElem);
						break;
					}
				}
			}
		}
		this.getForm().setModel(root);
	}

	/**
	 * Removes the EquipTypeTaskTypes child from each type under the root; it acts only when given
	 * the EquipmentTypes root, and any other node is left unchanged.
	 */
	public void processNewTreeNode(YFCElement selectedElement) {
		// To remove the "Equipment Type Task Types" from the Tree, since it is NOT
		// part of actual crated TREE

		if (selectedElement.getNodeName().equals("EquipmentTypes")) {

			Iterator i = selectedElement.getChildren();
			while (i.hasNext()) {
				YFCElement elemEquipType = (YFCElement) i.next();
				// Only the first EquipTypeTaskTypes child of each type is removed.
				if (elemEquipType.getChildElement("EquipTypeTaskTypes") != null) {
					YFCNode tmpNode = elemEquipType.getChildElement("EquipTypeTaskTypes");
					elemEquipType.removeChild(tmpNode);
				}
			}
		}

	}

	/**
	 * Receives the element a child form created, stamps ScreenMode on it, and imports it into the
	 * tree model. The imported copy is stored on the sending form as its UIInputElem client
	 * property.
	 */
	@Override
	public void handleCreate(YCPUIChangeEvent event) {

		YFCPanel sendingForm = event.getForm();
		YFCElement eImport = null;
		YFCElement eTreeModelElem = (YFCElement) this.getTree().getModel().getRoot();

		YFCElement createdElement = event.getElement();

		createdElement.setAttribute("ScreenMode", sScreenMode);

		// A new type is stripped of its children and added directly under the tree root.
		if (createdElement.getNodeName().equals("EquipmentType")) {
			Iterator i = createdElement.getChildren();

			while (i.hasNext()) {
				YFCElement elemEquipTypeChild = (YFCElement) i.next();
				createdElement.removeChild(elemEquipTypeChild);
			}

			eImport = eTreeModelElem.importNode(createdElement);
			sendingForm.putClientProperty("UIInputElem", eImport);

		} else if (createdElement.getNodeName().equals("Equipment")) {
			// A new equipment record is stripped of its children and imported under the type it
			// belongs to.
			YFCElement eParentMenuGroupElem = getParentMenuGroupElem(eTreeModelElem, createdElement);

			if (eParentMenuGroupElem != null) {
				Iterator i = createdElement.getChildren();
				while (i.hasNext()) {
					YFCElement elemEquipmentChild = (YFCElement) i.next();
					createdElement.removeChild(elemEquipmentChild);
				}

				eImport = eParentMenuGroupElem.importNode(createdElement);
				sendingForm.putClientProperty("UIInputElem", eImport);
			}
		}

	}

	/**
	 * Scans the root's children for a type whose EquipmentType matches; if several match, the last
	 * one wins. With no match, or for a non-Equipment element, it returns createdElement itself.
	 */
	public YFCElement getParentMenuGroupElem(YFCElement eTreeModelElem, YFCElement createdElement) {
		YFCElement elemTemp = createdElement;
		// Return the Equipment Type element under which the newly created
		// Equipment has to be added.

		if (createdElement.getNodeName().equals("Equipment")) {
			String sEquipType = createdElement.getAttribute("EquipmentType");
			Iterator i = eTreeModelElem.getChildren();
			while (i.hasNext()) {
				YFCElement elemEquipType = (YFCElement) i.next();
				if (sEquipType.equals(elemEquipType.getAttribute("EquipmentType"))) {
					elemTemp = elemEquipType;
				}
			}
		}
		return elemTemp;
	}

	/**
	 * This Method is used for showing the confirmation delete dialog
	 * 
	 * @param isType
	 *            whether the calling node is an Equipment Type
	 * @return 0 for ok and 1 for cancel dialogs.
	 */
	private int showDeleteDialog(boolean isType) {
		// OK sits at index 0 and Cancel at 1, so showOptionDialog returns 0, 1, or -1 when the
		// dialog is closed without a choice.
		Object options[] = { getString("OK"), /* 0=ok */
				getString("Cancel") }; /* 1=cancel */
		String sMessage = getString("Are_you_sure_you_want_to_delete_this_record");
		// Deleting a type uses the stronger hierarchy warning in place of the plain confirmation.
		if (isType) {
			sMessage = getString(
					"Deleting_this_record_deletes_the_underlying_hierarchy_Proceed_with_the_delete");
		}
		int warn = JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
				getString(sMessage), getString("Confirmation"),
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
				options, options[0]);
		return warn;
	}

	/**
	 * Deletes the selected node when its tag is Equipment or EquipmentType, each with its own
	 * confirmation; other tags do nothing. Any YFCException is shown on the form.
	 */
	public void DELETE_Pressed() {
		try {
			YFCDocument inDoc;
			if (this.getSelectedElement().getNodeName().equals("Equipment")) {
				if (this.showDeleteDialog(false) == 0) /* 0 denotes OK button */
				{
					inDoc = YFCDocument.createDocument("Equipment");
					inDoc.getDocumentElement().setAttributes(
							this.getSelectedElement().getAttributes());

					this.getForm()
							.getFrame().post("/yantra/entities/Equipment/delete",
									"", inDoc);

					this.refreshAfterDelete(this.getSelectedElement());
				}
			}
			if (this.getSelectedElement().getNodeName()
					.equals("EquipmentType")) {
				if (this.showDeleteDialog(true) == 0) /* 0 denotes OK button */
				{
					inDoc = YFCDocument.createDocument("EquipmentType");
					inDoc.getDocumentElement().setAttributes(
							this.getSelectedElement().getAttributes());

					this.getForm()
							.getFrame().post(
									"/yantra/entities/EquipmentType/delete", "",
									inDoc);

					this.refreshAfterDelete(this.getSelectedElement());
				}
			}
		} catch (YFCException yex) {
			this.getForm().displayException(yex);
		}

	}

}
