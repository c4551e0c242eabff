/*
 * Tests the equipment and station trees by filling detail forms and pressing toolbar buttons
 * through a ScreenDriver, then reading the saved records back to see what reached the store. Each
 * test gets a new driver with a tree opened at Equipment, and the driver is closed afterwards. The
 * tests rely on data such as the Forklift type with its FL-01 equipment and node WH1. The helper
 * newType builds an equipment type with its slot rows, and rows flattens one child list of a
 * record into a space-joined string so that an assertion can compare it in one line.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEquipDeviceAssocDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEquipTypeTaskTypeAssocDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSModelingEquipmentDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSModelingEquipmentTypeDtl;
import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPGenericList;
import com.pelmevel.ycp.ui.screens.forms.YCPSubscriptionList;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.concurrent.Callable;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-13 equipment and station trees, label preferences, WL-14 an equipment's devices, WL-15 a type's task types. */
public class EquipmentTest {
	/**
	 * Every step goes through this driver; start replaces it before each test and stop closes it
	 * after.
	 */
	private ScreenDriver ui;
	/**
	 * The tree that start opens at Equipment; the station test opens its own tree instead of using
	 * this one.
	 */
	private YCPTree tree;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
		tree = (YCPTree) ui.startAt("Equipment");
	}

	/**
	 * JUnit runs this after every test, failed ones included, so the driver is closed each time.
	 */
	@After
	public void stop() {
		ui.close();
	}

	/** The attribute of the children of the record's child list. */
	private static String rows(YFCElement record, String list, String attr) {
		// Children are joined with single spaces in document order, so slots SMALL then FLOOR give
		// "SMALL FLOOR"; a child lacking the attribute adds an empty part, which gives the
		// trailing space the cart test expects.
		StringBuilder s = new StringBuilder();
		for (Iterator it = record.getChildElement(list).getChildren(); it.hasNext();)
			s.append(s.length() > 0 ? " " : "").append(((YFCElement) it.next()).getAttribute(attr));
		return s.toString();
	}

	/**
	 * Creates a type from the Equipment Types node: key, description, Case or Location modelling
	 * (any value other than Case clicks Location, but REGULAR is picked only for exactly
	 * Location), then one slot row per size code. Save is pressed, but the outcome is left to the
	 * caller, which checks a message or the stored record.
	 */
	private WMSModelingEquipmentTypeDtl newType(String type, String description, String modeledAs, String... slots) {
		ui.select(tree, "Equipment Types");
		ui.press(tree, "btnCreateNewEquipmentType");
		WMSModelingEquipmentTypeDtl dtl = (WMSModelingEquipmentTypeDtl) ui.formIn(tree.getTargetPanel());
		ui.type(dtl, "xml:/EquipmentType@EquipmentType", type);
		ui.type(dtl, "xml:/EquipmentType@Description", description);
		ui.click(modeledAs.equals("Case") ? dtl.rbCase : dtl.rbLocation);
		if (modeledAs.equals("Location"))
			ui.pick(dtl, "xml:/EquipmentType@EquipmentLocationType", "REGULAR");
		// Slot rows go into the list panel inside the form; row i is named SLOT(i+1), so two size
		// codes give SLOT1 and SLOT2.
		YFCPanel list = ui.formIn(dtl.pnlEquipmentTypeDetailsList);
		for (int i = 0; i < slots.length; i++) {
			ui.press(list, "btnCreateNew");
			ui.editCell(list, i, "Equipment Location Size Code", slots[i]);
			ui.editCell(list, i, "Location Logical Name", "SLOT" + (i + 1));
		}
		ui.press(dtl, "btnSave");
		return dtl;
	}

	@Test
	public void anEquipmentOfALocationTypeGetsItsDetailRowsFromTheTypesSlots() {
		newType("CART", "Picking cart", "Location", "SMALL", "FLOOR");
		YFCElement type = ScreenDriver.record("EquipmentType", "EquipmentType", "CART");
		// The type's slots are stored in the order given.
		assertEquals("SMALL FLOOR", rows(type, "EquipmentTypeDetails", "LocationSizeCode"));

		// Creating under the type's node, found by its description, prefills one detail row per
		// slot of the type.
		ui.select(tree, "Picking cart");
		ui.press(tree, "btnCreateNew");
		WMSModelingEquipmentDtl dtl = (WMSModelingEquipmentDtl) ui.formIn(tree.getTargetPanel());
		YFCPanel details = ui.formIn(dtl.pnlEquipmentDetailsList);
		assertEquals("Small bin", ui.cell(details, 0, "Description"));
		assertEquals("SLOT2", ui.cell(details, 1, "Location Logical Name"));
		// STG-01 is refused for this row and puts an error at row 0, column index 3; R1-01-01 is
		// then accepted.
		ui.editCell(details, 0, "Location", "STG-01");
		assertNotNull(((YCPGenericListBehavior) details.getBehavior()).getCellError(0, 3));
		ui.editCell(details, 0, "Location", "R1-01-01");
		ui.type(dtl, "xml:/Equipment@EquipmentId", "CART-01");
		ui.press(dtl, "btnSave");

		YFCElement cart = ScreenDriver.record("Equipment", "EquipmentId", "CART-01");
		assertEquals("SMALL FLOOR", rows(cart, "EquipmentDetails", "LocationSizeCode"));
		assertEquals("SLOT1 SLOT2", rows(cart, "EquipmentDetails", "LocationLogicalName"));
		// Only the first slot got a location, so the second row's LocationId is empty and the
		// joined string ends in a space.
		assertEquals("R1-01-01 ", rows(cart, "EquipmentDetails", "LocationId"));
		assertTrue(ScreenDriver.node(tree, "CART-01") != null);
	}

	@Test
	public void typesAreCheckedAndDeletedWithTheirEquipment() {
		// A Case type with two slots is refused with the message below, and nothing is stored.
		newType("TOTE", "Tote", "Case", "SMALL", "FLOOR");
		assertEquals("Equipment Type Modelled as Case Cannot have multiple Slot definitions", ui.answer(null));
		assertNull(ScreenDriver.record("EquipmentType", "EquipmentType", "TOTE"));
		// HUGE is not an accepted size code, so this Location type fails with Invalid value.
		newType("CRATE", "Crate", "Location", "HUGE");
		assertEquals("Invalid value", ui.answer(null));
		assertNull(ScreenDriver.record("EquipmentType", "EquipmentType", "CRATE"));

		ui.select(tree, "Forklift");
		ui.press(tree, "btnModifyEquipType");
		WMSModelingEquipmentTypeDtl dtl = (WMSModelingEquipmentTypeDtl) ui.formIn(tree.getTargetPanel());
		// Forklift is modelled as Pallet; on modify that choice is fixed and the location type
		// panel is hidden.
		assertTrue(dtl.rbPallet.isSelected() && !dtl.rbPallet.isEnabled() && !dtl.pnlLocationType.isVisible());
		ui.type(dtl, "xml:/EquipmentType@Description", "Reach truck");
		ui.press(dtl, "btnSave");

		// The node now carries the new description, so the same type is selected as Reach truck.
		ui.select(tree, "Reach truck");
		ui.press(tree, "btnDeleteEquipType");
		// Confirming the delete removes the type FORKLIFT and its equipment FL-01 with it.
		assertEquals("Deleting this record deletes the underlying hierarchy Proceed with the delete", ui.answer("OK"));
		assertNull(ScreenDriver.record("EquipmentType", "EquipmentType", "FORKLIFT"));
		assertNull(ScreenDriver.record("Equipment", "EquipmentId", "FL-01"));
		assertNull(ScreenDriver.node(tree, "Reach truck"));
	}

	@Test
	public void theDeleteKeyDeletesTheSelectedEquipment() {
		// FL-01 is opened beside the tree first, so the last check can see that screen removed by
		// the delete.
		ui.select(tree, "FL-01");
		ui.press(tree, "btnModify");
		// An exception raised while the key is handled would surface on the event thread, out of
		// the test's reach; this array carries it back for the check below.
		final RuntimeException[] thrown = new RuntimeException[1];
		// The event is sent later on the event thread so that the modal confirmation it raises
		// does not block the test thread, which answers it next.
		SwingUtilities.invokeLater(() -> {
			try {
				// A KEY_PRESSED of VK_DELETE with no modifiers and no character goes straight to
				// the tree component.
				tree.treGenericTree.dispatchEvent(new KeyEvent(tree.treGenericTree, KeyEvent.KEY_PRESSED,
						System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			} catch (RuntimeException e) {
				thrown[0] = e;
			}
		});
		assertEquals("Are you sure you want to delete this record", ui.answer("OK"));
		assertNull(thrown[0]);
		assertNull(ScreenDriver.record("Equipment", "EquipmentId", "FL-01"));
		assertNull(ScreenDriver.node(tree, "FL-01"));
		assertEquals(0, tree.getTargetPanel().getComponentCount()); // its screen beside the tree is gone
	}

	@Test
	public void anEquipmentTakesDevicesOfTheTypeOfTheirRow() {
		ui.select(tree, "FL-01");
		ui.press(tree, "btnEquipDeviceAssoc");
		WMSEquipDeviceAssocDtl dtl = (WMSEquipDeviceAssocDtl) ui.dialogForm();
		// The device dialog opens for the selected equipment with its id read-only.
		assertFalse(dtl.txtEquipmentId.isEditable());
		YFCPanel devices = ui.formIn(dtl.pnlDeviceAssocList);
		ui.press(devices, "btnCreateNew");
		ui.editCell(devices, 0, "Device Type", "SCANNER");
		// PR-01 is not a SCANNER device, so the row exists but its Device ID cell carries an
		// error; the column is found by name.
		ui.editCell(devices, 0, "Device ID", "PR-01");
		YCPGenericList list = (YCPGenericList) devices;
		assertTrue(list.getTableModel().getRowElement(0) != null
				&& ((YCPGenericListBehavior) list.getBehavior()).getCellError(0, list.getTableModel().findColumn("Device ID")) != null);
		ui.press(dtl, "btnSave");
		assertEquals("Invalid value", ui.answer(null));
		// Row 0 is fixed to RF-02, and a new row given only PR-01 gets its Device Type filled in
		// as PRINTER.
		ui.editCell(devices, 0, "Device ID", "RF-02");
		ui.press(devices, "btnCreateNew");
		ui.editCell(devices, 1, "Device ID", "PR-01");
		assertEquals("PRINTER", ui.cell(devices, 1, "Device Type"));
		ui.press(dtl, "btnSave");

		YFCElement fl = ScreenDriver.record("Equipment", "EquipmentId", "FL-01");
		// Devices are stored in row order.
		assertEquals("RF-02 PR-01", rows(fl, "EquipmentDevices", "DeviceKey"));
		assertEquals("SCANNER PRINTER", rows(fl, "EquipmentDevices", "DeviceType"));
	}

	@Test
	public void aStationTypeIsALocationTypeThatNeedsASlotAndItsStationsPutTheirSlotsAtLocations() {
		// The station screens use the same type detail form and button names as equipment.
		YCPTree stations = (YCPTree) ui.startAt("Stations");
		ui.select(stations, "Station Types");
		ui.press(stations, "btnCreateNewEquipmentType");
		WMSModelingEquipmentTypeDtl dtl = (WMSModelingEquipmentTypeDtl) ui.formIn(stations.getTargetPanel());
		ui.type(dtl, "xml:/EquipmentType@EquipmentType", "PACKST");
		ui.type(dtl, "xml:/EquipmentType@Description", "Pack station");
		ui.pick(dtl, "xml:/EquipmentType@EquipmentLocationType", "STAGING");
		ui.press(dtl, "btnSave");
		// A station type without a slot row is refused and not stored.
		assertEquals("At Least One Station Location Size Code Along With Location Name Should Be Selected", ui.answer(null));
		assertNull(ScreenDriver.record("EquipmentType", "EquipmentType", "PACKST"));
		YFCPanel slots = ui.formIn(dtl.pnlEquipmentTypeDetailsList);
		ui.press(slots, "btnCreateNew");
		ui.editCell(slots, 0, "Equipment Location Size Code", "FLOOR");
		ui.editCell(slots, 0, "Location Logical Name", "TABLE");
		ui.press(dtl, "btnSave");
		YFCElement type = ScreenDriver.record("EquipmentType", "EquipmentType", "PACKST");
		// The stored type is Location-modelled with IsStation Y, although no Case or Location
		// choice was made here.
		assertEquals("Location STAGING Y FLOOR", type.getAttribute("ModeledAs") + " " + type.getAttribute("EquipmentLocationType")
				+ " " + type.getAttribute("IsStation") + " " + rows(type, "EquipmentTypeDetails", "LocationSizeCode"));

		ui.select(stations, "Pack station");
		ui.press(stations, "btnCreateNew");
		WMSModelingEquipmentDtl station = (WMSModelingEquipmentDtl) ui.formIn(stations.getTargetPanel());
		YFCPanel details = ui.formIn(station.pnlEquipmentDetailsList);
		// The new station gets the type's TABLE slot, and STG-01 is accepted here, unlike for the
		// cart.
		assertEquals("TABLE", ui.cell(details, 0, "Location Logical Name"));
		ui.editCell(details, 0, "Location", "STG-01");
		ui.type(station, "xml:/Equipment@EquipmentId", "PS-01");
		ui.press(station, "btnSave");
		assertEquals("STG-01", rows(ScreenDriver.record("Equipment", "EquipmentId", "PS-01"), "EquipmentDetails", "LocationId"));
		assertTrue(ScreenDriver.node(stations, "PS-01") != null);
		ui.select(stations, "PS-01"); // shown beside the tree since its Save
		ui.press(stations, "btnDelete");
		ui.answer("OK");
		// Deleting the shown station empties the panel beside the tree.
		assertEquals(0, stations.getTargetPanel().getComponentCount());
	}

	@Test
	public void taskTypesSubscribedToAnEquipmentTypeAreStoredAndItsLabelPreference() {
		ui.select(tree, "Forklift");
		ui.press(tree, "btnLabelPref");
		YFCPanel pref = ui.dialogForm();
		ui.type(pref, "xml:/LabelPreference@LabelFormatId", "PALLET_LABEL");
		ui.press(pref, "btnSave");
		// The preference saved from the type carries the type's key and node WH1 without either
		// being typed.
		assertEquals("FORKLIFT WH1", ScreenDriver.record("LabelPreference", "LabelFormatId", "PALLET_LABEL")
				.getAttribute("EquipmentType") + " " + ScreenDriver.record("LabelPreference", "LabelFormatId",
				"PALLET_LABEL").getAttribute("Node"));

		ui.select(tree, "Forklift");
		ui.press(tree, "btnEquipTypeTaskType");
		WMSEquipTypeTaskTypeAssocDtl dtl = (WMSEquipTypeTaskTypeAssocDtl) ui.dialogForm();
		assertFalse(dtl.txtEquipmentType.isEditable());
		final YCPSubscriptionList sub = (YCPSubscriptionList) ui.formIn(dtl.pnlTaskTypesSubscriptions);
		// Size before subscribing, so that the check can count exactly one entry moved to the
		// subscribed side.
		final int available = sub.lstAvailable.getModel().getSize();
		// The Swing list is changed on the event thread; every row whose TaskType is PICK_CASE is
		// selected, and the count check expects exactly one.
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				JList l = sub.lstAvailable;
				for (int i = 0; i < l.getModel().getSize(); i++)
					if (((YFCElement) l.getModel().getElementAt(i)).getAttribute("TaskType").equals("PICK_CASE"))
						l.addSelectionInterval(i, i);
				return null;
			}
		});
		ui.click(sub.btnSubscribe);
		assertEquals(available - 1, sub.lstAvailable.getModel().getSize());
		ui.press(dtl, "btnSave");
		YFCElement type = ScreenDriver.record("EquipmentType", "EquipmentType", "FORKLIFT");
		// Padding both ends lets contains match whole names only; the message argument shows the
		// list if the check fails.
		String subscribed = " " + rows(type, "EquipTypeTaskTypes", "TaskType") + " ";
		assertTrue(subscribed, subscribed.contains(" PICK_CASE ") && !subscribed.contains(" PUTAWAY_PALLET "));
	}
}
