/*
 * Drives the item and order picking rule lists on the Pick Strategy tab of the Parcel shipment
 * group and checks the PlaActivityDeter records they store. start opens Parcel for modify, answers
 * its dialog and keeps the group form. newItemRule fills a rule form up to packages and retrieval,
 * stagingZone adds a zone through the value popup, and saveAs copies a row. In the store,
 * ActivityCode tells the two lists apart: ItemPick or OrderPick.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSItemPickingConditionDetails;
import com.pelmevel.wms.ui.screens.forms.WMSShipmentGroupDetails;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-10 item and order picking rules, and the rules of their detail screens. */
public class PickingRulesTest {
	/**
	 * Used to type the package count and, with everything up to the '@' removed, as the stored
	 * attribute name MinNoOfPackages.
	 */
	private static final String PACKAGES = "xml:/PlaActivityDeter@MinNoOfPackages";
	private ScreenDriver ui;
	/**
	 * Kept so the tests can reach the pick rule panels and the strategy detail tabs of the group.
	 */
	private WMSShipmentGroupDetails group;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
		YCPTree groups = (YCPTree) ui.startAt("Shipment groups");
		ui.select(groups, "Parcel");
		ui.press(groups, "btnModify");
		ui.answer(null);
		group = (WMSShipmentGroupDetails) ui.formIn(groups.getTargetPanel());
		ui.tab(group.tbpGroupDtlMain, "Pick Strategy");
	}

	@After
	public void stop() {
		ui.close();
	}

	/**
	 * Fills the based-on mode, the package minimum of 3 with its flag, retrieval to zones, and
	 * task type PICK_CASE. The packages UOM and the staging zones are left empty for the caller to
	 * set or, in the validation test, to leave out.
	 */
	private WMSItemPickingConditionDetails newItemRule(YFCPanel list, String description) {
		ui.press(list, "btnCreateNew");
		WMSItemPickingConditionDetails form = (WMSItemPickingConditionDetails) ui.shown();
		ui.type(form, "xml:/PlaActivityDeter@Description", description);
		ui.click(form.radBasedOn);
		ui.click(form.chkMinNoOfPackagesFlag);
		ui.type(form, PACKAGES, "3");
		ui.click(form.radRetrievalZones);
		ui.pick(form, "xml:/PlaActivityDeter@OrderPickTaskType", "PICK_CASE");
		return form;
	}

	private void stagingZone(WMSItemPickingConditionDetails form, String zone) {
		ui.click(form.btnStagingZones);
		YFCPanel popup = ui.dialogForm();
		ui.pick(popup, "cmbValue", zone);
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
	}

	@Test
	public void anItemPickingRuleIsStoredWithItsPackagesAndStagingZones() {
		assertTrue(group.pnlPickProcessDeter.isVisible());
		YFCPanel list = ui.formIn(group.pnlItemPickRules);
		// The seeded first row is a single line rule, and its copy keeps SingleLineShipment Y.
		assertEquals("Y", saveAs(list, 0, "Single line parcels 2").getAttribute("SingleLineShipment")); // the seeded rule
		ui.show(list);
		// Opening the seeded row and saving it unchanged stores PackStation as its RetrieveTo.
		ui.clickRow(list, 0, 2);
		ui.press(ui.shown(), "btnSave");
		assertEquals("PackStation",
				ScreenDriver.record("PlaActivityDeter", "Description", "Single line parcels").getAttribute("RetrieveTo"));
		ui.show(list);
		WMSItemPickingConditionDetails form = newItemRule(list, "Big orders");
		ui.pick(form, "xml:/PlaActivityDeter@MinNoOfPackagesUOM", "CASE");
		stagingZone(form, "PICK1");
		ui.press(form, "btnSave");

		YFCElement rule = ScreenDriver.record("PlaActivityDeter", "Description", "Big orders");
		// The rule gets ActivityCode ItemPick from the list it was created in and the Parcel
		// strategy key PS-PARCEL.
		assertEquals("ItemPick PS-PARCEL 3 CASE", rule.getAttribute("ActivityCode") + " " + rule.getAttribute("PickStrategyKey")
				+ " " + rule.getAttribute("MinNoOfPackages") + " " + rule.getAttribute("MinNoOfPackagesUOM"));
		YFCElement zones = rule.getChildElement("PlaItemPickStagingZoneList");
		assertEquals("PICK1", zones.getAttribute("ListOfZones"));
		assertEquals("PICK1", zones.getFirstChildElement().getAttribute("ZoneId"));
		// The new rule is the third row, after the seeded rule and its copy.
		assertEquals("PICK1", ui.cell(list, 2, "Staging Zones"));

		YFCElement stored = saveAs(list, 2, "Big orders 2");
		YFCElement copy = stored.getChildElement("PlaItemPickStagingZoneList");
		// The copy's staging zone points at the copy's own key and gets a zone key of its own, not
		// the original's.
		assertEquals("PICK1 " + stored.getAttribute("PlaActivityDeterKey"), copy.getFirstChildElement().getAttribute("ZoneId")
				+ " " + copy.getFirstChildElement().getAttribute("PlaActivityDeterKey"));
		assertFalse(copy.getFirstChildElement().getAttribute("PlaItemPickStagingZoneKey")
				.equals(zones.getFirstChildElement().getAttribute("PlaItemPickStagingZoneKey")));
	}

	/** Saves the list's row as a new rule of that description (Save As), and gives the stored copy. */
	private YFCElement saveAs(YFCPanel list, int row, String description) {
		ui.show(list);
		ui.clickRow(list, row, 1);
		ui.press(list, "btnSaveAs");
		YFCPanel form = ui.shown();
		ui.type(form, "xml:/PlaActivityDeter@Description", description);
		ui.press(form, "btnSave");
		return ScreenDriver.record("PlaActivityDeter", "Description", description);
	}

	@Test
	public void rulesNeedAUomForPackagesAndStagingZonesAndClearWhatIsSwitchedOff() {
		YFCPanel list = ui.formIn(group.pnlItemPickRules);
		WMSItemPickingConditionDetails form = newItemRule(list, "No uom");
		ui.press(form, "btnSave");
		// Both errors are reported one after the other, and nothing is stored.
		assertEquals("Unit of Measure must be specified for total quantity", ui.answer(null));
		assertEquals("Staging zones must be configured", ui.answer(null));
		assertNull(ScreenDriver.record("PlaActivityDeter", "Description", "No uom"));

		stagingZone(form, "PICK1");
		stagingZone(form, "BULK1");
		// The zones are shown sorted and comma separated, BULK1 before PICK1, even though PICK1
		// was added first.
		assertEquals("BULK1, PICK1", form.txtStagingZones.getText());
		ui.click(form.radPackStation);
		// Switching to pack station asks for confirmation before dropping the configured zones,
		// and OK accepts.
		assertEquals("Stagining zone configuration will be removed permanently", ui.answer("OK"));
		// Clearing the packages flag stores a package count of 0.
		ui.click(form.chkMinNoOfPackagesFlag);
		ui.press(form, "btnSave");
		YFCElement rule = ScreenDriver.record("PlaActivityDeter", "Description", "No uom");
		assertEquals("0 PackStation", rule.getAttribute(PACKAGES.substring(PACKAGES.indexOf('@') + 1)) + " "
				+ rule.getAttribute("RetrieveTo"));
		// The zone list element is still written, but it has no children.
		assertNull(rule.getChildElement("PlaItemPickStagingZoneList").getFirstChildElement());

		ui.show(list);
		ui.tab(group.tbpPickStrategyDetail, "Order Picking");
		YFCPanel orderRules = ui.formIn(group.pnlOrderPickRules);
		// The order picking list starts empty.
		assertEquals(0, ui.rows(orderRules));
		ui.press(orderRules, "btnCreateNew");
		YFCPanel order = ui.shown();
		ui.type(order, "xml:/PlaActivityDeter@Description", "Everything else");
		ui.press(order, "btnSave");
		assertEquals("OrderPick",
				ScreenDriver.record("PlaActivityDeter", "Description", "Everything else").getAttribute("ActivityCode"));
		assertEquals(1, ui.rows(orderRules));
		// The item list still holds two rows: the seeded rule and No uom.
		assertEquals(2, ui.rows(list));
	}
}
