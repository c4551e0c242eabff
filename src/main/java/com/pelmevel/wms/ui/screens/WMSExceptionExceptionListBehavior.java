/*
 * Shows one node's execution exceptions in three tabs and loads the list for the selected tab on
 * init and again on each tab change. setCurrentListModel builds an ExecutionException input from
 * the screen's model and adds the matching inner list panel for the PICK, DEPOSIT or SKIP type.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSExceptionExceptionList;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import javax.swing.event.ChangeEvent;

@SuppressWarnings("serial")
public class WMSExceptionExceptionListBehavior extends WMSDetailsBehavior {
	
	public WMSExceptionExceptionListBehavior() {
		super();
	}
	
	public void init(Object obj) throws YFCException {
		super.init(obj);
		setCurrentListModel();
	}
	
	public EventHandler[] getEventHandlers() {

		return new EventHandler[] {
			new EventHandler("plnExceptionExecution", "onTabStateChanged", "change", "stateChanged"),
		};
	}
	
	public void onTabStateChanged(ChangeEvent ev) {
		setCurrentListModel();
	}
	
	private void setCurrentListModel() {
		YFCElement rootElem = getDetailModelElement();
		WMSExceptionExceptionList myForm = (WMSExceptionExceptionList) getForm();
		int index = myForm.plnExceptionExecution.getSelectedIndex();
		String title = myForm.plnExceptionExecution.getTitleAt(index);
		
		YFCDocument ExecutionExceptionDoc = YFCDocument.createDocument("ExecutionException");
		ExecutionExceptionDoc.getDocumentElement().setAttribute("Node", rootElem.getAttribute("Node") );
		// NodeKey is given the same value as Node.
		ExecutionExceptionDoc.getDocumentElement().setAttribute("NodeKey", rootElem.getAttribute("Node") );
		ExecutionExceptionDoc.getDocumentElement().setAttribute("OwnerOrganizationCode", rootElem.getAttribute("OwnerOrganizationCode"));
		ExecutionExceptionDoc.getDocumentElement().setAttribute("ModifyFlag", rootElem.getBooleanAttribute("ModifyFlag"));
		
		// Tab index maps to type: 0 is PICK, 1 is DEPOSIT and 2 is SKIP. For example, selecting
		// the second tab sets DEPOSIT and adds list YWMCEE127 into plnDeposit; any other index
		// adds nothing.
		if (index == 0){
			ExecutionExceptionDoc.getDocumentElement().setAttribute("ExceptionType", "PICK");
			YCPScreenUtils.addInnerPanelList("YWMCEE126", myForm.plnPick, myForm	,ExecutionExceptionDoc);
		}
		if (index == 1){
			ExecutionExceptionDoc.getDocumentElement().setAttribute("ExceptionType", "DEPOSIT");
			YCPScreenUtils.addInnerPanelList("YWMCEE127", myForm.plnDeposit,	myForm,	ExecutionExceptionDoc);
		}
		if (index == 2){
			ExecutionExceptionDoc.getDocumentElement().setAttribute("ExceptionType", "SKIP");
			YCPScreenUtils.addInnerPanelList("YWMCEE128", myForm.plnskip, myForm, ExecutionExceptionDoc);
		}
	}
}
