/*
 * Edits a pick zone set in a dialog whose activity prefix (for example OrderPick) is taken from
 * the model's CallerAttrName, and rebinds the form fields to XML paths built from that prefix.
 * setData must derive the prefix first, because the attribute-list registration and the field
 * rebinding both build paths from it, and it does both before the superclass runs. setDefaults
 * then builds the popup helpers from those maps, fills the ListOfValues texts, copies the
 * activity's task type onto PlaActivityTaskTypes and defaults the flags. Buttons open
 * attribute-list popups, and OK validates, writes the task type back into the model, fires a UI
 * change and closes.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPlaZoneSetDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class WMSPlaZoneSetDetailsBehavior extends WMSDetailsBehavior {
	/**
	 * Maps each zone or status attribute-list path to a code string for YCPAttrPopupUtil; filled
	 * in setAttrPopups and handed to oPopup in setDefaults.
	 */
	private Map attrPopup = new HashMap();
	/**
	 * Holds only the shipment status list path, so that list is served by the status-aware popup
	 * helper instead of oPopup.
	 */
	private Map attrPopupStatus = new HashMap();
	/**
	 * Activity prefix such as ItemPick, OrderPick or BatchPick; every XML path in this class
	 * starts with "xml:/" plus this value.
	 */
	private String sActivity;
	private WMSPlaZoneSetDetails myForm = null;
	/**
	 * Both popup helpers stay null until setDefaults runs, so the click handlers and
	 * initializeValueList depend on it having run first.
	 */
	private YCPAttrPopupUtil oPopup = null;
	private YCPAttrPopupUtil oPopupStatus = null;

	@Override
	public void setData() throws YFCException {
		myForm = (WMSPlaZoneSetDetails) getForm();
		setSActivity();
		setAttrPopups();
		rebindXmlInForm();
		super.setData();
	}

	@Override
	public void setDefaults() throws YFCException {
		// Built from the maps filled in setData, so setData has to come before this.
		oPopup = new YCPAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopupStatus = new WMSStatusAttrPopupUtil(attrPopupStatus,
				getDetailModelElement());
		oPopup.setForm(getForm());
		oPopupStatus.setForm(getForm());
		// Runs after both helpers exist, because it calls prepareValueList on them; setModel comes
		// last so the form shows the filled defaults.
		initializeValueList();
		setActivityTaskTypes();
		setCheckBoxesAndRadios();
		setModel(getDetailModelElement());
	}

	private void rebindXmlInForm() {

		if (YFCObject.equals(sActivity, "ItemPick")) {
			setItemPickSpecificScreen();
		}
		rebindTaskType();

		// With sActivity "OrderPick" this becomes "xml:/OrderPickPlaZoneSet@Description".
		myForm.txtDescription.setName("xml:/" + sActivity
				+ "PlaZoneSet" + "@Description");
		myForm.txtInventoryZones.setName("xml:/" + sActivity
				+ "PlaZoneSet/InventoryZoneAttrList" + "@ListOfValues");
		myForm.txtInventoryStatus.setName("xml:/" + sActivity
				+ "PlaZoneSet/InventoryStatusAttrList" + "@ListOfValues");

		// All three radio buttons bind to the same attribute, PickAlgorithmCode.
		myForm.radPickToClean.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "PickAlgorithmCode");
		myForm.radLeastPick.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "PickAlgorithmCode");
		myForm.radPickSequence.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "PickAlgorithmCode");
		myForm.chkUseDedicatedLocations.setName("xml:/"
				+ sActivity + "PlaZoneSet@" + "UseDedicatedLocations");
		myForm.chkReplBelowMin.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "ReplenishBelowMinQty");
		myForm.chkReplToMax.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "ReplenishToMaxQty");

		myForm.chkUseDynamicLocations.setName("xml:/"
				+ sActivity + "PlaZoneSet@" + "UseDynamicLocations");
		myForm.txtPickFenceFactor.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "PickFenceFactor");
		myForm.txtPickFenceZones.setName("xml:/" + sActivity
				+ "PlaZoneSet/PickFenceZoneAttrList" + "@ListOfValues");
		myForm.txtShipmentStatus.setName("xml:/" + sActivity
				+ "PlaZoneSet/ShipmentStatusAttrList" + "@ListOfValues");
		myForm.txtCrossDockZones.setName("xml:/" + sActivity
				+ "PlaZoneSet/CrossDockZoneAttrList" + "@ListOfValues");

		// These three radio buttons likewise share one attribute, DoNotSplitLPNType.
		myForm.radPalletsAndCases.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "DoNotSplitLPNType");
		myForm.radPalletsButNotCases.setName("xml:/" + sActivity
				+ "PlaZoneSet@" + "DoNotSplitLPNType");
		myForm.radNeitherPalletsNorCases.setName("xml:/"
				+ sActivity + "PlaZoneSet@" + "DoNotSplitLPNType");
	}

	/**
	 * For ItemPick, hides the dynamic-location section and the cross-dock zone field and button,
	 * and relabels heading 4; hasError skips the cross-dock pairing check for this same activity.
	 */
	private void setItemPickSpecificScreen() {
		myForm.lblHeading3.setVisible(false);
		myForm.chkUseDynamicLocations.setVisible(false);
		myForm.pnlTop3.setVisible(false);
		myForm.pnlBottom3.setVisible(false);
		myForm.lblRetrieveTo.setVisible(false);
		myForm.btnCrossDockZones.setVisible(false);
		myForm.txtCrossDockZones.setVisible(false);
		myForm.lblHeading4.setText(getString("3._Cross_Dock_Locations"));
	}

	/**
	 * Sets the label only for the three known activities; any other prefix leaves the label text
	 * as it was.
	 */
	private void rebindTaskType() {
		if (YFCObject.equals(sActivity, "ItemPick")) {
			myForm.lblTaskType.setText(getString("Item_Picking_Task_Type"));
		} else if (YFCObject.equals(sActivity, "OrderPick")) {
			myForm.lblTaskType.setText(getString("Order_Picking_Task_Type"));
		} else if (YFCObject.equals(sActivity, "BatchPick")) {
			myForm.lblTaskType.setText(getString("Batch_Picking_Task_Type"));
		}

		// Binds the lookup to an attribute such as OrderPickTaskType on the PlaActivityTaskTypes
		// child, which setActivityTaskTypes fills and btnOKClicked reads back.
		myForm.lkpTaskType.setName("xml:/" + sActivity
				+ "PlaZoneSet" + "/" + "PlaActivityTaskTypes"
				+ "@" + sActivity + "TaskType");
		myForm.lkpTaskType
				.putClientProperty(
						"YFCXMLBinding.listName",
						"xml:/"
								+ sActivity
								+ "PlaZoneSet"
								+ "/MasterData/"
								+ sActivity
								+ "TaskTypes"
								+ "@" + "TaskType");

		// Search and create elements pin ActivityCode to the current activity and ActivityGroupId
		// to OUTBOUND_PICKING, leaving Node dynamic.
		myForm.lkpTaskType
				.setLookupSearchElement("<SearchElement>\n"
						+ "<DynamicAttributes Node=\"@Node\"/>\n"
						+ "<StaticAttributes ActivityCode=\"" + sActivity
						+ "\" ActivityGroupId=\"OUTBOUND_PICKING\"/>\n"
						+ "</SearchElement>");

		myForm.lkpTaskType.setLookupCreateElement("<CreateElement>\n"
				+ "<DynamicAttributes Node=\"@Node\"/>\n"
				+ "<StaticAttributes ActivityCode=\"" + sActivity
				+ "\" ActivityGroupId=\"OUTBOUND_PICKING\"/>\n"
				+ "</CreateElement>");

	}

	/**
	 * Example: CallerAttrName "xml:/OrderPickPlaZoneSet" splits on "/" into "xml:" and
	 * "OrderPickPlaZoneSet"; the last token minus its final 10 characters gives "OrderPick". If no
	 * token is found, str stays null and new StringBuffer(null) throws NullPointerException; a
	 * last token shorter than 10 characters makes delete throw StringIndexOutOfBoundsException.
	 */
	private void setSActivity() {
		YFCElement elem = getDetailModelElement();

		StringTokenizer stk = new StringTokenizer(elem
				.getAttribute("CallerAttrName"), "/");
		String str = null;
		// Only the last token is kept.
		while (stk.hasMoreTokens()) {
			str = stk.nextToken();
		}
        //str = BatchPickPlaZoneSet or OrderPickPlaZoneSet or ItemPickPlaZoneSet

		StringBuffer sb = new StringBuffer(str);
        //delete the word 'PlaZoneSet' (10 characters) from the end.
		sActivity = sb.delete(sb.length() - 10, sb.length()).toString();
        //sActivity = BatchPick or OrderPick or ItemPick
	}

	/**
	 * Keys must match exactly the paths passed to showAttrPopup and initializeValueList.
	 */
	private void setAttrPopups() {
		attrPopup.put("xml:/" + sActivity
				+ "PlaZoneSet/InventoryZoneAttrList", "YWMC131");
		attrPopup.put("xml:/" + sActivity
				+ "PlaZoneSet/InventoryStatusAttrList", "YWMC142");
		attrPopup.put("xml:/" + sActivity
				+ "PlaZoneSet/PickFenceZoneAttrList", "YWMC132");
		attrPopup.put("xml:/" + sActivity
				+ "PlaZoneSet/CrossDockZoneAttrList", "YWMC133");
		attrPopupStatus.put("xml:/" + sActivity
				+ "PlaZoneSet/ShipmentStatusAttrList", "YWMC134");

	}

	/**
	 * Writes each list's ListOfValues, the attribute the text fields were bound to in
	 * rebindXmlInForm, so this sets the text they display. The shipment status list goes through
	 * oPopupStatus, which fills in status names first.
	 */
	private void initializeValueList() {
		YFCElement model = getDetailModelElement();
		YFCElement elem = null;

		elem = YCPDomUtils.getElementForPath("xml:/"
				+ sActivity + "PlaZoneSet/InventoryZoneAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/"
				+ sActivity + "PlaZoneSet/InventoryStatusAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/"
				+ sActivity + "PlaZoneSet/PickFenceZoneAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/"
				+ sActivity + "PlaZoneSet/CrossDockZoneAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));

		elem = YCPDomUtils.getElementForPath("xml:/"
				+ sActivity + "PlaZoneSet/ShipmentStatusAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopupStatus
				.prepareValueList(elem));
	}

	/**
	 * Copies TaskType from each PlaActivityTaskType child whose Activity equals sActivity onto the
	 * parent as, for example, BatchPickTaskType. The loop does not break, so with duplicates the
	 * last match wins; with no match the attribute stays unset.
	 */
	public void setActivityTaskTypes() {
		YFCElement elem = getDetailModelElement().getChildElement(
		        "PlaActivityTaskTypes", true);
		Iterator taskTypeIter = elem.getChildren();
		YFCElement taskTypeElem = null;
		while (taskTypeIter.hasNext()) {
			taskTypeElem = (YFCElement) taskTypeIter.next();
			if (taskTypeElem.getTagName().equals("PlaActivityTaskType")) {
				if (YFCObject.equals(sActivity, taskTypeElem
						.getAttribute("Activity"))) {
					elem.setAttribute(sActivity + "TaskType", taskTypeElem
							.getAttribute("TaskType"));
				}
			}
		}
	}

	/**
	 * Empty flags default to "N" and an empty algorithm to PICK_TO_CLEAN; the replenishment
	 * checkboxes are enabled only when UseDedicatedLocations is "Y".
	 */
	public void setCheckBoxesAndRadios() {
		YFCElement elem = getDetailModelElement();

		if (YFCObject.isVoid(elem
				.getAttribute("UseDedicatedLocations"))) {
			elem.setAttribute("UseDedicatedLocations", "N");
		}
		if (YFCObject.isVoid(elem
				.getAttribute("UseDynamicLocations"))) {
			elem.setAttribute("UseDynamicLocations", "N");
		}

		if (YFCObject.isVoid(elem
				.getAttribute("PickAlgorithmCode"))) {
			elem.setAttribute("PickAlgorithmCode", "PICK_TO_CLEAN");
		}

		if (!YFCObject.isVoid(elem
				.getAttribute("UseDedicatedLocations"))
				&& YFCObject.equals("Y", elem
						.getAttribute("UseDedicatedLocations"))) {
		    myForm.chkReplBelowMin.setEnabled(true);
		    myForm.chkReplToMax.setEnabled(true);
		}  else {
			myForm.chkReplBelowMin.setEnabled(false);
			myForm.chkReplToMax.setEnabled(false);
		}

		
	}

	/**
	 * The array holds exactly nine entries, so adding a handler requires raising the size or the
	 * assignment overflows the array. Method names are given as strings and must match public
	 * methods.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		YFCBehavior.EventHandler handlers[] = new YFCBehavior.EventHandler[9];
		int i = 0;
		handlers[i++] = new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true);

		handlers[i++] = new YFCBehavior.EventHandler("btnInventoryZones", "btnInventoryZonesClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("btnInventoryStatus", "btnInventoryStatusClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("btnPickFenceZones", "btnPickFenceZonesClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("btnCrossDockZones", "btnCrossDockZonesClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("btnShipmentStatus", "btnShipmentStatusClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("chkUseDedicatedLocations",
		        "chkUseDedicatedLocationsChecked", "action", "actionPerformed");

		handlers[i++] = new YFCBehavior.EventHandler("btnOK", "btnOKClicked",
		        "action", "actionPerformed");
		handlers[i++] = new YFCBehavior.EventHandler("btnCancel", "btnCancelClicked",
		        "action", "actionPerformed");

		return handlers;
	}

	/**
	 * The path must match a key registered in attrPopup.
	 */
	public void btnInventoryZonesClicked(ActionEvent ev) {
		oPopup.showAttrPopup("xml:/" + sActivity
				+ "PlaZoneSet/InventoryZoneAttrList", "InventoryZone");
	}

	public void btnInventoryStatusClicked(ActionEvent ev) {
		oPopup.showAttrPopup("xml:/" + sActivity
				+ "PlaZoneSet/InventoryStatusAttrList", "InventoryStatus");
	}

	public void btnPickFenceZonesClicked(ActionEvent ev) {
		oPopup.showAttrPopup("xml:/" + sActivity
				+ "PlaZoneSet/PickFenceZoneAttrList", "PickFenceZone");
	}

	public void btnCrossDockZonesClicked(ActionEvent ev) {
		oPopup.showAttrPopup("xml:/" + sActivity
				+ "PlaZoneSet/CrossDockZoneAttrList", "CrossDockZone");
	}

	/**
	 * Uses oPopupStatus because this path is registered only in attrPopupStatus.
	 */
	public void btnShipmentStatusClicked(ActionEvent ev) {
		oPopupStatus.showAttrPopup("xml:/" + sActivity
				+ "PlaZoneSet/ShipmentStatusAttrList", "ShipmentStatus");
	}

	/**
	 * Reads the checkbox state from the model. On uncheck it drops both replenishment attributes
	 * and calls setModel so the disabled checkboxes also show as cleared.
	 */
	public void chkUseDedicatedLocationsChecked(ActionEvent ev) {
	    YFCElement elem = getDetailModelElement();
		if (!YFCObject.isVoid(elem.getAttribute("UseDedicatedLocations"))
				&& YFCObject.equals("Y", elem.getAttribute("UseDedicatedLocations"))) {
			myForm.chkReplBelowMin.setEnabled(true);
			myForm.chkReplToMax.setEnabled(true);
		} else {
			myForm.chkReplBelowMin.setEnabled(false);
			myForm.chkReplToMax.setEnabled(false);
			elem.removeAttribute("ReplenishBelowMinQty");
			elem.removeAttribute("ReplenishToMaxQty");
			setModel(elem);
		} 
	}

	/**
	 * Stops without changes if validation fails. Otherwise it marks PlaUpgradeUomList and
	 * PlaActivityTaskTypes with Reset="Y" and updates or creates this activity's task type child.
	 * This search breaks on the first match, while setActivityTaskTypes keeps the last.
	 */
	public void btnOKClicked(ActionEvent ev) {

		if (hasError()) {
			return;
		}

		YFCElement uulElem = getDetailModelElement().getChildElement(
		        "PlaUpgradeUomList", true);
		uulElem.setAttribute("Reset", "Y");

		YFCElement elem = getDetailModelElement().getChildElement(
		        "PlaActivityTaskTypes", true);
		elem.setAttribute("Reset", "Y");
		Iterator taskTypeIter = null;
		YFCElement taskTypeElem = null;
		YFCElement foundElem = null;
		taskTypeIter = elem.getChildren();
		foundElem = null;
		while (taskTypeIter.hasNext()) {
			taskTypeElem = (YFCElement) taskTypeIter.next();
			if (taskTypeElem.getTagName().equals("PlaActivityTaskType")) {
				if (YFCObject.equals(taskTypeElem
						.getAttribute("Activity"), sActivity)) {
					foundElem = taskTypeElem;
					break;
				}
			}
		}
		// No child exists for this activity, so one is created with Activity and with Node copied
		// from the model root.
		if (foundElem == null) {
			foundElem = elem.createChild("PlaActivityTaskType");
			foundElem.setAttribute("Activity", sActivity);
			foundElem.setAttribute("Node",
					getDetailModelElement().getAttribute(
					        "Node"));
		}
		// Takes the value the lookup wrote, for example OrderPickTaskType.
		foundElem.setAttribute("TaskType", elem
				.getAttribute(sActivity + "TaskType"));

		YCPScreenUtils.fireUIChange(this, getDetailModelElement(),
				1);
		getForm().close();
	}

	public void btnCancelClicked(ActionEvent ev) {
		getForm().close();
	}

	/**
	 * Overrides prepareValueList so the shipment status text is built from the Description
	 * attribute, which holds status names instead of raw values.
	 */
	private class WMSStatusAttrPopupUtil extends YCPAttrPopupUtil {
		public WMSStatusAttrPopupUtil(Map attrMapInput, YFCElement modelElemInput) {
			super(attrMapInput, modelElemInput);
		}

		@Override
		public String prepareValueList(YFCElement attrsElem) {
			populateDescription(attrsElem);
			return super.actPrepareValueList(attrsElem, "Description");
		}

		/**
		 * Each PlaZoneAttr gets Description = Value, replaced by the StatusName of the first
		 * MasterData/Statuss entry whose Status equals Value. For example, Value "A" with a
		 * matching entry named "Alpha" gives Description "Alpha". Without MasterData or Statuss,
		 * nothing changes.
		 */
		private void populateDescription(YFCElement attrsElem) {
			YFCElement masterData = actionData.getChildElement("MasterData");
			YFCElement statusList = null;
			if (masterData != null) {
				statusList = masterData.getChildElement("Statuss");
			}
			if (statusList != null) {
				YFCElement attrElem = null;
				Iterator i = attrsElem.getChildren();
				while (i.hasNext()) {
					attrElem = (YFCElement) i.next();
					// Non-PlaZoneAttr children are skipped and keep no Description.
					if (!attrElem.getTagName().equals("PlaZoneAttr"))
						continue;
					attrElem.setAttribute("Description", attrElem
							.getAttribute("Value"));

					YFCElement statusElem = null;
					boolean recFound = false;
					Iterator j = statusList.getChildren();
					while (j.hasNext()) {
						statusElem = (YFCElement) j.next();
						if (YFCObject.equals(attrElem
								.getAttribute("Value"), statusElem
								.getAttribute("Status"))) {
							attrElem.setAttribute("Description",
									statusElem
											.getAttribute("StatusName"));
							break;
						}
					}
				}
			}
		}
	}

    /**
     * Runs after the superclass checks pass. For any activity other than ItemPick, the shipment
     * status list and the cross-dock zone list must be both empty or both filled. For example, a
     * status list with an empty zone list shows the error and returns true, which makes
     * btnOKClicked return early.
     */
    @Override
    public boolean hasError() {
        boolean hasError = false;
        hasError = super.hasError();
        if ( ! hasError){
            if ( ! YFCObject.equals(sActivity,"ItemPick")){
                YFCElement elem1 = YCPDomUtils.getElementForPath(
                                    "xml:/" + sActivity + "PlaZoneSet/ShipmentStatusAttrList",
                                    getDetailModelElement(), true);
                YFCElement elem2 = YCPDomUtils.getElementForPath(
                                    "xml:/" + sActivity + "PlaZoneSet/CrossDockZoneAttrList",
                                    getDetailModelElement(), true);
    
                String shipmentStatusList = elem1.getAttribute("ListOfValues");
                String crossDockZonesList = elem2.getAttribute("ListOfValues");
    
                //Error if either one of the fields has a value and the other is left blank
                if ( (YFCObject.isVoid(shipmentStatusList) && ! YFCObject.isVoid(crossDockZonesList)) ||
                    ( ! YFCObject.isVoid(shipmentStatusList) && YFCObject.isVoid(crossDockZonesList)) ) {
                    hasError = true;
                    showError(getForm(),
                    getString("Search_in_inbound_shipments_that_are_in_following_status_must_be_entered_when_Retrieve_to_a_dynamically_slotted_location_in_following_zones_is_entered_and_vice_versa"));
                }
            }
        }
        return hasError;
    }
}
