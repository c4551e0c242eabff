package com.pelmevel.wms.rp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.rp.ui.screens.forms.WMSNodePlanningAttributes;
import com.pelmevel.wms.rp.ui.screens.forms.WMSNewConditionDetail;
import com.pelmevel.wms.rp.ui.screens.forms.WMSResourcePoolAssignShifts;
import com.pelmevel.wms.rp.ui.screens.forms.WMSResourcePoolDetail;
import com.pelmevel.wms.rp.ui.screens.forms.WMSServiceResourceCalendar;
import com.pelmevel.wms.rp.ui.screens.forms.WMSTaskTypeAssociations;
import com.pelmevel.wms.rp.ui.screens.forms.WMSTaskTypeResourcePoolAssociation;
import com.pelmevel.ycp.ui.screens.forms.YCPSubscriptionList;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.concurrent.Callable;

import javax.swing.JComponent;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RP-01..RP-05 resource planning, each from the configuration tree, and the rules they rest on. */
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

	/** The job's first screen, as a user opens it: the rule of that label in the configuration tree, Modify. */
	private YFCPanel job(String rule) {
		YCPTree tree = ui.start();
		ui.select(tree, rule);
		ui.press(tree, "btnModify");
		return ui.shown();
	}

	@Test
	public void rp01AddsServiceSlotsUnderTheNodesAllDaySlot() {
		WMSNodePlanningAttributes form = (WMSNodePlanningAttributes) job("Node planning attributes");
		// The node's defaults: 8 person-day hours and an all-day slot ending at 23:59.
		assertEquals("8", ui.text(form, "xml:/ShipNode@DefaultPersonDayHours"));
		assertEquals("23:59", ui.text(form, "xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@EndTime"));
		YFCPanel slots = ui.formIn(form.pnlServiceSlot);
		assertEquals("Night", ui.cell(slots, 0, "Description"));
		ui.press(slots, "btnCreateNew");
		// New rows are added after the existing Night row, at indexes 1 and 2.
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
		// New slots sit under the node's all-day slot SS-WH1-ALL and in its group SSG-WH1.
		assertEquals("SS-WH1-ALL", late.getAttribute("ParentSlotKey"));
		assertEquals("SSG-WH1", late.getAttribute("ServiceSlotGroupKey"));
		// Stored nested two levels under the group element, inside its slot list.
		assertEquals("SSG-WH1", late.getParentElement().getParentElement().getAttribute("ServiceSlotGroupKey"));
		assertEquals("SS-WH1-ALL", ScreenDriver.record("ServiceSlot", "ServiceSlotDesc", "Early").getAttribute("ParentSlotKey"));
		int stored = ScreenDriver.records("ServiceSlot").size();
		// Saving again without changes must not add slots.
		ui.press(ui.shown(), "btnSave");
		assertEquals(stored, ScreenDriver.records("ServiceSlot").size());

		form = (WMSNodePlanningAttributes) ui.shown();
		slots = ui.formIn(form.pnlServiceSlot);
		// The slot list has no Save of its own; slots are saved only through the form.
		assertNull(ScreenDriver.find(slots.getHost(), "btnSave"));
		ui.clickRow(slots, 0, 1);
		ui.press(slots, "btnDelete");
		// Answering No keeps the Night slot stored.
		assertEquals("Are you sure you want to delete this record", ui.answer("No"));
		assertEquals("Night", ScreenDriver.record("ServiceSlot", "ServiceSlotKey", "SS-WH1-NIGHT").getAttribute("ServiceSlotDesc"));
		ui.press(slots, "btnCreateNew");
		// A row created and then deleted was never stored, so the count does not change.
		ui.press(slots, "btnDelete");
		ui.answer("Yes");
		assertEquals(stored, ScreenDriver.records("ServiceSlot").size());
		ui.press(form, "btnSave");
		assertFalse(ui.hasDialog());
	}

	@Test
	public void slotGroupIsMadeOnFirstOpenAndSlotsInUseKeepTheirTimes() {
		// WH2 has no slot group until this open. Opening it creates WMS-RP-WH2 with a slot list as
		// its first child.
		YFCPanel wh2 = ui.open("WMSNodePlanningAttributesBehavior", "<ShipNode Node=\"WH2\" NodeKey=\"WH2\"/>");
		YFCElement group = ScreenDriver.record("ServiceSlotGroup", "ServiceSlotGroupId", "WMS-RP-WH2");
		assertEquals("ServiceSlotList", group.getFirstChildElement().getTagName());
		ui.type(wh2, "xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@StartTime", "00:00");
		ui.type(wh2, "xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@EndTime", "23:59");
		ui.press(wh2, "btnSave");
		// The times typed are saved as the group's first slot, AllDaySlot.
		YFCElement allDay = group.getFirstChildElement().getFirstChildElement();
		assertEquals("AllDaySlot", allDay.getAttribute("ServiceSlotDesc"));
		assertEquals("23:59", allDay.getAttribute("EndTime"));

		WMSNodePlanningAttributes wh1 = (WMSNodePlanningAttributes) ui.open("WMSNodePlanningAttributesBehavior");
		YFCPanel slots = ui.formIn(wh1.pnlServiceSlot);
		ui.editCell(slots, 0, "Start Time", "21:00");
		ui.press(wh1, "btnSave");
		// A slot in use cannot change its times; the save is refused and Night keeps 22:00.
		assertEquals("Service Slot Is In Use", ui.answer(null));
		assertEquals("22:00", ScreenDriver.record("ServiceSlot", "ServiceSlotKey", "SS-WH1-NIGHT").getAttribute("StartTime"));
	}

	@Test
	public void rp02CreatesAPoolWithTheNodesPlanningUomAndCalendar() {
		YFCPanel pools = job("Resource pools");
		assertEquals(2, ui.rows(pools));
		ui.press(pools, "btnCreateNew");
		YFCPanel pool = ui.shown();
		ui.type(pool, "xml:/ResourcePool@ResourcePoolId", "LOADERS");
		ui.press(pool, "btnSave");

		YFCElement stored = ScreenDriver.record("ResourcePool", "ResourcePoolId", "LOADERS");
		// A new pool takes the node's capacity UOM, calendar and slot group. Resource-level
		// capacity is off.
		assertEquals("HOUR", stored.getAttribute("CapacityUnitOfMeasure"));
		assertEquals("CAL-WH1", stored.getAttribute("CalendarKey"));
		assertEquals("N", stored.getAttribute("CapacityMaintainAtResourceLevel"));
		assertEquals("WMS-RP-WH1", stored.getAttribute("ServiceSlotGroupId"));
		// The list refreshes to show the new pool without being reopened.
		assertEquals(3, ui.rows(pools));

		ui.show(pools);
		ui.clickRow(pools, 0, 2);
		ui.click(((WMSResourcePoolDetail) ui.shown()).chkCapacityMaintainAtResourceLevel);
		ui.press(ui.shown(), "btnSave");
		ui.show(pools);
		ui.clickRow(pools, 0, 2);
		// Reopening row 0 and saving it unchanged must keep the Y stored just before.
		ui.press(ui.shown(), "btnSave");
		assertEquals("Y", ScreenDriver.record("ResourcePool", "ResourcePoolId", "PICKERS").getAttribute("CapacityMaintainAtResourceLevel"));
	}

	@Test
	public void poolsNeedPlanningAttributesAndAResourceGoesWithItsCalendar() {
		YFCPanel pool = ui.open("WMSResourcePoolDetailBehavior", "<ResourcePool Node=\"WH2\" NodeKey=\"WH2\"/>");
		ui.type(pool, "xml:/ResourcePool@ResourcePoolId", "WH2POOL");
		ui.press(pool, "btnSave");
		// A node without planning attributes cannot get a pool, and nothing is stored.
		assertEquals("Define Planning Attributes for this Node", ui.answer(null));
		assertNull(ScreenDriver.record("ResourcePool", "ResourcePoolId", "WH2POOL"));

		YFCPanel resources = ui.open("WMSServiceResourceListBehavior");
		assertEquals("MARY", ui.cell(resources, 1, "Service Resource"));
		ui.clickRow(resources, 1, 1);
		ui.press(resources, "btnDelete");
		// No keeps both the resource and its calendar.
		ui.answer("No");
		assertNotNull(ScreenDriver.record("Calendar", "CalendarKey", "CAL-MARY"));
		assertNotNull(ScreenDriver.record("ServiceResource", "ServiceResourceId", "MARY"));
		ui.press(resources, "btnDelete");
		ui.answer("Yes");
		assertNull(ScreenDriver.record("ServiceResource", "ServiceResourceId", "MARY"));
		// Yes deletes the resource together with its own calendar CAL-MARY.
		assertNull(ScreenDriver.record("Calendar", "CalendarKey", "CAL-MARY"));
		assertEquals(1, ui.rows(resources));
	}

	@Test
	public void rp03SavesChangedShiftsOfTheInheritedCalendarAsTheResourcesOwn() {
		YFCPanel resources = job("Service resources");
		ui.clickRow(resources, 0, 2);
		WMSResourcePoolAssignShifts shifts = (WMSResourcePoolAssignShifts) ui.shown();
		WMSServiceResourceCalendar calendar = (WMSServiceResourceCalendar) ui.formIn(shifts.pnlCalendar);
		YFCPanel list = ui.formIn(calendar.pnlShiftList);
		assertEquals("LATE", ui.cell(list, 1, "Shift"));
		// Calendar Details is hidden for JOHN, while MARY's form below offers it.
		assertFalse(calendar.getToolbarActions().get("btnCalendarDetails").isVisible());
		ui.editCell(list, 1, "End Time", "21:00:00");
		ui.press(calendar, "btnSave");

		YFCElement own = ScreenDriver.record("Calendar", "CalendarId", "JOHN");
		// Changing one shift of the inherited calendar gives JOHN a calendar of his own that
		// inherits from CAL-WH1.
		assertEquals("Y", own.getAttribute("MeantForInternal"));
		assertEquals("Y", own.getAttribute("AllowShiftOverride"));
		assertEquals(own.getAttribute("CalendarKey"), ScreenDriver.record("ServiceResource", "ServiceResourceId", "JOHN").getAttribute("CalendarKey"));
		assertEquals("CAL-WH1", own.getChildElement("InheritFromCalendar").getAttribute("CalendarKey"));
		assertEquals("21:00:00", ((YFCElement) own.getElementsByTagName("Shift").item(1)).getAttribute("ShiftEndTime"));
		// Only JOHN's copy changes; the shared LATE shift keeps 22:00:00.
		assertEquals("22:00:00", ScreenDriver.record("Shift", "ShiftName", "LATE").getAttribute("ShiftEndTime"));
		calendar = (WMSServiceResourceCalendar) ui.formIn(((WMSResourcePoolAssignShifts) ui.shown()).pnlCalendar);
		assertEquals("21:00:00", ui.cell(ui.formIn(calendar.pnlShiftList), 1, "End Time"));
		ui.press(calendar, "btnSave"); // the resource's own calendar now: modified, no second one
		assertEquals(own.getAttribute("CalendarKey"), ScreenDriver.record("Calendar", "CalendarId", "JOHN").getAttribute("CalendarKey"));
		assertEquals(6, ScreenDriver.records("Calendar").size()); // the five of the seed and JOHN's
		ui.show(resources);
		ui.clickRow(resources, 0, 2);
		calendar = (WMSServiceResourceCalendar) ui.formIn(((WMSResourcePoolAssignShifts) ui.shown()).pnlCalendar);
		assertEquals("21:00:00", ui.cell(ui.formIn(calendar.pnlShiftList), 1, "End Time"));
		ui.press(calendar, "btnSave");
		// Reopening and saving the resource's own calendar raises no message.
		assertFalse(ui.hasDialog());

		shifts = (WMSResourcePoolAssignShifts) ui.shown();
		YFCPanel efficiencies = ui.formIn(shifts.pnlResourceEfficiency);
		ui.press(efficiencies, "btnCreateNew");
		ui.editCell(efficiencies, 0, "Efficiency", "fast");
		ui.press(efficiencies, "btnSave");
		// A non-numeric efficiency is rejected, naming the field, and nothing is stored.
		assertTrue(ui.answer(null).endsWith("Efficiency"));
		assertNull(ScreenDriver.record("ServiceResourceEfficiency", "Efficiency", "fast"));

		ui.show(resources);
		ui.clickRow(resources, 1, 2);
		WMSServiceResourceCalendar mary = (WMSServiceResourceCalendar) ui.formIn(((WMSResourcePoolAssignShifts) ui.shown()).pnlCalendar);
		ui.press(mary, "btnSave");
		// Saving MARY's calendar unchanged raises no message.
		assertFalse(ui.hasDialog());
		mary = (WMSServiceResourceCalendar) ui.formIn(((WMSResourcePoolAssignShifts) ui.shown()).pnlCalendar);
		ui.press(mary, "btnCalendarDetails");
		YFCPanel details = ui.dialogForm();
		ui.type(details, "xml:/Calendar@CalendarDescription", "Mary Smith");
		ui.press(details, "btnSave");
		// Final so the anonymous class can use it. Disposing happens on the event dispatch thread,
		// as Swing requires.
		final JDialog dialog = ui.dialog();
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				dialog.dispose();
				return null;
			}
		});
		ui.press(mary, "btnSave");
		// The description typed in the details dialog is stored by the time MARY's calendar has
		// been saved.
		assertEquals("Mary Smith", ScreenDriver.record("Calendar", "CalendarKey", "CAL-MARY").getAttribute("CalendarDescription"));
	}

	@Test
	public void rp04AssociatesATaskTypeWithPoolsAndNeedsOne() {
		WMSTaskTypeAssociations container = (WMSTaskTypeAssociations) job("Task type associations");
		YFCPanel list = ui.formIn(container.pnlConditionTaskTypeAssocn);
		assertEquals("PICK_CASE", ui.cell(list, 0, "Task Type"));
		ui.clickRow(list, 0, 1);
		// Delete stays disabled for this task type row.
		assertFalse(ui.component(list, "btnDelete").isEnabled());
		ui.press(list, "btnModify");
		WMSTaskTypeResourcePoolAssociation pools = (WMSTaskTypeResourcePoolAssociation) ui.shown();
		ui.press(pools, "btnSave");
		// A task type must keep at least one pool; without one nothing is stored.
		assertEquals("Associate with atleast one resource pool", ui.answer(null));
		assertNull(ScreenDriver.record("TaskTypeResourcePool", "ResourcePoolKey", "RP-PICKERS"));

		final YCPSubscriptionList sub = (YCPSubscriptionList) ui.formIn(pools.pnlSubscriptionPanel);
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				// Selects the first two available pools, both ends inclusive, on the event
				// dispatch thread.
				sub.lstAvailable.setSelectionInterval(0, 1);
				return null;
			}
		});
		ui.click(sub.btnSubscribe);
		ui.press(pools, "btnSave");
		YFCElement type = ScreenDriver.record("TaskType", "TaskType", "PICK_CASE");
		assertEquals(2, ScreenDriver.records("TaskTypeResourcePool").size());
		assertEquals(type.getAttribute("TaskTypeKey"), ScreenDriver.record("TaskTypeResourcePool", "ResourcePoolKey", "RP-PACKERS").getAttribute("TaskTypeKey"));
		// The list row joins the pool ids with a comma and no space, without being reopened.
		assertEquals("PACKERS,PICKERS", ui.cell(list, 0, "Resource Pools"));

		ui.show(container);
		YCPTree sets = (YCPTree) ui.formIn(container.pnlResPoolTaskTypeAssocn); // RP-05's tree, as the screen's inner panel
		// Each pair is a tree label and the action pressed on it. Every form opened this way must
		// show an enabled Save; the message names the failing action.
		String[][] opens = { { "Condition Sets", "btnCreateNew" }, { "Inbound", "btnModifyConditionSet" }, { "Rush orders", "btnModify" } };
		for (String[] o : opens) {
			ui.select(sets, o[0]);
			ui.press(sets, o[1]);
			JComponent save = ui.component(ui.formIn(sets.getTargetPanel()), "btnSave");
			assertTrue(o[1], save.isShowing() && save.isEnabled());
		}
		container = (WMSTaskTypeAssociations) ui.reopen("Task type associations");
		list = ui.formIn(container.pnlConditionTaskTypeAssocn);
		assertEquals("PACKERS,PICKERS", ui.cell(list, 0, "Resource Pools"));
		YCPTree tree = ui.start(); // a copy of the node lists its own task types, each once
		ui.press(tree, "btnCopyNode");
		YFCPanel copy = ui.dialogForm();
		ui.type(copy, "xml:/Organization@OrganizationCode", "WH6");
		ui.press(copy, "btnSave");
		// Dismisses the message shown after the copy.
		ui.answer(null);
		ui.loadNodeContext(tree, "WH6", "ENT1");
		ui.select(tree, "Task type associations");
		ui.press(tree, "btnModify");
		// WH6 lists as many task types as WH1.
		assertEquals(ui.rows(list), ui.rows(ui.formIn(((WMSTaskTypeAssociations) ui.shown()).pnlConditionTaskTypeAssocn)));
	}

	@Test
	public void rp05CreatesASetAndAConditionFromTheBuilderAndDeletesTheSet() {
		YCPTree sets = (YCPTree) job("Planned task condition sets");
		// Inbound is the first set under the tree's root.
		assertEquals("Inbound", sets.getLabel(sets.getModel().getFirstChildElement()));
		ui.select(sets, "Condition Sets");
		ui.press(sets, "btnCreateNew");
		YFCPanel set = ui.formIn(sets.getTargetPanel());
		ui.type(set, "xml:/PlannedTaskConditionSet@ConditionSetName", "Replenishment");
		ui.type(set, "xml:/PlannedTaskConditionSet@SequenceNo", "3");
		ui.press(set, "btnSave");
		YFCElement stored = ScreenDriver.record("PlannedTaskConditionSet", "ConditionSetName", "Replenishment");
		assertEquals("WH1", stored.getAttribute("NodeKey"));

		ui.select(sets, "Replenishment");
		ui.press(sets, "btnCreateCondition");
		WMSNewConditionDetail condition = (WMSNewConditionDetail) ui.formIn(sets.getTargetPanel());
		// A new condition starts with no sequence number.
		assertEquals("", ui.text(condition, "xml:/PlannedTaskCondition@SequenceNo"));
		ui.type(condition, "xml:/PlannedTaskCondition@SequenceNo", "1");
		ui.click(condition.btnConditionValue);
		YFCPanel builder = ui.dialogForm();
		// The builder opens preset to the resource planning condition type.
		assertEquals("RESOURCE_PLANNING", ui.text(builder, "xml:/Condition@ConditionType"));
		ui.type(builder, "xml:/Condition@ConditionName", "Below minimum");
		ui.press(builder, "btnOK");
		// OK copies the condition name back into the condition form.
		assertEquals("Below minimum", ui.text(condition, "xml:/PlannedTaskCondition/Condition@ConditionName"));
		ui.press(condition, "btnSave");
		String conditionKey = ScreenDriver.record("Condition", "ConditionName", "Below minimum").getAttribute("ConditionKey");
		YFCElement planned = ScreenDriver.record("PlannedTaskCondition", "ConditionKey", conditionKey);
		// The condition is stored under the new set's key.
		assertEquals(stored.getAttribute("PlannedTaskConditionSetKey"), planned.getAttribute("PlannedTaskConditionSetKey"));
		assertNotNull(ScreenDriver.node(sets, "Below minimum"));

		ui.select(sets, "Replenishment");
		ui.press(sets, "btnDeleteConditionSet");
		// Confirming deletes the set along with its conditions and removes its node.
		assertEquals("Deleting this record deletes the underlying hierarchy Proceed with the delete", ui.answer("OK"));
		assertNull(ScreenDriver.record("PlannedTaskConditionSet", "ConditionSetName", "Replenishment"));
		assertNull(ScreenDriver.record("PlannedTaskCondition", "ConditionKey", conditionKey));
		assertNull(ScreenDriver.node(sets, "Replenishment"));
	}

	@Test
	public void aSetIsRenamedAndAConditionRenamedThroughTheBuilderAndDeletedAfterAConfirmation() {
		YCPTree sets = (YCPTree) job("Planned task condition sets");
		ui.select(sets, "Inbound");
		ui.press(sets, "btnModifyConditionSet");
		ui.type(ui.formIn(sets.getTargetPanel()), "xml:/PlannedTaskConditionSet@ConditionSetName", "Receiving");
		ui.press(ui.formIn(sets.getTargetPanel()), "btnSave");
		// Renaming keeps the set's key PTCS-1.
		assertEquals("PTCS-1", ScreenDriver.record("PlannedTaskConditionSet", "ConditionSetName", "Receiving")
				.getAttribute("PlannedTaskConditionSetKey"));
		assertNotNull(ScreenDriver.node(sets, "Receiving"));
		ui.select(sets, "Outbound");
		ui.press(sets, "btnModifyConditionSet");
		// Opening a set for modify leaves its node in the tree.
		assertNotNull(ScreenDriver.node(sets, "Outbound"));
		ui.select(sets, "Rush orders");
		ui.press(sets, "btnModify");
		WMSNewConditionDetail condition = (WMSNewConditionDetail) ui.formIn(sets.getTargetPanel());
		ui.click(condition.btnConditionValue);
		YFCPanel builder = ui.dialogForm();
		assertEquals("Rush orders", ui.text(builder, "xml:/Condition@ConditionName"));
		ui.type(builder, "xml:/Condition@ConditionName", "Rush and priority orders");
		ui.press(builder, "btnOK");
		ui.press(condition, "btnSave");
		assertEquals("Rush and priority orders", ScreenDriver.record("Condition", "ConditionKey", "COND-RUSH").getAttribute("ConditionName"));
		YFCElement stored = ScreenDriver.record("PlannedTaskCondition", "PlannedTaskConditionKey", "PTC-RUSH");
		// The rename reaches both the condition record and the copy nested under the planned
		// condition.
		assertEquals("Rush and priority orders", stored.getChildElement("Condition").getAttribute("ConditionName"));

		ui.select(sets, "Rush and priority orders");
		ui.press(sets, "btnDelete");
		// OK confirms; the condition and its tree node are then gone.
		assertEquals("Are you sure you want to delete this record", ui.answer("OK"));
		assertNull(ScreenDriver.record("PlannedTaskCondition", "PlannedTaskConditionKey", "PTC-RUSH"));
		assertNull(ScreenDriver.node(sets, "Rush and priority orders"));
	}
}
