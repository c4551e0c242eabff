/*
 * Exercises the count program screens in three tests. The first builds a node program whose dates
 * come from its calendar, then adds and deletes conditions in the program's conditions tree. The
 * second checks an enterprise program's choice among all nodes, one node or the nodes in a region.
 * The third checks how a condition's level switches its fields and how the percentage is
 * validated. Each test gets its own ScreenDriver from start, closed in stop. Stored records are
 * read through ScreenDriver.record and joined with spaces, so one assertion covers several
 * attributes.
 */
package com.pelmevel.wms.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.count.ui.screens.forms.WMSCountProgramConditionDtl;
import com.pelmevel.wms.count.ui.screens.forms.WMSCountProgramDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** COUNT-01 count programs and their conditions. */
public class CountProgramTest {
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
	public void aProgramForTheNodeGetsItsDatesFromTheCalendarAndConditionsInItsTree() {
		YCPTree tree = ui.start();
		ui.select(tree, "Count programs");
		ui.press(tree, "btnModify");
		YFCPanel programs = ui.shown();
		ui.press(programs, "btnCreateNew");
		WMSCountProgramDtl program = (WMSCountProgramDtl) ui.shown();
		ui.type(program, "xml:/CountProgram@CountProgramName", "MONTHLY");
		ui.pick(program, "xml:/CountProgram@CountCalendarKey", "CAL-CYCLE");
		ui.press(program, "btnSave");
		YFCElement p = ScreenDriver.record("CountProgram", "CountProgramName", "MONTHLY");
		// Only the name and calendar are entered. Both effective dates come from calendar
		// CAL-CYCLE, and the node, owner and enterprise come from the driver's context.
		assertEquals("2026-02-01 2026-07-31 WH1 WH1 ENT1", p.getAttribute("EffectiveFromDate") + " "
				+ p.getAttribute("EffectiveToDate") + " " + p.getAttribute("Node") + " " + p.getAttribute("OwnerKey") + " "
				+ p.getAttribute("EnterpriseCode"));

		// After the save, the conditions tree is the form held in pnlCountConditions of the
		// program screen now shown.
		YCPTree conditions = (YCPTree) ui.formIn(((WMSCountProgramDtl) ui.shown()).pnlCountConditions);
		ui.select(conditions, "Conditions");
		ui.press(conditions, "btnCreateNew");
		WMSCountProgramConditionDtl condition = (WMSCountProgramConditionDtl) ui.formIn(conditions.getTargetPanel());
		// A new condition starts at item level with max unit value 99999, min 0 and percentage
		// 100. Its from date is the program's effective-from date written month/day/year.
		assertTrue(condition.rbItemLevelCount.isSelected());
		assertEquals("99999 0 100 02/01/2026", condition.txtMaxUnitValue.getText() + " " + condition.txtMinUnitValue.getText()
				+ " " + condition.txtPercentageCount.getText() + " " + condition.txtFromDate.getText());
		ui.component(condition, "xml:/CountProgramCondition@ItemClassification1");
		ui.type(condition, "xml:/CountProgramCondition@Description", "Fast movers");
		valueSet(condition.btnZoneSet, "PICK1");
		valueSet(condition.btnProductClassSet, "FIRST");
		// Each popup choice is shown in its text field as soon as the popup is confirmed.
		assertEquals("PICK1 FIRST", condition.txtZones.getText() + " " + condition.txtProductClasses.getText());
		ui.press(condition, "btnSave");
		YFCElement c = ScreenDriver.record("CountProgramCondition", "Description", "Fast movers");
		assertEquals(p.getAttribute("CountProgramKey") + " Item 99999", c.getAttribute("CountProgramKey") + " "
				+ c.getAttribute("CountLevel") + " " + c.getChildElement("PrimaryInformation").getAttribute("MaxUnitValue"));
		// Each value-set list is stored with Reset Y, followed by the values chosen in the popup.
		assertEquals("Y PICK1 Y FIRST", list(c, "CountZoneAttrList") + " " + list(c, "ProductClassAttrList"));
		// The zone list is kept inside the condition record and gets no node of its own in the
		// tree.
		assertNull(ScreenDriver.node(conditions, "CountZoneAttrList"));
		ui.select(conditions, "Conditions");
		ui.press(conditions, "btnCreateNew");
		condition = (WMSCountProgramConditionDtl) ui.formIn(conditions.getTargetPanel());
		ui.type(condition, "xml:/CountProgramCondition@Description", "Dock locations");
		ui.click(condition.rbLocationLevelCount);
		valueSet(condition.btnZoneSet, "BULK1");
		ui.press(condition, "btnSave");
		// The condition form now in the target panel can be saved again without raising a dialog.
		ui.press(ui.formIn(conditions.getTargetPanel()), "btnSave");
		assertFalse(ui.hasDialog());
		assertNotNull(ScreenDriver.node(conditions, "Dock locations"));
		c = ScreenDriver.record("CountProgramCondition", "Description", "Dock locations");
		// Choosing location level stores CountLevel Location together with the zone BULK1.
		assertEquals("Location Y BULK1", c.getAttribute("CountLevel") + " " + list(c, "CountZoneAttrList"));

		ui.select(conditions, "Fast movers");
		ui.press(conditions, "btnModify");
		ui.press(conditions, "btnDelete");
		ui.answer("Yes");
		// Confirming the delete with Yes removes the stored record, its tree node and, as the next
		// checks show, its form in the target panel.
		assertNull(ScreenDriver.record("CountProgramCondition", "Description", "Fast movers"));
		assertNull(ScreenDriver.node(conditions, "Fast movers"));
		assertEquals(0, conditions.getTargetPanel().getComponentCount()); // its screen goes with it
	}

