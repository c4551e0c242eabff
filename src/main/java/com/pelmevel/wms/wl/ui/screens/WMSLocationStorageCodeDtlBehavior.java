package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationStorageCodeDtl;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

/**
 * Class Description :  The identity of these location storage codes.
 * Short codes are used to identify the unique location storage codes.
 */
public class WMSLocationStorageCodeDtlBehavior extends WMSDetailsBehavior {

	/**
	 * Detail screen for a location storage code.
	 */
	private String sScreenMode = null;
	private String sNode = null;
	private WMSLocationStorageCodeDtl myForm = null;

	/**
	 * Constructor of WMSLocationStorageCodeDtlBehavior
	 */
	public WMSLocationStorageCodeDtlBehavior() {

	}

	/**
	 *  This method initializes the forms.
	 *  @param obj input Model Element.
	 */
	public void init(Object obj) {
		super.init(obj);
		// Runs after super.init because it reads the input element and detail model element.
		setDefaults();
		YFCElement oModelElem = (YFCElement) obj;
		sScreenMode = oModelElem.getAttribute("ScreenMode");
		sNode = oModelElem.getAttribute("Node");
		YFCElement rootElement = getForm().getModel();
		// ScreenMode from the input is copied onto the form model, and the model is set back so
		// the form picks it up.
		rootElement.setAttribute("ScreenMode", sScreenMode);
		
		myForm = (WMSLocationStorageCodeDtl) getForm();
		StringBuffer sTitle = new StringBuffer(getString("Location_Storage_Codes"));
		
		myForm.setTitle(sTitle.toString());
		
		
		myForm.lblLocationStorageCode.setText(getString("Storage_Code"));
		myForm.lblDescription.setText(getString("Description"));
		

		getForm().setModel(rootElement);
	} 

    /**
    * This method copies the screen mode of the input element to the detail model.
    */
	public void setDefaults() {
		YFCElement elemInput = getInputElement();
		String sMode =  elemInput.getAttribute("ScreenMode");
		YFCElement elemModel = getDetailModelElement();
		
		elemModel.setAttribute("ScreenMode", sMode);

	}

    /**
    * This method performs the operation of save.
    * @param ev ActionEvent
    */
	public void btnSaveActionPerformed(ActionEvent ev) {
		YFCElement detailsElement = getDetailModelDocument().getDocumentElement();
		detailsElement = getForm().getModel();
		// Saving is left entirely to the base behavior.
		super.btnSaveActionPerformed(ev);
	}

}
