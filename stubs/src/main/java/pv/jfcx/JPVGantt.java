// Stand-in for the gantt library's chart component (pv.jfcx): one row per node of its JPVGanttNode tree (shown in
// its JPVTree on the left), each row's bars painted from the PVModel (getData: start/end pairs, getAppearance: one
// colour per bar) against a time axis (startValue at x = 0, columnWidth pixels per unit of header 0) under
// headers of given units and formats (header 0 at the bottom, higher indexes above it). A click on the painter
// selects the bar under it (selection index = bar * 1048576 + row); fix() re-reads the model after a change.
package pv.jfcx;

import com.ibm.icu.text.SimpleDateFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.BasicStroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import pv.util.PVModel;

public class JPVGantt extends JComponent {
	/** A selection index packs the bar's index above its row's: bar * ITEM + row. */
	private static final int ITEM = 1 << 20;

	private static class Column {
		long start;
		String label;
		Color color;
	}

	private static class Header {
		long units = 3600000L;
		SimpleDateFormat format;
		int height = 20;
		final List<Column> columns = new ArrayList<Column>();
	}

	private final JPVTree tree;
	private final JComponent painter = new JComponent() {
		protected void paintComponent(Graphics g) {
			paintBars(g);
		}
	};
	private final JComponent headers = new JComponent() {
		protected void paintComponent(Graphics g) {
			paintHeaders(g);
		}
	};
	private final List<Header> headerList = new ArrayList<Header>();
	private final List<Integer> selection = new ArrayList<Integer>();
	private final Map<Integer, Integer> barCounts = new HashMap<Integer, Integer>();
	private PVModel model;
	private long startValue;
	private int columnWidth = 50;
	private int rowHeight = 22;
	private int treeWidth = 150;
	private int horizontalGrid, verticalGrid;
	private int selectedBarBorder = 2;