	/**
	 * Clicks the value-set button, picks the value in the popup's cmbValue, adds it to the popup's
	 * list and closes the popup with OK.
	 */
	private void valueSet(JButton button, String value) {
		ui.click(button);
		YFCPanel popup = ui.dialogForm();
		ui.pick(popup, "cmbValue", value);
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
	}

	/** The list's Reset and its rows' values. */
	private static String list(YFCElement condition, String name) {
		YFCElement l = condition.getChildElement(name);
		String s = l.getAttribute("Reset");
		// Values are appended in child order, each after one space, so Reset Y with a single row
		// PICK1 gives "Y PICK1". The raw Iterator needs each child cast to YFCElement.
		for (Iterator it = l.getChildren(); it.hasNext();)
			s += " " + ((YFCElement) it.next()).getAttribute("Value");
		return s;
	}

	@Test
	public void anEnterpriseProgramOffersRegionsOnlyWithARegionSchemaAndItsConditionsClassificationsButNoZones() {
		YFCPanel programs = ui.startAt("Enterprise count programs");
		ui.press(programs, "btnCreateNew");
		WMSCountProgramDtl program = (WMSCountProgramDtl) ui.shown();
		// An enterprise program shows its enterprise in the title. Nodes in region stays disabled
		// until a region schema is saved for counting.
		assertTrue(program.getTitle().contains("( ENT1 )"));
		assertFalse(program.btnRadioNodesInRegion.isEnabled());
		assertTrue(program.btnRadioAllNodes.isSelected());
		ui.click(program.btnRadioSpecificNode);
		ui.pick(program, "xml:/CountProgram@Node", "WH2");
		ui.click(program.btnRadioAllNodes);
		// Switching back to all nodes clears the node that was picked for a specific node.
		assertEquals("", program.getModel().getAttribute("Node"));

		// Saving RS-US as the count region schema makes nodes in region usable on the program
		// opened next.
		YFCPanel usage = ui.open("CNTRegionUsageBehavior");
		ui.pick(usage, "xml:/RegionUsage/@RegionSchemaKey", "RS-US");
		ui.press(usage, "btnSave");
		// The program is reopened from XML with Node WH2, so the specific node option starts
		// selected.
		program = (WMSCountProgramDtl) ui.open("WMSCountProgramDtlBehavior",
				"<CountProgram OwnerKey=\"ENT1\" EnterpriseCode=\"ENT1\" Node=\"WH2\" ModifyFlag=\"Y\"/>");
		assertTrue(program.btnRadioSpecificNode.isSelected());
		ui.click(program.btnRadioNodesInRegion);
		// Choosing nodes in region clears the node and enables the region lookup.
		assertEquals("", program.getModel().getAttribute("Node"));
		assertTrue(program.lkpRegion.isEnabled());

		ui.pick(program, "xml:/CountProgram@CountCalendarKey", "CAL-ENT");
		// Picking CAL-ENT fills the effective-from date in the model at once, before any save.
		assertEquals("2026-01-01", program.getModel().getAttribute("EffectiveFromDate"));
		ui.type(program, "xml:/CountProgram@CountProgramName", "ENTERPRISE_WIDE");
		ui.press(program, "btnSave");
		program = (WMSCountProgramDtl) ui.shown();
		YFCElement stored = ScreenDriver.record("CountProgram", "CountProgramName", "ENTERPRISE_WIDE");
		// The stored program keeps schema RS-US and an empty description, which is why the
		// expected text ends with a space.
		assertEquals("RS-US ", stored.getAttribute("RegionSchemaKey") + " " + stored.getAttribute("Description"));
		String key = stored.getAttribute("CountProgramKey");
		WMSCountProgramConditionDtl condition = (WMSCountProgramConditionDtl) ui.open("WMSCountProgramConditionDtlBehavior",
				"<CountProgramCondition CountProgramKey=\"" + key + "\" ModifyFlag=\"Y\"/>");
		// A condition of this enterprise program hides the zones field but still takes an item
		// classification.
		assertFalse(condition.txtZones.isVisible());
		ui.type(condition, "xml:/CountProgramCondition@ItemClassification1", "TOOLS");

		ui.show(program);
		ui.click(program.btnCalendarDetails);
		// The calendar details popup shows the calendar that was picked on the program.
		assertEquals("ENTERPRISE", ui.text(ui.dialogForm(), "xml:/Calendar@CalendarId"));
	}

