package com.pelmevel.wms.put;

import static org.junit.Assert.assertEquals;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityPreferencesSearch;
import com.pelmevel.wms.put.ui.screens.forms.WMSLocationPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSMultiSKUActivityPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSContainerBuildActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSContainerActivityConstraintDetailsDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSSKUActivityConstraintDetailsDtl;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** PUT-01 to PUT-05. */
public class PutawayTest {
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
	public void containerBuild() {
		WMSActivityDtl dtl = (WMSActivityDtl) ui.open("WMSActivityDtlBehavior",
				"<Activity Node=\"WH1\" NodeKey=\"WH1\" CallingOrganizationCode=\"ENT1\" ModifyFlag=\"Y\" ActivityGroupId=\"PACK\" AllowActivityConstraints=\"Y\" ShowContainerBuildScreen=\"Y\"/>");
		YFCPanel list = inner(dtl.pnlActivityList);
		System.out.println("LISTID " + list.getScreenDefinition().getAttribute("Id"));
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		WMSContainerBuildActivityConstraintDtl c = (WMSContainerBuildActivityConstraintDtl) ui.shown();
		System.out.println("MODEL " + c.getModel());
		ui.click(c.chkMixShipDate);
		ui.press(c, "btnSave");
		System.out.println("STORED " + ScreenDriver.records("ActivityConstraint"));
	}

	@Test
	public void preferences() {
		WMSLocationPreferencesDtl lp = (WMSLocationPreferencesDtl) ui.open("YWMC025",
				"<ActivityConstraint Node=\"WH1\" NodeKey=\"WH1\" CallingOrganizationCode=\"ENT1\" ModifyFlag=\"Y\" ActivityGroupId=\"PUTAWAY\"/>");
		YFCPanel list = inner(lp.pnlActivityPreferencesList);
		System.out.println("ROWS " + ui.rows(list) + " " + ui.cell(list, 0, "Activity") + ui.cell(list, 1, "Activity") + ui.cell(list, 2, "Activity"));
		ui.press(list, "btnSearch");
		WMSActivityPreferencesSearch search = (WMSActivityPreferencesSearch) ui.shown();
		ui.pick(search, "xml:/ActivityConstraint@UOM", "CASE");
		ui.click(search.btnSearch);
		YFCPanel found = inner(search.pnlActivityPreferencesList);
		System.out.println("FOUND " + ui.rows(found) + " " + ui.cell(found, 0, "Activity") + ui.cell(found, 1, "Activity"));
		ScreenDriver.onEdt(() -> { lp.tbpSKU.setSelectedIndex(1); return null; });
		ui.settle();
		YFCPanel multi = inner(lp.pnlMultiSKUPalletList);
		ui.press(multi, "btnCreateNew");
		WMSMultiSKUActivityPreferencesDtl m = (WMSMultiSKUActivityPreferencesDtl) ui.shown();
		ui.pick(m, "xml:/ActivityConstraint@ForActivityCode", "STORAGE");
		ui.type(m, "xml:/ActivityConstraint@ConstraintDescription", "Mixed pallets");
		YFCPanel zones = inner(m.pnlZonePriorityList);
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 0, "Zone", "BULK1");
		ui.editCell(zones, 0, "Priority", "1");
		ui.press(m, "btnSave");
		System.out.println("STORED " + ScreenDriver.record("ActivityConstraint", "ConstraintDescription", "Mixed pallets"));
		ui.clickRow(multi, 0, 1);
		ui.press(multi, "btnSaveAs");
		m = (WMSMultiSKUActivityPreferencesDtl) ui.shown();
		System.out.println("COPY " + m.getModel());
		ui.type(m, "xml:/ActivityConstraint@ConstraintDescription", "Copy");
		ui.press(m, "btnSave");
		System.out.println("STORED " + ScreenDriver.record("ActivityConstraint", "ConstraintDescription", "Copy"));
	}

	static YFCPanel inner(JPanel panel) {
		return ((ScreenHost) panel.getComponent(0)).getForm();
	}

	@Test
	public void activities() {
		WMSActivityDtl dtl = (WMSActivityDtl) ui.open("WMSActivityDtlBehavior",
				"<Activity Node=\"WH1\" NodeKey=\"WH1\" CallingOrganizationCode=\"ENT1\" ModifyFlag=\"Y\" ActivityGroupId=\"PUTAWAY\" AllowActivityConstraints=\"Y\" IsPutawayStrategyRequired=\"Y\"/>");
		YFCPanel list = inner(dtl.pnlActivityList);
		assertEquals(2, ui.rows(list));
		ui.editCell(list, 1, "Priority", "5");
		ui.press(list, "btnSave");
		assertEquals("5", ScreenDriver.record("Activity", "ActivityCode", "STORAGE").getAttribute("Priority"));
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		WMSActivityConstraintDtl ac = (WMSActivityConstraintDtl) ui.shown();
		YFCPanel sku = inner(ac.pnlActivityConstraintSKUList);
		System.out.println("ROWS " + ui.rows(sku));
		ui.press(sku, "btnCreateNew");
		WMSSKUActivityConstraintDetailsDtl d = (WMSSKUActivityConstraintDetailsDtl) ui.shown();
		ui.pick(d, "xml:/ActivityConstraint@UOM", "PALLET");
		System.out.println("MODEL " + d.getModel());
		ui.click(d.chkSingleSKUPallet);
		ui.press(d, "btnSave");
		ui.press(sku, "btnCreateNew");
		d = (WMSSKUActivityConstraintDetailsDtl) ui.shown();
		ui.pick(d, "xml:/ActivityConstraint@LPNType", "Case");
		YFCPanel zones = inner(d.pnlZonePriorityList);
		System.out.println("ZONELIST " + zones.getScreenDefinition().getAttribute("Id") + " " + ui.rows(zones));
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 0, "Zone", "PICK1");
		ui.editCell(zones, 0, "Priority", "2");
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 1, "Zone", "BULK1");
		ui.editCell(zones, 1, "Priority", "1");
		ui.type(d, "xml:/ActivityConstraint@Segment", "S1");
		ui.press(d, "btnSave");
		System.out.println("ANSWER " + ui.answer(null));
		ui.pick(d, "xml:/ActivityConstraint@SegmentType", "MTO");
		ui.press(d, "btnSave");
		ScreenDriver.onEdt(() -> { ac.tbpActivityConstraint.setSelectedIndex(2); return null; });
		ui.settle();
		YFCPanel cont = inner(ac.pnlActivityConstraintPalletList1);
		ui.press(cont, "btnCreateNew");
		WMSContainerActivityConstraintDetailsDtl c = (WMSContainerActivityConstraintDetailsDtl) ui.shown();
		System.out.println("MIX " + c.pnlMixConstraintAttributes.isVisible());
		ui.pick(c, "xml:/ActivityConstraint@FromActivityGroup", "PACK");
		System.out.println("MIX " + c.pnlMixConstraintAttributes.isVisible() + " " + c.getModel().getAttribute("MixShipment"));
		ui.press(c, "btnSave");
		System.out.println("STORED " + ScreenDriver.records("ActivityConstraint"));
	}
}
