/*
 * Tests the location search and the location detail screen through a ScreenDriver: zone search,
 * dock settings, search flags, the zone and size checks on save, and dedications. Each test builds
 * its own driver and closes it afterwards. zoneEditable opens a location's detail and leaves it
 * shown, and attrs reads several Location attributes into one space-joined string.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationSearch;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-01 maintain locations. */
public class LocationTest {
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
	public void aLocationFoundByZoneBecomesAnInboundDock() {
		// Searching zone DOCK1 gives R1-01-02 at row 1, which is then opened.
		WMSLocationSearch search = (WMSLocationSearch) ui.startAt("Locations");
		ui.type(search, "xml:/Location@ZoneId", "DOCK1");
		ui.click(search.btnSearch);
		assertEquals("R1-01-02", ui.cell(search, 1, "Location"));
		assertEquals("Regular", ui.cell(search, 1, "Location Type"));
		ui.clickRow(search, 1, 2);
		WMSLocationDtl dtl = (WMSLocationDtl) ui.shown();
		assertEquals("EMPTY LBS", dtl.txtFillCode.getText() + " " + dtl.txtWeightUOM.getText());
		ui.pick(dtl, "xml:/Location@LocationType", "DOCK");
		// With DOCK picked, the detail keeps a single tab.
		assertEquals(1, dtl.tbpInformationDedication.getTabCount());
		ui.click(dtl.chkDockSchedulingReqd);
		ui.click(dtl.chkOutboundDock);
		ui.pick(dtl, "xml:/Location@CalendarKey", "CAL-DOCK");
		ui.extendedAttributes(dtl, "DoorColor=Blue");
		ui.press(dtl, "btnSave");
		// After these clicks the stored DockType is INBOUND with IsSchedulable Y.
		assertEquals("DOCK INBOUND Y CAL-DOCK", attrs("L-R1-01-02", "LocationType DockType IsSchedulable CalendarKey"));
		// The extended attribute is stored under the record's Extn child.
		assertEquals("Blue", ScreenDriver.record("Location", "LocationKey", "L-R1-01-02").getChildElement("Extn").getAttribute("DoorColor"));
		// The search row shows Dock without a new search.
		assertEquals("Dock", ui.cell(search, 1, "Location Type"));
	}

	@Test
	public void searchKeepsItsMaximumAndAsksForLocationsWithoutInStaging() {
		WMSLocationSearch search = (WMSLocationSearch) ui.open("YWMC002");
		assertEquals("200", ui.text(search, "xml:/Location@MaximumRecords"));
		// Checking no in-staging location disables the lookup and sets the query type to VOID on
		// the model; Reset removes the attribute, re-enables the lookup and restores 200.
		ui.click(search.chkNoInstagingLocation);
		assertFalse(search.lkpInstagingLocation.isEnabled());
		assertEquals("VOID", search.getModel().getAttribute("InStagingLocationIdQryType"));
		ui.type(search, "xml:/Location@MaximumRecords", "5");
		ui.click(search.btnReset);
		assertEquals("200", ui.text(search, "xml:/Location@MaximumRecords"));
		assertTrue(search.lkpInstagingLocation.isEnabled() && !search.getModel().hasAttribute("InStagingLocationIdQryType"));
		// Freeze picking alone finds one location, R1-01-01.
		ui.click(search.chkFreezePicking);
		ui.click(search.btnSearch);
		assertEquals("1 R1-01-01", ui.rows(search) + " " + ui.cell(search, 0, "Location"));
		// With freeze unticked, empty locations in DOCK1 number two, with R1-01-02 first.
		ui.click(search.chkFreezePicking);
		ui.type(search, "xml:/Location@ZoneId", "DOCK1");
		ui.click(search.chkEmptyLocation);
		ui.click(search.btnSearch);
		assertEquals("2 R1-01-02", ui.rows(search) + " " + ui.cell(search, 0, "Location"));
	}

