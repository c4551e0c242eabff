/*
 * Drives the count strategy search and detail screens. The first test finds a strategy by
 * transaction, moves it to a variance transaction, then resets the search and loads another node.
 * The second test creates a recount strategy. Each test gets a fresh ScreenDriver. The results
 * helper finds the panel that owns the generic results table inside the search form. Rows are
 * counted and list buttons are pressed on that panel rather than on the search form. Stored values
 * are read back through ScreenDriver.record after each save.
 */
package com.pelmevel.wms.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.count.ui.screens.forms.WMSCountStrategyDetail;
import com.pelmevel.wms.count.ui.screens.forms.WMSCountStrategySearch;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** COUNT-02 count strategies. */
public class CountStrategyTest {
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
	 * Finds tblGenericList inside pnlResults and returns its nearest enclosing YFCPanel.
	 * SwingUtilities.getAncestorOfClass returns null when no such ancestor exists.
	 */
	private static YFCPanel results(WMSCountStrategySearch search) {
		return (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, ScreenDriver.find(search.pnlResults, "tblGenericList"));
	}

	@Test
	public void aStrategyFoundByTransactionIsSavedForVarianceWithAVarianceTaskType() {
		YCPTree tree = ui.start();
		ui.select(tree, "Count strategies");
		ui.press(tree, "btnModify");
		WMSCountStrategySearch search = (WMSCountStrategySearch) ui.shown();
		ui.pick(search, "xml:/CountStrategy@TransactionId", "CREATE_COUNT_TASKS_79");
		ui.click(search.btnSearch);
		YFCPanel list = results(search);
		assertEquals(1, ui.rows(list));
		assertEquals("Bulk zone counts", ui.cell(list, 0, "Count Strategy Description"));

		// Clicking column 2 of the row opens that strategy's detail screen, as the cast on the
		// next line expects.
		ui.clickRow(list, 0, 2);
		WMSCountStrategyDetail detail = (WMSCountStrategyDetail) ui.shown();
		ui.pick(detail, "xml:/CountStrategy@TransactionId", "CREATE_VARIANCE_TASKS_79");
		// For the variance transaction the granularity combo is hidden and the task type lookup
		// holds two entries.
		assertFalse(detail.cmbTaskGranularity.isVisible());
		assertEquals(2, detail.lkpTaskType.getComboBox().getItemCount());
		ui.pick(detail, "xml:/CountStrategy@TaskType", "CNT-VAR");
		ui.press(detail, "btnSave");

		YFCElement s = ScreenDriver.record("CountStrategy", "CountStrategyKey", "CS-BULK");
		// VARIANCE is stored as the granularity although none was picked, since its combo was
		// hidden.
		assertEquals("CREATE_VARIANCE_TASKS_79 VARIANCE CNT-VAR", s.getAttribute("TransactionId") + " "
				+ s.getAttribute("TaskGranularity") + " " + s.getAttribute("TaskType"));
		detail = (WMSCountStrategyDetail) ui.shown();
		ui.pick(detail, "xml:/CountStrategy@TransactionId", "CREATE_COUNT_TASKS_79");
		// Switching the saved strategy back to the count transaction raises no dialog.
		assertFalse(ui.hasDialog());

		ui.show(search);
		ui.click(search.btnReset);
		assertEquals("", search.getModel().getAttribute("TransactionId"));
		// Reset clears the chosen transaction and puts the maximum records field back to 200.
		assertEquals("200", ui.text(search, "xml:/CountStrategy@MaximumRecords"));
		ui.loadNodeContext(tree, "WH2", "ENT1"); // another node offers its own size codes (WH2 has none), not WH1's
		ui.select(tree, "Count strategies");
		ui.press(tree, "btnModify");
		search = (WMSCountStrategySearch) ui.shown();
		// After loading WH2 for ENT1, the search's MasterData holds no SMALL size code. A new
		// strategy's size code lookup then has a single entry.
		assertFalse(search.getModel().getChildElement("MasterData").getString().contains("SMALL"));
		ui.press(results(search), "btnCreateNew");
		assertEquals(1, ((WMSCountStrategyDetail) ui.shown()).lkpSizeCode.getComboBox().getItemCount());
	}

