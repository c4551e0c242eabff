// Stand-in for the configurator platform's value list popup form (com.pelmevel.ycp.ui.screens.forms), the screen of
// the module's attribute popups (YCPAttrPopupUtil's lists, the staging zones of the item picking rules): the table
// tblGenericList of the list's values, the combo box cmbValue to enter one, Add and Remove (YCPAttrValueListBehavior).
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class YCPAttrValueList extends YFCPanel {
	public JTable tblGenericList;
	public JComboBox cmbValue;
	public JButton btnAdd;
	public JButton btnRemove;

	public void init(Object params) {
		setLayout(new BorderLayout());
		tblGenericList = new JTable();
		tblGenericList.setName("tblGenericList");
		cmbValue = new JComboBox();
		cmbValue.setName("cmbValue");
		cmbValue.setEditable(true);
		btnAdd = new JButton(getString("Add"));
		btnAdd.setName("btnAdd");
		btnRemove = new JButton(getString("Remove"));
		btnRemove.setName("btnRemove");
		JPanel entry = new JPanel(new BorderLayout());
		entry.add(cmbValue, BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(btnAdd);
		buttons.add(btnRemove);
		entry.add(buttons, BorderLayout.EAST);
		add(entry, BorderLayout.NORTH);
		add(new JScrollPane(tblGenericList), BorderLayout.CENTER);
		super.init(params);
	}
}
