/*
 * Drives a tree screen of planned task condition sets and their conditions. init accepts either a
 * map holding a YFCDocument under "Document" or an element, and keeps that root element. The popup
 * menu actions depend on the tree node's name, and drag and drop is turned off. Creating a
 * condition builds a PlannedTaskCondition input from the selected node's keys and runs the
 * CreateNewCondition template action. As a change listener, it imports each created element into
 * the element stored in groupMap for its activity group.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

public class WMSConditionTaskTypeAssociationsBehavior extends YCPTreeBehavior implements YCPUIChangeListener{

	private YFCElement inputElement = null;
	/**
	 * Maps an ActivityGroupId to the tree element that created elements of that group are imported
	 * into; handleCreate reads it.
	 */
	private HashMap groupMap = new HashMap();

	public WMSConditionTaskTypeAssociationsBehavior() {
		super();
	}

	/**
	 * Takes the input element from the "Document" entry of a map
	 * or uses the given object as the element.
	 */
	public void init(Object obj) {

		// A map input must hold a YFCDocument under "Document"; if that entry is missing,
		// getDocumentElement throws a NullPointerException. Any other object is cast to
		// YFCElement.
		if(obj instanceof HashMap){
			Map inputMap = (HashMap)obj;
			YFCDocument mapDoc = (YFCDocument) inputMap.get("Document");
			inputElement= mapDoc.getDocumentElement();
		}else{
			inputElement= (YFCElement)obj;
		}

		// The base class gets the original object, map or element, not the extracted element.
		super.init(obj);
	}
	/**
	 * Returns the popup actions for a tree node according to its node name, in menu order; any
	 * other node name gets null.
	 */
	public String[] getActionsForTreeElement(YFCElement treeNodeElement) {
		String[] actions = null;
		String nodeName = treeNodeElement.getNodeName();

		if (nodeName.equals("PlannedTaskConditionSets")) {
			String[] actionNames = { "btnCreateNew" };
			actions = actionNames;
		} else if (nodeName.equals("PlannedTaskConditionSet")) {
			//Decides the order of popup menu
			String[] actionNames = { "btnModifyConditionSet","btnDeleteConditionSet","btnCreateCondition" };
			actions = actionNames;
		}
		else if (nodeName.equals("PlannedTaskCondition")) {
			// A condition node offers the same three actions as its condition set.
			String[] actionNames = { "btnModifyConditionSet","btnDeleteConditionSet","btnCreateCondition" };
			actions = actionNames;
		}
		return actions;
	}
	public void setData() {
		super.setData();
	}
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("treGenericTree","treGenericTreeMouseClicked","mouse","mouseClicked"),
				new YFCBehavior.EventHandler("btnDeleteConditionSet","btnDeleteConditionSetActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnCreateNew","btnCreateNewActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnModify","btnModifyActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnSaveAs","btnSaveAsActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnCreateCondition","btnCreateNewConditionActionPerformed","action","actionPerformed"),
		};
	}

	public void btnDeleteConditionSetActionPerformed(ActionEvent ev) {
	}
	/**
	 * Builds the create input from the selected node, copying only NodeKey and
	 * PlannedTaskConditionSetKey, then runs the CreateNewCondition template action.
	 */
	public void btnCreateNewConditionActionPerformed(ActionEvent ev) {


		YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskCondition");
		YFCElement selectedElement = getSelectedElement();

		// These attributes are set back onto the selected node once the template action returns.
		Map selectedAttrs = selectedElement.getAttributes();

		inDoc.getDocumentElement().setAttribute("NodeKey", getSelectedElement().getAttribute("NodeKey"));
		inDoc.getDocumentElement().setAttribute("PlannedTaskConditionSetKey", getSelectedElement().getAttribute("PlannedTaskConditionSetKey"));

		performActionFromTemplate("CreateNewCondition", inDoc.getDocumentElement());
		getSelectedElement().setAttributes(selectedAttrs);
		// Hands the tree its current model document again after the action.
		setTreeModelDocument(getTreeModelDocument());

	}
	/**
	 * No persistent actions, and both drag checks return false, so no node can be dragged or
	 * dropped onto.
	 */
	public String[] getPersistentTreeActions()
	{
		return null;
	}
	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y)
	{
		return false;
	}
	public boolean nodeCanBeDragged(YFCElement treeElement) {
		return false;
	}
	public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement) {
		return null;
	}

	/**
	 * Handles the Creation event: imports the element returned by the popup
	 * into the element of its activity group and passes it back to the popup.
	 */
	public void handleCreate(YCPUIChangeEvent event) {

		YFCPanel sendingForm = event.getForm();
		YFCElement createdElement = event.getElement();

		YFCElement eImport = null;
		//GroupMap contains Element.ActivityGroupId + Element (Node Element) kind of elements
		String activityGroupId = createdElement.getAttribute("ActivityGroupId");
		// If no element is stored for the created element's ActivityGroupId, eImport stays null
		// and the sending form receives null.
		YFCElement appropriateElement = (YFCElement) getGroupMap().get(activityGroupId);

		if(!YFCObject.isNull(appropriateElement)) {
			eImport = appropriateElement.importNode(createdElement);
		}
		
		// The imported element, or null, goes back to the sending form as its UIInputElem client
		// property.
		sendingForm.putClientProperty("UIInputElem", eImport);		
	}
	
	/**
	 * Returns the map of group elements keyed by activity group id.
	 * @return HashMap
	 */
	public HashMap getGroupMap() {
		return groupMap;
	}
}
