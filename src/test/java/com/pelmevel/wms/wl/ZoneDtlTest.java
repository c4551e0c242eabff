/*
 * Drives the zone detail screen the way a user would: it opens the form or reaches it from the
 * Zones list, types into fields, clicks controls and presses Save. It then reads the stored Zone
 * records back through ScreenDriver.record. Each test gets a fresh driver in start, which stop
 * closes after the test.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSZoneDtl;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-02 maintain zones, and the detail screen's save rules it rests on. */
public class ZoneDtlTest {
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
	public void createsAZoneWithTheTypedValuesAndTheOnesTheBehaviourSets() {
		WMSZoneDtl form = (WMSZoneDtl) ui.open("YWMC013");
		ui.type(form, "xml:/Zone@ZoneId", "RESERVE1");
		ui.type(form, "xml:/Zone@Description", "Reserve storage");
		ui.click(form.rbMixSKUNever);
		ui.click(form.rbMixFIFOIfLP);
		ui.click(form.chkTracksInventory);
		ui.press(form, "btnSave");

		// MixProductClass, TrackPalletLPN, TrackCaseLPN and Node were never typed or clicked, so
		// these asserts check what the screen itself fills in on save.
		YFCElement zone = ScreenDriver.record("Zone", "ZoneId", "RESERVE1");
		assertEquals("Reserve storage", zone.getAttribute("Description"));
		assertEquals("N", zone.getAttribute("MixSKU"));
		assertEquals("L", zone.getAttribute("MixFifo"));
		assertEquals("L", zone.getAttribute("MixProductClass"));
		assertEquals("Y", zone.getAttribute("TrackInventory"));
		assertEquals("Y", zone.getAttribute("TrackPalletLPN"));
		assertEquals("Y", zone.getAttribute("TrackCaseLPN"));
		assertEquals("WH1", zone.getAttribute("Node"));
	}

	@Test
	public void consideringNoCapacityZeroesTheCapacityValuesAndAFirstClickStopsTracking() {
		YFCPanel zones = ui.startAt("Zones");
		assertEquals("PICK1", ui.cell(zones, 1, "Zone"));
		// Row 1 was just checked to be PICK1; clicking it opens that zone's detail, which shown
		// returns.
		ui.clickRow(zones, 1, 2);
		WMSZoneDtl form = (WMSZoneDtl) ui.shown();
		assertEquals("20", ui.text(form, "xml:/Zone@TriggerPercent"));
		ui.tab(form.tbpZoneInventory, "Task Execution Preferences");
		// The detail showed TriggerPercent as 20, yet after this click the save must store 0 for
		// it and for MaxCapacityTolerance.
		ui.click(form.chkConsiderCapacity);
		// PICK1 already tracks inventory, so this click turns tracking off and the save clears
		// TrackCaseLPN along with TrackInventory.
		ui.click(form.chkTracksInventory);
		assertTrue(!form.txtLessThanLocationCapacity.isEnabled());
		ui.press(form, "btnSave");

		YFCElement zone = ScreenDriver.record("Zone", "ZoneKey", "Z-PICK1");
		assertEquals("N", zone.getAttribute("ReplenishUptoCapacity"));
		assertEquals("0", zone.getAttribute("MaxCapacityTolerance"));
		assertEquals("0", zone.getAttribute("TriggerPercent"));
		assertEquals("N N", zone.getAttribute("TrackInventory") + " " + zone.getAttribute("TrackCaseLPN"));
	}

	@Test
	public void savesRefuseAnEmptyMandatoryFieldAndModifyAStoredRecord() {
		WMSZoneDtl form = (WMSZoneDtl) ui.open("YWMC013");
		ui.type(form, "xml:/Zone@Description", "No id");
		ui.press(form, "btnSave");
		// A save without ZoneId must be refused with a message naming Zone, and nothing may be
		// stored.
		assertTrue(ui.answer(null).contains("Zone"));
		assertNull(ScreenDriver.record("Zone", "Description", "No id"));

		ui.type(form, "xml:/Zone@ZoneId", "STAGE1");
		ui.press(form, "btnSave");
		String key = ScreenDriver.record("Zone", "ZoneId", "STAGE1").getAttribute("ZoneKey");
		// The second save must modify the record the first created, so exactly one STAGE1 remains
		// under the same key.
		form = (WMSZoneDtl) ui.shown();
		ui.type(form, "xml:/Zone@Description", "Staging");
		ui.click(form.chkTracksInventory);
		ui.press(form, "btnSave");
		assertEquals(1, countZones("STAGE1"));
		YFCElement zone = ScreenDriver.record("Zone", "ZoneKey", key);
		assertEquals("Staging Y Y Y", zone.getAttribute("Description") + " " + zone.getAttribute("TrackInventory") + " "
				+ zone.getAttribute("TrackPalletLPN") + " " + zone.getAttribute("TrackCaseLPN"));

		// Reopening by ZoneKey alone must load the stored id and description back into the form.
		WMSZoneDtl again = (WMSZoneDtl) ui.open("YWMC013", "<Zone ZoneKey=\"" + key + "\"/>");
		assertEquals("STAGE1", ui.text(again, "xml:/Zone@ZoneId"));
		assertEquals("Staging", ui.text(again, "xml:/Zone@Description"));

		tab(again, 2);
		ui.click(again.chkConsiderCapacity);
		// The non-numeric percent is typed on the third tab; the save is made from the first, must
		// be refused, and leaves the stored value empty.
		ui.type(again, "xml:/Zone@TriggerPercent", "thirty");
		tab(again, 0);
		ui.press(again, "btnSave");
		assertTrue(ui.answer(null).startsWith("Invalid Number ErrorMessage: Consider replenishing locations"));
		assertEquals("", ScreenDriver.record("Zone", "ZoneKey", key).getAttribute("TriggerPercent"));
	}

	/**
	 * Selects the tab through ScreenDriver.onEdt rather than directly on the pane, then calls
	 * settle before the test goes on.
	 */
	private void tab(final WMSZoneDtl form, final int index) {
		ScreenDriver.onEdt(() -> {
			form.tbpZoneInventory.setSelectedIndex(index);
			return null;
		});
		ui.settle();
	}

	/**
	 * Counts every stored Zone with this id, so a duplicate created instead of a modify shows up
	 * as 2.
	 */
	private static int countZones(String id) {
		int n = 0;
		for (YFCElement z : ScreenDriver.records("Zone"))
			if (id.equals(z.getAttribute("ZoneId")))
				n++;
		return n;
	}
}
