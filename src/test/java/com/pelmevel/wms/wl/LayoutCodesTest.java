/*
 * Drives three warehouse layout screens through a ScreenDriver and checks both what the forms show
 * and the records stored behind them. Each test gets a fresh driver in start, and stop closes it,
 * so no screen state carries between tests. A test opens a list or form, types or picks values
 * into fields named by their xml binding paths, and presses named buttons. It then fetches the
 * saved record by one attribute through the static record call and compares several attributes
 * joined with spaces into one string.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSAdjustmentReasonDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEnterpriseStorageConstraintsDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSZoneDtl;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.concurrent.Callable;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-04 storage codes, WL-06 enterprise storage constraints of a zone, WL-09 adjustment reasons. */
public class LayoutCodesTest {
	/**
	 * Replaced before every test, so a test can never see a dialog or form left open by another.
	 */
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
	public void aStorageCodeIsStoredForTheNode() {
		YFCPanel list = ui.startAt("Location storage codes");
		// Row 0 already holds COLD, so the new code is expected in row 1 once the list refreshes
		// after the save.
		assertEquals("COLD", ui.cell(list, 0, "Storage Code"));
		ui.press(list, "btnCreateNew");
		YFCPanel dtl = ui.shown();
		assertEquals("Location Storage Codes", dtl.getTitle());
		ui.type(dtl, "xml:/LocationStorageCode@LocationStorageCode", "FROZEN");
		ui.type(dtl, "xml:/LocationStorageCode@Description", "Frozen goods");
		ui.press(dtl, "btnSave");
		YFCElement code = ScreenDriver.record("LocationStorageCode", "LocationStorageCode", "FROZEN");
		// Node is never typed; WH1 must come from the screen's own context.
		assertEquals("Frozen goods WH1", code.getAttribute("Description") + " " + code.getAttribute("Node"));
		assertEquals("FROZEN", ui.cell(list, 1, "Storage Code"));
	}

	@Test
	public void aZoneEnterpriseOnceSavedListsItsStorageConstraints() {
		YFCPanel zones = ui.startAt("Zone enterprise storage constraints");
		ui.clickRow(zones, 0, 2);
		WMSZoneDtl zone = (WMSZoneDtl) ui.shown();
		ui.tab(zone.tbpEnterprise, "Zone Dedications");
		ui.press(zone, "btnCreateNew");
		// The new dedication dialog opens with the zone id of the selected zone, BULK1, already
		// filled in.
		WMSEnterpriseStorageConstraintsDtl dtl = (WMSEnterpriseStorageConstraintsDtl) ui.dialogForm();
		assertEquals("BULK1", dtl.txtZone.getText());
		ui.pick(dtl, "xml:/ZoneEnterprise@EnterpriseCode", "ENT1");
		assertEquals("Enterprise One", dtl.txtDescription.getText());
		assertFalse(dtl.pnlEnterpriseStorageConstraintsList.isVisible());
		ui.press(dtl, "btnSave");
		YFCElement ze = ScreenDriver.record("ZoneEnterprise", "EnterpriseCode", "ENT1");
		assertEquals("Z-BULK1 BULK1", ze.getAttribute("ZoneKey") + " " + ze.getAttribute("ZoneId"));
		assertTrue(((WMSEnterpriseStorageConstraintsDtl) ui.dialogForm()).pnlEnterpriseStorageConstraintsList.isVisible());
		// The dialog is disposed so that the row click below opens a fresh one for the stored
		// enterprise.
		closeDialog();

		ui.clickRow(zone, 0, 2);
		dtl = (WMSEnterpriseStorageConstraintsDtl) ui.dialogForm();
		assertEquals("Enterprise One", dtl.txtDescription.getText());
		assertTrue(dtl.pnlEnterpriseStorageConstraintsList.isVisible());
		ui.press(dtl, "btnCreateNew");
		YFCPanel constraint = ui.dialogForm();
		ui.type(constraint, "xml:/StorageConstraint@ItemClassification1", "AMBIENT");
		ui.type(constraint, "xml:/StorageConstraint@ItemClassification2", "NONE");
		ui.press(constraint, "btnSave");
		// Once saved, the constraint's first classification can no longer be edited.
		assertFalse(ui.component(ui.dialogForm(), "xml:/StorageConstraint@ItemClassification1").isEnabled());
		YFCPanel constraints = ui.formIn(dtl.pnlEnterpriseStorageConstraintsList);
		assertEquals("AMBIENT NONE", ui.cell(constraints, 0, "StorageType") + " "
				+ ui.cell(constraints, 0, "HazmatClass"));
		YFCElement sc = ScreenDriver.record("StorageConstraint", "ItemClassification1", "AMBIENT");
		// The stored constraint must point to the ZoneEnterprise saved in the first half of this
		// test.
		assertEquals(ze.getAttribute("ZoneEnterpriseKey") + " NONE", sc.getAttribute("ZoneEnterpriseKey") + " "
				+ sc.getAttribute("ItemClassification2"));
	}

