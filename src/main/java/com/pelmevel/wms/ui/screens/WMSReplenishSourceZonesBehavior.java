package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSReplenishSourceZones;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Screen behavior for replenishment source zones. On load it splits the flat PlaZoneAttrList into
 * InventoryZone and ShipmentStatus lists for the two popups, and on OK it merges them back into
 * PlaZoneAttrList.
 */
public class WMSReplenishSourceZonesBehavior extends WMSDetailsBehavior {
	
	/**
	 * Keys are the model paths that the popups edit and must match the paths passed to
	 * showAttrPopup. Values are passed to the popup utility as they stand.
	 */
	private static Map attrPopup = new HashMap();
	private static Map attrPopupStatus = new HashMap();
	
	private YCPAttrPopupUtil oPopup = null;
	private YCPAttrPopupUtil oPopupStatus = null;
	
	
	static {
		attrPopup.put("xml:/RetrievalPlaZoneSet/InventoryZone/PlaZoneAttrList", "YWMC205");
		attrPopupStatus.put("xml:/RetrievalPlaZoneSet/ShipmentStatus/PlaZoneAttrList", "YWMC206");

	}

	/**
	 * Order matters: the popups must exist before prepModelDocument, because the split calls their
	 * prepareValueList. Radio defaults are applied before setModel so that the form shows them.
	 */
	public void setDefaults() throws YFCException {
		/* 
		 * This method is invoked from the framework - so, this sets up the defaults 
		 */
		oPopup = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		// Uses the status subclass so its value list shows status names instead of raw status
		// values.
		oPopupStatus = new WMSStatusAttrPopupUtil(attrPopupStatus, getDetailModelElement());
		// Set the form of the popup
		oPopup.setForm(getForm());
		oPopupStatus.setForm(getForm());
		
		// prep the model document
		prepModelDocument();

		// set the radios and checks
		setRadios();

		// set the model.
		setModel(getDetailModelElement());
	}

	public void setRadios() {
		/*
		 * Sets the defaults for the checks and radios.
		 */

		//-----------------------------
		// Check for Pick Algorithm
		//-----------------------------
		YFCElement elem = getDetailModelElement();
		// Defaults to PICK_TO_CLEAN only when the attribute is void. A stored choice is kept.
		if (YFCObject.isVoid(elem.getAttribute("PickAlgorithmCode"))) {
			elem.setAttribute("PickAlgorithmCode", "PICK_TO_CLEAN");
		}


	}

	private void prepModelDocument() {
		/*
		 * In this method, the attributes will be copied out to be put as
		 * element for easy manipulation
		 */

		// Get the model element and look for Attributes
		YFCElement model = getDetailModelElement();
		// If the model has no PlaZoneAttrList, nothing is split and no ListOfValues is prepared.
		YFCElement parentList = model.getChildElement("PlaZoneAttrList");

		// Prepare the attributes for the pop-up
		if (parentList != null) {
			actPrepModelDocument(parentList);
		}


		//-----------------------------
		// Upgrade-Uom
		//-----------------------------
		// Move the elements around - sort of.
		convertUpgradeUomIntoCheckBoxes();
		
		
		//-----------------------------
		// End Upgrade-UOM stuff
		//-----------------------------

	}

	private void actPrepModelDocument(YFCElement parentList) {

		// Get the model element
		YFCElement model = getDetailModelElement();

		// Passing true creates both target lists, so they exist even when no attribute of that
		// kind is present.
		YFCElement inventoryZone = YCPDomUtils.getElementForPath(
				"xml:/RetrievalPlaZoneSet/InventoryZone/PlaZoneAttrList", model, true);
		YFCElement shipmentStatus = YCPDomUtils.getElementForPath(
				"xml:/RetrievalPlaZoneSet/ShipmentStatus/PlaZoneAttrList", model, true);

		YFCElement elem = null;
		// Each child is detached from parentList. Children whose AttrName is neither InventoryZone
		// nor ShipmentStatus are not re-attached anywhere, so they are dropped from the model.
		for (Iterator i = parentList.getChildren(); i.hasNext();) {
			elem = (YFCElement) i.next();
			parentList.removeChild(elem);
			if (YFCObject.equals(elem.getAttribute("AttrName"), "InventoryZone")) {
				//Inventory Zone
				inventoryZone.appendChild(elem);
			} else if (YFCObject.equals(elem.getAttribute("AttrName"), "ShipmentStatus")) {
				//Shipment status
				shipmentStatus.appendChild(elem);
			}
		}


		// Clean up the tree
		YFCElement parent = parentList.getParentElement();
		// PlaZoneAttrList is removed here. resetModelDocument recreates it on OK.
		parent.removeChild(parentList);

		// Prepare the ListOfValues
		inventoryZone.setAttribute("ListOfValues", oPopup
				.prepareValueList(inventoryZone));
		shipmentStatus.setAttribute("ListOfValues", oPopupStatus
				.prepareValueList(shipmentStatus));

	}

