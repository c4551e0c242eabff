/*
 * Fills in and narrows the device choices for a device association table. init keeps the full
 * Devices element from the master data and copies each EquipmentDevice's DeviceType from the
 * device with the same DeviceKey. When a Device ID cell starts editing, the Devices element in the
 * master data is swapped for a copy holding only devices of that row's type. After the edit it is
 * swapped back for the full list, and a blank DeviceType on the row is filled from the chosen
 * device.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

public class WMSDeviceAssocListBehavior extends WMSGenericListBehavior {

    private HashMap map = null;
    private YFCXMLTableModel oTableModel = null;
    private String sDeviceTypeCol = null;
    /**
     * Full Devices element, set only in init; each Device ID edit puts it back, and the filtered
     * copies are cloned from it, so it must keep every device.
     */
    private YFCElement eDeviceListElem = null;

    @Override
	public void init(Object obj) throws YFCException {
        super.init(obj);
        map = new HashMap();
        oTableModel = (YFCXMLTableModel) getListTable().getModel();
        sDeviceTypeCol = getString(getString("Device_Type"));
		YFCElement eModelElem = getForm().getModel();
		 // init needs the model to have a MasterData child that holds a Devices child; if either
		 // is missing, this line throws NullPointerException.
		 eDeviceListElem = eModelElem.getChildElement("MasterData").getChildElement("Devices");
        // Group the devices by device type
        Iterator i = eDeviceListElem.getChildren();
        while(i.hasNext()){
        	   YFCElement eElemDevice = (YFCElement) i.next();
        	   String sDeviceType = eElemDevice.getAttribute("DeviceType");
        	   List oMapList = new ArrayList();
        	   if(map.containsKey(sDeviceType)){
        		   oMapList = (List)map.get(sDeviceType);
        		   oMapList.add(eElemDevice);
        	   }else{
        		   oMapList.add(eElemDevice);
        		   map.put(sDeviceType, oMapList);
        	   }
        }
        // This runs while the full list is still in place, so every EquipmentDevice row can find
        // its device type.
        loadDeviceType(eModelElem);
    }

    public boolean cellValueEdited(YFCElement cellElement, int row, int col, String newValue) {
        if (!super.cellValueEdited(cellElement, row, col, newValue)) {
            return false;
        } else {
            YFCElement eRootElement = getForm().getModel();
            if (cellElement != null) {
            	oTableModel = (YFCXMLTableModel) getListTable().getModel();
            	String sColumnName = oTableModel.getColumnName(col);
            	// Only Device ID edits swap the lists; other columns just push the model back to
            	// the form.
            	if(YFCObject.equals(sColumnName,getString("Device_ID"))){
            		// Restore the full device list in the master data
            		YFCElement eDeviceListElemTmp = eRootElement.getChildElement("MasterData").getChildElement("Devices");
            		// Undoes the filtered list set by processMasterData, so other rows can choose
            		// from every device again.
            		eRootElement.getChildElement("MasterData").removeChild(eDeviceListElemTmp);
            		eRootElement.getChildElement("MasterData").appendChild(eDeviceListElem);
            		// An existing DeviceType is kept. When it is blank and newValue is "D1", the
            		// row gets the DeviceType of the device whose DeviceKey is "D1", and the
            		// search stops at the first match.
            		if(YFCObject.isVoid(cellElement.getAttribute("DeviceType"))){
            			Iterator i = eDeviceListElem.getChildren();
            			while(i.hasNext()){
            				YFCElement eDeviceElem = (YFCElement) i.next();
            				if(YFCObject.equals(eDeviceElem.getAttribute("DeviceKey"), newValue)){
             					cellElement.setAttribute("DeviceType", eDeviceElem.getAttribute("DeviceType"));
            					break;
            				}
            			}
            		}
                }
                getForm().setModel(eRootElement);
            }
            return true;
        }
    }
    
    public void cellStartedEditing(YFCElement rowElem, JTable table, Object value, int row, int col){
    	 oTableModel = (YFCXMLTableModel) getListTable().getModel();
    	 String sColumnName = oTableModel.getColumnName(col);
    	 if(!YFCObject.isNull(rowElem)){
    		 // Filtering happens before the Device ID editor opens, so its choices come from the
    		 // reduced Devices list.
    		 if(YFCObject.equals(sColumnName,getString("Device_ID"))){
    			 YFCElement rootElem = getForm().getModel();
    			 processMasterData(rootElem,rowElem);
    		 }
    	 }
    }
    
    // Replaces the master data device list with the devices matching the row's device type
    public void processMasterData(YFCElement rootElem, YFCElement rowElem){
    	YFCElement eDeviceListElemTmp = rootElem.getChildElement("MasterData").getChildElement("Devices");
		rootElem.getChildElement("MasterData").removeChild(eDeviceListElemTmp);
		// A deep clone is filtered, so the stored full list in eDeviceListElem is left unchanged.
		YFCElement deviceListTmpElem = (YFCElement) eDeviceListElem.cloneNode(true);
    	String sDeviceType = rowElem.getAttribute("DeviceType");
    	// If the row has no DeviceType, the clone goes back unfiltered and holds every device.
    	if(!YFCObject.isVoid(sDeviceType)){
    		Iterator i = deviceListTmpElem.getChildren();
    		while(i.hasNext()){
    		YFCElement deviceElem =	(YFCElement)i.next();
    		if(!YFCObject.equals(sDeviceType, deviceElem.getAttribute("DeviceType"))){
    			deviceListTmpElem.removeChild(deviceElem);
    		}
    	}
       }
    	   rootElem.getChildElement("MasterData").appendChild(deviceListTmpElem);
    }
    
    /**
     * Sets DeviceType on each direct EquipmentDevice child of the model by matching its DeviceKey
     * in the master data Devices list.
     */
    public void loadDeviceType(YFCElement rootElem){
    	String sDeviceKey = null;
    	Iterator i = rootElem.getChildren();
    	while(i.hasNext()){
    		YFCElement elemEquipDeviceDtl = (YFCElement)i.next();
    		if("EquipmentDevice".equals(elemEquipDeviceDtl.getNodeName())){
    			sDeviceKey = elemEquipDeviceDtl.getAttribute("DeviceKey");
    			if(sDeviceKey != null){
    			YFCElement elemDeviceList = rootElem.getChildElement("MasterData").getChildElement("Devices");
    			Iterator j = elemDeviceList.getChildren();
    			while (j.hasNext()) {
					YFCElement elemDevice = (YFCElement)j.next();
					// There is no break, so if several devices share the key, the last match sets
					// the type.
					if(elemDevice.getAttribute("DeviceKey").equals(sDeviceKey))
						elemEquipDeviceDtl.setAttribute("DeviceType",elemDevice.getAttribute("DeviceType"));
				}
    			}
    		}
    	}
    	getForm().setModel(rootElem);
    }
}
