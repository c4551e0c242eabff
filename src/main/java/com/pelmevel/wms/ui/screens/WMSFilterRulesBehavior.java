/*
 * Detail dialog behavior for filter rules. OK and Cancel buttons are wired to their handlers.
 * After the base class loads data, each group level under the master data has its Description
 * replaced by the text getString returns for it. OK commits only when the form reports no error:
 * it fires a UI change with the detail model and then closes.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSFilterRules;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class WMSFilterRulesBehavior extends WMSDetailsBehavior {
	
	private WMSFilterRules myForm= null  ;
	private YFCElement rootElem = null;

    public void init(Object o) {
         super.init(o);
    }

	public EventHandler[] getEventHandlers() {
		  return new EventHandler[] { 
				  new EventHandler("btnOK", "onOk", "action", "actionPerformed"),
				  new EventHandler("btnCancel", "onCancel", "action", "actionPerformed")
		  };
	}
	
	public void onOk(ActionEvent event) {
		// If the form has an error, nothing is fired and the dialog stays open so the input can be
		// corrected.
		if (!getForm().hasError()) {
			rootElem = getDetailModelElement();
			YCPScreenUtils.fireUIChange(this, rootElem, 0);
			this.getForm().close();
		}
	}
	

	public void onCancel(ActionEvent event) {
			this.getForm().close();
	}	
	
	public void getData() {  
		super.getData();
		updateGroupLevelDesc();
	}
	
	private void updateGroupLevelDesc() {
		YFCElement childElem = null;
		YFCElement masterDataElem = getMasterDataElement();		
		if(masterDataElem != null){
			YFCElement oGroupLevelsElem = masterDataElem.getChildElement("GroupLevels");
			if (oGroupLevelsElem != null) {
				Iterator i = oGroupLevelsElem.getChildren();
				while (i.hasNext()) {
					childElem = (YFCElement) i.next();
					trace("Description" + childElem.getAttribute("Description"));
					// The element is changed in place, so the master data itself carries the
					// converted text. getData calls this only after super.getData.
					childElem.setAttribute("Description",
					getString(childElem.getAttribute("Description")));
				}
			}
		}
	}
}
