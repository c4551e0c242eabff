// Stand-in for the configurator platform's application rules tree (com.pelmevel.ycp.ui.screens): the tree of the
// configuration rules of an organization context, from which each rule's screen is opened. The rules it keeps:
// - The tree model's root is the input (the context: OrganizationCode, ShipNode, NodeContextFound) with the screen
//   definition's master data lists (a found node context reads its ShipNodeList and OrganizationList there).
// - The rules are read for the context with getConfigurationForOrganization(OrganizationCode, the definition's
//   ApplicationCode): the answer's attributes go onto the root (so NodeKey tells a node is known), its children
//   under it; then setUniqueKeyAndTitle. They are read again when a context is chosen: handleCreate of an
//   ApplicationTree element (the context popup's answer; a chosen node the store holds opens the tree anew, init,
//   for that context, found, and is stored as CurrentNode as the start stores its node) and of an Organization (an enterprise off- or on-boarded). A context found at the
//   start is taken so too, after processOrgContext(); without one, the rules of the input's organization are read.
// - A rule is a node with a FormName: its action is Modify, which opens the screen of that id as a tab (one per
//   unique key: the id and getUniqueKeySuffix, here the context's organization) with the input
//   getModifyDetailsElement builds: an element named by the rule's EntityName, with ModifyFlag Y and the context's
//   organization as OwnerOrganizationCode (the owner of the configuration). inheritAttributes(to, from) copies the
//   rule's attributes the input lacks but its FormName and Description (its label).
// - The screens opened from the tree change records, not rules: their create, change and delete leave the tree.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Map;

