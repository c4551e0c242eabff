/*
 * List screen for voice applications. It declares which component events go to which handler
 * methods, and it refuses to delete a row marked system defined, showing an error instead.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

public class WMSVoiceApplicationListBehavior extends YCPGenericListBehavior {

	public YFCBehavior.EventHandler[] getEventHandlers() {

		// Each handler names a component, the method to call, the listener kind and the listener
		// method; the mouse handler is for clicks on the table, the rest for button actions.
		return new YFCBehavior.EventHandler[] {new YFCBehavior.EventHandler("tblGenericList", "tblGenericListMouseClicked", "mouse", "mouseClicked"), new YFCBehavior.EventHandler(
				"btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnDefault", "btnDefaultActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnHierarchy", "btnHierarchyActionPerformed", "action", "actionPerformed"), new YFCBehavior.EventHandler(
				"btnAddToRelationship", "btnAddToRelationshipActionPerformed", "action", "actionPerformed", true), new YFCBehavior.EventHandler(
				"btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),};
	}

	@Override
	public void btnDeleteActionPerformed(ActionEvent ev) throws YFCException {
		YFCElement selectedElement = getTableSelectedElement();
		// Only IsSystemDefined="Y" blocks the delete; a missing or other value goes to the base
		// delete.
		if (YFCObject.equals(selectedElement.getAttribute("IsSystemDefined"), "Y")) {
			showError(getForm(), getString("System_defined_cannot_deleted"));
		} else {
			super.btnDeleteActionPerformed(ev);
		}
	}

}
