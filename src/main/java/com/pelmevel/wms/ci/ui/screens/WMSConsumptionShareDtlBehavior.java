/*
 * Backs a detail screen that fills two inner panels of its form with sub-forms, classification
 * first and item second. The classification panel gets form YWMC217, fed an imported copy of the
 * detail model with InventoryOrganization set to the calling organization. The item panel gets
 * form YWMC218, fed a new ItemConsumptionPatternHeader element built from selected detail
 * attributes. Both sub-forms register this behavior as their UIChangeListener. A helper posts an
 * Organization lookup and returns its CatalogOrganizationCode.
 */
package com.pelmevel.wms.ci.ui.screens;

import com.pelmevel.wms.ci.ui.screens.forms.WMSConsumptionShareDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

public class WMSConsumptionShareDtlBehavior extends WMSDetailsBehavior {
	
	/**
	 * Set in `init` before the panels load, because both loaders add to its panels.
	 */
	WMSConsumptionShareDtl  myForm=null;
	
	boolean loaded=false;
		
	public void init(Object obj){
		super.init(obj); 
		myForm=(WMSConsumptionShareDtl)getForm();
		loadTabPanels();
	}

	private void loadTabPanels()
			throws YFCException {
		loadTab1Panel();
		loadTab2Panel();
	}

	private void loadTab2Panel() {			
		
		YFCElement actionData = getDetailModelElement();
		YFCDocument inDoc = YFCDocument.createDocument("ItemConsumptionPatternHeader");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("CallingOrganizationCode", actionData.getAttribute("CallingOrganizationCode"));
		// The calling organization code fills both CallingOrganizationCode and
		// InventoryOrganization on the item panel's input.
		inElem.setAttribute("InventoryOrganization", actionData.getAttribute("CallingOrganizationCode"));
		inElem.setAttribute("EntityName", "ItemConsumptionPatternHeader");
		inElem.setAttribute("Node", actionData.getAttribute("Node"));
		inElem.setAttribute("NodeKey", actionData.getAttribute("NodeKey"));
		inElem.setAttribute("OwnerOrganizationCode", actionData.getAttribute("OwnerOrganizationCode"));
		inElem.setAttribute("PermissionId", actionData.getAttribute("PermissionId"));
		YFCPanel form = YCPScreenUtils.addInnerPanelDetailToForm("YWMC218", myForm.pnlItem, getForm(), inDoc);
		form.putClientProperty("UIChangeListener", this);
	}
	
	
	/**
	 * Posts an Organization document with the given code to the entity get endpoint and returns
	 * the reply root's CatalogOrganizationCode.
	 */
	private String getOrganizationCode(String sOrgCode) {
		String sCatalogOrgCode="";
		YFCDocument inDoc = YFCDocument.createDocument("Organization");
		inDoc.getDocumentElement().setAttribute(
					"OrganizationCode", sOrgCode);
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Organization/get","", inDoc);
		sCatalogOrgCode = outDoc.getDocumentElement().getAttribute("CatalogOrganizationCode");
		return sCatalogOrgCode;
	}

	private void loadTab1Panel() {
		
		YFCElement actionData = getDetailModelElement();
		
		YFCDocument inDoc = YFCDocument.createDocument();
		// The detail model element is imported with its descendants as the root of a new document,
		// and InventoryOrganization is set on that root.
		inDoc.appendChild(inDoc.importNode(actionData, true));
		
		inDoc.getDocumentElement().setAttribute("InventoryOrganization", actionData.getAttribute("CallingOrganizationCode"));
		YFCPanel form = YCPScreenUtils.addInnerPanelDetailToForm("YWMC217", myForm.pnlItemClassification, getForm(), inDoc);
		form.putClientProperty("UIChangeListener", this);					
	}
	
	

}
