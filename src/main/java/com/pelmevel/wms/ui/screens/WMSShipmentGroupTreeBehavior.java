package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * Responsible for assigning action lists for the shipment groups.
 */
public class WMSShipmentGroupTreeBehavior extends YCPTreeBehavior {
    
    /* Public constants */
    public static final int YCP_PERMISSION_GRANT_ACTION = 1, YCP_PERMISSION_REVOKE_ACTION = 2;
    
    /* Private vars */
    private YFCElement groupResourceList = null;
    private String currentlyPreviewedResource = null;
    private Map currentPermissionsMap;
    
    public WMSShipmentGroupTreeBehavior() {
        super();
        
        currentPermissionsMap = new HashMap();
    }
    
    /* (non-Javadoc)
     * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#setData()
     */
    @Override
    public void setData() throws YFCException {
        /* First, process the model doc. */
        setResourceElement();        
        // The model must be described and sorted before super.setData builds the tree from it.
        super.setData();
        
        YCPTree myForm = (YCPTree)getForm();
        // Expansion runs after super.setData because the rows exist only once the tree is built.
        expandAll(myForm.treGenericTree);
    }
    
    /**
     * Expands all the node of this tree.
     * @param tree Tree whose nodes to be expanded.
     */
    private void expandAll(JTree tree) {
        // getRowCount is re-read on every pass, and expanding a row adds its children as visible
        // rows, so the loop also reaches newly shown descendants.
        for (int row = 0; row < tree.getRowCount(); row++ ) {
            tree.expandRow(row);
        }
    }
    
    /**
     * Massages the tree element list, after it has been loaded, before
     * inserting them on the tree.
     * It sets the description for the top level element and sorts the
     * child elements by SeqNo.
     */
    public void setResourceElement() {
        YFCDocument treeDoc = getTreeModelDocument();
        YFCElement actionData = treeDoc.getDocumentElement();
        actionData.setAttribute("Description", getString("Shipment_Groups"));
                
        String [] sortSeqAttrs = {"SeqNo"};
        // Children are ordered by SeqNo before they are placed on the tree.
        actionData.sortChildren(sortSeqAttrs, true, true);
        
        setTreeModelDocument(treeDoc);
    }
        
    /**
     * Return an array of EventHandlers that are expected for this screen.
     *
     * @return  Array of EventHandlers for this screen.
     */
    public YFCBehavior.EventHandler [] getEventHandlers() {
        
        // Each handler names a component and a method of this class, so renaming either breaks the
        // binding.
        return new YFCBehavior.EventHandler [] {
                
                new YFCBehavior.EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked"),
                new YFCBehavior.EventHandler("treGenericTree", "treeExpansionPerformed", "treeExpansion", "treeExpanded", true),
                new YFCBehavior.EventHandler("treGenericTree", "treeWillExpandPerformed", "treeWillExpand",
                        "treeWillExpand"),
                new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"),
                new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed")
        };
    }

    /**
     * Returns the tree actions that need to be persisted.
     * @return null, no tree actions are persisted for this screen
     */
    public String [] getPersistentTreeActions() {
            
        // Null means no tree actions are persisted.
        return null;
    }
    /**
     * Returns the array of possible action names for any tree element in the
     * tree.
     * @return An array of possible action names
     */ 
    public String [] getActionsForTreeElement(YFCElement treeNodeElement) {
        
        // The list root offers only create, a group offers modify, save-as and delete, and any
        // other node gets a single empty action name.
        if (YFCObject.equals(treeNodeElement.getNodeName(), "ShipmentGroupList")) {
            String [] actions = { "btnCreateNew" };            
            return actions;
        } else if (YFCObject.equals(treeNodeElement.getNodeName(), "ShipmentGroup")) {
            String [] actions = { "btnModify", "btnSaveAs", "btnDelete" };            
            return actions;
        } else {
            String [] actions = { "" };            
            return actions;
        }
    }

    /**
     * Imports a shallow copy of the created element into the tree document
     * and hands it to the sending form.
     */
    @Override
    public void handleCreate(YCPUIChangeEvent event) {
           
        YFCPanel sendingForm = event.getForm();
        YFCElement createdElement = event.getElement();
        YFCElement eImport = null;
        YFCDocument treeDoc = getTreeModelDocument();
        YFCElement rootElement = treeDoc.getDocumentElement();
           
        // If the tree document has no root, eImport stays null and the form receives null.
        if( ! YFCObject.isNull(rootElement) )
        {        
            // The clone is taken without children, so only the created element itself is imported.
            eImport = rootElement.importNode(createdElement.cloneNode(false));               
        }
        
        sendingForm.putClientProperty("UIInputElem", eImport);
        // Re-applies the root description and the SeqNo order after the import.
        setResourceElement();

    }

    /**
     * Handles delete action
     * 
     * @param ev
     *            action event obtained over clicking delete button
     */
    public void btnDeleteActionPerformed(ActionEvent ev) {
        doDelete();
    }

