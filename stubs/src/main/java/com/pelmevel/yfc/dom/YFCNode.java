// Stand-in for the configurator platform's DOM node (com.pelmevel.yfc.dom), a thin wrapper over the JDK's org.w3c.dom.
package com.pelmevel.yfc.dom;

import com.pelmevel.yfc.core.YFCObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class YFCNode extends YFCObject {
	private static final String WRAPPER = "yfc.wrapper";

	protected final Node node;

	protected YFCNode(Node node) {
		this.node = node;
		node.setUserData(WRAPPER, this, null);
	}

	/** The one wrapper of a DOM node, so that the same node always gives the same object. */
	static YFCNode wrap(Node n) {
		if (n == null)
			return null;
		Object w = n.getUserData(WRAPPER);
		if (w != null)
			return (YFCNode) w;
		if (n instanceof Document)
			return new YFCDocument((Document) n);
		if (n instanceof Element)
			return new YFCElement((Element) n);
		return new YFCNode(n);
	}

	public Node getDOMNode() {
		return node;
	}

	Document ownerDOM() {
		return node instanceof Document ? (Document) node : node.getOwnerDocument();
	}

	/** A node of this document: a node of another document is moved (or copied) into it first. */
	Node adopted(YFCNode child) {
		Node n = child.node;
		if (n.getOwnerDocument() == ownerDOM())
			return n;
		if (n instanceof Document)
			n = ((Document) n).getDocumentElement();
		Node moved = null;
		try {
			moved = ownerDOM().adoptNode(n);
		} catch (RuntimeException e) {
			moved = null;
		}
		return moved != null ? moved : ownerDOM().importNode(n, true);
	}

	public YFCNode appendChild(YFCNode child) {
		return wrap(node.appendChild(adopted(child)));
	}

	public YFCNode removeChild(YFCNode child) {
		if (child == null || child.node.getParentNode() != node)
			return child;
		node.removeChild(child.node);
		return child;
	}

	public YFCNode insertBefore(YFCNode newChild, YFCNode refChild) {
		return wrap(node.insertBefore(adopted(newChild), refChild == null ? null : refChild.node));
	}

	public String getNodeName() {
		return node.getNodeName();
	}

	public boolean hasChildNodes() {
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				return true;
		return false;
	}

	public YFCNode cloneNode(boolean deep) {
		return wrap(node.cloneNode(deep));
	}

	public YFCNode getParentNode() {
		return wrap(node.getParentNode());
	}

	public YFCNodeList getChildNodes() {
		return new YFCNodeList(node.getChildNodes());
	}
}
