/*
 * Decides whether the voice execution mode radio button on the task type execution card is
 * visible. After the base setData fills the form, it reads the model's voice-instance flag,
 * activity code and activity group id. If the node is not tied to a voice instance, the button is
 * hidden at once. Otherwise it posts a list request for voice workflow activity associations. The
 * button is shown only when one association matches both the code and the group id, and neither
 * pack-while-pick nor identification labelling is on.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeExecutionModeCard;
import com.pelmevel.ycp.ui.screens.YCPSimpleBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

@SuppressWarnings({"serial"})
public class WMSTaskTypeExecutionModeCardBehavior extends YCPSimpleBehavior {

    WMSTaskTypeExecutionModeCard myForm;
    
	@Override
	public void setData() {
		super.setData();
		 myForm = (WMSTaskTypeExecutionModeCard)getForm();
	     YFCElement modelElem = myForm.getModel();
	     if (!YFCObject.isVoid(modelElem)) {
	            String sIsNodeAssociatedWithVoiceInstance = modelElem.getAttribute("IsNodeAssociatedWithVoiceInstance");
	            String sActivityCode = modelElem.getAttribute("ActivityCode");
	            String sActivityGroupId = modelElem.getAttribute("ActivityGroupId");
	            if(!YFCObject.equals(sIsNodeAssociatedWithVoiceInstance, "Y")){
	            	myForm.radVoice.setVisible(false);
	            }else{
	            	YFCDocument outDoc = null;
	            	YFCDocument inDoc = YFCDocument.createDocument("VoiceWorkFlowActivityAssociation");
	            	// The input carries only a root element with no filter attributes, so matching
	            	// against the model's code and group happens here on the client, over the
	            	// returned list.
	            	outDoc = YCPUISystem.getFrame().post("/yantra/entities/VoiceWorkFlowActivityAssociation/list", "", inDoc);
	            	boolean hasActivityCodeAndGroupId = false;
	            	// A void response leaves hasActivityCodeAndGroupId false, which hides the
	            	// button below.
	            	if(!YFCObject.isVoid(outDoc)){
	            		YFCElement outElem = outDoc.getDocumentElement();
	            		Iterator i = outElem.getChildren();
		            	while(i.hasNext()){
		            		YFCElement eVoiceWorkFlowActivityAssociation = (YFCElement) i.next();
		            		String sWFActivityGroupIdString = eVoiceWorkFlowActivityAssociation.getAttribute("ActivityGroupId");
		            		String sWFActivityCode = eVoiceWorkFlowActivityAssociation.getAttribute("ActivityCode");
		            		// Both values must match: a matching group id with a different
		            		// activity code keeps scanning. The first full match ends the loop.
		            		if(YFCObject.equals(sWFActivityGroupIdString, sActivityGroupId) && YFCObject.equals(sWFActivityCode, sActivityCode)){
		            			hasActivityCodeAndGroupId = true;
		            			break;
		            		}
		            	}
	            	}
	            	String sPackWhilePick = modelElem.getAttribute("PackWhilePick");
	            	boolean bIsPackWhilePick = false;
	            	String sApplyIdentificationLabel = modelElem.getAttribute("ApplyIdentificationLabel");
	            	boolean bApplyIdentificationLabel = false;
	            	// Any value other than "Y", including a missing attribute, leaves the flag
	            	// false.
	            	if(!YFCObject.isVoid(sApplyIdentificationLabel) && YFCObject.equals(sApplyIdentificationLabel, "Y"))
	            		bApplyIdentificationLabel = true;
	            	if(YFCObject.equals(sPackWhilePick, "Y")){
	            		bIsPackWhilePick=true;
	            	}
	            	// All three conditions are required; for example, PackWhilePick "Y" hides the
	            	// button even when an association matches.
	            	if(hasActivityCodeAndGroupId && !bIsPackWhilePick && !bApplyIdentificationLabel){
	            		myForm.radVoice.setVisible(true);
	            	}else{
	            		myForm.radVoice.setVisible(false);
	            	}
	            }
	     }
	}

}
