// Stand-in for the gantt library's chart component (pv.jfcx).
// TODO(issue 6): skeleton so far.
package pv.jfcx;

import com.ibm.icu.text.SimpleDateFormat;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;

import pv.util.PVModel;

public class JPVGantt extends JComponent {
	public JPVGantt(JPVGanttNode root) {
	}

	public int[] getSelection() {
		return null;
	}

	public void fix() {
	}

	public void addColumnToHeadersAt(long start, String label, Color color, int header) {
	}

	public JPVTree getTree() {
		return null;
	}

	public int getColumnWidth() {
		return 0;
	}

	public void setFormatOfHeadersAt(SimpleDateFormat format, int header) {
	}

	public void setModel(PVModel model) {
	}

	public Component getPainter() {
		return this;
	}

	public int getRowHeight() {
		return 0;
	}

	public void setHeightOfHeadersAt(int height, int header) {
	}

	public void setUnitsOfHeadersAt(long units, int header) {
	}

	public void setColumnWidth(int w) {
	}

	public void setPainterBackground(Color c) {
	}

	public void setHorizontalGrid(int g) {
	}

	public void setVerticalGrid(int g) {
	}

	public void setSelectionStyle(int s) {
	}

	public void setStartValue(long v) {
	}

	public void setSelectedBarBorder(int b) {
	}

	public void setTreeWidth(int w) {
	}

	public void unselect(int i) {
	}
}
