// Stand-in for the configurator platform's XML table model (com.pelmevel.yfc.ui.util): one row per child element
// of a list element, one column per <Column Title Binding [Editable] [List Code]> of the screen definition, where
// Binding is "@Attr" or "Child/Sub@Attr" below the row element and List ("ListName@RowTag" under the model's
// MasterData) with Code gives the values a cell may take.
package com.pelmevel.yfc.ui.util;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class YFCXMLTableModel extends AbstractTableModel {

	public static class Column {
		public String title;
		public final String binding;
		public final boolean editable;
		public final String list;
		public final String code;

		public Column(String title, String binding, boolean editable, String list, String code) {
			this.title = title;
			this.binding = binding;
			this.editable = editable;
			this.list = list;
			this.code = code;
		}
	}

	private final List<Column> columns = new ArrayList<Column>();
	private final List<YFCElement> rows = new ArrayList<YFCElement>();
	private YFCElement root;
	private String rowTag;

	public YFCXMLTableModel(List<Column> columns) {
		this.columns.addAll(columns);
	}

	/** Shows the child elements of the root (those of rowTag when given; never MasterData), also once one is removed. */
	public void setRootElement(final YFCElement root, String rowTag) {
		if (root != null && root != this.root) // after the change (not before the row is taken out, as DOMNodeRemoved)
			root.addEventListener("DOMSubtreeModified", new org.w3c.dom.events.EventListener() {
				public void handleEvent(org.w3c.dom.events.Event e) {
					for (YFCElement row : new ArrayList<YFCElement>(rows))
						if (row.getDOMNode().getParentNode() != root.getDOMNode()) {
							javax.swing.SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									refresh();
								}
							});
							return;
						}
				}
			}, false);
		this.root = root;
		this.rowTag = rowTag;
		refresh();
	}

	/** Reads the rows again (on the event thread, which paints them). */
	public void refresh() {
		YFCFrame.onEventThread(new Runnable() {
			public void run() {
				rows.clear();
				if (root != null)
					for (Iterator it = root.getChildren(); it.hasNext();) {
						YFCElement e = (YFCElement) it.next();
						if (e.getTagName().equals("MasterData") || rowTag != null && rowTag.length() > 0 && !e.getTagName().equals(rowTag))
							continue;
						rows.add(e);
					}
				fireTableDataChanged();
			}
		});
	}

	public YFCElement getRootElement() {
		return root;
	}

	public YFCElement getRowElement(int row) {
		return row >= 0 && row < rows.size() ? rows.get(row) : null;
	}

	public int indexOf(YFCElement row) {
		return rows.indexOf(row);
	}

	public Column getColumn(int col) {
		return columns.get(col);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int col) {
		return YFCFrame.getString(columns.get(col).title);
	}

	public void setColumnName(int col, String name) {
		columns.get(col).title = name;
		fireTableStructureChanged();
	}

	public boolean isCellEditable(int row, int col) {
		return columns.get(col).editable;
	}

	/** The row's element at the column's binding path (created when create). */
	private YFCElement target(YFCElement e, int col, boolean create) {
		String b = columns.get(col).binding;
		int at = b.lastIndexOf('@');
		for (String seg : b.substring(0, Math.max(at, 0)).split("/"))
			if (seg.length() > 0 && e != null)
				e = e.getChildElement(seg, create);
		return e;
	}

	private String attribute(int col) {
		String b = columns.get(col).binding;
		return b.substring(b.lastIndexOf('@') + 1);
	}

	public Object getValueAt(int row, int col) {
		YFCElement e = target(rows.get(row), col, false);
		return e == null ? "" : e.getAttribute(attribute(col));
	}

	public void setValueAt(Object value, int row, int col) {
		setCellValue(rows.get(row), col, value == null ? "" : value.toString());
		fireTableCellUpdated(row, col);
	}

	/** Writes the value at the column's binding below the row element. */
	public void setCellValue(YFCElement row, int col, String value) {
		target(row, col, true).setAttribute(attribute(col), value);
	}
}
