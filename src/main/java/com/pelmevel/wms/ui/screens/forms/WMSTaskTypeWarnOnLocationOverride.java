/*
 * Builds a wizard card that asks whether the user is warned when overriding a location, with two
 * radio buttons bound to the TaskType SuppressWarnOnLocnOverride path. Because the attribute is
 * named for suppression, the stored letters run opposite to the button names: radWarn stores N and
 * radDoNotWarn stores Y. init creates the components before the superclass init, and a weighted
 * filler keeps the options at the top.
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

/** Task type wizard card: whether the user is warned when overriding the suggested location. */
public class WMSTaskTypeWarnOnLocationOverride extends YFCPanel {

	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	/**
	 * Writes Y into the attribute named SuppressWarnOnLocnOverride, the opposite letter to the one
	 * radWarn writes.
	 */
	public JRadioButton radDoNotWarn;
	public JRadioButton radWarn;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		// Must come before super.init, which would otherwise run while every field is still null.
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		radWarn = new JRadioButton();
		radDoNotWarn = new JRadioButton();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_WarnOnLocationOverride"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(tAQuestion, gridBagConstraints);

		radWarn.setText(getString("Warn_The_User_On_Location_Override"));
		// Both buttons share this name and radioGroup key, and only radioValue differs. Swapping
		// the N and Y values would invert what each label stores.
		radWarn.setName("xml:/TaskType@SuppressWarnOnLocnOverride");
		radWarn.putClientProperty("YFCXMLBinding.radioGroup", "SuppressWarnOnLocnOverride");
		radWarn.putClientProperty("YFCXMLBinding.radioValue", "N");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The first option has a top inset of 10 and the second has 5, which widens the gap under
		// the question.
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(radWarn, gridBagConstraints);

		radDoNotWarn.setText(getString("Do_Not_Warn_The_User_On_Location_Override"));
		radDoNotWarn.setName("xml:/TaskType@SuppressWarnOnLocnOverride");
		radDoNotWarn.putClientProperty("YFCXMLBinding.radioGroup", "SuppressWarnOnLocnOverride");
		radDoNotWarn.putClientProperty("YFCXMLBinding.radioValue", "Y");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(radDoNotWarn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// The filler's weighty of 1 is the only vertical weight in pnlMain, so all spare height
		// lands in row 3.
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
