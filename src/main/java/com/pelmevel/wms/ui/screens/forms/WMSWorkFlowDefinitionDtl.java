/*
 * Builds a detail form for a voice workflow: an etched-border box with three label and field rows
 * (voice application, workflow name and description), placed above a filler. init creates and lays
 * out every component before handing params to the YFCPanel superclass. Each text field gets a
 * name holding an xml:/VoiceWorkFlow@ path, plus client properties giving its data type, its label
 * and, for one field, a mandatory flag. The outer panel is a two-row GridBagLayout in which only
 * the filler row has vertical weight, so the box stays at the top.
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

/** Form class of the voice workflow definition detail. */
public class WMSWorkFlowDefinitionDtl extends YFCPanel {
	public JPanel pnlWorkFlow;
	public JLabel lblVoiceApplication;
	public JTextField txtVoiceApplication;
	public JLabel lblWorkFlowName;
	public JTextField txtWorkFlowName;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JPanel pnlFiller;

	/**
	 * The child components are created and placed first, so they already exist when
	 * super.init(params) runs.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	/**
	 * The inner grid has two columns. Labels in column 0 have no weight and keep their preferred
	 * width, while fields in column 1 have weightx 1.0 and take all extra width as the panel
	 * grows.
	 */
	private void initComponents() {
		pnlWorkFlow = new JPanel();
		lblVoiceApplication = new JLabel();
		txtVoiceApplication = new JTextField();
		lblWorkFlowName = new JLabel();
		txtWorkFlowName = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlWorkFlow.setLayout(new GridBagLayout());
		pnlWorkFlow.setBorder(new EtchedBorder());

		lblVoiceApplication.setText(getString("Voice_Application"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlWorkFlow.add(lblVoiceApplication, gridBagConstraints);

		// The voice application is shown read-only and cannot be typed into on this form.
		txtVoiceApplication.setEditable(false);
		txtVoiceApplication.setName("xml:/VoiceWorkFlow@VoiceApplicationName");
		txtVoiceApplication.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtVoiceApplication.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceApplication);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlWorkFlow.add(txtVoiceApplication, gridBagConstraints);

		lblWorkFlowName.setText(getString("Work_Flow"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Rows after the first use a top inset of 0 because the row above already leaves a bottom
		// inset of 5. Each gap between rows is therefore 5 + 0 = 5 pixels rather than 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWorkFlow.add(lblWorkFlowName, gridBagConstraints);

		txtWorkFlowName.setName("xml:/VoiceWorkFlow@WorkFlowName");
		txtWorkFlowName.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// The workflow name is the only one of the three fields flagged mandatory.
		txtWorkFlowName.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtWorkFlowName.putClientProperty("YFCXMLBinding.associatedLabel", lblWorkFlowName);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWorkFlow.add(txtWorkFlowName, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWorkFlow.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/VoiceWorkFlow@Description");
		// The description is tagged Text-200, while the other two fields use Text-40.
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWorkFlow.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The 17-pixel insets on the top, left and right keep the box away from the panel edges.
		// The bottom inset of 5 sits against the filler below.
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlWorkFlow, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Only this filler has weighty, so all spare height goes to row 1 and the bordered box
		// keeps its preferred height at the top.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
