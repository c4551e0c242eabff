// Stand-in for the configurator platform's business rule detail behaviour (com.pelmevel.ycp.ui.screens).
// TODO(issue 4): business rules (skeleton so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class YCPBusinessRulesDtlBehavior extends YCPBehavior {

	public void init(Object input) {
		throw new UnsupportedOperationException("TODO issue 4");
	}

	public YFCElement getDetailModelElement() {
		return null;
	}

	public boolean isFormModelRequired() {
		return true;
	}

	public YFCDocument createInputDocument() {
		return null;
	}
}
