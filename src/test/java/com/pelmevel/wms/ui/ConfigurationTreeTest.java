/*
 * Exercises the configuration tree for node WH1 of enterprise ENT1. It covers the rules the tree
 * lists and the input they receive, filtering by group level and deleting the node. It also covers
 * switching node and enterprise with loadNodeContext, on- and off-boarding an enterprise, and
 * copying a node. Each test checks tree nodes with ScreenDriver.node and outcomes with records
 * read back through record and records, while the helpers region and at hold repeated steps and
 * lookups.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSFilterRules;
import com.pelmevel.wms.ui.screens.forms.WMSBoardEnterprise;
import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-01 the WMS configuration tree from the start, off/on-board enterprise, UI-02 copy node. */
public class ConfigurationTreeTest {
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
	public void theStartShowsTheNodesRulesWhichOpenFilterAndChangeWithTheNodeContext() {
		YCPTree tree = ui.start();
		// The tree starts on WH1 and lists both Zones and Resource planning.
		assertTrue(tree.getTitle().endsWith("WH1"));
		assertNotNull(ScreenDriver.node(tree, "Zones"));
		assertNotNull(ScreenDriver.node(tree, "Resource planning"));

		ui.select(tree, "Location inventory monitor rules");
		ui.press(tree, "btnModify");
		// The rule form sits in the selected tab; its tree input carries WH1 as Node and NodeKey
		// and ENT1 as calling organization.
		YFCPanel rules = ((ScreenHost) ui.frame.getTabs().getSelectedComponent()).getForm();
		YFCElement input = ((YCPTreeBehavior) rules.getBehavior()).getInputElement();
		assertEquals("WH1", input.getAttribute("Node"));
		assertEquals("WH1", input.getAttribute("NodeKey"));
		assertEquals("ENT1", input.getAttribute("CallingOrganizationCode"));

		ui.show(tree);
		ui.press(tree, "btnFilterRules");
		WMSFilterRules filter = (WMSFilterRules) ui.dialogForm();
		// Filtering to the Organization group level keeps Region usage for count and drops
		// node-level rules such as Zones and Layout.
		ui.pick(filter, "xml:/FilterRules@GroupLevel", "Organization");
		ui.click(filter.btnOK);
		assertNotNull(ScreenDriver.node(tree, "Region usage for count"));
		assertNull(ScreenDriver.node(tree, "Zones"));
		assertNull(ScreenDriver.node(tree, "Layout"));

		// Deleting the current node removes WH1's zones and monitor rules, leaves WH2's zones, and
		// takes the remaining rule off the tree.
		ui.press(tree, "btnDelete");
		assertEquals("Are you sure you want to delete the current Node", ui.answer("OK"));
		assertNull(ScreenDriver.record("Zone", "Node", "WH1"));
		assertNull(ScreenDriver.record("LocationMonitorRule", "Node", "WH1"));
		assertNotNull(ScreenDriver.record("Zone", "Node", "WH2"));
		assertNull(ScreenDriver.node(tree, "Region usage for count"));

		// After switching to WH2 the title, the stored CurrentNode code and the rules follow WH2,
		// which lists Zones but not Resource planning, and a zone opened there names WH2 in its
		// title.
		ui.loadNodeContext(tree, "WH2", "ENT1");
		assertTrue(tree.getTitle(), tree.getTitle().endsWith("WH2"));
		assertEquals("WH2", com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore.getInstance().getEnterpriseCode("CurrentNode"));
		assertNotNull(ScreenDriver.node(tree, "Zones"));
		assertNull(ScreenDriver.node(tree, "Resource planning"));
		ui.select(tree, "Zones");
		ui.press(tree, "btnModify");
		ui.clickRow(ui.shown(), 0, 2);
		assertTrue(ui.shown().getTitle(), ui.shown().getTitle().contains("( WH2 )"));
	}

