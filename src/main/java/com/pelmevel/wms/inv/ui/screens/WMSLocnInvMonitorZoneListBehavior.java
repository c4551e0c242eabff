/*
 * Prepares the list input for the zone list of a location monitor rule and, when a rule is being
 * copied, preloads the source rule's zones. init builds the input document from an element, from a
 * map entry named Document, or as an empty entity document, and reads SaveAsLocationMonitorRuleKey
 * from it. That key, set by the tree's save-as, drives a server lookup, and every returned zone is
 * added to the model as a new LocationMonitorFilter row.
 */
package com.pelmevel.wms.inv.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WMSLocnInvMonitorZoneListBehavior extends
		WMSGenericListBehavior {
    
    /**
     * Key of the rule being copied; empty when this is not a save-as.
     */
    String sOldLocnMonRuleKey = "";
    YFCDocument listInputDoc = null;
	
	public void init(Object obj) {
        Map inMap = null;
		if (obj instanceof YFCElement) {
            YFCElement elem = (YFCElement) obj;
            listInputDoc = YFCDocument.createDocument();
            // Works on an imported copy, so later attribute changes do not touch the caller's
            // element.
            YFCElement root = listInputDoc.importNode(elem, true);
            listInputDoc.appendChild(root);

        } else {
            // A null map or one with no Document entry gives an empty document named after the
            // screen's entity.
            inMap = (HashMap) obj;
            if (inMap == null) {
                listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
            } else if (!YFCObject.isNull(inMap.get("Document"))) {
                YFCDocument inDoc = (YFCDocument) inMap.get("Document");

                listInputDoc = YFCDocument.createDocument();
                YFCElement root = listInputDoc.importNode(inDoc.getDocumentElement(), true);
                listInputDoc.appendChild(root);

            } else {
                listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
            }
        }
        
        sOldLocnMonRuleKey = listInputDoc.getDocumentElement().getAttribute("SaveAsLocationMonitorRuleKey");
		super.init(obj);
		// Runs after super.init, so the form model exists before zones are appended to it.
		loadZoneListInSaveAsMode();
	}

	
    private void loadZoneListInSaveAsMode() {
        // Outside save-as there is nothing to preload.
        if(YFCObject.isVoid(sOldLocnMonRuleKey)) return;
        
        /* Fetch the zones of the rule being copied and add them to the list model. */
        listInputDoc.getDocumentElement().setAttribute("LocationMonitorRuleKey", sOldLocnMonRuleKey);
        // Drops MaximumRecords from the request, then removes the rule key after the post so the
        // shared input document is left as it was.
        listInputDoc.getDocumentElement().removeAttribute("MaximumRecords");
        YFCDocument oZoneListDoc = this.getForm().getFrame().post(
            "/yantra/entities/LocationMonitorFilter/list", "", listInputDoc);
        listInputDoc.getDocumentElement().removeAttribute("LocationMonitorRuleKey");
        
        Iterator i = oZoneListDoc.getDocumentElement().getChildren();
        while (i.hasNext()) {
            YFCElement oZone = (YFCElement) i.next();
            appendZoneToModel(oZone);
        }
    }
    
    private void appendZoneToModel(YFCElement oZoneElem) {
        YFCElement oModelElem = getForm().getModel();
        YFCElement oCreatedElem = oModelElem.createChild("LocationMonitorFilter");
        oCreatedElem.setAttribute("LocationSizeCode", oZoneElem.getAttribute("LocationSizeCode"));
        // Only the size code and zone are copied, and each row is marked Create so it is saved as
        // a new filter under the new rule.
        oCreatedElem.setAttribute("Operation", "Create");
        oCreatedElem.setAttribute("YFCXMLTableModel", "Y");
        oCreatedElem.setAttribute("ZoneId", oZoneElem.getAttribute("ZoneId"));
    }
}
