// Stand-in for the module's server class com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI: answers the SKU
// dedication screens' calls from the server stand-in's store.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSSKUDedicationAPI {

	private static YFCElement record(String entity, String[] attrValues) {
		for (YFCElement r : AppServer.getInstance().store().all(entity)) {
			boolean match = true;
			for (int i = 0; i < attrValues.length; i += 2)
				match &= attrValues[i + 1].equals(r.getAttribute(attrValues[i]));
			if (match)
				return r;
		}
		return null;
	}

	private static YFCDocument copy(YFCElement e) {
		YFCDocument doc = YFCDocument.createDocument();
		doc.appendChild(doc.importNode(e, true));
		return doc;
	}

	/** <Organization OrganizationCode/> -> the organization's InventoryOrganizationCode (itself when it names none). */
	public YFCDocument getInventoryOrganization(YFCDocument in) {
		String code = in.getDocumentElement().getAttribute("OrganizationCode");
		YFCElement org = record("Organization", new String[] { "OrganizationCode", code });
		YFCDocument out = YFCDocument.createDocument("Organization");
		out.getDocumentElement().setAttribute("OrganizationCode", code);
		if (org != null)
			out.getDocumentElement().setAttribute("InventoryOrganizationCode",
					org.getAttribute("InventoryOrganizationCode", code));
		return out;
	}

	/** A dedication row -> the row with InventoryUOM, the unit its item's inventory is kept in. */
	public YFCDocument getUOM(YFCDocument in) {
		YFCElement row = in.getDocumentElement();
		YFCElement item = record("Item", new String[] { "ItemID", row.getAttribute("ItemId"), "UnitOfMeasure",
				row.getAttribute("UnitOfMeasure") });
		YFCDocument out = copy(row);
		String uom = item == null ? "" : item.getAttribute("InventoryUOM");
		out.getDocumentElement().setAttribute("InventoryUOM", YFCObject.isVoid(uom) ? row.getAttribute("UnitOfMeasure") : uom);
		return out;
	}

	/**
	 * A dedication row -> IsDedicatedLocation (another dedication of its node holds the location; ItemId: its item)
	 * and IsInventoryLocation (inventory lies at the location; ItemID: the item).
	 */
	public YFCDocument getSKUDedicationValidate(YFCDocument in) {
		YFCElement row = in.getDocumentElement();
		YFCDocument out = YFCDocument.createDocument("SKUDedication");
		YFCElement res = out.getDocumentElement();
		res.setAttribute("IsDedicatedLocation", "N");
		res.setAttribute("IsInventoryLocation", "N");
		for (YFCElement d : AppServer.getInstance().store().all("SKUDedication"))
			if (d.getAttribute("LocationId").equals(row.getAttribute("LocationId")) && d.getAttribute("Node").equals(row.getAttribute("Node"))
					&& !d.getAttribute("SKUDedicationKey").equals(row.getAttribute("SKUDedicationKey"))) {
				res.setAttribute("IsDedicatedLocation", "Y");
				res.setAttribute("ItemId", d.getAttribute("ItemId"));
			}
		YFCElement inv = record("LocationInventory", new String[] { "LocationId", row.getAttribute("LocationId"), "Node",
				row.getAttribute("Node") });
		if (inv != null) {
			res.setAttribute("IsInventoryLocation", "Y");
			res.setAttribute("ItemID", inv.getAttribute("ItemID"));
		}
		return res.getOwnerDocument();
	}
}
