// Stand-in for the configurator platform's tree form (com.pelmevel.ycp.ui.screens.forms).
// TODO(issue 5): the tree and its target panel (skeleton so far).
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;

public class YCPTree extends YFCPanel {
	public JTree treGenericTree;
	private JPanel pnlTarget;

	public void init(Object params) {
		setLayout(new BorderLayout());
		treGenericTree = new JTree();
		pnlTarget = new JPanel(new BorderLayout());
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(treGenericTree), pnlTarget), BorderLayout.CENTER);
		super.init(params);
	}

	public JPanel getTargetPanel() {
		return pnlTarget;
	}
}
