/*
 * Chooses the buttons enabled for the selected workflow row, leaving Delete out for rows marked
 * system defined.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSVoiceWorkFlowListBehavior extends YCPGenericListBehavior {

	/**
	 * Decides which buttons are enabled for the selected row. System defined rows cannot be deleted.
	 * 
	 * @return
	 */
	@Override
	public String[] getTableRowSelectedActions() {

		YFCElement selectedElement = getTableSelectedElement();

		String[] actions;

		// A row with IsSystemDefined="Y" gets the same buttons as any other row except btnDelete.
		if (YFCObject.equals(selectedElement.getAttribute("IsSystemDefined"), "Y")) {

			actions = new String[] { "btnCreateNew", "btnModify", "btnSaveAs", "btnHierarchy", "btnAddToRelationship",
					"btnDefault", "btnSave" };
		} else {
			actions = new String[] { "btnCreateNew", "btnModify", "btnSaveAs", "btnDelete", "btnHierarchy",
					"btnAddToRelationship", "btnDefault", "btnSave" };
		}
		return actions;
	}

}
