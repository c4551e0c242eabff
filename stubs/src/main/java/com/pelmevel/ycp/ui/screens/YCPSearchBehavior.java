// Stand-in for the configurator platform's search behaviour (com.pelmevel.ycp.ui.screens).
// TODO(issue 4): the search flow (skeleton so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class YCPSearchBehavior extends YCPBehavior {

	public void init(Object input) {
		throw new UnsupportedOperationException("TODO issue 4");
	}

	public YFCElement getModelForSearch() {
		return getForm().getModel();
	}

	public void btnSearchActionPerformed(ActionEvent ev) {
	}

	public void btnResetActionPerformed(ActionEvent ev) {
	}

	public void btnSaveActionPerformed(ActionEvent ev) {
	}

	public void btnExtendedAttributesActionPerformed(ActionEvent ev) {
	}
}
