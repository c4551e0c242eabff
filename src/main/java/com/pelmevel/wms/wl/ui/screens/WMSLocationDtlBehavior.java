/*
 * Backs a warehouse location detail screen by keeping the form's controls and the detail model
 * element in step. setDefaults prepares the model: it registers this object as a DOM listener,
 * sets the dock flags and fills in units of measure. handleEvent then locks or clears fields
 * whenever LocationType or LocationId changes. Several steps post requests to a backend class or
 * entity path: to check for inventory, to fetch a volume UOM and to look up location sizes and
 * zones. Saving runs btnSaveActionPerformed (warnings and DockType), then beforeSaveActions
 * (pruning and stripping) and hasError (zone and calendar checks). myForm must be assigned before
 * init or hasError run, since neither of them assigns it.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationDtl;
import com.pelmevel.wms.ui.screens.WMSNodeLocaleStore;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;
import com.pelmevel.yfc.util.YFCLocale;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

/**
 * Because it is registered on the detail model root with useCapture false, handleEvent receives
 * DOM events raised on the root and, where they bubble, on its descendants.
 */
public class WMSLocationDtlBehavior extends WMSDetailsBehavior implements EventListener {

	/**
	 * Cached detail model element; most methods reload it first, but setDockTypes,
	 * resetDockAttributes and the size-code comparison in btnSaveActionPerformed use whatever was
	 * last assigned.
	 */
	private YFCElement rootElem = null;

	/**
	 * Null until setDefaults, handleEvent or one of the protect helpers assigns it from getForm().
	 */
	private WMSLocationDtl myForm = null;
	
	/**
	 * Set only by afterRefreshMasterData, which uses it to decide whether to prune sizes.
	 */
	private String sLocType = null;
	/**
	 * Holds the LocationType seen by the last call to beforeSaveActions.
	 */
	private String sLocationType = null;

	/**
	 * Size code snapshot taken in setDefaults when getMode() is 1; at save, a different current
	 * code together with inventory triggers a warning.
	 */
	private String stringSizeCode = null;
	/**
	 * Recomputed on every save; while it is true, refreshMasterData skips the inherited refresh.
	 */
	private boolean bIsInventoryLocation = false;

	public void init(Object obj) throws YFCException {
		// Assigned before super.init so that rootElem refers to the passed object during that
		// call; it is then replaced by the detail model element.
		rootElem = (YFCElement) obj;
		super.init(obj);
		rootElem = getDetailModelElement();

		if (rootElem != null) {
			if (rootElem.hasAttribute("LocationKey")) {
				// For an existing location with dock scheduling checked, rebuilds the
				// Inbound/Outbound flags from DockType and enables the dock sub-controls.
				if (myForm.chkDockSchedulingReqd.isSelected()) {
					String dockType = rootElem.getAttribute("DockType");
					if (!YFCObject.isVoid(dockType)) {
						setDockTypes(dockType);
					}

					myForm.chkOutboundDock.setEnabled(true);
					myForm.chkInboundDock.setEnabled(true);
					myForm.lkpDockCalendar.setEnabled(true);
				}

			}
		}
		// Existing locations get the infinite-size warning on load; new ones get it on save
		// instead.
		if (!YFCObject.isVoid(rootElem.getAttribute("LocationKey"))) {
			showWarningPopupOnLoadOrOnSave();
		}
		// Each check posts a backend request, and the second runs only when the first returns
		// false; the zone lookup locks if either is true.
		if ((isInventoryAvailableAtLocation()) || (isInventoryPendInAtLocation())) {
			myForm.lkpZone.setEnabled(false);
		}
	}

