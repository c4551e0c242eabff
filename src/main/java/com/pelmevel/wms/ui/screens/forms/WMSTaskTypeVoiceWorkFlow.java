/*
 * Builds a wizard card that asks which voice work flow to use, with one labelled YCPLookupField
 * bound to the TaskType VoiceWorkFlowKey path. The lookup's client properties name
 * VoiceWorkFlowKey as its code attribute, WorkFlowName as its description attribute, and the
 * VoiceWorkFlow entries under the TaskType's MasterData/VoiceWorkFlows as its list. init creates
 * everything before the superclass init runs.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/** Task type wizard card: the voice work flow voice tasks are executed with. */
public class WMSTaskTypeVoiceWorkFlow extends YFCPanel {

	public JLabel lblVoiceWorkFlow;
	/**
	 * Typed as Key, rather than Text-40 like the activity lookup on the primary info card, and not
	 * flagged mandatory.
	 */
	public YCPLookupField lkpVoiceWorkFlow;
	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		// Assigns every field before super.init runs. In the other order, all of them would still
		// be null.
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		lblVoiceWorkFlow = new JLabel();
		lkpVoiceWorkFlow = new YCPLookupField();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_VoiceWorkFlow"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The question spans both columns and has no weight of its own. The lookup's weightx of 1
		// in row 1 gives column 1 all extra width.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMain.add(tAQuestion, gridBagConstraints);

		lblVoiceWorkFlow.setText(getString("Voice_Work_Flow"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlMain.add(lblVoiceWorkFlow, gridBagConstraints);

		lkpVoiceWorkFlow.setName("xml:/TaskType@VoiceWorkFlowKey");
		lkpVoiceWorkFlow.putClientProperty("YFCXMLBinding.codeAttribute", "VoiceWorkFlowKey");
		lkpVoiceWorkFlow.putClientProperty("YFCXMLBinding.descriptionAttribute", "WorkFlowName");
		lkpVoiceWorkFlow.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/VoiceWorkFlows@VoiceWorkFlow");
		lkpVoiceWorkFlow.putClientProperty("YFCXMLBinding.dataType", "Key");
		// associatedLabel takes the label object created at the top of initComponents, so that
		// label must exist before this line.
		lkpVoiceWorkFlow.putClientProperty("YFCXMLBinding.associatedLabel", lblVoiceWorkFlow);
		lkpVoiceWorkFlow.setDisableCreateNew(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(lkpVoiceWorkFlow, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The filler spans both columns and takes all spare height, so the label and lookup stay
		// directly under the question.
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlVerticalFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(pnlMain, gridBagConstraints);
	}
}
