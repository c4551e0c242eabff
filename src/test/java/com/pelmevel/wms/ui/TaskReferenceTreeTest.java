/*
 * Exercises the task reference tree: a reference is moved to another activity group by editing and
 * saving its detail, and deletion is tried on a reference that task types use and on one that none
 * use. After each step the test checks the group labels in the tree, the TaskReference records and
 * the tree elements.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-04 task references. */
public class TaskReferenceTreeTest {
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
	public void referencesShowUnderTheirGroupsAreModifiedAndOnlyUnusedOnesDeleted() {
		YCPTree tree = (YCPTree) ui.open("WMSTaskReferenceTreeBehavior");
		// select returns the reference's tree element. Its parent is the group node, whose label
		// is checked.
		assertEquals("Outbound picking", tree.getLabel(ui.select(tree, "ShipmentNo").getParentElement()));

		ui.select(tree, "ReceiptNo");
		ui.press(tree, "btnModify");
		YFCPanel detail = ui.formIn(tree.getTargetPanel());
		ui.pick(detail, "xml:/TaskReference@TaskReference", "WaveNo");
		ui.press(detail, "btnSave");
		YFCElement stored = ScreenDriver.record("TaskReference", "TaskReferenceKey", "TR-3");
		assertEquals("WaveNo", stored.getAttribute("TaskReference"));
		// The renamed value is stored as an attribute of TR-3, not as a nested TaskReference
		// element.
		assertNull(stored.getChildElement("TaskReference"));
		assertEquals("Receipt", tree.getLabel(ui.select(tree, "WaveNo").getParentElement()));
		// After the save, the detail is taken again from the target panel before the group is
		// changed.
		detail = ui.formIn(tree.getTargetPanel());
		ui.pick(detail, "xml:/TaskReference@ActivityGroupId", "OUTBOUND_PICKING");
		ui.press(detail, "btnSave");
		assertEquals("Outbound picking", tree.getLabel(ui.select(tree, "WaveNo").getParentElement()));

		ui.select(tree, "OrderNo");
		ui.press(tree, "btnDelete");
		// OrderNo is the primary reference of some task type, so its delete is refused with this
		// message.
		assertEquals("There are task types with this as the primary reference.", ui.answer(null));
		ui.press(tree, "btnDelete");
		ui.answer("Close"); // the error closed, not answered OK: no delete either
		assertFalse(ui.hasDialog());
		assertNotNull(ScreenDriver.record("TaskReference", "TaskReferenceKey", "TR-2"));

		YFCElement wave = ui.select(tree, "WaveNo");
		ui.press(tree, "btnDelete");
		ui.answer("Yes");
		assertNull(ScreenDriver.record("TaskReference", "TaskReferenceKey", "TR-3"));
		assertNull(ScreenDriver.node(tree, "WaveNo"));
		// The deleted element is detached from the tree as well.
		assertNull(wave.getParentElement());
	}
}
