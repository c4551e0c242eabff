/*
 * Checks the wave size constraint detail form, both what it stores and the checks it applies on
 * save. The create helper opens a new form from the list and types a description. Each test later
 * uses that description as the key for ScreenDriver.record. W prefixes every field's binding path.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSWaveSizeConstraintDetails;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-12 wave size constraints, and their checks. */
public class WaveSizeConstraintTest {
	private static final String W = "xml:/WaveSizeConstraint@";
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	private WMSWaveSizeConstraintDetails create(String description) {
		YFCPanel list = ui.startAt("Wave size constraints");
		ui.press(list, "btnCreateNew");
		WMSWaveSizeConstraintDetails form = (WMSWaveSizeConstraintDetails) ui.shown();
		// The description is the value tests later use to find the saved record.
		ui.type(form, W + "Description", description);
		return form;
	}

	@Test
	public void aConstraintOnShipmentsAndVolumeIsStoredInTheNodesVolumeUnit() {
		WMSWaveSizeConstraintDetails form = create("Small waves");
		// The volume unit defaults to the node's unit: CIN here, while WH2 shows CCM.
		assertEquals("CIN", ui.text(form, W + "MaxVolumeUom"));
		ui.type(form, W + "MaxNoOfShipments", "20");
		ui.type(form, W + "MaxVolume", "5000");
		ui.pick(form, W + "MaxEffortUom", "HOUR");
		ui.pick(form, W + "ResourcePoolKey", "RP-PICKERS");
		ui.press(form, "btnSave");

		YFCElement c = ScreenDriver.record("WaveSizeConstraint", "Description", "Small waves");
		assertEquals("20 5000 CIN HOUR RP-PICKERS", c.getAttribute("MaxNoOfShipments") + " " + c.getAttribute("MaxVolume")
				+ " " + c.getAttribute("MaxVolumeUom") + " " + c.getAttribute("MaxEffortUom") + " " + c.getAttribute("ResourcePoolKey"));
	}

	@Test
	public void aConstraintNeedsOneLimitAndSkusAboveZeroUnderTheAndCondition() {
		WMSWaveSizeConstraintDetails form = create("Checked");
		ui.press(form, "btnSave");
		// A save with no limit at all is refused.
		assertEquals("Enter at least one wave size constraint", ui.answer(null));
		ui.type(form, W + "MaxNoOfShipments", "20");
		ui.type(form, W + "MaxNoOfShipmentLines", "200");
		ui.press(form, "btnSave");
		// Two limits together are refused while the AND condition is off.
		assertEquals("Only one wave size constraint allowed", ui.answer(null));

		ui.pick(form, W + "EnterpriseCode", "ENT1");
		// Turning on the AND condition resets the shipment limit to 0, and then a SKU limit above
		// zero is required.
		ui.click(form.chkAndCondition);
		assertEquals("0", ui.text(form, W + "MaxNoOfShipments"));
		ui.press(form, "btnSave");
		assertEquals("Maximum number of SKUs should be greater than zero", ui.answer(null));
		// None of the refused saves stores a record.
		assertNull(ScreenDriver.record("WaveSizeConstraint", "Description", "Checked"));
		ui.type(form, W + "MaxNoOfSkus", "5");
		ui.type(form, "xml:/WaveSizeConstraint/LineAttributes@ItemClassification1", "MUG");
		ui.press(form, "btnSave");
		// The save stores the SKU limit together with CheckAndCondition Y.
		assertEquals("5 Y", ScreenDriver.record("WaveSizeConstraint", "Description", "Checked").getAttribute("MaxNoOfSkus")
				+ " " + ScreenDriver.record("WaveSizeConstraint", "Description", "Checked").getAttribute("CheckAndCondition"));
		ui.press(ui.shown(), "btnSave"); // the classification shown again is saved again
		assertEquals("MUG", ScreenDriver.record("WaveSizeConstraint", "Description", "Checked").getChildElement("LineAttributes")
				.getAttribute("ItemClassification1"));

		// Opened for WH2 in modify mode, the effort field is disabled and the volume unit is CCM.
		WMSWaveSizeConstraintDetails atWh2 = (WMSWaveSizeConstraintDetails) ui.open("WMSWaveSizeConstraintDetailsBehavior",
				"<WaveSizeConstraint Node=\"WH2\" ModifyFlag=\"Y\"/>");
		assertFalse(atWh2.txtEffort.isEnabled());
		assertEquals("CCM", ui.text(atWh2, W + "MaxVolumeUom"));
	}
}
