// Stand-in for the configurator platform's YFCCommon (com.pelmevel.yfc.util): same helpers as YFCObject.
package com.pelmevel.yfc.util;

import com.pelmevel.yfc.core.YFCObject;

public class YFCCommon {
	public static boolean isVoid(Object o) {
		return YFCObject.isVoid(o);
	}

	public static boolean equals(Object a, Object b) {
		return YFCObject.equals(a, b);
	}
}
