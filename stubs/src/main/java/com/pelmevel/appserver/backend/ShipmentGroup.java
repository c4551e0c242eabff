// Stand-in for the application server's ShipmentGroup entity where the store alone does not answer: get gives the
// group with what its detail screen warns of: ShowError1 no shipment selector at its node, ShowError2 no sort
// strategy, ShowError3 no pick strategy, ShowError4 no UOM condition of its pick strategy, ShowError5 no release
// shift; the UOMs no condition names (WMSPickLocationAssignmentAPI.getConfiguredUomList); ItemPickWarnMsg /
// OrderPickWarnMsg: picking rules of that activity but no task type of it at the node. modify stores the group's
// nested SortStrategy in that sort strategy's record (not in the group).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class ShipmentGroup {

	/** Whether no record of the entity matches those attribute values (as the store matches a list's input). */
	private static boolean none(String entity, String... attrValues) {
		YFCElement probe = YFCDocument.createDocument(entity).getDocumentElement();
		for (int i = 0; i < attrValues.length; i += 2)
			probe.setAttribute(attrValues[i], attrValues[i + 1]);
		return AppServer.getInstance().store().find(probe).isEmpty();
	}

	public YFCDocument modify(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement g = in.getDocumentElement(), sort = g.getChildElement("SortStrategy");
		if (sort != null) {
			g.removeChild(sort);
			YFCElement strategy = store.byKey("SortStrategy", sort.getAttribute("SortStrategyKey"));
			if (strategy != null)
				store.merge(strategy, sort);
		}
		YFCElement group = store.findOne(g);
		if (group == null)
			group = store.add(g);
		else
			store.merge(group, g);
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(group, true));
		return out;
	}

	public YFCDocument get(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement group = store.findOne(in.getDocumentElement());
		if (group == null)
			return YFCDocument.createDocument("ShipmentGroup");
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(group, true));
		YFCElement g = out.getDocumentElement();
		String node = g.getAttribute("Node"), pick = g.getAttribute("PickStrategyKey");
		g.setAttribute("ShowError1", none("ShipmentSelector", "Node", node));
		g.setAttribute("ShowError2", YFCObject.isVoid(g.getAttribute("SortStrategyKey")));
		g.setAttribute("ShowError3", YFCObject.isVoid(pick));
		g.setAttribute("ShowError4", !YFCObject.isVoid(pick) && none("PlaUomCondition", "PickStrategyKey", pick));
		g.setAttribute("ShowError5", g.getElementsByTagName("Shift").getLength() == 0);
		if (!YFCObject.isVoid(pick)) {
			YFCDocument strategy = YFCDocument.createDocument("PickStrategy");
			strategy.getDocumentElement().setAttribute("PickStrategyKey", pick);
			YFCElement uoms = new WMSPickLocationAssignmentAPI().getConfiguredUomList(strategy).getDocumentElement();
			g.setAttributes(uoms.getAttributes());
		}
		for (String activity : new String[] { "ItemPick", "OrderPick" })
			g.setAttribute(activity + "WarnMsg", !YFCObject.isVoid(pick)
					&& !none("PlaActivityDeter", "PickStrategyKey", pick, "ActivityCode", activity)
					&& none("TaskType", "ActivityCode", activity, "OrganizationCode", node));
		return out;
	}
}
