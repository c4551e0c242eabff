// Stand-in for the configurator platform's screen manager (com.pelmevel.ycp.ui.screens): what a screen's
// definition says (entity, primary key, table/section/code type for the title, title, wizard). A wizard's pages
// (<Wizard><Page [Card] [Question] [Attribute] [When] [Summary]><Answer Value Text [Summary]/></Page></Wizard>)
// apply to a model when each term of When holds: "Attr=v1|v2" (one of the values; "Attr=" empty) or "Attr!=v1|v2";
// an Attribute "Child@Attr" is below the model's root.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.ScreenDefinitions;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class YCPUIScreenManager {
	private final YFCElement def;
	private final YFCPanel form;

	public YCPUIScreenManager(YFCPanel form) {
		this.form = form;
		def = form == null ? null : form.getScreenDefinition();
	}

	public YCPUIScreenManager(String screenId, YFCPanel form) {
		this.form = form;
		def = ScreenDefinitions.get(screenId);
	}

	private String attr(String name) {
		return def == null ? "" : def.getAttribute(name);
	}

	public String getFormID() {
		return attr("Id");
	}

	public String getEntityName() {
		return attr("Entity");
	}

	public String getPrimaryKeyAttribute() {
		String key = attr("PrimaryKey");
		return YFCObject.isVoid(key) && !YFCObject.isVoid(getEntityName()) ? getEntityName() + "Key" : key;
	}

	public String getScreenTableName() {
		return attr("Table");
	}

	public String getScreenSectionName() {
		return attr("Section");
	}

	public String getScreenCodeType() {
		return attr("CodeType");
	}

	public String getTitle() {
		return YFCFrame.getString(attr("Title"));
	}

	/** An action is valid on a screen whose definition names it among its Actions (or names none). */
	public boolean isActionValid(String action) {
		YFCElement actions = def == null ? null : def.getChildElement("Actions");
		if (actions == null)
			return true;
		for (Iterator it = actions.getChildren(); it.hasNext();)
			if (action.equals(((YFCElement) it.next()).getAttribute("Name")))
				return true;
		return false;
	}

	public YFCElement getDefinition() {
		return def;
	}

	public YFCElement getWizardElement() {
		return def == null ? null : def.getChildElement("Wizard");
	}

	/** The value of the attribute ("Attr" or "Child@Attr") of the model. */
	public static String value(YFCElement model, String attr) {
		int at = attr.indexOf('@');
		YFCElement e = at < 0 ? model : model.getChildElement(attr.substring(0, at));
		return e == null ? "" : e.getAttribute(attr.substring(at + 1));
	}

	/** Whether the wizard page applies to the model: each term of its When holds. */
	public static boolean applies(YFCElement page, YFCElement model) {
		for (String term : page.getAttribute("When").split("\\s+")) {
			int eq = term.indexOf('=');
			if (eq < 0)
				continue;
			boolean not = term.charAt(eq - 1) == '!';
			String v = value(model, term.substring(0, not ? eq - 1 : eq));
			if (java.util.Arrays.asList(term.substring(eq + 1).split("\\|", -1)).contains(v) == not)
				return false;
		}
		return true;
	}

	/**
	 * The summary of the answers of the form's model: for each page that applies, the Summary of the answer chosen
	 * (else the page's Summary with the value); one per line, or joined by the separator.
	 */
	public String getWizardSummary(YFCElement wizard, String separator, JLabel label) {
		YFCElement model = form == null ? null : form.getModel();
		StringBuffer s = new StringBuffer();
		String sep = YFCObject.isVoid(separator) ? "<br>" : separator;
		Iterator it = wizard == null || model == null ? new java.util.ArrayList().iterator() : wizard.getChildren();
		while (it.hasNext()) {
			YFCElement page = (YFCElement) it.next();
			String v = value(model, page.getAttribute("Attribute")), line = "";
			if (YFCObject.isVoid(page.getAttribute("Attribute")) || YFCObject.isVoid(v) || !applies(page, model))
				continue;
			for (Iterator a = page.getChildren(); a.hasNext();) {
				YFCElement answer = (YFCElement) a.next();
				if (answer.getAttribute("Value").equals(v))
					line = YFCFrame.getString(answer.getAttribute("Summary"));
			}
			if (line.length() == 0 && !YFCObject.isVoid(page.getAttribute("Summary")))
				line = com.pelmevel.ycp.ui.screens.util.YCPScreenUtils.getFormatedString(page.getAttribute("Summary"), v);
			if (line.length() > 0)
				s.append(s.length() > 0 ? sep : "").append(line);
		}
		return YFCObject.isVoid(separator) ? "<html>" + s + "</html>" : s.toString();
	}

	/** The component of the first tab, from the given index on, that is named (or titled) so; else null. */
	public static JComponent getTabComponent(JTabbedPane tabs, int from, String name) {
		for (int i = Math.max(0, from); i < tabs.getTabCount(); i++) {
			Component c = tabs.getComponentAt(i);
			if (name.equals(c.getName()) || name.equals(tabs.getTitleAt(i)) || YFCFrame.getString(name).equals(tabs.getTitleAt(i)))
				return c instanceof JComponent ? (JComponent) c : null;
		}
		return null;
	}
}
