// Stand-in for the configurator platform's subscription panel (com.pelmevel.ycp.ui.screens.forms): a check box per
// row of the caller's "fullListElement", ticked when its "subscribedListElement" holds an item for the row. The
// screen definition names the item (Item), the row attribute it is matched by (Code) and the one shown (Description);
// ticking a row adds <Item Code="..."> holding a copy of the row to the subscribed list, unticking removes it.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;

public class YCPSubscriptionPanel extends YFCPanel {

	public void init(Object params) {
		setLayout(new GridLayout(0, 1));
		super.init(params);
		Map m = (Map) params;
		final YFCElement subscribed = (YFCElement) m.get("subscribedListElement");
		YFCElement full = (YFCElement) m.get("fullListElement");
		final String item = getScreenDefinition().getAttribute("Item"), code = getScreenDefinition().getAttribute("Code");
		for (Iterator it = full.getChildren(); it.hasNext();) {
			final YFCElement row = (YFCElement) it.next();
			JCheckBox box = new JCheckBox(row.getAttribute(getScreenDefinition().getAttribute("Description")),
					find(subscribed, item, code, row.getAttribute(code)) != null);
			box.setName(row.getAttribute(code));
			box.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					YFCElement had = find(subscribed, item, code, row.getAttribute(code));
					if (e.getStateChange() == ItemEvent.SELECTED && had == null) {
						YFCElement added = subscribed.createChild(item);
						added.setAttribute(code, row.getAttribute(code));
						added.importNode(row);
					} else if (e.getStateChange() == ItemEvent.DESELECTED && had != null) {
						subscribed.removeChild(had);
					}
				}
			});
			add(box);
		}
	}

	private static YFCElement find(YFCElement list, String item, String code, String value) {
		for (Iterator it = list.getChildren(); it.hasNext();) {
			YFCElement e = (YFCElement) it.next();
			if (e.getTagName().equals(item) && value.equals(e.getAttribute(code)))
				return e;
		}
		return null;
	}
}
