/*
 * Drives the detail screen for one retrieval strategy, whose targets are either zones or locations
 * as chosen by two radio buttons. setDefaults runs first. It warns about UOMs that lack pick
 * location rules, builds two attribute popups over the shared static resource map, and fills the
 * attribute value list. It then picks the radio button from the saved attributes and loads the
 * inner pick location panel. The handlers listed in getEventHandlers open the popup and keep the
 * radio buttons exclusive, and handleChange locks the other button once values exist. hasError
 * runs list calls that reject values already used by other strategies in the same node and
 * activity group.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSRetrievalStrategyDtl;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This behavior class currently supports two types of Retrieval attributes i.e. Zone and Location.
 *
 */
public class WMSRetrievalStrategyDtlBehavior extends WMSDetailsBehavior implements YCPUIChangeListener{
	 /**
	  * Popup for editing the retrieval attribute list; it reports edits back through handleChange,
	  * which is what locks the radio buttons.
	  */
	 private YCPAttrPopupUtil oPopup = null;
	 /**
	  * Second popup over the same map and model, built with value list preparation turned off and
	  * without a change listener.
	  */
	 private YCPAttrPopupUtil oPopupZoneSet = null;
	 /**
	  * Form cast from getForm; setDefaults and the event handlers cast it again before they use
	  * it.
	  */
	 public  WMSRetrievalStrategyDtl myForm = null;
	 /**
	  * Static, so a single map is shared by every instance of this behavior; it holds the resource
	  * id for the attribute list path and is rewritten by setResourceId.
	  */
	 private static Map attrPopup = new HashMap();

	/**
	 * Resource id follows the radio buttons: YWMC211 when target location is selected, YWMC203 in
	 * every other case, including when neither button is selected.
	 */
	private void setResourceId()
	{
		if(myForm.rbTargetLocation.isSelected())
		attrPopup.put("xml:/RetrievalStrategy/RetrievalAttrList", "YWMC211");
		else
		attrPopup.put("xml:/RetrievalStrategy/RetrievalAttrList", "YWMC203");
	}
	
	/**
	 * Collects the MissedUom1..MissedUomN attributes of the model into an array.
	 *
	 */
	private String[] getMissedUOMValues()
	{
		YFCElement actionData = getDetailModelElement();
		int iMissedTotalValues = actionData.getIntAttribute("TotalNoOfMissingUom");
		// The array length comes from the count attribute, so a count of 3 reads MissedUom1 to
		// MissedUom3 into indexes 0 to 2, and a count of 0 gives an empty array.
		String[] valueArray = new String[iMissedTotalValues];
		for (int i = 1; i <= iMissedTotalValues; i++) {
			valueArray[i - 1] = actionData.getAttribute("MissedUom" + i);
		}
		return valueArray;
	}
	
	/**
	 * Shows a warning listing the UOMs without Pick Location Assignment rules, when requested by the model.
	 *
	 */
	private void showWarningPopupOnLoad()
	{
		YFCElement actionData = getDetailModelElement();
		boolean showWarnMsg = actionData.getBooleanAttribute("ShowWarnMsg");
		String localizedValue = "";
		// Only when ShowWarnMsg is true is a message built; otherwise localizedValue stays empty
		// and the isVoid check below skips the dialog.
		if(showWarnMsg){
			String[] valueArray = getMissedUOMValues();
			// The message key depends on the count: one and two values are passed singly, three
			// passes the whole array, and more than three passes every value to the
			// more-than-three key. A count of 0 leaves the message empty.
			switch (actionData.getIntAttribute("TotalNoOfMissingUom")) {
				case 0:
					break;
				case 1:
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_one_UOM", valueArray[0]);
					break;
				case 2:
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_two_UOM", valueArray[0], valueArray[1]);
					break;
				case 3:
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_three_UOM", valueArray);
					break;
				default:
					localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_more_than_three_UOM", valueArray);
					break;
			}
		}
		if(!YFCObject.isVoid(localizedValue))
			showWarningWithoutOption(getForm(), localizedValue);
	}
	
