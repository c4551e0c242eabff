// Stand-in for the configurator platform's screen helpers (com.pelmevel.ycp.ui.screens.util): inner panels,
// dialogs, change notifications, messages with arguments, enabling panels, check boxes from a list.
package com.pelmevel.ycp.ui.screens.util;

import com.pelmevel.ycp.ui.screens.MasterData;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class YCPScreenUtils {

	// ---- inner panels

	/**
	 * Creates the list screen of the id and shows it inside the target panel of the parent form, in place of the
	 * screen the panel showed; its input is a map holding the input document as "Document", as the list behaviours
	 * read it.
	 */
	public static YFCPanel addInnerPanelListToForm(String screenId, JPanel target, YFCPanel parent, YFCDocument input) {
		java.util.Map<String, Object> in = new java.util.HashMap<String, Object>();
		if (input != null)
			in.put("Document", withContext(input, parent));
		return addInner(screenId, target, parent, in);
	}

	/** The input of an inner panel, with the ModifyFlag of its screen (the parent's input) when it has none. */
	private static YFCDocument withContext(YFCDocument input, YFCPanel parent) {
		String flag = parent == null ? "" : MasterData.inputElement(parent.getInput(), null).getAttribute("ModifyFlag");
		if (!input.getDocumentElement().hasAttribute("ModifyFlag") && !YFCObject.isVoid(flag))
			input.getDocumentElement().setAttribute("ModifyFlag", flag);
		return input;
	}

	private static YFCPanel addInner(String screenId, JPanel target, YFCPanel parent, Object input) {
		YFCPanel panel = YCPUISystem.getFrame().newForm(screenId, input);
		for (Component c : target.getComponents())
			if (c instanceof ScreenHost)
				target.remove(c);
		if (parent != null && parent.getBehavior() instanceof YCPUIChangeListener
				&& panel.getClientProperty("UIChangeListener") == null)
			panel.putClientProperty("UIChangeListener", parent.getBehavior());
		YCPUISystem.getFrame().showInPanel(panel, target);
		return panel;
	}

	public static YFCPanel addInnerPanelList(String screenId, JPanel target, YFCPanel parent, YFCDocument input) {
		return addInnerPanelListToForm(screenId, target, parent, input);
	}

	/** Creates the screen of the id with the input element and shows it inside the target panel of the parent form. */
	public static YFCPanel addInnerPanelDetailToForm(String screenId, JPanel target, YFCPanel parent, YFCDocument input) {
		return addInner(screenId, target, parent, input == null ? null : withContext(input, parent).getDocumentElement());
	}

	// ---- dialogs and screens

	public static void showDialog(YFCPanel parent, YFCPanel form) {
		YCPUISystem.getFrame().showDialog(parent, form);
	}

	/** A dialog when the parent is itself in a dialog, else a tab of the frame. */
	public static void showFormOrDialog(YFCPanel parent, YFCPanel form) {
		if (parent != null && SwingUtilities.getAncestorOfClass(JDialog.class, parent) != null)
			showDialog(parent, form);
		else
			YCPUISystem.getFrame().showForm(form);
	}

	/** Opens (or brings forward) the screen named by the selected element's FormName, with the input. */
	public static void doModify(YFCElement selected, YFCPanel parent, boolean inDialog, String uniqueKeySuffix,
			YFCElement input) {
		String screenId = selected.getAttribute("FormName");
		String key = screenId + (YFCObject.isVoid(uniqueKeySuffix) ? "" : uniqueKeySuffix);
		YFCPanel open = YCPUISystem.getFrame().getForm(key);
		if (open != null) {
			YCPUISystem.getFrame().showForm(open);
			return;
		}
		YFCPanel form = YCPUISystem.getFrame().newForm(screenId, input);
		form.setUniqueKey(key);
		if (parent != null && parent.getBehavior() instanceof YCPUIChangeListener)
			form.putClientProperty("UIChangeListener", parent.getBehavior());
		if (inDialog)
			showDialog(parent, form);
		else
			YCPUISystem.getFrame().showForm(form);
	}

	/**
	 * Tells the listener of the behaviour's form: 0 created, 1 changed, 2 deleted; a listener whose screen a fresh one
	 * took the place of (after its Save) is that one's.
	 */
	public static void fireUIChange(YFCBehavior behavior, YFCElement element, int type) {
		YFCPanel form = behavior.getForm();
		Object l = form == null ? null : form.getClientProperty("UIChangeListener");
		if (l instanceof YFCBehavior && ((YFCBehavior) l).getForm() != null && ((YFCBehavior) l).getForm().getHost() != null)
			l = ((YFCBehavior) l).getForm().getHost().getForm().getBehavior();
		if (!(l instanceof YCPUIChangeListener))
			return;
		YCPUIChangeEvent event = new YCPUIChangeEvent(element, form);
		if (type == 0)
			((YCPUIChangeListener) l).handleCreate(event);
		else if (type == 1)
			((YCPUIChangeListener) l).handleChange(event);
		else
			((YCPUIChangeListener) l).handleDelete(event);
	}

	// ---- texts with arguments

	/** The key's text with its arguments in place of {0}, {1}… or arg0, arg1…; else appended. */
	public static String getFormatedString(String key, String[] args) {
		String text = YFCFrame.getString(key);
		boolean placed = false;
		for (int i = 0; args != null && i < args.length; i++) {
			String a = args[i] == null ? "" : args[i];
			if (text.contains("{" + i + "}") || text.contains("arg" + i)) {
				text = text.replace("{" + i + "}", a).replace("arg" + i, a);
				placed = true;
			} else {
				text = text + (placed || i > 0 ? ", " : ": ") + a;
			}
		}
		return text;
	}

	public static String getFormatedString(String key, String arg) {
		return getFormatedString(key, new String[] { arg });
	}

	public static String getFormatedString(String key, String arg0, String arg1) {
		return getFormatedString(key, new String[] { arg0, arg1 });
	}

	// ---- enabling

	public static void setEnableCompletePanel(Container panel, boolean enable) {
		panel.setEnabled(enable);
		for (Component c : panel.getComponents()) {
			c.setEnabled(enable);
			if (c instanceof Container)
				setEnableCompletePanel((Container) c, enable);
		}
	}

	public static void disableCompletePanel(YFCPanel panel, boolean disable) {
		setEnableCompletePanel(panel, !disable);
	}

	public static void disableInnerPanels(JPanel panel, boolean disable) {
		setEnableCompletePanel(panel, !disable);
	}

	// ---- check boxes of a list

	/**
	 * Fills the panel with one check box per row of the list: the row's description as text, bound to the
	 * attribute named by the row's code on the element at listPath ("xml:/Root/List", or "/List" below the
	 * model's root) of the form's model (Y/N).
	 */
	public static void createCheckBoxes(JPanel panel, String listPath, YFCElement rows, String descAttr, String codeAttr,
			int columns, Object unused) {
		panel.setLayout(new GridLayout(0, Math.max(1, columns)));
		String path = listPath.startsWith("xml:") ? listPath : "xml:/*" + listPath;
		YFCPanel form = (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, panel);
		for (Iterator it = rows.getChildren(); it.hasNext();) {
			YFCElement row = (YFCElement) it.next();
			JCheckBox box = new JCheckBox(YFCFrame.getString(row.getAttribute(descAttr)));
			box.setName(path + "@" + row.getAttribute(codeAttr));
			panel.add(box);
		}
		panel.revalidate();
		if (form != null)
			form.rescanBindings();
	}

	// ---- trees

	/** Keeps only the rules of the group level (and the branches that still hold some). */
	public static YFCElement filterNodesBasedOnGroupLevel(String groupLevel, YFCElement root) {
		if (YFCObject.isVoid(groupLevel))
			return root;
		for (Iterator it = root.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (c.getTagName().equals("MasterData"))
				continue;
			if (c.hasAttribute("GroupLevel") && !c.hasChildNodes()) {
				if (!groupLevel.equals(c.getAttribute("GroupLevel")))
					root.removeChild(c);
			} else {
				filterNodesBasedOnGroupLevel(groupLevel, c);
				if (!c.hasChildNodes())
					root.removeChild(c);
			}
		}
		return root;
	}
}
