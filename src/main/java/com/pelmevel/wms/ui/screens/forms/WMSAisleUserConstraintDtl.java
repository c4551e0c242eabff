/*
 * Builds a form of three label-and-text-field rows (aisle number, aisle suffix and maximum users
 * allowed) inside an etched panel, with an empty filler panel below it. Each text field is named
 * with an xml:/AisleUserConstraint@ path and carries its label and a data type, Count or Text-40,
 * as client properties. init must be called before the public fields are used, because
 * initComponents creates them before the superclass init receives params.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form of an aisle user constraint: the aisle (number and suffix) and the number of users allowed in it.
 */
public class WMSAisleUserConstraintDtl extends YFCPanel {

	/**
	 * Public component fields; all are null until init has run.
	 */
	public JPanel pnlAisle;
	public JLabel lblAisleNumber;
	public JTextField txtAisleNumber;
	public JLabel lblAisleSuffix;
	public JTextField txtAisleSuffix;
	public JLabel lblMaximumUsersAllowed;
	public JTextField txtMaximumUsersAllowed;
	public JPanel pnlFiller;

	public void init(Object params) {
		// Order matters: the fields are filled before super.init runs, so that call already sees
		// the built components.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlAisle = new JPanel();
		lblAisleNumber = new JLabel();
		txtAisleNumber = new JTextField();
		lblAisleSuffix = new JLabel();
		txtAisleSuffix = new JTextField();
		lblMaximumUsersAllowed = new JLabel();
		txtMaximumUsersAllowed = new JTextField();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlAisle.setLayout(new GridBagLayout());
		pnlAisle.setBorder(new EtchedBorder());

		lblAisleNumber.setText(getString("Aisle_Number"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Labels sit in column 0, anchored WEST with no fill and weight 0. The column is therefore
		// as wide as the widest label, and the label texts line up on the left.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAisle.add(lblAisleNumber, gridBagConstraints);

		// The name encodes the bound XML attribute as xml:/Element@Attribute, here AisleNumber of
		// AisleUserConstraint. The client properties link the label and give the data type Count.
		txtAisleNumber.setName("xml:/AisleUserConstraint@AisleNumber");
		txtAisleNumber.putClientProperty("YFCXMLBinding.associatedLabel", lblAisleNumber);
		txtAisleNumber.putClientProperty("YFCXMLBinding.dataType", "Count");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The left inset is 0 because the label's right inset of 5 already spaces the field from
		// it. weightx 1.0 gives the field column all extra width.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAisle.add(txtAisleNumber, gridBagConstraints);

		lblAisleSuffix.setText(getString("Aisle_Suffix"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAisle.add(lblAisleSuffix, gridBagConstraints);

		txtAisleSuffix.setName("xml:/AisleUserConstraint@AisleSuffix");
		txtAisleSuffix.putClientProperty("YFCXMLBinding.associatedLabel", lblAisleSuffix);
		// The suffix is the only one of the three fields given a text data type, Text-40; the two
		// numeric rows use Count.
		txtAisleSuffix.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAisle.add(txtAisleSuffix, gridBagConstraints);

		lblMaximumUsersAllowed.setText(getString("Maximum_Users_Allowed"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAisle.add(lblMaximumUsersAllowed, gridBagConstraints);

		txtMaximumUsersAllowed.setName("xml:/AisleUserConstraint@MaximumUsersAllowed");
		txtMaximumUsersAllowed.putClientProperty("YFCXMLBinding.associatedLabel", lblMaximumUsersAllowed);
		txtMaximumUsersAllowed.putClientProperty("YFCXMLBinding.dataType", "Count");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAisle.add(txtMaximumUsersAllowed, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// weighty is 0 here, so the aisle panel keeps its preferred height at the top, with 17
		// pixel side margins.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlAisle, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The filler in row 1 takes weighty 1.0 and so absorbs every spare pixel of height.
		// Without it, GridBagLayout would centre the aisle panel vertically.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
