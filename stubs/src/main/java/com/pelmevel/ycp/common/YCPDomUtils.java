// Stand-in for the configurator platform's DOM helpers (com.pelmevel.ycp.common): elements by "xml:/" path,
// and turning a list of rows into attributes of one element (for check boxes) and back.
package com.pelmevel.ycp.common;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class YCPDomUtils {

	/** The element at "xml:/Root/A/B" below the element (its root segment is the element itself). */
	public static YFCElement getElementForPath(String path, YFCElement elem, boolean create) {
		String p = path.startsWith("xml:") ? path.substring(4) : path;
		int at = p.indexOf('@');
		if (at >= 0)
			p = p.substring(0, at);
		String[] segs = p.split("/");
		YFCElement e = elem;
		boolean first = true;
		for (int i = 0; i < segs.length && e != null; i++) {
			if (segs[i].length() == 0)
				continue;
			if (first && p.startsWith("/") && segs[i].equals(elem.getTagName())) {
				first = false;
				continue;
			}
			first = false;
			e = e.getChildElement(segs[i], create);
		}
		return e;
	}

	public static YFCElement getElementForPath(String path, YFCElement elem) {
		return getElementForPath(path, elem, false);
	}

	/**
	 * For each row of fromList, an attribute of toElem named by the row's nameAttr, "N" unless it is set
	 * (with valueAttr non-empty the row's value is taken instead).
	 */
	public static void convertElementsIntoAttributes(YFCElement fromList, YFCElement toElem, String nameAttr,
			boolean keepRows, String valueAttr) {
		convertElementsIntoAttributes(fromList, toElem, nameAttr, keepRows, valueAttr, true);
	}

	public static void convertElementsIntoAttributes(YFCElement fromList, YFCElement toElem, String nameAttr,
			boolean keepRows, String valueAttr, boolean flag) {
		for (Iterator it = fromList.getChildren(); it.hasNext();) {
			YFCElement row = (YFCElement) it.next();
			String name = row.getAttribute(nameAttr);
			if (YFCObject.isVoid(name))
				continue;
			if (!YFCObject.isVoid(valueAttr))
				toElem.setAttribute(name, row.getAttribute(valueAttr));
			else if (!toElem.hasAttribute(name))
				toElem.setAttribute(name, "N");
			if (!keepRows && fromList == toElem)
				toElem.removeChild(row);
		}
	}

	/**
	 * Sets to "Y" the attribute of toElem named by each row of rowsElem (its rowAttr value, matched to the
	 * nameAttr of a row of listElem), then drops those rows when removeRows.
	 */
	public static void updateAttributesWithValues(YFCElement toElem, YFCElement rowsElem, YFCElement listElem,
			String rowAttr, String nameAttr, boolean removeRows, String prefix, boolean flag) {
		for (Iterator it = rowsElem.getChildren(); it.hasNext();) {
			YFCElement row = (YFCElement) it.next();
			String v = row.getAttribute(rowAttr);
			if (!YFCObject.isVoid(v) && !"Delete".equals(row.getAttribute("Action")))
				toElem.setAttribute(v, "Y");
			if (removeRows)
				rowsElem.removeChild(row);
		}
	}

	/**
	 * The reverse: one row (tag rowTag, rowAttr = the name) per attribute of elem that is "Y" and names a row
	 * of the master list (by its nameAttr); with reset the list is marked Reset="Y".
	 */
	public static void convertAttributesIntoElements(YFCElement elem, YFCElement masterList, String rowAttr,
			String nameAttr, String rowTag, String prefix, boolean reset, boolean flag) {
		for (Iterator it = masterList.getChildren(); it.hasNext();) {
			YFCElement m = (YFCElement) it.next();
			String name = m.getAttribute(nameAttr);
			if (YFCObject.isVoid(name))
				continue;
			if ("Y".equals(elem.getAttribute(name)))
				elem.createChild(rowTag).setAttribute(rowAttr, name);
			elem.removeAttribute(name);
		}
		if (reset)
			elem.setAttribute("Reset", "Y");
	}
}
