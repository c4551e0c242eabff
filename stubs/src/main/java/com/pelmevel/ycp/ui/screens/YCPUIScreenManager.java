// Stand-in for the configurator platform's screen manager (com.pelmevel.ycp.ui.screens): what a screen's
// definition says (entity, primary key, table/section/code type for the title, title, wizard).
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

	public YCPUIScreenManager(YFCPanel form) {
		def = form == null ? null : form.getScreenDefinition();
	}

	public YCPUIScreenManager(String screenId, YFCPanel form) {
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

	public boolean isActionValid(String action) {
		return true;
	}

	public YFCElement getDefinition() {
		return def;
	}

	public YFCElement getWizardElement() {
		return def == null ? null : def.getChildElement("Wizard");
	}

	/** A one-line summary of the wizard's answers: the label of each page's chosen answer, joined. */
	public String getWizardSummary(YFCElement wizard, String separator, JLabel label) {
		StringBuffer s = new StringBuffer();
		if (wizard != null)
			for (Iterator it = wizard.getChildren(); it.hasNext();) {
				YFCElement page = (YFCElement) it.next();
				String summary = page.getAttribute("Summary");
				if (!YFCObject.isVoid(summary)) {
					if (s.length() > 0)
						s.append(YFCObject.isVoid(separator) ? ", " : separator);
					s.append(YFCFrame.getString(summary));
				}
			}
		if (label != null)
			label.setText(s.toString());
		return s.toString();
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
