/*
 * Opens the attribute editing popup for one XML path of the action data, showing only entries not
 * marked for deletion. The element at xmlPath is imported into a new document, its children whose
 * Action is "Delete" are removed, and the root is tagged with the attribute name and the caller
 * path. ActivityGroup, Node and CallingOrganizationCode are copied from actionData onto that root.
 * The form id comes from attrMap keyed by xmlPath, and this object becomes the popup's
 * UIChangeListener.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;
import java.util.Map;

public class WMSAttrPopupUtil extends YCPAttrPopupUtil{
	   public WMSAttrPopupUtil(Map attrMapInput, YFCElement modelElemInput) 
	    {
		   super(attrMapInput,modelElemInput);
	}

	   public void showAttrPopup(String xmlPath, String actAttrName) 
	    {
	        YFCElement attrsElem = YCPDomUtils.getElementForPath(xmlPath, actionData,
	                true);
	        YFCDocument tDoc = YFCDocument.createDocument();
	        YFCElement root = tDoc.importNode(attrsElem,true);
	        tDoc.appendChild(root);
	        	    	
	    	//Removing the delete nodes from list       
	        YFCElement elem = null;
	    	String action = null;
	    	Iterator i = tDoc.getDocumentElement().getChildren();
	    	while(i.hasNext()) {
	    		elem = (YFCElement)i.next();
	    		action = elem.getAttribute("Action");
	    		// Only an exact "Delete" value is removed; other Action values stay in the list
	    		// shown.
	    		if (YFCObject.equals(action, "Delete")){
	    			tDoc.getDocumentElement().removeChild(elem);
	    		}
	    	}
	    	
	        
	        
	        tDoc.getDocumentElement().setAttribute("AttrName", actAttrName);
	        // CallerAttrName receives the path itself, not the attribute name.
	        tDoc.getDocumentElement().setAttribute("CallerAttrName", xmlPath);
	        tDoc.getDocumentElement().setAttribute("ActivityGroup", actionData.getAttribute("ActivityGroup"));
	        tDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
	        tDoc.getDocumentElement().setAttribute("CallingOrganizationCode", actionData.getAttribute("CallingOrganizationCode"));
	        

	        YFCPanel popupEditableList = YCPUISystem.getFrame().newForm(
	                (String) attrMap.get(xmlPath), tDoc.getDocumentElement());
	        // The same root element is passed to newForm and also stored as the UIInputElem client
	        // property.
	        popupEditableList.putClientProperty("UIInputElem", tDoc
	                .getDocumentElement());
	        popupEditableList.putClientProperty("UIChangeListener", this);
	        YCPUISystem.getFrame().showDialog(popupEditableList);
	    }
}
