/*
 * Drives a list screen of activity preferences. On init the title comes from a screen manager
 * built over the form, then the model's rows are reordered by ActivityCode and by a Priority
 * copied up from each row's nested Activity element, and the sorted model is set back on the form.
 * The event handler table connects the list's table click and toolbar buttons to handler method
 * names. Search reuses an open YWMC032 form from the frame when one exists.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class WMSActivityPreferencesListBehavior extends WMSGenericListBehavior {

    private YFCElement rootElem = null;
    private YFCPanel formToDisplay = null;
    private YCPUIScreenManager scrnMgr;
    
    /**
     * The parent init has to run first, because the model is read from the form only after it. The
     * title is set before the sort, which then writes its reordered model back onto the form.
     */
    public void init(Object obj) {
    
        super.init(obj);
        rootElem = getForm().getModel();
        
        setTitle();
        doSort(rootElem);
        
        
    }
    
    /**
     * A new screen manager is built over the current form on each call and kept in scrnMgr; the
     * form title is whatever that manager reports.
     */
    public void setTitle() {
    
        scrnMgr = new YCPUIScreenManager(getForm());
        getForm().setTitle(scrnMgr.getTitle());
    }
    
    /**
     * Each entry maps a component name to the name of the handler method, the listener kind and
     * the listener method that triggers it.
     */
    public EventHandler[] getEventHandlers() {
    
        return new EventHandler[] {
                                   
                                   new EventHandler("tblGenericList",
                                                    "tblGenericListMouseClicked", "mouse", "mouseClicked"),
                                   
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
                                                    "actionPerformed"),
                                   new EventHandler("btnDefault",
                                                    "btnDefaultActionPerformed", "action",
                                                    "actionPerformed"),
                                   new EventHandler("btnHierarchy",
                                                    "btnHierarchyActionPerformed", "action",
                                                    "actionPerformed"),                                    
                                   new EventHandler("btnAddToRelationship",
                                                    "btnAddToRelationshipActionPerformed",
                                                    "action", "actionPerformed", true),
                
                new EventHandler("btnSave",
                                 "btnSaveActionPerformed", "action",
                                 "actionPerformed", true) };
    }
    
    public void btnSaveActionPerformed(ActionEvent e) {
    
    }
    

    /**
     * Priority lives on the nested Activity element, so it is first copied onto each row so the
     * row-level sort can see it. Rows whose Activity has no Priority keep whatever Priority
     * attribute they already had.
     */
    public void doSort(YFCElement rootElem) {
        String[] root =  new String []{"ActivityCode"};
        String[] child = new String [] {"Priority"};
        
        Iterator oRoot = rootElem.getChildren();
        while (oRoot.hasNext()) {
            YFCElement childElem = (YFCElement) oRoot.next();
            YFCElement activityChild =  childElem.getChildElement("Activity",true);            
            if(activityChild.hasAttribute("Priority")){
                childElem.setAttribute("Priority",activityChild.getAttribute("Priority"));
            }            
        }        
        // The ActivityCode sort runs first and the numeric Priority sort is applied last, so
        // Priority decides the final order.
        rootElem.sortChildren(root,true);
        rootElem.sortNumericChildren(child,true);
        // The reordered element is written back so the list shows the new order.
        getForm().setModel(rootElem);

    }
    
    /**
     * A YWMC032 form already held by the frame is shown again, so repeated searches reuse one
     * panel; a new form is created only when the frame has none.
     */
    public void doSearch() {
        YFCPanel formToDisplay = myForm.getFrame().getForm("YWMC032");
        if (formToDisplay == null) {
            formToDisplay = newForm("YWMC032", null);
        }
        myForm.getFrame().showForm(formToDisplay);
    }
}
