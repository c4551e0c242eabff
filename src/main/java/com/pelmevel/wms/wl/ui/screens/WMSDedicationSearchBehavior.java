package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSSearchBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSDedicationSearch;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Search screen for dedications. Product class and unit of measure lookups stay disabled until an
 * enterprise is picked, and their lists are reloaded for that enterprise.
 */
public class WMSDedicationSearchBehavior extends WMSSearchBehavior{
	
	private com.pelmevel.yfc.dom.YFCElement rootElem = null;
	private WMSEnterpriseCodeStore oEnterpriseCode;
	private WMSDedicationSearch myForm = null;
	private ActionListener enterpriseCodeListener = null;
	private String sEnterpriseCode = "";
	/*(non-Javadoc)
	 * @see com.pelmevel.yfc.ui.YFCBehavior#init(java.lang.Object)
	 */
	public void init(Object obj) throws YFCException {
		rootElem = (com.pelmevel.yfc.dom.YFCElement) obj;
		super.init(obj);
		com.pelmevel.yfc.dom.YFCElement oModelElement = getForm().getModel();
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		// The node is stored under "CurrentNode" in the shared enterprise code store, and only
		// when the form has a model.
		if (oModelElement!=null) 
			oEnterpriseCode.storeEnterpriseCode("CurrentNode", oModelElement.getAttribute("Node"));
		
		if(oModelElement.hasAttribute("MaximumRecords")) {
			// MaximumRecords is only overwritten, never added: a model without it keeps no cap
			// from here.
			oModelElement.setAttribute("MaximumRecords", "150");
		}
		// The listener must be registered before the first disable call, so later enterprise
		// changes re-enable the lookups.
		addEnterpriseCodeListener();
		// Starts disabled with empty product class and UOM lists until an enterprise value
		// arrives.
		enableEnterpriseComps(false);
		myForm = (WMSDedicationSearch)getForm();
		myForm.txtLocation.grabFocus();
	}
    
	/*
	 * This functions enables/disables the components that are associated with the enterprise
	 *  
	 * Only product class and unit of measure now.
	*/
	private void enableEnterpriseComps(boolean bEnable){
		myForm = (WMSDedicationSearch)getForm();
		myForm.lkpProductClass.setEnabled(bEnable);
		myForm.lkpUOM.setEnabled(bEnable);

		
		// Get the product class and unit of measure for the corresponding enterprise.
		setEnterpriseValues(bEnable);
	}
	
	/**
	 * This function sets the current enterprise code in the behavior object
	 */
	private void setCurrentEnterpriseCode(String sEnterpriseCode) {
		this.sEnterpriseCode = sEnterpriseCode;
	}
	
	/**
	 * This function returns the current enterprise code contained in the behavior object.
	 */
	private String getCurrentEnterpriseCode() {
		return sEnterpriseCode;
	}
	
	/**
	 * Depending on the enterprise, the components are enabled or disabled.
	 */
	private void enableEnterpriseComps(Object obj) {
		// Expects the lookup value to be a String; a void value disables the lookups and empties
		// their lists.
		setCurrentEnterpriseCode((String)obj);
		if(!YFCObject.isVoid(getCurrentEnterpriseCode()))
			enableEnterpriseComps(true);
		else
			enableEnterpriseComps(false);
	}
	
	/*
	 * This function sets the respective enterprise values in the master data
	 */
	private void setEnterpriseValues(boolean bEnable) {
		
		if(bEnable){
			appendEnterpriseValues();
		}
		else {
			removeEnterpriseValues();
		}
		
		// Just update the form with the values.
		if(!YFCElement.isVoid(getUpdatedMasterData())) {
			YFCElement elemModel = getForm().getModel();
			YFCElement elemMasterData = elemModel.getChildElement("MasterData");
			if(elemMasterData != null) {			
			// The old MasterData is dropped before the import so the model holds only one
			// MasterData child.
			getForm().getModel().removeChild(elemMasterData);			
			}
			elemModel.importNode(getUpdatedMasterData());
			// Setting the model again makes the lookups show the new lists.
			getForm().setModel(elemModel);
		}
	}
	
	/*
	 * This function creates the ItemUOMMaster input document.
	 */
	private YFCDocument getItemUOMMasterInDoc() {
		YFCDocument doc = YFCDocument.createDocument("ItemUOMMaster");
		// Only units of measure in item group PROD that are inventory units are requested.
		doc.getDocumentElement().setAttribute("ItemGroupCode", "PROD");
		doc.getDocumentElement().setAttribute("IsInventoryUom", "Y");
		return doc;
	}
	
