/*
 * Controls the equipment type detail form. init copies ScreenMode into the model, relabels the
 * form and hides the modeled-as controls in Station mode, and hides the location type panel unless
 * the Location radio button is selected. For a type that already exists, it disables the
 * modeled-as radio buttons when any equipment of that type and node is found. The three radio
 * buttons share one handler that toggles whether location type is mandatory and visible. The save
 * handler checks slot definitions before passing control to the inherited save.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSModelingEquipmentTypeDtl;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;

import java.awt.event.ActionEvent;
import java.util.Iterator;

public class WMSEquipmentTypeDtlBehavior extends WMSDetailsBehavior
{
	private String sScreenMode = null;

	private String sNode = null;

	/**
	 * Typed view of getForm(), giving access to the labels, radio buttons, combo box and panels.
	 */
	private WMSModelingEquipmentTypeDtl myForm = null;

	/**
	 * @param obj
	 */
	public void init( Object obj )
	{
		super.init( obj );
		setDefaults();
		// obj must be a YFCElement; any other type throws ClassCastException.
		YFCElement oModelElem = (YFCElement) obj;
		sScreenMode = oModelElem.getAttribute("ScreenMode");
		sNode = oModelElem.getAttribute("Node");
		YFCElement rootElement = getForm().getModel();
		rootElement.setAttribute("ScreenMode",sScreenMode);
		myForm = (WMSModelingEquipmentTypeDtl)(getForm());
		if("Station".equals(sScreenMode)){
			StringBuffer sTitle = new StringBuffer(getString("Station_Type"));
			myForm.setTitle(sTitle.toString());
			myForm.lblEquipmentType.setText(getString("Station_Type"));
			myForm.lblEquipmentLocationType.setText(getString("Station_Location_Type"));
			myForm.lblModelledAs.setVisible(false);
			myForm.pnlModeledAs.setVisible(false);
		}

		// Without Location selected, location type is made optional, set to a single space, and
		// its panel is hidden.
		if(!myForm.rbLocation.isSelected()){
		  	myForm.cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.isMandatory", "false");
		  	rootElement.setAttribute("EquipmentLocationType", " ");
			myForm.pnlLocationType.setVisible(false);
		}
		
		// A non-blank EquipmentType marks an existing type, so equipment already using it is
		// looked up.
		if (!YFCObject.isVoid( rootElement.getAttribute( "EquipmentType" ) ))
			handleRadioButtons(rootElement);
		

		// Pushes the attribute changes above back into the form.
		getForm().setModel(rootElement);
	}

	/**
	 * Set default attribute to the screen
	 */
	public void setDefaults(){

		YFCElement elemInput = getInputElement();
		String sMode = elemInput.getAttribute( "ScreenMode");

		YFCElement elemModel = getDetailModelElement();
		elemModel.setAttribute("ScreenMode", sMode);
	}

	/**
	 * Returns Event Handler array.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers()
	{
		// The three radio buttons share btnLocationSelectedActionPerformed, which reads the
		// buttons' state rather than the event source.
		return new YFCBehavior.EventHandler[]
		                        {
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed",true),
				new YFCBehavior.EventHandler("rbLocation", "btnLocationSelectedActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("rbCase", "btnLocationSelectedActionPerformed", "action", "actionPerformed"),
				new YFCBehavior.EventHandler("rbPallet", "btnLocationSelectedActionPerformed", "action", "actionPerformed"),
		};
	}

	public void beforeSaveActions( YFCElement detailsElement )
	{
	}

	public void btnSaveActionPerformed( ActionEvent ev )
	{
		YFCElement detailsElement = getDetailModelDocument().getDocumentElement();
		detailsElement = getForm().getModel();
		/**
		 * Checks
		 * 1. If ModelledAs value is Case, then there can be at most one slot.
		 * 2. If Station is Y, then atleast one slot should be selected.
		 */
		setPreAndPostfixes( detailsElement );
		// Runs before the checks below read EquipmentTypeDetails from the same element.
		appendChildFormElements(detailsElement);
		if (!YFCObject.isVoid( detailsElement ))
		{
			// Case types allow at most one EquipmentTypeDetail; a failing check shows an error and
			// returns before the inherited save is called, so nothing is saved.
			if (detailsElement.getAttribute("ModeledAs").equals("Case"))
			{
				YFCElement oEquipmentTypeDetails = detailsElement.getChildElement("EquipmentTypeDetails");
				if (!YFCObject.isVoid( oEquipmentTypeDetails ))
				{
					if (hasMultipleSlotDefinitions( oEquipmentTypeDetails ))
					{
						String sMessage = getString("Equipment_Type_Modelled_as_Case_Cannot_have_multiple_Slot_definitions");
						showError(myForm,sMessage);
						return;	
					}
				}
			}
			else if (detailsElement.getAttribute("IsStation").equals("Y") && 
					!YFCObject.isVoid( detailsElement.getAttribute( "EquipmentType" )) &&
					!YFCObject.isVoid( detailsElement.getAttribute( "EquipmentLocationType" )) &&
					!YFCObject.isVoid( detailsElement.getAttribute( "Description" )))
			{
				YFCElement oEquipmentTypeDetails = detailsElement.getChildElement("EquipmentTypeDetails");
				if (YFCObject.isVoid( oEquipmentTypeDetails.getChildElement("EquipmentTypeDetail")))
				{
					String sMessage = getString("At_Least_One_Station_Location_Size_Code_Along_With_Location_Name_Should_Be_Selected");
					showError(myForm,sMessage);
					return;	
				}
			}
		}
		
		super.btnSaveActionPerformed( ev );
	}
	/**
	 * Counts only EquipmentTypeDetail children and stops at two: children EquipmentTypeDetail,
	 * another tag, EquipmentTypeDetail give count 2 and true, while a single detail gives false.
	 */
	private boolean hasMultipleSlotDefinitions(YFCElement oEquipmentTypeDetails)
	{
		int count = 0 ;
		for (Iterator i = oEquipmentTypeDetails.getChildren(); i.hasNext(); ) 
		{
			YFCElement oChild = (YFCElement) i.next();
			if (oChild.getTagName().equals("EquipmentTypeDetail"))
					++count;
			if (count > 1)
				break;
		}
				
		if (count > 1)
			return true;
		else
			return false;
				
	}

	/**
	 * Disables the modeled-as radio buttons once equipment of this type exists.
	 */
	private void handleRadioButtons(YFCElement oModelElem)
	{
		
		YFCDocument inDocEquipment = YFCDocument.createDocument("Equipment");
		YFCElement elemEquipment = inDocEquipment.getDocumentElement();
		elemEquipment.setAttribute("EquipmentType",oModelElem.getAttribute("EquipmentType"));
		elemEquipment.setAttribute("Node",oModelElem.getAttribute("Node"));
		// Lists equipment of this type at the model's node.
		YFCDocument listEquipmentOutDoc = getForm().getFrame().post("/yantra/entities/Equipment/list", " ", inDocEquipment);

		if (!YFCObject.isVoid(listEquipmentOutDoc))
		{
			YFCElement listEquipmentOutDocElem = listEquipmentOutDoc.getDocumentElement();
			// Any child node in the result counts as existing equipment and disables all three
			// buttons; a void result leaves their state unchanged.
			int oNumberofSlots = listEquipmentOutDocElem.getChildNodes().getLength();
			myForm = (WMSModelingEquipmentTypeDtl)(getForm());
			if (oNumberofSlots > 0)
			{
				myForm.rbCase.setEnabled(false);
				myForm.rbLocation.setEnabled(false);
				myForm.rbPallet.setEnabled(false);
			}
			else
			{
				myForm.rbCase.setEnabled(true);
				myForm.rbLocation.setEnabled(true);
				myForm.rbPallet.setEnabled(true);
				
			}
		}
		
	}
	/**
	 * Location makes location type mandatory and shows its panel; Case or Pallet makes it
	 * optional, sets it to a single space in the model and hides the panel.
	 */
	public void btnLocationSelectedActionPerformed(ActionEvent ev){
		myForm = (WMSModelingEquipmentTypeDtl)(getForm());
		if(myForm.rbLocation.isSelected()){
		myForm.cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		myForm.pnlLocationType.setVisible(true);
		}
		else{
			myForm.cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.isMandatory", "false");
			YFCElement rootElement = getForm().getModel();
			rootElement.setAttribute("EquipmentLocationType", " ");
			getForm().setModel(rootElement);
			myForm.pnlLocationType.setVisible(false);
		}
		
	}
	
	
	
}
