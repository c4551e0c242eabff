/*
 * Maps the checkboxes of a location search form onto attributes of the search model. The freeze
 * checkboxes set or remove FreezeMoveIn and FreezeMoveOut. Empty location adds a
 * TransactionalLocationAttributes child with FillCode 0. The no-staging checkboxes disable their
 * lookup and set a VOID query type. When a no-staging handler removes a staging-location ID, it
 * lowers all three flags. The next call of the freeze or empty-location handler then skips its
 * model write, unchecks its box and raises its flag again. Reset raises all three flags and
 * unchecks every box.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSSearchBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationSearch;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

public class WMSLocationSearchBehavior extends WMSSearchBehavior {

	private WMSLocationSearch myForm = null;

	private YFCElement rootElem = null;
	private YFCElement childElem = null;
	/**
	 * Guards the empty-location handler, as bFlagIns guards putaway and bFlagOuts guards picking.
	 */
	private boolean bFlag = true;

	private boolean bFlagIns = true;
	private boolean bFlagOuts = true;

	public void init(Object obj) throws YFCException {
		this.rootElem = (YFCElement) obj;
		super.init(obj);

		YFCElement oModelElement = this.getForm().getModel();

		// MaximumRecords is forced to 200 only when the model already has that attribute.
		if (oModelElement.hasAttribute("MaximumRecords")) {
			oModelElement.setAttribute("MaximumRecords", "200");
		}
		this.myForm = (WMSLocationSearch) this.getForm();
		// A preset non-empty LocationType locks the type lookup, so the search keeps that type.
		if (oModelElement.hasAttribute("LocationType")) {
			String locationType = oModelElement.getAttribute("LocationType");
			if (!YFCObject.isVoid(locationType)) {
				myForm.lkpType.setEnabled(false);
			}
		}

	}

	/**
	 * Binds each component name to the handler method called by name for its action or item event.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {

		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSearch", "btnSearchActionPerformed",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnReset", "btnResetActionPerformed",
						"action", "actionPerformed"),
				new YFCBehavior.EventHandler("chkFreezePutaway", "onStateChangedForPutaway",
						"item", "itemStateChanged"),
				new YFCBehavior.EventHandler("chkFreezePicking", "onStateChangedForPicking",
						"item", "itemStateChanged"),
				new YFCBehavior.EventHandler("chkEmptyLocation", "onStateChangedForEmtLoc",
						"item", "itemStateChanged"),
				new YFCBehavior.EventHandler("chkNoInstagingLocation",
						"onStateChangedForInsLoc", "item", "itemStateChanged"),
				new YFCBehavior.EventHandler("chkNoOutStagingLocation",
						"onStateChangedForOutsLoc", "item", "itemStateChanged") };

	}

	public void onStateChangedForPutaway(ItemEvent put) {

		// In normal mode the checkbox is mirrored into FreezeMoveIn: Y when checked, removed when
		// unchecked.
		if (bFlagIns) {
			YFCElement elemFreezePutaway = this.getForm().getModel();
			this.myForm = (WMSLocationSearch) this.getForm();

			if (myForm.chkFreezePutaway.isSelected()) {
				elemFreezePutaway.setAttribute("FreezeMoveIn", "Y");
			} else {
				if (elemFreezePutaway.hasAttribute("FreezeMoveIn")) {
					elemFreezePutaway.removeAttribute("FreezeMoveIn");
				}
			}
		}

		// The flag is raised before unchecking. If unchecking fires this handler again, that call
		// takes the normal path and removes FreezeMoveIn.
		if (!bFlagIns) {
			bFlagIns = true;

			if (myForm.chkFreezePutaway.isSelected()) {
				myForm.chkFreezePutaway.setSelected(false);
			}
		}
		bFlagIns = true;
	}

	public void onStateChangedForPicking(ItemEvent pick) {

		if (bFlagOuts) {
			YFCElement elemFreezePicking = this.getForm().getModel();
			this.myForm = (WMSLocationSearch) this.getForm();

			if (myForm.chkFreezePicking.isSelected()) {
				elemFreezePicking.setAttribute("FreezeMoveOut", "Y");
			} else {
				if (elemFreezePicking.hasAttribute("FreezeMoveOut")) {
					elemFreezePicking.removeAttribute("FreezeMoveOut");
				}
			}
		}

		if (!bFlagOuts) {
			bFlagOuts = true;

			if (myForm.chkFreezePicking.isSelected()) {
				myForm.chkFreezePicking.setSelected(false);
			}
		}
		bFlagOuts = true;
	}

	public void onStateChangedForEmtLoc(ItemEvent emt) {
		// The model is re-read on every call, replacing the element stored by init.
		this.rootElem = this.getForm().getModel();
		this.myForm = (WMSLocationSearch) this.getForm();

		if (bFlag && this.rootElem != null) {

			// Checking adds a new TransactionalLocationAttributes child with FillCode 0 to the
			// search model.
			if (myForm.chkEmptyLocation.isSelected()) {
				this.childElem = this.rootElem
						.createChild("TransactionalLocationAttributes");
				this.childElem.setAttribute("FillCode", "0");

			} else {
				this.childElem = this.rootElem
						.getChildElement("TransactionalLocationAttributes");

				// Unchecking removes that child only when it carries FillCode.
				if (this.childElem != null
						&& this.childElem.hasAttribute("FillCode")) {
					this.rootElem.removeChild(this.childElem);
					myForm.chkEmptyLocation.setSelected(false);
				}
			}
		}
		// Same suppression step as the freeze handlers: raise the flag, then uncheck if checked.
		if (!bFlag) {
			bFlag = true;
			if (myForm.chkEmptyLocation.isSelected()) {
				myForm.chkEmptyLocation.setSelected(false);
			}
		}
		bFlag = true;
	}

	public void onStateChangedForInsLoc(ItemEvent ins) {
		this.myForm = (WMSLocationSearch) this.getForm();
		// While checked, the in-staging lookup is disabled so no specific location can be entered.
		if (myForm.chkNoInstagingLocation.isSelected()) {
			myForm.lkpInstagingLocation.setEnabled(false);
		} else {
			myForm.lkpInstagingLocation.setEnabled(true);
		}

		YFCElement elemIns = this.getForm().getModel();

		if (myForm.chkNoInstagingLocation.isSelected()) {

			// A leftover location ID is removed. All three flags are lowered before setModel, so
			// the freeze and empty-location handlers skip their model writes on their next call.
			// The box is then re-checked after the model refresh.
			if (elemIns.hasAttribute("InStagingLocationId")) {
				elemIns.removeAttribute("InStagingLocationId");
				this.bFlag = false;
				this.bFlagIns = false;
				this.bFlagOuts = false;
				this.setModel(elemIns);
				myForm.chkNoInstagingLocation.setSelected(true);
			}
			// Asks the search for InStagingLocationId with query type VOID.
			elemIns.setAttribute("InStagingLocationIdQryType", "VOID");
		} else {

			if (elemIns.hasAttribute("InStagingLocationIdQryType")) {
				elemIns.removeAttribute("InStagingLocationIdQryType");
			}
		}

	}

	public void onStateChangedForOutsLoc(ItemEvent outs) {

		this.myForm = (WMSLocationSearch) this.getForm();
		if (myForm.chkNoOutStagingLocation.isSelected()) {
			myForm.lkpOutStagingLocation.setEnabled(false);
		} else {
			myForm.lkpOutStagingLocation.setEnabled(true);
		}

		YFCElement elemOuts = this.getForm().getModel();

		if (myForm.chkNoOutStagingLocation.isSelected()) {

			// Mirrors the in-staging handler for the out-staging ID, query type and lookup.
			if (elemOuts.hasAttribute("OutStagingLocationId")) {
				elemOuts.removeAttribute("OutStagingLocationId");
				this.bFlag = false;
				this.bFlagIns = false;
				this.bFlagOuts = false;
				this.setModel(elemOuts);
				myForm.chkNoOutStagingLocation.setSelected(true);
			}
			elemOuts.setAttribute("OutStagingLocationIdQryType", "VOID");
		} else {

			if (elemOuts.hasAttribute("OutStagingLocationIdQryType")) {
				elemOuts.removeAttribute("OutStagingLocationIdQryType");
			}
		}

	}

	public void btnResetActionPerformed(ActionEvent ev) {
		super.btnResetActionPerformed(ev);

		// Flags are raised before the boxes are unchecked, so any handler calls those changes fire
		// take the normal path and remove their attributes.
		this.bFlag = true;
		this.bFlagIns = true;
		this.bFlagOuts = true;

		this.myForm = (WMSLocationSearch) this.getForm();
		myForm.chkEmptyLocation.setSelected(false);

		myForm.chkNoOutStagingLocation.setSelected(false);
		myForm.chkNoInstagingLocation.setSelected(false);

		myForm.chkFreezePutaway.setSelected(false);
		myForm.chkFreezePicking.setSelected(false);

		YFCElement oModelElement = this.getForm().getModel();

		// Same rule as in init: the record limit is reset to 200 only when the attribute is
		// present.
		if (oModelElement.hasAttribute("MaximumRecords")) {
			oModelElement.setAttribute("MaximumRecords", "200");
		}

	}

}
