/*
 * Gives WMS tree screens a shared way to build their title and declares the tree and drag-and-drop
 * hooks that subclasses must supply. getScreenTitle leaves the title unchanged when the form sits
 * inside a parent panel or dialog. Otherwise it appends the document type description and the
 * suffix, then a table-based screen name looked up through WMSScreenTitleSetter.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JDialog;

/**
 * All common functions implemented for WMS lives here
 */

public abstract class WMSTreeBehavior  extends YCPTreeBehavior{
	
	/**
	 * The caller's StringBuffer is appended to in place. For example, title "Task Type" with
	 * docTypeDescription "A" and titleSuffix "B" becomes "Task Type : A : B", followed by " ( name
	 * ) " when WMSScreenTitleSetter returns a name for the screen's table.
	 */
	public String getScreenTitle(StringBuffer title, String titleSuffix, String additionalTitleSuffix, String docTypeDescription, YFCElement modelElem) {
		Object parentPanel = getParentYFCPanel(getForm().getParent());
		Object parentDialog = getParentJDialog(getForm().getParent());
		// An embedded form gets no suffixes, so the text is added only to a top-level screen's
		// title.
		if(parentPanel instanceof YFCPanel || parentDialog instanceof JDialog) {
			return title.toString();
		}
		
		if(!YFCObject.isVoid(docTypeDescription)) {
			title.append(" : ");
			title.append(docTypeDescription);
		}
		
		if(!YFCObject.isVoid(titleSuffix)){
			title.append(" : ");
			title.append(titleSuffix);
		}
		
		String sTableName = getScreenManager().getScreenTableName();
		String sSectionName = getScreenManager().getScreenSectionName();
		if(!YFCObject.isVoid(sTableName)) {
			WMSScreenTitleSetter oWMSTS = new WMSScreenTitleSetter();
			if(!YFCObject.isVoid(sTableName)) {
				String sScreenTitle = "";
				// When a section name is set, the lookup uses the table and the section together;
				// otherwise it uses the table alone.
				if(!YFCObject.isVoid(sSectionName))
					sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName,sSectionName);
				else 
					sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName);
				if(!YFCObject.isVoid(sScreenTitle)) {
					title.append(" ( ");
					title.append(sScreenTitle);
					title.append(" ) ");
				}
			}
		}
		
		return title.toString();
	}
	
	/**
	 * Subclasses return the action names to enable for the selected tree node.
	 */
	public abstract String[] getActionsForTreeElement(YFCElement treeNodeElement) ;

	public abstract String[] getPersistentTreeActions();

	// drag  and drop implementation
	public abstract boolean nodeCanBeDragged(YFCElement treeElement);
	public abstract boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y);	
	public abstract YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement);
}
