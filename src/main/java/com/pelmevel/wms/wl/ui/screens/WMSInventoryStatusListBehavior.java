/*
 * Validates inventory status transitions edited in a list and fills in the supply type that goes
 * with each chosen status. init caches the column headers and the table model and gives the form
 * model a default Node. cellValueEdited rejects a row whose current and new statuses would match.
 * It then looks up the chosen status through the InventoryStatus list service and writes that
 * status's SupplyType onto the row. Lookups are cached by status value in a map that lives until
 * init runs again.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.HashMap;
import java.util.Iterator;

public class WMSInventoryStatusListBehavior extends WMSGenericListBehavior {
	/**
	 * Scratch state for one status lookup, kept in fields and overwritten by each cellValueEdited
	 * call.
	 */
	private YFCDocument inDoc=null;
	private YFCElement elem=null; 
	private YFCDocument outDoc=null;
	private YFCElement outDocElem=null;
	private YFCElement outDocChildElem=null;
	private String supplyType=null;
	private HashMap map = null;
	private String sInventoryStatus = null;
	private String sNewInventoryStatus = null;
	private String sSupplyType = null;
	private String sNewSupplyType = null;
	
	private YFCXMLTableModel oTableModel = null;
	private int iQSIndex;
	private int iNewQSIndex;
	
	public void init(Object obj) throws YFCException {
		super.init(obj);
		map = new HashMap();
		sInventoryStatus = getString("Inventory_Status");
		sNewInventoryStatus = getString("New_Inventory_Status");
		sSupplyType = getString("Supply_Type");
		sNewSupplyType = getString("New_Supply_Type");
		
		oTableModel = (YFCXMLTableModel) getListTable().getModel();
		setNode(getForm().getModel());
}
	
	private void setNode(YFCElement model){
		// If node value is specified, return
		if(!YFCObject.isVoid(model.getAttribute("Node"))) {
			return;
		}
		String sNode = "";
		YFCElement listElement=null;
		
		// If the node is not specified, then we take the node of the transition
		YFCElement transitionElem = model.getChildElement("InventoryStatusTransition");
		if(!YFCObject.isVoid(transitionElem)) {
			sNode = transitionElem.getAttribute("Node");
		} else {
			listElement = model.getChildElement("MasterData").getChildElement("Zones");
			if (YFCObject.isVoid(listElement))
			listElement = model.getChildElement("MasterData").getChildElement("InventoryStatuss");
			if(!YFCObject.isVoid(listElement)) {			
				// Stops at the first child with a Node, so for children whose Node values are
				// blank, A and B, the default becomes A.
				for ( Iterator<YFCElement> i = listElement.getChildren(); i.hasNext(); ) {
					YFCElement dataElement = i.next();
					if(!YFCObject.isVoid(dataElement.getAttribute("Node"))) {
						sNode = dataElement.getAttribute("Node");
						break;
					}
				}
			}
		}

		// Set the initial node
		model.setAttribute("Node", sNode);
	}
	
	public boolean cellValueEdited(YFCElement rowElement, int row, int col,
			String newValue) {
		if (!super.cellValueEdited(rowElement, row, col, newValue)) {
			return false;
		}
		String sColumnName = oTableModel.getColumnName(col);
		int iSypplyTypeIndex = -1;
		// Each status column is paired with its own supply type column: the current status with
		// Supply_Type, and the new status with New_Supply_Type.
		if(sColumnName.equals(sInventoryStatus)){
			iSypplyTypeIndex = oTableModel.findColumn(sSupplyType);
			// A transition to the same status is refused. Setting the current status to the row's
			// existing NewInventoryStatus shows the configured error and rejects the edit, and the
			// branch below makes the reverse check.
			if( (rowElement.hasAttribute("NewInventoryStatus"))  && (rowElement.getAttribute("NewInventoryStatus").equals(newValue))){
		    	getForm().getFrame().popupError(getString("INVENTORY_STATUS_TRAN_ERROR_MESSAGE"));
				return false;
			}
		}
		else if(sColumnName.equals(sNewInventoryStatus)){
			iSypplyTypeIndex = oTableModel.findColumn(sNewSupplyType);
			if( (rowElement.hasAttribute("InventoryStatus"))  && (rowElement.getAttribute("InventoryStatus").equals(newValue))){
		    	getForm().getFrame().popupError(getString("INVENTORY_STATUS_TRAN_ERROR_MESSAGE"));
				return false;
			}
		}
		if (sColumnName == null) {
			return true;
		}
		if (sColumnName.equals(sInventoryStatus) || sColumnName.equals(sNewInventoryStatus)) {
			if (rowElement != null) {
				// Clearing a status blanks its paired supply type cell with a single space and
				// skips the lookup.
				if(newValue.trim().length()==0){
					if(iSypplyTypeIndex != -1)
						oTableModel.setValueAt(" ", row, iSypplyTypeIndex);
					return true;
				}
				String shipNodeKey = rowElement.getAttribute("Node");
				inDoc = YFCDocument.createDocument("InventoryStatus");
			    elem = inDoc.getDocumentElement();
			    elem.setAttribute("Node", shipNodeKey);
			    elem.setAttribute("InventoryStatus", newValue);
				
			}
			// The cache key is the status value alone, so the first lookup for a status, made with
			// that row's Node, is reused for every later row.
			if (map.containsKey(newValue)) {
				outDoc  = (YFCDocument) map.get(newValue);
			} else {
				outDoc = getForm().getFrame().post(
						"/yantra/entities/InventoryStatus/list", "", inDoc);
				map.put(newValue, outDoc );
			}
			
			// These are cleared before each lookup, so a missing response or a missing
			// InventoryStatus child leaves supplyType null and nothing is written.
			outDocElem = null;
			outDocChildElem = null;
			supplyType = null;
			if(outDoc != null){
				outDocElem = outDoc.getDocumentElement();
			}
			
			if(outDocElem != null){
				outDocChildElem = outDocElem.getChildElement("InventoryStatus");
			}
			
			if(outDocChildElem != null){
				supplyType = outDocChildElem.getAttribute("SupplyType");
			}
			
			if(supplyType != null && iSypplyTypeIndex != -1 ){
				
				// Update the supply type on the row element
				
				String sWhichColumn = oTableModel.getColumnName(iSypplyTypeIndex); //Index is the column number
				// The paired column's header picks the target element. A current status writes
				// SupplyType on the row's InventoryStatus child, and a new status writes it on
				// NewInventoryStatus. getChildElement with true creates the child when it is
				// absent.
				if(sWhichColumn.equals(sSupplyType)) 
				{
					YFCElement oChildElement = rowElement.getChildElement("InventoryStatus", true);
					if(oChildElement != null){
						oChildElement.setAttribute("SupplyType", supplyType);
					}
				}
				else if(sWhichColumn.equals(sNewSupplyType))
				{
					YFCElement oChildElement = rowElement.getChildElement("NewInventoryStatus", true);
					if(oChildElement != null){
						oChildElement.setAttribute("SupplyType", supplyType);
					}
				}
				
			}
			
		}
		return true;
	}
	
	/**
     * method to use to an indicate error message in case the value in the cell is invalid..
     *
     */	
   public String getCellErrorMessage(String ColumnName, int row, int col) {
	   row = row +1 ;//To be showen 1 based not 0 based
	   // The text of the Cannot_proceed resource is itself used as a resource key, and the message
	   // includes neither the row nor the column.
	   String sErrorMessage = getString(getString("Cannot_proceed"));
	   return sErrorMessage;
   }	
}
