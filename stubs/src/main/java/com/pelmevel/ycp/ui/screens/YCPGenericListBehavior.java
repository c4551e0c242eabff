// Stand-in for the configurator platform's list behaviour (com.pelmevel.ycp.ui.screens), driving the platform's
// list form YCPGenericList. The screen's input (an element, a map with its "Document", or nothing), with the
// attributes of the definition's <Defaults> it lacks, is the list input: <Entity>/list is called with a copy of it
// (or with only the attributes of the definition's <Input Attr="value or @InputAttr"/>), and the rows it answers,
// with the MasterData lists of the screen definition, are added to the input element itself, which becomes the
// model (an element that is not the root of its document, or one the definition's <Defaults> complete, is copied
// first: callers may share an input); with the definition's ListRoot, they go into a
// new element of that tag instead (the list API's answer) and the input only selects them. Create New, Modify
// (double click, the list's own when the behaviour wires no table clicks) and Save As open the screen of the
// definition's <Action> of that name (Save As: of CreateNew) with this list as its "UIChangeListener" (as any screen of
// its actions it opens): handleCreate / handleChange add / replace the row, a record of the list's entity (a list
// without a Save of its own then reads its rows again, as stored: getData); a row shows Modify only with such a
// screen, and never Default, Hierarchy or Add To Relationship. Without such a screen, Create New and Save As add a
// row to an editable list. Delete: the host asks before it calls the behaviour's handler, which deletes; Save
// (offered for a list edited in place or whose definition's Toolbar names it) creates or modifies the rows edited,
// added (but those their screen stored) or changed since the last Save. Search (Toolbar="btnSearch") is the behaviour's doSearch.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.forms.YCPGenericList;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

public class YCPGenericListBehavior extends YCPBehavior implements YCPUIChangeListener {
	protected YCPUIScreenManager scrnMgr;
	protected YFCElement selectedElement;
	protected YCPGenericList myForm;

