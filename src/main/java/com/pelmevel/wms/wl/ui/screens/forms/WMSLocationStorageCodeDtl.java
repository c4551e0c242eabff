/*
 * Builds a small Swing form for one location storage code: a bordered panel with a mandatory
 * storage code field above an optional description, and an empty filler below it. Each field is
 * named with an xml:/LocationStorageCode@Attribute path, and its YFCXMLBinding client properties
 * set its data type, mandatory flag and associated label. The fields stay null until init builds
 * them and passes params on to the base panel.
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

/** Form of the location storage code detail screen. */
public class WMSLocationStorageCodeDtl extends YFCPanel {
	public JLabel lblDescription;
	public JLabel lblLocationStorageCode;
	public JPanel pnlAttributes;
	public JPanel pnlFiller;
	public JTextField txtDescription;
	public JTextField txtLocationStorageCode;

	/**
	 * Building the components first means the base init runs on a panel whose fields and children
	 * already exist; a second call would add a second set of components.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblLocationStorageCode = new JLabel();
		txtLocationStorageCode = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(450, 150));

		// Two rows, with the label in column 0 and the field in column 1. Only the fields have
		// weightx, so they take all spare width while the labels keep their natural size.
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblLocationStorageCode.setText(getString("Storage_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblLocationStorageCode, gridBagConstraints);

		// Mandatory and typed StorageCode; the associated label is the JLabel object, not its
		// text.
		txtLocationStorageCode.setName("xml:/LocationStorageCode@LocationStorageCode");
		txtLocationStorageCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtLocationStorageCode.putClientProperty("YFCXMLBinding.dataType", "StorageCode");
		txtLocationStorageCode.putClientProperty("YFCXMLBinding.associatedLabel", lblLocationStorageCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtLocationStorageCode, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/LocationStorageCode@Description");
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
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		// The filler is the only child with weighty. At the preferred 150-pixel height, all spare
		// vertical space lands in it, which keeps the attribute panel at the top instead of
		// centring it. With no insets, it reaches the panel's edges.
		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
