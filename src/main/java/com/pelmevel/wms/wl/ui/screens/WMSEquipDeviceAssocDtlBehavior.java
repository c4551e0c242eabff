/*
 * Sets up the equipment device association detail screen when it opens. It copies ScreenMode from
 * the input onto the form model and switches the title and id label to station wording in Station
 * mode. It locks the equipment id when the input already names an equipment with a description.
 * The model is read from the form, changed, and set back.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEquipDeviceAssocDtl;
import com.pelmevel.yfc.dom.YFCElement;

/**
 * Behavior class for the equipment device association detail screen.
*/

public class WMSEquipDeviceAssocDtlBehavior extends WMSDetailsBehavior {

	private WMSEquipDeviceAssocDtl myForm = null;
	private String sScreenMode = null;
	private String sNode = null;

	public WMSEquipDeviceAssocDtlBehavior() {
		super();
	}

	
	/**
	 * This method is responsible for initializing the screen with correct values 
	 * 
	*/
	public void init(Object obj){
	  	// Base initialization runs first. The form and its model are read only after it.
	  	super.init(obj);
	  	
	  	YFCElement oModelElem = (YFCElement) obj;
        myForm = (WMSEquipDeviceAssocDtl) getForm();
        sScreenMode = oModelElem.getAttribute("ScreenMode");
        sNode = oModelElem.getAttribute("Node");
        YFCElement rootElement = getForm().getModel(); 
        rootElement.setAttribute("ScreenMode", sScreenMode);
        if("Station".equals(sScreenMode)) {
			StringBuffer sTitle = new StringBuffer(getString("Station_Device_Association"));
			getForm().setTitle(sTitle.toString());
			myForm.lblEquipmentId.setText(getString("Station_Id"));
        }
		// Both attributes must be present and non-empty. An EquipmentId of E1 with an empty
		// Description leaves the id field editable.
		if(oModelElem.hasAttribute("EquipmentId") && oModelElem.hasAttribute("Description")) {
			if(oModelElem.getAttribute("EquipmentId").length() > 0 && oModelElem.getAttribute("Description").length() > 0 && myForm != null)
				myForm.txtEquipmentId.setEditable(false);
		}
        getForm().setModel(rootElement);
	}
}
