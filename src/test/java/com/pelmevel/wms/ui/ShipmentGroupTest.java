/*
 * Covers the shipment group tree of the pick planning screen. The tests create, copy, modify and
 * delete groups, and check how each group's pick and sort strategies are created, kept or removed
 * with it. start opens pick planning, checks its wave size and release schedule panels, and keeps
 * the tree that every test drives. Assertions read stored ShipmentGroup, PickStrategy and
 * SortStrategy records, reached through the keys the group holds, and look up tree nodes by label.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSPickPlanningDetail;
import com.pelmevel.wms.ui.screens.forms.WMSShipmentGroupDetails;
import com.pelmevel.wms.ui.screens.forms.WMSWaveReleaseSchedule;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-08 pick planning: shipment groups and the pick and sort strategies they own, and the group rules it rests on. */
public class ShipmentGroupTest {
	/**
	 * Prefix of the group's binding paths; for example, G + "Description" gives
	 * xml:/ShipmentGroup@Description.
	 */
	private static final String G = "xml:/ShipmentGroup@";
	private ScreenDriver ui;
	private YCPTree tree;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
		WMSPickPlanningDetail planning = (WMSPickPlanningDetail) ui.startAt("Pick planning");
		// Expects one wave size constraint row and a release schedule panel of type
		// WMSWaveReleaseSchedule, compared as one string so a failure shows both parts.
		assertEquals("Wave size constraints 1, release schedule " + WMSWaveReleaseSchedule.class.getSimpleName(),
				"Wave size constraints " + ui.rows(ui.formIn(planning.pnlWaveSizeConstraints)) + ", release schedule "
						+ ui.formIn(planning.pnlWaveReleaseSchedule).getClass().getSimpleName());
		tree = (YCPTree) ui.formIn(planning.pnlGroupingAndPrioritization);
	}

	@After
	public void stop() {
		ui.close();
	}

	/**
	 * With a warning given, the first dialog is answered and its trimmed text compared. With null
	 * no dialog is read, so the caller handles any dialog that opens.
	 */
	private WMSShipmentGroupDetails open(String group, String action, String warning) {
		ui.select(tree, group);
		ui.press(tree, action);
		if (warning != null)
			assertEquals(warning, ui.answer(null).trim());
		return (WMSShipmentGroupDetails) ui.formIn(tree.getTargetPanel());
	}

	@Test
	public void aNewGroupOwnsTheNewPickAndSortStrategiesItIsGiven() {
		assertNull(ScreenDriver.node(tree, "EffectivePeriod"));
		WMSShipmentGroupDetails form = open("Shipment Groups", "btnCreateNew", null);
		ui.type(form, G + "Description", "Express");
		ui.pick(form, G + "Priority", "1");
		ui.click(form.radAcceptWaveConditional);
		ui.type(form, G + "MinVolume", "300");
		ui.press(form, "btnSave");
		// The first save of a group without selectors or sort strategy gives these two warnings in
		// this order.
		assertTrue(ui.answer(null).startsWith("Waves will not be created until Shipment Selectors are configured"));
		assertTrue(ui.answer(null).startsWith("Lanes will not be assigned until Sort Strategy is configured"));
		form = (WMSShipmentGroupDetails) ui.formIn(tree.getTargetPanel());
		// Both further tabs are enabled once the group is saved.
		assertTrue(form.tbpGroupDtlMain.isEnabledAt(1) && form.tbpGroupDtlMain.isEnabledAt(2));
		ui.tab(form.tbpGroupDtlMain, "Pick Strategy");
		ui.click(form.radPickStrategyNew);
		ui.click(form.chkItemPick);
		ui.tab(form.tbpGroupDtlMain, "Sort Strategy");
		ui.click(form.radSortStrategyNew);
		ui.press(form, "btnSave");
		ui.answer(null);

		YFCElement group = ScreenDriver.record("ShipmentGroup", "Description", "Express");
		String key = group.getAttribute("ShipmentGroupKey");
		// The test never types the volume UOM CIN or the node WH1; IsItemPickConfigured Y comes
		// from the item pick checkbox.
		assertEquals("1 Conditional 300 CIN Y WH1", group.getAttribute("Priority") + " "
				+ group.getAttribute("AcceptWave") + " " + group.getAttribute("MinVolume") + " "
				+ group.getAttribute("MinVolumeUom") + " " + group.getAttribute("IsItemPickConfigured") + " "
				+ group.getAttribute("Node"));
		// The new pick strategy names the new group as its owner.
		assertEquals(key, ScreenDriver.record("PickStrategy", "PickStrategyKey", group.getAttribute("PickStrategyKey"))
				.getAttribute("OwnerShipmentGroupKey"));
		YFCElement sort = ScreenDriver.record("SortStrategy", "SortStrategyKey", group.getAttribute("SortStrategyKey"));
		// The new sort strategy has the group as owner and defaults to N, Auto, N, N.
		assertEquals(key + " N Auto N N", sort.getAttribute("OwnerShipmentGroupKey") + " " + sort.getAttribute("SortByCarrier")
				+ " " + sort.getAttribute("ShipmentSort") + " " + sort.getAttribute("SortByShipment") + " "
				+ sort.getAttribute("UseStagingLocations"));
		assertNotNull(ScreenDriver.node(tree, "Express"));

		form = (WMSShipmentGroupDetails) ui.formIn(tree.getTargetPanel());
		ui.tab(form.tbpGroupDtlMain, "Primary Information");
		// Switching acceptance to Auto stores 0 for both minimum volume and minimum shipments.
		ui.click(form.radAcceptWaveAuto);
		ui.press(form, "btnSave");
		ui.answer(null);
		assertEquals("0 0", ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", key).getAttribute("MinVolume") + " "
				+ ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", key).getAttribute("MinNoOfShipments"));
	}

	@Test
	public void copiesOfAGroupSavedOneAfterAnotherAreInTheTree() {
		// Each copy is made from Parcel again. The inner loop answers every dialog whose text
		// contains "will not be" until none is left, and only then is the tree checked.
		for (String copy : new String[] { "Parcel 2", "Parcel 3", "Parcel 4" }) {
			WMSShipmentGroupDetails parcel = open("Parcel", "btnSaveAs", null);
			ui.type(parcel, G + "Description", copy);
			ui.press(parcel, "btnSave");
			while (ui.hasDialog())
				assertTrue(ui.answer(null).contains("will not be"));
			assertNotNull(ScreenDriver.node(tree, copy));
		}
		// Two groups were already stored, so three copies bring the total to five.
		assertEquals(5, ScreenDriver.records("ShipmentGroup").size());
	}

	@Test
	public void aGroupGivenBackAnExistingPickStrategyKeepsItsRecord() {
		WMSShipmentGroupDetails ltl = open("Truckload", "btnModify",
				"Pick Location Assignment rules have not been configured for two UOM: CASE, PALLET");
		ui.tab(ltl.tbpGroupDtlMain, "Pick Strategy");
		// A new pick strategy is saved first, so that switching back to the old one has something
		// to remove.
		ui.click(ltl.radPickStrategyNew);
		ui.press(ltl, "btnSave");
		ui.answer(null);
		ltl = (WMSShipmentGroupDetails) ui.formIn(tree.getTargetPanel());
		ui.tab(ltl.tbpGroupDtlMain, "Pick Strategy");
		ui.click(ltl.radPickStrategyOld);
		assertEquals("This Pick Strategy will be removed permanently", ui.answer("OK"));
		YFCElement group = ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", "SG-LTL");
		// The group's own fields and its one Shift child are unchanged.
		assertEquals("Truckload WH1 3 1", group.getAttribute("Description") + " " + group.getAttribute("Node") + " "
				+ group.getAttribute("Priority") + " " + group.getElementsByTagName("Shift").getLength());
		assertNotNull(ScreenDriver.node(tree, "Truckload"));
	}

	@Test
	public void sharedStrategiesStayWhileUsedAndPickTypesTakeTheirRulesAlong() {
		WMSShipmentGroupDetails parcel = open("Parcel", "btnModify",
				"Pick Location Assignment rules have not been configured for two UOM: CASE, PALLET");
		ui.type(parcel, G + "MaxWavesToProcess", "2");
		ui.press(parcel, "btnSave");
		// Setting a maximum number of waves without a wave status is refused.
		assertEquals("Cannot Leave Before Wave Status Field Blank", ui.answer(null));
		ui.pick(parcel, G + "ToWaveStatus", "1300");
		// The From date is later than the To date, so the save is refused and the stored To date
		// stays empty.
		ui.type(parcel, G + "EffectiveDateFrom", "03/01/2025");
		ui.type(parcel, G + "EffectiveDateTo", "02/01/2025");
		ui.press(parcel, "btnSave");
		assertEquals("Effective To Date can not be older than Effective From Date", ui.answer(null));
		assertEquals("", ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", "SG-PARCEL").getAttribute("EffectiveDateTo"));
		ui.type(parcel, G + "EffectiveDateTo", "12/31/2026");
		ui.tab(parcel.tbpGroupDtlMain, "Sort Strategy");
		ui.type(ui.formIn(parcel.pnlSortStrategy), "xml:/SortStrategy@ShipmentSort", "Manual");
		ui.press(parcel, "btnSave");
		ui.answer(null);
		// The date typed as 12/31/2026 is stored as 2026-12-31, and the sort strategy change is
		// saved together with the group.
		assertEquals("2026-12-31 Manual", ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", "SG-PARCEL")
				.getAttribute("EffectiveDateTo") + " " + ScreenDriver.record("SortStrategy", "SortStrategyKey", "SS-PARCEL")
				.getAttribute("ShipmentSort"));
		parcel = (WMSShipmentGroupDetails) ui.formIn(tree.getTargetPanel());
		ui.tab(parcel.tbpGroupDtlMain, "Pick Strategy");
		ui.click(parcel.radPickStrategyOld);
		// Parcel's pick strategy is used by another group, so it cannot be replaced.
		assertEquals("Cannot remove this Pick Strategy. It is being used by other Shipment Group(s)", ui.answer(null));

		ui.click(parcel.chkItemPick);
		// Clearing item pick removes the item pick rules and the PLA conditions of the strategy
		// once OK is given.
		assertEquals("Item Pick Rules and Item Pick PLA Configuration will be removed permanently", ui.answer("OK"));
		assertNull(ScreenDriver.record("PlaActivityDeter", "ActivityCode", "ItemPick"));
		assertNull(ScreenDriver.record("ItemPickPlaItemCondition", "PickStrategyKey", "PS-PARCEL"));

		ui.select(tree, "Parcel");
		ui.press(tree, "btnDelete");
		ui.answer("Yes");
		// The delete is refused after the confirmation, and the record stays.
		assertEquals("Cannot remove this Shipment Group. Its Pick Strategy is being used by other Shipment Group(s)",
				ui.answer(null));
		assertNotNull(ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", "SG-PARCEL"));
		// Once Truckload is deleted, Parcel can be deleted, and its pick and sort strategies go
		// with it.
		ui.select(tree, "Truckload");
		ui.press(tree, "btnDelete");
		ui.answer("Yes");
		ui.select(tree, "Parcel");
		ui.press(tree, "btnDelete");
		ui.answer("Yes");
		// No group is left at node WH1.
		assertNull(ScreenDriver.record("ShipmentGroup", "Node", "WH1"));
		assertNull(ScreenDriver.record("PickStrategy", "PickStrategyKey", "PS-PARCEL"));
		assertNull(ScreenDriver.record("SortStrategy", "SortStrategyKey", "SS-PARCEL"));
	}
}
