/*
 * Drives a task-type wizard by reading and rewriting one model element of string flags. init
 * stores the controller's input element, which setDefaultData reads. setDefaultData then fills the
 * model: fresh defaults for a new task type, or UI-only flags derived from a loaded one. The Next
 * handler adjusts equipment, batch and dropoff flags before handing off to the base wizard.
 * hasError adds checks for staging task types and batch equipment, reading the form cached by
 * setDefaultData. beforeFinishActions clears the branches not in use, maps UI flags back to stored
 * attributes and applies defaults for each activity group.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericWizardBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPGenericWizard;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

/**
 * This class is the behavior class for the task type wizard. It has the
 * methods which will get invoked on pressing the Next and Finish buttons in the
 * wizard.
 */

public class WMSTaskTypeWizardBehavior extends YCPGenericWizardBehavior {

	// Instance of the wizard form
	YCPGenericWizard myForm;
	/**
	 * Holds the object passed to init, read by setDefaultData for IsSecondStepTask; it stays null
	 * until init runs, so setDefaultData called first would fail on it.
	 */
	private YFCElement inputElement;

	/** Constructor */
	public WMSTaskTypeWizardBehavior() {
		super();
		inputElement = null;
	}
	
	/**
     * Initializes the behavior obtaining the input element from the Controller
     * 
     * @param inObj
     *                  the object obtained by the controller
     */
    public void init(Object inObj) {
        // The cast throws ClassCastException for any other type; the element is stored before the
        // base init is invoked.
        inputElement = (YFCElement)inObj ;
        super.init(inObj);
	}//method init()

	/** This method gets the untouced model doc from UI and set default vales */
	public void setDefaultData() {

		// Caches the form so that checkForIncompleteBranches can later read the same model;
		// hasError therefore depends on this method having run.
		myForm = (YCPGenericWizard) getForm();
		YFCElement modelElem = myForm.getModel();

		String sTaskTypeKey = modelElem.getAttribute("TaskTypeKey");
		String sIsSaveAs = modelElem.getAttribute("IsSaveAs");		
		// Copies the flag from the input element so the PUTAWAY test below can read it from the
		// model.
		modelElem.setAttribute("IsSecondStepTask", inputElement.getAttribute("IsSecondStepTask")); 
		
        // This makes a server call per wizard open; the boolean result is stored as an attribute
        // for the screens to read.
        boolean isNodeAssociatedWithVoiceIntance = isNodeAssociatedWithVoiceIntance(modelElem);
        modelElem.setAttribute("IsNodeAssociatedWithVoiceInstance", isNodeAssociatedWithVoiceIntance);

		// A new task type means no key and not a save-as; a save-as copy keeps its loaded values
		// and takes the second branch even when its key is empty.
		if ((YFCObject.isVoid(sTaskTypeKey))
				&& (!YFCObject.equals(sIsSaveAs, "Y"))) {
			// Set the default Attributes of the Task Type here
			modelElem.setAttribute("UIPickIntoContainer", "N");
			modelElem.setAttribute("flagEquipTypeDefined", "N");
			modelElem.setAttribute("PickIntoContainer", "Case");
			modelElem.setAttribute("ExecutionDevice", "Mobile");
			modelElem.setAttribute("SuppressWarnOnLocnOverride", "N");
			modelElem.setAttribute("SourceTaskSuggestion", "02");
			modelElem.setAttribute("SourceTaskOrderBy", "02");
			modelElem.setAttribute("TargetTaskOrderBy", "01");
			modelElem.setAttribute("BatchRequired", "N");
			modelElem.setAttribute("ApplyIdentificationLabel", "N");
			modelElem.setAttribute("PackWhilePick", "N");
			modelElem.setAttribute("AllowOverPicking", "N");
			modelElem.setAttribute("PerfTaskUsingEquipType", "N");		
			modelElem.getChildElement("Count", true).setAttribute("IsGranularityVariance","N"); 
			// The hold flag is chosen by group: OUTBOUND_PICKING gives Z, REPLENISHMENT gives R, a
			// PUTAWAY marked as second step gives R, and anything else gives N.
			if (modelElem.getAttribute("ActivityGroupId").equals("OUTBOUND_PICKING")){
				modelElem.setAttribute("HoldTaskOnCreation", "Z");
			} else if (modelElem.getAttribute("ActivityGroupId").equals("REPLENISHMENT")){
				modelElem.setAttribute("HoldTaskOnCreation", "R");
			} else if (modelElem.getAttribute("ActivityGroupId").equals("PUTAWAY") 
					&& !YFCObject.isVoid(modelElem.getAttribute("IsSecondStepTask")) && modelElem.getBooleanAttribute("IsSecondStepTask") ){
				modelElem.setAttribute("HoldTaskOnCreation", "R");
			} else {
				modelElem.setAttribute("HoldTaskOnCreation", "N");
			}
		} else {
			// As the Task Type Key is filled
			// Load the basic details
			YFCElement eBatchRule = modelElem.getChildElement("BatchRule");
			// Loaded task types may lack this attribute; defaulting it to N keeps later checks
			// seeing an explicit value.
			if (YFCObject.isVoid(modelElem.getAttribute("PerfTaskUsingEquipType")))
				modelElem.setAttribute("PerfTaskUsingEquipType","N");
			// The Following code blocks check for null/void in the XML
			// in Task Type
			if (eBatchRule != null) {
				// A save-as copy must not carry the source's batch rule key, so it is blanked on
				// both the rule and the model.
				if (YFCObject.equals(sIsSaveAs, "Y")) {
					eBatchRule.setAttribute("BatchRuleKey", "");
					modelElem.setAttribute("BatchRuleKey", "");
				}
				// Check the "Do Not Split" Attribute
				if (!YFCObject.isVoid(eBatchRule.getAttribute("DoNotSplitAttribute"))) {
					modelElem.setAttribute("UIDoNotSplitAttribute", "Y");
				} else {
					modelElem.setAttribute("UIDoNotSplitAttribute", "N");
				}
			}
			// Check for the "Pick Into Containers" Attribute
			if (YFCObject.isVoid(modelElem.getAttribute("PickIntoContainer"))) {
				modelElem.setAttribute("UIPickIntoContainer", "N");
				modelElem.setAttribute("PickIntoContainer", "Case");
			} else {
				modelElem.setAttribute("UIPickIntoContainer", "Y");
			}
			// Check for the contianerization
			if (YFCObject.equals(modelElem.getAttribute("ContainerizationScheme"), "SYSTEM")) {
				modelElem.setAttribute("UseSystemContainerization","Y");
			}
			// Default the source task suggestion to 02 for non mobile devices
			if (!YFCObject.equals(modelElem.getAttribute("ExecutionDevice"),"Mobile")) {
				modelElem.setAttribute("SourceTaskSuggestion", "02");
			}
		}//else

		// Get the 'ActivityGroupGroup'
		String sActivityGroupGroup = getActivityGroupGroup(modelElem
				.getAttribute("ActivityGroupId"));
		modelElem.setAttribute("ActivityGroupGroup", sActivityGroupGroup);
	}

