/*
 * Drives three node lists: aisle user constraints, wave cancel reasons and chute dedications. Each
 * is opened directly or from the tree, and what the list shows is compared with the records stored
 * on each save.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSChuteDedicationDetails;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-06 aisle user constraints, UI-14 wave cancel reasons, UI-15 chute dedications. */
public class GeneralListsTest {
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
	public void aisleConstraintIsStoredWithItsDescriptionOnlyForANonZeroAisleAndUsers() {
		// Opened straight from its behavior name, the aisle list gives a detail screen for each
		// new constraint.
		YFCPanel list = ui.open("WMSAisleUserConstraintListBehavior");
		ui.press(list, "btnCreateNew");
		YFCPanel dtl = ui.shown();
		// Aisle 0 and then maximum users 0 are each refused, so only the one record present before
		// the test remains.
		ui.type(dtl, "xml:/AisleUserConstraint@AisleNumber", "0");
		ui.type(dtl, "xml:/AisleUserConstraint@MaximumUsersAllowed", "3");
		ui.press(dtl, "btnSave");
		assertEquals("Aisle Number Cannot be 0", ui.answer(null));
		ui.type(dtl, "xml:/AisleUserConstraint@AisleNumber", "12");
		ui.type(dtl, "xml:/AisleUserConstraint@AisleSuffix", "A");
		ui.type(dtl, "xml:/AisleUserConstraint@MaximumUsersAllowed", "0");
		ui.press(dtl, "btnSave");
		assertEquals("Maximum users allowed should not be 0", ui.answer(null));
		assertEquals(1, ScreenDriver.records("AisleUserConstraint").size());

		// With three users the save stores AisleDescription 12-A from number and suffix, shown as
		// row 1 of the list.
		ui.type(dtl, "xml:/AisleUserConstraint@MaximumUsersAllowed", "3");
		ui.press(dtl, "btnSave");
		YFCElement aisle = ScreenDriver.record("AisleUserConstraint", "AisleNumber", "12");
		assertEquals("12-A 3", aisle.getAttribute("AisleDescription") + " " + aisle.getAttribute("MaximumUsersAllowed"));
		assertEquals("12-A", ui.cell(list, 1, "Aisle"));
	}

	@Test
	public void waveCancelReasonsOfTheNodeAreCreatedAndDeleted() {
		YFCPanel list = ui.open("WMSWaveCancelReasonListBehavior");
		// The node starts with one reason; the new row 1 is stored with OrganizationCode WH1
		// though no node was typed.
		assertEquals(1, ui.rows(list));
		ui.press(list, "btnCreateNew");
		ui.editCell(list, 1, "Reason Code", "WEATHER");
		ui.editCell(list, 1, "Description", "Storm");
		ui.press(list, "btnSave");
		assertEquals("WH1 Storm", ScreenDriver.record("WaveCancelReason", "ReasonCode", "WEATHER").getAttribute("OrganizationCode")
				+ " " + ScreenDriver.record("WaveCancelReason", "ReasonCode", "WEATHER").getAttribute("Description"));

		// Deleting row 0, NO_STOCK, needs Yes; WEATHER then moves up to row 0.
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnDelete");
		assertEquals("Are you sure you want to delete this record", ui.answer("Yes"));
		assertNull(ScreenDriver.record("WaveCancelReason", "ReasonCode", "NO_STOCK"));
		assertEquals("WEATHER", ui.cell(list, 0, "Reason Code"));
	}

	@Test
	public void chuteDedicationsChangedInTheirPopupAreStoredBySave() {
		YFCPanel list = ui.startAt("Chute dedications");
		assertEquals("CH-01 CH-02", ui.cell(list, 0, "Chute") + " " + ui.cell(list, 1, "Chute"));
		// Saving in the popup only updates the list row: CD-1 keeps an empty ExportFlag until the
		// list itself is saved.
		ui.clickRow(list, 0, 2);
		WMSChuteDedicationDetails dtl = (WMSChuteDedicationDetails) ui.dialogForm();
		assertEquals("FDXG", ui.text(dtl, "xml:/ChuteDedication@SCAC"));
		ui.click(dtl.chkExport);
		ui.press(dtl, "btnSave");
		assertEquals("Y", ui.cell(list, 0, "Export"));
		assertEquals(2, ScreenDriver.records("ChuteDedication").size());
		assertEquals("", ScreenDriver.record("ChuteDedication", "ChuteDedicationKey", "CD-1").getAttribute("ExportFlag"));

		// A chute added with OK appears as row 2 and is stored by the list save on WH1, without an
		// Action attribute.
		ui.press(list, "btnCreateNew");
		dtl = (WMSChuteDedicationDetails) ui.dialogForm();
		ui.type(dtl, "xml:/ChuteDedication@LocationId", "CH-03");
		ui.click(dtl.btnOK);
		assertEquals("CH-03", ui.cell(list, 2, "Chute"));
		ui.press(list, "btnSave");
		assertEquals("Y", ScreenDriver.record("ChuteDedication", "ChuteDedicationKey", "CD-1").getAttribute("ExportFlag"));
		assertEquals("CH-03 WH1", ScreenDriver.record("ChuteDedication", "LocationId", "CH-03").getAttribute("LocationId") + " "
				+ ScreenDriver.record("ChuteDedication", "LocationId", "CH-03").getAttribute("Node"));
		assertFalse(ScreenDriver.record("ChuteDedication", "LocationId", "CH-03").hasAttribute("Action"));
		// Reopening lists all three dedications.
		list = ui.reopen("Chute dedications");
		assertEquals(3, ui.rows(list));
	}
}
