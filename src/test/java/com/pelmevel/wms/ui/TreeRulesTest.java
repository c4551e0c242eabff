/*
 * Checks which toolbar actions a tree enables for each kind of node, and that a tree follows rules
 * that its screens create, rename and delete. enabled gathers the names of the buttons that are
 * both enabled and visible, and set builds the expected names, so each check compares whole sets.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The tree rules the jobs rest on: the actions each node kind enables, the tree following what its screens do. */
public class TreeRulesTest {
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
	 * A sorted set makes a failing assertion list names in a fixed order. An enabled button that
	 * is hidden is left out.
	 */
	private static Set<String> enabled(YFCPanel tree) {
		Set<String> s = new TreeSet<String>();
		for (JButton b : tree.getToolbarActions().values())
			if (b.isEnabled() && b.isVisible())
				s.add(b.getName());
		return s;
	}

	private static Set<String> set(String... names) {
		return new TreeSet<String>(Arrays.asList(names));
	}

	@Test
	public void eachNodeKindEnablesTheActionsItsTreeGivesIt() {
		YCPTree config = ui.start();
		// persistent is changed in place, so the Zones check expects the Layout actions plus
		// Modify.
		Set<String> persistent = set("btnLoadNodeContext", "btnDelete", "btnOffBoardEnterprise", "btnOnBoardEnterprise",
				"btnCopyNode", "btnFilterRules");
		ui.select(config, "Layout");
		assertEquals(persistent, enabled(config));
		ui.select(config, "Zones");
		persistent.add("btnModify");
		assertEquals(persistent, enabled(config));

		YCPTree rules = (YCPTree) ui.open("WMSLocnInvMonitorTreeBehavior");
		ui.select(rules, "Location Monitor Rules");
		assertEquals(set("btnCreateNew"), enabled(rules));
		ui.select(rules, "PICK_LOW");
		assertEquals(set("btnModify", "btnSaveAs", "btnDelete"), enabled(rules));
		// With ModifyFlag N, a rule can only be opened through Modify; Save As and Delete are off.
		YCPTree readOnly = (YCPTree) ui.open("WMSLocnInvMonitorTreeBehavior", "<LocationMonitorRule ModifyFlag=\"N\"/>");
		ui.select(readOnly, "PICK_LOW");
		assertEquals(set("btnModify"), enabled(readOnly));

		YCPTree references = (YCPTree) ui.open("WMSTaskReferenceTreeBehavior");
		ui.select(references, "ShipmentNo");
		assertEquals(set("btnModify"), enabled(references));
		ui.select(references, "Receipt");
		// A group node enables nothing. Set equality ignores the set's class, so an empty HashSet
		// matches the empty TreeSet.
		assertEquals(new HashSet<String>(), enabled(references));
	}

	@Test
	public void theTreeShowsWhatItsScreensCreateChangeAndWhatItDeletes() {
		YCPTree rules = (YCPTree) ui.open("WMSLocnInvMonitorTreeBehavior");
		ui.select(rules, "Location Monitor Rules");
		ui.press(rules, "btnCreateNew");
		YFCPanel rule = ui.formIn(rules.getTargetPanel());
		ui.type(rule, "xml:/LocationMonitorRule@RuleId", "BULK_LOW");
		ui.type(rule, "xml:/LocationMonitorRule@Description", "Bulk low");
		ui.pick(rule, "xml:/LocationMonitorRule@AlertId", "INVENTORY_ABOVE_MAX");
		ui.type(rule, "xml:/LocationMonitorRule@RealertTimeInterval", "2");
		ui.pick(rule, "xml:/LocationMonitorRule@RealertTimeUOM", "HOUR");
		ui.press(rule, "btnSave");
		assertNotNull(ScreenDriver.node(rules, "BULK_LOW"));

		// The form stays on the saved rule. A new RuleId followed by Save renames it, so its node
		// is replaced.
		rule = ui.formIn(rules.getTargetPanel());
		ui.type(rule, "xml:/LocationMonitorRule@RuleId", "BULK_HIGH");
		ui.press(rule, "btnSave");
		assertNull(ScreenDriver.node(rules, "BULK_LOW"));
		assertNotNull(ScreenDriver.node(rules, "BULK_HIGH"));
		// With PICK_LOW already there, two records show that the second save changed the rule
		// rather than adding one.
		assertEquals(2, ScreenDriver.records("LocationMonitorRule").size());

		YFCElement high = ui.select(rules, "BULK_HIGH");
		ui.press(rules, "btnDelete");
		ui.answer("OK");
		assertNull(ScreenDriver.node(rules, "BULK_HIGH"));
		// The key is read from the element selected before the delete, since the node is gone
		// afterwards.
		assertNull(ScreenDriver.record("LocationMonitorRule", "LocationMonitorRuleKey", high.getAttribute("LocationMonitorRuleKey")));
	}
}
