/*
 * Backs the item picking condition detail screen: it loads the model into the form, derives
 * checkbox flags and enabled states from stored counts, and resets the dependent values when a
 * checkbox or radio button is cleared. It also keeps a comma summary of the configured staging
 * zones in the model. The zones are edited in a popup that gets a copy of the zone list, and
 * handleChange merges the popup's result back into the model. Classification lookups are rebuilt
 * from the selected enterprise's classification purposes whenever the enterprise code changes
 * after loading. The shared state is the detail model element, the form and the classLoaded flag,
 * which stops classification values from being cleared while data is still loading.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSItemPickingConditionDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Screen behavior that also listens for the staging zone popup's results through the
 * YCPUIChangeListener callbacks.
 */
public class WMSItemPickingConditionDetailsBehavior extends WMSDetailsBehavior implements
		YCPUIChangeListener {

	/**
	 * Cast form set in setData; every handler and helper here reads widgets through it, so it must
	 * be assigned before any of them run.
	 */
	WMSItemPickingConditionDetails myForm = null;
	/**
	 * Gates initClassifications and the enterprise listener: while false, classification values
	 * and the classification panel are left untouched.
	 */
	boolean classLoaded = false; // assume we're loading the class the first
	// time
	private ActionListener enterpriseCodeListener = null;

	// called whenever a new detail screen is to be shown
	// Sets the data into the form field
	@Override
	public void setData() throws YFCException {
		// The form is fetched before super.setData so that myForm is already set for any code that
		// needs it.
		myForm = (WMSItemPickingConditionDetails)getForm();

		// Cleared around super.setData so that enterprise code changes fired while loading do not
		// wipe the loaded classification values; set again afterwards so that later user changes
		// do.
		classLoaded = false;
		super.setData();
		classLoaded = true;
		setFormFields();
	}

	/**
	 * The order matters: Save As keys are stripped before the zone summary is built, and
	 * RetrieveTo is derived from that summary, so initializeZoneList must run before
	 * setRetrieveToAttribute.
	 */
	@Override
	/** Initialize the default values. */
	public void setDefaults() {		
		removeStgZoneKeyOnSaveAsAction();
		initializeZoneList();		
		setRetrieveToAttribute();
		addEnterpriseCodeListener();
		initClassifications();
		myForm.txtDescription.grabFocus();
	}

	
	/**The method deletes the staging_zone_config_key and sets the 
	 * staging_zone_node to current node if action=SaveAs.  
	 */
	private void removeStgZoneKeyOnSaveAsAction() {
		// On Save As, each staging zone child loses its own key attribute (a child named X loses
		// XKey) and takes the screen's Node, so it is saved as a new row for the current node.
		YFCElement actionData = getDetailModelElement();
		if (YFCObject.equals(actionData.getAttribute("SaveAs"), "Y")) {
			Iterator<?> itr = actionData.getChildElement("PlaItemPickStagingZoneList").getChildren();
			while(itr.hasNext()) {
				YFCElement elem = (YFCElement) itr.next();
				elem.removeAttribute(elem.getNodeName() + "Key");
				elem.setAttribute("Node", actionData.getAttribute("Node"));
			}
		}
	}
	
	
	/**
	 * PackStation is chosen only when both the order pick task type and the zone summary are
	 * empty; any zone or task type selects StagingZones.
	 */
	private void setRetrieveToAttribute() {
		YFCElement model = getDetailModelElement();
				
		if (YFCObject.isVoid(model.getAttribute("OrderPickTaskType")) 
				&& YFCObject.isVoid(model.getChildElement("PlaItemPickStagingZoneList").getAttribute("ListOfZones"))) {
			model.setAttribute("RetrieveTo", "PackStation");
		} else {
			model.setAttribute("RetrieveTo", "StagingZones");
		}
	}
	
	
	private void initializeZoneList() {
		YFCElement model = getDetailModelElement();
	
		YFCElement eZoneList = null;
		// The true flag lets the path lookup supply the zone list element to the model, so
		// createStagingZoneList gets an element to write the summary onto.
		eZoneList = YCPDomUtils.getElementForPath("xml:/PlaActivityDeter/PlaItemPickStagingZoneList", model, true);
		createStagingZoneList(eZoneList);
	}
	
	
	/**
	 * Builds the ListOfZones summary from at most four children. For example, zones A, B, C, D, E
	 * give "A", ", B", ", C", then "..." at index 3, so the result is "A, B, C..."; two zones give
	 * "A, B"; no children give an empty string.
	 */
	private void createStagingZoneList(YFCElement stgZoneListElem) {
		StringBuffer stgZones = new StringBuffer();
		boolean firstZone = true;
		Iterator<?> itr = stgZoneListElem.getChildren();		
		// The index < 4 bound stops iteration after the fourth child, so a longer list adds only
		// one "...".
		for (int index = 0; itr.hasNext() && index < 4; index++) {
			YFCElement elem = (YFCElement) itr.next();
			if (firstZone) {
				firstZone = false;
				stgZones.append(elem.getAttribute("ZoneId"));
			} else if (!firstZone && index < 3) {
				stgZones.append(", " + elem.getAttribute("ZoneId"));
			} else {
				stgZones.append("...");
			}
		}
		stgZoneListElem.setAttribute("ListOfZones", stgZones.toString());
	}

	
	/**Return the event handlers for screen*/
	public YFCBehavior.EventHandler[] getEventHandlers() {
		// Maps form control names to the handler methods below, all on action events; only the
		// save entry passes the extra true flag.
		return new YFCBehavior.EventHandler[] {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed",
					"action", "actionPerformed", true),				
					new YFCBehavior.EventHandler("radRegardless", 
							"radConsiderDemandChanged", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("radBasedOn", 
							"radConsiderDemandChanged", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("chkHasOneLine", 
							"chkHasOneLineClicked", "action", "actionPerformed"),					
					new YFCBehavior.EventHandler("chkMinNoOfPackagesFlag", 
							"chkMinPackagesClicked", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("chkMinNoOfSingleUnitShipmentFlag", 
							"chkMinShipmentClicked", "action", "actionPerformed"),					
					new YFCBehavior.EventHandler("radPackStation", 
							"radRetrieveToChanged", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("radRetrievalZones", 
							"radRetrieveToChanged", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("btnStagingZones", 
							"btnStagingZonesClicked", "action", "actionPerformed"),
					new YFCBehavior.EventHandler("chkShipmentsWithSameProfileId", 
							"chkShipmentsWithSameProfileIdClicked", "action", "actionPerformed")														
	};
	}
	
	/**
	 * Opens the staging zone popup on a copy of the model's zone list, so edits in the popup reach
	 * the model only through handleChange.
	 */
	public void btnStagingZonesClicked(ActionEvent ev) {
		
		YFCElement actionData = getDetailModelElement();
		
		String xmlPath  = "xml:/PlaActivityDeter/PlaItemPickStagingZoneList";
		YFCElement attrsElem = YCPDomUtils.getElementForPath(xmlPath, actionData);
		YFCDocument tDoc = YFCDocument.createDocument();
		// A deep import into a fresh document detaches the popup's data from the detail model.
		YFCElement root = tDoc.importNode(attrsElem, true);
		tDoc.appendChild(root);
		
		YFCElement elem = null; String action = null;
		// Zones marked with Action Delete are dropped from the copy so the popup does not list
		// them.
		for (Iterator<?> i=tDoc.getDocumentElement().getChildren(); i.hasNext(); ) {
			elem = (YFCElement)i.next();
			action = elem.getAttribute("Action");
			if (YFCObject.equals(action, "Delete")) {
				tDoc.getDocumentElement().removeChild(elem);
			}
		}
		
		// Node and CallingOrganizationCode are copied onto the copy's root so the popup works
		// against the same node and organization as the screen.
		tDoc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		tDoc.getDocumentElement().setAttribute("CallingOrganizationCode", 
				actionData.getAttribute("CallingOrganizationCode"));
		
		YFCPanel popupEditableList = YCPUISystem.getFrame().newForm("YWMC148", tDoc.getDocumentElement());
		popupEditableList.putClientProperty("UIInputElem", tDoc.getDocumentElement());
		// Registering this behavior as the change listener is what routes the popup's result into
		// handleChange.
		popupEditableList.putClientProperty("UIChangeListener", this);
		YCPUISystem.getFrame().showDialog(popupEditableList);
	}

	
	/**
	 * Creates and attaches the listener only on the first call, so repeated setDefaults calls do
	 * not stack duplicate listeners on the enterprise lookup.
	 */
	private void addEnterpriseCodeListener() {
		if(YFCObject.isNull(enterpriseCodeListener)) {
			enterpriseCodeListener = new ActionListener() {
					public void actionPerformed(ActionEvent ev) {
					// Changes fired before loading finishes are ignored; after that, each
					// enterprise change clears and repaints the classification lookups.
					if(!classLoaded)
						return;
					initClassifications();
					}
		    };
		    myForm.lkpEnterpriseCode.addActionListener(enterpriseCodeListener);
		}
	}
	
	/** Sets some of the data based on other data. For example, if values for MinNoOfPackages > 0 then Flag is 'Y'.
     */
	public void setFormFields() {		
		// Flags are derived from the stored counts. For example, MinNoOfPackages 5 sets
		// MinNoOfPackagesFlag to Y and leaves its fields alone, while 0 sets N and disables the
		// count field and the UOM combo. This method only disables controls, except for the
		// retrieval zone panel, which it sets both ways.
		YFCElement actionData = getDetailModelElement();
		
		// The just-one-unit checkbox is usable only when the shipment is marked single line;
		// chkHasOneLineClicked keeps the two in step afterwards.
		if (!YFCObject.equals(actionData.getAttribute("SingleLineShipment"), "Y")) {
			myForm.chkJustOneUnit.setEnabled(false);
		}
		
		long numMinNoOfPackages = actionData.getLongAttribute("MinNoOfPackages");
		if (numMinNoOfPackages > 0) {
			actionData.setAttribute("MinNoOfPackagesFlag", "Y");
		} else {
			actionData.setAttribute("MinNoOfPackagesFlag", "N");
			myForm.txtMinNoOfPackages.setEnabled(false);
			myForm.txtMinNoOfPackages.setEditable(false);
			myForm.cmbMinNoOfPackagesUOM.setEnabled(false);
		}
		
		long numSingleUnitShipments = actionData.getLongAttribute("MinNoOfSingleUnitShipment");
		if (numSingleUnitShipments > 0) {
			actionData.setAttribute("MinNoOfSingleUnitShipmentFlag", "Y");
		} else {
			actionData.setAttribute("MinNoOfSingleUnitShipmentFlag", "N");
			myForm.txtMinNoOfSingleUnitShipment.setEnabled(false);
			myForm.txtMinNoOfSingleUnitShipment.setEditable(false);
		}
		
		long numSameProfileIDShipments = actionData.getLongAttribute("MinNoOfSameProfileIDShipments");
		if (numSameProfileIDShipments > 0) {
			actionData.setAttribute("MinNoOfSameIDShipmentsFlag", "Y");
		} else {
			actionData.setAttribute("MinNoOfSameIDShipmentsFlag", "N");
			myForm.txtNoOfShipmentsWithSameProfileId.setEnabled(false);
			myForm.txtNoOfShipmentsWithSameProfileId.setEditable(false);
		}
		
		// With ConsiderDemand false, the whole demand variations panel starts disabled.
		boolean considerDemand = actionData.getBooleanAttribute("ConsiderDemand");		
		if (!considerDemand) {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlDemandVariations, false);
		}
				
		if (YFCObject.equals(actionData.getAttribute("RetrieveTo"), 
				"PackStation")) {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlRetrievalZones, false);
		} else {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlRetrievalZones, true);
		}
	}
	
	
	/**
	 * Reads ConsiderDemand from the model, not from the radio button that fired.
	 */
	public void radConsiderDemandChanged(ActionEvent ev) {
		
		YFCElement actionData = getDetailModelElement();
		boolean considerDemand = 
			actionData.getBooleanAttribute("ConsiderDemand");
		
		// The panel is enabled first, then each setter re-applies its own flag, so a subfield
		// whose flag is N stays disabled inside the enabled panel.
		if (considerDemand) {
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlDemandVariations, true);
			
			this.setMinPackages();
			this.setMinShipment();
			this.setShipmentsWithSameProfileID();
			myForm.radBasedOn.grabFocus();
			
		} else {	
			// All three flags are forced to N before the setters run, so each setter takes its
			// clearing branch: counts become 0 and the package UOM and exclusions are reset.
			actionData.setAttribute("MinNoOfPackagesFlag", "N");
			actionData.setAttribute("MinNoOfSingleUnitShipmentFlag", "N");
			actionData.setAttribute("MinNoOfSameIDShipmentsFlag", "N");
			
			this.setMinPackages();
			this.setMinShipment();
			this.setShipmentsWithSameProfileID();
			myForm.radRegardless.grabFocus();
			// The panel is disabled only after the setters have cleared the values and focus has
			// moved to the regardless option.
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlDemandVariations, false);
						
			
		}
	}
	
		
	
	/**Called when the retrieve-to option (pack station or staging zones) is changed.
	 */
	public void radRetrieveToChanged(ActionEvent ev) {				
		YFCElement actionData = getDetailModelElement();
		
		// Choosing pack station makes the order pick task type optional; the staging zone
		// configuration is discarded only if it exists and the user confirms.
		if (myForm.radPackStation.isSelected()) {
			myForm.lkpOrderPickTaskType.putClientProperty(
					"YFCXMLBinding.isMandatory", "false");
			if (StagingZoneConfigured()) {
				if(confirmDeleteAction("Stagining_zone_configuration_will_be_removed_permanently")) {
					// The task type is set to a single space, the summary is emptied, Reset is
					// marked Y and every zone child is removed, so nothing of the staging
					// configuration stays in the model.
					actionData.setAttribute("OrderPickTaskType", " ");
					YFCElement zoneList = actionData.getChildElement("PlaItemPickStagingZoneList");
					zoneList.setAttribute("ListOfZones", "");
					zoneList.setAttribute("Reset", "Y");
					Iterator<?> itr = zoneList.getChildren();
					while(itr.hasNext()) {
						YFCElement elem = (YFCElement) itr.next();
						zoneList.removeChild(elem);						
					}
					actionData.setAttribute("RetrieveTo", "PackStation");
					YCPScreenUtils.setEnableCompletePanel(myForm.pnlRetrievalZones, false);
				} else {
					// On cancel, the model and the radio button are put back to staging zones,
					// which undoes the user's click.
					actionData.setAttribute("RetrieveTo", "StagingZones");	
					myForm.radRetrievalZones.setSelected(true);
				}
			} else {
				actionData.setAttribute("RetrieveTo", "PackStation");
				YCPScreenUtils.setEnableCompletePanel(myForm.pnlRetrievalZones, false);
			}
		} else {
			actionData.setAttribute("RetrieveTo", "StagingZones");
			YCPScreenUtils.setEnableCompletePanel(myForm.pnlRetrievalZones, true);
			// Re-marked read-only after the whole panel is enabled; zones are chosen through the
			// staging zones button and its popup.
			myForm.txtStagingZones.setEditable(false);
		}
	}
		
	
	/**
	 * True when a task type is set or the zone list has any child element; an empty list with no
	 * task type counts as not configured.
	 */
	private boolean StagingZoneConfigured() {
		YFCElement actionData = getDetailModelElement();
		return ( !YFCObject.isVoid(actionData.getAttribute("OrderPickTaskType")) 
				|| actionData.getChildElement("PlaItemPickStagingZoneList").hasChildNodes() );
	}
	
	
	/**This method will show confirm delete dialog to the user
	 * @param sMessageString
	 * @return choice
	 */
	public boolean confirmDeleteAction(String sMessageString){
		// get an array of the 2 options.
        Object[] options = {getString("OK"), getString("Cancel")};
        // now create the confirmation dialog box and display it
        int n;
        // Option 0 is OK and option 1 is Cancel, and Cancel is the default. OK returns index 0,
        // which equals JOptionPane.YES_OPTION, so only OK returns true; Cancel or closing the
        // dialog returns false.
        n = JOptionPane.showOptionDialog(YCPUISystem.getFrame(),
                // message
		getString(sMessageString),
		// title
                getString("Confirmation"),
		// default option type
		JOptionPane.DEFAULT_OPTION,
		// show a warning icon
		JOptionPane.WARNING_MESSAGE, null,
		// list of options to appear, in order of appearance
		options,
		// the default option.
		options[1]);
        if (n == JOptionPane.YES_OPTION)
        	return true;
        return false;
	}
	
	
	/**
	 * Clearing single line also sets SingleUnitShipment to N and disables its checkbox, so a
	 * single-unit setting cannot remain without single line.
	 */
	public void chkHasOneLineClicked(ActionEvent ev) {
		if (myForm.chkHasOneLine.isSelected()) {
			myForm.chkJustOneUnit.setEnabled(true);
		} else {
			getDetailModelElement().setAttribute("SingleUnitShipment", "N");
			myForm.chkJustOneUnit.setEnabled(false);
		}
	}
	

	public void chkMinPackagesClicked(ActionEvent ev) {
		this.setMinPackages();
	}
		
	
	/**
	 * Reads the flag from the model, not from the checkbox. When it is cleared, the label color is
	 * reset to that of lblTitle1, the field's error mark is removed, the count becomes 0 and the
	 * UOM and both exclusions are reset, which also keeps hasError's UOM check from firing.
	 */
	public void setMinPackages() {
		YFCElement actionData = getDetailModelElement();
		boolean flag = 
			actionData.getBooleanAttribute("MinNoOfPackagesFlag");
		
		if (flag) {
			myForm.txtMinNoOfPackages.setEnabled(true);
			myForm.txtMinNoOfPackages.setEditable(true);
			myForm.cmbMinNoOfPackagesUOM.setEnabled(true);
			myForm.txtMinNoOfPackages.grabFocus();
		} else {
			myForm.txtMinNoOfPackages.setEnabled(false);
			myForm.txtMinNoOfPackages.setEditable(false);
			myForm.cmbMinNoOfPackagesUOM.setEnabled(false);
			
			myForm.lblMinNoOfPackages.setForeground(myForm.lblTitle1.getForeground());
			myForm.txtMinNoOfPackages.putClientProperty(
					"YFC.HasError", Boolean.FALSE);
			
			actionData.setAttribute("MinNoOfPackages", "0");
			actionData.setAttribute("MinNoOfPackagesUOM", "");
			actionData.setAttribute("ExcludeCaseFromDemand", "N");
			actionData.setAttribute("ExcludePalletFromDemand", "N");
		}
	}
		
	
	public void chkMinShipmentClicked(ActionEvent ev) {
		this.setMinShipment();
	}	
	
	
	/**
	 * Same pattern as setMinPackages for the single-unit shipment count, which is reset to 0 when
	 * its flag is cleared.
	 */
	public void setMinShipment() {
		YFCElement actionData = getDetailModelElement();		
		boolean flag = actionData.getBooleanAttribute("MinNoOfSingleUnitShipmentFlag");
		
		if (flag) {
			myForm.txtMinNoOfSingleUnitShipment.setEnabled(true);
			myForm.txtMinNoOfSingleUnitShipment.setEditable(true);
			myForm.txtMinNoOfSingleUnitShipment.grabFocus();
		} else {
			myForm.txtMinNoOfSingleUnitShipment.setEnabled(false);
			myForm.txtMinNoOfSingleUnitShipment.setEditable(false);
			myForm.lblMinNoOfSingleUnitShipment.setForeground(myForm.lblTitle1.getForeground());
			myForm.txtMinNoOfSingleUnitShipment.putClientProperty(
					"YFC.HasError", Boolean.FALSE);
			actionData.setAttribute("MinNoOfSingleUnitShipment", "0");			
		}
	}	
	

	public void chkShipmentsWithSameProfileIdClicked(ActionEvent ev) {
		this.setShipmentsWithSameProfileID();
	}
	
	
	/**
	 * Same pattern for the same-profile shipment count; the flag is MinNoOfSameIDShipmentsFlag but
	 * the count it clears is MinNoOfSameProfileIDShipments.
	 */
	public void setShipmentsWithSameProfileID() {
		YFCElement actionData = getDetailModelElement();		
		boolean flag = actionData.getBooleanAttribute("MinNoOfSameIDShipmentsFlag");
		
		if (flag) {
			myForm.txtNoOfShipmentsWithSameProfileId.setEnabled(true);
			myForm.txtNoOfShipmentsWithSameProfileId.setEditable(true);
			myForm.txtNoOfShipmentsWithSameProfileId.grabFocus();
		} else {
			myForm.txtNoOfShipmentsWithSameProfileId.setEnabled(false);
			myForm.txtNoOfShipmentsWithSameProfileId.setEditable(false);
			myForm.lblShipmentsWithSameProfileId.setForeground(myForm.lblTitle1.getForeground());
			myForm.txtNoOfShipmentsWithSameProfileId.putClientProperty(
					"YFC.HasError", Boolean.FALSE);
			actionData.setAttribute("MinNoOfSameProfileIDShipments", "0");
		}
	}
		
	
	/**Overrides the super class method and returns boolean value
	 @return boolean Returns true if there exists an error. 
	 */
	@Override
	public boolean hasError() {
		// Any error from the superclass returns at once, before this screen's own checks and their
		// dialogs.
		boolean hasError = super.hasError();
		if (hasError) {
			return hasError;
		}
		
		YFCElement actionData = getDetailModelElement();
		
		// A positive package count needs a unit of measure. For example, MinNoOfPackages 10 with
		// an empty UOM focuses the count field and shows an error.
		long numMinNoOfPackages = actionData.getLongAttribute("MinNoOfPackages");
		if (numMinNoOfPackages > 0 && YFCObject.isVoid(actionData.getAttribute("MinNoOfPackagesUOM"))) {			
			hasError = true;
			myForm.txtMinNoOfPackages.grabFocus();
			showError(getForm(), getString("Unit_of_Measure_must_be_specified_for_total_quantity"));
		}
		
		// When retrieving to staging zones, an empty ListOfZones summary counts as an error, and
		// focus moves to the staging zones button.
		if (YFCObject.equals(actionData.getAttribute("RetrieveTo"), 
				"StagingZones")) {
			hasError = hasError || YFCObject.isVoid(actionData.getChildElement("PlaItemPickStagingZoneList").getAttribute("ListOfZones"));
			if (YFCObject.isVoid(actionData.getChildElement("PlaItemPickStagingZoneList").getAttribute("ListOfZones"))) {
				myForm.btnStagingZones.grabFocus();
				showError(getForm(), getString("Staging_zones_must_be_configured"));
			}			
		}
		return hasError;
	}
	
	
	//This function is reloads the form with the classification values of the selected Enterprise
	public void initClassifications(){
		// Once classLoaded is true, the three classification values are cleared and the panel
		// emptied before repainting, so values from the previous enterprise are not kept.
		YFCElement actionData = getDetailModelElement();		
		if(classLoaded){			
			actionData.setAttribute("ItemClassification1", "");
			actionData.setAttribute("ItemClassification2", "");
			actionData.setAttribute("ItemClassification3", "");
			
			myForm.pnlClassification.removeAll();
			// Rebinds the model after removing the panel's components.
			setModel(getDetailModelElement());
		}		
		String enterpriseCode=actionData.getAttribute("EnterpriseCode");
		
		// With no enterprise code, the panel stays empty and no lookups are made.
		if(YFCObject.isVoid(enterpriseCode))
			return;
		
		// The Categories element under MasterData is replaced with an empty one, so category lists
		// from an earlier enterprise do not carry over into the new lookups.
		YFCElement cMasterElem=detailsElement.getChildElement("MasterData");
		YFCElement categoriesElem=cMasterElem.getChildElement("Categories");
		if(categoriesElem!=null)
			cMasterElem.removeChild(categoriesElem);
		cMasterElem.createChild("Categories");
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
	}
	
	private String getAttributeOld(String classificationTagName,String purposeType){
		YFCElement cPurposeElem=detailsElement.getChildElement("MasterData");
		cPurposeElem=cPurposeElem.getChildElement(classificationTagName + "s");
		cPurposeElem=cPurposeElem.getChildElement("ClassificationPurpose");
		if(cPurposeElem!=null){
			return cPurposeElem.getAttribute("AttributeName");
		}
		return null;
	}
	
	/**
	 * Posts a ClassificationPurpose list request for the given code and the current enterprise,
	 * and returns the AttributeName of the first ClassificationPurpose child in the reply; it
	 * returns null if the reply is null or has no such child.
	 */
	private String getPurposeAttribute(String purposeType){
		YFCElement actionData = getDetailModelElement();
		String enterpriseCode=actionData.getAttribute("EnterpriseCode");
		YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", enterpriseCode);
		
		YFCDocument outDoc  =  getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "", inDoc); 
		String purposeAttribute = null;
		if(outDoc != null){
			Iterator<?> classIter =outDoc.getDocumentElement().getChildren();
			YFCElement classElem = null; 
			while (classIter.hasNext()) {
				classElem = (YFCElement) classIter.next();
				if (classElem.getTagName().equals("ClassificationPurpose")) {
					purposeAttribute = classElem.getAttribute("AttributeName");
					break;
				}
			}
		}
		return purposeAttribute;
	}

	/**
	 * Asks for purpose RETRIEVAL1, RETRIEVAL2 or RETRIEVAL3 and, if one is configured, adds a
	 * label in column 0 and a lookup component in column 1, both on row i - 1. A purpose that is
	 * not configured leaves its row empty.
	 */
	private void paintClassification(int i){
		String attribute = getPurposeAttribute("RETRIEVAL"+i);
		if(attribute!=null){
			JLabel classificationLabel = new JLabel(getString(attribute));
			// The attribute name must be on the label before the helper below is built, because
			// initSearchAttributes reads it back from this client property.
			classificationLabel.putClientProperty(
					"YFCClassificationAttribute", attribute);
			YCMInnerClassificationAttributes classificationProp=new YCMInnerClassificationAttributes(i,classificationLabel);
			boolean  isClassificationAttrConfiguredForDefn=true;
			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();		    
			JComponent classificationComp=classfactory.getClassificationDisplayComponent(
										isClassificationAttrConfiguredForDefn,             
							            classificationProp.associatedLabel,              
							            classificationProp.classificationAttributeXMLName,              
							            classificationProp.nameBinding,             
							            classificationProp.dataTypeBinding,              
							            classificationProp.listName,              
							            classificationProp.codeAttribute,               
							            classificationProp.descriptionAttribute,             
							            classificationProp.lookupSearchElement,             
							            "false",              
							            classificationProp.gridBagConstraints, 
							            "YCM00090");	
			myForm.pnlClassification.add(classificationLabel, 
					new GridBagConstraints(0, i-1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
							GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
			// The model is rebound after each component is added.
			setModel(getDetailModelElement());
		}
	}
	
	/**
	 * Holds the binding settings for one classification lookup, numbered 1 to 3 by lkpNum.
	 */
	private class YCMInnerClassificationAttributes{
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding = "xml:/PlaActivityDeter@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/PlaActivityDeter/MasterData/Categories@Category" ;            
		private String codeAttribute = "CategoryID"; 
		private String descriptionAttribute = "CategoryID" ; 
		private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement(); 
		private GridBagConstraints gridBagConstraints;
		public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lblClassification) {
			this.associatedLabel = lblClassification;
			this.lkpNum = classificationAttributeNum;
			// Appends the number to the binding, so lookup 2 binds to
			// xml:/PlaActivityDeter@ItemClassification2, one of the three attributes that
			// initClassifications clears.
			this.nameBinding = this.nameBinding + this.lkpNum; 
		    initSearchAttributes(); 
		}
		private void initSearchAttributes(){
			classificationAttributeXMLName = (String) associatedLabel.getClientProperty("YFCClassificationAttribute");
			// The lookup's search element carries a StaticAttributes child that limits the search
			// to the current enterprise and this classification attribute.
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			
			tElm.setAttribute("CallingOrganizationCode", 
					getDetailModelElement().getAttribute("EnterpriseCode"));
			tElm.setAttribute("AttributeName",classificationAttributeXMLName);
			this.gridBagConstraints=getGridBagConstraints();
		}
		/**
		 * Places the lookup in column 1 on the same row as its label (row lkpNum - 1), stretched
		 * horizontally with weight 1.
		 */
		private GridBagConstraints getGridBagConstraints(){
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = this.lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0d;
			gridBagConstraints.insets = new Insets(0, 0, 5, 5);
			return gridBagConstraints; 
		}
	}
	
		
	/**Implementing the interface method defined in - com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener    
	 */
	public void handleChange(YCPUIChangeEvent event){
		// Receives the popup's edited zone list; a null element leaves the model unchanged.
		YFCElement actionData = getDetailModelElement();
		
		YFCElement popupAttrElem = event.getElement();

		if (popupAttrElem != null) {
			// MasterData returned with the popup element is removed so it is not merged into the
			// zone list.
			YFCElement masterData = popupAttrElem.getChildElement("MasterData");
			if (masterData != null)
				popupAttrElem.removeChild(masterData);
			String xmlPath = "xml:/PlaActivityDeter/PlaItemPickStagingZoneList";
			// The true flag gives the merge an element to write into.
			YFCElement attrsElem = YCPDomUtils.getElementForPath(xmlPath, actionData, true);
			actHandleChange(popupAttrElem, attrsElem);
		}	
	}

	
	/**
	 * Merges the popup result into the model's zone list. For example, with model zones A (Action
	 * Delete) and B and popup zones A and C: A is kept with its Delete action removed, B is
	 * removed, C is appended, and the summary becomes "A, C".
	 */
	private void actHandleChange(YFCElement popupAttrElem, YFCElement attrsElem) {
		// Reset Y marks the list as rebuilt, as the pack station branch also does.
		attrsElem.setAttribute("Reset", "Y");
		YFCElement elem = null; 
		for (Iterator<?> i=attrsElem.getChildren(); i.hasNext(); ) {
			elem = (YFCElement)i.next();
			processHandleChangeElem(elem, popupAttrElem);
		}
		
		YFCElement popupAttr = null;
		// Every popup entry gets the popup root's Node; only entries not marked Processed by the
		// first pass are imported, which adds the zones that are new.
		for (Iterator<?> i=popupAttrElem.getChildren(); i.hasNext(); ) {
			popupAttr = (YFCElement)i.next();
			popupAttr.setAttribute("Node", 
					popupAttrElem.getAttribute("Node"));
			if (!popupAttr.getBooleanAttribute("Processed")) {
				elem = attrsElem.importNode(popupAttr);
				attrsElem.appendChild(elem);				
			}
		}
		
		String[] sortSeqAttrs = {"ZoneId", "Action"};
		// Sorting by ZoneId and then Action puts repeated zone ids next to each other for the pass
		// below.
		attrsElem.sortChildren(sortSeqAttrs, true);
		
		// drop consecutive entries with the same zone id after sorting
		String prevValue = "";
		String currValue = "";
		boolean firstRecord = true;
		// Keeps the first entry of each run of equal ZoneId values and removes the rest.
		for (Iterator<?> i=attrsElem.getChildren(); i.hasNext(); ) {
			elem = (YFCElement)i.next();
			currValue = elem.getAttribute("ZoneId");
			if (firstRecord) {
				prevValue = currValue;
				firstRecord = false;
			} else if (YFCObject.equals(currValue, prevValue)){			
				attrsElem.removeChild(elem);
			} else {
				prevValue = currValue;				
			}
		}
		
		// Rebuilds the ListOfZones summary from the merged list.
		createStagingZoneList(attrsElem);
	}


	/**
	 * Keeps a model zone only if the popup result has the same ZoneId, and then clears any Delete
	 * action on it. Every matching popup entry is marked Processed so it is not appended again.
	 * Zones with an empty ZoneId are skipped and left in place.
	 */
	private void processHandleChangeElem(YFCElement elem, YFCElement popupAttrElem) {
		boolean found = false;
		String sZoneId = elem.getAttribute("ZoneId");
		if (YFCObject.isVoid(sZoneId)) {
			return;
		}

		YFCElement popupAttr = null;
		for (Iterator<?> i=popupAttrElem.getChildren(); i.hasNext(); ) {
			popupAttr = (YFCElement) i.next();
			if (YFCObject.equals(popupAttr.getAttribute("ZoneId"), sZoneId)) {
				found = true;
				if (YFCObject.equals(elem.getAttribute("Action"), "Delete")) {
					elem.removeAttribute("Action");
				}
				popupAttr.setAttribute("Processed", true);
			}
		}
		
		if (!found) {
			YFCElement parent = elem.getParentElement();
			parent.removeChild(elem);
		}
	}
	
	
	/**
	 * Implementing the interface method defined in YCPUIChangeListener    
	 **/
	public void handleCreate(YCPUIChangeEvent event) {
	}
	
	/**
	 * Implementing the interface method defined in YCPUIChangeListener   
	 **/
	public void handleDelete(YCPUIChangeEvent event) {
	}

}
