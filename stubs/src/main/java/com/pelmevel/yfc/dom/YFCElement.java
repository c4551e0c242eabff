// Stand-in for the configurator platform's XML element (com.pelmevel.yfc.dom) over org.w3c.dom.Element.
package com.pelmevel.yfc.dom;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.date.YDate;
import com.pelmevel.yfc.date.YTime;
import com.pelmevel.yfc.util.YFCException;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

/**
 * Wraps a DOM Element and reads and writes its attributes as strings: booleans as Y/N, and whole
 * doubles below 1e15 without a fraction. The typed getters fall back to 0, false or null on empty
 * or unparsable values. Child access skips non-element nodes, sorting reorders the children by
 * appending each one again in sorted order, and serialize prints a node without an XML
 * declaration.
 */
public class YFCElement extends YFCNode {

	YFCElement(Element e) {
		super(e);
	}

	private Element el() {
		return (Element) node;
	}

	public String getTagName() {
		return el().getTagName();
	}

	public YFCDocument getOwnerDocument() {
		return (YFCDocument) wrap(node.getOwnerDocument());
	}

	// ---- attributes

	/** The attribute's value, "" when it is not there. */
	public String getAttribute(String name) {
		return el().getAttribute(name);
	}

	public String getAttribute(String name, String defaultValue) {
		return el().hasAttribute(name) ? el().getAttribute(name) : defaultValue;
	}

	public boolean hasAttribute(String name) {
		return el().hasAttribute(name);
	}

	public void setAttribute(String name, String value) {
		el().setAttribute(name, value == null ? "" : value);
	}

	public void setAttribute(String name, boolean value) {
		setAttribute(name, value ? "Y" : "N");
	}

	public void setAttribute(String name, long value) {
		setAttribute(name, String.valueOf(value));
	}

	public void setAttribute(String name, double value) {
		// For example 3.0 is stored as "3" and 2.5 as "2.5", while 1e15 or more keeps Double's own
		// text, "1.0E15".
		setAttribute(name, value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value) : String.valueOf(value));
	}

	public void setIntAttribute(String name, int value) {
		setAttribute(name, String.valueOf(value));
	}

	public void setDateAttribute(String name, YDate value) {
		setAttribute(name, value == null ? "" : value.getString());
	}

	public String removeAttribute(String name) {
		String old = el().getAttribute(name);
		el().removeAttribute(name);
		return old;
	}

	/** "Y" (or "true") is true. */
	public boolean getBooleanAttribute(String name) {
		return getBooleanAttribute(name, false);
	}

	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		String v = el().getAttribute(name);
		if (YFCObject.isVoid(v))
			return defaultValue;
		return "Y".equalsIgnoreCase(v.trim()) || "true".equalsIgnoreCase(v.trim());
	}

	public double getDoubleAttribute(String name) {
		try {
			return Double.parseDouble(getAttribute(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public long getLongAttribute(String name) {
		return (long) getDoubleAttribute(name);
	}

	public int getIntAttribute(String name) {
		return (int) getDoubleAttribute(name);
	}

	public YDate getDateAttribute(String name) {
		String v = getAttribute(name);
		return YFCObject.isVoid(v) ? null : YDate.parse(v);
	}

	public YTime getTimeAttribute(String name) {
		String v = getAttribute(name);
		return YFCObject.isVoid(v) ? null : YTime.parse(v);
	}

	public Map getAttributes() {
		Map m = new LinkedHashMap();
		NamedNodeMap attrs = el().getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			m.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		return m;
	}

	public void setAttributes(Map attrs) {
		if (attrs == null)
			return;
		for (Iterator it = attrs.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			setAttribute(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
		}
	}

	// ---- children

	private List<YFCElement> childList() {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				l.add((YFCElement) wrap(c));
		return l;
	}

	/** The child elements, as they are now (removing children while iterating is safe). */
	public Iterator getChildren() {
		return childList().iterator();
	}

	public YFCElement getChildElement(String tag) {
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element && c.getNodeName().equals(tag))
				return (YFCElement) wrap(c);
		return null;
	}

	public YFCElement getChildElement(String tag, boolean create) {
		YFCElement e = getChildElement(tag);
		return e == null && create ? createChild(tag) : e;
	}

	public YFCElement getFirstChildElement() {
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				return (YFCElement) wrap(c);
		return null;
	}

	public YFCElement getParentElement() {
		Node p = node.getParentNode();
		return p instanceof Element ? (YFCElement) wrap(p) : null;
	}

	public YFCElement createChild(String tag) {
		return (YFCElement) wrap(node.appendChild(node.getOwnerDocument().createElement(tag)));
	}

	/** Appends a deep copy of the node as a child and returns the copy. */
	public YFCElement importNode(YFCNode n) {
		Node src = n.node instanceof org.w3c.dom.Document ? ((org.w3c.dom.Document) n.node).getDocumentElement() : n.node;
		return (YFCElement) wrap(node.appendChild(node.getOwnerDocument().importNode(src, true)));
	}

	public YFCNodeList getElementsByTagName(String tag) {
		return new YFCNodeList(el().getElementsByTagName(tag));
	}

	/** Gives the child element a new tag, keeping its attributes and children. */
	public void renameChildElement(YFCElement child, String newTag) {
		if (child == null)
			return;
		node.getOwnerDocument().renameNode(child.node, null, newTag);
	}

	// ---- sorting

	private static int compareValues(String a, String b, boolean numeric) {
		if (numeric || (isNumber(a) && isNumber(b))) {
			double x = isNumber(a) ? Double.parseDouble(a.trim()) : 0, y = isNumber(b) ? Double.parseDouble(b.trim()) : 0;
			return Double.compare(x, y);
		}
		return a.compareTo(b);
	}

	private static boolean isNumber(String s) {
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void sort(final String[] attrs, final boolean ascending, final boolean numeric) {
		List<YFCElement> children = childList();
		children.sort(new Comparator<YFCElement>() {
			public int compare(YFCElement a, YFCElement b) {
				for (int i = 0; i < attrs.length; i++) {
					int c = compareValues(a.getAttribute(attrs[i]), b.getAttribute(attrs[i]), numeric);
					if (c != 0)
						return ascending ? c : -c;
				}
				return 0;
			}
		});
		for (YFCElement c : children)
			node.appendChild(c.node);
	}

	public void sortChildren(String[] attrs) {
		sort(attrs, true, false);
	}

	public void sortChildren(String[] attrs, boolean ascending) {
		sort(attrs, ascending, false);
	}

	/**
	 * In this stub ignoreCase is ignored, so values compare exactly as in sortChildren(attrs,
	 * ascending).
	 */
	public void sortChildren(String[] attrs, boolean ascending, boolean ignoreCase) {
		sort(attrs, ascending, false);
	}

	public void sortNumericChildren(String[] attrs, boolean ascending) {
		sort(attrs, ascending, true);
	}

	// ---- events and text

	public void addEventListener(String type, EventListener listener, boolean useCapture) {
		((EventTarget) node).addEventListener(type, listener, useCapture);
	}

	public void removeEventListener(String type, EventListener listener, boolean useCapture) {
		((EventTarget) node).removeEventListener(type, listener, useCapture);
	}

	static String serialize(Node n) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(n), new StreamResult(w));
			return w.toString();
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	public String getString() {
		return serialize(node);
	}

	public String toString() {
		return getString();
	}
}
