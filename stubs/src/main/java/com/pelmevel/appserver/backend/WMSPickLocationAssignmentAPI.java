// Stand-in for the module's server class com.pelmevel.wms.ui.backend.WMSPickLocationAssignmentAPI: answers the pick
// location assignment (PLA) screens' calls from the server stand-in's store, where an <Activity>PlaItemCondition
// (ItemPick, OrderPick, BatchPick) belongs to a strategy by its key and a PlaUomCondition to an item condition by
// PlaItemConditionKey.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WMSPickLocationAssignmentAPI {

	private static List<YFCElement> all(String entity, String attr, String value) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (YFCElement r : AppServer.getInstance().store().all(entity))
			if (r.getAttribute(attr).equals(value))
				l.add(r);
		return l;
	}

	/**
	 * <PickStrategy PickStrategyKey ActivityCode Node/> (the PLA trees' model) -> the strategy with its item conditions
	 * of the activity (<Activity>PlaItemConditionList), each with its UOM conditions (PlaUomConditionList); attributes
	 * only.
	 */
	public YFCDocument getPickStrategyDetails(YFCDocument in) {
		YFCElement input = in.getDocumentElement();
		String key = input.getAttribute("PickStrategyKey"), item = input.getAttribute("ActivityCode") + "PlaItemCondition";
		YFCDocument out = YFCDocument.createDocument("PickStrategy");
		YFCElement root = out.getDocumentElement();
		for (YFCElement s : all("PickStrategy", "PickStrategyKey", key))
			root.setAttributes(s.getAttributes());
		root.setAttributes(input.getAttributes());
		YFCElement list = root.createChild(item + "List");
		for (YFCElement c : all(item, "PickStrategyKey", key)) {
			YFCElement condition = list.createChild(item);
			condition.setAttributes(c.getAttributes());
			YFCElement uoms = condition.createChild("PlaUomConditionList");
			for (YFCElement u : all("PlaUomCondition", "PlaItemConditionKey", c.getAttribute("PlaItemConditionKey")))
				uoms.createChild("PlaUomCondition").setAttributes(u.getAttributes());
		}
		return out;
	}

	/**
	 * <PickStrategy PickStrategyKey/> (or another strategy and its key) -> ShowWarnMsg Y with TotalNoOfMissingUom and
	 * MissedUom1..n when item UOMs (ItemUOMMaster) are named by no UOM condition of the strategy's item conditions
	 * (<ActivityCode>PlaItemCondition; a retrieval strategy's: RetrievalPlaItemCondition); with
	 * ValidateWithCurrentElem Y the input's PlaConditionAttrList (the condition being saved) names UOMs too.
	 */
	public YFCDocument getConfiguredUomList(YFCDocument in) {
		YFCElement input = in.getDocumentElement();
		String keyAttr = input.getTagName() + "Key";
		List<String> named = new ArrayList<String>();
		for (YFCElement u : all("PlaUomCondition", keyAttr, input.getAttribute(keyAttr)))
			if (!all(input.getTagName().equals("RetrievalStrategy") ? "RetrievalPlaItemCondition"
					: u.getAttribute("ActivityCode") + "PlaItemCondition", "PlaItemConditionKey",
					u.getAttribute("PlaItemConditionKey")).isEmpty())
				values(u.getChildElement("PlaConditionAttrList"), named);
		if (input.getBooleanAttribute("ValidateWithCurrentElem"))
			values(input.getChildElement("PlaConditionAttrList"), named);
		YFCDocument out = YFCDocument.createDocument(input.getTagName());
		YFCElement root = out.getDocumentElement();
		int missed = 0;
		for (YFCElement uom : AppServer.getInstance().store().all("ItemUOMMaster"))
			if (!named.contains(uom.getAttribute("UnitOfMeasure"))) {
				named.add(uom.getAttribute("UnitOfMeasure"));
				root.setAttribute("MissedUom" + ++missed, uom.getAttribute("UnitOfMeasure"));
			}
		root.setAttribute("ShowWarnMsg", missed > 0);
		root.setAttribute("TotalNoOfMissingUom", missed);
		return out;
	}

	private static void values(YFCElement list, List<String> into) {
		for (Iterator it = list == null ? new ArrayList().iterator() : list.getChildren(); it.hasNext();) {
			YFCElement row = (YFCElement) it.next();
			if (!"Delete".equals(row.getAttribute("Action")))
				into.add(row.getAttribute("Value"));
		}
	}
}
