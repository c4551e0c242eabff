package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPTreeBehavior;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTree;

/**
 * This is the behavior class for Tree Template for
 * Retrieval strategy Management
 * 
 */
public class WMSRetrievalStrategyTreeBehavior extends YCPTreeBehavior
{
	//For permissions
    //<Begin>
    public static final int YCP_PERMISSION_GRANT_ACTION = 1;
    public static final int YCP_PERMISSION_REVOKE_ACTION = 2;

    //private fields for storing permissions
    private YFCElement groupResourceList = null;
    private String currentlyPreviewedResource = null;
    private String sActivityGroup = "";
    private Map currentPermissionsMap = new HashMap();

    //<End>

    /**
     * This method calls the parent setData method
     * and then expands all the rows of the tree added to the form
     * @throws YFCException
     */
    @Override
	public void setData() throws YFCException
    {
    	// The tree model document must be reshaped before the parent builds the tree from it;
    	// otherwise the raw, unflattened structure would be displayed.
    	setResourceElement();

        super.setData();
        YCPTree myForm = (YCPTree)getForm();
        this.expandAll(myForm.treGenericTree);
    }

    /**
     * This method expands all the rows of the tree
     * @param tree
     */
	private void expandAll(JTree tree)
	{
		// getRowCount() is read on every pass, so rows revealed by expanding earlier rows are also
		// reached, and the whole tree opens in one loop.
		for(int i = 0 ; i < tree.getRowCount() ; i++ )
		{
			tree.expandRow(i) ;
		}

	}
	
	private void toRmRetrievalStrategyInfo(YFCElement actionData) {

	    	// RetrievalAttrList is removed only when a RetrievalStrategyKey is present; only the
	    	// first such child is removed.
	    	if (!YFCObject.isVoid(actionData.getAttribute("RetrievalStrategyKey"))) {
				YFCElement elemToRm = actionData.getChildElement("RetrievalAttrList");
				
				if (elemToRm != null) {
					actionData.removeChild(elemToRm);
				}
			}

	}

