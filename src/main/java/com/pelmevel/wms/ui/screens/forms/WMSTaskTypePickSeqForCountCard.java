/*
 * Builds a wizard card that asks how the next count location is chosen, with two radio buttons
 * bound to the TaskType SourceTaskSuggestion path. The system-sequence button carries the value 01
 * and the user-sequence button 02, and nothing else in the card separates them. init creates the
 * components and then calls the superclass init, and a weighted filler keeps the rows at the top.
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

/** Task type wizard card: the sequence in which count tasks are suggested. */
public class WMSTaskTypePickSeqForCountCard extends YFCPanel {

	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	/**
	 * Carries radioValue "01". The value is a string, so its leading zero is kept exactly as
	 * written.
	 */
	public JRadioButton radSystemSequence;
	public JRadioButton radUserSequence;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		// Must come before super.init, because the fields stay null until initComponents assigns
		// them.
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		radSystemSequence = new JRadioButton();
		radUserSequence = new JRadioButton();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_PickSeqForCount"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(tAQuestion, gridBagConstraints);

		radSystemSequence.setText(getString("System_Suggests_The_Next_Location_To_Count"));
		radSystemSequence.setName("xml:/TaskType@SourceTaskSuggestion");
		// Both buttons set this same name and radioGroup key. radioValue, 01 here and 02 below, is
		// the only value that differs between them.
		radSystemSequence.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskSuggestion");
		radSystemSequence.putClientProperty("YFCXMLBinding.radioValue", "01");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The first option has a top inset of 10 and the second has 5. This puts the larger gap
		// under the question.
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(radSystemSequence, gridBagConstraints);

		radUserSequence.setText(getString("User_Chooses_The_Next_Location_To_Count"));
		radUserSequence.setName("xml:/TaskType@SourceTaskSuggestion");
		radUserSequence.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskSuggestion");
		radUserSequence.putClientProperty("YFCXMLBinding.radioValue", "02");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radUserSequence, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The filler is the only component with weighty, so all extra height goes to this last
		// row. The question and options stay at their preferred heights.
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
