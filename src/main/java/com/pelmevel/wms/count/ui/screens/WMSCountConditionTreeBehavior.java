/*
 * Tree behavior for count program conditions. setData first relabels the tree model root with the
 * localized Conditions text, then lets the superclass fill the tree and expands every row. Actions
 * depend on the node type: the CountProgramConditionList root offers create, and each
 * CountProgramCondition offers modify and delete. Delete asks for confirmation, runs
 * performMyDelete in the background, posts the delete for the selected condition and then removes
 * its node from the tree model; dragging and dropping nodes is turned off.
 */
package com.pelmevel.wms.count.ui.screens;

import com.pelmevel.wms.ui.screens.WMSTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNode;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTree;

public class WMSCountConditionTreeBehavior extends WMSTreeBehavior {

    public static final int YCP_PERMISSION_GRANT_ACTION = 1;
    public static final int YCP_PERMISSION_REVOKE_ACTION = 2;
    private YFCElement groupResourceList = null;
    private String currentlyPreviewedResource = null;
    private Map currentPermissionsMap;

    public WMSCountConditionTreeBehavior()
    {
        super();
        currentPermissionsMap = new HashMap();
    }

    public void setData()
        throws YFCException
    {
        setResourceElement();
        super.setData();
        YCPTree myForm = (YCPTree)getForm();
        expandAll(myForm.treGenericTree);
    }

    private void expandAll(JTree tree)
    {
        // getRowCount is read again on each pass, so rows that appear once a row is expanded are
        // also reached and nested levels open fully.
        for(int row = 0; row < tree.getRowCount(); row++)
            tree.expandRow(row);

    }

    public void setResourceElement()
    {
        YFCDocument treeDoc = getTreeModelDocument();
        YFCElement actionData = treeDoc.getDocumentElement();
        if(isTraceOn())
            trace("tree model: " + actionData.getString());
        // setData calls this before super.setData, so the root already has this Description when
        // the superclass fills the tree.
        actionData.setAttribute("Description", getString("Conditions"));
        setTreeModelDocument(treeDoc);
    }

    public YFCBehavior.EventHandler[] getEventHandlers()
    {
        return (new YFCBehavior.EventHandler[] {
            new YFCBehavior.EventHandler("treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked"), new YFCBehavior.EventHandler("treGenericTree", "treeExpansionPerformed", "treeExpansion", "treeExpanded", true), new YFCBehavior.EventHandler("treGenericTree", "treeWillExpandPerformed", "treeWillExpand", "treeWillExpand"), new YFCBehavior.EventHandler("btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed"), new YFCBehavior.EventHandler("btnModify", "btnModifyActionPerformed", "action", "actionPerformed"), new YFCBehavior.EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed"), new YFCBehavior.EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed")
        });
    }

    public String[] getPersistentTreeActions()
    {
        return null;
    }

    public String[] getActionsForTreeElement(YFCElement treeNodeElement)
    {
        if(YFCObject.equals(treeNodeElement.getNodeName(), "CountProgramConditionList"))
        {
            String actions[] = {
                "btnCreateNew"
            };
            return actions;
        }
        if(YFCObject.equals(treeNodeElement.getNodeName(), "CountProgramCondition"))
        {
            String actions[] = {
                "btnModify", "btnDelete"
            };
            return actions;
        } else
        {
            // Any other node type gets an array holding one empty string rather than an empty
            // array.
            String actions[] = {
                ""
            };
            return actions;
        }
    }

    public void btnCreateNewActionPerformed(ActionEvent ev)
    {
        // The selection is saved before and restored after the superclass create, so the same node
        // stays selected afterwards.
        YFCElement selectedElement = getSelectedElement();
        super.btnCreateNewActionPerformed(ev);
        setSelectedElement(selectedElement);
    }

    public void doDelete()
    {
        if(confirmDeleteAction())
            getForm().getFrame().runInBackground(new Runnable() {

                public void run()
                {
                    performMyDelete();
                }
            });
    }

    public void performMyDelete()
    {
        YFCElement selectedElement = getSelectedElement();
        String entityName = selectedElement.getNodeName();
        // Only CountProgramCondition nodes offer delete, so the key name is fixed; for such a node
        // with key K this posts a CountProgramCondition document carrying K to
        // /yantra/entities/CountProgramCondition/delete.
        String primaryKeyAttr = "CountProgramConditionKey";
        String primaryKeyValue = selectedElement.getAttribute(primaryKeyAttr);
        YFCDocument inDoc = YFCDocument.createDocument(entityName);
        inDoc.getDocumentElement().setAttribute(primaryKeyAttr, primaryKeyValue);
        getForm().getFrame().post("/yantra/entities/" + entityName + "/delete", "", inDoc);
        // The node is detached from the tree model only after the post returns; a node without a
        // parent is left as it is.
        YFCNode parentNode = selectedElement.getParentNode();
        if(!YFCObject.isNull(parentNode))
            parentNode.removeChild(selectedElement);
    }

    public boolean nodeCanBeDragged(YFCElement treeElement)
    {
        return false;
    }

    public boolean nodeCanBeDropped(YFCElement droppedElement, int targetRow, int targetColumn)
    {
        return false;
    }

    public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement)
    {
        return null;
    }

}
