/*
 * Runs the chute dedication details dialog. massageInputDocument moves ChuteDedicationKey out of
 * the input document into a field and blanks it there, and setDefaults writes the field back onto
 * the detail model. If setDefaults ran first, it would write the empty initial value. OK
 * validates, turns "N" flags into a single space, removes MasterData, fires a UI change and closes
 * the form; Cancel only closes it.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

public class WMSChuteDedicationDetailsBehavior extends WMSDetailsBehavior{

	// Holds the Chute Dedication Key taken out of the screen input document
	// so it can be restored in setDefaults.
	private String chuteDedicationKey = "";

	public YFCDocument massageInputDocument(YFCDocument tDoc) {
		YFCElement rootElem = tDoc.getDocumentElement();
		chuteDedicationKey = rootElem.getAttribute("ChuteDedicationKey");
		rootElem.setAttribute("ChuteDedicationKey", "");
		return tDoc;
	}

	/**
	 * Sets only the key, without calling the base setDefaults.
	 */
	public void setDefaults() throws YFCException {
		YFCElement actionData = getDetailModelElement();
		actionData.setAttribute("ChuteDedicationKey", chuteDedicationKey);
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave",
						"btnSaveActionPerformed", "action", "actionPerformed", true),
				new YFCBehavior.EventHandler("btnOK",
						"btnOKClicked", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnCancel",
						"btnCancelClicked", "action", "actionPerformed")};
	}

	public void btnOKClicked(ActionEvent ev) {
		// On a validation error the dialog stays open and nothing is fired.
		if (hasError()) {
			return;
		}
		YFCElement actionData = getDetailModelElement();
		// Unchecked checkboxes ExportFlag, PackAndHold, SingleCartonShipments are sent as empty values.
		if(YFCObject.equals(actionData.getAttribute("ExportFlag"), "N"))
			actionData.setAttribute("ExportFlag", " ");
		if(YFCObject.equals(actionData.getAttribute("PackAndHold"), "N"))
			actionData.setAttribute("PackAndHold", " ");
		if(YFCObject.equals(actionData.getAttribute("SingleCartonShipments"), "N"))
			actionData.setAttribute("SingleCartonShipments", " ");
		// MasterData is removed before the change is fired, so listeners receive the record
		// without it.
		YFCElement masterData = actionData.getChildElement("MasterData");
		if (masterData != null) {
		  actionData.removeChild(masterData);
		}
		// Example: Action CreateNew fires code 0; Modify or any other value, including none, fires
		// 1.
		if(YFCObject.equals(getDetailModelElement().getAttribute("Action"), "CreateNew"))
			YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 0);
		else
			YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 1);
		getForm().close();
	}


	public void btnCancelClicked(ActionEvent ev) {
		getForm().close();
	}
}
