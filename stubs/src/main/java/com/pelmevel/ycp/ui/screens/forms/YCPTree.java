// Stand-in for the configurator platform's tree form (com.pelmevel.ycp.ui.screens.forms): the tree model document
// shown as a JTree whose nodes are the model's YFCElements themselves (MasterData elements are no nodes; when the
// screen definition names Nodes="tag ...", only elements of those tags are), beside the
// target panel where the tree's behaviour shows the screen of a node. A change of the tree model (a node added,
// removed or its attributes changed) is shown by itself: made on the event thread, once the events of the change
// are handled; made by a screen's work off the event thread, at once. The tree is shown on the event thread. When
// the model is set (a behaviour shows it again), the screen of a node that left it (deleted) is closed; when the model
// changes, so is the screen of a node that left it whose record is no longer stored (not one moved by a sort).
// A node's label is, first that is not empty: the attribute a <Label Node="tag" Attribute="attr"/> of the screen
// definition's <Labels> names for its tag, its Description, the attribute named as its tag (TaskType@TaskType),
// its tag.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

public class YCPTree extends YFCPanel {
	public JTree treGenericTree;
	private JPanel pnlTarget;
	private final ElementTreeModel treeModel = new ElementTreeModel();
	private static final String MUTATION = "DOMSubtreeModified";
	private boolean refreshPending;
	private final EventListener modelChanged = new EventListener() {
		public void handleEvent(Event evt) {
			if (!SwingUtilities.isEventDispatchThread()) {
				refresh();
				return;
			}
			if (refreshPending)
				return;
			refreshPending = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					refreshPending = false;
					refresh();
				}
			});
		}
	};

	public void init(Object params) {
		setLayout(new BorderLayout());
		treGenericTree = new JTree(treeModel) {
			public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row,
					boolean focus) {
				return value instanceof YFCElement ? getLabel((YFCElement) value) : String.valueOf(value);
			}
		};
		pnlTarget = new JPanel(new BorderLayout());
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(treGenericTree), pnlTarget), BorderLayout.CENTER);
		super.init(params);
	}

	public JPanel getTargetPanel() {
		return pnlTarget;
	}

	public String getLabel(YFCElement e) {
		String label = getLabelAttribute(e);
		return YFCObject.isVoid(e.getAttribute(label)) ? e.getTagName() : e.getAttribute(label);
	}

	/**
	 * The attribute a node is shown by: the definition's Label of its tag, else its Description, else its attribute
	 * named as its tag.
	 */
	public String getLabelAttribute(YFCElement e) {
		YFCElement labels = getScreenDefinition() == null ? null : getScreenDefinition().getChildElement("Labels");
		for (Iterator it = labels == null ? new ArrayList().iterator() : labels.getChildren(); it.hasNext();) {
			YFCElement l = (YFCElement) it.next();
			if (l.getAttribute("Node").equals(e.getTagName()) && !YFCObject.isVoid(e.getAttribute(l.getAttribute("Attribute"))))
				return l.getAttribute("Attribute");
		}
		return YFCObject.isVoid(e.getAttribute("Description")) ? e.getTagName() : "Description";
	}

	/** Runs the work on the event thread (and waits for it, but while holding the component tree's lock). */
	private void onEdt(Runnable r) {
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		if (Thread.holdsLock(getTreeLock())) {
			SwingUtilities.invokeLater(r);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	/**
	 * Shows the element as the tree's root (the root of the tree model document); the screen beside the tree is
	 * closed when its node (its "UIInputElem") has left the tree: no node of its tag and key (<Tag>Key) is in it.
	 */
	public void setModel(final YFCElement model) {
		super.setModel(model);
		if (treGenericTree == null)
			return;
		closeLeft(model, false);
		if (treeModel.root == model) {
			refresh();
			return;
		}
		if (treeModel.root != null)
			treeModel.root.removeEventListener(MUTATION, modelChanged, false);
		if (model != null)
			model.addEventListener(MUTATION, modelChanged, false);
		onEdt(new Runnable() {
			public void run() {
				treeModel.root = model;
				treeModel.changed();
				treGenericTree.expandRow(0);
			}
		});
	}

	/** Shows the tree model as it is now, keeping the expanded nodes and the selection that are still in it. */
	public void refresh() {
		onEdt(new Runnable() {
			public void run() {
				showModel();
			}
		});
	}

	private void showModel() {
		List<YFCElement> expanded = new ArrayList<YFCElement>();
		Enumeration<TreePath> e = treeModel.root == null ? null
				: treGenericTree.getExpandedDescendants(new TreePath(treeModel.root));
		while (e != null && e.hasMoreElements())
			expanded.add((YFCElement) e.nextElement().getLastPathComponent());
		Object selected = treGenericTree.getLastSelectedPathComponent();
		closeLeft(treeModel.root, true);
		treeModel.changed();
		treGenericTree.expandRow(0);
		for (YFCElement x : expanded)
			if (pathOf(x) != null)
				treGenericTree.expandPath(pathOf(x));
		if (selected instanceof YFCElement && pathOf((YFCElement) selected) != null)
			treGenericTree.setSelectionPath(pathOf((YFCElement) selected));
	}

	/** Closes the screen beside the tree when its node (its "UIInputElem") has left the model (and, asked, its record the store). */
	private void closeLeft(YFCElement model, boolean askStore) {
		YFCPanel shown = pnlTarget.getComponentCount() > 0 && pnlTarget.getComponent(0) instanceof ScreenHost
				? ((ScreenHost) pnlTarget.getComponent(0)).getForm() : null;
		Object node = shown == null ? null : shown.getClientProperty("UIInputElem");
		if (node instanceof YFCElement && model != null && !holds(model, (YFCElement) node) && !(askStore && stored((YFCElement) node)))
			shown.close();
	}

	/** Whether the record of the element (by its <Tag>Key) is stored; one without key counts as stored. */
	private boolean stored(YFCElement e) {
		String key = e.getTagName() + "Key";
		if (YFCObject.isVoid(e.getAttribute(key)))
			return true;
		YFCDocument in = YFCDocument.createDocument(e.getTagName());
		in.getDocumentElement().setAttribute(key, e.getAttribute(key));
		return !getFrame().post("/yantra/entities/" + e.getTagName() + "/get", "", in).getDocumentElement().getAttributes().isEmpty();
	}

	/** Whether the model holds the element or another of its tag and key. */
	private static boolean holds(YFCElement model, YFCElement e) {
		String key = e.getAttribute(e.getTagName() + "Key");
		YFCNodeList same = model.getElementsByTagName(e.getTagName());
		for (int i = 0; i < same.getLength(); i++)
			if (same.item(i) == e || !YFCObject.isVoid(key) && key.equals(((YFCElement) same.item(i)).getAttribute(e.getTagName() + "Key")))
				return true;
		return false;
	}

	/** The path of the element in the tree, or null when it is not in the tree. */
	public TreePath pathOf(YFCElement e) {
		List<Object> l = new ArrayList<Object>();
		for (; e != null; e = e.getParentElement()) {
			if (e.getTagName().equals("MasterData"))
				return null;
			l.add(0, e);
			if (e == treeModel.root)
				return new TreePath(l.toArray());
		}
		return null;
	}

	public void addNotify() {
		super.addNotify();
		// added by an action's work, it shows its model already (nothing of it is left for the event thread to do)
		if (SwingUtilities.isEventDispatchThread())
			refresh();
	}

	/** The tree model over the elements: a node's children are its child elements but MasterData. */
	private class ElementTreeModel implements TreeModel {
		YFCElement root;
		private final List<TreeModelListener> listeners = new ArrayList<TreeModelListener>();

		private List<YFCElement> children(Object parent) {
			String nodes = getScreenDefinition() == null ? "" : getScreenDefinition().getAttribute("Nodes");
			List<YFCElement> l = new ArrayList<YFCElement>();
			for (Iterator it = ((YFCElement) parent).getChildren(); it.hasNext();) {
				YFCElement c = (YFCElement) it.next();
				if (!c.getTagName().equals("MasterData")
						&& (nodes.length() == 0 || (" " + nodes + " ").contains(" " + c.getTagName() + " ")))
					l.add(c);
			}
			return l;
		}

		void changed() {
			if (root == null)
				return;
			TreeModelEvent ev = new TreeModelEvent(this, new Object[] { root });
			for (TreeModelListener l : new ArrayList<TreeModelListener>(listeners))
				l.treeStructureChanged(ev);
		}

		public Object getRoot() {
			return root;
		}

		public Object getChild(Object parent, int index) {
			return children(parent).get(index);
		}

		public int getChildCount(Object parent) {
			return children(parent).size();
		}

		public boolean isLeaf(Object node) {
			return getChildCount(node) == 0;
		}

		public int getIndexOfChild(Object parent, Object child) {
			return children(parent).indexOf(child);
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
		}

		public void addTreeModelListener(TreeModelListener l) {
			listeners.add(l);
		}

		public void removeTreeModelListener(TreeModelListener l) {
			listeners.remove(l);
		}
	}
}
