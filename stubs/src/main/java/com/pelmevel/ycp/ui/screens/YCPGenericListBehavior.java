// Stand-in for the configurator platform's list behaviour (com.pelmevel.ycp.ui.screens), driving the platform's
// list form YCPGenericList.
// TODO(issue 4): list flow (skeleton: signatures only so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.forms.YCPGenericList;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;

public class YCPGenericListBehavior extends YCPBehavior implements YCPUIChangeListener {
	protected YCPUIScreenManager scrnMgr;
	protected YFCElement selectedElement;
	protected YCPGenericList myForm;

	public void init(Object input) {
		throw new UnsupportedOperationException("TODO issue 4");
	}

	public void init(YFCElement input) {
		throw new UnsupportedOperationException("TODO issue 4");
	}

	public void setForm(YFCPanel form) {
	}

	public void getData(YFCDocument inDoc) {
	}

	public JTable getListTable() {
		return null;
	}

	public YFCElement getTableSelectedElement() {
		return null;
	}

	public YFCDocument getListData() {
		return null;
	}

	public YFCDocument getListInputDoc() {
		return null;
	}

	public boolean cellValueEdited(YFCElement row, int rowIndex, int col, String value) {
		return true;
	}

	public void cellStartedEditing(YFCElement row, JTable table, Object value, int rowIndex, int col) {
	}

	public String getCellErrorMessage(String columnName, int row, int col) {
		return "";
	}

	public void setColumnHeaderName(int col, String name) {
	}

	public void performActionFromTemplate(String action) {
	}

	public boolean canElementBeDeleted(YFCElement elem) {
		return true;
	}

	public String[] getTableRowSelectedActions() {
		return new String[0];
	}

	public String[] getReadOnlyTableRowSelectedActions() {
		return new String[0];
	}

	public void addKeyListenerToComponent(JComponent c) {
	}

	public void setTotalRecords(int n) {
	}

	public void doModify() {
	}

	public void doDelete() {
	}

	public void doSearch() {
	}

	public void btnCreateNewActionPerformed(ActionEvent ev) {
	}

	public void btnModifyActionPerformed(ActionEvent ev) {
	}

	public void btnSaveAsActionPerformed(ActionEvent ev) {
	}

	public void btnDeleteActionPerformed(ActionEvent ev) {
	}

	public void btnSaveActionPerformed(ActionEvent ev) {
	}

	public void btnDefaultActionPerformed(ActionEvent ev) {
	}

	public void btnHierarchyActionPerformed(ActionEvent ev) {
	}

	public void btnAddToRelationshipActionPerformed(ActionEvent ev) {
	}

	public void tblGenericListMouseClicked(MouseEvent ev) {
	}

	public void handleCreate(YCPUIChangeEvent event) {
	}

	public void handleChange(YCPUIChangeEvent event) {
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}
}
