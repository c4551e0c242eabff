/*
 * Reshapes the pick strategy tree model before the tree is drawn, chooses the buttons and detail
 * forms for each node type, and deletes conditions by posting to entity delete services.
 * setResourceElement reads the activity code that prefixes the item-condition tag names, so it
 * must run before any method that builds those names; setData calls it before the superclass fills
 * the tree. Item conditions with no enterprise code are folded into a top-level "All Items" UOM
 * condition list. sortTheTree then orders the nodes and records the next UOM sequence number on
 * each parent, and the create and delete handlers keep that list's item condition key in step.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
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

public class WMSPickStrategyTreeBehavior extends YCPTreeBehavior
{

	public static final int YCP_PERMISSION_GRANT_ACTION = 1;
	public static final int YCP_PERMISSION_REVOKE_ACTION = 2;

	private YFCElement groupResourceList = null;
	private String currentlyPreviewedResource = null;

	private Map currentPermissionsMap = 
			new HashMap();

	private WMSEnterpriseCodeStore   oENCtx =null;

	/**
	 * Set from the root's ActivityCode in setResourceElement and used as the prefix of the
	 * PlaItemConditionList and PlaItemCondition tag names, so it is null until that method has
	 * run.
	 */
	private String sActivity = null;




	public void setData() throws YFCException 
	{
		// The model is reshaped first so that the superclass builds the tree from the reworked
		// structure.
		setResourceElement();
		super.setData();

		YCPTree myForm = (YCPTree) getForm();
		expandAll(myForm.treGenericTree);

	}

	private void expandAll(JTree tree) {

		// getRowCount is read again on each pass because expanding a row adds its children as rows
		// below it, so deeper levels get expanded as the loop reaches them.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
	}

	public void setResourceElement()
	{


		YFCDocument treeDoc = getTreeModelDocument();
		YFCElement actionData = treeDoc.getDocumentElement();
		
		sActivity = actionData.getAttribute("ActivityCode");
		
		// store the pick strategy key in the enterprise code store
		oENCtx = WMSEnterpriseCodeStore.getInstance();
		if (oENCtx != null) {
			oENCtx.storeEnterpriseCode("PickStrategyKeyForItemOrOrderPick", actionData.getAttribute("PickStrategyKey"));
		}
		
		actionData.setAttribute("Description", getString("Pick_Location"));
		
		// The synthetic All Items node gets SortSeq 1 and starts with an empty
		// PlaItemConditionKey.
		YFCElement uomConditionListElem = actionData.createChild("PlaUomConditionList");
		uomConditionListElem.setAttribute("Description", getString("All_Items"));
		uomConditionListElem.setAttribute("SortSeq", "1");
		uomConditionListElem.setAttribute("PlaItemConditionKey","");
		
		// The document must already hold the activity-prefixed list; SortSeq 2 puts it after All
		// Items when the root is sorted.
		YFCElement itemConditionListElem = actionData.getChildElement(sActivity + "PlaItemConditionList");
		itemConditionListElem.setAttribute("Description", getString("Specific_Items"));
		itemConditionListElem.setAttribute("SortSeq", "2");

		itemConditionListElem = actionData.getChildElement(sActivity + "PlaItemConditionList");
		Iterator itemConditionIter = itemConditionListElem.getChildren();
		YFCElement itemConditionElem = null;
		// An item condition with no enterprise code has its UOM conditions copied into All Items,
		// which takes over its key, and is then dropped from the list; any other item condition
		// gets its UOM conditions as direct children and loses its nested list.
		while(itemConditionIter.hasNext()) {
			itemConditionElem = (YFCElement)itemConditionIter.next();
			if(!itemConditionElem.getTagName().equals(sActivity + "PlaItemCondition"))
				continue;
			if(YFCObject.isVoid(itemConditionElem.getAttribute("EnterpriseCode")))
			{
				YFCElement ItemuomConditionListElem = itemConditionElem.getChildElement("PlaUomConditionList");
				Iterator uomConditionIter = ItemuomConditionListElem.getChildren();
				YFCElement ItemuomConditionElem = null;
				while(uomConditionIter.hasNext()) {
					ItemuomConditionElem = (YFCElement)uomConditionIter.next();
					if(!ItemuomConditionElem.getTagName().equals("PlaUomCondition"))
						continue;
					
					uomConditionListElem.appendChild(ItemuomConditionElem.cloneNode(false));
				}
				// When several item conditions lack an enterprise code, All Items receives all of
				// their UOM conditions but keeps only the key of the last one processed.
				uomConditionListElem.setAttribute("PlaItemConditionKey", itemConditionElem.getAttribute("PlaItemConditionKey"));
				itemConditionListElem.removeChild(itemConditionElem);
			}
			else
			{
				YFCElement ItemuomConditionListElem = itemConditionElem.getChildElement("PlaUomConditionList");
				Iterator uomConditionIter = ItemuomConditionListElem.getChildren();
				YFCElement ItemuomConditionElem = null;
				while(uomConditionIter.hasNext()) {
					ItemuomConditionElem = (YFCElement)uomConditionIter.next();
					if(!ItemuomConditionElem.getTagName().equals("PlaUomCondition"))
						continue;
					
					itemConditionElem.appendChild(ItemuomConditionElem.cloneNode(false));
				}
				itemConditionElem.removeChild(ItemuomConditionListElem);
			}
		}

		setTreeModelDocument(treeDoc);
		sortTheTree();

	}




	private void sortTheTree(){

		YFCDocument treeDoc = getTreeModelDocument();
		YFCElement actionData = treeDoc.getDocumentElement();

		String[] sortSeqAttrs = new String[] {"SortSeq"};
		// Root children are ordered by SortSeq, so All Items (1) comes before the item condition
		// list (2).
		actionData.sortChildren(sortSeqAttrs, true, true);
		
		String[] seqNoAttrs = new String[] {"SeqNo"};
		YFCElement itemConditionListElem = actionData.getChildElement(sActivity + "PlaItemConditionList");
		if ( itemConditionListElem != null ){
			// Item conditions are ordered by SeqNo, and so are the UOM conditions of each one;
			// this depends on setResourceElement having made them direct children.
			itemConditionListElem.sortChildren(seqNoAttrs, true, true);
			
			Iterator itemConditionIter = itemConditionListElem.getChildren();
			YFCElement itemConditionElem = null;
			while(itemConditionIter.hasNext()) {
				itemConditionElem = (YFCElement)itemConditionIter.next();
				if(!itemConditionElem.getTagName().equals(sActivity +"PlaItemCondition"))
					continue;
				
				itemConditionElem.sortChildren(seqNoAttrs, true, true);
			}
		}

		YFCElement uomConditionListElem = actionData.getChildElement("PlaUomConditionList");
		if( uomConditionListElem != null){
			uomConditionListElem.sortChildren(seqNoAttrs, true);
		}
		
		// set seq no for the newly added uom condition
		setSeqNoForNewUomCondition(actionData);

		setTreeModelDocument(treeDoc);

		YCPTree myForm = (YCPTree) getForm();
		expandAll(myForm.treGenericTree);

	}
	
	// set seq no for the new uom condition
	private void setSeqNoForNewUomCondition(YFCElement actionData){
		// Each item condition's UomSeqNo is the highest SeqNo among its PlaUomCondition children
		// plus one, capped at 99999: SeqNo 10 and 20 give 21, no children give 1, and 99999 stays
		// 99999.
		YFCElement itemConditionListElem = actionData.getChildElement(sActivity + "PlaItemConditionList");
		if ( itemConditionListElem != null ){
			Iterator itemConditionIter = itemConditionListElem.getChildren();
			YFCElement itemConditionElem = null;
			while(itemConditionIter.hasNext()) {
				itemConditionElem = (YFCElement)itemConditionIter.next();
				if(!itemConditionElem.getTagName().equals(sActivity + "PlaItemCondition"))
					continue;
				
				long uomSeqNo = 0;
				Iterator uomConditionIter = itemConditionElem.getChildren();
				YFCElement uomConditionElem = null;
				while(uomConditionIter.hasNext()) {
					uomConditionElem = (YFCElement)uomConditionIter.next();
					if(!uomConditionElem.getTagName().equals("PlaUomCondition"))
						continue;
					
					long seqNo = uomConditionElem.getLongAttribute("SeqNo");
					if ( seqNo>uomSeqNo ){
						uomSeqNo = seqNo;
					}
				}
				
				uomSeqNo = uomSeqNo + 1; 
				if ( uomSeqNo > 99999 )
					uomSeqNo = 99999;
				itemConditionElem.setAttribute("UomSeqNo", uomSeqNo);
			}

		}
		
		// The All Items list gets its own UomSeqNo by the same rule.
		YFCElement uomConditionListElem = actionData.getChildElement("PlaUomConditionList");
		if( uomConditionListElem != null){
			long uomSeqNo = 0;
			Iterator uomConditionIter = uomConditionListElem.getChildren();
			YFCElement uomConditionElem = null;
			while(uomConditionIter.hasNext()) {
				uomConditionElem = (YFCElement)uomConditionIter.next();
				if(!uomConditionElem.getTagName().equals("PlaUomCondition"))
					continue;
				
				long seqNo = uomConditionElem.getLongAttribute("SeqNo");
				if ( seqNo > uomSeqNo ){
					uomSeqNo = seqNo;
				}
			}
			
			uomSeqNo = uomSeqNo+1;
			if ( uomSeqNo > 99999 )
				uomSeqNo = 99999;
			uomConditionListElem.setAttribute("UomSeqNo", uomSeqNo);
		}
		

	}



	public YFCBehavior.EventHandler[] getEventHandlers()
	{


		return new YFCBehavior.EventHandler[] {new YFCBehavior.EventHandler("treGenericTree","treGenericTreeMouseClicked","mouse","mouseClicked"),
				new YFCBehavior.EventHandler("treGenericTree","treeExpansionPerformed","treeExpansion","treeExpanded",true),
			    new YFCBehavior.EventHandler("treGenericTree","treeWillExpandPerformed","treeWillExpand","treeWillExpand"),
				new YFCBehavior.EventHandler("btnCreateNew","btnCreateNewActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnModify","btnModifyActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnSaveAs","btnSaveAsActionPerformed","action","actionPerformed"),
				new YFCBehavior.EventHandler("btnDelete","btnDeleteActionPerformed","action","actionPerformed")};
	}


	public String[] getPersistentTreeActions()
	{


		return null;

	}

	public String[] getActionsForTreeElement(YFCElement treeNodeElement)
	{

		// List nodes allow only creation, an item condition allows create, modify and delete, and
		// a UOM condition allows modify and delete; any other node gets a single empty action
		// name.
		if (YFCObject.equals(treeNodeElement.getNodeName(), sActivity + "PlaItemConditionList")) {
			String[] actions = {"btnCreateNew"};
			return actions;
		} else if (YFCObject.equals(treeNodeElement.getNodeName(), sActivity +"PlaItemCondition")) {
			String[] actions = {"btnCreateNew", "btnModify", "btnDelete"};
			return actions;
		} else if (YFCObject.equals(treeNodeElement.getNodeName(), "PlaUomConditionList")) {
			String[] actions = {"btnCreateNew"};
			return actions;
		} else if (YFCObject.equals(treeNodeElement.getNodeName(), "PlaUomCondition")) {
			String[] actions = {"btnModify", "btnDelete"};
			return actions;
		} else 	{
			String[] actions = {""};
			return actions;
		}

	}


	public String getDisplayForm(String action, YFCElement actionElement) 
	{

		// The selected node and the action together pick the form: YWMC126 for creating from the
		// item condition list and for modifying or saving an item condition as a copy, and YWMC127
		// for creating under an item condition or All Items and for modifying or saving a UOM
		// condition as a copy. Any other pair gives the empty string.
		YFCElement selectedElement = getSelectedElement();
		String entityName = selectedElement.getNodeName();
		String formName = "";
		if (YFCObject.equals(entityName,sActivity+"PlaItemConditionList")) {

			if (YFCObject.equals(action, "CreateNew"))
				formName = "YWMC126";

		} else if (YFCObject.equals(entityName,sActivity+"PlaItemCondition")) {

			if (YFCObject.equals(action,"CreateNew"))
				formName = "YWMC127";
			else if (YFCObject.equals(action, "Modify") || YFCObject.equals(action, "SaveAs"))
				formName = "YWMC126";

		} else if (YFCObject.equals(entityName,"PlaUomConditionList")) {

			if (YFCObject.equals(action, "CreateNew"))
				formName = "YWMC127";

		} else if (YFCObject.equals(entityName, "PlaUomCondition")) {

			if (YFCObject.equals(action, "Modify") || YFCObject.equals(action, "SaveAs"))
				formName = "YWMC127";
		}


		return formName;

	}


	public void btnCreateNewActionPerformed(ActionEvent ev)
	{
		// The selection is restored afterwards, so the original node is selected again whatever
		// the superclass handler selected.
		YFCElement selectedElement = getSelectedElement();
		super.btnCreateNewActionPerformed(ev);
		setSelectedElement(selectedElement);
	}

	public void setOtherAttributes(String action, YFCElement oldSelectedElement)
	{
		YFCElement selectedElement = getSelectedElement();

		// A node created from an item condition or from All Items inherits that parent's
		// PlaItemConditionKey, which ties a new UOM condition to its item condition.
		if (YFCObject.equals(oldSelectedElement.getNodeName(),sActivity+"PlaItemCondition") || 
				YFCObject.equals(oldSelectedElement.getNodeName(),"PlaUomConditionList"))
			selectedElement.setAttribute("PlaItemConditionKey", oldSelectedElement.getAttribute("PlaItemConditionKey"));


	}


	public boolean isDifferentEntity(String targetEntityName, String sourceEntityName)
	{

		return false;

	}

	public void doDelete()
	{
		if (confirmDeleteAction())
		{
			getForm().getFrame().runInBackground(new Runnable() 
			{
				public void run()   {
					performMyDelete();
				}

			});
		}

	}

	public void performMyDelete()
	{

		YFCElement selectedElement = getSelectedElement();
		String entityName = selectedElement.getNodeName();
		String primaryKeyAttr = "";
		// Every node other than an item condition is deleted by PlaUomConditionKey; only item and
		// UOM condition nodes offer delete.
		if(YFCObject.equals(entityName,sActivity+"PlaItemCondition"))
			primaryKeyAttr = "PlaItemConditionKey";
		else
			primaryKeyAttr = "PlaUomConditionKey";
		String primaryKeyValue = selectedElement.getAttribute(primaryKeyAttr);

		YFCDocument inDoc = YFCDocument.createDocument(entityName);
		YFCElement myEle;
		myEle = inDoc.getDocumentElement();
		myEle.setAttribute(primaryKeyAttr, primaryKeyValue);
		getForm().getFrame().post("/yantra/entities/" +entityName +"/delete", "",inDoc);
		
		// The post's reply is not checked before the node is removed from the model.
		YFCElement parentNode = selectedElement.getParentElement();
		if (!YFCObject.isNull(parentNode)) {
			parentNode.removeChild(selectedElement);
		}
		
		// If the deleted UOM condition was the last child of a list directly under the
		// PickStrategy root (All Items), the hidden item condition behind that list is deleted
		// too, and the key is cleared so that handleCreate can adopt a new one.
		if ( YFCObject.equals(entityName, "PlaUomCondition") && !parentNode.hasChildNodes()
				&&  YFCObject.equals(parentNode.getParentElement().getNodeName(), "PickStrategy")){
			
			primaryKeyValue = parentNode.getAttribute("PlaItemConditionKey");
			YFCDocument inDocItemPick = YFCDocument.createDocument(sActivity+"PlaItemCondition");
			YFCElement ele;
			ele = inDocItemPick.getDocumentElement();
			ele.setAttribute("PlaItemConditionKey", primaryKeyValue);
			getForm().getFrame().post("/yantra/entities/" +sActivity+"PlaItemCondition" +"/delete", "",inDocItemPick);
			
			parentNode.setAttribute("PlaItemConditionKey", "");
		}

	}
	
	public void handleCreate(YCPUIChangeEvent event)	{
		
		YFCElement createdElement = event.getElement();
		// A nested UOM list is stripped before the superclass adds the element, which keeps the
		// flattened shape.
		YFCElement uomListElem = createdElement.getChildElement("PlaUomConditionList");
		if (uomListElem!=null)
			createdElement.removeChild(uomListElem);
		
		super.handleCreate(event);
		
		if ( YFCObject.equals(createdElement.getNodeName(), "PlaUomCondition")){
			YFCElement actionData = getTreeModelDocument().getDocumentElement();
			
			// identify the parent item condition for the newly added uom condition
			if ( YFCObject.isVoid(actionData.getChildElement("PlaUomConditionList").
					getAttribute("PlaItemConditionKey")) && 
					actionData.getChildElement("PlaUomConditionList").hasChildNodes() ){
				actionData.getChildElement("PlaUomConditionList").
				setAttribute("PlaItemConditionKey", createdElement.getAttribute("PlaItemConditionKey"));
				
			}
		}
		
		// re-sort and set the seq no for newly added uom condition
		sortTheTree();
	}

	/**
	 * Dragging and dropping are disabled for every node.
	 */
	public boolean nodeCanBeDragged(YFCElement treeElement)
	{

		return false;

	}

	public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y)
	{

		return false ;

	}

	public YFCElement updateDragDropOperation(YFCElement draggedElement, YFCElement droppedIntoElement)
	{

		return null;

	}
}