        // Checks whether the node has a voice application instance
        private boolean isNodeAssociatedWithVoiceIntance(YFCElement modelElem) {
        // Prefers NodeKey and falls back to Node; the result stays false when both are void or the
        // server returns nothing.
        boolean isNodeAssociatedWithVoiceIntance = false;
        String sNodeKey = modelElem.getAttribute("NodeKey");
        if(YFCObject.isVoid(sNodeKey))
            sNodeKey = modelElem.getAttribute("Node");
        if(!YFCObject.isVoid(sNodeKey)){
            YFCDocument inDoc = YFCDocument.createDocument("ShipNode");
            inDoc.getDocumentElement().setAttribute("ShipnodeKey", sNodeKey);
            // Posts a ShipNode lookup by key; the node counts as voice-enabled only if the
            // response carries a non-void VoiceApplicationInstanceKey.
            YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/ShipNode/get", "", inDoc);
            if(!YFCObject.isVoid(outDoc)){
                String sVoiceAppInstanceKey = outDoc.getDocumentElement().getAttribute("VoiceApplicationInstanceKey"); 
                if(!YFCObject.isVoid(sVoiceAppInstanceKey))
                    isNodeAssociatedWithVoiceIntance = true;
                else
                    isNodeAssociatedWithVoiceIntance = false;
            }            
        }
        return isNodeAssociatedWithVoiceIntance;
    }

        //This method will return the 'ActivityGroupGroup' based on group passed in
	private String getActivityGroupGroup(String sActivityGroup) {
		// Collapses activity groups into five buckets: RETRIEVAL and REPLENISHMENT both give
		// REPLENISHMENT, while VAS, null or unknown groups give OTHER.
		String sActivityGroupGroup = "OTHER";

		if (YFCObject.equals(sActivityGroup, "OUTBOUND_PICKING")) {
			sActivityGroupGroup = "OUTBOUND_PICKING";
		} else if (YFCObject.equals(sActivityGroup, "COUNT")) {
			sActivityGroupGroup = "COUNT";
		} else if (YFCObject.equals(sActivityGroup, "RETRIEVAL")
				|| YFCObject.equals(sActivityGroup, "REPLENISHMENT")) {
			sActivityGroupGroup = "REPLENISHMENT";
		} else if (YFCObject.equals(sActivityGroup, "PUTAWAY")) {
			sActivityGroupGroup = "PUTAWAY";
		} else {
			sActivityGroupGroup = "OTHER";
		}
		return sActivityGroupGroup;
	}