	public void setResourceElement()
	{
		YFCDocument treeDoc = getTreeModelDocument();
		YFCElement actionData = treeDoc.getDocumentElement();

		if (isTraceOn())
			trace("tree model: " + actionData.getString());
		
		toRmRetrievalStrategyInfo(actionData);
		
        actionData.setAttribute("ActivityCode","Retrieval");
        actionData.setAttribute("Description",getString("Pick_Location"));

        //Create a dummy element UomConditionList
		YFCElement uomConditionListElem = actionData.createChild("PlaUomConditionList");
        uomConditionListElem.setAttribute("Description",getString("All_Items"));
        // SortSeq 1 here and 2 on the specific-items list put "All Items" first when the root
        // children are sorted below.
        uomConditionListElem.setAttribute("SortSeq","1");
        uomConditionListElem.setAttribute("PlaItemConditionKey","");
        
		YFCElement itemConditionListElem = actionData.getChildElement("RetrievalPlaItemConditionList");
		itemConditionListElem.setAttribute("Description",getString("Specific_Items"));
		itemConditionListElem.setAttribute("SortSeq","2");

        Iterator itemConditionIter = itemConditionListElem.getChildren();
        YFCElement itemConditionElem = null;
        while( itemConditionIter.hasNext() ) {
        	itemConditionElem = (YFCElement) itemConditionIter.next();
    		if (!itemConditionElem.getTagName().equals("RetrievalPlaItemCondition"))
    			continue;
        	// An item condition without EnterpriseCode is shown as the "All Items" list. Its UOM
        	// conditions move there as shallow clones, and the condition itself leaves the
        	// specific-items branch.
        	if(YFCObject.isVoid(itemConditionElem.getAttribute("EnterpriseCode"))) {
				
				YFCElement ItemuomConditionListElem = itemConditionElem.getChildElement("PlaUomConditionList");
				Iterator uomConditionIter = ItemuomConditionListElem.getChildren();
				YFCElement ItemuomConditionElem = null;
				while( uomConditionIter.hasNext() ) {
					ItemuomConditionElem = (YFCElement) uomConditionIter.next();
		    		if (!ItemuomConditionElem.getTagName().equals("PlaUomCondition"))
		    			continue;
					uomConditionListElem.appendChild(ItemuomConditionElem.cloneNode(false));
				}
				// Ties the "All Items" list to the item condition that holds its UOM conditions;
				// setOtherAttributes and performMyDelete read this key. If several conditions have
				// no EnterpriseCode, the key of the last one processed is kept.
				uomConditionListElem.setAttribute("PlaItemConditionKey",itemConditionElem.getAttribute("PlaItemConditionKey"));
				itemConditionListElem.removeChild(itemConditionElem);
			}
				
 			else {
				// For enterprise-specific conditions, the UOM conditions are lifted to sit
				// directly under the item condition and the wrapping list is removed, so the tree
				// shows one level fewer.
				YFCElement ItemuomConditionListElem = itemConditionElem.getChildElement("PlaUomConditionList");
				Iterator uomConditionIter = ItemuomConditionListElem.getChildren();
				YFCElement ItemuomConditionElem = null;
				while( uomConditionIter.hasNext() ) {
					ItemuomConditionElem = (YFCElement) uomConditionIter.next();
		    		if (!ItemuomConditionElem.getTagName().equals("PlaUomCondition"))
		    			continue;

		    		itemConditionElem.appendChild(ItemuomConditionElem.cloneNode(false));
				}
				itemConditionElem.removeChild(ItemuomConditionListElem);
			}
        }			        
		String[] sortSeqAttrs = new String[1];
		sortSeqAttrs[0] =  "SortSeq";
		// Orders the root children by SortSeq. The item conditions, and the UOM conditions inside
		// each one, are then ordered by SeqNo.
		actionData.sortChildren (sortSeqAttrs, true, true);

		String[] seqNoAttrs = new String[1];
		seqNoAttrs[0] =  "SeqNo";
		itemConditionListElem = actionData.getChildElement("RetrievalPlaItemConditionList");
		if(itemConditionListElem != null) {
			itemConditionListElem.sortChildren (seqNoAttrs, true, true);
			
			//For each item entry sort by sequence no again.
	        itemConditionIter = itemConditionListElem.getChildren();
	        itemConditionElem = null;
	        while( itemConditionIter.hasNext() ) {
	        	itemConditionElem = (YFCElement) itemConditionIter.next();
	    		if (!itemConditionElem.getTagName().equals("RetrievalPlaItemCondition"))
	    			continue;
	        	itemConditionElem.sortChildren (seqNoAttrs, true, true);
	        }
		}
		
		uomConditionListElem = actionData.getChildElement("PlaUomConditionList");
		if(uomConditionListElem != null) {
			uomConditionListElem.sortChildren (seqNoAttrs, true);
		}

		// Writes the reshaped document back so the tree reflects the changes made above.
		setTreeModelDocument(treeDoc);
	}


    /**
     * This method attaches a mouse handler to the event.
     * This type will be used in the form and from this method
     * the behavior class will look for the name of the method
     * to be called
     * @return YFCBehavior.EventHandler array which contains
     * event handlers for identifying type of triggering event
     * and the behavior class method to be invoked
     */
	public EventHandler[] getEventHandlers()
    {
        return new EventHandler[] {
            // following is for tracking clicks on tree
            new EventHandler( "treGenericTree", "treGenericTreeMouseClicked", "mouse", "mouseClicked" )
            ,new EventHandler( "treGenericTree", "treeExpansionPerformed", "treeExpansion", "treeExpanded", true )
            ,new EventHandler( "treGenericTree", "treeWillExpandPerformed", "treeWillExpand", "treeWillExpand" )
            ,new EventHandler( "btnCreateNew", "btnCreateNewActionPerformed", "action", "actionPerformed" )
            ,new EventHandler( "btnModify", "btnModifyActionPerformed", "action", "actionPerformed" )
            ,new EventHandler( "btnSaveAs", "btnSaveAsActionPerformed", "action", "actionPerformed" )
            ,new EventHandler( "btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed" )

        };
    }

    /**
     * No persistent tree actions; always returns null.
     */
	public String[] getPersistentTreeActions() {
        return null;
    }

