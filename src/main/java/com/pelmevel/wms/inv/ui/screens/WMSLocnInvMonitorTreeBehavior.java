/*
 * Drives the tree of location monitor rules: it names the root, chooses which actions each node
 * offers, and handles create, save-as and delete. getActionsForTreeElement reads ModifyFlag from
 * the model given to init, so init must run first. Save-as stores the copied rule's key as
 * SaveAsLocationMonitorRuleKey, the attribute the zone list screen reads to preload that rule's
 * zones. Delete posts to the server and then removes the node from the tree model locally instead
 * of reloading it.
 */
package com.pelmevel.wms.inv.ui.screens;

import com.pelmevel.wms.ui.screens.WMSTreeBehavior;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

public class WMSLocnInvMonitorTreeBehavior extends WMSTreeBehavior {
    
    /**
     * Model passed to init; its ModifyFlag decides whether editing actions are offered.
     */
    YFCElement oModelElem = null;
	
	public void init(Object obj) {
        oModelElem = (YFCElement) obj;
        super.init(obj);
        YFCElement rootElement = getTreeModelDocument().getDocumentElement();
        if (!YFCObject.isVoid(rootElement)) {
            // Sets the root's Description to a localized label; skipped when the root is void.
            rootElement.setAttribute("Description", getString("Location_Monitor_Rules"));
        }
	}

	public String[] getActionsForTreeElement(YFCElement treeNodeElement) {
        // With ModifyFlag false every node offers only btnModify; with it true the list node
        // offers creation and each rule node offers modify, save as and delete.
        if (oModelElem.getBooleanAttribute("ModifyFlag")) {
            String actionNames[] = null;
    		if (treeNodeElement.getNodeName().equals("LocationMonitorRuleList")) {
                String[] names = {
                		"btnCreateNew"
                };
                return names;
    		} else {
    			actionNames = new String[3];
                actionNames[0] = "btnModify";
                actionNames[1] = "btnSaveAs";
                actionNames[2] = "btnDelete";
    		}
            return actionNames;
        } else {
            String[] names = {
                    "btnModify"
            };
            return names;
        }
	}

	public String[] getPersistentTreeActions() {
		// No actions stay enabled for every node, and the next three methods turn off dragging and
		// dropping in the tree.
		return null;
	}