	/**
	 * Prepares the model before the wizard is finished.
	 * 
	 * @param modelElem
	 */
	public void beforeFinishActions(YFCElement modelElem) {
		String sSaveAs = modelElem.getAttribute("IsSaveAs");
		YFCElement eTaskTypeResPool = modelElem
				.getChildElement("TaskTypeResourcePools");
		// Ad-hoc putaway defaults are applied first, so the resets and group defaults below see
		// ExecutionDevice Mobile and BatchRequired N.
		if(isPutawayTaskType(modelElem)){
			setDefaultAttrsForAdhocMove(modelElem);
		}
		// A save-as copy does not carry over the source's resource pools.
		if (YFCObject.equals(sSaveAs, "Y") && !YFCObject.isVoid(eTaskTypeResPool)) {
			modelElem.removeChild(eTaskTypeResPool);
		}//if

		// Call "resetSpecificData" to mould the document
		// TO be in the persistence specific XML Structure
		resetSpecificData(modelElem);

		// These values are read after resetSpecificData, so they reflect the cleared branches; for
		// example, BatchRequired N has already removed the BatchRule, so eBatchRule below is null.
		String sActivityGroupId = modelElem.getAttribute("ActivityGroupId");
		String sBatchRequired = modelElem.getAttribute("BatchRequired");
		String sContainerizationScheme = modelElem
				.getAttribute("UseSystemContainerization");
		String sDoNotSplitAttribute = modelElem.getAttribute("UIDoNotSplitAttribute");
		String sOrganization = modelElem.getAttribute("OrganizationCode");
		String sNodeKey = modelElem.getAttribute("Node");

		// Runs after the resets, so a UIPickIntoContainer other than Y has already emptied
		// PickIntoContainer and neither container is set.
		setContainerDefaultsmodelElem(modelElem);

		YFCElement eBatchRule = modelElem.getChildElement("BatchRule");
		if (eBatchRule != null) {
			// The batch rule's organization is taken from the Node attribute, not from the model's
			// OrganizationCode.
			eBatchRule.setAttribute("OrganizationCode", sNodeKey);
			// The UI flag Y becomes ShipmentNo here; for retrieval groups, setRetrievalDefaults
			// may overwrite it with MoveRequestNo.
			if (YFCObject.equals(sDoNotSplitAttribute, "Y")) {
				eBatchRule.setAttribute(
						"DoNotSplitAttribute", "ShipmentNo");
			} else {
				eBatchRule.setAttribute("DoNotSplitAttribute", "");
			}//else
		}//if

		// Reverse of the mapping in setDefaultData: Y becomes SYSTEM, and anything else clears the
		// scheme.
		if (YFCObject.equals(sContainerizationScheme, "Y")) {
			modelElem.setAttribute("ContainerizationScheme", "SYSTEM");
		} else {
			modelElem.setAttribute("ContainerizationScheme", "");
		}//else

		// Apply the defaults specific to the activity group
		if (YFCObject.equals(sActivityGroupId, "OUTBOUND_PICKING")) {
			// RETRIEVAL, REPLENISHMENT and PUTAWAY share the retrieval defaults; groups other than
			// the four named get no group-specific defaults.
			setPickingDefaults(modelElem);
		} else if (YFCObject.equals(sActivityGroupId, "RETRIEVAL")
				|| YFCObject.equals(sActivityGroupId, "REPLENISHMENT")
				|| YFCObject.equals(sActivityGroupId, "PUTAWAY")) {
			setRetrievalDefaults(modelElem);
		} else if (YFCObject.equals(sActivityGroupId, "COUNT")) {
			setCountDefaults(modelElem);
		} else if (YFCObject.equals(sActivityGroupId, "VAS")) {
			setVasDefaults(modelElem);
		}//else if

		// This runs after the group defaults, so for replenishment held as R it overrides
		// ExecTasksThruDropoff, and on Mobile also BatchRequired.
		if (YFCObject.equals(sActivityGroupId, "REPLENISHMENT")
				&& YFCObject.equals(modelElem
								.getAttribute("HoldTaskOnCreation"), "R")) {
			modelElem.setAttribute("ExecTasksThruDropoff", "N");
			if (YFCObject.equals(modelElem
					.getAttribute("ExecutionDevice"), "Mobile"))
				modelElem.setAttribute("BatchRequired", "N");

		}//if

		// Suggestion applies only to Mobile execution, so any other device stores it blank.
		if (!YFCObject.equals(modelElem.getAttribute("ExecutionDevice"),
				"Mobile"))
			modelElem.setAttribute("SourceTaskSuggestion", "");

		// Using the equipment type has no meaning without a primary equipment type, so it is
		// forced to N.
		if (YFCObject.isVoid(modelElem.getAttribute("PrimaryEquipmentType"))){
			modelElem.setAttribute("PerfTaskUsingEquipType", "N");
		}
	}//beforeFinishActions()
	
	/**
	* @param modelElem
	*/
	public void setDefaultAttrsForAdhocMove(YFCElement modelElem){
		// Acts only when IsAdHocMove is exactly Y; otherwise the model is unchanged.
		if(YFCObject.equals(modelElem.getAttribute("IsAdHocMove"), "Y")){
			modelElem.setAttribute("ExecutionDevice", "Mobile");
			modelElem.setAttribute("BatchRequired", "N");
			modelElem.setAttribute("SourceTaskOrderBy", "01");
			modelElem.setAttribute("HoldTaskOnCreation", "N");
		}//if
	}
	
