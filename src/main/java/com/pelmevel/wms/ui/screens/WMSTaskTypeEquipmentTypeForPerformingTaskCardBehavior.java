/*
 * Controls whether the use-equipment-type checkbox on the task type equipment card is shown. The
 * decision uses the primary equipment type, the ad hoc move flag and the current lookup selection.
 * setDefaults reads the flag and caches the form before the base defaults run. It then registers
 * one action listener on the equipment type lookup, which re-evaluates the checkbox each time the
 * lookup fires.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeEquipmentTypeForPerformingTaskCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCCommon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings({"serial"})
public class WMSTaskTypeEquipmentTypeForPerformingTaskCardBehavior extends YCPSimpleBehavior {

    WMSTaskTypeEquipmentTypeForPerformingTaskCard myForm;
    ActionListener lkpEquipmentTypeListener = null;
    boolean IsAdHocMove = false;

	@Override
	public void setDefaults(YFCElement elem) {
		String isAdHocMove = elem.getAttribute("IsAdHocMove");
		IsAdHocMove = YFCObject.equals(isAdHocMove, "Y");
		myForm = (WMSTaskTypeEquipmentTypeForPerformingTaskCard)getForm();
	    // With no primary equipment type the checkbox starts hidden, but the listener can still
	    // show it once a lookup value is chosen.
	    if (YFCObject.isVoid(elem.getAttribute("PrimaryEquipmentType"))) {
	    		myForm.chkUseEquipTypeForTask.setVisible(false);
	    	}

	    super.setDefaults(elem);
	    setListeners();
		
	}
	private void setListeners(){
		// The null check stops repeated setDefaults calls from attaching a second listener to the
		// same lookup.
		if (lkpEquipmentTypeListener == null){
			createEquipmentTypeListener();
			myForm.lkpEquipmentType.addActionListener(lkpEquipmentTypeListener);
		}
	}	 
	 public void createEquipmentTypeListener(){
		 lkpEquipmentTypeListener = new ActionListener(){
			 public void actionPerformed(ActionEvent e){
				 boolean bEquipTypeDefined = !YFCCommon.isVoid(myForm.lkpEquipmentType.getComboValue());
				 // IsAdHocMove is read from the field when the event fires, so it reflects the
				 // most recent setDefaults call.
				 if ( bEquipTypeDefined && !IsAdHocMove){
					 myForm.chkUseEquipTypeForTask.setVisible(true);
				 }else{
					 myForm.chkUseEquipTypeForTask.setVisible(false);
				 }
			 }
		 };
	 }

}
