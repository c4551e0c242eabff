// Stand-in for the gantt library's row tree (pv.jfcx).
// TODO(issue 6): skeleton so far.
package pv.jfcx;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JPVTree extends JTree {
	public static class Renderer extends DefaultTreeCellRenderer {
		public void setHideImages(boolean hide) {
		}
	}
}