	/**
	 * Handles the Next button of the wizard.
	 * 
	 * @param event
	 */
	public void btnNextActionPerformed(ActionEvent event) {

		// The screen is blocked before the model is changed and before the base class navigates.
		getFrame().blockScreen();
		YFCElement modelElem = getDetailModelDocument().getDocumentElement();
		// Multi-user count tasks get suggestion 01 before the other Next-step adjustments.
		setSourceTaskSuggForMultiUserCountTask(modelElem);
		// Default the equipment type of the batch rule from the primary equipment type
		
		if (YFCObject.equals(modelElem.getAttribute("BatchRequired"), "Y")) {
			// When batching, the BatchRule is created if absent and given the primary equipment
			// type, which checkForIncompleteBatchRequired later requires to be non-void.
			String sPrimaryEquipment = modelElem
			.getAttribute("PrimaryEquipmentType");
			modelElem.getChildElement("BatchRule", true).setAttribute(
					"EquipmentType", sPrimaryEquipment);
		}//if

		// flagEquipTypeDefined mirrors whether a primary equipment type is set; without one,
		// equipment-based execution is also switched off.
		if (!YFCObject.isVoid(modelElem.getAttribute("PrimaryEquipmentType")))
			modelElem.setAttribute("flagEquipTypeDefined", "Y");
		else {
			modelElem.setAttribute("flagEquipTypeDefined", "N");
			modelElem.setAttribute("PerfTaskUsingEquipType", "N");
		}//else

		// Only the exact value Y matters; the null and empty tests add no case beyond the equals
		// check.
		if (modelElem.getAttribute("ExecTasksThruDropoff") != null && 
			!"".equals(modelElem.getAttribute("ExecTasksThruDropoff")) && 
			"Y".equals(modelElem.getAttribute("ExecTasksThruDropoff"))){
			modelElem.setAttribute("DisplayEachSku","N");
		}
		// The base handler is called last, so it sees the adjusted model.
		super.btnNextActionPerformed(event);

	}//btnNextActionPerformed()
	
	/**
	 * Acts only for the COUNT group with AllowMultipleUsers Y; other combinations leave
	 * SourceTaskSuggestion untouched.
	 */
	private void setSourceTaskSuggForMultiUserCountTask(YFCElement modelElem) {
		String activityGroupId = modelElem.getAttribute("ActivityGroupId");
		String allowMultipleUsers = modelElem.getAttribute("AllowMultipleUsers");
		if(YFCObject.equals("COUNT", activityGroupId) &&  YFCObject.equals("Y", allowMultipleUsers)){
			modelElem.setAttribute("SourceTaskSuggestion", "01");
		}		
	}

	/*** Fetch the values from the model element
	 * @param modelElem
	 * @return
	 ********************************************************************************/
	private String[] getValuesFromElem(YFCElement modelElem) {
		// Returns a fixed-order array: index 0 TaskType, 1 ActivityCode, 2 ActivityGroupId, 3
		// OrganizationCode.
		String[] value = new String[4];

		value[0] = modelElem.getAttribute("TaskType");
		value[1] = modelElem.getAttribute("ActivityCode");
		value[2] = modelElem.getAttribute("ActivityGroupId");
		value[3] = modelElem.getAttribute("OrganizationCode");

		return value;
	}

	/**
	 * Builds a TaskType input document from the model element.
	 * 
	 * @param modelElem
	 * @return
	 */
	private YFCDocument getInputDocument(YFCElement modelElem) {
		YFCDocument inDoc = YFCDocument.createDocument("TaskType");
		YFCElement root = inDoc.getDocumentElement();

		// The organization is the Node when it is set; when Node is void, the model's
		// OrganizationCode is used instead.
		root.setAttribute("OrganizationCode", modelElem.getAttribute("Node"));
		if (YFCObject.isVoid(modelElem.getAttribute("Node")))
			root.setAttribute("OrganizationCode", modelElem.getAttribute("OrganizationCode"));
		root.setAttribute("ActivityCode", modelElem.getAttribute("ActivityCode"));
		root.setAttribute("ActivityGroupId", modelElem.getAttribute("ActivityGroupId"));

		return inDoc;
	}//getInputDocument()

	/**
	 * Sets the inventory and outbound container attributes.
	 * 
	 * @param modelElem
	 */
	private void setContainerDefaultsmodelElem(YFCElement modelElem) {
		// PackWhilePick decides which container attribute receives the type: Pallet with
		// PackWhilePick Y gives outbound Pallet and a blank inventory container. Values other than
		// Case and Pallet leave both untouched.
		String sPackWhilePick = modelElem.getAttribute("PackWhilePick");

		String sUIPickIntoContainer = modelElem.getAttribute("UIPickIntoContainer");
		if (!YFCObject.equals(sUIPickIntoContainer, "Y")) {
			modelElem.setAttribute("PickIntoContainer", "");
			modelElem.setAttribute("PickIntoInventoryContainer", "");
		}

		String sPickIntoContainer = modelElem.getAttribute("PickIntoContainer");
		if (YFCObject.equals(sPickIntoContainer, "Case")) {
			if (YFCObject.equals(sPackWhilePick, "Y")) {
				modelElem.setAttribute("PickIntoOutboundContainer", "Case");
				modelElem.setAttribute("PickIntoInventoryContainer", "");
			} else {
				modelElem.setAttribute("PickIntoInventoryContainer", "Case");
				modelElem.setAttribute("PickIntoOutboundContainer", "");
			}
		} else if (YFCObject.equals(sPickIntoContainer, "Pallet")) {
			if (YFCObject.equals(sPackWhilePick, "Y")) {
				modelElem.setAttribute("PickIntoOutboundContainer", "Pallet");
				modelElem.setAttribute("PickIntoInventoryContainer", "");
			} else {
				modelElem.setAttribute("PickIntoInventoryContainer", "Pallet");
				modelElem.setAttribute("PickIntoOutboundContainer", "");
			}
		}//else if
	}//setContainerDefaultsmodelElem()
	
