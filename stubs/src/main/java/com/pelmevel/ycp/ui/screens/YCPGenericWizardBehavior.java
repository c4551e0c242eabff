// Stand-in for the configurator platform's wizard behaviour (com.pelmevel.ycp.ui.screens), driving the platform's
// wizard form YCPGenericWizard. The model is a copy of the input (root: the screen's Entity), with the attributes of
// the definition's <Defaults Attr="value or @InputAttr"/> it lacks and its MasterData lists; setDefaultData()
// completes it. The pages are those of the definition's <Wizard>
// (see YCPUIScreenManager): a Card page is the screen of that id opened on the model itself, another page a question
// whose answers set its Attribute. The first page that applies is shown; Next checks the page shown (its card's
// mandatory fields) and shows the next page that applies to the answers now given, Back the page shown before.
// Finish (on any page): hasError(), beforeFinishActions(model), then <Entity>/create (no primary key yet) or modify
// of the model (MasterData and the rule's context, leaveOutContext, left out); the model gets the answer whole (its
// attributes and, in place of its own but MasterData, its child elements) and loses a Save As's marks (IsSaveAs...:
// the record stored is no copy to make), the form's "UIChangeListener" is told (create or change) and the wizard
// closes.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.forms.YCPGenericWizard;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class YCPGenericWizardBehavior extends YCPBehavior {
	private YFCDocument model;
	private final List<YFCElement> pages = new ArrayList<YFCElement>();
	private final List<YFCPanel> cards = new ArrayList<YFCPanel>();
	private final LinkedList<Integer> shownBefore = new LinkedList<Integer>();
	private int current = -1;

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { new EventHandler("btnBack", "btnBackActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnNext", "btnNextActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnFinish", "btnFinishActionPerformed", "action", "actionPerformed") };
	}

	public void init(Object input) {
		YFCElement root = MasterData.inputElement(input, getScreenManager().getEntityName());
		model = root.getOwnerDocument();
		YFCElement defaults = getForm().getScreenDefinition().getChildElement("Defaults");
		Map attrs = defaults == null ? new HashMap() : defaults.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next(), v = (String) attrs.get(name);
			v = v.startsWith("@") ? root.getAttribute(v.substring(1)) : v;
			if (YFCObject.isVoid(root.getAttribute(name)) && !YFCObject.isVoid(v))
				root.setAttribute(name, v);
		}
		MasterData.fill(getForm(), root, root);
		getForm().setModel(root);
		setDefaultData();
		YCPGenericWizard form = (YCPGenericWizard) getForm();
		YFCElement wizard = getScreenManager().getWizardElement();
		for (Iterator it = wizard.getChildren(); it.hasNext();) {
			YFCElement page = (YFCElement) it.next();
			String card = page.getAttribute("Card");
			YFCPanel cardForm = YFCObject.isVoid(card) ? null : newForm(card, root);
			form.addPage(String.valueOf(pages.size()), cardForm != null ? cardForm : form.createQuestion(page, root.getTagName()));
			pages.add(page);
			cards.add(cardForm);
		}
		form.rescanBindings();
		show(next(-1));
		refreshTitle(root);
	}

	public YFCDocument getDetailModelDocument() {
		return model;
	}

	/** Hook: completes the new model before the pages are made. */
	public void setDefaultData() {
	}

	/** Hook: prepares the model before it is saved. */
	public void beforeFinishActions(YFCElement model) {
	}

	/** The page shown has an error: a mandatory field of its card is empty. */
	public boolean hasError() {
		return current >= 0 && cards.get(current) != null && cards.get(current).hasError();
	}

	private int next(int from) {
		for (int i = from + 1; i < pages.size(); i++)
			if (YCPUIScreenManager.applies(pages.get(i), model.getDocumentElement()))
				return i;
		return -1;
	}

	private void show(int page) {
		current = page;
		if (cards.get(page) != null)
			cards.get(page).getBehavior().setData();
		YCPGenericWizard form = (YCPGenericWizard) getForm();
		form.showPage(String.valueOf(page));
		form.btnBack.setEnabled(!shownBefore.isEmpty());
		form.btnNext.setEnabled(next(page) >= 0);
	}

	public void btnNextActionPerformed(ActionEvent ev) {
		try {
			if (next(current) < 0 || cards.get(current) != null && cards.get(current).hasError())
				return;
			shownBefore.push(Integer.valueOf(current));
			show(next(current));
		} finally {
			getFrame().releaseScreen();
		}
	}

	public void btnBackActionPerformed(ActionEvent ev) {
		if (!shownBefore.isEmpty())
			show(shownBefore.pop().intValue());
	}

	public void btnFinishActionPerformed(ActionEvent ev) {
		if (hasError())
			return;
		YFCElement root = model.getDocumentElement();
		beforeFinishActions(root);
		YFCDocument doc = MasterData.inputElement(root, null).getOwnerDocument();
		YFCElement master = doc.getDocumentElement().getChildElement("MasterData");
		if (master != null)
			doc.getDocumentElement().removeChild(master);
		String entity = getScreenManager().getEntityName();
		boolean create = YFCObject.isVoid(root.getAttribute(getScreenManager().getPrimaryKeyAttribute()));
		leaveOutContext(doc.getDocumentElement(), entity);
		YFCDocument out = getForm().getFrame().post("/yantra/entities/" + entity + (create ? "/create" : "/modify"), "", doc);
		for (Iterator it = root.getChildren(); it.hasNext();) {
			YFCElement child = (YFCElement) it.next();
			if (!child.getTagName().equals("MasterData"))
				root.removeChild(child);
		}
		root.setAttributes(out.getDocumentElement().getAttributes());
		dropSaveAsMarks(root);
		for (Iterator it = out.getDocumentElement().getChildren(); it.hasNext();)
			root.importNode((YFCElement) it.next());
		YCPScreenUtils.fireUIChange(this, root, create ? 0 : 1);
		getForm().close();
	}
}
