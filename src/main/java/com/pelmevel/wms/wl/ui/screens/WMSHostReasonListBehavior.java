package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTable;

/**
 * List behavior that keeps the DCMReasonCodes master data in step with the enterprise chosen in a
 * row, loading INVENTORY_REASON common codes for that enterprise.
 */
public class WMSHostReasonListBehavior extends WMSGenericListBehavior {

	/**
	 * Common code list output keyed by enterprise code; entries are added on each successful
	 * lookup and never removed while this behavior lives.
	 */
	private HashMap oHostReasonCodeListMap = null;
	private YFCXMLTableModel oTableModel = null;
	/**
	 * Holds the localized column title, not a value; it is compared against table column names.
	 */
	private String sEnterpriseCode = null;
	private String sHostReasonCode = null;

	/**
	 * Initializes the reason code cache and column names, and resets the
	 * host reason code list in the master data to blank.
	 *
	 */
	public void init(Object obj) throws YFCException {
		super.init(obj);
		oHostReasonCodeListMap = new HashMap();		
		
		// Column titles come from the resource strings, so edits are matched by title and not by
		// attribute name.
		sEnterpriseCode = getString("Enterprise_Code");
		sHostReasonCode = getString("DCM_Reason_Code");
		
		removeMasterDataForHostReasonCode();
	}

	public boolean cellValueEdited(YFCElement cellElement, int row, int col, String newValue) 
	{
		// The model is fetched from the list table on first use, and again whenever the cached one
		// has no root element.
		if (oTableModel != null)
		{
			if (oTableModel.getRootElement() == null)
			{
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
			}
		}
		else
		{
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
		}	
		// If the superclass rejects the edit, no reason code or master data change is made.
		if(!super.cellValueEdited(cellElement, row, col, newValue)) {
			return false;
		}
		if (cellElement != null) {
			int iIndex = oTableModel.findColumn(sHostReasonCode);
			String sColumnName = oTableModel.getColumnName(col);

			// Only an enterprise edit reloads the list; the row's reason code is blanked first
			// because it belongs to the previous enterprise's list.
			if(YFCObject.equals(sColumnName, sEnterpriseCode)) {
				oTableModel.setValueAt("", row, iIndex);
				cellElement.getOwnerDocument().getDocumentElement().setAttribute("CallingOrganizationCode", cellElement.getAttribute("EnterpriseCode"));
				// A blank enterprise empties the list instead of querying common codes.
				if(!YFCObject.isVoid(newValue)) {
					refereshMasterData(newValue);
				} else {
					removeMasterDataForHostReasonCode();
				}
				cellElement.getOwnerDocument().getDocumentElement().setAttribute("CallingOrganizationCode", cellElement.getAttribute("EnterpriseCode"));
			}
		}
		return true;
	}
	
	/**
	 * Sets the calling organization code of the document to the enterprise
	 * code of the row being edited.
	 *
	 */
	public void cellStartedEditing(YFCElement rowElem, JTable table,
			Object value, int row, int col) {
		if (rowElem == null) {
			return;
		}
		rowElem.getOwnerDocument().getDocumentElement().setAttribute("CallingOrganizationCode", rowElem.getAttribute("EnterpriseCode"));
	}
	
	
	/**
	 * Replaces the host reason code list in the master data with an empty
	 * list.
	 *
	 */
	private void removeMasterDataForHostReasonCode() {
		YFCElement modelElem = getForm().getModel();
		// Passing true creates MasterData when it is absent, so this lookup never returns null.
		YFCElement currentMasterData = modelElem.getChildElement("MasterData", true);
		
		// Replace the existing reason code list
		YFCElement currentHostReasonCodeList = currentMasterData.getChildElement("DCMReasonCodes");
		
		// The list is emptied only when one already exists; otherwise MasterData is left as is,
		// but the form model is still reloaded.
		if(currentHostReasonCodeList != null) {
			currentMasterData.removeChild(currentHostReasonCodeList);
		
			// Built in its own document and copied in by importNode, so the new list carries no
			// children.
			YFCElement newHostReasonCodeList = YFCDocument.createDocument("DCMReasonCodes").getDocumentElement();
			currentMasterData.importNode(newHostReasonCodeList);
		}
		
		// Reload the model
		getForm().setModel(modelElem);
	}
	
	/**
	 * method to use to create a host reason code list. the host reason code
	 * list data should be get from the common code api call for it.
	 *
	 */
	private void refereshMasterData(String sEnterpriseCode) {
		YFCDocument outDoc = null;
		YFCDocument inDoc = YFCDocument.createDocument("CommonCode");
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", sEnterpriseCode);
		inDoc.getDocumentElement().setAttribute("CodeType","INVENTORY_REASON");
		// A cached entry skips the post entirely, even though the request document has already
		// been built.
		if (oHostReasonCodeListMap.containsKey(sEnterpriseCode)) {
			outDoc = (YFCDocument) oHostReasonCodeListMap.get(sEnterpriseCode);
		} else {
			outDoc = getForm().getFrame().post(
					"/yantra/entities/CommonCode/list", "", inDoc);
		}			
		
		// A null result is not cached and leaves the master data untouched, so the next edit for
		// the same enterprise posts again.
		if(outDoc != null) {
			oHostReasonCodeListMap.put(sEnterpriseCode, outDoc);	
			setMasterDataForHostReasonCode(changeTheElementName(outDoc.getDocumentElement()));
		}
	}

	/**
	 * Copies the children of the common code output under a root named DCMReasonCodes, the name
	 * the master data is looked up by; empty output gives an empty list.
	 */
	private YFCElement changeTheElementName(YFCElement elem) {
		YFCElement newHostReasonCodeList = YFCDocument.createDocument("DCMReasonCodes").getDocumentElement();

		for (Iterator i = elem.getChildren(); i.hasNext();) {
			newHostReasonCodeList.importNode((YFCElement)i.next());
		}
		
		return newHostReasonCodeList;
	}
	
	/**
	 * Replaces the host reason code list in the master data with the given
	 * list.
	 *
	 */
	private void setMasterDataForHostReasonCode(YFCElement newHostReasonCodeList) {
		YFCElement modelElem = getForm().getModel();
		YFCElement currentMasterData = modelElem.getChildElement("MasterData", true);
		
		// Replace the existing reason code list
		YFCElement currentHostReasonCodeList = currentMasterData.getChildElement("DCMReasonCodes");
		
		// As with removal, the new list is added only in place of an existing one; if MasterData
		// has no DCMReasonCodes, nothing is added.
		if(currentHostReasonCodeList != null) {
			currentMasterData.removeChild(currentHostReasonCodeList);
		
			currentMasterData.importNode(newHostReasonCodeList);
		}
		
		// Reload the model
		getForm().setModel(modelElem);
	}	
}
