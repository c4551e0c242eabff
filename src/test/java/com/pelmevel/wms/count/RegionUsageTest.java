/*
 * Checks the region usage screen used for counting. Saving a schema for an enterprise stores a
 * RegionUsage record with the schema and usage key copied into its COUNT attributes. Reopening the
 * screen loads the stored choice. ENT1 is the XML that opens the screen for ENT1, and with ENT1
 * replaced it opens the screen for ENT2.
 */
package com.pelmevel.wms.count;

import static org.junit.Assert.assertEquals;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.CNTRegionUsage;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** COUNT-03 choose the region schema used for counting, per enterprise. */
public class RegionUsageTest {
	private static final String ENT1 = "<RegionUsage CallingOrganizationCode=\"ENT1\"/>";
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
	public void storesTheChosenSchemaAndMirrorsItForCounting() {
		YFCPanel form = ui.open("CNTRegionUsageBehavior", ENT1);
		ui.pick(form, "xml:/RegionUsage/@RegionSchemaKey", "RS-EU");
		ui.press(form, "btnSave");
		assertEquals(1, ScreenDriver.records("RegionUsage").size());
		assertEquals("RS-EU", ScreenDriver.records("RegionUsage").get(0).getAttribute("COUNTRegionSchema"));

		YFCPanel again = ui.open("CNTRegionUsageBehavior", ENT1);
		assertEquals("RS-EU", ui.text(again, "xml:/RegionUsage/@RegionSchemaKey"));
		ui.pick(again, "xml:/RegionUsage/@RegionSchemaKey", "RS-US");
		ui.press(again, "btnSave");

		// The second save for ENT1 updates its existing record rather than adding one.
		// COUNTRegionUsageKey equals that record's own RegionUsageKey.
		assertEquals(1, ScreenDriver.records("RegionUsage").size());
		YFCElement usage = ScreenDriver.records("RegionUsage").get(0);
		assertEquals("RS-US", usage.getAttribute("RegionSchemaKey"));
		assertEquals("RS-US", usage.getAttribute("COUNTRegionSchema"));
		assertEquals(usage.getAttribute("RegionUsageKey"), usage.getAttribute("COUNTRegionUsageKey"));

		CNTRegionUsage other = (CNTRegionUsage) ui.open("CNTRegionUsageBehavior", ENT1.replace("ENT1", "ENT2"));
		assertEquals("", ui.text(other, "xml:/RegionUsage/@RegionSchemaKey"));
		ui.pick(other, "xml:/RegionUsage/@RegionSchemaKey", "RS-EU");
		ui.press(other, "btnSave");
		other = (CNTRegionUsage) ui.shown();
		// ENT2 gets a record of its own, and ENT1's record stays on RS-US.
		assertEquals(2, ScreenDriver.records("RegionUsage").size());
		assertEquals("RS-US", usage.getAttribute("RegionSchemaKey"));
		ui.click(other.btnCountSchemaDetails);
		// The details button opens the schema chosen on this screen, RS-EU.
		assertEquals("EU_REGIONS", ui.text(ui.dialogForm(), "xml:/RegionSchema@RegionSchemaName"));
	}
}
