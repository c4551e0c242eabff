/*
 * Shows adjustment location sequence rows sorted by their Sequence attribute. As a change
 * listener, it reloads the list through the list service after an entry is created or changed,
 * then sorts the fresh result before handing it to the form.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

 /**
   * Behavior for the AdjustmentLocationSequencing screen.
   */
public class WMSAdjustmentLocationSequenceListBehavior extends
		WMSGenericListBehavior implements YCPUIChangeListener {

	public void init(Object input) throws YFCException {
		super.init(input);
		if (input instanceof YFCElement) {
			this.doSort((YFCElement) input);
		}
	}

	public void doSort(YFCElement rootElem) {
		String[] sortKeys = new String[1];
		sortKeys[0] = "Sequence";
		// Sorts the element's own children in place, so the same element, set as the form model
		// next, carries the new order.
		rootElem.sortChildren(sortKeys, true);
		getForm().setModel(rootElem);
	}

	public void handleChange(YCPUIChangeEvent event) {
		doResetTheModel();
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}

	public void handleCreate(YCPUIChangeEvent event) {
		doResetTheModel();
	}

	/**
	 * Resets the Model Document on the UI after a change in the
	 * underlying Model Document.
	 */
	private void doResetTheModel() {
		YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/AdjustmentLocationSequence/list",
				"", getListInputDoc());
		// A null reply leaves the form on its previous model.
		if (outDoc != null) {
			doSort(outDoc.getDocumentElement());
		}

	}
}
