/*
 * Backs a detail screen for a planned task condition whose Condition child is edited in a separate
 * workflow condition popup. Opening the popup first copies the Condition child's ConditionKey onto
 * the detail model. It then passes the calling keys, the RESOURCE_PLANNING condition type and,
 * when a key is present, the existing condition, and registers this object as the popup's change
 * listener. When the popup reports a create or a change, the returned element, without its
 * MasterData child, replaces the old child of the same name in the detail model. Saving also lifts
 * the Condition child's key onto the model before the base save runs.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSNewConditionDetail;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.wf.ui.screens.forms.YCPWFConditionDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCCommon;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

public class WMSNewConditionDetailBehavior extends WMSDetailsBehavior implements YCPUIChangeListener {


	/**
	 * Element passed to init; its ProcessTypeKey and CallingOrganizationCode are sent to the
	 * condition popup.
	 */
	YFCElement inElem = null;
	private YFCElement rootElem = null;
	WMSNewConditionDetail myForm;
	/**
	 * Parameter name under which the current ConditionKey is passed to the popup.
	 */
	private static final String MODEL_ELEMENT_KEY = "MEK";    

	public WMSNewConditionDetailBehavior() {
	}

	/**
	 * Keeps the input element and the detail model element.
	 */
	public void init(Object obj) {
		
		inElem = (YFCElement)obj;
		super.init(obj);

		// Kept for the popup call, which reads the ConditionKey and the Condition child from it.
		rootElem = getDetailModelElement();
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] 
		{ new YFCBehavior.EventHandler("btnConditionValue","btnConditionValueActionPerformed","action","actionPerformed"),
		  new YFCBehavior.EventHandler("btnSave","btnSaveActionPerformed","action","actionPerformed", true),
		};
	}

	public void btnSaveActionPerformed(ActionEvent ev) {

		// The key of a Condition child is copied onto the model root, so the save carries
		// ConditionKey as an attribute.
		YFCElement conditionElem = getDetailModelElement().getChildElement("Condition");
		if (conditionElem != null)
			getDetailModelElement().setAttribute("ConditionKey", conditionElem.getAttribute("ConditionKey"));
		super.btnSaveActionPerformed(ev);
	}

	public void btnConditionValueActionPerformed(ActionEvent ev) {
		myForm = (WMSNewConditionDetail) getForm();

		Map params = new HashMap();		
		params.put("ProcessTypeKey", inElem.getAttribute("ProcessTypeKey"));
		params.put("CallingOrganizationCode",inElem.getAttribute("CallingOrganizationCode"));
		params.put("ConditionType", "RESOURCE_PLANNING");
		params.put("FilePrefix", "resourceplanning");
		params.put("IgnoreRelatedEntities", "Y");

		// Syncing the key first lets bHasConditionSet see a condition the popup has already
		// returned on this screen.
		if (!YFCObject.isVoid(getDetailModelElement().getChildElement("Condition"))) {
			String sConditionKey = getDetailModelElement().getChildElement("Condition").getAttribute("ConditionKey");
			if (!YFCObject.isVoid(sConditionKey))
				 getDetailModelElement().setAttribute("ConditionKey", sConditionKey);
		}

		// Only when a key is present is the existing condition sent; otherwise the popup opens
		// without a ConditionElement.
		if (bHasConditionSet()) {
			params.put(MODEL_ELEMENT_KEY,rootElem.getAttribute("ConditionKey"));
			params.put("ConditionElement", rootElem.getChildElement("Condition"));
		}
		params.put("UIChangeListener", this);

		YCPWFConditionDtl conditionDtlPanel = (YCPWFConditionDtl)newForm("YCPWF009",params);
		// assistHandleMethods reads this property from the event's form to know which child of the
		// detail model to replace.
		conditionDtlPanel.putClientProperty("ElementNodeNameForWhichPopIsOpened", "Condition");
		myForm.getFrame().showDialog(conditionDtlPanel);
	}

	/**
	 * This method checks if any condition is associated with the current element.
	 * 
	 * @return true if a condition is associated with the node otherwise false
	 */
	private boolean bHasConditionSet() {

		YFCElement eDetail = getDetailModelElement();

		if (eDetail != null) {

			// Returns true only when the model has a non-void ConditionKey; a null model gives
			// false.
			return !YFCCommon.isVoid(eDetail.getAttribute("ConditionKey"));
		}
		
		return false;
	}

	public void handleChange(YCPUIChangeEvent event) {
		/* replace the element for which the popup was opened
		 * with the element returned by the popup
		 * */

		assistHandleMethods(event);
		
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}

	public void handleCreate(YCPUIChangeEvent event) {

		/* put the element returned by the popup onto the detail model
		 * */

		assistHandleMethods(event);
	}

	private void assistHandleMethods(YCPUIChangeEvent event) {
		
		String elementNodeNameForWhichPopIsOpened = (String)event.getForm().getClientProperty("ElementNodeNameForWhichPopIsOpened");
		
		YFCElement newElem = event.getElement();

		// The popup's MasterData child is removed before the import, so it does not end up inside
		// the detail model.
		newElem.removeChild(newElem.getChildElement("MasterData", true));

		// Removes the old child named by the property, e.g. Condition, then imports a deep copy of
		// the returned element in its place.
		getDetailModelElement().removeChild(getDetailModelElement().getChildElement(elementNodeNameForWhichPopIsOpened));
		getDetailModelElement().importNode(newElem.cloneNode(true));

		// Hands the changed detail model to setModel so the screen works on the updated element.
		setModel(getDetailModelElement());
	}
}