	/*
	 * This function creates that CommonCode input doc.
	 */
	private YFCDocument getProductClassInDoc() {
		YFCDocument doc = YFCDocument.createDocument("CommonCode");
		doc.getDocumentElement().setAttribute("CodeType", "PRODUCT_CLASS");
		return doc;
	}
	
	/*
	 * This function appends the enterprise specific values into the masterdata element.
	 */
	private void appendEnterpriseValues() {
		YFCElement elemMasterData = getMasterData();
		if(elemMasterData != null){
			addOrRemoveEnterpriseValues(true, elemMasterData);
		}		
	}
	
	/*
	 * Get the master data.
	 */
	private YFCElement getMasterData() {
		YFCElement elemModel = getForm().getModel();
		YFCElement elemMasterData = null;
		if(elemModel != null) {
			elemMasterData =  elemModel.getChildElement("MasterData");
		}
		return elemMasterData;
	}
	
	/*
	 * Create the ItemUOMMaster element.
	 */
	private YFCElement getItemUOMMasterList() { 
		// Create the input document.
		YFCDocument inDoc= getItemUOMMasterInDoc();
		// Scopes the list to the enterprise last taken from the enterprise lookup.
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", getCurrentEnterpriseCode());
		
		// Create output document.
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ItemUOMMaster/list","", inDoc);
		// A null response still yields an empty ItemUOMMasterList, so MasterData always gets a
		// list element.
		if(outDoc!=null)
		return outDoc.getDocumentElement();
		else
			return YFCDocument.createDocument("ItemUOMMasterList").getDocumentElement();
	}
	
	/*
	 * Get the product class list
	 */
	private YFCElement getProductClassList() { 
		// Create the input document.
		YFCDocument inDoc= getProductClassInDoc();
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", getCurrentEnterpriseCode());
		
		// Create output document.
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CommonCode/list","", inDoc);
		// A null response yields an empty CommonCodeList, which has the same effect as disabling.
		if(outDoc!=null)
			return outDoc.getDocumentElement();
		else
			return YFCDocument.createDocument("CommonCodeList").getDocumentElement();
	}
	YFCElement elemUpdatedMasterData = null;

	/*
	 * Get the local data structure and set for later use.
	 */
	private void setUpdatedMasterData(YFCElement inElemUpdatedMasterData) {
		elemUpdatedMasterData = inElemUpdatedMasterData;
	}
	
	private YFCElement getUpdatedMasterData() {
		return elemUpdatedMasterData;
	}
	
	/*
	 * This function should work on the model document and set the corresponding values
	 * retrieved from the database.
	 * 
	 * @param bAdd - Boolean depicting add or remove
	 * @param elemMasterData - "MasterData" element.
	 */ 
	private void addOrRemoveEnterpriseValues(boolean bAdd, YFCElement elemMasterData) {		
		YFCElement elemToAddOrRmFrmModel = null;
		
		// Remove old item UOM master list.
		elemToAddOrRmFrmModel = elemMasterData.getChildElement("ItemUOMMasterList");
		// Two passes remove up to two existing ItemUOMMasterList children before the new one is
		// added.
		if (elemToAddOrRmFrmModel != null)
			elemMasterData.removeChild(elemToAddOrRmFrmModel);
		elemToAddOrRmFrmModel = elemMasterData.getChildElement("ItemUOMMasterList");
		if (elemToAddOrRmFrmModel != null)
			elemMasterData.removeChild(elemToAddOrRmFrmModel);
		// On remove, an empty list is put in place so the lookup shows no stale entries.
		if(bAdd)
		elemMasterData.importNode(getItemUOMMasterList());
		else // just create an empty element.
			elemMasterData.importNode(YFCDocument.createDocument("ItemUOMMasterList").getDocumentElement());
		
		// Remove the old product class list.
		elemToAddOrRmFrmModel = elemMasterData.getChildElement("CommonCodeList");
		if (elemToAddOrRmFrmModel != null)
			elemMasterData.removeChild(elemToAddOrRmFrmModel);
		elemToAddOrRmFrmModel = elemMasterData.getChildElement("CommonCodeList");
		if (elemToAddOrRmFrmModel != null)
			elemMasterData.removeChild(elemToAddOrRmFrmModel);
		if(bAdd)
		 elemMasterData.importNode(getProductClassList());
		else
			elemMasterData.importNode(YFCDocument.createDocument("CommonCodeList").getDocumentElement());
		
		// Kept for setEnterpriseValues, which copies it back into the form model.
		setUpdatedMasterData(elemMasterData);
	}
	
	/*
	 * Function responsible for remove the data in the model.
	 */
	private void removeEnterpriseValues() {
		YFCElement elemMasterData = getMasterData();
		if(elemMasterData != null){
			addOrRemoveEnterpriseValues(false, elemMasterData);
		}		
		
		// Now attempt to remove all the "values" in the start element corresponding to the master data values.
		removeEnterpriseAttrs();
	}
						
