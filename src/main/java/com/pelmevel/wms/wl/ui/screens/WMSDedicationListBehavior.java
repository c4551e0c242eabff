package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;
import com.pelmevel.yfc.util.YFCException;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * This Class is used to handle Functionality for Dedication List
 * 
 */
public class WMSDedicationListBehavior extends WMSGenericListBehavior {
	private HashMap map = null;
	private YFCXMLTableModel oTableModel = null;
	private String sEnterpriseCode = null;
	private String sPackagingType = null;
	private String sLocation = null;
	private String sProductClass = null;
	private String sSegmentType = null;
	private String sSegment = null;
	private String sUOM = null;
	private String sItemID = null;
	private boolean bFlag = true;
	private double dQuantity = 0.0;
	private String sDedicationMessage = null; // String to hold Dedication
	// message
	private String sInventoryMessage = null; // String to hold Inventory message

	private String sMessage = null; // String value for default Message

	private String sWarningMessage = null; // String value for warning meessage

	private int iOption = 0;

	private WMSEnterpriseCodeStore oEnterpriseCode;

	public void init(Object context) throws YFCException {
		// Assigned before super.init so that setModel, which reads this store, has it if the base
		// initialisation calls setModel.
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		super.init(context);
		map = new HashMap();
		oTableModel = (YFCXMLTableModel) getListTable().getModel();
		sEnterpriseCode = getString("Enterprise");
		sItemID = getString("ItemID");
		// These titles go through two lookups. The result must match the table's column names
		// exactly, because the edit handlers compare them with equals.
		sProductClass = getString(getString("Product_Class"));
		sSegmentType = getString(getString("Segment_Type"));
		sSegment = getString(getString("Segment"));
		sUOM = getString("UOM");
		sLocation = getString("Location");
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("tblGenericList", "tblGenericListMouseClicked", "mouse", "mouseClicked"),
				new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnDefault", "btnDefaultActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnHierarchy", "btnHierarchyActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnAddToRelationship", "btnAddToRelationshipActionPerformed", "action",
						"actionPerformed", true),
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true) };
	}

	/**
	 * 
	 * This method is used to check whether location is dedicated or has some
	 * inventory. If it is, the user is warned and asked to confirm the
	 * dedication; if the user declines, the row is removed from the model.
	 * 
	 */
	public void isLocationDedicated(YFCElement cellElement) throws YFCException {
		// Refresh the table model reference if needed
		if (oTableModel != null) {
			// A cached model with no root element is treated as stale and fetched again from the
			// table.
			if (oTableModel.getRootElement() == null)
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
		} else
			oTableModel = (YFCXMLTableModel) getListTable().getModel();

		YFCDocument outDoc = null;
		// Creating methodIn document
		YFCDocument inDoc = YFCDocument.getDocumentFor(cellElement.toString());
		// The getUOM response replaces the request, so validation runs on what getUOM returns, not
		// on the raw row.
		inDoc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI", "getUOM", inDoc);
		// Posting the doc for validation
		outDoc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI",
				"getSKUDedicationValidate", inDoc);
		// When the validation returns nothing, no dialog is shown, but the message fields are
		// still reset below.
		if (outDoc != null) {
			boolean bLocationDedication = outDoc.getDocumentElement().getBooleanAttribute("IsDedicatedLocation"); // flag
			// indicates
			// the
			// existence
			// of
			// dedication
			// details
			// for
			// the
			// specified
			// location

			boolean bHasInventory = outDoc.getDocumentElement().getBooleanAttribute("IsInventoryLocation"); // flag
			// indicates
			// the
			// existence
			// of
			// inventory
			// for
			// the
			// specified
			// location

			Object[] options = { getString("YES"), getString("NO") };
			// Checking for If LocationIDis Dedicated or it has some Inventory
			if (bLocationDedication || bHasInventory) {
				// Building Dedication Message
				if (bLocationDedication && oTableModel.getColumnName(1).equals(sLocation)) {
					// The dedication text is built only when column 1 carries the location title.
					// Otherwise only the inventory text can appear.
					String sDedMessage = cellElement.getAttribute("LocationId") + " "
							+ getString(getString("is_dedicated"));
					if (outDoc.getDocumentElement().hasAttribute("ItemId"))
						sDedicationMessage = sDedMessage + " " + getString(getString("for")) + " "
								+ outDoc.getDocumentElement().getAttribute("ItemId") + ".";
					else
						sDedicationMessage = sDedMessage + ".";
				}
				// Building Inventory Message
				if (bHasInventory) {
					String sInvMessage = cellElement.getAttribute("LocationId") + " "
							+ getString(getString("has_inventory"));
					if (outDoc.getDocumentElement().hasAttribute("ItemID"))
						sInventoryMessage = sInvMessage + " " + getString(getString("for")) + " "
								+ outDoc.getDocumentElement().getAttribute("ItemID") + ".";
					else {
						sInventoryMessage = sInvMessage + ".";
					}
				}
				// These null checks rely on the fields being cleared at the end of every call.
				if (sDedicationMessage != null || sInventoryMessage != null) {
					if (sDedicationMessage != null && sInventoryMessage != null)
						sWarningMessage = sDedicationMessage + "\n" + sInventoryMessage;// appending
					// DedicationMessage
					// and
					// InventoryMessage
					// if
					// they
					// exists
					// both
					else {
						if (sDedicationMessage != null)
							sWarningMessage = sDedicationMessage;
						if (sInventoryMessage != null)
							sWarningMessage = sInventoryMessage;
					}
					// appending question to message
					if (sWarningMessage != null) {
						sMessage = "\n" + getString(getString("Are_you_sure_you_want_to_dedicate")) + " "
								+ cellElement.getAttribute("LocationId") + " " + getString(getString("to")) + " "
								+ cellElement.getAttribute("ItemId") + ".";
						sWarningMessage = sWarningMessage + sMessage;
					}

				}
				// Showing Warning meesage to user

				if (sWarningMessage != null) {
					// The result is 0 for YES and 1 for NO. Closing the dialog gives
					// JOptionPane.CLOSED_OPTION (-1), which keeps the row like YES does.
					iOption = JOptionPane.showOptionDialog(YCPUISystem.getFrame(), sWarningMessage,
							getString("Confirmation"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
							options, options[0]);
					// If user clicks NO then Removing current dedication from
					// the table
					if (iOption == 1) {
						// The row is removed from the form model rather than from the table model.
						YFCElement delElem = getForm().getModel();
						delElem.removeChild(cellElement);
					}
				}
			}
		}
		// Initializing objects again for next check
		sMessage = null;
		// The messages are fields, so without this reset a later check would show the previous
		// location's text again.
		sWarningMessage = null;
		sDedicationMessage = null;
		sInventoryMessage = null;
	}

	/**
	 * Returning false rejects the edit. Rows that already carry SKUDedicationKey get only the
	 * segment check, not the dependent-field handling.
	 */
	public boolean cellValueEdited(YFCElement cellElement, int row, int col, String newValue) {
		// Refresh the table model reference if needed
		if (oTableModel != null) {
			if (oTableModel.getRootElement() == null)
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
		} else
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
		// return false if the base class rejects the edit
		if (!super.cellValueEdited(cellElement, row, col, newValue))
			return false;
		if (cellElement != null) {
			int iItemIDIndex = oTableModel.findColumn(sItemID);
			int isUOMIndex = oTableModel.findColumn(sUOM);
			int iProductClass = oTableModel.findColumn(sProductClass);
			cellElement.getAttribute("EnterpriseCode");
			String sColumnName = oTableModel.getColumnName(col);// column Name in
			// which cell
			// Value is
			// getting
			// changed
			String shipNodeKey = cellElement.getAttribute("Node");
			// The segment rule applies to saved and new rows alike.
			if ((!validateSegmentType(cellElement, sColumnName, newValue)))
				return false;
			// check If cellElement has SKUDedicationKey or not
			if (!cellElement.hasAttribute("SKUDedicationKey")) {
				// This runs before an ItemId change is written, so it sees the row's earlier item.
				if (sColumnName.equals(sLocation))
					processforLocationEntry(cellElement, newValue);
				// Set Old Item ID as new entered Item ID
				if (sColumnName.equals(sItemID) && newValue != null
						&& !newValue.equals(cellElement.getAttribute("ItemId"))) {
					cellElement.setAttribute("ItemId", newValue);
					// The UOM depends on the item, so it is cleared whenever the item changes.
					oTableModel.setValueAt("", row, isUOMIndex);
				}
				// Checking whether UOM or PROD has been entered by user
				if (sColumnName.equals(sUOM) || sColumnName.equals(sProductClass))
					updateCellElement(cellElement, sColumnName, newValue);
				// Checking whether Enterprise Code or Item has been entered by
				// user
				if (sColumnName.equals(sEnterpriseCode) || sColumnName.equals(sItemID)) {
					// If Enterprise Has Been Changed Then clear the Item ID
					// get the Master Data
					if (sColumnName.equals(sEnterpriseCode) && !YFCObject.isVoid(newValue)
							&& !newValue.equals(cellElement.getAttribute("EnterpriseCode"))) {
						// A new enterprise makes item, UOM and product class invalid, so all three
						// are cleared. The product class list is reloaded and the item list is
						// emptied.
						cellElement.setAttribute("EnterpriseCode", newValue);
						oTableModel.setValueAt("", row, iItemIDIndex);
						oTableModel.setValueAt("", row, isUOMIndex);
						oTableModel.setValueAt("", row, iProductClass);
						// Get the Product Class for the selected Organization.
						YFCDocument oProductClassInDoc = YFCDocument.createDocument("CommonCode");
						oProductClassInDoc.getDocumentElement().setAttribute("CallingOrganizationCode", newValue);
						oProductClassInDoc.getDocumentElement().setAttribute("CodeType", "PRODUCT_CLASS");
						YFCDocument oProductClass = getForm().getFrame().post(
								"/yantra/entities/CommonCode/list", "", oProductClassInDoc);
						// Refresh Master Data Elements
						refreshMasterDataForProductClass(oProductClass);
						// Refresh the Master Data based on Organization Code
						// Selected.
						refreshMasterData(YFCDocument.createDocument("Items"), true);
					} else if (sColumnName.equals(sItemID)
							&& !YFCObject.isVoid(cellElement.getAttribute("EnterpriseCode"))
							&& !YFCObject.isVoid(newValue)) {
						// The item lookup is filtered by the row's Node as well as its enterprise
						// and item.
						YFCDocument oUOMInDoc = getIndocForEntityAPI("Item", shipNodeKey, cellElement
								.getAttribute("EnterpriseCode"), newValue);
						YFCDocument oUomMasterDoc = YCPUISystem.getFrame().post(
								"/yantra/entities/Item/list", "", oUOMInDoc);
						YFCElement oUomMasterElem = oUomMasterDoc.getDocumentElement();
						YFCDocument newUOMMasterDoc = YFCDocument.createDocument("Items");
						YFCElement newUOMMaster = newUOMMasterDoc.getDocumentElement();
						// An unknown item pops an error and rejects the edit. The row's ItemId has
						// already been set above, so it keeps the entered value.
						if (!oUomMasterElem.hasChildNodes()) {
							getForm().getFrame().popupError(getString("Invalid_Item"));
							return false;
						} else {
							for (Iterator i = oUomMasterElem.getChildren(); i.hasNext();) {
								newUOMMaster.importNode((YFCElement) (i.next()));
							}
							// Only the items returned for this enterprise and item become the
							// choices for the UOM column.
							refreshMasterData(newUOMMasterDoc, true);
						}
					}
				}
			}
			return true;
		} else
			return false;
	}

	/*
	 * Updates the UOM or Product Class of the row and re-checks the dedication
	 */
	private void updateCellElement(YFCElement cellElement, String sColumnName, String newValue) {
		// A UOM is processed only once location, enterprise, item and product class are all
		// non-empty.
		if (sColumnName.equals(sUOM) && !YFCObject.isVoid(cellElement.getAttribute("LocationId", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("EnterpriseCode", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("ItemId", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("ProductClass", "")) && !YFCObject.isVoid(newValue)) {
			// The dedication check runs when the UOM is first set or changed. Re-entering the same
			// value does not repeat it.
			if (!cellElement.hasAttribute("UnitOfMeasure")) {
				cellElement.setAttribute("UnitOfMeasure", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			} else if (!newValue.equals(cellElement.getAttribute("UnitOfMeasure"))) {
				cellElement.setAttribute("UnitOfMeasure", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			}
		}
		// Same rule as for UOM, with product class as the changing field and UOM as a
		// prerequisite.
		if (sColumnName.equals(sProductClass) && !YFCObject.isVoid(cellElement.getAttribute("LocationId", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("EnterpriseCode", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("ItemId", ""))
				&& !YFCObject.isVoid(cellElement.getAttribute("UnitOfMeasure", "")) && !YFCObject.isVoid(newValue)) {
			if (!cellElement.hasAttribute("ProductClass")) {
				cellElement.setAttribute("ProductClass", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			} else if (!newValue.equals(cellElement.getAttribute("ProductClass"))) {
				cellElement.setAttribute("ProductClass", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			}
		}
	}

	/*
	 * Process for updations on LocationID
	 */
	private void processforLocationEntry(YFCElement cellElement, String newValue) {
		// The location triggers a check only when item, enterprise, UOM and product class are all
		// present and non-empty.
		if (cellElement.hasAttribute("ItemId") && cellElement.hasAttribute("EnterpriseCode")
				&& cellElement.hasAttribute("UnitOfMeasure") && cellElement.hasAttribute("ProductClass")
				&& !YFCObject.isVoid(cellElement.getAttribute("ItemId"))
				&& !YFCObject.isVoid(cellElement.getAttribute("EnterpriseCode"))
				&& !YFCObject.isVoid(cellElement.getAttribute("UnitOfMeasure"))
				&& !YFCObject.isVoid(cellElement.getAttribute("ProductClass")) && !YFCObject.isVoid(newValue)) {
			if (!cellElement.hasAttribute("LocationId")) {
				cellElement.setAttribute("LocationId", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			} else if (!newValue.equals(cellElement.getAttribute("LocationId"))) {
				cellElement.setAttribute("LocationId", newValue);
				isLocationDedicated(cellElement);// Check other Constraints
			}
		}

	}

	public void cellStartedEditing(YFCElement rowElem, JTable table, Object value, int row, int col) {
		// Refresh the table model reference if needed
		if (oTableModel != null) {
			if (oTableModel.getRootElement() == null)
				oTableModel = (YFCXMLTableModel) getListTable().getModel();
		} else
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
		String sColumnName = oTableModel.getColumnName(col);
		// Check for Empty Cell Element
		if (rowElem != null) {
			if (sColumnName.equals(sItemID) || sColumnName.equals(sUOM)) {
				String sSelectedOrganization = rowElem.getAttribute("EnterpriseCode");
				String sSelectedItemID = " ";
				// Validation for Item ID since it is not known which Org. It
				// Belongs to
				// Display a Warning Message and return to Modifying this Cell
				// Value.
				if (sColumnName.equals(sItemID) && YFCObject.isVoid(sSelectedOrganization)) {
					// Item ID needs a known enterprise. Selection moves to column 1, taken here as
					// the enterprise column, and the form model is reloaded.
					getForm().getFrame().popupError(getString("Specify_Enterprise_Code."));
					col = 1;
					table.changeSelection(row, col, false, false);
					setModel(myForm.getModel());
				}
				if (sColumnName.equals(sItemID) && !YFCObject.isVoid(sSelectedOrganization)) {
					// The row's enterprise is written to the root of the shared document. Every
					// row whose Item cell starts editing overwrites it.
					rowElem.getOwnerDocument().getDocumentElement().setAttribute("CallingOrganizationCode",
							sSelectedOrganization);
				}
				if (sColumnName.equals(sUOM))
					sSelectedItemID = rowElem.getAttribute("ItemId");
				// if column selected is Enterprise Code or is Item then refresh
				// master Data.
				if (sColumnName.equals(sEnterpriseCode) || sColumnName.equals(sItemID)) {
					// Passing false changes the master data in the model without refreshing the
					// form.
					refreshMasterData(YFCDocument.createDocument("Items"), false);
				}
			}
		} else {
			// With no row element yet there is no enterprise, so Item ID cannot be edited.
			if (sColumnName.equals(sItemID)) {
				getForm().getFrame().popupError(getString("Specify_Enterprise_Code."));
				col = 1;
				table.changeSelection(row, col, false, false);
				setModel(myForm.getModel());
			}
		}
	}

	/*
	 * To display the column level error message
	 */
	public String getCellErrorMessage(String ColumnName, int row, int col) {
		row++;
		String sErrorMessage = getString(getString("Cannot_proceed"));
		return sErrorMessage;
	}

	/**
	 * This method would create the IN doc for the various entity API being
	 * called from the row level behaviour.
	 */
	public YFCDocument getIndocForEntityAPI(String sEntityName, String sShipNode, String sOrganisationCode, String sItemId) {
		YFCDocument inDoc = YFCDocument.createDocument(sEntityName);
		YFCElement oFilterElem = inDoc.getDocumentElement();
		// A null item becomes the literal "VOID" and a null organisation a single space, so both
		// attributes are always set.
		if (sItemId == null)
			sItemId = "VOID";
		if (sOrganisationCode == null)
			sOrganisationCode = " ";
		if (sEntityName.equals("Item")) {
			oFilterElem.setAttribute("CallingOrganizationCode", sOrganisationCode);
			oFilterElem.setAttribute("ItemID", sItemId);
			oFilterElem.setAttribute("Node", sShipNode);
			// Default Item Group Code is PROD.
			oFilterElem.setAttribute("ItemGroupCode", "PROD");
			return inDoc;
		} else {
			// Other entities get only Node and CallingOrganizationCode. The item ID is ignored.
			oFilterElem.setAttribute("Node", sShipNode);
			oFilterElem.setAttribute("CallingOrganizationCode", sOrganisationCode);
		}
		return inDoc;
	}

	/**
	 * A non-empty Segment requires a non-empty SegmentType on the row. SegmentType cannot be
	 * cleared while Segment is non-empty. Edits to other columns always pass.
	 */
	private boolean validateSegmentType(YFCElement cellElement, String sColumnName, String newValue) {
		// The flag is reset on every call so that an earlier failure does not carry over.
		bFlag = true;
		if (cellElement != null) {
			if (sColumnName.equals(sSegment)) {
				// If Segment Type Not Specified The initiate an Error.
				if (!YFCObject.isVoid(newValue)) {
					if (cellElement.hasAttribute("SegmentType")) {
						if (YFCObject.isVoid(cellElement.getAttribute("SegmentType"))) {
							bFlag = false;
							showErrorMessageForSegmentType();
						} else
							bFlag = true;
					} else {
						bFlag = false;
						showErrorMessageForSegmentType();
					}

				} else
					bFlag = true;

			}
			if (sColumnName.equals(sSegmentType)) {
				// If Segment Type Not Specified The initiate an Error.
				if (YFCObject.isVoid(newValue)) {
					if (cellElement.hasAttribute("Segment")) {
						if (!YFCObject.isVoid(cellElement.getAttribute("Segment"))) {
							bFlag = false;
							showErrorMessageForSegmentType();
						} else
							bFlag = true;
					} else
						bFlag = true;

				} else
					bFlag = true;
			}
		}
		return bFlag;
	}

	private void showErrorMessageForSegmentType() {
		getForm().getFrame().popupError(
				YCPScreenUtils.getFormatedString("Mandatory_ErrorMessage", getString("Segment_Type")));
	}

	public void refreshMasterData(YFCDocument oNewMasterDataChunk, boolean iscellValueEdited) {

		YFCElement modelElem = getForm().getModel();
		YFCElement currentMasterData = modelElem.getChildElement("MasterData", true);
		YFCElement currentItemList = currentMasterData.getChildElement("Items", true);
		// Only one Items list is kept under MasterData. The old one is dropped before the new one
		// is imported.
		if (!YFCObject.isVoid(currentItemList))
			currentMasterData.removeChild(currentItemList);

		YFCElement newItemMasterdata = oNewMasterDataChunk.getDocumentElement();
		// The chunk's root must be named Items, or the next refresh will not find and remove it.
		currentMasterData.importNode(newItemMasterdata);

		// Call this method to refresh Master Data of Form
		if (iscellValueEdited)
		{
		    // The form is refreshed only on the edit path. Callers that pass false rely on a later
		    // refresh.
		    getForm().setModel(modelElem);
		}
	}

	/*
	 * Refresh Product Class for the calling Organization.
	 */
	private void refreshMasterDataForProductClass(YFCDocument oNewMasterDataChunk) {
		// Remove the current ProductClass list as it should be replaced with the new one
		YFCElement modelElem = getForm().getModel();
		YFCElement currentMasterData = modelElem.getChildElement("MasterData", true);
		// The name ProductClasss must match the element created below, or old lists would pile up
		// under MasterData.
		YFCElement currentProductClassList = currentMasterData.getChildElement("ProductClasss", true);
		currentMasterData.removeChild(currentProductClassList);
		// Create a new ProductClass List
		YFCElement newProductClassList = YFCDocument.createDocument("ProductClasss").getDocumentElement();
		YFCElement newCommonCodeList = oNewMasterDataChunk.getDocumentElement();
		// Import the nodes from CommonCodeList to ProductClass List
		for (Iterator i = newCommonCodeList.getChildren(); i.hasNext();)
			newProductClassList.importNode((YFCElement) (i.next()));
		// Import the new ProductClass Node to the Master Data.
		currentMasterData.importNode(newProductClassList);

		// Call this method to refresh Master Data of Form
		getForm().setModel(modelElem);
	}
	
	public void setModel(YFCElement elem) {
		super.setModel(elem);
		// Every model set on this screen is stamped with the store's CurrentNode as Node. Row
		// lookups read Node from the row instead.
		getForm().getModel().setAttribute("Node", oEnterpriseCode.getEnterpriseCode("CurrentNode"));
	}

}
