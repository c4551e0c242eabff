// Stand-in for the module's server API com.pelmevel.wms.ui.backend.WMSCopyOrgAPI: copies the configuration of a
// node to another node, deletes a node's configuration, and off-boards or on-boards an enterprise at a node, in the
// store. A node's configuration is the records at the top of the store whose Node, NodeKey, ShipNode,
// OrganizationCode or OrganizationKey names the node, but its own Organization, ShipNode and OrgEnterprise (the
// enterprises it serves) records and the records of its work (its tasks, its inventory); an enterprise's at the node
// is those of them that an EnterpriseCode, EnterpriseOrgCode, CallingOrganizationCode or OrganizationCode names the
// enterprise in, of the record or of a child of it (a shipment selector's HeaderAttributes).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WMSCopyOrgAPI {
	private static final String[] NODE_ATTRIBUTES = { "Node", "NodeKey", "ShipNode", "OrganizationCode",
			"OrganizationKey" };
	private static final String[] ENTERPRISE_ATTRIBUTES = { "EnterpriseCode", "EnterpriseOrgCode",
			"CallingOrganizationCode", "OrganizationCode" };

	private static boolean isNodeRecord(YFCElement r) {
		return r.getTagName().equals("Organization") || r.getTagName().equals("ShipNode")
				|| r.getTagName().equals("OrgEnterprise");
	}

	/** Whether the record is of the node's work (a task, inventory at a location), not of its configuration. */
	private static boolean isWorkRecord(YFCElement r) {
		return r.getTagName().equals("Task") || r.getTagName().equals("LocationInventory");
	}

	private static List<YFCElement> records(String node, boolean configuration) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (Iterator it = AppServer.getInstance().store().root().getChildren(); it.hasNext();) {
			YFCElement r = (YFCElement) it.next();
			for (String a : NODE_ATTRIBUTES)
				if (node.equals(r.getAttribute(a)) && isNodeRecord(r) != configuration && !isWorkRecord(r)) {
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
		YFCElement cloned = YFCDocument.createDocument("ShipNode").getDocumentElement();
		cloned.setAttribute("ShipNode", from);
		if (AppServer.getInstance().store().find(cloned).isEmpty())
			throw new YFCException("Invalid_Node: " + from);
		List<YFCElement> copied = records(from, true);
		if (records(to, false).isEmpty())
			copied.addAll(records(from, false));
		copy(copied, from, to);
		return in;
	}

	/**
	 * Stores copies of the records, the new code in place of the cloned one, fresh keys: each key of a record copied or
	 * of a part of it (not of a copy it holds of a record stored apart) is a fresh one wherever the copies name it in a
	 * key attribute (their parts', their references to one another); the records copied stay as they are.
	 */
	private static void copy(List<YFCElement> records, String from, String to) {
		Map<String, String> keys = new HashMap<String, String>();
		for (YFCElement r : records)
			noteKeys(r, keys);
		for (YFCElement r : records) {
			YFCElement c = YFCDocument.createDocument().importNode(r, true);
			renode(c, from, to, keys);
			AppServer.getInstance().store().add(c);
		}
	}

	/** Notes a fresh key for the key of the record and of each of its parts (the store's records of their keys). */
	private static void noteKeys(YFCElement e, Map<String, String> keys) {
		EntityStore store = AppServer.getInstance().store();
		String key = e.getAttribute(EntityStore.keyAttribute(e.getTagName()));
		if (!YFCObject.isVoid(key) && store.byKey(e.getTagName(), key) == e)
			keys.put(key, store.newKey());
		for (Iterator it = e.getChildren(); it.hasNext();)
			noteKeys((YFCElement) it.next(), keys);
	}

	/** The cloned code becomes the new one, a noted key its fresh one. */
	private static void renode(YFCElement e, String from, String to, Map<String, String> keys) {
		Map attrs = e.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (from.equals(attrs.get(name)))
				e.setAttribute(name, to);
			else if (name.endsWith("Key") && keys.containsKey(attrs.get(name)))
				e.setAttribute(name, keys.get(attrs.get(name)));
		}
		for (Iterator it = e.getChildren(); it.hasNext();)
			renode((YFCElement) it.next(), from, to, keys);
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

	/** The node's configuration held for the enterprise (see the header). */
	private static List<YFCElement> enterpriseRecords(String node, String enterprise) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (YFCElement r : records(node, true)) {
			boolean held = names(r, enterprise);
			for (Iterator it = r.getChildren(); it.hasNext() && !held;)
				held = names((YFCElement) it.next(), enterprise);
			if (held)
				l.add(r);
		}
		return l;
	}

	/** Whether an enterprise attribute of the element names the enterprise. */
	private static boolean names(YFCElement e, String enterprise) {
		for (String a : ENTERPRISE_ATTRIBUTES)
			if (enterprise.equals(e.getAttribute(a)))
				return true;
		return false;
	}

	/** <Organization OrganizationKey OrganizationCode>: removes from the node (the key) the enterprise's configuration. */
	public YFCDocument offBoardEnterprise(YFCDocument in) {
		String node = in.getDocumentElement().getAttribute("OrganizationKey");
		String enterprise = in.getDocumentElement().getAttribute("OrganizationCode");
		if (YFCObject.isVoid(node) || YFCObject.isVoid(enterprise))
			throw new YFCException("Enterprise_Must_be_Specified");
		for (YFCElement r : enterpriseRecords(node, enterprise))
			AppServer.getInstance().store().remove(r);
		return in;
	}

	/**
	 * <Organization OrganizationKey OrganizationCode>: the enterprise gets at the node (the key) a copy of the node's
	 * configuration held for the node's own (primary) enterprise, the new code in place of that one, fresh keys; refused
	 * for an organization that is no enterprise, and for one that has a configuration at the node already.
	 */
	public YFCDocument onBoardEnterprise(YFCDocument in) {
		String node = in.getDocumentElement().getAttribute("OrganizationKey");
		String to = in.getDocumentElement().getAttribute("OrganizationCode");
		if (YFCObject.isVoid(node) || YFCObject.isVoid(to))
			throw new YFCException("Enterprise_Must_be_Specified");
		YFCElement enterprise = AppServer.getInstance().store().byKey("Organization", to);
		if (enterprise == null || !"Y".equals(enterprise.getAttribute("IsEnterprise")))
			throw new YFCException("Invalid_Enterprise: " + to);
		if (!enterpriseRecords(node, to).isEmpty())
			throw new YFCException("Enterprise_Already_On_Boarded: " + to);
		YFCElement org = AppServer.getInstance().store().byKey("Organization", node);
		String from = org == null ? "" : org.getAttribute("PrimaryEnterpriseKey");
		if (YFCObject.isVoid(from) || from.equals(to))
			return in;
		copy(enterpriseRecords(node, from), from, to);
		return in;
	}
}