	/**
	 * Resets the attributes of the branches that are not in use.
	 * 
	 * @param modelElem
	 */
	private void resetSpecificData(YFCElement modelElem) {
		// The order matters: resetExecutionDeviceBranch may set BatchRequired for COUNT groups,
		// which resetBatchRequiredBranch then reads.
		resetPickIntoContainerBranch(modelElem);
		resetPackWhilePickBranch(modelElem);
		resetExecutionDeviceBranch(modelElem);
		resetBatchRequiredBranch(modelElem);
	}// resetSpecificData

	private void resetPickIntoContainerBranch(YFCElement modelElem) {
		String sUIPickIntoContainer = modelElem.getAttribute("UIPickIntoContainer");
		// Exactly one side is blanked: the container choice when the UI flag is not Y, otherwise
		// the identification-label flag.
		if (!YFCObject.equals(sUIPickIntoContainer, "Y"))
			modelElem.setAttribute("PickIntoContainer", "");
		else
			modelElem.setAttribute("ApplyIdentificationLabel", "");
	}//resetPickIntoContainerBranch()

	private void resetPackWhilePickBranch(YFCElement modelElem) {
		String sPackWhilePick = modelElem.getAttribute("PackWhilePick");
		// Containerization is only meaningful while packing during the pick, so it is cleared
		// otherwise.
		if (!YFCObject.equals(sPackWhilePick, "Y")) {
			modelElem.setAttribute("UseSystemContainerization", "");
			modelElem.setAttribute("ContainerizationScheme", "");
		}

		// Over-picking switches off pack-while-pick and the outbound container; the
		// containerization check above has already read the earlier PackWhilePick value.
		if(modelElem.getBooleanAttribute("AllowOverPicking")){
			modelElem.setAttribute("PackWhilePick", "N");
			modelElem.setAttribute("PickIntoOutboundContainer","");
		}
	}//resetPackWhilePickBranch()

	private void resetExecutionDeviceBranch(YFCElement modelElem) {
		String sGroup = modelElem.getAttribute("ActivityGroupGroup");
		String sExecutionDevice = modelElem.getAttribute("ExecutionDevice");
		String sExecTasksThruDropoff = modelElem.getAttribute("ExecTasksThruDropoff");

		// Ticket counts are batched and given granularity variance, creating the Count child if
		// needed; any other device for a COUNT group clears batching.
		if (YFCObject.equals(sExecutionDevice, "Ticket") && YFCObject.equals(sGroup, "COUNT")){
			modelElem.setAttribute("BatchRequired", "Y");
			modelElem.getChildElement("Count", true).setAttribute("IsGranularityVariance", "Y");
		}//if

		if (!YFCObject.equals(sExecutionDevice, "Ticket") && YFCObject.equals(sGroup, "COUNT"))
			modelElem.setAttribute("BatchRequired", "N");

		// Ticket and ExternalMHE drop the suggestion and, unless dropoff is Y, clear dropoff and
		// both staging types; other devices clear only the staging types.
		if (YFCObject.equals(sExecutionDevice, "Ticket") || YFCObject.equals(sExecutionDevice, "ExternalMHE")){
			modelElem.setAttribute("SourceTaskSuggestion", "");
			if (!YFCObject.equals(sExecTasksThruDropoff, "Y")) {
				modelElem.setAttribute("ExecTasksThruDropoff", "");
				modelElem.setAttribute("OutStagingTaskType", "");
				modelElem.setAttribute("InStagingTaskType", "");
			}//if
		} else if (!YFCObject.equals(sExecTasksThruDropoff, "Y")) { 
			modelElem.setAttribute("OutStagingTaskType", "");
			modelElem.setAttribute("InStagingTaskType", "");
		}//else if
	}//resetExecutionDeviceBranch()

	// Deletes the stored batch rule if it exists
	private void deleteBatchRule(String sBatchRuleKey, YFCElement eBatchRule) {
		// The key is set on the element, and then the document that owns it is posted; the delete
		// is sent only if the list response has at least one child element.
		eBatchRule.setAttribute("BatchRuleKey", sBatchRuleKey);
		YFCDocument outDoc = YCPUISystem.getFrame()
				.post("/yantra/entities/BatchRule/list", "", eBatchRule.getOwnerDocument());
		if (isTraceOn()) {
			trace("Batch Key :" + sBatchRuleKey + "\n");
			trace("Batch Element :" + eBatchRule + "\n");
		}//if
		if (!YFCObject.isVoid(outDoc) && !YFCObject.isVoid(outDoc.getDocumentElement().getFirstChildElement())) {
			YCPUISystem.getFrame().post("/yantra/entities/BatchRule/delete", "", eBatchRule.getOwnerDocument());
		}//if
	}//deleteBatchRule()

