/*
 * Drives the putaway screens of the configuration tree through ScreenDriver and checks each
 * outcome against the records read back with record and records. Every test begins at the tree and
 * opens a rule through openRule or reopen. It then moves between lists, detail screens and popups
 * with press, clickRow and show. It asserts both what the screens display and what a save stored.
 * The tests cover activities and their priorities, single- and multi-SKU constraints with zone
 * preferences, container build constraints, and putaway strategies with their detail rows.
 */
package com.pelmevel.wms.put;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSActivityPreferencesSearch;
import com.pelmevel.wms.put.ui.screens.forms.WMSContainerBuildActivityConstraintDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSLocationPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSMultiSKUActivityPreferencesDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSPutawayStrategyDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSSKUActivityConstraintDetailsDtl;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** PUT-01 to PUT-05, each from the WMS configuration tree. */
public class PutawayTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		// Each test gets its own driver here and closes it in stop, so no screen opened by one
		// test stays shown for the next.
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** Opens the rule of the configuration tree of that label; returns the screen it shows. */
	static YFCPanel openRule(ScreenDriver ui, String rule) {
		// Starts at the tree, selects the rule by its label and presses Modify; callers cast the
		// shown screen to the form they expect, so a wrong label fails with a ClassCastException
		// rather than an assertion.
		YCPTree tree = ui.start();
		ui.select(tree, rule);
		ui.press(tree, "btnModify");
		return ui.shown();
	}

	@Test
	public void activitiesOfTheGroupAreListedTheirPriorityStoredAndTheirConstraintsOpened() {
		WMSActivityDtl activities = (WMSActivityDtl) openRule(ui, "Putaway activities");
		// The list opened from Putaway activities belongs to the Putaway group and lists PUTAWAY
		// before STORAGE.
		assertEquals("Putaway", ui.text(activities, "xml:/Activity@ActivityGroupName"));
		YFCPanel list = ui.formIn(activities.pnlActivityList);
		assertEquals("PUTAWAY STORAGE", ui.cell(list, 0, "Activity") + " " + ui.cell(list, 1, "Activity"));
		// Editing the priority of row 1, STORAGE, and saving the list must reach the stored
		// STORAGE activity.
		ui.editCell(list, 1, "Priority", "5");
		ui.press(list, "btnSave");
		assertEquals("5", ScreenDriver.record("Activity", "ActivityCode", "STORAGE").getAttribute("Priority"));
		ui.press(list, "btnCreateNew");
		YFCPanel activity = ui.shown();
		// Counts the stored activities before the refused saves, so the later check proves neither
		// of them stored anything.
		int stored = ScreenDriver.records("Activity").size();
		// With no code and a non-numeric priority the refusal names Activity; once code and
		// description are filled it names Priority, so the missing code is reported ahead of the
		// bad priority.
		ui.type(activity, "xml:/Activity@Priority", "zero");
		ui.press(activity, "btnSave");
		assertTrue(ui.answer(null).endsWith("Activity"));
		ui.type(activity, "xml:/Activity@ActivityCode", "RACK");
		ui.type(activity, "xml:/Activity@Description", "Racking");
		ui.press(activity, "btnSave");
		assertTrue(ui.answer(null).endsWith("Priority"));
		assertEquals(stored, ScreenDriver.records("Activity").size());
		// With priority 3 the save stores RACK under the PUTAWAY group and node WH1, neither of
		// which was typed here.
		ui.type(activity, "xml:/Activity@Priority", "3");
		ui.press(activity, "btnSave");
		YFCElement rack = ScreenDriver.record("Activity", "ActivityCode", "RACK");
		assertEquals("Racking PUTAWAY WH1 3", rack.getAttribute("Description") + " " + rack.getAttribute("ActivityGroupId") + " "
				+ rack.getAttribute("Node") + " " + rack.getAttribute("Priority"));
		// Keeps the stored RACK as text; saving the activity list again must leave it exactly as
		// it was, so the list save does not rewrite a record it only shows.
		String asStored = rack.toString();
		ui.show(activities);
		ui.press(list, "btnSave");
		assertEquals(asStored, ScreenDriver.record("Activity", "ActivityCode", "RACK").toString());

		// Opens the constraints of STORAGE, row 1; its first SKU constraint leads through View
		// Strategy to a tree that holds the Case putaway strategy.
		ui.clickRow(list, 1, 1);
		ui.press(list, "btnActivityConstraint");
		WMSActivityConstraintDtl constraints = (WMSActivityConstraintDtl) ui.shown();
		assertEquals("Storage", ui.text(constraints, "xml:/ActivityConstraint@Description"));
		assertEquals("Cases to storage", ui.cell(ui.formIn(constraints.pnlActivityConstraintSKUList), 0, "Description"));
		ui.clickRow(ui.formIn(constraints.pnlActivityConstraintSKUList), 0, 2);
		ui.click(((WMSSKUActivityConstraintDetailsDtl) ui.shown()).btnViewStrategy);
		assertNotNull(ScreenDriver.node((YCPTree) ui.shown(), "Case putaway"));

		// Reopening shows three activities, PUTAWAY, STORAGE and the new RACK, while Container
		// build activities lists PACK in its first row.
		activities = (WMSActivityDtl) ui.reopen("Putaway activities");
		assertEquals(3, ui.rows(ui.formIn(activities.pnlActivityList)));
		activities = (WMSActivityDtl) ui.startAt("Container build activities");
		assertEquals("PACK", ui.cell(ui.formIn(activities.pnlActivityList), 0, "Activity"));
	}

	@Test
	public void aPalletConstraintWithSplitPalletIsStoredWithoutLocationPreferences() {
		// Opens the constraints of PUTAWAY, row 0, and creates a new SKU constraint there.
		YFCPanel list = ui.formIn(((WMSActivityDtl) openRule(ui, "Putaway activities")).pnlActivityList);
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		YFCPanel skus = ui.formIn(((WMSActivityConstraintDtl) ui.shown()).pnlActivityConstraintSKUList);
		ui.press(skus, "btnCreateNew");
		WMSSKUActivityConstraintDetailsDtl detail = (WMSSKUActivityConstraintDetailsDtl) ui.shown();
		// Picking PALLET and ticking single-SKU pallet hides the zone priority list, so the save
		// stores no LocationPreferences child.
		ui.pick(detail, "xml:/ActivityConstraint@UOM", "PALLET");
		ui.click(detail.chkSingleSKUPallet);
		assertFalse(detail.pnlZonePriorityList.isVisible());
		ui.press(detail, "btnSave");
		YFCElement stored = ScreenDriver.record("ActivityConstraint", "UOM", "PALLET");
		// The stored constraint gets its activity, Pallet LPN type, SplitPallet Y and enterprise
		// ENT1 without any of them being typed.
		assertEquals("PUTAWAY Pallet Y ENT1", stored.getAttribute("ForActivityCode") + " " + stored.getAttribute("LPNType")
				+ " " + stored.getAttribute("SplitPallet") + " " + stored.getAttribute("EnterpriseCode"));
		assertNull(stored.getChildElement("LocationPreferences"));
		// The new constraint becomes row 2 of PUTAWAY's list, and the detail left shown after the
		// save has View Strategy enabled.
		assertEquals("PALLET", ui.cell(skus, 2, "UOM"));
		assertTrue(((WMSSKUActivityConstraintDetailsDtl) ui.shown()).btnViewStrategy.isEnabled());

		// Reopens the activities twice: PUTAWAY, row 0, must now have three constraints and
		// STORAGE, row 1, still only one, so the new constraint was stored for the chosen activity
		// alone.
		for (int activity = 0; activity < 2; activity++) {
			list = ui.formIn(((WMSActivityDtl) ui.reopen("Putaway activities")).pnlActivityList);
			ui.clickRow(list, activity, 1);
			ui.press(list, "btnActivityConstraint");
			assertEquals(activity == 0 ? 3 : 1, ui.rows(ui.formIn(((WMSActivityConstraintDtl) ui.shown()).pnlActivityConstraintSKUList)));
		}
	}

	@Test
	public void preferencesAreSearchedSortedByActivityAndAMultiSkuPalletPreferenceStoredWithItsZones() {
		// The single-SKU list of Location preferences shows no Save button.
		WMSLocationPreferencesDtl preferences = (WMSLocationPreferencesDtl) openRule(ui, "Location preferences");
		YFCPanel skus = ui.formIn(preferences.pnlActivityPreferencesList);
		assertFalse(ui.component(skus, "btnSave").isVisible());
		ui.press(skus, "btnSearch");
		WMSActivityPreferencesSearch search = (WMSActivityPreferencesSearch) ui.shown();
		// The search defaults its group to PUTAWAY; the status item count is halved and one is
		// taken from the UOM count, so the expected 2 and 3 need 4 or 5 status items and 4 UOM
		// items.
		assertEquals("PUTAWAY 2 3", ui.text(search, "xml:/ActivityConstraint@FromActivityGroup") + " "
				+ search.lkpInventoryStatus.getComboBox().getItemCount() / 2 + " "
				+ (search.lkpUOM.getComboBox().getItemCount() - 1));
		// Searching CASE returns PUTAWAY before STORAGE; adding STORAGE as activity narrows the
		// result to one row.
		ui.pick(search, "xml:/ActivityConstraint@UOM", "CASE");
		ui.click(search.btnSearch);
		YFCPanel found = ui.formIn(search.pnlActivityPreferencesList);
		assertEquals("PUTAWAY STORAGE", ui.cell(found, 0, "Activity") + " " + ui.cell(found, 1, "Activity"));
		ui.pick(search, "xml:/ActivityConstraint@ForActivityCode", "STORAGE");
		ui.click(search.btnSearch);
		found = ui.formIn(search.pnlActivityPreferencesList);
		assertEquals(1, ui.rows(found));

		ui.show(preferences);
		// A single-SKU preference for STORAGE and EACH is stored with ActivityCode STORAGE
		// although the form sets ForActivityCode.
		ui.press(skus, "btnCreateNew");
		WMSActivityPreferencesDtl single = (WMSActivityPreferencesDtl) ui.shown();
		ui.pick(single, "xml:/ActivityConstraint@ForActivityCode", "STORAGE");
		ui.pick(single, "xml:/ActivityConstraint@UOM", "EACH");
		ui.type(single, "xml:/ActivityConstraint@ConstraintDescription", "Eaches to storage");
		ui.press(single, "btnSave");
		assertEquals("STORAGE", ScreenDriver.record("ActivityConstraint", "ConstraintDescription", "Eaches to storage")
				.getAttribute("ActivityCode"));
		ui.show(preferences);
		// On the Multi-SKU tab a pallet preference with one zone row, BULK1 at priority 1, is
		// built before the save.
		ui.tab(preferences.tbpSKU, "Multi-SKU");
		YFCPanel pallets = ui.formIn(preferences.pnlMultiSKUPalletList);
		ui.press(pallets, "btnCreateNew");
		WMSMultiSKUActivityPreferencesDtl detail = (WMSMultiSKUActivityPreferencesDtl) ui.shown();
		ui.pick(detail, "xml:/ActivityConstraint@ForActivityCode", "STORAGE");
		ui.type(detail, "xml:/ActivityConstraint@ConstraintDescription", "Mixed pallets");
		YFCPanel zones = ui.formIn(detail.pnlZonePriorityList);
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 0, "Zone", "BULK1");
		ui.editCell(zones, 0, "Priority", "1");
		ui.press(detail, "btnSave");
		// The stored preference is typed MultiSku, LPN type Pallet and group PUTAWAY without those
		// being entered, and its single LocationPreference carries the parent's
		// ActivityConstraintKey.
		YFCElement stored = ScreenDriver.record("ActivityConstraint", "ConstraintDescription", "Mixed pallets");
		assertEquals("MultiSku Pallet PUTAWAY", stored.getAttribute("InventoryType") + " " + stored.getAttribute("LPNType")
				+ " " + stored.getAttribute("FromActivityGroup"));
		YFCElement zone = stored.getChildElement("LocationPreferences").getChildElement("LocationPreference");
		assertEquals("BULK1 1 " + stored.getAttribute("ActivityConstraintKey"), zone.getAttribute("ZoneId") + " "
				+ zone.getAttribute("Priority") + " " + zone.getAttribute("ActivityConstraintKey"));
		// After reopening, the single-SKU list holds four rows sorted by activity: PUTAWAY first
		// and the new STORAGE EACH preference last, at row 3.
		WMSLocationPreferencesDtl again = (WMSLocationPreferencesDtl) ui.reopen("Location preferences");
		skus = ui.formIn(again.pnlActivityPreferencesList);
		assertEquals("4 PUTAWAY STORAGE EACH", ui.rows(skus) + " " + ui.cell(skus, 0, "Activity") + " "
				+ ui.cell(skus, 3, "Activity") + " " + ui.cell(skus, 3, "UOM"));
		// Selecting the Multi-SKU tab by index through onEdt, instead of by title, must also show
		// the one stored multi-SKU pallet preference.
		ScreenDriver.onEdt(() -> {
			again.tbpSKU.setSelectedIndex(1);
			return null;
		});
		assertEquals(1, ui.rows(ui.formIn(again.pnlMultiSKUPalletList)));
		ui.tab(again.tbpSKU, "Single-SKU"); // a stored preference opened from the list (its row has its activity's priority)
		ui.clickRow(ui.formIn(again.pnlActivityPreferencesList), 2, 2);
		assertEquals("BULK1", ui.cell(ui.formIn(((WMSActivityPreferencesDtl) ui.shown()).pnlZonePriorityList), 0, "Zone"));
		// Resaving the opened preference unchanged must leave AC-1 with one LocationPreference, so
		// a save does not duplicate the zone rows it loaded.
		ui.press(ui.shown(), "btnSave");
		assertEquals(1, ScreenDriver.record("ActivityConstraint", "ActivityConstraintKey", "AC-1")
				.getElementsByTagName("LocationPreference").getLength());
	}

	@Test
	public void aNewContainerBuildConstraintMixesAllAndIsStoredForTheCallingOrganization() {
		// The container build list opened from the tree is screen YWMC181, and PACK, row 0, opens
		// a container build constraint detail.
		YFCPanel list = ui.formIn(((WMSActivityDtl) openRule(ui, "Container build activities")).pnlActivityList);
		assertEquals("YWMC181", list.getScreenDefinition().getAttribute("Id"));
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnActivityConstraint");
		WMSContainerBuildActivityConstraintDtl detail = (WMSContainerBuildActivityConstraintDtl) ui.shown();
		// A new container build constraint starts with all five mix boxes ticked; unticking only
		// ship date stores MixShipDate N beside MixShipment Y for ENT1.
		assertTrue(detail.chkMixShipment.isSelected() && detail.chkMixLoad.isSelected()
				&& detail.chkMixCarrierService.isSelected() && detail.chkMixScac.isSelected() && detail.chkMixShipDate.isSelected());
		ui.click(detail.chkMixShipDate);
		ui.press(detail, "btnSave");
		YFCElement stored = ScreenDriver.record("ActivityConstraint", "ActivityCode", "PACK");
		assertEquals("ENT1 N Y", stored.getAttribute("EnterpriseCode") + " " + stored.getAttribute("MixShipDate") + " "
				+ stored.getAttribute("MixShipment"));
	}

	@Test
	public void aStrategyIsCreatedWithItsDetailsReopenedReadOnlyAndDeleted() {
		// Before any strategy is created the strategies tree shows no PutawayStrategyDetails node.
		YCPTree tree = (YCPTree) openRule(ui, "Putaway strategies");
		assertNull(ScreenDriver.node(tree, "PutawayStrategyDetails"));
		ui.select(tree, "Putaway Strategies");
		ui.press(tree, "btnCreateNew");
		WMSPutawayStrategyDtl detail = (WMSPutawayStrategyDtl) ui.formIn(tree.getTargetPanel());
		// On a new strategy the UOM lookup and the second classification component are editable;
		// after the stored strategy is reopened both are disabled.
		assertTrue(detail.lkpUOM.isEnabled() && detail.pnlClassification.getComponent(1).isEnabled());
		ui.type(detail, "xml:/PutawayStrategy@Description", "Pallets");
		ui.pick(detail, "xml:/PutawayStrategy@UOM", "PALLET");
		// Two detail rows are added; the unknown zone NOZONE fails the save with Invalid value,
		// then priority x fails with the number message naming Priority.
		YFCPanel rows = ui.formIn(detail.pnlAdhocPutawayStrategyList);
		ui.press(rows, "btnCreateNew");
		ui.editCell(rows, 0, "Target Zone", "BULK1");
		ui.editCell(rows, 0, "Priority", "1");
		ui.press(rows, "btnCreateNew");
		ui.editCell(rows, 1, "Target Zone", "NOZONE");
		ui.editCell(rows, 1, "Priority", "2");
		ui.press(detail, "btnSave");
		assertEquals("Invalid value", ui.answer(null));
		ui.editCell(rows, 1, "Target Zone", "PICK1");
		ui.editCell(rows, 1, "Priority", "x");
		ui.press(detail, "btnSave");
		assertEquals("Invalid Number ErrorMessage: Priority", ui.answer(null));
		ui.editCell(rows, 1, "Priority", "2");
		ui.press(detail, "btnSave");
		// Only the third save stores the strategy, for ENT1, with its detail rows in entry order
		// and the first row on node WH1.
		YFCElement stored = ScreenDriver.record("PutawayStrategy", "Description", "Pallets");
		assertEquals("ENT1 PALLET", stored.getAttribute("EnterpriseCode") + " " + stored.getAttribute("UOM"));
		YFCElement details = stored.getChildElement("PutawayStrategyDetails");
		assertEquals("BULK1 PICK1 WH1", details.getFirstChildElement().getAttribute("TargetZoneId") + " "
				+ ((YFCElement) details.getElementsByTagName("PutawayStrategyDetail").item(1)).getAttribute("TargetZoneId") + " "
				+ details.getFirstChildElement().getAttribute("Node"));

		// Case putaway, an existing strategy, has one ad hoc row whose source zone is PICK1.
		ui.select(tree, "Case putaway");
		ui.press(tree, "btnModify");
		rows = ui.formIn(((WMSPutawayStrategyDtl) ui.formIn(tree.getTargetPanel())).pnlAdhocPutawayStrategyList);
		assertEquals("1 PICK1", ui.rows(rows) + " " + ui.cell(rows, 0, "Source Zone"));

		ui.select(tree, "Pallets");
		ui.press(tree, "btnModify");
		detail = (WMSPutawayStrategyDtl) ui.formIn(tree.getTargetPanel());
		assertFalse(detail.lkpUOM.isEnabled());
		assertFalse(detail.pnlClassification.getComponent(1).isEnabled());
		// Deleting asks for confirmation; answering Yes removes the record and its tree node and
		// leaves the target panel empty.
		ui.press(tree, "btnDelete");
		assertEquals("Are you sure you want to delete this record", ui.answer("Yes"));
		assertNull(ScreenDriver.record("PutawayStrategy", "Description", "Pallets"));
		assertNull(ScreenDriver.node(tree, "Pallets"));
		assertEquals(0, tree.getTargetPanel().getComponentCount());
	}
}
