/*
 * Opens the vendor preference list for ENT1 at WH1 directly and checks that each row opens its
 * detail and that saves reach both the store and the list.
 */
package com.pelmevel.wms.rcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RCV-02 vendor receiving preferences. */
public class VendorPreferenceTest {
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
	public void listsTheDocumentTypesPreferencesOpensEachInItsDetailAndShowsWhatIsSaved() {
		YFCPanel list = ui.open("YWMC024",
				"<ReceivingPreference Node=\"WH1\" EnterpriseOrgCode=\"ENT1\" DocumentType=\"0005\" ModifyFlag=\"Y\"/>");
		// The list holds two vendors, VEND1 first, then VEND2.
		assertEquals(2, ui.rows(list));
		ui.clickRow(list, 0, 2);
		YFCPanel detail = ui.shown();
		assertEquals("VEND1", ui.text(detail, "xml:/ReceivingPreference@VendorId"));
		assertEquals("10", ui.text(detail, "xml:/ReceivingPreference@OverReceiptPercentage"));
		// A non-numeric percentage is refused with a message naming the field, and the stored
		// value stays 10.
		ui.type(detail, "xml:/ReceivingPreference@OverReceiptPercentage", "ten");
		ui.press(detail, "btnSave");
		assertTrue(ui.answer(null).endsWith("Over Receipt Percentage"));
		assertEquals("10", ScreenDriver.record("ReceivingPreference", "VendorId", "VEND1").getAttribute("OverReceiptPercentage"));

		ui.show(list);
		ui.clickRow(list, 1, 2);
		assertEquals("VEND2", ui.text(ui.shown(), "xml:/ReceivingPreference@VendorId"));
		ui.show(list);
		ui.clickRow(list, 0, 2);
		// Reopening row 0 shows the same detail panel again, and saving 12 there updates the list
		// cell.
		assertSame(detail, ui.shown());
		ui.type(detail, "xml:/ReceivingPreference@OverReceiptPercentage", "12");
		ui.press(detail, "btnSave");
		assertEquals("12", ui.cell(list, 0, "Over Receipt Percentage"));
	}
}
