/*
 * Behavior for the putaway strategy list. init caches the table model, localized labels and the
 * enterprise code store, and setModel stamps the form model with the current node after the base
 * class loads it.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

public class WMSPutawayStrategyListBehavior extends WMSGenericListBehavior {

	private String sSourceZoneId = null;
	private String sTargetZoneId = null;
	private YFCElement rootElem = null;
	private YFCXMLTableModel  oTableModel =null;
	private String sPriority = null;
	private WMSEnterpriseCodeStore oEnterpriseCode;
	
	public void init(Object obj){
		oEnterpriseCode=WMSEnterpriseCodeStore.getInstance();	
		super.init(obj);
		oTableModel = (YFCXMLTableModel)getListTable().getModel();
		sPriority = getString("Priority");
		this.rootElem = getForm().getModel() ;
		sSourceZoneId = this.getString(getString("Source_Zone"));
		sTargetZoneId = this.getString(getString("Target_Zone"));
	}

	/**
	 * Returns false only when the base check rejects the edit; otherwise it returns true.
	 */
	public boolean cellValueEdited(YFCElement rowElement, int row, int col, String newValue)
	{
		// By default return true so that Listener does not pop up a message
		if(!super.cellValueEdited(rowElement, row, col, newValue)){
			return false;
		}
		boolean bNoErrorMessage = true;

		return bNoErrorMessage;
	}

	public void  setModel(YFCElement elem){
		
		super.setModel(elem);
		// oEnterpriseCode is assigned in init, so init must run before setModel; Node is written
		// after super.setModel so that it lands on the newly set model.
		getForm().getModel().setAttribute("Node", oEnterpriseCode.getEnterpriseCode("CurrentNode"));
		if(isTraceOn())
			trace("CurrentNode is" + oEnterpriseCode.getEnterpriseCode("CurrentNode"));
	}
}
