/*
 * Builds the adjustment reason detail form. Rows 0 to 2 of a GridBagLayout hold a bordered
 * attributes box with reason code and description fields, a titled box with three radio buttons
 * for the adjustment type, and a filler that takes the remaining height; the preferred size is 450
 * by 220. init creates and places everything before passing params to the superclass. Fields get
 * xml:/AdjustmentReason@ names and client properties for data type, mandatory flag and associated
 * label. The three radio buttons share one name and one radio group tag and differ only in their
 * radio value, so together they stand for a single attribute.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form of the adjustment reason detail screen. */
public class WMSAdjustmentReasonDtl extends YFCPanel {
	public JLabel lblAdjustmentReason;
	public JLabel lblDescription;
	public JPanel pnlAdjustSequence;
	public JPanel pnlAttributes;
	public JPanel pnlFiller;
	public JPanel pnlFiller1;
	public JRadioButton rbDecrement;
	public JRadioButton rbIncrement;
	public JRadioButton rbIncrementDecrement;
	public JTextField txtAdjustmentReason;
	public JTextField txtDescription;

	/**
	 * Components are built before super.init(params), so they already exist when the superclass
	 * receives the params.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		// One constraints variable is reused, but each component gets a fresh GridBagConstraints,
		// so no setting carries over from the one before.
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblAdjustmentReason = new JLabel();
		txtAdjustmentReason = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlAdjustSequence = new JPanel();
		rbIncrement = new JRadioButton();
		rbDecrement = new JRadioButton();
		rbIncrementDecrement = new JRadioButton();
		pnlFiller1 = new JPanel();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(450, 220));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblAdjustmentReason.setText(getString("Adjustment_Reason"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblAdjustmentReason, gridBagConstraints);

		txtAdjustmentReason.setName("xml:/AdjustmentReason@AdjustmentReasonCode");
		// The reason code is the only mandatory field; the description is optional.
		txtAdjustmentReason.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtAdjustmentReason.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtAdjustmentReason.putClientProperty("YFCXMLBinding.associatedLabel", lblAdjustmentReason);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtAdjustmentReason, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/AdjustmentReason@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The box fills horizontally only and has no weighty, so it keeps its preferred height and
		// just stretches sideways.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The top inset of 10 here is larger than the 0 used for the next box. That box relies on
		// this box's bottom inset of 5 for its spacing.
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		pnlAdjustSequence.setLayout(new GridBagLayout());
		pnlAdjustSequence.setBorder(new TitledBorder(getString("Adjustment_Type")));

		rbIncrement.setText(getString("Increase_Only"));
		rbIncrement.setName("xml:/AdjustmentReason@Increment");
		// All three buttons carry the same name and the radio group "Increment". Each is told
		// apart by its radio value: "01" for this one, and "02" and "03" for the next two.
		rbIncrement.putClientProperty("YFCXMLBinding.radioGroup", "Increment");
		rbIncrement.putClientProperty("YFCXMLBinding.radioValue", "01");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAdjustSequence.add(rbIncrement, gridBagConstraints);

		rbDecrement.setText(getString("Decrease_Only"));
		rbDecrement.setName("xml:/AdjustmentReason@Increment");
		rbDecrement.putClientProperty("YFCXMLBinding.radioGroup", "Increment");
		rbDecrement.putClientProperty("YFCXMLBinding.radioValue", "02");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Buttons after the first use a left inset of 0, because the button to their left already
		// leaves 5 pixels on its right.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAdjustSequence.add(rbDecrement, gridBagConstraints);

		rbIncrementDecrement.setText(getString("Increase_And_Decrease"));
		rbIncrementDecrement.setName("xml:/AdjustmentReason@Increment");
		rbIncrementDecrement.putClientProperty("YFCXMLBinding.radioGroup", "Increment");
		rbIncrementDecrement.putClientProperty("YFCXMLBinding.radioValue", "03");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAdjustSequence.add(rbIncrementDecrement, gridBagConstraints);

		pnlFiller1.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// This filler in column 3 has weightx 1.0 and takes up the spare width. That keeps the
		// three buttons packed at the left of the titled box instead of spread across it.
		pnlAdjustSequence.add(pnlFiller1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlAdjustSequence, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Only row 2 has weighty, so extra height collects below both boxes and they stay at the
		// top.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
