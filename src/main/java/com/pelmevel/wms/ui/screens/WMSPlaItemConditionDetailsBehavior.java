/*
 * Drives the item condition detail form. It renames the detail model's root to the
 * activity-prefixed item condition tag, rebinds the form fields to that tag, and builds up to
 * three item classification lookups for the chosen enterprise. classLoaded is false while the
 * superclass loads data and true afterwards: the enterprise code listener ignores changes until
 * then, and once loading is done initClassifications also clears the old classification values and
 * empties the panel. A lookup is added only when a classification purpose query for the enterprise
 * returns an attribute name.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPlaItemConditionDetails;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSPlaItemConditionDetailsBehavior extends WMSDetailsBehavior {

	WMSPlaItemConditionDetails myForm = null;
	boolean classLoaded = false;
	private ActionListener enterpriseCodeListener = null;
	/**
	 * Set by modifyActionData from the root's ActivityCode; every XML binding built later includes
	 * it.
	 */
	String sActivity = null;
	
	public void setData() throws YFCException {
		myForm = (WMSPlaItemConditionDetails) getForm();
		classLoaded = false;
		super.setData();
		classLoaded = true;
	}
	
	public void setDefaults(){
		// The root must be renamed before the fields are rebound to the new tag, and the bindings
		// must exist before the classification lookups are added.
		modifyActionData();
		rebindXmlToForm();		
		addEnterpriseCodeListener();
		initClassifications();
		myForm.txtDescription.grabFocus();	
	}
		
	public YFCBehavior.EventHandler[] getEventHandlers(){
		return new YFCBehavior.EventHandler[] { 
				new YFCBehavior.EventHandler("btnSave","btnSaveActionPerformed", "action","actionPerformed", true),
			    new YFCBehavior.EventHandler("radAttrLevelLine","radAttrLevelChanged", "action","actionPerformed"),
			    new YFCBehavior.EventHandler("radAttrLevelWave","radAttrLevelChanged", "action","actionPerformed"),
		};
	}

	/** Keeps in the condition the level its item attributes apply at: the shipment line or the wave. */
	public void radAttrLevelChanged(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();
		if (myForm.radAttrLevelWave.isSelected()) {
			actionData.setAttribute("AttributeLevel", "Wave");
		} else {
			actionData.setAttribute("AttributeLevel", "ShipmentLine");
		}
	}

	private void modifyActionData(){
		YFCDocument actionData = getDetailModelDocument(); 
		
		sActivity = actionData.getDocumentElement().getAttribute("ActivityCode");
		
		// The new root copies the old root's attributes and imports each of its children, so the
		// XML paths that name the prefixed tag resolve against it.
		YFCDocument modifyDoc = YFCDocument.createDocument(sActivity+"PlaItemCondition");
		YFCElement modifyElem = modifyDoc.getDocumentElement();
		modifyElem.setAttributes(actionData.getDocumentElement().getAttributes());
		Iterator itr = actionData.getDocumentElement().getChildren();
		while (itr.hasNext()){
			YFCElement elem =(YFCElement) itr.next();
			modifyElem.appendChild(modifyElem.importNode(elem));
		}
		
		setDetailModelDocument(modifyDoc);
	}

	private void rebindXmlToForm() {
		// The binding paths are rewritten here because the tag name is known only once the
		// activity code has been read.
		myForm.txtDescription.setName("xml:/"+sActivity+"PlaItemCondition"+"@Description");
		myForm.txtSequenceNo.setName("xml:/"+sActivity+"PlaItemCondition"+"@SeqNo");
		myForm.lkpEnterpriseCode.setName("xml:/"+sActivity+"PlaItemCondition"+"@EnterpriseCode");
		myForm.lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/"+sActivity+"PlaItemCondition/MasterData/OrgEnterprises@OrgEnterprise");
	}	
	
	private void addEnterpriseCodeListener(){
		// The listener is created and attached only once, so calling setDefaults again does not
		// add a second listener to the lookup.
		if (YFCObject.isNull(enterpriseCodeListener)){
			enterpriseCodeListener = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {					
					if (!classLoaded) return;
					// clears the old values which do not make sense in the new context
					initClassifications(); 				
				} 
			};	
			
			myForm.lkpEnterpriseCode.addActionListener(enterpriseCodeListener);
		}
	}
	
	public void initClassifications(){ 
		YFCElement actionData = getDetailModelElement();

		// Only after loading has finished are the three classification values reset and the panel
		// emptied, because categories from the previous enterprise no longer apply.
		if (classLoaded ){
			actionData.setAttribute("ItemClassification1", "");
			actionData.setAttribute("ItemClassification2", "");
			actionData.setAttribute("ItemClassification3", "");
			
			myForm.pnlClassification.removeAll();
			setModel(getDetailModelElement());

		}
		 
		String enterpriseCode = actionData.getAttribute("EnterpriseCode");
		
		// With no enterprise code there is nothing to query, so no lookups are built.
		if (YFCObject.isVoid(enterpriseCode)) 
			return;
		
		//first clean up the classification details that might have come from server
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		
		// Any Categories list is replaced by an empty one so that the lookups start without
		// categories from an earlier load; MasterData must be present.
		YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
		if (categoriesElem != null){
			cMasterElem.removeChild(categoriesElem);	
		}
		
		categoriesElem = cMasterElem.createChild("Categories");
		
		//build the classification lookups
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
		
	}
	
	private String getPurposeAttribute(String purposeType){
		
		YFCElement actionData = getDetailModelElement();
		
		String enterpriseCode = actionData.getAttribute("EnterpriseCode");

		// Returns the AttributeName of the first ClassificationPurpose in the reply, or null when
		// there is no reply or no match.
		YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode",purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",enterpriseCode);
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list","",inDoc);
		String purposeAttribute = null;
		
		if(outDoc!=null){
			Iterator classIter = outDoc.getDocumentElement().getChildren();
			YFCElement classElem = null;
			while(classIter.hasNext()) {
				classElem = (YFCElement)classIter.next();
				if(classElem.getTagName().equals("ClassificationPurpose")){
					purposeAttribute = classElem.getAttribute("AttributeName"); 				
					break;
				}
			}
		}
		return purposeAttribute;
	}
	
	private void paintClassification(int i) {
		// Slot i asks for purpose RETRIEVAL followed by i, so slot 2 queries RETRIEVAL2.
		String attribute = getPurposeAttribute("RETRIEVAL" +i);
		if(attribute!=null) {
			JLabel classificationLabel = new JLabel(getString(attribute));
			// This must be set before the helper is built, because its constructor reads the
			// attribute name back from this property.
			classificationLabel.putClientProperty("YFCClassificationAttribute",attribute);

			YCMInnerClassificationAttributes classificationProp = 
					new YCMInnerClassificationAttributes(i, classificationLabel, sActivity);

			boolean isClassificationAttrConfiguredForDefn = true;
			YCPClassificationAttributeFactory classfactory = 
					new YCPClassificationAttributeFactory();
			JComponent classificationComp = classfactory.getClassificationDisplayComponent(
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
					classificationProp.gridBagConstraints, "YCM00090"); 

			// The label and the lookup share row i - 1, with the label in column 0 and the lookup
			// in column 1.
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0, i - 1, 1, 1, 0.0, 0.0,
	                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));	
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);		
	
			setModel(getDetailModelElement());
		}
	}
	
	/**
	 * The slot number fixes both the ItemClassification attribute that the lookup writes and its
	 * grid row.
	 */
	private class YCMInnerClassificationAttributes{
		
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding;
		private String dataTypeBinding = "Text-40";
		private String listName;
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;
		
		public YCMInnerClassificationAttributes(int classificationAttributeNum, 
												JLabel lblClassification ,
												String sActivity){
			
			this.associatedLabel = lblClassification;
			this.lkpNum = classificationAttributeNum;
			// For slot 1 the lookup writes ItemClassification1 and lists categories from the
			// Categories element that initClassifications emptied.
			this.nameBinding = "xml:/"+sActivity+"PlaItemCondition" + "@ItemClassification" + lkpNum;
			this.listName = "xml:/"+sActivity+"PlaItemCondition" + "/MasterData/Categories@Category" ;

			initSearchAttributes();
		}

		private void initSearchAttributes() {
			this.classificationAttributeXMLName = (String)this.associatedLabel.getClientProperty("YFCClassificationAttribute");
			// The lookup search carries the current enterprise code and the attribute name.
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
			tElm.setAttribute("AttributeName", this.classificationAttributeXMLName);
			gridBagConstraints = getGridBagConstraints();
			
		}

		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = this.lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(0, 0, 5, 5);
			return gridBagConstraints;
		}
	}

}
