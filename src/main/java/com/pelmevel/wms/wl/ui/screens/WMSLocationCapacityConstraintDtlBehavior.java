/*
 * Runs the detail screen for a location capacity constraint, where the item classification and UOM
 * choices depend on the enterprise code. setData loads the data while classLoaded is false, then
 * raises it. setDefaults, which relies on setData having assigned myForm, registers an action
 * listener on the enterprise-code lookup and builds the classification panel. After load, each
 * enterprise change clears and rebuilds the classification panel, enables or clears the packaging
 * type, and refreshes the UOM list. UOM lists are fetched from the ItemUOMMaster list service and
 * cached per enterprise code in map.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSLocationCapacityConstraintDtl;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSLocationCapacityConstraintDtlBehavior extends WMSDetailsBehavior {

	/**
	 * Form cast from getForm, assigned in setData; setDefaults and the listener use it without a
	 * null check.
	 */
	WMSLocationCapacityConstraintDtl myForm = null;

	/**
	 * Stays false while super.setData runs, so the enterprise listener ignores events and
	 * initClassifications keeps the classification attributes being loaded.
	 */
	boolean classLoaded = false;

	/**
	 * Built once; the null check in addEnterpriseCodeListener keeps repeated setDefaults calls
	 * from registering a second listener.
	 */
	private ActionListener enterpriseCodeListener = null;

	/**
	 * Maps an enterprise code to its ItemUOMMaster list response. Entries are never removed, and a
	 * null response is not stored, so a failed call is tried again next time.
	 */
	private HashMap map = new HashMap();

	/**
	 * Method to set the UI data
	 */
	public void setData() throws YFCException {

		myForm = (WMSLocationCapacityConstraintDtl) getForm();
		// Packaging type starts disabled; only the enterprise listener enables it, once a
		// non-empty enterprise code is chosen.
		myForm.lkpPackagingType.setEnabled(false);
		this.classLoaded = false;
		super.setData();
		this.classLoaded = true;
	}

	/**
	 * Method to set the UI defaults
	 */
	public void setDefaults() {
		addEnterpriseCodeListener();
		initClassifications();
		myForm.lkpEnterpriseCode.grabFocus();
	}

	private void addEnterpriseCodeListener() {
		if (YFCObject.isNull(this.enterpriseCodeListener)) {

			this.enterpriseCodeListener = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					if (WMSLocationCapacityConstraintDtlBehavior.this.classLoaded) {

						WMSLocationCapacityConstraintDtlBehavior.this
								.initClassifications();
						
						// With an enterprise code, packaging type becomes editable. Without one,
						// PackagingType is blanked and the model is pushed back so the field shows
						// empty before it is disabled.
						if (!YFCObject.isVoid(getDetailModelElement()
								.getAttribute("EnterpriseCode")))
						{
						myForm.lkpPackagingType.setEnabled(true);
						}
						else
						{
							getDetailModelElement().setAttribute("PackagingType","");
							setModel(getDetailModelElement());
							myForm.lkpPackagingType.setEnabled(false);
						}
						
						// Runs in both branches, so the UOM list always follows the current
						// enterprise code.
						updateUomList();

					}
				}
			};

			this.myForm.lkpEnterpriseCode
					.addActionListener(this.enterpriseCodeListener);
		}
	}

	/**
	 * Although UOM List is getting loaded on load, Its not applicable form if
	 * Enterprise Code or Calling Org Code is changed. We need to reload the UOM
	 * LIst for given Calling organization Code
	 */
	private void updateUomList() {

		// Builds a list request filtered by calling organization and item group PROD, then uses
		// the cached response when one exists for this enterprise.
		YFCElement actionData = this.getDetailModelElement();
		String sEnterpriseCode = actionData.getAttribute("EnterpriseCode");

		YFCDocument inDoc = YFCDocument.createDocument("ItemUOMMaster");
		YFCElement oFilterElem = inDoc.getDocumentElement();
		oFilterElem.setAttribute("CallingOrganizationCode", sEnterpriseCode);
		oFilterElem.setAttribute("ItemGroupCode", "PROD");

		YFCDocument outDoc = null;
		if (this.map.containsKey(sEnterpriseCode)) {
			outDoc = (YFCDocument) this.map.get(sEnterpriseCode);
		} else {
			outDoc = this.getForm()
					.getFrame()
					.post("/yantra/entities/ItemUOMMaster/list", "", inDoc);
			// With no response the model is left untouched, so the previous UOM list stays on
			// screen.
			if (outDoc == null) {
				return;
			}
			this.map.put(sEnterpriseCode, outDoc);
		}

		YFCElement outDocElem = outDoc.getDocumentElement();
		YFCElement newElem = YFCDocument.createDocument("ItemUOMMasters")
				.getDocumentElement();

		// Copies every child of the response root under a fresh ItemUOMMasters element.
		Iterator i = outDocElem.getChildren();
		while (i.hasNext()) {
			newElem.importNode((YFCElement) i.next());
		}

		YFCElement modelElem = this.getForm().getModel();
		YFCElement currentMasterData = modelElem.getChildElement("MasterData");
		// The new list replaces an existing ItemUOMMasters child only; if MasterData or that child
		// is missing, the fetched list is not added.
		if (currentMasterData != null) {
			YFCElement currentItemUOMList = currentMasterData
					.getChildElement("ItemUOMMasters");
			if (currentItemUOMList != null) {
				currentMasterData.removeChild(currentItemUOMList);
				currentMasterData.importNode(newElem);
			}
		}
		this.getForm().setModel(modelElem);
	}

	public void initClassifications() {
		YFCElement actionData = this.getDetailModelElement();

		// Only after load: clears the three ItemClassification attributes, empties the panel and
		// pushes the model back so the bound fields redraw blank.
		if (this.classLoaded) {
			actionData.setAttribute("ItemClassification1", "");
			actionData.setAttribute("ItemClassification2", "");
			actionData.setAttribute("ItemClassification3", "");

			this.myForm.pnlClassification.removeAll();
			setModel(getDetailModelElement());
		}

		String enterpriseCode = actionData.getAttribute("EnterpriseCode");

		// Without an enterprise code the method stops, so after load the panel stays empty.
		if (YFCObject.isVoid(enterpriseCode)) {
			return;
		}

		// Swaps MasterData's Categories for an empty element, so the lookup's category list starts
		// empty for the new enterprise.
		YFCElement cMasterElem = this.detailsElement.getChildElement(
				"MasterData");
		YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
		if (categoriesElem != null) {
			cMasterElem.removeChild(categoriesElem);
		}
		cMasterElem.createChild("Categories");

		paintClassification();

	}

	/**
	 * This method will return the attribute based on the input purposeType
	 * 
	 * @param purposeType
	 * @return String
	 */
	private String getPurposeAttribute(String purposeType) {
		// Posts a ClassificationPurpose list request for this purpose and enterprise. It returns
		// the AttributeName of the first child tagged ClassificationPurpose, or null when there is
		// no response or no such child.
		YFCElement actionData = this.getDetailModelElement();

		String enterpriseCode = actionData.getAttribute("EnterpriseCode");

		YFCDocument inDoc = YFCDocument
				.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode",
				purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",
				enterpriseCode);

		YFCDocument outDoc = this
				.getForm()
				.getFrame()
				.post(
						"/yantra/entities/ClassificationPurpose/list",
						"", inDoc);

		String purposeAttribute = null;

		if (outDoc != null) {
			YFCElement classElem = null;
			Iterator classIter = outDoc.getDocumentElement().getChildren();
			while (classIter.hasNext()) {
				classElem = (YFCElement) classIter.next();
				if (classElem.getTagName().equals("ClassificationPurpose")) {
					purposeAttribute = classElem.getAttribute("AttributeName");
					return purposeAttribute;
				}
			}
		}

		return purposeAttribute;
	}

	private void paintClassification() {
		// A null attribute name means no classification is configured for CAPACITY, and the panel
		// is left as it is.
		String sClassificationAttribute = getPurposeAttribute("CAPACITY");

		if (sClassificationAttribute != null) {

			JLabel lblClassification = new JLabel(
					getString(sClassificationAttribute));

			// initSearchAttributes reads this property back as the attribute name for the lookup
			// search.
			lblClassification.putClientProperty("YFCClassificationAttribute",
					sClassificationAttribute);

			YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(
					lblClassification);

			boolean isClassificationAttrConfiguredForDefn = true;
			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
			JComponent classificationComp = classfactory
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
							classificationProp.gridBagConstraints, "YCM00090");
			// The label goes in grid cell (0,0) and the classification component in cell (1,0),
			// which stretches horizontally.
			myForm.pnlClassification
					.add(
							lblClassification,
							new GridBagConstraints(
									0,
									0,
									1,
									1,
									0.0,
									0.0,
									GridBagConstraints.WEST,
									GridBagConstraints.NONE,
									new Insets(0, 5, 5, 5), 0, 0));
			myForm.pnlClassification.add(classificationComp,
					classificationProp.gridBagConstraints);
			
			// Pushes the model again so the newly added component is filled from its binding.
			setModel(getDetailModelElement());

		}
	}

	/**
	 * Holds the settings used to build the classification lookup component.
	 */
	private class YCMInnerClassificationAttributes {
		/**
		 * Values are fixed in the constructor, except the attribute name, enterprise code and
		 * constraints, which initSearchAttributes sets.
		 */
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding;
		private String dataTypeBinding;
		private String listName;
		private String codeAttribute;
		private String descriptionAttribute;
		private YFCElement lookupSearchElement;
		private GridBagConstraints gridBagConstraints;

		public YCMInnerClassificationAttributes(JLabel lblClassification) {
			this.dataTypeBinding = "Text-40";
			this.codeAttribute = "CategoryID";
			this.descriptionAttribute = "CategoryID";
			this.lookupSearchElement = YFCDocument.createDocument(
					"SearchElement").getDocumentElement();
			this.associatedLabel = lblClassification;
			// The chosen category is stored in LocationCapacity@ItemClassificationCode. Choices
			// come from the Categories element that initClassifications resets.
			this.nameBinding = "xml:/LocationCapacity@ItemClassificationCode";
			this.listName = "xml:/LocationCapacity/MasterData/Categories@Category";
			// Must run after associatedLabel is set, because it reads the attribute name from the
			// label's client property.
			this.initSearchAttributes();
		}

		private void initSearchAttributes() {
			this.classificationAttributeXMLName = (String) this.associatedLabel
					.getClientProperty("YFCClassificationAttribute");

			// The lookup search is limited to the current enterprise code and the configured
			// attribute name.
			YFCElement tElm = this.lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode",
							WMSLocationCapacityConstraintDtlBehavior.this
									.getDetailModelElement().getAttribute(
											"EnterpriseCode"));
			tElm.setAttribute("AttributeName",
							this.classificationAttributeXMLName);

			this.gridBagConstraints = getGridBagConstraints();

		}

		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.insets = new Insets(0, 0, 5, 5);
			return gridBagConstraints;
		}

	}
}
