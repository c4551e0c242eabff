// Stand-in for the configurator platform's XML document (com.pelmevel.yfc.dom) over the JDK's DOM, which
// delivers the DOMAttrModified mutation events that the screens listen for.
package com.pelmevel.yfc.dom;

import com.pelmevel.yfc.util.YFCException;
import com.pelmevel.yfc.util.YFCLocale;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Wraps a JDK DOM Document, and every factory goes through wrap, so one DOM node keeps one
 * wrapper. Parse failures, including I/O and SAX errors, are rethrown as the unchecked
 * YFCException, and getString gives "" for a document without a root element.
 */
public class YFCDocument extends YFCNode {

	YFCDocument(Document doc) {
		super(doc);
	}

	private static DocumentBuilder builder() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	public static YFCDocument createDocument() {
		return (YFCDocument) wrap(builder().newDocument());
	}

	public static YFCDocument createDocument(String rootTag) {
		YFCDocument doc = createDocument();
		doc.node.appendChild(((Document) doc.node).createElement(rootTag));
		return doc;
	}

	public static YFCDocument getDocumentFor(String xml) {
		try {
			return (YFCDocument) wrap(stripBlanks(builder().parse(new InputSource(new StringReader(xml)))));
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	public static YFCDocument getDocumentFor(java.io.InputStream in) {
		try {
			return (YFCDocument) wrap(stripBlanks(builder().parse(in)));
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	/** Drops the whitespace between elements (indentation of a file), so that records print on one line. */
	private static Document stripBlanks(Document d) {
		strip(d);
		return d;
	}

	private static void strip(org.w3c.dom.Node n) {
		for (org.w3c.dom.Node c = n.getFirstChild(); c != null;) {
			org.w3c.dom.Node next = c.getNextSibling();
			if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getNodeValue().trim().length() == 0
					|| c.getNodeType() == org.w3c.dom.Node.COMMENT_NODE)
				n.removeChild(c);
			else
				strip(c);
			c = next;
		}
	}

	public YFCElement getDocumentElement() {
		return (YFCElement) wrap(((Document) node).getDocumentElement());
	}

	/** An unattached copy of the node in this document. */
	public YFCElement importNode(YFCNode n, boolean deep) {
		org.w3c.dom.Node src = n.node instanceof Document ? ((Document) n.node).getDocumentElement() : n.node;
		return (YFCElement) wrap(((Document) node).importNode(src, deep));
	}

	public YFCElement createElement(String tag) {
		return (YFCElement) wrap(((Document) node).createElement(tag));
	}

	public String getLocale() {
		return YFCLocale.getDefaultLocale().getLocaleCode();
	}

	public String getString() {
		Element root = ((Document) node).getDocumentElement();
		return root == null ? "" : YFCElement.serialize(root);
	}

	public String toString() {
		return getString();
	}
}
