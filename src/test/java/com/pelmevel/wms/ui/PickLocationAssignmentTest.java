/*
 * Edits the pick location assignment tree of the Parcel shipment group's pick strategy and checks
 * the condition records it stores. start reaches the tree by selecting Parcel in the shipment
 * group tree, pressing Modify, answering the dialog that opens and switching to the Pick Strategy
 * tab. The tests then act on the tree through act, value and zoneSet. In the store, item
 * conditions own UOM conditions and UOM conditions own zone sets. The tests check the keys that
 * link these records and the warnings that list UOMs left without a condition.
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
import com.pelmevel.wms.ui.screens.forms.WMSPlaZoneSetDetails;
import com.pelmevel.wms.ui.screens.forms.WMSShipmentGroupDetails;
import com.pelmevel.ycp.ui.screens.forms.YCPAttrValueList;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-11 pick location assignment of a shipment group's pick strategy, and the condition rules it rests on. */
public class PickLocationAssignmentTest {
	private ScreenDriver ui;
	/**
	 * Set in start to the tree inside the group's item pick PLA panel; it is shared by every
	 * helper.
	 */
	private YCPTree pla;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
		YCPTree groups = (YCPTree) ui.startAt("Shipment groups");
		ui.select(groups, "Parcel");
		ui.press(groups, "btnModify");
		// Modify on Parcel raises a dialog that has to be answered before the detail form can be
		// reached.
		ui.answer(null);
		WMSShipmentGroupDetails group = (WMSShipmentGroupDetails) ui.formIn(groups.getTargetPanel());
		ui.tab(group.tbpGroupDtlMain, "Pick Strategy");
		pla = (YCPTree) ui.formIn(group.pnlItemPickPLA);
	}

	@After
	public void stop() {
		ui.close();
	}

	/**
	 * Selects a node, presses the action and returns whatever form the tree then shows in its
	 * target panel; for example, act("Blue items", "btnCreateNew") gives a new UOM condition under
	 * that item condition.
	 */
	private YFCPanel act(String node, String action) {
		ui.select(pla, node);
		ui.press(pla, action);
		return ui.formIn(pla.getTargetPanel());
	}

	private void value(AbstractButton button, String value) {
		ui.click(button);
		// This is the same popup sequence as the value list helpers of the other tests, but here
		// the dialog must be a YCPAttrValueList for the cast to hold.
		YFCPanel popup = ui.dialogForm(YCPAttrValueList.class);
		ui.pick(popup, "cmbValue", value);
		ui.press(popup, "btnAdd");
		ui.press(popup, "btnOK");
	}

	/**
	 * Leaves the zone set dialog open after typing its description, so the caller can fill it
	 * further and close it with OK or Save.
	 */
	private WMSPlaZoneSetDetails zoneSet(AbstractButton button, String description) {
		ui.click(button);
		WMSPlaZoneSetDetails set = (WMSPlaZoneSetDetails) ui.dialogForm();
		ui.type(set, "xml:/ItemPickPlaZoneSet@Description", description);
		return set;
	}

	@Test
	public void anItemConditionGetsAUomConditionWithTwoZoneSets() {
		YFCPanel item = act("Specific Items", "btnCreateNew");
		ui.type(item, "xml:/ItemPickPlaItemCondition@Description", "Blue items");
		ui.pick(item, "xml:/ItemPickPlaItemCondition@EnterpriseCode", "ENT1");
		ui.type(item, "xml:/ItemPickPlaItemCondition@ItemClassification1", "HAZ3");
		ui.click(((WMSPlaItemConditionDetails) item).radAttrLevelWave);
		ui.press(item, "btnSave");
		ui.press(ui.formIn(pla.getTargetPanel()), "btnSave"); // the screen after Save keeps the classification
		// The UOM condition is created under the item condition just saved, which now shows up in
		// the tree by its description.
		WMSPlaUomConditionDetails uom = (WMSPlaUomConditionDetails) act("Blue items", "btnCreateNew");
		ui.type(uom, "xml:/PlaUomCondition@Description", "Blue cases");
		value(uom.btnUom, "CASE");
		WMSPlaZoneSetDetails first = zoneSet(uom.btnFirstZoneSet, "Forward");
		value(first.btnInventoryZones, "PICK1");
		// The first zone set is closed with OK and the second with Save, and both end up stored.
		ui.click(first.btnOK);
		ui.press(zoneSet(uom.btnSecondZoneSet, "Reserve"), "btnSave");
		ui.press(uom, "btnSave");
		// The warning lists the one UOM still without a condition; the records checked below show
		// that the save still went through.
		assertEquals("Pick Location Assignment rules have not been configured for one UOM: PALLET", ui.answer(null));
		// The form is fetched again from the target panel because the save replaced the one held
		// before.
		uom = (WMSPlaUomConditionDetails) ui.formIn(pla.getTargetPanel());
		assertEquals("Forward", uom.txtFirstZoneSet.getText());
		ui.press(uom, "btnSave");
		assertEquals("Pick Location Assignment rules have not been configured for one UOM: PALLET", ui.answer(null));
		// After the repeated save, the total count of zone set records in the store is three.
		assertEquals(3, ScreenDriver.records("ItemPickPlaZoneSet").size());

		YFCElement blue = ScreenDriver.record("ItemPickPlaItemCondition", "Description", "Blue items");
		String itemKey = blue.getAttribute("PlaItemConditionKey");
		assertEquals("Wave HAZ3", blue.getAttribute("AttributeLevel") + " " + blue.getAttribute("ItemClassification1"));
		YFCElement stored = ScreenDriver.record("PlaUomCondition", "Description", "Blue cases");
		// The first UOM condition of an item condition gets sequence number 1, and its UOM value
		// sits in the first child of PlaConditionAttrList.
		assertEquals(itemKey + " 1 CASE", stored.getAttribute("PlaItemConditionKey") + " " + stored.getAttribute("UomSeqNo")
				+ " " + stored.getChildElement("PlaConditionAttrList").getFirstChildElement().getAttribute("Value"));
		StringBuffer sets = new StringBuffer();
		for (Iterator it = stored.getChildElement("ItemPickPlaZoneSetList").getChildren(); it.hasNext();) {
			YFCElement set = (YFCElement) it.next();
			sets.append(set.getAttribute("Description") + " " + set.getAttribute("Priority") + " "
					+ set.getAttribute("PickAlgorithmCode") + " "
					+ set.getChildElement("InventoryZoneAttrList").getAttribute("ListOfValues") + ";");
		}
		// Priorities follow the buttons, 1 for first and 2 for second, and both sets get
		// PICK_TO_CLEAN; Reserve has no zones, so its list value is empty and the line ends with a
		// space before the semicolon.
		assertEquals("Forward 1 PICK_TO_CLEAN PICK1;Reserve 2 PICK_TO_CLEAN ;", sets.toString());
		assertNotNull(ScreenDriver.node(pla, "Blue cases"));
		// The tree shows the UOM condition by its description but not its attribute list element.
		assertNull(ScreenDriver.node(pla, "PlaConditionAttrList"));
	}

	@Test
	public void aUomLeftWithoutConditionIsWarnedOfTheLastAllItemsUomTakesItsConditionAndConditionsNeedUomAndZoneSet() {
		ui.press(act("Eaches", "btnModify"), "btnSave");
		// Saving Eaches unchanged already warns that CASE and PALLET lack conditions.
		assertEquals("Pick Location Assignment rules have not been configured for two UOM: CASE, PALLET", ui.answer(null));
		ui.select(pla, "Eaches");
		ui.press(pla, "btnDelete");
		// Deleting the only UOM condition of All Items also removes the item condition that owned
		// it.
		ui.answer("Yes");
		assertNull(ScreenDriver.record("PlaUomCondition", "PlaUomConditionKey", "PUC-EACH"));
		assertNull(ScreenDriver.record("ItemPickPlaItemCondition", "PlaItemConditionKey", "PIC-ALL"));

		WMSPlaUomConditionDetails uom = (WMSPlaUomConditionDetails) act("All Items", "btnCreateNew");
		ui.type(uom, "xml:/PlaUomCondition@Description", "Cases");
		ui.press(uom, "btnSave");
		// The checks run in order: the UOM first, then the first zone set.
		assertEquals("When unit of measure is in must be entered", ui.answer(null));
		value(uom.btnUom, "CASE");
		ui.press(uom, "btnSave");
		assertEquals("Then first search for pick locations as per PLA rule must be entered", ui.answer(null));
		WMSPlaZoneSetDetails set = zoneSet(uom.btnFirstZoneSet, "Bulk");
		// Replenishing below minimum stays disabled until dedicated locations are chosen, and the
		// dynamic locations box is hidden.
		assertFalse(set.chkReplBelowMin.isEnabled() || set.chkUseDynamicLocations.isVisible());
		ui.click(set.chkUseDedicatedLocations);
		assertTrue(set.chkReplBelowMin.isEnabled());
		assertEquals(set.radNeitherPalletsNorCases.getPreferredSize(), set.radNeitherPalletsNorCases.getSize());
		ui.click(set.btnOK);
		ui.press(uom, "btnSave");
		assertEquals("Pick Location Assignment rules have not been configured for two UOM: EACH, PALLET", ui.answer(null));
		// The new condition's parent is found through the key stored on the UOM condition.
		YFCElement allItems = ScreenDriver.record("ItemPickPlaItemCondition", "PlaItemConditionKey",
				ScreenDriver.record("PlaUomCondition", "Description", "Cases").getAttribute("PlaItemConditionKey"));
		// The enterprise code is empty, so the concatenation equals just the pick strategy key
		// PS-PARCEL.
		assertEquals("PS-PARCEL", allItems.getAttribute("PickStrategyKey") + allItems.getAttribute("EnterpriseCode"));
	}
}
