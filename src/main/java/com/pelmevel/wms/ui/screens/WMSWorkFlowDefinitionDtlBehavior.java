/*
 * Detail behavior that copies VoiceApplicationName from the init object into the detail model
 * before the base defaults run.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSWorkFlowDefinitionDtl;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSWorkFlowDefinitionDtlBehavior extends YCPDetailsBehavior {

	
	private WMSWorkFlowDefinitionDtl myForm = null;

	private YFCElement rootElem;

	public void init(Object obj) {
		// Kept so that setDefaults, which depends on init having run first, can read from it.
		rootElem=(YFCElement)obj;
		super.init(obj);
	}

	
	public void setDefaults() {
		myForm = (WMSWorkFlowDefinitionDtl) getForm();
		YFCElement detailModelElement = getDetailModelElement();
		detailModelElement.setAttribute("VoiceApplicationName", rootElem.getAttribute("VoiceApplicationName"));
		super.setDefaults();

	}
}
