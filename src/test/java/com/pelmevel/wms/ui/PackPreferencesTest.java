/*
 * Drives the pack preferences form through a ScreenDriver and checks two things: the enabled and
 * selected state of its widgets, and the PackStrategy record stored for enterprise ENT1. The first
 * test starts from the menu with no strategy stored. It fills the ship mode options, value list
 * popups and do-not-mix checkboxes, saves, and reads the stored element back. The second test
 * opens the form by name, hits each save-time check in turn, then saves a valid strategy and
 * reopens it. Each test builds a new driver before it runs and closes it afterwards.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSPackPreferences;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-16 pack preferences. */
public class PackPreferencesTest {
	/**
	 * Created before each test and closed after it; every helper and test step acts through it.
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

	private AbstractButton doNotMixInCase(WMSPackPreferences form, String field) {
		return (AbstractButton) ScreenDriver.find(form.pnlDoNotMixInCase, "xml:/*/DoNotMixInCaseList@" + field);
	}

	/** Enters the value in the value list popup the button opens. */
	private void values(AbstractButton button, String value) {
		// The order matters: the click opens the popup that dialogForm returns, the value is
		// picked and then added to the list, and OK closes the popup.
		ui.click(button);
		YFCPanel popup = ui.dialogForm();
		ui.pick(popup, "cmbValue", value);
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
	}

	@Test
	public void packStrategyIsStoredWithItsShipModesAndDoNotMixLists() {
		WMSPackPreferences form = (WMSPackPreferences) ui.startAt("Pack preferences");
		// With no strategy stored, the cases level and both containerize buttons start disabled.
		assertFalse(form.radSCMAppliedOnCases.isEnabled() || form.btnContainerizeIn.isEnabled() || form.btnOtherContainerizeIn.isEnabled());
		ui.click(form.radSCMRequiredWithContents);
		// Requiring the label with contents enables the cases level and selects it.
		assertTrue(form.radSCMAppliedOnCases.isSelected() && form.radSCMAppliedOnCases.isEnabled());
		ui.click(form.radSCMAppliedOnShippingUnit);
		values(form.btnContainerCatgList, "MUG");
		values(form.btnContainerizeIn, "PLATE");
		// One SKU per case together with ItemID checked is the combination the save accepts.
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "1");
		ui.click(doNotMixInCase(form, "ItemID"));
		ui.type(form, "xml:/PackStrategy@OverpackCaseVolume", "2");
		ui.pick(form, "xml:/PackStrategy@OverpackCaseVolumeUom", "CFT");
		values(form.btnUseContainersList, "ITEM2");
		assertEquals("ITEM2", ui.text(form, "xml:/PackStrategy/CntrItemAttrList@ListOfValues"));
		ui.press(form, "btnSave");
		// The form is fetched again because the assertions read the screen shown after the save.
		form = (WMSPackPreferences) ui.shown();
		assertTrue(form.radSCMRequiredWithContents.isSelected() && doNotMixInCase(form, "ItemID").isSelected());
		assertEquals(3, form.pnlDoNotMixInCase.getComponentCount());
		// Raising the SKU count to 2 while ItemID stays checked is refused, so the value is set
		// back to 1 before the last save.
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "2");
		ui.press(form, "btnSave");
		assertEquals("Item ID in Do not mix in a case should not be checked when number of SKUs per case is more than 1",
				ui.answer(null));
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "1");
		ui.press(form, "btnSave");

		YFCElement pack = ScreenDriver.record("PackStrategy", "EnterpriseCode", "ENT1");
		assertEquals("2 CFT", pack.getAttribute("OverpackCaseVolume") + " " + pack.getAttribute("OverpackCaseVolumeUom"));
		assertFalse(pack.hasAttribute("GroupLevel")); // the rule's context, though no pack strategy was stored before
		// The first child is the parcel ship mode and the second is the other mode, so the two
		// next() calls rely on that order.
		Iterator modes = pack.getChildElement("PackStgyShipModeList").getChildren();
		YFCElement parcel = (YFCElement) modes.next(), other = (YFCElement) modes.next();
		// The shipping unit level chosen on the form is stored as Pallet.
		assertEquals("PARCEL REQUIRED_WITH_CONTENTS Pallet", parcel.getAttribute("CarrierType") + " "
				+ parcel.getAttribute("SCMLabelReqd") + " " + parcel.getAttribute("SCMLabelLevel"));
		assertEquals("N WAVE_RELEASE", parcel.getAttribute("GenCntrInfo") + " " + parcel.getAttribute("SCMGeneratedAt"));
		assertEquals("PLATE", parcel.getChildElement("PackStgyShipModeAttrList").getFirstChildElement().getAttribute("Value"));
		assertEquals("MUG", pack.getChildElement("CntrCategoryAttrList").getFirstChildElement().getAttribute("Value"));
		// The untouched mode is stored as NOT_REQUIRED with an empty carrier type.
		assertEquals("NOT_REQUIRED", other.getAttribute("SCMLabelReqd"));
		assertEquals("", other.getAttribute("CarrierType"));
		YFCElement cases = pack.getChildElement("DoNotMixInCaseList");
		// The list is written with Reset Y and holds only the one checked attribute, with
		// container type Case.
		assertEquals("Y", cases.getAttribute("Reset"));
		assertEquals("ItemID Case", cases.getFirstChildElement().getAttribute("AttrName") + " "
				+ cases.getFirstChildElement().getAttribute("ContainerType"));
		assertEquals(1, cases.getChildNodes().getLength());
		// The pallet list is also written with Reset Y even though the test never touched it.
		assertEquals("Y", pack.getChildElement("DoNotMixInPalletList").getAttribute("Reset"));
		assertEquals("ITEM2", pack.getChildElement("CntrItemAttrList").getFirstChildElement().getAttribute("Value"));
	}

	@Test
	public void saveChecksOverpackUomAndItemIdAgainstSkusPerCaseAndTheStoredStrategyIsShownAgain() {
		WMSPackPreferences form = (WMSPackPreferences) ui.open("WMSPackPreferencesBehavior");
		// In the form opened by name, the first and third container category buttons are enabled,
		// the middle one is not, and the third one is labelled Product line.
		assertTrue(form.btnContainerCatgList.isEnabled() && form.btnContainerCatgList2.isEnabled());
		assertFalse(form.btnContainerCatgList1.isEnabled());
		assertEquals("Product line", form.lblContainerCategory2.getText());
		// A volume without its unit of measure is refused first.
		ui.type(form, "xml:/PackStrategy@OverpackCaseVolume", "2");
		ui.press(form, "btnSave");
		assertEquals("Overpack volume unit of measure must be specified", ui.answer(null));
		ui.pick(form, "xml:/PackStrategy@OverpackCaseVolumeUom", "CIN");
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "1");
		ui.press(form, "btnSave");
		assertEquals("Item ID in Do not mix in a case should be checked when number of SKUs per case is 1", ui.answer(null));
		ui.click(doNotMixInCase(form, "ItemID"));
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "3");
		ui.press(form, "btnSave");
		assertEquals("Item ID in Do not mix in a case should not be checked when number of SKUs per case is more than 1",
				ui.answer(null));
		// None of the refused saves has stored a strategy.
		assertNull(ScreenDriver.record("PackStrategy", "EnterpriseCode", "ENT1"));
		ui.type(form, "xml:/PackStrategy@MaxSkuQtyInCntr", "1");
		// The other ship mode is set to required without contents at shipping unit level before
		// the valid save.
		ui.click(form.radOtherSCMRequiredWithoutContents);
		ui.click(form.radOtherSCMAppliedOnShippingUnit);
		ui.press(form, "btnSave");

		form = (WMSPackPreferences) ui.open("WMSPackPreferencesBehavior");
		assertTrue(doNotMixInCase(form, "ItemID").isSelected());
		assertTrue(form.radOtherSCMAppliedOnShippingUnit.isSelected() && form.radOtherSCMAppliedOnShippingUnit.isEnabled());
		// The main ship mode is still not required, so its cases level stays disabled after
		// reopening.
		assertTrue(form.radSCMNotRequired.isSelected() && !form.radSCMAppliedOnCases.isEnabled());
		assertEquals("CIN", form.getModel().getAttribute("OverpackCaseVolumeUom"));
	}
}