	private void resetBatchRequiredBranch(YFCElement modelElem) {
		String sGroup = modelElem.getAttribute("ActivityGroupGroup");
		String sBatchRequired = modelElem.getAttribute("BatchRequired");
		YFCElement eBatchRule = modelElem.getChildElement("BatchRule");

		// Without batching, any stored rule is deleted when both a key and an element exist; then
		// the key, the element and the UI split flag are cleared.
		if (!YFCObject.equals(sBatchRequired, "Y")) {
			if((!YFCObject.isVoid(modelElem.getAttribute("BatchRuleKey"))) && 
					(!YFCObject.isVoid(eBatchRule))) {
				deleteBatchRule(modelElem.getAttribute("BatchRuleKey"), eBatchRule);
			}//if
			modelElem.setAttribute("BatchRuleKey", "");
			if (eBatchRule != null) {
				modelElem.removeChild(eBatchRule);
			}//if
			modelElem.setAttribute("UIDoNotSplitAttribute", "");
		}//if
	}//resetBatchRequiredBranch()
	
	/**
	 * Checks for errors, including incomplete branches.
	 * 
	 * @return
	 */
	public boolean hasError() {
		boolean bHasError = false;
		// The base checks run first, and the branch checks run only when those pass.
		bHasError = super.hasError();
		if (bHasError == false) 
			bHasError = checkForIncompleteBranches();
		return bHasError;
	}//hasError()

	/**
	 * Checks the multi step and batch branches for missing data.
	 * 
	 * @return
	 */
	private boolean checkForIncompleteBranches() {
		// myForm is set in setDefaultData, so this needs that method to have run.
		YFCElement modelElem = myForm.getModel();
		boolean bHasError = false;
		// This returns after the first failing check, so at most one error dialog is shown.
		bHasError = checkForIncompleteExecTasksThruDropoff(modelElem);
		if(bHasError)
			return bHasError;
		bHasError = checkForIncompleteBatchRequired(modelElem);
		return bHasError;
	}//checkForIncompleteBranches()

	
	/**
	* @param modelElem
	* @return
	*/
	private boolean isPutawayTaskType(YFCElement modelElem){
		// Tracing is only enabled when isTraceOn is true, which avoids building the string
		// otherwise.
		if(isTraceOn())
			trace("Model element while isPutawayTaskType check :"+modelElem);
		if("PUTAWAY".equals(modelElem.getAttribute("ActivityGroupId")))
			return true;
		return false;
	}
	/**
	 * Checks that the staging task types are given for multi step tasks.
	 * 
	 * @param modelElem
	 * @return
	 */
	private boolean checkForIncompleteExecTasksThruDropoff(YFCElement modelElem) {
		boolean bHasError = false;
		String sExecTasksThruDropoff = modelElem.getAttribute("ExecTasksThruDropoff");
		String sInStagingTaskType = modelElem.getAttribute("InStagingTaskType");
		String sOutStagingTaskType = modelElem.getAttribute("OutStagingTaskType");

		if (YFCObject.equals(sExecTasksThruDropoff, "Y")) {
			// Putaway multi-step tasks are exempt; for the others, the out staging type is checked
			// before the in staging type.
			if(isPutawayTaskType(modelElem)){
				return bHasError;
			}
			if (YFCObject.isVoid(sOutStagingTaskType)) {
				showError(
						myForm,
						getString("You_have_indicated_that_tasks_should_be_performed_in_multiple_steps._An_out_staging_task_type_must_be_specified"));
				bHasError = true;
				return bHasError;
			}
			if (YFCObject.isVoid(sInStagingTaskType)) {
				showError(
						myForm,
						getString("You_have_indicated_that_tasks_should_be_performed_in_multiple_steps._An_in_staging_task_type_must_be_specified"));
				bHasError = true;
				return bHasError;
			}
		}//if
		return bHasError;
	}//checkForIncompleteExecTasksThruDropoff

	/**
	 * Checks that an equipment type is given when batching is required.
	 * 
	 * @param modelElem
	 * @return
	 */
	private boolean checkForIncompleteBatchRequired(YFCElement modelElem) {
		boolean bHasError = false;

		YFCElement eBatchRule = modelElem.getChildElement("BatchRule");
		String sBatchRequired = modelElem.getAttribute("BatchRequired");
		String sActivityGroupId = modelElem.getAttribute("ActivityGroupId");
		String sEquipmentType = "";
		if (eBatchRule != null){
			sEquipmentType = eBatchRule.getAttribute("EquipmentType");
		}//if

		// COUNT groups are exempt; a missing BatchRule leaves the equipment type empty, so
		// batching without a rule is reported.
		if (YFCObject.equals(sBatchRequired, "Y")
				&& !YFCObject.equals(sActivityGroupId, "COUNT")
				&& YFCObject.isVoid(sEquipmentType)) {
			showError(
					myForm,
					getString("You_have_indicated_that_Yantra_WMS_batching_algorithm_should_be_used_to_plan_trips._An_Equipment_Type_must_be_specified"));
			bHasError = true;
		}//if

		return bHasError;
	}//checkForIncompleteBatchRequired()

