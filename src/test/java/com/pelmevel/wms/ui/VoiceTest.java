/*
 * Exercises four voice screens: applications, their instances, workflows with their activity
 * associations, and the application chosen for a node. Each test drives its forms and then checks
 * the stored records through ScreenDriver.record and records. Screens are opened either by tree
 * label with startAt or directly by behavior name with open, optionally passing input XML.
 * Instance attributes are stored as one XML string attribute, so the tests parse that string with
 * YFCDocument to check individual values.
 */
package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.WMSAssociateVoiceApplicationDtl;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-19 voice applications, UI-20 their instances, UI-21 voice workflows, UI-22 the node's voice instance. */
public class VoiceTest {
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
	public void voiceApplicationIsCreatedModifiedAndASystemDefinedOneIsNotDeleted() {
		YFCPanel list = ui.startAt("Voice applications");
		ui.press(list, "btnCreateNew");
		YFCPanel dtl = ui.shown();
		ui.type(dtl, "xml:/VoiceApplication@VoiceApplicationName", "LUCAS");
		ui.type(dtl, "xml:/VoiceApplication@Description", "Lucas voice");
		// After the first save, shown returns the saved detail. The second save therefore changes
		// LUCAS's description instead of creating another application.
		ui.press(dtl, "btnSave");
		dtl = ui.shown();
		ui.type(dtl, "xml:/VoiceApplication@Description", "Lucas voice picking");
		ui.press(dtl, "btnSave");
		assertEquals("Lucas voice picking", ScreenDriver.record("VoiceApplication", "VoiceApplicationName", "LUCAS")
				.getAttribute("Description"));
		// The list holds LUCAS plus the two applications that the delete steps below work on.
		assertEquals(3, ui.rows(list));

		ui.show(list);
		// A count of 1 only selects the row. Delete is confirmed with Yes, and the refusal message
		// that follows is read.
		ui.clickRow(list, 0, 1);
		ui.press(list, "btnDelete");
		ui.answer("Yes");
		assertEquals("System defined cannot deleted", ui.answer(null));
		assertNotNull(ScreenDriver.record("VoiceApplication", "VoiceApplicationName", "VOCOLLECT"));
		// Row 1 is not system defined, so its delete goes through and TALKMAN's record is gone.
		ui.clickRow(list, 1, 1);
		ui.press(list, "btnDelete");
		ui.answer("Yes");
		assertNull(ScreenDriver.record("VoiceApplication", "VoiceApplicationName", "TALKMAN"));
	}

	@Test
	public void newInstanceStartsFromTheTemplateAndStoresTheChangedAttributes() {
		YFCPanel apps = ui.startAt("Voice application instances");
		// Opening application row 0 lists its instances, of which there is one beforehand.
		ui.clickRow(apps, 0, 2);
		YFCPanel instances = ui.shown();
		assertEquals(1, ui.rows(instances));
		ui.press(instances, "btnCreateNew");
		YFCPanel dtl = ui.shown();
		// A new instance is prefilled with the name of the application it was opened from.
		assertEquals("VOCOLLECT", ui.text(dtl, "xml:/VoiceApplicationInstance@VoiceApplicationName"));
		// The attribute grid is the YFCPanel enclosing tblGenericList. Its first row,
		// SecurityPolicy, comes from the application's template.
		YFCPanel attrs = (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, ScreenDriver.find(dtl, "tblGenericList"));
		assertEquals("SecurityPolicy", ui.cell(attrs, 0, "Name"));
		ui.type(dtl, "xml:/VoiceApplicationInstance@InstanceId", "VOC_WH1_B");
		ui.editCell(attrs, 0, "Value", "CALLBACK");
		ui.press(dtl, "btnSave");

		YFCElement stored = ScreenDriver.record("VoiceApplicationInstance", "InstanceId", "VOC_WH1_B");
		// The stored attributes are an XML string, and its first child holds the edited value.
		YFCElement saved = YFCDocument.getDocumentFor(stored.getAttribute("ApplicationInstanceAttributes")).getDocumentElement();
		assertEquals("CALLBACK", saved.getFirstChildElement().getAttribute("Value"));
		// The new instance is linked to its application by the key VA-1.
		assertEquals("VA-1", stored.getAttribute("VoiceApplicationKey"));
		assertEquals(2, ui.rows(instances));
		// Only the instance's attributes are stored, not the template they started from.
		assertFalse(stored.hasAttribute("ApplicationInstanceTemplate"));
		ui.show(instances);
		// Row 1 is the instance just created.
		ui.clickRow(instances, 1, 1);
		ui.press(instances, "btnSaveAs"); // the copy starts from the instance's attributes
		ui.type(ui.shown(), "xml:/VoiceApplicationInstance@InstanceId", "VOC_WH1_C");
		ui.press(ui.shown(), "btnSave");
		// The copy stores exactly the same attribute string as its source.
		assertEquals(stored.getAttribute("ApplicationInstanceAttributes"),
				ScreenDriver.record("VoiceApplicationInstance", "InstanceId", "VOC_WH1_C").getAttribute("ApplicationInstanceAttributes"));
		// Reopening gives a fresh list. It shows three instances under application row 0, and
		// TALK_WH1 under row 1.
		apps = ui.reopen("Voice application instances");
		ui.clickRow(apps, 0, 2);
		assertEquals(3, ui.rows(ui.shown()));
		ui.show(apps);
		ui.clickRow(apps, 1, 2);
		assertEquals("TALK_WH1", ui.cell(ui.shown(), 0, "Instance Id"));
	}

