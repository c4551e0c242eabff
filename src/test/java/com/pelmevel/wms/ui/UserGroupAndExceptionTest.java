/*
 * Drives the user group task screen and the task execution exception screens through a
 * ScreenDriver, then checks both what the forms show and the records that were saved. Each test
 * gets a fresh driver from start, and stop closes it. The job helper opens a screen from the
 * configuration tree and keeps that tree in config, so a test can later reload another node's
 * context on it. The list helper flattens a saved group's child list into one string, so each
 * assertion compares a whole list at once.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.UserGroupTaskDetail;
import com.pelmevel.wms.ui.screens.forms.WMSExceptionExceptionList;
import com.pelmevel.wms.ui.screens.forms.WMSExecutionExceptionDetails;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-05 user group tasks, UI-07 task execution exceptions. */
public class UserGroupAndExceptionTest {
	private ScreenDriver ui;
	/**
	 * Set only by job. The first test reuses it after job to switch node and reopen the screen, so
	 * job must run before any use.
	 */
	private YCPTree config;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** The job's first screen, opened from the configuration tree. */
	private YFCPanel job(String rule) {
		// Starts on the configuration tree, selects the rule by its label and presses Modify, then
		// returns whatever screen is now shown.
		config = ui.start();
		ui.select(config, rule);
		ui.press(config, "btnModify");
		return ui.shown();
	}

	/**
	 * Returns the list element's Reset flag followed by the given attribute of each child, in
	 * document order. For example, Reset Y with children PICK_BATCH and REPLEN_CASE gives "Y
	 * PICK_BATCH REPLEN_CASE". The list element must be present under group.
	 */
	private static String list(YFCElement group, String tag, String attr) {
		StringBuilder s = new StringBuilder(group.getChildElement(tag).getAttribute("Reset"));
		// The iterator is raw, so each child is cast to YFCElement.
		for (java.util.Iterator it = group.getChildElement(tag).getChildren(); it.hasNext();)
			s.append(" ").append(((YFCElement) it.next()).getAttribute(attr));
		return s.toString();
	}

	@Test
	public void aGroupsTaskTypesAndWorkAreasAreLoadedAndSavedTogether() {
		UserGroupTaskDetail detail = (UserGroupTaskDetail) job("User group tasks");
		// Picking the group fills both sub-forms, its task types and its work areas, from that
		// group.
		ui.pick(detail, "xml:/DataSecurityGroup@DataSecurityGroupKey", "DSG-PICK");
		YFCPanel types = ui.formIn(detail.pnlTaskType), zones = ui.formIn(detail.pnlWorkArea);
		assertEquals("PICK_BATCH PICK1", ui.cell(types, 0, "Task Type") + " " + ui.cell(zones, 0, "Zone"));
		ui.press(types, "btnCreateNew");
		ui.editCell(types, 1, "Task Type", "REPLEN_CASE");
		// A newly added task type row starts at priority 4; the test then changes it to 2.
		assertEquals("4", ui.cell(types, 1, "Priority"));
		ui.editCell(types, 1, "Priority", "2");
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 1, "Type", "SECONDARY");
		ui.editCell(zones, 1, "Zone", "BULK1");
		ui.press(detail, "btnSave");
		YFCElement group = ScreenDriver.record("DataSecurityGroup", "DataSecurityGroupKey", "DSG-PICK");
		assertEquals("Y PICK_BATCH REPLEN_CASE", list(group, "UserTaskTypeList", "TaskType"));
		// The existing row keeps priority 3 and the new row stores the edited 2.
		assertEquals("Y 3 2", list(group, "UserTaskTypeList", "TaskTypePriority"));
		assertEquals("Y PICK1 BULK1", list(group, "UserZoneList", "ZoneId"));
		ui.pick(detail, "xml:/DataSecurityGroup@DataSecurityGroupKey", "DSG-REPL");
		// Picking another group replaces the grid's contents, and DSG-REPL has no task types.
		assertEquals(0, ui.rows(ui.formIn(((UserGroupTaskDetail) ui.shown()).pnlTaskType)));

