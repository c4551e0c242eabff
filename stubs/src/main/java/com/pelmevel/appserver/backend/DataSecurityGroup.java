// Stand-in for the application server's DataSecurityGroup entity where the store alone does not answer: modify with a
// list marked Reset="Y" (the group's task types or work areas at the node its screen shows) replaces the group's
// rows at the nodes of the rows sent (their OrganizationCode or Node); its rows at other nodes stay.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DataSecurityGroup {

	public YFCDocument modify(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement g = in.getDocumentElement(), group = store.findOne(g);
		for (Iterator it = g.getChildren(); group != null && it.hasNext();) {
			YFCElement list = (YFCElement) it.next(), stored = group.getChildElement(list.getTagName());
			if (!list.getBooleanAttribute("Reset") || stored == null)
				continue;
			Set<String> nodes = new HashSet<String>();
			for (Iterator r = list.getChildren(); r.hasNext();)
				nodes.add(node((YFCElement) r.next()));
			for (Iterator r = stored.getChildren(); r.hasNext();) {
				YFCElement row = (YFCElement) r.next();
				if (!nodes.contains(node(row)))
					list.importNode(row);
			}
		}
		return AppServer.getInstance().stored("DataSecurityGroup", "modify", g);
	}

	private static String node(YFCElement row) {
		return row.getAttribute("OrganizationCode") + row.getAttribute("Node");
	}
}
