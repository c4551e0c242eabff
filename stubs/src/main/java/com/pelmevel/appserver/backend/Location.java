// Stand-in for the application server's Location entity where the store alone does not answer: get gives the
// location with its TransactionalLocationAttributes, FillCode 1 (partially full) when inventory lies at it, else 0
// (empty); list gives each location so, and only those of the fill code its TransactionalLocationAttributes asks for.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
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
		store.addReferences(out.getDocumentElement());
		withFillCode(out.getDocumentElement());
		return out;
	}

	public YFCDocument list(YFCDocument in) {
		YFCElement input = in.getDocumentElement(), asked = input.getChildElement("TransactionalLocationAttributes");
		String fill = asked == null ? "" : asked.getAttribute("FillCode");
		long max = input.getLongAttribute("MaximumRecords");
		YFCDocument out = YFCDocument.createDocument("LocationList");
		for (YFCElement r : AppServer.getInstance().store().find(input)) {
			YFCElement l = withFillCode(out.getDocumentElement().importNode(r));
			if (!YFCObject.isVoid(fill) && !fill.equals(l.getChildElement("TransactionalLocationAttributes").getAttribute("FillCode"))
					|| max > 0 && out.getDocumentElement().getChildNodes().getLength() > max)
				out.getDocumentElement().removeChild(l);
		}
		return out;
	}

	/** Adds to the location its TransactionalLocationAttributes with its fill code. */
	private static YFCElement withFillCode(YFCElement l) {
		boolean holds = false;
		for (YFCElement inv : AppServer.getInstance().store().all("LocationInventory"))
			holds |= inv.getAttribute("LocationId").equals(l.getAttribute("LocationId"))
					&& inv.getAttribute("Node").equals(l.getAttribute("Node")) && inv.getDoubleAttribute("Quantity") > 0;
		l.getChildElement("TransactionalLocationAttributes", true).setAttribute("FillCode", holds ? "1" : "0");
		return l;
	}
}
