/*
 * Runs a container list screen that takes either a YFCElement or a HashMap holding a YFCDocument
 * under "Document". Before the parent init it reads ShowZonePreferences and ActivityCode from that
 * root. Modify copies the zone-preferences flag onto the selected row before opening the detail
 * from the template. The title is the localized storage label for activity STORAGE, or the screen
 * manager title otherwise. Suffixes and the document type description are added to it, and a
 * tooltip is set when one is available.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCCommon;

import java.util.HashMap;
import java.util.Map;

public class WMSContainerListBehavior extends WMSGenericListBehavior {
    
    private YFCElement rootElem = null;
    
    private boolean bShowZonePreferences = false;
    
    private Map oMap = new HashMap();
    
    private String activityCode = null;
    
    /**
     * obj must be a YFCElement or a HashMap. If the map has no Document, rootElem stays null, the
     * flag stays false and activityCode stays null. The parent always receives the original obj.
     */
    public void init(Object obj) {
        
        if (obj instanceof YFCElement) {            
            rootElem = (YFCElement) obj;
            bShowZonePreferences = rootElem.getBooleanAttribute("ShowZonePreferences");
            // A missing ActivityCode reads as "" rather than null.
            activityCode = rootElem.getAttribute("ActivityCode", "");
        } else {
            oMap = (HashMap) obj;
            
            if (oMap != null
                    && !YFCObject.isNull(oMap.get("Document"))) {                
                YFCDocument inDoc = (YFCDocument) oMap.get("Document");                
                rootElem = inDoc.getDocumentElement();            
                bShowZonePreferences = rootElem.getBooleanAttribute("ShowZonePreferences");
                activityCode = rootElem.getAttribute("ActivityCode", "");
            }
        }
        super.init(obj);
        setListTitle();
    }
    
    //To pass the ShowZonePreferences entry in table.
    public void doModify() {
        // Returns without changing the selection when the screen manager rejects Modify.
        if(!scrnMgr.isActionValid("Modify")) return;
        selectedElement = getTableSelectedElement();      
        // Puts the flag on the selected row so the row passed on to the Modify template carries
        // it.
        selectedElement.setAttribute("ShowZonePreferences", bShowZonePreferences);        
        performActionFromTemplate("Modify");
    } 
    
    
    /**
     * Method setListTitle This sets the title for the form as well as maintains
     * a tooltip for it.
     * 
     */
    protected void setListTitle() {
        
        // Called before scrnMgr is read in the non-storage branch below.
        this.getScreenManager();
        StringBuffer title = new StringBuffer(100);
        
        // The constant goes first, so a null activityCode falls to the screen manager title
        // instead of throwing.
        if("STORAGE".equals(activityCode)){
            title.append(getString("Storage_Preferences"));  
            }else{
               title.append(scrnMgr.getTitle());
               }

            String docTypeDescription = getDocumentTypeDescription(getListInputDoc()
                    .getDocumentElement());
            
            getForm()
                    .setTitle(
                            getScreenTitle(title, getTitleSuffix(),
                                    getAdditionalTitleSuffix(), docTypeDescription,
                                    getListData().getDocumentElement()));
            // The tooltip is built from the list input document and is applied only when it is
            // non-empty.
            if (!YFCCommon.isVoid(getTitleBarToolTip(getListInputDoc()
                    .getDocumentElement()))) {
                getForm().setTooltipTitle(
                        getTitleBarToolTip(getListInputDoc().getDocumentElement()));
            }
    }

}
