package com.pelmevel.wms.rcv.ui.screens;

import com.pelmevel.wms.rcv.ui.screens.forms.WMSReceivingrulesDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.util.Iterator;
import java.util.Map;

/**
 * Detail behavior for receiving rules. Fields are prefilled from the NodeReceivingPreferences
 * entry under MasterData whose enterprise, document type and node match the model.
 */
public class WMSReceivingrulesDtlBehavior extends WMSDetailsBehavior {

	// rootElem is the detail model shown in the form fields; it may carry a
	// <MasterData> child holding the node receiving preferences used to
	// prefill the fields

	private YFCElement rootElem = null;
	private YFCElement elem = null;    // used to check the mode
	private Map oOldModel = null;      // attributes of the incoming model, restored
									   // onto later models
	private String sNodeEnterprise = null;
	private String sDocType = null;
	private String sNode = null;
	// Node Processing detail elements
	private String sReceivingSupplyType = null;
	private String sInspectionSupplyType = null;
	private String sReceivingInventoryStatus = null;
	private String sInspectionInventoryStatus = null;
	private boolean bFlag =true;
	private WMSReceivingrulesDtl myForm = null;

	public WMSReceivingrulesDtlBehavior() {
	}

	/**
	 * Sets up the screen and loads the vendor preference list.
	 */
	public void init(Object obj) throws YFCException {
		rootElem = (YFCElement)obj;
		super.init(obj);

		YFCElement oInelem = getDetailModelElement();
		// A model without NodeReceivingPreferenceKey is a new record, the same test
		// setModeOrCheckMode uses for create mode. So CloseReceiptPreference defaults to "0" only
		// for new records and never overrides a saved value.
		if (!oInelem.hasAttribute("NodeReceivingPreferenceKey")){
			oInelem.setAttribute("CloseReceiptPreference", "0");
		}

		//Set Vendor Preference Data
		loadReceivingPrefList(oInelem);
	}

	/**
	 * Embeds list YWMC024 in the panel, filtered by this model's node, document type and
	 * ModifyFlag. The enterprise is taken from CallingOrganizationCode.
	 */
	public void loadReceivingPrefList(YFCElement rootElement) {
		  myForm = (WMSReceivingrulesDtl) getForm();	
		  myForm.pnlVendorPreferencesList.setVisible(true);
		  YFCDocument vendorPreferenceDoc = YFCDocument.createDocument("ReceivingPreference");
		  vendorPreferenceDoc.getDocumentElement().setAttribute("Node", rootElement.getAttribute("Node"));
		  vendorPreferenceDoc.getDocumentElement().setAttribute("EnterpriseOrgCode", rootElement.getAttribute("CallingOrganizationCode"));
		  vendorPreferenceDoc.getDocumentElement().setAttribute("DocumentType", rootElement.getAttribute("DocumentType"));
		  vendorPreferenceDoc.getDocumentElement().setAttribute("ModifyFlag", rootElement.getAttribute("ModifyFlag"));
		  YCPScreenUtils.addInnerPanelList("YWMC024", myForm.pnlVendorPreferencesList, myForm, vendorPreferenceDoc);
	}	

	public YFCBehavior.EventHandler[] getEventHandlers() {
		//this way we are overriding btnSave Actions
		return new YFCBehavior.EventHandler[] { new YFCBehavior.EventHandler(
				"btnSave", "btnSaveActionPerformed", "action",
				"actionPerformed", true), };
	}


	/*
	 * Override the beforeSave actions
	 */
	public void beforeSaveActions(YFCElement elem)
	{

		// Maps the checkbox back to the stored value: Y becomes SHIPMENT and N becomes
		// DO_NOT_ALLOW. Any other value leaves AllowNewItemReceipt unchanged. updateView does the
		// reverse mapping.
		if (!YFCObject.isVoid(elem)) {
			if (YFCObject.equals(elem.getAttribute("CheckAllowNewItemReceipt"),"Y"))
				elem.setAttribute("AllowNewItemReceipt", "SHIPMENT");
			else if (YFCObject.equals(elem.getAttribute("CheckAllowNewItemReceipt"),"N"))
				elem.setAttribute("AllowNewItemReceipt", "DO_NOT_ALLOW");				
		}
		// Runs after the mapping so the inherited save sees the converted AllowNewItemReceipt.
		super.beforeSaveActions(elem);
	}

