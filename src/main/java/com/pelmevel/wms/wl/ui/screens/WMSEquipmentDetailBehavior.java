/*
 * Backs the equipment detail form. init runs base initialization and setDefaults, which copies
 * ScreenMode from the input onto the detail model. It then posts an EquipmentType get using the
 * model's Node and EquipmentType. From the reply it stores the type, location type and node in the
 * shared code store and writes the location type onto the model's EquipmentType child. ModeledAs,
 * taken from the root or else from that child, decides whether the bottom panel stays. Station
 * mode relabels the screen. beforeSaveActions strips Location children from the equipment details
 * and drops the details list unless the equipment is modeled as Location.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSModelingEquipmentDtl;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

/**
 *
 * The WMSEquipmentDetailBehavior assists the WMSModelingEquipmentDtl form.
 *
 */
public class WMSEquipmentDetailBehavior extends WMSDetailsBehavior
{
	private WMSModelingEquipmentDtl myForm = null;
	private String sScreenMode = null;
	/**
	 * Taken once in the constructor. The private setters below write the keys EquipmentType,
	 * EquipmentLocationType and EquipmentNode into it.
	 */
	public WMSEnterpriseCodeStore oEnterpriseCode = null;
	private String sModeledAs = null;
	private YFCElement rootElem = null;

	public WMSEquipmentDetailBehavior() {
		super();
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
	}
	private void setEquipmentType(String sEquipmentType) {
		oEnterpriseCode.storeEnterpriseCode("EquipmentType", sEquipmentType);
	}
	private void setLocationType(String sLocaitonType) {
		oEnterpriseCode.storeEnterpriseCode("EquipmentLocationType", sLocaitonType);
	}
	private void setNode(String sNode) {
		oEnterpriseCode.storeEnterpriseCode("EquipmentNode", sNode);
	}
	/**
	 * Besides building the request, this records the equipment type in the store as a side effect.
	 */
	private YFCDocument getInDoc(YFCElement rootElem) {
		YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("Node", rootElem.getAttribute("Node"));
		inElem.setAttribute("EquipmentType", rootElem.getAttribute("EquipmentType"));
		setEquipmentType(rootElem.getAttribute("EquipmentType"));

		return inDoc;
	}

	private void setEquipmentLocationToChildElem(String sEquipmentLocationType, YFCElement rootElem) {
		YFCElement elemEquipmentType = rootElem.getChildElement("EquipmentType");
		if(elemEquipmentType != null)
		elemEquipmentType.setAttribute("EquipmentLocationType", sEquipmentLocationType);
	}
	private void setEquipmentLocationType(String sEquipmentLocationType, YFCElement rootElem) {
		// An empty EquipmentType child is created when missing, so the location type always has an
		// element to land on.
		if(rootElem.getChildElement("EquipmentType") == null) {
			rootElem.importNode(YFCDocument.createDocument("EquipmentType").getDocumentElement());
		}
		setEquipmentLocationToChildElem(sEquipmentLocationType, rootElem);
		if(isTraceOn()) {
			trace(sEquipmentLocationType + ": EquipmentLocationType");
		}
		setLocationType(sEquipmentLocationType);
		setNode(rootElem.getAttribute("Node"));
	}
	/**
	 * Initializes the form.
	 *
	 * This method fires the setDefaults() method, sets the rootElement's screen mode
	 * from the input screen mode, and adjusts the screen for the equipment type.
	 *
	 */
	public void init(Object obj)
	{
		rootElem = (YFCElement) obj;
		super.init(obj);
		// setDefaults reads the input and detail model elements, so it must run after super.init.
		setDefaults();
		
		YFCElement oModelElem = (YFCElement) obj;
		myForm = (WMSModelingEquipmentDtl) getForm();
		sScreenMode = oModelElem.getAttribute("ScreenMode");
		YFCElement rootElement = getForm().getModel();
		// From here on rootElem is the detail model element, which massageModelDoc updates.
		rootElem = getDetailModelElement();
		if(rootElem != null) {
			massageModelDoc(rootElem);
		}
		sModeledAs = rootElement.getAttribute("ModeledAs");
		// The root attribute wins, and the EquipmentType child is consulted only when it is null
		// or empty. For example, an empty root value with a child value of Location keeps the
		// bottom panel.
		if(sModeledAs == null || ("").equals(sModeledAs)) {
			sModeledAs = rootElement.getChildElement("EquipmentType").getAttribute("ModeledAs");
		}
		// Any value other than Location, including null, empties the bottom panel.
		if(!"Location".equals(sModeledAs)) {
			myForm.pnlBottom.removeAll();
		}
    	rootElement.setAttribute("ScreenMode", sScreenMode);

        if("Station".equals(sScreenMode)) {
			StringBuffer sTitle = new StringBuffer(getString("Station"));
			myForm.setTitle(sTitle.toString());
			myForm.lblEquipmentType.setText(getString("Station_Type"));
			myForm.lblEquipmentId.setText(getString("Station_Id"));
        }
		if(oModelElem.hasAttribute("EquipmentType")) {
			// A non-empty EquipmentType in the input fixes the type, so the combo is disabled.
			if(oModelElem.getAttribute("EquipmentType").length() > 0 && myForm != null)
				myForm.cmbEquipmentType.setEnabled(false);
		}
    getForm().setModel(rootElement);
}
	/**
	 * Sets the screen mode of the input on the model for this form.
	 *
	 * In init(), this method is called after super.init().
	 */
	public void setDefaults() {
		YFCElement elemInput = getInputElement();
		String sMode = elemInput.getAttribute("ScreenMode");
		YFCElement elemModel = getDetailModelElement();
		elemModel.setAttribute("ScreenMode",  sMode);
	}
	
	private void massageModelDoc(YFCElement rootElem) {
		YFCDocument outDoc = YCPUISystem
				.getFrame().post("/yantra/entities/EquipmentType/get", "",
						getInDoc(rootElem));
		// A null reply leaves the model's location type and the stored location type and node as
		// they were. The equipment type was already stored by getInDoc.
		if(outDoc != null) {
			setEquipmentLocationType(outDoc.getDocumentElement().getAttribute("EquipmentLocationType"), rootElem);
		}
		
	}
	
	public void beforeSaveActions(YFCElement modelElem)	{
		//Removing the Location node from every equipment detail, and the detail list
    	//itself if the equipment is not modeled as a location
		YFCElement elemEquipmentDetailList = modelElem.getChildElement("EquipmentDetails");
		if(!YFCObject.isVoid(elemEquipmentDetailList)) {
			Iterator i = elemEquipmentDetailList.getChildren();
			while (i.hasNext()) {
			YFCElement elemEquipmentDetail = (YFCElement) i.next();
			YFCElement elemLocation = elemEquipmentDetail.getChildElement("Location");
			if(!YFCObject.isVoid(elemLocation)) {
				elemEquipmentDetail.removeChild(elemLocation);
			}
			}
		}
		// The root ModeledAs attribute takes precedence over the EquipmentType child's, in the
		// same order init uses.
		if(modelElem.hasAttribute("ModeledAs")) {
			if(!YFCObject.equals(modelElem.getAttribute("ModeledAs"), "Location")) {
				modelElem.removeChild(elemEquipmentDetailList);
			}
		} else {
			YFCElement equipTypeElem = modelElem.getChildElement("EquipmentType");
			if(!YFCObject.equals(equipTypeElem.getAttribute("ModeledAs"), "Location")) {
				modelElem.removeChild(elemEquipmentDetailList);
			}
		}
	}
}
