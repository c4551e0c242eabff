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

import javax.swing.JOptionPane;
import javax.swing.JTree;

/**
 * This class restructures the tree behavior to provide for specialized user
 * interaction. The TaskReference nodes are moved under their
 * appropriate base activity group.
 */
public class WMSTaskReferenceTreeBehavior extends YCPTreeBehavior implements YCPUIChangeListener {

	/**
	 * Element names that tell group nodes apart from task reference nodes when choosing which
	 * actions a node shows.
	 */
	private static String ACTIVITY_GROUP = "BaseActivityGroup";
	private static String TASK_TYPE_REFERENCE = "TaskReference";

	YCPTree myForm ;
	private HashMap groupMap = new HashMap();
	     
	/**
	 * This class returns the actions to be shown on the tree elements.
	 * Standard YCPTreeBehavior assumes that the same actions will show for
	 * each element.  For special cases the tree behavior should return
	 * different actions for certain tree nodes.  In this case, a 
	 * TaskReference that is not system defined can be deleted, an activity
	 * group cannot. In the event of an empty tree, the screen should NOT show
	 * with any visible actions.
	 */
	public String[] getActionsForTreeElement( YFCElement treeNodeElement ) {
		
		// Group nodes get a single empty action, so no button is offered for them.
		if( YFCObject.equals( treeNodeElement.getNodeName(), ACTIVITY_GROUP )  ) {
			String[] actions = { "" };
			return actions;
		}
		
		if( YFCObject.equals( treeNodeElement.getNodeName(), TASK_TYPE_REFERENCE ) ) {
			String[] actions = null;
			// A system-defined reference can only be modified. Any other reference can also be
			// deleted.
			if( treeNodeElement.getBooleanAttribute ( "SystemDefined" ) ) {
				actions = new String[] { "btnModify" };		
			} else {
				actions = new String[] { "btnModify", "btnDelete" };
			}
			return actions;
		}
		
		// Any other node, including the root of an empty tree, gets the same empty action list as
		// a group.
		String[] actions = { "" };
		return actions;
	}

	public String[] getPersistentTreeActions() {
		return null;
	}

	/**
	 * The YCPTreeBehavior asks if the elements can be dragged.
	 * This form does not allow for any drag and drop operations to occur
	 */
	public boolean nodeCanBeDragged( YFCElement treeElement ) {
		return false;
	}
	
	/**
	 * This form does not allow for any drag and drop operations to occur
	 */
	public boolean nodeCanBeDropped( YFCElement droppedElement , int x , int y ){
		return false;
	}

	/**
	 * This form does not allow for any drag and drop operations to occur
	 */
	public YFCElement updateDragDropOperation(YFCElement draggedElement,
			YFCElement droppedIntoElement) {
		return null;
	}	
	
	/**
	 * Override the behavior to expand all rows of the tree after the data is set.
	 */
	public void setData() {
		super.setData();
	
		// Expansion runs after super.setData so that it works on the rows of the newly set model.
		myForm = (YCPTree)getForm();
		expandAll( myForm.treGenericTree );
	}
	
	/**
     * Expands every row of the tree.
     * @param tree
     */
    private void expandAll ( JTree tree ) {
        // getRowCount is read again on each pass, so rows revealed by expanding one row are
        // themselves expanded later in the loop.
        for ( int row = 0; row < tree.getRowCount(); row++ ) {
            tree.expandRow(row);
        }
    }
	