    /**
     * Delete all the entries corresponding to this shipment group.
     */
    public void doDelete() {
        // The selection must be a YFCElement, since the cast is not checked.
        setSelectedElement((YFCElement)getTree().getLastSelectedPathComponent());
        YFCElement selectedElement = getSelectedElement();
        String shipmentGroupKey = selectedElement.getAttribute("ShipmentGroupKey");
        String pickStrategyKey = selectedElement.getAttribute("PickStrategyKey");
        String sortStrategyKey = selectedElement.getAttribute("SortStrategyKey");
        
        // The tree element may lack strategy keys, so they are loaded from the group first; the
        // ownership checks return false on void keys and would otherwise skip deleting the
        // strategies.
        if(YFCObject.isVoid(pickStrategyKey) || YFCObject.isVoid(sortStrategyKey)) {
            YFCDocument shipmentGroup = YFCDocument.createDocument("ShipmentGroup");
            shipmentGroup.getDocumentElement().setAttribute("ShipmentGroupKey", shipmentGroupKey);
            YFCDocument outshipmentGroupDoc = getForm().getFrame().post("/yantra/entities/ShipmentGroup/list", "", shipmentGroup);
            selectedElement.setAttribute("SortStrategyKey", outshipmentGroupDoc.getDocumentElement().getChildElement("ShipmentGroup").getAttribute("SortStrategyKey"));
            selectedElement.setAttribute("PickStrategyKey", outshipmentGroupDoc.getDocumentElement().getChildElement("ShipmentGroup").getAttribute("PickStrategyKey"));
        }

        // Nothing is deleted unless the user confirms.
        if (confirmDeleteAction()) {
            boolean isPickStrategyOwner = isOwnerOfPickStrategy(selectedElement);
            // Both usage checks run before any delete, so a strategy that is still shared blocks
            // the whole operation and leaves the group intact.
            if (isPickStrategyOwner && !canDeletePickStrategy(selectedElement)) {
                getForm().getFrame().popupError(getString("Cannot_remove_this_Shipment_Group._Its_Pick_Strategy_is_being_used_by_other_Shipment_Group(s)"));
                return;
            }

            boolean isSortStrategyOwner = isOwnerOfSortStrategy(selectedElement);
            if (isSortStrategyOwner && !canDeleteSortStrategy(selectedElement)) {
                getForm().getFrame().popupError(getString("Cannot_remove_this_Shipment_Group._Its_Sort_Strategy_is_being_used_by_other_Shipment_Group(s)"));
                return;
            }

            // Strategies are removed only after the group itself, and only those this group owns.
            performDeleteFromTemplate();

            if (isPickStrategyOwner) {
                deletePickStrategy(selectedElement);
            }

            if (isSortStrategyOwner) {
                deleteSortStrategy(selectedElement);
            }

            /* Clear off the right panel */
            JPanel pnlToLoadOn = ((YCPTree) getForm()).getTargetPanel();
            // The detail panel is cleared so the deleted group is no longer shown.
            pnlToLoadOn.removeAll();
            pnlToLoadOn.repaint();
        }
    }
    
    /**
     * Checks if the shipment group owns the pick strategy.
     * @param actionData
     * @return true if the input ShipmentGroup is the owner of the pick strategy.
     */
    public boolean isOwnerOfPickStrategy(YFCElement actionData) {
        boolean RetVal = false;
        String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
        // A void key means not the owner, so no strategy delete is attempted.
        if (YFCObject.isVoid(pickStrategyKey))
            return false;
        
        YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
        inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/PickStrategy/list", "", inDoc);
        YFCElement pickStrategyElem = outDoc.getDocumentElement().getChildElement("PickStrategy");
        if (pickStrategyElem == null)
            return false;
        
        String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
        String ownerShipmentGroupKey = pickStrategyElem.getAttribute("OwnerShipmentGroupKey");
        // The group owns the strategy only when the strategy's OwnerShipmentGroupKey equals this
        // group's key.
        if (YFCObject.equals(ownerShipmentGroupKey, shipmentGroupKey))
            RetVal = true;
        
        return RetVal;
    }
    
    /**
     * Checks if the shipment group owns the sort strategy.
     * @param actionData
     * @return true if the input ShipmentGroup is the owner of the sort strategy.
     */
    public boolean isOwnerOfSortStrategy(YFCElement actionData) {
        boolean RetVal = false;
        String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
        if (YFCObject.isVoid(sortStrategyKey))
            return false;
        
        YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
        inDoc.getDocumentElement().setAttribute("SortStrategyKey", sortStrategyKey);
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/SortStrategy/list", "", inDoc);
        YFCElement sortStrategyElem = outDoc.getDocumentElement().getChildElement("SortStrategy");
        if (sortStrategyElem == null)
            return false;
        
        String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
        String ownerShipmentGroupKey = sortStrategyElem.getAttribute("OwnerShipmentGroupKey");
        if (YFCObject.equals(ownerShipmentGroupKey, shipmentGroupKey))
            RetVal = true;
        
        return RetVal;
    }   
    
