// Stand-in for the gantt library's data model interface (pv.util): bars of a row and their colours.
package pv.util;

public interface PVModel {
	Object getData(Object tree, Object node);

	Object getAppearance(Object tree, Object node);
}
