// Stand-in for the module's server class com.pelmevel.wms.ui.backend.WMSShipmentGroupAPI: answers the shipment group
// screens' calls from the server stand-in's store.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashSet;
import java.util.Set;

public class WMSShipmentGroupAPI {

	/**
	 * <DocumentParams IsTemplateDocument><DataAccessFilter UserId/></DocumentParams> -> <DocumentParamsList>: the
	 * stored DocumentParams matching the input's attributes, one per document type, of the enterprises the user may
	 * access (the call names no node; the stand-in keeps no data access rules, so: of every enterprise).
	 */
	public YFCDocument getDocumentTypeList(YFCDocument in) {
		AppServer server = AppServer.getInstance();
		YFCDocument out = YFCDocument.createDocument("DocumentParamsList");
		YFCElement filter = YFCDocument.createDocument("DocumentParams").getDocumentElement();
		filter.setAttributes(in.getDocumentElement().getAttributes());
		Set<String> types = new HashSet<String>();
		for (YFCElement d : server.store().find(filter))
			if (types.add(d.getAttribute("DocumentType")))
				out.getDocumentElement().importNode(d);
		return out;
	}
}
