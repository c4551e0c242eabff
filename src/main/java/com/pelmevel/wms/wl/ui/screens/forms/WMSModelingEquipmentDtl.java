/*
 * Builds the Swing form for one equipment record: a bordered attribute block with equipment type,
 * id and description, and a bottom panel that wraps an empty details list and takes the remaining
 * height. The type is a combo box. Its client properties name a code attribute, a description
 * attribute and an xml:/ list path under Equipment/MasterData, alongside the usual binding name,
 * data type, mandatory flag and label. The fields stay null until init builds them and then passes
 * params to the base panel.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form of the equipment (station) detail screen. */
public class WMSModelingEquipmentDtl extends YFCPanel {
	public JComboBox cmbEquipmentType;
	public JLabel lblDescription;
	public JLabel lblEquipmentId;
	public JLabel lblEquipmentType;
	public JPanel pnlAttributes;
	public JPanel pnlBottom;
	public JPanel pnlEquipmentDetailsList;
	public JPanel pnlFiller;
	public JTextField txtDescription;
	public JTextField txtEquipmentId;

	/**
	 * The components exist before super.init(params) runs; calling init twice would add a second
	 * set of children.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblEquipmentType = new JLabel();
		cmbEquipmentType = new JComboBox();
		lblEquipmentId = new JLabel();
		txtEquipmentId = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlFiller = new JPanel();
		pnlBottom = new JPanel();
		pnlEquipmentDetailsList = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(650, 450));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblEquipmentType.setText(getString("Equipment_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblEquipmentType, gridBagConstraints);

		// Bound to Equipment@EquipmentType and mandatory. listName points at
		// xml:/Equipment/MasterData/EquipmentTypes@EquipmentType, while codeAttribute and
		// descriptionAttribute name EquipmentType and Description as the attributes used for each
		// entry.
		cmbEquipmentType.setName("xml:/Equipment@EquipmentType");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.dataType", "EquipmentType");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.codeAttribute", "EquipmentType");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.listName", "xml:/Equipment/MasterData/EquipmentTypes@EquipmentType");
		cmbEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(cmbEquipmentType, gridBagConstraints);

		lblEquipmentId.setText(getString("Equipment_Id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblEquipmentId, gridBagConstraints);

		// A mandatory id typed Text-40, while the description below is typed Text-200.
		txtEquipmentId.setName("xml:/Equipment@EquipmentId");
		txtEquipmentId.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtEquipmentId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtEquipmentId.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtEquipmentId, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/Equipment@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		// Spanning columns 1 and 2 lets the description run under the filler, so it ends up wider
		// than the type combo and id field above it.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		// The filler fills column 2 beside the type and id rows only. Its weightx of 1.0 matches
		// column 1's, so spare width is split evenly: 100 spare pixels give 50 to the combo and id
		// fields and 50 to the empty area, while the description, spanning both columns, gains all
		// 100.
		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlAttributes.add(pnlFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		// pnlBottom sits in row 1 with weighty 1.0 and BOTH fill, so it takes all spare height.
		// The details list is its only child and is weighted the same way, so it fills pnlBottom
		// entirely; the list is left empty here.
		pnlBottom.setLayout(new GridBagLayout());

		pnlEquipmentDetailsList.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlBottom.add(pnlEquipmentDetailsList, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The top inset of 5 plus the attribute panel's bottom inset of 5 leaves 10 pixels between
		// the two blocks; the sides of 17 match the attribute panel's.
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(pnlBottom, gridBagConstraints);
	}
}
