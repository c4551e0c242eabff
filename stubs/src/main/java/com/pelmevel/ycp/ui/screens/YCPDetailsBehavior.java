// Stand-in for the configurator platform's detail screen behaviour (com.pelmevel.ycp.ui.screens): loads the
// screen's record (<Entity>/get by the primary key of the input, or a new model from the input), adds the
// master data lists of the screen definition, binds the form in setData, which then calls setDefaults (the handlers
// hear what the binding showed after it; binds again after setData: the components it adds), and saves
// (<Entity>/create or modify: without the attributes of the configuration rule's context it was reached from that its
// entity's records do not hold), then shows the stored record as Modify does: a fresh screen in this one's place, for
// the Save's answer (the whole record) with the input's context, which tells the opener (for a screen that is a part of
// another detail screen, that one is shown again so); or deletes. Save is refused while an inner list has a cell
// error; in a dialog whose form has an OK button, Save is that OK. Extended attributes: the model's Extn child. A
// screen it opened that changed this screen's record (handleChange) gives the model its attributes.
// A definition without Entity (a screen for records of several entities) reads none; it saves the model's root.
// The model gets the attributes and child elements of the definition's <Defaults> it lacks.
// An <InnerList Panel Screen Element Key><Input Attr="value or @ModelAttr"/></InnerList> of the definition shows the
// list screen in the form's panel (its client property HandleToForm) once the screen's init is done, for the Input
// (its Key empty: a record not stored yet, asked with KeyQryType VOID, and without Create New when its rows are records its
// own Create New screen stores, which need the record's key; Shows names the record's child whose rows the
// list shows: the model read leaves it to the list); Save sends the list's rows as the record's
// Element (none: the behaviour takes them), without the Input's attributes (the list's context: the store links the
// rows to the record) but with the record's attributes its Carry names; with Saved="N" they are only put into the
// model (for afterSaveActions: the behaviour saves them) and the list shows no Save of its own.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;
import com.pelmevel.yfc.ui.ScreenHost;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class YCPDetailsBehavior extends YCPBehavior implements YCPUIChangeListener {
	/** 0 = create, 1 = modify. */
	protected int mode;
	/** The root element of the detail model. */
	protected YFCElement detailsElement;

	private YFCElement inputElement;
	private YFCDocument detailModelDocument;

	public void init(Object input) {
		inputElement = MasterData.inputElement(input, getScreenManager().getEntityName());
		YFCDocument inDoc = YFCDocument.createDocument();
		inDoc.appendChild(inDoc.importNode(inputElement, true));
		inDoc = massageInputDocument(inDoc);
		inputElement = inDoc.getDocumentElement();
		YFCDocument model = YFCDocument.createDocument();
		model.appendChild(model.importNode(inputElement, true));
		setDetailModelDocument(model);
		getData();
		MasterData.defaults(getForm().getScreenDefinition(), getDetailModelElement());
		setMode(getDetailModelElement());
		enableActions(getActionsToEnable(!"N".equals(inputElement.getAttribute("ModifyFlag"))));
		setData();
		getForm().rescanBindings();
		getForm().whenInitialized(new Runnable() {
			public void run() {
				addInnerLists();
			}
		});
		refreshTitle(getDetailModelElement());
	}

	/** Hook: adjusts the input before the record is read. */
	public YFCDocument massageInputDocument(YFCDocument inDoc) {
		return inDoc;
	}

	public YFCElement getInputElement() {
		return inputElement;
	}

	/**
	 * Reads the record of the model (at first a copy of the input): by its primary key, else by the attributes
	 * the screen definition's GetBy names (a record kept once per enterprise or node; Attr=ModelAttr gives the
	 * record's Attr the model's value of ModelAttr); keeps the model as a new
	 * record when there is none. Then reads the master data lists (and calls afterRefreshMasterData).
	 */
	public void getData() {
		String entity = getScreenManager().getEntityName();
		String key = getScreenManager().getPrimaryKeyAttribute();
		YFCElement current = getDetailModelElement();
		YFCDocument in = YFCDocument.createDocument(YFCObject.isVoid(entity) ? "Input" : entity);
		if (!YFCObject.isVoid(key) && !YFCObject.isVoid(current.getAttribute(key)))
			in.getDocumentElement().setAttribute(key, current.getAttribute(key));
		else
			for (String attr : getForm().getScreenDefinition().getAttribute("GetBy").split("\\s+"))
				if (attr.length() > 0) {
					String from = attr.substring(attr.indexOf('=') + 1);
					if (YFCObject.isVoid(current.getAttribute(from))) {
						in = null;
						break;
					}
					in.getDocumentElement().setAttribute(attr.replaceAll("=.*", ""), current.getAttribute(from));
				}
		if (in != null && !YFCObject.isVoid(entity) && !in.getDocumentElement().getAttributes().isEmpty()) {
			YFCDocument found = getForm().getFrame().post("/yantra/entities/" + entity + "/get", "", in);
			YFCElement root = found.getDocumentElement();
			if (!root.getAttributes().isEmpty()) {
				Map attrs = current.getAttributes();
				for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
					String name = (String) it.next();
					if (!root.hasAttribute(name))
						root.setAttribute(name, (String) attrs.get(name));
				}
				setDetailModelDocument(found);
			}
		}
		for (Iterator it = getForm().getScreenDefinition().getChildren(); it.hasNext();) {
			YFCElement def = (YFCElement) it.next();
			YFCElement shown = def.getTagName().equals("InnerList") && !YFCObject.isVoid(def.getAttribute("Shows"))
					? getDetailModelElement().getChildElement(def.getAttribute("Shows")) : null;
			if (shown != null)
				getDetailModelElement().removeChild(shown);
		}
		MasterData.fill(getForm(), getDetailModelElement(), inputElement);
		afterRefreshMasterData();
	}

	public YFCDocument getDetailModelDocument() {
		return detailModelDocument;
	}

	public void setDetailModelDocument(YFCDocument doc) {
		detailModelDocument = doc;
		detailsElement = doc.getDocumentElement();
		if (getForm().getModel() != null)
			getForm().setModel(detailsElement);
	}

	public YFCElement getDetailModelElement() {
		return detailModelDocument == null ? null : detailModelDocument.getDocumentElement();
	}

	public void setDetailModelElement(YFCElement elem) {
		YFCDocument doc = elem.getOwnerDocument();
		if (doc.getDocumentElement() != elem) {
			doc = YFCDocument.createDocument();
			doc.appendChild(doc.importNode(elem, true));
		}
		setDetailModelDocument(doc);
	}

	public YFCElement getMasterDataElement() {
		YFCElement m = getDetailModelElement();
		return m == null ? null : m.getChildElement("MasterData");
	}

	/** Re-reads the master data lists of the screen definition. */
	public void refreshMasterData() {
		MasterData.fill(getForm(), getDetailModelElement(), inputElement);
		getForm().setModel(getDetailModelElement());
		afterRefreshMasterData();
	}

	public void afterRefreshMasterData() {
	}

	/** Hook: derives the mode from the model: modify when it has its primary key. */
	public void setMode(YFCElement elem) {
		String key = getScreenManager().getPrimaryKeyAttribute();
		mode = elem != null && !YFCObject.isVoid(key) && !YFCObject.isVoid(elem.getAttribute(key)) ? 1 : 0;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Binds the form to the model, then sets the screen's defaults (setDefaults); the handlers hear what the binding
	 * showed after that (YFCPanel.setModel).
	 */
	public void setData() {
		getForm().setModel(getDetailModelElement(), new Runnable() {
			public void run() {
				setDefaults();
			}
		});
	}

	/** The toolbar actions to enable: all of the screen's when it may be modified, else none. */
	public String[] getActionsToEnable(boolean allowModify) {
		return allowModify ? getForm().getToolbarActions().keySet().toArray(new String[0]) : new String[0];
	}

	// ---- inner lists

	private final Map<YFCElement, YFCPanel> innerLists = new java.util.LinkedHashMap<YFCElement, YFCPanel>();

	private void addInnerLists() {
		for (Iterator it = getForm().getScreenDefinition().getChildren(); it.hasNext();) {
			YFCElement def = (YFCElement) it.next();
			if (!def.getTagName().equals("InnerList"))
				continue;
			String element = def.getAttribute("Element");
			YFCDocument in = YFCDocument.createDocument(YFCObject.isVoid(element) ? "Input" : element);
			MasterData.setInput(in.getDocumentElement(), def.getChildElement("Input"), getDetailModelElement(), inputElement);
			String key = def.getAttribute("Key");
			if (YFCObject.isVoid(in.getDocumentElement().getAttribute(key)))
				in.getDocumentElement().setAttribute(key + "QryType", "VOID");
			javax.swing.JPanel panel = (javax.swing.JPanel) getForm().findComponent(def.getAttribute("Panel"));
			YFCPanel list = YCPScreenUtils.addInnerPanelListToForm(def.getAttribute("Screen"), panel, getForm(), in);
			innerLists.put(def, list);
			panel.putClientProperty("HandleToForm", list);
			javax.swing.JButton save = list.getToolbarActions().get("btnSave");
			if ("N".equals(def.getAttribute("Saved")) && save != null && save.getParent() != null)
				save.getParent().remove(save);
			javax.swing.JButton create = list.getToolbarActions().get("btnCreateNew");
			// rows that their own Create New screen stores need the record's key: none before the record is stored
			if (in.getDocumentElement().hasAttribute(key + "QryType") && YFCObject.isVoid(element)
					&& list.getBehavior() instanceof YCPGenericListBehavior
					&& ((YCPGenericListBehavior) list.getBehavior()).action("CreateNew") != null && create != null
					&& create.getParent() != null)
				create.getParent().remove(create);
		}
	}

	/** Puts the rows of the inner lists into the element, as its Element children, without the lists' Input. */
	public void appendChildFormElements(YFCElement elem) {
		for (Map.Entry<YFCElement, YFCPanel> e : innerLists.entrySet()) {
			String tag = e.getKey().getAttribute("Element"), row = e.getValue().getScreenDefinition().getAttribute("Entity");
			if (YFCObject.isVoid(tag))
				continue;
			if (elem.getChildElement(tag) != null)
				elem.removeChild(elem.getChildElement(tag));
			YFCElement rows = elem.createChild(tag);
			YFCElement input = e.getKey().getChildElement("Input", true);
			for (Iterator it = e.getValue().getModel().getChildren(); it.hasNext();) {
				YFCElement r = (YFCElement) it.next();
				if (!r.getTagName().equals(row))
					continue;
				YFCElement copy = rows.importNode(r);
				for (Iterator a = input.getAttributes().keySet().iterator(); a.hasNext();)
					copy.removeAttribute((String) a.next());
				for (String a : e.getKey().getAttribute("Carry").split("\\s+"))
					if (a.length() > 0)
						copy.setAttribute(a, elem.getAttribute(a));
			}
		}
	}

	// ---- save and delete

	public void beforeSaveActions(YFCElement modelElem) {
	}

	public void afterSaveActions(YFCElement modelElem) {
	}

	/**
	 * Saves the model (without its MasterData and the children the definition's Transient names, which the server
	 * does not keep, nor the rule's context: leaveOutContext): create or modify, "Record saved", then
	 * afterSaveActions (the behaviour's own saves after the record's, which report their own errors), shows the stored
	 * record (showStored), whose screen then tells the screen that opened this one (a copy of its model: the opener's
	 * handler may strip it for its tree). In a popup with an OK button it
	 * does what OK does; refused while an inner list has a cell error.
	 */
	public void btnSaveActionPerformed(ActionEvent ev) {
		final Component ok = getForm().getHost() != null && getForm().getHost().getKind() == ScreenHost.Kind.DIALOG
				? getForm().findComponent("btnOK") : null;
		if (ok instanceof AbstractButton) {
			YFCFrame.onEventThread(new Runnable() {
				public void run() {
					((AbstractButton) ok).doClick();
				}
			});
			return;
		}
		if (hasError())
			return;
		for (YFCPanel list : innerLists.values())
			if (list.getBehavior() instanceof YCPGenericListBehavior && ((YCPGenericListBehavior) list.getBehavior()).showCellError())
				return;
		YFCElement model = getDetailModelElement();
		appendChildFormElements(model);
		beforeSaveActions(model);
		model = getDetailModelElement();
		YFCDocument doc = YFCDocument.createDocument();
		doc.appendChild(doc.importNode(model, true));
		for (YFCNodeList l = doc.getDocumentElement().getElementsByTagName("MasterData"); l.getLength() > 0;)
			((YFCElement) l.item(0)).getParentElement().removeChild((YFCElement) l.item(0));
		for (YFCElement def : innerLists.keySet())
			if ("N".equals(def.getAttribute("Saved")))
				doc.getDocumentElement().removeChild(doc.getDocumentElement().getChildElement(def.getAttribute("Element")));
		for (String shown : getForm().getScreenDefinition().getAttribute("Transient").split("\\s+")) {
			YFCElement child = shown.length() == 0 ? null : doc.getDocumentElement().getChildElement(shown);
			if (child != null)
				doc.getDocumentElement().removeChild(child);
		}
		boolean create = getMode() != 1;
		String entity = getScreenManager().getEntityName();
		if (YFCObject.isVoid(entity))
			entity = model.getTagName();
		leaveOutContext(doc.getDocumentElement(), entity);
		YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity + (create ? "/create" : "/modify"), "", doc);
		model.setAttributes(out.getDocumentElement().getAttributes());
		mode = 1;
		getForm().getFrame().setMessage(getString("Record_saved"));
		afterSaveActions(model);
		YCPDetailsBehavior shown = showStored(out.getDocumentElement());
		YCPScreenUtils.fireUIChange(shown, MasterData.inputElement(shown.getDetailModelElement(), null), create ? 0 : 1);
	}

	/**
	 * Shows the stored record as Modify shows it: a fresh screen of this screen id, for the Save's answer (the record
	 * with what it holds) with the attributes of the input it lacks (the context: Node, ModifyFlag...) but a Save As's
	 * marks (IsSaveAs, SaveAs...: the record stored is no copy to make); no answer: the input as it was. In this
	 * screen's place (showInstead); gives its behaviour (this one for a screen shown in no host, and for one that is a
	 * part of another detail screen: that screen is shown again so).
	 */
	private YCPDetailsBehavior showStored(YFCElement stored) {
		YFCPanel whole = (YFCPanel) SwingUtilities.getAncestorOfClass(YFCPanel.class, getForm());
		boolean part = whole != null && whole.getBehavior() instanceof YCPDetailsBehavior;
		if (part)
			((YCPDetailsBehavior) whole.getBehavior()).showStored(null);
		if (part || getForm().getHost() == null)
			return this;
		YFCElement in = MasterData.inputElement(getForm().getInput(), getScreenManager().getEntityName());
		if (stored != null) {
			Map context = in.getAttributes();
			in = MasterData.inputElement(stored, null);
			for (Iterator it = context.keySet().iterator(); it.hasNext();) {
				String name = (String) it.next();
				if (!in.hasAttribute(name))
					in.setAttribute(name, (String) context.get(name));
			}
			dropSaveAsMarks(in);
		}
		YFCPanel fresh = getForm().getFrame().newForm(getForm().getScreenDefinition().getAttribute("Id"), in);
		getForm().getFrame().showInstead(getForm(), fresh);
		return (YCPDetailsBehavior) fresh.getBehavior();
	}

	public void btnDeleteActionPerformed(ActionEvent ev) {
		if (!showWarningMessage(getForm(), getString("Are_you_sure_you_want_to_delete_this_record")))
			return;
		YFCDocument doc = YFCDocument.createDocument(getScreenManager().getEntityName());
		doc.getDocumentElement().setAttributes(getDetailModelElement().getAttributes());
		getForm().getFrame().post("/yantra/entities/" + getScreenManager().getEntityName() + "/delete", "", doc);
		YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 2);
		getForm().close();
	}

	// ---- extended attributes

	/**
	 * Shows the record's extended attributes (the attributes of its Extn child) as lines "Name=Value" in a popup;
	 * its OK puts the lines into the model's Extn, which Save stores with the record.
	 */
	public void btnExtendedAttributesActionPerformed(ActionEvent ev) {
		YFCElement extn = getDetailModelElement().getChildElement("Extn");
		Map attrs = extn == null ? new java.util.HashMap() : extn.getAttributes();
		StringBuffer text = new StringBuffer();
		for (Iterator it = attrs.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			text.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		}
		final JTextArea area = new JTextArea(text.toString(), 8, 30);
		area.setName("txtExtendedAttributes");
		final boolean[] ok = new boolean[1];
		YFCFrame.onEventThread(new Runnable() {
			public void run() {
				ok[0] = JOptionPane.showConfirmDialog(getForm(), new JScrollPane(area), getString("Extended_Attributes"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
			}
		});
		if (!ok[0])
			return;
		if (extn != null)
			getDetailModelElement().removeChild(extn);
		extn = getDetailModelElement().createChild("Extn");
		for (String line : area.getText().split("\n")) {
			int eq = line.indexOf('=');
			if (eq > 0)
				extn.setAttribute(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
	}

	// ---- changes told by the screens this one opened

	/** A screen this one opened changed this screen's record (its tag and primary key): the model takes its attributes. */
	public void handleChange(YCPUIChangeEvent event) {
		YFCElement changed = event.getElement(), model = getDetailModelElement();
		String key = getScreenManager().getPrimaryKeyAttribute();
		if (model != null && changed.getTagName().equals(model.getTagName()) && !YFCObject.isVoid(model.getAttribute(key))
				&& model.getAttribute(key).equals(changed.getAttribute(key)))
			model.setAttributes(changed.getAttributes());
	}

	// ---- opening other screens

	public YFCPanel newForm(String screenId, Map params) {
		return getForm().getFrame().newForm(screenId, (Object) params);
	}

	public void showForm(YFCPanel panel, int how) {
		getForm().getFrame().showForm(panel);
	}

	/** Writes what the form's components show into the element (the binding keeps them in step already). */
	public void setPreAndPostfixes(YFCElement elem) {
	}
}
