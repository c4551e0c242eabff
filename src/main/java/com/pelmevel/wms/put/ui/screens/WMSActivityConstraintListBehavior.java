/*
 * Shows a list of activity constraints sorted by ascending numeric Priority. Each model it
 * receives is stamped with the node that the detail behavior saved under CurrentNode in the shared
 * enterprise code store.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

@SuppressWarnings("deprecation")
public class WMSActivityConstraintListBehavior extends WMSGenericListBehavior {
	private YFCElement rootElem = null;
	private YFCXMLTableModel oTableModel = null;
	private String sPriority = null;
	private WMSEnterpriseCodeStore oEnterpriseCode;

	@Override
	public void init(Object obj) {
		// setModel reads this store, so the store is fetched before super.init.
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		super.init(obj);
		oTableModel = (YFCXMLTableModel) (getListTable().getModel());
		sPriority = getString("Priority");
		rootElem = getForm().getModel();
		doSort(rootElem);
	}

	public void doSort(YFCElement rootElem) {
		String[] root = new String[1];
		root[0] = "Priority";
		// Children are reordered by their Priority attribute compared as numbers, and the sorted
		// element is then set back on the form.
		rootElem.sortNumericChildren(root, true); // true==ascending

		getForm().setModel(rootElem);
	}

	@Override
	public void setModel(YFCElement elem) {
		super.setModel(elem);
		getForm().getModel().setAttribute("Node",
				oEnterpriseCode.getEnterpriseCode("CurrentNode"));
		if (this.isTraceOn()) {
			trace("CurrentNode is"
					+ oEnterpriseCode.getEnterpriseCode("CurrentNode"));
		}

	}

	@Override
	public String getScreenTitle(StringBuffer title, String titleSuffix,
			String additionalTitleSuffix, String docTypeDescription,
			YFCElement modelElem) {
		// Returns the base title unchanged; the suffix arguments and the model are ignored.
		return title.toString();
	}
}
