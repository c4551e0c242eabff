/*
 * Keeps the item UOM master data of a list screen in step with the enterprise chosen in each row.
 * init caches the column names and the table model. cellValueEdited blanks a row's packaging type
 * and swaps in the UOM list of a newly chosen enterprise. cellStartedEditing rebuilds that list
 * for the row's enterprise just before the packaging type cell is edited. Both fetch lists through
 * the ItemUOMMaster list service and share one cache keyed by enterprise code, so each enterprise
 * is fetched at most once per init.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTable;

/**
 * List behavior that keeps the item UOM master data in step with the
 * enterprise selected in each row.
 */
public class WMSInventoryStatusConstraintListBehavior extends
		WMSGenericListBehavior {
	/**
	 * Cache of ItemUOMMaster list responses keyed by enterprise code; both edit callbacks fill it
	 * and only init resets it.
	 */
	private HashMap map = null;
	private YFCXMLTableModel oTableModel = null;
	/**
	 * Localized column headers used to find the enterprise and packaging type columns, since the
	 * table model is addressed by column name rather than by fixed index.
	 */
	private String sEnterpriseCode = null;
	private String sPackagingType = null;

   /**
    * Initializes the UOM cache, the table model and the column names.
    *
    */
	public void init(Object obj) throws YFCException {
		super.init(obj);
		map = new HashMap();
		oTableModel = (YFCXMLTableModel) getListTable().getModel();
		sEnterpriseCode = getString("Enterprise_Code");
		sPackagingType = getString("UOM");
	}

   /**
    * When the enterprise code changes, clears the packaging type of the row
    * and reloads the item UOM list for the new enterprise.
    *
    */
	public boolean cellValueEdited(YFCElement cellElement, int row, int col,
			String newValue) {
// Re-reads the table model if none is held or the held one has no root element, so the column
// lookups below run against the table's current model.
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
		// The base class decides whether the edit is accepted; a rejected edit stops here without
		// touching the master data.
		if (!super.cellValueEdited(cellElement, row, col, newValue)) {
			return false;
		}
		String sColumnName = oTableModel.getColumnName(col);
		int iPakagingTypeIndex = oTableModel.findColumn(sPackagingType);
		if (sColumnName.equals(sEnterpriseCode)) {
			// A new enterprise makes the old packaging type meaningless, so that cell is blanked
			// before the UOM list changes.
			oTableModel.setValueAt("", row, iPakagingTypeIndex);

			String sShipNodeKey = cellElement.getAttribute("Node");

			YFCDocument inDoc = YFCDocument
					.createDocument("ItemUOMMaster");
			YFCElement oFilterElem = inDoc.getDocumentElement();
			oFilterElem.setAttribute("CallingOrganizationCode", newValue);
			oFilterElem.setAttribute("ItemGroupCode", "PROD");
			YFCDocument outDoc = null;
			// The cache key is the new enterprise code; the ItemUOMMaster filter asks for the PROD
			// item group of that organization.
			if (map.containsKey(newValue)) {
				outDoc = (YFCDocument) map.get(newValue);
			} else {
				outDoc = getForm().getFrame().post(
						"/yantra/entities/ItemUOMMaster/list", "", inDoc);
				map.put(newValue, outDoc);
			}
			YFCElement outDocElem = outDoc.getDocumentElement();
			// The response's children are copied under a fresh ItemUOMMasters root, which is the
			// element name the master data uses.
			YFCElement newElem = YFCDocument.createDocument("ItemUOMMasters")
					.getDocumentElement();
			for (Iterator i = outDocElem.getChildren(); i.hasNext();) {
				newElem.importNode((YFCElement) i.next());
			}
			YFCElement modelElem = getForm().getModel();
			YFCElement currentMasterData = modelElem
					.getChildElement("MasterData");
			// The list is swapped only when the master data already holds an ItemUOMMasters
			// element; otherwise the new list is dropped. The form model is reloaded either way.
			if (currentMasterData != null) {
				YFCElement currentItemUOMList = currentMasterData
						.getChildElement("ItemUOMMasters");
				if (currentItemUOMList != null) {
					currentMasterData.removeChild(currentItemUOMList);

					currentMasterData.importNode(newElem);
				}
			}
			getForm().setModel(modelElem);
		}
		return true;
	}
   /**
    * When the packaging type cell starts editing, loads the item UOM list
    * for the enterprise selected in the row.
    *
    */	
	public void cellStartedEditing(YFCElement rowElem, JTable table,
			Object value, int row, int col) {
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
		String sColumnName = oTableModel.getColumnName(col);
		int iEnterprizeCodeIndex = oTableModel.findColumn(sEnterpriseCode);
		if (rowElem == null) {
			return;
		}
		// Only the packaging type column triggers a reload; the filter carries the row's Node as
		// well as the PROD item group.
		if (sColumnName.equals(sPackagingType)) {
			String shipNodeKey = rowElem.getAttribute("Node");

			YFCDocument inDoc = YFCDocument
					.createDocument("ItemUOMMaster");
			YFCElement oFilterElem = inDoc.getDocumentElement();
			oFilterElem.setAttribute("Node", shipNodeKey);
			oFilterElem.setAttribute("ItemGroupCode", "PROD");
			YFCElement modelElem = getForm().getModel();
			YFCElement currentMasterData = modelElem
					.getChildElement("MasterData");
			YFCDocument outDoc = null;
			if (currentMasterData != null) {
				YFCElement currentItemUOMList = currentMasterData
						.getChildElement("ItemUOMMasters");
				String sSelectedOrganization = (String) oTableModel.getValueAt(
						row, iEnterprizeCodeIndex);
				// A blank enterprise cell leaves outDoc null, so the old list is removed below and
				// no new one is added, leaving the master data with no ItemUOMMasters element.
				if (sSelectedOrganization.trim().length() != 0) {

					oFilterElem.setAttribute("CallingOrganizationCode",
							sSelectedOrganization);
					if (map.containsKey(sSelectedOrganization)) {
						outDoc = (YFCDocument) map.get(sSelectedOrganization);
					} else {
						outDoc = getForm().getFrame().post(
								"/yantra/entities/ItemUOMMaster/list", "",
								inDoc);
						map.put(sSelectedOrganization, outDoc);
					}

				}
				// Unlike cellValueEdited, this removes the old list whenever one exists, and it
				// adds the new list even if none was there before.
				if (currentItemUOMList != null) {

					currentMasterData.removeChild(currentItemUOMList);
				}
				if (outDoc != null) {
					YFCElement outDocElem = outDoc.getDocumentElement();
					YFCElement newElem = YFCDocument.createDocument(
							"ItemUOMMasters").getDocumentElement();
					for (Iterator i = outDocElem.getChildren(); i.hasNext();) {
						newElem.importNode((YFCElement) i.next());
					}

					currentMasterData.importNode(newElem);
				}
			}
		}
	}
   /**
    * method to use to an indicate error message in case the value in the cell is invalid..
    *
    */	
	public String getCellErrorMessage(String ColumnName, int row, int col) {
		// Only the row becomes 1-based; col stays 0-based, so row 2, col 3 reads as cell (3 , 3).
		row = row +1 ;//To be showen 1 based not 0 based
		String sErrorMessage = "The value inserted into the cell ("+row+" , "+col+") is invalid";
		return sErrorMessage;
	}
}
