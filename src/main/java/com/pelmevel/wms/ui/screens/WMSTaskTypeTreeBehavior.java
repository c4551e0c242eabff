/*
 * Builds and drives a tree of activity groups with their task types beneath them, for viewing,
 * creating, changing and deleting task types. getData receives the tree document, files each group
 * element into groupMap by ActivityGroupId, moves the task types listed under MasterData onto
 * their groups, and then removes MasterData. setData then adds a SecondStepTaskType branch to the
 * replenishment, retrieval and outbound picking groups and expands every row. The ModifyFlag that
 * getData stores decides which tree actions are offered. handleCreate uses groupMap to place newly
 * created task types under the right group.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNode;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTree;

/**
 * This class extends YCPTreeBehavior to manage a tree of activity groups and their TaskTypes.
 */

public class WMSTaskTypeTreeBehavior extends YCPTreeBehavior implements YCPUIChangeListener {

	/**
	 * These are the two node names that getActionsForTreeElement compares against; a node with any
	 * other name gets a single empty action.
	 */
	private static String ACTIVITY_GROUP="BaseActivityGroup", TASK_TYPE="TaskType";
	/**
	 * Maps each ActivityGroupId to its group element inside the tree model document; getData fills
	 * it, and processTaskTypes and handleCreate read it to find where task types belong.
	 */
	private HashMap groupMap = new HashMap();
	
	/**
	 * Set by getData and later read for its ModifyFlag, so getActionsForTreeElement and
	 * performActionFromTemplate expect getData to have run first.
	 */
	YFCDocument inputDoc = null;
	/**
	 * Kept from init; setData sends its Node attribute as the OrganizationCode when it fetches
	 * second-step task types.
	 */
	private YFCElement inputElement = null;

	public void init(Object obj) {
		// The input arrives either as a map holding the document under "Document" or as the
		// element itself.
		if (obj instanceof HashMap) {
			Map inputMap = (HashMap) obj;
			YFCDocument mapDoc = (YFCDocument) inputMap.get("Document");
			inputElement = mapDoc.getDocumentElement();
		}
		else {
			inputElement = (YFCElement) obj;
		}

		super.init(obj);
	}

	/**
	 * With ModifyFlag true, a group offers btnCreateNew and a task type offers btnModify,
	 * btnSaveAs and btnDelete. With ModifyFlag false, a task type offers only btnModify and a
	 * group gets a single empty string.
	 */
	public String[] getActionsForTreeElement(YFCElement treeNodeElement) {
		YFCElement modifyFlagElem = inputDoc.getDocumentElement();
		if (YFCObject.equals(treeNodeElement.getNodeName(), ACTIVITY_GROUP)){
			if(modifyFlagElem.getBooleanAttribute("ModifyFlag")){
				String[] actions =  {"btnCreateNew"};
				return actions;
			}
			else {
				String[] actions =  {""};
				return actions;
			}
		}
		else if (YFCObject.equals(treeNodeElement.getNodeName(), TASK_TYPE)){
			if(modifyFlagElem.getBooleanAttribute("ModifyFlag")){
				String[] actions =  {"btnModify", "btnSaveAs", "btnDelete"};
				return actions;
			}
			else {
				String[] actions =  {"btnModify"};
				return actions;
			}        		
		}
		else{
			String[] actions =  {""};
			return actions;
		}

	}

	public String[] getPersistentTreeActions() {
		return null;
	}
	
	public void setData() {		
		super.setData();	
		//First set the modified SecondStepTask Element in the tree model
		YFCElement outElem = setSecondStepTaskInModel(getTreeModelDocument().getDocumentElement());
		setModel(outElem);		
		YCPTree myForm = (YCPTree)getForm();		 
		expandAll(myForm.treGenericTree);
	}
	
	/**
	 * Returns a SecondStepTaskType element whose TaskTypeName is a localized label chosen by group
	 * id, with every child of the modifyTaskTypeTree servlet reply imported under it. The name
	 * stays null for any group id other than the three listed here.
	 */
	private YFCDocument populateSecondStepTaskInTree(String sActivityGroupId, String OrgCode) {
		YFCDocument taskType = YFCDocument.createDocument("SecondStepTaskType");		
		taskType.getDocumentElement().setAttribute("TaskType", "SecondStepTaskType");
		String sTaskTypeName = null;
		if(sActivityGroupId.equals("REPLENISHMENT"))
			sTaskTypeName = getString("Second_Step_Replenishment_Task");
		else if(sActivityGroupId.equals("RETRIEVAL"))
			sTaskTypeName = getString("Second_Step_Retrieval_Task");
		else if(sActivityGroupId.equals("OUTBOUND_PICKING"))
			sTaskTypeName = getString("Second_Step_Picking_Task");
		
		taskType.getDocumentElement().setAttribute("TaskTypeName", sTaskTypeName);		
		YFCDocument inDoc = YFCDocument.createDocument("TaskType");
		inDoc.getDocumentElement().setAttribute("ActivityGroupId", sActivityGroupId );
		inDoc.getDocumentElement().setAttribute("OrganizationCode", OrgCode );
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSTaskTypeServlet", "modifyTaskTypeTree", inDoc);
		YFCElement childTaskType = null;
		Iterator i = outDoc.getDocumentElement().getChildren();
		while(i.hasNext()) {
			childTaskType = (YFCElement)i.next();	
			taskType.getDocumentElement().importNode(childTaskType);
		}
		return taskType;		
	}

