/*
 * Adjusts the label and the wizard question on the limit containers card after the base setData
 * runs. The form's default texts stay only for outbound picking into cases with system
 * containerization. Every other combination switches both texts to the limit-shipments resource
 * strings.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeLimitContainersCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

@SuppressWarnings({"serial"})
public class WMSTaskTypeLimitContainersCardBehavior extends YCPSimpleBehavior {

	WMSTaskTypeLimitContainersCard myForm = null;

	@Override
	public void setData() {

		super.setData();
		myForm = (WMSTaskTypeLimitContainersCard)getForm();

		YFCElement modelElem = myForm.getModel();
		String sActivityGrp = modelElem.getAttribute("ActivityGroupGroup");
		String sPickIntoOutboundContainer = modelElem.getAttribute("PickIntoContainer");
		boolean bSystemContainerization = modelElem.getBooleanAttribute("UseSystemContainerization");
		// All three parts must hold; for example, OUTBOUND_PICKING with PickIntoContainer "Pallet"
		// gives false and swaps the texts.
		boolean bCaseCondition = (YFCObject.equals("OUTBOUND_PICKING", sActivityGrp) &&  (YFCObject.equals(sPickIntoOutboundContainer, "Case")) && bSystemContainerization);
		if (!bCaseCondition){
			myForm.lblLimit.setText(getString("Limit_shipments_to"));
			myForm.tAQuestion .setText(getString("WizardQuestion_LimitShipments"));
		}
	}

}
