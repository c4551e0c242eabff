/*
 * Edits adjustment reasons, turning the ImplyIncrement and ImplyDecrement flags into a single
 * Increment code for the form and back again before saving.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSAdjustmentReasonDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCCommon;

/**
 * Behavior for Adjustment Reasons.
 */

public class WMSAdjustmentReasonDtlBehavior extends WMSDetailsBehavior {

	private WMSAdjustmentReasonDtl myForm = null;

	boolean bHasError = false;

	public void init(Object input) {
		super.init(input);
	}

	public void setDefaults() {

		myForm = (WMSAdjustmentReasonDtl) getForm();

		// The sequence panel is enabled only when the record already has an AdjustmentReasonKey.
		if (!YFCObject.isVoid(getDetailModelElement().getAttribute(
				"AdjustmentReasonKey"))) {
			myForm.pnlAdjustSequence.setEnabled(true);
		} else {
			myForm.pnlAdjustSequence.setEnabled(false);
		}
		setRadioValues();
	}

	private void setRadioValues() {
		boolean isIncrement = getDetailModelElement().getBooleanAttribute(
				"ImplyIncrement");
		boolean isDecrement = getDetailModelElement().getBooleanAttribute(
				"ImplyDecrement");
		// "03" is the default and stays when both flags are set or neither is; "01" means
		// increment only and "02" decrement only.
		getDetailModelElement().setAttribute("Increment", "03");
		if (isIncrement && !isDecrement) {
			getDetailModelElement().setAttribute("Increment", "01");
		} else {
			if (!isIncrement && isDecrement) {
				getDetailModelElement().setAttribute("Increment", "02");
			}
		}

	}

	public void beforeSaveActions(YFCElement modelDoc) {
		String radValue = getDetailModelElement().getAttribute("Increment");
		// Starts with both flags "Y" and turns one off for "01" or "02", so "03" or any other code
		// saves both as "Y"; a reason loaded with both flags "N" shows "03" and saves as "Y", "Y".
		getDetailModelElement().setAttribute("ImplyIncrement", "Y");
		getDetailModelElement().setAttribute("ImplyDecrement", "Y");
		if (YFCCommon.equals(radValue, "01"))
			getDetailModelElement().setAttribute("ImplyDecrement", "N");

		if (YFCCommon.equals(radValue, "02")) {
			getDetailModelElement().setAttribute("ImplyIncrement", "N");

		}
	}

}
