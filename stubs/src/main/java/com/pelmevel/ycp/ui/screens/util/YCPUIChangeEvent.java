// Stand-in for the configurator platform's change event (com.pelmevel.ycp.ui.screens.util): the element a
// screen created, changed or deleted, and that screen's form.
package com.pelmevel.ycp.ui.screens.util;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

public class YCPUIChangeEvent {
	private final YFCElement element;
	private final YFCPanel form;

	public YCPUIChangeEvent(YFCElement element, YFCPanel form) {
		this.element = element;
		this.form = form;
	}

	public YFCElement getElement() {
		return element;
	}

	public YFCPanel getForm() {
		return form;
	}
}