	@Test
	public void aNewRecountStrategyHidesTheGranularityAndIsSavedAtRequestGranularity() {
		WMSCountStrategySearch search = (WMSCountStrategySearch) ui.startAt("Count strategies");
		YFCPanel list = results(search);
		assertEquals(2, ui.rows(list));
		ui.press(list, "btnCreateNew");
		WMSCountStrategyDetail detail = (WMSCountStrategyDetail) ui.shown();
		ui.type(detail, "xml:/CountStrategy@Description", "Recount the pick zone");
		// After this save the form is fetched again with ui.shown before the transaction is
		// picked.
		ui.press(detail, "btnSave"); // stored before its transaction is chosen
		detail = (WMSCountStrategyDetail) ui.shown();
		ui.pick(detail, "xml:/CountStrategy@TransactionId", "CREATE_RECOUNT_TASKS_79");
		assertFalse(ui.hasDialog());
		assertTrue(!detail.cmbTaskGranularity.isVisible() && detail.lkpTaskType.isVisible());
		// The recount transaction offers three task types. Saving without one is refused with a
		// message that names Task.
		assertEquals(3, detail.lkpTaskType.getComboBox().getItemCount());
		ui.press(detail, "btnSave");
		assertTrue(ui.answer(null).contains("Task"));
		ui.pick(detail, "xml:/CountStrategy@TaskType", "CNT-LOC");
		ui.click(detail.chkCountAtItemLevel);
		ui.press(detail, "btnSave");
		assertTrue(((WMSCountStrategyDetail) ui.shown()).lkpTaskType.isVisible());
		YFCElement s = ScreenDriver.record("CountStrategy", "Description", "Recount the pick zone");
		// Granularity REQUEST, organization WH1, activity group COUNT and the checked box as Y are
		// stored. The next line checks that ModifyFlag and EnterpriseKey are not stored.
		assertEquals("REQUEST WH1 CNT-LOC COUNT Y", s.getAttribute("TaskGranularity") + " " + s.getAttribute("OrganizationCode")
				+ " " + s.getAttribute("TaskType") + " " + s.getAttribute("ActivityGroupId") + " "
				+ s.getAttribute("CountLocationEvenIfNoInventory"));
		assertFalse(s.hasAttribute("ModifyFlag") || s.hasAttribute("EnterpriseKey"));
		// The list held by the earlier search form shows the new row at index 2 without being
		// reopened.
		assertEquals(3, ui.rows(list));
		ui.frame.showForm(search);
		ui.clickRow(list, 2, 2);
		assertFalse(ui.hasDialog()); // a strategy stored with its granularity opens again
		assertEquals("Recount the pick zone", ui.text(ui.shown(), "xml:/CountStrategy@Description"));
		list = results((WMSCountStrategySearch) ui.reopen("Count strategies"));
		assertEquals(3, ui.rows(list));
		ui.clickRow(list, 2, 2);
		detail = (WMSCountStrategyDetail) ui.shown(); // a saved strategy shows its task type as stored
		assertTrue(detail.lkpTaskType.isVisible() && !detail.cmbTaskGranularity.isVisible());
		assertEquals("CNT-LOC CREATE_RECOUNT_TASKS_79", detail.lkpTaskType.getValue() + " " + detail.getModel().getAttribute("TransactionId"));
		ui.press(detail, "btnSave");
		s = ScreenDriver.record("CountStrategy", "Description", "Recount the pick zone");
		// Saving the reopened strategy keeps granularity REQUEST and task type CNT-LOC.
		assertEquals("REQUEST CNT-LOC", s.getAttribute("TaskGranularity") + " " + s.getAttribute("TaskType"));
	}
}
