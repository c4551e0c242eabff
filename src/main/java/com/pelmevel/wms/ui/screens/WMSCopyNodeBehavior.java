/*
 * Copies a ship node from the values held in the screen's detail model. On save it checks that the
 * new node code and the cloned node code are filled in and checks the cloned node's interface type
 * through an entity lookup. It then posts the whole model document to the backend copyNode call,
 * confirms, and closes the form. setDefaults must run before save, because it caches the form and
 * model element that the handlers and validators read.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSCopyNode;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class WMSCopyNodeBehavior extends YCPDetailsBehavior {
	WMSCopyNode myForm = null;
	
	YFCElement modelElement = null;
	YFCDocument nodeDoc = null;

	private boolean enableNodeRoleFlag = false;
	
	public WMSCopyNodeBehavior(){
		super();
	}

	public void setDefaults(){
		myForm = (WMSCopyNode) getForm();
		modelElement = getDetailModelElement();
	}
	
	public EventHandler[] getEventHandlers() {

		return new EventHandler[] {
			new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed"),
			new EventHandler("btnCancel", "btnCancelActionPerformed", "action", "actionPerformed"),
		};

	}

	/**
	 * Each validator returns true when it finds an error. With the short-circuit OR, a missing new
	 * node code stops here with only that message, and the cloned node lookup runs only after the
	 * new node code passes.
	 */
	public void btnSaveActionPerformed(ActionEvent ev) {
		if (validateNewNodeId() || validateClonedNode())
			return;
		
        try {
			// The owner document of the model element is posted, so the backend receives the full
			// document rather than just this element.
			getForm().getFrame().post("com.pelmevel.wms.ui.backend.WMSCopyOrgAPI", "copyNode", modelElement.getOwnerDocument());
			JOptionPane.showConfirmDialog(myForm,getString("The_Node_has_been_copied_successfully"),myForm.getFrame().getString("Copy_Node_Confirmation"), JOptionPane.DEFAULT_OPTION);
		} catch (Exception ex) {
			// A failure in the post or the dialog is rethrown wrapped in YFCException, which skips
			// the close below and leaves the form open.
			throw new YFCException(ex);
		}
		getForm().close();
	}

	private boolean validateNewNodeId() {
		boolean hasError = false;

		if (YFCObject.isVoid(modelElement.getAttribute("OrganizationCode"))) {
			this.showError(myForm, getString("Node_Must_be_Specified"));
			hasError = true;
		}

		return hasError;
	}

	// The cloned node must exist and be an integrated WMS node
	private boolean validateClonedNode() {
		boolean hasError = false;
	
		if (YFCObject.isVoid(modelElement.getAttribute("ClonedOrganizationCode"))) {
			this.showError(myForm, getString("Cloned_Node_Must_be_Specified"));
			hasError = true;
		}else {
			String sClonedNode = modelElement.getAttribute("ClonedOrganizationCode");
			YFCDocument inDoc = YFCDocument.createDocument("ShipNode");
			inDoc.getDocumentElement().setAttribute("ShipNode", sClonedNode);
			YFCDocument outDoc = this.getForm().getFrame().post("/yantra/entities/ShipNode/get", "", inDoc);
			if(!YFCObject.isVoid(outDoc)){
				String sInterfaceType = outDoc.getDocumentElement().getAttribute("InterfaceType");
				// The error is raised only when the lookup returned a document whose InterfaceType
				// differs from INTEGRATED_WMS.
				if(!YFCObject.equals(sInterfaceType,"INTEGRATED_WMS")){
					this.showError(myForm, getString("The_Cloned_ShipNode_Needs_To_Be_Yantra_Networked_WMS_Node"));
					hasError = true;
				}
			}
		}
		return hasError;
	}

	public void btnCancelActionPerformed(ActionEvent ev) {
		getForm().close();
	}
}