	@Test
	public void eachEnterpriseOfTheNodeHasATabOfItsOwnForARule() {
		YCPTree tree = ui.start();
		// A rule saved for ENT1 and then for ENT2 lands in two distinct panels with the first
		// still attached, and the stored region usages appear in save order joined by spaces.
		YFCPanel ent1 = region(tree, "RS-EU");
		ui.loadNodeContext(tree, "WH1", "ENT2");
		YFCPanel ent2 = region(tree, "RS-US");
		assertTrue(ent1 != ent2 && ent1.getParent() != null);
		assertEquals("ENT1 RS-EU ENT2 RS-US", ScreenDriver.records("RegionUsage").stream()
				.map(r -> r.getAttribute("CallingOrganizationCode") + " " + r.getAttribute("RegionSchemaKey"))
				.reduce((a, b) -> a + " " + b).get());
	}

	/** Opens the tree's Region usage for count (empty for its enterprise) and saves it with the schema. */
	private YFCPanel region(YCPTree tree, String schema) {
		// Asserts the schema is empty before picking it, so a second call for the same enterprise
		// would fail.
		ui.show(tree);
		ui.select(tree, "Region usage for count");
		ui.press(tree, "btnModify");
		YFCPanel form = ui.shown();
		assertEquals("", ui.text(form, "xml:/RegionUsage/@RegionSchemaKey"));
		ui.pick(form, "xml:/RegionUsage/@RegionSchemaKey", schema);
		ui.press(form, "btnSave");
		return ui.shown();
	}

	@Test
	public void offBoardRemovesAndOnBoardCopiesTheEnterprisesConfigurationAtTheNode() {
		YCPTree tree = ui.start();
		// OK with no code is refused with a message naming Enterprise; with ENT2 the
		// HostReasonCode D01 is copied for ENT2 at WH1.
		ui.press(tree, "btnOnBoardEnterprise");
		WMSBoardEnterprise on = (WMSBoardEnterprise) ui.dialogForm();
		ui.click(on.btnOK);
		assertTrue(ui.answer(null).contains("Enterprise"));
		ui.type(on, "xml:/Organization@OrganizationCode", "ENT2");
		ui.click(on.btnOK);
		YFCElement copy = ScreenDriver.record("HostReasonCode", "EnterpriseCode", "ENT2");
		assertEquals("WH1", copy.getAttribute("Node"));
		assertEquals("D01", copy.getAttribute("HostReasonCode"));
		// Counts the reason codes so the refused repeat of ENT2 and the unknown ENT9 are shown to
		// store nothing before Cancel.
		int records = ScreenDriver.records("HostReasonCode").size();
		ui.press(tree, "btnOnBoardEnterprise");
		on = (WMSBoardEnterprise) ui.dialogForm();
		ui.type(on, "xml:/Organization@OrganizationCode", "ENT2");
		ui.click(on.btnOK);
		assertEquals("Enterprise_Already_On_Boarded: ENT2", ui.answer(null));
		ui.type(on, "xml:/Organization@OrganizationCode", "ENT9");
		ui.click(on.btnOK);
		assertEquals("Invalid_Enterprise: ENT9", ui.answer(null));
		ui.click(on.btnCancel);
		assertEquals(records, ScreenDriver.records("HostReasonCode").size());

		// Off-boarding defaults to ENT1 and removes its reason codes, receiving preferences and
		// header attributes, while ENT2's records and WH1's zones stay.
		ui.press(tree, "btnOffBoardEnterprise");
		WMSBoardEnterprise off = (WMSBoardEnterprise) ui.dialogForm();
		assertEquals("ENT1", ui.text(off, "xml:/Organization@OrganizationCode"));
		ui.click(off.btnOK);
		assertNull(ScreenDriver.record("HostReasonCode", "EnterpriseCode", "ENT1"));
		assertNull(ScreenDriver.record("ReceivingPreference", "EnterpriseOrgCode", "ENT1"));
		assertNotNull(ScreenDriver.record("HostReasonCode", "EnterpriseCode", "ENT2"));
		assertNotNull(ScreenDriver.record("Zone", "Node", "WH1"));
		assertNull(ScreenDriver.record("HeaderAttributes", "EnterpriseCode", "ENT1"));
		assertNotNull(ScreenDriver.record("HeaderAttributes", "EnterpriseCode", "ENT2"));
		// ENT2's copied strategy keeps its first detail row keyed to the copied parent.
		YFCElement strategy = ScreenDriver.record("PutawayStrategy", "EnterpriseCode", "ENT2");
		assertEquals(strategy.getAttribute("PutawayStrategyKey"), strategy.getChildElement("PutawayStrategyDetails")
				.getFirstChildElement().getAttribute("PutawayStrategyKey"));
		assertNotNull(ScreenDriver.node(tree, "Zones"));
	}