    /**
     * This method determines which buttons to be enabled depending
     * on the given element tagname of selected tree node and
     * returns an array of the button or action names to enable
     * @return String array of actions
     * @param treeNodeElement
     */
	public String[] getActionsForTreeElement( YFCElement treeNodeElement ) {
        if ( YFCObject.equals( treeNodeElement.getNodeName(), "RetrievalPlaItemConditionList" ) ) {
            String[] actions = { "btnCreateNew" };
            return actions;
        }
        if ( YFCObject.equals( treeNodeElement.getNodeName(), "RetrievalPlaItemCondition" ) ) {
            String[] actions = { "btnCreateNew", "btnModify", "btnDelete" };
            return actions;
        }
        if ( YFCObject.equals( treeNodeElement.getNodeName(), "PlaUomConditionList" ) ) {
            String[] actions = { "btnCreateNew" };
            return actions;
        }
        if ( YFCObject.equals( treeNodeElement.getNodeName(), "PlaUomCondition" ) ) {
            String[] actions = { "btnModify", "btnDelete" };
            return actions;
        }
        // Node types not listed get a single empty action name, so no button applies to them.
        String[] actions = { "" };
        return actions;
    }


    /**
     * This method determines which form to be displayed depending
     * on the selected element node and action name and
     * returns the name of the desired form
     * @return name of the form, or an empty string
     * @param action
     * @param actionElement
     */
	public String getDisplayForm( String action, YFCElement actionElement ) {
        YFCElement selectedElement = getSelectedElement();
        String entityName = selectedElement.getNodeName();
        // Stays empty when the selected node type and action have no matching form.
        String formName = "";
        if ( YFCObject.equals( entityName, "RetrievalPlaItemConditionList" ) ) {
            if ( YFCObject.equals( action, "CreateNew" ) ) {
                formName = "YWMC126";
            }
        } else if ( YFCObject.equals( entityName, "RetrievalPlaItemCondition" ) ) {
            if ( YFCObject.equals( action, "CreateNew" ) ) {
                formName = "YWMCRS005";
            } else if ( YFCObject.equals( action, "Modify" ) || YFCObject.equals( action, "SaveAs" ) ) {
                formName = "YWMC126";
            }
        } else if ( YFCObject.equals( entityName, "PlaUomConditionList" ) ) {
            if ( YFCObject.equals( action, "CreateNew" ) ) {
                formName = "YWMCRS005";
            }
        } else if ( YFCObject.equals( entityName, "PlaUomCondition" ) ) {
            if ( YFCObject.equals( action, "Modify" ) || YFCObject.equals( action, "SaveAs" ) ) {
                formName = "YWMCRS005";
            }
        }

        return formName;
    }

    /**
     * This method overrides the parent btnCreate method.
     * This adds code for storing the selected old element in 
     * local variable and after create is done, it selects this element
     * @param ev
     */
    @Override
	public void btnCreateNewActionPerformed(ActionEvent ev)
	{
        // The parent create can change the selection, so the node selected beforehand is restored
        // afterwards.
        YFCElement selectedElement = getSelectedElement();
        super.btnCreateNewActionPerformed ( ev );
        setSelectedElement(selectedElement);
	}


	public void setOtherAttributes( String action, YFCElement oldSelectedElement ) {
        YFCElement selectedElement = getSelectedElement();
        // A new node created under an item condition or under the "All Items" list inherits that
        // parent's PlaItemConditionKey. For "All Items" this key may still be empty.
        if ( YFCObject.equals( oldSelectedElement.getNodeName(), "RetrievalPlaItemCondition" ) || YFCObject.equals( oldSelectedElement.getNodeName(), "PlaUomConditionList" ) ) {
            selectedElement.setAttribute( "PlaItemConditionKey", oldSelectedElement.getAttribute( "PlaItemConditionKey" ) );
        }
    }


    /**
     * Always returns false.
     */
    public boolean isDifferentEntity( String targetEntityName, String sourceEntityName ) {
        return false;
    }

        
    /**
     * This method overrides the standard doDelete() from parent class,
     * where it asks the user for confirmation.
     * If the user answers yes, then only it calls performMyDelete()
     */
    @Override
	public void doDelete()
    {
        // The delete runs in the background only after the user confirms; on refusal nothing
        // changes.
        if ( confirmDeleteAction() ) {
            getForm().getFrame().runInBackground( new Runnable() {
               @Override
			public void run()
               {
                   performMyDelete();
               }
           } );
        }
    }