	/**
	 * Sends LocationId and Node to the isZoneEditable operation and returns the IsPendInLocation
	 * flag from the response root.
	 */
	private boolean isInventoryPendInAtLocation() {
		rootElem = getDetailModelElement();
		YFCDocument inDoc = YFCDocument.createDocument("Location");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("LocationId", rootElem.getAttribute("LocationId"));
		inElem.setAttribute("Node", rootElem.getAttribute("Node"));
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI",
				"isZoneEditable", inDoc);
		return outDoc.getDocumentElement().getBooleanAttribute("IsPendInLocation");
	}

	/**
	 * Same request shape, sent to isLocationSizeCodeUpdatable, returning IsInventoryLocation.
	 */
	private boolean isInventoryAvailableAtLocation() {
		rootElem = getDetailModelElement();
		YFCDocument inDoc = YFCDocument.createDocument("Location");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("LocationId", rootElem.getAttribute("LocationId"));
		inElem.setAttribute("Node", rootElem.getAttribute("Node"));
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI",
				"isLocationSizeCodeUpdatable", inDoc);
		return outDoc.getDocumentElement().getBooleanAttribute("IsInventoryLocation");
	}

	/**
	 * Handler method names are plain strings matching methods of this class, so renaming any of
	 * those methods means updating this table.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
				new YFCBehavior.EventHandler("chkDockSchedulingReqd", "chkDockSchedulingReqdClicked", "action",
						"actionPerformed"),
				new YFCBehavior.EventHandler("btnExtendedAttributes", "btnExtendedAttributesActionPerformed", "action",
						"actionPerformed") };
	}

	/**
	 * Read-only mode drops btnSave and keeps the other two actions.
	 */
	public String[] getActionsToEnable(boolean allowModify) {
		String[] actionNames = new String[] { "btnInheritedAttrs", "btnSave", "btnExtendedAttributes" };

		if (!allowModify) {
			String[] readOnlyActionNames = new String[] { "btnInheritedAttrs", "btnExtendedAttributes" };
			actionNames = readOnlyActionNames;
		}

		return actionNames;
	}

	/**
	 * Unchecking clears the calendar and dock type and marks the location non-schedulable, but
	 * leaves the sub-controls' enabled state as it was. Checking defaults DockType to BOTH, with
	 * both direction flags set to Y.
	 */
	public void chkDockSchedulingReqdClicked(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();

		if (!myForm.chkDockSchedulingReqd.isSelected()) {
			actionData.setAttribute("CalendarKey", "");
			actionData.setAttribute("IsSchedulable", "N");
			actionData.setAttribute("DockType", "");
			myForm.chkDockSchedulingReqd.setSelected(false);

		} else {
			actionData.setAttribute("DockType", "BOTH");
			actionData.setAttribute("OutboundDock", "Y");
			actionData.setAttribute("InboundDock", "Y");
			actionData.setAttribute("IsSchedulable", "Y");
			myForm.chkOutboundDock.setEnabled(true);
			myForm.chkInboundDock.setEnabled(true);
			myForm.lkpDockCalendar.setEnabled(true);
		}

	}

	/**
	 * Only ever sets flags to Y; unknown values change nothing. For example, INBOUND sets
	 * InboundDock=Y and leaves OutboundDock as it was.
	 */
	private void setDockTypes(String dockType) {
		if (dockType.equals("BOTH")) {
			rootElem.setAttribute("OutboundDock", "Y");
			rootElem.setAttribute("InboundDock", "Y");
		} else if (dockType.equals("INBOUND")) {
			rootElem.setAttribute("InboundDock", "Y");
		} else if (dockType.equals("OUTBOUND")) {
			rootElem.setAttribute("OutboundDock", "Y");
		}

	}

	/**
	 * Derived in setDefaults; stays empty when the node locale has no dimension UOM.
	 */
	private String sVolumeUOM = "";

	/**
	 * Posts the dimension UOM and reads VolumeUom from the first child of the response root;
	 * returns an empty string if the root or that child is missing.
	 */
	private String getVolumeUOM(String sDimUOM) {
		YFCDocument doc = YFCDocument.createDocument("Uom");
		doc.getDocumentElement().setAttribute("Uom", sDimUOM);
		doc = getForm().getFrame().post("com.pelmevel.wms.wl.ui.backend.WMSSKUDedicationAPI",
				"getVolumeUOM", doc);
		YFCElement elem = doc.getDocumentElement();
		if (elem != null)
			elem = elem.getFirstChildElement();
		return ((elem != null) ? elem.getAttribute("VolumeUom") : "");
	}

	String sNode = "";

	/**
	 * Read from the model on each call, so it reflects any edit made to Node.
	 */
	private String getNode() {
		return getDetailModelElement().getAttribute("Node");
	}

	/**
	 * The ten Mix* zone attributes tested by isMixConstraintDefinedForZone; their order does not
	 * matter.
	 */
	private String[] getZoneConstraintAttrs() {
		String[] valueArray = new String[10];
		valueArray[0] = "MixEnterprise";
		valueArray[1] = "MixSKU";
		valueArray[2] = "MixInventoryStatus";
		valueArray[3] = "MixInventoryTag";
		valueArray[4] = "MixFifo";
		valueArray[5] = "MixReceiptNo";
		valueArray[6] = "MixSegment";
		valueArray[7] = "MixShipByDate";
		valueArray[8] = "MixCountryOfOrigin";
		valueArray[9] = "MixProductClass";
		return valueArray;

	}

	/**
	 * Returns true at the first of the ten attributes that is not exactly "A". A zone with all ten
	 * set to "A" returns false; a single other value returns true.
	 */
	private boolean isMixConstraintDefinedForZone(YFCElement elemCurrentZone) {
		String[] valueArray = getZoneConstraintAttrs();

		for (int i = 0; i <= 9; i++) {
			if (!YFCObject.equals(elemCurrentZone.getAttribute(valueArray[i]), "A")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Warns only when the size code and zone are both set, the size has infinite capacity and the
	 * zone defines a mixing constraint. invokeAndWait blocks until the popup call returns.
	 */
	private void showWarningPopupOnLoadOrOnSave() {
		rootElem = getDetailModelElement();
		String sLocationSizeCode = rootElem.getAttribute("LocationSizeCode");
		String sZone = rootElem.getAttribute("ZoneId");
		if (!YFCObject.isVoid(sLocationSizeCode) && !YFCObject.isVoid(sZone)) {
			if (isInfiniteSizeLocation(sLocationSizeCode)) {
				YFCElement elemCurrentZone = getMixConstraintsValuesForZone(sZone);
				if ((elemCurrentZone != null) && (isMixConstraintDefinedForZone(elemCurrentZone))) {
					try {
						// SwingUtilities.invokeAndWait throws an Error when called on the event
						// dispatch thread, and the catch below does not intercept it, so this must
						// run on another thread.
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								showWarningMsg("Please_note_that_this_infinite_location_belongs_to_a_zone_with_mixing_constraints_defined_This_location_may_not_be_suggested_for_putaway");
							}
						});
					} catch (Exception ex) {
						// InterruptedException and InvocationTargetException from invokeAndWait
						// are rethrown wrapped as YFCException.
						throw new YFCException(ex);
					}
				}
			}
		}
	}

	/**
	 * Shown at save when the size code changed on a location that holds inventory; the save itself
	 * still proceeds.
	 */
	private void showWarningPopupIfInventoryAvailableOnLocation() {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					showWarningMsg("Available_weight_and_volume_will_not_be_updated_because_inventory_is_present_at_this_location");
				}
			});
		} catch (Exception ex) {
			throw new YFCException(ex);
		}
		return;
	}

	private void showWarningMsg(String sWarnMsg) {
		// The argument is a resource key, localized through getString before popupError displays
		// it.
		getForm().getFrame().popupError(getString(sWarnMsg));
	}

	/**
	 * Uses the cached master data when a matching entry exists; otherwise (no master data, no
	 * LocationSizes, or no match) it asks the server.
	 */
	private boolean isInfiniteSizeLocation(String sLocationSizeCode) {
		YFCElement elemMasterData = getMasterDataElement();
		boolean bLocationSizeFound = false;
		if (elemMasterData != null) {
			YFCElement elemLocationSizeCodes = elemMasterData.getChildElement("LocationSizes");
			if (elemLocationSizeCodes != null) {
				for (Iterator itrFst = elemLocationSizeCodes.getChildren(); itrFst.hasNext();) {
					YFCElement elemLocationSizeCode = (YFCElement) itrFst.next();
					if (YFCObject.equals(elemLocationSizeCode.getAttribute("LocationSizeCode"), sLocationSizeCode)) {
						bLocationSizeFound = true;
						return elemLocationSizeCode.getBooleanAttribute("IsInfiniteCapacity");
					}
				}
			}
		}
		if (!bLocationSizeFound) {
			return getLocationSizeCodeAttrFromServlet(sLocationSizeCode);
		}
		return true;
	}

	private boolean getLocationSizeCodeAttrFromServlet(String sLocationSizeCode) {
		YFCDocument doc = YFCDocument.createDocument("LocationSizeCode");
		doc.getDocumentElement().setAttribute("LocationSizeCode", sLocationSizeCode);
		doc.getDocumentElement().setAttribute("Node", getNode());
		doc = YCPUISystem.getFrame().post("/yantra/entities/LocationSize/get", "", doc);
		// A null response counts as infinite capacity, so the warning chain continues to the zone
		// check.
		return (doc != null) ? doc.getDocumentElement().getBooleanAttribute("IsInfiniteCapacity") : true;
	}

	/**
	 * Same lookup pattern as isInfiniteSizeLocation: the cached Zones entry if found, else the
	 * server result.
	 */
	private YFCElement getMixConstraintsValuesForZone(String sZone) {
		YFCElement elemMasterData = getMasterDataElement();
		boolean bZoneFound = false;
		if (elemMasterData != null) {
			YFCElement elemZones = elemMasterData.getChildElement("Zones");
			if (elemZones != null) {
				for (Iterator itrFst = elemZones.getChildren(); itrFst.hasNext();) {
					YFCElement elemZone = (YFCElement) itrFst.next();
					if (YFCObject.equals(elemZone.getAttribute("ZoneId"), sZone)) {
						bZoneFound = true;
						return elemZone;
					}
				}
			}
		}
		if (!bZoneFound) {
			return getMixConstraintsValuesForZoneFromServlet(sZone);
		}
		return null;
	}

	private YFCElement getMixConstraintsValuesForZoneFromServlet(String sZone) {
		YFCDocument doc = YFCDocument.createDocument("Zone");
		doc.getDocumentElement().setAttribute("ZoneId", sZone);
		doc.getDocumentElement().setAttribute("Node", getNode());
		doc = YCPUISystem.getFrame().post("/yantra/entities/Zone/get", "", doc);
		// A null response yields null, which suppresses the warning in
		// showWarningPopupOnLoadOrOnSave.
		return (doc != null) ? doc.getDocumentElement() : null;
	}

	public void setDefaults() {
		rootElem = getDetailModelElement();
		// Registered each time setDefaults runs, so handleEvent follows later attribute edits on
		// this model.
		getDetailModelDocument().getDocumentElement().addEventListener("DOMAttrModified", this, false);
		YFCElement childElem = rootElem.getChildElement("TransactionalLocationAttributes");

		// A new location (no LocationKey) drops TransactionalLocationAttributes; nulling childElem
		// skips the UOM and FillCode block below.
		if (YFCObject.isVoid(rootElem.getAttribute("LocationKey")) && childElem != null) {
			rootElem.removeChild(childElem);
			childElem = null;
		}

		myForm = (WMSLocationDtl) getForm();

		String dockType = rootElem.getAttribute("DockType");

		// A stored dock type restores the flags and enables the dock controls; without one,
		// resetDockAttributes clears both the form and the model.
		if (!YFCObject.isVoid(dockType)) {
			setDockTypes(dockType);
			myForm.chkOutboundDock.setEnabled(true);
			myForm.chkInboundDock.setEnabled(true);
			myForm.lkpDockCalendar.setEnabled(true);
		} else {
			resetDockAttributes();
		}

		WMSNodeLocaleStore oLocaleStore = WMSNodeLocaleStore.getInstance();
		// The locale comes from the location's node, so its weight and dimension UOMs follow that
		// node.
		String sLocaleCode = oLocaleStore.getLocaleForShipNode(rootElem.getAttribute("Node"));
		YFCLocale oLocale = YFCLocale.getYFCLocale(sLocaleCode);

		if ((oLocale != null) && (!YFCObject.isVoid(oLocale.getDimensionUOM()))) {

			sVolumeUOM = getVolumeUOM(oLocale.getDimensionUOM());
		}

		// Fills the UOMs on the transactional attributes and maps FillCode 0, 1 and 2 to localized
		// labels; any other code leaves txtFillCode unchanged.
		if (childElem != null) {
			if (oLocale != null) {
				childElem.setAttribute("WeightUOM", oLocale.getWeightUOM());
			}
			childElem.setAttribute("VolumeUOM", sVolumeUOM);
			if (childElem.hasAttribute("FillCode")) {
				String sFillCode = childElem.getAttribute("FillCode");
				if (YFCObject.equals(sFillCode, "0")) {
					myForm.txtFillCode.setText((getString("EMPTY")));
				}
				if (YFCObject.equals(sFillCode, "1")) {
					myForm.txtFillCode.setText((getString("PARTIALLY_FULL")));
				}
				if (YFCObject.equals(sFillCode, "2")) {
					myForm.txtFillCode.setText((getString("FULL")));
				}
			}
		}
		// Outside mode 1, stringSizeCode keeps its previous value.
		if (getMode() == 1) {
			stringSizeCode = rootElem.getAttribute("LocationSizeCode");
		}
	}

	public void handleEvent(Event event) {
		// Only DOM mutation events are handled; any other event type returns immediately.
		if (!(event instanceof MutationEvent)) {
			return;
		}
		MutationEvent me = (MutationEvent) event;
		rootElem = getDetailModelDocument().getDocumentElement();
		myForm = (WMSLocationDtl) getForm();

		// While the location is still new, LocationBarCode mirrors LocationId and the bar-code
		// text field is cleared.
		if ((me.getAttrName().equals("LocationId")) && (YFCObject.isVoid(rootElem.getAttribute("LocationKey")))) {
			myForm.txtBarCode.setText("");
			rootElem.setAttribute("LocationBarCode", rootElem.getAttribute("LocationId"));
		}

		if (me.getAttrName().equals("LocationType")) {
			String sLocationType = rootElem.getAttribute("LocationType");
			// The Dedication tab is removed for non-regular types and added back for REGULAR or
			// empty; a null lookup result means it is currently absent.
			JComponent componentsTab = YCPUIScreenManager.getTabComponent(myForm.tbpInformationDedication, 0,
					"Dedication");
			// Any type other than DOCK clears the dock settings, including types not handled
			// below.
			if (!sLocationType.equals("DOCK")) {
				resetDockAttributes();
			}

			// DOCK keeps putaway and picking enabled but clears and locks aisle, bay and level,
			// velocity, storage and freeze-move-in.
			if (sLocationType.equals("DOCK")) {
				myForm.chkDockSchedulingReqd.setEnabled(true);

				if (componentsTab != null) {
					myForm.tbpInformationDedication.remove(componentsTab);
				}
				protectPutawayPickingPanel(true);

				protectAisleNo_BayNo_LevelNo(rootElem, true, true);
				protectVelocityCode_StorageCode_FreezePuaway(rootElem, true, true);
			}

			// STAGING clears bay and level but leaves the aisle editable, resets velocity and
			// storage, keeps freeze-move-in, and drops a finite size code.
			if (sLocationType.equals("STAGING")) {
				if (componentsTab != null) {
					myForm.tbpInformationDedication.remove(componentsTab);
				}
				protectPutawayPickingPanel(true);

				protectAisleNo_BayNo_LevelNo(rootElem, true, false);
				protectVelocityCode_StorageCode_FreezePuaway(rootElem, true, false);
				setMasterDataToSizeCode(rootElem);
			}

			// INTRANSIT disables putaway and picking and blanks their model fields; it leaves the
			// velocity and storage controls alone.
			if (sLocationType.equals("INTRANSIT")) {
				if (componentsTab != null) {
					myForm.tbpInformationDedication.remove(componentsTab);
				}
				protectPutawayPickingPanel(false);
				protectPutawayPickingModel(rootElem);
				protectAisleNo_BayNo_LevelNo(rootElem, true, true);
			}

			// VIRTUAL does the same as INTRANSIT and also drops a finite size code.
			if (sLocationType.equals("VIRTUAL")) {
				if (componentsTab != null) {
					myForm.tbpInformationDedication.remove(componentsTab);
				}
				protectPutawayPickingPanel(false);
				protectPutawayPickingModel(rootElem);

				protectAisleNo_BayNo_LevelNo(rootElem, true, true);
				setMasterDataToSizeCode(rootElem);
			}

			// REGULAR or empty unlocks every field group and restores the Dedication tab.
			if (sLocationType.equals("REGULAR") || (YFCObject.isVoid(sLocationType))) {
				if (componentsTab == null) {
					myForm.tbpInformationDedication.addTab(getString("Dedication"),
							myForm.getIcon("/com/pelmevel/wms/ui/icons/dedication.gif"), myForm.pnlDedication);
				}
				protectPutawayPickingPanel(true);
				protectAisleNo_BayNo_LevelNo(rootElem, false, false);
				protectVelocityCode_StorageCode_FreezePuaway(rootElem, false, false);
			}
		}

	}

	/**
	 * Writes both the form and the model; relies on the caller having already assigned rootElem
	 * and myForm.
	 */
	private void resetDockAttributes() {
		myForm.chkDockSchedulingReqd.setEnabled(false);
		myForm.chkDockSchedulingReqd.setSelected(false);
		myForm.chkInboundDock.setSelected(false);
		myForm.chkInboundDock.setEnabled(false);
		myForm.chkOutboundDock.setSelected(false);
		myForm.chkOutboundDock.setEnabled(false);
		myForm.lkpDockCalendar.clearValue();
		myForm.lkpDockCalendar.setEnabled(false);
		rootElem.setAttribute("IsSchedulable", "N");
		rootElem.setAttribute("DockType", "");
		rootElem.setAttribute("CalendarKey", "");
		rootElem.setAttribute("InboundDock", "N");
		rootElem.setAttribute("OutboundDock", "N");

	}

	/**
	 * If the current size code matches a LocationSizes entry whose IsInfiniteCapacity is false,
	 * removes the code from the model and that entry from the list. Entries without the attribute
	 * are skipped. The parameter hides the field.
	 */
	private void setMasterDataToSizeCode(YFCElement rootElem) {
		if (rootElem.hasAttribute("LocationSizeCode")) {
			String sSizeCode = rootElem.getAttribute("LocationSizeCode");
			YFCElement masterdataElem = rootElem.getChildElement("MasterData");
			if (masterdataElem != null) {
				YFCElement rootNode = masterdataElem.getChildElement("LocationSizes");
				if (rootNode != null) {
					if (!YFCObject.isVoid(sSizeCode)) {
						for (Iterator i = rootNode.getChildren(); i.hasNext();) {
							YFCElement childNode = (YFCElement) i.next();
							if (childNode.hasAttribute("IsInfiniteCapacity")) {
								boolean bIsInfiniteCapacity = childNode.getBooleanAttribute("IsInfiniteCapacity");
								String sLocationSizeCode = childNode.getAttribute("LocationSizeCode");
								if (sLocationSizeCode.equals(sSizeCode)) {
									if (!bIsInfiniteCapacity) {
										rootElem.removeAttribute("LocationSizeCode");
										rootNode.removeChild(childNode);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * true enables, false disables both panels and both sequence fields.
	 */
	private void protectPutawayPickingPanel(boolean bState) {
		YCPScreenUtils.setEnableCompletePanel(myForm.pnlPutaway, bState);
		YCPScreenUtils.setEnableCompletePanel(myForm.pnlPicking, bState);
		myForm.txtMoveInSequenceNo.setEnabled(bState);
		myForm.txtMoveOutSequenceNo.setEnabled(bState);

	}

	/**
	 * Blanks only the attributes already present, except VelocityCode, which is reset to "C".
	 */
	private void protectPutawayPickingModel(YFCElement rootElem) {
		if (rootElem.hasAttribute("FreezeMoveIn"))
			rootElem.setAttribute("FreezeMoveIn", "");

		if (rootElem.hasAttribute("MoveInSeqNo"))
			rootElem.setAttribute("MoveInSeqNo", "");

		if (rootElem.hasAttribute("InStagingLocationId"))
			rootElem.setAttribute("InStagingLocationId", "");

		if (rootElem.hasAttribute("VelocityCode"))
			rootElem.setAttribute("VelocityCode", "C");

		if (rootElem.hasAttribute("StorageCode"))
			rootElem.setAttribute("StorageCode", "");

		if (rootElem.hasAttribute("FreezeMoveOut"))
			rootElem.setAttribute("FreezeMoveOut", "");

		if (rootElem.hasAttribute("MoveOutSeqNo"))
			rootElem.setAttribute("MoveOutSeqNo", "");

		if (rootElem.hasAttribute("OutStagingLocationId"))
			rootElem.setAttribute("OutStagingLocationId", "");
	}

	/**
	 * bState clears and locks bay and level; bAisleState does the same for aisle and aisle
	 * section. For STAGING (true, false), bay and level lock while the aisle stays editable.
	 */
	private void protectAisleNo_BayNo_LevelNo(YFCElement rootElem, boolean bState, boolean bAisleState) {

		myForm = (WMSLocationDtl) getForm();
		if (bState) {
			if (rootElem.hasAttribute("BayNumber"))
				rootElem.setAttribute("BayNumber", "");

			if (rootElem.hasAttribute("LevelNumber"))
				rootElem.setAttribute("LevelNumber", "");
		}
		if (bAisleState) {
			if (rootElem.hasAttribute("AisleNumber"))
				rootElem.setAttribute("AisleNumber", "");
		}

		myForm.txtAisleNo.setEditable(!bAisleState);
		myForm.txtAisleNo.setEnabled(!bAisleState);
		myForm.txtAisleSection.setEditable(!bAisleState);
		myForm.txtAisleSection.setEnabled(!bAisleState);

		myForm.txtLevelNo.setEditable(!bState);
		myForm.txtLevelNo.setEnabled(!bState);

		myForm.txtBayNo.setEditable(!bState);
		myForm.txtBayNo.setEnabled(!bState);

	}

	/**
	 * bState resets velocity and storage and disables their lookups; bPutawayState clears,
	 * unchecks and disables FreezeMoveIn, while false only re-enables it.
	 */
	private void protectVelocityCode_StorageCode_FreezePuaway(YFCElement rootElem, boolean bState,
			boolean bPutawayState) {
		myForm = (WMSLocationDtl) getForm();
		if (bState) {
			if (rootElem.hasAttribute("VelocityCode"))
				rootElem.setAttribute("VelocityCode", "C");

			if (rootElem.hasAttribute("StorageCode"))
				rootElem.setAttribute("StorageCode", "");
		}

		if (bPutawayState) {
			if (rootElem.hasAttribute("FreezeMoveIn"))
				rootElem.setAttribute("FreezeMoveIn", "");
		}

		myForm.lkpVelocityCode.setEnabled(!bState);
		myForm.lkpStorageCode.setEnabled(!bState);

		if (bPutawayState) {
			myForm.chkFreezeMoveIn.setEnabled(!bPutawayState);
			myForm.chkFreezeMoveIn.setSelected(!bPutawayState);
		} else {
			myForm.chkFreezeMoveIn.setEnabled(!bPutawayState);

		}
	}

	/**
	 * Repeats the finite-size pruning for STAGING and VIRTUAL, then removes
	 * TransactionalLocationAttributes from the element being saved.
	 */
	public void beforeSaveActions(YFCElement modelDoc) {
		if (modelDoc.hasAttribute("LocationType")) {
			sLocationType = modelDoc.getAttribute("LocationType");
			if (sLocationType.equals("STAGING") || (sLocationType.equals("VIRTUAL"))) {
				setMasterDataToSizeCode(modelDoc);
			}
		}
		if (modelDoc.getChildElement("TransactionalLocationAttributes") != null) {
			modelDoc.removeChild(modelDoc.getChildElement("TransactionalLocationAttributes"));
		}

	}

	public void btnSaveActionPerformed(ActionEvent ev) {
		// Posted on every save; the result also controls refreshMasterData afterwards.
		bIsInventoryLocation = isInventoryAvailableAtLocation();
		if (YFCObject.isVoid(getDetailModelElement().getAttribute("LocationKey"))) {
			showWarningPopupOnLoadOrOnSave();
		}
		// For example, loaded as S1 and saved as S2 with inventory present: the weight/volume
		// warning appears.
		if ((!YFCObject.equals(stringSizeCode, rootElem.getAttribute("LocationSizeCode"))) && (bIsInventoryLocation)) {
			showWarningPopupIfInventoryAvailableOnLocation();
		}
		myForm = (WMSLocationDtl) getForm();

		// With both direction boxes unchecked, DockType becomes a single space rather than an
		// empty string.
		if (myForm.chkInboundDock.isSelected() && myForm.chkOutboundDock.isSelected()) {
			getDetailModelElement().setAttribute("DockType", "BOTH");
		} else if (myForm.chkInboundDock.isSelected()) {
			getDetailModelElement().setAttribute("DockType", "INBOUND");
		} else if (myForm.chkOutboundDock.isSelected()) {
			getDetailModelElement().setAttribute("DockType", "OUTBOUND");
		} else {
			getDetailModelElement().setAttribute("DockType", " ");
		}
		super.btnSaveActionPerformed(ev);
	}

	/**
	 * Skipped while the last save found inventory at the location, so the current master data
	 * stays as it is.
	 */
	public void refreshMasterData() {
		if (!bIsInventoryLocation) {
			super.refreshMasterData();
		}
	}

	/**
	 * For VIRTUAL or STAGING, removes every non-infinite entry from the LocationSizes list so that
	 * only infinite sizes stay selectable.
	 */
	public void afterRefreshMasterData() {
		rootElem = getDetailModelElement();
		if (rootElem != null) {
			sLocType = rootElem.getAttribute("LocationType");
			YFCElement masterdataElem = rootElem.getChildElement("MasterData");
			if (masterdataElem != null) {
				YFCElement rootNode = masterdataElem.getChildElement("LocationSizes");
				if (rootNode != null) {
					if (sLocType != null) {
						if (!YFCObject.isVoid(sLocType)) {
							if (sLocType.equals("VIRTUAL") || sLocType.equals("STAGING")) {
								for (Iterator i = rootNode.getChildren(); i.hasNext();) {
									YFCElement childNode = (YFCElement) i.next();
									boolean bIsInfiniteCapacity = childNode.getBooleanAttribute("IsInfiniteCapacity");

									if (!bIsInfiniteCapacity) {
										rootNode.removeChild(childNode);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Checks in order, stopping at the first failure: zone required, then the inherited checks,
	 * then a calendar when IsSchedulable is true. Only one message is shown per call.
	 */
	public boolean hasError() {
		YFCElement modelElem = getDetailModelElement();
		boolean hasError = false;
		if (YFCObject.isVoid(modelElem.getAttribute("ZoneId"))) {
			getForm().getFrame().popupError(getString("Zone_must_be_entered"));
			myForm.lkpZone.requestFocus();
			hasError = true;
		}

		if (!hasError) {
			hasError = super.hasError();
			if (!hasError) {

				if (modelElem.getBooleanAttribute("IsSchedulable")) {
					if (YFCObject.isVoid(modelElem.getAttribute("CalendarKey"))) {
						getForm().getFrame().popupError(getString("Calendar_Must_Be_Selected"));
						hasError = true;
					}
				}
			}
		}

		return hasError;
	}

}
