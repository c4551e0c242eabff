/*
 * Builds the primary-information wizard card for a task type: a question, then three
 * label-and-input rows for the task type id, its description and its activity. The id and activity
 * inputs are flagged isMandatory and typed Text-40, while the description is typed Text-100
 * without the mandatory flag. The activity input is a YCPLookupField whose client properties name
 * its code attribute, its description attribute and the master-data list path under the TaskType.
 * init builds all of this before the superclass init runs, and a filler row with weighty 1 keeps
 * the rows at the top.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/** Task type wizard card: task type id, description and activity. */
public class WMSTaskTypePrimaryInfoCard extends YFCPanel {

	public JLabel lblActivity;
	public JLabel lblTaskType;
	public JLabel lblTaskTypeName;
	/**
	 * Lookup for the activity. Its name holds the path xml:/TaskType@ActivityCode, and its
	 * codeAttribute is ActivityCode, the same attribute name.
	 */
	public YCPLookupField lkpActivity;
	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	public JTextArea tAQuestion;
	public JTextField txtTaskType;
	public JTextField txtTaskTypeName;

	@Override
	public void init(Object screenInput) {
		initComponents();
		super.init(screenInput);
	}

	/**
	 * Every component is created first, so each label already exists when it is passed as
	 * associatedLabel to its field further down.
	 */
	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		lblTaskType = new JLabel();
		txtTaskType = new JTextField();
		lblTaskTypeName = new JLabel();
		txtTaskTypeName = new JTextField();
		lblActivity = new JLabel();
		lkpActivity = new YCPLookupField();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_PrimaryInfo"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The question spans both columns. Rows 1 to 3 put the labels in column 0 and the inputs
		// in column 1.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMain.add(tAQuestion, gridBagConstraints);

		lblTaskType.setText(getString("Task_Type"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Row 1 starts with a top inset of 10 and rows 2 and 3 with 5, so the widest gap sits
		// under the question. Labels have no right inset, and the input's left inset of 5
		// separates the two.
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlMain.add(lblTaskType, gridBagConstraints);

		txtTaskType.setName("xml:/TaskType@TaskType");
		// isMandatory is passed as the string "true", not a Boolean. The dataType Text-40 matches
		// the one set on the activity lookup.
		txtTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(txtTaskType, gridBagConstraints);

		lblTaskTypeName.setText(getString("Description"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblTaskTypeName, gridBagConstraints);

		txtTaskTypeName.setName("xml:/TaskType@TaskTypeName");
		// No isMandatory property is set here, so the description is the only one of the three
		// inputs without it.
		txtTaskTypeName.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtTaskTypeName.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskTypeName);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(txtTaskTypeName, gridBagConstraints);

		lblActivity.setText(getString("Activity"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblActivity, gridBagConstraints);

		lkpActivity.setName("xml:/TaskType@ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		// listName holds the path to the Activity entries under MasterData/Activitys inside the
		// TaskType. It is given alongside the codeAttribute ActivityCode and the
		// descriptionAttribute Description.
		lkpActivity.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/Activitys@Activity");
		lkpActivity.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpActivity.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
		lkpActivity.setDisableCreateNew(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(lkpActivity, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlVerticalFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(pnlMain, gridBagConstraints);
	}
}
