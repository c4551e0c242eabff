// Stand-in for the configurator platform's tree behaviour (com.pelmevel.ycp.ui.screens), driving the platform's
// tree form YCPTree. The rules it keeps (the screen definition's elements are described in screens.xml):
// - init: the input element (or a map's "Document"), with the definition's <Defaults> it lacks, is the input;
//   getData(input document) reads the tree model document (post to the definition's Api and Method, by default
//   "/yantra/entities/<Entity>/list", with the input, or with only the attributes of the definition's
//   <Input Attr="value or @InputAttr"/>; ListRoot names its root in place of the answer's), the attributes of the
//   definition's <Root Attr="value or @InputAttr"/> and its MasterData lists into its root; setDefaults; setData shows it in the JTree, whose nodes are the model's
//   elements themselves. setTreeModelDocument (and setModel of the root) shows the model again.
// - Toolbar: the actions getPersistentTreeActions() names, and those getActionsForTreeElement(node) names for the
//   selected node; the others are hidden. A double click on a node is Modify when Modify is enabled; the Delete
//   key calls DELETE_Pressed(), which is Delete when Delete is enabled. getSelectedElement() is the node selected
//   last (one deleted, the tree shown again, stays it until another is selected).
// - performActionFromTemplate(action, element) opens, in the tree's target panel, the screen getDisplayForm names
//   (by default the definition's <Action Name Node Screen> for the action and the selected node's tag, else the
//   one without Node), with the tree as its "UIChangeListener" and the node the action was performed on as its
//   "UITreeNode". Its input: for an action named CreateNew... a new element of the screen's Entity carrying the
//   element's attributes but the one it is shown by (its name, as a root's label), but the new record's key, and but
//   the element's own key unless isDifferentEntity (the link to the parent record); while it is made,
//   getSelectedElement() is the new element and setOtherAttributes (action, previously selected) may complete it,
//   then the selection is back. For SaveAs... a copy of the element without its key (<Tag>Key), with IsSaveAs="Y".
//   For any other action a copy of the element (with what it holds), and the screen's "UIInputElem" is the element
//   (the selected node when the element is not in the tree). Each input gets the attributes of the tree input (its
//   context: Node, ModifyFlag...) it has none of.
// - Save As copies the selected node without its key (<Tag>Key); the node keeps none of the marks the behaviour's
//   doSaveAs gives it for the copy. Delete asks confirmDeleteAction(), then posts "/yantra/entities/<Tag>/delete"
//   with the node's attributes and takes the node out of the tree.
// - The opened screens tell the tree: handleCreate imports the created element (MasterData left out) under the
//   screen's UITreeNode (next to it when it has the created element's tag), prepareNodeForInsertIntoTree(node),
//   makes it the screen's UIInputElem and selects it; handleChange copies the element's attributes onto the
//   screen's UIInputElem (which moves under the sibling of its parent that an id or key of it now names, as a task
//   reference under its new activity group); handleDelete takes the UIInputElem out of the tree. Each shows the
//   tree again. A UIInputElem the tree no longer holds (the model was read again) stands for the node of its tag
//   and key.
// - Drag and drop: a node may be dragged when nodeCanBeDragged(node), dropped when nodeCanBeDropped(dragged, x,
//   y of the drop point); the element updateDragDropOperation(dragged, target) gives (none: no move) replaces the
//   dragged node, under the target.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;
import com.pelmevel.yfc.ui.ScreenDefinitions;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.TransferHandler;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class YCPTreeBehavior extends YCPBehavior implements YCPUIChangeListener {
	private YFCElement inputElement;
	private YFCDocument treeModelDocument;
	private YFCElement selectedElement;
	private boolean shown;

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked"),
				new EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed") };
	}

	public void init(Object input) {
		inputElement = MasterData.inputElement(input, getScreenManager().getEntityName());
		MasterData.defaults(getForm().getScreenDefinition(), inputElement);
		YFCDocument inDoc = YFCDocument.createDocument();
		inDoc.appendChild(inDoc.importNode(inputElement, true));
		getData(inDoc);
		setDefaults();
		final JTree tree = getTree();
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// the tree shown again clears its selection: the element selected (a node just deleted) stays
				if (tree.getLastSelectedPathComponent() != null)
					selectedElement = (YFCElement) tree.getLastSelectedPathComponent();
				updateActions();
			}
		});
		tree.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "DELETE_Pressed");
		tree.getActionMap().put("DELETE_Pressed", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				DELETE_Pressed();
			}
		});
		tree.setDragEnabled(true);
		tree.setDropMode(DropMode.ON);
		tree.setTransferHandler(new NodeTransfer());
		setData();
	}

	public YFCElement getInputElement() {
		return inputElement;
	}

	/** Reads the tree model document for the input, with the screen definition's master data lists. */
	public void getData(YFCDocument inDoc) {
		YFCElement def = getForm().getScreenDefinition();
		String entity = getScreenManager().getEntityName(), api = def.getAttribute("Api");
		YFCDocument doc = inDoc;
		if (def.getChildElement("Input") != null) {
			doc = YFCDocument.createDocument(inDoc.getDocumentElement().getTagName());
			MasterData.setInput(doc.getDocumentElement(), def.getChildElement("Input"), inDoc.getDocumentElement(), null);
		}
		if (!YFCObject.isVoid(api) || !YFCObject.isVoid(entity))
			doc = getForm().getFrame().post(YFCObject.isVoid(api) ? "/yantra/entities/" + entity + "/list" : api,
					def.getAttribute("Method"), doc);
		if (!YFCObject.isVoid(def.getAttribute("ListRoot"))) {
			YFCDocument named = YFCDocument.createDocument(def.getAttribute("ListRoot"));
			for (Iterator it = doc.getDocumentElement().getChildren(); it.hasNext();)
				named.getDocumentElement().appendChild((YFCElement) it.next());
			doc = named;
		}
		MasterData.setInput(doc.getDocumentElement(), def.getChildElement("Root"), inputElement, inputElement);
		MasterData.fill(getForm(), doc.getDocumentElement(), inputElement);
		treeModelDocument = doc;
	}

	public YFCDocument getTreeModelDocument() {
		return treeModelDocument;
	}

	/** Takes the document as the tree model and, once the tree is shown, shows it. */
	public void setTreeModelDocument(YFCDocument doc) {
		treeModelDocument = doc;
		if (shown) {
			getForm().setModel(doc.getDocumentElement());
			updateActions();
		}
	}

	/** Shows the tree model in the tree, with the title and the actions. */
	public void setData() {
		shown = true;
		getForm().setModel(treeModelDocument.getDocumentElement());
		refreshTitle(treeModelDocument.getDocumentElement());
		updateActions();
	}

	public JTree getTree() {
		return ((YCPTree) getForm()).treGenericTree;
	}

	public YFCElement getSelectedElement() {
		return selectedElement;
	}

	/** Makes the element the selected one (and selects its node when it is in the tree). */
	public void setSelectedElement(YFCElement elem) {
		selectedElement = elem;
		YCPTree form = (YCPTree) getForm();
		if (elem != null && form.pathOf(elem) != null && getTree().getLastSelectedPathComponent() != elem)
			getTree().setSelectionPath(form.pathOf(elem));
	}

	private boolean inTree(YFCElement e) {
		return e != null && ((YCPTree) getForm()).pathOf(e) != null;
	}

	/** Shows the tree model again as it is now, and the actions of the selected node. */
	private void refreshTree() {
		((YCPTree) getForm()).refresh();
		updateActions();
	}

	private void updateActions() {
		List<String> names = new ArrayList<String>();
		String[] persistent = getPersistentTreeActions();
		if (persistent != null)
			names.addAll(Arrays.asList(persistent));
		Object node = getTree().getLastSelectedPathComponent();
		String[] actions = node instanceof YFCElement ? getActionsForTreeElement((YFCElement) node) : null;
		if (actions != null)
			names.addAll(Arrays.asList(actions));
		enableActions(names.toArray(new String[0]));
	}

	// ---- hooks of the tree behaviours

	/** The toolbar actions enabled for the node when it is selected. */
	public String[] getActionsForTreeElement(YFCElement elem) {
		return new String[0];
	}

	/** The toolbar actions enabled whatever is selected. */
	public String[] getPersistentTreeActions() {
		return null;
	}

	public boolean nodeCanBeDragged(YFCElement elem) {
		return false;
	}

	public boolean nodeCanBeDropped(YFCElement elem, int x, int y) {
		return false;
	}

	public YFCElement updateDragDropOperation(YFCElement dragged, YFCElement droppedInto) {
		return null;
	}

	public void prepareNodeForInsertIntoTree(YFCElement elem) {
	}

	/** The screen of the action for the selected node: the definition's Action of its tag, else without Node. */
	public String getDisplayForm(String action, YFCElement elem) {
		YFCElement actions = getForm().getScreenDefinition().getChildElement("Actions");
		String tag = selectedElement == null ? "" : selectedElement.getTagName(), screen = "";
		for (Iterator it = actions == null ? new ArrayList().iterator() : actions.getChildren(); it.hasNext();) {
			YFCElement a = (YFCElement) it.next();
			if (a.getAttribute("Name").equals(action) && a.getAttribute("Node").equals(tag))
				return a.getAttribute("Screen");
			if (a.getAttribute("Name").equals(action) && YFCObject.isVoid(a.getAttribute("Node")) && screen.length() == 0)
				screen = a.getAttribute("Screen");
		}
		return screen;
	}

	public void setOtherAttributes(String action, YFCElement oldSelectedElement) {
	}

	public boolean isDifferentEntity(String targetEntityName, String sourceEntityName) {
		return !YFCObject.equals(targetEntityName, sourceEntityName);
	}

	// ---- actions

	public void performActionFromTemplate(String action, YFCElement actionElement) {
		String screenId = getDisplayForm(action, actionElement);
		if (YFCObject.isVoid(screenId) || actionElement == null)
			return;
		YFCElement node = inTree(selectedElement) ? selectedElement : (YFCElement) getTree().getLastSelectedPathComponent();
		YFCElement input;
		if (action.startsWith("CreateNew")) {
			String entity = ScreenDefinitions.get(screenId).getAttribute("Entity");
			if (YFCObject.isVoid(entity))
				entity = actionElement.getTagName();
			input = YFCDocument.createDocument(entity).getDocumentElement();
			input.setAttributes(actionElement.getAttributes());
			input.removeAttribute(((YCPTree) getForm()).getLabelAttribute(actionElement));
			input.removeAttribute(entity + "Key");
			if (!isDifferentEntity(entity, actionElement.getTagName()))
				input.removeAttribute(actionElement.getTagName() + "Key");
			YFCElement old = selectedElement;
			selectedElement = input;
			if (old != null)
				setOtherAttributes(action, old);
			input = selectedElement;
			selectedElement = old;
		} else if (action.startsWith("SaveAs")) {
			input = MasterData.inputElement(actionElement, null);
			input.removeAttribute(actionElement.getTagName() + "Key");
			input.setAttribute("IsSaveAs", "Y");
		} else {
			input = MasterData.inputElement(actionElement, null);
		}
		Map context = inputElement.getAttributes();
		for (Iterator it = context.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (!input.hasAttribute(name))
				input.setAttribute(name, (String) context.get(name));
		}
		YFCPanel form = getForm().getFrame().newForm(screenId, input);
		form.putClientProperty("UIChangeListener", this);
		form.putClientProperty("UITreeNode", node);
		if (!action.startsWith("CreateNew") && !action.startsWith("SaveAs"))
			form.putClientProperty("UIInputElem", inTree(actionElement) ? actionElement : node);
		JPanel target = ((YCPTree) getForm()).getTargetPanel();
		if (getTargetForm() != null)
			getTargetForm().close();
		target.removeAll();
		getForm().getFrame().showInPanel(form, target);
	}

	/** The screen shown in the target panel, or null. */
	private YFCPanel getTargetForm() {
		JPanel target = ((YCPTree) getForm()).getTargetPanel();
		return target.getComponentCount() > 0 && target.getComponent(0) instanceof ScreenHost
				? ((ScreenHost) target.getComponent(0)).getForm() : null;
	}

	public void btnCreateNewActionPerformed(ActionEvent ev) {
		performActionFromTemplate("CreateNew", getSelectedElement());
	}

	public void btnModifyActionPerformed(ActionEvent ev) {
		performActionFromTemplate("Modify", getSelectedElement());
	}

	/** Save As (doSaveAs); the selected node stays the record it shows: the marks doSaveAs gave it for the copy go. */
	public void btnSaveAsActionPerformed(ActionEvent ev) {
		YFCElement sel = getSelectedElement();
		Map was = sel == null ? null : sel.getAttributes();
		doSaveAs();
		for (Object name : was == null ? new Object[0] : sel.getAttributes().keySet().toArray())
			if (!was.containsKey(name))
				sel.removeAttribute((String) name);
	}

	public void doSaveAs() {
		YFCElement sel = getSelectedElement();
		if (sel == null)
			return;
		YFCElement copy = YFCDocument.createDocument(sel.getTagName()).getDocumentElement();
		copy.setAttributes(sel.getAttributes());
		copy.removeAttribute(sel.getTagName() + "Key");
		performActionFromTemplate("SaveAs", copy);
	}

	public void btnDeleteActionPerformed(ActionEvent ev) {
		doDelete();
	}

	public void doDelete() {
		if (getSelectedElement() != null && confirmDeleteAction())
			performDeleteFromTemplate();
	}

	public boolean confirmDeleteAction() {
		return confirmDeleteAction(getString("Are_you_sure_you_want_to_delete_this_record"));
	}

	public boolean confirmDeleteAction(String message) {
		return showWarningMessage(getForm(), message);
	}

	/** Deletes the selected node's record and takes the node (and the screen showing it) away. */
	public void performDeleteFromTemplate() {
		YFCElement sel = getSelectedElement();
		if (sel == null)
			return;
		YFCDocument doc = YFCDocument.createDocument(sel.getTagName());
		doc.getDocumentElement().setAttributes(sel.getAttributes());
		getForm().getFrame().post("/yantra/entities/" + sel.getTagName() + "/delete", "", doc);
		if (getTargetForm() != null && getTargetForm().getClientProperty("UIInputElem") == sel)
			getTargetForm().close();
		if (sel.getParentElement() != null)
			sel.getParentElement().removeChild(sel);
		refreshTree();
	}

	public void DELETE_Pressed() {
		clickIfEnabled("btnDelete");
	}

	private void clickIfEnabled(String action) {
		JButton b = getForm().getToolbarActions().get(action);
		if (b != null && b.isEnabled())
			b.doClick();
	}

	public void treGenericTreeMouseClicked(MouseEvent ev) {
		if (ev != null && ev.getClickCount() == 2)
			clickIfEnabled("btnModify");
	}

	public void treeExpansionPerformed(TreeExpansionEvent ev) {
	}

	public void treeWillExpandPerformed(TreeExpansionEvent ev) {
	}

	// ---- what the opened screens tell

	public void handleCreate(YCPUIChangeEvent event) {
		YFCPanel sending = event.getForm();
		YFCElement at = sending == null ? null : (YFCElement) sending.getClientProperty("UITreeNode");
		if (!inTree(at))
			at = treeModelDocument.getDocumentElement();
		if (at.getTagName().equals(event.getElement().getTagName()) && inTree(at.getParentElement()))
			at = at.getParentElement();
		YFCElement node = at.importNode(event.getElement());
		if (node.getChildElement("MasterData") != null)
			node.removeChild(node.getChildElement("MasterData"));
		prepareNodeForInsertIntoTree(node);
		if (sending != null)
			sending.putClientProperty("UIInputElem", node);
		refreshTree();
		setSelectedElement(node);
	}

	public void handleChange(YCPUIChangeEvent event) {
		YFCElement node = nodeOf(event);
		if (node != null) {
			node.setAttributes(event.getElement().getAttributes());
			moveUnderNamedParent(node);
		}
		refreshTree();
	}

	/** A node whose id or key now names another node of its parent's tag (a sibling of the parent) moves under it. */
	private void moveUnderNamedParent(YFCElement node) {
		YFCElement parent = node.getParentElement();
		if (parent == null || parent.getParentElement() == null)
			return;
		for (Iterator it = parent.getAttributes().keySet().iterator(); it.hasNext();) {
			String name = (String) it.next(), value = node.getAttribute(name);
			if (!(name.endsWith("Id") || name.endsWith("Key")) || YFCObject.isVoid(value)
					|| value.equals(parent.getAttribute(name)))
				continue;
			for (Iterator p = parent.getParentElement().getChildren(); p.hasNext();) {
				YFCElement other = (YFCElement) p.next();
				if (other.getTagName().equals(parent.getTagName()) && value.equals(other.getAttribute(name))) {
					other.appendChild(node);
					return;
				}
			}
		}
	}

	public void handleDelete(YCPUIChangeEvent event) {
		YFCElement node = nodeOf(event);
		if (node != null && node.getParentElement() != null)
			node.getParentElement().removeChild(node);
		refreshTree();
	}

	/**
	 * The screen's UIInputElem; when the tree model was read again since (that node is no longer in it), the node of
	 * the element's tag and key (<Tag>Key), which becomes the screen's UIInputElem.
	 */
	private YFCElement nodeOf(YCPUIChangeEvent event) {
		Object node = event.getForm() == null ? null : event.getForm().getClientProperty("UIInputElem");
		if (!(node instanceof YFCElement) || inTree((YFCElement) node))
			return (YFCElement) node;
		String tag = event.getElement().getTagName(), key = event.getElement().getAttribute(tag + "Key");
		YFCNodeList same = YFCObject.isVoid(key) ? null : treeModelDocument.getDocumentElement().getElementsByTagName(tag);
		for (int i = 0; same != null && i < same.getLength(); i++)
			if (key.equals(((YFCElement) same.item(i)).getAttribute(tag + "Key")) && inTree((YFCElement) same.item(i))) {
				event.getForm().putClientProperty("UIInputElem", same.item(i));
				return (YFCElement) same.item(i);
			}
		return (YFCElement) node;
	}

	/** Drag and drop of nodes, as the behaviour's hooks allow. */
	private class NodeTransfer extends TransferHandler {
		private YFCElement dragged;

		public int getSourceActions(JComponent c) {
			return MOVE;
		}

		protected Transferable createTransferable(JComponent c) {
			Object node = getTree().getLastSelectedPathComponent();
			dragged = node instanceof YFCElement && nodeCanBeDragged((YFCElement) node) ? (YFCElement) node : null;
			return dragged == null ? null : new StringSelection(dragged.getTagName());
		}

		public boolean canImport(TransferSupport s) {
			if (dragged == null || !s.isDrop())
				return false;
			JTree.DropLocation l = (JTree.DropLocation) s.getDropLocation();
			return l.getPath() != null && nodeCanBeDropped(dragged, l.getDropPoint().x, l.getDropPoint().y);
		}

		public boolean importData(TransferSupport s) {
			if (!canImport(s))
				return false;
			YFCElement into = (YFCElement) ((JTree.DropLocation) s.getDropLocation()).getPath().getLastPathComponent();
			YFCElement moved = updateDragDropOperation(dragged, into);
			if (moved == null)
				return false;
			if (dragged.getParentElement() != null)
				dragged.getParentElement().removeChild(dragged);
			into.importNode(moved);
			refreshTree();
			return true;
		}
	}
}