	/**
	 * Override the behavior to move the <TaskReference> nodes to their
	 * appropriate Activity group.
	 */
	public void getData(YFCDocument inDoc) {
		super.getData(inDoc);
		
		if (isTraceOn()) {
			trace("Tree Model is:" + getTreeModelDocument().getDocumentElement());
		}

		YFCDocument activityGroupDoc = getTreeModelDocument();
		activityGroupDoc.getDocumentElement().setAttribute("Description", this.getString("Activity_Groups") );

		YFCNode masterDataNode = activityGroupDoc.getDocumentElement().getChildElement("MasterData");
		
		//build a map of the available  groups
		Iterator groupIterator = activityGroupDoc.getDocumentElement().getChildren();
		while ( groupIterator.hasNext() ) { 
			YFCElement groupElement = (YFCElement) groupIterator.next();
			
			if (isTraceOn()) {
				trace("Current child reference is: " +groupElement.getString()  );
			}
			if (YFCObject.equals(groupElement.getTagName() , "MasterData")) continue; 
			
			// Every root child except MasterData is treated as a group and keyed by its
			// ActivityGroupId. If two groups share an id, the later one replaces the earlier in
			// the map.
			getGroupMap().put( groupElement.getAttribute("ActivityGroupId") , groupElement );
		}
		
		// This must run after the map is built, because each reference finds its group through it.
		processTaskReference( (YFCElement) masterDataNode );
		
		//the master data node is not needed
		activityGroupDoc.getDocumentElement().removeChild(masterDataNode);
		
	}

	private void processTaskReference(YFCElement masterDataNode) {
		
		Iterator masterDataIterator = masterDataNode.getChildElement("TaskReferences").getChildren();
		while ( masterDataIterator.hasNext() ) { 
			YFCElement typeElement = (YFCElement) masterDataIterator.next();
			
			//get the appropriate group
			String activityGroupId = typeElement.getAttribute("ActivityGroupId");
			YFCElement group = (YFCElement) getGroupMap().get(activityGroupId); 
			
			// A reference with no matching group stays under MasterData and so leaves the tree
			// when MasterData is removed.
			if (group != null) {
				// add the task reference to the appropriate group
				masterDataNode.getChildElement("TaskReferences").removeChild( typeElement );
				group.appendChild( typeElement );
				
				if (isTraceOn()) {
					trace("adding task reference: " + group.getString()  );
				}
			}
		}		

	}	

	/**
	 * User is trying to delete Task Reference.
	 * Need to check dependency on primary task reference.
	 * If primary task reference in use, error message should be thrown.
	 * If not in use, the Task Reference should be removed.
	 */
	public boolean confirmDeleteAction(String sMessageString) {
		
		String taskReference = getSelectedElement().getAttribute("TaskReference");
		
		YFCDocument inDoc = YFCDocument.createDocument("TaskType");
		inDoc.getDocumentElement().setAttribute("PrimaryTaskReference", taskReference);
		// One record is enough, because only whether any task type uses this reference is tested.
		inDoc.getDocumentElement().setAttribute("MaximumRecords", 1L);
		
		trace("Checking referential integrity before deleting task type: "+taskReference);
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/TaskType/list", "", inDoc);
		boolean error = false;
		String error_msg = null;
		// Any child in the result means a task type names this reference as primary, and the
		// delete is refused.
		if (outDoc.getDocumentElement().getChildren().hasNext()) {
			error = true;
			error_msg = "There_are_task_types_with_this_as_the_primary_reference.";			
		}
		if (error) {
			Object[] options = { this.getString("OK")};
			JOptionPane.showOptionDialog(YCPUISystem.getFrame(), this.getString(error_msg), this.getString("Error_Deleting_Task_Type"), 
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);

			return false;
		}

		
		// The standard confirmation is reached only when no task type uses the reference.
		return super.confirmDeleteAction(sMessageString);
				
	}
	
	/**
	 * A new element was created. It is imported into its activity group
	 * and handed back to the sending form as its input element.
	 */
	public void handleCreate(YCPUIChangeEvent event) {
		YFCPanel sendingForm = event.getForm();
		YFCElement createdElement = event.getElement();
		YFCElement eImport = null;
				
		//obtain the activity group for this task reference
		String activityGroupId = createdElement.getAttribute("ActivityGroupId");
		
		YFCElement appropriateElement = (YFCElement) getGroupMap().get(activityGroupId);
		// When no group matches, eImport stays null and the sending form receives null as its
		// input element.
		if ( !YFCObject.isNull( appropriateElement) ) {
			eImport = appropriateElement.importNode(createdElement);
		}
		
		sendingForm.putClientProperty("UIInputElem", eImport);
	}

	public HashMap getGroupMap() {
		return groupMap;
	}

}
