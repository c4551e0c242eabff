// Stand-in for the configurator platform's YFCObject (com.pelmevel.yfc.core): the null/void helpers the WMS screens call.
package com.pelmevel.yfc.core;

public class YFCObject {

	/** True for null, for a blank string, and for a document without content (a server's empty answer). */
	public static boolean isVoid(Object o) {
		if (o == null)
			return true;
		if (o instanceof String)
			return ((String) o).trim().length() == 0;
		if (o instanceof com.pelmevel.yfc.dom.YFCDocument) {
			org.w3c.dom.Element root = ((org.w3c.dom.Document) ((com.pelmevel.yfc.dom.YFCDocument) o).getDOMNode()).getDocumentElement();
			return root == null || !root.hasAttributes() && !root.hasChildNodes();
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
