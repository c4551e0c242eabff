/*
 * Drives a detail screen where a user group's task types and work areas are edited within one data
 * security group. setDefaults strips the detail model to the warehouse node or the chosen group,
 * hooks a listener on the group lookup, and calls setupPanels. setupPanels rebuilds the two inner
 * list panels only when DataSecurityGroupKey differs from PrevDataSecurityGroupKey. The
 * classLoaded flag is false while the form is being filled, so lookup events fired then are
 * ignored. On save, user zones are checked and the panel models replace the model's child lists.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.UserGroupTaskDetail;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCCommon;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WMSUserGroupTaskDetailBehavior extends WMSDetailsBehavior {



	/**
	 * Set by loadChildListPanels and cleared by removeChildLists; beforeSaveActions reads its
	 * model on save.
	 */
	private YFCPanel userTaskTypePanel = null;
	/**
	 * Its model is read by both checkIfUserZoneIsNotValid and beforeSaveActions.
	 */
	private YFCPanel userWorkAreaPanel = null;
	UserGroupTaskDetail myForm = null;
	private ActionListener dataSecurityListener = null;
	/**
	 * False while setData or setModel fill the form, so that lookup events raised by filling it do
	 * not rebuild the panels.
	 */
	boolean classLoaded = false;
	/**
	 * Empty until the first setDefaults copies the model's Node into it; later it is sent as
	 * OrganizationCode and Node when the inner panels load.
	 */
	String inputWhseNode = "";



	@Override
	public void setData() throws YFCException {
		myForm = (UserGroupTaskDetail) getForm();

		// The flag is cleared before the base class populates the form and set only once it
		// returns.
		classLoaded = false;
		super.setData();
		classLoaded = true;
	}

	@Override
	public void setDefaults() {
		YFCElement actionData = getDetailModelElement();
		String dataSecurityGroupKey = null;
		String dataSecurityGroupId = null;

		// On the first call only the Node is kept; on later calls the group key and id are kept,
		// so a reset stays in the chosen group.
		if(YFCObject.isVoid(inputWhseNode)){
			inputWhseNode = actionData.getAttribute("Node");
		}
		else{
			dataSecurityGroupKey = actionData.getAttribute("DataSecurityGroupKey");
			dataSecurityGroupId = actionData.getAttribute("DataSecurityGroupId");
		}
		//Removing all attributes
		Set mySet = actionData.getAttributes().entrySet();
		Iterator j = mySet.iterator();
		while (j.hasNext()) {
			Map.Entry e = (Map.Entry) j.next();
			String attrName = (String) e.getKey();
			actionData.removeAttribute(attrName);
		}

		//Removing the data security child lists
		YFCElement childElem = actionData.getChildElement("DataSecurityEnterpriseList");
		if(childElem!=null){
			actionData.removeChild(childElem);
		}
		childElem = actionData.getChildElement("DataSecurityDocTypeList");
		if(childElem!=null){
			actionData.removeChild(childElem);
		}

		if(dataSecurityGroupKey!=null){
			actionData.setAttribute("DataSecurityGroupKey", dataSecurityGroupKey);
		}
		if(dataSecurityGroupId!=null){
			actionData.setAttribute("DataSecurityGroupId", dataSecurityGroupId);
		}

		// An empty previous key makes a restored group key count as changed, so setupPanels
		// rebuilds the panels.
		actionData.setAttribute("PrevDataSecurityGroupKey", "");

		addDataSecurityListener();

		setupPanels();
	}

	private void addDataSecurityListener() {
		// Created only once, so calling setDefaults again does not register the listener twice.
		if(YFCObject.isNull(dataSecurityListener)) {
			dataSecurityListener = new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent ev) {
					if (!classLoaded) {
						return;
					}
					lkpUserGroupsChanged(ev);
				}
			};
			myForm.lkpUserGroups.addActionListener(dataSecurityListener);
		}
	}

	/**
	 * Reloads the task type and work area panels when the user group is changed on the form
	 *
	 * @param ev
	 */
	public void lkpUserGroupsChanged(final ActionEvent ev) {
		if (!classLoaded) {
			return;
		}

		setupPanels();
	}


	public void setupPanels() {
		YFCElement actionData = getDetailModelElement();

		String prevDataSecKey = actionData.getAttribute("PrevDataSecurityGroupKey");
		String dataSecKey = actionData.getAttribute("DataSecurityGroupKey");

		// An unchanged key returns at once, which keeps rows already entered in the inner panels.
		if(YFCObject.equals(dataSecKey, prevDataSecKey)){
			return;
		}

		// The id must be resolved before the panels load, because the task type panel is filtered
		// by DataSecurityGroupId.
		setDataSecurityGroupId();
		removeChildLists();
		loadChildListPanels();

		// Recording the key makes later events for the same group return early.
		actionData.setAttribute("PrevDataSecurityGroupKey", actionData.getAttribute("DataSecurityGroupKey"));
		// setModel pushes the model back into the form; the flag keeps the lookup listener from
		// running again meanwhile.
		classLoaded = false;
		setModel(getDetailModelElement());
		classLoaded = true;
	}


	public void setDataSecurityGroupId() {
		YFCElement actionData = getDetailModelElement();
		// Looks the key up in MasterData/DataSecurityGroups and copies the first match's id; with
		// no match the id keeps its old value.
		YFCElement masterData = actionData.getChildElement("MasterData");

		String dataSecurityGroupKey = actionData.getAttribute("DataSecurityGroupKey");
		Iterator dataSecurityGroupIter = masterData.getChildElement("DataSecurityGroups").getChildren();
		while(dataSecurityGroupIter.hasNext()){
			YFCElement dataSecurityGroupElem = (YFCElement)dataSecurityGroupIter.next();
			String masterDataSecurityGroupKey = dataSecurityGroupElem.getAttribute("DataSecurityGroupKey");
			if(YFCObject.equals(masterDataSecurityGroupKey, dataSecurityGroupKey)){
				actionData.setAttribute("DataSecurityGroupId", dataSecurityGroupElem.getAttribute("DataSecurityGroupId"));
				break;
			}
		}

	}

	public void removeChildLists() {
		YFCElement actionData = getDetailModelElement();

		// Each list is replaced by an empty one, and both panel references are cleared until
		// loadChildListPanels sets them again.
		YFCElement childList = actionData.getChildElement("UserTaskTypeList");
		if(childList!=null){
			actionData.removeChild(childList);
		}
		actionData.createChild("UserTaskTypeList");

		childList = actionData.getChildElement("UserZoneList");
		if(childList!=null){
			actionData.removeChild(childList);
		}
		actionData.createChild("UserZoneList");

		userTaskTypePanel = null;
		userWorkAreaPanel = null;
	}


	public void loadChildListPanels() {
		// Both containers are emptied first; when the group key is void they stay empty and the
		// panel fields stay null.
		myForm.pnlTaskType.removeAll();
		myForm.pnlWorkArea.removeAll();

		YFCElement actionData = getDetailModelElement();
		String dataSecKey = actionData.getAttribute("DataSecurityGroupKey");
		if (!YFCObject.isVoid(dataSecKey)) {
			YFCDocument inUserTaskTypeDoc = YFCDocument.createDocument("UserTaskType");
			YFCElement userTaskTypeElem = inUserTaskTypeDoc.getDocumentElement();
			userTaskTypeElem.setAttribute("DataSecurityGroupId", actionData.getAttribute("DataSecurityGroupId"));
			userTaskTypeElem.setAttribute("OrganizationCode", inputWhseNode);
			// Task types are filtered by group id and warehouse, while user zones below are
			// filtered by group key and Node.
			userTaskTypePanel = YCPScreenUtils.addInnerPanelListToForm("YWMC056", myForm.pnlTaskType, getForm(), inUserTaskTypeDoc);

			YFCDocument inUserZoneDoc = YFCDocument.createDocument("UserZone");
			YFCElement userZoneElem = inUserZoneDoc.getDocumentElement();
			userZoneElem.setAttribute("DataSecurityGroupKey", actionData.getAttribute("DataSecurityGroupKey"));
			userZoneElem.setAttribute("Node", inputWhseNode);
			userWorkAreaPanel = YCPScreenUtils.addInnerPanelListToForm("YWMC055", myForm.pnlWorkArea, getForm(), inUserZoneDoc);
		}
	}


	@Override
	public boolean hasError() {

		boolean hasError = false;

		hasError = super.hasError();

		// The zone check runs only when the base checks pass, so at most one error is shown.
		if (!hasError) {
			hasError = checkIfUserZoneIsNotValid();
		}

		return hasError;
	}


	@Override
	public void beforeSaveActions(YFCElement actionData) {
		// With no group id the model's lists are left as they are.
		if(YFCObject.isVoid(actionData.getAttribute("DataSecurityGroupId"))) {
			return;
		}
		YFCElement userTaskTypeList = actionData.getChildElement("UserTaskTypeList");
		if(userTaskTypeList!=null) {
			actionData.removeChild(userTaskTypeList);
		}
		// get model of inner list panel and then import it
		userTaskTypeList = userTaskTypePanel.getModel();
		userTaskTypeList.setAttribute("Reset", "Y");
		actionData.importNode(userTaskTypeList);

		YFCElement userWorkAreaList = actionData.getChildElement("UserZoneList");
		if(userWorkAreaList!=null) {
			actionData.removeChild(userWorkAreaList);
		}
		// get model of inner list panel and then import it
		userWorkAreaList = userWorkAreaPanel.getModel();
		userWorkAreaList.setAttribute("Reset", "Y");
		actionData.importNode(userWorkAreaList);
	}

	private boolean checkIfUserZoneIsNotValid() {
		YFCElement userZoneList = userWorkAreaPanel.getModel();
		Iterator userZones = userZoneList.getChildren();
		while (userZones.hasNext()) {
			YFCElement userZone = (YFCElement) userZones.next();
			// Only rows with a RecordType are checked; for example, such a row with empty ZoneId
			// and empty Aisle shows the error and returns true at the first failure.
			if (!YFCCommon.isVoid(userZone.getAttribute("RecordType"))) {
				if (YFCCommon.isVoid(userZone.getAttribute("ZoneId")) && YFCCommon.isVoid(userZone.getAttribute("Aisle"))) {
					popupError(getString("Either_Zone_Or_Aisle_Must_Be_Entered_For_Each_User_Zone"));
					return true;
				}
			}
		}
		return false;
	}

	public void afterSaveActions(YFCElement modelDoc) {

	}


	@Override
	public void setMode(YFCElement inputElement) {

		// The mode is always 1, whatever the input element holds.
		mode = 1;
	}



	@Override
	public void btnSaveActionPerformed( ActionEvent ev) {

		YFCElement actionData = getDetailModelElement();
		// With no group selected the save does nothing and shows no message.
		if(YFCObject.isVoid(actionData.getAttribute("DataSecurityGroupKey"))){
			return;
		}


		super.btnSaveActionPerformed(ev);
	}

}