	/*
	 * Removes enterprise specific attributes from the model.
	 */
	private void removeEnterpriseAttrs(){
		YFCElement elemModel = getForm().getModel();
		
		// Clears chosen values that belonged to the previous enterprise so they are not searched
		// on.
		if(elemModel.hasAttribute("ProductClass")) {
			elemModel.removeAttribute("ProductClass");			
		}
		if(elemModel.hasAttribute("UnitOfMeasure")) {
			elemModel.removeAttribute("UnitOfMeasure");
		}
	}
	
	
	
	/*
	 * Registers a listener on the enterprise lookup that refreshes the enterprise specific components.
	 */
	private void addEnterpriseCodeListener() {		
		
		myForm = (WMSDedicationSearch)getForm();
		// The listener is created and attached only once; repeated calls add no duplicate
		// listeners.
		if(YFCObject.isNull(enterpriseCodeListener)){
			enterpriseCodeListener = (new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					if (YFCObject.isVoid(myForm.lkpEnterprise.getCurrentValue())){
					 	removeEnterpriseAttrs();
						enableEnterpriseComps(false);
						
					}else{
						// Old product class and UOM are cleared first, so switching enterprises
						// never keeps a value from the previous one.
						removeEnterpriseAttrs();
						enableEnterpriseComps(myForm.lkpEnterprise.getCurrentValue());
					}
				}
			});
			myForm.lkpEnterprise.addActionListener(enterpriseCodeListener);
		}
	}
	
	/**(non-Javadoc)
	 * @see com.pelmevel.yfc.ui.YFCBehavior#getEventHandlers()
	 */
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { new EventHandler("btnSearch",
				"btnSearchActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnReset",
						"btnResetActionPerformed", "action", "actionPerformed")
		};
	}
	/**
	 * Behavior method to handle the search button action.
	 */
	public void btnSearchActionPerformed(ActionEvent ev) {
		com.pelmevel.yfc.dom.YFCElement oModelElement = getForm().getModel();
		// This local shadows the field of the same name. It holds the code the user entered, so it
		// can be restored after the search.
		String sEnterpriseCode = null;
		
		if (oModelElement.hasAttribute("EnterpriseCode") && !YFCObject.isVoid(oModelElement.getAttribute("EnterpriseCode"))) {
			sEnterpriseCode = oModelElement.getAttribute("EnterpriseCode");
			
			String sInvOrg = getInvOrganization(sEnterpriseCode); 
			
			// The search runs against the inventory organization. Without one, the entered
			// enterprise code is used unchanged.
			if (!YFCObject.isVoid(sInvOrg) && sInvOrg != null)
				oModelElement.setAttribute("EnterpriseCode", sInvOrg);
		}
			
		
		super.btnSearchActionPerformed(ev);
		
		// The entered code is put back so the form keeps showing what the user chose rather than
		// the inventory organization.
		if (sEnterpriseCode != null)
			oModelElement.setAttribute("EnterpriseCode", sEnterpriseCode);
		
		} 

	public void btnResetActionPerformed(ActionEvent ev) {
		super.btnResetActionPerformed(ev);		
		com.pelmevel.yfc.dom.YFCElement oModelElement = getForm().getModel();
		if(oModelElement.hasAttribute("MaximumRecords")) {
			// Reapplied after the reset so the record cap stays at 150.
			oModelElement.setAttribute("MaximumRecords", "150");
		}
	}
	private String getInvOrganization(String sOrganisationCode) {
		
		YFCDocument orgFilterDoc = YFCDocument.createDocument("Organization");
		YFCElement orgElem = orgFilterDoc.getDocumentElement();
		orgElem.setAttribute("OrganizationCode", sOrganisationCode);			
		
		// Asks the backend for the inventory organization of the given organization code. Returns
		// null when the response has no InventoryOrganizationCode.
		YFCDocument invOrgDoc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI", "getInventoryOrganization", orgFilterDoc);
		YFCElement outElem = invOrgDoc.getDocumentElement();
		if (outElem.hasAttribute("InventoryOrganizationCode")) {
			String sInvOrg = outElem.getAttribute("InventoryOrganizationCode");
			
			return sInvOrg;
		}
		return null;
	}
	
	/**
	 * This function controls the enter event in the screen.
	 */

	public void setData() {	
		super.setData();
		// Capture the Enter key and ignore it
		getForm().registerKeyboardAction(new AbstractAction() {
		    public void actionPerformed(ActionEvent ev) {
		    }
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		
	}

}
