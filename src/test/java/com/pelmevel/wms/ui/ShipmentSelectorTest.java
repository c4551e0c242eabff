/*
 * Creates and edits shipment selectors and checks the form's enabling rules and the stored
 * ShipmentSelector record, whose values sit in child elements such as HeaderAttributes and
 * ZipCodeAttributes. The first test starts from the selector list. The second opens the list and a
 * detail form by name, the latter once more with a WH2 node input. Postal code ranges are typed
 * through FROM and TO.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSShipmentSelectorDetails;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-09 shipment selectors, and the selector rules it rests on. */
public class ShipmentSelectorTest {
	/**
	 * Binding paths of the start and end postal codes of the range.
	 */
	private static final String FROM = "xml:/ShipmentSelector/ZipCodeAttributes@FromZip",
			TO = "xml:/ShipmentSelector/ZipCodeAttributes@ToZip";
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
	public void aPickupSelectorIsStoredWithoutShipViaAndWithItsBuyersAndPostalCodes() {
		YFCPanel list = ui.startAt("Shipment selectors");
		ui.press(list, "btnCreateNew");
		WMSShipmentSelectorDetails form = (WMSShipmentSelectorDetails) ui.shown();
		ui.type(form, "xml:/ShipmentSelector@Description", "Store pickups");
		ui.pick(form, "xml:/ShipmentSelector/HeaderAttributes@EnterpriseCode", "ENT1");
		ui.click(form.radDeliveryMethodShip);
		assertTrue(form.cmbShipMode.isEnabled());
		ui.pick(form, "xml:/ShipmentSelector/HeaderAttributes@ShipMode", "PARCEL");
		// Choosing pickup disables the ship mode, and the PARCEL picked before is not stored.
		ui.click(form.radDeliveryMethodPickup);
		assertFalse(form.cmbShipMode.isEnabled());
		ui.click(form.btnBuyerOrganization);
		YFCPanel popup = ui.dialogForm();
		ui.pick(popup, "cmbValue", "ENT2");
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
		assertEquals("ENT2", form.txtBuyerOrganization.getText());
		ui.type(form, FROM, "12345");
		ui.type(form, TO, "12399");
		ui.press(form, "btnSave");

		YFCElement selector = ScreenDriver.record("ShipmentSelector", "Description", "Store pickups");
		YFCElement header = selector.getChildElement("HeaderAttributes");
		assertEquals("PICK", header.getAttribute("DeliveryMethod"));
		assertEquals("", header.getAttribute("ShipMode"));
		YFCElement buyers = selector.getChildElement("BuyerOrganizationAttrList");
		assertEquals("Y", buyers.getAttribute("Reset"));
		assertEquals("ENT2", buyers.getFirstChildElement().getAttribute("Value"));
		// Both codes have five digits, so the stored length is 5.
		assertEquals("5", selector.getChildElement("ZipCodeAttributes").getAttribute("ZipCodeLength"));
		// The new selector appears in row 1 of the list.
		assertEquals("Store pickups", ui.cell(list, 1, "Description"));
	}

	@Test
	public void postalCodesOfTwoLengthsAreRefusedAndTheFormFollowsTheNodeAndTheFlags() {
		YFCPanel list = ui.open("WMSShipmentSelectorList");
		ui.clickRow(list, 0, 2);
		WMSShipmentSelectorDetails form = (WMSShipmentSelectorDetails) ui.shown();
		assertEquals(4, form.cmbDocumentType.getItemCount());
		// Pack and hold enables the past due option; the second click turns pack and hold off
		// again.
		ui.click(form.chkPackAndHold);
		assertTrue(form.chkPickDatePastDue.isEnabled());
		ui.click(form.chkPackAndHold);
		ui.click(form.btnCarrierServiceCode);
		YFCPanel popup = ui.dialogForm();
		ui.pick(popup, "cmbValue", "UPS_GROUND");
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
		// The service code is shown by its description.
		assertEquals("UPS Ground", form.txtCarrierServiceCode.getText());
		ui.click(form.chkShipDateWithinFlag);
		ui.type(form, "xml:/ShipmentSelector/ShipmentDateAttributes@ShipDateWithin", "12");
		// The flag is cleared again after typing 12, so the stored value is 0.
		ui.click(form.chkShipDateWithinFlag);
		ui.click(form.chkIncludePlannedShipments);
		ui.type(form, FROM, "12345");
		ui.type(form, TO, "123");
		ui.press(form, "btnSave");
		// Codes of five and three digits are refused, and no postal code element is stored.
		assertEquals("Start and End Postal Codes must be of same length", ui.answer(null));
		assertNull(ScreenDriver.records("ShipmentSelector").get(0).getChildElement("ZipCodeAttributes"));

		// Empty codes pass the length check, so this save goes through.
		ui.type(form, TO, "");
		ui.type(form, FROM, "");
		ui.press(form, "btnSave");
		YFCElement stored = ScreenDriver.records("ShipmentSelector").get(0);
		assertEquals("0 Y", stored.getChildElement("ShipmentDateAttributes").getAttribute("ShipDateWithin") + " "
				+ stored.getChildElement("PlanningAttributes").getAttribute("IncludePlannedShipments"));
		assertEquals("UPS_GROUND",
				stored.getChildElement("CarrierServiceCodeAttrList").getFirstChildElement().getAttribute("Value"));

		WMSShipmentSelectorDetails atWh2 = (WMSShipmentSelectorDetails) ui.open("WMSShipmentSelectorDetailsBehavior",
				"<ShipmentSelector Node=\"WH2\" ModifyFlag=\"Y\"/>");
		ui.click(atWh2.chkPackAndHold);
		// At node WH2, pack and hold does not enable the past due option.
		assertFalse(atWh2.chkPickDatePastDue.isEnabled());
	}
}
