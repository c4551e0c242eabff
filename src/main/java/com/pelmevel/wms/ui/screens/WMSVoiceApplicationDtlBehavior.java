/*
 * Detail screen for a voice application: it keeps a typed reference to the form when defaults are
 * set and hands saving to the base details behavior.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSVoiceApplicationDtl;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.yfc.dom.YFCDocument;

import java.awt.event.ActionEvent;

public class WMSVoiceApplicationDtlBehavior extends YCPDetailsBehavior {

	private WMSVoiceApplicationDtl myform;

	@Override
	public void setDefaults() {
		myform = (WMSVoiceApplicationDtl) getForm();

		super.setDefaults();

	}

	@Override
	public void btnSaveActionPerformed(ActionEvent ev) {
		getDetailModelElement();
		YFCDocument.createDocument("Attributes");

		super.btnSaveActionPerformed(ev);

	}


}
