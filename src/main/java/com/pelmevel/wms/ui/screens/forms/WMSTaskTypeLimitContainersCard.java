/*
 * Builds a wizard card with a question and one numeric field whose name points at the BatchRule
 * MaxTransactions value of the TaskType. init creates the components before the superclass init
 * runs. The inner panel uses a two-column GridBagLayout: the question spans both columns, the
 * label and the field share row 1, and a filler in row 2 absorbs spare height.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/** Task type wizard card: the most containers (or shipments) a batch may hold. */
public class WMSTaskTypeLimitContainersCard extends YFCPanel {

	public JLabel lblLimit;
	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
	public JTextArea tAQuestion;
	/**
	 * Text field named with the path xml:/TaskType/BatchRule@MaxTransactions. Its dataType is
	 * Count, and no isMandatory property is set on it.
	 */
	public JTextField txtMaxTransactions;

	@Override
	public void init(Object screenInput) {
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		tAQuestion = new JTextArea();
		lblLimit = new JLabel();
		txtMaxTransactions = new JTextField();
		pnlVerticalFiller = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_LimitContainers"));
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spans both columns and has no weightx of its own. Column widths come from row 1, where
		// only the field column has weight 1, so the field takes all extra width and the label
		// keeps its preferred size.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMain.add(tAQuestion, gridBagConstraints);

		lblLimit.setText(getString("Limit_containers_to"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 5, 0, 0);
		pnlMain.add(lblLimit, gridBagConstraints);

		txtMaxTransactions.setName("xml:/TaskType/BatchRule@MaxTransactions");
		txtMaxTransactions.putClientProperty("YFCXMLBinding.dataType", "Count");
		// The label object itself, not its text, is stored as associatedLabel. That is why
		// lblLimit is created and given its text before this field is configured.
		txtMaxTransactions.putClientProperty("YFCXMLBinding.associatedLabel", lblLimit);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(txtMaxTransactions, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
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
