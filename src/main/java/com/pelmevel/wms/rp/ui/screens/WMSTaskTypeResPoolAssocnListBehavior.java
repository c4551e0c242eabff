/*
 * Manages a list of task type records, each shown with a ResourcePoolIDs attribute that joins the
 * IDs of its associated resource pools with commas. After a create, the string is built from the
 * new element's own TaskTypeResourcePools children. After an edit it is fetched again from the
 * TaskTypeResourcePool list service by TaskTypeKey, and the edited record replaces the old row at
 * the same position with the selection restored.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNode;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;

public class WMSTaskTypeResPoolAssocnListBehavior extends WMSGenericListBehavior {

  public WMSTaskTypeResPoolAssocnListBehavior() {
    super();
  }

  public void handleCreate(YCPUIChangeEvent ev) {
    super.handleCreate(ev);
    // The helper reads the element passed in but writes to selectedElement; here those are the
    // same element.
    settingResourcePoolId(selectedElement);
  }

  public void handleChange(YCPUIChangeEvent ev) {
    // The row index is captured before the model is touched so the same row can be reselected
    // afterwards.
    int selectedRowIndex = myForm.tblGenericList.getSelectedRow();
    YFCPanel sendingForm = ev.getForm();
    YFCElement newRecord = ev.getElement();
    YFCElement formElement = myForm.getModel();
    selectedElement = (YFCElement) sendingForm
        .getClientProperty("UIInputElem");
    // The pool list is fetched using the old element's TaskTypeKey, before that element is
    // replaced.
    String resPoolID = modifyElement(selectedElement);
    // Only a record whose tag matches the screen's entity replaces the row; any other change
    // leaves the list as it is.
    if (YFCObject.equals(newRecord.getNodeName(), scrnMgr.getEntityName())) {
      YFCNode importedNewRecord = formElement.getOwnerDocument().importNode(newRecord, true);
      YFCElement elemImportNode = (YFCElement) importedNewRecord;
      elemImportNode.setAttribute("ResourcePoolIDs",resPoolID);
      // Inserting before the old element and then removing it keeps the record at the same row
      // position.
      formElement.insertBefore(importedNewRecord, selectedElement);
      formElement.removeChild(selectedElement);
      // Points the edit form at the new element, so a later change from that form replaces this
      // one.
      sendingForm.putClientProperty("UIInputElem", importedNewRecord);
      setTotalRecords(0);
      myForm.tblGenericList
          .changeSelection(selectedRowIndex, 0, false, false);
      selectedElement = getTableSelectedElement();
    }

  }
  
  private void settingResourcePoolId(YFCElement elem){
    YFCElement eTaskTypeResourcePools = elem.getChildElement("TaskTypeResourcePools");
    String sResPoolId = "";
    for(Iterator resPoolIter = eTaskTypeResourcePools.getChildren(); resPoolIter.hasNext();){
      YFCElement elemTaskTypeResourcePool = (YFCElement)resPoolIter.next();
      if(YFCObject.isVoid(sResPoolId)){
          sResPoolId = elemTaskTypeResourcePool.getChildElement("ResourcePool").getAttribute("ResourcePoolId");
      }else{
          // Each ID is put in front of the string, so pools A, B, C in that order give "C,B,A".
          sResPoolId =elemTaskTypeResourcePool.getChildElement("ResourcePool").getAttribute("ResourcePoolId") + "," + sResPoolId;
      }
    }
    selectedElement.setAttribute("ResourcePoolIDs",sResPoolId);
  }
  
  /**
   * Asks the list service for every association of this task type and joins their ResourcePoolId
   * values in the same reversed, comma-separated way; no associations give "".
   */
  private String modifyElement(YFCElement elem){
    String sResPoolId ="";
    String sTaskTypeKey = elem.getAttribute("TaskTypeKey");
    YFCDocument inputDoc = YFCDocument.createDocument("TaskTypeResourcePool");
    YFCElement inputElem = inputDoc.getDocumentElement();
    inputElem.setAttribute("TaskTypeKey", sTaskTypeKey);
    YFCDocument taskTypeResourcePoolDoc =getForm().getFrame().post("/yantra/entities/TaskTypeResourcePool/list", "", inputDoc);
    YFCElement elemTaskTypeResourcePool = taskTypeResourcePoolDoc.getDocumentElement();
    for(Iterator resPoolIter = elemTaskTypeResourcePool.getChildren(); resPoolIter.hasNext();){
     YFCElement elemTaskTypeResPool = (YFCElement)resPoolIter.next();
     YFCElement elemResPool = elemTaskTypeResPool.getChildElement("ResourcePool");
     if(YFCObject.isVoid(sResPoolId)){
       sResPoolId = elemResPool.getAttribute("ResourcePoolId");
    }else{
      sResPoolId = elemResPool.getAttribute("ResourcePoolId") + "," + sResPoolId;
     }
    }
    return sResPoolId;
}
 

}