	@Test
	public void copyNodeCopiesTheConfigurationOfAnIntegratedNodeToTheNewNode() {
		YCPTree tree = ui.start();
		ui.press(tree, "btnCopyNode");
		// Copy Node defaults the cloned node to WH1; saving without a new code is refused.
		YFCPanel copy = ui.dialogForm();
		assertEquals("WH1", ui.text(copy, "xml:/Organization@ClonedOrganizationCode"));
		ui.press(copy, "btnSave");
		assertEquals("Node Must be Specified", ui.answer(null));

		ui.type(copy, "xml:/Organization@OrganizationCode", "WH3");
		// A store node and the unknown WHX are each refused without creating WH3.
		ui.type(copy, "xml:/Organization@ClonedOrganizationCode", "STORE1");
		ui.press(copy, "btnSave");
		assertEquals("The Cloned ShipNode Needs To Be Yantra Networked WMS Node", ui.answer(null));
		assertNull(ScreenDriver.record("ShipNode", "ShipNode", "WH3"));
		ui.type(copy, "xml:/Organization@ClonedOrganizationCode", "WHX");
		ui.press(copy, "btnSave");
		assertEquals("Invalid_Node: WHX", ui.answer(null));
		assertNull(ScreenDriver.record("ShipNode", "ShipNode", "WH3"));

		ui.type(copy, "xml:/Organization@ClonedOrganizationCode", "WH1");
		ui.press(copy, "btnSave");
		assertEquals("The Node has been copied successfully", ui.answer(null));
		assertNotNull(ScreenDriver.record("ShipNode", "ShipNode", "WH3"));
		YFCElement pick = ScreenDriver.record("Zone", "ZoneKey", "Z-PICK1");
		// Each copied zone gets a key without the Z- prefix of the seeded ones, the counts of WH1
		// and WH3 zones match, and PICK1 keeps its trigger percent.
		int copied = 0, zones = 0;
		for (YFCElement z : ScreenDriver.records("Zone"))
			if (z.getAttribute("Node").equals("WH1"))
				zones++;
			else if (z.getAttribute("Node").equals("WH3")) {
				copied++;
				assertTrue(!z.getAttribute("ZoneKey").startsWith("Z-"));
				if (z.getAttribute("ZoneId").equals("PICK1"))
					assertEquals(pick.getAttribute("TriggerPercent"), z.getAttribute("TriggerPercent"));
			}
		assertEquals(zones, copied);
		assertNotNull(ScreenDriver.record("LocationMonitorRule", "Node", "WH3"));
		assertNull(ScreenDriver.record("Task", "OrganizationCode", "WH3")); // the node's work is not copied
		assertNull(ScreenDriver.record("LocationInventory", "Node", "WH3"));
		// The copy links WH3 to ENT1, and its strategies and shipment group point at WH3's own
		// keys while WH1's detail stays on PS-1.
		assertEquals("ENT1", ScreenDriver.record("OrgEnterprise", "OrganizationKey", "WH3").getAttribute("EnterpriseOrganizationKey"));
		assertEquals(at("PutawayStrategy", "WH3", "PutawayStrategyKey"), at("PutawayStrategyDetail", "WH3", "PutawayStrategyKey"));
		assertEquals("PS-1", at("PutawayStrategyDetail", "WH1", "PutawayStrategyKey"));
		assertEquals(at("PickStrategy", "WH3", "PickStrategyKey"), at("ShipmentGroup", "WH3", "PickStrategyKey"));
	}

	/** The attribute of the node's first stored record of the entity. */
	private static String at(String entity, String node, String attribute) {
		return ScreenDriver.record(entity, "Node", node).getAttribute(attribute);
	}
}
