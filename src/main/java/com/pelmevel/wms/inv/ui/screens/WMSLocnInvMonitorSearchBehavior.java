/*
 * Search screen behavior that only delegates initialization to its base class.
 */
package com.pelmevel.wms.inv.ui.screens;

import com.pelmevel.wms.ui.screens.WMSSearchBehavior;
import com.pelmevel.yfc.util.YFCException;

public class WMSLocnInvMonitorSearchBehavior extends WMSSearchBehavior {

	public void init(Object obj) throws YFCException {
		super.init(obj);
	}

}
