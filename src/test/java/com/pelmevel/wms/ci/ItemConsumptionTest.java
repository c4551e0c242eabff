/*
 * Drives the item consumption pattern screens through a ScreenDriver. Each test gets a fresh
 * driver from start, and stop closes it. The test first takes a header through refused saves until
 * one is stored. It then adds percentage shares under that header. It checks that detail rows are
 * written only once the organizations differ and the shares add up to one hundred.
 */
package com.pelmevel.wms.ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** CI-02 item consumption patterns. */
public class ItemConsumptionTest {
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
	public void percentageSharesOfANewHeaderAreStoredWhenTheyMakeAHundredOnce() {
		YFCPanel headers = ui.startAt("Item consumption patterns");
		ui.press(headers, "btnCreateNew");
		YFCPanel item = ui.shown();
		// A save with every field empty is refused with the item-not-found message, and no record
		// is written.
		ui.press(item, "btnSave"); // nothing typed: no item
		assertTrue(ui.answer(null).startsWith("Item_Not_Found"));
		ui.type(item, "xml:/ItemConsumptionPatternHeader@ItemID", "NOSUCH");
		ui.type(item, "xml:/ItemConsumptionPatternHeader@UnitOfMeasure", "EACH");
		ui.press(item, "btnSave");
		assertEquals("Item_Not_Found: NOSUCH", ui.answer(null));
		// The count of one is the header that existed before the test, so the refused saves for an
		// empty item and for NOSUCH added nothing.
		assertNull(ScreenDriver.record("ItemConsumptionPatternHeader", "ItemID", "NOSUCH"));
		assertEquals(1, ScreenDriver.records("ItemConsumptionPatternHeader").size());
		ui.type(item, "xml:/ItemConsumptionPatternHeader@ItemID", "ITEM1");
		ui.type(item, "xml:/ItemConsumptionPatternHeader@UnitOfMeasure", "EACH");
		ui.press(item, "btnSave");
		YFCElement header = ScreenDriver.record("ItemConsumptionPatternHeader", "ItemID", "ITEM1");
		// Neither the node nor the calling organization is typed, so WH1 and ENT1 here come from
		// the driver's context.
		assertEquals("EACH WH1 ENT1", header.getAttribute("UnitOfMeasure") + " " + header.getAttribute("Node") + " "
				+ header.getAttribute("CallingOrganizationCode"));
		// Row 1 is checked because row 0 holds the header that was already there.
		assertEquals("ITEM1", ui.cell(headers, 1, "Item ID"));

		ui.show(headers);
		ui.press(headers, "btnPercentageShare");
		YFCPanel shares = ui.shown();
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 0, "Consumable Inventory Organization", "ENT1");
		ui.editCell(shares, 0, "Percentage Share", "60");
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 1, "Consumable Inventory Organization", "ENT1");
		ui.editCell(shares, 1, "Percentage Share", "40");
		ui.press(shares, "btnSave");
		// Both rows name ENT1, so the save is refused as a duplicate even though 60 + 40 makes
		// 100.
		assertEquals("Duplicate Consumable Inventory Organization Entry For Percentage Share", ui.answer(null));
		ui.editCell(shares, 1, "Consumable Inventory Organization", "ENT2");
		ui.editCell(shares, 1, "Percentage Share", "30");
		ui.press(shares, "btnSave");
		// With ENT2 at 30 the total is 60 + 30 = 90, so the save is refused and no detail row is
		// stored.
		assertEquals("Total Of Percentage Share Should Be 100", ui.answer(null));
		assertEquals(0, ScreenDriver.records("ItemConsumptionPatternDetail").size());

		ui.editCell(shares, 1, "Percentage Share", "40");
		ui.press(shares, "btnSave");
		YFCElement share = ScreenDriver.record("ItemConsumptionPatternDetail", "ConsumableInventoryOrg", "ENT2");
		// The ENT2 share is stored with 40 and points back to the header through its
		// ItemConsumptionPatternHeaderKey.
		assertEquals("40 " + header.getAttribute("ItemConsumptionPatternHeaderKey"), share.getAttribute("PercentageShare") + " "
				+ share.getAttribute("ItemConsumptionPatternHeaderKey"));
		assertEquals(2, ScreenDriver.records("ItemConsumptionPatternDetail").size());
		// Reopening the list shows two headers: the earlier one and ITEM1.
		assertEquals(2, ui.rows(ui.reopen("Item consumption patterns")));
	}
}
