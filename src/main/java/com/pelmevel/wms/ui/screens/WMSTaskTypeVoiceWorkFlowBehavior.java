/*
 * Fills the task type form's MasterData with the voice work flows that apply to the task type's
 * activity. It lists voice work flows, narrowed by VoiceApplicationKey when the model has one, and
 * rebuilds MasterData/VoiceWorkFlows from those that have an activity association whose
 * ActivityCode and ActivityGroupId both match the model. When the model has no MasterData, the
 * list is fetched but nothing is added; the model is still set back on the form.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeVoiceWorkFlow;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

/**
 * WMSTaskTypeVoiceWorkFlowBehavior is the behavior class for WMSTaskTypeVoiceWorkFlow.
 * It puts the voice work flows associated with the task type's activity into the model's MasterData.
*/


public class WMSTaskTypeVoiceWorkFlowBehavior extends YCPSimpleBehavior  {
	
	WMSTaskTypeVoiceWorkFlow myForm;
    YFCElement eMasterElem;

	public void setData() {
		super.setData();
		myForm = (WMSTaskTypeVoiceWorkFlow)getForm();
		
		YFCElement modelElem =  myForm.getModel();
	    String sTaskTypeActivityCode = modelElem.getAttribute("ActivityCode");
	    String sTaskTypeActivityGroupId = modelElem.getAttribute("ActivityGroupId");
	    
	    eMasterElem =  modelElem.getChildElement("MasterData");
	    
	    // Get associated Voice Work Flow for the task type
	    YFCDocument inDoc = YFCDocument.createDocument("VoiceWorkFlow");
	    if(!YFCObject.isVoid(modelElem.getAttribute("VoiceApplicationKey")))
	    	inDoc.getDocumentElement().setAttribute("VoiceApplicationKey", modelElem.getAttribute("VoiceApplicationKey"));
	    
	    // An empty input document, used when the model has no VoiceApplicationKey, is posted as
	    // is.
	    YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/VoiceWorkFlow/list","", inDoc);
	    
	    if(!YFCObject.isVoid(eMasterElem)) {
	    	 YFCElement eVoiceWorkFlows = eMasterElem.getChildElement("VoiceWorkFlows");
	    	 YFCElement eMasterVoiceWorkFlows = null;
	    	 
	    	 if(!YFCObject.isVoid(outDoc)) {
	    		 	if(!YFCObject.isVoid(eVoiceWorkFlows))
	    		 		eMasterElem.removeChild(eVoiceWorkFlows);
	    		 	eMasterVoiceWorkFlows = eMasterElem.createChild("VoiceWorkFlows");
	    		 	
		    		 if(!YFCObject.isVoid(outDoc.getDocumentElement())) {
		    			 Iterator i = outDoc.getDocumentElement().getChildren();
		    			 while(i.hasNext()) {
		    				 YFCElement eVoiceWorkFlow = (YFCElement)i.next();
		    				 YFCElement eVoiceWorkFlowActivityAssociationList = eVoiceWorkFlow.getChildElement("VoiceWorkFlowActivityAssociationList");
		    				 if(!YFCObject.isVoid(eVoiceWorkFlowActivityAssociationList)) {
		    					 Iterator j = eVoiceWorkFlowActivityAssociationList.getChildren();
		    					 while(j.hasNext()) {
		    						 YFCElement eVoiceWorkFlowActivityAssociation = (YFCElement) j.next();
		    						 String sActivityCode = eVoiceWorkFlowActivityAssociation.getAttribute("ActivityCode");
		    						 String sActivityGroupId = eVoiceWorkFlowActivityAssociation.getAttribute("ActivityGroupId");
		    						 // A match needs both the activity code and the activity group
		    						 // id to agree; for example, a work flow associated with the
		    						 // same code under another group is left out.
		    						 if(YFCObject.equals(sTaskTypeActivityCode,sActivityCode) && YFCObject.equals(sTaskTypeActivityGroupId,sActivityGroupId)) {
		    							 eMasterVoiceWorkFlows.importNode(eVoiceWorkFlow);
		    						 }
		    					 }
		    				 }
		    				 
		    			 }
		    		 }
	    	 } 
	    }
	   
		myForm.setModel(modelElem);
	    		
	}
	
}