	public void setDefaults() throws YFCException 
	{
		// The warning is shown before the form is cast and the popups are built, so it depends
		// only on the detail model.
		showWarningPopupOnLoad();
		myForm = (WMSRetrievalStrategyDtl) getForm();
		// Both popups are given the same static map that setResourceId updates, so the resource id
		// chosen later is what they see.
		oPopup = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopup.setForm(getForm());
		oPopup.setChangeListener(this);
				 
		oPopupZoneSet = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopupZoneSet.setPrepareValueList(false);
		oPopupZoneSet.setForm(getForm());

		// Must come after oPopup is created, because it calls oPopup.prepareValueList.
		initializeValueList();
				
		setModel(getDetailModelElement());
		YFCElement currentmodel = getDetailModelElement();
		if(currentmodel!=null){
			// A model without RetrievalStrategyKey is treated as a new strategy and defaults to
			// zone targets; an existing one takes its radio state from the saved attributes.
			if(!currentmodel.hasAttribute("RetrievalStrategyKey")){
				currentmodel.setAttribute("IsTargetZone", "Y");
				myForm.rbTargetZone.setSelected(true);
			}else
				doAtrrValueValidation();
		
		}
		// Runs after the radio state is settled, so the resource id matches the selected target
		// type.
		setResourceId();
		loadTree();
	}
	
	
	/**
	 * The tree is loaded with the respective picking strategy details.     
	 *
	 */
	private void loadTree() 
	{
		YFCElement actionData = getDetailModelElement();
		String sPrimaryAttr = actionData.getAttribute("RetrievalStrategyKey");
		
		// Only a strategy that already has a key gets the inner panel; a new one has nothing to
		// list.
		if(!YFCObject.isVoid(sPrimaryAttr)) {
			YFCDocument inDoc = YFCDocument.createDocument("RetrievalStrategy");
			inDoc.getDocumentElement().setAttribute("RetrievalStrategyKey", sPrimaryAttr);
			inDoc.getDocumentElement().setAttribute("Node",actionData.getAttribute("Node"));
			// Adds inner panel YWMCRS003 to pnlPickLocationList, with a RetrievalStrategy input
			// that carries the key and the node.
			YCPScreenUtils.addInnerPanelDetailToForm("YWMCRS003", myForm.pnlPickLocationList, getForm(), inDoc);
		} 
	}
	
	//Modifies the main doc according to the criteria
	/**
	 * This method filters out the output fetched from the call and distributes the child elements
	 * of PlaZoneSetList to First or Second pass as apparently zones are picked.
	 *     
	 */
	private void actPrepModelDocument(YFCElement parentList, String[] sort) 
	{
		// Sorts the children by the given attributes and moves the first into a First element and
		// the second into a Second element beside the list. It removes all the rest, so with four
		// children sorted by Priority only the two lowest are kept.
		YFCElement origNode = null;
		parentList.sortChildren(sort);
		Iterator i = parentList.getChildren();
	
		if (i.hasNext()) {
			origNode = (YFCElement)i.next();
			processOneChild(origNode, parentList, "First");
		} 
		if (i.hasNext()) {
			origNode = (YFCElement)i.next();
			processOneChild(origNode, parentList, "Second");
		}
		while (i.hasNext()) {
			origNode = (YFCElement) i.next();
			parentList.removeChild(origNode);
		} 
	}
	
	/**
	 * This method gets children from the one child of PlaUomConditionList
	 *     
	 */
	private void processOneChild(YFCElement origNode, YFCElement parentList, String attempt) 
	{
		YFCElement elementNo = null, childElem = null;
		
		// The First or Second element is fetched under the list's parent with the flag set to
		// true, and the child is moved out of the list into it.
		elementNo = parentList.getParentElement().getChildElement(attempt, true);
		parentList.removeChild(origNode);
		elementNo.appendChild(origNode);
		childElem = origNode.getChildElement("RetrievalPlaZoneSetList");
	
		// A nested zone set list is reduced the same way, sorted by Priority, so each moved child
		// keeps at most two zone sets.
		if (childElem != null) {
			String[] sort = new String[1];
			sort[0] = "Priority";
			actPrepModelDocument(childElem, sort);
		}
	}
	
