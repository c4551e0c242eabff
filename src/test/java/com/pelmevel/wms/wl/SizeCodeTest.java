/*
 * Tests location size codes and their capacity constraints through a ScreenDriver. The tests cover
 * the computed volume, the units taken from the node, the link between enterprise and packaging
 * type, and infinite capacity. They also cover warnings on sizes in use and a read-only code. Each
 * test builds its own driver and closes it afterwards; newCapacityConstraint opens row 0 of a size
 * list and starts a constraint there.
 */
package com.pelmevel.wms.wl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationCapacityConstraintDtl;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationSizeCodeDtl;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** WL-03 location size codes, WL-05 their capacity constraints. */
public class SizeCodeTest {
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
	public void aSizeCodeGetsItsVolumeAndTheNodeLocalesUnits() {
		YFCPanel list = ui.startAt("Location size codes");
		ui.press(list, "btnCreateNew");
		WMSLocationSizeCodeDtl dtl = (WMSLocationSizeCodeDtl) ui.shown();
		// On an unsaved code the capacity list's create button sits in no container, so no
		// constraint can be added yet.
		assertNull(ui.formIn(dtl.pnlCapacityConstraintsList).getToolbarActions().get("btnCreateNew").getParent());
		ui.type(dtl, "xml:/LocationSize@LocationSizeCode", "MEDIUM");
		ui.type(dtl, "xml:/LocationSize@Length", "2");
		ui.type(dtl, "xml:/LocationSize@Width", "3");
		ui.type(dtl, "xml:/LocationSize@Height", "4");
		ui.type(dtl, "xml:/LocationSize@MaxWeight", "50");
		// Volume is worked out on the form as 2 × 3 × 4 = 24.
		assertEquals(24, Double.parseDouble(ui.text(dtl, "xml:/LocationSize@Volume")), 0);
		ui.press(dtl, "btnSave");

		YFCElement size = ScreenDriver.record("LocationSize", "LocationSizeCode", "MEDIUM");
		assertEquals(24, size.getDoubleAttribute("Volume"), 0);
		// The units and node are stored without being typed on the form.
		assertEquals("IN LBS CIN WH1", size.getAttribute("DimensionUOM") + " " + size.getAttribute("WeightUOM") + " "
				+ size.getAttribute("VolumeUOM") + " " + size.getAttribute("Node"));
		// After Save the form is fetched again as the stored code, and a constraint made from its
		// list gets LocationSizeCode MEDIUM.
		ui.press(ui.formIn(((WMSLocationSizeCodeDtl) ui.shown()).pnlCapacityConstraintsList), "btnCreateNew");
		YFCPanel capacity = ui.dialogForm();
		ui.pick(capacity, "xml:/LocationCapacity@EnterpriseCode", "ENT1");
		ui.press(capacity, "btnSave");
		assertEquals("MEDIUM", ScreenDriver.record("LocationCapacity", "EnterpriseCode", "ENT1").getAttribute("LocationSizeCode"));
	}

	@Test
	public void aCapacityConstraintTakesAPackagingTypeOnceItHasAnEnterprise() {
		WMSLocationCapacityConstraintDtl dtl = newCapacityConstraint(ui.startAt("Location size codes"));
		// The packaging type lookup opens only once an enterprise is picked.
		assertFalse(dtl.lkpPackagingType.isEnabled());
		ui.pick(dtl, "xml:/LocationCapacity@EnterpriseCode", "ENT1");
		assertTrue(dtl.lkpPackagingType.isEnabled());
		assertEquals(2, dtl.pnlClassification.getComponentCount()); // the Product Line label and field, once
		ui.pick(dtl, "xml:/LocationCapacity@PackagingType", "CASE");
		ui.type(dtl, "xml:/LocationCapacity@ItemClassificationCode", "LINE1");
		ui.press(dtl, "btnSave");

		YFCElement c = ScreenDriver.record("LocationCapacity", "PackagingType", "CASE");
		// Row 0 of the size list is SMALL, so the constraint belongs to it.
		assertEquals("SMALL WH1 ENT1 LINE1", c.getAttribute("LocationSizeCode") + " " + c.getAttribute("Node") + " "
				+ c.getAttribute("EnterpriseCode") + " " + c.getAttribute("ItemClassificationCode"));
		dtl = (WMSLocationCapacityConstraintDtl) ui.open("WMSLocationCapacityConstraintDtlBehavior",
				"<LocationCapacity LocationCapacityKey=\"" + c.getAttribute("LocationCapacityKey") + "\"/>");
		// Opened again by its key, the constraint shows both saved values.
		assertEquals("CASE LINE1", ui.text(dtl, "xml:/LocationCapacity@PackagingType") + " "
				+ ui.text(dtl, "xml:/LocationCapacity@ItemClassificationCode"));
	}