public class YCPApplicationRulesTreeBehavior extends YCPTreeBehavior {

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked"),
				new EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed") };
	}

	public void init(Object input) {
		super.init(input);
		processOrgContext();
		YFCElement root = getTreeModelDocument().getDocumentElement();
		if (root.getBooleanAttribute("NodeContextFound"))
			handleCreate(new YCPUIChangeEvent(root, getForm()));
		else
			loadConfiguration();
	}

	/** The tree model: the input with the screen definition's master data lists. */
	public void getData(YFCDocument inDoc) {
		YFCDocument doc = YFCDocument.createDocument();
		doc.appendChild(doc.importNode(inDoc.getDocumentElement(), true));
		MasterData.fill(getForm(), doc.getDocumentElement(), getInputElement());
		setTreeModelDocument(doc);
	}

	/** Reads the rules of the root's organization into the tree, in place of those it shows. */
	private void loadConfiguration() {
		YFCElement root = getTreeModelDocument().getDocumentElement();
		for (Iterator it = root.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (!c.getTagName().equals("MasterData"))
				root.removeChild(c);
		}
		if (!YFCObject.isVoid(root.getAttribute("OrganizationCode"))) {
			YFCElement rules = getConfigurationForOrganization(root.getAttribute("OrganizationCode"),
					getForm().getScreenDefinition().getAttribute("ApplicationCode")).getDocumentElement();
			root.setAttributes(rules.getAttributes());
			for (Iterator it = rules.getChildren(); it.hasNext();)
				root.importNode((YFCElement) it.next());
		}
		setUniqueKeyAndTitle();
		setTreeModelDocument(getTreeModelDocument());
	}

	/** The rules of the organization (the module's tree answers them from the server). */
	public YFCDocument getConfigurationForOrganization(String orgCode, String appModuleId) {
		return YFCDocument.createDocument("Platform");
	}

	public void processOrgContext() {
	}

	public void setUniqueKeyAndTitle() {
		YFCElement root = getTreeModelDocument().getDocumentElement();
		getForm().setUniqueKey(getScreenManager().getFormID() + getUniqueKeySuffix(root));
		refreshTitle(root);
	}

	public String[] getActionsForTreeElement(YFCElement elem) {
		return YFCObject.isVoid(elem.getAttribute("FormName")) ? new String[0] : new String[] { "btnModify" };
	}

	public void btnModifyActionPerformed(ActionEvent ev) {
		doModify();
	}

	public void doModify() {
		YFCElement selected = getSelectedElement();
		if (selected == null || YFCObject.isVoid(selected.getAttribute("FormName")))
			return;
		YFCElement input = getModifyDetailsElement(selected, selected.getAttribute("FormName"));
		YCPScreenUtils.doModify(selected, getForm(), false, getUniqueKeySuffix(input), input);
	}

	protected YFCElement getModifyDetailsElement(YFCElement selected, String formName) {
		String entity = selected.getAttribute("EntityName");
		YFCElement input = YFCDocument.createDocument(YFCObject.isVoid(entity) ? "Input" : entity).getDocumentElement();
		input.setAttribute("ModifyFlag", "Y");
		input.setAttribute("OwnerOrganizationCode",
				getTreeModelDocument().getDocumentElement().getAttribute("OrganizationCode"));
		return input;
	}

	public void inheritAttributes(YFCElement to, YFCElement from) {
		Map attrs = from.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (!to.hasAttribute(name) && !name.equals("FormName") && !name.equals("Description"))
				to.setAttribute(name, (String) attrs.get(name));
		}
	}

	/** The unique key's suffix of the tree and of the screens it opens: its context's organization. */
	protected String getUniqueKeySuffix(YFCElement elem) {
		String org = getTreeModelDocument().getDocumentElement().getAttribute("OrganizationCode");
		return YFCObject.isVoid(org) ? "" : "-" + org;
	}

	/** Hook: attributes of the context the configuration input and the screens' input get (none here). */
	protected void setConfigOrgAddlInputAttributes(YFCElement elem) {
	}

	/** Hook: attributes of a selection (none here). */
	protected void setSelectionAttributes(YFCElement elem, YFCElement outElem, String attributePrefix) {
	}

	// ---- a chosen context reloads the rules; records changed by the opened screens leave the tree

	public void handleCreate(YCPUIChangeEvent event) {
		YFCElement chosen = event.getElement();
		if (chosen.getTagName().equals("ApplicationTree") && chosen != getTreeModelDocument().getDocumentElement()
				&& isNodeContext(chosen)) {
			YFCElement input = YFCDocument.createDocument("ApplicationTree").getDocumentElement();
			input.setAttribute("ShipNode", chosen.getAttribute("ShipNode"));
			input.setAttribute("OrganizationCode", chosen.getAttribute("OrganizationCode"));
			input.setAttribute("NodeContextFound", "Y");
			// the node the screens opened from here work at, as the start stores it (Launcher)
			com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore.getInstance().storeEnterpriseCode("CurrentNode",
					chosen.getAttribute("ShipNode"));
			init(input);
		} else if (chosen.getTagName().equals("ApplicationTree") || chosen.getTagName().equals("Organization"))
			loadConfiguration();
	}

	/** A context of a node and an enterprise the screen definition's master data lists find. */
	private boolean isNodeContext(YFCElement context) {
		if (YFCObject.isVoid(context.getAttribute("ShipNode")) || YFCObject.isVoid(context.getAttribute("OrganizationCode")))
			return false;
		YFCElement probe = YFCDocument.createDocument("ApplicationTree").getDocumentElement();
		MasterData.fill(getForm(), probe, context);
		YFCElement lists = probe.getChildElement("MasterData");
		return lists != null && lists.getChildElement("ShipNodeList").getFirstChildElement() != null
				&& lists.getChildElement("OrganizationList").getFirstChildElement() != null;
	}

	public void handleChange(YCPUIChangeEvent event) {
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}

	// ---- actions of the product's rules tree that the module's tree never enables

	public void btnYankActionPerformed(ActionEvent ev) {
	}

	public void btnUseDefaultsActionPerformed(ActionEvent ev) {
	}

	public void btnLoadOrganizationActionPerformed(ActionEvent ev) {
	}

	public void btnAddDocTypeToModuleActionPerformed(ActionEvent ev) {
	}

	public void btnDeleteDocTypeToModuleActionPerformed(ActionEvent ev) {
	}
}