	/**
	 * This method prepares the list for the combo box on Picking Attr for the selection of attributes
	 *     
	 */
	private void initializeValueList() {
		YFCElement model = getDetailModelElement();
		YFCElement elem = null;
		
		// The ListOfValues written here is what doValidationForTragetLocOrZoneAttr reads to decide
		// whether the radio buttons stay enabled.
		elem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));	
	}
	
	/**
	 * This method holes the event handlers of different objects
	 *     
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() 
	{
		// Both radio buttons share one handler; the save entry carries an extra true argument that
		// the other entries lack.
		return new YFCBehavior.EventHandler[]{
		new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
		new YFCBehavior.EventHandler("btnTargetZonesOrLocations", "btnZonesOrLocationToRetrievalAttrClicked", "action", "actionPerformed"),
		new YFCBehavior.EventHandler("rbTargetLocation", "isTargetLocOrZoneSelected", "action", "actionPerformed"),
		new YFCBehavior.EventHandler("rbTargetZone", "isTargetLocOrZoneSelected", "action", "actionPerformed")
		
		};
	}
	
	/**
	 * This method will allow only one of the two radio button to be selected
	 *     
	 */
	private void isTargetLocOrZoneSelected(ActionEvent ev){
		// Clears whichever button is not selected, so at most one of the two stays selected.
		myForm = (WMSRetrievalStrategyDtl) getForm();
		if(myForm.rbTargetLocation.isSelected())
			myForm.rbTargetZone.setSelected(false);
		else
			myForm.rbTargetLocation.setSelected(false);	
	}
	
	/**
	 * This method invokes popup window for the addition of target zones or locations
	 *     
	 */
	public void btnZonesOrLocationToRetrievalAttrClicked(ActionEvent ev)
	{
		myForm = (WMSRetrievalStrategyDtl) getForm();
		// The resource id is refreshed before opening, so the popup uses the one for the currently
		// selected type, and the AttrName passed matches that type.
		setResourceId();
		if(myForm.rbTargetLocation.isSelected())
			oPopup.showAttrPopup("xml:/RetrievalStrategy/RetrievalAttrList", "TargetLocation");
		else
			oPopup.showAttrPopup("xml:/RetrievalStrategy/RetrievalAttrList", "TargetZone");
	}

	public boolean hasError() 
	{
		// Base validation runs first; if it fails, none of the list calls below are made.
		boolean hasError = super.hasError();
		if (hasError) {
			return hasError;
		}
		
		// At least one RetrievalAttr is required, and the error text follows the selected radio
		// button.
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList/RetrievalAttr", getDetailModelElement());
		if (elem == null){
			hasError = true;
			if(myForm.rbTargetLocation.isSelected())
				showError(getForm(), getString("Specify_one_or_more_locations_to_retrieval"));
			else
				showError(getForm(), getString("Specify_one_or_more_zones_to_retrieval"));
			return hasError;
		}
		//get RetrievalAttr model and call the list api for validation of already existing retrieval strategy attribute
		YFCElement retrievalAttrListElem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList", getDetailModelElement());
		YFCElement attr = null, foundAttr = null;
		// The query uses the same AttrName as the selected type, the same node and activity group,
		// and the NE query type on the key, so the strategy's own records are left out.
		YFCDocument inDoc = YFCDocument.createDocument("RetrievalAttr");
		YFCElement root = inDoc.getDocumentElement();
		if(myForm.rbTargetLocation.isSelected())
			root.setAttribute("AttrName", "TargetLocation");
		else
			root.setAttribute("AttrName", "TargetZone");
		
		YFCElement retStr = root.createChild("RetrievalStrategy");
		retStr.setAttribute("Node", getDetailModelElement().getAttribute("Node"));
		retStr.setAttribute("RetrievalStrategyKey", getDetailModelElement().getAttribute("RetrievalStrategyKey"));
		retStr.setAttribute("RetrievalStrategyKeyQryType", "NE");
		retStr.setAttribute("ActivityGroup", getDetailModelElement().getAttribute("ActivityGroup"));
		
		// One list call is made per entered value, reusing inDoc with only Value changed. A null
		// response is skipped, and the first record found shows an error and ends both loops.
		for (Iterator i = retrievalAttrListElem.getChildren(); i.hasNext();) {
			attr = (YFCElement) i.next();
			root.setAttribute("Value", attr.getAttribute("Value"));
			YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/RetrievalAttr/list", "", inDoc);
			if (outDoc == null) {
				continue;
			} else {
				YFCElement outElem = outDoc.getDocumentElement();
				for (Iterator j = outElem.getChildren(); j.hasNext();) {
					foundAttr = (YFCElement) j.next();
					if(myForm.rbTargetLocation.isSelected())
						showError(getForm(), YCPScreenUtils.getFormatedString("Target_location_is_already_configured_as_part_of_another_retrieval_strategy", foundAttr.getAttribute("Value")));
					else
						showError(getForm(), YCPScreenUtils.getFormatedString("Target_zone_is_already_configured_as_part_of_another_retrieval_strategy", foundAttr.getAttribute("Value")));
					hasError = true;
					break;
				}
			}
			if (hasError) {
				break;
			}
		}
		// The cross-type check runs only when no direct duplicate was found.
		if(!hasError){
			hasError = areValidZonesOrLocations();
		}
		return hasError;
	}
	
	/**
	 * If a specified location or zone is already assigned, then an error message is thrown.
	 */
	private boolean areValidZonesOrLocations(){
		// In location mode, each entered location's zone is compared with the TargetZone values of
		// other strategies. In zone mode, each entered zone is compared with the ZoneId values
		// returned for other strategies' locations. It returns true at the first match.
		boolean bYesOrNo = false;
		YFCDocument docRetrievalAttr = getRetrievalAttrList();

		//get RetrievalAttr model
		YFCElement retrievalAttrListElem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList", getDetailModelElement());
		// getZones returns null unless zone mode is selected and other strategies have at least
		// one location attribute, in which case the zone branch finds nothing.
		YFCElement elemZones = getZones(docRetrievalAttr);	
		for (Iterator itrFst = retrievalAttrListElem.getChildren(); itrFst.hasNext();) {
			YFCElement elem = (YFCElement) itrFst.next();
			if(myForm.rbTargetLocation.isSelected()){
				String sZoneOrLocation = getLocation(elem.getAttribute("Value"));
				for(Iterator itrSnd = docRetrievalAttr.getDocumentElement().getChildren(); itrSnd.hasNext();){
					YFCElement elemRetrieval = (YFCElement)itrSnd.next();
					if(YFCObject.equals(sZoneOrLocation, elemRetrieval.getAttribute("Value"))){
						bYesOrNo = true;
						showError(getForm(), getString("Target_locations_Zone_is_already_configured_as_part_of_another_retrieval_strategy"));
						return true;
					}
				}
			}else{
				if(elemZones != null){
					for(Iterator itrSnd = elemZones.getChildren(); itrSnd.hasNext();){
						YFCElement elemZone = (YFCElement) itrSnd.next();
						if(YFCObject.equals(elemZone.getAttribute("ZoneId"), elem.getAttribute("Value"))){
							bYesOrNo = true;
							showError(getForm(), getString("Target_zones_Location_are_already_configured_as_part_of_another_retrieval_strategy"));
							return true;
						}
					}
				}
			}
		}
		return bYesOrNo;
	}
	
	/**
	 * Returns Zone by specified location
	 */
	private String getLocation(String sValue){
		// Returns an empty string unless location mode is selected and a Location is found;
		// otherwise it returns the ZoneId of the first Location returned.
		String sZoneOrLocation = "";
		if(myForm.rbTargetLocation.isSelected()){
			YFCDocument inDoc = YFCDocument.createDocument("Location");
			inDoc.getDocumentElement().setAttribute("LocationId", sValue);
			inDoc.getDocumentElement().setAttribute("Node", getDetailModelElement().getAttribute("Node"));
			// A Template element wrapping an empty Location element is appended to the input root
			// before the list call.
			inDoc.getDocumentElement().importNode(getLocationTemplate());
			YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/Location/list", "", inDoc);
			if(outDoc.getDocumentElement().getFirstChildElement() != null)
				return outDoc.getDocumentElement().getFirstChildElement().getAttribute("ZoneId");
		}
		return sZoneOrLocation;
	}
	
	/**
	 * This method gets the output template for the Location list call.
	 *
	 */
	private YFCElement getLocationTemplate(){
		YFCElement elemTemplate = YFCDocument.createDocument("Template").getDocumentElement();
		YFCElement elemLocation = YFCDocument.createDocument("Location").getDocumentElement();
		elemTemplate.importNode(elemLocation);
		return elemTemplate;
	}
	
	/**
	 * Returns zoneList list based on RetrievalAttr Document model.
	 */
	private YFCElement getZones(YFCDocument docRetrievalAttr){
		// Only in zone mode, and only when other strategies have location attributes, Node is
		// added to that document's root and it is posted to the named backend method.
		if(myForm.rbTargetZone.isSelected() && docRetrievalAttr.getDocumentElement().getFirstChildElement() != null){
			docRetrievalAttr.getDocumentElement().setAttribute("Node", getDetailModelElement().getAttribute("Node"));
			YFCDocument outDoc = YCPUISystem.getFrame().post("com.pelmevel.wms.put.ui.backend.WMSPutawayAPI", "getReteievalStragegyZoneList", docRetrievalAttr);
			return outDoc.getDocumentElement();
		}
		return null;	
	}
	
	/**
	 * Returns RetrievalAttr input doc with TargetZone or TargetLocation
	 */
	private YFCDocument getRetrievalAttrList(){
		// AttrName is the opposite of the selected type: location mode fetches other strategies'
		// TargetZone attributes, and zone mode fetches their TargetLocation attributes.
		YFCDocument inDoc = YFCDocument.createDocument("RetrievalAttr");
		YFCElement root = inDoc.getDocumentElement();
		if(myForm.rbTargetLocation.isSelected())
			root.setAttribute("AttrName", "TargetZone");
		else
			root.setAttribute("AttrName", "TargetLocation");
		
		YFCElement retStr = root.createChild("RetrievalStrategy");
		YFCElement elemTemplate = YFCDocument.createDocument("Template").getDocumentElement();
		YFCElement elemRetrievalAttr = YFCDocument.createDocument("RetrievalAttr").getDocumentElement();
		
		elemTemplate.importNode(elemRetrievalAttr);
		// A Template wrapping an empty RetrievalAttr element is appended to the root, beside the
		// RetrievalStrategy filter.
		root.importNode(elemTemplate);
	
		retStr.setAttribute("Node", getDetailModelElement().getAttribute("Node"));
		retStr.setAttribute("RetrievalStrategyKey", getDetailModelElement().getAttribute("RetrievalStrategyKey"));
		retStr.setAttribute("RetrievalStrategyKeyQryType", "NE");
		retStr.setAttribute("ActivityGroup", getDetailModelElement().getAttribute("ActivityGroup"));
		return YCPUISystem.getFrame().post("/yantra/entities/RetrievalAttr/list", "", inDoc);
	}
		
	/**
	 * Moves the zone set of the given attempt (First or Second) into the zone list
	 * and sets its priority according to the attempt.
	 *     
	 */
	private void processOnePlaZoneSet(YFCElement plaUomCondition, YFCElement plaZoneList, String attempt)
	{
		// The path is built from the attempt, so Second reads
		// PlaUomCondition/Second/RetrievalPlaZoneSet. The set moves into plaZoneList, then its
		// empty wrapper is removed, the first task type gets Activity RETRIEVAL, and First gets
		// Priority 0 while Second gets 1.
		YFCElement plaZoneSet = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/" + attempt + "/RetrievalPlaZoneSet", plaUomCondition);
		
		if(plaZoneSet != null){
			YFCElement parentOfPlaZoneSet = plaZoneSet.getParentElement();
			parentOfPlaZoneSet.removeChild(plaZoneSet);
			plaZoneList.appendChild(plaZoneSet);
		
			YFCElement parentOfAttemptNo = parentOfPlaZoneSet.getParentElement();
			parentOfAttemptNo.removeChild(parentOfPlaZoneSet);
			
			YFCElement activityTaskType = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/PlaActivityTaskTypes/PlaActivityTaskType", plaZoneSet);
			if(activityTaskType != null)
				activityTaskType.setAttribute("Activity","RETRIEVAL");
			if(YFCObject.equals(attempt, "First")) 
				plaZoneSet.setAttribute("Priority",0L);
			else if(YFCObject.equals(attempt, "Second")) 
				plaZoneSet.setAttribute("Priority",1L);
		}
	}
	
	/**
	 * This method implements the YCPUIChangeListener's abstract method
	 * @param event is an YCPUIChangeEvent
	 * 
	 */
	public void handleChange(YCPUIChangeEvent event){
		// oPopup calls this after its edits, so the radio buttons are locked or freed to match the
		// new list.
		doValidationForTragetLocOrZoneAttr();
	}
	
	/**
	 * This method will enable or disable the radio buttons according to the target Location or Zone attribute list.
	 *     
	 */
	private void doValidationForTragetLocOrZoneAttr(){
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList", getDetailModelElement());
		// A non-empty ListOfValues disables the unselected radio button, so the target type cannot
		// change while values exist; an empty one enables both buttons again.
		if(elem != null){ 
			String valueList = elem.getAttribute("ListOfValues");
			if(!YFCObject.isVoid(valueList)){
				if(myForm.rbTargetLocation.isSelected())
					myForm.rbTargetZone.setEnabled(false);
				else
					myForm.rbTargetLocation.setEnabled(false);
			}else
				if(YFCObject.isVoid(valueList)){
					myForm.rbTargetZone.setEnabled(true);
					myForm.rbTargetLocation.setEnabled(true);
				}
		}
	
	}
	/**
	 * When an existing retrieval strategy is opened for modification,
	 * this method selects and enables the radio button according to the target Location or Zone attribute.
	 */
	private void doAtrrValueValidation(){
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/RetrievalStrategy/RetrievalAttrList", getDetailModelElement());
		String sAtrrName = "";
		// Only the first non-null child decides. TargetLocation selects locations and sets
		// IsTargetZone to N; any other AttrName selects zones and sets it to Y. An empty list
		// leaves the buttons untouched.
		for(Iterator i = elem.getChildren(); i.hasNext();){
			YFCElement childNode = (YFCElement)i.next();
			if(childNode == null)
				continue;
			//Get the AttrName attribute value of Retrievalattr 
			sAtrrName = childNode.getAttribute("AttrName");
			if(YFCObject.equals(sAtrrName, "TargetLocation")){
				myForm.rbTargetLocation.setEnabled(true);
				myForm.rbTargetLocation.setSelected(true);
				myForm.rbTargetZone.setEnabled(false);
				getForm().getModel().setAttribute("IsTargetZone", "N");
			}else{
				myForm.rbTargetZone.setEnabled(true);
				myForm.rbTargetZone.setSelected(true);
				myForm.rbTargetLocation.setEnabled(false);
				getForm().getModel().setAttribute("IsTargetZone", "Y");
			}
			break;
		}
	}
	
	/**
	 * Creates and deletes need no radio button update here.
	 */
	public void handleCreate(YCPUIChangeEvent event) {}
	public void handleDelete(YCPUIChangeEvent event) {}
	
	@Override
	public void beforeSaveActions(YFCElement elem) {
		//To remove the RetrievalPlaItemConditionList from model
		YFCElement rmElem = elem.getChildElement("RetrievalPlaItemConditionList");
		// Only the first RetrievalPlaItemConditionList child is removed from the saved element,
		// and only if one is present.
		if(rmElem != null)
			elem.removeChild(rmElem);
	}
}
