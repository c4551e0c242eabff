/*
 * Tests location inventory monitor rules kept in a tree. The test creates a rule with zone
 * filters, edits it, copies it with Save As, and deletes the copy. It then opens another node to
 * check the master data offered there. Each test gets its own ScreenDriver. The zones helper reads
 * a stored rule's filters, so every call also checks that each filter belongs to that rule.
 */
package com.pelmevel.wms.inv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.inv.ui.screens.forms.WMSLocnInvMonitorDetail;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** INV-01 location inventory monitor rules. */
public class LocnInvMonitorTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/**
	 * Joins the ZoneId of each filter in order with single spaces, so filters PICK1 then BULK1
	 * give "PICK1 BULK1", and an empty filter list gives "". Each filter's LocationMonitorRuleKey
	 * must equal the rule's key, or the assertion fails.
	 */
	private static String zones(YFCElement rule) {
		StringBuilder s = new StringBuilder();
		for (Iterator it = rule.getChildElement("LocationMonitorFilterList").getChildren(); it.hasNext();) {
			YFCElement f = (YFCElement) it.next();
			assertEquals(rule.getAttribute("LocationMonitorRuleKey"), f.getAttribute("LocationMonitorRuleKey"));
			s.append(f.getAttribute("ZoneId")).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void aRuleIsCreatedWithItsZonesCopiedBySaveAsAndDeleted() {
		YCPTree tree = (YCPTree) ui.startAt("Location inventory monitor rules");
		// The filter list is part of the rule record and gets no node in the tree.
		assertNull(ScreenDriver.node(tree, "LocationMonitorFilterList"));
		ui.select(tree, "Location Monitor Rules");
		ui.press(tree, "btnCreateNew");
		WMSLocnInvMonitorDetail rule = (WMSLocnInvMonitorDetail) ui.formIn(tree.getTargetPanel());
		ui.type(rule, "xml:/LocationMonitorRule@RuleId", "RESERVE_LOW");
		ui.type(rule, "xml:/LocationMonitorRule@Description", "Reserve low");
		ui.pick(rule, "xml:/LocationMonitorRule@AlertId", "INVENTORY_ABOVE_MAX");
		// The min trigger is read-only for the above-max alert and becomes editable once below-min
		// is picked.
		assertFalse(rule.txtMinTrigger.isEditable());
		ui.pick(rule, "xml:/LocationMonitorRule@AlertId", "INVENTORY_BELOW_MIN");
		assertTrue(rule.txtMinTrigger.isEditable());
		ui.type(rule, "xml:/LocationMonitorRule@TriggerPercent", "15");
		ui.type(rule, "xml:/LocationMonitorRule@RealertTimeInterval", "1");
		ui.pick(rule, "xml:/LocationMonitorRule@RealertTimeUOM", "HOUR");
		// The zone filters are edited in a list form held in pnlMonitorFilterList. A new rule's
		// list starts with no rows, and BULK2 is not among the zones it offers.
		YFCPanel zoneList = ui.formIn(rule.pnlMonitorFilterList);
		assertEquals(0, ui.rows(zoneList));
		assertFalse(zoneList.getModel().getChildElement("MasterData").getString().contains("BULK2"));
		ui.press(zoneList, "btnCreateNew");
		ui.editCell(zoneList, 0, "Zone", "PICK1");
		ui.press(zoneList, "btnCreateNew");
		ui.editCell(zoneList, 1, "Zone", "BULK1");
		ui.press(rule, "btnSave");
		YFCElement stored = ScreenDriver.record("LocationMonitorRule", "RuleId", "RESERVE_LOW");
		assertEquals("15", stored.getAttribute("TriggerPercent"));
		assertEquals("PICK1 BULK1", zones(stored));
		// After a save the target panel holds the form that is now shown, so the rule form is
		// fetched again before further edits.
		rule = (WMSLocnInvMonitorDetail) ui.formIn(tree.getTargetPanel());
		ui.pick(rule, "xml:/LocationMonitorRule@EnterpriseCode", "ENT2"); // on the screen after Save
		ui.pick(rule, "xml:/LocationMonitorRule@ProductClass", "SECOND");
		ui.press(rule, "btnSave");
		stored = ScreenDriver.record("LocationMonitorRule", "RuleId", "RESERVE_LOW");
		// Enterprise and product class changed after the first save are stored on the same RuleId,
		// and the form shown afterwards still shows SECOND.
		assertEquals("ENT2 SECOND", stored.getAttribute("EnterpriseCode") + " " + stored.getAttribute("ProductClass"));
		assertEquals("SECOND", ui.text(ui.formIn(tree.getTargetPanel()), "xml:/LocationMonitorRule@ProductClass"));

		ui.select(tree, "RESERVE_LOW");
		ui.press(tree, "btnSaveAs");
		WMSLocnInvMonitorDetail copy = (WMSLocnInvMonitorDetail) ui.formIn(tree.getTargetPanel());
		ui.type(copy, "xml:/LocationMonitorRule@RuleId", "RESERVE_LOW2");
		ui.press(copy, "btnSave");
		YFCElement copied = ScreenDriver.record("LocationMonitorRule", "RuleId", "RESERVE_LOW2");
		// The copy gets a key of its own. Because zones checks each filter's key, its two filters
		// are stored under the new key too. The original still has its two zones.
		assertFalse(copied.getAttribute("LocationMonitorRuleKey").equals(stored.getAttribute("LocationMonitorRuleKey")));
		assertEquals("PICK1 BULK1 SECOND", zones(copied) + " " + copied.getAttribute("ProductClass"));
		assertEquals("PICK1 BULK1", zones(stored));
		// Saving the copy a second time leaves it with the same two zones.
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave");
		assertEquals("PICK1 BULK1", zones(ScreenDriver.record("LocationMonitorRule", "RuleId", "RESERVE_LOW2")));
		ui.select(tree, "RESERVE_LOW");
		ui.press(tree, "btnModify");
		// Modifying the original rule shows its two zone rows.
		assertEquals(2, ui.rows(ui.formIn(((WMSLocnInvMonitorDetail) ui.formIn(tree.getTargetPanel())).pnlMonitorFilterList)));

		ui.select(tree, "RESERVE_LOW2");
		ui.press(tree, "btnDelete");
		// answer returns the confirmation text after answering OK. The copy's record and its tree
		// node are then gone.
		assertEquals("Are you sure you want to delete this record", ui.answer("OK"));
		assertNull(ScreenDriver.record("LocationMonitorRule", "RuleId", "RESERVE_LOW2"));
		assertNull(ScreenDriver.node(tree, "RESERVE_LOW2"));
		YCPTree rules = ui.start(); // another node's rule offers its own size codes (WH2 has none), not WH1's
		ui.loadNodeContext(rules, "WH2", "ENT1");
		ui.select(rules, "Location inventory monitor rules");
		ui.press(rules, "btnModify");
		tree = (YCPTree) ui.shown();
		ui.select(tree, "Location Monitor Rules");
		ui.press(tree, "btnCreateNew");
		rule = (WMSLocnInvMonitorDetail) ui.formIn(tree.getTargetPanel());
		// A new rule under WH2 offers no SMALL size code in its zone list's master data.
		assertFalse(ui.formIn(rule.pnlMonitorFilterList).getModel().getChildElement("MasterData").getString().contains("SMALL"));
	}
}
