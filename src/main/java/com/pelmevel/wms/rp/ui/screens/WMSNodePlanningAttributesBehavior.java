/*
 * Runs a node's resource-planning attributes screen. It loads the ship node and its planning
 * calendar into the detail model, keeps one service slot group per node with a single all-day
 * parent slot, and saves that slot and its child slots through entity posts. setData fetches the
 * ship node that init copies from, and setDefaults gets or creates the slot group that init
 * imports, so init needs both to have run first. On save, the parent slot is written before the
 * base save, and afterSaveActions then writes the child slots. A time change to a stored slot is
 * not posted when a capacity-per-slot or capacity-override record for the node carries the slot's
 * stored times.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSNodePlanningAttributes;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class WMSNodePlanningAttributesBehavior extends WMSDetailsBehavior
{
	/**
	 * Cast form, set in setDefaults, saveParentSlot and savingChildServiceSlots;
	 * showServiceSlotPanel reads its panels, so it must be set before that method runs.
	 */
	WMSNodePlanningAttributes myForm = null;
	YFCElement rootElem = null;
	/**
	 * Object handed to init; its Node attribute keys both the ship node lookup and the slot group
	 * id.
	 */
	YFCElement  inElem	= null;
	/**
	 * Group returned by get or create in setDefaults; its ServiceSlotGroupKey and the key of its
	 * first ServiceSlot become the group and parent of every slot saved later.
	 */
	YFCElement  outServiceSlotGroupElem = null;
	YFCDocument outDocShipnode =null;
	/**
	 * Times of the all-day parent slot, taken from the stored group in setDefaults and overwritten
	 * from the edited model in saveParentSlot.
	 */
	String startTime = "";
	String endTime = "";

	@Override
	public void init(Object obj)
	{
		// Assigned before super.init because setData reads inElem's Node, so it has to be in place
		// before anything runs setData.
		inElem = (YFCElement)obj;
		super.init(obj);
		rootElem = getDetailModelElement();
		// Node is mirrored into ShipNode here, and afterSaveActions copies ShipNode back into Node
		// after saving.
		rootElem.setAttribute("ShipNode", rootElem.getAttribute("Node"));
		// outDocShipnode comes from setData; if setData has not run yet, these reads have no
		// document to read from.
		rootElem.setAttribute("ResourcePlanningUOM", outDocShipnode.getDocumentElement().getAttribute("ResourcePlanningUOM"));
		rootElem.setAttribute("PlanningCalendarKey", outDocShipnode.getDocumentElement().getAttribute("PlanningCalendarKey"));
		rootElem.setAttribute("SupplyDemandDifferenceThreshold", outDocShipnode.getDocumentElement().getAttribute("SupplyDemandDifferenceThreshold"));
		rootElem.setAttribute("DefaultPersonDayHours", outDocShipnode.getDocumentElement().getAttribute("DefaultPersonDayHours"));

		String sClaendarKey = outDocShipnode.getDocumentElement().getAttribute("PlanningCalendarKey");
		// The calendar is looked up only when the node has a planning calendar key, and its
		// description is stored under a derived attribute name for display beside the key.
		if(!YFCObject.isVoid(sClaendarKey))
		{
			YFCDocument oCalInDoc = YFCDocument.createDocument("Calendar");
			oCalInDoc.getDocumentElement().setAttribute("CalendarKey", sClaendarKey);

			YFCDocument oCalOutDoc = getForm().getFrame().post("/yantra/entities/Calendar/get", "", oCalInDoc);
			if(!YFCObject.isVoid(oCalOutDoc))
			{
				String sCalDesc = oCalOutDoc.getDocumentElement().getAttribute("CalendarDescription");
				rootElem.setAttribute("PlanningCalendarKey_CalendarDescription", sCalDesc);
			}
		}
		// Places the slot group under the model, which is where saveParentSlot later looks for
		// ServiceSlotGroup/ServiceSlotList.
		rootElem.importNode(outServiceSlotGroupElem);
	}


	@Override
	public void setData()
	{
		YFCDocument inDocShipnode			 =  YFCDocument.createDocument("ShipNode");
		YFCElement  inElemShipnode			 =  inDocShipnode.getDocumentElement();
		inElemShipnode.setAttribute("ShipNode", inElem.getAttribute("Node"));
		outDocShipnode =  getForm().getFrame().post("/yantra/entities/ShipNode/get", "", inDocShipnode);
		super.setData();
	}


	@Override
	public void setDefaults()
	{
		myForm = (WMSNodePlanningAttributes)getForm();

		YFCDocument inServiceSlotGroupDoc	 =  YFCDocument.createDocument("ServiceSlotGroup");
		YFCElement  inServiceSlotGroupElem	 =  inServiceSlotGroupDoc.getDocumentElement();
		// The group id and description are built from the node, so node N1 maps to the group
		// WMS-RP-N1.
		inServiceSlotGroupElem.setAttribute("ServiceSlotGroupId", "WMS-RP-" + inElem.getAttribute("Node"));
		inServiceSlotGroupElem.setAttribute("ServiceSlotGroupDesc", "WMS-RP-" + inElem.getAttribute("Node"));
		inServiceSlotGroupElem.setAttribute("OrganizationKey", "DEFAULT");


		YFCDocument outServiceSlotGroupDoc =  getForm().getFrame().post("/yantra/entities/ServiceSlotGroup/get", "", inServiceSlotGroupDoc);

		// When no group exists, the same input creates one; a new group normally has no slots, so
		// showServiceSlotPanel then shows the filler instead of the slot panel.
		if(YFCObject.isVoid(outServiceSlotGroupDoc))
		{
			outServiceSlotGroupDoc =  getForm().getFrame().post("/yantra/entities/ServiceSlotGroup/create", "", inServiceSlotGroupDoc);
			outServiceSlotGroupElem = outServiceSlotGroupDoc.getDocumentElement();
			showServiceSlotPanel(outServiceSlotGroupElem);
		}
		else
		{
			outServiceSlotGroupElem = outServiceSlotGroupDoc.getDocumentElement();
			Iterator i = outServiceSlotGroupElem.getChildElement("ServiceSlotList", true).getChildren();

			// Only slots described as AllDaySlot are kept and their times recorded; all others are
			// removed, so the imported group carries just the parent slot. If several match, the
			// last one's times win.
			while(i.hasNext())
			{
				YFCElement serviceSlot = (YFCElement)i.next();
				if (YFCObject.equals(serviceSlot.getAttribute("ServiceSlotDesc"), "AllDaySlot"))
				{
					startTime = serviceSlot.getAttribute("StartTime");
					endTime = serviceSlot.getAttribute("EndTime");
				}
				else
				{
					outServiceSlotGroupElem.getChildElement("ServiceSlotList").removeChild(serviceSlot);
				}
			}
			showServiceSlotPanel(outServiceSlotGroupElem);
			getDetailModelElement().importNode(outServiceSlotGroupElem);
		}

	}

	/**
	 * Shows the slot panel when the group's list has at least one ServiceSlot, and the filler
	 * otherwise. A void group leaves both panels as they were.
	 */
	public void showServiceSlotPanel(YFCElement outServiceSlotGroupElem)
	{
		if (!YFCObject.isVoid(outServiceSlotGroupElem))
		{
			if(YFCObject.isVoid(outServiceSlotGroupElem.getChildElement("ServiceSlotList").getChildElement("ServiceSlot")))
			{
				myForm.pnlServiceSlot.setVisible(false);
				myForm.pnlFiller.setVisible(true);
			}
			else
			{
				myForm.pnlServiceSlot.setVisible(true);
				myForm.pnlFiller.setVisible(false);
			}
		}
	}

	public YFCBehavior.EventHandler[] getEventHandlers()
	{
		return (new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed",
						"action", "actionPerformed", true)
		});
	}


	@Override
	public void btnSaveActionPerformed(ActionEvent ev)
	{
		// A validation error stops both the parent slot write and the base save.
		if (hasError())
			return;

		// The parent slot is written first, so its key exists before child slots that point to it
		// are created.
		saveParentSlot();
		super.btnSaveActionPerformed(ev);
	}

	private void saveParentSlot()
	{
		myForm = (WMSNodePlanningAttributes)getForm();
		// Reads the first ServiceSlot under the model's group, which is the all-day slot that
		// setDefaults left in place.
		startTime = myForm.getModel().getChildElement("ServiceSlotGroup").getChildElement("ServiceSlotList").getChildElement("ServiceSlot").getAttribute("StartTime");
		endTime = myForm.getModel().getChildElement("ServiceSlotGroup").getChildElement("ServiceSlotList").getChildElement("ServiceSlot").getAttribute("EndTime");
		String sServiceSlotKey = myForm.getModel().getChildElement("ServiceSlotGroup").getChildElement("ServiceSlotList").getChildElement("ServiceSlot").getAttribute("ServiceSlotKey");
		YFCDocument inServiceSlotDoc		= YFCDocument.createDocument("ServiceSlot");
		YFCElement inServiceSlotElem		= inServiceSlotDoc.getDocumentElement();

		inServiceSlotElem.setAttribute("ServiceSlotDesc", "AllDaySlot");
		inServiceSlotElem.setAttribute("ServiceSlotGroupKey", outServiceSlotGroupElem.getAttribute("ServiceSlotGroupKey"));
		inServiceSlotElem.setAttribute("ServiceSlotKey", sServiceSlotKey);

		/* Get existing service slot doc and compare the time*/

		YFCDocument docParentServiceSlot = getForm().getFrame().post("/yantra/entities/ServiceSlot/list", "", inServiceSlotDoc);

		// With no key, the parent slot has never been stored, so it is created with the edited
		// times and no usage check.
		if(YFCObject.isVoid(sServiceSlotKey))
		{
			inServiceSlotElem.setAttribute("StartTime", startTime);
			inServiceSlotElem.setAttribute("EndTime", endTime);
			getForm().getFrame().post("/yantra/entities/ServiceSlot/create", "", inServiceSlotDoc);
		}
		else
		{
			// Checks run only when the edited times differ from the stored ones. Example: stored
			// 00:00–23:59 and edited 01:00–23:59 leads to the checks; identical times post
			// nothing.
			if(!YFCObject.equals(docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("StartTime"), startTime)||
					!YFCObject.equals(docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("EndTime"), endTime))
			{
				boolean isSlotInUse = false;

				YFCDocument inDoc = YFCDocument.createDocument("CapacityPerSlot");
				YFCElement eResPool = inDoc.getDocumentElement().getChildElement("CapacityPerSlot", true).getChildElement("EffectiveDateRange", true);

				eResPool.setAttribute("Node", myForm.getModel().getAttribute("Node"));
				YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CapacityPerSlot/list", "", inDoc);
				for (Iterator j=outDoc.getDocumentElement().getChildren(); j.hasNext();)
				{
					YFCElement eCapacityPerSlot = (YFCElement)j.next();
					String sStartTime = eCapacityPerSlot.getAttribute("StartTime");
					String sEndTime = eCapacityPerSlot.getAttribute("EndTime");
					// A capacity record counts as a use when its times equal the slot's stored
					// (old) times and the stored slot has a key. break leaves this loop, but the
					// override query below still runs.
					if(YFCObject.equals(sStartTime, docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("StartTime")) &&
							YFCObject.equals(sEndTime, docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("EndTime")))
					{
						if(!YFCObject.isVoid(docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("ServiceSlotKey")))
						{
							getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
							isSlotInUse = true;
							break;
						}
					}
				}
				// Check the slot usage in CAPACITY_OVERRIDE table
				inDoc = YFCDocument.createDocument("CapacityOverride");
				// The same usage test is applied to capacity overrides for the node.
				eResPool = inDoc.getDocumentElement().getChildElement("CapacityOverride", true);

				eResPool.setAttribute("Node", myForm.getModel().getAttribute("Node"));
				outDoc = getForm().getFrame().post("/yantra/entities/CapacityOverride/list", "", inDoc);
				for (Iterator j=outDoc.getDocumentElement().getChildren(); j.hasNext();)
				{
					YFCElement eCapacityOverride = (YFCElement)j.next();
					String sStartTime = eCapacityOverride.getAttribute("StartTime");
					String sEndTime = eCapacityOverride.getAttribute("EndTime");
					if(YFCObject.equals(sStartTime, docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("StartTime")) &&
							YFCObject.equals(sEndTime, docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("EndTime")))
					{
						if(!YFCObject.isVoid(docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("ServiceSlotKey")))
						{
							getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
							isSlotInUse = true;
							break;
						}
					}
				}
				// The modify is posted only when neither list matched, and it uses the stored
				// slot's key with the edited times.
				if(!isSlotInUse)
				{
					inServiceSlotElem.setAttribute("StartTime", startTime);
					inServiceSlotElem.setAttribute("EndTime", endTime);
					inServiceSlotElem.setAttribute("ServiceSlotKey", docParentServiceSlot.getDocumentElement().getChildElement("ServiceSlot").getAttribute("ServiceSlotKey"));
					getForm().getFrame().post("/yantra/entities/ServiceSlot/modify", "", inServiceSlotDoc);
				}
			}
		}
	}

	public void afterSaveActions (YFCElement modelDoc)
	{
		// Restores Node from ShipNode, undoing the copy that init made, before the child slots are
		// written.
		modelDoc.setAttribute("Node",modelDoc.getAttribute("ShipNode"));
		savingChildServiceSlots(modelDoc);
	}

	/**
	 * Method to update service slots or create them.
	 * It compares StartTime and EndTime of each child slot in the model with the slot retrieved from the database.
	 * @param elem
	 */
	public void savingChildServiceSlots(YFCElement elem)
	{
		myForm = (WMSNodePlanningAttributes)getForm();

		// Iterates the detail model's own ServiceSlotList, not the one nested under
		// ServiceSlotGroup.
		YFCElement childServiceSlots = getDetailModelElement().getChildElement("ServiceSlotList");
		boolean isSlotInUse = false;
		for(Iterator i = childServiceSlots.getChildren(); i.hasNext();)
		{
			YFCElement childServiceSlot = (YFCElement)i.next();
			// The all-day parent is handled by saveParentSlot, so it is dropped from the list and
			// not saved again here.
			if (YFCObject.equals(childServiceSlot.getAttribute("ServiceSlotDesc"), "AllDaySlot"))
			{
				childServiceSlots.removeChild(childServiceSlot);
				continue;
			}
			// A child without a key is new. It is linked to the first slot of the stored group as
			// its parent and to the group key, then created with all of its model attributes.
			if(YFCObject.isVoid(childServiceSlot.getAttribute("ServiceSlotKey")))
			{
				childServiceSlot.setAttribute("ParentSlotKey", outServiceSlotGroupElem.getChildElement("ServiceSlotList").getChildElement("ServiceSlot").getAttribute("ServiceSlotKey"));
				childServiceSlot.setAttribute("ServiceSlotGroupKey", outServiceSlotGroupElem.getAttribute("ServiceSlotGroupKey"));

				YFCDocument inputDoc = YFCDocument.createDocument("ServiceSlot");
				YFCElement inputElem	= inputDoc.getDocumentElement();
				inputElem.setAttributes(childServiceSlot.getAttributes());
				getForm().getFrame().post("/yantra/entities/ServiceSlot/create", "", inputDoc);
			}

			else
			{
				// Existing children are updated only when the group has a key.
				if(!YFCObject.isVoid(outServiceSlotGroupElem.getAttribute("ServiceSlotGroupKey")))
				{
					YFCDocument  inExistingServiceSlot = YFCDocument.createDocument("ServiceSlot");
					YFCElement	 inExistingServiceSlotElem = inExistingServiceSlot.getDocumentElement();
					inExistingServiceSlotElem.setAttribute("ServiceSlotKey",childServiceSlot.getAttribute("ServiceSlotKey"));

					YFCDocument outExistingServiceSlot =  getForm().getFrame().post("/yantra/entities/ServiceSlot/get", "", inExistingServiceSlot);

					/**
					 * Check if the start time and End time of the child slot are equal to those retrieved from the database.
					 */
					if (!outExistingServiceSlot.getDocumentElement().getAttribute("StartTime").equals(childServiceSlot.getAttribute("StartTime")) ||
							!outExistingServiceSlot.getDocumentElement().getAttribute("EndTime").equals(childServiceSlot.getAttribute("EndTime")))
					{
						// The flag is reset for each changed slot, so a slot found in use does not
						// block later slots.
						isSlotInUse = false;

						YFCDocument inputDoc = YFCDocument.createDocument("ServiceSlot");
						YFCElement inputElem	= inputDoc.getDocumentElement();
						YFCDocument inDoc = YFCDocument.createDocument("CapacityOverride");
						YFCElement eResPool = inDoc.getDocumentElement().getChildElement("CapacityOverride", true);
						eResPool.setAttribute("Node", myForm.getModel().getAttribute("Node"));
						YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CapacityOverride/list", "", inDoc);
						for (Iterator j=outDoc.getDocumentElement().getChildren(); j.hasNext();)
						{
							YFCElement eCapacityOverride = (YFCElement)j.next();
							String sStartTime = eCapacityOverride.getAttribute("StartTime");
							String sEndTime = eCapacityOverride.getAttribute("EndTime");
							// Usage is matched against the slot's stored times, so records still
							// pointing to the old time window block the change.
							if(YFCObject.equals(sStartTime, outExistingServiceSlot.getDocumentElement().getAttribute("StartTime")) &&
									YFCObject.equals(sEndTime, outExistingServiceSlot.getDocumentElement().getAttribute("EndTime")))
							{
								if(!YFCObject.isVoid(outExistingServiceSlot.getDocumentElement().getAttribute("ServiceSlotKey")))
								{
									getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
									isSlotInUse = true;
									break;
								}
							}
						}
						// Check the slot usage in CAPACITY_PER_SLOT table
						inDoc = YFCDocument.createDocument("CapacityPerSlot");
						eResPool = inDoc.getDocumentElement().getChildElement("CapacityPerSlot", true).getChildElement("EffectiveDateRange", true);
						eResPool.setAttribute("Node", myForm.getModel().getAttribute("Node"));
						outDoc = getForm().getFrame().post("/yantra/entities/CapacityPerSlot/list", "", inDoc);
						for (Iterator j=outDoc.getDocumentElement().getChildren(); j.hasNext();)
						{
							YFCElement eCapacityPerSlot = (YFCElement)j.next();
							String sStartTime = eCapacityPerSlot.getAttribute("StartTime");
							String sEndTime = eCapacityPerSlot.getAttribute("EndTime");
							if(YFCObject.equals(sStartTime, outExistingServiceSlot.getDocumentElement().getAttribute("StartTime")) &&
									YFCObject.equals(sEndTime, outExistingServiceSlot.getDocumentElement().getAttribute("EndTime")))
							{
								if(!YFCObject.isVoid(outExistingServiceSlot.getDocumentElement().getAttribute("ServiceSlotKey")))
								{
									getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
									isSlotInUse = true;
									break;
								}
							}
						}


						// The modify input carries every attribute of the model slot, including
						// its edited times.
						inputElem.setAttributes(childServiceSlot.getAttributes());
						/**If not the same , modify them in database*/
						if(!isSlotInUse)
						{
							getForm().getFrame().post("/yantra/entities/ServiceSlot/modify", "", inputDoc);
						}
					}
				}
			}
		}
	}

	public void closeThisPanel() {}
}
