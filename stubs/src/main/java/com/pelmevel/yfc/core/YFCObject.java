// Stand-in for the configurator platform's YFCObject (com.pelmevel.yfc.core): the null/void helpers the WMS screens call.
package com.pelmevel.yfc.core;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class YFCObject {

	/** True for null, for a blank string, and for a document without content (what a get that found nothing answers). */
	public static boolean isVoid(Object o) {
		if (o == null)
			return true;
		if (o instanceof String)
			return ((String) o).trim().length() == 0;
		if (o instanceof YFCDocument) {
			YFCElement root = ((YFCDocument) o).getDocumentElement();
			return root == null || root.getAttributes().isEmpty() && !root.getChildren().hasNext();
		}
		return false;
	}

	/** Null-safe equality. */
	public static boolean equals(Object a, Object b) {
		if (a == null || b == null)
			return a == b;
		return a.equals(b);
	}

	public static boolean isNull(Object o) {
		return o == null;
	}
}
