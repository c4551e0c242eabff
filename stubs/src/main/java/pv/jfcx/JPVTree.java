// Stand-in for the gantt library's row tree (pv.jfcx): the JTree of the chart's JPVGanttNode rows, drawn by its
// Renderer (which can hide the node images).
package pv.jfcx;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

public class JPVTree extends JTree {
	public static class Renderer extends DefaultTreeCellRenderer {
		public void setHideImages(boolean hide) {
			if (hide) {
				setLeafIcon(null);
				setOpenIcon(null);
				setClosedIcon(null);
				setIcon(null);
			}
		}
	}

	public JPVTree(TreeNode root) {
		super(root);
		setCellRenderer(new Renderer());
	}
}
