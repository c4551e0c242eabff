/*
 * Builds the detail screen that links a task type to resource pools. setDefaults embeds the
 * YWMC096 subscription form, passing it the element's TaskTypeResourcePools as the subscribed list
 * and MasterData's ResourcePools as the full list. Save goes through the parent's save only when
 * at least one pool is subscribed; otherwise a warning popup is shown.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSTaskTypeResourcePoolAssociation;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

public class WMSTaskTypeResourcePoolAssociationBehavior extends
    WMSDetailsBehavior {

  public WMSTaskTypeResourcePoolAssociationBehavior() {
    super();
  }
  
  
  public void setDefaults() {
    YFCElement modelElem = getDetailModelElement();
    addResourcePoolInfo(modelElem);
    
  }
  
  private void addResourcePoolInfo(YFCElement elem){
    Map subscrpMap = new HashMap();
    
    YFCElement subscribedList = elem.getChildElement("TaskTypeResourcePools");
    // A task type with no pools gets an empty list element, so the sub-form and the save check
    // find one.
    if(YFCObject.isNull(subscribedList)) {
      subscribedList = elem.createChild("TaskTypeResourcePools");
    }
    subscrpMap.put("subscribedListElement", subscribedList);
   
    YFCElement masterDataElement = elem.getChildElement("MasterData");
    // MasterData must be present on the model, since its ResourcePools element is read without a
    // check.
    subscrpMap.put("fullListElement", masterDataElement.getChildElement("ResourcePools"));
    
    YFCPanel groupSubscriptionPnl = newForm("YWMC096", subscrpMap);
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    ((WMSTaskTypeResourcePoolAssociation) getForm()).pnlSubscriptionPanel.removeAll();
    ((WMSTaskTypeResourcePoolAssociation) getForm()).pnlSubscriptionPanel.add(groupSubscriptionPnl, gridBagConstraints);
  }

  /**
   * Override Save Action
   */
  public EventHandler[] getEventHandlers() {
    return new EventHandler[] { new EventHandler("btnSave",
        "btnSaveActionPerformed", "action", "actionPerformed", true) };
  }

  public void btnSaveActionPerformed(ActionEvent ev) {
    YFCElement rootElem = getDetailModelElement();
    // Saving needs at least one child under TaskTypeResourcePools; an empty list only shows the
    // warning.
    if (rootElem.getChildElement("TaskTypeResourcePools").hasChildNodes()) {
      super.btnSaveActionPerformed(ev);
    } else {
      showWarningPopup();
    }
  }

  private void showWarningMsg(String sWarnMsg) {
      getForm().getFrame().popupError(getString(sWarnMsg));
  }

  private void showWarningPopup() {
    try {
      // invokeAndWait blocks until the popup has run on the Swing event thread; its checked
      // exceptions are rethrown wrapped in YFCException.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          showWarningMsg("Associate_with_atleast_one_resource_pool");
        }
      });
    } catch (Exception ex) {
      throw new YFCException(ex);
    }
  }
}
