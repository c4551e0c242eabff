/*
 * Backs an activity list screen: it wires the toolbar buttons, checks edits to the priority
 * column, and works out which buttons a selected row enables. init reads AllowActivityConstraints
 * and Node from either an element or a map holding a Document, before the superclass init runs.
 * Those two values later decide whether btnActivityConstraint is offered. Read-only and editable
 * row selections both go through addToParentActions, so the same filtering applies to both.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WMSActivityListBehavior extends WMSGenericListBehavior  {

	public EventHandler[] getEventHandlers() {
		
		return new EventHandler[]{
				new EventHandler( "btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true ),
				new EventHandler( "btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed", true ),
				new EventHandler( "btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed" ),
				new EventHandler( "btnModify", "btnModifyActionPerformed", "action", "actionPerformed" ),
				new EventHandler( "btnActivityConstraint", "btnActivityConstraintActionPerformed", "action", "actionPerformed",true)
		};
	}

	public void btnActivityConstraintActionPerformed(ActionEvent ev)throws YFCException 
	{
		// When no row is selected, nothing happens. Otherwise the row gets the list query's
		// OwnerOrganizationCode before the ActivityConstraint template opens, so that screen
		// receives the owner along with the row.
		selectedElement = getTableSelectedElement();
		if(selectedElement != null)
		{
			selectedElement.setAttribute("OwnerOrganizationCode",getListInputDoc().getDocumentElement().getAttribute("OwnerOrganizationCode"));
			performActionFromTemplate("ActivityConstraint");
		}
	}
private YFCElement rootElem = null; 
	
	private YFCXMLTableModel oTableModel = null;
	private String sPriority = null;
	
	private Map oMap = new HashMap();
	private boolean sAllowActivityConstraints = true;
	private String sNode = "";

	/**
	 * A null obj fails the instanceof test and is cast to a null map, which the null check skips,
	 * so the defaults stay in force: constraints allowed and an empty node. Either way, rootElem
	 * is finally replaced by the form model.
	 */
	public void init(Object obj)
	{		
		// gets the attributes needed to decide whether the activity constraint button is shown
		if(obj instanceof YFCElement)
		{
			rootElem = (YFCElement) obj ;
			sAllowActivityConstraints = rootElem.getBooleanAttribute("AllowActivityConstraints");
			sNode = rootElem.getAttribute("Node");
		}
		else
		{
			oMap = (HashMap) obj;
			if(!(oMap == null || YFCObject.isNull(oMap.get("Document")))) 
			{ 
				YFCDocument inDoc = 	(YFCDocument) oMap.get("Document");
				rootElem = inDoc.getDocumentElement(); 
				sAllowActivityConstraints = rootElem.getBooleanAttribute("AllowActivityConstraints");
				sNode = rootElem.getAttribute("Node");
				
			}
		}
		super.init(obj);
		oTableModel = ((YFCXMLTableModel)getListTable().getModel());
		// The localized Priority column name; cellValueEdited matches column names against it.
		sPriority = getString("Priority");
		rootElem = getForm().getModel();
	}
	
	/**
	 * The superclass check runs first. Null cells and non-priority columns are accepted, and a
	 * priority must parse, after commas are removed, to a positive int. For example, "1,000" gives
	 * 1000 and is accepted. "0" shows PRIORITY_ERROR_MESSAGE and returns false. "abc" throws in
	 * parseInt and shows the invalid-value message.
	 */
	public boolean cellValueEdited(YFCElement cellElement, int row, int col, String newValue) 
	{
       
		if (!super.cellValueEdited(cellElement, row, col, newValue)) {
            return false;
        }

		int iPriority = 0;
		if( cellElement == null )
			return true;
		
		String sColumnName = oTableModel.getColumnName(col);
		try
		{		     
			
			if(!sColumnName.equals(sPriority))
				return true;
			
			StringBuffer buf = new StringBuffer(newValue);
			char ch ;
			for(int i =0; i<buf.length();i++)
			{
				ch = buf.charAt(i);
				if(ch==',')
				{
					buf.deleteCharAt(i);
				}
			}
			
			iPriority = Integer.parseInt(buf.toString());
			if(iPriority >0)
			    return true;
			else
			{
				getForm().getFrame().popupError(getString(getString("PRIORITY_ERROR_MESSAGE")));
				return false;
			}	
		}	
		catch (Exception e)
		{
			getForm().getFrame().popupError(getString(getString("PRIORITY_ERROR_MESSAGE_FOR_INVALID_VALUE")));
			return false;
		}
    }
	
	 public String getCellErrorMessage(String ColumnName, int row, int col) 
	 {
		 // Only the row is shifted to one-based; the column is left as is. For example, row 0,
		 // column 2 gives "(1 , 2)".
		 row++;
		 String sErrorMessage = "The value inserted into the cell (" + row + " , " + col + ") is invalid";
		return sErrorMessage;
	}	
	 
	public String[] getReadOnlyTableRowSelectedActions() {
		
		String[] parentActions = super.getReadOnlyTableRowSelectedActions();
		if (parentActions == null) {
			parentActions = new String[0];
		}
		List l = new ArrayList();
		addToParentActions(l,parentActions);
		return (String[]) l.toArray(new String[0]);

	}

	/**
	 * Copies the parent actions in order, and drops btnDelete right after adding it when the
	 * selected row is SystemDefined. It then appends btnActivityConstraint only if the row has an
	 * ActivityKey, constraints are allowed and Node is not void.
	 */
	private void addToParentActions(List l, String[] parentActions) {
		YFCElement oSelectedElem = super.getTableSelectedElement();
		boolean bDeleteFound = false;
		for (int i = 0; i<parentActions.length;i++) {
			l.add(parentActions[i]);
			if ("btnDelete".equals(parentActions[i]) && oSelectedElem.getBooleanAttribute("SystemDefined"))
			{
				l.remove("btnDelete");
			}
		}
		if(oSelectedElem.hasAttribute("ActivityKey") && sAllowActivityConstraints && !YFCObject.isVoid(sNode))
		{
			l.add("btnActivityConstraint");
		}
	}

	public String[] getTableRowSelectedActions() {
		String[] parentActions =  super.getTableRowSelectedActions(); 
		if (parentActions == null) {
			parentActions = new String[0];
		}
		List l = new ArrayList();
		addToParentActions(l,parentActions);
		return (String[]) l.toArray(new String[0]);
	}
	public String getScreenTitle(StringBuffer title,
			String titleSuffix, String additionalTitleSuffix,
			String docTypeDescription, YFCElement modelElem) {

		// Returns the base title unchanged and ignores every suffix and the model element.
		return title.toString();
	}
}