	/**
	 * Sets the defaults for count task types.
	 * 
	 * @param modelElem
	 */
	private void setCountDefaults(YFCElement modelElem) {
		// Batched counts on non-Mobile devices raise MaxUsersAllowed to at least 1 and reference
		// BatchNo. Unbatched counts with users above 0 reference CountRequestNo; otherwise
		// PrimaryTaskReference is left as it was.
		int iMaxUsers = modelElem.getIntAttribute("MaxUsersAllowed");
		boolean bBatchRequired = modelElem.getBooleanAttribute("BatchRequired");
		if (bBatchRequired) {
			if (!YFCObject.equals("Mobile", modelElem.getAttribute("ExecutionDevice"))) {
				if (iMaxUsers <= 0) {
					iMaxUsers = 1;
					modelElem.setIntAttribute("MaxUsersAllowed",iMaxUsers);
				}//if
			}//if
			YFCElement eBatchRule = modelElem.getChildElement("BatchRule", true);
			eBatchRule.setAttribute("PrimaryBatchReference", "CountRequestNo");
			modelElem.setAttribute("PrimaryTaskReference", "BatchNo");
		} else if (iMaxUsers > 0) //Not a batch based count but a multi user
			modelElem.setAttribute("PrimaryTaskReference", "CountRequestNo");
	}//setCountDefaults()

	/**
	 * Sets the defaults for retrieval, replenishment and putaway task types.
	 * 
	 * @param modelElem
	 */
	private void setRetrievalDefaults(YFCElement modelElem) {
		String sUIPickIntoContainer = modelElem.getAttribute("UIPickIntoContainer");
		boolean bBatchRequired = modelElem.getBooleanAttribute("BatchRequired");
		int iMaxUsers = modelElem.getIntAttribute("MaxUsersAllowed");
		int iMaxTransactions = 0;
		YFCElement eBatchRule;

		if (YFCObject.equals(sUIPickIntoContainer, "N"))
			modelElem.setAttribute("PickIntoContainer", "");

		// Batching uses MoveRequestNo as the batch reference, and as the split attribute when the
		// UI split flag is Y.
		if (bBatchRequired) {
			if (!YFCObject.equals("Mobile", modelElem.getAttribute("ExecutionDevice"))) {
				if (iMaxUsers <= 0) {
					iMaxUsers = 1;
					modelElem.setIntAttribute("MaxUsersAllowed", iMaxUsers);
				}//if
			}//if
			modelElem.setAttribute("PrimaryTaskReference", "BatchNo");
			eBatchRule = modelElem.getChildElement("BatchRule");
			eBatchRule.setAttribute("PrimaryBatchReference", "MoveRequestNo");
			if (YFCObject.equals(modelElem.getAttribute("UIDoNotSplitAttribute"), "Y"))
				eBatchRule.setAttribute("DoNotSplitAttribute", "MoveRequestNo");

		} else {
			// Unbatched non-Mobile tasks get zero users and no reference; unbatched Mobile tasks
			// reference MoveRequestNo only when users are above 0.
			if (!YFCObject.equals("Mobile", modelElem.getAttribute("ExecutionDevice"))) {
				iMaxUsers = 0;
				modelElem.setAttribute("PrimaryTaskReference", "");
			} else if (iMaxUsers > 0) {
				modelElem.setAttribute("PrimaryTaskReference", "MoveRequestNo");
			} else {
				modelElem.setAttribute("PrimaryTaskReference", "");
			}//if
		}//if
		// Written back in every branch; for example, a non-Mobile unbatched task with 3 users
		// stores 0.
		modelElem.setIntAttribute("MaxUsersAllowed", iMaxUsers);
	}//setRetrievalDefaults()