		// Reloads the tree for node WH2 of ENT1 and reopens the same screen, so the zone added
		// next belongs to WH2.
		ui.loadNodeContext(config, "WH2", "ENT1");
		ui.select(config, "User group tasks");
		ui.press(config, "btnModify");
		detail = (UserGroupTaskDetail) ui.shown();
		ui.pick(detail, "xml:/DataSecurityGroup@DataSecurityGroupKey", "DSG-PICK");
		zones = ui.formIn(detail.pnlWorkArea);
		ui.press(zones, "btnCreateNew");
		// This zone row gives an aisle instead of a zone.
		ui.editCell(zones, 0, "Aisle", "A7");
		ui.press(detail, "btnSave");
		// Reuses the group element read after the first save, so the test expects it to show this
		// second save as well. The WH2 row is listed ahead of the two WH1 rows.
		assertEquals("Y WH2 WH1 WH1", list(group, "UserZoneList", "Node"));
		// Task types saved again from WH2 keep WH1 as their organization code.
		assertEquals("Y WH1 WH1", list(group, "UserTaskTypeList", "OrganizationCode"));
	}

	@Test
	public void aPickExceptionHoldsTheTaskOrSuggestsAnotherLocationAndCallsASynchronousService() {
		WMSExceptionExceptionList lists = (WMSExceptionExceptionList) job("Task execution exceptions");
		YFCPanel pick = ui.formIn(lists.plnPick);
		// Row 0 with a count of 2 opens the exception's detail, which shown then returns.
		ui.clickRow(pick, 0, 2);
		WMSExecutionExceptionDetails detail = (WMSExecutionExceptionDetails) ui.shown();
		ui.click(detail.chkHoldTask);
		// Once Hold Task is checked, the alternate pick location box is both disabled and
		// unchecked.
		assertFalse(detail.chkSuggestedAlternatePickLcn.isEnabled() || detail.chkSuggestedAlternatePickLcn.isSelected());
		// The save turns the typed service name into its key, FL-NOTIFY.
		ui.type(detail, "xml:/ExecutionException@FlowName", "NotifySupervisor");
		ui.press(detail, "btnSave");
		YFCElement stored = ScreenDriver.record("ExecutionException", "ExceptionCode", "SHORT");
		assertEquals("FL-NOTIFY Y N", stored.getAttribute("FlowKey") + " " + stored.getAttribute("HoldTask") + " "
				+ stored.getAttribute("SuggestedAlternatePickLocation"));
	}

	@Test
	public void optionsFollowTheExceptionTypeAndIncompleteRowsOrUnfitServicesAreRefused() {
		// Opens the list directly by behavior name rather than through the configuration tree.
		WMSExceptionExceptionList lists = (WMSExceptionExceptionList) ui.open("WMSExceptionExceptionListBehavior");
		ui.clickRow(ui.formIn(lists.plnPick), 0, 2);
		WMSExecutionExceptionDetails pick = (WMSExecutionExceptionDetails) ui.shown();
		// Partial deposit is not offered on a pick exception.
		assertFalse(pick.chkPartialDeposit.isEnabled());
		ui.type(pick, "xml:/ExecutionException@FlowName", "QueueForReview");
		ui.press(pick, "btnSave");
		// An asynchronous service is refused, and the message is read through answer(null).
		assertEquals("Asynchronous services cannot be associated to a task execution exception", ui.answer(null));
		ui.type(pick, "xml:/ExecutionException@FlowName", "NoSuchService");
		ui.press(pick, "btnSave");
		assertEquals("Service cannot be found : NoSuchService", ui.answer(null));
		// Neither refused save stores a flow key.
		assertEquals("", ScreenDriver.record("ExecutionException", "ExceptionCode", "SHORT").getAttribute("FlowKey"));

		ui.show(lists);
		ui.tab(lists.plnExceptionExecution, "Deposit");
		ui.clickRow(ui.formIn(lists.plnDeposit), 0, 2);
		WMSExecutionExceptionDetails deposit = (WMSExecutionExceptionDetails) ui.shown();
		// On a deposit exception, Hold Task is disabled, and the any-zone choice stays disabled
		// until the alternate deposit location box is checked.
		assertFalse(deposit.chkHoldTask.isEnabled() || deposit.radSuggestLocationFromAnyZone.isEnabled());
		ui.click(deposit.chkSuggestedAlternateDepositeLocation);
		assertTrue(deposit.radSuggestLocationFromAnyZone.isEnabled());
		ui.click(deposit.radSuggestLocationFromAnyZone);
		// Unchecking the box again resets AnyZoneForAlternateDeposit to N, even though the
		// any-zone radio had been chosen.
		ui.click(deposit.chkSuggestedAlternateDepositeLocation);
		assertEquals("N", deposit.getModel().getAttribute("AnyZoneForAlternateDeposit"));

		UserGroupTaskDetail users = (UserGroupTaskDetail) ui.open("WMSUserGroupTaskDetailBehavior");
		// Saving with no group picked adds no record, so the count stays at 2.
		ui.press(users, "btnSave");
		assertEquals(2, ScreenDriver.records("DataSecurityGroup").size());
		ui.pick(users, "xml:/DataSecurityGroup@DataSecurityGroupKey", "DSG-REPL");
		YFCPanel zones = ui.formIn(users.pnlWorkArea);
		ui.press(zones, "btnCreateNew");
		ui.editCell(zones, 0, "Type", "PRIMARY");
		ui.press(users, "btnSave");
		// A zone row with only a type is refused, and DSG-REPL is left with no UserZoneList at
		// all.
		assertEquals("Either Zone Or Aisle Must Be Entered For Each User Zone", ui.answer(null));
		assertNull(ScreenDriver.record("DataSecurityGroup", "DataSecurityGroupKey", "DSG-REPL").getChildElement("UserZoneList"));
	}
}
