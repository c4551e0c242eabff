/*
 * Builds a detail form for a voice application with two label-and-field rows. The name field is
 * bound to VoiceApplication@VoiceApplicationName and the description field to
 * VoiceApplication@Description. The rows sit in an etched-border panel at the top of the card, and
 * an empty filler below it takes all spare height. init builds the components first and then calls
 * the superclass init.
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

/** Form class of the voice application detail. */
public class WMSVoiceApplicationDtl extends YFCPanel {
	/**
	 * Bordered inner panel holding the two rows. It gets weightx 1 but no weighty, so it keeps its
	 * preferred height.
	 */
	public JPanel pnlVoiceApplication;
	public JLabel lblVoiceApplicationName;
	public JTextField txtVoiceApplicationName;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JPanel pnlFiller;

	public void init(Object params) {
		initComponents();
		// initComponents runs first so that the fields exist before the superclass init.
		super.init(params);
	}

	private void initComponents() {
		pnlVoiceApplication = new JPanel();
		lblVoiceApplicationName = new JLabel();
		txtVoiceApplicationName = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlVoiceApplication.setLayout(new GridBagLayout());
		pnlVoiceApplication.setBorder(new EtchedBorder());

		lblVoiceApplicationName.setText(getString("Voice_Application"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlVoiceApplication.add(lblVoiceApplicationName, gridBagConstraints);

		txtVoiceApplicationName.setName("xml:/VoiceApplication@VoiceApplicationName");
		txtVoiceApplicationName.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// The name is the only field flagged isMandatory and is typed Text-40. The description is
		// typed Text-200 and carries no mandatory flag.
		txtVoiceApplicationName.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtVoiceApplicationName.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceApplicationName);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Fields have a left inset of 0 because the label's right inset of 5 already separates
		// them. Row 0 has top and bottom insets of 5 and row 1 only a bottom inset of 5, so the
		// two rows sit 5 pixels apart.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlVoiceApplication.add(txtVoiceApplicationName, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlVoiceApplication.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/VoiceApplication@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlVoiceApplication.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Margins are 17 on top, left and right, and 5 at the bottom, where the filler follows.
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlVoiceApplication, gridBagConstraints);

		// The filler holds nothing. With weighty 1 it alone takes the card's spare height, which
		// keeps the bordered panel at the top.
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
