/*
 * After the base defaults are applied, replaces the wizard question on the max tasks card with the
 * count-request wording when the activity group id is COUNT. Other groups keep the form's text.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeMaxTasksCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

@SuppressWarnings({"serial"})
public class WMSTaskTypeMaxTasksCardBehavior extends YCPSimpleBehavior {

    WMSTaskTypeMaxTasksCard myForm;
    
	@Override
	public void setDefaults(YFCElement elem) {
		super.setDefaults(elem);
		
		if (!YFCObject.isVoid(elem) && (YFCObject.equals(elem.getAttribute("ActivityGroupId"), "COUNT"))){
			// The instanceof check skips the text change for a form of another type instead of
			// failing on the cast.
			if (getForm() instanceof WMSTaskTypeMaxTasksCard) {
				myForm = (WMSTaskTypeMaxTasksCard)getForm();
				myForm.tAQuestion.setText(getString("WizardQuestion_LimitCountRequests"));
			}
		
		}
	}

}
