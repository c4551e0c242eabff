// Stand-in for the configurator platform's generic list form (com.pelmevel.ycp.ui.screens.forms).
// TODO(issue 4): the table over YFCXMLTableModel (skeleton so far).
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class YCPGenericList extends YFCPanel {
	public JTable tblGenericList;

	public void init(Object params) {
		setLayout(new BorderLayout());
		tblGenericList = new JTable();
		add(new JScrollPane(tblGenericList), BorderLayout.CENTER);
		super.init(params);
	}
}
