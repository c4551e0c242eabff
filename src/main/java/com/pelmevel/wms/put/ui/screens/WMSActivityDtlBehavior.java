/*
 * Drives an activity group detail screen. init loads an inner activity list for the group's node,
 * choosing the list screen by the ShowContainerBuildScreen flag, enables the strategy buttons the
 * model allows and looks up the group's name. The putaway and retrieval strategy buttons each
 * build an input document from the model and open a detail screen through loadDetailScreen.
 * loadDetailScreen reuses an open form with the same resource ID, or creates one and assigns its
 * unique key on the event thread.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSActivityDtl;
import com.pelmevel.wms.ui.screens.WMSSearchBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

@SuppressWarnings("unused")
public class WMSActivityDtlBehavior extends WMSSearchBehavior {
	private YFCElement rootElem = null;
	private WMSActivityDtl myForm = null;
	/**
	 * The activity group id most recently read by a strategy button handler.
	 */
	String sActivityGroup = "";
	boolean bShowContainerBuildScreen = false;

	@Override
	public void init(Object obj) throws YFCException {
		rootElem = (YFCElement) obj;

		// capture the ShowContainerBuildScreen flag from the model

		YFCElement oModelElem = (YFCElement) obj;

		// The flag is read from the element passed in, before super.init; when obj is null it
		// stays false.
		if (oModelElem != null)
			bShowContainerBuildScreen = oModelElem
					.getBooleanAttribute("ShowContainerBuildScreen");

		super.init(obj);

		rootElem = getForm().getModel();
		myForm = (WMSActivityDtl) getForm();
		// Node, NodeKey and ActivityGroupId are set first, and then the model's attributes are
		// copied onto the same element.
		YFCDocument activityDoc = YFCDocument.createDocument("Activity");
		activityDoc.getDocumentElement().setAttribute("Node",
				rootElem.getAttribute("Node"));
		activityDoc.getDocumentElement().setAttribute("NodeKey",
				rootElem.getAttribute("Node"));
		activityDoc.getDocumentElement().setAttribute("ActivityGroupId",
				rootElem.getAttribute("ActivityGroupId"));
		activityDoc.getDocumentElement().setAttributes(
				rootElem.getAttributes());
		// YWMC022 is the default activity list; YWMC181 replaces it when the model sets
		// ShowContainerBuildScreen.
		if (!bShowContainerBuildScreen) {
			YCPScreenUtils.addInnerPanelList("YWMC022", myForm.pnlActivityList,
					myForm, activityDoc);
	}
		else {
			YCPScreenUtils.addInnerPanelList("YWMC181", myForm.pnlActivityList,
					myForm, activityDoc);
		}
		// The argument is a placeholder, because the enableActions override computes the button
		// set from the model itself.
		String[] sActions = { "" };
		enableActions(sActions);
		setActivityGroupName(rootElem, rootElem
				.getAttribute("ActivityGroupId"));

	}

	/*
	 * Looks up the name of the given activity group and sets it on the
	 * element as the ActivityGroupName attribute.
	 */
	public void setActivityGroupName(YFCElement rootElement,
			String sActivityGroupId) {
		YFCDocument inDoc = YFCDocument.createDocument("BaseActivityGroup");
		inDoc.getDocumentElement().setAttribute("ActivityGroupId",
				sActivityGroupId);
		YFCDocument outDoc = getForm().getFrame().post(
				"/yantra/entities/BaseActivityGroup/list", "", inDoc);
		String sActivityGroupName = outDoc.getDocumentElement()
				.getChildElement("BaseActivityGroup").getAttribute(
						"ActivityGroupName");
		rootElement.setAttribute("ActivityGroupName", sActivityGroupName);
	}

	@Override
	public void enableActions(String[] actionNames) {

		// Buttons are enabled by the model's IsPutawayStrategyRequired and
		// IsRetrivalStrategyRequired flags, and only when Node is non-empty. For example, putaway
		// true, retrieval false and Node N1 enable only btnPutawayStrategy. With neither flag set
		// or no node, the single empty name is passed and no strategy button is named.
		String[] sRetrivalStrategy = { "btnRetrivalStrategy" };

		String[] sPutawayStrategy = { "btnPutawayStrategy" };

		String[] sPutawayStrategyRetrivalStrategy = { "btnPutawayStrategy",
				"btnRetrivalStrategy" };

		String[] sActions = { "" };
		YFCElement rootElem = getForm().getModel();
		String sNode = rootElem.getAttribute("Node");

		if (rootElem != null) {
			boolean bEnableActionToPutaway = rootElem
					.getBooleanAttribute("IsPutawayStrategyRequired");
			boolean bEnableActionToRetrival = rootElem
					.getBooleanAttribute("IsRetrivalStrategyRequired");

			if (bEnableActionToPutaway && bEnableActionToRetrival
					&& !YFCObject.isVoid(sNode))
				sActions = sPutawayStrategyRetrivalStrategy;
			else if (bEnableActionToPutaway && !YFCObject.isVoid(sNode))
				sActions = sPutawayStrategy;
			else if (bEnableActionToRetrival && !YFCObject.isVoid(sNode))
				sActions = sRetrivalStrategy;
		}
		super.enableActions(sActions);
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		// Maps each button's action event to the handler method of the given name in this
		// behavior.
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed",
						"action", "actionPerformed", true),
				new YFCBehavior.EventHandler("btnExtendedAttributes",
						"btnExtendedAttributesActionPerformed", "action",
						"actionPerformed"),
				new YFCBehavior.EventHandler("btnRetrivalStrategy",
						"btnRetrivalStrategyPerformed", "action",
						"actionPerformed"),
				new YFCBehavior.EventHandler("btnPutawayStrategy",
						"btnPutawayStrategyPerformed", "action",
						"actionPerformed") };
	}

	/*
	 * Opens the retrieval strategy detail screen (YWMCRS001). Its input is a
	 * RetrievalStrategy element carrying the model's attributes, with
	 * ActivityGroup set to the current activity group id.
	 */
	public void btnRetrivalStrategyPerformed(ActionEvent ev) {
		YFCElement rootElem = getForm().getModel();
		if (rootElem != null) {
			sActivityGroup = rootElem.getAttribute("ActivityGroupId");
			YFCDocument oInDoc = YFCDocument
					.createDocument("RetrievalStrategy");
			oInDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			oInDoc.getDocumentElement().setAttribute("ActivityGroup",
					sActivityGroup);
			loadDetailScreen(oInDoc.getDocumentElement(), "YWMCRS001");

		}

	}

	/*
	 * Opens the putaway strategy detail screen (YWMC025). Its input is an
	 * ActivityConstraint element carrying the model's attributes, with
	 * ActivityGroup set to the current activity group id.
	 */
	public void btnPutawayStrategyPerformed(ActionEvent ev) {
		YFCElement rootElem = getForm().getModel();
		if (rootElem != null) {
			sActivityGroup = rootElem.getAttribute("ActivityGroupId");
			YFCDocument oInDoc = YFCDocument
					.createDocument("ActivityConstraint");
			oInDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			oInDoc.getDocumentElement().setAttribute("ActivityGroup",
					sActivityGroup);
			loadDetailScreen(oInDoc.getDocumentElement(), "YWMC025");

		}

	}

	/**
	 * The resource ID doubles as the form's unique key. An open form with that key is shown as it
	 * is, keeping its earlier input. Otherwise a new form is built from selectedElement and its
	 * key assignment is scheduled in the background.
	 */
	public void loadDetailScreen(YFCElement selectedElement, String sResourceID) {
		String newUniqueKey = sResourceID;
		YFCPanel newPanel = null;
		YFCPanel existingForm = getForm().getFrame().getForm(
				newUniqueKey);

		if (existingForm == null) {
			newPanel = newForm(newUniqueKey, selectedElement);
			final YFCPanel curPanel = newPanel;

			getForm().getFrame().runInBackground(new Runnable() {
				public void run() {
					setUniqueKey(newUniqueKey, curPanel);
				}
			});

		} else {
			newPanel = existingForm;
		}

		getForm().getFrame().showForm(newPanel);
	}

	/**
	 * Sets the unique key of the panel on the Swing event thread and waits
	 * for it to finish.
	 */
	public void setUniqueKey(final String uniqueKey, final YFCPanel newPanel) {
		try {
			// invokeAndWait blocks the calling thread until the key is set on the event thread;
			// loadDetailScreen calls this method from runInBackground.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					newPanel.setUniqueKey(uniqueKey);
				}
			});
		} catch (YFCException yex) {
			throw yex;
		} catch (Exception ex) {
			throw new YFCException(ex);
		}

	}

	/**
	 * Registers a no-op action for the Enter key so that it does not trigger
	 * the form's default action.
	 */
	@Override
	public void setData() {
		super.setData();
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the binding apply while focus is anywhere
		// inside the form.
		getForm().registerKeyboardAction(new AbstractAction() {
			public void actionPerformed(ActionEvent ev) {
				// nothing to do
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

}