	@Test
	public void workflowIsAssociatedWithAnActivityAfterItsGroup() {
		// Opens the workflows of application row 0.
		ui.clickRow(ui.startAt("Voice workflows"), 0, 2);
		YFCPanel flows = ui.shown();
		assertEquals("ORDER_PICK", ui.cell(flows, 1, "Work Flow"));
		ui.press(flows, "btnCreateNew");
		// A new workflow is prefilled with its application's name and saved with that
		// application's key.
		assertEquals("VOCOLLECT", ui.text(ui.shown(), "xml:/VoiceWorkFlow@VoiceApplicationName"));
		ui.type(ui.shown(), "xml:/VoiceWorkFlow@WorkFlowName", "COUNT");
		ui.press(ui.shown(), "btnSave");
		assertEquals("VA-1", ScreenDriver.record("VoiceWorkFlow", "WorkFlowName", "COUNT").getAttribute("VoiceApplicationKey"));
		ui.show(flows);
		ui.clickRow(flows, 1, 2);
		// Opening row 1 with a count of 2 shows its detail, while Delete stays disabled for that
		// workflow.
		assertFalse(ui.component(flows, "btnDelete").isEnabled());
		assertEquals("VOCOLLECT", ui.text(ui.shown(), "xml:/VoiceWorkFlow@VoiceApplicationName"));

		YFCPanel list = ui.startAt("Voice workflow activities");
		assertEquals("VWF-1 ItemPick", ui.cell(list, 0, "Work Flow") + " " + ui.cell(list, 0, "Activity Code"));
		ui.clickRow(list, 0, 1);
		// With a row selected, the activity list hides Modify and Hierarchy.
		assertFalse(ui.component(list, "btnModify").isVisible() || ui.component(list, "btnHierarchy").isVisible());
		ui.press(list, "btnCreateNew");
		// The cell edit is posted to the Swing event thread, so the test thread can go on to read
		// the message the edit raises.
		final JTable t = (JTable) ScreenDriver.find(list, "tblGenericList");
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Column 2 of the new row is edited before any activity group is chosen, which the
				// screen refuses.
				t.editCellAt(1, 2);
			}
		});
		assertEquals("Select Activity Group Id", ui.answer(null));
		ui.editCell(list, 1, "Work Flow", "VWF-REPL");
		ui.editCell(list, 1, "Activity Group Id", "REPLENISHMENT");
		// Choosing the group loads that group's activities into the model's master data, with
		// Replenish first.
		assertEquals("Replenish", list.getModel().getChildElement("MasterData").getChildElement("Activitys")
				.getFirstChildElement().getAttribute("ActivityCode"));
		ui.editCell(list, 1, "Activity Code", "Replenish");
		ui.press(list, "btnSave");
		YFCElement stored = ScreenDriver.record("VoiceWorkFlowActivityAssociation", "ActivityCode", "Replenish");
		assertEquals("VWF-REPL REPLENISHMENT", stored.getAttribute("VoiceWorkFlowKey") + " " + stored.getAttribute("ActivityGroupId"));
	}

	@Test
	public void nodeGetsAnInstanceOfTheChosenApplicationAndAnotherApplicationClearsIt() {
		WMSAssociateVoiceApplicationDtl form = (WMSAssociateVoiceApplicationDtl) ui.startAt("Voice application of the node");
		// The instance combo stays disabled until an application is picked.
		assertFalse(form.cmbVoiceApplicationInstance.isEnabled());
		ui.pick(form, "xml:/Organization/Node@VoiceApplicationKey", "VA-1");
		// Picking VA-1 fills the instance combo with two entries.
		assertEquals(2, form.cmbVoiceApplicationInstance.getItemCount());
		ui.pick(form, "xml:/Organization/Node@VoiceApplicationInstanceKey", "VAI-1");
		ui.press(form, "btnSave");
		// The form shown after saving lists three applications.
		assertEquals(3, ((WMSAssociateVoiceApplicationDtl) ui.shown()).cmbVoiceApplication.getItemCount());
		YFCElement node = ScreenDriver.record("Organization", "OrganizationKey", "WH1").getChildElement("Node");
		assertEquals("VAI-1", node.getAttribute("VoiceApplicationInstanceKey"));

		// Reopening shows the stored VA-1 as the node's application.
		form = (WMSAssociateVoiceApplicationDtl) ui.open("WMSAssociateVoiceApplicationDtlBehavior");
		assertEquals("VA-1", form.getModel().getChildElement("Node").getAttribute("VoiceApplicationKey"));
		ui.pick(form, "xml:/Organization/Node@VoiceApplicationKey", "VA-TALKMAN");
		// Choosing another application clears the instance key. The trim lets a blank value pass
		// the check too.
		assertEquals("", form.getModel().getChildElement("Node").getAttribute("VoiceApplicationInstanceKey").trim());
		// For node WH2, the form opens with no dialog and with the instance combo disabled.
		form = (WMSAssociateVoiceApplicationDtl) ui.open("WMSAssociateVoiceApplicationDtlBehavior", "<Organization Node=\"WH2\"/>");
		assertFalse(ui.hasDialog() || form.cmbVoiceApplicationInstance.isEnabled());
	}

	@Test
	public void instanceAttributesRefuseABadSecurityPolicyAndASystemAttributeDeleteAndShowWhatIsStored() {
		// Opens instance VAI-1 directly, with its keys passed as input XML.
		YFCPanel dtl = ui.open("WMSVoiceApplicationInstanceDtlBehavior",
				"<VoiceApplicationInstance VoiceApplicationInstanceKey=\"VAI-1\" VoiceApplicationKey=\"VA-1\""
						+ " VoiceApplicationName=\"VOCOLLECT\" InstanceId=\"VOC_WH1\"/>");
		YFCPanel attrs = (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, ScreenDriver.find(dtl, "tblGenericList"));
		// The instance starts with two attributes, and the first has the value HTTPS.
		assertEquals(2, ui.rows(attrs));
		assertEquals("HTTPS", ui.cell(attrs, 0, "Value"));
		ui.editCell(attrs, 0, "Value", "FTP");
		ui.press(dtl, "btnSave");
		// A value outside the allowed set is refused, and the message lists the allowed values.
		assertEquals("Possible Values For Security Policy Are HTTPS CALLBACK NONE", ui.answer(null));

		ui.editCell(attrs, 0, "Value", "NONE");
		// Row 0 is system defined, so deleting it is refused after the confirmation.
		ui.clickRow(attrs, 0, 1);
		ui.press(attrs, "btnDelete");
		ui.answer("Yes");
		assertEquals("System defined cannot deleted", ui.answer(null));
		ui.clickRow(attrs, 1, 1);
		ui.press(attrs, "btnDelete");
		ui.answer("Yes");
		// Row 1 is deleted after Yes and a further OK.
		ui.answer("OK");
		assertEquals(1, ui.rows(attrs));
		ui.press(dtl, "btnSave");
		String stored = ScreenDriver.record("VoiceApplicationInstance", "InstanceId", "VOC_WH1").getAttribute("ApplicationInstanceAttributes");
		YFCElement saved = YFCDocument.getDocumentFor(stored).getDocumentElement();
		assertEquals("NONE", saved.getFirstChildElement().getAttribute("Value"));
		// The saved XML keeps exactly one attribute element: the NONE security policy.
		assertEquals(1, saved.getChildNodes().getLength());
	}
}
