/*
 * Drives a detail form where an adjustment location sequence entry points either at a zone or at a
 * location, chosen by two radio buttons each paired with a lookup. init captures the context Node
 * from the input element, and both init and setDefaults make the radio and lookup state follow
 * whether the model has a ZoneKey. Picking a radio clears the other side's key, id and combined
 * attributes, so only one target is left in the model.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSAdjustmentLocationSequenceDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

public class WMSAdjustmentLocationSequenceDtlBehavior extends
		WMSDetailsBehavior {
	private WMSAdjustmentLocationSequenceDtl myForm = null;

	private YFCElement rootElem = null;
	private String node = null;

	public void init(Object input) throws YFCException {
		rootElem = (YFCElement)input;
		// Kept so setDefaults can later copy it into Node and NodeKey; the cast above throws
		// ClassCastException unless the input is a YFCElement.
		node = rootElem.getAttribute("Node");
		super.init(input);
		setScreenDefaults();
	}

	public void setDefaults() {
		setScreenDefaults();
		// If the AdjustmentLocationSequenceKey is set, set Node and NodeKey
		// to be the context Node
		if (!YFCObject.isVoid(getDetailModelElement().getAttribute(
				"AdjustmentLocationSequenceKey"))) {
			// Node and NodeKey both receive the same string, the one read from the input's Node
			// attribute in init.
			getDetailModelElement().setAttribute("Node", node);
			getDetailModelElement().setAttribute("NodeKey", node);
		}
	}

	private void setScreenDefaults() {
		myForm = (WMSAdjustmentLocationSequenceDtl) getForm();
		// A non-void ZoneKey selects zone mode; a void one, such as the empty string left by
		// rbSelectionChanged, selects location mode, so a model with no zone falls to location.
		if (!YFCObject
				.isVoid(getDetailModelElement().getAttribute("ZoneKey"))) {
			myForm.rbZone.setSelected(true);
			myForm.rbLocation.setSelected(false);
			myForm.lkpZone.setEnabled(true);
			myForm.lkpLocation.setEnabled(false);
		} else {
			myForm.rbLocation.setSelected(true);
			myForm.lkpLocation.setEnabled(true);
			myForm.rbZone.setSelected(false);
			myForm.lkpZone.setEnabled(false);
		}
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true),
				new YFCBehavior.EventHandler("rbLocation", "rbSelectionChanged", "action",
						"actionPerformed"),
				new YFCBehavior.EventHandler("rbZone", "rbSelectionChanged", "action",
						"actionPerformed"), };
	}

	/**
	 * method to handle radio button selection
	 * 
	 * @param event the radio button action event
	 */
	public void rbSelectionChanged(ActionEvent event) {
		// handle the radio button selection
		myForm = (WMSAdjustmentLocationSequenceDtl) getForm();

		getDetailModelElement();

		// clear ZoneKey and ZoneId if Location has been selected
		if (myForm.rbLocation.isSelected()) {
			getDetailModelElement().setAttribute("ZoneKey", "");
			getDetailModelElement().setAttribute("ZoneId", "");
			getDetailModelElement().setAttribute("ZoneKey_ZoneId", "");
		}
		// clear LocationKey and LocationId if Zone has been selected
		else {
			getDetailModelElement().setAttribute("LocationKey", "");
			getDetailModelElement().setAttribute("LocationId", "");
			getDetailModelElement().setAttribute("LocationKey_LocationId", "");
		}

		// Any state in which rbLocation is not selected counts as zone mode here, matching the
		// else branch above.
		myForm.lkpZone.setEnabled(!myForm.rbLocation.isSelected());
		myForm.lkpLocation.setEnabled(myForm.rbLocation.isSelected());

	}

}
