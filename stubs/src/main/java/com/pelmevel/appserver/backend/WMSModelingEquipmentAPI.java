// Stand-in for the module's server class com.pelmevel.wms.wl.ui.backend.WMSModelingEquipmentAPI: the equipment (or
// station) tree of a node, from the server stand-in's store.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSModelingEquipmentAPI {

	/**
	 * <EquipmentTypes Node [IsStation] [ScreenMode] .../> -> the input with its Description key and, as children, the
	 * node's equipment types (stations when IsStation is Y; their own attributes), each with its equipment.
	 */
	public YFCDocument getEquipmentTreeMetaData(YFCDocument in) {
		YFCElement input = in.getDocumentElement();
		boolean stations = input.getBooleanAttribute("IsStation");
		YFCDocument out = YFCDocument.createDocument("EquipmentTypes");
		YFCElement root = out.getDocumentElement();
		root.setAttributes(input.getAttributes());
		root.setAttribute("Description", stations ? "Station_Types" : "Equipment_Types");
		YFCElement store = AppServer.getInstance().store().root();
		for (YFCElement type : AppServer.getInstance().store().all("EquipmentType")) {
			if (type.getParentElement() != store || !type.getAttribute("Node").equals(input.getAttribute("Node"))
					|| type.getBooleanAttribute("IsStation") != stations)
				continue;
			YFCElement node = root.createChild("EquipmentType");
			node.setAttributes(type.getAttributes());
			for (YFCElement e : AppServer.getInstance().store().all("Equipment"))
				if (e.getParentElement() == store && e.getAttribute("Node").equals(type.getAttribute("Node"))
						&& e.getAttribute("EquipmentType").equals(type.getAttribute("EquipmentType")))
					node.createChild("Equipment").setAttributes(e.getAttributes());
		}
		return out;
	}
}
