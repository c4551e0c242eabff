/*
 * Drives the detail screen for a location inventory monitor rule: it loads the rule, locks the
 * screen when the model's ModifyFlag is false, and builds up to three item classification inputs
 * for the chosen enterprise. setData fills the form while classLoaded is false, so the enterprise
 * and alert lookup listeners that setDefaults registers do nothing during the load. Once loading
 * ends, picking an enterprise rebuilds the classification panel and picking an alert type turns
 * the minimum trigger field on or off. Each classification slot asks the server for a purpose
 * whose code is LOCNINVMONITOR plus the slot number, and only slots that have one get a label and
 * an input.
 */
package com.pelmevel.wms.inv.ui.screens;

import com.pelmevel.wms.inv.ui.screens.forms.WMSLocnInvMonitorDetail;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSLocnInvMonitorDetailBehavior extends
		WMSDetailsBehavior {
	private YFCElement rootElem = null;
	public WMSLocnInvMonitorDetail myForm = null;
	/**
	 * False while super.setData fills the form and true after it, so the lookup listeners skip
	 * events raised by the load.
	 */
	boolean classLoaded = false;
	private ActionListener enterpriseCodeListener = null;
	private ActionListener alertIdListener = null;
    /**
     * Enterprise code the classifications were last built for; initClassifications compares it
     * with the model to tell whether the user switched enterprise.
     */
    private String sEnterpriseCodeOnLoad = null; 

	public void init(Object obj) throws YFCException {
		YFCElement oModelElem = (YFCElement) obj;
		if (oModelElem != null)
		{
			// A missing attribute falls back to a single space, the same value the null-model
			// branch uses.
			sEnterpriseCodeOnLoad = oModelElem.getAttribute("EnterpriseCode",  " ");
		}
		else
		{
			sEnterpriseCodeOnLoad = " ";
		}
		super.init(obj);
		this.checkAlerts();
	}

	public void setData() throws YFCException {
		rootElem = getDetailModelDocument().getDocumentElement();
		myForm = (WMSLocnInvMonitorDetail) this.getForm();
		// Reset before the super call so any listener fired while the form is populated returns at
		// once.
		classLoaded = false;
		super.setData();
		setReadOnlyMode();
		classLoaded = true;
	}

	public void setDefaults() {
		rootElem = getDetailModelDocument().getDocumentElement();
		myForm = (WMSLocnInvMonitorDetail) this.getForm();
		// Registers the alert listener before the enterprise listener; both calls are guarded, so
		// repeated setDefaults calls never add a second listener.
		this.addAlertIdListener();
		this.addEnterpriseCodeListener();
		this.initClassifications();
	}

	
	/**
	 * Call this from set data to disable the actions and screen window, if the
	 * modifyFlag is false.
	 * 
	 */
	private void setReadOnlyMode() {
		// An empty action list disables every action, and then the whole panel is made read-only.
		if (!rootElem.getBooleanAttribute("ModifyFlag")) {
			this.enableActions(new String[0]);
			YCPScreenUtils.disableCompletePanel(this.getForm(), true);
		}
	}


	///////////////////////////////////////////////////////////////////////////////////
	//
	// 		Private Listeners to the UI
	//
	///////////////////////////////////////////////////////////////////////////////////
	private void addEnterpriseCodeListener() {
		if (YFCObject.isNull(enterpriseCodeListener)) {
			enterpriseCodeListener = new java.awt.event.ActionListener() {
				public void actionPerformed(final java.awt.event.ActionEvent ev) {
					// Ignores changes made while setData is loading the form.
					if (!classLoaded) return;
                    WMSLocnInvMonitorDetailBehavior.this.initClassifications();
				}
			};
			myForm.lkpEnterprise.addActionListener(enterpriseCodeListener);
		}
	}

    private void addAlertIdListener() {
        if (YFCObject.isNull(alertIdListener)) {
            alertIdListener = new java.awt.event.ActionListener() {
                public void actionPerformed(final java.awt.event.ActionEvent ev) {
                    if (!classLoaded) return;
                    WMSLocnInvMonitorDetailBehavior.this.checkAlerts();
                }
            };
            myForm.lkpAlertId.addActionListener(alertIdListener);
        }
    }
    
    
    ///////////////////////////////////////////////////////////////////////////////////
    //
    // 		Control the enabling of minQty
    //
    ///////////////////////////////////////////////////////////////////////////////////
    public void checkAlerts() {
        // Only the INVENTORY_BELOW_MIN alert uses a minimum trigger; any other alert clears the
        // field and locks it, so no stale value stays in the model.
        String nAlertCheck =  myForm.lkpAlertId.getComboValue();
		if (nAlertCheck.equals("INVENTORY_BELOW_MIN"))
		{
			myForm.txtMinTrigger.setEditable(true);
		} else {
			myForm.txtMinTrigger.setText("");
			myForm.txtMinTrigger.setEditable(false);
		}
	}


	
    
    
	///////////////////////////////////////////////////////////////////////////////////
	//
	// 		Build the classifications
	//
	///////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Set up the classifications, adding them to the item classification
	 * panel. The purpose codes used are
	 * 
	 * "LOCNINVMONITOR" + number
	 * 
	 */
	
	public void initClassifications()  {
		YFCElement actionData = getDetailModelElement();
        
		// With no enterprise there are no classification purposes to look up, so the three
		// classifications are blanked, ProductClass is set to a space, product class lookup is
		// disabled and the panel is emptied, before any server call.
		if (YFCObject.isVoid(actionData.getAttribute("EnterpriseCode"))) {
            actionData.setAttribute("ItemClassification1", "");
            actionData.setAttribute("ItemClassification2", "");
            actionData.setAttribute("ItemClassification3", "");
            actionData.setAttribute("ProductClass", " ");
            myForm.lkpProductClass.setEnabled(false);
            myForm.pnlItemClass.removeAll();
            return; 
        }
        // Turns the product class lookup back on after an earlier empty-enterprise pass disabled
        // it.
        if (!myForm.lkpProductClass.isEnabled()) myForm.lkpProductClass.setEnabled(true);
       	
		if (classLoaded) {
			// After load, a switch to another enterprise makes the old classification values and
			// inputs invalid, so they are cleared and the new code is recorded; during load this
			// step is skipped and existing values are kept.
			if (!sEnterpriseCodeOnLoad.equals(actionData.getAttribute("EnterpriseCode"))) {
                actionData.setAttribute("ItemClassification1", "");
                actionData.setAttribute("ItemClassification2", "");
                actionData.setAttribute("ItemClassification3", "");
                actionData.setAttribute("ProductClass", " ");
                myForm.pnlItemClass.removeAll();
                sEnterpriseCodeOnLoad = actionData.getAttribute("EnterpriseCode");
			}
		}
		
		// Replace the categories under the master data with an empty element.
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData"); 
		// A fresh empty Categories element replaces any earlier one, so category lists from a
		// previous enterprise are not reused by the listName binding.
		YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
		if (categoriesElem != null) cMasterElem.removeChild(categoriesElem);
		cMasterElem.createChild("Categories");
		
		// Slots are painted in order 1 to 3; each slot's number also sets its grid row.
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);

	}

	/**
	 * How we get the purpose code.
	 * 
	 * @param purposeType
	 *            Purpose Code
	 * @return the attribute name of the first classification purpose found,
	 *         or null
	 */
	private String getPurposeAttribute(String purposeType) {
		// Posts a ClassificationPurpose list request keyed by purpose code and the model's
		// enterprise as calling organization.
		YFCElement actionData = getDetailModelElement();
		String enterpriseCode = actionData.getAttribute("EnterpriseCode");
		YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute(
				"ClassificationPurposeCode", purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode",
				enterpriseCode);
		YFCDocument outDoc = this.getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list",
				"", inDoc);
		String purposeAttribute = null;
		if (outDoc != null) {
			Iterator classIter = outDoc.getDocumentElement().getChildren();
			YFCElement classElem = null;
			// Only the first ClassificationPurpose child counts; null comes back when the post
			// returns null or no child has that tag.
			while (classIter.hasNext()) {
				classElem = (YFCElement) classIter.next();
				if (classElem.getTagName()
						.equals("ClassificationPurpose")) {
					purposeAttribute = classElem.getAttribute("AttributeName");
					break;
				}
			}
		}
		return purposeAttribute;
	}


	/**
	 * Adds the label and input component for the given classification number
	 * to the item classification panel, if a purpose is configured for it.
	 */
	private void paintClassification(int i) {
		// For slot 2 the purpose code is LOCNINVMONITOR2; with no purpose configured the slot adds
		// nothing to the panel.
		String attribute = this.getPurposeAttribute("LOCNINVMONITOR" + i);
		if (attribute != null)
		{
			JLabel classificationLabel = new JLabel(getString(attribute));
			// The inner class reads this client property back to learn the classification
			// attribute name.
			classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
			
		    YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(i, classificationLabel);
            boolean isClassificationAttrConfiguredForDefn = true;
        
			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
			JComponent classificationComp = classfactory
					.getClassificationDisplayComponent(isClassificationAttrConfiguredForDefn,
							classificationProp.associatedLabel,
							classificationProp.classificationAttributeXMLName, classificationProp.nameBinding,
							classificationProp.dataTypeBinding, classificationProp.listName, classificationProp.codeAttribute,
							classificationProp.descriptionAttribute, classificationProp.lookupSearchElement, "false",
							classificationProp.gridBagConstraints);
			// The label goes in column 0 of row i-1, so slot 1 is row 0 and slot 3 is row 2,
			// beside its input in column 1.
			myForm.pnlItemClass.add(classificationLabel, new GridBagConstraints(0, (i - 1), 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
			myForm.pnlItemClass.add(classificationComp, classificationProp.gridBagConstraints);

            // Binds the model again so the newly added input shows and edits the rule's values.
            this.setModel(this.getDetailModelElement());
		}
	}

	/**
	 * Holds the binding paths, list settings, search element and grid position that the
	 * classification factory needs for one slot.
	 */
	private class YCMInnerClassificationAttributes
	{
        private int lkpNum;
        private JLabel associatedLabel;
        private String classificationAttributeXMLName;
        /**
         * The slot number is added to this in the constructor, giving ItemClassification1 to
         * ItemClassification3, the attributes initClassifications clears.
         */
        private String nameBinding = "xml:/LocationMonitorRule@ItemClassification";
        private String dataTypeBinding = "Text-40";
        private String listName = "xml:/LocationMonitorRule/MasterData/Categories@Category";
        private String codeAttribute = "CategoryID";
        private String descriptionAttribute = "CategoryID";
        /**
         * Search element for the input's lookup; initSearchAttributes adds a StaticAttributes
         * child naming the enterprise and classification attribute.
         */
        private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
        private GridBagConstraints gridBagConstraints;
        
        
        public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lbl) {
            associatedLabel = lbl;
            lkpNum = classificationAttributeNum;
            // For slot 3 this yields xml:/LocationMonitorRule@ItemClassification3.
            nameBinding = nameBinding+lkpNum;
            
            initSearchAttributes();
        }
        
        private void initSearchAttributes() {        
            classificationAttributeXMLName = (String)associatedLabel.getClientProperty("YFCClassificationAttribute");
            YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
            // Reads the enterprise when the slot is built, so it matches the code
            // getPurposeAttribute just used.
            tElm.setAttribute("OrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
            tElm.setAttribute("AttributeName", classificationAttributeXMLName);
            gridBagConstraints = getGridBagConstraints();
            
        }

        private GridBagConstraints getGridBagConstraints() {
       		GridBagConstraints gridBagConstraints = new  GridBagConstraints();
       		gridBagConstraints.gridx = 1;
       		// Column 1 of row lkpNum-1, stretched horizontally, sits beside the label placed in
       		// column 0 of the same row.
       		gridBagConstraints.gridy = lkpNum-1;
       		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
       		gridBagConstraints.weightx = 1.0;
       		gridBagConstraints.insets = new java.awt.Insets(0,0,5,5);

       		return gridBagConstraints;
        }
    }
}
