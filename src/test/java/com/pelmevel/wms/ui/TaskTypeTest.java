/*
 * Drives the task type wizard opened as "YWMC0500", the task type tree and both detail screens,
 * then checks the TaskType and BatchRule records that Finish and Save leave. find walks the
 * component hierarchy for a bound field, optionally matching a radio value. reach presses Next
 * until that field is showing, answer clicks the matching radio, and wizard opens a new wizard for
 * WH1 with its first page filled. Because reach only moves forward, answers must be given in page
 * order. attrs flattens attributes so that several can be compared in one assertion.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.TaskTypeDetail;
import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeDetail;
import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeExecutionModeCard;
import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeMaxTasksCard;
import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeTaskDispatchCard;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-03 task types: the tree, the wizard and its cards, the task type detail and the original detail. */
public class TaskTypeTest {
	/**
	 * Shared start of the staging messages; each test appends the part that names the missing task
	 * type.
	 */
	private static final String MULTI_STEP = "You have indicated that tasks should be performed in multiple steps. An ";
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** The component of that name (and radio value) in the container, or null. */
	private static JComponent find(Container c, String name, String radioValue) {
		// Depth-first over the descendants of c; c itself is never tested. A match needs the name
		// and, when radioValue is given, that value in the "YFCXMLBinding.radioValue" client
		// property. Visibility is not checked, so a field on a page not yet shown is found too.
		for (Component x : c.getComponents()) {
			if (x instanceof JComponent && name.equals(x.getName())
					&& (radioValue == null || radioValue.equals(((JComponent) x).getClientProperty("YFCXMLBinding.radioValue"))))
				return (JComponent) x;
			JComponent found = x instanceof Container ? find((Container) x, name, radioValue) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Goes on with Next until the page with the component (the answer of that value) is shown. */
	private JComponent reach(YFCPanel wizard, String name, String radioValue) {
		// Returns once the field is found and showing. Otherwise it presses Next and tries again.
		// For a field two pages ahead it presses Next twice. If the field never shows, the
		// assertion fails after 25 presses.
		for (int i = 0;; i++) {
			JComponent c = find(wizard, name, radioValue);
			if (c != null && c.isShowing())
				return c;
			assertTrue("No page shows " + name, i < 25);
			ui.press(wizard, "btnNext");
		}
	}

	private void answer(YFCPanel wizard, String attribute, String value) {
		// The cast fails if the matched field is not a button.
		ui.click((AbstractButton) reach(wizard, "xml:/TaskType@" + attribute, value));
	}

	/** The wizard for a new task type of the group at WH1, its primary information given. */
	private YFCPanel wizard(String group, String activity) {
		// The task type is named group_activity, for example "COUNT_Count", which is the name the
		// tests later look up.
		YFCPanel w = ui.open("YWMC0500", "<TaskType ActivityGroupId=\"" + group + "\" Node=\"WH1\"/>");
		ui.type(w, "xml:/TaskType@TaskType", group + "_" + activity);
		ui.pick(w, "xml:/TaskType@ActivityCode", activity);
		return w;
	}

	private static YFCElement taskType(String name) {
		// Returns null when no such task type is stored, which the refusal tests rely on.
		return ScreenDriver.record("TaskType", "TaskType", name);
	}

	private static String attrs(YFCElement e, String... names) {
		StringBuilder s = new StringBuilder();
		for (String n : names)
			s.append(s.length() > 0 ? " " : "").append(e == null ? "-" : e.getAttribute(n));
		return s.toString();
	}

	@Test
	public void taskTypesAreMadeWithTheWizardChangedCopiedAndDeletedFromTheTree() {
		YCPTree config = ui.start();
		ui.select(config, "Task types");
		ui.press(config, "btnModify");
		YCPTree tree = (YCPTree) ui.shown();
		assertNull(ScreenDriver.node(tree, "Inventory sorting"));
		assertNotNull(ScreenDriver.node(tree, "Second Step Retrieval Task"));
		// Before PICK_EACH exists, STAGE_MOVE sits under the replenishment second step group.
		// After PICK_EACH uses it, it sits under the picking one.
		assertEquals("Second Step Replenishment Task", tree.getLabel(ui.select(tree, "STAGE_MOVE").getParentElement()));

		ui.select(tree, "Outbound picking");
		ui.press(tree, "btnCreateNew");
		YFCPanel w = ui.formIn(tree.getTargetPanel());
		// A new wizard opened from Outbound picking starts with these defaults.
		assertEquals("Z Case Mobile", attrs(w.getModel(), "HoldTaskOnCreation", "PickIntoContainer", "ExecutionDevice"));
		ui.type(w, "xml:/TaskType@TaskType", "PICK_EACH");
		ui.pick(w, "xml:/TaskType@ActivityCode", "OrderPick");
		answer(w, "UIPickIntoContainer", "Y");
		answer(w, "PickIntoContainer", "Pallet");
		reach(w, "xml:/TaskType@PrimaryEquipmentType", null);
		ui.pick(w, "xml:/TaskType@PrimaryEquipmentType", "FORKLIFT");
		answer(w, "ExecTasksThruDropoff", "Y");
		ui.press(w, "btnFinish");
		// Executing through drop-off needs staging task types, so Finish is refused. The wizard
		// stays open, and reach then moves on to the staging pages.
		assertEquals(MULTI_STEP + "out staging task type must be specified", ui.answer(null));
		reach(w, "xml:/TaskType@OutStagingTaskType", null);
		ui.pick(w, "xml:/TaskType@OutStagingTaskType", "STAGE_MOVE");
		reach(w, "xml:/TaskType@InStagingTaskType", null);
		ui.pick(w, "xml:/TaskType@InStagingTaskType", "STAGE_MOVE");
		ui.press(w, "btnFinish");
		YFCElement made = taskType("PICK_EACH");
		// ShipmentNo was never entered; Finish derives it. The PickIntoContainer answer is stored
		// as PickIntoInventoryContainer.
		assertEquals("WH1 ShipmentNo Pallet FORKLIFT STAGE_MOVE", attrs(made, "OrganizationCode", "PrimaryTaskReference",
				"PickIntoInventoryContainer", "PrimaryEquipmentType", "OutStagingTaskType"));
		assertEquals("Second Step Picking Task", tree.getLabel(ui.select(tree, "STAGE_MOVE").getParentElement()));

		ui.select(tree, "PICK_EACH");
		ui.press(tree, "btnModify");
		WMSTaskTypeDetail detail = (WMSTaskTypeDetail) ui.formIn(tree.getTargetPanel());
		assertTrue(detail.lblWizardSummary.getText().contains("Containers are pallets"));
		ui.click(detail.btnChangeConfig);
		w = ui.dialogForm();
		answer(w, "HoldTaskOnCreation", "Y");
		ui.press(w, "btnFinish");
		assertEquals("Y", taskType("PICK_EACH").getAttribute("HoldTaskOnCreation"));
		// The changed answer lands as an attribute of the record, not as a nested TaskType
		// element.
		assertNull(taskType("PICK_EACH").getChildElement("TaskType"));
		assertTrue(detail.lblWizardSummary.getText().contains("Tasks are held until released"));
		ui.extendedAttributes(detail, "Shift=Night");
		ui.press(detail, "btnSave");
		// Extended attributes are stored on the record's Extn child.
		assertEquals("Night", taskType("PICK_EACH").getChildElement("Extn").getAttribute("Shift"));
		ui.select(tree, "REPLEN_CASE");
		ui.press(tree, "btnModify");
		detail = (WMSTaskTypeDetail) ui.formIn(tree.getTargetPanel());
		ui.click(detail.btnChangeConfig);
		w = ui.dialogForm();
		batchedOnForklifts(w);
		ui.press(w, "btnFinish");
		ui.press(detail, "btnSave"); // the rule the wizard made is kept, not made again
		YFCElement rule = ScreenDriver.record("BatchRule", "TaskTypeKey", taskType("REPLEN_CASE").getAttribute("TaskTypeKey"));
		// The BatchRule record made for REPLEN_CASE and the task type's BatchRuleKey point to each
		// other.
		assertEquals(rule.getAttribute("BatchRuleKey"), taskType("REPLEN_CASE").getAttribute("BatchRuleKey"));
		ui.click(((WMSTaskTypeDetail) ui.formIn(tree.getTargetPanel())).btnChangeConfig);
		w = ui.dialogForm();
		answer(w, "BatchRequired", "N");
		ui.press(w, "btnFinish");
		// Answering N to batching deletes the rule record itself.
		assertNull(ScreenDriver.record("BatchRule", "BatchRuleKey", rule.getAttribute("BatchRuleKey")));

		ui.select(tree, "PICK_CASE");
		ui.press(tree, "btnDelete");
		assertEquals("There are tasks for this task type.", ui.answer(null));
		assertNotNull(taskType("PICK_CASE"));

		ui.select(tree, "PICK_BATCH");
		ui.press(tree, "btnSaveAs");
		w = ui.formIn(tree.getTargetPanel());
		ui.type(w, "xml:/TaskType@TaskType", "PICK_BATCH_2");
		ui.press(w, "btnFinish");
		YFCElement copy = taskType("PICK_BATCH_2");
		assertFalse(copy.getAttribute("TaskTypeKey").equals(taskType("PICK_BATCH").getAttribute("TaskTypeKey")));
		// The copy gets its own key, and its BatchRule child carries that key, while PICK_BATCH
		// keeps BR-1.
		assertEquals("FORKLIFT " + copy.getAttribute("TaskTypeKey") + " BR-1", attrs(copy.getChildElement("BatchRule"),
				"EquipmentType", "TaskTypeKey") + " " + taskType("PICK_BATCH").getAttribute("BatchRuleKey"));
		assertNotNull(ScreenDriver.node(tree, "PICK_BATCH_2"));
		String copysRule = copy.getAttribute("BatchRuleKey");
		ui.select(tree, "PICK_BATCH_2");
		ui.press(tree, "btnModify"); // the copy, changed again, is no Save As: its batch rule stays
		ui.click(((WMSTaskTypeDetail) ui.formIn(tree.getTargetPanel())).btnChangeConfig);
		ui.press(ui.dialogForm(), "btnFinish");
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave");
		assertEquals(copysRule, taskType("PICK_BATCH_2").getAttribute("BatchRuleKey"));
	}

	@Test
	public void theWizardStartsWithTheDefaultsQuestionsAndDevicesOfTheActivityGroup() {
		// Each row gives the activity group, the IsSecondStepTask flag and the expected
		// HoldTaskOnCreation default. For PUTAWAY the flag decides: Y gives R and N gives N.
		String[][] holds = { { "OUTBOUND_PICKING", "", "Z" }, { "REPLENISHMENT", "", "R" }, { "PUTAWAY", "Y", "R" },
				{ "PUTAWAY", "N", "N" }, { "COUNT", "", "N" } };
		for (String[] h : holds) {
			YFCPanel w = ui.open("YWMC0500", "<TaskType ActivityGroupId=\"" + h[0] + "\" IsSecondStepTask=\"" + h[1] + "\"/>");
			assertEquals(h[0] + h[1], h[2], w.getModel().getAttribute("HoldTaskOnCreation"));
		}

		YFCPanel w = wizard("REPLENISHMENT", "Replenish");
		WMSTaskTypeTaskDispatchCard dispatch = (WMSTaskTypeTaskDispatchCard) SwingUtilities.getAncestorOfClass(
				WMSTaskTypeTaskDispatchCard.class, reach(w, "xml:/TaskType@HoldTaskOnCreation", "R"));
		// The replenishment dispatch card hides the inventory-available-to-pick choice.
		assertFalse(dispatch.radInventoryAvailableToPick.isVisible());
		w = wizard("COUNT", "Count");
		// find is used rather than reach, so the card's question is read without moving to its
		// page.
		WMSTaskTypeMaxTasksCard maxTasks = (WMSTaskTypeMaxTasksCard) SwingUtilities.getAncestorOfClass(
				WMSTaskTypeMaxTasksCard.class, find(w, "xml:/TaskType/BatchRule@MaxTasks", null));
		assertEquals("WizardQuestion LimitCountRequests", maxTasks.tAQuestion.getText());

		// Each row gives the node, the activity and whether the voice choice is visible. Only
		// VOICEDC with ItemPick shows it.
		String[][] voice = { { "WH1", "ItemPick", "false" }, { "VOICEDC", "OrderPick", "false" },
				{ "VOICEDC", "ItemPick", "true" } };
		WMSTaskTypeExecutionModeCard mode = null;
		for (String[] v : voice) {
			w = ui.open("YWMC0500", "<TaskType ActivityGroupId=\"OUTBOUND_PICKING\" Node=\"" + v[0] + "\"/>");
			ui.type(w, "xml:/TaskType@TaskType", "VOICE_PICK");
			ui.pick(w, "xml:/TaskType@ActivityCode", v[1]);
			mode = (WMSTaskTypeExecutionModeCard) SwingUtilities.getAncestorOfClass(
					WMSTaskTypeExecutionModeCard.class, reach(w, "xml:/TaskType@ExecutionDevice", "Mobile"));
			assertEquals(v[0] + v[1], v[2], String.valueOf(mode.radVoice.isVisible()));
		}
		// mode is still the card from the last row, VOICEDC with ItemPick, where radVoice is
		// visible.
		ui.click(mode.radVoice);
		reach(w, "xml:/TaskType@VoiceWorkFlowKey", null);
		ui.pick(w, "xml:/TaskType@VoiceWorkFlowKey", "VWF-1");
		ui.press(w, "btnFinish");
		assertEquals("Voice VWF-1", attrs(taskType("VOICE_PICK"), "ExecutionDevice", "VoiceWorkFlowKey"));
	}

	/** Answers the wizard: tickets, forklifts, batched. */
	private void batchedOnForklifts(YFCPanel w) {
		// Stops on the BatchRule equipment page without picking anything there. The replenishment
		// test then finds FORKLIFT in the rule.
		answer(w, "ExecutionDevice", "Ticket");
		reach(w, "xml:/TaskType@PrimaryEquipmentType", null);
		ui.pick(w, "xml:/TaskType@PrimaryEquipmentType", "FORKLIFT");
		answer(w, "BatchRequired", "Y");
		reach(w, "xml:/TaskType/BatchRule@EquipmentType", null);
	}

	@Test
	public void finishDerivesTheReferencesOfEachActivityGroupAndResetsUnusedBranches() {
		YFCPanel w = wizard("OUTBOUND_PICKING", "OrderPick");
		answer(w, "UIPickIntoContainer", "Y");
		answer(w, "PackWhilePick", "Y");
		answer(w, "UseSystemContainerization", "Y");
		ui.press(w, "btnFinish");
		// Packing while picking with system containerization gives the ContainerNo reference,
		// PICK_INTO_CARTON, SYSTEM containerization and Case containers.
		assertEquals("ContainerNo 1 PICK_INTO_CARTON SYSTEM Case", attrs(taskType("OUTBOUND_PICKING_OrderPick"),
				"PrimaryTaskReference", "MaxUsersAllowed", "PickStrategy", "ContainerizationScheme", "PickIntoOutboundContainer"));

		w = wizard("REPLENISHMENT", "Replenish");
		batchedOnForklifts(w);
		ui.press(w, "btnFinish");
		YFCElement repl = taskType("REPLENISHMENT_Replenish");
		// Batched replenishment takes BatchNo as its reference, and its rule gets MoveRequestNo
		// and FORKLIFT.
		assertEquals("BatchNo 1 MoveRequestNo FORKLIFT", attrs(repl, "PrimaryTaskReference", "MaxUsersAllowed")
				+ " " + attrs(repl.getChildElement("BatchRule"), "PrimaryBatchReference", "EquipmentType"));

		w = wizard("COUNT", "Count");
		answer(w, "ExecutionDevice", "Ticket");
		ui.press(w, "btnFinish");
		YFCElement count = taskType("COUNT_Count");
		// A count task type is stored as batched, with a Count child, although no batching answer
		// was given.
		assertEquals("Y BatchNo 1 Y CountRequestNo", attrs(count, "BatchRequired", "PrimaryTaskReference", "MaxUsersAllowed")
				+ " " + attrs(count.getChildElement("Count"), "IsGranularityVariance") + " "
				+ attrs(count.getChildElement("BatchRule"), "PrimaryBatchReference"));

		w = wizard("VAS", "Kitting");
		ui.press(w, "btnFinish");
		assertEquals("WorkOrderNo N", attrs(taskType("VAS_Kitting"), "PrimaryTaskReference", "HoldTaskOnCreation"));

		YFCElement batch = taskType("PICK_BATCH");
		// The wizard is opened on the stored record's XML, so Finish changes that record.
		w = ui.open("YWMC0500", batch.getString());
		answer(w, "BatchRequired", "N");
		ui.press(w, "btnFinish");
		// BatchRuleKey is emptied and BR-1 is gone, so attrs gives "-" for the missing rule.
		assertEquals("N  -", attrs(taskType("PICK_BATCH"), "BatchRequired", "BatchRuleKey") + " "
				+ attrs(ScreenDriver.record("BatchRule", "BatchRuleKey", "BR-1"), "EquipmentType"));
		assertSame(batch.getDOMNode(), taskType("PICK_BATCH").getDOMNode()); // kept, not made again
		w = ui.open("YWMC0500", repl.getString());
		answer(w, "BatchRequired", "N");
		ui.press(w, "btnFinish");
		assertNull(taskType("REPLENISHMENT_Replenish").getChildElement("BatchRule"));
	}

	@Test
	public void incompleteAnswersAndUsedTaskTypesAreRefused() {
		YFCPanel w = ui.open("YWMC0500", "<TaskType ActivityGroupId=\"OUTBOUND_PICKING\" Node=\"WH1\"/>");
		ui.press(w, "btnNext");
		// Next is refused while the task type name is empty.
		assertEquals("Mandatory ErrorMessage: Task Type", ui.answer(null));
		w = wizard("OUTBOUND_PICKING", "BatchPick");
		answer(w, "BatchRequired", "Y");
		ui.press(w, "btnFinish");
		assertEquals("You have indicated that Yantra WMS batching algorithm should be used to plan trips. "
				+ "An Equipment Type must be specified", ui.answer(null));
		w = wizard("REPLENISHMENT", "Replenish");
		answer(w, "ExecTasksThruDropoff", "Y");
		reach(w, "xml:/TaskType@OutStagingTaskType", null);
		ui.pick(w, "xml:/TaskType@OutStagingTaskType", "STAGE_MOVE");
		ui.press(w, "btnFinish");
		// Only the out staging type was picked, so Finish is refused and no record is stored.
		assertEquals(MULTI_STEP + "in staging task type must be specified", ui.answer(null));
		assertNull(taskType("REPLENISHMENT_Replenish"));

		YCPTree tree = (YCPTree) ui.open("YWMC051");
		ui.select(tree, "STAGE_MOVE");
		ui.press(tree, "btnDelete");
		// STAGE_MOVE is used as a staging task type, so its delete is refused.
		assertEquals("This task type is either instaging or outstaging task type.", ui.answer(null));
		assertNotNull(taskType("STAGE_MOVE"));

		ui.select(tree, "REPLEN_CASE");
		ui.press(tree, "btnModify");
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave");
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave");
		int tabs = ui.frame.getTabs().getTabCount();
		final JButton change = ((WMSTaskTypeDetail) ui.formIn(tree.getTargetPanel())).btnChangeConfig;
		// The Ctrl key press is sent to the change button on the event dispatch thread. Once
		// settled, it has opened the original detail in one more tab.
		ScreenDriver.onEdt(new Callable<Object>() {
			public Object call() {
				change.dispatchEvent(new KeyEvent(change, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_CONTROL,
						KeyEvent.CHAR_UNDEFINED));
				return null;
			}
		});
		ui.settle();
		assertEquals(tabs + 1, ui.frame.getTabs().getTabCount());
		TaskTypeDetail original = (TaskTypeDetail) ui.shown();
		// The batch tab is enabled only while Requires Batch is ticked.
		assertFalse(original.tbpAdditionalAttributes.isEnabledAt(2));
		ui.click(original.chkRequiresBatch);
		assertTrue(original.tbpAdditionalAttributes.isEnabledAt(2));
		ui.press(original, "btnSave");
		// Batching without an equipment type is refused, and no BatchRule is stored.
		assertEquals("Equipment Type Is Mandatory", ui.answer(null));
		assertNull(taskType("REPLEN_CASE").getChildElement("BatchRule"));

		ui.click(original.chkRequiresBatch);
		ui.type(original, "xml:/TaskType@TaskTypeName", "Renamed replenishment");
		ui.show(tree);
		ui.press(ui.formIn(tree.getTargetPanel()), "btnSave"); // the screen that opened the original is shown again
		ui.show(original);
		ui.press(original, "btnSave");
		// Saving the original updates the model of the detail shown in the tree.
		assertEquals("Renamed replenishment", ui.formIn(tree.getTargetPanel()).getModel().getAttribute("TaskTypeName"));
	}
}
