/*
 * Checks the activity and constraint screens the putaway rules rest on. The tests cover priority
 * validation, zone priorities on SKU constraints, container mix fields, Save As on activity
 * preferences, and reopening a container build constraint. Each test gets its own ScreenDriver.
 * The activities helper opens a named rule through PutawayTest.openRule and returns the activity
 * list inside it. The constraints helper uses that list to open one putaway activity's constraint
 * screen, and enabled reads a named component's enabled state.
 */
package com.pelmevel.wms.put;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSContainerActivityConstraintDetailsDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSContainerBuildActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSLocationPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSSKUActivityConstraintDetailsDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules and checks the putaway jobs rest on. */
public class PutawayRulesTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	private boolean enabled(YFCPanel form, String action) {
		// Looks the component up by its name on the form and reports whether it is enabled.
		return ui.component(form, action).isEnabled();
	}

	private YFCPanel activities(String rule) {
		// The opened rule is cast to WMSActivityDtl, so the rule name passed in must open that
		// kind of screen.
		return ui.formIn(((WMSActivityDtl) PutawayTest.openRule(ui, rule)).pnlActivityList);
	}

	/** The constraints of the activity of the row of the putaway activities. */
	private WMSActivityConstraintDtl constraints(int row) {
		YFCPanel list = activities("Putaway activities");
		// The row is selected with a click in column 1 before the constraint button acts on it.
		ui.clickRow(list, row, 1);
		ui.press(list, "btnActivityConstraint");
		return (WMSActivityConstraintDtl) ui.shown();
	}

	@Test
	public void priorityMustBeAPositiveNumberAndSystemDefinedActivitiesCannotBeDeleted() {
		YFCPanel list = activities("Putaway activities");
		// Priority 0 is refused with one message and a non-number with another. Saving the list
		// then names the invalid cell, and the stored PUTAWAY priority stays 1.
		ui.editCell(list, 0, "Priority", "0");
		assertEquals("PRIORITY ERROR MESSAGE", ui.answer(null));
		ui.editCell(list, 1, "Priority", "high");
		assertEquals("PRIORITY ERROR MESSAGE FOR INVALID VALUE", ui.answer(null));
		ui.press(list, "btnSave");
		assertEquals("The value inserted into the cell (1 , 2) is invalid", ui.answer(null));
		assertEquals("1", ScreenDriver.record("Activity", "ActivityCode", "PUTAWAY").getAttribute("Priority"));

		ui.clickRow(list, 0, 1);
		// Delete is disabled for row 0 and enabled for row 1, while the constraint button stays
		// enabled for row 0.
		assertFalse(enabled(list, "btnDelete"));
		assertTrue(enabled(list, "btnActivityConstraint"));
		ui.clickRow(list, 1, 1);
		assertTrue(enabled(list, "btnDelete"));
	}

	@Test
	public void zonePrioritiesAreSavedWithTheConstraintAndShownByPriorityAndASegmentNeedsItsType() {
		YFCPanel skus = ui.formIn(constraints(0).pnlActivityConstraintSKUList);
		ui.press(skus, "btnCreateNew");
		WMSSKUActivityConstraintDetailsDtl detail = (WMSSKUActivityConstraintDetailsDtl) ui.shown();
		// all activity groups but PUTAWAY and RETRIEVAL are offered
		assertEquals(ScreenDriver.records("BaseActivityGroup").size() - 2, detail.cmbActivityGroup.getItemCount() - 1);
		ui.pick(detail, "xml:/ActivityConstraint@LPNType", "Case");
		YFCPanel zones = ui.formIn(detail.pnlZonePriorityList);
		// With LPN type Case, the zone priority panel is built from screen definition YWMC213.
		assertEquals("YWMC213", zones.getScreenDefinition().getAttribute("Id"));
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 0, "Zone", "PICK1");
		ui.editCell(zones, 0, "Priority", "2");
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 1, "Zone", "BULK1");
		ui.editCell(zones, 1, "Priority", "1");
		ui.type(detail, "xml:/ActivityConstraint@Segment", "S1");
		ui.press(detail, "btnSave");
		// A segment without its segment type is refused with a mandatory message, and nothing is
		// stored.
		assertEquals("Segment Type:Mandatory ErrorMessage", ui.answer(null));
		assertNull(ScreenDriver.record("ActivityConstraint", "Segment", "S1"));

		ui.pick(detail, "xml:/ActivityConstraint@SegmentType", "MTO");
		ui.press(detail, "btnSave");
		YFCElement stored = ScreenDriver.record("ActivityConstraint", "Segment", "S1");
		// Both zone rows are stored as LocationPreference elements beneath the constraint.
		assertEquals(2, stored.getElementsByTagName("LocationPreference").getLength());
		// Only preferences whose grandparent is the stored constraint are checked, and each must
		// carry that constraint's ActivityConstraintKey.
		for (YFCElement zone : ScreenDriver.records("LocationPreference"))
			if (zone.getParentElement().getParentElement() == stored)
				assertEquals(stored.getAttribute("ActivityConstraintKey"), zone.getAttribute("ActivityConstraintKey"));

		ui.show(skus);
		ui.clickRow(skus, 2, 2);
		zones = ui.formIn(((WMSSKUActivityConstraintDetailsDtl) ui.shown()).pnlZonePriorityList);
		// Reopened from row 2 of the list, the zones are listed by priority: BULK1 (1) before
		// PICK1 (2), although PICK1 was entered first.
		assertEquals("BULK1 PICK1", ui.cell(zones, 0, "Zone") + " " + ui.cell(zones, 1, "Zone"));
	}

	@Test
	public void singleLocationGroupsGetLocationPrioritiesAndOnlyContainersFromContainerBuildMix() {
		WMSActivityConstraintDtl pack = (WMSActivityConstraintDtl) ui.open("WMSActivityConstraintDtlBehavior",
				"<Activity ActivityCode=\"PACK\" Node=\"WH1\" OwnerOrganizationCode=\"ENT1\" ModifyFlag=\"Y\"/>");
		ui.press(ui.formIn(pack.pnlActivityConstraintSKUList), "btnCreateNew");
		YFCPanel locations = ui.formIn(((WMSSKUActivityConstraintDetailsDtl) ui.shown()).pnlZonePriorityList);
		// For activity PACK the priority panel is built from a different screen definition,
		// YWMC029.
		assertEquals("YWMC029", locations.getScreenDefinition().getAttribute("Id"));

		ui.show(pack);
		ui.tab(pack.tbpActivityConstraint, "Container with unknown contents");
		ui.press(ui.formIn(pack.pnlActivityConstraintPalletList1), "btnCreateNew");
		WMSContainerActivityConstraintDetailsDtl unknown = (WMSContainerActivityConstraintDetailsDtl) ui.shown();
		// The mix attributes panel shows while the from-activity group is PACK and is hidden again
		// for RECEIPT. MixShipDate is Y in the model.
		assertFalse(unknown.pnlMixConstraintAttributes.isVisible());
		ui.pick(unknown, "xml:/ActivityConstraint@FromActivityGroup", "PACK");
		assertTrue(unknown.pnlMixConstraintAttributes.isVisible());
		ui.pick(unknown, "xml:/ActivityConstraint@FromActivityGroup", "RECEIPT");
		assertFalse(unknown.pnlMixConstraintAttributes.isVisible());
		assertEquals("Y", unknown.getModel().getAttribute("MixShipDate"));
	}

	@Test
	public void aSaveAsCopyLosesTheActivityAndAStoredPreferenceKeepsItsActivityAndViewsItsStrategies() {
		WMSLocationPreferencesDtl preferences = (WMSLocationPreferencesDtl) PutawayTest.openRule(ui, "Location preferences");
		YFCPanel skus = ui.formIn(preferences.pnlActivityPreferencesList);
		ui.clickRow(skus, 0, 1);
		ui.press(skus, "btnSaveAs");
		WMSActivityPreferencesDtl copy = (WMSActivityPreferencesDtl) ui.shown();
		// A Save As copy has no Activity child in its model. The stored copy keeps ForActivityCode
		// PUTAWAY and enterprise ENT1, still without an Activity child.
		assertNull(copy.getModel().getChildElement("Activity"));
		ui.type(copy, "xml:/ActivityConstraint@ConstraintDescription", "Copy");
		ui.press(copy, "btnSave");
		YFCElement stored = ScreenDriver.record("ActivityConstraint", "ConstraintDescription", "Copy");
		assertEquals("PUTAWAY ENT1", stored.getAttribute("ForActivityCode") + " " + stored.getAttribute("EnterpriseCode"));
		assertNull(stored.getChildElement("Activity"));

		ui.show(skus);
		ui.clickRow(skus, 0, 2);
		WMSActivityPreferencesDtl stored0 = (WMSActivityPreferencesDtl) ui.shown();
		// An opened stored preference has its activity lookup disabled. View Strategy opens a
		// strategy tree for enterprise ENT1.
		assertFalse(stored0.lkpActivity.isEnabled());
		ui.click(stored0.btnViewStrategy);
		YCPTree strategies = (YCPTree) ui.shown();
		assertNotNull(ScreenDriver.node(strategies, "Case putaway")); // the strategies for its UOM
		assertEquals("ENT1", strategies.getModel().getAttribute("EnterpriseCode"));
		ui.show(preferences);
		ui.press(skus, "btnCreateNew");
		WMSActivityPreferencesDtl fresh = (WMSActivityPreferencesDtl) ui.shown();
		ui.pick(fresh, "xml:/ActivityConstraint@LPNType", "Pallet");
		// Picking Pallet sets SplitPallet to Y and hides the zone priority panel.
		assertEquals("Y", fresh.getModel().getAttribute("SplitPallet"));
		assertFalse(fresh.pnlZonePriorityList.isVisible());
	}

	@Test
	public void theContainerBuildConstraintOfTheActivityIsFoundAgain() {
		YFCPanel list = activities("Container build activities");
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		WMSContainerBuildActivityConstraintDtl detail = (WMSContainerBuildActivityConstraintDtl) ui.shown();
		ui.click(detail.chkMixLoad);
		ui.press(detail, "btnSave");
		ui.show(list);
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		detail = (WMSContainerBuildActivityConstraintDtl) ui.shown();
		// Reopening from the list finds the constraint saved before, with mix load unselected
		// after the earlier click.
		assertFalse(detail.chkMixLoad.isSelected());
		ui.click(detail.chkMixScac);
		ui.press(detail, "btnSave");
		// After two saves there is still one PACK constraint, now with MixScac N, and the list
		// still shows one PACK row.
		assertEquals(1, ScreenDriver.records("ActivityConstraint").stream()
				.filter(c -> c.getAttribute("ActivityCode").equals("PACK")).count());
		assertEquals("N", ScreenDriver.record("ActivityConstraint", "ActivityCode", "PACK").getAttribute("MixScac"));
		assertEquals("1 PACK", ui.rows(list) + " " + ui.cell(list, 0, "Activity"));
	}
}
