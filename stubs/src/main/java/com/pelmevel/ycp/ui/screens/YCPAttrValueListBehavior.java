// Stand-in for the configurator platform's value list popup behaviour (com.pelmevel.ycp.ui.screens), on the form
// YCPAttrValueList. The input, the list element the caller hands (e.g. <BuyerOrganizationAttrList AttrName
// CallerAttrName>), is the model. Its rows are its children of the definition's Row tag (by default the list's tag
// without "List"); a row holds its value in the definition's Value attribute (by default Value) and the list's
// AttrName when it has one. cmbValue offers the Code attribute of the rows of the definition's MasterData list, or
// takes what is typed. Add appends a row of that value (a value once), Remove takes the selected rows away, OK hands
// the list to the caller's change listener (handleChange) and closes the popup; closing it otherwise hands nothing.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.forms.YCPAttrValueList;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Iterator;

public class YCPAttrValueListBehavior extends YCPBehavior {
	private YFCElement list;
	private YFCXMLTableModel rows;

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { new EventHandler("btnAdd", "btnAddActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnRemove", "btnRemoveActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnOK", "btnOKActionPerformed", "action", "actionPerformed", true) };
	}

	private String def(String attr, String dflt) {
		String v = getForm().getScreenDefinition().getAttribute(attr);
		return YFCObject.isVoid(v) ? dflt : v;
	}

	private String rowTag() {
		return def("Row", list.getTagName().replaceAll("List$", ""));
	}

	public void init(Object input) {
		list = MasterData.inputElement(input, getScreenManager().getEntityName());
		MasterData.fill(getForm(), list, list);
		YCPAttrValueList form = (YCPAttrValueList) getForm();
		YFCElement master = list.getChildElement("MasterData");
		YFCElement values = master == null ? null : master.getFirstChildElement();
		for (Iterator it = values == null ? Collections.EMPTY_LIST.iterator() : values.getChildren(); it.hasNext();)
			form.cmbValue.addItem(((YFCElement) it.next()).getAttribute(def("Code", "Value")));
		rows = new YFCXMLTableModel(Collections.singletonList(new YFCXMLTableModel.Column(def("Title", "Value"),
				"@" + def("Value", "Value"), false, "", "")));
		form.tblGenericList.setModel(rows);
		rows.setRootElement(list, rowTag());
		setModel(list);
		refreshTitle(list);
	}

	public void btnAddActionPerformed(ActionEvent ev) {
		Object item = ((YCPAttrValueList) getForm()).cmbValue.getSelectedItem();
		String value = item == null ? "" : item.toString().trim(), attr = def("Value", "Value");
		for (int i = 0; i < rows.getRowCount(); i++)
			if (rows.getRowElement(i).getAttribute(attr).equals(value))
				return;
		if (value.length() == 0)
			return;
		YFCElement row = list.createChild(rowTag());
		row.setAttribute(attr, value);
		if (!YFCObject.isVoid(list.getAttribute("AttrName")))
			row.setAttribute("AttrName", list.getAttribute("AttrName"));
		rows.refresh();
	}

	public void btnRemoveActionPerformed(ActionEvent ev) {
		int[] selected = ((YCPAttrValueList) getForm()).tblGenericList.getSelectedRows();
		for (int i = selected.length - 1; i >= 0; i--)
			list.removeChild(rows.getRowElement(selected[i]));
		rows.refresh();
	}

	public void btnOKActionPerformed(ActionEvent ev) {
		YCPScreenUtils.fireUIChange(this, list, 1);
		getForm().close();
	}
}
