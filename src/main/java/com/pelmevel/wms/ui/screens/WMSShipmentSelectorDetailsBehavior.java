/*
 * Drives a shipment selector details form: it keeps control enablement in step with an XML detail
 * model, fills master data and popup value lists, and builds classification fields for the chosen
 * enterprise. init asks the server whether the ship node uses resource planning, setData wraps the
 * inherited load with the classLoaded guard, and setDefaults runs the one-time set-up steps in a
 * fixed order. Click handlers are bound by name in getEventHandlers. On unchecking, each handler
 * disables the dependent controls and zeroes their model values. hasError adds a postal-code
 * length check, and beforeSaveActions flags the three attribute lists for reset. The form
 * reference myForm is assigned in setData and read by most other methods.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSShipmentSelectorDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSShipmentSelectorDetailsBehavior extends WMSDetailsBehavior {
	
	/**
	 * Typed view of getForm(); it is set in setData and dereferenced without null checks by the
	 * panel, handler and classification methods.
	 */
	WMSShipmentSelectorDetails myForm = null;
	/**
	 * Guard shared with the enterprise code listener and initClassifications. It is false during
	 * the inherited setData, so classification fields are neither rebuilt nor cleared while data
	 * loads.
	 */
	boolean classLoaded = false;
	/**
	 * Created and attached at most once; addEnterpriseCodeListener checks this field before
	 * building a new listener.
	 */
	private ActionListener enterpriseCodeListener = null;
	/**
	 * Popup helper for the buyer organization and receiving node lists; the button handlers
	 * replace it with a new instance built over the current detail model.
	 */
	private YCPAttrPopupUtil oPopup = null;
	/**
	 * Popup helper for the carrier service code list. It is always a WMSStatusAttrPopupUtil, so
	 * its value list shows carrier service descriptions instead of raw codes.
	 */
	private YCPAttrPopupUtil oPopupDesc = null;
	/**
	 * Static maps shared by every instance, keyed by the XML path of an attribute list; the value
	 * is the code handed to the popup helper for that list.
	 */
	private static Map attrPopup = new HashMap();
	private static Map attrPopupDesc = new HashMap();
	boolean resourcePlanningEnabled;

	static{
		// Buyer organization and receiving node share attrPopup and the plain helper, while
		// carrier service code has its own map for the description-aware helper.
		attrPopup.put("xml:/ShipmentSelector/BuyerOrganizationAttrList", "YWMC135");
		attrPopup.put("xml:/ShipmentSelector/ReceivingNodeAttrList", "YWMC141");
		attrPopupDesc.put("xml:/ShipmentSelector/CarrierServiceCodeAttrList", "YWMC136");
	}	
	
	/**
	 * The cast requires the init argument to be a YFCElement. The inherited init runs before the
	 * ship node query, which reads that element.
	 */
	public void init(Object obj) {
		YFCElement inElem=(YFCElement)obj;
		super.init(obj);	
		
		// Despite the name, this returns nothing; it stores the result in resourcePlanningEnabled
		// and may disable controls.
		isResourcePlanningEnabled(inElem);
	}
	
	/**
	 * check resource planning is enabled for the Ship Node or not
	 * @param inElem
	 */
	private void isResourcePlanningEnabled(YFCElement inElem) {
		// The element's Node attribute is sent as ShipnodeKey to the ShipNode get entity, and the
		// ResourcePlanningEnabled flag is read back.
		String ShipNode = inElem.getAttribute("Node");
		YFCDocument inputDoc = YFCDocument.createDocument("ShipNode");
		inputDoc.getDocumentElement().setAttribute("ShipnodeKey",ShipNode);
		YFCDocument outputDoc = getForm().getFrame().post("/yantra/entities/ShipNode/get", "",inputDoc);
		// Defaults to false when the attribute is absent, which disables the pick-date controls
		// below.
		resourcePlanningEnabled = outputDoc.getDocumentElement().getBooleanAttribute("ResourcePlanningEnabled", false);
		if(!resourcePlanningEnabled){
			//if resource planning is not enabled then disable pack and hold panel
			myForm.chkPickDatePastDue.setEnabled(false);
			myForm.lblPickDatePastDue.setEnabled(false);
			myForm.chkPicklDatewithinFollowingHrsFlag.setEnabled(false);
			myForm.lblPicklDatewithinFollowingHrs.setEnabled(false);
			myForm.txtPicklDatewithinFollowingHrs.setEnabled(false);
			myForm.chkIncludePlannedShipments.setEnabled(false);
		}
	}

	/**
	 * Overrides the inherited load so that myForm is assigned and classLoaded is held false for
	 * the whole of super.setData.
	 */
	public void setData() throws YFCException {
		myForm=(WMSShipmentSelectorDetails)getForm();
				
		//Keeps the classifications from being initialized while setData() runs
		classLoaded = false;
		// Any enterprise code action fired while this runs returns early, because classLoaded is
		// still false.
		super.setData();
		
		classLoaded = true;
	}

	/**
	 * Carries out the <strong>additional initialization</strong> required
	 * for this screen.
	 */
	public void setDefaults() {
		// Order matters. Master data and panel states are derived from the model first. Both popup
		// helpers must exist before initializeValueList calls prepareValueList on them. setModel
		// pushes the edited model back to the form before the classification fields are built.
		setDocumentTypeMasterData();
		setShipViaPanel();
		setDelinquentShipmentsPanel();
		setPackAndHoldPanel();
		setAtRiskPanel();
		addEnterpriseCodeListener();
		removeShipmentSelectAttrList();
		
		// The detail model element passed here is the one each helper reads and writes when
		// preparing value lists.
		oPopup = new YCPAttrPopupUtil(attrPopup,getDetailModelElement());
		oPopupDesc = new WMSStatusAttrPopupUtil(attrPopupDesc,getDetailModelElement());
		oPopup.setForm(getForm());
		oPopupDesc.setForm(getForm());
		initializeValueList();
		
		// Rebinds the form to the model after the panel methods and value lists have changed its
		// attributes.
		setModel(getDetailModelElement());
		initClassifications();
		myForm.txtDescription.grabFocus();
 	}
	
    /**
     * Each entry binds a form component name to a handler method of this class by string. Renaming
     * a handler therefore requires updating its string here. All four delivery method radio
     * buttons share radDeliveryMethodChanged.
     */
    public YFCBehavior.EventHandler[] getEventHandlers() {
        return new YFCBehavior.EventHandler[]
        {
            new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action",
                             "actionPerformed", true),
            new YFCBehavior.EventHandler("radDeliveryMethodAny",
                             "radDeliveryMethodChanged", "action",
                             "actionPerformed"),
            new YFCBehavior.EventHandler("radDeliveryMethodShip",
                                         "radDeliveryMethodChanged", "action",
                                         "actionPerformed"),
            new YFCBehavior.EventHandler("radDeliveryMethodPickup",
                                         "radDeliveryMethodChanged", "action",
                                         "actionPerformed"),
            new YFCBehavior.EventHandler("radDeliveryMethodDeliver",
                                         "radDeliveryMethodChanged", "action",
                                         "actionPerformed"),
            new YFCBehavior.EventHandler("chkShipDatePastDue",
                             "chkShipDatePastDueClicked", "action",
                             "actionPerformed"),
            new YFCBehavior.EventHandler("chkDelCancelDateDelqShipmentFlag",
                                         "chkDelCancelDateDelqShipmentClicked", "action",
                                         "actionPerformed"),
            new YFCBehavior.EventHandler("chkShipDateWithinFlag",
                             "chkShipDateWithinFlagClicked", "action","actionPerformed"),
            new YFCBehavior.EventHandler("chkDelCancelDateRiskShipmentFlag",
                                         "chkDelCancelDateRiskShipmentFlagClicked", "action","actionPerformed"),
                             
                             
            new YFCBehavior.EventHandler("btnBuyerOrganization", "btnBuyerOrganizationClicked", "action","actionPerformed"),
            new YFCBehavior.EventHandler("btnCarrierServiceCode", "btnCarrierServiceCodeClicked", "action","actionPerformed"),
            new YFCBehavior.EventHandler("btnReceivingNode", "btnReceivingNodeClicked", "action","actionPerformed"),
            new YFCBehavior.EventHandler("chkPackAndHold", "chkPackAndHoldClicked", "action","actionPerformed"), 
            new YFCBehavior.EventHandler("chkPicklDatewithinFollowingHrsFlag", "chkPicklDatewithinFollowingHrsFlagClicked", "action","actionPerformed"), 
        };
    }
    
    /**
     * A new helper is built on each click so the popup works on the current detail model; the
     * second argument is the attribute the popup edits.
     */
    public void btnBuyerOrganizationClicked(ActionEvent ev){
    	oPopup = new YCPAttrPopupUtil(attrPopup,getDetailModelElement());
    	oPopup.showAttrPopup("xml:/ShipmentSelector/BuyerOrganizationAttrList", "BuyerOrganizationCode");
    }
    
    /**
     * Uses the description-aware helper, so the carrier service popup lists CarrierServiceDesc
     * values where master data has them.
     */
    public void btnCarrierServiceCodeClicked(ActionEvent ev){
    	oPopupDesc = new WMSStatusAttrPopupUtil(attrPopupDesc,getDetailModelElement());
    	oPopupDesc.showAttrPopup("xml:/ShipmentSelector/CarrierServiceCodeAttrList", "CarrierServiceCode");
    }
    
    public void btnReceivingNodeClicked(ActionEvent ev){
    	oPopup = new YCPAttrPopupUtil(attrPopup,getDetailModelElement());
    	oPopup.showAttrPopup("xml:/ShipmentSelector/ReceivingNodeAttrList", "ReceivingNode");
    }
    
    /**
     * Writes a ListOfValues attribute onto each of the three attribute-list elements. It needs
     * oPopup and oPopupDesc to be set already, which setDefaults guarantees by creating them
     * first.
     */
    private void initializeValueList(){
    	YFCElement model = getDetailModelElement();
    	
    	YFCElement elem = null;
    	elem=YCPDomUtils.getElementForPath("xml:/ShipmentSelector/BuyerOrganizationAttrList",model,true);
    	elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));
    	// The carrier list goes through oPopupDesc so its ListOfValues is built from the
    	// Description attribute.
    	elem=YCPDomUtils.getElementForPath("xml:/ShipmentSelector/CarrierServiceCodeAttrList",model,true);
    	elem.setAttribute("ListOfValues", oPopupDesc.prepareValueList(elem));
    	elem=YCPDomUtils.getElementForPath("xml:/ShipmentSelector/ReceivingNodeAttrList",model,true);
    	elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));
    }
    
	/**
	 * Adds a action listener to the enterprise code lookup. Whenever the enterprise code 
	 * lookup changes, the classification attributes are refreshed
	 */
	private void addEnterpriseCodeListener() {
		// Prevents a second listener from being attached if setDefaults runs again on the same
		// behavior.
		if(YFCObject.isNull(enterpriseCodeListener)) {
			enterpriseCodeListener = new ActionListener()
				{
					public void actionPerformed(ActionEvent ev) {
						//No initialization while setData() is running
						if(!classLoaded)
							return;
						// On an enterprise code change after loading, this clears the old
						// classification values and fields and rebuilds them for the new
						// enterprise.
						initClassifications();
					}
				};
			myForm.lkpEnterpriseCode.addActionListener(enterpriseCodeListener);
		}
	}
	
	/**
	 * Removes the element named ShipmentSelectAttrList from the action data
	 */
	private void removeShipmentSelectAttrList() {

		// Detaches ShipmentSelectAttrList from the detail model if it is present; when it is
		// absent, nothing changes.
		YFCElement actionData = getDetailModelElement();
		YFCElement elem = actionData.getChildElement("ShipmentSelectAttrList");
		
		if(elem != null)
		{
			// remove the element from the action data
			actionData.removeChild(elem);
		}
	}
	/**
	 * Add the master data for the list of document types.
	 */
	@SuppressWarnings("deprecation")
	private void setDocumentTypeMasterData() {
		
		// MasterData must already exist in the model, since its child lookup is dereferenced
		// directly.
		YFCElement actionData = getDetailModelElement();
		String userId = YCPUISystem.getUserId();
		
		YFCElement masterDataElem = actionData.getChildElement("MasterData");
		YFCElement masterDocParamsElem = masterDataElem.getChildElement("DocumentParamsList");
		
		// Any previous DocumentParamsList is removed first, so repeated calls replace the list
		// instead of adding a second copy.
		if(masterDocParamsElem != null)
		{
			masterDataElem.removeChild(masterDocParamsElem);
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("DocumentParams");
		YFCElement inElem = inDoc.getDocumentElement();
		
		inElem.setAttribute("IsTemplateDocument","N");
		
		// The request filters document types through a DataAccessFilter for the current user, with
		// application code omd and AddToConsole Y.
		YFCElement dataFilterElem = inElem.createChild("DataAccessFilter");
		dataFilterElem.setAttribute("ApplicationCode","omd");
		dataFilterElem.setAttribute("AddToConsole","Y");
		dataFilterElem.setAttribute("UserId",userId);
		
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSShipmentGroupAPI","getDocumentTypeList",inDoc);
		
		if(outDoc != null)
		{
			// A deep clone of the response root is imported under MasterData. If the post returns
			// null, MasterData is left without a DocumentParamsList.
			masterDataElem.importNode(outDoc.getDocumentElement().cloneNode(true));
		}
	}
	
	/**
	 * Only the delivery method value SHP enables the ship mode, SCAC and carrier service controls.
	 * Every other value, including empty, disables them and wipes their model values.
	 * HeaderAttributes must exist because it is read before any null check.
	 */
	public void setShipViaPanel(){
		YFCElement actionData = getDetailModelElement();
		YFCElement headerAttributesElem = actionData.getChildElement("HeaderAttributes");
		String deliveryMethod = headerAttributesElem.getAttribute("DeliveryMethod");
		if(YFCObject.equals(deliveryMethod,"SHP")){
			myForm.cmbShipMode.setEnabled(true);
			myForm.lkpScac.setEnabled(true);
			myForm.btnCarrierServiceCode.setEnabled(true);
			myForm.txtCarrierServiceCode.setEnabled(true);
		}
		else{
			myForm.cmbShipMode.setEnabled(false);
			myForm.lkpScac.setEnabled(false);
			myForm.btnCarrierServiceCode.setEnabled(false);
			myForm.txtCarrierServiceCode.setEnabled(false);
			//Clears the ship via values when the delivery method is not shipping
			if(headerAttributesElem != null){
				// Clearing ShipMode and SCAC keeps ship-via values from being saved for a
				// non-shipping delivery method.
				headerAttributesElem.setAttribute("ShipMode","");	
				headerAttributesElem.setAttribute("SCAC","");
				YFCElement cscAttrList =actionData.getChildElement("CarrierServiceCodeAttrList");
				if(cscAttrList!=null) {
					// Empties both the cached value list and the child entries of the carrier
					// service attribute list.
					cscAttrList.setAttribute("ListOfValues","");
					Iterator cscIter = cscAttrList.getChildren();
					YFCElement cscElem = null;
					while(cscIter.hasNext()) {
						cscElem = (YFCElement) cscIter.next();
						cscAttrList.removeChild(cscElem);
					}
				}
			}
		}
	}
	
	/**
	 * Derives the state of the delinquent panel from the model. ShipDatePastDue gates the
	 * dependent checkboxes and labels. The hours value alone sets DelCancelDateDelqShipmentFlag:
	 * for example, 24 gives Y and an editable field, while 0 gives N and a disabled field.
	 */
	private void setDelinquentShipmentsPanel(){
		YFCElement actionData = getDetailModelElement();
		YFCElement delinqShpAttrElem = actionData.getChildElement("DelinquentShipmentAttributes");
		boolean chkShipDateFlag = delinqShpAttrElem.getBooleanAttribute("ShipDatePastDue");
		long numHours = delinqShpAttrElem.getLongAttribute("DelCancelDateDelqShipment");
		
		if(chkShipDateFlag){
			myForm.chkDelCancelDatePastDue.setEnabled(true);
			myForm.lblDelCancelDatePastDue.setEnabled(true);
			myForm.chkDelCancelDateDelqShipmentFlag.setEnabled(true);
			myForm.lblDelCancelDateDelqShipment.setEnabled(true);
		}else{
			myForm.chkDelCancelDatePastDue.setEnabled(false);
			myForm.lblDelCancelDatePastDue.setEnabled(false);
			myForm.chkDelCancelDateDelqShipmentFlag.setEnabled(false);
			myForm.lblDelCancelDateDelqShipment.setEnabled(false);
		}
		
		// Any stored flag is overwritten here, so the checkbox always reflects whether a positive
		// hour count was saved.
		if(numHours>0){
			myForm.txtDelCancelDateDelqShipment.setEnabled(true);
			myForm.txtDelCancelDateDelqShipment.setEditable(true);
			delinqShpAttrElem.setAttribute("DelCancelDateDelqShipmentFlag","Y");
		}else{
			myForm.txtDelCancelDateDelqShipment.setEnabled(false);
			myForm.txtDelCancelDateDelqShipment.setEditable(false);
			delinqShpAttrElem.setAttribute("DelCancelDateDelqShipmentFlag","N");
		}
	}

	/**
	 * Applies the same rule to two at-risk fields: a positive ShipDateWithin or
	 * DelCancelDateRiskShipment sets its flag to Y and enables its text field, and zero or less
	 * sets N and disables it.
	 */
	private void setAtRiskPanel(){
		YFCElement actionData = getDetailModelElement();
		YFCElement shipmentDateAttrElem = actionData.getChildElement("ShipmentDateAttributes");
		
		long shipDateWithin = shipmentDateAttrElem.getLongAttribute("ShipDateWithin");
		if(shipDateWithin>0){
			shipmentDateAttrElem.setAttribute("ShipDateWithinFlag","Y");
			myForm.txtShipDateWithin.setEnabled(true);
			myForm.txtShipDateWithin.setEditable(true);
		}else{
			shipmentDateAttrElem.setAttribute("ShipDateWithinFlag","N");
			myForm.txtShipDateWithin.setEnabled(false);
			myForm.txtShipDateWithin.setEditable(false);
		}

		long delCancelDatePastShipment = shipmentDateAttrElem.getLongAttribute("DelCancelDateRiskShipment");
		if(delCancelDatePastShipment>0){
			shipmentDateAttrElem.setAttribute("DelCancelDateRiskShipmentFlag","Y");
			myForm.txtDelCancelDateRiskShipment.setEnabled(true);
			myForm.txtDelCancelDateRiskShipment.setEditable(true);
		}else{
			shipmentDateAttrElem.setAttribute("DelCancelDateRiskShipmentFlag","N");
			myForm.txtDelCancelDateRiskShipment.setEnabled(false);
			myForm.txtDelCancelDateRiskShipment.setEditable(false);
		}
	}
	
	//EventHandlers
	public void radDeliveryMethodChanged(ActionEvent ev){
		// The ship-via panel is recomputed from the model's DeliveryMethod, not from the event
		// source, so all four radio buttons can share this handler.
		setShipViaPanel();
	}
	
	/**
	 * Reads ShipDatePastDue from the model, not from the checkbox, to decide whether the dependent
	 * cancel-date options are available.
	 */
	public void chkShipDatePastDueClicked(ActionEvent ev){
		
		YFCElement actionData = getDetailModelElement();
		YFCElement delinqShpAttrElem = actionData.getChildElement("DelinquentShipmentAttributes");
		boolean chkShipDateFlag = delinqShpAttrElem.getBooleanAttribute("ShipDatePastDue");
		
		if(chkShipDateFlag){
			myForm.chkDelCancelDatePastDue.setEnabled(true);
			myForm.lblDelCancelDatePastDue.setEnabled(true);
			myForm.chkDelCancelDateDelqShipmentFlag.setEnabled(true);
			myForm.lblDelCancelDateDelqShipment.setEnabled(true);
		}else{
			myForm.chkDelCancelDatePastDue.setEnabled(false);
			myForm.lblDelCancelDatePastDue.setEnabled(false);
			myForm.chkDelCancelDateDelqShipmentFlag.setEnabled(false);
			myForm.lblDelCancelDateDelqShipment.setEnabled(false);
			// On unchecking, the dependent options are reset to N with zero hours, so hidden
			// values are not saved.
			delinqShpAttrElem.setAttribute("DelCancelDatePastDue","N");
			delinqShpAttrElem.setAttribute("DelCancelDateDelqShipmentFlag","N");
			delinqShpAttrElem.setAttribute("DelCancelDateDelqShipment","0");	
			
			//Clears the error highlighting of the label and the text field
			myForm.lblDelCancelDateDelqShipment.setForeground(myForm.lblShipmentGroupId.getForeground());
			myForm.txtDelCancelDateDelqShipment.putClientProperty("YFC.HasError",Boolean.FALSE);
			myForm.txtDelCancelDateDelqShipment.setEnabled(false);
			myForm.txtDelCancelDateDelqShipment.setEditable(false);
		}
	}

	/**
	 * Does nothing when the ship node does not use resource planning, so the controls that init
	 * disabled stay disabled.
	 */
	public void chkPackAndHoldClicked(ActionEvent ev){
		
		if(resourcePlanningEnabled){
			YFCElement actionData = getDetailModelElement();
			YFCElement HeaderAttrElem = actionData.getChildElement("HeaderAttributes");
			YFCElement PlanningAttrElem = actionData.getChildElement("PlanningAttributes",true);
			boolean chkPackDateFlag = HeaderAttrElem.getBooleanAttribute("PackAndHold");
			
			if(chkPackDateFlag){
				myForm.chkPickDatePastDue.setEnabled(true);
				myForm.lblPickDatePastDue.setEnabled(true);
				myForm.chkPicklDatewithinFollowingHrsFlag.setEnabled(true);
				myForm.lblPicklDatewithinFollowingHrs.setEnabled(true);
			}else{
				myForm.chkPickDatePastDue.setEnabled(false);
				myForm.lblPickDatePastDue.setEnabled(false);
				myForm.chkPicklDatewithinFollowingHrsFlag.setEnabled(false);
				myForm.lblPicklDatewithinFollowingHrs.setEnabled(false);
				
				// Unchecking pack and hold resets both pick-date options in PlanningAttributes and
				// zeroes PickDateWithin.
				PlanningAttrElem.setAttribute("PickDatePastDue","N");
				PlanningAttrElem.setAttribute("PickDateWithinFlag","N");
				PlanningAttrElem.setAttribute("PickDateWithin","0");
				
				myForm.lblPicklDatewithinFollowingHrs.setForeground(myForm.lblShipmentGroupId.getForeground());
				myForm.txtPicklDatewithinFollowingHrs.putClientProperty("YFC.HasError",Boolean.FALSE);
				myForm.txtPicklDatewithinFollowingHrs.setEnabled(false);
				myForm.txtPicklDatewithinFollowingHrs.setEditable(false);
				
			}
		}
	}
	
	/**
	 * Checking the flag enables the hours field and moves focus there. Unchecking zeroes
	 * PickDateWithin, disables the field and clears its error highlighting.
	 */
	public void chkPicklDatewithinFollowingHrsFlagClicked(ActionEvent ev){
		YFCElement actionData = getDetailModelElement();
		YFCElement PlanningAttrElem = actionData.getChildElement("PlanningAttributes",true);
		boolean flag = PlanningAttrElem.getBooleanAttribute("PickDateWithinFlag");
	
		if(flag){
			myForm.txtPicklDatewithinFollowingHrs.setEnabled(true);
			myForm.txtPicklDatewithinFollowingHrs.setEditable(true);
			myForm.txtPicklDatewithinFollowingHrs.grabFocus();
		}else{
			PlanningAttrElem.setAttribute("PickDateWithin","0");
			myForm.txtPicklDatewithinFollowingHrs.setEnabled(false);
			myForm.txtPicklDatewithinFollowingHrs.setEditable(false);
			myForm.lblPicklDatewithinFollowingHrs.setForeground(myForm.lblShipmentGroupId.getForeground());
			myForm.txtPicklDatewithinFollowingHrs.putClientProperty("YFC.HasError",Boolean.FALSE);
		}
	}
	
	/**
	 * Same derivation as setDelinquentShipmentsPanel, applied to pick dates. PackAndHold gates the
	 * checkboxes and labels, and a positive PickDateWithin (for example 8) sets PickDateWithinFlag
	 * to Y and enables the hours field.
	 */
	private void setPackAndHoldPanel(){
		YFCElement actionData = getDetailModelElement();
		YFCElement HeaderAttrElem = actionData.getChildElement("HeaderAttributes");
		YFCElement PlanningAttrElem = actionData.getChildElement("PlanningAttributes",true);
		boolean chkPackDateFlag = HeaderAttrElem.getBooleanAttribute("PackAndHold");
		long numHours = PlanningAttrElem.getLongAttribute("PickDateWithin");
		
		if(chkPackDateFlag){
			myForm.chkPickDatePastDue.setEnabled(true);
			myForm.lblPickDatePastDue.setEnabled(true);
			myForm.chkPicklDatewithinFollowingHrsFlag.setEnabled(true);
			myForm.lblPicklDatewithinFollowingHrs.setEnabled(true);
		}else{
			myForm.chkPickDatePastDue.setEnabled(false);
			myForm.lblPickDatePastDue.setEnabled(false);
			myForm.chkPicklDatewithinFollowingHrsFlag.setEnabled(false);
			myForm.lblPicklDatewithinFollowingHrs.setEnabled(false);
		}
		
		if(numHours>0){
			myForm.txtPicklDatewithinFollowingHrs.setEnabled(true);
			myForm.txtPicklDatewithinFollowingHrs.setEditable(true);
			PlanningAttrElem.setAttribute("PickDateWithinFlag","Y");
		}else{
			myForm.txtPicklDatewithinFollowingHrs.setEnabled(false);
			myForm.txtPicklDatewithinFollowingHrs.setEditable(false);
			PlanningAttrElem.setAttribute("PickDateWithinFlag","N");
		}
	}

	/**
	 * Unchecking zeroes DelCancelDateDelqShipment, so the disabled field cannot carry a stale hour
	 * count into a save.
	 */
	public void chkDelCancelDateDelqShipmentClicked(ActionEvent ev){
		YFCElement actionData = getDetailModelElement();
		YFCElement delinqShpAttrElem = actionData.getChildElement("DelinquentShipmentAttributes");
		boolean flag = delinqShpAttrElem.getBooleanAttribute("DelCancelDateDelqShipmentFlag");
		
		if(flag){
			myForm.txtDelCancelDateDelqShipment.setEnabled(true);
			myForm.txtDelCancelDateDelqShipment.setEditable(true);
			myForm.txtDelCancelDateDelqShipment.grabFocus();
		}else{
			delinqShpAttrElem.setAttribute("DelCancelDateDelqShipment","0");
			myForm.txtDelCancelDateDelqShipment.setEnabled(false);
			myForm.txtDelCancelDateDelqShipment.setEditable(false);
			//Clears the error highlighting of the label and the text field
			myForm.lblDelCancelDateDelqShipment.setForeground(myForm.lblShipmentGroupId.getForeground());
			myForm.txtDelCancelDateDelqShipment.putClientProperty("YFC.HasError",Boolean.FALSE);
		}
	}
	
	/**
	 * Follows the same enable-or-reset pattern for the ship-date-within hours field.
	 */
	public void chkShipDateWithinFlagClicked(ActionEvent ev){
		YFCElement actionData = getDetailModelElement();
		YFCElement shipDateAttrElem = actionData.getChildElement("ShipmentDateAttributes");
		boolean flag = shipDateAttrElem.getBooleanAttribute("ShipDateWithinFlag");
		
		if(flag){
			myForm.txtShipDateWithin.setEnabled(true);
			myForm.txtShipDateWithin.setEditable(true);
			myForm.txtShipDateWithin.grabFocus();
		}else{
			myForm.txtShipDateWithin.setEnabled(false);
			myForm.txtShipDateWithin.setEditable(false);
			shipDateAttrElem.setAttribute("ShipDateWithin","0");
			//Clears the error highlighting of the label and the text field
			myForm.lblShipDateWithin.setForeground(myForm.lblShipmentGroupId.getForeground());
			myForm.txtShipDateWithin.putClientProperty("YFC.HasError",Boolean.FALSE);
		}
	}

	/**
	 * Follows the same enable-or-reset pattern for the at-risk cancel-date hours field.
	 */
	public void chkDelCancelDateRiskShipmentFlagClicked(ActionEvent ev){
		YFCElement actionData = getDetailModelElement();
		YFCElement shipDateAttrElem = actionData.getChildElement("ShipmentDateAttributes");
		boolean flag = shipDateAttrElem.getBooleanAttribute("DelCancelDateRiskShipmentFlag");
		
		if(flag){
			myForm.txtDelCancelDateRiskShipment.setEnabled(true);
			myForm.txtDelCancelDateRiskShipment.setEditable(true);
			myForm.txtDelCancelDateRiskShipment.grabFocus();
		}else{
			myForm.txtDelCancelDateRiskShipment.setEnabled(false);
			myForm.txtDelCancelDateRiskShipment.setEditable(false);
			shipDateAttrElem.setAttribute("DelCancelDateRiskShipment","0");
			//Clears the error highlighting of the label and the text field
			myForm.lblDelCancelDateRiskShipment.setForeground(myForm.lblShipmentGroupId.getForeground());
			myForm.txtDelCancelDateRiskShipment.putClientProperty("YFC.HasError",Boolean.FALSE);
		}
	}
	
	/**
	 * The postal-code check runs only when the inherited validation passes, so only one error is
	 * reported at a time.
	 */
	public boolean hasError(){
		boolean hasError=false;
		hasError=super.hasError();
		if(!hasError){
			
			//Check if the start zip/Postal code and End Zip/Postal Code are equal in length
			YFCElement elem=getDetailModelElement().getChildElement("ZipCodeAttributes");
			
			
			if(elem !=null) {
				String fromZip = elem.getAttribute("FromZip");				
				String toZip = elem.getAttribute("ToZip");
				long fromZipLength = 0;
				long toZipLength = 0;
				
				// A missing postal code counts as length 0. If both are missing, the lengths match
				// and ZipCodeLength is set to 0.
				if(fromZip != null) {
					fromZipLength = fromZip.length();
				}
				if(toZip != null)  {
					toZipLength = toZip.length();
				}					
				// The lengths are compared, not the values: FromZip 12345 and ToZip 123456789 give
				// 5 and 9, so an error is shown and true is returned.
				if(!YFCObject.equals(fromZipLength,toZipLength) ) {
						hasError = true;
						String errString = getString("Start_and_End_Postal_Codes_must_be_of_same_length");
						showError(getForm(),errString);
				}
				else{
					// When the lengths match, their shared length is stored in the model as
					// ZipCodeLength, for example 5.
					elem.setAttribute("ZipCodeLength",fromZipLength);
				}
			}
		}
		return hasError;
	}
	
	//Marks the attribute lists of the three popups to be reset
	public void beforeSaveActions(YFCElement elem){
		// All three attribute-list children must exist in the element passed in, because each one
		// is dereferenced without a null check.
		YFCElement childList = elem.getChildElement("BuyerOrganizationAttrList");
		childList.setAttribute("Reset","Y");
		childList = elem.getChildElement("CarrierServiceCodeAttrList");
		childList.setAttribute("Reset","Y");
		childList = elem.getChildElement("ReceivingNodeAttrList");
		childList.setAttribute("Reset","Y");
	}

	/**
	 * Removes the existing classification fields and initializes a set of
	 * classification fields for the enterprise code
	 */
	public void initClassifications() {
		// Once loading has finished, this clears the three ItemClassification values and the
		// classification panel. With no enterprise code it stops there, leaving the panel empty.
		// Otherwise it resets the Categories master data and paints up to three fields.
		YFCElement actionData = getDetailModelElement();
		//Previous classifications are cleared only once the form has been loaded
		if(classLoaded) {
			YFCElement lineAttrsElem = actionData.getChildElement("LineAttributes");
			if(lineAttrsElem!=null) {
				lineAttrsElem.setAttribute("ItemClassification1","");
				lineAttrsElem.setAttribute("ItemClassification2","");
				lineAttrsElem.setAttribute("ItemClassification3","");
			}
			// The panel is emptied before repainting, so each call replaces the fields instead of
			// adding more.
			myForm.pnlClassification.removeAll();
			setModel(getDetailModelElement());
		}
			
		YFCElement headerAttributesElem = actionData.getChildElement("HeaderAttributes");		
		String enterpriseCode = "";
		if(headerAttributesElem != null)
		{
			enterpriseCode = headerAttributesElem.getAttribute("EnterpriseCode");
		}
		
		if(YFCObject.isVoid(enterpriseCode))
		{
			return;
		}
		
		// Works on the inherited detailsElement. Its MasterData must exist, and Categories is
		// replaced with an empty element each time.
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
		if(categoriesElem != null)
			cMasterElem.removeChild(categoriesElem);
		
		cMasterElem.createChild("Categories");
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
	}
	
	/**
	 * Returns the Attribute name for the corresponding classification type
	 * @param purposeType - RETRIEVAL<No>
	 * @return the attribute name, or null if none is found
	 */
	private String getPurposeAttribute(String purposeType)
	{
		// Posts a ClassificationPurpose list request for the purpose code and the header's
		// enterprise code. It returns the AttributeName of the first ClassificationPurpose child,
		// or null when the response is null or has no such child.
		YFCElement actionData = getDetailModelElement();
		String enterpriseCode = actionData.getChildElement("HeaderAttributes").getAttribute("EnterpriseCode");
		YFCDocument inDoc =
			                YFCDocument.createDocument(
			                "ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", enterpriseCode);
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "", inDoc);
		String purposeAttribute = null;
		if(outDoc != null)
		{
			Iterator classIter = outDoc.getDocumentElement().getChildren();
			YFCElement classElem = null;
			while(classIter.hasNext())
			{
				classElem = (YFCElement)classIter.next();
				if(classElem.getTagName().equals("ClassificationPurpose"))
				{
					purposeAttribute = classElem.getAttribute("AttributeName");
					return purposeAttribute;
				}
			}
		}
		return purposeAttribute;
	}
	
	/**
	 * For the given classification attribute number it initializes the associated_label,
	 * dataTypeBinding, etc. and adds to the panel
	 * @param i - classification attribute number
	 */
	private void paintClassification(int i) {
		// Slot i asks for purpose RETRIEVAL plus i, so slot 2 asks for RETRIEVAL2; a slot with no
		// configured purpose is skipped and leaves its row empty.
		String attribute = getPurposeAttribute("RETRIEVAL" + i);
		if(attribute != null) {
			JLabel classificationLabel = new JLabel(getString(attribute));
			// The attribute name travels on the label as a client property;
			// YCMInnerClassificationAttributes reads it back when it builds its search element.
			classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
			YCMInnerClassificationAttributes classificationProp = 
				new  YCMInnerClassificationAttributes(i, classificationLabel);
		    JComponent classificationComp = null;
			boolean isClassificationAttrConfiguredForDefn = true;
			{
				YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
				classificationComp = classfactory.getClassificationDisplayComponent(
						isClassificationAttrConfiguredForDefn, classificationProp.associatedLabel,
						classificationProp.classificationAttributeXMLName,classificationProp.nameBinding,
						classificationProp.dataTypeBinding,classificationProp.listName,
						classificationProp.codeAttribute,classificationProp.descriptionAttribute,
						classificationProp.lookupSearchElement,"false",classificationProp.gridBagConstraints,
						"YCM00090");	
			}
			// The label goes in column 0 and the component in column 1, both on row i-1; for
			// example, slot 3 uses row 2.
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0,i-1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(0,5,5,5),0,0));
			myForm.pnlClassification.add(classificationComp,classificationProp.gridBagConstraints);
			// Rebinds the model after each field is added, so the new component picks up its
			// ItemClassification value.
			setModel(getDetailModelElement());
		}
	}
	
	/**
	 * 
	 * A class which defines all the properties associated with a classification
	 * combination box.
	 */
	private class YCMInnerClassificationAttributes {
		/**
		 * Slot number from 1 to 3; it sets both the binding suffix and the grid row.
		 */
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		/**
		 * The constructor appends the slot number, so slot 1 binds to ItemClassification1, one of
		 * the three attributes initClassifications clears.
		 */
		private String nameBinding = "xml:/ShipmentSelector/LineAttributes@ItemClassification";
		private String dataTypeBinding = "Text-40";
		/**
		 * The options list is bound to the Categories element that initClassifications recreates,
		 * and CategoryID serves as both code and description.
		 */
		private String listName ="xml:/ShipmentSelector/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		/**
		 * Each instance gets its own search document, so static attributes from one slot never
		 * leak into another.
		 */
		private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;
		
		/**
		 * @param classificationAttributeNum
		 * @param lblClassification
		 */
		public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lblClassification) {
			// The label must be assigned before initSearchAttributes runs, because that method
			// reads its YFCClassificationAttribute property.
			associatedLabel = lblClassification;
			lkpNum = classificationAttributeNum;
			this.nameBinding = this.nameBinding + lkpNum;
			initSearchAttributes();
		}

	

		/**
		 * This method initializes the searched attributes
		 */
		private void initSearchAttributes() {
			classificationAttributeXMLName = (String)associatedLabel.
				getClientProperty("YFCClassificationAttribute");
			
			// The lookup is limited to the header's enterprise code and this slot's classification
			// attribute name; HeaderAttributes must exist.
			YFCElement tElm=lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode",getDetailModelElement().getChildElement("HeaderAttributes").getAttribute("EnterpriseCode"));
			tElm.setAttribute("AttributeName",classificationAttributeXMLName);			
			
			gridBagConstraints = getGridBagConstraints();
		}
		
		/**
		 * Returns the GridBagConstraints of the classification combination fields.
		 * @return
		 */
		private GridBagConstraints getGridBagConstraints() {
			// The component sits in column 1 of row lkpNum-1 and fills horizontally with weight 1,
			// so it stretches beside the label in column 0.
			GridBagConstraints	gridBagConstraints = new GridBagConstraints();	
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1;
			gridBagConstraints.insets = new Insets(0,0,5,5);	
			return gridBagConstraints;
		}

	}
	//Popup util whose value list shows the carrier service descriptions
	private class WMSStatusAttrPopupUtil extends YCPAttrPopupUtil{
		
		/**
		 * Takes the same map and model element as the base helper; only value-list preparation
		 * differs.
		 */
		public WMSStatusAttrPopupUtil(Map attrMapInput, YFCElement modelElemInput) {
			super(attrMapInput, modelElemInput);
		}
		/**
		 * Fills a Description on every entry before the base class builds the list, so the list is
		 * keyed on Description, not Value.
		 */
		public String prepareValueList(YFCElement attrsElem) {
			
			populateDescription(attrsElem);
			return super.actPrepareValueList(attrsElem,"Description");
		}
		
	
		/**
		 * Reads the actionData inherited from the base helper. If MasterData or its
		 * CarrierServices child is missing, the entries are left unchanged.
		 */
		private void populateDescription(YFCElement attrsElem) {
			YFCElement masterData = actionData.getChildElement("MasterData");
			YFCElement carrierServiceList = null;
			if (masterData != null) {
				carrierServiceList = masterData.getChildElement("CarrierServices");
			}
			if (carrierServiceList != null) {
				YFCElement attrElem = null;
				Iterator i = attrsElem.getChildren();
				while (i.hasNext()) {
					attrElem = (YFCElement) i.next();
					if (!attrElem.getTagName().equals("ShipmentSelectAttr")) {
						continue;
					}
					// Description first defaults to the raw Value, so an unmatched code such as
					// GND still shows as GND.
					attrElem.setAttribute("Description", attrElem.getAttribute("Value"));
					YFCElement carrierServiceElem = null;
					boolean recFound = false;
					Iterator j = carrierServiceList.getChildren();
	
					while (j.hasNext()) {
						carrierServiceElem = (YFCElement) j.next();
						// The first carrier service whose CarrierServiceCode equals the entry's
						// Value supplies its CarrierServiceDesc, and the search stops there.
						if (YFCObject.equals(
							attrElem.getAttribute("Value"),
							carrierServiceElem.getAttribute("CarrierServiceCode"))) {
							attrElem.setAttribute(
								"Description",
								carrierServiceElem.getAttribute("CarrierServiceDesc"));
							break;
						}
					}
				}
			}
		}
	}	
	
}
