/*
 * Sets the visibility of the two dispatch radio buttons on the task dispatch card from the model's
 * activity group id, after the base setData runs. Replenishment shows the zone constraint option,
 * and so does putaway, but only for second-step tasks. Outbound picking shows the
 * inventory-available option. Every other group, including first-step putaway, hides both.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeTaskDispatchCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

@SuppressWarnings({"serial"})
public class WMSTaskTypeTaskDispatchCardBehavior extends YCPSimpleBehavior {

	WMSTaskTypeTaskDispatchCard myForm = null;
	
	@Override
	public void setData() {
		
		super.setData();
		myForm = (WMSTaskTypeTaskDispatchCard)getForm();
		YFCElement modelElem = myForm.getModel();
		String sActivityGrpId = modelElem.getAttribute("ActivityGroupId");
		// Every branch sets both buttons explicitly, so visibility left over from an earlier
		// setData call never carries through.
		if (YFCObject.equals(sActivityGrpId, "REPLENISHMENT")){
			myForm.radAccordingToZoneConstraint.setVisible(true);
			myForm.radInventoryAvailableToPick.setVisible(false);
		}else if (YFCObject.equals(sActivityGrpId, "PUTAWAY")){
			// Putaway splits on IsSecondStepTask: true behaves like replenishment, and false hides
			// both options.
			boolean bIsSecondStepTask=modelElem.getBooleanAttribute("IsSecondStepTask");
			if(bIsSecondStepTask){
				myForm.radAccordingToZoneConstraint.setVisible(true);
				myForm.radInventoryAvailableToPick.setVisible(false);
			}else{
				myForm.radAccordingToZoneConstraint.setVisible(false);
				myForm.radInventoryAvailableToPick.setVisible(false);
			}
				
		}else if (YFCObject.equals(sActivityGrpId, "OUTBOUND_PICKING")){
			myForm.radAccordingToZoneConstraint.setVisible(false);
			myForm.radInventoryAvailableToPick.setVisible(true);
		}else {
			myForm.radAccordingToZoneConstraint.setVisible(false);
			myForm.radInventoryAvailableToPick.setVisible(false);
		}

	}

}
