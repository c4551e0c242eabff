/*
 * Sets up a business-rules detail screen for the DOCK_APPOINTMENT_MAX_NO_OF_DAYS rule.
 * createInputDocument asks for that one rule for internal users and not for suppliers. setDefaults
 * then turns the rule elements in the detail model into attributes, using the same element as both
 * source and target.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.YCPBusinessRulesDtlBehavior;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class WMSDockLocnApptDaysBehavior extends YCPBusinessRulesDtlBehavior {
	
	/* (non-Javadoc)
	 * @see com.pelmevel.ycp.ui.screens.YCPBusinessRulesDtlBehavior#init(java.lang.Object)
	 */
	public void init(Object obj) {
		super.init(obj);		
		
	}
	public boolean isFormModelRequired() {
		return true;
	}
	public YFCDocument createInputDocument() {
		YFCDocument doc = YFCDocument.createDocument("RulesList");
	    YFCElement elem = doc.getDocumentElement();
	    YFCElement child = elem.createChild("Rules");
	    child.setAttribute("RuleSetFieldName", "DOCK_APPOINTMENT_MAX_NO_OF_DAYS"); 
	    child.setAttribute("MeantForInternal", "Y"); 
	    child.setAttribute("MeantForSupplier", "N"); 
		return doc;
	}
	public void setDefaults() {		
		YFCElement elem = getDetailModelElement();
		// Passes RuleSetFieldName and RuleSetValue as the name and value keys, each with the flag
		// false.
		YCPDomUtils.convertElementsIntoAttributes(elem,elem, "RuleSetFieldName", false,"RuleSetValue", false);  		
	}
	
	
	
}