	/**
	 * Sets the defaults for outbound picking task types.
	 * 
	 * @param modelElem
	 */
	private void setPickingDefaults(YFCElement modelElem) {
		
		// Mobile item and order picks are not batched
		if ((YFCObject.equals(modelElem.getAttribute("ActivityCode"), "ItemPick") 
				|| YFCObject.equals(modelElem.getAttribute("ActivityCode"), "OrderPick"))
				&& YFCObject.equals(modelElem.getAttribute("ExecutionDevice"), "Mobile")
				&& modelElem.getBooleanAttribute("BatchRequired")) {
			// Mobile item and order picks are demoted here, before the flags below are read, so
			// the rest of the method sees them as unbatched.
			modelElem.setAttribute("BatchRequired", "N");
			YFCElement eBatchRule = modelElem.getChildElement("BatchRule");
			if (eBatchRule != null)
				modelElem.removeChild(eBatchRule);
		}
		
		boolean bBatchRequired = modelElem.getBooleanAttribute("BatchRequired");
		String sApplyIdentificationLabel = modelElem.getAttribute("ApplyIdentificationLabel");
		String sPickIntoContainer = modelElem.getAttribute("PickIntoContainer");
		String sPackWhilePick = modelElem.getAttribute("PackWhilePick");
		String sUIPickIntoContainer = modelElem.getAttribute("UIPickIntoContainer");
		String sPickIntoOutboundContainer = modelElem.getAttribute("PickIntoOutboundContainer");
		boolean bPickIntoOutboundContainer = false;
		String sContainerizationScheme = modelElem.getAttribute("UseSystemContainerization");
		YFCElement eBatchRule = modelElem.getChildElement("BatchRule");
		int iMaxUsers = modelElem.getIntAttribute("MaxUsersAllowed");
		int iMaxTransactions = 0;

		// The local value is cleared too, so PickStrategy below becomes blank.
		if (YFCObject.equals(sUIPickIntoContainer, "N")) {
			modelElem.setAttribute("PickIntoContainer", "");
			modelElem.setAttribute("PickIntoOutboundContainer", "");
			sPickIntoOutboundContainer = "";
		}//if

		if (!YFCObject.isVoid(sPickIntoOutboundContainer))
			bPickIntoOutboundContainer = true;
		if (bPickIntoOutboundContainer)
			modelElem.setAttribute("PickStrategy", "PICK_INTO_CARTON");
		else
			modelElem.setAttribute("PickStrategy", "");

		// The batch reference is chosen in order: ItemPick gives WaveNo, then OrderPick with
		// system containerization on Ticket gives ContainerNo, then an outbound container with
		// system containerization gives ContainerNo, and otherwise ShipmentNo.
		if (bBatchRequired) {
			if (!YFCObject.equals("Mobile", modelElem.getAttribute("ExecutionDevice"))) {
				if (iMaxUsers <= 0) {
					iMaxUsers = 1;
					modelElem.setIntAttribute("MaxUsersAllowed",iMaxUsers);
				}//if-- iMaxUsers
			}//if-- Mobile

			iMaxTransactions = modelElem.getChildElement("BatchRule").getIntAttribute("MaxTransactions");
			modelElem.setAttribute("PrimaryTaskReference", "BatchNo");
			if (YFCObject.equals(modelElem.getAttribute("ActivityCode"), "ItemPick"))
				eBatchRule.setAttribute("PrimaryBatchReference", "WaveNo");
			else if (YFCObject.equals(modelElem.getAttribute("ActivityCode"),"OrderPick") 
					&& YFCObject.equals(sContainerizationScheme,"Y") 
					&& YFCObject.equals("Ticket", modelElem.getAttribute("ExecutionDevice"))) {
				eBatchRule.setAttribute("PrimaryBatchReference", "ContainerNo");
			}//else-- ordePick
			else if (bPickIntoOutboundContainer && YFCObject.equals(sContainerizationScheme,"Y")) {
					eBatchRule.setAttribute("PrimaryBatchReference","ContainerNo");
			}//else-- bPickIntoOutboundContainer
			else
				eBatchRule.setAttribute("PrimaryBatchReference", "ShipmentNo");

		} else {
			// Without batching, the order is ItemPick, then BatchPick with zero users, then
			// outbound container with containerization; for example, OrderPick with 0 users falls
			// to the last branch and gets ShipmentNo.
			if (YFCObject.equals(modelElem.getAttribute("ActivityCode"), "ItemPick")) {
				modelElem.setAttribute("PrimaryTaskReference", "WaveNo");
			}//if
			else if (YFCObject.equals(modelElem.getAttribute("ActivityCode"),"BatchPick") && iMaxUsers == 0) {
				modelElem.setAttribute("PrimaryTaskReference", "");
			}//if-- pickType
			else if (bPickIntoOutboundContainer && YFCObject.equals(sContainerizationScheme, "Y")) {
				modelElem.setAttribute("PrimaryTaskReference", "ContainerNo");
				// Container-referenced picks are limited to a single user.
				modelElem.setAttribute("MaxUsersAllowed", "1");
			} else {
				if (iMaxUsers <= 0 && !YFCObject.equals(modelElem.getAttribute("ActivityCode"), "OrderPick"))
					modelElem.setAttribute("PrimaryTaskReference", "");
				else
					modelElem.setAttribute("PrimaryTaskReference", "ShipmentNo");
			}//else
		}//Else

		// This is evaluated last, so APPLY_LABELS replaces any earlier PickStrategy. The label
		// flag survives here because resetPickIntoContainerBranch clears it only when the UI flag
		// is Y.
		if (YFCObject.equals(sUIPickIntoContainer, "N")
				&& YFCObject.equals(sApplyIdentificationLabel, "Y") 
				&& YFCObject.equals(sPackWhilePick, "Y"))
			modelElem.setAttribute("PickStrategy", "APPLY_LABELS");
	}//setPickingDefaults()

	/**
	 * Sets the defaults for VAS task types.
	 * 
	 * @param modelElem
	 */
	private void setVasDefaults(YFCElement modelElem) {
		// VAS tasks always reference the work order, whatever the other flags are.
		modelElem.setAttribute("PrimaryTaskReference", "WorkOrderNo");
		
	}//setVasDefaults()
	
}//class WMSTaskTypeWizardBehavior
