/*
 * Drives list screens through ScreenDriver to check the shared list behaviour: which row actions
 * are enabled, Save As, Modify, Delete with its confirmation and the Delete key, read-only lists,
 * and search with Reset. Each test starts a fresh configurator in @Before and disposes every
 * window in @After. Expected values such as aisle 5, NO_STOCK and B1-01-01 come from the data the
 * launcher loads at start.
 */
package com.pelmevel.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.wl.ui.screens.forms.WMSDedicationSearch;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The platform's list flow the list jobs rest on: row actions, Save As, Modify, Delete, read-only lists, search. */
public class ListFlowTest {
	/**
	 * A new driver per test, so each test starts from fresh data.
	 */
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
	 * Searches the form or, for toolbar actions, its host; a missing name fails with an
	 * AssertionError.
	 */
	private boolean enabled(YFCPanel form, String action) {
		return ui.component(form, action).isEnabled();
	}

	@Test
	public void rowActionsWaitForASelectedRowAndAReadOnlyListOnlyShowsItsRows() {
		YFCPanel list = ui.open("WMSAisleUserConstraintListBehavior");
		assertTrue(enabled(list, "btnCreateNew"));
		// With no row selected, only Create New is enabled.
		assertFalse(enabled(list, "btnModify") || enabled(list, "btnSaveAs") || enabled(list, "btnDelete"));
		ui.clickRow(list, 0, 1);
		assertTrue(enabled(list, "btnModify") && enabled(list, "btnSaveAs") && enabled(list, "btnDelete"));

		// The input's ModifyFlag N makes the list read-only: no Create New or Save, Delete stays
		// disabled even with a row selected, and cells cannot be edited.
		YFCPanel readOnly = ui.open("WMSHostReasonListBehavior", "<HostReasonCode Node=\"WH1\" ModifyFlag=\"N\"/>");
		assertFalse(enabled(readOnly, "btnCreateNew") || enabled(readOnly, "btnSave"));
		ui.clickRow(readOnly, 0, 1);
		assertFalse(enabled(readOnly, "btnDelete"));
		assertFalse(((JTable) ScreenDriver.find(readOnly, "tblGenericList")).isCellEditable(0, 0));
	}

	@Test
	public void saveAsCopiesTheRowWithoutItsKeyAndModifyReplacesTheRow() {
		YFCPanel list = ui.open("WMSAisleUserConstraintListBehavior");
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnSaveAs");
		// Save As opens the copy in a new tab, filled from row 0, so AisleNumber is still 5.
		YFCPanel copy = ui.shown();
		assertEquals("5", ui.text(copy, "xml:/AisleUserConstraint@AisleNumber"));
		ui.type(copy, "xml:/AisleUserConstraint@AisleSuffix", "B");
		ui.press(copy, "btnSave");
		assertEquals(2, ScreenDriver.records("AisleUserConstraint").size());
		assertEquals("5-B", ui.cell(list, 1, "Aisle"));

		// The copy's tab is in front after its save, so the list's tab is brought forward before
		// its row is clicked.
		ui.show(list);
		// Two clicks open row 0 for Modify; saving 4 keeps two rows and changes row 0 and the
		// stored record in place.
		ui.clickRow(list, 0, 2);
		ui.type(ui.shown(), "xml:/AisleUserConstraint@MaximumUsersAllowed", "4");
		ui.press(ui.shown(), "btnSave");
		assertEquals(2, ui.rows(list));
		assertEquals("4", ui.cell(list, 0, "Maximum Users Allowed"));
		assertEquals("4", ScreenDriver.record("AisleUserConstraint", "AisleDescription", "5").getAttribute("MaximumUsersAllowed"));

		YFCPanel reasons = ui.open("WMSWaveCancelReasonListBehavior");
		ui.clickRow(reasons, 0, 1);
		ui.press(reasons, "btnSaveAs");
		// On this list, Save As adds an editable row 1 in the table itself, where the new code is
		// typed.
		ui.editCell(reasons, 1, "Reason Code", "NO_LABOR");
		ui.press(reasons, "btnSave");
		YFCElement copied = ScreenDriver.record("WaveCancelReason", "ReasonCode", "NO_LABOR");
		// The copy keeps the source's description and organization, and the original NO_STOCK
		// record remains.
		assertEquals("No stock to pick WH1", copied.getAttribute("Description") + " " + copied.getAttribute("OrganizationCode"));
		assertNotNull(ScreenDriver.record("WaveCancelReason", "ReasonCode", "NO_STOCK"));
	}

	@Test
	public void deleteAsksFirstAndTheDeleteKeyDeletesToo() {
		final YFCPanel list = ui.open("WMSWaveCancelReasonListBehavior");
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnDelete");
		ui.answer("No");
		assertEquals(1, ui.rows(list));
		assertNotNull(ScreenDriver.record("WaveCancelReason", "ReasonCode", "NO_STOCK"));

		final JTable table = (JTable) ScreenDriver.find(list, "tblGenericList");
		// Posted with invokeLater because the key opens a modal confirmation; the test thread must
		// be free to reach answer() and press Yes.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			}
		});
		ui.answer("Yes");
		assertEquals(0, ui.rows(list));
		assertEquals(null, ScreenDriver.record("WaveCancelReason", "ReasonCode", "NO_STOCK"));
	}

	@Test
	public void theSearchModelIsTheListInputAndResetPutsTheFirstOneBack() {
		WMSDedicationSearch search = (WMSDedicationSearch) ui.open("WMSDedicationSearchBehavior");
		// Query type FLIKE with the value B1- lists only B1-01-01.
		ui.pick(search, "xml:/SKUDedication@LocationIdQryType", "FLIKE");
		ui.type(search, "xml:/SKUDedication@LocationId", "B1-");
		ui.click(search.btnSearch);
		assertEquals("B1-01-01", ui.cell(list(search), 0, "Location"));
		assertEquals(1, ui.rows(list(search)));

		// Reset clears the location and restores MaximumRecords to 150; the next search lists two
		// rows, and the inner panel still holds one list, so the search replaced the old list.
		ui.click(search.btnReset);
		assertEquals("", ui.text(search, "xml:/SKUDedication@LocationId"));
		assertEquals("150", ui.text(search, "xml:/SKUDedication@MaximumRecords"));
		ui.click(search.btnSearch);
		assertEquals(2, ui.rows(list(search)));
		assertEquals(1, search.pnlDedicationList.getComponentCount());
	}

	/**
	 * The results list is the nearest YFCPanel above the table named tblGenericList; it is looked
	 * up on the event thread.
	 */
	private static YFCPanel list(final YFCPanel search) {
		return ScreenDriver.onEdt(new Callable<YFCPanel>() {
			public YFCPanel call() {
				return (YFCPanel) javax.swing.SwingUtilities.getAncestorOfClass(YFCPanel.class,
						ScreenDriver.find(search, "tblGenericList"));
			}
		});
	}
}
