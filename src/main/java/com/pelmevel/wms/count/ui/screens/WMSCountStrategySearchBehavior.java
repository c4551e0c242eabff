/*
 * Drives a count-strategy search screen. setDefaults loads transaction master data for three base
 * transaction keys and builds up to three classification lookup fields. It then renders an initial
 * results list from the model. The Search button posts the detail model to the CountStrategy list
 * entity and redraws the results panel from the response, while Reset clears the filter
 * attributes. init must run first because it captures canModify, and setDefaults must run before
 * any search because it captures the organization codes that each search reuses.
 */
package com.pelmevel.wms.count.ui.screens;

import com.pelmevel.wms.count.ui.screens.forms.WMSCountStrategySearch;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class WMSCountStrategySearchBehavior extends WMSDetailsBehavior {
	
	public WMSCountStrategySearch myForm = null;
	private YFCElement rootElem = null;
	
	private YFCPanel resultsPanel ;

	/**
	 * Set by rmCallOrgCodeAndDesc before CallingOrganizationCode is removed from the model; each
	 * search writes these back onto the request and response.
	 */
	String sOwnerOrgCode ="";
	String sCallOrgCode ="";
	
	/**
	 * Stays true when the incoming element has no ModifyFlag; passed to the results list on every
	 * render.
	 */
	boolean canModify = true;
	
	/**
	 * Remembers the incoming ModifyFlag for the result list and
	 * keeps the search screen itself modifiable.
	 */
	public void init(Object o) {
		
		final YFCElement element  = (YFCElement) o;
		if ( element.hasAttribute("ModifyFlag") ) {
			canModify = element.getBooleanAttribute("ModifyFlag");
			// Overwritten before super.init, so the original value survives only in canModify.
			element.setAttribute("ModifyFlag", "true");
		}
		super.init(o);
	}

	/**
	 * Transaction master data is loaded into the model before the classification fields are built;
	 * after that, the initial list panel is rendered.
	 */
	public void setDefaults() {
		
		myForm = (WMSCountStrategySearch)getForm();
		
		rootElem = getDetailModelDocument().getDocumentElement();
		setMasterDataForTransactionId(rootElem);
		//Set MasterData for Categories for Classifications
		initClassifications();
		
		YFCDocument inDoc = YFCDocument.createDocument("CountStrategy");
		final YFCElement oInElem=this.getDetailModelDocument().getDocumentElement();

		inDoc.getDocumentElement().setAttributes(oInElem.getAttributes());
		inDoc.getDocumentElement().setAttribute("EnterpriseKey", oInElem.getAttribute("OwnerOrganizationCode"));
		inDoc.getDocumentElement().setAttribute("OrganizationCode", oInElem.getAttribute("Node"));
		// Runs after inDoc has taken the model attributes, and stores the owner and calling
		// organization codes that getCountStrategyList needs later.
		rmCallOrgCodeAndDesc();
		// The initial list is requested with MaximumRecords 0, while the model is then set to 200,
		// so later searches and resets use 200.
		inDoc.getDocumentElement().setAttribute("MaximumRecords", "0");
		
		inDoc.getDocumentElement().setAttribute("ModifyFlag", canModify);
		
		resultsPanel = YCPScreenUtils.addInnerPanelListToForm("YWMC093",myForm.pnlResults,myForm,inDoc);
		rootElem.setAttribute("MaximumRecords", "200");
	}

	
	/**
	 * Both codes are read before anything is removed, because the calling organization code would
	 * otherwise be lost from the model; the hasAttribute checks make each removal a no-op when the
	 * attribute is absent.
	 */
	private void rmCallOrgCodeAndDesc() {
		
		//Remove  CallingOrganizationCode and  Description from Model Doc
		
		sOwnerOrgCode = getDetailModelDocument().getDocumentElement().getAttribute("OwnerOrganizationCode");
		sCallOrgCode = getDetailModelDocument().getDocumentElement().getAttribute("CallingOrganizationCode");
		
		if (getDetailModelDocument().getDocumentElement().hasAttribute("CallingOrganizationCode")) {
			getDetailModelDocument().getDocumentElement().removeAttribute("CallingOrganizationCode");
		}
		if (getDetailModelDocument().getDocumentElement().hasAttribute("Description")) {
			getDetailModelDocument().getDocumentElement().removeAttribute("Description");
		}
		
		
	}	
	
	/**
	 * Binds the action events of btnSearch and btnReset to the public handler methods below, which
	 * are named by string.
	 */
	public YFCBehavior.EventHandler[] getEventHandlers() {
		return(new YFCBehavior.EventHandler[] {
									new YFCBehavior.EventHandler("btnSearch",
													"btnSearchActionPerformed",
													"action",
													"actionPerformed"),
									new YFCBehavior.EventHandler("btnReset",
									"btnResetActionPerformed",
									"action",
									"actionPerformed"),
									
									});
	}
	
	public void btnSearchActionPerformed(ActionEvent e) {
		getCountStrategyList();
		
	}
	
	/**
	 * Clears only the filter fields and restores MaximumRecords to the 200 used by setDefaults;
	 * Node and OwnerOrganizationCode are left alone, so the organization scope survives a reset.
	 */
	public void btnResetActionPerformed(ActionEvent e) {
		final YFCElement oModel = getDetailModelDocument().getDocumentElement();
		oModel.setAttribute("LocationSizeCode", "");
		oModel.setAttribute("Description", "");
		oModel.setAttribute("ZoneId", "");
		oModel.setAttribute("MaximumRecords", "200");
		oModel.setAttribute("TaskTypeItemClassification1", "");
		oModel.setAttribute("TaskTypeItemClassification2", "");
		oModel.setAttribute("TaskTypeItemClassification3", "");
		oModel.setAttribute("TransactionId", "");
		oModel.setAttribute("TaskGranularity", "");
		
		setModel(oModel);
	}

	/**
	 * Posts the current model as the list request, then copies the model attributes onto the
	 * response root so the results panel sees the active filters.
	 */
	private void getCountStrategyList() {
		
		 final YFCDocument inDoc = getDetailModelDocument();
		 
		 // EnterpriseKey comes from the saved owner code, and OrganizationCode mirrors the Node
		 // attribute, as in setDefaults.
		 inDoc.getDocumentElement().setAttribute("EnterpriseKey", sOwnerOrgCode);
		 inDoc.getDocumentElement().setAttribute("OrganizationCode", inDoc.getDocumentElement().getAttribute("Node"));
		 final YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CountStrategy/list","", inDoc);
		
		 final YFCElement oInElem=getDetailModelDocument().getDocumentElement();

		 outDoc.getDocumentElement().setAttributes(oInElem.getAttributes());
		 outDoc.getDocumentElement().setAttribute("EnterpriseKey", sOwnerOrgCode);
		 // Restored from sCallOrgCode because setDefaults removed CallingOrganizationCode from the
		 // model.
		 outDoc.getDocumentElement().setAttribute("CallingOrganizationCode", sCallOrgCode);

			outDoc.getDocumentElement().setAttribute("ModifyFlag",canModify);

			 resultsPanel = YCPScreenUtils.addInnerPanelListToForm("YWMC093",myForm.pnlResults,myForm,outDoc);
	
	}
	
	//Set MasterData for Categories for Classifications to IN-DOC
	private void initClassifications()
	{	
		// The empty Categories element is the target of the listName binding in
		// YCMInnerClassificationAttributes; fields for purposes 1 to 3 follow.
		YFCElement cMasterElem= detailsElement.getChildElement("MasterData");
		// create the category root
		cMasterElem.createChild("Categories");
		paintClassification(1);
		paintClassification(2);
		paintClassification(3);
	}
	
	/**
	 * Walks MasterData, then the plural tag element, then ClassificationPurpose, and returns its
	 * AttributeName, or null when there is no ClassificationPurpose. For example,
	 * ItemClassification2 reads MasterData/ItemClassification2s/ClassificationPurpose.
	 */
	private String getAttribute(String classificationTagName,String purposeType)
	{
		
		YFCElement cPurposeElem= detailsElement.getChildElement("MasterData");
		cPurposeElem= cPurposeElem.getChildElement(classificationTagName+"s");
		cPurposeElem= cPurposeElem.getChildElement("ClassificationPurpose");
		if(cPurposeElem!=null)
			return cPurposeElem.getAttribute("AttributeName");
		return null;
	
	}
	
	private void paintClassification(int classificationPurposeNum)
	{	
		String attribute=getAttribute("ItemClassification"+classificationPurposeNum,"COUNT_STRATEGY_"+classificationPurposeNum);
		// A null attribute means no purpose is configured for this number, so no label or field is
		// added for it.
		if(attribute !=null)
		{
			JLabel classificationLabel=new JLabel(getString(attribute));
			// Must be set before YCMInnerClassificationAttributes is built, because
			// initSearchAttributes reads the attribute name back from this label property.
			classificationLabel.putClientProperty("YFCClassificationAttribute",attribute);
			YCMInnerClassificationAttributes classificationProp=new YCMInnerClassificationAttributes(classificationPurposeNum,classificationLabel);
			
			boolean isClassificationAttrConfiguredForDefn=true;
			JComponent classificationComp=null;
			YCPClassificationAttributeFactory classfactory=new YCPClassificationAttributeFactory();
			classificationComp=classfactory.getClassificationDisplayComponent(isClassificationAttrConfiguredForDefn,
					classificationProp.associatedLabel,
					classificationProp.classificationAttributeXMLName,
					classificationProp.nameBinding,
					classificationProp.dataTypeBinding,
					classificationProp.listName,
					classificationProp.codeAttribute,
					classificationProp.descriptionAttribute,
					classificationProp.lookupSearchElement,
					"false",
					classificationProp.gridBagConstraints);
			
			myForm=(WMSCountStrategySearch)getForm();
			// Labels go in column 0 and fields in column 1, on row number minus one; for example,
			// purpose 2 lands on row 1.
			myForm.pnlClassification.add(classificationLabel,new GridBagConstraints(0,classificationPurposeNum-1,1,1,0,0,
				GridBagConstraints.WEST,0,new Insets(5,5,0,0),0,0));
			myForm.pnlClassification.add(classificationComp,classificationProp.gridBagConstraints);
		}
		
	}
	
	/**
	 * This class stores the classification javabean components, definition name,and Codelist information
	 * for Classification Combo Box.
	 */
	public class YCMInnerClassificationAttributes
	{
		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		/**
		 * The constructor appends lkpNum; for lkpNum 3 this gives
		 * xml:/CountStrategy@TaskTypeItemClassification3, one of the attributes that Reset clears.
		 */
		private String nameBinding="xml:/CountStrategy@TaskTypeItemClassification";
		private String dataTypeBinding="Text-40";
		private String listName="xml:/CountStrategy/MasterData/Categories@Category";
		private String codeAttribute="CategoryID";
		private String descriptionAttribute="CategoryID";
		/**
		 * Each instance gets its own SearchElement root, which holds a StaticAttributes child
		 * added in initSearchAttributes.
		 */
		private YFCElement lookupSearchElement = YFCDocument.createDocument( "SearchElement" ).getDocumentElement();
		private GridBagConstraints gridBagConstraints;
		
		public YCMInnerClassificationAttributes(int classificationAttributeNum,JLabel classificationLabel)
		{
			associatedLabel=classificationLabel;
			lkpNum=classificationAttributeNum;
			nameBinding=nameBinding+lkpNum;
			initSearchAttributes();
		}
		
		private void initSearchAttributes()
		{
			classificationAttributeXMLName=(String)associatedLabel.getClientProperty("YFCClassificationAttribute");
			YFCElement tElm = lookupSearchElement.createChild("StaticAttributes");
			// Construction happens inside setDefaults before rmCallOrgCodeAndDesc runs, so
			// CallingOrganizationCode has not yet been removed at this point.
			tElm.setAttribute("CallingOrganizationCode",WMSCountStrategySearchBehavior.this.getDetailModelElement().getAttribute("CallingOrganizationCode"));
			tElm.setAttribute("AttributeName",classificationAttributeXMLName);
			gridBagConstraints=getGridBagConstraints();
		}
	
		/**
		 * Places the field in column 1, on the same row as its label, stretched horizontally. Only
		 * the third row gets a bottom inset of 5; for example, lkpNum 3 gives gridy 2 and insets
		 * 5,5,5,5.
		 */
		private GridBagConstraints getGridBagConstraints()
		{
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx=1;
			gridBagConstraints.gridy=lkpNum-1;
			gridBagConstraints.fill=GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx=1.0;
			int bottomInset=0;
			if(lkpNum==3)
				bottomInset=5;
			gridBagConstraints.insets = new Insets(5,5,bottomInset,5);
			return gridBagConstraints;
		}
	}
	
	/**
	 * Each base transaction key is listed separately, and the results are merged into the model
	 * master data.
	 */
	private void setMasterDataForTransactionId(YFCElement modelElem){
		updateMasterData(modelElem,"CREATE_COUNT_TASKS_79");
		updateMasterData(modelElem,"CREATE_RECOUNT_TASKS_79");
		updateMasterData(modelElem,"CREATE_VARIANCE_TASKS_79");
	}
	
	private void updateMasterData(YFCElement modelElem,String sBaseTranKey){
		YFCDocument inDoc = YFCDocument.createDocument("Transaction");
		inDoc.getDocumentElement().setAttribute("BaseTransactionKey",sBaseTranKey);
		
		YFCElement masterElemTran = modelElem.getChildElement("MasterData").getChildElement("Transactions", true);
		
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/Transaction/list", "", inDoc);
		YFCElement eTransaction = outDoc.getDocumentElement();
		// Every child of the response root is imported, so results for the three keys accumulate
		// under the same Transactions element without any duplicate filtering.
		for (Iterator i = eTransaction.getChildren(); i.hasNext();) {
			YFCElement eTran = (YFCElement) i.next();
			masterElemTran.importNode(eTran);
			
		}
	}
	
}