	private YFCDocument listInputDoc;
	private YFCDocument listData;
	private boolean readOnly;
	/** Rows to create or modify on Save. */
	private final Set<YFCElement> changed = Collections.newSetFromMap(new IdentityHashMap<YFCElement, Boolean>());
	/** Cells whose value cellValueEdited refused: row -> columns. */
	private final Map<YFCElement, Set<Integer>> invalid = new IdentityHashMap<YFCElement, Set<Integer>>();

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("tblGenericList", "tblGenericListMouseClicked", "mouse", "mouseClicked"),
				new EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed") };
	}

	public void init(Object input) {
		start(input);
	}

	public void init(YFCElement input) {
		start(input);
	}

	private void start(Object input) {
		myForm = (YCPGenericList) getForm();
		scrnMgr = getScreenManager();
		YFCElement model = input instanceof YFCElement ? (YFCElement) input
				: MasterData.inputElement(input, scrnMgr.getEntityName());
		if (model.getOwnerDocument().getDocumentElement() != model
				|| scrnMgr.getDefinition().getChildElement("Defaults") != null)
			model = MasterData.inputElement(model, null);
		MasterData.defaults(scrnMgr.getDefinition(), model);
		listInputDoc = copy(model);
		readOnly = "N".equals(model.getAttribute("ModifyFlag"));
		if (!YFCObject.isVoid(scrnMgr.getDefinition().getAttribute("ListRoot")))
			model = YFCDocument.createDocument(scrnMgr.getDefinition().getAttribute("ListRoot")).getDocumentElement();
		listData = model.getOwnerDocument();
		getData(listInputDoc);
		setModel(listData.getDocumentElement());
		boolean clicks = false;
		for (EventHandler h : getEventHandlers())
			clicks |= h != null && h.component.equals("tblGenericList") && h.listenerKind.equals("mouse");
		if (!clicks)
			getListTable().addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					tblGenericListMouseClicked(e);
				}
			});
		getListTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting())
					rowSelectionChanged();
			}
		});
		rowSelectionChanged();
		refreshTitle(getForm().getModel());
	}

	/** A copy of the element in a document of its own. */
	private static YFCDocument copy(YFCElement e) {
		return MasterData.inputElement(e, null).getOwnerDocument();
	}

	/** Reads the list for the input into the model (its rows replace those it had), with the master data lists. */
	public void getData(YFCDocument inDoc) {
		String entity = scrnMgr.getEntityName();
		YFCElement template = scrnMgr.getDefinition().getChildElement("Input");
		if (template != null) {
			YFCDocument asked = YFCDocument.createDocument(inDoc.getDocumentElement().getTagName());
			MasterData.setInput(asked.getDocumentElement(), template, inDoc.getDocumentElement(), null);
			inDoc = asked;
		}
		YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity + "/list", "", inDoc);
		YFCElement root = listData.getDocumentElement();
		for (Iterator it = root.getChildren(); it.hasNext();) {
			YFCElement row = (YFCElement) it.next();
			if (row.getTagName().equals(entity))
				root.removeChild(row);
		}
		for (Iterator it = out.getDocumentElement().getChildren(); it.hasNext();)
			root.importNode((YFCElement) it.next());
		if (root.getChildElement("MasterData") == null)
			MasterData.fill(getForm(), root, listInputDoc.getDocumentElement());
	}

	/** The document of the model the list shows (a behaviour's setModel may have put another in place). */
	public YFCDocument getListData() {
		return getForm().getModel() != null ? getForm().getModel().getOwnerDocument() : listData;
	}

	public YFCDocument getListInputDoc() {
		return listInputDoc;
	}

	public void setForm(YFCPanel form) {
		myForm = (YCPGenericList) form;
	}

	public JTable getListTable() {
		return ((YCPGenericList) getForm()).tblGenericList;
	}

	private YFCXMLTableModel tableModel() {
		return ((YCPGenericList) getForm()).getTableModel();
	}

	public YFCElement getTableSelectedElement() {
		return tableModel().getRowElement(getListTable().getSelectedRow());
	}

	/** Re-reads the model's rows into the table. */
	public void setTotalRecords(int n) {
		((YCPGenericList) getForm()).refreshRows(getTableSelectedElement());
	}

	public void setColumnHeaderName(int col, String name) {
		tableModel().setColumnName(col, name);
	}

	// ---- toolbar actions

	/** The definition's <Action> of that name with a Screen, or null. */
	YFCElement action(String name) {
		YFCElement actions = scrnMgr.getDefinition().getChildElement("Actions");
		for (Iterator it = actions == null ? new ArrayList().iterator() : actions.getChildren(); it.hasNext();) {
			YFCElement a = (YFCElement) it.next();
			if (a.getAttribute("Name").equals(name) && !YFCObject.isVoid(a.getAttribute("Screen")))
				return a;
		}
		return null;
	}

	private boolean isEditable() {
		for (int c = 0; c < tableModel().getColumnCount(); c++)
			if (tableModel().getColumn(c).editable)
				return !readOnly;
		return false;
	}

	/**
	 * Those of the actions the screen has and can run now (Modify needs its screen, Create New a screen or cells, Save
	 * cells or the definition's Toolbar="btnSave", Delete a definition without Delete="N").
	 */
	private String[] available(String... names) {
		List<String> l = new ArrayList<String>();
		for (String n : names) {
			boolean can = n.equals("btnModify") ? action("Modify") != null
					: n.equals("btnCreateNew") || n.equals("btnSaveAs") ? action("CreateNew") != null || isEditable()
							: n.equals("btnSave") ? isEditable()
									|| !readOnly && scrnMgr.getDefinition().getAttribute("Toolbar").contains("btnSave")
									: n.equals("btnDelete") ? !readOnly && !"N".equals(scrnMgr.getDefinition().getAttribute("Delete"))
									: !readOnly || n.equals("btnSearch");
			if (can && getForm().getToolbarActions().containsKey(n))
				l.add(n);
		}
		return l.toArray(new String[0]);
	}

	/** The actions a selected row enables. */
	public String[] getTableRowSelectedActions() {
		return available("btnCreateNew", "btnModify", "btnSaveAs", "btnDelete", "btnSave", "btnSearch");
	}

	public String[] getReadOnlyTableRowSelectedActions() {
		return available("btnModify", "btnSearch");
	}

	private void rowSelectionChanged() {
		selectedElement = getTableSelectedElement();
		if (selectedElement == null)
			enableActions(available("btnCreateNew", "btnSave", "btnSearch"));
		else
			enableActions(offered(readOnly ? getReadOnlyTableRowSelectedActions() : getTableRowSelectedActions()));
	}

	/**
	 * Those of a row's actions that do something here: Modify with its screen, and not Default, Hierarchy or Add To
	 * Relationship (the platform's configuration hierarchy, which nothing here offers).
	 */
	private String[] offered(String[] names) {
		List<String> l = new ArrayList<String>();
		for (String n : names == null ? new String[0] : names)
			if (!(n.equals("btnModify") && action("Modify") == null) && !n.equals("btnDefault") && !n.equals("btnHierarchy")
					&& !n.equals("btnAddToRelationship"))
				l.add(n);
		return l.toArray(new String[0]);
	}

	public void btnCreateNewActionPerformed(ActionEvent ev) {
		performActionFromTemplate("CreateNew");
	}

	public void btnModifyActionPerformed(ActionEvent ev) {
		doModify();
	}

	public void btnSaveAsActionPerformed(ActionEvent ev) {
		selectedElement = getTableSelectedElement();
		performActionFromTemplate("SaveAs");
	}

	public void btnDeleteActionPerformed(ActionEvent ev) {
		doDelete();
	}

	public void btnDefaultActionPerformed(ActionEvent ev) {
	}

	public void btnHierarchyActionPerformed(ActionEvent ev) {
	}

	public void btnAddToRelationshipActionPerformed(ActionEvent ev) {
	}

	/** Double click on a cell that is not edited in place: modify the row. */
	public void tblGenericListMouseClicked(MouseEvent ev) {
		int row = getListTable().rowAtPoint(ev.getPoint()), col = getListTable().columnAtPoint(ev.getPoint());
		if (ev.getClickCount() == 2 && row >= 0 && !getListTable().isCellEditable(row, Math.max(col, 0))
				&& getForm().getToolbarActions().containsKey("btnModify") && getForm().getToolbarActions().get("btnModify").isEnabled())
			doModify();
	}

	public void doModify() {
		selectedElement = getTableSelectedElement();
		if (selectedElement != null)
			loadDetailScreen(selectedElement);
	}

	/** Opens the screen; one of the list's actions, however the list opens it, tells the list its changes. */
	public YFCPanel newForm(String screenId, YFCElement input) {
		YFCPanel form = super.newForm(screenId, input);
		YFCElement actions = scrnMgr.getDefinition().getChildElement("Actions");
		for (Iterator it = actions == null ? new ArrayList().iterator() : actions.getChildren(); it.hasNext();)
			if (screenId.equals(((YFCElement) it.next()).getAttribute("Screen")))
				form.putClientProperty("UIChangeListener", this);
		return form;
	}

	/** Shows the detail of the row: the screen of the Modify action. */
	public void loadDetailScreen(YFCElement row) {
		performActionFromTemplate("Modify");
	}

	/**
	 * The list's context for a new row: the attributes of the list input (not with a ListRoot) and of the model's root
	 * (these first) that are not search settings (a row column's only when it is asked with no QryType: a location's
	 * dedications take its LocationId, not a search's pattern). A row the list adds itself takes of them (and of the
	 * list input's but keys, with a ListRoot: the store keys a row by the record it is saved under) those the entity's
	 * records hold (its Node, a holder's key...: not the screen's own context; all while it has none).
	 */
	private YFCElement newRow(boolean added) {
		YFCElement row = YFCDocument.createDocument(scrnMgr.getEntityName()).getDocumentElement();
		Set<String> columns = new HashSet<String>();
		Set<String> own = added ? getEntityAttributes(scrnMgr.getEntityName()) : new HashSet<String>();
		for (int c = 0; c < tableModel().getColumnCount(); c++)
			columns.add(tableModel().getColumn(c).binding);
		boolean listRoot = !YFCObject.isVoid(scrnMgr.getDefinition().getAttribute("ListRoot"));
		Map attrs = new HashMap();
		if (added || !listRoot)
			attrs.putAll(listInputDoc.getDocumentElement().getAttributes());
		for (Iterator it = attrs.keySet().iterator(); listRoot && it.hasNext();)
			if (((String) it.next()).endsWith("Key"))
				it.remove();
		attrs.putAll(getForm().getModel().getAttributes());
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if ((own.isEmpty() || own.contains(name)) && !name.equals("MaximumRecords") && !name.endsWith("QryType")
					&& !(columns.contains("@" + name) && attrs.containsKey(name + "QryType")))
				row.setAttribute(name, (String) attrs.get(name));
		}
		return row;
	}

	/**
	 * Runs the definition's action of that name: CreateNew (a new row of the list's context), SaveAs (a copy of the
	 * selected row without its key, on CreateNew's screen, marked SaveAs="Y") or any other on the selected row: its
	 * screen opens with the row (and the action's <Input> attributes: "@X" is the row's X, else the list input's; and
	 * the list's ModifyFlag) as input, in a dialog when the action says Popup="Y".
	 */
	public void performActionFromTemplate(String name) {
		boolean saveAs = name.equals("SaveAs"), create = saveAs || name.equals("CreateNew");
		YFCElement source = name.equals("CreateNew") ? null : selectedElement;
		if (!name.equals("CreateNew") && source == null)
			return;
		YFCElement action = action(name);
		if (action == null && saveAs)
			action = action("CreateNew");
		YFCElement in = source == null ? newRow(action == null) : copy(source).getDocumentElement();
		if (saveAs)
			in.removeAttribute(scrnMgr.getPrimaryKeyAttribute());
		if (action == null) {
			if (create && isEditable())
				addRow(in, null);
			return;
		}
		YFCElement inputDef = action.getChildElement("Input");
		Map attrs = inputDef == null ? Collections.EMPTY_MAP : inputDef.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String attr = (String) it.next(), v = (String) attrs.get(attr);
			String from = v.startsWith("@") ? v.substring(1) : null;
			in.setAttribute(attr, from == null ? v : in.hasAttribute(from) ? in.getAttribute(from)
					: listInputDoc.getDocumentElement().getAttribute(from));
		}
		if (!in.hasAttribute("ModifyFlag") && listInputDoc.getDocumentElement().hasAttribute("ModifyFlag"))
			in.setAttribute("ModifyFlag", listInputDoc.getDocumentElement().getAttribute("ModifyFlag"));
		if (saveAs)
			in.setAttribute("SaveAs", "Y");
		YFCPanel form = newForm(action.getAttribute("Screen"), in);
		if (!create)
			form.putClientProperty("UIInputElem", source);
		form.putClientProperty("UIChangeListener", this);
		if ("Y".equals(action.getAttribute("Popup")))
			YCPScreenUtils.showDialog(getForm(), form);
		else
			getForm().getFrame().showForm(form);
	}

	public boolean canElementBeDeleted(YFCElement elem) {
		return elem != null;
	}

	/**
	 * The host asks before it calls the Delete handler (the behaviour's hook runs only when the user confirms a row's
	 * delete).
	 */
	protected boolean actionConfirmed(String handler) {
		return !handler.equals("btnDeleteActionPerformed") || getTableSelectedElement() == null
				|| showWarningMessage(getForm(), getString("Are_you_sure_you_want_to_delete_this_record"));
	}

	/** Deletes the selected row on the server (when stored) and takes it out of the list (the host asked). */
	public void doDelete() {
		YFCElement row = getTableSelectedElement();
		if (row == null)
			return;
		String key = scrnMgr.getPrimaryKeyAttribute();
		if (!YFCObject.isVoid(row.getAttribute(key))) {
			YFCDocument doc = YFCDocument.createDocument(scrnMgr.getEntityName());
			doc.getDocumentElement().setAttribute(key, row.getAttribute(key));
			getForm().getFrame().post("/yantra/entities/" + scrnMgr.getEntityName() + "/delete", "", doc);
		}
		removeRow(row);
	}

	private void removeRow(YFCElement row) {
		row.getParentElement().removeChild(row);
		changed.remove(row);
		invalid.remove(row);
		myForm.refreshRows(null);
	}

	/** The Delete key deletes as the Delete action does, when it is enabled. */
	public void addKeyListenerToComponent(JComponent c) {
		c.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				JButton delete = getForm().getToolbarActions().get("btnDelete");
				if (e.getKeyCode() == KeyEvent.VK_DELETE && delete != null && delete.isEnabled())
					delete.doClick();
			}
		});
	}

	public void doSearch() {
	}

	public void btnSearchActionPerformed(ActionEvent ev) {
		doSearch();
	}

	// ---- editing in place

	public boolean isCellEditable(int row, int col) {
		return !readOnly && tableModel().isCellEditable(row, col);
	}

	/**
	 * Called by the list form when a cell starts to be edited: cellStartedEditing, then the master data lists whose
	 * Input asks for an attribute of the model that it set (e.g. the row's organization as CallingOrganizationCode)
	 * are read again.
	 */
	public void cellEditingStarted(int row, int col) {
		final YFCElement model = getForm().getModel();
		final Set<String> set = new HashSet<String>();
		EventListener l = new EventListener() {
			public void handleEvent(Event evt) {
				if (evt instanceof MutationEvent && evt.getTarget() == model.getDOMNode())
					set.add(((MutationEvent) evt).getAttrName());
			}
		};
		model.addEventListener("DOMAttrModified", l, false);
		try {
			cellStartedEditing(tableModel().getRowElement(row), getListTable(), tableModel().getValueAt(row, col), row, col);
		} finally {
			model.removeEventListener("DOMAttrModified", l, false);
		}
		YFCElement lists = scrnMgr.getDefinition().getChildElement("MasterData");
		for (Iterator it = lists == null ? new ArrayList().iterator() : lists.getChildren(); it.hasNext();) {
			YFCElement list = (YFCElement) it.next();
			YFCElement in = list.getChildElement("Input");
			for (Iterator a = in == null ? new ArrayList().iterator() : in.getAttributes().values().iterator(); a.hasNext();)
				if (set.contains(String.valueOf(a.next()).replaceFirst("^@", ""))) {
					MasterData.fillList(getForm(), model, listInputDoc.getDocumentElement(), list);
					break;
				}
		}
	}

	public void cellStartedEditing(YFCElement row, JTable table, Object value, int rowIndex, int col) {
	}

	/**
	 * Called by the list form with a value a user entered: cellValueEdited judges it (before it is written; the value
	 * of a refused cell entered again too), the value is written, and the cell is marked invalid when it was refused.
	 */
	public void cellValueEntered(int row, int col, String value) {
		YFCElement rowElem = tableModel().getRowElement(row);
		Set<Integer> cols = rowElem == null ? null : invalid.get(rowElem);
		if (rowElem == null || value.equals(tableModel().getValueAt(row, col)) && (cols == null || !cols.contains(col)))
			return;
		boolean ok = cellValueEdited(rowElem, row, col, value);
		tableModel().setCellValue(rowElem, col, value);
		if (cols == null)
			invalid.put(rowElem, cols = new HashSet<Integer>());
		if (ok)
			cols.remove(Integer.valueOf(col));
		else
			cols.add(Integer.valueOf(col));
		changed.add(rowElem);
		myForm.refreshRows(rowElem);
	}

	/** A value is accepted when the column names no list, or the list is empty or holds it. */
	public boolean cellValueEdited(YFCElement row, int rowIndex, int col, String value) {
		List<String> codes = myForm.getCellValues(col);
		return codes == null || codes.size() < 2 || codes.contains(value);
	}

	public String getCellErrorMessage(String columnName, int row, int col) {
		return getString("Invalid_value");
	}

	/** The error message of a refused cell, or null. */
	public String getCellError(int row, int col) {
		Set<Integer> cols = invalid.get(tableModel().getRowElement(row));
		return cols != null && cols.contains(Integer.valueOf(col))
				? getCellErrorMessage(tableModel().getColumnName(col), row, col) : null;
	}

	// ---- save

	/**
	 * Ends the cell being edited; shows the error of the first refused cell, or of a cell of a numeric DataType column
	 * that holds no number, if any, and then answers true.
	 */
	public boolean showCellError() {
		if (getListTable().isEditing())
			getListTable().getCellEditor().stopCellEditing();
		YFCXMLTableModel m = tableModel();
		for (int r = 0; r < m.getRowCount(); r++)
			for (int c = 0; c < m.getColumnCount(); c++)
				if (getCellError(r, c) != null) {
					getForm().getFrame().popupError(getCellError(r, c));
					return true;
				}
		YFCElement columns = getForm().getScreenDefinition().getChildElement("Columns");
		int col = 0;
		for (Iterator it = columns == null ? Collections.EMPTY_LIST.iterator() : columns.getChildren(); it.hasNext()
				&& col < m.getColumnCount(); col++) {
			YFCElement def = (YFCElement) it.next();
			for (int r = 0; YFCPanel.isNumericDataType(def.getAttribute("DataType")) && r < m.getRowCount(); r++)
				if (!YFCPanel.isNumber(String.valueOf(m.getValueAt(r, col)))) {
					getForm().getFrame().popupError(YCPScreenUtils.getFormatedString("Invalid_Number_ErrorMessage",
							getString(def.getAttribute("Title"))));
					return true;
				}
		}
		return false;
	}

	/**
	 * Creates (no key yet) or modifies the rows changed since the last Save, without the child elements that only
	 * read-only columns show; refused while a cell is invalid, or a cell of a numeric DataType column holds no number.
	 */
	public void btnSaveActionPerformed(ActionEvent ev) {
		if (showCellError())
			return;
		YFCXMLTableModel m = tableModel();
		String entity = scrnMgr.getEntityName(), key = scrnMgr.getPrimaryKeyAttribute();
		for (int r = 0; r < m.getRowCount(); r++) {
			YFCElement row = m.getRowElement(r);
			if (!changed.contains(row))
				continue;
			YFCDocument doc = copy(row);
			for (int c = 0; c < m.getColumnCount(); c++) {
				String b = m.getColumn(c).binding;
				YFCElement shown = m.getColumn(c).editable || b.startsWith("@") ? null
						: doc.getDocumentElement().getChildElement(b.split("[/@]")[0]);
				if (shown != null)
					doc.getDocumentElement().removeChild(shown);
			}
			boolean create = YFCObject.isVoid(row.getAttribute(key));
			YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity + (create ? "/create" : "/modify"), "", doc);
			row.setAttributes(out.getDocumentElement().getAttributes());
		}
		changed.clear();
		getForm().getFrame().setMessage(getString("Record_saved"));
		myForm.refreshRows(getTableSelectedElement());
	}

	// ---- changes told by the screens this list opened

	/** Adds the row (or puts it in place of the one it replaces) and selects it. */
	private YFCElement addRow(YFCElement e, YFCElement replaced) {
		YFCElement root = getForm().getModel();
		YFCElement row = root.getOwnerDocument().importNode(e, true);
		YFCElement master = row.getChildElement("MasterData");
		if (master != null)
			row.removeChild(master);
		if (replaced != null && replaced.getParentElement() == root) {
			root.insertBefore(row, replaced);
			removeRow(replaced);
		} else {
			root.appendChild(row);
		}
		changed.add(row);
		myForm.refreshRows(row);
		selectedElement = row;
		return row;
	}

	/** The row the sending screen was opened for, else the row with the element's key. */
	private YFCElement rowOf(YCPUIChangeEvent event) {
		Object in = event.getForm() == null ? null : event.getForm().getClientProperty("UIInputElem");
		if (in instanceof YFCElement && tableModel().indexOf((YFCElement) in) >= 0)
			return (YFCElement) in;
		String key = scrnMgr.getPrimaryKeyAttribute(), value = event.getElement().getAttribute(key);
		for (int r = 0; !YFCObject.isVoid(value) && r < tableModel().getRowCount(); r++)
			if (value.equals(tableModel().getRowElement(r).getAttribute(key)))
				return tableModel().getRowElement(r);
		return null;
	}

	/** Whether the change is of a row of the list's entity (a screen opened for a row may store another record). */
	private boolean ownRow(YCPUIChangeEvent event) {
		return event.getElement() != null && event.getElement().getTagName().equals(scrnMgr.getEntityName());
	}

	/** Adds the row; a row the screen stored (it has its key) is not saved again by the list's Save. */
	public void handleCreate(YCPUIChangeEvent event) {
		if (!ownRow(event))
			return;
		YFCElement row = addRow(event.getElement(), null);
		if (!YFCObject.isVoid(row.getAttribute(scrnMgr.getPrimaryKeyAttribute())))
			changed.remove(row);
	}

	public void handleChange(YCPUIChangeEvent event) {
		if (!ownRow(event))
			return;
		YFCElement row = readAgain(addRow(event.getElement(), rowOf(event)));
		if (event.getForm() != null)
			event.getForm().putClientProperty("UIInputElem", row);
	}

	/**
	 * A list without a Save of its own (the screens it opens store its rows) reads its rows again (getData), as
	 * stored; gives the row now shown for the changed one.
	 */
	private YFCElement readAgain(YFCElement changedRow) {
		String key = scrnMgr.getPrimaryKeyAttribute(), value = changedRow.getAttribute(key);
		if (isEditable() || scrnMgr.getDefinition().getAttribute("Toolbar").contains("btnSave")
				|| YFCObject.isVoid(value))
			return changedRow;
		changed.remove(changedRow);
		getData(listInputDoc);
		myForm.refreshRows(null);
		for (int r = 0; r < tableModel().getRowCount(); r++)
			if (value.equals(tableModel().getRowElement(r).getAttribute(key)))
				changedRow = tableModel().getRowElement(r);
		myForm.refreshRows(changedRow);
		selectedElement = changedRow;
		return changedRow;
	}

	public void handleDelete(YCPUIChangeEvent event) {
		YFCElement row = ownRow(event) ? rowOf(event) : null;
		if (row != null)
			removeRow(row);
	}
}
