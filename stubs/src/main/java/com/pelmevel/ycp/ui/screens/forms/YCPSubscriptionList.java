// Stand-in for the configurator platform's subscription panel (com.pelmevel.ycp.ui.screens.forms): the rows of a full
// list beside the rows subscribed, with Subscribe / Unsubscribe. Its input is a map: "fullListElement" (the rows to
// choose from) and "subscribedListElement" (the element of the caller's model that holds the subscribed rows, edited
// in place; a subscribed row is a child named as that element without its last letter, e.g. EquipTypeTaskTypes /
// EquipTypeTaskType, with the chosen row's attributes; with the definition's Held="Y" it also holds a copy of the
// chosen row). The screen definition's Code names the attribute that identifies a row, its Description the attribute shown.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class YCPSubscriptionList extends YFCPanel {
	public JList lstAvailable = new JList(new DefaultListModel());
	public JList lstSubscribed = new JList(new DefaultListModel());
	public JButton btnSubscribe = new JButton(getString("Subscribe"));
	public JButton btnUnsubscribe = new JButton(getString("Unsubscribe"));
	private YFCElement full, subscribed;

	public void init(Object params) {
		setLayout(new GridLayout(1, 3, 5, 5));
		lstAvailable.setName("lstAvailable");
		lstSubscribed.setName("lstSubscribed");
		JPanel buttons = new JPanel(new GridLayout(2, 1, 5, 5));
		buttons.add(btnSubscribe);
		buttons.add(btnUnsubscribe);
		add(new JScrollPane(lstAvailable));
		add(buttons);
		add(new JScrollPane(lstSubscribed));
		super.init(params);
		Map in = (Map) params;
		full = (YFCElement) in.get("fullListElement");
		subscribed = (YFCElement) in.get("subscribedListElement");
		DefaultListCellRenderer renderer = new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList l, Object v, int i, boolean sel, boolean focus) {
				YFCElement e = (YFCElement) v;
				String text = e.getAttribute(attr("Description"));
				return super.getListCellRendererComponent(l, text.length() > 0 ? text : code(e), i, sel, focus);
			}
		};
		lstAvailable.setCellRenderer(renderer);
		lstSubscribed.setCellRenderer(renderer);
		btnSubscribe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Object row : lstAvailable.getSelectedValuesList()) {
					YFCElement added = subscribed.createChild(rowTag());
					added.setAttributes(((YFCElement) row).getAttributes());
					if ("Y".equals(attr("Held")))
						added.importNode((YFCElement) row);
				}
				refresh();
			}
		});
		btnUnsubscribe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Object row : lstSubscribed.getSelectedValuesList())
					subscribed.removeChild((YFCElement) row);
				refresh();
			}
		});
		refresh();
	}

	private String attr(String name) {
		return getScreenDefinition().getAttribute(name);
	}

	private String code(YFCElement e) {
		return e.getAttribute(attr("Code"));
	}

	private String rowTag() {
		String t = subscribed.getTagName();
		return t.substring(0, t.length() - 1);
	}

	/** Shows the subscribed rows, and the rows of the full list whose code none of them has. */
	private void refresh() {
		List<String> codes = new ArrayList<String>();
		DefaultListModel s = (DefaultListModel) lstSubscribed.getModel(), a = (DefaultListModel) lstAvailable.getModel();
		s.clear();
		a.clear();
		for (Iterator it = subscribed.getChildren(); it.hasNext();) {
			YFCElement e = (YFCElement) it.next();
			s.addElement(e);
			codes.add(code(e));
		}
		for (Iterator it = full == null ? new ArrayList().iterator() : full.getChildren(); it.hasNext();) {
			YFCElement e = (YFCElement) it.next();
			if (!codes.contains(code(e)))
				a.addElement(e);
		}
	}
}
