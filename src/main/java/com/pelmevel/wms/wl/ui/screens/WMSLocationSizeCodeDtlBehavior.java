/*
 * Backs the location size code detail screen by keeping its model's dimensions, volume, capacity
 * flags and units in step with the form. init asks the backend whether the stored size code is
 * used by an inventory location, then enables or disables the dimension fields. setDefaults fills
 * units and volume and registers this object as the root element's attribute listener. After that,
 * handleEvent recomputes Volume as Length × Height × Width on each dimension change. The save
 * handler warns before saving when volume or weight changed on an inventory location, and the
 * capacity checkbox toggles the fields and clears the model.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationSizeCodeDtl;
import com.pelmevel.wms.ui.screens.WMSNodeLocaleStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;
import com.pelmevel.yfc.util.YFCLocale;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.SwingUtilities;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

public class WMSLocationSizeCodeDtlBehavior extends WMSDetailsBehavior implements
		EventListener {

	private WMSLocationSizeCodeDtl myForm = null;
	private YFCElement rootElem = null; // root element - Details Model Doc
	/**
	 * Last dimensions read from the model; handleEvent and setDefaults update them together with
	 * dVolume.
	 */
	private double dLength = 0.0;
	private double dHeight = 0.0;
	private double dWidth = 0.0;
	/**
	 * Last computed volume, reused when capacity switches back to finite so Volume is restored
	 * without re-reading the dimensions.
	 */
	private double dVolume = 0.0;
	private String sVolumeUOM = "";
	private boolean canCloseFlag = false;
	private boolean bIsInventoryLocation = false;
	private YCPScreenUtils srnUtils = null;
	/**
	 * Volume and MaxWeight captured at the end of setDefaults in mode 1, compared on save to
	 * detect a capacity change.
	 */
	private double nVolume = 0.0;
	private double nWeight = 0.0;
	
	public void init(Object obj) throws YFCException {
		this.rootElem = (YFCElement) obj; 
		super.init(obj);	
		// rootElem is replaced by the detail model element, so the cast above only matters until
		// super.init returns.
		this.rootElem = this.getDetailModelElement();
		if(this.rootElem != null)
		{
			// A LocationSizeKey means an existing record; without it the screen is in add mode and
			// no backend check is made.
			if(this.rootElem.hasAttribute("LocationSizeKey"))
			{
				YFCDocument inDoc = YFCDocument.createDocument("LocationSize");
				YFCElement inElem = inDoc.getDocumentElement();
				
				inElem.setAttribute("LocationSizeCode", this.rootElem.getAttribute("LocationSizeCode"));
				inElem.setAttribute("Node", this.rootElem.getAttribute("Node"));

				YFCDocument outDoc = this.getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI", "isSizeCodeUpdatable", inDoc);
				
				// Only this flag is kept; it decides whether btnSaveActionPerformed shows the
				// inventory warning.
				this.bIsInventoryLocation = outDoc.getDocumentElement().getBooleanAttribute("IsInventoryLocation");
				if(this.rootElem.getBooleanAttribute("IsInfiniteCapacity", false))
				{ 
					setViewForInfiniteCapacity(false);
					protectCapacityConstraintList(false, rootElem, myForm);
				}
				else
				{
					setViewForInfiniteCapacity(true);
					protectCapacityConstraintList(true, rootElem, myForm);
				}
			}
			else //Add Mode
					setViewForInfiniteCapacity(true);
		}
	}

    public YFCBehavior.EventHandler[] getEventHandlers() {
        return new YFCBehavior.EventHandler[] {
            new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action"	,"actionPerformed", true),
            new YFCBehavior.EventHandler("chkHasInfiniteCapacity", "onStateChangedForInfiniteCapacity", "item", "itemStateChanged")
        };
    }
    
	public void btnSaveActionPerformed(ActionEvent ev)
	{
		// Volume 24 saved against a snapshot of 24 shows no warning; a new MaxWeight of 50 against
		// 40 does, but only when bIsInventoryLocation is set.
		if( !YFCObject.equals(nVolume,rootElem.getDoubleAttribute("Volume")) ||
		    !YFCObject.equals(nWeight,rootElem.getDoubleAttribute("MaxWeight"))
		  )
		{
			if(bIsInventoryLocation)
			{
				showWarningPopup();
			}
		}
		
			super.btnSaveActionPerformed(ev);

		// Runs after the base save so the panel and model follow the capacity flag as it stands
		// after saving; "N" keeps the constraint list visible.
		if (YFCObject.equals(this.getDetailModelElement().getAttribute("IsInfiniteCapacity"), "N")) {
			protectCapacityConstraintList(true, rootElem, myForm);
			setModelForInfiniteCapacity(true, rootElem);
		}
		else {
			protectCapacityConstraintList(false, rootElem, myForm);
			setModelForInfiniteCapacity(false, rootElem);
		}
	}
	
	private void showWarningMsg(String sWarnMsg)
	{
		this.getForm().getFrame().popupError(getString(sWarnMsg));
	}
	
	private void showWarningPopup()
	{
		try{
			// invokeAndWait blocks the caller until the message has been shown on the Swing event
			// thread, so the warning appears before the save continues.
			SwingUtilities.invokeAndWait(new Runnable() { 
					            public void run() { 
					            	showWarningMsg("Available_weight_and_volume_will_not_be_updated_because_inventory_is_present_at_the_location_associated_with_this_size_code");
					            } 
					        }); 
		}catch(Exception ex){
			// Any failure, including an interrupted wait, is rethrown wrapped in a YFCException.
			throw new YFCException(ex);
		}
		
	}
	
	private String getVolumeUOM(String sDimUOM)
	{
		YFCDocument doc = YFCDocument.createDocument("Uom");
		doc.getDocumentElement().setAttribute("Uom", sDimUOM);
		doc = this.getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI", "getVolumeUOM", doc);
		YFCElement elem = doc.getDocumentElement();
		if(elem != null)
			elem = elem.getFirstChildElement();
		// Gives an empty string when the response has no root or no child element, so the caller
		// can set VolumeUOM unconditionally.
		return (elem != null) ? elem.getAttribute("VolumeUom") : "";
	}
	
	public void setDefaults() 
	{
		myForm = (WMSLocationSizeCodeDtl) getForm();
		
		// From here on, every DOMAttrModified on the root element is routed to handleEvent.
		this.getDetailModelDocument().getDocumentElement().addEventListener("DOMAttrModified", this, false);

		rootElem = this.getDetailModelDocument().getDocumentElement();
		
		WMSNodeLocaleStore oLocaleStore = WMSNodeLocaleStore.getInstance();
		// Units come from the locale of the model's Node, so the dimension, weight and volume
		// units follow that node.
		String sLocaleCode = oLocaleStore.getLocaleForShipNode(rootElem.getAttribute("Node"));
		YFCLocale oLocale = YFCLocale.getYFCLocale(sLocaleCode);
		
		//Setting default value for "Volume UOM" field
		if(!YFCObject.isVoid(oLocale.getDimensionUOM()))
		{
			this.sVolumeUOM = getVolumeUOM(oLocale.getDimensionUOM());
		}	
		
		rootElem.setAttribute("DimensionUOM", oLocale.getDimensionUOM());
		rootElem.setAttribute("WeightUOM", oLocale.getWeightUOM());
		rootElem.setAttribute("VolumeUOM", this.sVolumeUOM);
		
		//Check For Infinite Capacity
		if(rootElem.getBooleanAttribute("IsInfiniteCapacity")) {
			rootElem.setAttribute("Volume", "");
			rootElem.setAttribute("CapacityTracked", "N");
		}
		else {
			rootElem.setAttribute("CapacityTracked", "Y");
			// In mode 1 volume is derived from the stored dimensions: 2 × 3 × 4 gives 24 and is
			// written as "24.0".
			if(getMode() == 1)
			{
				this.dLength = rootElem.getDoubleAttribute("Length");
				this.dHeight = rootElem.getDoubleAttribute("Height");
				this.dWidth = rootElem.getDoubleAttribute("Width");
			
				this.dVolume = this.dLength * this.dHeight * this.dWidth;			
			
				if(dVolume == 0) {
					rootElem.setAttribute("Volume", "0");
				}
				else
				{
					rootElem.setAttribute("Volume", String.valueOf(dVolume));
				}
			}
		else {
			// Outside mode 1 the cached dVolume is used, which is 0 until a dimension has been
			// read, so Volume becomes "0".
			if(dVolume == 0) {
				rootElem.setAttribute("Volume", "0");
			}
			else {
				rootElem.setAttribute("Volume", String.valueOf(dVolume));
			}
		}
	}
	setReadOnlyMode();
	if(getMode() == 1)
	{
		// Snapshot taken after the volume is derived, so an unchanged record compares equal on
		// save.
		this.nVolume = rootElem.getDoubleAttribute("Volume");
		this.nWeight = rootElem.getDoubleAttribute("MaxWeight");
	}

}

	private void setReadOnlyMode()
	{
		// Unless ModifyFlag reads true, all actions are removed and the whole panel is disabled.
		if (!rootElem.getBooleanAttribute("ModifyFlag"))
		{
			enableActions(new String[0]);
			YCPScreenUtils.disableCompletePanel(getForm(), true);
		}
		
	}

	public boolean hasError() {
		YFCElement modelElem = getDetailModelElement();
		if(modelElem != null)
		{
			String sLocationSizeCode = modelElem.getAttribute("LocationSizeCode");
			if(sLocationSizeCode != null) 
			{
				// A blank code defers to the base validation, which then reports the missing code
				// even when capacity is infinite.
				if(sLocationSizeCode.trim().length() == 0)
					return super.hasError();
			}
			// With infinite capacity the dimension fields are not validated, so a non-blank code
			// alone is enough.
			if(modelElem.getBooleanAttribute("IsInfiniteCapacity"))
				return false;
		}
		return super.hasError();
	}

	public void onStateChangedForInfiniteCapacity(ItemEvent eve) {
		myForm = (WMSLocationSizeCodeDtl) getForm();
		rootElem = this.getDetailModelDocument().getDocumentElement();
		// The checkbox is inverted relative to the attribute: checked means finite capacity, so
		// IsInfiniteCapacity becomes "N".
		if(myForm.chkHasInfiniteCapacity.isSelected())
		{
			rootElem.setAttribute("IsInfiniteCapacity", "N");
			if(myForm.chkHasInfiniteCapacity.isEnabled())
			{
				setViewForInfiniteCapacity(true);
			}
		}
		else
		{
			rootElem.setAttribute("IsInfiniteCapacity", "Y");
			// Infinite capacity also clears single-deep in both the model and the checkbox, then
			// blanks the dimensions and weight.
			rootElem.setAttribute("IsSingleDeep", "N");
			myForm.chkIsSingleDeep.setSelected(false);
			setViewForInfiniteCapacity(false);
			protectCapacityConstraintList(false, rootElem, myForm);
			setModelForInfiniteCapacity(false, rootElem);
		}
	}
	
	private void protectCapacityConstraintList(boolean bState, YFCElement rootElem, WMSLocationSizeCodeDtl myForm) {
		// Only panel visibility changes; false hides the capacity constraint list.
		myForm.pnlCapacityConstraintsList.setVisible(bState);
	}

	/**
	 * @param bState
	 */	
	private void setViewForInfiniteCapacity(boolean bState) {
		// Single-deep, the three dimensions and weight are enabled together; false makes them
		// read-only for infinite capacity.
		myForm.chkIsSingleDeep.setEnabled(bState);
		myForm.txtLength.setEnabled(bState);
		myForm.txtHeight.setEnabled(bState);
		myForm.txtWidth.setEnabled(bState);
		myForm.txtWeight.setEnabled(bState);		
	}
	
	private void setModelForInfiniteCapacity(boolean bState, YFCElement rootElem)
	{
		// Only false changes the model, blanking the dimensions, weight and volume; true leaves
		// the values as they are.
		if(!bState)
		{
			rootElem.setAttribute("Length", "");
			rootElem.setAttribute("Height", "");
			rootElem.setAttribute("Width", "");
			rootElem.setAttribute("MaxWeight", "");
			rootElem.setAttribute("Volume", "");
		}
	}
  
	/**
    * This method handles the events
    * @param event DOM Mutation Event 
    */
  public void handleEvent(Event event) {
    if(!(event instanceof MutationEvent))
      return;
    MutationEvent me = (MutationEvent)event;
    myForm = (WMSLocationSizeCodeDtl) getForm();
    rootElem = this.getDetailModelDocument().getDocumentElement();
                      
    // Switching to infinite blanks the dimensions; switching back restores the cached dVolume
    // rather than recomputing it.
    if(me.getAttrName().equals("IsInfiniteCapacity")){

        boolean bCapacity = rootElem.getBooleanAttribute("IsInfiniteCapacity");
        if(bCapacity) {
        	setModelForInfiniteCapacity(false, rootElem);
        }
        else {
			if(dVolume == 0)
			{
				rootElem.setAttribute("Volume", "0");
			}
			else
			{
				rootElem.setAttribute("Volume", String.valueOf(dVolume));
			}      	
        }
	}
    else if(me.getAttrName().equals("Length") || 
    		me.getAttrName().equals("Height") ||
    		me.getAttrName().equals("Width") ||
                me.getAttrName().equals("MaxWeight")){
    	
    	// MaxWeight also triggers a recompute although it is not a factor in the volume.
    	this.dLength = rootElem.getDoubleAttribute("Length");
    	this.dHeight = rootElem.getDoubleAttribute("Height");
    	this.dWidth = rootElem.getDoubleAttribute("Width");
	
    	// Writing Volume below fires another attribute event, but Volume is not one of the names
    	// handled here, so it does not recurse.
    	this.dVolume = this.dLength * this.dHeight * this.dWidth;
	
    	if(dVolume == 0)
		{
			rootElem.setAttribute("Volume", "0");
		}
		else
		{
			rootElem.setAttribute("Volume", String.valueOf(dVolume));
		}
	}	
  }
}
