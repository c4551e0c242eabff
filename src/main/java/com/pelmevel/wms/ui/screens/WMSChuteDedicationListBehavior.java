/*
 * Keeps the chute dedication list sorted by ChuteDedicationKey on init and passes list changes on
 * as UI change events: code 2 after a delete, 0 after a create and 1 after a change. Each event
 * carries the whole form model, not only the affected row.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.wf.ui.screens.util.YCPUIConsts;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSChuteDedicationListBehavior extends WMSGenericListBehavior implements YCPUIConsts  {

	private YFCElement rootElem = null;
	public void init(Object obj){
		super.init(obj);
		rootElem = getForm().getModel();
		doSort(rootElem);
	}

	public void doSort(YFCElement rootElem) {
		String[] root = new String[1];
		root[0] = "ChuteDedicationKey";
		// Sorts on the single key ChuteDedicationKey, then sets the sorted element back as the
		// form model.
		rootElem.sortChildren(root, true);
		getForm().setModel(rootElem);
	}

	public void doDelete() {
		super.doDelete();
		YCPScreenUtils.fireUIChange(this, getForm().getModel(), 2);
	}
	
	public void handleCreate(YCPUIChangeEvent event) {
		YFCElement newRecord = event.getElement();
		// The event's element is changed in place, so the base handleCreate already receives the
		// record with Action Modify.
		newRecord.setAttribute("Action", "Modify");
		super.handleCreate(event);
		YCPScreenUtils.fireUIChange(this, getForm().getModel(), 0);
	}

	public void handleChange(YCPUIChangeEvent event) {
		super.handleChange(event);
		YCPScreenUtils.fireUIChange(this, getForm().getModel(), 1);
	}

}
