// Stand-in for the configurator platform's YCPBehavior (com.pelmevel.ycp.ui.screens): behaviour base with the
// screen title, confirmations and the change notifications that all screen kinds share. A screen it opens without
// input gets its screen's context (the attributes of its input). getEntityAttributes: what a record of an entity is
// made of (what a new row takes from the screen's context); leaveOutContext: what a save leaves out of a record;
// dropSaveAsMarks: what a stored record shown again does not keep of a Save As.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class YCPBehavior extends YFCBehavior {

	/** Builds the screen title: the title, then the document type description and the suffix. */
	public String getScreenTitle(StringBuffer title, String titleSuffix, String additionalTitleSuffix,
			String docTypeDescription, YFCElement modelElem) {
		if (!YFCObject.isVoid(docTypeDescription))
			title.append(" : ").append(docTypeDescription);
		if (!YFCObject.isVoid(titleSuffix))
			title.append(" : ").append(titleSuffix);
		if (!YFCObject.isVoid(additionalTitleSuffix))
			title.append(" : ").append(additionalTitleSuffix);
		return title.toString();
	}

	protected String getTitleSuffix() {
		return "";
	}

	protected String getAdditionalTitleSuffix() {
		return "";
	}

	public String getDocumentTypeDescription(YFCElement elem) {
		return elem == null ? "" : elem.getAttribute("DocumentTypeDescription");
	}

	public String getTitleBarToolTip(YFCElement elem) {
		return "";
	}

	/** The value of the attribute for the title bar: the element's own, else the screen input's. */
	public String getTitleForSpecifiedAttribute(YFCElement elem, String attribute) {
		return elem == null ? "" : elem.getAttribute(attribute);
	}

	/** Sets the form's title (and tooltip) from the screen definition's title and getScreenTitle. */
	public void refreshTitle(YFCElement model) {
		StringBuffer title = new StringBuffer(getScreenManager().getTitle());
		getForm().setTitle(getScreenTitle(title, getTitleSuffix(), getAdditionalTitleSuffix(),
				getDocumentTypeDescription(model), model));
		String tip = getTitleBarToolTip(model);
		if (!YFCObject.isVoid(tip))
			getForm().setTooltipTitle(tip);
	}

	/** Opens the screen; one opened without input gets this screen's context: the attributes of its input. */
	public YFCPanel newForm(String screenId, YFCElement input) {
		if (input == null && getForm().getInput() != null) {
			YFCElement context = MasterData.inputElement(getForm().getInput(), null);
			input = YFCDocument.createDocument(context.getTagName()).getDocumentElement();
			input.setAttributes(context.getAttributes());
		}
		return super.newForm(screenId, input);
	}

	/** A Yes/No question; true for Yes. */
	public boolean showWarningMessage(Component parent, String message) {
		System.out.println("CONFIRM: " + message);
		return JOptionPane.showConfirmDialog(parent, message, YFCFrame.getString("Warning"),
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}

	public void showWarningWithoutOption(com.pelmevel.yfc.ui.YFCPanel panel, String message) {
		YFCFrame.showMessage(panel, message, JOptionPane.WARNING_MESSAGE);
	}

	public void popupError(String message) {
		getForm().getFrame().popupError(message);
	}

	/**
	 * Takes out of a record to be saved the attributes of the context of the configuration rule the screen was reached
	 * from that it still has as they were and that the entity's records do not hold (when it has none: those every
	 * configuration rule of the tree has, what a rule is made of).
	 */
	public void leaveOutContext(YFCElement record, String entity) {
		YFCPanel from = getContextForm();
		YFCElement context = from == null ? null : MasterData.inputElement(from.getInput(), null);
		Set<String> own = context == null ? null : getEntityAttributes(entity);
		Object tree = from == null ? null : from.getClientProperty("UIChangeListener");
		Set<String> rule = own == null || !own.isEmpty() || !(tree instanceof YCPApplicationRulesTreeBehavior) ? null
				: ruleAttributes(((YCPApplicationRulesTreeBehavior) tree).getTreeModelDocument().getDocumentElement(), null);
		Map attrs = context == null ? new HashMap() : context.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if ((own.isEmpty() ? rule != null && rule.contains(name) : !own.contains(name))
					&& attrs.get(name).equals(record.getAttribute(name)))
				record.removeAttribute(name);
		}
	}

	/** Takes out of the record a Save As's marks (IsSaveAs, SaveAs...): the record stored is no copy to make. */
	protected static void dropSaveAsMarks(YFCElement record) {
		for (Object name : record.getAttributes().keySet().toArray())
			if (((String) name).contains("SaveAs"))
				record.removeAttribute((String) name);
	}

	/** The attributes every rule (an element with a FormName) under the element has and the names given (null: all). */
	private static Set<String> ruleAttributes(YFCElement e, Set<String> names) {
		if (e.hasAttribute("FormName") && names == null)
			names = new HashSet<String>(e.getAttributes().keySet());
		else if (e.hasAttribute("FormName"))
			names.retainAll(e.getAttributes().keySet());
		for (Iterator it = e.getChildren(); it.hasNext();)
			names = ruleAttributes((YFCElement) it.next(), names);
		return names;
	}

	/**
	 * The screen the configuration tree (or the start, "RuleContext") opened, whose input is the context of the rule
	 * this screen was reached from: this one or one that opened it (a screen's "UIChangeListener", else the screen it
	 * is shown in); null when reached otherwise.
	 */
	private YFCPanel getContextForm() {
		Set<YFCPanel> seen = new HashSet<YFCPanel>();
		for (YFCPanel form = getForm(); form != null && seen.add(form);) {
			Object opener = form.getClientProperty("UIChangeListener");
			if (opener instanceof YCPApplicationRulesTreeBehavior || form.getClientProperty("RuleContext") != null)
				return form;
			form = opener instanceof YCPBehavior ? ((YCPBehavior) opener).getForm()
					: (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, form);
		}
		return null;
	}

	/** The attributes the entity's records hold, as the server lists them: what a record of it is made of. */
	public Set<String> getEntityAttributes(String entity) {
		Set<String> names = new HashSet<String>();
		YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity + "/list", "",
				YFCDocument.createDocument(entity));
		for (Iterator it = out.getDocumentElement().getChildren(); it.hasNext();)
			names.addAll(((YFCElement) it.next()).getAttributes().keySet());
		return names;
	}

	// ---- change notifications from the screens this one opened (defaults do nothing)

	public void handleCreate(YCPUIChangeEvent event) {
	}

	public void handleChange(YCPUIChangeEvent event) {
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}
}
