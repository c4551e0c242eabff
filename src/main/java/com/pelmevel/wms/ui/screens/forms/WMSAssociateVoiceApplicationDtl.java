/*
 * Builds a two-row form, voice application and voice application instance, each a label and a
 * combo box inside an etched panel, followed by a filler that takes the leftover height. Both
 * combo boxes are named with an xml:/Organization/Node@ path. As client properties they carry the
 * Key data type, the code and description attributes, a MasterData list path and their label. The
 * fields are null until init runs initComponents, which happens before params reach the superclass
 * init.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/** Form class associating a voice application instance with the node. */
public class WMSAssociateVoiceApplicationDtl extends YFCPanel {
	/**
	 * Public component fields for other code to use; none is set before init.
	 */
	public JPanel pnlVoiceApplication;
	public JLabel lblVoiceApplication;
	public JComboBox cmbVoiceApplication;
	public JLabel lblVoiceApplicationInstance;
	public JComboBox cmbVoiceApplicationInstance;
	public JPanel pnlFiller;

	public void init(Object params) {
		// initComponents runs first so the components exist when super.init(params) is called.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlVoiceApplication = new JPanel();
		lblVoiceApplication = new JLabel();
		cmbVoiceApplication = new JComboBox();
		lblVoiceApplicationInstance = new JLabel();
		cmbVoiceApplicationInstance = new JComboBox();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlVoiceApplication.setLayout(new GridBagLayout());
		pnlVoiceApplication.setBorder(new EtchedBorder());

		lblVoiceApplication.setText(getString("Voice_Application"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// fill BOTH lets the label stretch to its cell. Column 0 has weight 0, though, so it is
		// only as wide as the wider of the two labels.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlVoiceApplication.add(lblVoiceApplication, gridBagConstraints);

		// The combo's name is the bound attribute path, VoiceApplicationKey on Organization/Node,
		// and the code attribute matches that key. VoiceApplicationName is the description
		// attribute, and the list comes from the VoiceApplications MasterData path.
		cmbVoiceApplication.setName("xml:/Organization/Node@VoiceApplicationKey");
		cmbVoiceApplication.putClientProperty("YFCXMLBinding.dataType", "Key");
		cmbVoiceApplication.putClientProperty("YFCXMLBinding.codeAttribute", "VoiceApplicationKey");
		cmbVoiceApplication.putClientProperty("YFCXMLBinding.descriptionAttribute", "VoiceApplicationName");
		cmbVoiceApplication.putClientProperty("YFCXMLBinding.listName", "xml:/Organization/MasterData/VoiceApplications@VoiceApplication");
		cmbVoiceApplication.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceApplication);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlVoiceApplication.add(cmbVoiceApplication, gridBagConstraints);

		lblVoiceApplicationInstance.setText(getString("Voice_Application_Instance"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The top inset is 0 because the row above already has a bottom inset of 5, so the rows
		// are 5 pixels apart rather than 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlVoiceApplication.add(lblVoiceApplicationInstance, gridBagConstraints);

		// Same binding pattern as the first combo, with VoiceApplicationInstanceKey as the code
		// attribute and InstanceId as the description attribute.
		cmbVoiceApplicationInstance.setName("xml:/Organization/Node@VoiceApplicationInstanceKey");
		cmbVoiceApplicationInstance.putClientProperty("YFCXMLBinding.dataType", "Key");
		cmbVoiceApplicationInstance.putClientProperty("YFCXMLBinding.codeAttribute", "VoiceApplicationInstanceKey");
		cmbVoiceApplicationInstance.putClientProperty("YFCXMLBinding.descriptionAttribute", "InstanceId");
		cmbVoiceApplicationInstance.putClientProperty("YFCXMLBinding.listName", "xml:/Organization/MasterData/VoiceApplicationInstances@VoiceApplicationInstance");
		cmbVoiceApplicationInstance.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceApplicationInstance);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlVoiceApplication.add(cmbVoiceApplicationInstance, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The panel sits in row 0 with weighty 0 and keeps its preferred height. It has 17 pixel
		// margins at the top and sides and 5 below.
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlVoiceApplication, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The filler's weighty of 1.0 takes all spare height, which holds the form against the top
		// edge.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
