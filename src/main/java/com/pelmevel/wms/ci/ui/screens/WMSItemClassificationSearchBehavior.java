/*
 * Backs a search screen that adds a classification field in the same way as the detail screen, but
 * reads from the search model. `init` records the calling organization from its element argument
 * before the inherited setup. `setData` adds a Categories child under the search model's
 * MasterData and reads the attribute name under ItemClassifications/ClassificationPurpose. When
 * that name exists, it places a label and a factory-built component on `pnlClassification` in grid
 * row 2, then sets the search model.
 */
package com.pelmevel.wms.ci.ui.screens;

import com.pelmevel.wms.ci.ui.screens.forms.WMSItemClassificationSearch;
import com.pelmevel.wms.ui.screens.WMSSearchBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSItemClassificationSearchBehavior extends WMSSearchBehavior {
	JLabel classificationLabel = null;
	JComponent classificationComp = null;	
	String itemClassAttrName="";
	/**
	 * Taken from `getForm` when the behavior is built, and read again in `paintClassification`.
	 */
	WMSItemClassificationSearch  myForm = (WMSItemClassificationSearch) getForm();
	/**
	 * Filled in `init` from the element argument.
	 */
	String sCallingOrganizationCode="";

	/**
	 * The argument must be a non-null YFCElement. Its CallingOrganizationCode is read before
	 * `super.init` runs.
	 */
	public void init(Object obj)
	throws YFCException{
		YFCElement rootElem = (YFCElement)obj;
		sCallingOrganizationCode = rootElem.getAttribute("CallingOrganizationCode");
		super.init(obj);
		
	}
	
	/**
	 * The inherited data load runs first. The classification field is then built from the search
	 * model, and the search model is set last.
	 */
	public void setData() {
		super.setData();
		paintClassification();
		setModel(getModelForSearch());
	}
	
	/**
	 * MasterData must be present in the search model. Missing ItemClassifications returns null at
	 * once, as does a missing ClassificationPurpose.
	 */
	private String getAttribute(String classificationTagName, String purposeType) {
		YFCElement cPurposeElem = getModelForSearch().getChildElement("MasterData");
	
		cPurposeElem = cPurposeElem.getChildElement(classificationTagName);
		if (cPurposeElem == null) {
			return null;
		}
		cPurposeElem = cPurposeElem.getChildElement("ClassificationPurpose");
	
		if (cPurposeElem != null) {
			String attribute = cPurposeElem.getAttribute("AttributeName");
			return attribute;
		}
		return null;
	}

	private void paintClassification() {
		

		YFCElement cMasterElem = getModelForSearch().getChildElement(
				"MasterData");
		// Adds the Categories element that the inner class's `listName` binding points to.
		cMasterElem.createChild("Categories");
		String attribute = getAttribute("ItemClassifications", "CI");
		myForm=(WMSItemClassificationSearch)getForm();

		// With no configured attribute name, the search panel gets no label or component.
		if (attribute != null) {
			// The label shows the localized attribute name and keeps the raw name as a client
			// property for the inner class.
			classificationLabel = new JLabel(getString(attribute));
			classificationLabel.putClientProperty("YFCClassificationAttribute",
					attribute);
			WMSInnerClassificationAttributes classificationProp = new WMSInnerClassificationAttributes(
					classificationLabel);
			boolean isClassificationAttrConfiguredForDefn = true;
			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
			classificationComp = classfactory
					.getClassificationDisplayComponent(
							isClassificationAttrConfiguredForDefn,
							classificationProp.associatedLabel,
							classificationProp.classificationAttributeXMLName,
							classificationProp.nameBinding,
							classificationProp.dataTypeBinding,
							classificationProp.listName,
							classificationProp.codeAttribute,
							classificationProp.descriptionAttribute,
							classificationProp.lookupSearchElement, "false",
							classificationProp.gridBagConstraints);
			// The label goes at column 0, row 2, and the component follows at column 2 of that
			// row.
			myForm.pnlClassification.add(classificationLabel,
					new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0,
							0));
			myForm.pnlClassification.add(classificationComp,
					classificationProp.gridBagConstraints);

		}

	}

	private class WMSInnerClassificationAttributes {
		private JLabel associatedLabel;

		private String classificationAttributeXMLName;

		private String nameBinding = "xml:/ClassificationConsumptionPatternHeader/@ItemClassification";

		private String dataTypeBinding = "ItemClassification";

		private String listName = "xml:/ClassificationConsumptionPatternHeader/MasterData/Categories@Category";

		private String codeAttribute = "CategoryID";

		/**
		 * CategoryID is used as both code and description.
		 */
		private String descriptionAttribute = "CategoryID";

		private YFCElement lookupSearchElement = YFCDocument.createDocument(
				"SearchElement").getDocumentElement();

		private GridBagConstraints gridBagConstraints;

		public WMSInnerClassificationAttributes(JLabel lblClassification) {
			associatedLabel = lblClassification;
			initSearchAttributes();
		}
		
	

		/**
		 * The lookup's StaticAttributes take the calling organization from the search model and
		 * the attribute name from the label's client property. That name is also stored in
		 * `itemClassAttrName`.
		 */
		private void initSearchAttributes() {
			classificationAttributeXMLName = (String) associatedLabel
					.getClientProperty("YFCClassificationAttribute");
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode", getModelForSearch()
					.getAttribute("CallingOrganizationCode"));
			tElm.setAttribute("AttributeName", classificationAttributeXMLName);

			gridBagConstraints = getGridBagConstraints();
			itemClassAttrName = classificationAttributeXMLName;
		}

		/**
		 * The component spans two columns from column 2, fills horizontally, gets weightx 1.0 and
		 * keeps 5-pixel bottom and right insets.
		 */
		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(0, 0, 5, 5);
			return gridBagConstraints;
		}
	}
}
