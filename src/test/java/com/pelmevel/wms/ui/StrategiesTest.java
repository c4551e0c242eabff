/*
 * Drives the retrieval and replenishment strategy screens through ScreenDriver as a user would,
 * then checks both what the screens show and the records that ScreenDriver.record and
 * ScreenDriver.records read back. Each test gets its own driver in start, and stop closes it. The
 * values and sourceZones helpers fill the popups that the strategy screens open from their
 * buttons. The children helper flattens a record's child elements into one string, so a whole list
 * can be compared in a single assertEquals. The tests rely on data the screens already offer, such
 * as the zones BULK1, PICK1 and DOCK1 and the strategy "Forward pick from bulk".
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSPlaItemConditionDetails;
import com.pelmevel.wms.ui.screens.forms.WMSPlaUomConditionDetails;
import com.pelmevel.wms.ui.screens.forms.WMSReplenishSourceZones;
import com.pelmevel.wms.ui.screens.forms.WMSReplenishStrategyDetail;
import com.pelmevel.wms.ui.screens.forms.WMSRetrievalStrategyDtl;
import com.pelmevel.wms.ui.screens.forms.WMSRetrievalZoneSetDetails;
import com.pelmevel.wms.ui.screens.forms.YCPReplenishStrategyContainer;
import com.pelmevel.ycp.ui.screens.forms.YCPAttrValueList;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-17 retrieval strategies, UI-18 replenishment strategies. */
public class StrategiesTest {
	/**
	 * Driver for the running test; start creates it before each test and stop closes it after.
	 */
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		// JUnit runs @After even when the test fails, so the driver is closed either way.
		ui.close();
	}

	/** Enters the values in the value list popup the button opens. */
	private void values(AbstractButton button, String... values) {
		// The button opens the value list popup. Each value is picked in cmbValue and then added,
		// so values are added in argument order. With no values the popup only gets OK.
		ui.click(button);
		YFCPanel popup = ui.dialogForm(YCPAttrValueList.class);
		for (String v : values) {
			ui.pick(popup, "cmbValue", v);
			ui.press(popup, "btnAdd");
		}
		ui.press(popup, "btnOK");
	}

	/**
	 * Joins the named attributes of every child of list, separated by spaces, and ends each child
	 * with ";". For example, two children with AttrName TargetZone and Values BULK1 and PICK1 give
	 * "TargetZone BULK1;TargetZone PICK1;". A list with no children gives "". With no attribute
	 * names the inner loop never runs, so attrs[attrs.length - 1] is never read.
	 */
	private static String children(YFCElement list, String... attrs) {
		StringBuffer s = new StringBuffer();
		for (Iterator it = list.getChildren(); it.hasNext();) {
			YFCElement e = (YFCElement) it.next();
			for (String a : attrs)
				s.append(e.getAttribute(a)).append(a == attrs[attrs.length - 1] ? ";" : " ");
		}
		return s.toString();
	}

	@Test
	public void retrievalStrategyForTwoZonesGetsAUomConditionWithAZoneSet() {
		YFCPanel list = ui.startAt("Retrieval strategies");
		ui.press(list, "btnCreateNew");
		WMSRetrievalStrategyDtl dtl = (WMSRetrievalStrategyDtl) ui.shown();
		ui.type(dtl, "xml:/RetrievalStrategy@Description", "Reserve to dock");
		// Entering target zones locks the location choice, which the next assertion checks.
		values(dtl.btnTargetZonesOrLocations, "BULK1", "PICK1");
		assertFalse(dtl.rbTargetLocation.isEnabled());
		ui.press(dtl, "btnSave");
		YFCElement stored = ScreenDriver.record("RetrievalStrategy", "Description", "Reserve to dock");
		// Each zone becomes a RetrievalAttrList child whose AttrName is TargetZone, kept in the
		// order the zones were entered.
		assertEquals("TargetZone BULK1;TargetZone PICK1;", children(stored.getChildElement("RetrievalAttrList"), "AttrName", "Value"));
		assertEquals("RETRIEVAL", stored.getAttribute("ActivityGroup"));
		// The zones show in the list joined by ", ". Only the end of the cell is checked.
		assertTrue(ui.cell(list, 0, "Target Zones").endsWith("BULK1, PICK1"));

		ui.show(list);
		// Clicking column 2 of row 0 reopens the saved strategy. Its pick location panel holds the
		// condition tree.
		ui.clickRow(list, 0, 2);
		YCPTree tree = (YCPTree) ui.formIn(((WMSRetrievalStrategyDtl) ui.shown()).pnlPickLocationList);
		// A strategy just made has no Node_Level node yet.
		assertNull(ScreenDriver.node(tree, "Node_Level"));
		ui.select(tree, "All Items");
		ui.press(tree, "btnCreateNew");
		WMSPlaUomConditionDetails uom = (WMSPlaUomConditionDetails) ui.formIn(tree.getTargetPanel());
		ui.type(uom, "xml:/PlaUomCondition@Description", "Cases");
		values(uom.btnUom, "CASE");
		ui.click(uom.btnFirstZoneSet);
		WMSRetrievalZoneSetDetails set = (WMSRetrievalZoneSetDetails) ui.dialogForm();
		ui.type(set, "xml:/RetrievalPlaZoneSet@Description", "Bulk first");
		values(set.btnInventoryZones, "BULK1");
		values(set.btnShipmentStatus, "1100");
		// Picking status 1100 fills the text field with its description.
		assertEquals("Created", set.txtShipmentStatus.getText());
		ui.press(set, "btnSave");
		ui.press(uom, "btnSave");
		ui.answer(null);
		YFCElement condition = ScreenDriver.record("PlaUomCondition", "Description", "Cases");
		// The element two levels above the condition carries the new strategy's key, so the
		// condition was stored under that strategy.
		assertEquals(stored.getAttribute("RetrievalStrategyKey"),
				condition.getParentElement().getParentElement().getAttribute("RetrievalStrategyKey"));
		// Priority 1 and PICK_TO_CLEAN were never entered, so the zone set screen supplies them.
		assertEquals("Bulk first 1 PICK_TO_CLEAN;", children(condition.getChildElement("RetrievalPlaZoneSetList"),
				"Description", "Priority", "PickAlgorithmCode"));
		assertEquals("RetrievalPlaZoneSetList",
				ScreenDriver.record("RetrievalPlaZoneSet", "Description", "Bulk first").getParentElement().getTagName());
		assertNotNull(ScreenDriver.node(tree, "Cases"));

		ui.select(tree, "All Items");
		ui.press(tree, "btnCreateNew");
		uom = (WMSPlaUomConditionDetails) ui.formIn(tree.getTargetPanel());
		// This second condition has no description typed, and its zone set is closed with OK
		// rather than Save.
		values(uom.btnUom, "EACH");
		ui.click(uom.btnFirstZoneSet);
		set = (WMSRetrievalZoneSetDetails) ui.dialogForm();
		ui.type(set, "xml:/RetrievalPlaZoneSet@Description", "Pick first");
		values(set.btnInventoryZones, "PICK1");
		ui.click(set.btnOK);
		ui.press(uom, "btnSave");
		// With CASE and EACH now covered, the message names PALLET as the one UOM still without
		// rules.
		assertEquals("Pick Location Assignment rules have not been configured for one UOM: PALLET", ui.answer(null));

		ui.select(tree, "Specific Items");
		ui.press(tree, "btnCreateNew");
		WMSPlaItemConditionDetails item = (WMSPlaItemConditionDetails) ui.formIn(tree.getTargetPanel());
		ui.type(item, "xml:/RetrievalPlaItemCondition@Description", "Mugs");
		ui.type(item, "xml:/RetrievalPlaItemCondition@SeqNo", "1");
		ui.pick(item, "xml:/RetrievalPlaItemCondition@EnterpriseCode", "ENT1");
		ui.type(item, "xml:/RetrievalPlaItemCondition@ItemClassification1", "HAZ3");
		// This radio is stored as AttributeLevel "Wave", which the later assertion checks.
		ui.click(item.radAttrLevelWave);
		ui.press(item, "btnSave");
		ui.press(tree, "btnModify");
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave"); // opened again, its Save keeps the classification
		YFCElement mugs = ScreenDriver.record("RetrievalPlaItemCondition", "Description", "Mugs");
		// All four values go into one string, so a mismatch shows every one of them at once.
		assertEquals(stored.getAttribute("RetrievalStrategyKey") + " 1 Wave HAZ3", mugs.getAttribute("RetrievalStrategyKey")
				+ " " + mugs.getAttribute("SeqNo") + " " + mugs.getAttribute("AttributeLevel") + " "
				+ mugs.getAttribute("ItemClassification1"));
		assertTrue(ui.component(tree, "btnModify").isVisible());
		ui.press(tree, "btnDelete");
		ui.answer(null);
		assertEquals(0, tree.getTargetPanel().getComponentCount()); // the deleted condition's screen goes with it
	}

	@Test
	public void retrievalTargetsMayNotBelongToAnotherStrategyOfTheNodeAndTheListShowsThreeOfThem() {
		YFCPanel list = ui.startAt("Retrieval strategies");
		ui.press(list, "btnCreateNew");
		WMSRetrievalStrategyDtl dtl = (WMSRetrievalStrategyDtl) ui.shown();
		// A save with no targets is refused, and the message follows the radio that is chosen:
		// zones first, then locations.
		ui.press(dtl, "btnSave");
		assertEquals("Specify one or more zones to retrieval", ui.answer(null));
		ui.click(dtl.rbTargetLocation);
		ui.press(dtl, "btnSave");
		assertEquals("Specify one or more locations to retrieval", ui.answer(null));
		ui.click(dtl.rbTargetZone);
		values(dtl.btnTargetZonesOrLocations, "BULK1");
		ui.press(dtl, "btnSave");

		ui.show(list);
		ui.press(list, "btnCreateNew");
		dtl = (WMSRetrievalStrategyDtl) ui.shown();
		// BULK1 already belongs to the first strategy, so a second strategy naming it is refused.
		values(dtl.btnTargetZonesOrLocations, "BULK1");
		ui.press(dtl, "btnSave");
		assertEquals("Target zone is already configured as part of another retrieval strategy: BULK1", ui.answer(null));

		ui.show(list);
		ui.press(list, "btnCreateNew");
		dtl = (WMSRetrievalStrategyDtl) ui.shown();
		ui.click(dtl.rbTargetLocation);
		values(dtl.btnTargetZonesOrLocations, "B1-01-01");
		ui.press(dtl, "btnSave");
		// A location is refused as well; the message blames the location's zone.
		assertEquals("Target locations Zone is already configured as part of another retrieval strategy", ui.answer(null));
		ui.show(list);
		ui.press(list, "btnCreateNew");
		dtl = (WMSRetrievalStrategyDtl) ui.shown();
		ui.click(dtl.rbTargetLocation);
		// Four locations are saved, but the list cell shows only the first three of them.
		values(dtl.btnTargetZonesOrLocations, "A1-01-01", "A1-01-02", "R1-01-01", "R1-01-02");
		ui.press(dtl, "btnSave");
		assertEquals(2, ui.rows(list));
		assertTrue(ui.cell(list, 1, "Target Locations").endsWith("A1-01-01, A1-01-02, R1-01-01"));

		ui.show(list);
		ui.press(list, "btnCreateNew");
		dtl = (WMSRetrievalStrategyDtl) ui.shown();
		values(dtl.btnTargetZonesOrLocations, "PICK1");
		ui.press(dtl, "btnSave");
		// PICK1 is refused with the message about target locations, not the one about target
		// zones.
		assertEquals("Target zones Location are already configured as part of another retrieval strategy", ui.answer(null));
		// ScreenDriver.records counts every stored RetrievalStrategy, not only the list's rows, so
		// this check is separate from the row count above.
		assertEquals(4, ScreenDriver.records("RetrievalStrategy").size());

		ui.show(list);
		ui.clickRow(list, 0, 2);
		dtl = (WMSRetrievalStrategyDtl) ui.shown();
		ui.type(dtl, "xml:/RetrievalStrategy@Description", "Bulk to dock");
		ui.press(dtl, "btnSave");
		assertEquals("Bulk to dock", ui.cell(list, 0, "Description"));
		// The zone picker offers exactly three zones, in this order.
		ui.click(((WMSRetrievalStrategyDtl) ui.shown()).btnTargetZonesOrLocations);
		JComboBox zones = ((YCPAttrValueList) ui.dialogForm()).cmbValue;
		assertEquals("BULK1 PICK1 DOCK1", zones.getItemAt(0) + " " + zones.getItemAt(1) + " " + zones.getItemAt(2));
		assertEquals(3, zones.getItemCount());
	}

	@Test
	public void replenishmentStrategyIsStoredWithItsTwoUomConditionsAndSourceZoneSets() {
		// The replenishment screen is a container. Its strategy tree sits in
		// pnlReplenishStrategyTree.
		YCPReplenishStrategyContainer container = (YCPReplenishStrategyContainer) ui.startAt("Replenishment strategies");
		YCPTree tree = (YCPTree) ui.formIn(container.pnlReplenishStrategyTree);
		ui.select(tree, "All Strategies");
		ui.press(tree, "btnCreateNew");
		WMSReplenishStrategyDetail dtl = (WMSReplenishStrategyDetail) ui.formIn(tree.getTargetPanel());
		// Replenishment strategies use the RetrievalStrategy binding, and they are stored as
		// RetrievalStrategy records.
		ui.type(dtl, "xml:/RetrievalStrategy@Description", "Bulk from reserve");
		values(dtl.btnZonesToReplenishAttr, "BULK1");
		// The first UOM's zone set button stays disabled until that UOM is given.
		assertFalse(dtl.btnFirstUOMFirstZoneSetAttr.isEnabled());
		values(dtl.btnFirstUOMAttr, "CASE");
		// CASE gets two source zone sets and EACH gets one. Their order sets the priorities
		// asserted below.
		sourceZones(dtl.btnFirstUOMFirstZoneSetAttr, "Reserve cases", "BULK1");
		sourceZones(dtl.btnFirstUOMSecondZoneSetAttr, "Any cases", "PICK1");
		values(dtl.btnSecondUOMAttr, "EACH");
		sourceZones(dtl.btnSecondUOMFirstZoneSetAttr, "Reserve eaches", "BULK1");
		ui.press(dtl, "btnSave");

		YFCElement stored = ScreenDriver.record("RetrievalStrategy", "Description", "Bulk from reserve");
		// The activity group and node were never typed; saving supplies REPLENISHMENT and WH1.
		assertEquals("REPLENISHMENT WH1", stored.getAttribute("ActivityGroup") + " " + stored.getAttribute("Node"));
		// The UOM conditions sit under the first item condition of the strategy.
		YFCElement uoms = stored.getChildElement("RetrievalPlaItemConditionList").getFirstChildElement()
				.getChildElement("PlaUomConditionList");
		// The UOM conditions are numbered from 0 in the order they were entered.
		assertEquals("0;1;", children(uoms, "SeqNo"));
		Iterator it = uoms.getChildren();
		YFCElement first = (YFCElement) it.next(), second = (YFCElement) it.next();
		// Here the priorities count from 0, unlike the 1 given to the retrieval zone set.
		assertEquals("Reserve cases 0 PICK_TO_CLEAN;Any cases 1 PICK_TO_CLEAN;",
				children(first.getChildElement("RetrievalPlaZoneSetList"), "Description", "Priority", "PickAlgorithmCode"));
		YFCElement tasks = first.getChildElement("RetrievalPlaZoneSetList").getFirstChildElement().getChildElement("PlaActivityTaskTypes");
		// The task type picked in sourceZones is stored with Reset Y, and its activity is
		// Replenishment.
		assertEquals("Y REPLEN_CASE Replenishment;", tasks.getAttribute("Reset") + " " + children(tasks, "TaskType", "Activity"));
		assertEquals("PALLET WH1;", children(tasks.getParentElement().getChildElement("PlaUpgradeUomList"), "UOM", "Node"));
		assertEquals("Reserve eaches 0;", children(second.getChildElement("RetrievalPlaZoneSetList"), "Description", "Priority"));
		assertNotNull(ScreenDriver.node(tree, "Bulk from reserve"));
		// The target zone list is not shown as a node of the tree.
		assertNull(ScreenDriver.node(tree, "RetrievalAttrList"));

		ui.select(tree, "All Strategies");
		ui.press(tree, "btnCreateNew");
		dtl = (WMSReplenishStrategyDetail) ui.formIn(tree.getTargetPanel());
		values(dtl.btnZonesToReplenishAttr, "PICK1");
		ui.press(dtl, "btnSave");
		// Replenishment targets are checked against other strategies too, with the same message
		// used for retrieval.
		assertEquals("Target zone is already configured as part of another retrieval strategy: PICK1", ui.answer(null));
	}

	/**
	 * Opens the source zone dialog and enters the description and a single zone. It then picks
	 * task type REPLEN_CASE, ticks the PALLET upgrade found by its binding name, and closes with
	 * OK. Every zone set entered through this helper gets the same task type and upgrade.
	 */
	private void sourceZones(AbstractButton button, String description, String zone) {
		ui.click(button);
		WMSReplenishSourceZones set = (WMSReplenishSourceZones) ui.dialogForm();
		ui.type(set, "xml:/RetrievalPlaZoneSet@Description", description);
		values(set.btnInventoryZones, zone);
		ui.pick(set, "xml:/RetrievalPlaZoneSet/PlaActivityTaskTypes/PlaActivityTaskType@TaskType", "REPLEN_CASE");
		ui.click((AbstractButton) ScreenDriver.find(set, "xml:/RetrievalPlaZoneSet/PlaUpgradeUomList@PALLET"));
		ui.click(set.btnOK);
	}

	@Test
	public void replenishmentStrategiesAreDeletedAfterConfirmation() {
		YCPReplenishStrategyContainer container = (YCPReplenishStrategyContainer) ui.startAt("Replenishment strategies");
		YCPTree tree = (YCPTree) ui.formIn(container.pnlReplenishStrategyTree);
		ui.select(tree, "All Strategies");
		ui.press(tree, "btnCreateNew");
		YFCPanel dtl = ui.formIn(tree.getTargetPanel());
		ui.type(dtl, "xml:/RetrievalStrategy@Description", "Case pick from bulk");
		ui.press(dtl, "btnSave");
		// Saving with a description but no zones is refused.
		assertEquals("Specify one or more zones to replenish", ui.answer(null));

		ui.select(tree, "Forward pick from bulk");
		ui.press(tree, "btnModify");
		dtl = ui.formIn(tree.getTargetPanel());
		// An existing strategy loads into fields bound through First paths: the first UOM
		// condition and its first zone set.
		assertEquals("PICK1", ui.text(dtl, "xml:/RetrievalStrategy/RetrievalAttrList@ListOfValues"));
		assertEquals("CASE", ui.text(dtl, "xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList@ListOfValues"));
		assertEquals("Bulk", ui.text(dtl, "xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet@Description"));
		ui.press(dtl, "btnSave");
		// Saving without changes leaves exactly one UOM condition, SeqNo 0, under RS-REPL1's item
		// condition.
		assertEquals("0;", children(ScreenDriver.record("RetrievalPlaItemCondition", "RetrievalStrategyKey", "RS-REPL1")
				.getChildElement("PlaUomConditionList"), "SeqNo"));
		ui.press(tree, "btnDelete");
		// answer("OK") returns the confirmation's text and confirms it. The node and the record
		// are then both gone.
		assertEquals("Are you sure you want to delete this record", ui.answer("OK"));
		assertNull(ScreenDriver.node(tree, "Forward pick from bulk"));
		assertNull(ScreenDriver.record("RetrievalStrategy", "RetrievalStrategyKey", "RS-REPL1"));
	}
}
