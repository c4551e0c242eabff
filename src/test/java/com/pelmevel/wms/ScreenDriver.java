package com.pelmevel.wms;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.configurator.Launcher;
import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ListItem;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Drives the configurator as a user would, for the tests: starts it through the launcher (fresh data each
 * time), opens screens by id, types into bound components, presses form buttons and toolbar actions, answers
 * dialogs, and reads the server stand-in's store.
 */
public class ScreenDriver {
	public final YFCFrame frame;

	public ScreenDriver() throws Exception {
		frame = Launcher.start();
	}

	/**
	 * Runs the callable on the event thread and waits for it. Must not be called from the event
	 * thread itself, where invokeAndWait throws an Error.
	 */
	public static <T> T onEdt(final Callable<T> c) {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						result.set(c.call());
					} catch (Throwable t) {
						error.set(t);
					}
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (error.get() != null)
			throw new RuntimeException(error.get());
		return result.get();
	}

	/** Opens the screen with the start's context input (or the given input XML). */
	public YFCPanel open(final String screenId, final String inputXml) {
		YFCPanel p = onEdt(new Callable<YFCPanel>() {
			public YFCPanel call() {
				YFCElement in = inputXml == null ? null : YFCDocument.getDocumentFor(inputXml).getDocumentElement();
				return Launcher.open(frame, screenId, in);
			}
		});
		settle();
		return p;
	}

	public YFCPanel open(String screenId) {
		return open(screenId, null);
	}

	/**
	 * Lets the event queue run what is pending, and waits for the toolbar actions and background work it started
	 * (until they end or wait in a dialog).
	 */
	public void settle() {
		// Three quiet rounds in a row are needed because an event just handled may post another.
		// One empty peek does not prove the queue stays empty.
		int quiet = 0;
		while (quiet < 3) {
			while (working())
				pause(10);
			boolean idle = onEdt(new Callable<Boolean>() {
				public Boolean call() {
					return java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent() == null;
				}
			});
			// Any round that is not quiet starts the count again.
			quiet = idle && !working() ? quiet + 1 : 0;
		}
	}

	/**
	 * Whether a toolbar action or background work runs that does not wait for the user: one waits for the user
	 * when it shows a modal dialog itself, or waits on the event thread while that shows a modal dialog.
	 */
	private static boolean working() {
		// Without a dialog showing, any running toolbar action counts as work.
		if (showingDialogs().isEmpty())
			return !YFCFrame.running().isEmpty();
		boolean edtInDialog = false;
		// The event thread is found by its name prefix. It waits in a dialog when Dialog.show is
		// on its stack.
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
			if (t.getKey().getName().startsWith("AWT-EventQueue"))
				edtInDialog |= showsDialog(t.getValue());
		for (Thread t : YFCFrame.running()) {
			StackTraceElement[] stack = t.getStackTrace();
			boolean waitsOnEdt = false;
			for (StackTraceElement e : stack)
				waitsOnEdt |= e.getClassName().equals("java.awt.EventQueue") && e.getMethodName().equals("invokeAndWait");
			// A thread that neither shows a dialog itself nor waits through invokeAndWait on an
			// event thread held by a dialog is still working.
			if (!showsDialog(stack) && !(waitsOnEdt && edtInDialog))
				return true;
		}
		return false;
	}

	/**
	 * A modal dialog blocks inside Dialog.show, so that frame on a stack marks a thread waiting
	 * for the user.
	 */
	private static boolean showsDialog(StackTraceElement[] stack) {
		for (StackTraceElement e : stack)
			if (e.getClassName().equals("java.awt.Dialog") && e.getMethodName().equals("show"))
				return true;
		return false;
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Depth first, returning the first JComponent of that name. A same-named component that is not
	 * a JComponent is skipped; the result is null if nothing matches.
	 */
	public static JComponent find(Container root, String name) {
		for (Component c : root.getComponents()) {
			if (name.equals(c.getName()) && c instanceof JComponent)
				return (JComponent) c;
			if (c instanceof Container) {
				JComponent f = find((Container) c, name);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	/** The component of the form (or its host, for toolbar actions) of that name. */
	public JComponent component(YFCPanel form, String name) {
		// When the form has a host, the search starts there, so toolbar actions are found.
		JComponent c = find(form.getHost() != null ? form.getHost() : form, name);
		if (c == null)
			throw new AssertionError("No component " + name + " on " + form.getClass().getSimpleName());
		return c;
	}

	/**
	 * The component, if a user can reach it: showing (not on a page of a tab not selected, a card not shown, a closed
	 * window...) and enabled; a text field must also be editable.
	 */
	private static <C extends Component> C reachable(final C c) {
		String why = onEdt(new Callable<String>() {
			public String call() {
				Component inner = c;
				if (c instanceof YCPLookupField) // the text field or, over a list of the model, the combo it shows
					inner = ((YCPLookupField) c).txtLookup.getParent() == c ? ((YCPLookupField) c).txtLookup
							: ((YCPLookupField) c).getComboBox();
				if (!inner.isShowing())
					return "is not shown";
				if (!c.isEnabled() || !inner.isEnabled())
					return "is disabled";
				return inner instanceof JTextComponent && !((JTextComponent) inner).isEditable() ? "is read-only" : null;
			}
		});
		if (why != null)
			throw new AssertionError((c.getName() != null ? c.getName() : c.getClass().getSimpleName()) + " " + why);
		return c;
	}

	/** Types the text into a bound text field or lookup (a lookup's listeners are told, as on Enter). */
	public void type(final YFCPanel form, final String name, final String text) {
		final JComponent c = reachable(component(form, name));
		onEdt(new Callable<Object>() {
			public Object call() {
				if (c instanceof YCPLookupField)
					((YCPLookupField) c).enterValue(text);
				else
					((JTextComponent) c).setText(text);
				return null;
			}
		});
		settle();
	}

	/** Picks the entry of the given code in a combo box or a lookup's combo. */
	public void pick(final YFCPanel form, final String name, final String code) {
		final JComponent c = reachable(component(form, name));
		onEdt(new Callable<Object>() {
			public Object call() {
				JComboBox combo = c instanceof YCPLookupField ? ((YCPLookupField) c).getComboBox() : (JComboBox) c;
				// For YFCElement items, this property names the attribute holding the code.
				// ListItem entries use their code, and other entries their string.
				Object codeAttr = c.getClientProperty("YFCXMLBinding.codeAttribute");
				for (int i = 0; i < combo.getItemCount(); i++) {
					Object item = combo.getItemAt(i);
					String itemCode = item instanceof ListItem ? ((ListItem) item).code
							: item instanceof YFCElement ? ((YFCElement) item).getAttribute(String.valueOf(codeAttr))
									: String.valueOf(item);
					if (code.equals(itemCode)) {
						combo.setSelectedIndex(i);
						return null;
					}
				}
				throw new AssertionError("No entry " + code + " in " + name);
			}
		});
		settle();
	}

	public String text(YFCPanel form, String name) {
		JComponent c = component(form, name);
		if (c instanceof YCPLookupField)
			return ((YCPLookupField) c).getValue();
		if (c instanceof AbstractButton)
			return String.valueOf(((AbstractButton) c).isSelected());
		return ((JTextComponent) c).getText();
	}

	/** Presses a button of the form or a toolbar action (as a click: dialogs it opens stay open). */
	public void press(YFCPanel form, String name) {
		// Posted with invokeLater, not onEdt: a modal dialog the click opens would block
		// invokeAndWait until it closed. settle returns once the action waits in that dialog.
		final AbstractButton b = reachable((AbstractButton) component(form, name));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		settle();
	}

	/** Clicks a control of the form given as its field. */
	public void click(final AbstractButton b) {
		reachable(b);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		settle();
	}

	/** Brings the window's tab that holds the screen to the front, as a click on that tab does. */
	public void show(final YFCPanel form) {
		onEdt(new Callable<Object>() {
			public Object call() {
				Component c = form;
				// Climbs to the tab pane's direct child. The result is null when the form is in no
				// tab.
				while (c != null && c.getParent() != frame.getTabs())
					c = c.getParent();
				if (c == null)
					throw new AssertionError(form.getClass().getSimpleName() + " is in no tab of the window");
				frame.getTabs().setSelectedComponent(c);
				return null;
			}
		});
		settle();
	}

	/** Selects the tab of that title, as a click on it does. */
	public void tab(final JTabbedPane tabs, final String title) {
		reachable(tabs);
		onEdt(new Callable<Object>() {
			public Object call() {
				int i = tabs.indexOfTab(title);
				if (i < 0 || !tabs.isEnabledAt(i))
					throw new AssertionError("Tab " + title + (i < 0 ? " not found" : " is disabled"));
				tabs.setSelectedIndex(i);
				return null;
			}
		});
		settle();
	}

	// ---- lists

	/** The form of the tab now shown. */
	public YFCPanel shown() {
		// Assumes every tab component is a ScreenHost.
		return ((ScreenHost) frame.getTabs().getSelectedComponent()).getForm();
	}

	private static JTable table(YFCPanel list) {
		return (JTable) find(list, "tblGenericList");
	}

	/** The text of the list's cell in the column of that header. */
	public String cell(YFCPanel list, final int row, final String column) {
		// Settles first, so a reload still pending is in the table.
		settle();
		final JTable t = table(list);
		return onEdt(new Callable<String>() {
			public String call() {
				// The column is found by its header text. An unknown header gives -1, which the
				// table rejects with an exception.
				return String.valueOf(t.getValueAt(row, ((AbstractTableModel) t.getModel()).findColumn(column)));
			}
		});
	}

	public int rows(YFCPanel list) {
		settle();
		final JTable t = table(list);
		return onEdt(new Callable<Integer>() {
			public Integer call() {
				return t.getRowCount();
			}
		});
	}

	/** Selects the row of the list with one click, or clicks it twice. */
	public void clickRow(YFCPanel list, final int row, final int clicks) {
		final JTable t = reachable(table(list));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The selection is changed first, then a click with the given count is sent one
				// pixel inside the cell, so listeners that count clicks see it.
				t.changeSelection(row, 0, false, false);
				java.awt.Rectangle r = t.getCellRect(row, 0, true);
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 1, r.y + 1,
						clicks, false));
			}
		});
		settle();
	}

	/** Edits the list's cell as a user: starts editing it, enters the value and ends the edit. */
	public void editCell(YFCPanel list, final int row, String column, final String value) {
		final JTable t = reachable(table(list));
		final int col = ((AbstractTableModel) t.getModel()).findColumn(column);
		onEdt(new Callable<Object>() {
			public Object call() {
				t.changeSelection(row, col, false, false);
				if (!t.editCellAt(row, col))
					throw new AssertionError("Cell " + row + "/" + col + " is not editable");
				return null;
			}
		});
		// Settles so the editor is up before the value is entered. The entry is posted because
		// ending the edit may open a dialog.
		settle();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// If editing has ended meanwhile, no value is entered.
				if (!t.isEditing())
					return;
				Component c = t.getEditorComponent();
				if (c instanceof JComboBox)
					((JComboBox) c).getEditor().setItem(value);
				else
					((JTextComponent) c).setText(value);
				t.getCellEditor().stopCellEditing();
			}
		});
		settle();
	}

	// ---- dialogs

	/** The dialog shown last (a message over a popup screen comes before it). */
	private static JDialog showingDialog() {
		List<JDialog> l = showingDialogs();
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	private static List<JDialog> showingDialogs() {
		List<JDialog> l = new ArrayList<JDialog>();
		for (Window w : Window.getWindows())
			synchronized (w.getTreeLock()) { // a dialog seen showing has posted its COMPONENT_SHOWN too
				if (w instanceof JDialog && w.isShowing())
					l.add((JDialog) w);
			}
		return l;
	}

	/** Waits for a dialog (up to 5 s) and returns it. */
	public JDialog dialog() {
		// Polls every 50 ms until 5 s have passed.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			JDialog d = onEdt(new Callable<JDialog>() {
				public JDialog call() {
					return showingDialog();
				}
			});
			if (d != null)
				return d;
			pause(50);
		}
		throw new AssertionError("No dialog appeared");
	}

	public boolean hasDialog() {
		settle();
		return onEdt(new Callable<Boolean>() {
			public Boolean call() {
				return showingDialog() != null;
			}
		});
	}

	private static JOptionPane optionPane(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JOptionPane)
				return (JOptionPane) child;
			if (child instanceof Container) {
				JOptionPane p = optionPane((Container) child);
				if (p != null)
					return p;
			}
		}
		return null;
	}

	/** The message of the message dialog now shown; it is answered with the button of that text (null: first). */
	public String answer(final String button) {
		final JDialog d = dialog();
		final String message = onEdt(new Callable<String>() {
			public String call() {
				JOptionPane p = optionPane(d.getContentPane());
				// Without an option pane, the dialog's title serves as the message.
				return p == null ? d.getTitle() : String.valueOf(p.getMessage());
			}
		});
		// The buttons are collected before any click, since clicking may dispose the dialog.
		final List<JButton> buttons = new ArrayList<JButton>();
		collectButtons(d.getContentPane(), buttons);
		settle();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (JButton b : buttons)
					if (button == null || button.equals(b.getText())) {
						b.doClick();
						return;
					}
				d.dispose();
			}
		});
		settle();
		return message;
	}

	private static void collectButtons(Container c, List<JButton> out) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton)
				out.add((JButton) child);
			if (child instanceof Container)
				collectButtons((Container) child, out);
		}
	}

	/** Opens the detail's extended attributes popup, types the lines "Name=Value" into it and presses OK. */
	public void extendedAttributes(YFCPanel detail, final String lines) {
		press(detail, "btnExtendedAttributes");
		final JTextComponent area = (JTextComponent) find(dialog(), "txtExtendedAttributes");
		onEdt(new Callable<Object>() {
			public Object call() {
				area.setText(lines);
				return null;
			}
		});
		answer("OK");
	}

	/** The form shown in the dialog now open (a popup screen). */
	public YFCPanel dialogForm() {
		JDialog d = dialog();
		Component c = findForm(d.getContentPane());
		if (c == null)
			throw new AssertionError("The dialog holds no screen");
		return (YFCPanel) c;
	}

	/** The form of that type in the dialog now open, waited for (up to 5 s): a popup opened from a dialog may show late. */
	public <T extends YFCPanel> T dialogForm(Class<T> type) {
		YFCPanel form = dialogForm();
		// Up to 50 tries of 100 ms, that is 5 s. If the form never has the type, type.cast throws
		// ClassCastException.
		for (int i = 0; i < 50 && !type.isInstance(form); i++, form = dialogForm())
			pause(100);
		return type.cast(form);
	}

	private static Component findForm(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof YFCPanel)
				return child;
			if (child instanceof Container) {
				Component f = findForm((Container) child);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	// ---- trees

	/** Starts as the start command without argument: the WMS configuration tree of the data file's node. */
	public YCPTree start() {
		YCPTree tree = onEdt(new Callable<YCPTree>() {
			public YCPTree call() {
				return (YCPTree) Launcher.openTree(frame);
			}
		});
		settle();
		return tree;
	}

	/** Starts at the configuration tree and opens the screen of its rule of that label (Modify), as a job starts. */
	public YFCPanel startAt(String rule) {
		YCPTree tree = start();
		select(tree, rule);
		press(tree, "btnModify");
		return shown();
	}

	/** Chooses the node and enterprise of the configuration tree with its Load Node Context popup. */
	public void loadNodeContext(YCPTree tree, String node, String enterprise) {
		show(tree);
		press(tree, "btnLoadNodeContext");
		YFCPanel context = dialogForm();
		type(context, "xml:/ApplicationTree@ShipNode", node);
		type(context, "xml:/ApplicationTree@OrganizationCode", enterprise);
		press(context, "btnOK");
	}

	/** Closes the screens shown (their tabs) and opens the rule's screen again from the configuration tree. */
	public YFCPanel reopen(String rule) {
		onEdt(new Callable<Object>() {
			public Object call() {
				// Always closes the first tab until none is left, so this ends only if close
				// removes the tab.
				while (frame.getTabs().getTabCount() > 0)
					((ScreenHost) frame.getTabs().getComponentAt(0)).getForm().close();
				return null;
			}
		});
		settle();
		return startAt(rule);
	}

	/** The path of the tree's node shown with that label (the first, depth first), or null. */
	public static TreePath node(final YCPTree tree, final String label) {
		return onEdt(new Callable<TreePath>() {
			public TreePath call() {
				return find(tree, new TreePath(tree.treGenericTree.getModel().getRoot()), label);
			}
		});
	}

	private static TreePath find(YCPTree tree, TreePath path, String label) {
		TreeModel m = tree.treGenericTree.getModel();
		// Checked in pre-order, the root first. Every node is taken to be a YFCElement.
		if (label.equals(tree.getLabel((YFCElement) path.getLastPathComponent())))
			return path;
		for (int i = 0; i < m.getChildCount(path.getLastPathComponent()); i++) {
			TreePath found = find(tree, path.pathByAddingChild(m.getChild(path.getLastPathComponent(), i)), label);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Selects the node of that label, as a click on it does; returns its element. */
	public YFCElement select(final YCPTree tree, String label) {
		reachable(tree.treGenericTree);
		final TreePath path = node(tree, label);
		if (path == null)
			throw new AssertionError("No node " + label);
		onEdt(new Callable<Object>() {
			public Object call() {
				tree.treGenericTree.setSelectionPath(path);
				return null;
			}
		});
		settle();
		return (YFCElement) path.getLastPathComponent();
	}

	/** The screen shown in the panel (e.g. a tree's target panel, a form's inner panel). */
	public YFCPanel formIn(Container panel) {
		Component c = findForm(panel);
		if (c == null)
			throw new AssertionError("The panel shows no screen");
		return (YFCPanel) c;
	}

	// ---- the server's store

	public static List<YFCElement> records(String entity) {
		return AppServer.getInstance().store().all(entity);
	}

	/** The stored record of the entity whose attribute has the value, or null. */
	public static YFCElement record(String entity, String attribute, String value) {
		// Returns the first match. The value must not be null.
		for (YFCElement e : records(entity))
			if (value.equals(e.getAttribute(attribute)))
				return e;
		return null;
	}

	public void close() {
		onEdt(new Callable<Object>() {
			public Object call() {
				// Disposes every window of the process, not only this driver's frame.
				for (Window w : Window.getWindows())
					w.dispose();
				return null;
			}
		});
	}
}
