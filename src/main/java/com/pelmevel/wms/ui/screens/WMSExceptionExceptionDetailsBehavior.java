/*
 * Detail behavior for a task execution exception, whose ExceptionType of PICK, DEPOSIT or SKIP
 * decides which options stay enabled. On load it disables options that do not apply and fills
 * FlowName by looking up the flow for the stored FlowKey. Checkbox handlers keep hold task and
 * alternate pick location from being on together, and tie the zone radio buttons to the alternate
 * deposit checkbox. Save resolves the chosen service name to a flow, accepts it only when the flow
 * is outgoing, and then defers to the inherited save.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSExecutionExceptionDetails;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

@SuppressWarnings("serial")
public class WMSExceptionExceptionDetailsBehavior extends WMSDetailsBehavior {

	public WMSExceptionExceptionDetailsBehavior() {
		super();
	}

	public void init(Object obj) throws YFCException {
		// Disabling runs after super.init so the form and model element set up there are
		// available; setDefaults also runs it.
		super.init(obj);
		dissableUnRequiredComponents();
	}

	public void setDefaults() {
		dissableUnRequiredComponents();
		setFlowName();
	}
	
	private void setFlowName(){
		
		YFCElement rootElem = getDetailModelElement();
		
		String sFlowKey = rootElem.getAttribute("FlowKey");
		// Without a FlowKey no lookup is made and FlowName is left as it is.
		if(!YFCObject.isVoid(sFlowKey)){
		YFCDocument inDoc = YFCDocument.createDocument("Flow");
		inDoc.getDocumentElement().setAttribute("FlowKey", sFlowKey);
		
		YFCDocument outDoc = this.getForm().getFrame().post("/yantra/entities/Flow/get", "", inDoc);
		if(!YFCObject.isVoid(outDoc)){
				String sFlowName = outDoc.getDocumentElement().getAttribute("FlowName"); 
				// The found name is written into the element, and the element is set back as the
				// detail model.
				rootElem.setAttribute("FlowName" , sFlowName);
				setDetailModelElement(rootElem);
			}
		}
	}
	
	private void dissableUnRequiredComponents(){
		YFCElement rootElem = getDetailModelElement();
		WMSExecutionExceptionDetails myForm = (WMSExecutionExceptionDetails) getForm();
		
		// The three type checks are independent, so each type disables only its own set of
		// controls and any other type disables nothing.
		if(YFCObject.equals(rootElem.getAttribute("ExceptionType"), "PICK")){
			myForm.chkFreezeTargetForMoveIn.setEnabled(false);
			myForm.chkSuggestedAlternateDepositeLocation.setEnabled(false);
			myForm.radSuggestLocationFromAnyZone.setEnabled(false);
			myForm.radSuggestLocationFromSameZone.setEnabled(false);
			myForm.chkMarkTargetAsFull.setEnabled(false);
			myForm.chkUnassignUser.setEnabled(false);
			myForm.chkPartialDeposit.setEnabled(false);
		}
		if(YFCObject.equals(rootElem.getAttribute("ExceptionType"), "DEPOSIT")){
			myForm.chkHoldTask.setEnabled(false);
			myForm.chkFreezeSourceForMoveOut.setEnabled(false);
			myForm.chkSuggestedAlternatePickLcn.setEnabled(false);
			myForm.chkUnassignUser.setEnabled(false);
			myForm.lkpInvStatusForUnavailableQty.setEnabled(false);
			// On a DEPOSIT exception the zone radios start disabled unless alternate deposit is
			// already selected, matching the state that
			// onStateChangedForSuggestedAlternateDepositeLocation keeps.
			if(!myForm.chkSuggestedAlternateDepositeLocation.isSelected()){
				myForm.radSuggestLocationFromSameZone.setEnabled(false);
				myForm.radSuggestLocationFromAnyZone.setEnabled(false);				
			}
		}
		
		if(YFCObject.equals(rootElem.getAttribute("ExceptionType"), "SKIP")){
			myForm.chkMarkTargetAsFull.setEnabled(false);
			myForm.chkHoldTask.setEnabled(false);
			myForm.chkFreezeSourceForMoveOut.setEnabled(false);
			myForm.chkSuggestedAlternatePickLcn.setEnabled(false);
			myForm.chkFreezeTargetForMoveIn.setEnabled(false);
			myForm.chkSuggestedAlternateDepositeLocation.setEnabled(false);
			myForm.radSuggestLocationFromAnyZone.setEnabled(false);
			myForm.radSuggestLocationFromSameZone.setEnabled(false);
			myForm.lkpInvStatusForUnavailableQty.setEnabled(false);
			myForm.chkPartialDeposit.setEnabled(false);
		}
	}
	
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {

				new EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true),
				new EventHandler("chkHoldTask", "onStateChangedForHoldTask",
						"item", "itemStateChanged"),
				new EventHandler("chkSuggestedAlternatePickLcn",
						"onStateChangedForAlternatePickLcn", "item",
						"itemStateChanged"),
				new EventHandler("chkSuggestedAlternateDepositeLocation",
						"onStateChangedForSuggestedAlternateDepositeLocation",
						"item", "itemStateChanged") };

	}
	
	public void onStateChangedForHoldTask(ItemEvent ev) {
		WMSExecutionExceptionDetails myForm = (WMSExecutionExceptionDetails)getForm();
		YFCElement rootElem = getDetailModelElement();
		// Selecting hold task sets the model's SuggestedAlternatePickLocation to N, clears that
		// checkbox and locks it. onStateChangedForAlternatePickLcn does the mirror image, so
		// turning one on turns the other off and locks it until the first is unchecked.
		if (myForm.chkHoldTask.isSelected()) {
			rootElem.setAttribute("SuggestedAlternatePickLocation", "N");
			myForm.chkSuggestedAlternatePickLcn.setSelected(false);
			myForm.chkSuggestedAlternatePickLcn.setEnabled(false);
			
		} else {
			myForm.chkSuggestedAlternatePickLcn.setEnabled(true);
		}
	}

	public void onStateChangedForSuggestedAlternateDepositeLocation(ItemEvent ev) {
		WMSExecutionExceptionDetails myForm = (WMSExecutionExceptionDetails)getForm();
		YFCElement rootElement = getDetailModelElement();
		if (myForm.chkSuggestedAlternateDepositeLocation.isSelected()) {
			myForm.radSuggestLocationFromSameZone.setEnabled(true);
			myForm.radSuggestLocationFromAnyZone.setEnabled(true);
		} else {
			myForm.radSuggestLocationFromSameZone.setEnabled(false);
			myForm.radSuggestLocationFromAnyZone.setEnabled(false);
			// Unchecking also resets AnyZoneForAlternateDeposit to N, so the disabled any-zone
			// choice is not kept in the model.
			rootElement.setAttribute("AnyZoneForAlternateDeposit","N");
		}
	}

	public void onStateChangedForAlternatePickLcn(ItemEvent ev) {
		WMSExecutionExceptionDetails myForm = (WMSExecutionExceptionDetails)getForm();
		YFCElement rootElem = getDetailModelElement();
		if (myForm.chkSuggestedAlternatePickLcn.isSelected()) {
			rootElem.setAttribute("HoldTask", "N");
			myForm.chkHoldTask.setSelected(false);
			myForm.chkHoldTask.setEnabled(false);

		} else {
			myForm.chkHoldTask.setEnabled(true);
		}
	}
	
	@Override
	public void btnSaveActionPerformed(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();
		
		// The name in FlowKey_FlowName is preferred, with FlowName as the fallback.
		String sFlowName = actionData.getAttribute("FlowKey_FlowName");
		if(YFCObject.isVoid(sFlowName)){
			sFlowName = actionData.getAttribute("FlowName");
		}
		if(!YFCObject.isVoid(sFlowName)){
			YFCDocument inDoc = YFCDocument.createDocument("Flow");
			inDoc.getDocumentElement().setAttribute("FlowName", sFlowName);
			
			YFCDocument outDoc = this.getForm().getFrame().post("/yantra/entities/Flow/get", "", inDoc);
			if(!YFCObject.isVoid(outDoc)){
				String sIsOutGoing = outDoc.getDocumentElement().getAttribute("IsOutGoing"); 
				// Example: a flow with IsOutGoing N shows the asynchronous-service error and
				// nothing is saved. With Y, its FlowKey replaces the model's FlowKey before the
				// inherited save runs.
				if(!YFCObject.equals(sIsOutGoing,"Y")){
					this.getForm().getFrame().popupError(getString("Asynchronous_services_cannot_be_associated_to_a_task_execution_exception"));
				} else {
					String sFlowKey = outDoc.getDocumentElement().getAttribute("FlowKey"); 
					actionData.setAttribute("FlowKey", sFlowKey);
			        setDetailModelElement(actionData);
					super.btnSaveActionPerformed(ev);
				}
			}
			else {
				// A lookup that returns nothing reports the name as not found and also skips the
				// save.
				this.getForm().getFrame().popupError(getString("Service_cannot_be_found") + " : "+ sFlowName);
			}
		} else {
			// Without a service name, the inherited save runs with FlowKey untouched.
			super.btnSaveActionPerformed(ev);
		}
	}
}
