/*
 * Builds a chute dedication form: chute and carrier text fields with labels, then three flag check
 * boxes in the field column, all in an etched panel. An OK and Cancel row sits below the panel.
 * Each input is named with an xml:/ChuteDedication@ path and has its data type in a client
 * property; the text fields also name their label. The components exist only after init, which
 * creates them before handing params to the superclass init.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form of a chute dedication: the chute, the carrier and the shipments it takes (export, pack and hold, single
 * carton), with OK and Cancel.
 */
public class WMSChuteDedicationDetails extends YFCPanel {

	/**
	 * Public component fields; null before init.
	 */
	public JPanel pnlChute;
	public JLabel lblChute;
	public JTextField txtChute;
	public JLabel lblCarrier;
	public JTextField txtCarrier;
	public JCheckBox chkExport;
	public JCheckBox chkPackAndHold;
	public JCheckBox chkSingleCartonShipments;
	public JPanel pnlButtons;
	public JButton btnOK;
	public JButton btnCancel;

	public void init(Object params) {
		// Creation must come before super.init(params), so the components exist during that call.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlChute = new JPanel();
		lblChute = new JLabel();
		txtChute = new JTextField();
		lblCarrier = new JLabel();
		txtCarrier = new JTextField();
		chkExport = new JCheckBox();
		chkPackAndHold = new JCheckBox();
		chkSingleCartonShipments = new JCheckBox();
		pnlButtons = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlChute.setLayout(new GridBagLayout());
		pnlChute.setBorder(new EtchedBorder());

		lblChute.setText(getString("Chute"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlChute.add(lblChute, gridBagConstraints);

		// LocationId is both the bound attribute in the name and the data type of the chute field.
		txtChute.setName("xml:/ChuteDedication@LocationId");
		txtChute.putClientProperty("YFCXMLBinding.associatedLabel", lblChute);
		txtChute.putClientProperty("YFCXMLBinding.dataType", "LocationId");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlChute.add(txtChute, gridBagConstraints);

		lblCarrier.setText(getString("Carrier"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlChute.add(lblCarrier, gridBagConstraints);

		// The carrier field binds the SCAC attribute, with a Text-40 data type.
		txtCarrier.setName("xml:/ChuteDedication@SCAC");
		txtCarrier.putClientProperty("YFCXMLBinding.associatedLabel", lblCarrier);
		txtCarrier.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlChute.add(txtCarrier, gridBagConstraints);

		// Check boxes carry their own text, so they have no label in column 0 and no
		// associatedLabel property; each gets the Flag data type.
		chkExport.setText(getString("Export"));
		chkExport.setName("xml:/ChuteDedication@ExportFlag");
		chkExport.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		// Column 1 aligns the boxes with the text fields above. Anchor WEST keeps them at the left
		// of that column, since they have no fill.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlChute.add(chkExport, gridBagConstraints);

		chkPackAndHold.setText(getString("Pack_And_Hold"));
		chkPackAndHold.setName("xml:/ChuteDedication@PackAndHold");
		chkPackAndHold.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlChute.add(chkPackAndHold, gridBagConstraints);

		chkSingleCartonShipments.setText(getString("Single_Carton_Shipments"));
		chkSingleCartonShipments.setName("xml:/ChuteDedication@SingleCartonShipments");
		chkSingleCartonShipments.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlChute.add(chkSingleCartonShipments, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// weighty 1.0 gives the chute panel all spare height, since the button row has none.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlChute, gridBagConstraints);

		btnOK.setText(getString("OK"));
		// pnlButtons keeps the default JPanel layout, FlowLayout, so OK and Cancel sit side by
		// side and centred in it, OK first.
		pnlButtons.add(btnOK);
		btnCancel.setText(getString("Cancel"));
		pnlButtons.add(btnCancel);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// With no fill and anchor EAST, the button panel stays at its preferred width on the right
		// of row 1, 17 pixels in from the edge.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlButtons, gridBagConstraints);
	}
}
