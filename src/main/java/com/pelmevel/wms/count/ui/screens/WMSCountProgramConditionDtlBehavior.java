/*
 * Drives the detail screen for one count program condition. It reads the parent count program to
 * learn its enterprise and node, and shows the program's effective dates read-only. It turns
 * controls on and off as the count level moves between Item, ItemClassification and Location. init
 * runs first and captures enterprise and node; setDefaults then writes them into the detail model,
 * builds the two attribute popups and their value lists, and paints up to three classification
 * rows labelled from the COUNT_STRATEGY_1 to COUNT_STRATEGY_3 classification purposes. The detail
 * model element is the shared state: handlers edit it and push it back with setModel, and hasError
 * adds a 0 to 100 check on PercentToCount.
 */
package com.pelmevel.wms.count.ui.screens;

import com.pelmevel.wms.count.ui.screens.forms.WMSCountProgramConditionDtl;
import com.pelmevel.wms.ui.screens.WMSAttrPopupUtil;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;
import com.pelmevel.yfc.util.YFCLocale;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * This is a child screen behavior class that handles events from WMSCountProgramConditionDtl.
 */

public class WMSCountProgramConditionDtlBehavior extends WMSDetailsBehavior {

	/**
	 * Reassigned from getForm() in init, setData and the unit-value helpers; the other handlers
	 * use it as is, so one of those must have run first.
	 */
	WMSCountProgramConditionDtl myForm = null;
	/**
	 * Popup helper for ProductClassAttrList. It is created only in setDefaults, so
	 * initializeValueList and btnProductClassClicked need setDefaults to have run.
	 */
	private WMSAttrPopupUtil oPopup = null;
	/**
	 * Second helper over the same map and model, used for CountZoneAttrList.
	 */
	private WMSAttrPopupUtil oPopupZoneSet = null;
	/**
	 * Both codes stay empty when no count program is fetched, and setDefaults copies them into the
	 * model either way.
	 */
	private String sEnterpriseCode = ""; //enterprise code of the count program
	private String sNode = ""; //node of the count program

	public void init(Object obj) {
		YFCElement elem = (YFCElement) obj;
		// Fetched before super.init, so the enterprise and node fields are already set when
		// super.init runs.
		YFCElement countProgramElem = getCountProgram(elem);
    	//determine enterprise code and node from the count program.
		
    	myForm = (WMSCountProgramConditionDtl) getForm();    		
		if (countProgramElem != null) {
			sEnterpriseCode = countProgramElem.getAttribute("EnterpriseCode");
			sNode = countProgramElem.getAttribute("Node");		
		}
		    		    		
		super.init(obj);
		
		/*
		 * Display the CountProgram's effective dates on this screen. The user should not be
		 * allowed to change these values here.
		 */
		YFCElement countProgramElement = getDetailModelElement()
			.getChildElement("CountProgram", true);
		// The program dates are formatted with the default locale's date format into separate
		// display attributes, leaving EffectiveFromDate and EffectiveToDate as they are.
		YFCLocale locale = YFCLocale.getDefaultLocale();
		if (countProgramElem != null) {
			//From Date
			countProgramElement.
				setAttribute("EffectiveDisplayFromDate",
				             countProgramElem.getDateAttribute("EffectiveFromDate").
				             getString(locale.getDateFormat(), locale));
			
			//To Date
			countProgramElement.
				setAttribute("EffectiveDisplayToDate",
				             countProgramElem.getDateAttribute("EffectiveToDate").
				             getString(locale.getDateFormat(), locale));
		}
		// The date fields are disabled even when no count program was found and they stay empty.
		myForm.txtFromDate.setEnabled(false);
		myForm.txtToDate.setEnabled(false);
		/*
		 * Enable or disable the classification panel and product class fields according to
		 * the count level.
		 */
		String sCountLevel = elem.getAttribute("CountLevel");
		// Item and ItemClassification both open the classification panel and the product class
		// button, but only Item lets the user edit the percentage. A level that is neither these
		// nor Location leaves every control as it was.
		if ("ItemClassification".equals(sCountLevel) || "Item".equals(sCountLevel)) {
			recursiveEnable(myForm.pnlClassifications, true);
			myForm.btnProductClassSet.setEnabled(true);
			if ("ItemClassification".equals(sCountLevel)) {
				myForm.txtPercentageCount.setEnabled(false);
			} else {
				myForm.txtPercentageCount.setEnabled(true);
			}
		} else if ("Location".equals(sCountLevel)) {
			// Location clears the three classification attributes, and disableProductClassField
			// empties the product class list and resets the unit bounds to 0 and 99999.
			disableClassificationPnl(elem);
			myForm.btnProductClassSet.setEnabled(false);
			myForm.lblProductClasses.setEnabled(false);
			myForm.txtPercentageCount.setEnabled(true);
			YFCElement eProductClass = elem.getChildElement("ProductClassAttrList");
			disableProductClassField(eProductClass);
		}
	}
	
	
	//Fetches the count program this condition belongs to
	private YFCElement getCountProgram(YFCElement elem) {
		// The request carries only the condition's CountProgramKey.
		YFCDocument doc = YFCDocument.createDocument("CountProgram");
		doc.getDocumentElement().setAttribute("CountProgramKey", elem.getAttribute("CountProgramKey"));
		// The get is posted only when the condition has no CountProgram attribute. When that
		// attribute is present, or the post returns null, the result is null.
		if (YFCObject.isVoid(elem.getAttribute("CountProgram"))) {
			doc = YCPUISystem.getFrame().post("/yantra/entities/CountProgram/get", "", doc);
			if (doc != null) {
				return doc.getDocumentElement();
			} else {
				return null;
			}
		}
		return null;		
	}	

