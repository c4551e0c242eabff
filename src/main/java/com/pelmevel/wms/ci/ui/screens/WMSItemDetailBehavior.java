/*
 * Before a detail save, looks up the calling organization to find its catalog organization, then
 * posts an Item get for the model's ItemID and UnitOfMeasure under that catalog organization, and
 * only then hands over to the superclass save preparation.
 */
package com.pelmevel.wms.ci.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSItemDetailBehavior extends WMSDetailsBehavior {
	public WMSItemDetailBehavior() {
		super();
	}

	public void beforeSaveActions(YFCElement modelDoc) {
		YFCElement rootElem = getDetailModelElement();
		String ItemId = rootElem.getAttribute("ItemID");
		String UOM = rootElem.getAttribute("UnitOfMeasure");
		String OrganizationCode = rootElem.getAttribute("CallingOrganizationCode");

		YFCElement inElemForOrganization = YFCDocument.createDocument("Organization").getDocumentElement();
		inElemForOrganization.setAttribute("OrganizationCode", OrganizationCode);
		YFCDocument outDocForOrg = getForm().getFrame().post("/yantra/entities/Organization/get", "", inElemForOrganization.getOwnerDocument());
		String sCatOrg = outDocForOrg.getDocumentElement().getAttribute("CatalogOrganizationCode");
		YFCElement inElem = YFCDocument.createDocument("Item").getDocumentElement();
		inElem.setAttribute("ItemID",ItemId);
		inElem.setAttribute("UnitOfMeasure",UOM);
		// Items are looked up under the catalog organization taken from the Organization response,
		// not under the calling organization.
		inElem.setAttribute("OrganizationCode",sCatOrg);
		// The Template element limits the Item output to the ItemID attribute.
		YFCElement tempElem = inElem.createChild("Template");
		YFCElement itemElem = tempElem.createChild("Item");
		itemElem.setAttribute("ItemID","");			
		getForm().getFrame().post("/yantra/entities/Item/get", "", inElem.getOwnerDocument());

		super.beforeSaveActions(modelDoc);

	}

}
