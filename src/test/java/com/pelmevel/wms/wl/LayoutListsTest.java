/*
 * Tests the adjustment sequence, host reason code and inventory status lists, as well as the dock
 * appointment days rule. Each test edits cells or forms through a ScreenDriver, presses Save, then
 * checks either the message raised or the stored record. Each test builds its own driver and
 * closes it afterwards.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSAdjustmentLocationSequenceDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-08, WL-10, WL-11, WL-12, WL-16: the warehouse layout's lists and its dock appointment rule. */
public class LayoutListsTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	@Test
	public void adjustmentSequencesForAZoneAndALocationAreStoredAndListedInOrder() {
		// Rows 10 and 20 exist at start; 5 and 15 are added so that the list shows all four in
		// ascending order.
		YFCPanel list = ui.startAt("Adjustment location sequences");
		assertEquals("10", ui.cell(list, 0, "Adjustment Sequence"));
		assertEquals("20", ui.cell(list, 1, "Adjustment Sequence"));

		ui.press(list, "btnCreateNew");
		WMSAdjustmentLocationSequenceDtl dtl = (WMSAdjustmentLocationSequenceDtl) ui.shown();
		ui.type(dtl, "xml:/AdjustmentLocationSequence/@Sequence", "5");
		// A location is picked before Zone is chosen, and the stored zone record comes back with
		// an empty LocationKey, which is the double space in the check below.
		ui.pick(dtl, "xml:/AdjustmentLocationSequence@LocationKey", "L-A1-01-02");
		ui.click(dtl.rbZone);
		ui.pick(dtl, "xml:/AdjustmentLocationSequence@ZoneKey", "Z-PICK1");
		ui.press(dtl, "btnSave");

		ui.show(list);
		ui.press(list, "btnCreateNew");
		dtl = (WMSAdjustmentLocationSequenceDtl) ui.shown();
		// This entry keeps the default choice, so it is stored as a location with IsLocation Y.
		ui.type(dtl, "xml:/AdjustmentLocationSequence/@Sequence", "15");
		ui.pick(dtl, "xml:/AdjustmentLocationSequence@LocationKey", "L-A1-01-02");
		ui.press(dtl, "btnSave");

		YFCElement zone = ScreenDriver.record("AdjustmentLocationSequence", "Sequence", "5");
		assertEquals("Z-PICK1 N  WH1", zone.getAttribute("ZoneKey") + " " + zone.getAttribute("IsLocation") + " "
				+ zone.getAttribute("LocationKey") + " " + zone.getAttribute("Node"));
		YFCElement location = ScreenDriver.record("AdjustmentLocationSequence", "Sequence", "15");
		assertEquals("L-A1-01-02 Y", location.getAttribute("LocationKey") + " " + location.getAttribute("IsLocation"));
		assertEquals("5 10 15 20", ui.cell(list, 0, "Adjustment Sequence") + " " + ui.cell(list, 1, "Adjustment Sequence")
				+ " " + ui.cell(list, 2, "Adjustment Sequence") + " " + ui.cell(list, 3, "Adjustment Sequence"));
		assertEquals("Z-PICK1", ui.cell(list, 0, "Zone"));
	}

	@Test
	public void hostReasonCodesFollowTheEnterpriseOfTheirRow() {
		YFCPanel list = ui.open("WMSHostReasonListBehavior");
		// BOGUS is not a reason code, so Save fails; changing the enterprise then clears the
		// reason code, which is entered again for ENT2.
		ui.editCell(list, 0, "DCM Reason Code", "BOGUS");
		ui.press(list, "btnSave");
		assertEquals("Invalid value", ui.answer(null));
		ui.editCell(list, 0, "Enterprise Code", "ENT2");
		assertEquals("", ui.cell(list, 0, "DCM Reason Code"));
		ui.editCell(list, 0, "DCM Reason Code", "CYCLE_COUNT");
		ui.press(list, "btnCreateNew");
		ui.editCell(list, 1, "Enterprise Code", "ENT1");
		ui.editCell(list, 1, "DCM Reason Code", "DAMAGE");
		ui.editCell(list, 1, "Host Reason Code", "D02");
		ui.press(list, "btnSave");

		// Row 0 was the D01 record, changed in place rather than added.
		YFCElement changed = ScreenDriver.record("HostReasonCode", "HostReasonCode", "D01");
		assertEquals("ENT2 CYCLE_COUNT", changed.getAttribute("EnterpriseCode") + " " + changed.getAttribute("ReasonCode"));
		YFCElement added = ScreenDriver.record("HostReasonCode", "HostReasonCode", "D02");
		assertEquals("ENT1 DAMAGE WH1", added.getAttribute("EnterpriseCode") + " " + added.getAttribute("ReasonCode") + " "
				+ added.getAttribute("Node"));
	}

	@Test
	public void inventoryStatusConstraintsTakeOnlyTheUnitsOfTheirEnterprise() {
		YFCPanel list = ui.open("WMSInventoryStatusConstraintListBehavior");
		ui.press(list, "btnCreateNew");
		ui.editCell(list, 1, "Enterprise Code", "ENT1");
		// BOX is not a unit of ENT1, so Save fails naming cell (2, 1) and nothing is stored.
		ui.editCell(list, 1, "UOM", "BOX");
		ui.editCell(list, 1, "Inventory Status", "QC");
		ui.press(list, "btnSave");
		assertEquals("The value inserted into the cell (2 , 1) is invalid", ui.answer(null));
		assertNull(ScreenDriver.record("InventoryStatusConstraint", "InventoryStatus", "QC"));

		ui.editCell(list, 1, "UOM", "EACH");
		ui.press(list, "btnSave");
		YFCElement added = ScreenDriver.record("InventoryStatusConstraint", "InventoryStatus", "QC");
		assertEquals("ENT1 EACH", added.getAttribute("EnterpriseCode") + " " + added.getAttribute("PackagingType"));
	}

	@Test
	public void inventoryStatusTransitionsGetTheSupplyTypesOfTheirStatuses() {
		YFCPanel list = ui.open("WMSInventoryStatusListBehavior");
		assertEquals("GOOD ONHAND HELD", ui.cell(list, 0, "Inventory Status") + " " + ui.cell(list, 0, "Supply Type") + " "
				+ ui.cell(list, 0, "New Supply Type"));
		ui.press(list, "btnCreateNew");
		ui.editCell(list, 1, "Inventory Status", "HOLD");
		// Each supply type fills in from its chosen status.
		assertEquals("HELD", ui.cell(list, 1, "Supply Type"));
		// A transition from HOLD to HOLD raises a message at once, and Save then refuses with
		// Cannot proceed.
		ui.editCell(list, 1, "New Inventory Status", "HOLD");
		assertEquals("INVENTORY STATUS TRAN ERROR MESSAGE", ui.answer(null));
		ui.press(list, "btnSave");
		assertEquals("Cannot proceed", ui.answer(null));

		ui.editCell(list, 1, "New Inventory Status", "GOOD");
		assertEquals("ONHAND", ui.cell(list, 1, "New Supply Type"));
		ui.press(list, "btnSave");
		YFCElement added = ScreenDriver.record("InventoryStatusTransition", "NewInventoryStatus", "GOOD");
		assertEquals("HOLD WH1", added.getAttribute("InventoryStatus") + " " + added.getAttribute("Node"));
	}

	@Test
	public void dockAppointmentDaysRuleShowsAndStoresItsValuePerNode() {
		YCPTree tree = ui.start();
		ui.select(tree, "Dock appointment days");
		ui.press(tree, "btnModify");
		YFCPanel form = ui.shown();
		assertEquals("14", ui.text(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS"));
		// The non-numeric value abc fails Save.
		ui.type(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS", "abc");
		ui.press(form, "btnSave");
		assertTrue(ui.answer(null).startsWith("Invalid Number"));
		ui.type(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS", "21");
		ui.press(form, "btnSave");
		// Only one rule record exists so far, holding 21.
		assertEquals(1, ScreenDriver.records("Rules").size());
		assertNotNull(ScreenDriver.record("Rules", "RuleSetValue", "21"));

		// After switching the node context to WH2 of ENT1, the rule shows empty, so each value
		// belongs to one node.
		ui.loadNodeContext(tree, "WH2", "ENT1");
		ui.select(tree, "Dock appointment days");
		ui.press(tree, "btnModify");
		form = ui.shown();
		assertEquals("", ui.text(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS"));
		ui.type(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS", "7");
		ui.press(form, "btnSave");
		assertEquals("WH2", ScreenDriver.record("Rules", "RuleSetValue", "7").getAttribute("Node"));
		// Back on the first node the value is still 21, and saving it unchanged adds no record,
		// leaving one per node.
		form = ui.reopen("Dock appointment days");
		assertEquals("21", ui.text(form, "xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS"));
		ui.press(form, "btnSave");
		assertEquals(2, ScreenDriver.records("Rules").size());
	}
}
