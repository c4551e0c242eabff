/*
 * Drives a Swing details screen for an activity constraint record, backing either a SKU form or a
 * container form and switching behaviour with instanceof checks on getForm(). setDefaults prepares
 * the screen: it registers the behavior as a DOM listener on the model root and configures panels
 * by InventoryType, LPNType and activity group. It loads the zone or location priority inner list
 * and fills the title. After that, attribute edits on the model arrive in handleEvent, which keeps
 * LPNType, SplitPallet and panel visibility consistent. On save, the Segment/SegmentType check in
 * setErrorMessage gates the base save, and beforeSaveActions merges the inner list's model into
 * the saved element.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSContainerActivityConstraintDetailsDtl;
import com.pelmevel.wms.put.ui.screens.forms.WMSSKUActivityConstraintDetailsDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSScreenTitleSetter;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

public class WMSSKUActivityConstraintDetailsBehavior extends WMSDetailsBehavior implements EventListener {

	/**
	 * UOM value last seen by handleEvent when the UOM attribute changed.
	 */
	private String sUOM = null;
	/**
	 * Result of the last Segment/SegmentType check in setErrorMessage; btnSaveActionPerformed
	 * calls the base save only while this is true.
	 */
	private boolean bFlag = true;
	/**
	 * Copied from ShowZonePreferences in init; when false, loadZonePriority loads no inner list.
	 */
	private boolean myFormRule = true;
	private boolean myAllowmodify = true;
	/**
	 * One-time guard so the ShowZonePreferences handling and getActionsToEnable run only on the
	 * first setDefaults call for this instance.
	 */
	private boolean bDontCheckForPreferenceListView = false;

	/**
	 * Inner list panel built by loadZonePriority; beforeSaveActions imports its model into the
	 * saved element.
	 */
	public YFCPanel pnlForListScreen = null;
	private String activityCode = null;

	public void init(Object obj) throws YFCException {

		// The init argument is read as the screen's input element; ShowZonePreferences and
		// ForActivityCode are taken from it before super.init runs.
		YFCElement elem = (YFCElement) obj;

		if (elem != null) {
			myFormRule = elem.getBooleanAttribute("ShowZonePreferences");

			activityCode = elem.getAttribute("ForActivityCode");
		}
		super.init(obj);

		getDetailModelElement();

	}

	/**
	 * Posts an Activity list request for the code and writes the Description of the first returned
	 * Activity onto rootElement.
	 */
	public void setActivityDescription(YFCElement rootElement, String sActivityCode) {

		 YFCDocument inDoc = YFCDocument.createDocument("Activity");
		 inDoc.getDocumentElement().setAttribute("ActivityCode",
		 sActivityCode);
		 YFCDocument outDoc = getForm().getFrame().post(
		 "/yantra/entities/Activity/list", "", inDoc);
		 String sActivityGroupName =
		 outDoc.getDocumentElement().getChildElement("Activity").getAttribute(
		 "Description");
		 rootElement.setAttribute("Description", sActivityGroupName);
	}

	/**
	 * For a record without ActivityConstraintKey, drops any Activity child from the model so it
	 * does not travel with the new record.
	 */
	private void deleteActivityChildElementInSaveAsMode() {

		if (YFCObject.isVoid(getDetailModelElement().getAttribute("ActivityConstraintKey")) && getDetailModelElement().getChildElement("Activity") != null) {
			getDetailModelElement().removeChild(getDetailModelElement().getChildElement("Activity"));
		}

	}

	public void setDefaults() {
		deleteActivityChildElementInSaveAsMode();
		// Registered here so that attribute writes made later in this method, and any user edits,
		// reach handleEvent.
		getDetailModelDocument().getDocumentElement().addEventListener("DOMAttrModified", this, false);

		String sInventoryType = getDetailModelDocument().getDocumentElement().getAttribute("InventoryType");
		YFCElement elem = getDetailModelDocument().getDocumentElement();
		// Multi-SKU containers never show the mix attributes, and a Case LPN also loses the
		// split-pallet checkbox.
		if (YFCObject.equals(sInventoryType, "MultiSku")) {
			doNotShowMixAttrs();
			final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
			if (YFCObject.equals(elem.getAttribute("LPNType"), "Case")) {
				oActiveForm.pnlActivity.remove(oActiveForm.chkSplitPallet);
			}

		}
		// On the first call bItemClassificationCanCreate still holds its default true, so the
		// classifications are painted editable here. setVisiblityToPutawayStrategy may later
		// repaint them read-only for an existing record.
		if (sInventoryType.equals("SingleSku") && isItemClassificationEditable()) {

			initClassifications();
		}

		if (sInventoryType.equals("UnknownSku") && getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
			canShowOrHideMixAttrs(elem);
			final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
			oActiveForm.pnlActivity.remove(oActiveForm.chkSplitPallet);
		}

		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		if (rootElem != null) {
			if (!bDontCheckForPreferenceListView) {
				bDontCheckForPreferenceListView = true;
				// With zone preferences turned off, the container form hides its zone list. The
				// SKU form instead forces myFormRule back to true, so loadZonePriority still
				// builds the list.
				if (!myFormRule) {
					if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
						final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
						oActiveForm.pnlZonePriorityList.setVisible(false);
					} else {
						myFormRule = true;
					}
				}
				getActionsToEnable(myAllowmodify);
			}
			// Must run before the PACK check below: loadZonePriority reaches
			// checkForMultiLocAttrVal, which fills the sActivityGroup field that getActivityGrp
			// returns. If no list is loaded, the field keeps its previous value, initially empty.
			loadZonePriority(rootElem);
			if (YFCObject.equals(getActivityGrp(), "PACK") && getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
				final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
				oActiveForm.pnlActivity.remove(oActiveForm.chkSplitPallet);
			}

		}

		// Loads the Activity Description
		YFCElement obj = getDetailModelDocument().getDocumentElement();
		setActivityDescription(obj, obj.getAttribute("ForActivityCode"));

		// setExtendedTitle appends to the current title, so each call adds another suffix.
		this.setExtendedTitle(obj);

		setVisiblityToPutawayStrategy();
		updateMasterData();
	}

	/**
	 * An existing record (non-empty ActivityConstraintKey) enables View Strategy, blocks
	 * classification editing and locks the activity group. A new record disables the button and
	 * allows classification editing.
	 */
	private void setVisiblityToPutawayStrategy() {

		YFCElement elem = getDetailModelDocument().getDocumentElement();
		if (elem != null) {
			if (!YFCObject.isVoid(elem.getAttribute("ActivityConstraintKey"))) {
				visible(true);
				bItemClassificationCanCreate = false;
				setLogicalKeys();
			} else {
				bItemClassificationCanCreate = true;
				visible(false);

			}

		}

	}

	/**
	 * Read by paintClassification to choose an editable or display-only component;
	 * setVisiblityToPutawayStrategy sets it.
	 */
	boolean bItemClassificationCanCreate = true;

	private boolean isItemClassificationEditable() {
		return bItemClassificationCanCreate;
	}

	private void setLogicalKeys() {

		// On the SKU form the classification panel is cleared, and the rows are repainted with the
		// now non-editable flag.
		if (getForm() instanceof WMSSKUActivityConstraintDetailsDtl) {

			final WMSSKUActivityConstraintDetailsDtl form = (WMSSKUActivityConstraintDetailsDtl) getForm();
			form.cmbActivityGroup.setEnabled(false);
			form.pnlClassification.removeAll();
			setModel(getDetailModelElement());
			initClassifications();

		}

		else {
			final WMSContainerActivityConstraintDetailsDtl form = (WMSContainerActivityConstraintDetailsDtl) getForm();
			form.cmbActivityGroup.setEnabled(false);
		}

	}

	private void visible(boolean bViewStrategy) {
		if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
			final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
			oActiveForm.btnViewStrategy.setEnabled(bViewStrategy);
		} else {
			final WMSSKUActivityConstraintDetailsDtl oActiveForm = (WMSSKUActivityConstraintDetailsDtl) getForm();
			oActiveForm.btnViewStrategy.setEnabled(bViewStrategy);
		}

	}

	/**
	 * sets Extended Title
	 * 
	 * @param rootElement
	 */
	public void setExtendedTitle(YFCElement rootElement) {

		// Container title becomes "<title> : <inventory type text> : <LPN type text>"; the SKU
		// title omits the LPN part.
		if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
			final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
			final StringBuffer sTitle = new StringBuffer(oActiveForm.getTitle());
			sTitle.append(" : ");
			sTitle.append(getInventoryTypeDesc(rootElement.getAttribute("InventoryType")));
			sTitle.append(" : ");
			sTitle.append(getString(rootElement.getAttribute("LPNType")));
			oActiveForm.setTitle(sTitle.toString());
		} else if (getForm() instanceof WMSSKUActivityConstraintDetailsDtl) {
			final WMSSKUActivityConstraintDetailsDtl oActiveForm = (WMSSKUActivityConstraintDetailsDtl) getForm();
			final StringBuffer sTitle = new StringBuffer(oActiveForm.getTitle());
			sTitle.append(" : ");
			sTitle.append(getInventoryTypeDesc(rootElement.getAttribute("InventoryType")));
			oActiveForm.setTitle(sTitle.toString());
		}
	}

	/**
	 * Gets the Inventory Type Description i.e getting the String for the Inv
	 * Type value
	 * 
	 * @param sInvType
	 * @return InvDescription
	 */
	public String getInventoryTypeDesc(String sInvType) {
		// Any value other than SingleSku or MultiSku, including null, maps to the unknown-contents
		// text.
		String sDesc = "";
		if (YFCObject.equals(sInvType, "SingleSku")) {
			sDesc = getString("Single-SKU");
		} else if (YFCObject.equals(sInvType, "MultiSku")) {
			sDesc = getString("Multi-SKU");
		} else {
			sDesc = getString("Container_with_unknown_contents");
		}
		return sDesc;

	}

	/**
	 * The inner list panel is built only when myFormRule is true and only for the two known form
	 * types. Its visibility is then set from SplitPallet.
	 */
	private void loadZonePriority(YFCElement rootElem) {

		if (myFormRule) {
			final YFCDocument inDoc = prepareInputDocToZonePriority(rootElem);
			if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
				final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
				pnlForListScreen = YCPScreenUtils.addInnerPanelListToForm(getResourceId(), oActiveForm.pnlZonePriorityList, oActiveForm, inDoc);
				hideInnerPanel(rootElem);
			}

			else if (getForm() instanceof WMSSKUActivityConstraintDetailsDtl) {
				final WMSSKUActivityConstraintDetailsDtl oActiveForm = (WMSSKUActivityConstraintDetailsDtl) getForm();
				pnlForListScreen = YCPScreenUtils.addInnerPanelListToForm(getResourceId(), oActiveForm.pnlZonePriorityList, oActiveForm, inDoc);
				hideInnerPanel(rootElem);
			}

		}

	}

	private YFCDocument prepareInputDocToZonePriority(YFCElement rootElem) {
		final YFCDocument inDoc = YFCDocument.createDocument("LocationPreference");
		if (rootElem != null) {
			// Every attribute of the constraint root is copied, so the list query is filtered by
			// the same fields.
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			if (YFCObject.isVoid(getKey(rootElem))) {
				// A new record has no key yet, so the literal VOID is sent as
				// ActivityConstraintKey.
				inDoc.getDocumentElement().setAttribute("ActivityConstraintKey", "VOID");
			}
			// Caps the returned preference list at 1000 rows.
			inDoc.getDocumentElement().setAttribute("MaximumRecords", "1000");
		}
		return inDoc;
	}

	/**
	 * Returns resource id based on whether multi location is enabled or not
	 * 
	 * @return
	 */

	private String getResourceId() {

		final String sLocation_Priority = "YWMC029";
		final String sZone_Priority = "YWMC213";

		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		// If the activity group cannot be resolved, checkForMultiLocAttrVal returns true, so
		// YWMC213 is chosen.
		if (checkForMultiLocAttrVal(rootElem)) {
			return sZone_Priority;
		}

		return sLocation_Priority;
	}

	private String getKey(YFCElement rootElem) {
		return rootElem.getAttribute("ActivityConstraintKey");
	}

	/**
	 * Resolves the activity group through a server lookup of the ForActivityCode activity; returns
	 * an empty string when the code is empty or nothing matches.
	 */
	private String askActivityGroupFrmActivity(YFCElement rootElem) {
		YFCDocument outDoc = null;
		YFCElement elem = null;
		String sActivityGroup = "";
		final String sActivity = rootElem.getAttribute("ForActivityCode");
		final YFCDocument inDoc = YFCDocument.createDocument("Activity");
		if (!YFCObject.isVoid(sActivity)) {
			inDoc.getDocumentElement().setAttribute("ActivityCode", sActivity);
			outDoc = YCPUISystem.getFrame().post("/yantra/entities/Activity/list", "", inDoc);
			if (outDoc != null) {
				elem = outDoc.getDocumentElement().getChildElement("Activity");
				if (elem != null) {
					sActivityGroup = elem.getAttribute("ActivityGroupId");
				}
			}
		}
		return sActivityGroup;
	}

	/**
	 * Reads ActivityGroupId from the model's own Activity child, with no server call.
	 */
	private String askActivityGroup(YFCElement rootElem) {
		String sActivityGroup = "";
		final YFCElement childElem = rootElem.getChildElement("Activity");
		if (childElem != null) {
			sActivityGroup = childElem.getAttribute("ActivityGroupId");
		}
		return sActivityGroup;
	}

	/**
	 * Cached activity group, written by checkForMultiLocAttrVal and read by the PACK check in
	 * setDefaults.
	 */
	String sActivityGroup = "";

	private String getActivityGrp() {
		return sActivityGroup;
	}

	/**
	 * Checks for Multi Location attribute value
	 * 
	 * @param rootElem
	 * @return
	 */

	private boolean checkForMultiLocAttrVal(YFCElement rootElem) {

		// Starts as true, so any failed lookup counts as multi-location.
		boolean isMultiLocation = true;
		YFCDocument outDoc = null;
		YFCElement elem = null;

		final YFCDocument inDoc = YFCDocument.createDocument("BaseActivityGroup");

		// An existing record takes the group from its Activity child. If that yields nothing, or
		// the field is still empty from earlier calls, the activity is looked up on the server. A
		// non-empty group from a previous call is reused for a new record.
		if (!YFCObject.isVoid(getKey(rootElem))) {
			sActivityGroup = askActivityGroup(rootElem);
		}
		if (YFCObject.isVoid(sActivityGroup))
			sActivityGroup = askActivityGroupFrmActivity(rootElem);

		// MultiLocation of the first matching BaseActivityGroup decides the result.
		if (!YFCObject.isVoid(sActivityGroup)) {
			inDoc.getDocumentElement().setAttribute("ActivityGroupId", sActivityGroup);
			outDoc = YCPUISystem.getFrame().post("/yantra/entities/BaseActivityGroup/list", "", inDoc);
			if (outDoc != null) {
				elem = outDoc.getDocumentElement().getChildElement("BaseActivityGroup");
				if (elem != null) {
					isMultiLocation = elem.getBooleanAttribute("MultiLocation");
				}
			}
		}

		return isMultiLocation;
	}

	/**
	 * Initialises classification in the panel
	 */
	private void initClassifications() {

		// Casts to the SKU form unconditionally, so it is only reached for SingleSku screens or
		// through setLogicalKeys on the SKU form.
		final WMSSKUActivityConstraintDetailsDtl myForm = (WMSSKUActivityConstraintDetailsDtl) getForm();

		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		if (rootElem != null && !YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey"))) {
			myForm.pnlClassification.setEnabled(false);
		}

		// Adds a Categories child under MasterData; the classification list binding points to
		// MasterData/Categories.
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		cMasterElem.createChild("Categories");
		// Paints purposes 1 to 3, one grid row each (rows 0 to 2). A purpose without a configured
		// attribute leaves its row empty.
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);

		myForm.pnlClassification.setBorder(new TitledBorder(getString("Item_Classification")));

	}

	/**
	 * Paints the classification in the panel
	 * 
	 * @param classificationPurposeNum
	 */
	private boolean paintClassification(int classificationPurposeNum) {
		final WMSSKUActivityConstraintDetailsDtl myForm = (WMSSKUActivityConstraintDetailsDtl) getForm();
		// For purpose 2 this reads
		// MasterData/ItemClassification2s/ClassificationPurpose@AttributeName. A null result skips
		// the row and returns false.
		final String attribute = getAttribute("ItemClassification" + classificationPurposeNum, "STORAGE" + classificationPurposeNum);
		if (attribute != null) {
			final JLabel classificationLabel = new JLabel(getString(attribute));
			// Must be set before the YCMInnerClassificationAttributes constructor runs, because
			// initSearchAttributes reads this client property back from the label.
			classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
			final YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(classificationPurposeNum, classificationLabel);
			final boolean isClassificationAttrConfiguredForDefn = isItemClassificationEditable();
			final YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();

			final JComponent classificationComp = classfactory.getClassificationDisplayComponent(isClassificationAttrConfiguredForDefn,
					classificationProp.associatedLabel, classificationProp.classificationAttributeXMLName, classificationProp.nameBinding,
					classificationProp.dataTypeBinding, classificationProp.listName, classificationProp.codeAttribute, classificationProp.descriptionAttribute,
					classificationProp.lookupSearchElement, "false", classificationProp.gridBagConstraints);
			// Label goes in column 0 of row n-1; the component uses column 1 of the same row, from
			// getGridBagConstraints.
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0, classificationPurposeNum - 1, 1, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
			// Read-only text display when classifications cannot be edited
			if (!isClassificationAttrConfiguredForDefn) {
				if (classificationComp instanceof JTextField) {
					JTextField txt = (JTextField) classificationComp;
					txt.setEditable(false);
				}
			}
			return true;

		}
		return false;
	}

	/**
	 * Gets the value for the particular classification tag name and purpose
	 * element
	 * 
	 * @param classificationTagName
	 * @param purposeType
	 */
	private String getAttribute(String classificationTagName, String purposeType) {
		YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");
		// The child name is the tag name plus "s", for example ItemClassification1s.
		cPurposeElem = cPurposeElem.getChildElement(classificationTagName + "s");

		cPurposeElem = cPurposeElem.getChildElement("ClassificationPurpose");

		if (cPurposeElem != null) {
			return cPurposeElem.getAttribute("AttributeName");

		}
		return null;
	}

	/**
	 * Event handlers of the screen
	 */
	public EventHandler[] getEventHandlers() {
		// Save routes to btnSaveActionPerformed and View Strategy to btnViewStrategyPerformed,
		// matched by method name.
		return new EventHandler[] { new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
				new EventHandler("btnViewStrategy", "btnViewStrategyPerformed", "action", "actionPerformed") };
	}

	/**
	 * Method to handle action on View Strategy Button
	 * 
	 * @param ev
	 * @see YFCBehavior
	 * @see EventHandler
	 * 
	 */
	public void btnViewStrategyPerformed(final ActionEvent ev) {
		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		if (rootElem != null) {
			final YFCDocument inDoc = YFCDocument.createDocument("PutawayStrategy");
			// All root attributes go to the strategy screen, with EnterpriseCode repeated as
			// OwnerOrganizationCode.
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			inDoc.getDocumentElement().setAttribute("OwnerOrganizationCode", rootElem.getAttribute("EnterpriseCode"));
			loadDetailScreen(inDoc.getDocumentElement(), "YWMC144");
		}
	}

	/**
	 * Method to check whether Modify or Add Mode
	 * 
	 * @param inDoc
	 * @param rootElem
	 * @return
	 */
	public boolean isModifyMode(YFCDocument inDoc, YFCElement rootElem) {
		// True only when EnterpriseCode, Node, the three ItemClassification values and UOM all
		// match between the two elements. A single differing attribute makes it false.
		boolean bIsModifyMode = false;
		final YFCElement currentElem = inDoc.getDocumentElement();
		if (YFCObject.equals(rootElem.getAttribute("EnterpriseCode"), currentElem.getAttribute("EnterpriseCode"))
				&& YFCObject.equals(rootElem.getAttribute("Node"), currentElem.getAttribute("Node"))
				&& YFCObject.equals(rootElem.getAttribute("ItemClassification1"), currentElem.getAttribute("ItemClassification1"))
				&& YFCObject.equals(rootElem.getAttribute("ItemClassification2"), currentElem.getAttribute("ItemClassification2"))
				&& YFCObject.equals(rootElem.getAttribute("ItemClassification3"), currentElem.getAttribute("ItemClassification3"))
				&& YFCObject.equals(rootElem.getAttribute("UOM"), currentElem.getAttribute("UOM"))) {
			bIsModifyMode = true;
		}
		return bIsModifyMode;
	}

	/**
	 * Method to handle action on createNew Button
	 * 
	 */
	private void doCreateNew() {
		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		// Only an existing record, one with an ActivityConstraintKey, opens the YWMC128 screen.
		if (rootElem != null && !YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey"))) {
			final YFCDocument oInDoc = YFCDocument.createDocument("PutawayStrategy");
			oInDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			oInDoc.getDocumentElement().setAttribute("OwnerOrganizationCode", oInDoc.getDocumentElement().getAttribute("EnterpriseCode"));
			loadDetailScreen(oInDoc.getDocumentElement(), "YWMC128");
		}
	}

	/**
	 * Loads the detail screen passed to this method
	 * 
	 * @param selectedElement
	 * @param sResourceID
	 */
	public void loadDetailScreen(YFCElement selectedElement, String sResourceID) {
		YFCPanel existingForm = null;
		YFCPanel newPanel = null;
		String newUniqueKey = sResourceID;
		// ShowAllComponents is Y when called from the SKU form and N from the container form.
		if (getForm() instanceof WMSSKUActivityConstraintDetailsDtl) {
			selectedElement.setAttribute("ShowAllComponents", "Y");
		} else {
			selectedElement.setAttribute("ShowAllComponents", "N");
		}

		// An already open form with this resource id is shown again instead of creating a new one.
		existingForm = getForm().getFrame().getForm(newUniqueKey);
		// Call the method to dynamically set the unique key.

		if (existingForm == null) {
			newPanel = newForm(newUniqueKey, selectedElement);

			final YFCPanel curPanel = newPanel;
			// The unique key is applied from a background task, and setUniqueKey hands the actual
			// set to the event thread.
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
	 * Blocks the calling thread until the event thread has set the key.
	 * SwingUtilities.invokeAndWait throws an Error if called on the event thread itself.
	 * YFCException passes through unchanged, and other failures are wrapped in one.
	 */
	public void setUniqueKey(final String uniqueKey, final YFCPanel newPanel) {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					newPanel.setUniqueKey(uniqueKey);
				}
			});
		} catch (final YFCException yex) {
			throw yex;
		} catch (final Exception ex) {
			throw new YFCException(ex);
		}
	}

	public void handleEvent(final Event event) {
		// the event will always be MutationEvent
		final MutationEvent me = (MutationEvent) event;
		if (!(event instanceof MutationEvent)) {
			return;
		}
		// get the root element
		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		final YFCPanel myForm = getForm();
		final WMSSKUActivityConstraintDetailsDtl myForm1 = getForm() instanceof WMSSKUActivityConstraintDetailsDtl ? (WMSSKUActivityConstraintDetailsDtl) getForm() : null;

		// Segment edits only refresh bFlag here; no popup is shown until save.
		if (me.getAttrName().equals("SegmentType") || me.getAttrName().equals("Segment"))
			setErrorMessage(rootElem, myForm, false);

		if (rootElem != null) {

			if (me.getAttrName().equals("UOM")) {
				sUOM = rootElem.getAttribute("UOM");
				// With UOM cleared, the LPN type combo is editable only for a new record. A
				// non-empty UOM locks the combo and sets LPNType from the matching ItemUOMMasters
				// entry.
				if (sUOM == null || YFCObject.isVoid(sUOM)) {

					if (YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey"))) {

						((WMSSKUActivityConstraintDetailsDtl) getForm()).cmbLPNType.setEnabled(true);
					} else
						((WMSSKUActivityConstraintDetailsDtl) getForm()).cmbLPNType.setEnabled(false);
				} else {
					myForm1.cmbLPNType.setEnabled(false);
					final YFCElement masterdataElem = rootElem.getChildElement("MasterData");
					if (masterdataElem != null) {
						final YFCElement rootNode = masterdataElem.getChildElement("ItemUOMMasters");

						if (rootNode != null) {
							final Iterator i = rootNode.getChildren();
							while (i.hasNext()) {
								final YFCElement childNode = (YFCElement) i.next();
								final String sUom = childNode.getAttribute("UnitOfMeasure");
								// If several entries share the UOM, the last match wins. Writing
								// LPNType fires this listener again and runs the LPNType branch
								// below.
								if (YFCObject.equals(sUom, sUOM))
									rootElem.setAttribute("LPNType", childNode.getAttribute("LPNType"));
							}
						}
					}
				}
			}

			if (me.getAttrName().equals("SplitPallet")) {
				hideInnerPanel(rootElem);
			}

			if (me.getAttrName().equals("FromActivityGroup")) {
				canShowOrHideMixAttrs(rootElem);
			}

			if (me.getAttrName().equals("LPNType")) {
				// A Pallet LPN enables the single-SKU pallet checkbox. It defaults SplitPallet to
				// Y only when both SplitPallet and UOM are empty, and that write re-enters this
				// handler. Any other LPN type disables the checkbox and clears SplitPallet.
				if (YFCObject.equals(rootElem.getAttribute("LPNType"), "Pallet")) {
					if (myForm1 != null)
						myForm1.chkSingleSKUPallet.setEnabled(true);
					if (YFCObject.isVoid(rootElem.getAttribute("SplitPallet")) && YFCObject.isVoid(rootElem.getAttribute("UOM")))
						rootElem.setAttribute("SplitPallet", "Y");
				} else {
					if (myForm1 != null)
						myForm1.chkSingleSKUPallet.setEnabled(false);
					rootElem.setAttribute("SplitPallet", "");
				}

			}
			// On the SKU form, SplitPallet Y hides the zone priority list and any other value
			// shows it, after every attribute change.
			if (myForm1 != null && rootElem.hasAttribute("SplitPallet")) {
				if (rootElem.getBooleanAttribute("SplitPallet") && rootElem.getAttribute("SplitPallet").equals("Y")) {
					myForm1.pnlZonePriorityList.setVisible(false);
				} else {
					myForm1.pnlZonePriorityList.setVisible(true);
				}

			}
		}
	}

	/**
	 * Empties the mix-attributes panel and detaches it from the container form; it is not added
	 * back.
	 */
	public void doNotShowMixAttrs() {
		final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
		oActiveForm.pnlMixConstraintAttributes.removeAll();
		oActiveForm.remove(oActiveForm.pnlMixConstraintAttributes);
	}

	public void showOrHideMixAttrs(boolean bShowOrHide) {
		final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
		oActiveForm.pnlMixConstraintAttributes.setVisible(bShowOrHide);
		if (bShowOrHide) {
			oActiveForm.pnlMixConstraintAttributes.setBorder(new EtchedBorder());
		}
	}

	/**
	 * Only acts on the container form. For UnknownSku, a FromActivityGroup of PACK shows the mix
	 * panel and returns with the attributes untouched. A value outside the three listed groups
	 * keeps the panel hidden and sets all five Mix attributes to Y.
	 */
	public void canShowOrHideMixAttrs(YFCElement rootElem) {
		final String[] sBaseActivityGrp = { "PACK", "OUTBOUND_INVENTORY_CONTAINER_BUILD", "SHIPPING_CONTAINER_BUILD" };
		if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
			String sInventoryType = getDetailModelDocument().getDocumentElement().getAttribute("InventoryType");
			if (YFCObject.equals(sInventoryType, "MultiSku")) {
				doNotShowMixAttrs();
			} else if (YFCObject.equals(sInventoryType, "UnknownSku")) {
				showOrHideMixAttrs(false);
				for (int i = 0; i < sBaseActivityGrp.length; i++) {
					if (YFCObject.equals(rootElem.getAttribute("FromActivityGroup"), sBaseActivityGrp[i])) {
						showOrHideMixAttrs(true);
						return;
					}

				}
				setDefaultValuesToMixAttrs(rootElem);

			}
		}
	}

	private void setDefaultValuesToMixAttrs(YFCElement rootElem) {
		// Each write fires DOMAttrModified on the root once the listener is registered.
		rootElem.setAttribute("MixCarrierService", "Y");
		rootElem.setAttribute("MixLoad", "Y");
		rootElem.setAttribute("MixScac", "Y");
		rootElem.setAttribute("MixShipDate", "Y");
		rootElem.setAttribute("MixShipment", "Y");

	}

	public void hideInnerPanel(YFCElement rootElem) {

		// SplitPallet true hides the zone priority list on either form type; false or absent shows
		// it.
		final boolean bPalletAsSKU = rootElem.getBooleanAttribute("SplitPallet");
		if (getForm() instanceof WMSContainerActivityConstraintDetailsDtl) {
			final WMSContainerActivityConstraintDetailsDtl oActiveForm = (WMSContainerActivityConstraintDetailsDtl) getForm();
			if (bPalletAsSKU) {
				oActiveForm.pnlZonePriorityList.setVisible(false);
			} else {
				oActiveForm.pnlZonePriorityList.setVisible(true);
			}
		} else if (getForm() instanceof WMSSKUActivityConstraintDetailsDtl) {
			final WMSSKUActivityConstraintDetailsDtl oActiveForm = (WMSSKUActivityConstraintDetailsDtl) getForm();
			if (bPalletAsSKU) {
				oActiveForm.pnlZonePriorityList.setVisible(false);
			} else {
				oActiveForm.pnlZonePriorityList.setVisible(true);
			}
		}
	}

	public void beforeSaveActions(YFCElement elem) {

		final YFCElement locationPreferences = elem.getChildElement("LocationPreferences");

		if (locationPreferences != null) {
			// A built inner list with a model replaces any LocationPreferences already on the
			// element.
			if (pnlForListScreen != null && pnlForListScreen.getModel() != null) {
				elem.removeChild(locationPreferences);
			}
		}

		if (pnlForListScreen != null && pnlForListScreen.getModel() != null) {
			elem.importNode(pnlForListScreen.getModel());
		}
		final YFCElement childElement = elem.getChildElement("LocationPreferences");

		if (childElement != null) {
			// Each preference and its first child element get the constraint's Node.
			for (final Iterator i = childElement.getChildren(); i.hasNext();) {
				final YFCElement locationPreferenceElem = (YFCElement) i.next();
				locationPreferenceElem.setAttribute("Node", elem.getAttribute("Node"));
				final YFCElement locationElem = locationPreferenceElem.getFirstChildElement();
				if (locationElem != null) {
					locationElem.setAttribute("Node", elem.getAttribute("Node"));
				}
			}

			// When SplitPallet is true, the preferences are dropped from the saved element after
			// the Node stamping.
			if (elem.hasAttribute("SplitPallet")) {
				if (elem.getBooleanAttribute("SplitPallet")) {
					elem.removeChild(childElement);
				}

			}

		}

	}

	/**
	 * Save functionality of ActivityConstraint
	 * 
	 * @param ev
	 */
	public void btnSaveActionPerformed(ActionEvent ev) {

		final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
		final YFCPanel myForm = getForm();

		// Runs the Segment check with popups enabled; a failed check leaves bFlag false and skips
		// the base save.
		setErrorMessage(rootElem, myForm, true);

		if (bFlag) {
			super.btnSaveActionPerformed(ev);
		}

	}

	/**
	 * Segment absent or empty gives true. A non-empty Segment with SegmentType absent or empty
	 * gives false, and shows the popup when bState is true. A null root leaves bFlag as it was and
	 * returns it.
	 */
	private boolean setErrorMessage(YFCElement rootElem, YFCPanel myForm, boolean bState) {
		if (rootElem != null) {
			if (rootElem.hasAttribute("Segment")) {
				if (!YFCObject.isVoid(rootElem.getAttribute("Segment"))) {
					if (rootElem.hasAttribute("SegmentType")) {
						if (YFCObject.isVoid(rootElem.getAttribute("SegmentType"))) {
							bFlag = false;
							if (bState)
								showErrorMessage(myForm);
						} else
							bFlag = true;

					} else {
						bFlag = false;
						if (bState)
							showErrorMessage(myForm);
					}
				} else
					bFlag = true;
			} else
				bFlag = true;
		}
		return bFlag;
	}

	private void showErrorMessage(final YFCPanel myForm) {
		myForm.getFrame().popupError(getString(getString("Segment_Type")) + ":" + getString(getString("Mandatory_ErrorMessage")));
	}

	private void updateMasterData() {
		final YFCElement oBaseActyGrps = getMasterDataElement().getChildElement("BaseActivityGroups");
		if (oBaseActyGrps != null) {
			for (final Iterator i = oBaseActyGrps.getChildren(); i.hasNext();) {
				final YFCElement oBaseActyGrp = (YFCElement) i.next();
				// Defaults to an empty string, so a group without ActivityGroupId is kept.
				final String oActivityGrpId = oBaseActyGrp.getAttribute("ActivityGroupId", "");

				// PUTAWAY and RETRIEVAL groups are not offered on this screen
				if (oActivityGrpId.equals("PUTAWAY") || oActivityGrpId.equals("RETRIEVAL")) {
					oBaseActyGrps.removeChild(oBaseActyGrp);
				}

			}
		}

	}

	/**
	 * Inner Class to handle the Item Classification
	 */
	public class YCMInnerClassificationAttributes {
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		/**
		 * Completed by the constructor: purpose 2 gives
		 * xml:/ActivityConstraint@ItemClassification2.
		 */
		private String nameBinding = "xml:/ActivityConstraint@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/ActivityConstraint/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		/**
		 * Lookup filter passed to the classification component; initSearchAttributes adds a
		 * StaticAttributes child to it.
		 */
		private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;

		public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lblClassification) {
			associatedLabel = lblClassification;
			lkpNum = classificationAttributeNum;
			nameBinding += lkpNum;
			initSearchAttributes();
		}

		private void initSearchAttributes() {
			final YFCElement rootElem = getDetailModelDocument().getDocumentElement();
			classificationAttributeXMLName = (String) associatedLabel.getClientProperty("YFCClassificationAttribute");
			final YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			// Scopes the lookup to the record's EnterpriseCode and to the attribute name stored on
			// the label.
			tElm.setAttribute("CallingOrganizationCode", rootElem.getAttribute("EnterpriseCode"));
			tElm.setAttribute("AttributeName", classificationAttributeXMLName);
			gridBagConstraints = getGridBagConstraints();
		}

		private GridBagConstraints getGridBagConstraints() {
			final GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			// Only the third row gets a 5-pixel bottom inset, which adds space below the block of
			// three rows.
			int bottomInset = (lkpNum == 3) ? 5 : 0;
			gridBagConstraints.insets = new Insets(5, 5, bottomInset, 5);
			return gridBagConstraints;
		}

	}

	public void setUniqueKeyAndTitle() {
		final YCPUIScreenManager scrn = getScreenManager();
		final String primaryKey = scrn.getPrimaryKeyAttribute();
		String primaryKeyValue = "";
		if (!YFCObject.isVoid(primaryKey)) {
			primaryKeyValue = detailsElement.getAttribute(primaryKey);
			// The key is the form id and the primary key value joined by "-". When the screen has
			// no primary key attribute, the form's unique key is left unchanged.
			String formUniqueKey = scrn.getFormID() + "-" + primaryKeyValue;
			getForm().setUniqueKey(formUniqueKey);
		}
		// Added to handle the Screen Title Suffix
		StringBuffer title = new StringBuffer(100);
		// activityCode comes from ForActivityCode in init; STORAGE replaces the screen manager
		// title with the storage preference text.
		if ("STORAGE".equals(activityCode))
			title.append(getString("Storage_Preference_Details"));
		else
			title.append(scrn.getTitle());

		String sTableName = getScreenManager().getScreenTableName();
		if (!YFCObject.isVoid(sTableName)) {
			WMSScreenTitleSetter oWMSTS = new WMSScreenTitleSetter();
			if (!YFCObject.isVoid(sTableName)) {
				String sScreenTitle = oWMSTS.getScreenTitleSuffix(sTableName);
				// A non-empty suffix is appended as " ( suffix ) ", so a title T with suffix S
				// becomes "T ( S ) ".
				if (!YFCObject.isVoid(sScreenTitle)) {
					title.append(" ( ");
					title.append(sScreenTitle);

					title.append(" ) ");
				}
			}
		}
		getForm().setTitle(title.toString());
	}

}
