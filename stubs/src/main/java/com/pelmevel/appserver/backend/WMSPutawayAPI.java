// Stand-in for the module's server class com.pelmevel.wms.put.ui.backend.WMSPutawayAPI: answers the retrieval
// strategy screen's call from the server stand-in's store.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class WMSPutawayAPI {

	/**
	 * <RetrievalAttrList Node><RetrievalAttr Value/>...</RetrievalAttrList> (target locations of retrieval strategies)
	 * -> <ZoneList><Zone ZoneId Node/>...</ZoneList>: the zones of the node's locations those values name, once each.
	 */
	public YFCDocument getReteievalStragegyZoneList(YFCDocument in) {
		String node = in.getDocumentElement().getAttribute("Node");
		YFCDocument out = YFCDocument.createDocument("ZoneList");
		java.util.Set<String> zones = new java.util.LinkedHashSet<String>();
		for (Iterator it = in.getDocumentElement().getChildren(); it.hasNext();) {
			String location = ((YFCElement) it.next()).getAttribute("Value");
			for (YFCElement l : AppServer.getInstance().store().all("Location"))
				if (location.length() > 0 && location.equals(l.getAttribute("LocationId")) && node.equals(l.getAttribute("Node")))
					zones.add(l.getAttribute("ZoneId"));
		}
		for (String zone : zones) {
			YFCElement z = out.getDocumentElement().createChild("Zone");
			z.setAttribute("ZoneId", zone);
			z.setAttribute("Node", node);
		}
		return out;
	}
}
