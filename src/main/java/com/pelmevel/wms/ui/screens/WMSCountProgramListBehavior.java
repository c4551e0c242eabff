/*
 * Builds the input document for a count program list and passes its root element to the generic
 * list behavior's init. The argument may be a YFCElement, a map carrying a document under the key
 * Document, or null. Each path ends with a new document, and the element and map-with-document
 * paths set OwnerKey to the root's Node value.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class WMSCountProgramListBehavior extends WMSGenericListBehavior {

	private YFCDocument listInputDoc;
	
	private Map inMap = new HashMap();
	
	public WMSCountProgramListBehavior() {
		super();
	}

	@SuppressWarnings("unchecked")
	public void init(Object obj) {

		if (obj instanceof YFCElement) {
			YFCElement elem = (YFCElement) obj;
			listInputDoc = YFCDocument.createDocument();
			YFCElement root = listInputDoc.importNode(elem, true);
			listInputDoc.appendChild(root);
			listInputDoc.getDocumentElement().setAttribute("OwnerKey", listInputDoc.getDocumentElement().getAttribute("Node"));
		} else {
			// Any argument that is not an element is cast to HashMap, so null gives a null map and
			// any other type fails the cast.
			inMap = (HashMap) obj;
			if (inMap == null) {
				// With no input, the root is a new element named after the screen manager's entity
				// name.
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			} else if (!YFCObject.isNull(inMap.get("Document"))) {
				// The map's document is imported under a new document, with true asking for its
				// whole subtree.
				YFCDocument inDoc = (YFCDocument) inMap.get("Document");
				listInputDoc = YFCDocument.createDocument();
				YFCElement root = listInputDoc.importNode(inDoc.getDocumentElement(), true);
				listInputDoc.appendChild(root);
				listInputDoc.getDocumentElement().setAttribute("OwnerKey", listInputDoc.getDocumentElement().getAttribute("Node"));
			} else {
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
				listInputDoc.getDocumentElement().setAttribute("OwnerKey", listInputDoc.getDocumentElement().getAttribute("Node"));
			}
		}

		YFCElement oModelElem = listInputDoc.getDocumentElement();

		super.init((Object) oModelElem);
	}
}
