/*
 * Prepares the equipment type to task type association screen. init copies ScreenMode from the
 * input onto the form model and relabels the type for Station mode. It also makes the type and
 * description fields read-only whenever the form exists. setDefaults builds a subscription panel
 * from resource YWMC106. The panel gets a map holding the model's EquipTypeTaskTypes element as
 * the subscribed list and MasterData's TaskTypes as the full list. That panel then fills
 * pnlTaskTypesSubscriptions.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEquipTypeTaskTypeAssocDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Map;

/**
 * Behavior class for the equipment type task type association detail screen.
*/

public class WMSEquipTypeTaskTypeDtlBehavior extends WMSDetailsBehavior {

	private WMSEquipTypeTaskTypeAssocDtl myForm = null;
	private String sScreenMode = null;
	private String sNode = null;

	public WMSEquipTypeTaskTypeDtlBehavior() {
		super();
	}
	
	
	/**
	 * This method is responsible for initializing the screen with correct values 
	 * 
	*/
	public void init(Object obj){
	  	super.init(obj);
	  	
	  	YFCElement oModelElem = (YFCElement) obj;
        myForm = (WMSEquipTypeTaskTypeAssocDtl) getForm();
        sScreenMode = oModelElem.getAttribute("ScreenMode");
        sNode = oModelElem.getAttribute("Node");
        YFCElement rootElement = getForm().getModel(); 
        rootElement.setAttribute("ScreenMode", sScreenMode);
        if("Station".equals(sScreenMode)) {
			myForm.lblEquipmentType.setText(getString("Station_Type"));
        }
		// Type and description are locked in every screen mode, not only in Station mode.
		if(myForm != null) {
				myForm.txtEquipmentType.setEditable(false);
				myForm.txtDescription.setEditable(false);
        }
        getForm().setModel(rootElement);
	}
	
	public void setDefaults() {
		WMSEquipTypeTaskTypeAssocDtl myForm = (WMSEquipTypeTaskTypeAssocDtl) getForm();
		YFCElement modelElement = getDetailModelElement();
		loadTaskTypeSubscription(modelElement);
	}
	
	private void loadTaskTypeSubscription(YFCElement modelElement) {
		// Get the subscribedListElement to pass as input to the panel
		Map subscrpMap = new HashMap();
		YFCElement subscribedList = modelElement
				.getChildElement("EquipTypeTaskTypes");
		// A missing subscribed list is created as a child of the model, so the panel always gets
		// an element that belongs to the model.
		if (YFCObject.isNull(subscribedList))
			subscribedList = modelElement.createChild("EquipTypeTaskTypes");
		subscrpMap.put("subscribedListElement", subscribedList);

		// And full list element
		YFCElement masterDataElement = modelElement
				.getChildElement("MasterData");
		subscrpMap.put("fullListElement", masterDataElement
				.getChildElement("TaskTypes"));

		// Both lists are passed to the YWMC106 form under the keys subscribedListElement and
		// fullListElement.
		YFCPanel pnlTaskTypesSub = newForm("YWMC106", subscrpMap);

		// Subscription panel for TaskTypes
		// grid constraints
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// BOTH fill with weights of 1 in cell 0,0 lets the subscription panel take all the space
		// of its container.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		((WMSEquipTypeTaskTypeAssocDtl) getForm()).pnlTaskTypesSubscriptions
				.removeAll();
		((WMSEquipTypeTaskTypeAssocDtl) getForm()).pnlTaskTypesSubscriptions
				.add(pnlTaskTypesSub, gridBagConstraints);
	}
}
