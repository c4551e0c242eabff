/*
 * List screen for wave cancel reasons. init adds a key listener to the table and then builds
 * listInputDoc from whatever was passed: an element is copied as is; a map supplies its "Document"
 * entry; a null map or a map without that entry yields an empty document named for the screen's
 * entity. The base init then runs with the same object.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.forms.YCPGenericList;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.util.HashMap;
import java.util.Map;

public class WMSWaveCancelReasonListBehavior extends WMSGenericListBehavior {

	@SuppressWarnings("unused")
	private YFCDocument listInputDoc;
	private Map inMap = new HashMap();
	protected YCPGenericList myForm = null;
	protected YCPUIScreenManager scrnMgr;

	/**
	 * Builds the list input document from the passed element or map.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void init(Object obj) throws YFCException {
		myForm = (YCPGenericList) (Object) getForm();
		// Adding KeyListener to Component
		addKeyListenerToComponent(myForm.tblGenericList);
		scrnMgr = new YCPUIScreenManager(getForm());
		if (obj instanceof YFCElement) {
			YFCElement elem = (YFCElement) obj;
			// Node is copied into OrganizationCode on the passed element itself before that
			// element is imported.
			if (elem.hasAttribute("Node"))
				elem.setAttribute("OrganizationCode", elem.getAttribute("Node"));
			listInputDoc = YFCDocument.createDocument();
			YFCElement root = listInputDoc.importNode(elem, true);
			listInputDoc.appendChild(root);
		} else {
			// Anything other than a YFCElement is cast to HashMap.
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
		// The base init runs last, so the form, the key listener and listInputDoc are all set
		// before it starts.
		super.init(obj);
	}

}
