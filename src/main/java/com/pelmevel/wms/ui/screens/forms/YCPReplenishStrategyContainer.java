/*
 * Sets up a container with a preferred size of 900 by 600 and a single child panel,
 * pnlReplenishStrategyTree, that fills it in both directions. init builds the child before passing
 * params to the superclass.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/** Form class of the replenishment strategy container: holds the replenishment strategy tree. */
public class YCPReplenishStrategyContainer extends YFCPanel {
	public JPanel pnlReplenishStrategyTree;

	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlReplenishStrategyTree = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(900, 600));

		pnlReplenishStrategyTree.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// With fill BOTH and both weights at 1.0, the only child grows with this panel both
		// horizontally and vertically.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlReplenishStrategyTree, gridBagConstraints);
	}
}
