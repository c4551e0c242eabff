// Stand-in for the configurator platform's generic list form (com.pelmevel.ycp.ui.screens.forms): the table
// tblGenericList over a YFCXMLTableModel of the screen definition's <Columns>, one row per row element of the model.
// A cell's edit goes through the list behaviour (cellStartedEditing, then the new value to cellValueEdited); a
// column with a List is edited in a combo box of that list's codes; a cell whose value the behaviour refused is
// shown red, with its getCellErrorMessage as tooltip. The rows the behaviour's init adds to the model are shown.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class YCPGenericList extends YFCPanel {
	public JTable tblGenericList;

	public void init(Object params) {
		setLayout(new BorderLayout());
		tblGenericList = new JTable() {
			public boolean isCellEditable(int row, int col) {
				return behavior().isCellEditable(row, col);
			}

			public boolean editCellAt(int row, int col, EventObject e) {
				if (!isCellEditable(row, col))
					return false;
				behavior().cellEditingStarted(row, col);
				return super.editCellAt(row, col, e);
			}

			public TableCellEditor getCellEditor(int row, int col) {
				List<String> codes = getCellValues(col);
				if (codes == null)
					return super.getCellEditor(row, col);
				JComboBox combo = new JComboBox(codes.toArray());
				combo.setEditable(true);
				return new DefaultCellEditor(combo);
			}

			public void setValueAt(Object value, int row, int col) {
				behavior().cellValueEntered(row, col, value == null ? "" : value.toString());
			}

			public Component prepareRenderer(TableCellRenderer r, int row, int col) {
				Component c = super.prepareRenderer(r, row, col);
				String error = behavior().getCellError(row, col);
				c.setBackground(error != null ? Color.PINK : isRowSelected(row) ? getSelectionBackground() : getBackground());
				if (c instanceof JComponent)
					((JComponent) c).setToolTipText(error);
				return c;
			}
		};
		tblGenericList.setName("tblGenericList");
		add(new JScrollPane(tblGenericList), BorderLayout.CENTER);
		super.init(params);
		getTableModel().refresh();
	}

	private YCPGenericListBehavior behavior() {
		return (YCPGenericListBehavior) getBehavior();
	}

	/** The table's model, made from the screen definition's columns on first use. */
	public YFCXMLTableModel getTableModel() {
		if (!(tblGenericList.getModel() instanceof YFCXMLTableModel)) {
			List<YFCXMLTableModel.Column> columns = new ArrayList<YFCXMLTableModel.Column>();
			YFCElement defs = getScreenDefinition().getChildElement("Columns");
			for (Iterator it = defs == null ? new ArrayList().iterator() : defs.getChildren(); it.hasNext();) {
				YFCElement c = (YFCElement) it.next();
				columns.add(new YFCXMLTableModel.Column(c.getAttribute("Title"), c.getAttribute("Binding"),
						"Y".equals(c.getAttribute("Editable")), c.getAttribute("List"), c.getAttribute("Code")));
			}
			tblGenericList.setModel(new YFCXMLTableModel(columns));
		}
		return (YFCXMLTableModel) tblGenericList.getModel();
	}

	/**
	 * Shows the rows of the model (the selected row stays selected when it is still there): the children of the
	 * Entity's tag, or those the definition's Rows ("A/B/Row", below the model's root) names.
	 */
	public void setModel(YFCElement model) {
		super.setModel(model);
		YFCElement selected = getTableModel().getRowElement(tblGenericList.getSelectedRow());
		String[] rows = getScreenDefinition().getAttribute("Rows").split("/");
		YFCElement parent = model;
		for (int i = 0; i < rows.length - 1 && parent != null; i++)
			parent = parent.getChildElement(rows[i]);
		getTableModel().setRootElement(parent, rows.length > 1 ? rows[rows.length - 1] : getScreenDefinition().getAttribute("Entity"));
		select(selected);
	}

	/** Re-reads the rows of the model into the table and selects the row element (when given and still there). */
	public void refreshRows(YFCElement selected) {
		getTableModel().refresh();
		select(selected);
	}

	private void select(YFCElement row) {
		int i = row == null ? -1 : getTableModel().indexOf(row);
		if (i >= 0)
			tblGenericList.changeSelection(i, 0, false, false);
	}

	/** The codes of the column's List (from the model's MasterData), or null when the column names no list. */
	public List<String> getCellValues(int col) {
		YFCXMLTableModel.Column c = getTableModel().getColumn(col);
		if (c.list.length() == 0 || getModel() == null)
			return null;
		List<String> codes = new ArrayList<String>();
		codes.add("");
		int at = c.list.indexOf('@');
		YFCElement master = getModel().getChildElement("MasterData");
		YFCElement list = master == null ? null : master.getChildElement(at < 0 ? c.list : c.list.substring(0, at));
		for (Iterator it = list == null ? new ArrayList().iterator() : list.getChildren(); it.hasNext();) {
			YFCElement e = (YFCElement) it.next();
			if ((at < 0 || e.getTagName().equals(c.list.substring(at + 1))) && !codes.contains(e.getAttribute(c.code)))
				codes.add(e.getAttribute(c.code));
		}
		return codes;
	}
}
