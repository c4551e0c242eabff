package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSZoneDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

public class WMSZoneDtlBehavior extends WMSDetailsBehavior {

	private WMSZoneDtl myForm = null;
	private YFCElement rootElem = null;
	private String sTrackMode = null;
	private boolean flagConsolidateSKU =  false;
	private boolean flagTrackInventory  = false;
	
	/** Creates a new instance of WMSZoneDtlBehavior. */
    public WMSZoneDtlBehavior () {
		super();
	}
	
	/**
	 * This method will initialize the form fields.
	 * @param param1 Object. It is expected it to be of type YFCElement.
	 */		
	public void init(Object param1) throws YFCException {
		rootElem = (YFCElement)param1;
		super.init(param1);
		// From here on, rootElem is the detail model's root and no longer the element passed in.
		rootElem = this.getDetailModelDocument().getDocumentElement();
		myForm = (WMSZoneDtl) getForm();
		
		// Enables or disables the capacity fields to match the checkbox state as loaded.
		if(!(myForm.chkConsiderCapacity.isSelected())){
			chkConsiderCapacitySelected(false);
		}else{
			chkConsiderCapacitySelected(true);
			}
	}
	
	/**
	 * This method will be called by the framework after the form is created.
	 * User should do the defaulting here.
	 */
	public void setDefaults(){
		setDefaultValueToProductClass();
	}
	
	/**
	 * The four labels and two text fields are always enabled or disabled together.
	 */
	private void chkConsiderCapacitySelected (boolean chkBoxchecked)
		{
		myForm = (WMSZoneDtl) getForm();

		myForm.lblInvBelow.setEnabled(chkBoxchecked);
		myForm.lblDemandExceeds.setEnabled(chkBoxchecked);
		myForm.lblReplenishLocn.setEnabled(chkBoxchecked);
		myForm.lblLocationCapacity.setEnabled(chkBoxchecked);
		myForm.txtLessThanLocationCapacity.setEnabled(chkBoxchecked);
		myForm.txtAboveLocationCapacity.setEnabled(chkBoxchecked);
		
	}
	
	/**
	 * Default value to productClass attribute
	 */
	private void setDefaultValueToProductClass() {
		// set productClass = L only for a new Zone not for existing Zone.
		if (YFCObject.isVoid(getDetailModelElement().getAttribute("ZoneKey"))
				&& YFCObject.isVoid(getDetailModelElement().getAttribute(
						"MixProductClass"))) {
			getDetailModelElement().setAttribute("MixProductClass", "L");
		}
	}
		
	
    
    /*
	 * Handler Methods
	 */
    
