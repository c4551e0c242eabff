package com.pelmevel.wms.rp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.rp.ui.screens.forms.WMSNodePlanningAttributes;
import com.pelmevel.wms.rp.ui.screens.forms.WMSResourcePoolAssignShifts;
import com.pelmevel.wms.rp.ui.screens.forms.WMSServiceResourceCalendar;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Container;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RP-01..RP-05 resource planning, and the rules they rest on. */
public class ResourcePlanningTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** The screen shown last in the panel (an inner screen). */
	private static YFCPanel inner(Container panel) {
		return ((ScreenHost) panel.getComponent(panel.getComponentCount() - 1)).getForm();
	}

	@Test
	public void rp01AddsServiceSlotsUnderTheNodesAllDaySlot() {
		YFCPanel form = ui.open("WMSNodePlanningAttributesBehavior");
		YFCPanel slots = inner(((WMSNodePlanningAttributes) form).pnlServiceSlot);
		assertEquals(1, ui.rows(slots));
		ui.press(slots, "btnCreateNew");
		ui.editCell(slots, 1, "Description", "Early");
		ui.editCell(slots, 1, "Start Time", "06:00");
		ui.editCell(slots, 1, "End Time", "14:00");
		ui.press(slots, "btnCreateNew");
		ui.editCell(slots, 2, "Description", "Late");
		ui.editCell(slots, 2, "Start Time", "14:00");
		ui.editCell(slots, 2, "End Time", "22:00");
		ui.press(form, "btnSave");

		YFCElement late = ScreenDriver.record("ServiceSlot", "ServiceSlotDesc", "Late");
		assertEquals("14:00", late.getAttribute("StartTime"));
		assertEquals("SS-WH1-ALL", late.getAttribute("ParentSlotKey"));
		assertEquals("SSG-WH1", late.getAttribute("ServiceSlotGroupKey"));
		assertEquals("ServiceSlotList", late.getParentElement().getTagName());
		assertEquals("SS-WH1-ALL", ScreenDriver.record("ServiceSlot", "ServiceSlotDesc", "Early").getAttribute("ParentSlotKey"));
	}

	@Test
	public void slotGroupIsMadeOnFirstOpenAndSlotsInUseKeepTheirTimes() {
		YFCPanel wh2 = ui.open("WMSNodePlanningAttributesBehavior", "<ShipNode Node=\"WH2\" NodeKey=\"WH2\"/>");
		YFCElement group = ScreenDriver.record("ServiceSlotGroup", "ServiceSlotGroupId", "WMS-RP-WH2");
		assertEquals("ServiceSlotList", group.getFirstChildElement().getTagName());
		ui.type(wh2, "xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@StartTime", "00:00");
		ui.type(wh2, "xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@EndTime", "23:59");
		ui.press(wh2, "btnSave");
		YFCElement allDay = group.getFirstChildElement().getFirstChildElement();
		assertEquals("AllDaySlot", allDay.getAttribute("ServiceSlotDesc"));
		assertEquals("23:59", allDay.getAttribute("EndTime"));

		YFCPanel wh1 = ui.open("WMSNodePlanningAttributesBehavior");
		YFCPanel slots = inner(((WMSNodePlanningAttributes) wh1).pnlServiceSlot);
		ui.editCell(slots, 0, "Start Time", "21:00");
		ui.press(wh1, "btnSave");
		assertEquals("Service Slot Is In Use", ui.answer(null));
		assertEquals("22:00", ScreenDriver.record("ServiceSlot", "ServiceSlotKey", "SS-WH1-NIGHT").getAttribute("StartTime"));
	}

	@Test
	public void rp02CreatesAPoolWithTheNodesPlanningUomAndCalendar() {
		YFCPanel pools = ui.open("WMSResourcePoolList");
		assertEquals(2, ui.rows(pools));
		ui.press(pools, "btnCreateNew");
		YFCPanel pool = ui.shown();
		ui.type(pool, "xml:/ResourcePool@ResourcePoolId", "LOADERS");
		ui.press(pool, "btnSave");

		YFCElement stored = ScreenDriver.record("ResourcePool", "ResourcePoolId", "LOADERS");
		assertEquals("HOUR", stored.getAttribute("CapacityUnitOfMeasure"));
		assertEquals("CAL-WH1", stored.getAttribute("CalendarKey"));
		assertEquals("N", stored.getAttribute("CapacityMaintainAtResourceLevel"));
		assertEquals("WMS-RP-WH1", stored.getAttribute("ServiceSlotGroupId"));
		assertEquals(3, ui.rows(pools));
	}

	@Test
	public void poolsNeedPlanningAttributesAndAResourceGoesWithItsCalendar() {
		YFCPanel pool = ui.open("WMSResourcePoolDetailBehavior", "<ResourcePool Node=\"WH2\" NodeKey=\"WH2\"/>");
		ui.type(pool, "xml:/ResourcePool@ResourcePoolId", "WH2POOL");
		ui.press(pool, "btnSave");
		assertEquals("Define Planning Attributes for this Node", ui.answer(null));
		assertNull(ScreenDriver.record("ResourcePool", "ResourcePoolId", "WH2POOL"));

		YFCPanel resources = ui.open("WMSServiceResourceListBehavior");
		assertEquals("MARY", ui.cell(resources, 1, "Service Resource"));
		ui.clickRow(resources, 1, 1);
		ui.press(resources, "btnDelete");
		ui.answer("Yes");
		assertNull(ScreenDriver.record("ServiceResource", "ServiceResourceId", "MARY"));
		assertNull(ScreenDriver.record("Calendar", "CalendarKey", "CAL-MARY"));
		assertEquals(1, ui.rows(resources));
	}

	@Test
	public void rp03SavesChangedShiftsOfTheInheritedCalendarAsTheResourcesOwn() {
		YFCPanel resources = ui.open("WMSServiceResourceListBehavior");
		ui.clickRow(resources, 0, 1);
		ui.press(resources, "btnModify");
		WMSResourcePoolAssignShifts shifts = (WMSResourcePoolAssignShifts) ui.shown();
		YFCPanel calendar = inner(shifts.pnlCalendar);
		YFCPanel list = inner(((WMSServiceResourceCalendar) calendar).pnlShiftList);
		assertEquals("LATE", ui.cell(list, 1, "Shift"));
		assertFalse(calendar.getToolbarActions().get("btnCalendarDetails").isVisible());
		ui.editCell(list, 1, "End Time", "21:00:00");
		ui.press(calendar, "btnSave");

		YFCElement own = ScreenDriver.record("Calendar", "CalendarId", "JOHN");
		assertEquals("Y", own.getAttribute("MeantForInternal"));
		assertEquals("Y", own.getAttribute("AllowShiftOverride"));
		assertEquals(own.getAttribute("CalendarKey"), ScreenDriver.record("ServiceResource", "ServiceResourceId", "JOHN").getAttribute("CalendarKey"));
		YFCElement late = (YFCElement) own.getElementsByTagName("Shift").item(1);
		assertEquals("21:00:00", late.getAttribute("ShiftEndTime"));
		assertEquals("22:00:00", ScreenDriver.record("Shift", "ShiftName", "LATE").getAttribute("ShiftEndTime"));
	}
}
