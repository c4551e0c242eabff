/*
 * Edits one voice application instance together with an inner panel holding its attributes. init
 * keeps the passed element, and setDefaults uses it to build the input for that panel. On save,
 * SecurityPolicy values are checked before the base save runs, and beforeSaveActions copies the
 * panel's Attributes into the model as a node and as serialized text.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSVoiceApplicationInstanceDtl;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class WMSVoiceApplicationInstanceDtlBehavior extends YCPDetailsBehavior {

	@Override
	public void init(Object obj) {
		// Stored before super.init, because setDefaults reads the application and instance keys
		// from it.
		rootElem = (YFCElement) obj;

		super.init(obj);
	}

	private YFCElement rootElem;
	private WMSVoiceApplicationInstanceDtl myForm = null;
	YFCPanel instanceAttributesPanel;

	@Override
	public void setDefaults() {
		myForm = (WMSVoiceApplicationInstanceDtl) getForm();
		YFCElement modelElem = getDetailModelElement();

		//load application instance attributes panel
		modelElem.setAttribute("VoiceApplicationName", rootElem.getAttribute("VoiceApplicationName"));
		YFCDocument inDocForInstance = YFCDocument.createDocument("VoiceApplicationInstance");
		YFCElement elem = inDocForInstance.getDocumentElement();
		elem.setAttribute("VoiceApplicationKey", rootElem.getAttribute("VoiceApplicationKey"));
		elem.setAttribute("VoiceApplicationInstanceKey", rootElem.getAttribute("VoiceApplicationInstanceKey"));
		elem.setAttribute("InstanceId", rootElem.getAttribute("InstanceId"));
		// The template is passed only when there is no instance key, as for a new instance.
		if (YFCObject.isVoid(rootElem.getAttribute("VoiceApplicationInstanceKey"))) {
			elem.setAttribute("ApplicationInstanceTemplate", rootElem.getAttribute("ApplicationInstanceTemplate"));
		}
		instanceAttributesPanel = YCPScreenUtils
				.addInnerPanelListToForm("YWMC254", myForm.pnlIntegrationAttributes, getForm(), inDocForInstance);

		super.setDefaults();

	}

	@Override
	public void beforeSaveActions(YFCElement modelElem) {
		YFCElement instanceElement = instanceAttributesPanel.getModel();

		YFCElement instanceAttrElement = instanceElement.getChildElement("VoiceApplicationInstance", true)
				.getChildElement("Attributes", true);
		// Attributes are sent both as a child node and as text in ApplicationInstanceAttributes.
		modelElem.importNode(instanceAttrElement);

		modelElem.setAttribute("ApplicationInstanceAttributes", instanceAttrElement.toString());

		super.beforeSaveActions(modelElem);
	}

	@Override
	public void btnSaveActionPerformed(ActionEvent ev) {

		YFCElement instanceElement = instanceAttributesPanel.getModel();
		YFCElement instanceAttrElement = instanceElement.getChildElement("VoiceApplicationInstance", true)
				.getChildElement("Attributes", true);

		boolean hasError = false;
		//SecurityPolicy may only be NONE, HTTPS or CALLBACK
		if (instanceAttrElement.hasChildNodes()) {
			Iterator attrsIter = instanceAttrElement.getChildren();
			while (attrsIter.hasNext()) {
				YFCElement eAttribute = (YFCElement) attrsIter.next();
				if (YFCObject.isVoid(eAttribute))
					continue;
				else if (YFCObject.equals(eAttribute.getAttribute("Name"), "SecurityPolicy") && !(
						YFCObject.equals(eAttribute.getAttribute("Value"), "NONE") || YFCObject.equals(eAttribute.getAttribute("Value"),
								"HTTPS") || YFCObject.equals(eAttribute.getAttribute("Value"), "CALLBACK"))) {
					showError(getForm(), getString("Possible_Values_For_Security_Policy_Are_HTTPS_CALLBACK_NONE"));
					hasError = true;
					break;
				}

			}
		}

		if (!hasError) {
			super.btnSaveActionPerformed(ev);
		}

	}


}
