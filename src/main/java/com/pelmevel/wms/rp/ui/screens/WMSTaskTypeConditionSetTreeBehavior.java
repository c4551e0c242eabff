/*
 * Drives a tree screen of planned task condition sets and the conditions inside them. getData
 * caches the incoming document, indexes each non-MasterData child of the model root by its
 * ConditionSetName in groupMap, and then drops MasterData. setData flattens each set so its
 * conditions sit directly under it, copies each condition's ConditionName up, sorts by SequenceNo
 * and expands every row. Button and key handlers either route through performActionFromTemplate,
 * which stamps the cached ModifyFlag on the selection, or post a delete and prune the model.
 * handleChange writes edited attributes back onto the tree element the edit form was opened for,
 * and drag and drop is disabled.
 */
package com.pelmevel.wms.rp.ui.screens;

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
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTree;

public class WMSTaskTypeConditionSetTreeBehavior extends
        YCPTreeBehavior implements
    YCPUIChangeListener{

  //GroupName-GroupElement
  private HashMap groupMap = new HashMap();

  //Tree Actions
  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#getActionsForTreeElement(com.pelmevel.yfc.dom.YFCElement)
   */
  public String[] getActionsForTreeElement(YFCElement treeNodeElement) {
    // Actions depend only on the node's tag: the root PlannedTaskConditionSets gets create, a set
    // gets modify, delete and add-condition, and a condition gets modify, delete and save-as; any
    // other tag falls through to null.
    String nodeName = treeNodeElement.getNodeName();
    if (nodeName.equals("PlannedTaskConditionSets")) {
      String[] nodeActions = { "btnCreateNew" };
      return nodeActions;
    } else if (nodeName.equals("PlannedTaskConditionSet")) {
      String[] nodeActions = { "btnModifyConditionSet", "btnDeleteConditionSet", "btnCreateCondition"};
      return nodeActions;
    } else if (nodeName.equals("PlannedTaskCondition")) {
      String[] nodeActions = { "btnModify", "btnDelete", "btnSaveAs" };
      return nodeActions;
    }
    return null;
  }

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#setData()
   */
  public void setData() {
    // The parent's setData runs first; the model it leaves on the form is then reshaped, sorted
    // and expanded in that order.
    super.setData();
    YCPTree myForm = (YCPTree) getForm();
    YFCElement modelElement = myForm.getModel();
    // Flattening must come before sorting, because sortNodesBySeq only reaches two levels, and
    // conditions are grandchildren of the root only once their wrapper is gone.
    modifyModel(modelElement);
    sortNodesBySeq(modelElement);
    expandAll(myForm.treGenericTree);
    
  }

  /**
   * Expects root, then set, then a wrapper, then PlannedTaskCondition elements; every child of a
   * set is treated as a wrapper and each condition it holds is moved up into the set.
   */
  private void modifyModel(YFCElement elem) {
    for (Iterator setIter = elem.getChildren(); setIter.hasNext();) {
      YFCElement elemPlannedTaskConditionSet = (YFCElement)setIter.next();
      for (Iterator setChildIter = elemPlannedTaskConditionSet.getChildren(); setChildIter.hasNext();) {
        YFCElement ePlannedTaskConditions = (YFCElement)setChildIter.next();
        //moving each PlannedTaskCondition out of PlannedTaskConditions directly under the condition set
        elemPlannedTaskConditionSet.removeChild(ePlannedTaskConditions);
        for (Iterator conditionIter = ePlannedTaskConditions.getChildren();conditionIter.hasNext();) {
          YFCElement ePlannedTaskCondition = (YFCElement)conditionIter.next();
          // Lifts the name from the nested Condition onto the condition itself;
          // prepareNodeForInsertIntoTree and handleChange set the same attribute for nodes added
          // or edited later.
          ePlannedTaskCondition.setAttribute("ConditionName", ePlannedTaskCondition.getChildElement("Condition").getAttribute("ConditionName"));
          // Appending places the condition at the end of its set, so order here is arbitrary until
          // sortNodesBySeq runs in setData.
          elemPlannedTaskConditionSet.appendChild(ePlannedTaskCondition);
        }
      }
     
    }
    
  }

  private void expandAll(JTree tree) {
    // getRowCount is re-read on each pass and grows as rows open, so rows revealed by an earlier
    // expansion are reached too and every level ends up expanded.
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
    }

}

  //Get Data
  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#getData(com.pelmevel.yfc.dom.YFCDocument)
   */
  YFCDocument inputDoc = null;
  /**
   * The document is kept for performActionFromTemplate, which reads its ModifyFlag, so getData
   * must have run before any tree action.
   */
  public void getData(YFCDocument inDoc) {
    inputDoc = inDoc;
    super.getData(inDoc);
    YFCDocument plannedTaskTypeConditionSetDoc = getTreeModelDocument();
    plannedTaskTypeConditionSetDoc.getDocumentElement().setAttribute(
        "Description", getString("Condition_Sets"));
    YFCNode masterDataNode = plannedTaskTypeConditionSetDoc
        .getDocumentElement()
        .getChildElement("MasterData");
    //Store the existing Groups in a HashMap
    for (Iterator groupIterator = plannedTaskTypeConditionSetDoc
        .getDocumentElement().getChildren(); groupIterator.hasNext();) {
      YFCElement groupElement = (YFCElement) groupIterator.next();
      if (isTraceOn())
        trace("considering element: " + groupElement.getString());
      // Every child except MasterData is indexed; if two sets share a ConditionSetName, the later
      // one overwrites the earlier in the map.
      if (!YFCObject.equals(groupElement.getTagName(), "MasterData"))
        this.getGroupMap().put(groupElement.getAttribute("ConditionSetName"),
            groupElement);
    }
    // MasterData is removed only after the loop has finished walking the root's children, so it
    // never shows in the tree.
    plannedTaskTypeConditionSetDoc.getDocumentElement().removeChild(masterDataNode);
  }

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#prepareNodeForInsertIntoTree(com.pelmevel.yfc.dom.YFCElement)
   */
  public void prepareNodeForInsertIntoTree(YFCElement element) {
    //add ConditionName attribute to the condition node
    if (element.getNodeName()
        .equals("PlannedTaskCondition")) {
      // New conditions get the same ConditionName copy that modifyModel gives loaded ones.
      element.setAttribute("ConditionName", element
          .getChildElement(
          "Condition").getAttribute("ConditionName"));
    }
  }

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#performActionFromTemplate(java.lang.String, com.pelmevel.yfc.dom.YFCElement)
   */
  public void performActionFromTemplate(String action,
      YFCElement actionElement) {
    YFCElement currentlySelectedTreeElem = getSelectedElement();
    // The selected element is given the cached ModifyFlag even when the action is a create.
    currentlySelectedTreeElem.setAttribute("ModifyFlag",inputDoc.getDocumentElement().getBooleanAttribute("ModifyFlag"));
    // Only CreateNewCondition forwards the element passed in; every other action forwards the
    // selected tree element itself, not the request element the caller built.
    super.performActionFromTemplate(action, action.equals("CreateNewCondition") ? actionElement : currentlySelectedTreeElem);
  }
  
  public String[] getPersistentTreeActions() {
    return null;
  }

  // Drag-Drop

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#nodeCanBeDragged(com.pelmevel.yfc.dom.YFCElement)
   */
  public boolean nodeCanBeDragged(YFCElement treeElement) {
    // Dragging is refused here and dropping below, so updateDragDropOperation is left returning
    // null.
    return false;
  }

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#nodeCanBeDropped(com.pelmevel.yfc.dom.YFCElement, int, int)
   */
  public boolean nodeCanBeDropped(YFCElement droppedElement, int x, int y) {
    return false;
  }

  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#updateDragDropOperation(com.pelmevel.yfc.dom.YFCElement, com.pelmevel.yfc.dom.YFCElement)
   */
  public YFCElement updateDragDropOperation(
      YFCElement draggedElement, YFCElement droppedIntoElement) {
    return null;
  }

  //Accessors and Mutators
  /**
   * @return GroupName-GroupElement
   */
  public HashMap getGroupMap() {
    // Filled only by getData; the keys are ConditionSetName values and the values are the set
    // elements.
    return groupMap;
  }

  /**
   * Holds the edited tree element only while handleChange copies attributes onto it, and is
   * cleared afterwards; the modify handlers restore from it only when it is still set.
   */
  YFCElement originalElement = null;  
  
  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener#handleChange(com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent)
   */
  public void handleChange(YCPUIChangeEvent event) {
    YFCPanel sendingForm = event.getForm();
    YFCElement changedElement = event.getElement();
    // UIInputElem on the sending form is the tree element the edit form was opened for.
    originalElement = (YFCElement) sendingForm.getClientProperty("UIInputElem");
    if(!YFCObject.isNull(originalElement)) {
    // The attributes are copied onto the live tree element in place; the changed element's
    // children are not copied.
    originalElement.setAttributes(changedElement.getAttributes());
    if(YFCObject.equals(originalElement.getNodeName(), "PlannedTaskCondition")) {
    originalElement.setAttribute("ConditionName", changedElement
        .getChildElement("Condition", true)
        .getAttribute("ConditionName"));
    }
    originalElement = null;
    }
    // Re-sorts after every change, since an edit may have changed a SequenceNo, and then
    // re-expands the rows.
    sortNodesBySeq(this.getTreeModelDocument().getDocumentElement());
    YCPTree myForm = (YCPTree) getForm();
    expandAll(myForm.treGenericTree);
  }
  /* (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#handleCreate(com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent)
   */
  public void handleCreate(YCPUIChangeEvent event) {
    super.handleCreate(event);
    // A new node is sorted into its SequenceNo position the same way an edited one is.
    sortNodesBySeq(this.getTreeModelDocument().getDocumentElement());
    YCPTree myForm = (YCPTree) getForm();
    expandAll(myForm.treGenericTree);
  }

