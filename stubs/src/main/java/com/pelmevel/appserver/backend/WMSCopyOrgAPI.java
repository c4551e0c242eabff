// Stand-in for the module's server API com.pelmevel.wms.ui.backend.WMSCopyOrgAPI: copies the configuration of a
// node to another node and deletes a node's configuration, in the store. A node's configuration is the records at
// the top of the store whose Node, NodeKey, ShipNode or OrganizationCode names the node, but its own Organization
// and ShipNode records.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WMSCopyOrgAPI {
	private static final String[] NODE_ATTRIBUTES = { "Node", "NodeKey", "ShipNode", "OrganizationCode" };

	private static boolean isNodeRecord(YFCElement r) {
		return r.getTagName().equals("Organization") || r.getTagName().equals("ShipNode");
	}

	private static List<YFCElement> records(String node, boolean configuration) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (Iterator it = AppServer.getInstance().store().root().getChildren(); it.hasNext();) {
			YFCElement r = (YFCElement) it.next();
			for (String a : NODE_ATTRIBUTES)
				if (node.equals(r.getAttribute(a)) && isNodeRecord(r) != configuration) {
					l.add(r);
					break;
				}
		}
		return l;
	}

	/**
	 * <Organization OrganizationCode ClonedOrganizationCode>: the new node gets a copy of the cloned node's
	 * configuration (and of its Organization and ShipNode records when it has none), the new code in place of the
	 * cloned one, fresh keys.
	 */
	public YFCDocument copyNode(YFCDocument in) {
		String to = in.getDocumentElement().getAttribute("OrganizationCode");
		String from = in.getDocumentElement().getAttribute("ClonedOrganizationCode");
		if (YFCObject.isVoid(to) || YFCObject.isVoid(from))
			throw new YFCException("Node_Must_be_Specified");
		List<YFCElement> copied = records(from, true);
		if (records(to, false).isEmpty())
			copied.addAll(records(from, false));
		for (YFCElement r : copied) {
			YFCElement c = YFCDocument.createDocument().importNode(r, true);
			renode(c, from, to, null);
			AppServer.getInstance().store().add(c);
		}
		return in;
	}

	/** The cloned code becomes the new one; keys but those named so are dropped for fresh ones. */
	private static void renode(YFCElement e, String from, String to, String parentKey) {
		Map attrs = e.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (from.equals(attrs.get(name)))
				e.setAttribute(name, to);
		}
		String key = EntityStore.keyAttribute(e.getTagName());
		if (!to.equals(e.getAttribute(key)))
			e.removeAttribute(key);
		if (parentKey != null)
			e.removeAttribute(parentKey);
		for (Iterator it = e.getChildren(); it.hasNext();)
			renode((YFCElement) it.next(), from, to, e.getTagName().endsWith("List") ? parentKey : key);
	}

	/** <Organization OrganizationKey NodeKey>: removes the node's configuration. */
	public YFCDocument deleteNode(YFCDocument in) {
		String node = in.getDocumentElement().getAttribute("NodeKey");
		if (YFCObject.isVoid(node))
			node = in.getDocumentElement().getAttribute("OrganizationKey");
		if (YFCObject.isVoid(node))
			throw new YFCException("Node_Must_be_Specified");
		for (YFCElement r : records(node, true))
			AppServer.getInstance().store().remove(r);
		return in;
	}
}