	/**
	 * Only children whose ActivityGroupId is REPLENISHMENT, RETRIEVAL or OUTBOUND_PICKING get a
	 * SecondStepTaskType child, at the cost of one servlet post per such group; elem is changed in
	 * place and then returned.
	 */
	private YFCElement setSecondStepTaskInModel(YFCElement elem){				
		Iterator iter = elem.getChildren();
		while(iter.hasNext()) {
			YFCElement child = (YFCElement)iter.next();
			String sActivityGroupId = child.getAttribute("ActivityGroupId");
			if(sActivityGroupId.equals("REPLENISHMENT") || sActivityGroupId.equals("RETRIEVAL")
					|| sActivityGroupId.equals("OUTBOUND_PICKING")) {
				YFCDocument taskType = populateSecondStepTaskInTree(sActivityGroupId,inputElement.getAttribute("Node") );
				child.importNode(taskType.getDocumentElement());
			}
		}
		return elem;		
	}
	
	/**
	 * getRowCount is read again on each pass because expanding a row adds its children as new
	 * rows. For example, if only the root row shows at first, the count is 1; expanding row 0
	 * raises it to 3, so rows 1 and 2 are expanded next and the whole tree ends up open.
	 */
	private void expandAll(JTree tree) {
		int row = 0;
		while (row < tree.getRowCount()) {
			tree.expandRow(row);
			row++;
		}
	}

	public void getData(YFCDocument inDoc) {
		inputDoc = inDoc;
		super.getData(inDoc);
		YFCDocument activityGroupDoc = getTreeModelDocument();
		// The root node gets the localized Activity_Groups label as its Description.
		activityGroupDoc.getDocumentElement().setAttribute("Description", getString("Activity_Groups"));

		YFCNode masterDataNode = activityGroupDoc.getDocumentElement().getChildElement("MasterData");

		Iterator groupIterator = activityGroupDoc.getDocumentElement().getChildren();
		while (groupIterator.hasNext()) {
			// Add all top level groups to a map keyed off of their group id.
			YFCElement groupElement = (YFCElement) groupIterator.next();

			// We dont want to display INVENTORY_SORTING task type in the tree
			if(isTraceOn())
				trace("considering element: " + groupElement.getString());

			// MasterData is kept out of groupMap because it holds the task types, not a group.
			if (!YFCObject.equals(groupElement.getTagName(), "MasterData"))
				getGroupMap().put(groupElement.getAttribute("ActivityGroupId"), groupElement);

			// The INVENTORY_SORTING group is put into groupMap before it is removed here, so
			// processTaskTypes still moves its task types onto it, and they leave the visible tree
			// together with it.
			if(YFCObject.equals(groupElement.getAttribute("ActivityGroupId"), "INVENTORY_SORTING")) {
				if(isTraceOn())
					trace("removing element: " + groupElement.getString());
				groupIterator.remove();
				activityGroupDoc.getDocumentElement().removeChild(groupElement);
			} 
		}

		// Now add the task types as children within the activity groups
		processTaskTypes((YFCElement)masterDataNode);

		// Then delete the MasterData node, so it does not show up in the UI
		activityGroupDoc.getDocumentElement().removeChild(masterDataNode);
	}
 
	public void performActionFromTemplate(String action, YFCElement actionElement){
		YFCElement currentlySelectedTreeElem = getSelectedElement();
		// Copies the document's ModifyFlag onto the selected tree element and passes that element,
		// not actionElement, to the parent.
		currentlySelectedTreeElem.setAttribute("ModifyFlag", inputDoc.getDocumentElement().getBooleanAttribute("ModifyFlag"));
		super.performActionFromTemplate(action, currentlySelectedTreeElem);
	}

