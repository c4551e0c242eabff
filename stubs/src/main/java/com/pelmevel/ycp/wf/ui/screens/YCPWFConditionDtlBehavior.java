// Stand-in for the configurator platform's condition builder behaviour (com.pelmevel.ycp.wf.ui.screens), screen
// YCPWF009: OK saves the condition (Condition/create, or modify of the one the caller named) and hands the Condition
// element to the caller's change listener (handleCreate / handleChange), then closes.
package com.pelmevel.ycp.wf.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;

import java.awt.event.ActionEvent;

public class YCPWFConditionDtlBehavior extends YCPDetailsBehavior {

	public void btnOKActionPerformed(ActionEvent ev) {
		if (hasError())
			return;
		btnSaveActionPerformed(ev);
		getForm().close();
	}
}
