// Part of the configurator host stand-in: one entry of a combo box or lookup filled from a model list.
package com.pelmevel.yfc.ui;

import com.pelmevel.yfc.dom.YFCElement;

public class ListItem {
	public final String code;
	public final String description;
	public final YFCElement element;

	public ListItem(String code, String description, YFCElement element) {
		this.code = code == null ? "" : code;
		this.description = description == null ? "" : description;
		this.element = element;
	}

	public String toString() {
		return description.trim().length() > 0 ? description : code;
	}
}