	@Test
	public void infiniteCapacityDropsTheDimensionsAndInventoryWarnsOfAChangedWeight() {
		YFCPanel list = ui.open("YWMC005");
		ui.press(list, "btnCreateNew");
		WMSLocationSizeCodeDtl dtl = (WMSLocationSizeCodeDtl) ui.shown();
		ui.type(dtl, "xml:/LocationSize@LocationSizeCode", "YARD");
		ui.type(dtl, "xml:/LocationSize@Length", "7");
		// Infinite capacity clears the length already typed, disables the dimensions and weight,
		// and hides the capacity list.
		ui.click(dtl.chkHasInfiniteCapacity);
		assertEquals("", ui.text(dtl, "xml:/LocationSize@Length"));
		assertFalse(dtl.txtLength.isEnabled() || dtl.txtWeight.isEnabled() || dtl.pnlCapacityConstraintsList.isVisible());
		ui.press(dtl, "btnSave");
		YFCElement yard = ScreenDriver.record("LocationSize", "LocationSizeCode", "YARD");
		// The code is stored as infinite and untracked, with no Length, which leaves the trailing
		// space.
		assertEquals("Y N ", yard.getAttribute("IsInfiniteCapacity") + " " + yard.getAttribute("CapacityTracked") + " "
				+ yard.getAttribute("Length"));

		ui.show(list);
		// Row 0 is LS-SMALL; because inventory is present at a location of that size, Save warns
		// but still stores 120.
		ui.clickRow(list, 0, 2);
		dtl = (WMSLocationSizeCodeDtl) ui.shown();
		ui.type(dtl, "xml:/LocationSize@MaxWeight", "120");
		ui.press(dtl, "btnSave");
		assertEquals("Available weight and volume will not be updated because inventory is present at the location "
				+ "associated with this size code", ui.answer(null));
		assertEquals("120", ScreenDriver.record("LocationSize", "LocationSizeKey", "LS-SMALL").getAttribute("MaxWeight"));

		dtl = (WMSLocationSizeCodeDtl) ui.open("YWMC006", "<LocationSize LocationSizeKey=\"LS-FLOOR\"/>");
		// LS-FLOOR opens read-only, with both the description and Save disabled.
		assertFalse(dtl.txtDescription.isEnabled() || dtl.getToolbarActions().get("btnSave").isEnabled());
	}

	@Test
	public void aCapacityConstraintWithoutEnterpriseHasNoPackagingType() {
		WMSLocationCapacityConstraintDtl dtl = newCapacityConstraint(ui.open("YWMC005"));
		ui.pick(dtl, "xml:/LocationCapacity@EnterpriseCode", "ENT1");
		ui.pick(dtl, "xml:/LocationCapacity@PackagingType", "EACH");
		// Clearing the enterprise disables the packaging type and empties it.
		ui.pick(dtl, "xml:/LocationCapacity@EnterpriseCode", "");
		assertFalse(dtl.lkpPackagingType.isEnabled());
		assertEquals("", ui.text(dtl, "xml:/LocationCapacity@PackagingType"));
	}

	/**
	 * Opens row 0 of the given size list, presses Create new on its detail, and returns the
	 * constraint dialog form.
	 */
	private WMSLocationCapacityConstraintDtl newCapacityConstraint(YFCPanel list) {
		ui.clickRow(list, 0, 2);
		YFCPanel dtl = ui.shown();
		ui.press(dtl, "btnCreateNew");
		return (WMSLocationCapacityConstraintDtl) ui.dialogForm();
	}
}