	public JPVGantt(JPVGanttNode root) {
		tree = new JPVTree(root);
		tree.setRowHeight(rowHeight);
		tree.expandPath(new TreePath(root));
		painter.setOpaque(true);
		painter.setBackground(Color.white);
		painter.setFocusable(true);
		painter.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				painter.requestFocusInWindow();
				select(e.getX(), e.getY());
			}
		});
		JScrollPane scroll = new JScrollPane(painter);
		scroll.setColumnHeaderView(headers);
		scroll.setRowHeaderView(tree);
		setLayout(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
	}

	private Header header(int index) {
		while (headerList.size() <= index)
			headerList.add(new Header());
		return headerList.get(index);
	}

	// ---- settings

	public void setModel(PVModel model) {
		this.model = model;
		fix();
	}

	public JPVTree getTree() {
		return tree;
	}

	public Component getPainter() {
		return painter;
	}

	public void setFormatOfHeadersAt(SimpleDateFormat format, int header) {
		header(header).format = format;
	}

	public void setUnitsOfHeadersAt(long units, int header) {
		header(header).units = units;
	}

	public void setHeightOfHeadersAt(int height, int header) {
		header(header).height = height;
	}

	public void addColumnToHeadersAt(long start, String label, Color color, int header) {
		Column c = new Column();
		c.start = start;
		c.label = label;
		c.color = color;
		header(header).columns.add(c);
	}

	public void setColumnWidth(int w) {
		columnWidth = w;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public int getRowHeight() {
		return rowHeight;
	}

	public void setPainterBackground(Color c) {
		painter.setBackground(c);
	}

	public void setHorizontalGrid(int g) {
		horizontalGrid = g;
	}

	public void setVerticalGrid(int g) {
		verticalGrid = g;
	}

	/** One style here: a selected bar is drawn with the selected-bar border. */
	public void setSelectionStyle(int s) {
	}

	public void setStartValue(long v) {
		startValue = v;
	}

	public void setSelectedBarBorder(int b) {
		selectedBarBorder = b;
	}

	public void setTreeWidth(int w) {
		treeWidth = w;
		fix();
	}

	// ---- rows, bars and the time axis

	private Object rowNode(int row) {
		TreePath p = tree.getPathForRow(row);
		return p == null ? null : p.getLastPathComponent();
	}

	private Object[] data(int row) {
		Object node = rowNode(row);
		Object d = model == null || node == null ? null : model.getData(tree, node);
		return d instanceof Object[] ? (Object[]) d : new Object[0];
	}

	private Color color(int row, int bar) {
		Object a = model == null ? null : model.getAppearance(tree, rowNode(row));
		Object[] colors = a instanceof Object[] ? (Object[]) a : new Object[0];
		return bar < colors.length && colors[bar] instanceof Color ? (Color) colors[bar] : Color.lightGray;
	}

	private long units() {
		return header(0).units;
	}

	private int x(long value) {
		return (int) Math.round((double) (value - startValue) * columnWidth / units());
	}

	/** The time span shown: up to the end of the last header column or bar, whole columns of header 0. */
	private int columns() {
		long end = startValue + units();
		for (Header h : headerList)
			for (Column c : h.columns)
				end = Math.max(end, c.start + h.units);
		for (int r = 0; r < tree.getRowCount(); r++)
			for (Object v : data(r))
				if (v instanceof Long)
					end = Math.max(end, (Long) v);
		return (int) Math.ceil((double) (end - startValue) / units());
	}

	private int headersHeight() {
		int h = 0;
		for (Header hd : headerList)
			h += hd.height;
		return h;
	}

	/** Re-reads the model: sizes, and the selection (a row whose bars changed in number loses its selection). */
	public void fix() {
		for (int r = 0; r < tree.getRowCount(); r++) {
			int n = data(r).length / 2;
			Integer before = barCounts.put(r, n);
			if (before != null && before != n)
				for (int i = selection.size() - 1; i >= 0; i--)
					if (selection.get(i) % ITEM == r)
						selection.remove(i);
		}
		int width = columns() * columnWidth;
		painter.setPreferredSize(new Dimension(width, tree.getRowCount() * rowHeight));
		headers.setPreferredSize(new Dimension(width, headersHeight()));
		tree.setPreferredSize(new Dimension(treeWidth, tree.getRowCount() * rowHeight));
		revalidate();
		repaint();
	}

	// ---- selection

	/** The selected bars (bar * 1048576 + row), or null when none is. */
	public int[] getSelection() {
		if (selection.isEmpty())
			return null;
		int[] s = new int[selection.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = selection.get(i);
		return s;
	}

	public void unselect(int i) {
		selection.remove(Integer.valueOf(i));
		painter.repaint();
	}

	private void select(int px, int py) {
		selection.clear();
		int row = py / rowHeight;
		Object[] d = data(row);
		for (int b = d.length / 2 - 1; b >= 0; b--)
			if (d[2 * b] instanceof Long && d[2 * b + 1] instanceof Long && px >= x((Long) d[2 * b])
					&& px <= x((Long) d[2 * b + 1])) {
				selection.add(b * ITEM + row);
				break;
			}
		painter.repaint();
	}

	// ---- painting

	private void paintBars(Graphics g) {
		g.setColor(painter.getBackground());
		g.fillRect(0, 0, painter.getWidth(), painter.getHeight());
		int rows = tree.getRowCount();
		g.setColor(Color.lightGray);
		for (int c = 0; verticalGrid > 0 && c <= columns(); c++)
			g.drawLine(c * columnWidth, 0, c * columnWidth, rows * rowHeight);
		for (int r = 1; horizontalGrid > 0 && r <= rows; r++)
			g.drawLine(0, r * rowHeight, painter.getWidth(), r * rowHeight);
		for (int r = 0; r < rows; r++) {
			Object[] d = data(r);
			for (int b = 0; b < d.length / 2; b++) {
				if (!(d[2 * b] instanceof Long) || !(d[2 * b + 1] instanceof Long))
					continue;
				int x0 = x((Long) d[2 * b]), x1 = x((Long) d[2 * b + 1]);
				int y = r * rowHeight + 3, h = rowHeight - 6;
				g.setColor(color(r, b));
				g.fillRect(x0, y, Math.max(1, x1 - x0), h);
				g.setColor(Color.black);
				boolean selected = selection.contains(b * ITEM + r);
				((Graphics2D) g).setStroke(new BasicStroke(selected ? selectedBarBorder : 1));
				g.drawRect(x0, y, Math.max(1, x1 - x0), h);
				((Graphics2D) g).setStroke(new BasicStroke(1));
			}
		}
	}

	private void paintHeaders(Graphics g) {
		int y = 0;
		int n = columns();
		for (int i = headerList.size() - 1; i >= 0; i--) {
			Header h = headerList.get(i);
			g.setColor(Color.white);
			g.fillRect(0, y, headers.getWidth(), h.height);
			int w = (int) Math.round((double) h.units * columnWidth / units());
			if (h.columns.isEmpty()) {
				for (int c = 0; c < n; c++) {
					long v = startValue + c * units();
					String label = h.format == null ? String.valueOf(v) : h.format.format(new Date(v));
					cell(g, c * columnWidth, y, columnWidth, h.height, label, null);
				}
			} else {
				for (Column c : h.columns)
					cell(g, x(c.start), y, w, h.height, c.label, c.color);
			}
			y += h.height;
		}
	}

	private void cell(Graphics g, int x, int y, int w, int h, String label, Color fill) {
		if (fill != null) {
			g.setColor(fill);
			g.fillRect(x, y, w, h);
		}
		g.setColor(Color.gray);
		g.drawRect(x, y, w, h - 1);
		g.setColor(Color.black);
		g.drawString(label, x + 3, y + h - 5);
	}
}
