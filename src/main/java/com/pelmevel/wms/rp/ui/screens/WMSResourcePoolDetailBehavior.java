package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSResourcePoolDetail;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class WMSResourcePoolDetailBehavior extends WMSDetailsBehavior{
	
	WMSResourcePoolDetail myForm = null;	
	
	int mode;
	
	YFCElement rootElem = null;
	
	boolean hasError = false;	
	
	/**
	 * This behavior is the behavior for the WMSResourcePoolDetail form
	 */
	
	 
	public void init(Object object) {
	 	
    	 /*
    	 *	Get the mode of the screen
    	 **/    	 
    	 mode = this.getMode();
    	 
    	 super.init(object);
     }
    
    /**
     * Prepopulate the input fields if necessary
     */
   /** Start Task-- one of the field is mandatory so for default value of capacity maintenance at resources store N */     
    public void setDefaults() 
	 {
    	// setCapacityUOM reads NodeKey from rootElem, so this must run before the first save.
    	rootElem = this.getDetailModelElement();
		if (YFCObject.isVoid(rootElem.getAttribute("CapacityMaintainAtResourceLevel")))
			rootElem.setAttribute("CapacityMaintainAtResourceLevel", "N");
				
	  }
   /** End Task-- one of the field is mandatory*/ 
 
  /**Start Task--This method is used to set which UOM is used in planning for ShipNode */ 
   private void setCapacityUOM(){
		
		YFCDocument inDoc = YFCDocument.createDocument("ShipNode");
		inDoc.getDocumentElement().setAttribute("ShipnodeKey", rootElem.getAttribute("NodeKey"));
    	
    	// The ship node lookup runs only when mode is 0. In any other mode the model is left
    	// unchanged and hasError keeps its previous value.
    	if (YFCObject.equals(mode, 0)) {
    		
    		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ShipNode/get", "", inDoc);
    		
    		if(!YFCObject.isVoid(outDoc)){

    			String sPlanningUOM = outDoc.getDocumentElement().getAttribute("ResourcePlanningUOM");
    			
    			String sPlanningClanderKey = outDoc.getDocumentElement().getAttribute("PlanningCalendarKey");
    			
    			if(!YFCObject.isVoid(sPlanningUOM)){
    				hasError = false;
    				rootElem.setAttribute("CapacityUnitOfMeasure", sPlanningUOM);
    				rootElem.setAttribute("CalendarKey", sPlanningClanderKey);
    			}
    			else{
    				hasError = true;
    				
    				showWarningPopup();
    			}
    		}
    	}
    }
   /** End Task */
   private void showWarningMsg(String sWarnMsg){
		getForm().getFrame().popupError(getString(sWarnMsg));
	}

   private void showWarningPopup() {		
		
		try {
			// Blocks the calling thread until the popup call returns. Any failure is rethrown as
			// YFCException.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run() {
					
					showWarningMsg("Define_Planning_Attributes_for_this_Node");

				}
			});
		}
		
		catch(Exception ex) {
			throw new YFCException(ex);
		}			
	}   
	
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				
				new YFCBehavior.EventHandler("btnSave",  "btnSaveActionPerformed", "action", "actionPerformed", true)
				
		};
	 }
		
	public void beforeSaveActions(YFCElement modelDoc) {
		
		YFCElement serviceResources = modelDoc.getChildElement("ServiceResources", true);
		// ServiceResources is taken out of the model so the save request does not carry it.
		modelDoc.removeChild(serviceResources);
	}
	
	public void btnSaveActionPerformed(ActionEvent ev) {
		
		setCapacityUOM();
		// The group id is derived from the node, so Node "N1" gives "WMS-RP-N1".
		getDetailModelElement().setAttribute("ServiceSlotGroupId", "WMS-RP-"+getDetailModelElement().getAttribute("Node"));
		
		// Save goes ahead only while hasError is false, and hasError is changed only inside
		// setCapacityUOM, so a node with no ResourcePlanningUOM blocks the save.
		if(!hasError){
    			super.btnSaveActionPerformed(ev);				
		}
		
	}
	
		
}
