/*
 * Walks item classification consumption patterns from the configuration tree. The Consumption
 * share rule's embedded search lists the headers. A new header is created, and percentage shares
 * are then entered for it in the header list's share list. Other checks cover what the server
 * store holds, the refusal of shares that total other than 100, and the refusal of a duplicate
 * organization. Stored records are read directly from the server's store.
 */
package com.pelmevel.wms.ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ci.ui.screens.forms.WMSConsumptionShareDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** CI-01 item classification consumption patterns. */
public class ClassificationConsumptionTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** The item classification search of the consumption share screen. */
	private static YFCPanel search(WMSConsumptionShareDtl share) {
		return (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class,
				ScreenDriver.find(share.pnlItemClassification, "xml:/ClassificationConsumptionPatternHeader/@ItemClassification"));
	}

	@Test
	public void aNewHeaderConsumesForTheCallingOrganizationAndItsSharesMakeAHundred() {
		YCPTree tree = ui.start();
		ui.select(tree, "Consumption share");
		ui.press(tree, "btnModify");
		WMSConsumptionShareDtl share = (WMSConsumptionShareDtl) ui.shown();
		// The search opens the header list in a new tab; the loaded data gives HARDWARE in row 0.
		ui.press(search(share), "btnSearch");
		YFCPanel headers = ui.shown();
		assertEquals("HARDWARE", ui.cell(headers, 0, "Item Classification"));

		ui.press(headers, "btnCreateNew");
		YFCPanel header = ui.shown();
		ui.type(header, "xml:/ClassificationConsumptionPatternHeader/@ItemClassification", "TOOLS");
		ui.press(header, "btnSave");
		YFCElement stored = ScreenDriver.record("ClassificationConsumptionPatternHeader", "ItemClassification", "TOOLS");
		// Only ItemClassification was typed, yet the saved header gets ConsumableInventoryOrg ENT1
		// and Node WH1.
		assertEquals("ENT1 WH1", stored.getAttribute("ConsumableInventoryOrg") + " " + stored.getAttribute("Node"));
		assertFalse(stored.hasAttribute("GroupLevel")); // the rule's context, reached through the search's list

		ui.show(headers);
		// Row 1 is the new TOOLS header; the share key check below confirms it.
		ui.clickRow(headers, 1, 1);
		ui.press(headers, "btnPercentageShare");
		YFCPanel shares = ui.shown();
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 0, "Consumable Inventory Organization", "ENT1");
		ui.editCell(shares, 0, "Percentage Share", "70");
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 1, "Consumable Inventory Organization", "ENT2");
		ui.editCell(shares, 1, "Percentage Share", "20");
		ui.press(shares, "btnSave");
		// 70 + 20 = 90, so Save is refused; answer(null) presses the message's first button and
		// returns its text.
		assertEquals("Total Of Percentage Share Should Be 100", ui.answer(null));
		// 70 + 30 = 100, so this Save stores both rows.
		ui.editCell(shares, 1, "Percentage Share", "30");
		ui.press(shares, "btnSave");
		YFCElement row = ScreenDriver.record("ClassificationConsumptionPatternDetail", "ConsumableInventoryOrg", "ENT2");
		assertEquals("30 " + stored.getAttribute("ClassificationConsumptionPatternHeaderKey"), row.getAttribute("PercentageShare")
				+ " " + row.getAttribute("ClassificationConsumptionPatternHeaderKey"));
		assertEquals(2, ScreenDriver.records("ClassificationConsumptionPatternDetail").size());
		// reopen closes every tab and returns through the tree; two headers listed shows TOOLS was
		// kept.
		ui.press(search((WMSConsumptionShareDtl) ui.reopen("Consumption share")), "btnSearch");
		assertEquals(2, ui.rows(ui.shown()));
	}

	@Test
	public void sharesOfferTheCallingOrganizationsRelationshipsAndRefuseAnOrganizationTwice() {
		// Opened directly with the HARDWARE header key; the model's MasterData offers the two
		// inventory organization relationships of ENT1.
		YFCPanel shares = ui.open("YWMC230", "<ClassificationConsumptionPatternDetail ClassificationConsumptionPatternHeaderKey="
				+ "\"CCPH-HW\" Node=\"WH1\" CallingOrganizationCode=\"ENT1\"/>");
		assertEquals(2, shares.getModel().getChildElement("MasterData").getChildElement("InventoryOrgRelationships")
				.getChildNodes().getLength());
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 0, "Consumable Inventory Organization", "ENT2");
		ui.editCell(shares, 0, "Percentage Share", "50");
		ui.press(shares, "btnCreateNew");
		ui.editCell(shares, 1, "Consumable Inventory Organization", "ENT2");
		ui.editCell(shares, 1, "Percentage Share", "50");
		ui.press(shares, "btnSave");
		// 50 + 50 makes 100, so only the repeated ENT2 causes the refusal, and nothing is stored.
		assertEquals("Duplicate Consumable Inventory Organization Entry For Percentage Share", ui.answer(null));
		assertEquals(0, ScreenDriver.records("ClassificationConsumptionPatternDetail").size());
	}
}
