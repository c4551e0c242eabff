/*
 * Drives a configuration rules tree that is scoped to one ship node and its enterprise. On init it
 * reads the tree model's root element. When NodeContextFound is true, it takes the first ship node
 * and organization from MasterData, records them in the node locale and enterprise code stores,
 * copies them into the input element and the model root, and may drop the ResourcePlanning child.
 * Otherwise it queues the node/enterprise selection dialog and a later close of the form. The
 * contextNode and contextOrganizationCode fields hold the current context and are stamped onto
 * elements sent for configuration lookup, selection and modify. Button dialogs register this
 * object as their UIChangeListener, so their results return through handleCreate.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPApplicationRulesTreeBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.wms.ui.screens.WMSNodeLocaleStore;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCCommon;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * 1. Defines Context Element 2. Disable irrelevant menu options
 */

public class WMSRulesTreeBehavior extends YCPApplicationRulesTreeBehavior implements YCPUIChangeListener {

	/**
	 * Holds the element for the deferred selection popup, because the queued Runnable reads this
	 * field only when it runs.
	 */
	private YFCElement nodeInfoElement = null;
	private boolean isOkClicked;
	/**
	 * Current enterprise and node context. setMemberAttributes refreshes them from the model root,
	 * and a successful delete resets them to empty; an empty contextNode is what closePanel treats
	 * as no node chosen.
	 */
	String contextOrganizationCode = "";
	String contextNode = "";
	/**
	 * Set in setDefaults; the delete handler and closePanel use it to retitle and close the form.
	 */
	YCPTree myForm = null;
	/**
	 * Node key of the last resource planning check; it keeps its previous value when the element
	 * has neither NodeKey nor ShipNode.
	 */
	String sShipNode = null;

	public WMSRulesTreeBehavior() {
	}

	/**
	 * processForNodeContext runs after the base init and reads the tree model document from there.
	 */
	public void init(Object context) {
		super.init(context);
		processForNodeContext();
	}

	public void setDefaults() {
		super.setDefaults();
		myForm = (YCPTree) getForm();
	}

	/**
	 * Looks up the ship node named by NodeKey, falling back to ShipNode, and removes inElem's
	 * ResourcePlanning child unless the record says ResourcePlanningEnabled. A missing flag
	 * defaults to false, so for example a node with no such attribute loses the submenu.
	 */
	private void handleResourcePlanningSubMenu(YFCElement inElem) {
		if (!YFCObject.isVoid(inElem.getAttribute("NodeKey")))
			sShipNode = inElem.getAttribute("NodeKey");
		else if (!YFCObject.isVoid(inElem.getAttribute("ShipNode")))
			sShipNode = inElem.getAttribute("ShipNode");
		YFCDocument inputDoc = YFCDocument.createDocument("ShipNode");
        inputDoc.getDocumentElement().setAttribute("ShipnodeKey", sShipNode);
        YFCDocument outputDoc = (getForm().getFrame().post("/yantra/entities/ShipNode/get", "", inputDoc));
        boolean isResPoolEnabled = outputDoc.getDocumentElement().getBooleanAttribute("ResourcePlanningEnabled",false);
        if (!isResPoolEnabled){
			YFCElement eResPool = inElem.getChildElement("ResourcePlanning");
			if (!YFCObject.isVoid(eResPool))
			inElem.removeChild(eResPool);
        }
		
	}

	/*
	 * Links tree and button events with their event handlers. Refer YFCBehavior for syntax
	 */
	public EventHandler[] getEventHandlers() {
		// Each entry ties a component name and a listener event to a handler method named by
		// string, so a renamed handler method needs its string changed here too.
		return new EventHandler[] {
				new EventHandler("treGenericTree", "treeExpansionPerformed", "treeExpansion", "treeExpanded"),
				new EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked"),
				new EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnYank", "btnYankActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnUseDefaults", "btnUseDefaultsActionPerformed", "action", "actionPerformed"),
				 new EventHandler("btnLoadOrganization", "btnLoadOrganizationActionPerformed","action",
				 "actionPerformed"),
				new EventHandler("btnAddDocTypeToModule", "btnAddDocTypeToModuleActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnDeleteDocTypeToModule", "btnDeleteDocTypeToModuleActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnFilterRules", "btnFilterRulesActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnLoadNodeContext", "btnLoadNodeContextActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnCopyNode", "btnCopyNodeActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnOffBoardEnterprise", "btnOffBoardEnterpriseActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnOnBoardEnterprise", "btnOnBoardEnterpriseActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed") };
	}

