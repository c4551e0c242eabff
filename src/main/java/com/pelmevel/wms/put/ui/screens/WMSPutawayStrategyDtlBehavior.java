/*
 * Drives the putaway strategy detail screen. init records the form and sets mode from whether the
 * model has a PutawayStrategyKey. setDefaults rebuilds the classification panel with up to three
 * item classification rows and enables the UOM lookup only for a new strategy that has no UOM.
 * beforeSaveActions reshapes the detail list and adds rows from the adhoc strategy list panel. The
 * inner class supplies the bindings and grid position for each classification row.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSPutawayStrategyDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WMSPutawayStrategyDtlBehavior extends WMSDetailsBehavior {
	
	YFCElement rootElem = null;
	WMSPutawayStrategyDtl myForm = null;
	YFCDocument inDoc = YFCDocument.createDocument("PutawayStrategyDetail");
	/**
	 * Stays false until the first setDefaults, which relies on the mode that init set; only later
	 * calls recompute the mode.
	 */
	boolean bCheckMode = false;
	boolean bIsSingleSKU = true;

	public  void init(Object obj) throws YFCException {
		
		rootElem = (YFCElement)obj;
		myForm = (WMSPutawayStrategyDtl)this.getForm();
		super.init(obj);
		setModeOrCheckMode();
		myForm.txtDesc.grabFocus();

	}

	public void setDefaults() {
		if(bCheckMode)
			setModeOrCheckMode();
		bCheckMode =  true;
		// The panel is cleared before repainting, so repeated setDefaults calls don't stack
		// duplicate classification rows.
		cleanClassificationPnl();
		initClassifications();
		
		//UOM lookup is editable only for a new strategy without a UOM
		initUom();
		
		
	}
	
	private void cleanClassificationPnl()
	{
		myForm = (WMSPutawayStrategyDtl)this.getForm();
		myForm.pnlClassification.removeAll();
	}
	
	private void initUom()
	{

		myForm = (WMSPutawayStrategyDtl)this.getForm();
		
		if(isNewPutawayStratregy() && YFCObject.isVoid(getDetailModelElement().getAttribute("UOM")))
		{
			myForm.lkpUOM.setEnabled(true);
		}
		else {
			myForm.lkpUOM.setEnabled(false);
		}



	}
	
	/**
	 * Only a missing PutawayStrategyKey attribute marks the strategy as new; an attribute that is
	 * present but empty counts as existing.
	 */
	private boolean isNewPutawayStratregy(){
		return ! getDetailModelElement().hasAttribute("PutawayStrategyKey");		
	}

	/**
	 * Sets the inherited mode to 0 for a new strategy and 1 for an existing one; with no detail
	 * model element, mode is left as it was.
	 */
	private void setModeOrCheckMode() {
		YFCElement elem = getDetailModelElement();

		if(elem != null){
			
			// 0: new strategy, 1: existing strategy
			if(!elem.hasAttribute("PutawayStrategyKey"))
				mode = 0;
			else
				mode = 1;
		}

	}
	
	/**
	 * The rootElem parameter is ignored; the detail model element is used in its place.
	 */
	public void beforeSaveActions(YFCElement rootElem) {
		
		//get the adhoc putaway strategy list from table and set it in detail element.
		rootElem = getDetailModelElement();
		if(rootElem!=null){
			YFCElement childElem = 
				rootElem.getChildElement("PutawayStrategyDetailList");
			if(childElem!=null){
				// Every child of PutawayStrategyDetailList is moved under a new
				// PutawayStrategyDetails element on the root, and the old list element is removed.
				YFCDocument newDoc = YFCDocument.createDocument("PutawayStrategyDetails");
				YFCElement newElem = newDoc.getDocumentElement();
				Iterator i = childElem.getChildren();
				while(i.hasNext()) {
					newElem.importNode((YFCElement)i.next());
				}
				rootElem.importNode(newElem);	
				rootElem.removeChild(childElem);

			}
			
			// Retrieve putaway strategy list from the table listener.
			WMSPutawayStrategyDtl myForm = (WMSPutawayStrategyDtl)this.getForm();
	        JPanel jPanelObj = myForm.pnlAdhocPutawayStrategyList;
                // The adhoc list's form is found through the panel's HandleToForm client property.
                // Each PutawayStrategyDetail in that form's model is appended under the first
                // PutawayStrategyDetails child, which is created if missing.
                YFCPanel panelForm = (YFCPanel)jPanelObj.getClientProperty("HandleToForm");
                if(!YFCObject.isVoid(panelForm))
                {
                    YFCElement modelElem = panelForm.getModel();
                    if(!YFCObject.isVoid(modelElem))
                    {
                        YFCNodeList oNodeList = modelElem.getElementsByTagName("PutawayStrategyDetail");
                        if(oNodeList != null && oNodeList.getLength() > 0){
                            YFCElement strategyDtlsElem = rootElem.getChildElement("PutawayStrategyDetails", true);
                            YFCElement dtlElem = null;
                            for(int i = 0; i < oNodeList.getLength(); i++){
                                dtlElem = (YFCElement)oNodeList.item(i);
                                strategyDtlsElem.importNode(dtlElem);
                            }
                        }
                    }
                }
		}

	}

	/**
	 * An empty Categories element is added under MasterData because the list binding of every row
	 * points to it; rows 1 to 3 are then painted.
	 */
	private void initClassifications() {
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		cMasterElem.createChild("Categories");
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
	}

	/**
	 * Reads MasterData/<tag>s/ClassificationPurpose@AttributeName, for example
	 * MasterData/ItemClassification2s for tag ItemClassification2; it returns null when there is
	 * no ClassificationPurpose, and the row is then skipped.
	 */
	private String getAttribute(String classificationTagName, String purposeType) {
		YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");
		cPurposeElem = cPurposeElem.getChildElement(classificationTagName+"s");
		cPurposeElem = cPurposeElem.getChildElement("ClassificationPurpose");
		if(cPurposeElem!=null) {
			return cPurposeElem.getAttribute("AttributeName");
		}
		return null;
	}
	
	/**
	 * Editable only for a new strategy whose ItemClassification<n> is still empty.
	 */
	private boolean isItemClassificationEditable(int classificationPurposeNum) {
		if(isNewPutawayStratregy() && YFCObject.isVoid(getDetailModelElement().getAttribute("ItemClassification"+classificationPurposeNum))) {
				return true;
		}
            else {
			return false;
                }
	}
	
	/**
	 * For n=3, the label goes at column 0 and row 2, and the factory-built field goes at column 1
	 * and row 2. A non-editable field that comes back as a JTextField is made read-only.
	 */
	private void paintClassification(int classificationPurposeNum) {
		String attribute = getAttribute("ItemClassification"+classificationPurposeNum,
				"STORAGE"+classificationPurposeNum);
		if(attribute!=null) {
			JLabel classificationLabel = new JLabel(getString(attribute));
			// Must be set before constructing the row attributes, because initSearchAttributes
			// reads the attribute name back from this property.
			classificationLabel.putClientProperty("YFCClassificationAttribute",attribute);
			YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(classificationPurposeNum,classificationLabel);
			boolean bClassificationFieldIsEditable = isItemClassificationEditable(classificationPurposeNum);
			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
			JComponent classificationComp = 
				classfactory.getClassificationDisplayComponent(bClassificationFieldIsEditable,
					classificationProp.associatedLabel,classificationProp.classificationAttributeXMLName,
					classificationProp.nameBinding,classificationProp.dataTypeBinding,
					classificationProp.listName,classificationProp.codeAttribute,
					classificationProp.descriptionAttribute,classificationProp.lookupSearchElement,
					"false", classificationProp.gridBagConstraints);
			myForm = (WMSPutawayStrategyDtl)this.getForm();
			
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(
	                0, classificationPurposeNum-1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
	                GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
			if(!bClassificationFieldIsEditable && classificationComp instanceof JTextField) {
				JTextField txt = (JTextField) classificationComp;
				txt.setEditable(false);
			}
		}
	}
	
	/**
	 * Holds the binding settings for one classification row; for row 2, nameBinding becomes
	 * "xml:/PutawayStrategy@ItemClassification2".
	 */
	public class YCMInnerClassificationAttributes {
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		
		private String nameBinding = "xml:/PutawayStrategy@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/PutawayStrategy/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		private YFCElement lookupSearchElement = YFCDocument.createDocument("SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;
		
		/**
		 * The constructor for the inner classification attribute. 
		 * @param classificationAttributeNum
		 * @param lblClassification
		 */
		public YCMInnerClassificationAttributes(int classificationAttributeNum,JLabel lblClassification) {
			associatedLabel = lblClassification;
			lkpNum = classificationAttributeNum;
			nameBinding += lkpNum;
			initSearchAttributes();
		}
		
		private void initSearchAttributes()
		{			
			classificationAttributeXMLName = (String) associatedLabel.getClientProperty("YFCClassificationAttribute");
			// The lookup is filtered by the model's EnterpriseCode and by this row's
			// classification attribute name.
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			tElm.setAttribute("CallingOrganizationCode", getDetailModelElement().getAttribute("EnterpriseCode"));
			 tElm.setAttribute("AttributeName" ,classificationAttributeXMLName);
			gridBagConstraints = getGridBagConstraints();
		}
		
		/**
		 * Places the field at column 1, on row lkpNum-1, stretched across the width; only row 3
		 * gets a 5-pixel bottom inset.
		 */
		private GridBagConstraints getGridBagConstraints() {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = lkpNum-1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1.0;
			int bottomInset = 0;
			if(lkpNum == 3)
				bottomInset = 5;
			gridBagConstraints.insets = new Insets(5, 5, bottomInset, 5);
			return gridBagConstraints;
		}
	}
}
