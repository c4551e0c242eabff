// Stand-in for the application server's InventoryStatusTransition entity where the store alone does not answer: list
// gives each transition with its InventoryStatus and NewInventoryStatus children, the SupplyType of those statuses
// at its node, as the real list does (the records themselves do not hold them).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class InventoryStatusTransition {

	public YFCDocument list(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCDocument out = YFCDocument.createDocument("InventoryStatusTransitionList");
		long max = in.getDocumentElement().getLongAttribute("MaximumRecords");
		for (YFCElement r : store.find(in.getDocumentElement())) {
			if (max > 0 && out.getDocumentElement().getChildNodes().getLength() >= max)
				break;
			YFCElement t = out.getDocumentElement().importNode(r);
			for (String attr : new String[] { "InventoryStatus", "NewInventoryStatus" }) {
				YFCElement probe = YFCDocument.createDocument("InventoryStatus").getDocumentElement();
				probe.setAttribute("InventoryStatus", t.getAttribute(attr));
				probe.setAttribute("Node", t.getAttribute("Node"));
				YFCElement status = YFCObject.isVoid(t.getAttribute(attr)) ? null : store.findOne(probe);
				if (status != null)
					t.getChildElement(attr, true).setAttribute("SupplyType", status.getAttribute("SupplyType"));
			}
		}
		return out;
	}
}