    /**
	 * This method will return the Event handlers
	 * @return EventHandler array
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		// The second string names a public handler method of this class. Renaming
		// chkConsiderCapacityClicked or onStateChangedForTrackInventory also requires changing
		// these entries.
		return new YFCBehavior.EventHandler[]{
		        new YFCBehavior.EventHandler("btnSave",	"btnSaveActionPerformed", "action","actionPerformed",true),
		        new YFCBehavior.EventHandler("chkTracksInventory",	"onStateChangedForTrackInventory", "item" ,"itemStateChanged"),
		        new YFCBehavior.EventHandler("chkConsiderCapacity",	"chkConsiderCapacityClicked", "action" ,"actionPerformed")
		    };
	}
	
	
	/**
	 * This method will be invoked when the check box for consider capacity is clicked
	 * @param ev Action event
	 */
	public void chkConsiderCapacityClicked(ActionEvent ev){
		
		myForm = (WMSZoneDtl) getForm();
		boolean chkBoxchecked = myForm.chkConsiderCapacity.isSelected();
		
		
		if(chkBoxchecked){
									
			chkConsiderCapacitySelected(true);
			
		}else{
			
			chkConsiderCapacitySelected(false);
			// Unchecking resets both fields and the MaxCapacityTolerance and TriggerPercent
			// attributes to "0". Checking the box again does not bring back earlier values.
			String value = "0";
			myForm.txtAboveLocationCapacity.setText(value);
			myForm.txtLessThanLocationCapacity.setText(value);
			getDetailModelElement().setAttribute("MaxCapacityTolerance","0");
			getDetailModelElement().setAttribute("TriggerPercent","0");
		}
	}
	/**
	 * This method will be used when the state of the check box TrackInventory changes
	 * @param ev1 Item event
	 */
	public void onStateChangedForTrackInventory(ItemEvent ev1){
		myForm = (WMSZoneDtl) getForm();
		rootElem = this.getDetailModelElement();
		// The first item event after init or a save is skipped, so the loaded LPN flags are not
		// overwritten. Later events set both flags to Y or N to match the checkbox.
		if(flagTrackInventory){
			if(!myForm.chkTracksInventory.isSelected()){
				setModelAndViewForTrackInventory(myForm, false);
			}else{
				setModelAndViewForTrackInventory(myForm, true);
			}
		}
		flagTrackInventory = true;
		
		if (rootElem != null) {
			// If the input has no Mode, sTrackMode keeps the value from an earlier event.
			if (getInputElement().hasAttribute("Mode")) {
				sTrackMode = getInputElement().getAttribute("Mode");
			}
			if ("Modify".equals(sTrackMode)) {
				if (myForm.chkTracksInventory.isSelected()) {
					// In Modify mode the model's current flags are re-applied. When the block
					// above has already run with the box checked, both flags read back as Y.
					boolean bPallet = rootElem.getBooleanAttribute("TrackPalletLPN");
					boolean bCase = rootElem.getBooleanAttribute("TrackCaseLPN");
					setViewAndModelForTrackInventory(myForm, bPallet, bCase, rootElem);

				} else {
					setModelAndViewForTrackInventory(myForm, false);
				}
			}
		}
	}
	
	/**
	 * This method will be used to set the default value for TrackInventory check boxes
	 * @param myForm WMSZoneDtl
	 * @param bState boolean
	 */
	private void setModelAndViewForTrackInventory(WMSZoneDtl myForm, boolean bState){
		// true sets both LPN flags to Y and enables the pallet and case boxes. false sets both to
		// N and disables the boxes.
		if(bState){
			rootElem.setAttribute("TrackPalletLPN", "Y");
			rootElem.setAttribute("TrackCaseLPN", "Y");
			
		}else{
			rootElem.setAttribute("TrackPalletLPN", "N");
			rootElem.setAttribute("TrackCaseLPN", "N");
		}
		myForm.chkPallet.setEnabled(bState);
		myForm.chkCase.setEnabled(bState);
	}
	
	/**
	 * This method will be used to set the TrackPalletLPN and TrackCaseLPN values and enable their check boxes
	 * @param myForm WMSZoneDtl
	 * @param bPallet boolean
	 * @param bCase boolean
	 * @param rootElem YFCElement
	 */
	private void setViewAndModelForTrackInventory(WMSZoneDtl myForm, boolean bPallet, boolean bCase, YFCElement rootElem){
		// Both boxes are enabled whatever the flag values are. The myForm and rootElem parameters
		// shadow the fields of the same name.
		myForm.chkPallet.setEnabled(true);
		myForm.chkCase.setEnabled(true);
		if (bPallet) {
			rootElem.setAttribute("TrackPalletLPN", "Y");
		} else {
			rootElem.setAttribute("TrackPalletLPN", "N");
		}

		if (bCase) {
			rootElem.setAttribute("TrackCaseLPN", "Y");
		} else {
			rootElem.setAttribute("TrackCaseLPN", "N");
		}
	}
	
	
	public void beforeSaveActions(YFCElement modelDoc) {
		rootElem = this.getDetailModelElement();
		
		setModel(getDetailModelElement());
		// Re-arms the skip in onStateChangedForTrackInventory, so the first TrackInventory event
		// after saving leaves the model unchanged.
		flagTrackInventory = false;
		flagConsolidateSKU = false;
	}
	
	public void afterSaveActions(YFCElement modelDoc) {
		modelDoc = this.getDetailModelElement();
		setModel(getDetailModelElement());
	}
    
    
	
}
