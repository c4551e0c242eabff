// Stand-in for the configurator platform's host window (com.pelmevel.yfc.ui): a JFrame whose tabs hold the open
// screens (each under its toolbar). It creates screens from their definitions, shows them as tabs or modal
// dialogs (a fresh screen may take a shown one's place: showInstead), passes the screens' server calls to the
// application server stand-in, and shows messages. Toolbar actions run off the event thread with the screen blocked:
// see runAction.
package com.pelmevel.yfc.ui;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

public class YFCFrame extends JFrame {
	private final JTabbedPane tabs = new JTabbedPane();
	private final JLabel status = new JLabel(" ");
	private final Map<String, YFCPanel> openForms = new HashMap<String, YFCPanel>();
	private final Map<String, Icon> icons = new HashMap<String, Icon>();

	public YFCFrame() {
		super(getString("WMS_Configuration"));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(status, BorderLayout.SOUTH);
		setSize(new Dimension(1100, 750));
		RepaintManager.setCurrentManager(BLOCKER);
	}

	/** The project's text for the key; without a bundle, the key with its underscores as spaces. */
	public static String getString(String key) {
		if (key == null)
			return "";
		return key.replace('_', ' ').trim();
	}

	// ---- server

	public YFCDocument post(String target, String method, YFCDocument input) {
		return AppServer.getInstance().post(target, method, input);
	}

	// ---- screens

	/** Creates the screen of the given id with the given input (an element, a map or null), not yet shown. */
	public YFCPanel newForm(String screenId, Object input) {
		final YFCElement def = ScreenDefinitions.get(screenId);
		final YFCPanel panel;
		try {
			panel = (YFCPanel) Class.forName(def.getAttribute("Form")).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new YFCException(e);
		}
		final Object in = input;
		final Runnable init = new Runnable() {
			public void run() {
				YFCPanel.PENDING_DEFINITION.set(def);
				try {
					panel.init(in);
				} finally {
					YFCPanel.PENDING_DEFINITION.remove();
				}
			}
		};
		final RuntimeException[] error = new RuntimeException[1];
		runAction(new Runnable() {
			public void run() {
				try {
					init.run();
				} catch (RuntimeException e) {
					error[0] = e;
				}
			}
		});
		if (error[0] != null)
			throw error[0];
		return panel;
	}

	public YFCPanel newForm(String screenId, YFCElement input) {
		return newForm(screenId, (Object) input);
	}

	/** The open form of that unique key (a form shown before its key was set is found too), or null. */
	public YFCPanel getForm(String uniqueKey) {
		if (uniqueKey == null)
			return null;
		for (int i = 0; i < tabs.getTabCount() && !openForms.containsKey(uniqueKey); i++) {
			YFCPanel f = ((ScreenHost) tabs.getComponentAt(i)).getForm();
			if (uniqueKey.equals(f.getUniqueKey()))
				openForms.put(uniqueKey, f);
		}
		return openForms.get(uniqueKey);
	}

	void formClosed(YFCPanel panel) {
		openForms.values().remove(panel);
	}

	/** Shows the screen in a tab of this frame (the tab it already has, if it is shown). */
	public void showForm(final YFCPanel panel) {
		if (panel.getUniqueKey() != null)
			openForms.put(panel.getUniqueKey(), panel);
		onEventThread(new Runnable() {
			public void run() {
				ScreenHost host = panel.getHost();
				if (host == null || host.getKind() != ScreenHost.Kind.TAB) {
					host = new ScreenHost(panel, ScreenHost.Kind.TAB);
					tabs.addTab(panel.getTitle(), host);
				}
				tabs.setSelectedComponent(host);
				if (!isVisible())
					setVisible(true);
			}
		});
	}

	/** The client properties the host and the screens' openers keep on a form (its opener, the element it shows...). */
	private static final String[] KEPT = { "UIChangeListener", "UIInputElem", "UITreeNode", "RuleContext",
			"ElementNodeNameForWhichPopIsOpened" };

	/**
	 * Shows the fresh screen in the place of the one shown (the same tab, dialog or panel), with its unique key and the
	 * client properties kept on it that the fresh one lacks.
	 */
	public void showInstead(final YFCPanel shown, final YFCPanel fresh) {
		for (String key : KEPT)
			if (fresh.getClientProperty(key) == null)
				fresh.putClientProperty(key, shown.getClientProperty(key));
		fresh.setUniqueKey(shown.getUniqueKey());
		if (shown.getUniqueKey() != null)
			openForms.put(shown.getUniqueKey(), fresh);
		onEventThread(new Runnable() {
			public void run() {
				shown.getHost().replace(fresh);
			}
		});
	}