    /**
     * This method actually calls delete for the entity.
     * The method retrieves the corresponding key value
     */
    public void performMyDelete()
    {
        YFCElement selectedElement = getSelectedElement();
        String entityName = selectedElement.getNodeName();
        String primaryKeyAttr = "";
        // Every node type other than RetrievalPlaItemCondition is deleted by PlaUomConditionKey,
        // so only those two types are expected here.
        if (YFCObject.equals(entityName, "RetrievalPlaItemCondition")) {
    		primaryKeyAttr = "PlaItemConditionKey";
        }
        else {
    		primaryKeyAttr = "PlaUomConditionKey";
        }

        String primaryKeyValue = selectedElement.getAttribute(primaryKeyAttr);

        YFCDocument inDoc = YFCDocument.createDocument(entityName);
        inDoc.getDocumentElement().setAttribute(primaryKeyAttr, primaryKeyValue);

    	// The server delete is posted first, and the node is then removed from the local model.
    	getForm().getFrame().post("/yantra/entities/" + entityName + "/delete", "", inDoc);
    	YFCElement parentNode = selectedElement.getParentElement();
    	if (!YFCObject.isNull(parentNode))
    	    parentNode.removeChild(selectedElement);
    	
    	//Check if we need to delete RetrievalPlaItemCondition also
        if (YFCObject.equals(entityName, "PlaUomCondition")) {
        
			// Only the "All Items" list sits directly under the root, so this branch runs when its
			// last UOM condition is removed. The item condition backing that list is then deleted
			// too, and its key is cleared so handleCreate can adopt a fresh one.
			if ( ! parentNode.hasChildNodes() ) {
			    if ( YFCObject.equals(parentNode.getParentElement().getNodeName(), "RetrievalStrategy")) {
					primaryKeyValue = parentNode.getAttribute("PlaItemConditionKey");
			        YFCDocument inDocRet = YFCDocument.createDocument("RetrievalPlaItemCondition");
			        inDocRet.getDocumentElement().setAttribute("PlaItemConditionKey", primaryKeyValue);
			    	getForm().getFrame().post("/yantra/entities/RetrievalPlaItemCondition/delete", "", inDocRet);
			    	parentNode.setAttribute("PlaItemConditionKey", "");
			    }
			}
	    }
    }
    
    /**
     * Drops the PlaUomConditionList child of the created element before
     * handing it to the parent, and, for a new PlaUomCondition, copies its
     * PlaItemConditionKey onto the "All Items" list if that list has none yet.
     */
    @Override
	public void handleCreate( YCPUIChangeEvent event ) {
    	
        YFCElement createdElement = event.getElement();
        // The created element's nested UOM list is dropped so it matches the flattened shape that
        // setResourceElement gives existing item conditions.
        YFCElement uomListElem = createdElement.getChildElement("PlaUomConditionList");
        if(uomListElem != null)
        	createdElement.removeChild(uomListElem);

        super.handleCreate(event);
        
        if (YFCObject.equals(createdElement.getNodeName(), "PlaUomCondition")) {
            YFCElement actionData = getTreeModelDocument().getDocumentElement();
        	// After the first UOM condition is created under a keyless "All Items" list, the list
        	// takes over that condition's PlaItemConditionKey. Later creates and deletes then
        	// refer to the same item condition.
        	if (YFCObject.isVoid(actionData.getChildElement("PlaUomConditionList").getAttribute("PlaItemConditionKey")) && actionData.getChildElement("PlaUomConditionList").hasChildNodes())
        		actionData.getChildElement("PlaUomConditionList").setAttribute("PlaItemConditionKey", createdElement.getAttribute("PlaItemConditionKey"));
    		
        }
    }
    

    //<Begin>
    //Drag and drop is not supported by this tree, so these methods
    //return false in all cases
	public boolean nodeCanBeDragged( YFCElement treeElement ) {
         return false;
    }

	public boolean nodeCanBeDropped( YFCElement droppedElement, int x, int y ) {
        return false;
    }

   /**
    * Drag and drop is not supported; always returns null.
    */
	public YFCElement updateDragDropOperation( YFCElement draggedElement, YFCElement droppedIntoElement ) {
       return null;
    }

    //<End>

}
