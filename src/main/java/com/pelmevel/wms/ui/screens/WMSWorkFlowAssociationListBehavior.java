/*
 * Drives the workflow association list table. init caches the table model and the two column
 * headers it needs. cellStartedEditing refuses edits to the activity code column while the same
 * row has no activity group. cellValueEdited reacts to a new activity group by posting a query to
 * the Activity list service, filtering the result and handing it to refreshMasterData, which swaps
 * the Activitys list inside the form model's MasterData. getTableRowSelectedActions hides
 * btnDelete for system-defined rows.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.Iterator;

import javax.swing.JTable;

/**
 * 
 * This class is the behavior class for the WMSWorkFlowAssociationListBehavior
 * form.
 * 
 */

public class WMSWorkFlowAssociationListBehavior extends YCPGenericListBehavior {

	/**
	 * Cached list table model; both edit callbacks fetch it again from getListTable when it is
	 * null or has no root element, so they read the table's current model.
	 */
	private YFCXMLTableModel oTableModel = null;

	/**
	 * Localized header text from getString, compared with the table's column names to find the
	 * activity group column.
	 */
	String sActivityGroupId = null;

	/**
	 * Localized header text of the activity code column, compared the same way.
	 */
	String sActivityCode = null;

	public void init(Object obj) throws YFCException {
		super.init(obj);
		oTableModel = (YFCXMLTableModel) getListTable().getModel();
		sActivityGroupId = getString("Activity_Group_Id");
		sActivityCode = getString("Activity_Code");
	}

