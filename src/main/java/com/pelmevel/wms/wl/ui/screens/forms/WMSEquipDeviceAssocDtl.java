/*
 * Builds a fixed Swing form with an equipment id and description row in a bordered panel, above an
 * empty panel that takes up the rest of the space. init lays out every component first and only
 * then passes params to the superclass init, so the components already exist while that call runs.
 * Each text field gets a name in xml:/Element@Attribute form and YFCXMLBinding client properties
 * giving its data type, its label and, for the id, a mandatory flag.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form of the equipment / station device association screen. */
public class WMSEquipDeviceAssocDtl extends YFCPanel {
	/**
	 * The fields are public, so other code can reach each component once init has run. Until
	 * initComponents fills them, all of them are null.
	 */
	public JLabel lblDescription;
	public JLabel lblEquipmentId;
	public JPanel pnlAttributes;
	public JPanel pnlDeviceAssocList;
	public JTextField txtDescription;
	public JTextField txtEquipmentId;

	/**
	 * Components are built before super.init so they exist when the superclass init runs. Swapping
	 * the two calls would leave every field null during that call.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblEquipmentId = new JLabel();
		txtEquipmentId = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		// This panel is created empty and receives no children in this class. Its GridBagLayout
		// lets children be added later with constraints.
		pnlDeviceAssocList = new JPanel();

		setLayout(new GridBagLayout());
		// The preferred size is only a hint to the enclosing container. The real size comes from
		// whatever layout holds this panel.
		setPreferredSize(new Dimension(600, 400));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		// The label text comes from getString with a key, not a literal. The same holds for every
		// caption on the form.
		lblEquipmentId.setText(getString("Equipment_Id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblEquipmentId, gridBagConstraints);

		// The name is an xml:/ path to the EquipmentId attribute of Equipment. This field is the
		// only one on the form flagged mandatory.
		txtEquipmentId.setName("xml:/Equipment@EquipmentId");
		txtEquipmentId.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtEquipmentId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtEquipmentId.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Weights decide how extra width is shared: 1.0 here, 2.0 on the description field and 0
		// on both labels. For example, 90 spare pixels split as 30 to this field and 60 to the
		// description.
		gridBagConstraints.weightx = 1.0;
		// The left inset is 0 because the label beside it already leaves 5 pixels on its right.
		// The gap therefore stays 5 pixels instead of 10.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtEquipmentId, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/Equipment@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 2.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		// The attributes panel stretches sideways only and keeps its preferred height, since
		// weighty is 0. The 17-pixel side insets set the form margin.
		add(pnlAttributes, gridBagConstraints);

		pnlDeviceAssocList.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the only vertical weight in the form, so this panel receives all extra height.
		// Its top inset of 5 plus the attributes panel's bottom inset of 5 makes a 10-pixel gap
		// between the two.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(pnlDeviceAssocList, gridBagConstraints);
	}
}
