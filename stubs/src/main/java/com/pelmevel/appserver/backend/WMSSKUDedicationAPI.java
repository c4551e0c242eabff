// Stand-in for the module's server class com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI: answers the SKU
// dedication, location and location size code screens' calls from the server stand-in's store.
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

	/** Whether a LocationInventory of the location (LocationId, Node) has more than 0 of the quantity attribute. */
	private static boolean holds(String locationId, String node, String quantityAttr) {
		for (YFCElement inv : AppServer.getInstance().store().all("LocationInventory"))
			if (inv.getAttribute("LocationId").equals(locationId) && inv.getAttribute("Node").equals(node)
					&& inv.getDoubleAttribute(quantityAttr) > 0)
				return true;
		return false;
	}

	private static YFCDocument flag(String root, String attr, boolean value) {
		YFCDocument out = YFCDocument.createDocument(root);
		out.getDocumentElement().setAttribute(attr, value ? "Y" : "N");
		return out;
	}

	/** <Uom Uom/> (a dimension UOM) -> <UomList><Uom Uom VolumeUom/></UomList>: the volume UOM of its locale. */
	public YFCDocument getVolumeUOM(YFCDocument in) {
		String uom = in.getDocumentElement().getAttribute("Uom");
		YFCDocument out = YFCDocument.createDocument("UomList");
		YFCElement locale = record("Locale", new String[] { "DimensionUom", uom });
		if (locale != null) {
			YFCElement e = out.getDocumentElement().createChild("Uom");
			e.setAttribute("Uom", uom);
			e.setAttribute("VolumeUom", locale.getAttribute("VolumeUom"));
		}
		return out;
	}

	/** <Location LocationId Node/> -> IsPendInLocation: inventory is pending into the location. */
	public YFCDocument isZoneEditable(YFCDocument in) {
		YFCElement l = in.getDocumentElement();
		return flag("Location", "IsPendInLocation", holds(l.getAttribute("LocationId"), l.getAttribute("Node"), "PendingInQuantity"));
	}

	/** <Location LocationId Node/> -> IsInventoryLocation: inventory lies at the location. */
	public YFCDocument isLocationSizeCodeUpdatable(YFCDocument in) {
		YFCElement l = in.getDocumentElement();
		return flag("Location", "IsInventoryLocation", holds(l.getAttribute("LocationId"), l.getAttribute("Node"), "Quantity"));
	}

	/** <LocationSize LocationSizeCode Node/> -> IsInventoryLocation: inventory lies at a location of the size code. */
	public YFCDocument isSizeCodeUpdatable(YFCDocument in) {
		YFCElement s = in.getDocumentElement();
		boolean found = false;
		for (YFCElement l : AppServer.getInstance().store().all("Location"))
			found |= l.getAttribute("Node").equals(s.getAttribute("Node"))
					&& l.getAttribute("LocationSizeCode").equals(s.getAttribute("LocationSizeCode"))
					&& holds(l.getAttribute("LocationId"), l.getAttribute("Node"), "Quantity");
		return flag("LocationSize", "IsInventoryLocation", found);
	}
}
