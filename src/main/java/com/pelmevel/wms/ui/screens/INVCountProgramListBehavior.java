/*
 * Builds the input element for a count program list from whatever init receives and passes it to
 * the generic list base. An element argument, or a map's Document entry, is imported into a new
 * document. A map without Document gets an empty document named after the screen manager's entity.
 * Every branch except a null map then copies OwnerOrganizationCode into OwnerKey.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashMap;
import java.util.Map;

public class INVCountProgramListBehavior extends YCPGenericListBehavior{
	
	private YFCDocument listInputDoc;
	private Map inMap = new HashMap();

	public void init(Object obj) {
		if(obj instanceof YFCElement){
			YFCElement elem = (YFCElement) obj;
			listInputDoc = YFCDocument.createDocument();
        	YFCElement root = listInputDoc.importNode(elem, true);
        	listInputDoc.appendChild(root);
        	listInputDoc.getDocumentElement().setAttribute("OwnerKey",listInputDoc.getDocumentElement().getAttribute("OwnerOrganizationCode"));
		}
		else {
			// Any argument that is not a YFCElement is cast to HashMap, so another type fails here
			// with a ClassCastException; a null argument passes the cast.
			inMap = (HashMap)obj;
		
			if(inMap == null) {
				// A null map gets the empty entity document without the OwnerKey step the other
				// branches apply.
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			}
			else if (!YFCObject.isNull(inMap.get("Document"))) {
				YFCDocument inDoc = (YFCDocument)inMap.get("Document");	
            	listInputDoc = YFCDocument.createDocument();
            	YFCElement root = listInputDoc.importNode(inDoc.getDocumentElement(), true);
            	listInputDoc.appendChild(root);            	
            	listInputDoc.getDocumentElement().setAttribute("OwnerKey",listInputDoc.getDocumentElement().getAttribute("OwnerOrganizationCode"));
			} else {
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
				listInputDoc.getDocumentElement().setAttribute("OwnerKey",listInputDoc.getDocumentElement().getAttribute("OwnerOrganizationCode"));
            }
		}
		
		YFCElement oModelElem = listInputDoc.getDocumentElement();
       	// The root element of whichever document was built becomes the base's model input.
       	super.init(oModelElem);	}
}