	@Test
	public void newLocationsNeedAZoneAndAreWarnedOfInfiniteSpaceInAZoneWithMixingConstraints() {
		WMSLocationDtl dtl = (WMSLocationDtl) ui.open("YWMC004");
		ui.type(dtl, "xml:/Location@LocationId", "D-01");
		// The barcode follows the location id as it is typed.
		assertEquals("D-01", ui.text(dtl, "xml:/Location@LocationBarCode"));
		ui.press(dtl, "btnSave");
		assertEquals("Zone must be entered", ui.answer(null));
		ui.pick(dtl, "xml:/Location@LocationSizeCode", "FLOOR");
		ui.pick(dtl, "xml:/Location@ZoneId", "BULK1");
		ui.press(dtl, "btnSave");
		// BULK1 has mixing constraints, so saving an infinite FLOOR location there warns.
		assertTrue(ui.answer(null).startsWith("Please note that this infinite location belongs to a zone with mixing"));
		// the stored location, shown as Modify shows it, warns on opening
		assertTrue(ui.answer(null).startsWith("Please note that this infinite location belongs to a zone with mixing"));
		assertEquals("BULK1 D-01", ScreenDriver.record("Location", "LocationId", "D-01").getAttribute("ZoneId") + " "
				+ ScreenDriver.record("Location", "LocationId", "D-01").getAttribute("LocationBarCode"));

		dtl = (WMSLocationDtl) ui.open("YWMC004");
		ui.type(dtl, "xml:/Location@LocationId", "D-02");
		ui.pick(dtl, "xml:/Location@LocationSizeCode", "FLOOR");
		ui.pick(dtl, "xml:/Location@ZoneId", "DOCK1");
		ui.press(dtl, "btnSave");
		// In DOCK1 the same location saves with no message.
		assertFalse(ui.hasDialog());
		assertEquals("DOCK1", ScreenDriver.record("Location", "LocationId", "D-02").getAttribute("ZoneId"));
	}

	@Test
	public void inventoryAtOrPendingIntoALocationKeepsItsZone() {
		assertFalse(zoneEditable("L-R1-01-01"));
		// The size check below reads ui.shown, which is still the STG-01 form from this call, so
		// the two lines must stay in this order.
		assertFalse(zoneEditable("L-STG-01"));
		// a staging location offers only the infinite-capacity sizes: blank and FLOOR, not SMALL
		assertEquals(2, ((WMSLocationDtl) ui.shown()).lkpSizeCode.getComboBox().getItemCount());
		assertTrue(zoneEditable("L-R1-01-02"));

		WMSLocationDtl dtl = (WMSLocationDtl) ui.open("YWMC004", "<Location LocationKey=\"L-R1-01-01\"/>");
		ui.pick(dtl, "xml:/Location@LocationSizeCode", "FLOOR");
		ui.press(dtl, "btnSave");
		// The size still changes, but the warning says available weight and volume stay unchanged.
		assertEquals("Available weight and volume will not be updated because inventory is present at this location",
				ui.answer(null));
		assertEquals("FLOOR", attrs("L-R1-01-01", "LocationSizeCode"));
		dtl = (WMSLocationDtl) ui.open("YWMC004", "<Location LocationKey=\"L-A1-01-01\"/>");
		ui.tab(dtl.tbpInformationDedication, "Dedication");
		YFCPanel dedications = ui.formIn(dtl.pnlDedication);
		assertEquals("ITEM2", ui.cell(dedications, 0, "ItemID"));
		ui.press(dedications, "btnCreateNew");
		// The new row takes the location from the form.
		assertEquals("A1-01-01", ui.cell(dedications, 1, "Location"));
		ui.editCell(dedications, 1, "Enterprise", "ENT1");
		ui.editCell(dedications, 1, "ItemID", "ITEM1");
		ui.editCell(dedications, 1, "UOM", "EACH");
		ui.press(dedications, "btnSave");
		// Reopened, the location lists the existing ITEM2 dedication before the new ITEM1.
		dedications = ui.formIn(((WMSLocationDtl) ui.open("YWMC004", "<Location LocationKey=\"L-A1-01-01\"/>")).pnlDedication);
		assertEquals("ITEM2 ITEM1 A1-01-01", ui.cell(dedications, 0, "ItemID") + " " + ui.cell(dedications, 1, "ItemID") + " "
				+ ui.cell(dedications, 1, "Location"));
	}

	/**
	 * Opens the location detail YWMC004 for a key and reports whether its zone lookup is enabled;
	 * the form stays shown after the call.
	 */
	private boolean zoneEditable(String key) {
		WMSLocationDtl dtl = (WMSLocationDtl) ui.open("YWMC004", "<Location LocationKey=\"" + key + "\"/>");
		return dtl.lkpZone.isEnabled();
	}

	/**
	 * Joins the named attributes of one Location record with single spaces, in the given order;
	 * the record is looked up again for each name.
	 */
	private static String attrs(String key, String names) {
		StringBuilder b = new StringBuilder();
		for (String n : names.split(" "))
			b.append(b.length() > 0 ? " " : "").append(ScreenDriver.record("Location", "LocationKey", key).getAttribute(n));
		return b.toString();
	}
}
