/*
 * Drives the shipment group detail screen: it fills the lookup lists in the model's MasterData,
 * keeps the radio buttons, checkboxes, tabs and inner panels in step with the detail model, and
 * checks the model before a save. The pick strategy and sort strategy can each be shared, chosen
 * through a lookup, or owned by the group. Switching between the two is done through server posts
 * that create, link, unlink or delete the strategy. Two things are shared throughout: the detail
 * model element, whose attributes carry the state between handlers, and the classLoaded flag,
 * which mutes the lookup and checkbox handlers while the code itself changes the model. setData
 * must run first, because it assigns myForm, which every handler reads.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSShipmentGroupDetails;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCCommon;
import com.pelmevel.yfc.util.YFCDate;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JOptionPane;

/**
 * Builds on WMSDetailsBehavior, which supplies getDetailModelElement, getForm, setModel,
 * getString, newForm and the error and warning dialogs used here, and which calls the hasError,
 * beforeSaveActions and afterSaveActions hooks.
 */
public class WMSShipmentGroupDetailsBehavior extends WMSDetailsBehavior{

	/**
	 * The typed form, cast from getForm at the start of setData. Every handler and loader reaches
	 * its controls through this field, so none of them can run before setData has assigned it.
	 */
	WMSShipmentGroupDetails myForm=null;
		
	// this boolean can be used to ensure if the behavior class is loaded
	// if it is loaded, then model has set from the main panel
	// used for setting the top level gui element attributes, from data. For eg. radio buttons ,etc.
	boolean classLoaded=false;
	
	/**
	 * Set by showWarningPopupOnLoad from the screen mode and read by afterSaveActions, which shows
	 * the full set of configuration warnings after the save only when it is true.
	 */
	boolean showWarningOnCreateNewSave = false;
	
	/**
	 * Holds the result of the current hasError run. The private validators set it to true, and
	 * hasError runs each later check only while it is still false, so the user sees at most one
	 * validation error per save attempt.
	 */
	private boolean hasError = false;
	
	/**
	 * The document element of the detail model document, captured in setData and then used only
	 * for the ModifyFlag check.
	 */
	private YFCElement rootElem = null;
	
	public YFCBehavior.EventHandler[] getEventHandlers() {

		// Binds each named form control to a handler method of this class by name, with the
		// listener kind. Both pick radios share one handler, both sort radios share another, and
		// the three accept-wave radios share a third, so each handler must read the selected value
		// from the model rather than from the event. The checkboxes use item events, so a
		// programmatic setSelected on them can call their handlers again.
		YFCBehavior.EventHandler eventHandler[] = { 
		      new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed",
		                  "action", "actionPerformed",true),
		      new YFCBehavior.EventHandler("radPickStrategyOld", "radPickStrategyChanged",
		         		         "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("radPickStrategyNew","radPickStrategyChanged",
		                  		     "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("lkpPickStrategy", "lkpPickStrategyChanged",
		                  		     "action", "actionPerformed"),
		     
		      new YFCBehavior.EventHandler("radSortStrategyOld", "radSortStrategyChanged",
		         		         "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("radSortStrategyNew","radSortStrategyChanged",
		                 		     "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("lkpSortStrategy", "lkpSortStrategyChanged",
		                  		     "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("radAcceptWaveAuto","radAcceptWaveChanged",
		                 		     "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("radAcceptWaveConditional","radAcceptWaveChanged",
		    		  			 "action", "actionPerformed"),
		      new YFCBehavior.EventHandler("radAcceptWaveManual","radAcceptWaveChanged",
		    		  			"action", "actionPerformed"),				
	      	  new YFCBehavior.EventHandler("chkItemPick","chkItemPickChanged","item","itemStateChanged"),
	      	  new YFCBehavior.EventHandler("chkOrderPick","chkOrderPickChanged","item","itemStateChanged"),
	      	  new YFCBehavior.EventHandler("chkBatchPick","chkBatchPickChanged","item","itemStateChanged"),
		  }; 
		
