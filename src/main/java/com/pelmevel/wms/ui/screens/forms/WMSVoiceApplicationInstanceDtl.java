/*
 * Builds a detail form in two stacked parts. The top part is an etched panel holding a read-only
 * voice application field and a required instance id field. Below it sits a titled integration
 * attributes panel, added empty, which takes all spare height. init builds the components first
 * and then passes params to the inherited init. Each text field gets a path string as its
 * component name, plus client properties for its data type and its label.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form class of the voice application instance detail with its integration attributes. */
public class WMSVoiceApplicationInstanceDtl extends YFCPanel {
	/**
	 * Public, so code outside this class can reach each component; all six fields stay null until
	 * initComponents runs.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblVoiceApplication;
	public JTextField txtVoiceApplication;
	public JLabel lblInstanceId;
	public JTextField txtInstanceId;
	public JPanel pnlIntegrationAttributes;

	/**
	 * Calls initComponents before super.init so every field already holds its component when the
	 * inherited init runs; in the other order, the fields would still be null during that call.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblVoiceApplication = new JLabel();
		txtVoiceApplication = new JTextField();
		lblInstanceId = new JLabel();
		txtInstanceId = new JTextField();
		pnlIntegrationAttributes = new JPanel();

		// The outer grid has one column: primary info in row 0 and integration attributes in row
		// 1. The 600 by 450 size is only the preferred size.
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(600, 450));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new EtchedBorder());

		lblVoiceApplication.setText(getString("Voice_Application"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblVoiceApplication, gridBagConstraints);

		// Read-only on screen, unlike txtInstanceId; its name string targets the
		// VoiceApplicationName attribute of VoiceApplicationInstance.
		txtVoiceApplication.setEditable(false);
		txtVoiceApplication.setName("xml:/VoiceApplicationInstance@VoiceApplicationName");
		txtVoiceApplication.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// The label object itself, not its text, is stored under the associatedLabel key, pairing
		// field and label for whatever reads these properties.
		txtVoiceApplication.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceApplication);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Left inset 0 leaves the label's right inset as the only gap, giving 5 + 0 = 5 pixels
		// between label and field.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtVoiceApplication, gridBagConstraints);

		lblInstanceId.setText(getString("Instance_Id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Top inset 0 on the second row, added to the first row's bottom inset of 5, gives 5
		// pixels between rows rather than 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblInstanceId, gridBagConstraints);

		txtInstanceId.setName("xml:/VoiceApplicationInstance@InstanceId");
		txtInstanceId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// Only this field carries isMandatory, and its value is the string "true" rather than a
		// Boolean.
		txtInstanceId.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtInstanceId.putClientProperty("YFCXMLBinding.associatedLabel", lblInstanceId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtInstanceId, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Insets of 17 keep the primary panel off the form's top and sides; with weighty left at
		// 0, this row never grows in height.
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlIntegrationAttributes.setLayout(new GridBagLayout());
		pnlIntegrationAttributes.setBorder(new TitledBorder(getString("Integration_Attributes")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the only vertical weight in the outer grid, so any height beyond what the two
		// rows need goes to this row alone; for example, 100 spare pixels all land in this panel.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		add(pnlIntegrationAttributes, gridBagConstraints);
	}
}
