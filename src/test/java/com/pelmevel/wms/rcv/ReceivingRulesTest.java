/*
 * Checks the node receiving rule form against the stored NodeReceivingPreference records, once
 * opened from the tree for a new rule and once opened directly for a stored document type.
 */
package com.pelmevel.wms.rcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.rcv.ui.screens.forms.WMSReceivingrulesDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RCV-01 node receiving rules. */
public class ReceivingRulesTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	private WMSReceivingrulesDtl openFromTree() {
		YCPTree tree = ui.start();
		ui.select(tree, "Receiving rules");
		ui.press(tree, "btnModify");
		return (WMSReceivingrulesDtl) ui.shown();
	}

	@Test
	public void aNewRuleIsCreatedWithItsDefaultsAndModifiedWhenReopened() {
		final WMSReceivingrulesDtl form = openFromTree();
		// A new rule starts with close-now, pallet-always and case-always chosen and lists ENT1's
		// two vendor preferences.
		assertTrue(form.rbCloseNow.isSelected() && form.rbPalletAlways.isSelected() && form.rbCaseAlways.isSelected());
		assertEquals(2, ui.rows(ui.formIn(form.pnlVendorPreferencesList)));
		assertEquals("ENT1", ui.formIn(form.pnlVendorPreferencesList).getModel().getAttribute("EnterpriseOrgCode"));
		ui.click(form.chkAllowNewItemReceipt);
		ui.press(form, "btnSave");
		// The first save stores document type 0005 with AllowNewItemReceipt SHIPMENT for the
		// ticked box and the default choices as 0, A and A.
		YFCElement rule = ScreenDriver.record("NodeReceivingPreference", "DocumentType", "0005");
		assertEquals("SHIPMENT 0 A A ENT1", rule.getAttribute("AllowNewItemReceipt") + " " + rule.getAttribute("CloseReceiptPreference")
				+ " " + rule.getAttribute("PalletBuildPreference") + " " + rule.getAttribute("CaseBuildPreference") + " "
				+ rule.getAttribute("EnterpriseCode"));

		// Closing the shown form and reopening it from the tree loads the stored rule, whose box
		// comes back ticked.
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				ui.shown().close();
				return null;
			}
		});
		WMSReceivingrulesDtl again = openFromTree();
		assertTrue(again.chkAllowNewItemReceipt.isSelected());
		ui.click(again.chkAllowNewItemReceipt);
		ui.press(again, "btnSave");
		// Unticking and saving updates the rule rather than adding one: the count stays 2 and the
		// element read earlier now holds DO_NOT_ALLOW.
		assertEquals(2, ScreenDriver.records("NodeReceivingPreference").size());
		assertEquals("DO_NOT_ALLOW", rule.getAttribute("AllowNewItemReceipt"));
	}

	@Test
	public void aStoredRuleOfTheDocumentTypeIsShownAsStoredAndModified() {
		WMSReceivingrulesDtl form = (WMSReceivingrulesDtl) ui.open("WMSReceivingrulesDtlBehavior",
				"<NodeReceivingPreference Node=\"WH1\" OwnerOrganizationCode=\"ENT1\" DocumentType=\"0001\" ModifyFlag=\"Y\"/>");
		assertTrue(form.rbClosePutawayComplete.isSelected() && form.rbPalletOptional.isSelected() && form.rbCaseIfLot.isSelected());
		assertTrue(form.chkAllowNewItemReceipt.isSelected());
		// The form for 0001 shows its stored choices; choosing at-least-expected stores
		// CloseReceiptPreference 1 in the only record.
		ui.click(form.rbCloseReceiptQtyAtLeastExpected);
		ui.press(form, "btnSave");
		assertEquals(1, ScreenDriver.records("NodeReceivingPreference").size());
		assertEquals("1", ScreenDriver.records("NodeReceivingPreference").get(0).getAttribute("CloseReceiptPreference"));
	}
}
