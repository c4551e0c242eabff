// Stand-in for the platform's shipment table class: WMSConstants reads its table code.
package com.pelmevel.shared.dbi;

public class YFS_Shipment {
	public static String getTableCode() {
		return "YFS_SHIPMENT";
	}
}
