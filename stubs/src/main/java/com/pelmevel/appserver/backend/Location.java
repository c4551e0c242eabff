// Stand-in for the application server's Location entity where the store alone does not answer: get gives the
// location with its TransactionalLocationAttributes, FillCode 1 (partially full) when inventory lies at it, else 0
// (empty).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class Location {

	public YFCDocument get(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement location = store.findOne(in.getDocumentElement());
		if (location == null)
			return YFCDocument.createDocument("Location");
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(location, true));
		YFCElement l = out.getDocumentElement();
		store.addReferences(l);
		boolean holds = false;
		for (YFCElement inv : store.all("LocationInventory"))
			holds |= inv.getAttribute("LocationId").equals(l.getAttribute("LocationId"))
					&& inv.getAttribute("Node").equals(l.getAttribute("Node")) && inv.getDoubleAttribute("Quantity") > 0;
		l.getChildElement("TransactionalLocationAttributes", true).setAttribute("FillCode", holds ? "1" : "0");
		return out;
	}
}
