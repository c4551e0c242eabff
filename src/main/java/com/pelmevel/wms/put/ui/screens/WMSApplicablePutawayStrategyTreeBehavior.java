package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * This class overrides the create and delete button behaviors that are
 * provided in the parent class.
 * 
 */
public class WMSApplicablePutawayStrategyTreeBehavior extends YCPTreeBehavior{

    /**
     * This is the public constant YCP_PERMISSION_GRANT_ACTION.
     */
    public static final int YCP_PERMISSION_GRANT_ACTION      = 1;

    /**
     * This is the public constant YCP_PERMISSION_REVOKE_ACTION.
     */
    public static final int YCP_PERMISSION_REVOKE_ACTION     = 2;

    private YFCElement            groupResourceList          = null;

    private String       currentlyPreviewedResource = null;

    private Map          currentPermissionsMap      = new HashMap();

    /**
     * The root label must be on the model before super.setData loads it. The expansion must run
     * after the rows exist.
     */
    public void setData() throws YFCException {

        setResourceElement();
        super.setData();
        YCPTree myForm=(YCPTree)getForm();
        expandAll(myForm.treGenericTree);
    }

    /**
     * Method expandAll This iterates through the row count and expands the
     * tree. JTree's are loaded by default fully collapsed.
     * 
     * @param tree
     */
    private void expandAll(JTree tree) {
        // getRowCount() is read again on every pass. Expanding a row inserts its children as new
        // rows below it, so nested nodes are reached and expanded in the same loop.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    /**
     * Method setResourceElement This changes the document model and sets the
     * localized "Putaway_Strategies" string as the description of the root
     * element, which is shown as the label of the tree root.
     */
    public void setResourceElement() {
        YFCDocument treeDoc = getTreeModelDocument();
        YFCElement actionData = treeDoc.getDocumentElement();
        actionData.setAttribute("Description", getString("Putaway_Strategies"));
        // The edited document is set back so the tree model carries the new root Description.
        setTreeModelDocument(treeDoc);
    }

    /**
     * This returns the event handlers for the generic
     * {@link com.pelmevel.yfc.ui.YFCBehavior}
     * 
     * @return EventHandler[] - Array of event handlers.
     */
    public EventHandler[] getEventHandlers() {

        return new EventHandler[] {
			
                new EventHandler("treGenericTree",
                                 "treGenericTreeMouseClicked", "mouse",
                                 "mouseClicked"),
                
                new EventHandler("treGenericTree",
                                 "treeExpansionPerformed",
                                 "treeExpansion", "treeExpanded",
                                 true),
                
                new EventHandler("treGenericTree",
                                 "treeWillExpandPerformed",
                                 "treeWillExpand", "treeWillExpand"),
                
                new EventHandler("btnCreateNew",
                                 "btnCreateNewActionPerformed", "action",
                                 "actionPerformed"),
                
                new EventHandler("btnModify",
                                 "btnModifyActionPerformed", "action",
                                 "actionPerformed"),
                
                new EventHandler("btnSaveAs",
                                 "btnSaveAsActionPerformed", "action",
                                 "actionPerformed"),
                        
                new EventHandler("btnDelete",
                                 "btnDeleteActionPerformed", "action",
                                 "actionPerformed")               
                
        };
    }

    /**
     * This method can be used to return a list of persistent actions for the
     * entire tree. For enabling permissions please implement
     * {@link YCPTreeBehavior#getActionsForTreeElement(YFCElement)} method.
     * 
     * @return String[] - List of event Handlers.
     * 
     * @see YCPTreeBehavior#getPersistentTreeActions()
     */
    public String[] getPersistentTreeActions() {

        // Returning null means no action applies to the tree as a whole. Button availability is
        // decided per node by getActionsForTreeElement.
        return null;

    }

    /**
     * This method is used to return the list of actions for the tree node.
     * 
     * @param treeNodeElement
     *            - Tree node Element
     * @return String[] - list of actions supported by the particular tree node.
     * 
     * @see YCPTreeBehavior#getActionsForTreeElement(YFCElement)
     */
    public String[] getActionsForTreeElement(YFCElement treeNodeElement) {
        // Only the list node offers create, and only a strategy node offers modify and delete. Any
        // other node gets a one-element array holding an empty action name, never null.
        if (YFCObject.equals(treeNodeElement.getNodeName(),"PutawayStrategyList")){
        String actions[] = {"btnCreateNew"};
        return actions;
        }
        else if (YFCObject.equals(treeNodeElement.getNodeName(),"PutawayStrategy")){
        String actions[] = {"btnModify", "btnDelete"};
        return actions;
        }
        else{
        String actions[] = {""};
        return actions;	
        }
    }

    /**
     * Method btnCreateNewActionPerformed This creates a PutawayStrategy
     * element carrying the attributes of the tree root, selects it and
     * performs the "CreateNew" action from the template on it.
     * 
     * @param ev
     *            ActionEvent
     */
    public void btnCreateNewActionPerformed(ActionEvent ev) {
        YFCElement elemPutawayStrategy = YFCDocument.createDocument("PutawayStrategy")
                .getDocumentElement();
        // add the root attributes ex SelfOrganizationCode and UserId to the
        // document
        elemPutawayStrategy.setAttributes(((YFCElement) getTree().getModel().getRoot())
                .getAttributes());
        
        // The new element becomes the selection before the template action runs, so the create
        // screen works on it rather than on the node clicked in the tree.
        setSelectedElement(elemPutawayStrategy);
        // Called only for its effect; the returned value is discarded.
        getScreenManager();
        performActionFromTemplate("CreateNew", elemPutawayStrategy);
    }    

    public void btnDeleteActionPerformed(ActionEvent ev) {

        doDelete();
    
 	}
 	
 	/**
    * Method doDelete Handler for the "Delete" button
    */
   
public void doDelete() {
      // The element to delete is the tree node selected last. Nothing is removed unless the user
      // confirms.
      setSelectedElement((YFCElement)getTree().getLastSelectedPathComponent());
      getSelectedElement();
      if (confirmDeleteAction()) {
         performDeleteFromTemplate();
        
        // After the delete, the details panel is emptied and repainted so the removed strategy's
        // details stay off screen.
        JPanel pnlToLoadOn = ((YCPTree) getForm()).getTargetPanel();
        pnlToLoadOn.removeAll();
        pnlToLoadOn.repaint();
      }
   }
   

    
    /**
     * Method handleCreate This method is called just after a create action is
     * performed. It is called after successfully completing the create. It
     * imports the element from the UIChangeEvent into the tree model, stores
     * it in a clientProperty of the form and then refreshes the root label.
     * 
     * @param event -
     *            YCPUIChangeEvent
     */
    public void handleCreate(YCPUIChangeEvent event) {
        YFCPanel sendingForm = event.getForm();
        YFCElement createdElement = event.getElement();
        YFCElement eImport = null;
        
        YFCDocument treeDoc = getTreeModelDocument();
        YFCElement rootElement = treeDoc.getDocumentElement();
        // cloneNode(false) is shallow, so child elements of the created element are not carried
        // over. When the tree document has no root, eImport stays null and null is stored under
        // "UIInputElem".
        if (!YFCObject.isNull(rootElement)) {            
            eImport = rootElement.importNode(createdElement
                    .cloneNode(false));        
        }
        sendingForm.putClientProperty("UIInputElem", eImport);
        // The root Description is applied again after the create so the tree root keeps its
        // localized label.
        setResourceElement();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#nodeCanBeDragged(com.pelmevel.yfc.dom.YFCElement)
     */
    public boolean nodeCanBeDragged(YFCElement treeElement) {
        // Drag and drop is turned off for this tree. No node can be dragged or dropped, so
        // updateDragDropOperation has nothing to return.
        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#nodeCanBeDropped(com.pelmevel.yfc.dom.YFCElement,
     *      int, int)
     */
    public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
    	        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#updateDragDropOperation(com.pelmevel.yfc.dom.YFCElement,
     *      com.pelmevel.yfc.dom.YFCElement)
     */
    public YFCElement updateDragDropOperation(YFCElement draggedElement,
            YFCElement droppedIntoElement) {
         return null;
    }

}
