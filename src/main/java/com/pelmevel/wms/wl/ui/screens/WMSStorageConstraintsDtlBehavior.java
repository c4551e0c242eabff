/*
 * Fills the classification area of a storage constraint detail screen with up to three lookups.
 * init gets the enterprise code from the shared store under the key ZoneEnterprise. setDefaults
 * first decides whether classifications can be edited, since an existing constraint is read-only.
 * It then asks the ClassificationPurpose list for STORAGE1 to STORAGE3 and adds a label and lookup
 * per configured attribute to pnlClassification, one row each. The inner class holds each lookup's
 * bindings, search element and layout.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSStorageConstraintsDtl;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class WMSStorageConstraintsDtlBehavior extends WMSDetailsBehavior {

	/**
	 * Set from getForm in both validateItemClassifications and paintClassification.
	 */
	public WMSStorageConstraintsDtl myForm = null;
	public WMSEnterpriseCodeStore oEnterpriseCode = null;
	private YFCElement rootElem = null;
	/**
	 * True for a new constraint with no key, false once a StorageConstraintKey exists; it decides
	 * whether the lookups are editable.
	 */
	private boolean bItemClassificationCanCreate = true;
	/**
	 * Sent as CallingOrganizationCode in purpose queries and lookup searches; it keeps its initial
	 * value if the store is null.
	 */
	private String sEnterpriseCode = "";

	@Override
	public void init(Object obj) {
		YFCElement elem = (YFCElement) obj;
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		if (oEnterpriseCode != null) {
			this.setEnterpriseCode(oEnterpriseCode
					.getEnterpriseCode("ZoneEnterprise"));
		}
		super.init(obj);

	}

	private void setEnterpriseCode(String org) {
		sEnterpriseCode = org;
	}

	private String getEnterpriseCode() {
		return sEnterpriseCode;
	}

	@Override
	public void setDefaults() {

		// Order matters: the editability flag must be set before the components are painted,
		// because paintClassification reads it.
		validateItemClassifications();
		initClassifications();

	}

	private boolean canEditItemClassification() {
		return bItemClassificationCanCreate;
	}

	private void validateItemClassifications() {
		myForm = (WMSStorageConstraintsDtl) this.getForm();
		rootElem = this.getDetailModelDocument().getDocumentElement();
		// With no root element the flag keeps its previous value, which starts as true.
		if (rootElem != null) {
			if (!YFCObject.isVoid(rootElem.getAttribute("StorageConstraintKey"))) {
				/*
				 * The storage constraint already exists, so its item classifications
				 * cannot be changed
				 */
				bItemClassificationCanCreate = false;
			} else
				bItemClassificationCanCreate = true;
		}
	}

	private void initClassifications() {

		// Categories is created under MasterData, the node the lookups' list binding names
		// (MasterData/Categories@Category).
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		cMasterElem.createChild("Categories");
		// Purposes 1 to 3 become grid rows 0 to 2.
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
	}

	/**
	 * Returns the AttributeName of the first ClassificationPurpose child in the response, or null
	 * when the response is null or has none.
	 */
	private String getPurposeAttribute(String purposeType) {
		String purposeAttribute = null;
		YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode",
				purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",
				this.getEnterpriseCode());
		YFCDocument outDoc = getForm().getFrame().post(
				"/yantra/entities/ClassificationPurpose/list", "", inDoc);
		if (outDoc != null) {
			Iterator classIter = outDoc.getDocumentElement().getChildren();
			YFCElement classElem = null;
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

	private void paintClassification(int classificationPurposeNum) {
		// Example: 2 queries STORAGE2; a purpose with no configured attribute adds no row.
		String attribute = getPurposeAttribute("STORAGE"
				+ classificationPurposeNum);
		if (attribute != null) {

			JLabel classificationLabel = new JLabel(this.getString(attribute));
			classificationLabel.putClientProperty(
					"YFCClassificationAttribute", attribute);

			YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(
					classificationPurposeNum, classificationLabel);

			boolean isClassificationAttrConfiguredForDefn = canEditItemClassification();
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
							classificationProp.gridBagConstraints);

			myForm = (WMSStorageConstraintsDtl) getForm();
			// The label goes in column 0 and the lookup in column 1 of row
			// classificationPurposeNum - 1.
			myForm.pnlClassification.add(classificationLabel,
					new GridBagConstraints(0, classificationPurposeNum - 1, 1,
							1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0,
							0));

			myForm.pnlClassification.add(classificationComp,
					classificationProp.gridBagConstraints);

			// When editing is not allowed, a text field is made read-only; other component types
			// are added as the factory built them.
			if (!isClassificationAttrConfiguredForDefn) {
				// Don't allow the User to change the Value within lookup
				// component
				if (classificationComp instanceof JTextField) {
					JTextField txt = (JTextField) classificationComp;
					txt.setEditable(false);
				}
			}
		}
	}

	/**
	 * Bundles the bindings, search element and grid placement the classification factory needs for
	 * one numbered lookup.
	 */
	public class YCMInnerClassificationAttributes {

		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding = "xml:/StorageConstraint@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/StorageConstraint/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		private YFCElement lookupSearchElement = YFCDocument.createDocument(
				"SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;

		public YCMInnerClassificationAttributes(int classificationAttributeNum,
				JLabel lblClassification) {
			this.associatedLabel = lblClassification;
			this.lkpNum = classificationAttributeNum;
			// The number is appended to the binding; for example, lookup 2 binds to
			// xml:/StorageConstraint@ItemClassification2.
			nameBinding = nameBinding + lkpNum;
			initSearchAttributes();
		}

		private void initSearchAttributes() {
			// The attribute name is read back from the label's client property, so
			// paintClassification must set it before constructing this object.
			classificationAttributeXMLName = (String) associatedLabel
					.getClientProperty("YFCClassificationAttribute");
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode",
					getEnterpriseCode());
			tElm.setAttribute("AttributeName", classificationAttributeXMLName);
			gridBagConstraints = getGridBagConstraints();
		}

		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			// Only the third row gets a bottom inset of 5, padding the bottom of the panel.
			int bottomInset = (lkpNum == 3) ? 5 : 0;
			gridBagConstraints.insets = new Insets(5, 5, bottomInset, 5);
			return gridBagConstraints;
		}
	}

}
