// Stand-in for the configurator platform's business rule screen behaviour (com.pelmevel.ycp.ui.screens): the rules
// createInputDocument names (<RulesList><Rules RuleSetFieldName .../></RulesList>) are read from the server
// (<Entity>/list with the rule and the screen input's attributes; the entity is Rules unless the screen definition
// names another) into the model, a copy of that RulesList with the screen input's attributes, whose rows carry their
// RuleSetValue; setDefaults may turn the rows into attributes of the model (RuleSetFieldName="value"). Save stores
// each rule's value, taken from that attribute or else from its row.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class YCPBusinessRulesDtlBehavior extends YCPBehavior {
	private YFCDocument rules;
	private YFCDocument model;

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true) };
	}

	private String entity() {
		String e = getScreenManager().getEntityName();
		return YFCObject.isVoid(e) ? "Rules" : e;
	}

	public void init(Object input) {
		YFCElement context = MasterData.inputElement(input, entity());
		rules = createInputDocument();
		for (Iterator it = rules.getDocumentElement().getChildren(); it.hasNext();) {
			YFCElement rule = (YFCElement) it.next();
			YFCDocument in = YFCDocument.createDocument(entity());
			in.getDocumentElement().setAttributes(context.getAttributes());
			in.getDocumentElement().setAttributes(rule.getAttributes());
			YFCElement stored = getForm().getFrame().post("/yantra/entities/" + entity() + "/list", "", in)
					.getDocumentElement().getFirstChildElement();
			rule.setAttributes((stored != null ? stored : in.getDocumentElement()).getAttributes());
		}
		model = MasterData.inputElement(rules.getDocumentElement(), null).getOwnerDocument();
		model.getDocumentElement().setAttributes(context.getAttributes());
		setDefaults();
		if (isFormModelRequired())
			setModel(getDetailModelElement());
		refreshTitle(getDetailModelElement());
	}

	public YFCElement getDetailModelElement() {
		return model == null ? null : model.getDocumentElement();
	}

	public boolean isFormModelRequired() {
		return true;
	}

	/** The rules to show: a RulesList of Rules rows naming them (RuleSetFieldName). */
	public YFCDocument createInputDocument() {
		return YFCDocument.createDocument("RulesList");
	}

	public void btnSaveActionPerformed(ActionEvent ev) {
		if (hasError())
			return;
		YFCElement m = getDetailModelElement();
		for (Iterator it = rules.getDocumentElement().getChildren(); it.hasNext();) {
			YFCElement rule = (YFCElement) it.next();
			String name = rule.getAttribute("RuleSetFieldName");
			String value = m.getAttribute(name);
			for (Iterator r = m.getChildren(); !m.hasAttribute(name) && r.hasNext();) {
				YFCElement row = (YFCElement) r.next();
				if (name.equals(row.getAttribute("RuleSetFieldName")))
					value = row.getAttribute("RuleSetValue");
			}
			YFCDocument doc = YFCDocument.createDocument(entity());
			doc.getDocumentElement().setAttributes(rule.getAttributes());
			doc.getDocumentElement().setAttribute("RuleSetValue", value);
			boolean create = YFCObject.isVoid(rule.getAttribute(entity() + "Key"));
			YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity() + (create ? "/create" : "/modify"), "", doc);
			rule.setAttributes(out.getDocumentElement().getAttributes());
		}
		getForm().getFrame().setMessage(getString("Record_saved"));
	}
}