	/** Runs the change of the window's tabs on the event thread (actions run off it and wait for it). */
	public static void onEventThread(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	/** Shows the screen in a modal dialog; returns when it is closed. */
	public void showDialog(YFCPanel panel) {
		showDialog(this, panel);
	}

	public void showDialog(Component parent, YFCPanel panel) {
		ScreenHost host = new ScreenHost(panel, ScreenHost.Kind.DIALOG);
		Window owner = parent == null ? this : SwingUtilities.getWindowAncestor(parent);
		JDialog d = new JDialog(owner != null ? owner : this, panel.getTitle(), JDialog.ModalityType.APPLICATION_MODAL);
		host.setDialog(d);
		d.getContentPane().add(host);
		d.pack();
		d.setLocationRelativeTo(this);
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.setVisible(true);
	}

	/** Adds the screen into a panel of another form. */
	public void showInPanel(YFCPanel panel, java.awt.Container target) {
		ScreenHost.inner(panel, target);
	}

	public JTabbedPane getTabs() {
		return tabs;
	}

	// ---- messages

	public static void showMessage(Component parent, String message, int type) {
		System.out.println((type == JOptionPane.ERROR_MESSAGE ? "ERROR: " : "MESSAGE: ") + message);
		JOptionPane.showMessageDialog(parent, message,
				getString(type == JOptionPane.ERROR_MESSAGE ? "Error" : "Information"), type);
	}

	public void popupError(String message) {
		showMessage(this, message, JOptionPane.ERROR_MESSAGE);
	}

	public void setMessage(String message) {
		System.out.println("STATUS: " + message);
		status.setText(message == null || message.length() == 0 ? " " : message);
	}

	/** An exception out of a behaviour's handler: printed, and shown to the user. */
	public void reportException(Throwable t) {
		t.printStackTrace();
		String msg = t.getMessage() != null ? t.getMessage() : t.toString();
		popupError(msg);
	}

	// ---- work off the event thread

	private static final Set<Thread> running = Collections.synchronizedSet(new HashSet<Thread>());

	/** The toolbar actions and background work now running. */
	public static Set<Thread> running() {
		synchronized (running) {
			return new HashSet<Thread>(running);
		}
	}

	private static void worker(final Runnable r, final Runnable after) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					running.remove(Thread.currentThread());
					if (after != null)
						SwingUtilities.invokeLater(after);
				}
			}
		});
		running.add(t);
		t.start();
	}

	/** Runs the work on a thread of its own (from the event thread; else at once). */
	public void runInBackground(Runnable r) {
		if (SwingUtilities.isEventDispatchThread())
			worker(r, null);
		else
			r.run();
	}

	/**
	 * Runs a toolbar action as the platform does: off the event thread (so that it may wait on it, e.g. with
	 * invokeAndWait), while the event thread waits for its end and goes on dispatching events. The screen is blocked
	 * meanwhile: the windows shown when it starts (whose components it changes off the event thread) are neither
	 * laid out nor painted until the last action blocking them ends; those it opens (messages, popup screens) are.
	 */
	public void runAction(Runnable r) {
		if (!SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		final List<Window> blocked = BLOCKER.block();
		worker(r, new Runnable() {
			public void run() {
				BLOCKER.release(blocked);
				loop.exit();
			}
		});
		loop.enter();
	}

	private static final Blocker BLOCKER = new Blocker();

	/** The host's repaint manager: holds back the layout and painting of the windows actions block. */
	private static class Blocker extends RepaintManager {
		private final Map<Window, Integer> blocked = new HashMap<Window, Integer>();
		private final Set<JComponent> invalid = new HashSet<JComponent>();

		/** Lays out and paints what is pending, then blocks the windows shown (on the event thread). */
		List<Window> block() {
			validateInvalidComponents();
			paintDirtyRegions();
			List<Window> l = new ArrayList<Window>();
			for (Window w : Window.getWindows())
				if (w.isShowing())
					l.add(w);
			synchronized (this) {
				for (Window w : l)
					blocked.put(w, blocked.containsKey(w) ? blocked.get(w) + 1 : 1);
			}
			return l;
		}

		/** Ends a block: the windows no other action blocks are laid out and painted again. */
		void release(List<Window> windows) {
			List<JComponent> again = new ArrayList<JComponent>();
			synchronized (this) {
				for (Window w : windows)
					if (blocked.put(w, blocked.get(w) - 1) == 1)
						blocked.remove(w);
				for (Iterator<JComponent> it = invalid.iterator(); it.hasNext();) {
					JComponent c = it.next();
					if (!isBlocked(c)) {
						again.add(c);
						it.remove();
					}
				}
			}
			for (JComponent c : again)
				super.addInvalidComponent(c);
			for (Window w : windows)
				if (!isBlocked(w))
					w.repaint();
		}

		private synchronized boolean isBlocked(Component c) {
			Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
			return w != null && blocked.containsKey(w);
		}

		public void addInvalidComponent(JComponent c) {
			synchronized (this) {
				if (isBlocked(c)) {
					invalid.add(c);
					return;
				}
			}
			super.addInvalidComponent(c);
		}

		public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
			if (!isBlocked(c))
				super.addDirtyRegion(c, x, y, w, h);
		}

		public void addDirtyRegion(Window window, int x, int y, int w, int h) {
			if (!isBlocked(window))
				super.addDirtyRegion(window, x, y, w, h);
		}
	}

	public void blockScreen() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void releaseScreen() {
		setCursor(Cursor.getDefaultCursor());
	}

	/** The image at the class path, or a blank placeholder when there is none. */
	public Icon getIcon(String path) {
		Icon icon = icons.get(path);
		if (icon == null) {
			URL u = path == null ? null : YFCFrame.class.getResource(path);
			icon = u != null ? new ImageIcon(u) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
			icons.put(path, icon);
		}
		return icon;
	}
}