	private void prepareValueList(YFCElement valueList){
	}

	/**
	 * Turns each UOM under MasterData/Uoms into an attribute on PlaUpgradeUomList, so the round-up
	 * checkboxes can bind to it.
	 */
	private void convertUpgradeUomIntoCheckBoxes() {
		// Make the upgrade-uom as attributes
		YFCElement mstrData = getDetailModelElement().getChildElement(
				"MasterData");
		YFCElement fromList = mstrData.getChildElement("Uoms");
		// Passing true creates the list if it is missing, so the checkbox binding path always
		// resolves.
		YFCElement upgradeUomList = getDetailModelElement().getChildElement(
				"PlaUpgradeUomList", true);
		if (fromList != null) {			
			// Creat attributes
			YCPDomUtils.convertElementsIntoAttributes(fromList, upgradeUomList,
					"FieldName", false, "");

			// Now update upgradeUom list with values from UOM list
			YCPDomUtils
					.updateAttributesWithValues(upgradeUomList, upgradeUomList,
							fromList, "UOM", "Uom", true, "", true);

			// Removing all from the panel before changes.
			((WMSReplenishSourceZones) getForm()).pnlRoundUp.removeAll();

			YCPScreenUtils.createCheckBoxes(
					((WMSReplenishSourceZones) getForm()).pnlRoundUp,
					"xml:/RetrievalPlaZoneSet/PlaUpgradeUomList", fromList,
					"UomDescription", "Uom", 2, null /*
														 * No Check needed;
														 * form will decide
														 */);
		}
	}

