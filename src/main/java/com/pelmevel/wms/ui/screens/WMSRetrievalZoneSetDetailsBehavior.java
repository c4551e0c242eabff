package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSRetrievalZoneSetDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class WMSRetrievalZoneSetDetailsBehavior extends WMSDetailsBehavior
{
	/**
	 * Shared by all instances: maps each attribute list path to the popup opened for it, and is
	 * handed to every YCPAttrPopupUtil built in setDefaults.
	 */
	private static Map attrPopup = new HashMap();
	private YCPAttrPopupUtil oPopup = null;

	// Map used to open the popup
	static
	{
		attrPopup.put("xml:/RetrievalPlaZoneSet/InventoryZoneAttrList", "YWMC131");
		attrPopup.put("xml:/RetrievalPlaZoneSet/InventoryStatusAttrList", "YWMCRS006");
		attrPopup.put("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList", "YWMC134");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelmevel.wms.ui.screens.WMSDetailsBehavior#setData()
	 */
	public void setData() throws YFCException
	{
		super.setData();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelmevel.wms.ui.screens.WMSDetailsBehavior#setDefaults()
	 */
	public void setDefaults() throws YFCException
	{
		//call the util to initialize the attr popup and populate the available picklist
		oPopup = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		// The popup must exist before initializeValueList, which calls prepareValueList on it.
		oPopup.setForm(getForm());

		//Convert the PlaUpgradeUom list into checkboxes
		convertPlaUpgradeUomIntoCheckBoxes();
		// initialize the Attribute popup picklist. This will add ListOfValues
		// attributes to each of the attribute list elements
		initializeValueList();

		//setRadios/CheckBoxes default values
		setCheckBoxesAndRadios();

		// The model must be refreshed to recreate bindings
		setModel(getDetailModelElement());
	}

	/**
	 * Method initializeValueList.
	 * Initializes the popup's available picklist
	 */
	private void initializeValueList()
	{
		YFCElement model = getDetailModelElement();
		YFCElement elem = null;

		// update list of values
		elem = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/InventoryZoneAttrList", model, true);
		// Each list gets its own ListOfValues, so all three lists must be prepared before the
		// shipment status description is derived from its value.
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/InventoryStatusAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		// Now update the Shipment Status description Field
		elem = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList", model, true);
		String shipmentStatusList = elem.getAttribute("ListOfValues");

		// Get the shipment status descriptions
		String shipmentStatusDescList = getShipmentStatusDescription(model, shipmentStatusList);
		elem.setAttribute("ListOfValuesDescription", shipmentStatusDescList);
	}

	/**
	 * Maps each comma-separated status to its description in MasterData/Statuss, keeping order and
	 * any trailing "...". For example, "A, B..." becomes "DescA, DescB...". An empty list gives
	 * "".
	 */
	private String getShipmentStatusDescription(YFCElement model, String shipmentStatusList)
	{
		StringBuffer shipmentStatusDescList = new StringBuffer("");
		String returnString = "";

		// Build a hash for finding the description corresponding to a shipment status
		YFCElement shipmentStatuses = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/MasterData/Statuss", model, true);
		Hashtable shipmentStatusMap = new Hashtable();
		Iterator i = shipmentStatuses.getChildren();

		while (i.hasNext())
		{
			YFCElement shipmentStatus = (YFCElement) i.next();
			shipmentStatusMap.put(shipmentStatus.getAttribute("Status"), shipmentStatus.getAttribute("Description"));
		}

		boolean maxStatus = false;

		// Lets remove the trailing ... before tokenizing and add it back before returning
		if (shipmentStatusList.endsWith("..."))
		{
			maxStatus = true;
			// The three dots are dropped so the last token is a bare status code that can be
			// looked up in the map.
			shipmentStatusList = shipmentStatusList.substring(0, shipmentStatusList.length() - 3);
		}

		StringTokenizer statusList = new StringTokenizer(shipmentStatusList, ",");
		boolean firstToken = true;

		while (statusList.hasMoreTokens())
		{
			// Tokens are trimmed because the list may hold spaces after the commas.
			String nextStatus = statusList.nextToken().trim();

			if (firstToken)
			{
				shipmentStatusDescList.append((String) shipmentStatusMap.get(nextStatus));
				firstToken = false;
			}
			else
			{
				shipmentStatusDescList.append(", ");
				shipmentStatusDescList.append((String) shipmentStatusMap.get(nextStatus));
			}
		}
		
		if (maxStatus)
		{
			returnString = shipmentStatusDescList.toString()+"...";
		}
		else 
		{
			returnString = shipmentStatusDescList.toString();
		}

		return returnString;

	}

	public void setCheckBoxesAndRadios()
	{
		YFCElement elem = getDetailModelElement();
		// Defaults apply only when the attribute is void, so values already loaded are kept.
		if (YFCObject.isVoid(elem.getAttribute("UseDedicatedLocations")))
		{
			elem.setAttribute("UseDedicatedLocations", "N");
		}
		if (YFCObject.isVoid(elem.getAttribute("UseDynamicLocations")))
		{
			elem.setAttribute("UseDynamicLocations", "N");
		}
		if (YFCObject.isVoid(elem.getAttribute("PickAlgorithmCode")))
		{
			elem.setAttribute("PickAlgorithmCode", "PICK_TO_CLEAN");
		}
	}

	/**
	 * Method convertPlaUpgradeUomIntoCheckBoxes.
	 */
	private void convertPlaUpgradeUomIntoCheckBoxes()
	{
		YFCElement mstrData = getDetailModelElement().getChildElement("MasterData");

		YFCElement fromList = mstrData.getChildElement("Uoms");
		YFCElement plaUpgradeUomList = getDetailModelElement().getChildElement("PlaUpgradeUomList", true);

		if (fromList != null)
		{
			// Create a list of attributes from the master data list to represent the check boxes
			YCPDomUtils.convertElementsIntoAttributes(fromList, plaUpgradeUomList, "FieldName", false, "");
			// Marks each generated attribute with whether its UOM is already in the upgrade list,
			// which sets the initial state of its checkbox.
			YCPDomUtils.updateAttributesWithValues(plaUpgradeUomList, plaUpgradeUomList, fromList, "UOM", "Uom", true, "", true);

			// Create the checkboxes
			((WMSRetrievalZoneSetDetails) getForm()).pnlRoundUp.removeAll();
			// The panel is cleared first so that running setDefaults again does not add the
			// checkboxes twice.
			YCPScreenUtils.createCheckBoxes(((WMSRetrievalZoneSetDetails) getForm()).pnlRoundUp, "xml:/RetrievalPlaZoneSet/PlaUpgradeUomList", fromList, "UomDescription", "Uom", 5, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelmevel.yfc.ui.YFCBehavior#getEventHandlers()
	 */
	public EventHandler[] getEventHandlers()
	{
		// events handled
		return new EventHandler[] { new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true), new EventHandler("btnInventoryZones", "btnInventoryZonesClicked", "action", "actionPerformed"), new EventHandler("btnInventoryStatus", "btnInventoryStatusClicked", "action", "actionPerformed"), new EventHandler("btnShipmentStatus", "btnShipmentStatusClicked", "action", "actionPerformed"), new EventHandler("btnOK", "btnOKClicked", "action", "actionPerformed"), new EventHandler("btnCancel", "btnCancelClicked", "action", "actionPerformed") };
	}

	public void btnInventoryZonesClicked(ActionEvent ev)
	{
		oPopup.showAttrPopup("xml:/RetrievalPlaZoneSet/InventoryZoneAttrList", "InventoryZone");
	}

	public void btnInventoryStatusClicked(ActionEvent ev)
	{
		oPopup.showAttrPopup("xml:/RetrievalPlaZoneSet/InventoryStatusAttrList", "InventoryStatus");
	}

	public void btnShipmentStatusClicked(ActionEvent ev)
	{
		oPopup.showAttrPopup("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList", "ShipmentStatus");
		
		// Now update the Shipment Status description Field
		YFCElement model = getDetailModelElement();		
		// The popup may have changed ListOfValues, so the description is rebuilt from the current
		// value.
		YFCElement elem = YCPDomUtils.getElementForPath("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList", model, true);
		String shipmentStatusList = elem.getAttribute("ListOfValues");

		// Get the shipment status descriptions
		String shipmentStatusDescList = getShipmentStatusDescription(model, shipmentStatusList);
		elem.setAttribute("ListOfValuesDescription", shipmentStatusDescList);
	}

	public void btnOKClicked(ActionEvent ev)
	{

		// Do nothing while the form has errors
		if (hasError())
		{
			return;
		}

		// Convert the list of attributes into PlaUpgradeUom elements
		convertBackPlaUpgradeUom();
		
		// Set the activity of the task types to "RETRIEVAL", stopping at the first one that already has it
		YFCElement elem = getDetailModelElement().getChildElement("PlaActivityTaskTypes", true);
		Iterator taskTypeIter = null;
		YFCElement taskTypeElem = null;
		
		taskTypeIter = elem.getChildren();
		
		while (taskTypeIter.hasNext()) 
		{
			taskTypeElem = (YFCElement)taskTypeIter.next();
			// Children with other tag names are left unchanged.
			if(!taskTypeElem.getTagName().equals("PlaActivityTaskType"))
				continue;
			else
			{
				// Elements that come after the first RETRIEVAL entry are never reached, so they
				// keep their current activity.
				if(YFCObject.equals(taskTypeElem.getAttribute("Activity"),"RETRIEVAL"))
					break;
				else
					taskTypeElem.setAttribute("Activity","RETRIEVAL");
			}
		}
		
		// Set the Reset flag and the node on each upgrade uom
		YFCElement plaUpgradeUomListelem = getDetailModelElement().getChildElement("PlaUpgradeUomList", true);
		// Reset is set even when the list has no children.
		plaUpgradeUomListelem.setAttribute("Reset","Y");
		Iterator i = plaUpgradeUomListelem.getChildren();
		
		while(i.hasNext())
		{
			YFCElement plaUpgradeUomelem = (YFCElement)i.next();
			// Each upgrade UOM gets the Node of the zone set itself.
			plaUpgradeUomelem.setAttribute("Node",getDetailModelElement().getAttribute("Node"));
			
		}
		
		//Fire the ui change event
		YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 1);
		
		// The form closes only after the change event has been fired with the updated model.
		getForm().close();
	}

	/**
	 * Method convertBackPlaUpgradeUom.
	 */
	private void convertBackPlaUpgradeUom()
	{
		YFCElement plaUpgradeUomList = getDetailModelElement().getChildElement("PlaUpgradeUomList");
		YFCElement mstrData = getDetailModelElement().getChildElement("MasterData");
		YFCElement fromList = mstrData.getChildElement("Uoms");

		if (plaUpgradeUomList != null)
		{
			// This only runs when a PlaUpgradeUomList exists. It turns the checkbox attributes
			// back into PlaUpgradeUom elements.
			YCPDomUtils.convertAttributesIntoElements(plaUpgradeUomList, fromList, "UOM", "Uom", "PlaUpgradeUom", "", true, false);
		}
	}

	public void btnCancelClicked(ActionEvent ev)
	{
		getForm().close();
	}
}