    /**
     * Checks if the pick strategy used in the current shipment group is used in
     * any other shipment group
     * @param actionData
     * @return true if pick strategy could be deleted.
     */
    public boolean canDeletePickStrategy(YFCElement actionData) {
        boolean RetVal = true;
        String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
        String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
        // Void keys are treated as deletable, because there is nothing to share.
        if (YFCObject.isVoid(pickStrategyKey) || YFCObject.isVoid(shipmentGroupKey))
            return true;
        
        YFCDocument inDoc = YFCDocument.createDocument("ShipmentGroup");
        inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
        inDoc.getDocumentElement().setAttribute("PickStrategyKey", pickStrategyKey);
        inDoc.getDocumentElement().setAttribute("ShipmentGroupKey", shipmentGroupKey);
        // The NE query type excludes this group, so any other group on the same node with this
        // pick strategy is returned.
        inDoc.getDocumentElement().setAttribute("ShipmentGroupKeyQryType", "NE");
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ShipmentGroup/list", "", inDoc);
        // A null response counts as unused and allows the delete.
        if (outDoc != null) {
            Iterator sgIter = outDoc.getDocumentElement().getChildren();
            YFCElement sgElem = null;

            while (sgIter.hasNext()) {
                sgElem = (YFCElement) sgIter.next();
                // A single other ShipmentGroup row is enough to block deletion.
                if (sgElem.getTagName().equals("ShipmentGroup")) {
                    RetVal = false;
                    break;
                }
            }
        }
        
        return RetVal;
    }
    
    /**    
    * Checks if the sort strategy used in the current shipment group is used in
    * any other shipment group    
    * @param actionData    
    * @return true if sort strategy could be deleted. */
    public boolean canDeleteSortStrategy(YFCElement actionData) {

        boolean RetVal = true;
        String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
        String shipmentGroupKey = actionData.getAttribute("ShipmentGroupKey");
        // Void keys are treated as deletable, as for the pick strategy.
        if(YFCObject.isVoid(sortStrategyKey) || YFCObject.isVoid(shipmentGroupKey)) return true; 
        YFCDocument inDoc = YFCDocument.createDocument("ShipmentGroup"); 
        inDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
        inDoc.getDocumentElement().setAttribute("SortStrategyKey", sortStrategyKey);
        inDoc.getDocumentElement().setAttribute("ShipmentGroupKey", shipmentGroupKey);
        // The NE query type excludes this group, so any other group on the same node with this
        // sort strategy is returned.
        inDoc.getDocumentElement().setAttribute("ShipmentGroupKeyQryType", "NE");
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ShipmentGroup/list", "", inDoc);
        if(outDoc != null) {
            Iterator sgIter = outDoc.getDocumentElement().getChildren();
            YFCElement sgElem = null;
            
            while(sgIter.hasNext()) {
                sgElem = (YFCElement)sgIter.next();
                if(sgElem.getTagName().equals("ShipmentGroup")) {
                    RetVal = false;
                    break;
                }
            }
        }
        
        return RetVal;
    }
    
    /**    
    * Deletes a pick strategy.
    * @param actionData 
    */
    public void deletePickStrategy(YFCElement actionData) {
        String pickStrategyKey = actionData.getAttribute("PickStrategyKey");
        if (YFCObject.isVoid(pickStrategyKey))
            return;
        
        YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
        inDoc.getDocumentElement().setAttribute("PickStrategyKey", actionData.getAttribute("PickStrategyKey"));
        getForm().getFrame().post("/yantra/entities/PickStrategy/delete", "", inDoc);
    }
    
    /**    
    * Deletes a sort strategy.
    * @param actionData    
    */
    public void deleteSortStrategy(YFCElement actionData) {
        String sortStrategyKey = actionData.getAttribute("SortStrategyKey");
        if (YFCObject.isVoid(sortStrategyKey))
            return;
        
        YFCDocument inDoc = YFCDocument.createDocument("SortStrategy");
        inDoc.getDocumentElement().setAttribute("SortStrategyKey", actionData.getAttribute("SortStrategyKey"));
        getForm().getFrame().post("/yantra/entities/SortStrategy/delete", "", inDoc);
    }

    /**
     * Allows taking control over the logic for determining if a node can be
     * dragged.
     * @param treeElement
     * @return boolean indicating if the node could be dragged
     */
    public boolean nodeCanBeDragged(YFCElement treeElement) {
        // Tree nodes can never be dragged.
        return false; // disable drag and drop
    }

    /**
     * Allows taking control over the logic for determining if a node can be
     * dropped.
     * @param droppedElement
     * @param x
     * @param y
     * @return boolean indicating if the node could be dropped
     */
    public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
        // Nothing can be dropped, so the tree structure cannot be changed by drag and drop.
        return false; // disable drag and drop
    }

    /**
     * Allows performing some logic to determine how the drag and drop
     * operation is performed.
     * @param draggedElement
     * @param droppedIntoElement
     */
    public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement) {
        // Drag and drop is disabled, so no element is ever produced.
        return null;
    }

}
