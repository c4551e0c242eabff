// Stand-in for the configurator platform's search behaviour (com.pelmevel.ycp.ui.screens): the search form's model
// is the screen input with the attributes of the definition's <Defaults> it lacks and the definition's MasterData
// lists. Search (btnSearch) opens the list screen the definition names (ListScreen) with a copy of that model as its
// input, in the form's panel the definition names (ListPanel; else in a tab of its own, with the search as its
// "UIChangeListener", the screen that opened it); Reset (btnReset) puts the first model back.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

public class YCPSearchBehavior extends YCPBehavior {
	private YFCDocument firstModel;
	private YFCPanel listForm;

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { new EventHandler("btnSearch", "btnSearchActionPerformed", "action", "actionPerformed"),
				new EventHandler("btnReset", "btnResetActionPerformed", "action", "actionPerformed") };
	}

	public void init(Object input) {
		YFCElement model = MasterData.inputElement(input, getScreenManager().getEntityName());
		MasterData.defaults(getScreenManager().getDefinition(), model);
		MasterData.fill(getForm(), model, model);
		firstModel = copy(model);
		setModel(model);
		setData();
		refreshTitle(model);
	}

	/** A copy of the element in a document of its own. */
	private static YFCDocument copy(YFCElement e) {
		return MasterData.inputElement(e, null).getOwnerDocument();
	}

	public YFCElement getModelForSearch() {
		return getForm().getModel();
	}

	/** Opens the list for a copy of the search model (without its master data), in place of the last one. */
	public void btnSearchActionPerformed(ActionEvent ev) {
		YFCDocument in = copy(getModelForSearch());
		YFCElement master = in.getDocumentElement().getChildElement("MasterData");
		if (master != null)
			in.getDocumentElement().removeChild(master);
		String listId = getScreenManager().getDefinition().getAttribute("ListScreen");
		String panelName = getScreenManager().getDefinition().getAttribute("ListPanel");
		if (listForm != null && listForm.getHost() != null)
			listForm.close();
		if (!YFCObject.isVoid(panelName)) {
			listForm = YCPScreenUtils.addInnerPanelListToForm(listId, (JPanel) getForm().findComponent(panelName), getForm(), in);
		} else {
			listForm = newForm(listId, in.getDocumentElement());
			listForm.putClientProperty("UIChangeListener", this);
			getForm().getFrame().showForm(listForm);
		}
	}

	public void btnResetActionPerformed(ActionEvent ev) {
		setModel(copy(firstModel.getDocumentElement()).getDocumentElement());
	}

	public void btnSaveActionPerformed(ActionEvent ev) {
	}

	public void btnExtendedAttributesActionPerformed(ActionEvent ev) {
	}
}
