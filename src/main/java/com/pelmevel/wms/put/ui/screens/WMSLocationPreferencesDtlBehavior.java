/*
 * Backs the location preferences detail screen. init records the owner organization, calling
 * organization and node in the shared WMSEnterpriseCodeStore, and copies ActivityGroupId into
 * FromActivityGroup. It then loads the inner list for the selected tab. setDefaults keeps a
 * one-time snapshot of the model's attributes and caches the form, and on every call it looks up
 * the activity group name. Each tab change rebuilds an ActivityConstraint query from the model and
 * loads the matching inner list panel. setCurrentListModel reads myForm, which is assigned only
 * through setDefaults.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSLocationPreferencesDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.util.Map;

import javax.swing.event.ChangeEvent;

public class WMSLocationPreferencesDtlBehavior extends WMSDetailsBehavior {
	
	private YFCElement rootElem = null, masterdataElem = null, elem = null;
	private Map oOldModel = null;
	private WMSLocationPreferencesDtl myForm = null;
	private String sNodeEnterprise = null,sNode = null;
	private boolean bFlag = true,bSKUFlag = false;	 
    WMSEnterpriseCodeStore oEnterpriseCode = null;

	public void init(Object obj) throws YFCException {
		// The raw input is kept only until the parent init finishes; it is then replaced by the
		// loaded detail model element.
		rootElem = (YFCElement) obj;
		super.init(obj);
		rootElem = this.getDetailModelElement();
		
		if (rootElem != null ) {	
			// Set Enterprises for enterprise code store.
			oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();        
	        oEnterpriseCode.storeEnterpriseCode("EnterpriseCode", rootElem.getAttribute("OwnerOrganizationCode"));
	        oEnterpriseCode.storeEnterpriseCode("CallingOrganizationCode", rootElem.getAttribute("CallingOrganizationCode"));
	        // FromActivityGroup is what setCurrentListModel later copies into each list query.
	        rootElem.setAttribute("FromActivityGroup", rootElem.getAttribute("ActivityGroupId"));
	        oEnterpriseCode.storeEnterpriseCode("CurrentNode", rootElem.getAttribute("Node"));
		}
		
		this.setCurrentListModel();
		
	}
	
	/**
	 * Posts a BaseActivityGroup list query for the id and takes the name from the first
	 * BaseActivityGroup in the response. A response with no such child fails when its attribute is
	 * read.
	 */
	public void setActivityGroupName(YFCElement rootElement, String sActivityGroupId) {
		
		YFCDocument inDoc = YFCDocument.createDocument("BaseActivityGroup");
		inDoc.getDocumentElement().setAttribute("ActivityGroupId",sActivityGroupId);
		
		YFCDocument outDoc = this.getForm().getFrame().post("/yantra/entities/BaseActivityGroup/list", "", inDoc);
		String sActivityGroupName = outDoc.getDocumentElement().getChildElement("BaseActivityGroup").getAttribute("ActivityGroupName");
		rootElement.setAttribute("ActivityGroupName", sActivityGroupName);
		
	}

	public EventHandler[] getEventHandlers() {

		return new EventHandler[] {
			new EventHandler("tbpSKU",
                "onStateChangedForSKUTab",
                "change", "stateChanged"),
              new EventHandler("tbpMultiSKUPalletCase",
              	"onStateChangedForMultiSKUTab",
              	"change","stateChanged"),
              new EventHandler("tbpPalletwithunknowncontentPalletCase",
              	"onStateChangedForPalletwithunknowncontentTab",
              	"change","stateChanged")
				};

	}

	/**
	 * bFlag limits the attribute snapshot and form caching to the first call. The group name
	 * lookup runs on every call and reads rootElem outside the null check.
	 */
	public void setDefaults() {
		rootElem = this.getDetailModelElement();
		if (bFlag) {
			if (rootElem != null ) {
				oOldModel = rootElem.getAttributes();
				this.setCurrentModel();
			}
			bFlag = false;
		}
		
		setActivityGroupName(rootElem,rootElem.getAttribute("ActivityGroupId"));
     	
	}

	/**
	 * This is where myForm gets its value, and setCurrentListModel depends on it.
	 */
	private void setCurrentModel() {
		rootElem = getDetailModelElement();
		myForm =(WMSLocationPreferencesDtl) getForm();
	}
	
	public void onStateChangedForSKUTab(ChangeEvent ev){        
	    setCurrentListModel();
	}
	
	public void onStateChangedForMultiSKUTab(ChangeEvent ev){
	    setCurrentListModel();
	}
	
	public void onStateChangedForPalletwithunknowncontentTab(ChangeEvent ev){
	    setCurrentListModel();
	}
	
	public void setCurrentListModel(){
	    rootElem = getDetailModelElement();
	    // Outer tab 0 is single SKU, tab 1 is multi SKU and tab 2 is unknown content. Each tab
	    // sets InventoryType and, for the nested tabs, LPNType before loading an inner list.
	    int index = myForm.tbpSKU.getSelectedIndex();
	    myForm.tbpSKU.getTitleAt(index);
	    	    
	    YFCDocument activityPreferenceDoc = YFCDocument.createDocument("ActivityConstraint");
	    activityPreferenceDoc.getDocumentElement().setAttribute("Node",rootElem.getAttribute("Node"));
	    // NodeKey is filled with the Node value, not with a separate key.
	    activityPreferenceDoc.getDocumentElement().setAttribute("NodeKey",rootElem.getAttribute("Node"));
	    activityPreferenceDoc.getDocumentElement().setAttribute("EnterpriseCode",rootElem.getAttribute("OwnerOrganizationCode"));
	    activityPreferenceDoc.getDocumentElement().setAttribute("FromActivityGroup",rootElem.getAttribute("FromActivityGroup"));
	    activityPreferenceDoc.getDocumentElement().setAttribute("OwnerOrganizationCode",rootElem.getAttribute("OwnerOrganizationCode"));
	    // The ModifyFlag is passed as a boolean into the query.
	    activityPreferenceDoc.getDocumentElement().setAttribute("ModifyFlag",rootElem.getBooleanAttribute("ModifyFlag"));
	    
	    if (index == 0) {		
	        activityPreferenceDoc.getDocumentElement().setAttribute("InventoryType", "SingleSku");

	        YCPScreenUtils.addInnerPanelList("YWMC026",myForm.pnlActivityPreferencesList,myForm,activityPreferenceDoc);
	    }
	    if (index == 1) {
	        int innerMultiSKUTabIndex = myForm.tbpMultiSKUPalletCase.getSelectedIndex();
	        String titleforMultiSKU = myForm.tbpMultiSKUPalletCase.getTitleAt(innerMultiSKUTabIndex);
	        // The titles are checked against localized strings, so the chosen list follows the tab
	        // labels as well as their positions. Example: inner index 0 titled Pallet loads
	        // YWMC038. If index 0 were titled Case, this test fails and the Case test below loads
	        // YWMC027 instead.
	        if((innerMultiSKUTabIndex == 0 && !YFCObject.equals(titleforMultiSKU, getString("Case"))) || YFCObject.equals(titleforMultiSKU, getString("Pallet"))){
	        activityPreferenceDoc.getDocumentElement().setAttribute("InventoryType", "MultiSku");
	        activityPreferenceDoc.getDocumentElement().setAttribute("LPNType", "Pallet");
		        YCPScreenUtils.addInnerPanelList("YWMC038",myForm.pnlMultiSKUPalletList,myForm,activityPreferenceDoc);
		    }
	        // This runs as a separate if, not an else. It picks the Case list by position 1 or by
	        // the localized Case title.
	        if(innerMultiSKUTabIndex == 1 ||YFCObject.equals(titleforMultiSKU, getString("Case") )){
	        activityPreferenceDoc.getDocumentElement().setAttribute("InventoryType", "MultiSku");
	        activityPreferenceDoc.getDocumentElement().setAttribute("LPNType", "Case");
	        YCPScreenUtils.addInnerPanelList("YWMC027",myForm.pnlMultiSKUCaseList,myForm,activityPreferenceDoc);
	        }

	    }
	    // This branch goes by the inner tab index alone. Both LPN types use YWMC027, loaded into
	    // different panels.
	    if (index == 2) {
	        int innerPalletwithunknowncontentTabIndex = myForm.tbpPalletwithunknowncontentPalletCase.getSelectedIndex();
	        if (innerPalletwithunknowncontentTabIndex == 0) {
    		    activityPreferenceDoc.getDocumentElement().setAttribute("InventoryType", "UnknownSku");
    		    activityPreferenceDoc.getDocumentElement().setAttribute("LPNType", "Pallet");
    		    YCPScreenUtils.addInnerPanelList("YWMC027",myForm.pnlPalletwithunknowncontentPalletList,myForm,activityPreferenceDoc);
    		}
	    	if(innerPalletwithunknowncontentTabIndex == 1){
	    	   	activityPreferenceDoc.getDocumentElement().setAttribute("InventoryType", "UnknownSku");
				activityPreferenceDoc.getDocumentElement().setAttribute("LPNType", "Case");
	    	    YCPScreenUtils.addInnerPanelList("YWMC027",myForm.pnlPalletwithunknowncontentCaseList,myForm,activityPreferenceDoc);
	    	}

	    }
	}	
}