	private void updateView(YFCElement rootElem) {

		myForm = (WMSReceivingrulesDtl) getForm();
		// Reverse of beforeSaveActions. A stored value other than SHIPMENT or DO_NOT_ALLOW leaves
		// the checkbox attribute untouched.
		if (!YFCObject.isVoid(rootElem.getAttribute("AllowNewItemReceipt"))) {
			if (YFCObject.equals(rootElem.getAttribute("AllowNewItemReceipt"),"SHIPMENT"))
				rootElem.setAttribute("CheckAllowNewItemReceipt", "Y");
			else if (YFCObject.equals(rootElem.getAttribute("AllowNewItemReceipt"),"DO_NOT_ALLOW"))
				rootElem.setAttribute("CheckAllowNewItemReceipt", "N");						
		}
			
	}

	/**
	 * Applies defaults to the detail model and restores the attributes
	 * of the first incoming model.
	 */
	public void setDefaults() {
		rootElem = getDetailModelElement();

		// sets up the new Model instance
		if (bFlag) {
			if(rootElem != null){
				// Keep a handle of the incoming model
				oOldModel = rootElem.getAttributes();
				setCurrentModel();       //Now load rootElem with Master Data
				rootElem = getDetailModelElement();
				// The build preferences default to "A" only when neither the incoming model nor
				// the matching master data set them.
				if(!rootElem.hasAttribute("PalletBuildPreference"))
					rootElem.setAttribute("PalletBuildPreference", "A");
				if(!rootElem.hasAttribute("CaseBuildPreference"))
					rootElem.setAttribute("CaseBuildPreference", "A");	
			}
			// Cleared so the master data merge and build defaults run once per behavior; later
			// calls only restore old attributes.
			bFlag = false;
		}

		// copy attributes of the old model that the current model lacks
		if (rootElem != null && !bFlag) {
			rootElem.getAttributes();
			Iterator oIterator  = oOldModel.entrySet().iterator();
			while (oIterator.hasNext()) {
				Map.Entry oOldEntry  = (Map.Entry) oIterator.next();
				String sOldKey = (String)oOldEntry.getKey();
				String sOldValue = (String)oOldEntry.getValue();

				// Only keys the current model lacks are restored, so values already on the model
				// win. Keys and values are cast to String.
				if(!rootElem.hasAttribute(sOldKey)) {

					rootElem.setAttribute(sOldKey, sOldValue);
					bFlag = false;
				}
			}
		}

		setModeOrCheckMode();
		updateView(rootElem);
	}

	/**
	 * this method is used to set the current model
	 * by looking into the Master data
	 */
	private void setCurrentModel(){

		rootElem = getDetailModelElement();
		if(rootElem != null) {

			sNodeEnterprise = rootElem.getAttribute("OwnerOrganizationCode");
			sDocType = rootElem.getAttribute("DocumentType");
			sNode = rootElem.getAttribute("Node");
			// EnterpriseCode is set from OwnerOrganizationCode, the same value the master data
			// entries are matched against.
			rootElem.setAttribute("EnterpriseCode", sNodeEnterprise);

			YFCElement masterdataElem = rootElem.getChildElement("MasterData");

			if(masterdataElem != null) {
				// get Node Receiving details
				YFCElement rootNode = masterdataElem.getChildElement("NodeReceivingPreferences");
				if (rootNode != null) {

					Iterator childIterator = rootNode.getChildren();
					while (childIterator.hasNext()) {

						YFCElement childNode = (YFCElement) childIterator.next();
						String sEnterpriseCode = childNode.getAttribute("EnterpriseCode");
						String sDocumentType = childNode.getAttribute("DocumentType");
						String sNodeKey = childNode.getAttribute("Node");

						// Every matching child is applied in document order, so a later
						// duplicate's attributes are applied after an earlier one's.
						if(YFCObject.equals(sNodeEnterprise, sEnterpriseCode) && 
								YFCObject.equals(sDocType, sDocumentType) && YFCObject.equals(sNode, sNodeKey)){
							rootElem.setAttributes(childNode.getAttributes());
						}
					} 
				}
			}
		}
		setModeOrCheckMode();
	}
	/**
	 * Sets the mode to create new when the model has no
	 * NodeReceivingPreferenceKey, otherwise to modify.
	 */
	private void setModeOrCheckMode(){
		elem = getDetailModelElement();

		if (!elem.hasAttribute("NodeReceivingPreferenceKey"))
			mode = 0;
		else	
			mode = 1;

	}
}