	/**
	 * Removes the context node after an OK confirmation; Cancel leaves everything as is. The
	 * deleteNode request carries contextNode as both OrganizationKey and NodeKey. The tree, input
	 * element, title and context fields are then cleared, and any failure is rethrown as
	 * YFCException, skipping the later steps.
	 */
	public void btnDeleteActionPerformed(ActionEvent ev) {
		String message = getString("Are_you_sure_you_want_to_delete_the_current_Node");
		myForm.getFrame();
		int choice = JOptionPane.showConfirmDialog(null, message, YFCFrame.getString("Warning_Message"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);
		if (choice == JOptionPane.OK_OPTION) {
			YFCDocument doc = YFCDocument.createDocument("Organization");
			YFCElement elem = doc.getDocumentElement();
			elem.setAttribute("OrganizationKey", contextNode);
			elem.setAttribute("NodeKey", contextNode);
			try {
				getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSCopyOrgAPI", "deleteNode", doc);
				YCPUIChangeEvent event = new YCPUIChangeEvent(getTreeModelDocument().getDocumentElement(), myForm);
				handleDelete(event);
				getInputElement().removeAttribute("OrganizationCode");
				getInputElement().removeAttribute("ShipNode");
				myForm.setTitle("WMS");
				contextNode = "";
				contextOrganizationCode = "";
			} catch (Exception ex) {
				throw new YFCException(ex);
			}
		}
	}

	/**
	 * Opens the offboarding dialog with the context key and enterprise code; its result returns
	 * through this listener.
	 */
	public void btnOffBoardEnterpriseActionPerformed(ActionEvent ev) {
		YFCDocument doc = YFCDocument.createDocument("Organization");
		YFCElement elem = doc.getDocumentElement();
		elem.setAttribute("OrganizationKey", contextNode);
		elem.setAttribute("OrganizationCode", contextOrganizationCode);
		YFCPanel form = newForm("YWMC356", elem);
		form.putClientProperty("UIChangeListener", this);
		YCPScreenUtils.showDialog(getForm(), form);
	}

	/**
	 * Onboarding passes only OrganizationKey, set to the context node.
	 */
	public void btnOnBoardEnterpriseActionPerformed(ActionEvent ev) {
		YFCDocument doc = YFCDocument.createDocument("Organization");
		YFCElement elem = doc.getDocumentElement();
		elem.setAttribute("OrganizationKey", contextNode);
		YFCPanel form = newForm("YWMC357", elem);
		form.putClientProperty("UIChangeListener", this);
		YCPScreenUtils.showDialog(getForm(), form);
	}

	/**
	 * The current node is passed as ClonedOrganizationCode, the source for the copy dialog.
	 */
	public void btnCopyNodeActionPerformed(ActionEvent event) {
		YFCDocument doc = YFCDocument.createDocument("Organization");
		YFCElement elem = doc.getDocumentElement();
		elem.setAttribute("ClonedOrganizationCode", contextNode);
		YFCPanel form = newForm("YWMC358", elem);
		form.putClientProperty("UIChangeListener", this);
		YCPScreenUtils.showDialog(getForm(), form);
	}

	/**
	 * Reopens the node/enterprise dialog prefilled with the current context. When a node is set,
	 * its ShipNode record picks RadioNodeType: "WMS" if DcmIntegrationRealTime is true, else
	 * "All". With no node, only OrganizationCode is passed, and it may be empty.
	 */
	public void btnLoadNodeContextActionPerformed(ActionEvent event) {
		YFCDocument doc = YFCDocument.createDocument("ApplicationTree");
		YFCElement elem = doc.getDocumentElement();
		if (!YFCObject.isVoid(contextNode)) {
			elem.setAttribute("ShipNode", contextNode);
			YFCDocument inDoc = YFCDocument.createDocument("ShipNode");
			inDoc.getDocumentElement().setAttribute("ShipnodeKey", contextNode);
			YFCDocument outDoc = (getForm().getFrame()
					.post("/yantra/entities//ShipNode/get", "", inDoc));
			if (outDoc.getDocumentElement().getBooleanAttribute("DcmIntegrationRealTime"))
				elem.setAttribute("RadioNodeType", "WMS");
			else
				elem.setAttribute("RadioNodeType", "All");
		}
		elem.setAttribute("OrganizationCode", contextOrganizationCode);
		callNodeEnterprisePopup(elem);
	}

	/**
	 * Starts from an empty FilterRules element; the chosen GroupLevel comes back through
	 * handleCreate.
	 */
	public void btnFilterRulesActionPerformed(ActionEvent event) {
		YFCDocument doc = YFCDocument.createDocument("FilterRules");
		YFCElement elem = doc.getDocumentElement();
		YFCPanel form = newForm("YWMCFR01", elem);
		form.putClientProperty("UIChangeListener", this);
		YCPScreenUtils.showDialog(getForm(), form);
	}

	/**
	 * Reads context back from the model root, so the fields mirror whatever setContextAttributes
	 * wrote there.
	 */
	private void setMemberAttributes() {
		contextOrganizationCode = getTreeModelDocument().getDocumentElement().getAttribute("OrganizationCode");
		contextNode = getTreeModelDocument().getDocumentElement().getAttribute("ShipNode");
	}

	public void processOrgContext() {
	}

	private void processForNodeContext() {
		YFCElement rootElem = getTreeModelDocument().getDocumentElement();
		if (rootElem != null)
			trace("processForNodeContext" + rootElem.getString());
		boolean isNodeCxtFound = rootElem.getBooleanAttribute("NodeContextFound");
		if (isNodeCxtFound) {
			YFCElement masterData = rootElem.getChildElement("MasterData");
			YFCElement shipNodes = masterData.getChildElement("ShipNodeList");
			YFCElement enterprises = masterData.getChildElement("OrganizationList");
			// Only the first entry of each list is used; with ShipNodeList holding N1 and N2, the
			// context node is N1.
			String node = shipNodes.getFirstChildElement().getAttribute("ShipNode");
			String orgCode = enterprises.getFirstChildElement().getAttribute("OrganizationCode");
			WMSNodeLocaleStore oLocaleStore;
			oLocaleStore = WMSNodeLocaleStore.getInstance();
			// The locale is keyed by ship node and taken from that node's Localecode attribute.
			oLocaleStore.storeLocaleForShipNode(node,
					shipNodes.getFirstChildElement().getAttribute("Localecode"));
			WMSEnterpriseCodeStore oNodeEnterpriseStore = WMSEnterpriseCodeStore.getInstance();
			/**
			 *  Store the Node and the Enterprise used in the titles.
			 */
			oNodeEnterpriseStore.storeEnterpriseCode("TitleNode", node);
			oNodeEnterpriseStore.storeEnterpriseCode("TitleEnterprise", orgCode);

			// Context is stored before setUniqueKeyAndTitle runs, so the input element already
			// carries the ShipNode that getAdditionalTitleSuffix returns.
			setContextAttributes(node, orgCode);
			setUniqueKeyAndTitle();
			// The model root now has ShipNode set, which the resource planning check falls back to
			// when NodeKey is absent.
			handleResourcePlanningSubMenu(getTreeModelDocument().getDocumentElement());
		} else {
			// No node context yet: the selection popup gets only the enterprise from the model,
			// and invokeLater shows it after init returns.
			YFCDocument doc = YFCDocument.createDocument("ApplicationTree");
			YFCElement elem = doc.getDocumentElement();
			elem.setAttribute("OrganizationCode",
					getTreeModelDocument().getDocumentElement().getAttribute("OrganizationCode"));
			nodeInfoElement = elem;
			try {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						callNodeEnterprisePopup(nodeInfoElement);
					}
				});
			} catch (Exception ex) {
				throw new YFCException(ex);
			}
			// Queued after the popup, so contextNode is checked only when this runs; a node set by
			// handleCreate by then keeps the form open.
			closePanel();
		}
	}

	/**
	 * Keeps three copies of the context in step: the input element, the model root and the member
	 * fields, in that order.
	 */
	private void setContextAttributes(String node, String orgCode) {
		getInputElement().setAttribute("ShipNode", node);
		getInputElement().setAttribute("OrganizationCode", orgCode);
		getTreeModelDocument().getDocumentElement().setAttribute("ShipNode", node);
		getTreeModelDocument().getDocumentElement().setAttribute("OrganizationCode", orgCode);
		setMemberAttributes();
	}

	/**
	 * Opens the node/enterprise selection dialog; its result arrives in handleCreate as an
	 * ApplicationTree element.
	 */
	private void callNodeEnterprisePopup(YFCElement elem) {
		YFCPanel form = newForm("YWMC000", elem);
		form.putClientProperty("UIChangeListener", this);
		YCPScreenUtils.showDialog(getForm(), form);
	}

	/**
	 * Does nothing when no tree element is selected or the selection has no FormName. Otherwise
	 * the details element is built first, and then the unique key suffix is derived from it.
	 */
	public void doModify() {
		YFCElement eSelected = getSelectedElement();
		if (eSelected == null) {
			return;
		}
		String formName = eSelected.getAttribute("FormName");
		if (!YFCCommon.isVoid(formName)) {
			YFCElement currentElement = getModifyDetailsElement(getSelectedElement(), formName);
			String uniqueKeySuffix = getUniqueKeySuffix(currentElement);
			YCPScreenUtils.doModify(eSelected, getForm(), false, uniqueKeySuffix, currentElement);
		}
	}

	/**
	 * Builds the modify input in order: base element, attributes inherited from the selection,
	 * context attributes, then the entity and level rules. The rules run last so they can remove
	 * or override the NodeKey and organization codes added just before.
	 */
	protected YFCElement getModifyDetailsElement(YFCElement elemSelected, String formName) {
		YFCElement elem = super.getModifyDetailsElement(elemSelected, formName);
		 if (elemSelected != null && elem != null)
		 inheritAttributes(elem, elemSelected);
		setConfigOrgAddlInputAttributes(elem);
		filterLevelBasedAttributes(elem);

		trace("Attribute NODE added");
		trace("wms: getModifyDetailsElement(): elem.getString():" + elem.getString());

		return elem;
	}

	/**
	 * Appends the node and any UniqueKeySuffix to the base key, skipping empty parts; base "K",
	 * node "N1", suffix "X" gives "K-N1-X", and with no node it gives "K-X".
	 */
	protected String getUniqueKeySuffix(YFCElement elem) {
		String uniqueKey = super.getUniqueKeySuffix(elem);
		StringBuffer buffer = new StringBuffer(uniqueKey);
		if (!YFCObject.isVoid(contextNode)) {
			buffer.append("-");
			buffer.append(contextNode);
		}
		String sUniqueKeySuffix = elem.getAttribute("UniqueKeySuffix", "");
		if (!YFCObject.isVoid(sUniqueKeySuffix)) {
			buffer.append("-");
			buffer.append(sUniqueKeySuffix);
		}
		trace("wms: getUniqueKeySuffix:" + buffer.toString());
		return buffer.toString();
	}

	/**
	 * An ApplicationTree result from the selection dialog switches the context before the base
	 * class handles the event. A FilterRules result then prunes the model by GroupLevel and
	 * redraws the tree with setData.
	 */
	public void handleCreate(YCPUIChangeEvent event) {
		if (getTreeModelDocument() != null) {
			YFCElement root = getTreeModelDocument().getDocumentElement();
			if (root != null)
				trace("Model Document:" + root.getString());
		}
		if (YFCCommon.equals(event.getElement().getNodeName(), "ApplicationTree")) {
			YFCElement changedElement = event.getElement();
			trace("wms: handleCreate: " + changedElement.getString());
			String node = changedElement.getAttribute("ShipNode");
			String orgCode = changedElement.getAttribute("OrganizationCode");
			setContextAttributes(node, orgCode);
			isOkClicked = true;
		}
		super.handleCreate(event);
		if (YFCCommon.equals(event.getElement().getNodeName(), "FilterRules")) {
			YFCElement changedElement = event.getElement();
			trace("wms: handleCreate: " + changedElement.getString());
			String sGroupLevel = changedElement.getAttribute("GroupLevel");
			YFCDocument oModelDoc = getTreeModelDocument();
			YFCElement oModelElem = oModelDoc.getDocumentElement();
			// Filters the model root in place; the document is then set back and redrawn.
			YCPScreenUtils.filterNodesBasedOnGroupLevel(sGroupLevel, oModelElem);
			if (!YFCObject.isVoid(oModelDoc)) {
				setTreeModelDocument(oModelDoc);
				setData();
			}
		}
	}

	public void handleChange(YCPUIChangeEvent event) {
		trace("wms: handleChange");
		super.handleChange(event);
	}

	/**
	 * Ignores the event's content. It strips every child and the NodeKey, ShipNode and
	 * OrganizationCode attributes from the model root, and then redraws. With NodeKey gone,
	 * getPersistentTreeActions offers only btnLoadNodeContext unless NodeContextFound is set.
	 */
	public void handleDelete(YCPUIChangeEvent event) {
		trace("wms: handleDelete");
		Iterator rootIterator = getTreeModelDocument().getDocumentElement().getChildren();
		YFCElement oChildElement = null;
		while (rootIterator.hasNext()) {
			oChildElement = (YFCElement) rootIterator.next();
			getTreeModelDocument().getDocumentElement().removeChild(oChildElement);
		}
		if (getTreeModelDocument().getDocumentElement().hasAttribute("NodeKey"))
			getTreeModelDocument().getDocumentElement().removeAttribute("NodeKey");
		if (getTreeModelDocument().getDocumentElement().hasAttribute("ShipNode"))
			getTreeModelDocument().getDocumentElement().removeAttribute("ShipNode");
		if (getTreeModelDocument().getDocumentElement().hasAttribute("OrganizationCode"))
			getTreeModelDocument().getDocumentElement().removeAttribute("OrganizationCode");
		setData();
	}

	/**
	 * Adds the context to every outgoing configuration element. For BarCodeTranslation, the node
	 * code is used as the calling, plain and owner organization code, replacing the enterprise set
	 * just above.
	 */
	protected void setConfigOrgAddlInputAttributes(YFCElement elem) {
		super.setConfigOrgAddlInputAttributes(elem);
		elem.setAttribute("NodeKey", contextNode);
		elem.setAttribute("CallingOrganizationCode", contextOrganizationCode);
		elem.setAttribute("Node", contextNode);
		if (YFCObject.equals(elem.getAttribute("EntityName"), "BarCodeTranslation")) {
			elem.setAttribute("CallingOrganizationCode", contextNode);
			elem.setAttribute("OrganizationCode", contextNode);
			elem.setAttribute("OwnerOrganizationCode", contextNode);
		}

	}

	/**
	 * Returns the input element's ShipNode as the title suffix, or an empty string when it is
	 * absent.
	 */
	protected String getAdditionalTitleSuffix() {
		String addlAttr = "";
		if (getInputElement().hasAttribute("ShipNode"))
			addlAttr = getInputElement().getAttribute("ShipNode");
		return addlAttr;
	}

	/**
	 * Closes the form later if no node context has been chosen.
	 */
	private void closePanel() {
		try {
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					trace("wms: closePanel(): node:" + contextNode + ":");
					if (YFCCommon.isVoid(contextNode))
						myForm.close();
				}
			});
		} catch (Exception ex) {
			throw new YFCException(ex);
		}
	}

	/**
	 * All six node actions are offered when NodeContextFound is true or the root has a non-empty
	 * NodeKey; otherwise only loading a node context is allowed.
	 */
	public String[] getPersistentTreeActions() {
		YFCElement oModelElem = getTreeModelDocument().getDocumentElement();
		if (oModelElem.getBooleanAttribute("NodeContextFound", false)) {
			String[] actions = { "btnLoadNodeContext", "btnDelete", "btnOffBoardEnterprise", "btnOnBoardEnterprise",
					"btnCopyNode", "btnFilterRules" };
			return actions;
		} else {
			if (YFCObject.isVoid(oModelElem.getAttribute("NodeKey", "")))
				return new String[] { "btnLoadNodeContext" };
			return new String[] { "btnLoadNodeContext", "btnDelete", "btnOffBoardEnterprise", "btnOnBoardEnterprise",
					"btnCopyNode", "btnFilterRules" };
		}
	}

	/**
	 * Posts a Platform request with the organization, application and context attributes to the
	 * configuration rules backend. It prunes ResourcePlanning from the returned root according to
	 * the node's setting before returning it.
	 */
	public YFCDocument getConfigurationForOrganization(String orgCode, String appModuleId) {
		YFCDocument doc = YFCDocument.createDocument("Platform");
		YFCElement elem = doc.getDocumentElement();
		elem.setAttribute("OrganizationCode", orgCode);
		elem.setAttribute("ApplicationCode", appModuleId);
		setConfigOrgAddlInputAttributes(elem);
		YFCDocument outDoc = getForm().getFrame()
								.post("com.pelmevel.wms.ui.backend.WMSConfigurationRulesAPI", "getConfigRulesXML",
										doc);
		handleResourcePlanningSubMenu(outDoc.getDocumentElement());
		return outDoc;
	}

	/**
	 * Context attributes are added first, so the base method receives elem already carrying them.
	 */
	protected void setSelectionAttributes(YFCElement elem, YFCElement outElem, String attributePrefix) {
		setConfigOrgAddlInputAttributes(elem);
		super.setSelectionAttributes(elem, outElem, attributePrefix);
	}

	/**
	 * Node comes from contextNode via setConfigOrgAddlInputAttributes. Device and ScacEx drop
	 * NodeKey and use the node as their organization codes; ScacEx also makes the node its
	 * supplier record. For other entities, NodeKey is kept only when NodeSpecific is set, the
	 * GroupLevel is not Organization, and the entity is not ProductivityType. For example,
	 * NodeSpecific with GroupLevel "Node" and Node "N1" keeps NodeKey, drops
	 * CallingOrganizationCode, and sets OwnerOrganizationCode and CallingNodeKey to N1.
	 */
	private void filterLevelBasedAttributes(YFCElement elem) {
		if (YFCCommon.equals(elem.getAttribute("EntityName"), "Device")) {
			// Setting Organization Code to the node
			elem.removeAttribute("NodeKey");
			elem.setAttribute("CallingOrganizationCode", elem.getAttribute("Node"));
			elem.setAttribute("OrganizationCode", elem.getAttribute("Node"));
			return;
		}
		else if (YFCCommon.equals(elem.getAttribute("EntityName"), "ScacEx")) {
			// Setting Organization Code and record details to the node
			elem.removeAttribute("NodeKey");
			elem.setAttribute("CallingOrganizationCode", elem.getAttribute("Node"));
			elem.setAttribute("OrganizationCode", elem.getAttribute("Node"));
			elem.setAttribute("OrganizationCode", elem.getAttribute("Node"));
			elem.setAttribute("RecordKey", elem.getAttribute("Node"));
			elem.setAttribute("ShipNode", elem.getAttribute("Node"));
				elem.setAttribute("RecordType", "SUPPLIER");
				return;
		} else {
			if (!elem.getBooleanAttribute("NodeSpecific")) {
				elem.removeAttribute("NodeKey");
			} else {
				if (YFCCommon.equals(elem.getAttribute("GroupLevel"), "Node")) {
					elem.removeAttribute("CallingOrganizationCode");
					elem.setAttribute("OwnerOrganizationCode", elem.getAttribute("Node"));
					elem.setAttribute("CallingNodeKey", elem.getAttribute("Node"));
				}
			}
			if (YFCCommon.equals(elem.getAttribute("GroupLevel"), "Organization")) {
				elem.removeAttribute("NodeKey");
			}
			if (YFCCommon.equals(elem.getAttribute("EntityName"), "ProductivityType"))
				elem.removeAttribute("NodeKey");
		}
	}
}
