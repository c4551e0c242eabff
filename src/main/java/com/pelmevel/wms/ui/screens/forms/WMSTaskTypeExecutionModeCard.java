/*
 * Builds a wizard card that asks which device executes the tasks, with four radio buttons that all
 * point at the TaskType ExecutionDevice path and differ only in the value each one stores. init
 * creates every component first and only then calls the superclass init. The layout is a
 * one-column GridBagLayout inside an inner panel: the question on top, the options below it, and a
 * stretching filler that pushes them to the top.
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

/** Task type wizard card: the device the tasks are executed with. */
public class WMSTaskTypeExecutionModeCard extends YFCPanel {

	/**
	 * Inner panel that holds every visible row. The card itself holds only this panel, inside a
	 * 5-pixel margin.
	 */
	public JPanel pnlMain;
	/**
	 * Empty panel in the last row. Its weighty of 1 takes all spare height, so the options stay
	 * packed under the question.
	 */
	public JPanel pnlVerticalFiller;
	public JRadioButton radExternalMHE;
	public JRadioButton radMobile;
	public JRadioButton radTicket;
	public JRadioButton radVoice;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		// Runs before super.init so that every public field is already assigned. In the other
		// order, the superclass init would run while all of them are still null.
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		radMobile = new JRadioButton();
		radTicket = new JRadioButton();
		radExternalMHE = new JRadioButton();
		radVoice = new JRadioButton();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		// Read-only wrapped text area used as a multi-line label. It breaks at word boundaries,
		// reserves three rows of preferred height and takes the look-and-feel Label.background
		// colour.
		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_ExecutionMode"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(tAQuestion, gridBagConstraints);

		radMobile.setText(getString("Mobile_Terminal"));
		// All four buttons carry the same component name and the same radioGroup key, and only
		// radioValue tells them apart. A new option must copy the name and the group and bring a
		// value of its own.
		radMobile.setName("xml:/TaskType@ExecutionDevice");
		radMobile.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radMobile.putClientProperty("YFCXMLBinding.radioValue", "Mobile");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The first option gets a top inset of 10 instead of 5. This leaves a wider gap below the
		// question than between the options.
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(radMobile, gridBagConstraints);

		radTicket.setText(getString("Paper_Ticket"));
		radTicket.setName("xml:/TaskType@ExecutionDevice");
		radTicket.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radTicket.putClientProperty("YFCXMLBinding.radioValue", "Ticket");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radTicket, gridBagConstraints);

		radExternalMHE.setText(getString("External_Material_Handling_Equipment"));
		radExternalMHE.setName("xml:/TaskType@ExecutionDevice");
		radExternalMHE.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radExternalMHE.putClientProperty("YFCXMLBinding.radioValue", "ExternalMHE");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radExternalMHE, gridBagConstraints);

		radVoice.setText(getString("Voice"));
		radVoice.setName("xml:/TaskType@ExecutionDevice");
		radVoice.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radVoice.putClientProperty("YFCXMLBinding.radioValue", "Voice");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radVoice, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlVerticalFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		// No gridx or gridy is set, so pnlMain takes the first cell. Weight 1 in both directions
		// lets it fill the whole card.
		add(pnlMain, gridBagConstraints);
	}
}
