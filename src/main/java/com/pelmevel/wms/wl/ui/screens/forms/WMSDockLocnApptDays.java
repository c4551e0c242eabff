/*
 * Builds a one-setting rules form: an etched box with the label and field for the maximum number
 * of days ahead a dock appointment may be taken, above a filler that takes the spare height. init
 * creates and lays out the components before passing params to the superclass. The field is tagged
 * with the xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS name, a Count data type and its label.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form of the business rule for dock appointments: the maximum number of days ahead an appointment may be taken.
 */
public class WMSDockLocnApptDays extends YFCPanel {

	public JPanel pnlRules;
	public JLabel lblMaxNoOfDays;
	public JTextField txtMaxNoOfDays;
	public JPanel pnlFiller;

	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlRules = new JPanel();
		lblMaxNoOfDays = new JLabel();
		txtMaxNoOfDays = new JTextField();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlRules.setLayout(new GridBagLayout());
		pnlRules.setBorder(new EtchedBorder());

		lblMaxNoOfDays.setText(getString("Maximum_No_Of_Days_For_Dock_Appointment"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The label is anchored west with no fill, so it keeps its natural size and sits at the
		// left edge of its cell.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlRules.add(lblMaxNoOfDays, gridBagConstraints);

		txtMaxNoOfDays.setName("xml:/RulesList@DOCK_APPOINTMENT_MAX_NO_OF_DAYS");
		txtMaxNoOfDays.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfDays);
		txtMaxNoOfDays.putClientProperty("YFCXMLBinding.dataType", "Count");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The text field is the only component in the row with weightx, so it takes all the spare
		// width.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlRules.add(txtMaxNoOfDays, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The 17-pixel side insets keep the rules box away from the panel edges, and the box fills
		// its cell in both directions.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlRules, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Filler row 1 takes all extra height, which keeps the rules box at the top.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
