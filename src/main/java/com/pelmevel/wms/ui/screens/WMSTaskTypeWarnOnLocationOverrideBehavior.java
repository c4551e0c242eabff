/*
 * Before the form is shown, asks the task type servlet for the resources overridden for this task
 * type and places its reply under MasterData. It creates MasterData if it is missing, skips the
 * import when a child with the reply's name already exists, and copies the HasResourceOverride
 * attribute onto the model either way.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSTaskTypeWarnOnLocationOverrideBehavior extends YCPSimpleBehavior {

	public void setDefaults(YFCElement elem) {
		YFCElement modelElement = elem;

		// The whole owner document of the model element is posted, not only the element.
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSTaskTypeServlet","getOverridenResources", modelElement.getOwnerDocument());
		if(!YFCObject.isNull(outDoc))
		{
			YFCElement resourceElem = outDoc.getDocumentElement();
			YFCElement masterDataElem = modelElement.getChildElement("MasterData");
			if(YFCObject.isNull(masterDataElem))
			{
				masterDataElem = modelElement.createChild("MasterData");
				masterDataElem.importNode(resourceElem);
			}
			else if(YFCObject.isNull(masterDataElem.getChildElement(resourceElem.getNodeName())))
			{
				masterDataElem.importNode(resourceElem);
			}

			modelElement.setAttribute("HasResourceOverride",resourceElem.getAttribute("HasResourceOverride"));
		}
	}
	
}
