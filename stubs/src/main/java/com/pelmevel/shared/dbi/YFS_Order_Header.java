// Stand-in for the platform's order header table class: WMSConstants reads its table code.
package com.pelmevel.shared.dbi;

public class YFS_Order_Header {
	public static String getTableCode() {
		return "YFS_ORDER_HEADER";
	}
}
