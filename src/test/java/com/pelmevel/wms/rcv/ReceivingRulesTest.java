package com.pelmevel.wms.rcv;

import static org.junit.Assert.assertEquals;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.rcv.ui.screens.forms.WMSReceivingrulesDtl;
import com.pelmevel.yfc.dom.YFCElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RCV-01 node receiving rules. */
public class ReceivingRulesTest {
	private static final String INPUT = "<NodeReceivingPreference Node=\"WH1\" NodeKey=\"WH1\" OwnerOrganizationCode=\"WH1\""
			+ " DocumentType=\"0005\" ModifyFlag=\"Y\" GroupLevel=\"Node\" NodeSpecific=\"Y\"/>";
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
	public void aNewRuleIsCreatedWithItsDefaultsAndModifiedWhenReopened() {
		WMSReceivingrulesDtl form = (WMSReceivingrulesDtl) ui.open("WMSReceivingrulesDtlBehavior", INPUT);
		assertEquals(true, form.rbCloseNow.isSelected());
		assertEquals(true, form.rbPalletAlways.isSelected() && form.rbCaseAlways.isSelected());
		ui.click(form.chkAllowNewItemReceipt);
		ui.press(form, "btnSave");
		YFCElement rule = ScreenDriver.record("NodeReceivingPreference", "DocumentType", "0005");
		assertEquals("SHIPMENT 0 A A WH1", rule.getAttribute("AllowNewItemReceipt") + " " + rule.getAttribute("CloseReceiptPreference")
				+ " " + rule.getAttribute("PalletBuildPreference") + " " + rule.getAttribute("CaseBuildPreference") + " "
				+ rule.getAttribute("EnterpriseCode"));

		WMSReceivingrulesDtl again = (WMSReceivingrulesDtl) ui.open("WMSReceivingrulesDtlBehavior", INPUT);
		assertEquals(true, again.chkAllowNewItemReceipt.isSelected());
		ui.click(again.chkAllowNewItemReceipt);
		ui.press(again, "btnSave");
		assertEquals(2, ScreenDriver.records("NodeReceivingPreference").size());
		assertEquals("DO_NOT_ALLOW", rule.getAttribute("AllowNewItemReceipt"));
	}
}
