// Stand-in for the gantt library's row node (pv.jfcx): a tree node whose label names its chart row.
package pv.jfcx;

import javax.swing.tree.DefaultMutableTreeNode;

public class JPVGanttNode extends DefaultMutableTreeNode {
	public JPVGanttNode(String label) {
		super(label);
	}

	public void add(JPVGanttNode child) {
		super.add(child);
	}
}