	public boolean nodeCanBeDragged(YFCElement treeElement) {
		return false;
	}

	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
		return false;
	}

	public YFCElement updateDragDropOperation(YFCElement draggedElement,
			YFCElement droppedIntoElement) {
		return null;
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		// Each entry pairs a component name with a handler method name, a listener type and the
		// listener method, for tree clicks and the four buttons.
		return new YFCBehavior.EventHandler[] {    	
	            new YFCBehavior.EventHandler
	            ( "treGenericTree"
	              , "treGenericTreeMouseClicked"
	              , "mouse"
	              , "mouseClicked"
	            )
		    , new YFCBehavior.EventHandler
		    	( "btnCreateNew"				// Create Button Clicked
			      , "btnCreateNewActionPerformed"
			      , "action"
			      , "actionPerformed"
		      )
		    , new YFCBehavior.EventHandler
		    	( "btnModify"					      // Modify Button Clicked
			      , "btnModifyActionPerformed"
			      , "action"
			      , "actionPerformed"
		      )
		    , new YFCBehavior.EventHandler
		    	( "btnSaveAs"					      // Save As Button Clicked
			      , "btnSaveAsActionPerformed"
			      , "action"
			      , "actionPerformed"
		      )
            , new YFCBehavior.EventHandler
            	( "btnDelete"					      // Delete Button Clicked
            	  , "btnDeleteActionPerformed"
            	  , "action"
            	  , "actionPerformed"
            	)

		};
	}
    
    
    /**
     * Event Handler: Create New
     */
    public void btnCreateNewActionPerformed(ActionEvent ev) {
        YFCDocument inDoc = YFCDocument.createDocument("LocationMonitorRule");
        YFCElement selectedElement = getSelectedElement();
        // The new rule carries the selected node's ContextNodeKey, and then all of that node's
        // attributes are copied over it.
        inDoc.getDocumentElement().setAttribute("ContextNodeKey", getSelectedElement().getAttribute("ContextNodeKey"));
        inDoc.getDocumentElement().setAttributes(selectedElement.getAttributes());
        // Captured before CreateNew runs and applied to the selected node again afterwards.
        Map selectedAttrs = selectedElement.getAttributes();
        performActionFromTemplate("CreateNew", inDoc.getDocumentElement());
        getSelectedElement().setAttributes(selectedAttrs);
        // Sets the same document again so the tree redraws.
        setTreeModelDocument(getTreeModelDocument());
    }

    

    
    
    
    /**
     * Copies the selected rule without its primary key and opens the copy
     * through the SaveAs action.
     */
    public void doSaveAs() {
        // Uses the tree's current selection rather than a selection stored earlier.
        setSelectedElement((YFCElement) getTree().getLastSelectedPathComponent());
        YFCElement selectedElement = getSelectedElement();
        YCPUIScreenManager screenMngr = getScreenManager();
        // The copy is created in the same document but never appended, so the tree is unchanged
        // until the SaveAs action handles it.
        YFCElement newElement  = selectedElement.getOwnerDocument().createElement(selectedElement.getNodeName());
        newElement.setAttributes(selectedElement.getAttributes());
        // When the screen manager has a primary key attribute, the copy loses it and both the copy
        // and the original record its value as SaveAsLocationMonitorRuleKey; with none configured
        // the copy is sent as it is.
        if(!YFCObject.isVoid(screenMngr.getPrimaryKeyAttribute())){
            String sPk = newElement.removeAttribute(screenMngr.getPrimaryKeyAttribute());
        
            /* Set the original primary key value and remove from the attribute list. */
            newElement.setAttribute("SaveAsLocationMonitorRuleKey", sPk);
            selectedElement.setAttribute ("SaveAsLocationMonitorRuleKey", sPk);
        }
        performActionFromTemplate("SaveAs", newElement);
    }

        
    
    /**
     * Event Handler. Called by Delete button.
     */
    public void btnDeleteActionPerformed(ActionEvent ev) {
        int confirm = showDeleteDialog();
        // showDeleteDialog returns the index of the chosen option; OK is index 0, which equals
        // JOptionPane.YES_OPTION, so only OK deletes, while Cancel (1) or closing the dialog (-1)
        // does nothing.
        if (confirm == JOptionPane.YES_OPTION) {
            YFCDocument inDoc = YFCDocument.createDocument("LocationMonitorRule");
            inDoc.getDocumentElement().setAttributes(getSelectedElement().getAttributes());
            getForm().getFrame().post("/yantra/entities/LocationMonitorRule/delete", "", inDoc);
            // Updates the tree model locally, relying on the delete post having removed the server
            // record.
            refreshAfterDelete(getSelectedElement());
        }
    }
    
    
    /**
     * Removes the given element from the tree model and refreshes the Tree.
     * @param oSelectedElem
     */
    public void refreshAfterDelete(YFCElement oSelectedElem) {
        YFCElement oParentOfSelectedElem = oSelectedElem.getParentElement();
        String sKey = "";
        YFCElement root = getTreeModelDocument().getDocumentElement();
        // A node without a parent is matched by LocationMonitorRuleKey among the root's children,
        // and only the first match is removed; a node with a parent is detached directly.
        if(YFCObject.isNull(oParentOfSelectedElem)){
            sKey = oSelectedElem.getAttribute("LocationMonitorRuleKey");
            Iterator i = root.getChildren();
            while(i.hasNext()){
                YFCElement monitorRuleElem = (YFCElement) i.next();
                if(YFCObject.equals(sKey ,monitorRuleElem.getAttribute("LocationMonitorRuleKey"))){
                    root.removeChild(monitorRuleElem);
                    break;
                }
            }
        }else{
            oParentOfSelectedElem.removeChild(oSelectedElem);
        }
        // Rebinding the root makes the form show the shortened tree.
        getForm().setModel(root);
    }

  
    /* Strips the children of the created rule and imports it into the tree model. */
    public void handleCreate(YCPUIChangeEvent event) {
        YFCPanel sendingForm = event.getForm();
        YFCElement eImport = null;
        YFCElement eTreeModelElem = (YFCElement) (getTree().getModel().getRoot());
        YFCElement createdElement = event.getElement();

        // Removes every child of the created rule so only its attributes go into the tree.
        Iterator i = createdElement.getChildren();
        while(i.hasNext()){
            YFCElement elemMonitorRuleChild = (YFCElement) i.next();
            createdElement.removeChild(elemMonitorRuleChild);
        }
        // The imported copy belongs to the tree model's document and is handed to the sending form
        // through the UIInputElem client property.
        eImport = eTreeModelElem.importNode(createdElement);
        sendingForm.putClientProperty("UIInputElem", eImport);

    }

    private int showDeleteDialog() {
        Object[] options = { getString("OK"),
            getString("Cancel") };
        String sMessage = getString("Are_you_sure_you_want_to_delete_this_record");
        // The dialog has two options, with OK preselected.
        int warn = JOptionPane.showOptionDialog(YCPUISystem.getFrame(), getString(sMessage),
            getString("Confirmation"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
            null, options, options[0]);
        return warn;
    }
}
