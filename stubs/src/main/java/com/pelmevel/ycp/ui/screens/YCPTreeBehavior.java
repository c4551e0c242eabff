// Stand-in for the configurator platform's tree behaviour (com.pelmevel.ycp.ui.screens), driving the platform's
// tree form YCPTree.
// TODO(issue 5): the tree flow (skeleton so far).
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;

public class YCPTreeBehavior extends YCPBehavior implements YCPUIChangeListener {

	public void init(Object input) {
		throw new UnsupportedOperationException("TODO issue 5");
	}

	public YFCElement getInputElement() {
		return null;
	}

	public void getData(YFCDocument inDoc) {
	}

	public YFCDocument getTreeModelDocument() {
		return null;
	}

	public void setTreeModelDocument(YFCDocument doc) {
	}

	public YFCElement getSelectedElement() {
		return null;
	}

	public void setSelectedElement(YFCElement elem) {
	}

	public JTree getTree() {
		return null;
	}

	public String[] getActionsForTreeElement(YFCElement elem) {
		return new String[0];
	}

	public String[] getPersistentTreeActions() {
		return null;
	}

	public boolean nodeCanBeDragged(YFCElement elem) {
		return false;
	}

	public boolean nodeCanBeDropped(YFCElement elem, int x, int y) {
		return false;
	}

	public YFCElement updateDragDropOperation(YFCElement dragged, YFCElement droppedInto) {
		return null;
	}

	public void prepareNodeForInsertIntoTree(YFCElement elem) {
	}

	public String getDisplayForm(String action, YFCElement elem) {
		return null;
	}

	public void setOtherAttributes(String action, YFCElement elem) {
	}

	public boolean isDifferentEntity(String a, String b) {
		return false;
	}

	public void performActionFromTemplate(String action, YFCElement elem) {
	}

	public void performDeleteFromTemplate() {
	}

	public boolean confirmDeleteAction() {
		return false;
	}

	public boolean confirmDeleteAction(String message) {
		return false;
	}

	public void doDelete() {
	}

	public void doSaveAs() {
	}

	public void DELETE_Pressed() {
	}

	public void treGenericTreeMouseClicked(MouseEvent ev) {
	}

	public void treeExpansionPerformed(TreeExpansionEvent ev) {
	}

	public void treeWillExpandPerformed(TreeExpansionEvent ev) {
	}

	public void btnCreateNewActionPerformed(ActionEvent ev) {
	}

	public void btnModifyActionPerformed(ActionEvent ev) {
	}

	public void btnSaveAsActionPerformed(ActionEvent ev) {
	}

	public void btnDeleteActionPerformed(ActionEvent ev) {
	}

	public void handleCreate(YCPUIChangeEvent event) {
	}

	public void handleChange(YCPUIChangeEvent event) {
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}
}