	/**
	 * This method registers the events to code to the controls.
	 */
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				// This registers event for Save button
				new EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true),
				new EventHandler("btnInventoryZones", "btnInventoryZonesClicked",
						"action", "actionPerformed"),
				new EventHandler("btnShipmentStatus", "btnShipmentStatusClicked",
						"action", "actionPerformed"),
				new EventHandler("btnOK", "btnOKClicked", "action",
						"actionPerformed"),
				new EventHandler("btnCancel", "btnCancelClicked", "action",
						"actionPerformed") };

	}

	public void btnInventoryZonesClicked(ActionEvent ev) {
		oPopup.showAttrPopup(
				"xml:/RetrievalPlaZoneSet/InventoryZone/PlaZoneAttrList",
				"InventoryZone");
	}

	public void btnShipmentStatusClicked(ActionEvent ev) {
		oPopupStatus.showAttrPopup(
				"xml:/RetrievalPlaZoneSet/ShipmentStatus/PlaZoneAttrList",
				"ShipmentStatus");
	}

	public void btnOKClicked(ActionEvent ev) {
		// On a validation error the form stays open and the model is left split.
		if (hasError())
			return;

		//-----------------------------
		// Start Upgrade-UOM stuff
		//-----------------------------
		resetModelDocument();
		// The zone lists must be merged back before Reset is set on PlaZoneAttrList below.
		// Otherwise the merged list would lack the popup selections.
		convertBackUpgradeUom();
		

		//-----------------------------
		// End Upgrade-UOM stuff
		//-----------------------------

		// Now set the activity code for the PlaActivityTaskTypes
		YFCElement elem = getDetailModelElement().getChildElement(
				"PlaActivityTaskTypes", true);
		// Need to set reset here
		elem.setAttribute("Reset", "Y");
		// Exactly one PlaActivityTaskType, with ActivityCode RETRIEVAL, is sent.
		elem.getChildElement("PlaActivityTaskType", true).setAttribute(
				"ActivityCode", "RETRIEVAL");

		// Now set the Reset attribute for the remaining lists.
		// This is needed to delete the ones not selected
		elem = getDetailModelElement().getChildElement("PlaUpgradeUomList",
				true);
		elem.setAttribute("Reset", "Y");

		elem = getDetailModelElement().getChildElement("PlaZoneAttrList",
				true);
		elem.setAttribute("Reset", "Y");

		if (isTraceOn())
			trace("ok has been hit, and this is what is passed back:\n"
					+ getDetailModelElement().getString());
		// Listeners receive the finished model before the form closes.
		YCPScreenUtils.fireUIChange(this, getDetailModelElement(),
				1);
		getForm().close();

	}

	/**
	 * Reverses actPrepModelDocument. It moves the popup lists into PlaZoneAttrList and removes the
	 * InventoryZone and ShipmentStatus wrappers, so they are not passed back.
	 */
	private void resetModelDocument() {
		// Get the model element
		YFCElement model = getDetailModelElement();

		YFCElement elem = null;
		YFCElement attrList = model.getChildElement("PlaZoneAttrList", true);
		YFCElement inventoryZone = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/InventoryZone/PlaZoneAttrList",
				model, true);
		YFCElement shipmentStatus = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/ShipmentStatus/PlaZoneAttrList",
				model, true);
		
		// Add the Inventory Zone elements to attrList for storage
		transferNodes(inventoryZone, attrList);
		// Now clean up
		elem = model.getChildElement("InventoryZone");
		model.removeChild(elem);

		// Add the Shipment Status elements to attrList for storage
		transferNodes(shipmentStatus, attrList);
		// Now clean up
		elem = model.getChildElement("ShipmentStatus");
		model.removeChild(elem);

	}

	/**
	 * Moves rather than copies: each child is detached from fromList and appended to toList.
	 */
	private void transferNodes(YFCElement fromList, YFCElement toList) {
		// Store the informatin from fromList into toList - pass by reference
		// will help here
		YFCElement elem = null;
		for (Iterator i = fromList.getChildren(); i.hasNext();) {
			elem = (YFCElement) i.next();
			fromList.removeChild(elem);
			toList.appendChild(elem);
		}

	}

	private void convertBackUpgradeUom() {
		YFCElement upgradeUomList = getDetailModelElement().getChildElement(
				"PlaUpgradeUomList");
		YFCElement mstrData = getDetailModelElement().getChildElement(
				"MasterData").getChildElement("Uoms");
		if (upgradeUomList != null) {
			// Convert back into elements
			YCPDomUtils.convertAttributesIntoElements(upgradeUomList, mstrData,
					"UOM", "Uom", "PlaUpgradeUom", "", true, false);
		}

		// Every PlaUpgradeUom child is stamped with the Node of the model root.
		String nodeKey = getDetailModelElement().getAttribute("Node");
		for (Iterator i = upgradeUomList.getChildren(); i.hasNext();) {
			YFCElement elem = (YFCElement) i.next();

			elem.setAttribute("Node", nodeKey);
		}

	}

	public void btnCancelClicked(ActionEvent ev) {
		getForm().close();
	}

	private class WMSStatusAttrPopupUtil extends YCPAttrPopupUtil{
		public WMSStatusAttrPopupUtil(Map attrMapInput, YFCElement modelElemInput){
			super (attrMapInput, modelElemInput);
		}
		/**
		 * Descriptions are filled in first, because the value list is built from the Description
		 * attribute.
		 */
		public String prepareValueList(YFCElement attrsElem){
			populateDescription(attrsElem);
			return super.actPrepareValueList(attrsElem, "Description");
		}
		// Sets each status attribute's Description to the matching status name
		private void populateDescription(YFCElement attrsElem){
			YFCElement masterData = actionData.getChildElement("MasterData");
			YFCElement statusList = null;
			if(masterData != null){
				statusList = masterData.getChildElement("Statuss");
			}
			// Without a MasterData/Statuss list, Description is left untouched.
			if(statusList != null){
				YFCElement attrElem = null;
				for(Iterator i = attrsElem.getChildren(); i.hasNext();){
					attrElem = (YFCElement) i.next();
					if(! attrElem.getTagName().equals("PlaZoneAttr")){
						continue;
					} else {
						// Falls back to the raw Value, so a status with no matching entry still
						// shows something.
						attrElem.setAttribute("Description", attrElem.getAttribute("Value"));
						YFCElement statusElem = null;
						boolean recFound = false;
						for(Iterator j = statusList.getChildren(); j.hasNext();){
							statusElem = (YFCElement) j.next(); 
							if(YFCObject.equals(attrElem.getAttribute("Value"), statusElem.getAttribute("Status"))){
								attrElem.setAttribute("Description", statusElem.getAttribute("StatusName"));
								// The first status whose Status equals Value wins.
								break;
							}
						}
					}
				}
			}
		}
	}
}