	@Test
	public void aNewZoneOnceSavedGetsItsDedications() {
		WMSZoneDtl zone = (WMSZoneDtl) ui.open("YWMC013");
		ui.type(zone, "xml:/Zone@ZoneId", "COLD1");
		ui.press(zone, "btnSave");
		zone = (WMSZoneDtl) ui.shown();
		ui.tab(zone.tbpEnterprise, "Zone Dedications");
		// On a newly saved zone, Create New is pressed inside the constraints list panel's form,
		// not on the zone form itself.
		ui.press(ui.formIn(zone.pnlEnterpriseConstraintsList), "btnCreateNew");
		YFCPanel dtl = ui.dialogForm();
		ui.pick(dtl, "xml:/ZoneEnterprise@EnterpriseCode", "ENT1");
		ui.press(dtl, "btnSave");
		// The dedication must carry the key generated for the new zone, not just its id.
		assertEquals(ScreenDriver.record("Zone", "ZoneId", "COLD1").getAttribute("ZoneKey"),
				ScreenDriver.record("ZoneEnterprise", "ZoneId", "COLD1").getAttribute("ZoneKey"));
	}

	/**
	 * Disposes the open dialog on the Swing event thread, then lets the UI settle before the test
	 * goes on.
	 */
	private void closeDialog() {
		final JDialog d = ui.dialog();
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				d.dispose();
				return null;
			}
		});
		ui.settle();
	}

	@Test
	public void aDecreaseOnlyReasonIsStoredAndShownSo() {
		YFCPanel list = ui.startAt("Adjustment reasons");
		ui.press(list, "btnCreateNew");
		WMSAdjustmentReasonDtl dtl = (WMSAdjustmentReasonDtl) ui.shown();
		// A new reason starts as increment-or-decrement, with the sequence panel disabled.
		assertTrue(dtl.rbIncrementDecrement.isSelected() && !dtl.pnlAdjustSequence.isEnabled());
		ui.type(dtl, "xml:/AdjustmentReason@AdjustmentReasonCode", "SHRINK");
		ui.click(dtl.rbDecrement);
		ui.press(dtl, "btnSave");
		YFCElement reason = ScreenDriver.record("AdjustmentReason", "AdjustmentReasonCode", "SHRINK");
		// Decrement only is stored as ImplyIncrement N and ImplyDecrement Y.
		assertEquals("N Y", reason.getAttribute("ImplyIncrement") + " " + reason.getAttribute("ImplyDecrement"));

		ui.show(list);
		ui.clickRow(list, 1, 2);
		dtl = (WMSAdjustmentReasonDtl) ui.shown();
		// Reopened from the list, the stored reason shows decrement selected, which enables the
		// sequence panel.
		assertTrue(dtl.rbDecrement.isSelected() && dtl.pnlAdjustSequence.isEnabled());
	}
}
