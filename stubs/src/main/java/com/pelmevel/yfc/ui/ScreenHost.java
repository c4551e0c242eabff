// Part of the configurator host stand-in: what holds a shown screen, its form under a toolbar of the
// behaviour's frame actions, in a tab of the frame, in a modal dialog or inside another form's panel. A fresh screen
// may take the form's place (replace): the form it held keeps this host (its close closes what the host shows).
package com.pelmevel.yfc.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

public class ScreenHost extends JPanel {
	public enum Kind { TAB, DIALOG, INNER }

	private YFCPanel form;
	private final Kind kind;
	private JDialog dialog;

	ScreenHost(YFCPanel form, Kind kind) {
		super(new BorderLayout());
		this.kind = kind;
		hold(form);
	}

	private void hold(YFCPanel form) {
		this.form = form;
		form.setHost(this);
		if (!form.getToolbarActions().isEmpty()) {
			JToolBar bar = new JToolBar();
			bar.setFloatable(false);
			for (JButton b : form.getToolbarActions().values())
				bar.add(b);
			add(bar, BorderLayout.NORTH);
		}
		add(kind == Kind.INNER ? form : new JScrollPane(form), BorderLayout.CENTER);
	}

	public YFCPanel getForm() {
		return form;
	}

	/** Shows the fresh form, under its own toolbar, in place of the one held (on the event thread). */
	void replace(YFCPanel fresh) {
		removeAll();
		hold(fresh);
		revalidate();
		repaint();
		titleChanged();
	}

	public Kind getKind() {
		return kind;
	}

	void setDialog(JDialog d) {
		dialog = d;
	}

	/** Adds the screen into a panel of another form. */
	static ScreenHost inner(YFCPanel form, Container target) {
		ScreenHost h = new ScreenHost(form, Kind.INNER);
		if (target.getLayout() instanceof GridBagLayout) {
			GridBagConstraints g = new GridBagConstraints();
			g.fill = GridBagConstraints.BOTH;
			g.weightx = 1;
			g.weighty = 1;
			g.gridx = 0;
			g.gridy = target.getComponentCount();
			target.add(h, g);
		} else if (target.getLayout() instanceof BorderLayout) {
			target.add(h, BorderLayout.CENTER);
		} else {
			target.add(h);
		}
		target.revalidate();
		target.repaint();
		return h;
	}

	void titleChanged() {
		if (kind == Kind.DIALOG && dialog != null)
			dialog.setTitle(form.getTitle());
		else if (kind == Kind.TAB && getParent() instanceof JTabbedPane)
			YFCFrame.onEventThread(new Runnable() {
				public void run() {
					JTabbedPane tabs = (JTabbedPane) getParent();
					int i = tabs == null ? -1 : tabs.indexOfComponent(ScreenHost.this);
					if (i >= 0)
						tabs.setTitleAt(i, form.getTitle());
				}
			});
	}

	void close() {
		if (kind == Kind.DIALOG && dialog != null) {
			dialog.dispose();
		} else if (getParent() != null) {
			YFCFrame.onEventThread(new Runnable() {
				public void run() {
					Container p = getParent();
					if (p == null)
						return;
					p.remove(ScreenHost.this);
					p.revalidate();
					p.repaint();
				}
			});
		}
	}
}
