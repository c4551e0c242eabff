/*
 * Backs the detail form for a container-build activity constraint. init replaces the incoming
 * element with a freshly built ActivityConstraint document and passes that to the parent init. The
 * rebuilt document keeps the caller's attributes, sets VOID query types on ten optional fields and
 * moves CallingOrganizationCode into EnterpriseCode. It then decides the mode from the loaded
 * detail model: with no ActivityConstraintKey the form is in create mode with defaults filled in,
 * otherwise it is in modify mode. setDefaults repeats that check against the current detail model.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSContainerBuildActivityConstraintDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

public class WMSContainerBuildActivityConstraintDtlBehavior extends
        WMSDetailsBehavior {
    
    YFCElement                              rootElem = null;
    
    YFCElement                              inPutElem = null;
    
    WMSContainerBuildActivityConstraintDtl  myForm = null;
    
    public void init(Object obj) throws YFCException {
        
        // The caller's element is only read; askInputDoc returns a new document, and its root is
        // what the parent init receives.
        inPutElem = (YFCElement) obj;
        inPutElem = askInputDoc(inPutElem).getDocumentElement();
        
        super.init(inPutElem);
        // Read after the parent init, because the detail model document is loaded there.
        rootElem = getDetailModelDocument().getDocumentElement();
        myForm = (WMSContainerBuildActivityConstraintDtl) getForm();
        
        canSetMode(rootElem);
        
        // put the cursor in the description field
        myForm.txtConstraintDescription.requestFocus();
    }
    
    /**
     * Only Save is wired for this form.
     */
    public EventHandler[] getEventHandlers() {
        
        return new EventHandler[] {
                                   new EventHandler("btnSave","btnSaveActionPerformed", "action","actionPerformed",true) };
    }
    
    public void btnSaveActionPerformed(ActionEvent ev) {
        
        super.btnSaveActionPerformed(ev);
    }
    
    /**
     * Re-reads the detail model so the mode and defaults follow the current document; a null model
     * is skipped.
     */
    public void setDefaults() {
        
        rootElem = getDetailModelDocument().getDocumentElement();
        if(rootElem != null){
        canSetMode(rootElem);
        }
    }
    
    /**
     * isVoid treats a missing or empty key as new. Example: ActivityConstraintKey="" gives mode 0,
     * the five Mix flags become Y and the ten optional fields are blanked; any non-empty key gives
     * mode 1 and leaves every attribute untouched.
     */
    private void  canSetMode( YFCElement rootElem ) {
        
        if (YFCObject.isVoid(getKey( rootElem ))) {
            mode = 0;
            // Set default values
            rootElem.setAttribute("MixShipment", "Y");
            rootElem.setAttribute("MixLoad", "Y");
            rootElem.setAttribute("MixCarrierService", "Y");
            rootElem.setAttribute("MixScac", "Y");
            rootElem.setAttribute("MixShipDate", "Y");
            rootElem.setAttribute("InventoryStatus", "");
            rootElem.setAttribute("ItemClassification1","");
            rootElem.setAttribute("ItemClassification2","");
            rootElem.setAttribute("ItemClassification3","");
            rootElem.setAttribute("LPNType","");
            rootElem.setAttribute("ProductClass","");
            rootElem.setAttribute("InventoryType","");
            rootElem.setAttribute("Segment","");            
            rootElem.setAttribute("SegmentType","");
            rootElem.setAttribute("UOM","");
            // Only in create mode does the defaulted element become the details element.
            detailsElement = rootElem;
        } else {
            mode = 1;
        }
    }
    
    private String getKey( YFCElement rootElem ) {
        
        return rootElem.getAttribute("ActivityConstraintKey");
    }
    
    /**
     * Example: an input with CallingOrganizationCode set produces an ActivityConstraint root with
     * the same attributes, EnterpriseCode equal to that code, ten ...QryType attributes set to
     * VOID, and no CallingOrganizationCode.
     */
    private YFCDocument askInputDoc(YFCElement inPutElem) {
        
        YFCDocument inDoc =  YFCDocument.createDocument("ActivityConstraint");
        
        YFCElement inElem = inDoc.getDocumentElement();
        
        inElem.setAttributes(inPutElem.getAttributes());
        
        // Set default query types to VOID
        inElem.setAttribute("InventoryStatusQryType", "VOID");
        inElem.setAttribute("ItemClassification1QryType", "VOID");
        inElem.setAttribute("ItemClassification2QryType", "VOID");
        inElem.setAttribute("ItemClassification3QryType", "VOID");
        inElem.setAttribute("LPNTypeQryType", "VOID");
        inElem.setAttribute("ProductClassQryType", "VOID");
        inElem.setAttribute("InventoryTypeQryType", "VOID");
        inElem.setAttribute("SegmentQryType", "VOID");
        inElem.setAttribute("SegmentTypeQryType", "VOID");
        inElem.setAttribute("UOMQryType", "VOID");        
        // This must run before removeCallOrgAttr, which deletes the attribute being read here.
        inElem.setAttribute("EnterpriseCode",inPutElem.getAttribute("CallingOrganizationCode"));
        
        removeCallOrgAttr(inElem);
        
        return inDoc;
    }
    
    /**
     * Reports no errors whatever the form holds.
     */
    public boolean hasError() {
        
        return false;
    }
    
    /**
     * The attribute is removed only when it has a non-empty value; an empty one is left in place.
     */
    private void removeCallOrgAttr(YFCElement inElem){
        
        if(!YFCObject.isVoid(inElem.getAttribute("CallingOrganizationCode"))){
            
            inElem.removeAttribute("CallingOrganizationCode");
        }
    }
}
