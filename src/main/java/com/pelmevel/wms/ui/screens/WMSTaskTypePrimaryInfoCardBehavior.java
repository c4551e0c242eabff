/*
 * After the base setData fills the primary info card, disables the task type text field when the
 * model already has a TaskTypeKey. A model with no key leaves the field editable.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypePrimaryInfoCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

@SuppressWarnings({"serial"})
public class WMSTaskTypePrimaryInfoCardBehavior extends YCPSimpleBehavior {

	WMSTaskTypePrimaryInfoCard myForm;

	@Override
	public void setData() {
		super.setData();
		myForm = (WMSTaskTypePrimaryInfoCard)getForm();
		YFCElement modelElem = myForm.getModel();
		String taskTypeKey = modelElem.getAttribute("TaskTypeKey");
		if(!YFCObject.isVoid(taskTypeKey)){
			myForm.txtTaskType.setEnabled(false);
		}

	}

}
