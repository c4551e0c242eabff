// Stand-in for the module's server class com.pelmevel.wms.ui.backend.WMSShipmentGroupAPI: answers the shipment group
// screens' calls from the server stand-in's store.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSShipmentGroupAPI {

	/**
	 * <DocumentParams IsTemplateDocument/> -> <DocumentParamsList>: the stored DocumentParams matching the input of the
	 * enterprise of the configurator's node (its Organization's PrimaryEnterpriseKey).
	 */
	public YFCDocument getDocumentTypeList(YFCDocument in) {
		AppServer server = AppServer.getInstance();
		String enterprise = "";
		for (YFCElement org : server.store().all("Organization"))
			if (org.getAttribute("OrganizationCode").equals(server.getContextNode()))
				enterprise = org.getAttribute("PrimaryEnterpriseKey");
		YFCDocument out = YFCDocument.createDocument("DocumentParamsList");
		YFCElement filter = YFCDocument.createDocument("DocumentParams").getDocumentElement();
		filter.setAttributes(in.getDocumentElement().getAttributes());
		for (YFCElement d : server.store().find(filter))
			if (d.getAttribute("EnterpriseCode").equals(enterprise))
				out.getDocumentElement().importNode(d);
		return out;
	}
}