//Handle the Events
  /* (non-Javadoc)
   * @see com.pelmevel.yfc.ui.YFCBehavior#getEventHandlers()
   */
  public EventHandler[] getEventHandlers() {
    // Handlers are bound by component name and method name strings, so renaming a button or method
    // needs the matching string changed; btnCreateCondition maps to
    // btnCreateNewConditionActionPerformed.
    return new EventHandler[] {
        new EventHandler("treGenericTree", "treGenericTreeMouseClicked",
            "mouse", "mouseClicked"),
        new EventHandler("btnDeleteConditionSet",
            "btnDeleteConditionSetActionPerformed", "action",
            "actionPerformed"),
        new EventHandler("btnCreateNew",
            "btnCreateNewActionPerformed", "action",
            "actionPerformed"),
        new EventHandler("btnModify",
            "btnModifyActionPerformed", "action", "actionPerformed"),
        new EventHandler("btnSaveAs", "btnSaveAsActionPerformed", "action",
            "actionPerformed"),
        new EventHandler("btnCreateCondition", "btnCreateNewConditionActionPerformed", "action", "actionPerformed"),
        new EventHandler("btnModifyConditionSet", "btnModifyConditionSetActionPerformed", "action", "actionPerformed"),
        new EventHandler("btnDelete", "btnDeleteActionPerformed", "action", "actionPerformed")
      };
  }

  public void btnCreateNewConditionActionPerformed(ActionEvent ev) {
    YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskCondition");
    YFCElement selectedElement = getSelectedElement();
    // The selected set's attributes are captured before performActionFromTemplate stamps
    // ModifyFlag on it, and are applied back afterwards.
    Map selectedAttrs = selectedElement.getAttributes();
    inDoc.getDocumentElement().setAttribute("NodeKey", 
        getSelectedElement().getAttribute("NodeKey"));
    inDoc.getDocumentElement().setAttribute("PlannedTaskConditionSetKey", 
        getSelectedElement().getAttribute("PlannedTaskConditionSetKey"));
    performActionFromTemplate("CreateNewCondition",inDoc.getDocumentElement());
    getSelectedElement().setAttributes(selectedAttrs);
    // Re-applies the current tree document to the form after the action.
    setTreeModelDocument(getTreeModelDocument());
  }
  
  
  public void btnModifyConditionSetActionPerformed(ActionEvent ev) {
    YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskConditionSet");
    inDoc.getDocumentElement().setAttribute("NodeKey", 
        getSelectedElement().getAttribute("NodeKey"));
    inDoc.getDocumentElement().setAttribute("PlannedTaskConditionSetKey", 
        getSelectedElement().getAttribute("PlannedTaskConditionSetKey"));
    // ModifyConditionSet is not CreateNewCondition, so the selected tree element rather than this
    // request element reaches the template.
    performActionFromTemplate("ModifyConditionSet",inDoc.getDocumentElement());
    if(!YFCObject.isVoid(originalElement)) {
    getSelectedElement().setAttributes(originalElement.getAttributes());
    }
    setTreeModelDocument(getTreeModelDocument());
   }
  
  public void btnModifyActionPerformed(ActionEvent ev) {
    YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskCondition");
    inDoc.getDocumentElement().setAttribute("NodeKey", 
        getSelectedElement().getAttribute("NodeKey"));
    inDoc.getDocumentElement().setAttribute("PlannedTaskConditionKey", 
        getSelectedElement().getAttribute("PlannedTaskConditionKey"));
    inDoc.getDocumentElement().setAttribute("PlannedTaskConditionSetKey", 
        getSelectedElement().getAttribute("PlannedTaskConditionSetKey"));
    // The request carries the node, condition and set keys, but as with any non-create action the
    // selected tree element is forwarded instead.
    performActionFromTemplate("Modify",inDoc.getDocumentElement());
    if(!YFCObject.isVoid(originalElement)) {
    getSelectedElement().setAttributes(originalElement.getAttributes());
    }
    setTreeModelDocument(getTreeModelDocument());
  }
  
  public void btnDeleteActionPerformed(ActionEvent ev) {
    // Condition delete: once the user confirms, all of the node's attributes are posted to the
    // delete service and the node is pruned from the model.
    if (showDeleteDialog(false) == JOptionPane.YES_OPTION) {
      YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskCondition");
      inDoc.getDocumentElement().setAttributes(getSelectedElement().getAttributes());
      getForm().getFrame().post("/yantra/entities/PlannedTaskCondition/delete", "",
          inDoc);
       refreshAfterDelete(getSelectedElement());
    }
  }

  public void btnDeleteConditionSetActionPerformed(ActionEvent ev) {
    // Uses the hierarchy warning, because deleting a set removes its conditions as well.
    if (showDeleteDialog(true) == JOptionPane.YES_OPTION) {
      YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskConditionSet");
      inDoc.getDocumentElement().setAttributes(getSelectedElement().getAttributes());
      getForm().getFrame().post("/yantra/entities/PlannedTaskConditionSet/delete", "",
          inDoc);
       refreshAfterDelete(getSelectedElement());
    }
  }
  /**
   * isType selects the hierarchy warning. The options are OK then Cancel, so choosing OK returns
   * index 0, which equals YES_OPTION; Cancel returns 1 and closing the dialog returns
   * CLOSED_OPTION (-1), and both of those skip the delete.
   */
  private int showDeleteDialog(boolean isType) {
    Object[] options = { getString("OK"),
        getString("Cancel") };
    String sMessage = getString("Are_you_sure_you_want_to_delete_this_record");
    if(isType)
      sMessage = getString("Deleting_this_record_deletes_the_underlying_hierarchy_Proceed_with_the_delete");
    int warn = JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
        getString(sMessage), getString("Confirmation"),
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
        options, options[0]);
    return warn;
  }
  
  /*
   * (non-Javadoc)
   * @see com.pelmevel.ycp.ui.screens.YCPTreeBehavior#DELETE_Pressed()
   */
  public void DELETE_Pressed() {
    try { 
      // Two separate ifs rather than else-if; each prompts only for its own tag, so the root or
      // any other node causes no dialog and no delete.
      if ((getSelectedElement().getNodeName()
          .equals("PlannedTaskConditionSet")) && (showDeleteDialog(true) == JOptionPane.YES_OPTION)) {
        YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskConditionSet");
        inDoc.getDocumentElement().setAttributes(getSelectedElement().getAttributes());
        getForm().getFrame().post("/yantra/entities/PlannedTaskConditionSet/delete", "",
            inDoc);
         refreshAfterDelete(getSelectedElement());
      } if ((getSelectedElement().getNodeName()
          .equals("PlannedTaskCondition")) && (showDeleteDialog(false) == JOptionPane.YES_OPTION)) {
        YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskCondition");
        inDoc.getDocumentElement().setAttributes(getSelectedElement().getAttributes());
        getForm().getFrame().post("/yantra/entities/PlannedTaskCondition/delete", "",
            inDoc);
         refreshAfterDelete(getSelectedElement());
      }
    } catch (YFCException yex) {
      // A YFCException from either delete post is shown on the form instead of being propagated.
      getForm().displayException(yex);
    }  
  }
  
 
  
  /**
   * Removes the deleted node from the tree model and refreshes the form.
   */
  public void refreshAfterDelete(YFCElement oSelectedElem) {
    // A node that still has a parent is simply detached; otherwise the model is searched by key,
    // with conditions looked for among each set's children and sets among the root's children.
    YFCElement oParentOfSelectedElem = oSelectedElem.getParentElement();
    String sKey = "";
    YFCElement root = getTreeModelDocument().getDocumentElement();
    if (!YFCObject.isNull(oParentOfSelectedElem)) {
        oParentOfSelectedElem.removeChild(oSelectedElem);
    } else if (YFCObject.equals(oSelectedElem.getNodeName(),
        "PlannedTaskCondition")) {
      sKey = oSelectedElem.getAttribute("PlannedTaskConditionKey");
      for (Iterator rootIter = root.getChildren(); rootIter.hasNext();) {
        YFCElement plannedTaskConditionElem = (YFCElement) rootIter.next();
        for (Iterator childIter = plannedTaskConditionElem.getChildren(); childIter
            .hasNext();) {
          YFCElement plannedTaskElem = (YFCElement) childIter.next();
          if (YFCObject.equals(sKey, plannedTaskElem
              .getAttribute("PlannedTaskConditionKey"))) {
            plannedTaskConditionElem.removeChild(plannedTaskElem);
            // This break leaves only the inner loop, so the search goes on into the remaining sets
            // and can remove one matching condition from each.
            break;
          }
        }
      }
    } else if (YFCObject.equals(oSelectedElem.getNodeName(),
        "PlannedTaskConditionSet")) {
      sKey = oSelectedElem.getAttribute("PlannedTaskConditionSetKey");
      for (Iterator rootIter = root.getChildren(); rootIter.hasNext();) {
        YFCElement plannedTaskConditionSetElem = (YFCElement) rootIter.next();
        if (YFCObject.equals(sKey, plannedTaskConditionSetElem
            .getAttribute("PlannedTaskConditionSetKey"))) {
          root.removeChild(plannedTaskConditionSetElem);
          break;
        }
      }
    }
    // The pruned root is handed back to the form whichever branch ran, including when nothing
    // matched.
    getForm().setModel(root);
  }

  /**
   * Sorts elem's children numerically by SequenceNo and then each child's own children, two levels
   * in all; a null elem is returned unchanged.
   */
  private YFCElement sortNodesBySeq(YFCElement elem) {
    String[] sSortStr = { "SequenceNo" };
    if(elem != null) {
      elem.sortNumericChildren(sSortStr, true);
      for (Iterator childIter = elem.getChildren(); childIter.hasNext();) {
        YFCElement ePlannedTaskCondition = (YFCElement)childIter.next();
        ePlannedTaskCondition.sortNumericChildren(sSortStr, true);
      }
    }
    return elem;
  }
  

}
