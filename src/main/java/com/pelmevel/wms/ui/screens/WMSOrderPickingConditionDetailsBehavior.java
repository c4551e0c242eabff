/*
 * Detail screen for an order picking condition whose three item classification fields depend on
 * the enterprise code. setData runs the base load with classLoaded false and sets it true
 * afterwards, so the enterprise code listener ignores events fired during loading. setDefaults
 * attaches that listener once and builds the classification components. Each later enterprise
 * change clears ItemClassification1 to 3, empties the panel and rebuilds it. For each purpose code
 * RETRIEVAL1 to RETRIEVAL3, a service call gives the attribute name, and a label plus a
 * factory-made component are placed in panel row i-1.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSOrderPickingConditionDetails;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSOrderPickingConditionDetailsBehavior extends WMSDetailsBehavior
{
		
	/**
	 * Assigned in setData, which therefore has to run before setDefaults and the listener use the
	 * form.
	 */
	WMSOrderPickingConditionDetails myForm = null;
	/**
	 * Stays false while the base setData runs. During that time the listener returns at once and
	 * initClassifications skips its reset.
	 */
	boolean classLoaded = false;

	// Enterprise Code Listener
	private ActionListener enterpriseCodeListener = null;
	
	public void setData() throws YFCException{
		myForm = (WMSOrderPickingConditionDetails) this.getForm();
		classLoaded = false;
		super.setData();
		classLoaded = true;
	}

	public void setDefaults() {
		addEnterpriseCodeListener();
		initClassifications();
		myForm.txtDescription.grabFocus();
	}
	
	/**
	 * At the point the enterprise code is entered, we need to get the list of
	 * classifications
	 */
	private void addEnterpriseCodeListener() {

		// The null check keeps the listener from being added more than once if setDefaults runs
		// again.
		if (YFCObject.isNull(enterpriseCodeListener)) {
				
			enterpriseCodeListener = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
						if (!classLoaded) { return; }
							// every time the enterprise code changes, the
							// classifications are reloaded
							initClassifications();
				}
			};
			myForm.lkpEnterpriseCode.addActionListener(enterpriseCodeListener);
		}
	}

	// Rebuild the classification components for the current enterprise code
	public void initClassifications()
	{
		// Get the actionData element
		YFCElement actionData = getDetailModelElement();
		
		// reset classification key attributes to empty strings
		if (classLoaded) {
			// Values chosen under the previous enterprise are cleared and the panel emptied before
			// new components are added, so rows from an earlier enterprise are not left behind.
			actionData.setAttribute("ItemClassification1","");
			actionData.setAttribute("ItemClassification2","");
			actionData.setAttribute("ItemClassification3","");
			myForm.pnlClassification.removeAll();
			// Refresh model
			setModel(getDetailModelElement());
		}			
		
		// Get enterprise code
		String enterpriseCode = actionData.getAttribute("EnterpriseCode");
		
		// return if no enterprise code yet
		if (YFCObject.isVoid(enterpriseCode)) {
			// With no enterprise code no purpose lookup happens, and the panel stays as it is.
			return;
		}
		
		// Reset the categories held in the master data
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		// Categories under MasterData is replaced by an empty element. The listName binding of
		// each classification component points at MasterData/Categories.
		YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
		if (categoriesElem != null ) {
			cMasterElem.removeChild(categoriesElem);
		}
		cMasterElem.createChild("Categories");
		
		// output a component for each possible classification.
		this.paintClassification(1);
		// Each number picks the purpose code RETRIEVALn, the panel row n-1 and the
		// ItemClassificationn binding together.
		this.paintClassification(2);
		this.paintClassification(3);
		
	}

	private String getPurposeAttribute( final String purposeType ) {

		// Get the actionData element
		YFCElement actionData = getDetailModelElement();
		
		// Call web service to get classifications for a given enterprise code
		String enterpriseCode = actionData.getAttribute("EnterpriseCode");
	
	
			YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
			inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
			inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", enterpriseCode );
			
			// Sends the purpose code with the enterprise code as CallingOrganizationCode. Only the
			// first ClassificationPurpose child of the reply is used, and null is returned when
			// the reply is null or has no such child.
			YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "", inDoc);
	
			String purposeAttribute = null;
			if ( outDoc != null ) {
				Iterator classIter = outDoc.getDocumentElement().getChildren();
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
	
	// Add a list box for each classification
	private void paintClassification(int i) {

		String attribute = this.getPurposeAttribute("RETRIEVAL"+i);
			
		// A null attribute name means no purpose came back for this number, so no row is drawn.
		if (attribute != null) {
			//Create new Label with required format
			JLabel classificationLabel = new JLabel(getString(attribute));
			// the client property is read back by the classification attributes helper
			classificationLabel.putClientProperty("YFCClassificationAttribute", attribute );
				
			YCMInnerClassificationAttributes classificationProp = 
				new YCMInnerClassificationAttributes(i, classificationLabel);

			boolean isClassificationAttrConfiguredForDefn = true;
			com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory classfactory = 
			new com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory();

			JComponent classificationComp = classfactory.getClassificationDisplayComponent
				( isClassificationAttrConfiguredForDefn,
						classificationProp.associatedLabel, classificationProp.classificationAttributeXMLName, 
						classificationProp.nameBinding, classificationProp.dataTypeBinding, classificationProp.listName, 
						classificationProp.codeAttribute, classificationProp.descriptionAttribute,
						classificationProp.lookupSearchElement, "false", classificationProp.gridBagConstraints, 
						"YCM00090");
				
			// The label goes in column 0 and the component in column 1 of the same row; for
			// example, i=2 puts both in row 1.
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0, i-1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
			setModel(getDetailModelElement());
		}
	}

	/**
	 * Holds the binding and lookup settings for one classification number. It has to be built
	 * after the label carries its YFCClassificationAttribute client property, because
	 * initSearchAttributes reads that property.
	 */
	private class YCMInnerClassificationAttributes {
	
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding = "xml:/PlaActivityDeter@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/PlaActivityDeter/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		private YFCElement lookupSearchElement = YFCDocument.createDocument(
				"SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;
	
		public YCMInnerClassificationAttributes(int attributeNumber,
			JLabel lblClassification) {
				associatedLabel = lblClassification;
				lkpNum = attributeNumber;
				// For example, number 2 gives xml:/PlaActivityDeter@ItemClassification2, the same
				// attribute initClassifications clears on an enterprise change.
				nameBinding = nameBinding + lkpNum;
				initSearchAttributes();
		}
	
		private void initSearchAttributes() {
			classificationAttributeXMLName = (String) associatedLabel
				.getClientProperty("YFCClassificationAttribute");
				YFCElement tElm = lookupSearchElement
				.createChild("StaticAttributes");
				// The enterprise code is read once, at construction; a later change rebuilds the
				// whole row with a new instance.
				tElm.setAttribute("CallingOrganizationCode",  
				getDetailModelElement().getAttribute("EnterpriseCode") );
				tElm.setAttribute("AttributeName", classificationAttributeXMLName);
				gridBagConstraints = getGridBagConstraints();
		}
	
		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			// gridy is lkpNum-1, so the component lines up with its label's row.
			gridBagConstraints.gridy = lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(0, 0, 5, 5);
			return gridBagConstraints;
		}
	}

}
