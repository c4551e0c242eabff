/*
 * Sets the question text on the task type equipment type card when the element's
 * ActivityGroupGroup is PUTAWAY. For any other value the text is left as it is and no form
 * reference is cached.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeEquipmentTypeCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSEquipmentTypeCardBehavior extends YCPSimpleBehavior {

	private WMSTaskTypeEquipmentTypeCard myForm = null;
	
	public WMSEquipmentTypeCardBehavior() {
	}

	public void setDefaults(YFCElement elem) {
		String sActivityGroup = elem.getAttribute("ActivityGroupGroup");
		if(YFCObject.equals(sActivityGroup, "PUTAWAY")){
			myForm = (WMSTaskTypeEquipmentTypeCard)getForm();
			
			myForm.tAQuestion.setText(getString("When_tasks_are_performed_during_putaway_equipments_are_used"));
		}
	}

	
}
