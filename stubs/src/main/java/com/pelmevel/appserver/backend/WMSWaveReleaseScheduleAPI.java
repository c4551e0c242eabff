// Stand-in for the application server's wave release schedule module (com.pelmevel.wms.ui.backend
// .WMSWaveReleaseScheduleAPI), answered from the store: a node's shipment groups with the shifts of their effective
// period, and the node's wave options (DelayedInventoryAllocationSupport, IgnorePendingAllocation,
// WaveShortageHandlingType, kept on its ShipNode record).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class WMSWaveReleaseScheduleAPI {
	private static final String[] OPTIONS = { "DelayedInventoryAllocationSupport", "IgnorePendingAllocation",
			"WaveShortageHandlingType" };

	private static EntityStore store() {
		return AppServer.getInstance().store();
	}

	private static YFCElement shipNode(String node) {
		YFCElement in = YFCDocument.createDocument("ShipNode").getDocumentElement();
		in.setAttribute("ShipNode", node);
		return YFCObject.isVoid(node) ? null : store().findOne(in);
	}

	/** Input <ShipmentGroup Node/>: <ShipmentGroupList ShipNode options><ShipmentGroup ...><EffectivePeriod><Shifts>. */
	public YFCDocument getWaveReleaseSchedule(YFCDocument in) {
		String node = in.getDocumentElement().getAttribute("Node");
		YFCDocument out = YFCDocument.createDocument("ShipmentGroupList");
		YFCElement root = out.getDocumentElement();
		root.setAttribute("ShipNode", node);
		YFCElement shipNode = shipNode(node);
		for (String option : OPTIONS)
			if (shipNode != null && shipNode.hasAttribute(option))
				root.setAttribute(option, shipNode.getAttribute(option));
		YFCElement filter = YFCDocument.createDocument("ShipmentGroup").getDocumentElement();
		filter.setAttribute("Node", node);
		for (YFCElement group : store().find(filter)) {
			YFCElement g = root.createChild("ShipmentGroup");
			g.setAttributes(group.getAttributes());
			YFCElement period = group.getChildElement("EffectivePeriod");
			if (period != null)
				g.importNode(period);
			else
				g.createChild("EffectivePeriod").createChild("Shifts");
		}
		return out;
	}

	/** Writes each group's shifts (Shifts Reset="Y" replaces the stored ones) and the node's options back. */
	public YFCDocument saveWaveReleaseSchedule(YFCDocument in) {
		YFCElement root = in.getDocumentElement();
		YFCElement shipNode = shipNode(root.getAttribute("ShipNode"));
		for (String option : OPTIONS)
			if (shipNode != null && root.hasAttribute(option))
				shipNode.setAttribute(option, root.getAttribute(option));
		for (Iterator it = root.getChildren(); it.hasNext();) {
			YFCElement g = (YFCElement) it.next();
			YFCElement group = store().findOne(g);
			YFCElement period = g.getChildElement("EffectivePeriod");
			YFCElement shifts = period == null ? null : period.getChildElement("Shifts");
			if (group == null || shifts == null)
				continue;
			YFCElement stored = group.getChildElement("EffectivePeriod", true).getChildElement("Shifts", true);
			if (shifts.getBooleanAttribute("Reset"))
				for (Iterator s = stored.getChildren(); s.hasNext();)
					stored.removeChild((YFCElement) s.next());
			for (Iterator s = shifts.getChildren(); s.hasNext();)
				stored.importNode((YFCElement) s.next());
		}
		YFCDocument query = YFCDocument.createDocument("ShipmentGroup");
		query.getDocumentElement().setAttribute("Node", root.getAttribute("ShipNode"));
		return getWaveReleaseSchedule(query);
	}
}
