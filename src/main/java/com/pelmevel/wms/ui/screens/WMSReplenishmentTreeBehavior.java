/*
 * Drives a tree screen whose list node offers create and whose strategy nodes offer modify and
 * delete. getData stores the input document, whose Node attribute performActionFromTemplate later
 * copies onto the selected element, so getData must run first. Deletes ask for confirmation, then
 * clear the detail panel. After data loads, every row is expanded; dragging and dropping are
 * refused.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;

public class WMSReplenishmentTreeBehavior extends YCPTreeBehavior implements
		YCPUIChangeListener {
	
	private HashMap groupMap = new HashMap();
	
	YFCDocument inputDoc = null;
	
	
	public String[] getActionsForTreeElement(YFCElement treeNodeElement) {

		
				
		if (YFCObject.equals(treeNodeElement.getNodeName(),
				"RetrievalStrategyList")) {
			String[] actions = { "btnCreateNew" };			
			return actions;			
		} else if (YFCObject.equals(treeNodeElement.getNodeName(),
				"RetrievalStrategy")) {
			String[] actions = { "btnModify", "btnDelete" };			
			return actions;
		} else {
			// Any other node gets a single empty action name.
			String[] actions = { "" };			
			return actions;
		}

	}
	
	
	
	public void btnDeleteActionPerformed(ActionEvent ev) {
		doDelete();
	}
	
	public void performActionFromTemplate(String action, YFCElement actionElement) {
			
			YFCElement currentlySelectedTreeElem = getSelectedElement();			
			
			// inputDoc is null until getData has run, so this call needs getData first.
			currentlySelectedTreeElem.setAttribute("CallingNodeKey", inputDoc.getDocumentElement().getAttribute("Node"));				
			
			
						
			super.performActionFromTemplate(action, currentlySelectedTreeElem);
						
		}
		
	
	public void doDelete()
    {
        // showOptionDialog returns the index of the chosen option, so 0 is "OK"; Cancel gives 1
        // and closing the dialog gives -1, and neither deletes.
        if(showDeleteDialog() == 0)                            //It is "OK"
        {
        	
			
					// The element to delete is the tree's last selected path component, cast to an
					// element.
					setSelectedElement((YFCElement)getTree().getLastSelectedPathComponent());
					getSelectedElement();
					performDeleteFromTemplate();
					
					// Empties the target panel so the deleted record's details are no longer
					// shown.
					JPanel pnlToLoadOn = ((YCPTree)getForm()).getTargetPanel();
					pnlToLoadOn.removeAll();
					pnlToLoadOn.repaint();
	
        }
    }


	
	private int showDeleteDialog() {
	     Object options[] =
	     {
	         getString("OK"),
	         getString("Cancel")
	     };
	 
	     String sMessage =
	         getString("Are_you_sure_you_want_to_delete_this_record");
	 
	     int warn =
	         JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
	                                      getString(sMessage),
	                                      getString("Confirmation"),
	                                      JOptionPane.DEFAULT_OPTION,
	                                      JOptionPane.WARNING_MESSAGE, null,
	                                      options, options[0]);
	 
	     return warn;
	}

	
	public void setData() {
				
		super.setData();
		YCPTree myForm = (YCPTree)getForm();
		// Expansion follows super.setData so the rows it opens already exist.
		expandAll(myForm.treGenericTree);
	
	}
	
	private void expandAll(JTree tree ) {
        // getRowCount is read on each pass and grows as rows open, so children are reached too: a
        // root with two children starts at one row, becomes three after row 0 expands, and the
        // loop goes on to rows 1 and 2.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
	}
	
	
	
	public void getData(YFCDocument inDoc) 
	{
		
		inputDoc = inDoc;
		
		super.getData(inDoc);

		// The root of the tree model is labelled with the localized "All_Strategies" text.
		YFCDocument activityGroupDoc = getTreeModelDocument();
		activityGroupDoc.getDocumentElement().setAttribute(
				"Description", getString("All_Strategies"));

	}
	
	
	public String[] getPersistentTreeActions() {
		return null;
	}

	public boolean nodeCanBeDragged(YFCElement treeElement) {
		return false;
	}

	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
		return false;
	}

	public YFCElement updateDragDropOperation(YFCElement draggedElement,
			YFCElement droppedIntoElement) {
		return null;
	}

	public void handleCreate(YCPUIChangeEvent event) {
		super.handleCreate(event);
		
	}
		
	public HashMap getGroupMap() {
		return groupMap;
	}


}
