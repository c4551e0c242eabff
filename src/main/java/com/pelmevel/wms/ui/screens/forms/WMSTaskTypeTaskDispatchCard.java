/*
 * Builds a wizard card that asks when created tasks are dispatched, with four radio buttons bound
 * to the TaskType HoldTaskOnCreation path. Each button stores a one-letter value: immediately N,
 * by zone constraints R, when inventory is available to pick Z, and hold until released Y. init
 * creates the components before the superclass init runs. The layout is a single column with a
 * weighted filler under the options.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/** Task type wizard card: when created tasks are released for execution. */
public class WMSTaskTypeTaskDispatchCard extends YFCPanel {

	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	public JRadioButton radAccordingToZoneConstraint;
	/**
	 * The hold option stores Y and the immediate option stores N. The other two buttons use R and
	 * Z, so this attribute takes four distinct letters, not just two.
	 */
	public JRadioButton radHoldTask;
	public JRadioButton radImmediately;
	public JRadioButton radInventoryAvailableToPick;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		initComponents();
		// Runs after initComponents so that every field is assigned when the superclass init
		// starts.
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		radImmediately = new JRadioButton();
		radAccordingToZoneConstraint = new JRadioButton();
		radInventoryAvailableToPick = new JRadioButton();
		radHoldTask = new JRadioButton();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		// Wrapped, read-only text area with three rows of preferred height and the look-and-feel
		// label background, so the question reads like a label.
		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_TaskDispatch"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(tAQuestion, gridBagConstraints);

		radImmediately.setText(getString("Dispatch_Tasks_Immediately_On_Creation"));
		// All four buttons repeat this name and the radioGroup key HoldTaskOnCreation. A fifth
		// option would need both copied exactly, plus its own radioValue.
		radImmediately.setName("xml:/TaskType@HoldTaskOnCreation");
		radImmediately.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radImmediately.putClientProperty("YFCXMLBinding.radioValue", "N");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Only the first option has a top inset of 10; the rest use 5.
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(radImmediately, gridBagConstraints);

		radAccordingToZoneConstraint.setText(getString("Dispatch_Tasks_According_To_Zone_Constraints"));
		radAccordingToZoneConstraint.setName("xml:/TaskType@HoldTaskOnCreation");
		radAccordingToZoneConstraint.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radAccordingToZoneConstraint.putClientProperty("YFCXMLBinding.radioValue", "R");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radAccordingToZoneConstraint, gridBagConstraints);

		radInventoryAvailableToPick.setText(getString("Dispatch_Tasks_When_Inventory_Is_Available_To_Pick"));
		radInventoryAvailableToPick.setName("xml:/TaskType@HoldTaskOnCreation");
		radInventoryAvailableToPick.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		// The label key and the radioValue are paired by hand on each button. Swapping Z with R
		// would store the other letter under the same label.
		radInventoryAvailableToPick.putClientProperty("YFCXMLBinding.radioValue", "Z");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radInventoryAvailableToPick, gridBagConstraints);

		radHoldTask.setText(getString("Hold_Tasks_Until_Released"));
		radHoldTask.setName("xml:/TaskType@HoldTaskOnCreation");
		radHoldTask.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radHoldTask.putClientProperty("YFCXMLBinding.radioValue", "Y");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radHoldTask, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Only the filler has weighty 1, so all spare height goes here and the buttons stay packed
		// under the question.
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
