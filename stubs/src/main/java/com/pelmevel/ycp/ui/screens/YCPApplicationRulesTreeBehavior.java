// Stand-in for the configurator platform's application rules tree (com.pelmevel.ycp.ui.screens).
// TODO(issue 5): configuration rules tree (skeleton so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class YCPApplicationRulesTreeBehavior extends YCPTreeBehavior {

	public YFCDocument getConfigurationForOrganization(String orgCode, String appModuleId) {
		return null;
	}

	public void processOrgContext() {
	}

	public void doModify() {
	}

	public void setUniqueKeyAndTitle() {
	}

	protected YFCElement getModifyDetailsElement(YFCElement selected, String formName) {
		return null;
	}

	public void inheritAttributes(YFCElement to, YFCElement from) {
	}

	protected String getUniqueKeySuffix(YFCElement elem) {
		return "";
	}

	protected void setConfigOrgAddlInputAttributes(YFCElement elem) {
	}

	protected void setSelectionAttributes(YFCElement elem, YFCElement outElem, String attributePrefix) {
	}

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
