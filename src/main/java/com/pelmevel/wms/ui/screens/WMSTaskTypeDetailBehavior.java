/*
 * Drives the task type detail form. setData localizes task reference names in the model, sets up
 * the batch tab, attaches listeners to the batch checkbox and three lookups, and refreshes the max
 * users and max transactions labels. getData localizes rate UOM descriptions and disables the
 * target sequencing radio buttons for groups that are not multi-location. When batching is
 * unchecked, a BatchRule child is created in the model; beforeSaveActions removes it again if no
 * BatchRuleKey was ever saved. hasError adds an equipment type check after the base checks pass.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.TaskTypeDetail;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCCommon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

public class WMSTaskTypeDetailBehavior extends WMSDetailsBehavior {

	/**
	 * Tab indexes in tbpAdditionalAttributes: when batching is off, onChkBatchRequired disables
	 * index 2 (batch) and selects index 0 (task).
	 */
	private static int TASK_TAB_LOC = 0; 
	private static int BATCH_TAB_LOC = 2; 

	TaskTypeDetail tTypeDetailFm;
	
	public WMSTaskTypeDetailBehavior() {
		// setData and getData assign this field again from getForm(), and the listener handlers
		// read it, so they depend on setData having run.
		tTypeDetailFm = (TaskTypeDetail) getForm();
	}
	
	public void setData() {
		super.setData();
		// This runs before the listeners are attached, so the initial tab and BatchRule state
		// follow the checkbox value as loaded.
		localizeTaskReferences();
		onChkBatchRequired();
		
		tTypeDetailFm = (TaskTypeDetail) getForm();
		tTypeDetailFm.chkRequiresBatch.addActionListener(checkListener );
		tTypeDetailFm.lkpTaskReference.addActionListener(taskReferenceListener);
		tTypeDetailFm.lkpBatchReference.addActionListener(batchReferenceListener);
		tTypeDetailFm.lkpSplitReference.addActionListener(dnSplitReferenceListener);

		// Listeners fire only on later changes, so these calls bring the labels and enabled fields
		// in line with the loaded lookup values.
		onChangeTaskReference();
		onChangeBatchReference();
		
		//We will not allow changing activity groups on this form.
		tTypeDetailFm.lkpActivityGroup.setEnabled(false);
	}	
	
	public void getData() {
		super.getData();
		
		tTypeDetailFm = (TaskTypeDetail) getForm();
		setRateUomFields();
		disableMultiLocationComponents();
	}
	
	private void localizeTaskReferences() {
		// Writes LocalizedTaskReference on each MasterData/TaskReferences child, using the raw
		// TaskReference value as the resource key for getString.
		YFCElement taskReferencesElement = getDetailModelElement().getChildElement("MasterData").getChildElement("TaskReferences");
		Iterator taskReferenceIterator = taskReferencesElement.getChildren(); 
		
		while (taskReferenceIterator.hasNext()) {
			YFCElement taskReferenceElement = (YFCElement) taskReferenceIterator.next();
			String localizedTaskReference = getString(taskReferenceElement.getAttribute("TaskReference"));
			taskReferenceElement.setAttribute("LocalizedTaskReference", localizedTaskReference);	
		}
	}	
	
	/**
	 * Fill in the description in the RateUoms list, as the lookup control will localize it on display.
	 */
	private void setRateUomFields() {
		YFCElement masterDataNode = getMasterDataElement();

		// The RateUoms list is held under zone-named variables; each Description is replaced in
		// place by its getString translation.
		YFCElement zoneTypeElement = masterDataNode.getChildElement("RateUoms");
		Iterator zoneIterator = zoneTypeElement.getChildren();
		while ( zoneIterator.hasNext() ) {
			YFCElement rateElement = (YFCElement) zoneIterator.next();
			rateElement.setAttribute("Description", getString(rateElement.getAttribute("Description")));
		}
		
	}	
	
	/**
	 * MultiLocation related options should not be displayed for non-MultiLocation Activity Groups.
	 */
	private void disableMultiLocationComponents() {
		// These four radio buttons are only ever disabled here, never enabled again.
		if (!isCurrentGpMultiLocation()) {
			tTypeDetailFm.radSystemSeqTarget.setEnabled(false);
			tTypeDetailFm.radUserSeqTarget.setEnabled(false);
			tTypeDetailFm.radTargetOrderMoveIn.setEnabled(false);
			tTypeDetailFm.radTargetOrderMoveOut.setEnabled(false);
		}
	}
	
	/**
	 * Looks up the model's ActivityGroupId among MasterData/BaseActivityGroups. It returns true
	 * only when the matching group's MultiLocation is non-null and not "N" in any case: "Y" gives
	 * true and "n" gives false. A void id or no match also gives false.
	 */
	private boolean isCurrentGpMultiLocation() {
		YFCElement modelElem = this.getDetailModelDocument().getDocumentElement();
		String taskTypeGpId = modelElem.getAttribute("ActivityGroupId");
		if (!YFCCommon.isVoid(taskTypeGpId)) {
			YFCElement masterDataNode = getDetailModelDocument().getDocumentElement().getChildElement("MasterData");
			YFCElement activityGroups = masterDataNode.getChildElement("BaseActivityGroups");
			Iterator taskTypeGpIterator = activityGroups.getChildren(); 
			
			while (taskTypeGpIterator.hasNext()) {
				YFCElement taskTypeGpElement = (YFCElement) taskTypeGpIterator.next();
				if (taskTypeGpElement.getAttribute("ActivityGroupId").equals(taskTypeGpId)) {
					String isMultiLocation = taskTypeGpElement.getAttribute("MultiLocation");
					if (isMultiLocation==null || isMultiLocation.equalsIgnoreCase("N"))
					return false;
					else
					return true;
				}
			}
			
		}
		return false;
	}
	
	public ActionListener taskReferenceListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			onChangeTaskReference();
		}			
	};	

	private void onChangeTaskReference() {
		// An empty lookup falls back to the "Task_Reference" key, clears MaxUsersAllowed and
		// disables the field. The label becomes the localized base label from the
		// WMSBaseLabel.label client property, a space, then the localized reference.
		String currentReference = (String)tTypeDetailFm.lkpTaskReference.getCurrentValue();
		
		tTypeDetailFm.txtMaxUsers.setEnabled(true);
		
		if (YFCCommon.isVoid(currentReference)) {
			currentReference = "Task_Reference";
			getDetailModelDocument().getDocumentElement().setAttribute("MaxUsersAllowed", "");
			
			// they should not enter anything in the maximum number of users
			tTypeDetailFm.txtMaxUsers.setEnabled(false);
		}
		
		String baseLabel = (String) tTypeDetailFm.lblMaxUsers.getClientProperty("WMSBaseLabel.label");
		tTypeDetailFm.lblMaxUsers.setText(getString(baseLabel) + " " + getString(currentReference));	
	}
	
	public ActionListener batchReferenceListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			onChangeBatchReference();
		}			
	};	

	private void onChangeBatchReference() {
		// Same pattern as onChangeTaskReference with the "Transactions" key, except that no model
		// attribute is cleared.
		String currentBatchReference = (String)tTypeDetailFm.lkpBatchReference.getCurrentValue();
		
		tTypeDetailFm.txtMaxTransactions.setEnabled(true);
		
		if (YFCCommon.isVoid(currentBatchReference)) {
			currentBatchReference = "Transactions";
			
			// they should not enter anything in the maximum number of transactions
			tTypeDetailFm.txtMaxTransactions.setEnabled(false);
		}
		
		String baseLabel = (String) tTypeDetailFm.lblMaxTransactions.getClientProperty("WMSBaseLabel.label");
		tTypeDetailFm.lblMaxTransactions.setText(getString(baseLabel) + " " + getString(currentBatchReference));	

	}
	
	public ActionListener checkListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			onChkBatchRequired();
		}			
	};	
	
	public void onChkBatchRequired() {
		// This local variable shadows the field, reading the form afresh.
		TaskTypeDetail tTypeDetailFm = (TaskTypeDetail) getForm();
		
		if (!tTypeDetailFm.chkRequiresBatch.isSelected()) {
			tTypeDetailFm.tbpAdditionalAttributes.setEnabledAt(BATCH_TAB_LOC, false);
			tTypeDetailFm.tbpAdditionalAttributes.setSelectedIndex(TASK_TAB_LOC);
			
			String batchRuleKey = getDetailModelElement().getAttribute("BatchRuleKey");
			// Called with true ahead of the setAttribute calls below, which use the BatchRule
			// child directly.
			getDetailModelElement().getChildElement("BatchRule", true);
			
			// Defaults are applied only when no batch rule has been saved (BatchRuleKey void).
			if (YFCCommon.isVoid(batchRuleKey)){
				//no batch rule saved yet: default to mixing source and target zones
				getDetailModelElement().getChildElement("BatchRule").setAttribute("MixSourceZones", "Y");
				getDetailModelElement().getChildElement("BatchRule").setAttribute("MixTargetZones", "Y");				
			}
			// if the activity group is not multi-location, we do not allow
			// multi-zone tasks anyway. 
			if (!isCurrentGpMultiLocation()) {
				// MixTargetZones is set on both branches, so the "Y" default above is always
				// overridden: it is blank and hidden for groups that are not multi-location, and
				// "Y" and shown otherwise.
				getDetailModelElement().getChildElement("BatchRule").setAttribute("MixTargetZones", "");				
				tTypeDetailFm.chkTargetZone.setVisible(false);
			}
			else {
				getDetailModelElement().getChildElement("BatchRule").setAttribute("MixTargetZones", "Y");				
				tTypeDetailFm.chkTargetZone.setVisible(true);
			}
			
		}

		else {
			// When batching is checked, the batch tab is enabled and the minimize mix zone option
			// is shown or hidden to match the split reference.
			tTypeDetailFm.tbpAdditionalAttributes.setEnabledAt(BATCH_TAB_LOC, true);
			
			// adjust visibility of the minimize mix zone option
			onSetDoNotSplitConstraint();
		}
	}	
	
	public ActionListener dnSplitReferenceListener = new ActionListener() {
		public void actionPerformed(ActionEvent e){
			onSetDoNotSplitConstraint();
		}
	};
	
	private void onSetDoNotSplitConstraint() {
		
		String currentReference = (String)tTypeDetailFm.lkpSplitReference.getCurrentValue();


		if (YFCCommon.isVoid(currentReference)) {
			
			// Uses BatchRule without the create flag, so a BatchRule child must already exist in
			// the model.
			getDetailModelElement().getChildElement("BatchRule").setAttribute("SeparateMultiAreaBatches", "");
			
			// without a do not split reference the minimize mix zone option is hidden
			tTypeDetailFm.chkMinimizeMixZone.setVisible(false);
		}
		else {
			tTypeDetailFm.chkMinimizeMixZone.setVisible(true);
		}
	}	
	
	public void beforeSaveActions(YFCElement modelDoc) {
		trace("Before Save in Task Details called");

		if(!tTypeDetailFm.chkRequiresBatch.isSelected()) {
			YFCElement modelElement = getDetailModelElement();
			YFCElement batchRuleElement = modelElement.getChildElement("BatchRule");
			
			// Only a BatchRule that was never saved is dropped, such as the defaults added in
			// onChkBatchRequired. A rule with a BatchRuleKey stays in the model.
			if(YFCCommon.isVoid(modelElement.getAttribute(
					"BatchRuleKey")) && batchRuleElement != null) {
					modelElement.removeChild(batchRuleElement);
				
			}
		}
	}
	
    public boolean hasError() {
    	boolean hasError = false;
    	
    	// check if any required attributes are not filled in
    	hasError = super.hasError();
    	
    	// do not allow saving if equipment type related fields not filled in	
    	if (!hasError) {
    		// The equipment check runs only when the base checks pass, so at most one of the two
    		// errors is reported per attempt.
    		hasError = checkIfEquipmentRequired();
    	}
    	
    	return hasError;
    }
    
    private boolean checkIfEquipmentRequired() {
    	boolean hasError = false;
    	// Equipment type is mandatory only while batching is checked; a popup is shown and true is
    	// returned.
    	if(tTypeDetailFm.chkRequiresBatch.isSelected() && 
    			YFCCommon.isVoid(tTypeDetailFm.lkpEquipmentType.getCurrentValue())) {
    		popupError(getString("Equipment_Type_Is_Mandatory"));
			  hasError = true;
    	}
    	return hasError;
    }	
	
}