	/**
	 * Each task type under MasterData/TaskTypes is moved onto its group. A task type whose
	 * ActivityGroupId has no group in the map stays under MasterData and disappears when getData
	 * removes that node.
	 */
	private void processTaskTypes(YFCElement masterDataNode) {
		Iterator masterDataIterator = masterDataNode.getChildElement("TaskTypes").getChildren();
		
		while (masterDataIterator.hasNext()) {
			YFCElement typeElement = (YFCElement) masterDataIterator.next();
			// Add this task type as a child of its group element.
			String activityGroupId = typeElement.getAttribute("ActivityGroupId");
			YFCElement group = (YFCElement) getGroupMap().get(activityGroupId);
			if (group != null ) {
				masterDataNode.getChildElement("TaskTypes").removeChild(typeElement);
				group.appendChild(typeElement);
				if(isTraceOn())
					trace("adding task type: " + group.getString());
			}
		}
	}
	
    /**
     * Blocks the delete with an error dialog when tasks of this type exist or when the servlet
     * reports it as a second-step task type; otherwise the parent's usual confirmation runs.
     */
    public boolean confirmDeleteAction(String sMessageString) {
     	String taskType = getSelectedElement().getAttribute("TaskType");
     	YFCDocument inDoc = YFCDocument.createDocument("Task");
     	inDoc.getDocumentElement().setAttribute("TaskType", taskType);
     	inDoc.getDocumentElement().setAttribute("OrganizationCode", getSelectedElement().getAttribute("OrganizationCode"));
     	// A single record is enough, because the check only needs to know whether any task exists.
     	inDoc.getDocumentElement().setAttribute("MaximumRecords", 1L);
     	trace("Checking referential integrity before deleting task type: " + taskType);
     	YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Task/list", "", inDoc);
     	YFCDocument secondStepTaskOutDoc = getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSTaskTypeServlet", "IsSecondStepTask", inDoc);
 		boolean error = false;
 		String error_msg = null;
     	if(outDoc.getDocumentElement().getChildren().hasNext())
    	{
    		error = true;
    		error_msg = "There_are_tasks_for_this_task_type.";
    	}
     	// When both checks hit, this message overwrites the one about existing tasks.
     	if(secondStepTaskOutDoc.getDocumentElement().getBooleanAttribute("IsSecondStepTask"))
    	{
     		error = true;
        	error_msg = "This_task_type_is_either_instaging_or_outstaging_task_type.";
    	}
    	
     	if(error) 
     	{    		 
     		   //We raise an error
    	 	   Object[] options = {getString("OK")};
    	       JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
    	                                    getString(error_msg),
    	                                    getString("Error_Deleting_Task_Type"),
    	                                    JOptionPane.DEFAULT_OPTION,
    	                                    JOptionPane.ERROR_MESSAGE,
    	                                    null,
    	                                    options,
    	                                    options[0]);
    		return false;
     	}
     	return super.confirmDeleteAction(sMessageString);
    }

	//~ Abstract Functions

	// drag and drop implementation
	public boolean nodeCanBeDragged(YFCElement treeElement) {
		// Drag and drop is turned off: no node can be dragged and none accepts a drop.
		return false;
	}
	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
		return false;
	}
	
	/**
	 * No drag ever happens, so no updated element is returned.
	 */
	public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement){
		return null;	
	}

	/**
	 * Returns the live map, so callers read and change the same entries that getData filled.
	 */
	public HashMap getGroupMap() {
		return groupMap;
	}
	
	/**
	 * For a newly created task type, fetches its out-staging and in-staging task types through
	 * TaskType/get and adds each one under its own group if that group has no child with the same
	 * TaskType. It then adds both under the created type's group's SecondStepTaskType node, and
	 * imports the created element into that group.
	 */
	public void handleCreate(YCPUIChangeEvent event) {
	   YFCPanel sendingForm = event.getForm();
	   YFCElement createdElement = event.getElement();
       YFCElement outStagingSecondStepTask = null;
	   YFCElement	inStagingSecondStepTask = null;
	  	 
	   String sOutStagingTaskType = createdElement.getAttribute("OutStagingTaskType");
	   String sInStagingTaskType = createdElement.getAttribute("InStagingTaskType");
	   String sOrgCode = createdElement.getAttribute("OrganizationCode");

	   if(!YFCObject.isVoid(sOutStagingTaskType)) {
		   YFCElement eImpOutStaging = null;
		   boolean addChild = true;
		   YFCDocument	TaskTypeDoc = YFCDocument.createDocument("TaskType");
		   TaskTypeDoc.getDocumentElement().setAttribute("OrganizationCode", sOrgCode);
		   TaskTypeDoc.getDocumentElement().setAttribute("TaskType", sOutStagingTaskType);
		   YFCDocument secondStepaskType = getForm().getFrame().post("/yantra/entities/TaskType/get", "", TaskTypeDoc);
		   outStagingSecondStepTask = secondStepaskType.getDocumentElement();
		   String activityGroupId = secondStepaskType.getDocumentElement().getAttribute("ActivityGroupId");
		   YFCElement appropriateElem = (YFCElement)getGroupMap().get(activityGroupId);
		   if (!YFCObject.isNull(appropriateElem)) {
			   Iterator i = appropriateElem.getChildren();
			   while(i.hasNext()) {
				   YFCElement appropriateElemChild = (YFCElement)i.next();
				   if(YFCObject.equals(appropriateElemChild.getAttribute("TaskType"),outStagingSecondStepTask.getAttribute("TaskType"))) {
					   addChild = false;
					   break;
				   }   
			   }
			   if(addChild)
				   eImpOutStaging = appropriateElem.importNode(secondStepaskType.getDocumentElement());
		   }
	   }
	   if(!YFCObject.isVoid(sInStagingTaskType)){
		   // When the in-staging type equals the out-staging type, it was already fetched and
		   // placed above, so it is skipped here.
		   if(!(sOutStagingTaskType.equals(sInStagingTaskType))) {
			   YFCElement eImpInStaging = null;
			   boolean addChild = true;
			   YFCDocument	TaskTypeDoc = YFCDocument.createDocument("TaskType");
			   TaskTypeDoc.getDocumentElement().setAttribute("OrganizationCode", sOrgCode);
			   TaskTypeDoc.getDocumentElement().setAttribute("TaskType", sInStagingTaskType);
			   YFCDocument secondStepaskType = getForm().getFrame().post("/yantra/entities/TaskType/get", "", TaskTypeDoc);
			   inStagingSecondStepTask = secondStepaskType.getDocumentElement();
			   String activityGroupId = secondStepaskType.getDocumentElement().getAttribute("ActivityGroupId");
			   YFCElement appropriateElem = (YFCElement)getGroupMap().get(activityGroupId);
			   if (!YFCObject.isNull(appropriateElem)) {
				   Iterator i = appropriateElem.getChildren();
				   while(i.hasNext()) {
					   YFCElement appropriateElemChild = (YFCElement)i.next();
					   if(YFCObject.equals(appropriateElemChild.getAttribute("TaskType"),inStagingSecondStepTask.getAttribute("TaskType"))) {
						   addChild = false;
						   break;
					   }   
				   }
				   if(addChild)
					   eImpInStaging = appropriateElem.importNode(secondStepaskType.getDocumentElement());
			   }
			   
		   }
	   }
		
		YFCElement eImport = null;

	   String activityGroupId = createdElement.getAttribute("ActivityGroupId");
	   YFCElement appropriateElement = (YFCElement)getGroupMap().get(activityGroupId);
	   if (!YFCObject.isNull(appropriateElement))
	   {
		   // addChild is shared by both checks below, so a match found for the in-staging type
		   // also keeps the out-staging element from being added.
		   boolean addChild = true;
		   YFCElement secondStepChild = appropriateElement.getChildElement("SecondStepTaskType");
		   if(!YFCObject.isVoid(inStagingSecondStepTask)) {
			   Iterator i = secondStepChild.getChildren();
			   while(i.hasNext()) {
				   YFCElement secondStepChildElem = (YFCElement)i.next();
				   if(YFCObject.equals(secondStepChildElem.getAttribute("TaskType"),inStagingSecondStepTask.getAttribute("TaskType"))) {
					   addChild = false;
					   break;
				   }   
			   }
			   if(addChild)
				   secondStepChild.importNode(inStagingSecondStepTask);
		   }
		   if(!YFCObject.isVoid(outStagingSecondStepTask) && (!YFCObject.equals(inStagingSecondStepTask , outStagingSecondStepTask))) {
			   Iterator i = secondStepChild.getChildren();
			   while(i.hasNext()) {
				   YFCElement secondStepChildElem = (YFCElement)i.next();
				   if(YFCObject.equals(secondStepChildElem.getAttribute("TaskType"),outStagingSecondStepTask.getAttribute("TaskType"))) {
					   addChild = false;
					   break;
				   }   
			   }
			   if(addChild)
				   secondStepChild.importNode(outStagingSecondStepTask);
		   }
		
			// eImport stays null when the created element's group is not in groupMap.
			eImport = appropriateElement.importNode(createdElement);
	   }
	   // The sending form receives the imported element, or null, under the client property
	   // "UIInputElem".
	   sendingForm.putClientProperty("UIInputElem", eImport);
	}

}
