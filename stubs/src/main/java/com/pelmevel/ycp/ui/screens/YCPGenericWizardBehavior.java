// Stand-in for the configurator platform's wizard behaviour (com.pelmevel.ycp.ui.screens).
// TODO(issue 8): the wizard flow (skeleton so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class YCPGenericWizardBehavior extends YCPBehavior {

	public void init(Object input) {
		throw new UnsupportedOperationException("TODO issue 8");
	}

	public YFCDocument getDetailModelDocument() {
		return null;
	}

	public void setDefaultData() {
	}

	public void beforeFinishActions(YFCElement model) {
	}

	public void btnNextActionPerformed(ActionEvent ev) {
	}
}