		return eventHandler; 
	}
	
	public void init(Object obj) {	
		// Only delegates. Nothing form-specific can be set up here because myForm is not assigned
		// until setData.
		super.init(obj);
	}
	
	public void setData() throws YFCException {
		// Assigned before super.setData so that any handler reached during model loading already
		// finds the form.
		myForm = (WMSShipmentGroupDetails)getForm();
		
		// Taken from the detail model document so that checkForModifyFlag, at the end of this
		// method, reads the loaded root.
		rootElem = getDetailModelDocument().getDocumentElement();
		
		classLoaded=false;  //make sure default settings are not run while loading model
							//these defaults are set while defining the getXXXMasterData methods. Hence
							//super.setData() should be executed before enabling this flag.
		
		super.setData();
		classLoaded=true;  //enable this flag only after loading model
		
		// Applies the loaded AcceptWave value to the conditional panel. The radio handler does
		// this only on user clicks, so it must also be done once after load.
		setRadioAcceptWave();
		
		YFCElement actionData = getDetailModelElement();
		
		// The pick panel stays enabled for any value other than exactly OLD, so a blank
		// PickStrategyRadio also enables it.
		boolean bEnable = !YFCObject.equals(actionData.getAttribute("PickStrategyRadio"),"OLD");
		enablePickProcessDeterPanel(bEnable);
		
		// Runs after enablePickProcessDeterPanel on purpose. That call may have enabled the three
		// pick checkboxes, and a false ModifyFlag must disable them again.
		checkForModifyFlag(rootElem);
	}
	
	
	
	public void setDefaults() {
		// Needs myForm and the loaded model. The warning dialog comes first, so it appears before
		// the lookups are fetched from the server.
		showWarningPopupOnLoad();
		
		// The master data lists are rebuilt in the model before the radios and panels that read
		// them are set. Each set...MasterData call replaces its list instead of appending to it.
		setPriorityMasterData();
		
		setPickStrategyMasterData();
		setRadioPickStrategy();
		
		setSortStrategyMasterData();
		setRadioSortStrategy();
		
		setVolumeUom();
		
		// The pick tabs are first rebuilt from the IsItemPickConfigured, IsOrderPickConfigured and
		// IsBatchPickConfigured flags, and then the inner pick and sort panels are reloaded for
		// the current strategy keys.
		loadPickStrategyDetails();
		loadPickStrategyPanels();
		loadSortStrategyPanels();
		
	}
		
	private void checkForModifyFlag(YFCElement rootElem){
		// Only ever disables the checkboxes and never re-enables them, so a group whose ModifyFlag
		// is not true cannot change its pick types from this screen.
		boolean bModifyFlag = rootElem.getBooleanAttribute("ModifyFlag");		
		if (!bModifyFlag){
			myForm.chkBatchPick.setEnabled(false);
			myForm.chkOrderPick.setEnabled(false);
			myForm.chkItemPick.setEnabled(false);
		}
		
	}
	
	//	 if pick strategy is old,disable the inner panels,else enable them
	private void enablePickProcessDeterPanel(boolean bEnable) {
		// The utility takes a "disable" flag, hence the negation: passing bEnable=true re-enables
		// the inner panels, and the three checkboxes follow the same flag.
		YCPScreenUtils.disableInnerPanels(myForm.pnlPickProcessDeter,!bEnable);
		myForm.chkBatchPick.setEnabled(bEnable);
		myForm.chkOrderPick.setEnabled(bEnable);
		myForm.chkItemPick.setEnabled(bEnable);
	}
	
	private void setPickStrategyMasterData() {
		YFCElement actionData = getDetailModelElement();
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		// A group that has not been saved yet has no key, so the lookup list is left as it was and
		// no server call is made.
		if (YFCObject.isVoid(shipmentGroupKey)) {
			return;
		}
		
		YFCElement masterDataElem = actionData.getChildElement("MasterData");
		
		YFCElement masterPickStrategysElem = masterDataElem.getChildElement("PickStrategys");
		
		if (masterPickStrategysElem != null) {
			// The old list is removed first, so repeated calls (after each strategy switch)
			// replace the lookup contents instead of appending duplicates to them.
			masterDataElem.removeChild(masterPickStrategysElem);
		}
		
		masterPickStrategysElem = masterDataElem.createChild("PickStrategys");
		
		YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
		
		// The query is scoped to the group's Node, so only that node's pick strategies reach the
		// lookup.
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/PickStrategy/list", "",inDoc);
		
		if (outDoc != null) {
			
			Iterator pickStrategyIter = outDoc.getDocumentElement().getChildren();
		
			YFCElement pickStrategyElem = null;
			
			while (pickStrategyIter.hasNext()) {
				
				pickStrategyElem = (YFCElement)pickStrategyIter.next();
				// Only PickStrategy children of the response are copied, and only their key and
				// description, which is all the lookup needs.
				if (!pickStrategyElem.getTagName().equals("PickStrategy")) {
					continue;
				}
				
				YFCElement masterPickStrategyElem = masterPickStrategysElem.createChild("PickStrategy");
				masterPickStrategyElem.setAttribute("PickStrategyKey", pickStrategyElem.getAttribute("PickStrategyKey"));
				masterPickStrategyElem.setAttribute("Description", pickStrategyElem.getAttribute("Description"));
			}
		}
		
	}
	private void showWarningPopupOnLoad() {
		 
		YFCElement actionData = getDetailModelElement();
		
		// Otherwise the popup shown after a save would repeat the warnings for an existing group.
		if (getMode() == 0) {
			showWarningOnCreateNewSave = true; //new shipment group: warnings are shown again after it is saved
		}
		else {
			showWarningOnCreateNewSave = false;
		}
		
		// The five flags come from the loaded model, so the load-time popup shows only the
		// warnings the server marked for this group.
		boolean showError1 = actionData.getBooleanAttribute("ShowError1");
        boolean showError2 = actionData.getBooleanAttribute("ShowError2"); 
        boolean showError3 = actionData.getBooleanAttribute("ShowError3");
        boolean showError4 = actionData.getBooleanAttribute("ShowError4");
		boolean showError5 = actionData.getBooleanAttribute("ShowError5");

		
		showWarningPopup(showError1,showError2,showError3,showError4,showError5);
		
	}
	
	//Called on load and after saving a new shipment group
	private void showWarningPopup(boolean showError1,boolean showError2,boolean showError3,boolean showError4,boolean showError5){

		
		// Each selected warning is appended with a trailing newline, so the messages stack one per
		// line in a single dialog.
		String errorMsg="";
		
		if (showError1) {
			errorMsg=errorMsg + getString("Waves_will_not_be_created_until_Shipment_Selectors_are_configured")+"\n";
		}
		
		if (showError2) {
			errorMsg=errorMsg + getString("Lanes_will_not_be_assigned_until_Sort_Strategy_is_configured")+"\n";
		}
		
		// The missing-UOM and task-type warnings are added only when showError3 is false. For
		// example, flags (false, false, false, false, false) with ShowWarnMsg=Y and
		// TotalNoOfMissingUom=1 still produce one UOM line. With showError3 true, including the
		// call from afterSaveActions, these lines are skipped.
		if (showError3) {
			errorMsg=errorMsg + getString("Waves_will_not_be_released_until_Pick_Strategy_is_configured")+"\n";
		}
		else {
			String localizedValue = getWarningMsgForMissedUOMs();
			if(!YFCObject.isVoid(localizedValue)) {
				errorMsg=errorMsg + localizedValue +"\n";
			}
			localizedValue = getItemAndOrderPickTaskTypeWarnMsg();			
			if (!YFCObject.isVoid(localizedValue)) {
				errorMsg=errorMsg + localizedValue + "\n";
			}
		}
				
		if (showError4) {
			errorMsg=errorMsg + getString("Waves_will_not_be_released_until_Pick_Location_Assignment_is_configured")+"\n";
		}
		
		if (showError5) {
			errorMsg=errorMsg + getString("Waves_will_not_be_released_until_Wave_Release_Schedule_is_configured")+"\n";
		}
				
		// If no flag is set and no derived warning exists, errorMsg stays empty and no dialog is
		// shown.
		if (!YFCObject.isVoid(errorMsg)) {
			showWarningWithoutOption(getForm(),errorMsg);
		}
	}
	
	private String getItemAndOrderPickTaskTypeWarnMsg() {
		String localizedValue = "";
		
		String sItemPickTaskTypeWarnMsg = getItemPickTaskTypeWarnMsg();
		String sOrderPickTaskTypeWarnMsg = getOrderPickTaskTypeWarnMsg();
		
		// Combines the two per-activity messages. If only one is non-empty it is returned alone,
		// if both are they are joined with a newline, and if neither is the result is an empty
		// string.
		if  (!YFCObject.isVoid(sItemPickTaskTypeWarnMsg) && 
				YFCObject.isVoid(sOrderPickTaskTypeWarnMsg)) {
			localizedValue = getString(sItemPickTaskTypeWarnMsg);			
		}
		else if (YFCObject.isVoid(sItemPickTaskTypeWarnMsg) && 
				!YFCObject.isVoid(sOrderPickTaskTypeWarnMsg)) {
			localizedValue = getString(sOrderPickTaskTypeWarnMsg);			
		}
		else if (!YFCObject.isVoid(sItemPickTaskTypeWarnMsg) && 
				!YFCObject.isVoid(sOrderPickTaskTypeWarnMsg)) {
			localizedValue = (getString(sItemPickTaskTypeWarnMsg) + "\n" +
					getString(sOrderPickTaskTypeWarnMsg));
		}
		return localizedValue;
	}
	
	/**
	 * Holds a pick strategy key that is reachable only through the private setter and getter
	 * below. It is separate from the PickStrategyKey attribute in the model.
	 */
	String sPickStrategyKey = "";
	private void setPickStrategyKey(String sPickStrategyKey) {
		this.sPickStrategyKey = sPickStrategyKey;
	}
	private String getPickStrategyKey() {
		return this.sPickStrategyKey;
	}
	private String getItemPickTaskTypeWarnMsg() {
		String sItemPickTaskTypeWarnMsg = "";
		YFCElement elemModel = getDetailModelElement();		
		// Builds the item-pick warning only when ItemPickWarnMsg is true. The branches test the
		// most specific case first: if MissedItemPickClassification1 to 4 are all set, the "Four"
		// message is formatted with all four values. If only 1 and 2 are set, the "Two" message
		// gets those two values. If none is set, the plain localized message is used.
		if (elemModel.getBooleanAttribute("ItemPickWarnMsg")) {			
			if (!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification1")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification2")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification3")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification4"))) {
				//Four distinct classification codes available
				String[] sValues = new String[4];
				sValues[0] = elemModel.getAttribute("MissedItemPickClassification1");
				sValues[1] = elemModel.getAttribute("MissedItemPickClassification2");
				sValues[2] = elemModel.getAttribute("MissedItemPickClassification3");
				sValues[3] = elemModel.getAttribute("MissedItemPickClassification4"); 
				sItemPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Item_Picking_Conditions_are_defined_So_Item_Picking_Task_Type_must_be_configured_Four", sValues);				
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification1")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification2")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification3"))) {
				//Three distinct classification codes available
				String[] sValues = new String[4];
				sValues[0] = elemModel.getAttribute("MissedItemPickClassification1");
				sValues[1] = elemModel.getAttribute("MissedItemPickClassification2");
				sValues[2] = elemModel.getAttribute("MissedItemPickClassification3");				
				sItemPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Item_Picking_Conditions_are_defined_So_Item_Picking_Task_Type_must_be_configured_Three",sValues);
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification1")) &&
					 !YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification2")) ) {
				//Two distinct classification codes available
				sItemPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Item_Picking_Conditions_are_defined_So_Item_Picking_Task_Type_must_be_configured_Two",
																			elemModel.getAttribute("MissedItemPickClassification1"),
																			elemModel.getAttribute("MissedItemPickClassification2"));
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedItemPickClassification1"))) {
				//Atleast one distinct classification code available
				sItemPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Item_Picking_Conditions_are_defined_So_Item_Picking_Task_Type_must_be_configured_One",elemModel.getAttribute("MissedItemPickClassification1"));
			}else {
				//No distinct classification code available
				sItemPickTaskTypeWarnMsg = getString("Item_Picking_Conditions_are_defined_So_Item_Picking_Task_Type_must_be_configured");
			}
		}
		return sItemPickTaskTypeWarnMsg;
	}
	
	private String getOrderPickTaskTypeWarnMsg() {
		String sOrderPickTaskTypeWarnMsg = "";
		YFCElement elemModel = getDetailModelElement();		
		// Mirrors the item-pick cascade using OrderPickWarnMsg and the
		// MissedOrderPickClassification1 to 4 attributes.
		if (elemModel.getBooleanAttribute("OrderPickWarnMsg")) {			
			if (!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification1")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification2")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification3")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification4"))) {
				//Four distinct classification codes available
				String[] sValues = new String[4];
				sValues[0] = elemModel.getAttribute("MissedOrderPickClassification1");
				sValues[1] = elemModel.getAttribute("MissedOrderPickClassification2");
				sValues[2] = elemModel.getAttribute("MissedOrderPickClassification3");
				sValues[3] = elemModel.getAttribute("MissedOrderPickClassification4"); 
				sOrderPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Order_Picking_Conditions_are_defined_So_Order_Picking_Task_Type_must_be_configured_Four", sValues);				
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification1")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification2")) &&
					!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification3"))) {
				//Three distinct classification codes available
				String[] sValues = new String[4];
				sValues[0] = elemModel.getAttribute("MissedOrderPickClassification1");
				sValues[1] = elemModel.getAttribute("MissedOrderPickClassification2");
				sValues[2] = elemModel.getAttribute("MissedOrderPickClassification3");				
				sOrderPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Order_Picking_Conditions_are_defined_So_Order_Picking_Task_Type_must_be_configured_Three",sValues);
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification1")) &&
					 !YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification2")) ) {
				//Two distinct classification codes available
				sOrderPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Order_Picking_Conditions_are_defined_So_Order_Picking_Task_Type_must_be_configured_Two",
						elemModel.getAttribute("MissedOrderPickClassification1"),
						elemModel.getAttribute("MissedOrderPickClassification2")
						);
			}
			else if (!YFCObject.isVoid(elemModel.getAttribute("MissedOrderPickClassification1"))) {
				//Atleast one distinct classification code available
				sOrderPickTaskTypeWarnMsg = YCPScreenUtils.getFormatedString("Order_Picking_Conditions_are_defined_So_Order_Picking_Task_Type_must_be_configured_One",elemModel.getAttribute("MissedOrderPickClassification1"));
			}
			else {
				//No distinct classification code available
				sOrderPickTaskTypeWarnMsg = "Order_Picking_Conditions_are_defined_So_Order_Picking_Task_Type_must_be_configured";
			}
		}
		return sOrderPickTaskTypeWarnMsg;
	}
	
	private String[] getMissedUOMValues() {
		YFCElement	actionData = getDetailModelElement();
		//First get the total number of missed UOM values
		int iMissedTotalValues = actionData.getIntAttribute("TotalNoOfMissingUom");
		String[] valueArray = new String[iMissedTotalValues];
		for (int i=1;i<=iMissedTotalValues;i++) {
			valueArray[i-1] = actionData.getAttribute("MissedUom"+i);
		}
		return valueArray;
	}
	
	private String getWarningMsgForMissedUOMs() {
		YFCElement	actionData = getDetailModelElement();
		boolean showWarnMsg = actionData.getBooleanAttribute("ShowWarnMsg");
		String localizedValue = "";
		if (showWarnMsg) {
			String[] valueArray = getMissedUOMValues();
			// The message resource is chosen by the same count the array was built from, so each
			// case indexes only slots that exist. For example, a count of 5 uses the "more than
			// three" message with all five values, and a count of 0 leaves the result empty.
			switch(actionData.getIntAttribute("TotalNoOfMissingUom")) {
				case 1:
					//Code for one UOM configuration
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_one_UOM",valueArray[0]);
					break;
				case 2:
					//Code for two UOM configuration
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_two_UOM",valueArray[0],valueArray[1]);
					break;
				case 3:
					//Code for three UOM configuration
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_three_UOM",valueArray);
					break;
				case 0:
					break;
				default:
					//Code for more than three UOM configuration
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_more_than_three_UOM",valueArray);
					break;
				}
			
			}
			return localizedValue;
	}
	private void setSortStrategyMasterData() {
		// Same steps as setPickStrategyMasterData, applied to the sort strategy lookup under
		// MasterData/SortStrategys.
		YFCElement actionData = getDetailModelElement();
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		if (YFCObject.isVoid(shipmentGroupKey)) {
			return;
		}
		
		YFCElement masterDataElem = actionData.getChildElement("MasterData");
		
		YFCElement masterSortStrategysElem = masterDataElem.getChildElement("SortStrategys");
		
		if (masterSortStrategysElem != null) {
			masterDataElem.removeChild(masterSortStrategysElem);
		}
		
		masterSortStrategysElem = masterDataElem.createChild("SortStrategys");
		
		YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
		
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/SortStrategy/list", "",inDoc);
		
		if (outDoc != null) {
			
			Iterator sortStrategyIter = outDoc.getDocumentElement().getChildren();
		
			YFCElement sortStrategyElem = null;
			
			while (sortStrategyIter.hasNext()) {
				
				sortStrategyElem = (YFCElement)sortStrategyIter.next();
				if (!sortStrategyElem.getTagName().equals("SortStrategy")) {
					continue;
				}
				
				YFCElement masterSortStrategyElem = masterSortStrategysElem.createChild("SortStrategy");
				masterSortStrategyElem.setAttribute("SortStrategyKey", sortStrategyElem.getAttribute("SortStrategyKey"));
				masterSortStrategyElem.setAttribute("Description", sortStrategyElem.getAttribute("Description"));
			}
		}
		
	}
	
	
	
	private void setPriorityMasterData() {
		
		// Rebuilds a fixed four-entry priority list, codes 1 to 4 with localized descriptions, and
		// does not call the server.
		YFCElement actionData = getDetailModelElement();
		
		YFCElement masterDataElem = actionData.getChildElement("MasterData");
		YFCElement prioritysElem = masterDataElem.getChildElement("Prioritys");
		
		// The existing list is removed first so that repeated default runs do not duplicate the
		// entries.
		if (prioritysElem != null) {
			masterDataElem.removeChild(prioritysElem);
		}
		
		prioritysElem = masterDataElem.createChild("Prioritys");
		YFCElement priorityElem = prioritysElem.createChild("Priority");
		
		priorityElem.setAttribute("Code","1");
		priorityElem.setAttribute("Description",getString("Urgent"));
		
		priorityElem = prioritysElem.createChild("Priority");
		
		priorityElem.setAttribute("Code","2");
		priorityElem.setAttribute("Description",getString("High"));
		
		priorityElem = prioritysElem.createChild("Priority");
		
		priorityElem.setAttribute("Code","3");
		priorityElem.setAttribute("Description",getString("Normal"));

		priorityElem = prioritysElem.createChild("Priority");
		
		priorityElem.setAttribute("Code","4");
		priorityElem.setAttribute("Description",getString("Low"));
	}

	private void setRadioPickStrategy() {
		YFCElement actionData = getDetailModelElement();
		
		// The radio is derived from ownership. Both the current and the Prev attribute are set to
		// the same value, so radPickStrategyChanged sees no change until the user clicks.
		if (isOwnerOfPickStrategy()) {
			actionData.setAttribute("PickStrategyRadio","NEW");
			actionData.setAttribute("PrevPickStrategyRadio","NEW");
			// When the group owns its strategy, the shared-strategy lookup is locked and the owned
			// strategy's inner panels are shown.
			myForm.lkpPickStrategy.setEnabled(false);
			//Open up inner panels
			myForm.pnlPickProcessDeter.setVisible(true);
		}
		else {
			actionData.setAttribute("PickStrategyRadio","OLD");
			actionData.setAttribute("PrevPickStrategyRadio","OLD");
			//Hide inner panels
			myForm.pnlPickProcessDeter.setVisible(false);
			myForm.lkpPickStrategy.setEnabled(true);
			
		}
	}
	
	private void setRadioSortStrategy() {
		YFCElement actionData = getDetailModelElement();
		
		// Same ownership rule as setRadioPickStrategy, for the sort strategy radio and lookup.
		if (isOwnerOfSortStrategy()) {
			actionData.setAttribute("SortStrategyRadio","NEW");
			actionData.setAttribute("PrevSortStrategyRadio","NEW");
			myForm.lkpSortStrategy.setEnabled(false);
		}
		else {
			actionData.setAttribute("SortStrategyRadio","OLD");
			actionData.setAttribute("PrevSortStrategyRadio","OLD");
			myForm.lkpSortStrategy.setEnabled(true);
		}
		
		
	}
	
	public void setRadioAcceptWave() {
		YFCElement actionData = getDetailModelElement();
		String acceptWave = actionData.getAttribute("AcceptWave");
		// The conditional panel is enabled only when AcceptWave is exactly Conditional. Any other
		// value, including blank, disables it.
		if (YFCObject.equals(acceptWave,"Conditional")) {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlConditional,true);
		}
		else {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlConditional,false);
		}
	}
	
	private void setVolumeUom() {
		YFCElement actionData = getDetailModelElement();
		// Expects MasterData/NodeOrganizations/Organization to be present in the model. The locale
		// code of the first Organization decides the volume unit.
		YFCElement masterDataElem = actionData.getChildElement("MasterData");
		String localeCode = masterDataElem.getChildElement("NodeOrganizations").getChildElement("Organization").getAttribute("LocaleCode");
		
		YFCDocument inDoc = YFCDocument.createDocument("Locale");
		
		inDoc.getDocumentElement().setAttribute("LocaleCode", localeCode);
		
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Locale/list", "",inDoc);
		
		// Copies the locale's VolumeUom into MinVolumeUom, which the form shows beside the minimum
		// volume field. This expects the Locale list response to contain a Locale child.
		actionData.setAttribute("MinVolumeUom", outDoc.getDocumentElement().getChildElement("Locale").getAttribute("VolumeUom"));
	}
	
	public void radAcceptWaveChanged(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();
		
		String acceptWave = actionData.getAttribute("AcceptWave");
		
		if (YFCObject.equals(acceptWave,"Conditional")) {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlConditional,true);
			// The unit field stays read-only even while the panel is enabled, because setVolumeUom
			// sets its value.
			myForm.txtMinVolumeUom.setEditable(false);
		}
		else {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlConditional,false);
			// Leaving Conditional resets both thresholds to 0 in the model, so a save carries no
			// leftover minimums from the disabled fields.
			actionData.setAttribute("MinVolume", "0");
			actionData.setAttribute("MinNoOfShipments", "0");
			// Clears the error marker on the two threshold fields so that an earlier invalid entry
			// in the now-disabled fields is no longer flagged.
			myForm.txtMinVolume.putClientProperty("YFC.HasError",Boolean.FALSE);
			myForm.txtMinNoOfShipments.putClientProperty("YFC.HasError",Boolean.FALSE);
		}
	}
	
	public void lkpPickStrategyChanged(ActionEvent ev) {
		
		// Ignored while classLoaded is false, so model loads and programmatic key changes do not
		// hide the panel.
		if(!classLoaded) return;
		
		// Choosing a shared strategy in the lookup hides the pick panels. They are shown again
		// only through loadPickStrategyPanels.
		myForm.pnlPickProcessDeter.setVisible(false);
		
	}
	
	/**
	 * Inner panels that loadPickStrategyPanels creates. isPlaOrRulesAdded reads their models to
	 * decide whether unchecking a pick type must ask before deleting. When no pick strategy key is
	 * set, these fields keep whatever panels an earlier load stored in them.
	 */
	YFCPanel pItemPickRules = null;
	YFCPanel pOrderPickRules = null;
	YFCPanel pItemPickPLA = null;
	YFCPanel pOrderPickPLA = null;
	YFCPanel pBatchPickPLA = null;
	
	private void loadPickStrategyPanels() throws YFCException {
		YFCElement actionData = getDetailModelElement();
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		// All five containers are emptied on every call, so a reload never stacks a second copy of
		// an inner screen.
		myForm.pnlItemPickRules.removeAll();
		myForm.pnlOrderPickRules.removeAll();
		myForm.pnlItemPickPLA.removeAll();
		myForm.pnlOrderPickPLA.removeAll();
		myForm.pnlBatchPickPLA.removeAll();
		
		if (!YFCObject.isVoid(shipmentGroupKey)) {
			// Tab 1 can be used only once the group has a key. New groups must be saved before
			// their pick strategy can be configured.
			myForm.tbpGroupDtlMain.setEnabledAt(1,true);
		}
		else {
			myForm.tbpGroupDtlMain.setEnabledAt(1,false);
		}
		
		String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
		if (!YFCObject.isVoid(pickStrategyKey)) {
			
			// With a key, both rule lists are loaded from PlaActivityDeter input, and the three
			// PLA detail panels are loaded from PickStrategy input, each scoped to the key and the
			// Node.
			myForm.pnlPickProcessDeter.setVisible(true);
			
			YFCDocument inPlaDoc = YFCDocument.createDocument("PlaActivityDeter");
			
			inPlaDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
			inPlaDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		
			pItemPickRules=YCPScreenUtils.addInnerPanelListToForm("YWMC121", myForm.pnlItemPickRules, getForm(),inPlaDoc);
			pOrderPickRules=YCPScreenUtils.addInnerPanelListToForm("YWMC123", myForm.pnlOrderPickRules, getForm(),inPlaDoc);
			
			YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
    		
    		inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
    		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
    				
			pItemPickPLA=YCPScreenUtils.addInnerPanelDetailToForm("YWMC125", myForm.pnlItemPickPLA, getForm(),inDoc);
			pOrderPickPLA=YCPScreenUtils.addInnerPanelDetailToForm("YWMC146", myForm.pnlOrderPickPLA, getForm(),inDoc);			
			pBatchPickPLA=YCPScreenUtils.addInnerPanelDetailToForm("YWMC147", myForm.pnlBatchPickPLA, getForm(),inDoc);
				
		}
		else {
			// Without a pick strategy key, only the panel visibility changes, and the containers
			// stay empty after the removeAll calls above.
			myForm.pnlPickProcessDeter.setVisible(false);
			
			
		}
	}
	
	public void radPickStrategyChanged(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();
		
		String pickStrategyRadio = actionData.getAttribute("PickStrategyRadio");
		String prevPickStrategyRadio = actionData.getAttribute("PrevPickStrategyRadio");
		
		// The radio handler fires on every click, including a click on the radio that is already
		// selected. Comparing with PrevPickStrategyRadio makes repeated clicks do nothing.
		if (YFCObject.equals(pickStrategyRadio,prevPickStrategyRadio)) {
			return;
		}
		
		// Switching to OLD means giving up the group's own strategy. It is deleted only if no
		// other group on the node uses it and the user confirms.
		if (YFCObject.equals(pickStrategyRadio,"OLD")) {
			
			//Check if there any shipment groups using this, if yes, do not delete
			
			if (canDeletePickStrategy()) {
				if(confirmDeleteAction("This_Pick_Strategy_will_be_removed_permanently")) {
					
					// deletePickStrategy reads the key from the model, so it must run before the
					// key is cleared below.
					deletePickStrategy();
					
					// The flag is cleared while the key changes, so that the lookup and checkbox
					// handlers, which return early when it is false, do nothing if this update
					// reaches them.
					classLoaded=false;
					
					actionData.setAttribute("PickStrategyKey","");
					
					classLoaded=true;
					
					myForm.lkpPickStrategy.setEnabled(true);
					
					//set master data
					setPickStrategyMasterData();
					
			
					// setModel pushes the changed model back into the controls, with the handlers
					// muted for the same reason as above.
					classLoaded=false;
					setModel(getDetailModelElement());
					classLoaded=true;

					loadPickStrategyPanels();
					
				}
				else {
					// Declining keeps the owned strategy: the radio goes back to NEW and the
					// lookup stays locked. The Prev update at the end of the method then records
					// NEW as well.
					actionData.setAttribute("PickStrategyRadio","NEW");
					myForm.lkpPickStrategy.setEnabled(false);
				}
			}
			else {
				// The strategy is in use by another group, so nothing is deleted and the radio is
				// reverted the same way as when the user declines.
				getForm().getFrame().popupError(getString("Cannot_remove_this_Pick_Strategy._It_is_being_used_by_other_Shipment_Group(s)"));
				actionData.setAttribute("PickStrategyRadio","NEW");
				myForm.lkpPickStrategy.setEnabled(false);
			}
		}
		else {
			
			// Switching to NEW clears the shared key first, so that createNewPickStrategy records
			// the new strategy's key in its place.
			classLoaded=false;
			
			actionData.setAttribute("PickStrategyKey","");
			
			classLoaded=true;
			
			myForm.lkpPickStrategy.setEnabled(false);
			
			createNewPickStrategy();
			
			//set master data
			setPickStrategyMasterData();
			
			
			classLoaded=false;
			setModel(getDetailModelElement());
			classLoaded=true;

			loadPickStrategyPanels();
			
			// A freshly created strategy has no pick types, so all three flags are reset and the
			// tabs are rebuilt empty before the panel is enabled.
			getDetailModelElement().setAttribute("IsItemPickConfigured", "N");
			getDetailModelElement().setAttribute("IsOrderPickConfigured", "N");
			getDetailModelElement().setAttribute("IsBatchPickConfigured", "N");
			loadPickStrategyDetails();
			
			//By default enable pick strategy panels
			enablePickProcessDeterPanel(true);
		}
		
		
		// Records the final radio value, which may be a reverted NEW, so the next click is
		// compared with the state actually in effect.
		actionData.setAttribute("PrevPickStrategyRadio",actionData.getAttribute("PickStrategyRadio"));
		
	}
	
	
	public boolean isOwnerOfPickStrategy() {
		
		boolean RetVal=false;
		
		YFCElement actionData = getDetailModelElement();
		
		// A group with no pick strategy key owns none, and no server call is made.
		String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
		
		
		//If pick strategy key is not existing, return false
		if (YFCObject.isVoid(pickStrategyKey)) {
			return false;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
		
		inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/PickStrategy/list", "",inDoc);
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		// Ownership means the strategy's OwnerShipmentGroupKey equals this group's key. This
		// expects the list response to contain a PickStrategy child for the key.
		String ownerShipmentGroupKey = outDoc.getDocumentElement().getChildElement("PickStrategy").getAttribute("OwnerShipmentGroupKey");
		
		if (YFCObject.equals(ownerShipmentGroupKey, shipmentGroupKey)) {
			RetVal=true;
		}
		
		return RetVal;
	}

	public boolean canDeletePickStrategy() {
		
		// check if any other shipment group is using this pick strategy, if yes, then do not allow to delete
		
		boolean RetVal=true;
		
		YFCElement actionData = getDetailModelElement();
		
		String pickStrategyKey=actionData.getAttribute("PickStrategyKey");
		String shipmentGroupKey=actionData.getAttribute("ShipmentGroupKey");
		
		//If pick strategy key or shipment group key is not existing, return true
		if (YFCObject.isVoid(pickStrategyKey) || YFCObject.isVoid(shipmentGroupKey)) {
			return true;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		
		inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey", shipmentGroupKey);
		
		// The NE query type excludes this group itself, so the list returns only other groups on
		// the same Node that reference the same strategy.
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKeyQryType","NE");
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ShipmentGroup/list", "",inDoc);
		
		if (outDoc != null) {
			
			Iterator sgIter = outDoc.getDocumentElement().getChildren();
		
			YFCElement sgElem = null;
			
			while (sgIter.hasNext()) {
				
				sgElem = (YFCElement)sgIter.next();
				if (!sgElem.getTagName().equals("ShipmentGroup")) {
					continue;
				}
				
				// The first ShipmentGroup child found is enough to refuse, so the loop never goes
				// past it. Other child tags are skipped.
				RetVal = false;
				return RetVal;
			}
		}
		
		return RetVal;
	}
	
	public void createNewPickStrategy() {
		
		YFCElement actionData = getDetailModelElement();
		
		YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
		
		// The new strategy is created with this group's key as its owner, which is what
		// isOwnerOfPickStrategy later checks.
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		inDoc.getDocumentElement().setAttribute("Description", actionData.getAttribute("Description"));
		inDoc.getDocumentElement().setAttribute("OwnerShipmentGroupKey", actionData.getAttribute("ShipmentGroupKey"));
		
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/PickStrategy/create", "", inDoc);
		
		classLoaded=false;
		
		// The new key must be in the model before the modify input is built, because that input
		// reads PickStrategyKey back from the model.
		actionData.setAttribute("PickStrategyKey",outDoc.getDocumentElement().getAttribute("PickStrategyKey"));
		
		classLoaded=true;
		
		inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey",actionData.getAttribute("ShipmentGroupKey"));
		inDoc.getDocumentElement().setAttribute("PickStrategyKey",actionData.getAttribute("PickStrategyKey"));
		
		// Links the new strategy to the group on the server right away, independent of the
		// screen's Save button.
		getForm().getFrame().post("/yantra/entities/ShipmentGroup/modify", "", inDoc);
			
		
	}
	
	public void deletePickStrategy() {
		
		YFCElement actionData = getDetailModelElement();
		
		String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
		
		//If pick strategy key is not existing, return
		if (YFCObject.isVoid(pickStrategyKey)) {
			return;
		}		
		
		YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
		
		inDoc.getDocumentElement().setAttribute("PickStrategyKey", actionData.getAttribute("PickStrategyKey"));
		
		// Deletes the strategy, then blanks the group's PickStrategyKey on the server. The model's
		// key is left as it is, and the caller clears it.
		getForm().getFrame().post("/yantra/entities/PickStrategy/delete", "", inDoc);
		
		inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey",actionData.getAttribute("ShipmentGroupKey"));
		inDoc.getDocumentElement().setAttribute("PickStrategyKey","");
		
		getForm().getFrame().post("/yantra/entities/ShipmentGroup/modify", "", inDoc);
			
		
	}
	
	public boolean confirmDeleteAction(String sMessageString) {
		Object[] options = {getString("OK"),
	                getString("Cancel")};
		// Cancel is the preselected option, so pressing Enter without choosing keeps the data.
		int n = JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
	    		getString(sMessageString),
	    getString("Confirmation"),
	    JOptionPane.DEFAULT_OPTION,
	    JOptionPane.WARNING_MESSAGE,
	    null,
	    options,
	    options[1]);
		// Only OK, option index 0, confirms. Cancel returns 1 and closing the dialog returns
		// JOptionPane.CLOSED_OPTION (-1), and both give false.
		if(n == 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public void lkpSortStrategyChanged(ActionEvent ev) {
		
		// Ignored during muted updates. Otherwise the chosen sort strategy's panel is reloaded at
		// once.
		if(!classLoaded) return;
		
		loadSortStrategyPanels();
	}
	
	private void loadPickStrategyDetails() throws YFCException {
		myForm.tbpPickStrategyDetail.removeAll();
		// Tabs are rebuilt in the fixed order item, order, batch, counting only configured types.
		// For example, item=N, order=Y, batch=Y puts order picking at index 0 and batch picking
		// after it.
		int index=0;
		
		YFCElement actionData = getDetailModelElement();
		
		if (YFCObject.equals(actionData.getAttribute("IsItemPickConfigured"),"Y")) {	
			myForm.tbpPickStrategyDetail.add(myForm.pnlItemPicking,index);	
			myForm.tbpPickStrategyDetail.addTab(getString("Item_Picking"),myForm.pnlItemPicking);
		    index++;
		}
		if (YFCObject.equals(actionData.getAttribute("IsOrderPickConfigured"),"Y")) {		
			myForm.tbpPickStrategyDetail.add(myForm.pnlOrderPicking,index);
			myForm.tbpPickStrategyDetail.addTab(getString("Order_Picking"),myForm.pnlOrderPicking);
			index++;
		}
		if (YFCObject.equals(actionData.getAttribute("IsBatchPickConfigured"),"Y")) { 
			myForm.tbpPickStrategyDetail.add(myForm.pnlBatchPicking,index);
			myForm.tbpPickStrategyDetail.addTab(getString("Batch_Picking"),myForm.pnlBatchPicking);
		}
	}
	
	
	// Inner sort strategy form; its model is validated in hasError and
	// merged into the save input in beforeSaveActions.
	private YFCPanel sortStrategyPanel = null;
	
	private void loadSortStrategyPanels() throws YFCException {
		
		YFCElement actionData = getDetailModelElement();
		
		// Ownership is stored on the model so it can be handed to the inner sort form through its
		// input below.
		actionData.setAttribute("isOwnerOfSortStrategy", isOwnerOfSortStrategy());
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		myForm.pnlSortStrategy.removeAll();
		
		// Cleared on every load, so when there is no sort strategy, hasError and beforeSaveActions
		// skip the sort validation and the merge.
		sortStrategyPanel = null;
		
		if (!YFCObject.isVoid(shipmentGroupKey)) {
			// Tab 2 can be used only for a saved group, the same rule loadPickStrategyPanels
			// applies to tab 1.
			myForm.tbpGroupDtlMain.setEnabledAt(2,true);
		}
		else {
			myForm.tbpGroupDtlMain.setEnabledAt(2,false);
		}
		
		String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
		if (!YFCObject.isVoid(sortStrategyKey)) {
			
			myForm.pnlSortStrategy.setVisible(true);
			
			YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
			
			inDoc.getDocumentElement().setAttribute("SortStrategyKey", sortStrategyKey);
			inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
			inDoc.getDocumentElement().setAttribute("isOwnerOfSortStrategy", actionData.getAttribute("isOwnerOfSortStrategy"));
				
			// The inner sort form is built from an input carrying the strategy key, the Node and
			// the ownership flag. Its model is read later for validation and save.
			sortStrategyPanel = newForm("YWMC137", inDoc.getDocumentElement());
			
			// The constraints make the inner form fill the whole container and stretch with it.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
		    gridBagConstraints.fill = GridBagConstraints.BOTH;
		    gridBagConstraints.weightx = 1.0;
		    gridBagConstraints.weighty = 1.0;
		    gridBagConstraints.gridx = 0;
		    gridBagConstraints.gridy = 0;
			
			myForm.pnlSortStrategy.removeAll();
			myForm.pnlSortStrategy.add(sortStrategyPanel,gridBagConstraints);
		}
		else {
			myForm.pnlSortStrategy.setVisible(false);
			
		}
	}
		

	public void radSortStrategyChanged(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();
		
		String sortStrategyRadio = actionData.getAttribute("SortStrategyRadio");
		String prevSortStrategyRadio = actionData.getAttribute("PrevSortStrategyRadio");
		
		// Same repeated-click guard and flow as radPickStrategyChanged, applied to the sort
		// strategy. The NEW path does not reset any pick-type flags.
		if (YFCObject.equals(sortStrategyRadio,prevSortStrategyRadio)) {
			return;
		}
		
		if (YFCObject.equals(sortStrategyRadio,"OLD")) {
			
			//Check if there any shipment groups using this, if yes, do not delete
			
			if (canDeleteSortStrategy()) {
				
				if(confirmDeleteAction("This_Sort_Strategy_will_be_removed_permanently")) {
					
					// deleteSortStrategy reads the key from the model, so it runs before the key
					// is cleared.
					deleteSortStrategy();
					
					classLoaded=false;

					actionData.setAttribute("SortStrategyKey","");
					
					classLoaded=true;
					
					myForm.lkpSortStrategy.setEnabled(true);
					
					//set master data
					setSortStrategyMasterData();
					
					
					classLoaded=false;
					setModel(getDetailModelElement());
					classLoaded=true;
					
					loadSortStrategyPanels();
				}
				else {
					actionData.setAttribute("SortStrategyRadio","NEW");
					myForm.lkpSortStrategy.setEnabled(false);
				}
			}
			else {
				getForm().getFrame().popupError(getString("Cannot_remove_this_Sort_Strategy._It_is_being_used_by_other_Shipment_Group(s)"));
				actionData.setAttribute("SortStrategyRadio","NEW");
				myForm.lkpSortStrategy.setEnabled(false);
			}
		}
		else {
			
			classLoaded=false;

			actionData.setAttribute("SortStrategyKey","");
			
			classLoaded=true;
			
			myForm.lkpSortStrategy.setEnabled(false);
			
			// Creates a sort strategy owned by this group, then stores and links its key, the same
			// way createNewPickStrategy does.
			createNewSortStrategy();
			
			//set master data
			setSortStrategyMasterData();
			
			classLoaded=false;
			setModel(getDetailModelElement());
			classLoaded=true;
			
			loadSortStrategyPanels();
		}
		
		
		actionData.setAttribute("PrevSortStrategyRadio",actionData.getAttribute("SortStrategyRadio"));
		
	}
	
	public boolean isOwnerOfSortStrategy() {
		boolean RetVal=false;
		
		YFCElement actionData = getDetailModelElement();
		
		String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
		
		
		//If sort strategy key is not existing, return false
		if (YFCObject.isVoid(sortStrategyKey)) {
			return false;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
		
		inDoc.getDocumentElement().setAttribute("SortStrategyKey", sortStrategyKey);
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/SortStrategy/list", "",inDoc);
		
		String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
		
		// Expects a SortStrategy child in the list response. Ownership is a match between its
		// OwnerShipmentGroupKey and this group's key.
		String ownerShipmentGroupKey = outDoc.getDocumentElement().getChildElement("SortStrategy").getAttribute("OwnerShipmentGroupKey");
		
		if (YFCObject.equals(ownerShipmentGroupKey, shipmentGroupKey)) {
			RetVal=true;
		}
		
		return RetVal;
	}
	
	public boolean canDeleteSortStrategy() {
		
		boolean RetVal=true;
		
		YFCElement actionData = getDetailModelElement();
		
		String sortStrategyKey=actionData.getAttribute("SortStrategyKey");
		String shipmentGroupKey=actionData.getAttribute("ShipmentGroupKey");
		
		//If sort strategy key or shipment group key is not existing, return true
		if (YFCObject.isVoid(sortStrategyKey) || YFCObject.isVoid(shipmentGroupKey)) {
			return true;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		
		inDoc.getDocumentElement().setAttribute("SortStrategyKey", sortStrategyKey);
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey", shipmentGroupKey);
		
		// Same rule as canDeletePickStrategy: any other group on the Node that references this
		// sort strategy blocks deletion.
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKeyQryType","NE");
						
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ShipmentGroup/list", "",inDoc);
		
		if (outDoc != null) {
			
			Iterator sgIter = outDoc.getDocumentElement().getChildren();
		
			YFCElement sgElem = null;
			
			while (sgIter.hasNext()) {
				
				sgElem = (YFCElement)sgIter.next();
				if (!sgElem.getTagName().equals("ShipmentGroup")) {
					continue;
				}
				
				RetVal = false;
				return RetVal;
			}
		}
		
		return RetVal;
		
	}
	
	public void createNewSortStrategy() {
		
		YFCElement actionData = getDetailModelElement();
		
		YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
		
		inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		inDoc.getDocumentElement().setAttribute("Description", actionData.getAttribute("Description"));
		inDoc.getDocumentElement().setAttribute("OwnerShipmentGroupKey", actionData.getAttribute("ShipmentGroupKey"));
		
		// A new sort strategy starts with fixed settings: carrier and shipment sorting off,
		// automatic shipment sort, and no staging locations.
		inDoc.getDocumentElement().setAttribute("SortByCarrier", "N");
		
		inDoc.getDocumentElement().setAttribute("ShipmentSort", "Auto");
		inDoc.getDocumentElement().setAttribute("SortByShipment", "N");
		inDoc.getDocumentElement().setAttribute("UseStagingLocations", "N");
		
		
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/SortStrategy/create", "", inDoc);
		
		classLoaded=false;
		
		// Stored before the modify input is built, because that input reads SortStrategyKey back
		// from the model.
		actionData.setAttribute("SortStrategyKey",outDoc.getDocumentElement().getAttribute("SortStrategyKey"));
		
		classLoaded=true;
		
		inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey",actionData.getAttribute("ShipmentGroupKey"));
		inDoc.getDocumentElement().setAttribute("SortStrategyKey",actionData.getAttribute("SortStrategyKey"));
		
		getForm().getFrame().post("/yantra/entities/ShipmentGroup/modify", "", inDoc);
		
	}
	
	public void deleteSortStrategy() {
		
		YFCElement actionData = getDetailModelElement();
		
		String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
		
		//If sort strategy key is not existing, return
		if (YFCObject.isVoid(sortStrategyKey)) {
			return;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
		
		inDoc.getDocumentElement().setAttribute("SortStrategyKey", actionData.getAttribute("SortStrategyKey"));
		
		// Deletes the sort strategy, then blanks the group's SortStrategyKey on the server. The
		// caller clears the model key.
		getForm().getFrame().post("/yantra/entities/SortStrategy/delete", "", inDoc);
		
		inDoc = YFCDocument.createDocument("ShipmentGroup");
		
		inDoc.getDocumentElement().setAttribute("ShipmentGroupKey",actionData.getAttribute("ShipmentGroupKey"));
		inDoc.getDocumentElement().setAttribute("SortStrategyKey","");
		
		getForm().getFrame().post("/yantra/entities/ShipmentGroup/modify", "", inDoc);
		
	}
	
	public boolean hasError() {
		
		// The base checks run first. Each local check runs only while no error has been found so
		// far, in the order dates, carrier rules, shipment rules, then wave settings.
		hasError = super.hasError();
		
		if (!hasError) {
			validateEffectiveDateTo();
		}

		if(!hasError) {
			validateCarrierSortRuleList();
		}
		
		if(!hasError) {
			validateShipmentSortRuleList();
		}
		
		if (!hasError) {
			validateWaveCreateProcess();
		}
		
		return hasError;
	}
	
	public void beforeSaveActions(YFCElement elem) {
		
		// Any SortStrategy element already in the save input is dropped, so only the inner form's
		// current model is sent.
		YFCElement oldSortStrategy = elem.getChildElement("SortStrategy");
		
		if (oldSortStrategy != null) {
			elem.removeChild(oldSortStrategy);
		}
		
		if (sortStrategyPanel != null) {
			
			YFCElement newSortStrategy = sortStrategyPanel.getModel();
			
			if (newSortStrategy != null) {
				
				YFCElement childList = newSortStrategy.getChildElement("CarrierSortRuleList");
				
				if (childList == null) {
					childList = newSortStrategy.createChild("CarrierSortRuleList");
				}
				
				// Both rule lists are always present and flagged Reset="Y", even when the user has
				// removed every rule and the form had no list element.
				childList.setAttribute("Reset", "Y");
				
				childList = newSortStrategy.getChildElement("ShipmentSortRuleList");
				
				if (childList == null) {
					childList = newSortStrategy.createChild("ShipmentSortRuleList");
				}
				
				childList.setAttribute("Reset", "Y");
				
				// A deep copy is imported, so the inner form keeps its own model element.
				elem.importNode(newSortStrategy.cloneNode(true));
				
			}
		}
		
	}
	
	private void validateEffectiveDateTo() {
		
		YFCElement actionData = getDetailModelElement();
		
		YFCDate toDate = YFCDate.getYFCDate(actionData.getAttribute("EffectiveDateTo"));
		YFCDate fromDate = YFCDate.getYFCDate(actionData.getAttribute("EffectiveDateFrom"));
		
		// The check is strict: equal from and to dates pass, and only a to-date earlier than the
		// from-date is rejected.
		if (toDate.before(fromDate)) {
			JOptionPane.showMessageDialog(getForm(),getString("Effective_To_Date_can_not_be_older_than_Effective_From_Date"),YFCFrame.getString("Error_Message"),JOptionPane.ERROR_MESSAGE);
			hasError = true;
		}		
	}
	
	private void validateCarrierSortRuleList() {
		
		Hashtable chuteDedications = new Hashtable();
		
		if (sortStrategyPanel != null) {
			
			YFCElement newSortStrategy = sortStrategyPanel.getModel();
			
			if (newSortStrategy != null) {
				
				// With no carrier rule list there is nothing to check.
				YFCElement childList = newSortStrategy.getChildElement("CarrierSortRuleList");
				if (childList == null) return;
				
				Iterator i = childList.getChildren();
				
				while (i.hasNext()) {
					
					YFCElement childElem = (YFCElement)i.next();
					
					String locationId = childElem.getAttribute("LocationId");
					String scac = childElem.getAttribute("SCAC");
					
					// Each rule's key is LocationId and SCAC joined with an underscore. For
					// example, two rules with LocationId A1 and SCAC C1 both give "A1_C1", and the
					// second one raises the error and stops the scan.
					if (chuteDedications.containsKey(locationId+"_"+scac)) {
						JOptionPane.showMessageDialog(getForm(),getString("Carrier_Sorting_Multiple_Chute_Dedications_for_same_Location_and_Carrier_are_not_allowed"),YFCFrame.getString("Error_Message"),JOptionPane.ERROR_MESSAGE);
						hasError = true;
						return;
					}
					else
						chuteDedications.put(locationId+"_"+scac,"");
				}
			}
		}
	}
	
	private void validateShipmentSortRuleList() {
		
		Hashtable chuteDedications = new Hashtable();
		
		if (sortStrategyPanel != null) {
			
			YFCElement newSortStrategy = sortStrategyPanel.getModel();
			
			if (newSortStrategy != null) {
				
				// Same duplicate check as validateCarrierSortRuleList, run over the shipment sort
				// rules.
				YFCElement childList = newSortStrategy.getChildElement("ShipmentSortRuleList");
				if (childList == null) return;
				
				Iterator i = childList.getChildren();
				
				while (i.hasNext()) {
					
					YFCElement childElem = (YFCElement)i.next();
					
					String locationId = childElem.getAttribute("LocationId");
					String scac = childElem.getAttribute("SCAC");
					
					if (chuteDedications.containsKey(locationId+"_"+scac)) {
						JOptionPane.showMessageDialog(getForm(),getString("Shipment_Sorting_Multiple_Chute_Dedications_for_same_Location_and_Carrier_are_not_allowed"),YFCFrame.getString("Error_Message"),JOptionPane.ERROR_MESSAGE);
						hasError = true;
						return;
					}
					else
						chuteDedications.put(locationId+"_"+scac,"");
				}
			}
		}
	}
	
	//	Shows the configuration warnings after a new shipment group is saved
	public void afterSaveActions(YFCElement elem) {
		// With all five flags true, only the five fixed messages are built. The UOM and task-type
		// warnings depend on showError3 being false, so they are not shown here.
		if(showWarningOnCreateNewSave){
			showWarningPopup(true, true, true ,true,true);	
		}
	}	
	
	public void chkItemPickChanged(java.awt.event.ItemEvent ev) {
		
		// Muted during loads and programmatic updates. The setSelected calls below also come back
		// through here once classLoaded is true.
		if(!classLoaded) return;
		
		YFCElement actionData = getDetailModelElement();
		
		// Checking the box only marks the type configured and adds its tab. No server call is
		// made.
		if (myForm.chkItemPick.isSelected()) {
			actionData.setAttribute("IsItemPickConfigured","Y");
			
			loadPickStrategyDetails();
		}
		else if (isPlaOrRulesAdded(1)){
			if(confirmDeleteAction("Item_Pick_Rules_and_Item_Pick_PLA_Configuration_will_be_removed_permanently")) {
				deletePickRules("ItemPick");
				deletePickPla("ItemPick");
				actionData.setAttribute("IsItemPickConfigured","N");
				loadPickStrategyPanels();
				loadPickStrategyDetails();	
			}
			else {
				// Declining re-checks the box. The resulting item event takes the selected branch
				// above and sets the flag back to Y.
				myForm.chkItemPick.setSelected(true);
			}
			
		}
		else {
			// Nothing was configured, so the type is dropped without asking.
			myForm.chkItemPick.setSelected(false);
			actionData.setAttribute("IsItemPickConfigured","N");
			loadPickStrategyDetails();
		}
		
		
	}
	
	public void chkOrderPickChanged(java.awt.event.ItemEvent ev) {
		
		if(!classLoaded) return;
		
		YFCElement actionData = getDetailModelElement();
		
		// Same flow as chkItemPickChanged, for order picking and its OrderPick rules and PLA.
		if (myForm.chkOrderPick.isSelected()) {
			actionData.setAttribute("IsOrderPickConfigured","Y");
			loadPickStrategyDetails();
		}
		else if (isPlaOrRulesAdded(2)){
			if(confirmDeleteAction("Order_Pick_Rules_and_Order_Pick_PLA_Configuration_will_be_removed_permanently")) {
				deletePickRules("OrderPick");
				deletePickPla("OrderPick");
				actionData.setAttribute("IsOrderPickConfigured","N");
				loadPickStrategyPanels();
				loadPickStrategyDetails();
			}
			else {
				myForm.chkOrderPick.setSelected(true);
			}
		}
		else {
			myForm.chkOrderPick.setSelected(false);
			actionData.setAttribute("IsOrderPickConfigured","N");
			loadPickStrategyDetails();
		}
		
	}

	public void chkBatchPickChanged(java.awt.event.ItemEvent ev) {
		
		if(!classLoaded) return;
		
		YFCElement actionData = getDetailModelElement();
		
		// Same flow as chkItemPickChanged, except that confirming deletes only the BatchPick PLA
		// conditions. isPlaOrRulesAdded(3) likewise checks PLA only.
		if (myForm.chkBatchPick.isSelected()) {
			actionData.setAttribute("IsBatchPickConfigured","Y");
			loadPickStrategyDetails();
		}
		else if (isPlaOrRulesAdded(3)){
			if(confirmDeleteAction("Batch_Pick_Rules_and_Batch_Pick_PLA_Configuration_will_be_removed_permanently")) {
				deletePickPla("BatchPick");
				actionData.setAttribute("IsBatchPickConfigured","N");
				loadPickStrategyPanels();
				loadPickStrategyDetails();
			}
			else {
				myForm.chkBatchPick.setSelected(true);
			}
		}
		else {
			myForm.chkBatchPick.setSelected(false);
			actionData.setAttribute("IsBatchPickConfigured","N");
			loadPickStrategyDetails();
		}
	}
	
	private boolean isPlaOrRulesAdded(int i) {
		
		// Both flags start true, so a panel that was never loaded counts as having content, and
		// the user is asked before anything is deleted.
		boolean bPla = true;
		boolean bRules = true;
		YFCElement elemRules = null;
		YFCElement elemPla = null;
		
		switch (i) {
			case 1:
					if (!YFCObject.isVoid(pItemPickRules)) {
		        		elemRules = pItemPickRules.getModel();
		        		
		        		if (!YFCObject.isVoid(elemRules)) {
		        			// The rules panel counts as non-empty when its model element has any
		        			// child node. A panel with a null model counts as empty.
		        			bRules = elemRules.hasChildNodes();
		        		}
		        		else
		        			bRules = false;
		        	}
					
					if (!YFCObject.isVoid(pItemPickPLA)) {
						elemPla = pItemPickPLA.getModel();
						
						if (!YFCObject.isVoid(elemPla)) {
							// The PLA panel counts as non-empty when either its UOM condition list
							// or its activity-specific item condition list has children. For
							// example, an empty rules model with a null PLA panel gives false ||
							// true = true.
							bPla = elemPla.getChildElement("PlaUomConditionList").hasChildNodes()||
							elemPla.getChildElement("ItemPickPlaItemConditionList").hasChildNodes();
						}
						else
							bPla = false;
					}
					
					return bRules||bPla;
					
			case 2:
					if (!YFCObject.isVoid(pOrderPickRules)) {
		        		elemRules = pOrderPickRules.getModel();
		        		
		        		if (!YFCObject.isVoid(elemRules)) {
		        			bRules = elemRules.hasChildNodes();
		        		}
		        		else
		        			bRules = false;
					}
					
					if (!YFCObject.isVoid(pOrderPickPLA)) {
						elemPla = pOrderPickPLA.getModel();
						
						if (!YFCObject.isVoid(elemPla)) {
							bPla = elemPla.getChildElement("PlaUomConditionList").hasChildNodes()||
							elemPla.getChildElement("OrderPickPlaItemConditionList").hasChildNodes();
						}
						else
							bPla = false;
					}
					
					return bRules||bPla;
					
			case 3:
					if (!YFCObject.isVoid(pBatchPickPLA)) {
						elemPla = pBatchPickPLA.getModel();
						
						if (!YFCObject.isVoid(elemPla)) {
							bPla = elemPla.getChildElement("PlaUomConditionList").hasChildNodes()||
							elemPla.getChildElement("BatchPickPlaItemConditionList").hasChildNodes();
						}
						else
							bPla = false;
					}
					
					return bPla;
					
			default:
					// Any code other than 1 to 3 is treated as having content.
					return true;
		}
		
	}
	
	private void deletePickRules(String sActivity)
	{
		YFCElement actionData = getDetailModelElement();
		
		String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
		
		//If pick strategy key is not existing, return
		if (YFCObject.isVoid(pickStrategyKey)) {
			return;
		}
		
		YFCDocument inDoc = YFCDocument.createDocument("PlaActivityDeter");
		
		YFCElement inDocElement = inDoc.getDocumentElement();
		
		inDocElement.setAttribute("PickStrategyKey", pickStrategyKey);
		inDocElement.setAttribute("ActivityCode", sActivity);
		
		// Lists every activity determination row for the strategy and activity code, then deletes
		// each one.
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/PlaActivityDeter/list", "",inDoc);
		YFCElement elem=null;
		for (Iterator itr  = outDoc.getDocumentElement().getChildren(); itr.hasNext();)
        {
        	elem = (YFCElement) itr.next();
        	// The same input document is reused for each delete, with PlaActivityDeterKey
        	// overwritten per row. Each post therefore carries PickStrategyKey, ActivityCode and
        	// the current row's key.
        	inDocElement.setAttribute("PlaActivityDeterKey",elem.getAttribute("PlaActivityDeterKey"));
        	getForm().getFrame().post("/yantra/entities/PlaActivityDeter/delete", "", inDoc);
        }
	}
	
	private void deletePickPla(String sActivity)
	{
		YFCElement actionData = getDetailModelElement();
		
		String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
		
		//If pick strategy key is not existing, return
		if (YFCObject.isVoid(pickStrategyKey)) {
			return;
		}
		
		// The entity name is built from the activity, so "ItemPick" lists and deletes
		// ItemPickPlaItemCondition rows for the strategy.
		YFCDocument inDoc = YFCDocument.createDocument(sActivity+"PlaItemCondition");
		
		inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
		
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/"+sActivity+"PlaItemCondition/list", "",inDoc);
		YFCElement elem=null;
		for (Iterator itr  = outDoc.getDocumentElement().getChildren(); itr.hasNext();)
        {
        	elem = (YFCElement) itr.next();
        	// As in deletePickRules, one input document is reused and only PlaItemConditionKey
        	// changes between the delete posts.
        	inDoc.getDocumentElement().setAttribute("PlaItemConditionKey",elem.getAttribute("PlaItemConditionKey"));
        	getForm().getFrame().post("/yantra/entities/"+sActivity+"PlaItemCondition/delete", "", inDoc);
        }
	}
	
	private void validateWaveCreateProcess() {
		YFCElement actionData = getDetailModelElement();
		String maxWavesToProcess = actionData.getAttribute("MaxWavesToProcess");
		String toWaveStatus = actionData.getAttribute("ToWaveStatus");
		// MaxWavesToProcess and ToWaveStatus must be given together, and a blank or "0" count
		// counts as not given. For example, "0" with a status set fails the first check, "5" with
		// a blank status fails the second, and blank with blank passes.
		if ((YFCCommon.isVoid(maxWavesToProcess) || "0".equals(maxWavesToProcess.trim()))
				&& !YFCCommon.isVoid(toWaveStatus)) {
			showError(myForm,getString("Cannot_Leave_Max_Waves_To_Process_Field_Blank"));
			hasError = true;
		}
		// The two conditions cannot both hold, so at most one of the two errors is shown.
		if (!YFCCommon.isVoid(maxWavesToProcess)
				&& !"0".equals(maxWavesToProcess.trim())
				&& YFCCommon.isVoid(toWaveStatus)) {
			showError(myForm,getString("Cannot_Leave_Before_Wave_Status_Field_Blank"));
			hasError = true;
		}
	}
	

}
