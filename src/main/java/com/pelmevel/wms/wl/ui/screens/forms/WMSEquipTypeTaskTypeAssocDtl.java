/*
 * Builds a fixed Swing form with an equipment type and description row in a bordered panel, above
 * an empty panel that fills the remaining space. init creates and places every component before
 * calling the superclass init with params, so the component tree is complete during that call. The
 * two text fields carry xml:/EquipmentType paths as names, plus YFCXMLBinding client properties
 * for data type and associated label. Neither field sets a mandatory flag.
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

/** Form of the equipment type / task type association screen. */
public class WMSEquipTypeTaskTypeAssocDtl extends YFCPanel {
	/**
	 * These public fields stay null until initComponents runs. Code that reaches them from outside
	 * must wait until init has been called.
	 */
	public JLabel lblDescription;
	public JLabel lblEquipmentType;
	public JPanel pnlAttributes;
	public JPanel pnlTaskTypesSubscriptions;
	public JTextField txtDescription;
	public JTextField txtEquipmentType;

	/**
	 * Building the components before super.init means the superclass init sees populated fields.
	 * With the calls reversed, every field would still be null during that call.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblEquipmentType = new JLabel();
		txtEquipmentType = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		// This panel is created with no children and only a GridBagLayout. Nothing in this class
		// adds to it.
		pnlTaskTypesSubscriptions = new JPanel();

		setLayout(new GridBagLayout());
		// This preferred size is 50 pixels taller than the equipment device association form, but
		// uses the same width of 600.
		setPreferredSize(new Dimension(600, 450));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblEquipmentType.setText(getString("Equipment_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblEquipmentType, gridBagConstraints);

		// The data type here is EquipmentType rather than a Text-n type, and unlike the id on the
		// equipment device form, this field sets no mandatory property.
		txtEquipmentType.setName("xml:/EquipmentType@EquipmentType");
		txtEquipmentType.putClientProperty("YFCXMLBinding.dataType", "EquipmentType");
		txtEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The type field has weight 1.0 against 2.0 for the description, and the labels have none.
		// So 60 spare pixels go 20 to this field and 40 to the description.
		gridBagConstraints.weightx = 1.0;
		// The left inset is 0 because the label to its left already reserves 5 pixels on its
		// right. The gap between them is therefore 5 pixels.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtEquipmentType, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/EquipmentType@Description");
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
		// The attributes panel has weighty 0, so it never grows taller than its preferred height.
		// It sits 10 pixels below the top edge and 17 pixels in from each side.
		add(pnlAttributes, gridBagConstraints);

		pnlTaskTypesSubscriptions.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the only vertical weight in the form, so the subscriptions panel absorbs all
		// extra height. With the 5-pixel bottom inset above, the two panels sit 10 pixels apart.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(pnlTaskTypesSubscriptions, gridBagConstraints);
	}
}
