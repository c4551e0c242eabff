/*
 * Runs a details screen that links a node to a voice application and one of its instances. init
 * copies Node into Organization and OrganizationKey before the base init. setDefaults derives the
 * node's VoiceApplicationKey from its VoiceApplicationInstanceKey through MasterData, remembers
 * that key as the on-load value, attaches the combo listener and applies the combo logic once.
 * classLoaded is false during the base setData and true afterward, so the listener ignores combo
 * events fired while data loads.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSAssociateVoiceApplicationDtl;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

public class WMSAssociateVoiceApplicationDtlBehavior extends YCPDetailsBehavior {

    private YFCElement rootElem = null;

    private WMSAssociateVoiceApplicationDtl myForm = null;
    /**
     * VoiceApplicationKey of the Node element captured in setDefaults, or a single space when
     * there is no root; it decides whether the current instance key can be kept.
     */
    private String sVoiceAppOnLoad = null;
    private ActionListener voiceAppListener = null;
    /**
     * Cleared before and set after the base setData; the combo listener returns early while it is
     * false.
     */
    boolean classLoaded = false;

	public void init(Object obj) throws YFCException {
		
    	// Expects obj to be a YFCElement; here Node is read as an attribute of the root, whereas
    	// the later methods use a Node child element.
    	YFCElement oModelElem = (YFCElement) obj;
    	oModelElem.setAttribute("Organization", oModelElem.getAttribute("Node"));
    	oModelElem.setAttribute("OrganizationKey", oModelElem.getAttribute("Node"));
    	super.init(obj);
	}

    public void setData() throws YFCException {
    	rootElem = getDetailModelDocument().getDocumentElement();
    	myForm = (WMSAssociateVoiceApplicationDtl) getForm();
    	classLoaded = false;
    	super.setData();
    	classLoaded = true;
    }

    public void setDefaults() {

        rootElem = getDetailModelDocument().getDocumentElement();
        YFCElement nodeElem = rootElem.getChildElement("Node");
        String sVoiceAppInstanceKey = nodeElem.getAttribute("VoiceApplicationInstanceKey");
        String sVoiceApplicationKey = null;
        // sets the voice application key based on the Instance Key
        // If Instance is not void

        if (!YFCObject.isVoid(sVoiceAppInstanceKey)) {
            YFCElement masterDataElem = rootElem.getChildElement("MasterData");
            YFCElement voiceAppInstanceList = masterDataElem.getChildElement("VoiceApplicationInstances");
            // There is no break, so if several instances match, the last one's VoiceApplicationKey
            // wins; with no match the key stays null.
            for (Iterator instIter = voiceAppInstanceList.getChildren(); instIter.hasNext();) {
                YFCElement voiceAppInstanceElem = (YFCElement) instIter.next();
                if (YFCObject.equals(voiceAppInstanceElem.getAttribute("VoiceApplicationInstanceKey"),
                        sVoiceAppInstanceKey)) {
                    sVoiceApplicationKey = voiceAppInstanceElem.getAttribute("VoiceApplicationKey");
                }
            }
        }
        // Overwrites any stored VoiceApplicationKey, including with null when the instance key is
        // void or unmatched.
        nodeElem.setAttribute("VoiceApplicationKey", sVoiceApplicationKey);

        if (rootElem != null) {
            sVoiceAppOnLoad = rootElem.getChildElement("Node", true).getAttribute("VoiceApplicationKey", " ");

        } else {
            sVoiceAppOnLoad = " ";
        }

        myForm = (WMSAssociateVoiceApplicationDtl) getForm();
        addVoiceAppListener();
        // Applies the combo logic once for the loaded values directly, without passing through the
        // listener's classLoaded check.
        cmbVoiceAppActionPerformed();
        super.setDefaults();

    }

    private void addVoiceAppListener() {

        if (YFCObject.isNull(voiceAppListener)) {

            voiceAppListener = new ActionListener() {

                public void actionPerformed(ActionEvent ev) {
                    if (!classLoaded) {
                        return;
                    }
                    cmbVoiceAppActionPerformed();

                } // end inner-class actionPerformed

            }; // end anonymous inner-class

            myForm.cmbVoiceApplication.addActionListener(voiceAppListener);
        }
    }

    public void cmbVoiceAppActionPerformed() {

        // getDetailModelElement() gives the latest model element
        YFCElement actionData = getDetailModelElement();
        // With no application chosen, the instance key is blanked to a single space and the
        // instance combo disabled, and the method returns before refreshMasterData and setModel.
        if (YFCObject.isVoid(actionData.getChildElement("Node").getAttribute("VoiceApplicationKey"))) {

            actionData.getChildElement("Node").setAttribute("VoiceApplicationInstanceKey", " ");
            myForm.cmbVoiceApplicationInstance.setEnabled(false);
            return;
        } else {
            myForm.cmbVoiceApplicationInstance.setEnabled(true);
        }
        if (classLoaded == true) {
            // The user switched to a different application than on load, so the previous instance
            // key is blanked.
            if (!(sVoiceAppOnLoad.equals(actionData.getChildElement("Node").getAttribute("VoiceApplicationKey")))) {
                actionData.getChildElement("Node").setAttribute("VoiceApplicationInstanceKey", " ");
            }

            else {
                // Same application as on load: after refreshing master data, the instance key is
                // kept only if it still appears among VoiceApplicationInstances.
                refreshMasterData();
                YFCElement masterElemforVoiceInstances = actionData.getChildElement("MasterData").getChildElement(
                        "VoiceApplicationInstances");
                boolean bInstanceIdExistsInMasterData = false;
                for (Iterator iterVoiceInstance = masterElemforVoiceInstances.getChildren(); iterVoiceInstance
                        .hasNext();) {

                    YFCElement eVoiceInstance = (YFCElement) iterVoiceInstance.next();
                    if (YFCObject.equals(actionData.getChildElement("Node").getAttribute(
                            "VoiceApplicationInstanceKey"), eVoiceInstance.getAttribute("VoiceApplicationInstanceKey"))) {
                        bInstanceIdExistsInMasterData = true;
                    }
                }
                if (!bInstanceIdExistsInMasterData) {
                    actionData.getChildElement("Node").setAttribute("VoiceApplicationInstanceKey", " ");
                }
            }
        }
        // Runs on every path that reaches here, including when classLoaded is false, then the
        // updated model is pushed back to the form.
        refreshMasterData();
        setModel(getDetailModelElement());

    }

}
