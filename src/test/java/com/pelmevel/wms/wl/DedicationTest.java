/*
 * Drives the SKU dedication search: first a filtered search, then entry of a new dedication row.
 * Each cell of the new row is checked as it is edited, and the row is stored on save. The results
 * grid is the YFCPanel around tblGenericList, and messages raised by cell edits are read or
 * answered with answer.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSDedicationSearch;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-07 SKU dedications of locations. */
public class DedicationTest {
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
	public void searchFindsTheEnterprisesDedicationsAndANewOneIsValidatedAndStored() {
		WMSDedicationSearch search = (WMSDedicationSearch) ui.open("WMSDedicationSearchBehavior");
		// The search starts with a limit of 150 records.
		assertEquals("150", ui.text(search, "xml:/SKUDedication@MaximumRecords"));
		ui.pick(search, "xml:/SKUDedication@EnterpriseCode", "ENT2");
		// FLIKE with "A1-" finds locations whose id starts with A1-.
		ui.pick(search, "xml:/SKUDedication@LocationIdQryType", "FLIKE");
		ui.type(search, "xml:/SKUDedication@LocationId", "A1-");
		ui.click(search.btnSearch);
		YFCPanel list = (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, ScreenDriver.find(search, "tblGenericList"));
		assertEquals(1, ui.rows(list));
		// The one hit belongs to ENT1, even though ENT2 was the enterprise searched for, and the
		// search model still holds ENT2.
		assertEquals("A1-01-01 ENT1", ui.cell(list, 0, "Location") + " " + ui.cell(list, 0, "Enterprise"));
		assertEquals("ENT2", search.getModel().getAttribute("EnterpriseCode"));

		ui.press(list, "btnCreateNew");
		ui.editCell(list, 1, "Enterprise", "ENT1");
		ui.editCell(list, 1, "Location", "A1-01-02");
		ui.editCell(list, 1, "ItemID", "NOPE");
		// An unknown item is refused as soon as its cell is edited.
		assertEquals("Invalid Item", ui.answer(null));
		ui.editCell(list, 1, "Segment", "S1"); // a refused segment refuses no later edit of another column
		assertEquals("Mandatory ErrorMessage: Segment Type", ui.answer(null));
		ui.editCell(list, 1, "ItemID", "ITEM1");
		ui.editCell(list, 1, "UOM", "EACH");
		ui.editCell(list, 1, "Product Class", "FIRST");
		// This edit warns that the location holds another item's inventory, and YES accepts the
		// warning.
		assertTrue(ui.answer("YES").startsWith("A1-01-02 has inventory for ITEM2."));
		ui.editCell(list, 1, "Segment", "S1");
		// A segment is refused until a segment type is set.
		assertEquals("Mandatory ErrorMessage: Segment Type", ui.answer(null));
		ui.editCell(list, 1, "Segment Type", "MTO");
		ui.editCell(list, 1, "Segment", "S1"); // the refused segment, entered again once it has a type
		ui.press(list, "btnSave");

		YFCElement d = ScreenDriver.record("SKUDedication", "LocationId", "A1-01-02");
		// The saved dedication carries node WH1, which was never typed into the row.
		assertEquals("ENT1 ITEM1 EACH FIRST WH1 S1", d.getAttribute("EnterpriseCode") + " " + d.getAttribute("ItemId") + " "
				+ d.getAttribute("UnitOfMeasure") + " " + d.getAttribute("ProductClass") + " " + d.getAttribute("Node") + " "
				+ d.getAttribute("Segment"));
	}
}