	@Test
	public void theConditionLevelControlsItsFieldsAndThePercentageIsChecked() {
		WMSCountProgramConditionDtl condition = (WMSCountProgramConditionDtl) ui.open("WMSCountProgramConditionDtlBehavior",
				"<CountProgramCondition CountProgramConditionKey=\"CPC-BULK\" CountProgramKey=\"CP-WEEKLY\" CountLevel=\"Location\""
						+ " ModifyFlag=\"Y\"><ProductClassAttrList/></CountProgramCondition>");
		// A location-level condition opened from XML has its from date, product class button and
		// max unit value disabled. Its zones field stays visible.
		assertFalse(condition.txtFromDate.isEnabled() || condition.btnProductClassSet.isEnabled() || condition.txtMaxUnitValue.isEnabled());
		assertTrue(condition.txtZones.isVisible());
		ui.click(condition.rbItemLevelCount);
		assertTrue(condition.btnProductClassSet.isEnabled() && condition.txtPercentageCount.isEnabled()
				&& condition.txtMaxUnitValue.isEnabled());
		// 150 lies outside 0-100, so the save is refused and the stored condition keeps its
		// PercentToCount of 50.
		ui.type(condition, "xml:/CountProgramCondition@PercentToCount", "150");
		ui.press(condition, "btnSave");
		assertEquals("Percentage to count should be in the range 0-100", ui.answer(null));
		assertEquals("50", ScreenDriver.record("CountProgramCondition", "CountProgramConditionKey", "CPC-BULK").getAttribute("PercentToCount"));

		ui.click(condition.rbClassificationLevelCount);
		// Classification level disables the percentage field again.
		assertFalse(condition.txtPercentageCount.isEnabled());
	}
}
