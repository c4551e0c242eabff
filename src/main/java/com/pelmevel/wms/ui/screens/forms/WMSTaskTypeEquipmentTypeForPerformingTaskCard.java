/*
 * Builds a wizard card that asks which equipment type performs a task type. It has a read-only
 * question, a labelled lookup named TaskType@PrimaryEquipmentType, a checkbox named
 * TaskType@PerfTaskUsingEquipType, and a vertical filler. Rows are set explicitly: question in row
 * 0, label and lookup in row 1, checkbox in row 2, filler in row 3. The lookup uses the same list
 * path, create-new ids and template as the other equipment-type card but sets no isMandatory
 * property. init builds the components before the superclass init.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class WMSTaskTypeEquipmentTypeForPerformingTaskCard extends YFCPanel {

	public JCheckBox chkUseEquipTypeForTask;
	public JLabel lblEquipmentType;
	public YCPLookupField lkpEquipmentType;
	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		initComponents();
		// super.init runs only after every component exists, so the superclass gets a filled
		// panel.
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		lkpEquipmentType = new YCPLookupField();
		pnlVerticalFiller = new JPanel();
		tAQuestion = new JTextArea();
		lblEquipmentType = new JLabel();
		chkUseEquipTypeForTask = new JCheckBox();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		lkpEquipmentType.setCreateNewActionId("YWMC100A01");
		lkpEquipmentType.setCreateNewFormId("YWMC101");
		lkpEquipmentType.setLookupCreateElement("<CreateElement>\n     <DynamicAttributes OrganizationCode=\"@OrganizationCode\"  NodeKey=\"@NodeKey\" Node=\"@Node\"/>\n<StaticAttributes IsStation=\"N\" ResourceIDForMasterData=\"YWMC101\" ScreenMode=\"Equipment\" ModeledAs=\"Location\"/>\n</CreateElement>");
		// This lookup writes directly on TaskType, unlike the other card's BatchRule path. Its
		// property set below also has no isMandatory entry.
		lkpEquipmentType.setName("xml:/TaskType@PrimaryEquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.codeAttribute",
				"EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute",
		"Description");
		lkpEquipmentType
				.putClientProperty("YFCXMLBinding.listName",
						"xml:/TaskType/MasterData/EquipmentTypes@EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// The label was created at the start of initComponents, so this client property holds the
		// real label, whose text is set later.
		lkpEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", 
			    lblEquipmentType );

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lkpEquipmentType, gridBagConstraints);

		// The filler in row 3 has the only vertical weight, so extra height gathers below the
		// checkbox and the content stays at the top.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlVerticalFiller, gridBagConstraints);

		// The label background makes the read-only area look like plain text; it wraps words over
		// three rows.
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));
		tAQuestion.setEditable(false);
		tAQuestion.setLineWrap(true);
		tAQuestion.setRows(3);
		tAQuestion
				.setText(getString("WizardQuestion_EquipmentType_For_Performing_Task_Type"));
		tAQuestion.setWrapStyleWord(true);

		// An explicit (0, 0) puts the question first, spanning both columns, whatever the add
		// order.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMain.add(tAQuestion, gridBagConstraints);

		lblEquipmentType.setText(getString("Equipment_Type"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblEquipmentType, gridBagConstraints);

		chkUseEquipTypeForTask
				.setText(getString("Perform_Tasks_Using_Selected_Equipment_Type_Only"));
		// The checkbox works on its own attribute, PerfTaskUsingEquipType, separate from the
		// lookup's value.
		chkUseEquipTypeForTask
				.setName("xml:/TaskType@PerfTaskUsingEquipType");

		// Row 2 spans both columns, and the checkbox's 5-pixel left inset matches the label above
		// so their left edges align.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(chkUseEquipTypeForTask, gridBagConstraints);

		// weightx and weighty of 1 with fill BOTH let pnlMain take the whole card, and the 5-pixel
		// insets pad it on every side.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(pnlMain, gridBagConstraints);
	}
}
