/*
 * Builds a Swing form with a GridBagLayout of two rows: a titled classification panel across the
 * top and an empty filler panel below. The filler takes all spare height, which keeps the
 * classification panel pinned to the top.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/** Form of the storage constraint detail screen (item classifications filled in by the behaviour). */
public class WMSStorageConstraintsDtl extends YFCPanel {
	public JPanel pnlClassification;
	public JPanel pnlFiller;

	public void init(Object params) {
		// Components are built first, so both public panels are non-null by the time super.init
		// runs.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlClassification = new JPanel();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(450, 200));

		pnlClassification.setLayout(new GridBagLayout());
		pnlClassification.setBorder(new TitledBorder(getString("Storage_Classifications")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Horizontal fill with weightx 1.0 stretches the panel to the full width, minus the
		// 17-pixel side insets.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlClassification, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Only this row has a nonzero weighty, so the filler absorbs all extra vertical space.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
