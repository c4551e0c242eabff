/*
 * Fills a service resource's assign-shifts screen by embedding a calendar panel and an efficiency
 * panel, each driven by an input document built from the detail model. setDefaults first makes
 * sure the model holds full service resource data, fetching it by ServiceResourceKey when
 * CalendarKey is missing, and then addInnerPanels chooses the calendar and builds both inputs.
 * Each panel helper removes the panel it added earlier, so rebuilding does not leave two copies on
 * the form.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSResourcePoolAssignShifts;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionListener;

public class WMSResourcePoolAssignShiftsBehavior extends YCPDetailsBehavior
{
	private WMSResourcePoolAssignShifts myForm;

	YFCPanel calendarPanel = null;
	YFCPanel efficienciesPanel = null;
	YFCPanel efficiencyPanel = null;
	ActionListener lkpCalendarListener = null;

	/**
	 * Root of the input document currently being built; it is reused, first for the calendar input
	 * and then for the efficiency input.
	 */
	YFCElement eModelElementInDoc = null;

	@Override
	public void setDefaults()
	{
		myForm = (WMSResourcePoolAssignShifts) getForm();

		YFCElement inputElement = getDetailModelElement();
		/**
		 * When the model has no CalendarKey, pass the serviceResourceKey in the input and use the get API
		 * to load the service resource details.
		 */
		if (YFCObject.isVoid(inputElement.getAttribute("CalendarKey"))){
			YFCDocument inDoc = YFCDocument.createDocument("ServiceResource");
			inDoc.getDocumentElement().setAttribute("ServiceResourceKey",
					inputElement.getAttribute("ServiceResourceKey"));

			YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ServiceResource/get", "", inDoc);


			// The fetched resource replaces the detail model, and addInnerPanels then reads from
			// this new model.
			setDetailModelDocument(outDoc);
		}
		addInnerPanels();
	}

	YFCElement eOrigModel = null;

	private void addInnerPanels()
	{
		YFCDocument inDoc = YFCDocument.createDocument("Calendar");
		YFCElement eModelElem = getDetailModelElement();
		eModelElementInDoc = inDoc.getDocumentElement();
		eModelElementInDoc.setAttribute("ServiceResourceKey", eModelElem.getAttribute("ServiceResourceKey"));
		// A calendar key on the resource itself wins, with FromNodePlanning N. Otherwise the
		// pool's ship node planning calendar is used, with FromNodePlanning Y. Example: no own key
		// and ship node calendar C1 gives CalendarKey C1.
		if(!YFCObject.isVoid(eModelElem.getAttribute("CalendarKey")))
		{
				eModelElementInDoc.setAttribute("CalendarKey", eModelElem.getAttribute("CalendarKey"));
				eModelElementInDoc.setAttribute("ResourcePoolKey",  eModelElem.getAttribute("ResourcePoolKey"));
				eModelElementInDoc.setAttribute("ServiceResourceId", eModelElem.getAttribute("ServiceResourceId"));
				eModelElementInDoc.setAttribute("OrganizationCode", eModelElem.getChildElement("ResourcePool").getAttribute("Node"));
				eModelElementInDoc.setAttribute("FromNodePlanning", "N");
		}
		else if (!YFCElement.isVoid(eModelElem.getChildElement("ResourcePool")) && !YFCElement.isVoid(eModelElem.getChildElement("ResourcePool").getChildElement("ShipNode")))
		{
			if(!YFCElement.isVoid(eModelElem.getChildElement("ResourcePool").getChildElement("ShipNode").getAttribute("PlanningCalendarKey")))
			{
				eModelElementInDoc.setAttribute("CalendarKey", eModelElem.getChildElement("ResourcePool").getChildElement("ShipNode").getAttribute("PlanningCalendarKey"));
				eModelElementInDoc.setAttribute("ResourcePoolKey",  eModelElem.getAttribute("ResourcePoolKey"));
				eModelElementInDoc.setAttribute("ServiceResourceId", eModelElem.getAttribute("ServiceResourceId"));
				eModelElementInDoc.setAttribute("OrganizationCode", eModelElem.getChildElement("ResourcePool").getAttribute("Node"));
				eModelElementInDoc.setAttribute("FromNodePlanning", "Y");
			}
		}
		// ParentCalendarKey defaults to the chosen calendar but is replaced by a non-void
		// InheritFromCalendar key. Example: C1 chosen and inherit key C2 gives ParentCalendarKey
		// C2.
		String sIneritedCalendarKey = eModelElementInDoc.getAttribute("CalendarKey");
		if(!YFCObject.isVoid(eModelElem.getChildElement("ServiceResourceCalendar")))
		{
			if(!YFCObject.isVoid(eModelElem.getChildElement("ServiceResourceCalendar").getChildElement("InheritFromCalendar")))
			{
				YFCElement parentCalendarElem = eModelElem.getChildElement("ServiceResourceCalendar").getChildElement("InheritFromCalendar");
				if(!YFCObject.isVoid(parentCalendarElem.getAttribute("CalendarKey")))
				{
					sIneritedCalendarKey = parentCalendarElem.getAttribute("CalendarKey");
				}

			}
		}
		eModelElementInDoc.setAttribute("ParentCalendarKey", sIneritedCalendarKey);
		addInnerCalendarDetailPanel(inDoc, false);

		inDoc = YFCDocument.createDocument("ServiceResourceEfficiency");
		eModelElem = getDetailModelElement();
		eModelElementInDoc = inDoc.getDocumentElement();
		eModelElementInDoc.setAttribute("ServiceResourceKey", eModelElem.getAttribute("ServiceResourceKey"));
		// Efficiencies are requested for this resource with purpose WMS-RT at the resource pool's
		// node. The ResourcePool child is read here without a check.
		eModelElementInDoc.setAttribute("Purpose", "WMS-RT");
		eModelElementInDoc.setAttribute("Node", eModelElem.getChildElement("ResourcePool").getAttribute("Node"));
		addInnerEfficienciesPanel(inDoc);

	}

	private void addInnerEfficienciesPanel(YFCDocument inDoc)
	{
		// Removing the previous panel keeps repeated calls from stacking efficiency panels on the
		// form.
		if (efficienciesPanel != null) {
			getForm().remove(efficienciesPanel);
		}

		efficienciesPanel = YCPScreenUtils.addInnerPanelDetailToForm(
				"YWMC197", myForm.pnlResourceEfficiency, myForm,  inDoc);

	}
	private void addInnerCalendarDetailPanel(YFCDocument inDoc, boolean bCalendarInherited){
		// The calendar panel is removed and re-added in the same way. The input document passed in
		// supplies the calendar choice made in addInnerPanels.
		if (calendarPanel != null) {
			getForm().remove(calendarPanel);
		}

		calendarPanel = YCPScreenUtils.addInnerPanelDetailToForm(
				"YWMC098", myForm.pnlCalendar, myForm,  inDoc);
	}



}
