/*
 * Backs the list screen of classification consumption pattern headers. `init` registers the
 * behavior as the form's UIChangeListener, and `getEventHandlers` routes the table click and four
 * buttons to methods of the same names. Modify, create, delete and click are passed straight to
 * the inherited handlers. The action set for a selected row drops Delete when the row cannot be
 * deleted. The Percentage Share button opens form YWMC230 with a
 * ClassificationConsumptionPatternDetail element carrying the selected row's header key and Node
 * plus the calling organization.
 */
package com.pelmevel.wms.ci.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public class WMSClassificationConsumptionListBehavior extends YCPGenericListBehavior 
{
	  
	public void init(Object obj){
		super.init(obj);
		getForm().putClientProperty("UIChangeListener", this);
	}
	
	

	/**
	 * Each handler names a component, the method to call, the listener kind and the listener
	 * method; only the Percentage Share entry passes the extra `true` argument.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return (new YFCBehavior.EventHandler[]
        {
            new YFCBehavior.EventHandler("tblGenericList", "tblGenericListMouseClicked", "mouse", "mouseClicked"), 
            new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"), 
            new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"), 
            new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed"),
            new YFCBehavior.EventHandler("btnPercentageShare","btnPercentageShareActionPerformed","action","actionPerformed",true) 
         });
	}
	
	public void btnModifyActionPerformed(ActionEvent ev) throws YFCException
	{
		super.btnModifyActionPerformed(ev);
	}
	
	public void btnCreateNewActionPerformed(ActionEvent ev) throws YFCException
	{
		super.btnCreateNewActionPerformed(ev);
	}
	
	public void btnDeleteActionPerformed(ActionEvent ev) throws YFCException
	{
		super.btnDeleteActionPerformed(ev);
	}
	
	public void tblGenericListMouseClicked(MouseEvent ev)
	{
		super.tblGenericListMouseClicked(ev);
	}
	
	/**
	 * A row for which `canElementBeDeleted` is false enables Create New, Modify and Percentage
	 * Share. Otherwise Delete is enabled as well.
	 */
	public String[] getTableRowSelectedActions()
	{
		if(!canElementBeDeleted(getTableSelectedElement()))
		{
			String actions[]={"btnCreateNew","btnModify","btnPercentageShare"};
			return actions; 
		}
		else
		{
			String actions[]={"btnCreateNew","btnModify","btnDelete","btnPercentageShare"};
			return actions; 
		}
	}
	
	/**
	 * Builds the new form's input from the table's current selection, so a row must be selected.
	 */
	public void btnPercentageShareActionPerformed(ActionEvent evt) {

		YFCDocument inDoc = YFCDocument.createDocument("ClassificationConsumptionPatternDetail");
		YFCElement selectedElem = getTableSelectedElement();
		inDoc.getDocumentElement().setAttribute("ClassificationConsumptionPatternHeaderKey",
				selectedElem.getAttribute("ClassificationConsumptionPatternHeaderKey"));
		inDoc.getDocumentElement().setAttribute("Node",selectedElem.getAttribute("Node"));
		// The calling organization comes from this list form's model, not from the selected row.
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",
				getForm().getModel().getAttribute("CallingOrganizationCode"));
		YFCPanel form = getForm().getFrame().newForm("YWMC230", inDoc.getDocumentElement());
		YCPScreenUtils.showFormOrDialog(getForm(), form);
	}
}