	/**
	 * Shared by all instances and handed to both popup helpers. It maps each attribute-list path
	 * in the model to the code used for its popup.
	 */
	private static Map attrPopup = new HashMap();
	static {
		attrPopup.put("xml:/CountProgramCondition/CountZoneAttrList" , "YWMCACG005");
		attrPopup.put("xml:/CountProgramCondition/ProductClassAttrList" , "YWMCACG006");
	}

	public void setData() throws YFCException {		
		// Refreshes the form reference before the superclass fills the screen.
		myForm = (WMSCountProgramConditionDtl) getForm();
		super.setData();
	}
		
	public void setDefaults() throws YFCException {
		// Must come first: initClassifications reads EnterpriseCode from the model, and so do the
		// classification lookups built for each painted row.
		getDetailModelElement().setAttribute("EnterpriseCode", sEnterpriseCode);
		getDetailModelElement().setAttribute("Node", sNode);
		// Both helpers must exist before initializeValueList, which calls prepareValueList on
		// each.
		oPopup = new WMSAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopup.setForm(getForm());
		oPopupZoneSet = new WMSAttrPopupUtil(attrPopup, getDetailModelElement());
		oPopupZoneSet.setForm(getForm());
		initializeValueList();
		initClassifications();
		// Without a node the zone label, button and text are hidden; the zone list stays in the
		// model.
		if (YFCObject.isVoid(sNode)) {
			removeZoneListFromModel();
		}
		setModel(getDetailModelElement());
		YFCElement elemModel = getDetailModelElement();
		// Runs after initClassifications, so the rows just painted are greyed out as well.
		if("Location".equals(getDetailModelElement().getAttribute("CountLevel"))) {
			recursiveEnable(myForm.pnlClassifications, false);
		}
		setModel(elemModel);
		myForm.txtDescription.grabFocus();
		setDefaultsValues(elemModel);
	}
	
	/**
	 * Only hides the zone controls; the model is not changed.
	 */
	private void removeZoneListFromModel() {
		myForm.lblZoneSet.setVisible(false);
		myForm.btnZoneSet.setVisible(false);
		myForm.txtZones.setVisible(false);				
	}

	private void setDefaultsValues(YFCElement elemModel) {
		// A missing CountProgramConditionKey marks a new condition. It gets a unit value range of
		// 0 to 99999, PercentToCount 100 and level Item. An existing condition with
		// CountAtItemClassificationLevel "Y" gets its unit fields disabled.
		if (YFCObject.isVoid(elemModel.getAttribute("CountProgramConditionKey"))) {
			YFCElement elemPrimaryInformation = elemModel.getChildElement("PrimaryInformation", true);
			elemPrimaryInformation.setIntAttribute("MaxUnitValue",99999 );
			elemPrimaryInformation.setIntAttribute("MinUnitValue", 0);
			elemModel.setIntAttribute("PercentToCount", 100);
			elemModel.setAttribute("CountLevel", "Item");
		} else if (YFCObject.equals("Y",elemModel.getAttribute("CountAtItemClassificationLevel"))) {
			myForm = (WMSCountProgramConditionDtl) getForm();
			disableUnitValue();
		}
	}	
	
