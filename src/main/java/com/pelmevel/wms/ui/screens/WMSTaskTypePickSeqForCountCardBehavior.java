/*
 * Before the pick sequence for count card is shown, posts the owner document of the defaults
 * element to the task type servlet's getOverridenResources operation. The returned root element is
 * merged into the model's MasterData child. The response's HasResourceOverride attribute is also
 * copied onto the model element.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

@SuppressWarnings({"serial"})
public class WMSTaskTypePickSeqForCountCardBehavior extends YCPSimpleBehavior {

	@Override
	public void setDefaults(YFCElement elem) {
		
		YFCElement modelElement = elem;
		String servicename = "com.pelmevel.wms.ui.backend.WMSTaskTypeServlet";
		String operationname = "getOverridenResources";
		// The whole owner document is sent, not just this element.
		YFCDocument inputdoc = modelElement.getOwnerDocument();
	    YFCDocument outputdoc = getForm().getFrame().post(servicename, operationname,
	    		inputdoc);
	    if(!YFCObject.isNull(outputdoc)){
	    	YFCElement resourceElem = outputdoc.getDocumentElement();
	    	YFCElement masterDataElem = modelElement.getChildElement("MasterData");
	    	// MasterData is created on first use so the import has a parent.
	    	if(YFCObject.isNull(masterDataElem)){
	    		masterDataElem = modelElement.createChild("MasterData");
	    		masterDataElem.importNode(resourceElem);
	    	} else{
	    		// The import is skipped when MasterData already holds a child with the response
	    		// root's name, so repeated calls add no duplicates.
	    		if(YFCObject.isNull(masterDataElem.getChildElement(resourceElem.getNodeName()))){
	    			masterDataElem.importNode(resourceElem);
	    		}
	    	}
	    	modelElement.setAttribute("HasResourceOverride", resourceElem.getAttribute("HasResourceOverride"));
	    	
	    }
	}
}
