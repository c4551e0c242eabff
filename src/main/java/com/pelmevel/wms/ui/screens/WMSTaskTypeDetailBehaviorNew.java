/*
 * Drives the wizard-style task type detail form. setData keeps the model root, disables the
 * activity group lookup, derives UI flag attributes, renders a summary through a
 * YCPUIScreenManager for YWMC0500, and disables the whole panel when ModifyFlag is false. The
 * change config button fetches IsSecondStepTask from the backend and opens the YWMC0500 wizard as
 * a dialog, with this behavior as its change listener. handleChange then swaps in the returned
 * model and recomputes the flags and the summary. Pressing Ctrl on that button opens YWMC050
 * instead.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSTaskTypeDetail;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;

public class WMSTaskTypeDetailBehaviorNew extends WMSDetailsBehavior implements YCPUIChangeListener {
    private WMSTaskTypeDetail myForm = null;
    private com.pelmevel.ycp.ui.screens.YCPUIScreenManager scrn = null;
    private com.pelmevel.yfc.dom.YFCElement rootElem = null;
	JButton btnChangeConfig = null;
    
    
	@Override
	public void setData() {
		// Captured before super.setData; setReadOnlyMode reads ModifyFlag from this root.
		rootElem  = getDetailModelElement();
		super.setData();
		myForm = (WMSTaskTypeDetail)getForm();
		
		//We will not allow changing activity groups on this form.
		myForm.lkpActivityGroup.setEnabled(false);
		setTempValues();
		// Kept in a field because handleChange reuses it to rebuild the summary, so handleChange
		// depends on setData having run.
		scrn = new YCPUIScreenManager("YWMC0500", myForm);
		YFCElement wizardElem = scrn.getWizardElement();
		String computedTaskTypeDesc = scrn.getWizardSummary(wizardElem, "", myForm.lblTaskType);
		myForm.lblWizardSummary.setText(computedTaskTypeDesc);
		
		setReadOnlyMode();
		
		btnChangeConfig = myForm.btnChangeConfig;
		btnChangeConfig.addKeyListener(btnChangeConfigListener);
	}
	
    private void setReadOnlyMode() {
    	// A false ModifyFlag leaves an empty action list and disables every component of the
    	// panel.
    	if(!rootElem.getBooleanAttribute("ModifyFlag")){
    		enableActions(new String[0]);
    		YCPScreenUtils.disableCompletePanel(getForm(), true);
    	}
    }
    
	private void setTempValues() {
		YFCElement modelElem = getDetailModelElement();
		
		// Derives Y/N flag attributes from the model values. UseSystemContainerization is only
		// ever set to "Y", never reset. UIDoNotSplitAttribute is written only when a BatchRule
		// child exists, because the else binds to the inner if.
		if(YFCObject.isVoid(modelElem.getAttribute("PickIntoContainer")))
			modelElem.setAttribute("UIPickIntoContainer", "N");
		else 
			modelElem.setAttribute("UIPickIntoContainer", "Y");
		
		if(YFCObject.equals(modelElem.getAttribute("ContainerizationScheme"),"SYSTEM"))
			modelElem.setAttribute("UseSystemContainerization", "Y");
		
		if(!YFCObject.isVoid(modelElem.getAttribute("ResourceIdOverride")))
			modelElem.setAttribute("HasResourceOverride", "Y");
		else
			modelElem.setAttribute("HasResourceOverride", "N");
		
		if(!YFCObject.isVoid(modelElem.getAttribute("PrimaryEquipmentType")))
			modelElem.setAttribute("flagEquipTypeDefined", "Y");
		else modelElem.setAttribute("flagEquipTypeDefined", "N");
		
		if(!YFCObject.isVoid(modelElem.getChildElement("BatchRule")))
			if(!YFCObject.isVoid(modelElem.getChildElement("BatchRule").getAttribute("DoNotSplitAttribute")))
				modelElem.setAttribute("UIDoNotSplitAttribute", "Y");
			else 
				modelElem.setAttribute("UIDoNotSplitAttribute", "N");
		
		String activityGroupGroup = getActivityGroupGroup(modelElem.getAttribute("ActivityGroupId"));
		modelElem.setAttribute("ActivityGroupGroup", activityGroupGroup);
	}

	private String getActivityGroupGroup(String activityGroupId) {
		// RETRIEVAL and REPLENISHMENT both map to "REPLENISHMENT"; any unlisted or null id maps to
		// "OTHER".
		String activityGroupGroup="OTHER";
		
        if (YFCObject.equals(activityGroupId,"OUTBOUND_PICKING"))
        	activityGroupGroup = "OUTBOUND_PICKING";
        else if (YFCObject.equals(activityGroupId,"COUNT"))
        	activityGroupGroup = "COUNT";
        else if (YFCObject.equals(activityGroupId,"RETRIEVAL") 
        		|| YFCObject.equals(activityGroupId,"REPLENISHMENT"))
        	activityGroupGroup = "REPLENISHMENT";
        else if (YFCObject.equals(activityGroupId,"PUTAWAY")) 
        	activityGroupGroup = "PUTAWAY";
        else
        	activityGroupGroup="OTHER";
		
		return activityGroupGroup;
	}

	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[]{
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed","action", "actionPerformed", true),
				new YFCBehavior.EventHandler("btnExtendedAttributes", "btnExtendedAttributesActionPerformed","action", "actionPerformed"),
				new YFCBehavior.EventHandler("btnChangeConfig", "btnChangeConfigActionPerformed","action", "actionPerformed")				
				
		};
	}
	
	public void btnChangeConfigActionPerformed(ActionEvent ev) {
		YFCElement modelElem = getDetailModelElement();
		YFCDocument inDoc = YFCDocument.createDocument("TaskType");
		inDoc.getDocumentElement().setAttribute("OrganizationCode", getDetailModelElement().getAttribute("OrganizationCode"));			 	
		inDoc.getDocumentElement().setAttribute("TaskType", getDetailModelElement().getAttribute("TaskType"));			 	
		// Asks the backend servlet whether the task type is a second-step task and copies the
		// answer onto the model before the wizard is opened on it.
		YFCDocument outDoc = getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSTaskTypeServlet", "IsSecondStepTask", inDoc);
		modelElem.setAttribute("IsSecondStepTask", outDoc.getDocumentElement().getAttribute("IsSecondStepTask"));

		YFCPanel taskTypeWizardPopup = this.newForm("YWMC0500",modelElem);
		// Registering this behavior as UIChangeListener routes the wizard's result back through
		// handleChange.
		taskTypeWizardPopup.putClientProperty("UIChangeListener",this);
		taskTypeWizardPopup.putClientProperty( "UIInputElem", getDetailModelElement() );
		
		YCPScreenUtils.showDialog( getForm() , taskTypeWizardPopup );
	}

	//Opens the original task type detail screen.
	public void btnOpenOldTaskTypeConfigActionPerformed(KeyEvent ev) {
		// Opens screen YWMC050 on the same model, again with this behavior as the change listener.
		YFCPanel origTaskTypeConfigPnl = this.newForm("YWMC050",getDetailModelElement());
		origTaskTypeConfigPnl.putClientProperty("UIChangeListener",this);
		origTaskTypeConfigPnl.putClientProperty( "UIInputElem", getDetailModelElement() );
		showForm(origTaskTypeConfigPnl,0);
	}	
	
	public void handleChange(YCPUIChangeEvent event) {
		YFCElement newTaskTypeElem = event.getElement();
		// Replaces the model with the element from the event, then repeats the flag and summary
		// steps of setData; the read-only check is not repeated.
		setDetailModelElement(newTaskTypeElem);
		setModel(newTaskTypeElem);
		setTempValues();
		YFCElement wizardElem = scrn.getWizardElement();
		String computedTaskTypeDesc = scrn.getWizardSummary(wizardElem, "", myForm.lblTaskType);
		myForm.lblWizardSummary.setText(computedTaskTypeDesc);
	}

	/**
	 * Delete and create events from the opened screens are ignored.
	 */
	public void handleDelete(YCPUIChangeEvent event){
		
	}
	
	public void handleCreate(YCPUIChangeEvent event){
		
	}
	
	// Pressing Ctrl on the change config button opens the original detail screen.
	KeyListener btnChangeConfigListener = new KeyAdapter() {
		public void keyPressed(KeyEvent ev){
			// Only the Control key itself triggers this; other keys do nothing.
			if(ev.getKeyCode() == KeyEvent.VK_CONTROL)
				btnOpenOldTaskTypeConfigActionPerformed(ev);
		}
	};

}