	/**
	 * Each list element is created if absent (create flag true) before its ListOfValues is filled
	 * from the matching popup helper.
	 */
	private void initializeValueList() {
		YFCElement model = getDetailModelElement();
		YFCElement elem = null;
		elem = YCPDomUtils.getElementForPath("xml:/CountProgramCondition/CountZoneAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopupZoneSet.prepareValueList(elem));
		elem = YCPDomUtils.getElementForPath("xml:/CountProgramCondition/ProductClassAttrList", model, true);
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));
	}

	/**
	 * Maps each component name to the handler method it triggers. All three level radio buttons
	 * share rbCountLevelSelected, which reads the level from the model, not from the event source.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return new YFCBehavior.EventHandler[] { 
			new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action",
			                 "actionPerformed", true), 
			new YFCBehavior.EventHandler("btnProductClassSet",
			                 "btnProductClassClicked", "action",
			                 "actionPerformed"), 
			new YFCBehavior.EventHandler("btnZoneSet", "btnZoneSetClicked",
			                 "action", "actionPerformed"),
			new YFCBehavior.EventHandler("rbLocationLevelCount", "rbCountLevelSelected",
			                 "action", "actionPerformed"), 
			new YFCBehavior.EventHandler("rbItemLevelCount", "rbCountLevelSelected",
			                 "action", "actionPerformed"), 
			new YFCBehavior.EventHandler("rbClassificationLevelCount",
			                 "rbCountLevelSelected", "action", "actionPerformed"), 
			
								};
	}
	
    /**
     * Depth-first: a nested container's children are switched before the container itself. For a
     * panel holding a sub-panel with a text field, the order is field, sub-panel, panel.
     */
    private static void recursiveEnable(
		      final Container container, final boolean b)
		   {
		      for(int i = 0; i < container.getComponentCount(); i++)
		      {
		         final Component comp = container.getComponent(i);
		         if(comp instanceof Container)
		            recursiveEnable((Container)comp, b);
		         comp.setEnabled(b);
		      }
		      container.setEnabled(b);
		   }
	
	/**
	 * Uses the CountLevel already held in the model, so the radio binding must have written it
	 * before this runs.
	 */
	public void rbCountLevelSelected(ActionEvent ev) {		
		YFCElement modelElem = getDetailModelElement();
		String sCountLevel = modelElem.getAttribute("CountLevel");
		if ("ItemClassification".equals(sCountLevel) || "Item".equals(sCountLevel)) {
			recursiveEnable(myForm.pnlClassifications, true);
			myForm.btnProductClassSet.setEnabled(true);
			if ("ItemClassification".equals(sCountLevel)) {
				myForm.txtPercentageCount.setEnabled(false);
			} else {
				myForm.txtPercentageCount.setEnabled(true);
			}
		} else if ("Location".equals(sCountLevel)) {
			disableClassificationPnl(modelElem);
			myForm.btnProductClassSet.setEnabled(false);
			myForm.lblProductClasses.setEnabled(false);
			myForm.txtPercentageCount.setEnabled(true);
			YFCElement eProductClass = modelElem.getChildElement("ProductClassAttrList");
			disableProductClassField(eProductClass);
		} else {
			myForm.btnProductClassSet.setEnabled(true);
			myForm.txtMaxUnitValue.setEnabled(true);
			myForm.txtMinUnitValue.setEnabled(true);
		}
		// Pushes the edited model back, including cleared classification attributes and reset unit
		// bounds.
		setModel(modelElem);
	}
	
	/**
	 * elem is the ProductClassAttrList child and is dereferenced without a check. Its displayed
	 * list is blanked and the unit bounds are reset to 0 and 99999 before its children are
	 * removed.
	 */
	private void disableProductClassField(YFCElement elem) {
		elem.setAttribute("ListOfValues", "");
		myForm.txtMaxUnitValue.setEnabled(false);
		myForm.txtMinUnitValue.setEnabled(false);
		YFCElement elemPrimaryInformation = getDetailModelElement().getChildElement("PrimaryInformation", true);
		elemPrimaryInformation.setIntAttribute("MaxUnitValue",99999 );
		elemPrimaryInformation.setIntAttribute("MinUnitValue", 0);

		// Removes each product class element so that none stays selected at Location level.
		for (Iterator i =elem.getChildren();i.hasNext();) {
			YFCElement eChild = (YFCElement)i.next();
			elem.removeChild(eChild);
		}
	}
	
	/**
	 * These three attributes are the ones bound by the painted classification rows, whose
	 * nameBinding ends in 1, 2 or 3.
	 */
	private void disableClassificationPnl(YFCElement modelElem) {
		recursiveEnable(myForm.pnlClassifications, false);
		modelElem.setAttribute("ItemClassification1", "");
		modelElem.setAttribute("ItemClassification2", "");
		modelElem.setAttribute("ItemClassification3", "");
	}
	
	/**
	 * Drops any child named sElemName and imports a fresh empty element with the same tag, so
	 * exactly one empty element of that name follows.
	 */
	private void removeElemFromModel(String sElemName) {
		if (getDetailModelElement().getChildElement(sElemName) != null) {
			getDetailModelElement().removeChild(getDetailModelElement().getChildElement(sElemName));
		}
		YFCElement elemToAdd = YFCDocument.createDocument(sElemName).getDocumentElement();
		getDetailModelElement().importNode(elemToAdd);										
	}

	
	
	/**
	 * Opens the popup over ProductClassAttrList through the helper built in setDefaults.
	 */
	public void btnProductClassClicked(ActionEvent ev) {
		oPopup.showAttrPopup("xml:/CountProgramCondition/ProductClassAttrList" , "ProductClass");
	}

	public void btnZoneSetClicked(ActionEvent ev) {
		oPopupZoneSet.showAttrPopup("xml:/CountProgramCondition/CountZoneAttrList" , "CountZone");
	}

	/**
	 * Builds a CountProgramConditionAttrList marked Reset="Y" and imports into it every child of
	 * ProductClassAttrList and CountZoneAttrList, after marking both source lists Reset="Y" as
	 * well.
	 */
	private YFCElement getCountProgramConditionStateList(YFCElement elem) {
			YFCElement elemToAdd = YFCDocument.createDocument("CountProgramConditionAttrList").getDocumentElement();
			elemToAdd.setAttribute("Reset", "Y");
			YFCElement elemProductClassAttrList = elem.getChildElement("ProductClassAttrList");
			elemProductClassAttrList.setAttribute("Reset", "Y");
			if (elemProductClassAttrList != null) {
				Iterator i = elemProductClassAttrList.getChildren();
				while(i.hasNext()) {
					elemToAdd.importNode((YFCElement)i.next());
				}
			}
			YFCElement elemCountZoneAttrList = elem.getChildElement("CountZoneAttrList");
			elemCountZoneAttrList.setAttribute("Reset", "Y");
			if (elemCountZoneAttrList != null) {
				Iterator i = elemCountZoneAttrList.getChildren();
				while(i.hasNext()) {
					elemToAdd.importNode((YFCElement)i.next());
				}
			}
			return elemToAdd;
	}

	/**
	 * The percentage check runs only when the superclass finds no error, so at most one of the two
	 * errors is reported.
	 */
	public boolean hasError() {
		boolean hasError = super.hasError();
		if (hasError) {
			return hasError;
		}
		hasError = validatePercentToCount();
		return hasError;
	}

	/**
	 * Accepts 0 through 100 inclusive. For 150, both comparisons are positive and the error is
	 * shown. For 100, maxCompare is 0, so the value passes.
	 */
	private boolean validatePercentToCount() {
		YFCElement elem = getDetailModelElement();
		double minPercent = 0;
		double maxPercent = 100;
		int minCompare = Double.compare(elem.getDoubleAttribute("PercentToCount"), minPercent);
		int maxCompare = Double.compare(elem.getDoubleAttribute("PercentToCount"), maxPercent);
		// The outer test catches anything outside the open range 0 to 100, and the inner test lets
		// exactly 0 or 100 through. Double.compare ranks NaN above every value, so NaN fails.
		if (!(minCompare > 0 && maxCompare < 0)) {
			if (!(minCompare == 0 || maxCompare == 0)) {
				showError(getForm(),getString("Percentage_to_count_should_be_in_the_range_0-100"));				
		 		return true;	
			}			
		} 
		return false;		
	}

	/**
	 * Drops any leftover CountProgramConditionAttrList and marks both attribute lists Reset="Y".
	 * Both list children must exist, since they are used without a null check.
	 */
	public void beforeSaveActions(YFCElement elem) {
		YFCElement elemToReset= elem.getChildElement("CountProgramConditionAttrList");
		if (elemToReset != null) {
			elem.removeChild(elemToReset);
		}
		YFCElement elemProductClassAttrList = elem.getChildElement("ProductClassAttrList");
		elemProductClassAttrList.setAttribute("Reset", "Y");
		YFCElement elemCountZoneAttrList = elem.getChildElement("CountZoneAttrList");
		elemCountZoneAttrList.setAttribute("Reset", "Y");
		// Fetched with the create flag, then removed when non-void.
		YFCElement elemCountProgramConditionState= elem.getChildElement("CountProgramConditionState", true);
		if (!YFCObject.isVoid(elemCountProgramConditionState)) {
			elem.removeChild(elemCountProgramConditionState);
		}
	}
	
	public void btnSaveActionPerformed(ActionEvent ev) {		
		// Save only when validation succeeds.
		if (hasError()) {
			return;
		}
		super.btnSaveActionPerformed(ev);
	}
	
	/**
	 * Does nothing when the model has no EnterpriseCode; otherwise it resets the category list and
	 * paints up to three classification rows.
	 */
	public void initClassifications()
    {

        YFCElement actionData = getDetailModelElement();
        	
        String enterpriseCode = actionData.getAttribute("EnterpriseCode");


        if(YFCObject.isVoid(enterpriseCode))
            return;

        // Reset categories in master data
        YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
        YFCElement categoriesElem = cMasterElem.getChildElement("Categories");
        if(categoriesElem != null)
            cMasterElem.removeChild(categoriesElem);
        cMasterElem.createChild("Categories");

        // Paint up to three configured count strategy classifications
        int total = 0;
        // Each slot is looked up on its own, so an unconfigured slot leaves its row empty while
        // later slots still paint. total ends between 0 and 3.
        total = paintClassification(1);
        total += paintClassification(2);
        total += paintClassification(3);
  
    }

    /**
     * Returns the AttributeName of the first ClassificationPurpose child in the list response. It
     * returns null when the post returns null or no such child exists.
     */
    private String getPurposeAttribute(String purposeType)
    {
        YFCElement actionData = getDetailModelElement();
        String enterpriseCode = actionData.getAttribute("EnterpriseCode");

        YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
        inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
        inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", enterpriseCode);

        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list",
                                                          "",
                                                          inDoc);
        String purposeAttribute = null;
        if(outDoc != null) {
	        Iterator classIter = outDoc.getDocumentElement().getChildren();
	        YFCElement classElem = null;
	        while(classIter.hasNext())
	        {
	            classElem = (YFCElement)classIter.next();
	            if(classElem.getTagName().equals("ClassificationPurpose"))
	            {
	                purposeAttribute = classElem.getAttribute("AttributeName");
	                return purposeAttribute;
	            }
	        }
        }
        return purposeAttribute;
    }

    private int paintClassification(int i)
    {
        // For i = 2 the purpose code is "COUNT_STRATEGY_2"; a null attribute means the row is
        // skipped and 0 is returned.
        String attribute = getPurposeAttribute("COUNT_STRATEGY_" + i);
        if(attribute != null)
        {
            JLabel classificationLabel = new JLabel(getString(attribute));
            // Must be set before the inner class is built, since initSearchAttributes reads the
            // attribute name back from this property.
            classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);

            YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(i, classificationLabel);

            boolean isClassificationAttrConfiguredForDefn = true;

            YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();

            JComponent classificationComp = classfactory.getClassificationDisplayComponent(isClassificationAttrConfiguredForDefn,
                                                        classificationProp.associatedLabel,
                                                        classificationProp.classificationAttributeXMLName,
                                                        classificationProp.nameBinding,
                                                        classificationProp.dataTypeBinding,
                                                        classificationProp.listName,
                                                        classificationProp.codeAttribute,
                                                        classificationProp.descriptionAttribute, classificationProp.lookupSearchElement,
                                                        "false",
                                                        classificationProp.gridBagConstraints,"YCM00090");

            // The label goes in column 0 on row i-1, anchored with 17 (WEST) and fill 0 (NONE);
            // the component shares that row in column 1. For i = 3 both land on row 2.
            myForm.pnlClassifications.add(classificationLabel,
                                        new GridBagConstraints(0,i-1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 5, 5), 0, 0)
                                      );
            myForm.pnlClassifications.add(classificationComp, classificationProp.gridBagConstraints);
            // The model is re-applied once for each painted row.
            setModel(getDetailModelElement());
            return 1;
        }
        return 0;
    }

    /**
     * Adds a checkbox at row k bound to CountAtItemClassificationLevel and routes its action to
     * chkCountAtItemLevelActionPerformed.
     */
    private void paintCountAtClassificationLevel(int k)
    {
        JCheckBox chkCountAtItemLevel = new JCheckBox();
        chkCountAtItemLevel.setText(getString("Count_At_Classification_Level"));
        chkCountAtItemLevel.setName("xml:/CountProgramCondition@CountAtItemClassificationLevel");
        myForm.pnlClassifications.add(chkCountAtItemLevel, new GridBagConstraints(0,k, 1, 1, 0.0, 0.0,
		                                                          GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 5, 5, 5), 0, 0));
        chkCountAtItemLevel.addActionListener(new ActionListener() 
	        {public void actionPerformed(ActionEvent evt) 
	            {WMSCountProgramConditionDtlBehavior.this.chkCountAtItemLevelActionPerformed(evt); 
	             }});
    }

    /**
     * Bundles the bindings passed to the classification factory for one slot number, from the
     * binding paths to the lookup search element and layout constraints.
     */
    private class YCMInnerClassificationAttributes
    {
        private int lkpNum;
        private JLabel associatedLabel;
        private String classificationAttributeXMLName;
        private String nameBinding = "xml:/CountProgramCondition@ItemClassification";
        private String dataTypeBinding = "Text-40";
        private String listName = "xml:/CountProgramCondition/MasterData/Categories@Category";
        private String codeAttribute = "CategoryID";
        private String descriptionAttribute = "CategoryID";
        private YFCElement lookupSearchElement;
        private GridBagConstraints gridBagConstraints;
        
        public YCMInnerClassificationAttributes(int classificationAttributeNum, JLabel lblClassification)
        {
            lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
            associatedLabel = lblClassification;
            lkpNum = classificationAttributeNum;
            // For slot 1 this yields "xml:/CountProgramCondition@ItemClassification1", one of the
            // attributes disableClassificationPnl clears.
            nameBinding = nameBinding + lkpNum;
            initSearchAttributes();
        }

        private void initSearchAttributes()
        {
            classificationAttributeXMLName = (String)associatedLabel.getClientProperty("YFCClassificationAttribute");
            YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
            // Scopes the category lookup to the model's EnterpriseCode and the row's
            // classification attribute name.
            tElm.setAttribute("CallingOrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
            tElm.setAttribute("AttributeName", classificationAttributeXMLName);
            gridBagConstraints = getGridBagConstraints();
        }

        /**
         * Column 1 on the slot's row; fill 2 is HORIZONTAL and weightx 1.0 lets the component take
         * the extra panel width.
         */
        private GridBagConstraints getGridBagConstraints()
        {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.gridy = lkpNum -1;
            gridBagConstraints1.fill = 2;
            gridBagConstraints1.weightx = 1.0D;
            gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
            return gridBagConstraints1;
        }
    }
	
	/**
	 * Refreshes the form reference first, since this is also called from setDefaultsValues.
	 */
	private void disableUnitValue() {
		myForm = (WMSCountProgramConditionDtl) getForm();
		myForm.txtMaxUnitValue.setEnabled(false);
		myForm.txtMinUnitValue.setEnabled(false);
	}
	
	private void enableUnitValue() {
		myForm = (WMSCountProgramConditionDtl) getForm();
		myForm.txtMaxUnitValue.setEnabled(true);
		myForm.txtMinUnitValue.setEnabled(true);
	}	
	/**
	 * Enables or disables the unit value fields depending on whether counting at
	 * classification level is selected; when selected, the unit values are reset to 0.
	 */
	private void chkCountAtItemLevelActionPerformed(ActionEvent ev) {
		YFCElement actionData = getDetailModelElement();		
		String sCountAtItemClassificationLevel = 
			actionData.getAttribute("CountAtItemClassificationLevel");		
		// Only "Y" zeroes the bounds and locks the fields. Any other value, empty included,
		// re-enables them without restoring earlier values.
		if (YFCObject.equals("Y",sCountAtItemClassificationLevel)) {
			YFCElement primaryInfoElem = actionData.getChildElement("PrimaryInformation", true);
			if (!YFCObject.isVoid(primaryInfoElem)) {
				primaryInfoElem.setAttribute("MaxUnitValue", (double)0);
				primaryInfoElem.setAttribute("MinUnitValue", (double)0);				
			}
			disableUnitValue();
		} else {
			enableUnitValue();
		}

	}
	
}
