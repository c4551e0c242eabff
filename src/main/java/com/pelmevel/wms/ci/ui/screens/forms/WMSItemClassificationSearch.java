/*
 * Lays out an empty bordered criteria panel at the top and a filler panel below it, and init
 * builds both before calling the superclass init. Only the filler has weighty 1.0, so it takes all
 * spare height and keeps the criteria panel at the top at its preferred height.
 */
package com.pelmevel.wms.ci.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Search form of the item classification consumption patterns (classification criterion).
 */
public class WMSItemClassificationSearch extends YFCPanel {

	public JPanel pnlClassification;
	public JPanel pnlFiller;

	@Override
	public void init(Object data) {
		initComponents();
		super.init(data);
	}

	private void initComponents() {
		pnlClassification = new JPanel();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlClassification.setLayout(new GridBagLayout());
		pnlClassification.setBorder(new EtchedBorder());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Insets are top, left, bottom, right, so 17 pixels on each side keep the bordered panel
		// away from the panel edges.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlClassification, gridBagConstraints);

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