	/**
	 * Registers the event handlers for the list table and the action buttons.
	 */
	public EventHandler[] getEventHandlers() {
		EventHandler[] sEventHandlers = new YFCBehavior.EventHandler[] {
				new EventHandler("tblGenericList", "tblGenericListMouseClicked",
						"mouse", "mouseClicked"),
				new EventHandler("btnCreateNew",
						"btnCreateNewActionPerformed", "action",
						"actionPerformed"),
				new EventHandler("btnModify", "btnModifyActionPerformed",
						"action", "actionPerformed"),
				new EventHandler("btnSaveAs", "btnSaveAsActionPerformed",
						"action", "actionPerformed"),
				new EventHandler("btnDelete", "btnDeleteActionPerformed",
						"action", "actionPerformed"),
				new EventHandler("btnDefault", "btnDefaultActionPerformed",
						"action", "actionPerformed"),
				new EventHandler("btnHierarchy", "btnHierarchyActionPerformed",
						"action", "actionPerformed"),
				new EventHandler("btnAddToRelationship",
						"btnAddToRelationshipActionPerformed", "action",
						"actionPerformed", true),
				new EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true), };
		return sEventHandlers;
	}

	public void cellStartedEditing(YFCElement oTableElement, JTable oTable,
			Object oCellValue, int iRow, int iCol) {
		if (oTableModel != null) {
			if (oTableModel.getRootElement() == null) {
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
			}
		} else {
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
		}

		String sColumnName = oTableModel.getColumnName(iCol);
		// Header lookup gives the index used to read the activity group cell of the row being
		// edited.
		int iActivityGroup = oTableModel.findColumn(sActivityGroupId);
		// For example, starting to edit the activity code in row 3 while row 3's group cell is
		// empty shows the error, moves the selection to column 1 of row 3 and re-applies the form
		// model.
		if (sColumnName.equals(sActivityCode)
				&& YFCObject.isVoid(oTableModel
						.getValueAt(iRow, iActivityGroup))) {
			getForm().getFrame().popupError(
					getString("Select_Activity_Group_Id"));
			iCol = 1;
			oTable.changeSelection(iRow, iCol, false, false);
			setModel(myForm.getModel());
		}
	}

	/**
	 * Runs the default edit handling and, when the 'ActivityGroupId' column
	 * is changed, reloads the activity master data for the new group.
	 */
	public boolean cellValueEdited(YFCElement oTableElement, int iRow, int iCol, String sValue){

		if (oTableModel != null) {
			if (oTableModel.getRootElement() == null) {
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
			}
		} else {
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
		}

		// If the default handling rejects the edit, it stops here: no master data reload and no UI
		// change is fired.
		if(!super.cellValueEdited(oTableElement, iRow, iCol, sValue)){
			return false;
		}

		//Refresh the Activity Master data if the 'ActivityGroupId' attribute is modified

		if(oTableElement != null) {
			String sActivityGroup=sValue;
			String sColumnName = oTableModel.getColumnName(iCol);

			// Only a non-empty new group triggers a reload; clearing the group leaves the current
			// activity list in place.
			if (sColumnName.equals(sActivityGroupId)
					&& !YFCObject.isVoid(sValue)) {
				YFCDocument oActivityInDoc = YFCDocument
						.createDocument("Activity");
				oActivityInDoc.getDocumentElement().setAttribute(
						"ActivityGroupId", sActivityGroup);
				// The input document carries only ActivityGroupId as a filter, and the children of
				// the returned root element are the activities to copy.
				YFCDocument oActivityMasterDoc = YCPUISystem.getFrame().post(
						"/yantra/entities/Activity/list", "", oActivityInDoc);
				YFCElement oActivityMasterElem = oActivityMasterDoc
						.getDocumentElement();
				YFCDocument newActivityMasterDoc = YFCDocument
						.createDocument("Activitys");
				YFCElement newActivityMaster = newActivityMasterDoc
						.getDocumentElement();

				for (Iterator i = oActivityMasterElem.getChildren(); i
						.hasNext();) {
					YFCElement eActivity = (YFCElement) i.next();
					// Group OUTBOUND_PICKING keeps only the activity whose ActivityCode is
					// OrderPick; any other group keeps every activity, e.g. codes OrderPick and
					// BatchPick both survive for group RECEIPT.
					if (!YFCObject.equals(sActivityGroup, "OUTBOUND_PICKING")
							|| YFCObject.equals(eActivity
									.getAttribute("ActivityCode"), "OrderPick"))
						newActivityMaster.importNode(eActivity);
				}
				// Passing true makes refreshMasterData set the changed model back on the form.
				refreshMasterData(newActivityMasterDoc, true);

			}
		}

		YCPScreenUtils.fireUIChange(this, getForm().getModel(), 1);
		return super.cellValueEdited(oTableElement, iRow, iCol, sValue);

	}

	/**
	 * Finds or gets the MasterData element of the form model and its Activitys child, removes that
	 * child if it is not void, and imports the root element of the new chunk in its place, so
	 * MasterData ends up holding only the new Activitys list.
	 */
	public void refreshMasterData(YFCDocument oNewMasterDataChunk,
			boolean iscellValueEdited){
		YFCElement modelElem = getForm().getModel();
		YFCElement currentMasterData = modelElem.getChildElement("MasterData",
				true);
		YFCElement currentActivityList = currentMasterData.getChildElement(
				"Activitys", true);
		if (!YFCObject.isVoid(currentActivityList)) {
			currentMasterData.removeChild(currentActivityList);
		}
		YFCElement newActivityMasterdata = oNewMasterDataChunk
				.getDocumentElement();
		currentMasterData.importNode(newActivityMasterdata);
		// With false the model element is changed in place but is not set on the form again.
		if (iscellValueEdited) {
			getForm().setModel(modelElem);
		}
	}

	public String[] getTableRowSelectedActions(){
		YFCElement selectedElement = getTableSelectedElement();
		// Only an IsSystemDefined value of exactly Y gives the reduced list without btnDelete; any
		// other or missing value gives the full list.
		if(YFCObject.equals(selectedElement.getAttribute("IsSystemDefined"),"Y")){
			String[] actions = {
					"btnCreateNew",
					"btnModify",
					"btnSaveAs",
					"btnHierarchy",
					"btnAddToRelationship",
					"btnDefault",
					"btnSave"
			};
			return actions;
		}
		else{
			String[] actions = {
					"btnCreateNew",
					"btnModify",
					"btnSaveAs",
					"btnDelete",
					"btnHierarchy",
					"btnAddToRelationship",
					"btnDefault",
					"btnSave"
			};
			return actions;
		}
	}
}
