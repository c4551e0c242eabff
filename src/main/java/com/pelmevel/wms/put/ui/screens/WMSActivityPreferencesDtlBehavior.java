/*
 * Drives the detail screen for one activity constraint, whose state lives in a DOM detail model.
 * setDefaults prepares the screen: it registers this object as a listener for attribute changes on
 * the model root, paints the classification rows, embeds the zone priority list, fills in the
 * activity group name and extends the title. After that, handleEvent keeps controls and attributes
 * in step as the user edits LPNType, UOM, SplitPallet, Segment and SegmentType. On save, the
 * shared bFlag from the Segment check decides whether the base save runs, and beforeSaveActions
 * merges the embedded list's model into the saved element. Most methods re-read rootElem and
 * myForm from the model and form instead of trusting the cached fields.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSActivityPreferencesDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPClassificationAttributeFactory;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

/**
 * Implements EventListener so that setDefaults can register it on the model root for
 * DOMAttrModified events, which then arrive in handleEvent.
 */
public class WMSActivityPreferencesDtlBehavior extends WMSDetailsBehavior implements EventListener {
	/**
	 * Cached model root, overwritten by init, setDefaults and the handlers; the inner
	 * classification class also reads EnterpriseCode from it, so it must be set before any
	 * classification row is painted.
	 */
	private YFCElement rootElem = null;
	private YFCElement elem = null;	
	private String sNodeEnterprise = null;	
	private String sNode = null;
	private String sPutawayType = null;
	private String sUOM = null;
	/**
	 * Result of the last Segment/SegmentType check. It starts true, so saving is allowed until
	 * setErrorMessage sets it false; Segment edits update it without a popup.
	 */
	private boolean bFlag = true;
	public WMSActivityPreferencesDtl myForm = null;
	/**
	 * Assigned in setDefaults; btnModifyActionPerformed dereferences it, so the strategy button
	 * works only after setDefaults has run.
	 */
	public WMSEnterpriseCodeStore oEnterpriseCode = null;
	/**
	 * Set by loadZonePriority; beforeSaveActions reads its model, so saving depends on the list
	 * having been loaded.
	 */
	public YFCPanel pnlForListScreen = null;

	/**
	 * Binds the save and view-strategy buttons to the two action methods below; only the save
	 * binding passes the extra true argument.
	 */
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("btnSave", "btnSaveActionPerformed", "action",
						"actionPerformed", true),
				new EventHandler("btnViewStrategy", "btnModifyActionPerformed",
						"action", "actionPerformed") };
	}

	/**
	 * Builds the query, embeds the list for the fixed resource id into pnlZonePriorityList, and
	 * then applies hideInnerPanel. This means the list starts hidden when SplitPallet is set and
	 * UOM is empty.
	 */
	private void loadZonePriority(YFCElement rootElem) {
		YFCDocument inDoc = prepareInputDocToZonePriority(rootElem);
		myForm = (WMSActivityPreferencesDtl) this.getForm();
		pnlForListScreen = YCPScreenUtils.addInnerPanelListToForm(getResourceId(),
				myForm.pnlZonePriorityList, myForm, inDoc);
		hideInnerPanel(rootElem, myForm);
	}

	/**
	 * Copies every root attribute onto a LocationPreference element. When the record has no
	 * ActivityConstraintKey, the key is replaced with a fixed marker value. The result is capped
	 * at 1000 records. A null root yields a bare LocationPreference document.
	 */
	private YFCDocument prepareInputDocToZonePriority(YFCElement rootElem) {
		YFCDocument inDoc = YFCDocument.createDocument("LocationPreference");
		if (rootElem != null) {
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			if (YFCObject.isVoid(getKey(rootElem))) {
				inDoc
						.getDocumentElement().setAttribute(
								"ActivityConstraintKey", "VOID");
			}
			
			inDoc.getDocumentElement().setAttribute("MaximumRecords", "1000");
		}
		return inDoc;
	}

	/**
	 * Returns a fixed resource id for the zone priority list, tracing it when tracing is on.
	 */
	private String getResourceId() {
		String sZone_Priority;
		sZone_Priority = "YWMC213";
		
		if (isTraceOn()) {
			trace("Resource Id :" + sZone_Priority);
		}
		return sZone_Priority;

	}

	// get the key of activity constraint
	private String getKey(YFCElement rootElem) {
		return rootElem.getAttribute("ActivityConstraintKey");
	}

	/**
	 * Copies the model root's attributes into a PutawayStrategy element and overrides
	 * OwnerOrganizationCode with the stored enterprise code. It then opens resource YWMC144
	 * through loadDetailScreen.
	 */
	public void btnModifyActionPerformed(ActionEvent ev) {
		rootElem = getDetailModelDocument().getDocumentElement();
		if (rootElem != null) {
			// creating document to pass put away types
			YFCDocument inDoc = YFCDocument
					.createDocument("PutawayStrategy");
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			inDoc.getDocumentElement().setAttribute(
					"OwnerOrganizationCode",
					oEnterpriseCode.getEnterpriseCode("EnterpriseCode"));
			loadDetailScreen(inDoc.getDocumentElement(), "YWMC144");
		}
	}

	/**
	 * Uses the resource id as the form's unique key, so a second click re-shows the already open
	 * form instead of building another. A new form gets its key set by a background task and is
	 * shown immediately. ShowAllComponents is written onto the caller's element.
	 */
	public void loadDetailScreen(YFCElement selectedElement,
			String sResourceID) {
		String newUniqueKey = sResourceID;
		YFCPanel newPanel = null;
		selectedElement.setAttribute("ShowAllComponents", "Y");// used to display all tabs on details screen
		YFCPanel existingForm = getForm().getFrame().getForm(newUniqueKey);
		if (existingForm == null) {
			newPanel = newForm(newUniqueKey, selectedElement);
			final YFCPanel curPanel = newPanel;
			// setUniqueKey blocks on invokeAndWait, so it is run off the event thread here;
			// calling it from the event thread would throw.
			getForm().getFrame().runInBackground(new Runnable() {
				public void run() {
					setUniqueKey(newUniqueKey, curPanel);
				}
			});
		} else
			newPanel = existingForm;
		getForm().getFrame().showForm(newPanel);
	}

	/**
	 * Runs the key assignment on the Swing event thread and waits for it to finish. A YFCException
	 * is rethrown as is, and any other failure, such as an interrupt or invocation error, is
	 * wrapped in a YFCException.
	 */
	public void setUniqueKey(String uniqueKey, final YFCPanel newPanel) {

		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					newPanel.setUniqueKey(uniqueKey);
				}
			});
		} catch (YFCException yex) {
			throw yex;
		} catch (Exception ex) {
			throw new YFCException(ex);
		}
	}

	public void init(Object obj) throws YFCException {
		// The argument is held only until super.init has run; afterwards rootElem is replaced with
		// the root of the detail model that super.init set up.
		rootElem = (YFCElement) obj;
		super.init(obj);
		rootElem = getDetailModelDocument().getDocumentElement();
	}

	
	/**
	 * @param rootElement the element that receives the activity group name
	 * @param sActivityGroupId
	 */
	public void setActivityGroupName(YFCElement rootElement, String sActivityGroupId)
	{
		// Posts a list query filtered by ActivityGroupId and copies ActivityGroupName from the
		// first returned BaseActivityGroup onto rootElement. When nothing comes back, rootElement
		// is left unchanged.
		YFCDocument inDoc = YFCDocument.createDocument("BaseActivityGroup");
		inDoc
				.getDocumentElement().setAttribute("ActivityGroupId",
						sActivityGroupId);
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/BaseActivityGroup/list",
				"", inDoc);
		YFCElement activityGroupElem = outDoc.getDocumentElement().getChildElement("BaseActivityGroup");
		if(activityGroupElem == null)
			return;
		String sActivityGroupName = activityGroupElem.getAttribute("ActivityGroupName");
		rootElement.setAttribute("ActivityGroupName",sActivityGroupName);
	}
	
		private void deleteActivityChildElementInSaveAsMode()
		{
			// With no ActivityConstraintKey (a record not yet saved), removes the first Activity
			// child from the model, if there is one; models that have a key are untouched.
			if(YFCObject.isVoid(getDetailModelElement().getAttribute("ActivityConstraintKey")))
			{
				if (getDetailModelElement().getChildElement("Activity") !=null)
					getDetailModelElement()
						.removeChild(
								getDetailModelElement().getChildElement("Activity"));
			}
		}
		
		/*
		 * To perform set up activity for the first time
		 */
		public void setDefaults() 
		{
			deleteActivityChildElementInSaveAsMode();
			oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
			rootElem = getDetailModelDocument().getDocumentElement();
			// Registered before the steps below, so the ActivityGroupName write made by
			// setActivityGroupName, and all later user edits, reach handleEvent.
			getDetailModelDocument().getDocumentElement()
			.addEventListener("DOMAttrModified", this, false);
		
			// Must run before isItemClassificationEditable, because it sets
			// bItemClassificationCanCreate. For saved records it already paints the
			// classifications through setLogicalKeys, so the check below avoids painting them
			// twice.
			setVisiblityToPutawayStrategy();
			if(isItemClassificationEditable())
			{	
				initClassifications();
			}	
			// loads the zone priority list
			loadZonePriority(rootElem);
			// set the activity group name for activity group selected
			setActivityGroupName(rootElem,rootElem.getAttribute("FromActivityGroup"));
			// sets the title for the screen
			setExtendedTitle(rootElem);
				
		}
		// adds the inventory type description to the title
		public void setExtendedTitle(YFCElement rootElement)
		{
			// Appends " : " and the inventory type description to the current title; for example,
			// InventoryType MultiSku gives the old title, " : " and the localized Multi-SKU text.
			WMSActivityPreferencesDtl oActiveForm = (WMSActivityPreferencesDtl)getForm();
			StringBuffer sTitle = new StringBuffer(oActiveForm.getTitle());
			sTitle.append(" : ");
			sTitle.append(getInventoryTypeDesc(rootElement.getAttribute("InventoryType")));
			oActiveForm.setTitle(sTitle.toString());
		}
		
		public String getInventoryTypeDesc(String sInvType)
		{
			// SingleSku and MultiSku get their own localized strings; any other value, null
			// included, falls through to Container_with_unknown_contents.
			String sDesc = "";
			if(YFCObject.equals(sInvType,"SingleSku"))
				sDesc = getString("Single-SKU");
			else if(YFCObject.equals(sInvType,"MultiSku"))
				sDesc = getString("Multi-SKU");
			else
				sDesc = getString("Container_with_unknown_contents");
				
			return sDesc;
		}
		
		/**
		 * True for a record without ActivityConstraintKey and false once it has one. It decides
		 * whether classification fields are editable and whether setDefaults paints them itself.
		 */
		private boolean bItemClassificationCanCreate = true;
// this is used to set the logical key
		private void setVisiblityToPutawayStrategy() 
		{
			// With an ActivityConstraintKey, locks classifications and the activity lookup and
			// enables the view-strategy button. Without one, the button is disabled and
			// classifications stay editable. A null root leaves everything as it was.
			myForm = (WMSActivityPreferencesDtl) this.getForm();
			rootElem = getDetailModelDocument().getDocumentElement();
			if (rootElem != null) 
			{
			 if (!YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey")))
			 {
				bItemClassificationCanCreate = false;
				setLogicalKeys();
				myForm.btnViewStrategy.setEnabled(true);						
			 }			
			 else 
			 {
				 bItemClassificationCanCreate = true;
				// disables the view button
				myForm.btnViewStrategy.setEnabled(false);
			 }		 	
			}
		}
		
		
		private boolean isItemClassificationEditable() 
		{
			return bItemClassificationCanCreate;
		}
// removes the classification components and adds the capture classification components
		private void setLogicalKeys() 
		{
			// Clears the classification panel before repainting so rows are not added twice, then
			// disables the activity lookup.
			myForm = (WMSActivityPreferencesDtl) this.getForm();
			myForm.pnlClassification.removeAll();
			initClassifications();
			myForm.lkpActivity.setEnabled(false);
		}
		
	public void handleEvent(Event event) 
	{
		// Non-mutation events are ignored. Each branch below tests the changed attribute's name,
		// and writes made here are themselves attribute changes, so the handler can re-enter
		// itself.
		if (!(event instanceof MutationEvent))
			return;
		MutationEvent me = (MutationEvent) event;
		rootElem = getDetailModelDocument().getDocumentElement();
		myForm = (WMSActivityPreferencesDtl) this.getForm();
		if (rootElem != null) 
		{
			if (me.getAttrName().equals("ForActivityCode")) 
			{
				sPutawayType = rootElem.getAttribute("ForActivityCode");
				if (sPutawayType != null && !YFCObject.isVoid(sPutawayType)) 
				{
					YFCElement masterdataElem = rootElem.getChildElement("MasterData");
					if (masterdataElem != null) 
					{
						YFCElement rootNode = masterdataElem.getChildElement("Activitys");
						if (rootNode != null) 
						{
							Iterator i = rootNode.getChildren();
							while(i.hasNext()) 
							{
								YFCElement childNode = (YFCElement) i.next();
								String sActivity = childNode.getAttribute("ActivityCode");
								if (YFCObject.equals(sPutawayType, sActivity))
								{
									childNode.getAttribute("Description");
									childNode.getAttribute("Priority");
								}
							}
						}
					}
				}
			}
			// Revalidates with bState false, which updates bFlag silently; the popup appears only
			// when the user saves.
			if (me.getAttrName().equals("SegmentType") || me.getAttrName().equals("Segment")) 
			{
				setErrorMessage(rootElem, myForm,false);
			}
			if (me.getAttrName().equals("SplitPallet")) 
			{
				hideInnerPanel(rootElem, myForm);
			}
			if (me.getAttrName().equals("LPNType")) 
			{
				// Pallet enables the single-SKU pallet checkbox and defaults an empty SplitPallet
				// to Y. Any other LPNType disables the checkbox and clears SplitPallet. Either
				// write re-enters this handler through the SplitPallet branch, which recomputes
				// the list's visibility.
				if (YFCObject.equals(rootElem.getAttribute("LPNType"),
						"Pallet")) 
				{
					myForm.chkSingleSKUPallet.setEnabled(true);
					if (YFCObject.isVoid(rootElem.getAttribute("SplitPallet")))
					{
						rootElem.setAttribute("SplitPallet", "Y");
					}
				} 
				else 
				{
					myForm.chkSingleSKUPallet.setEnabled(false);
					rootElem.setAttribute("SplitPallet", "");
				}
			}

			if (me.getAttrName().equals("UOM")) 
			{
				sUOM = rootElem.getAttribute("UOM");
				// A non-empty UOM locks the LPN type combo and copies LPNType from each
				// ItemUOMMasters child whose UnitOfMeasure matches, so with several matches the
				// last one wins. That write re-enters the LPNType branch.
				if (sUOM != null && !YFCObject.isVoid(sUOM)) 
				{
					myForm.cmbLPNType.setEnabled(false);
					// takes it from masterdata document
					YFCElement masterdataElem = rootElem.getChildElement("MasterData");
					if (masterdataElem != null)
					{
						YFCElement rootNode = masterdataElem.getChildElement("ItemUOMMasters");
						if (rootNode != null) 
						{
							Iterator i = rootNode.getChildren();
							while(i.hasNext())
							{
								YFCElement childNode = (YFCElement) i.next();
								String sUom = childNode.getAttribute("UnitOfMeasure");
								if (YFCObject.equals(sUom, sUOM) ) 
								{
									rootElem.setAttribute("LPNType",
											childNode.getAttribute("LPNType"));
								}
							}
						}
								
					}
									
				}
				else {
					// UOM cleared: the LPN type combo is editable only for records without a key,
					// and the zone list's visibility is recomputed since it depends on UOM.
					if (YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey")))
					{
						myForm.cmbLPNType.setEnabled(true);
					}
					else
					{
						myForm.cmbLPNType.setEnabled(false);
					}
					hideInnerPanel(rootElem, myForm);
				}
			}
						
		}
	}
// To hide the Inner panel based on the condition	
	/**
	 * @param rootElem this is the allocation document
	 * @param myForm this is the allocation form
	 */
	public void hideInnerPanel(YFCElement rootElem, WMSActivityPreferencesDtl myForm) 
	{
		// The zone priority list is hidden only when SplitPallet is true and UOM is empty. For
		// example, SplitPallet=Y with empty UOM hides it; SplitPallet=Y with UOM set, or
		// SplitPallet=N, shows it.
		boolean bPalletAsSKU = rootElem.getBooleanAttribute("SplitPallet");
       	if (bPalletAsSKU && YFCObject.isVoid(rootElem.getAttribute("UOM")))
    	{
    		myForm.pnlZonePriorityList.setVisible(false);
    	}
    	else
    	{
    		myForm.pnlZonePriorityList.setVisible(true);
    	}
	}
	public void beforeSaveActions(YFCElement elem) 
	{
		// When the embedded list has a model, the element's LocationPreferences is replaced by
		// that model. It is then removed again under the same condition that hides the list, so a
		// hidden list is never saved. With no model, an existing LocationPreferences is kept
		// unless that condition removes it.
		YFCElement locationPreferences = elem.getChildElement("LocationPreferences");
		if(locationPreferences != null && pnlForListScreen.getModel() != null)  elem.removeChild(locationPreferences);
		if(pnlForListScreen.getModel() != null) {
		elem.importNode(pnlForListScreen.getModel());
		}
		YFCElement childElement = elem.getChildElement("LocationPreferences");
		if((childElement != null) && (elem.hasAttribute("SplitPallet") && elem.getBooleanAttribute("SplitPallet") && YFCObject.isVoid(elem.getAttribute("UOM"))))
		{
			elem.removeChild(childElement);
		}
		
	}

	public void btnSaveActionPerformed(ActionEvent ev) 
	{
		// Validates with the popup enabled and calls the base save only when the check left bFlag
		// true.
		rootElem = getDetailModelDocument().getDocumentElement();
		myForm = (WMSActivityPreferencesDtl) this.getForm();
		setErrorMessage(rootElem, myForm,true);
		if (bFlag) 
		{
			super.btnSaveActionPerformed(ev);
		}
	}
	//To validate on Segment and SegmentType
	/**
	 * @param rootElem
	 * @param myForm
	 * @param bState this is used to show the message on save click
	 */
	private boolean setErrorMessage(YFCElement rootElem,WMSActivityPreferencesDtl myForm, boolean bState) 
	{
		// Fails only when Segment is present and non-empty while SegmentType is absent or empty.
		// For example, Segment=A with SegmentType="" gives false, and an empty Segment gives true.
		// A null root leaves bFlag at its previous value, which is then returned.
		if (rootElem != null) 
		{
			if (rootElem.hasAttribute("Segment")) 
			{

				if (!YFCObject.isVoid(rootElem.getAttribute("Segment"))) 
				{
					if (rootElem.hasAttribute("SegmentType")) 
					{
						if (YFCObject.isVoid(rootElem
								.getAttribute("SegmentType"))) 
						{
							bFlag = false;
							if (bState)
								showErrorMessage(myForm);
						} 
						else
							bFlag = true;
					} 
					else 
					{
						bFlag = false;
						if (bState)
							showErrorMessage(myForm);
					}
				} 
				else
					bFlag = true;
			} 
			else
				bFlag = true;
		}
		return bFlag;
	}

	private void showErrorMessage(WMSActivityPreferencesDtl myForm)
	{
		// Shows a frame error made of the Segment_Type text, a colon and the
		// Mandatory_ErrorMessage text.
		myForm.getFrame().popupError(getString(getString("Segment_Type")) + ":" 
			+ getString(getString("Mandatory_ErrorMessage")));
	}
	
	/**
	 * This function defines how many classifications can be attached to an
	 * activity constraint. By default it shows 3. You may modify the same as per 
	 * the implementation need.
	 *  
	 */
	private void initClassifications() {

		// Adds a Categories child under MasterData, the element the rows' listName binding points
		// to, and then paints rows 1 to 3; MasterData must exist in the detail model.
		YFCElement cMasterElem = detailsElement.getChildElement("MasterData");
		cMasterElem.createChild("Categories");
		int numClassifications = 3;
		for (int i=1; i<= numClassifications; i++){
			paintClassification(i);
		}
	}
	
	private String getAttribute(String classificationTagName, String purposeType){
		// Reads AttributeName from MasterData/<tag>s/ClassificationPurpose; for example,
		// ItemClassification2 reads from ItemClassification2s. A missing ClassificationPurpose
		// returns null, and the caller then skips that row.
		YFCElement cPurposeElem = detailsElement.getChildElement("MasterData");
		cPurposeElem  = cPurposeElem.getChildElement(classificationTagName + "s");
		cPurposeElem = cPurposeElem.getChildElement("ClassificationPurpose");
		if (cPurposeElem != null){
			return cPurposeElem.getAttribute("AttributeName");
		}else
			return null;
	}

	
	private void paintClassification(int classificationPurposeNum ) {
		// Row n places its label at column 0, grid row n-1, and the factory-built component at
		// column 1 of the same row; row 2 therefore sits at gridy 1.
		String attribute = getAttribute("ItemClassification"+classificationPurposeNum, "STORAGE"+classificationPurposeNum);
		if (attribute != null) {
			JLabel classificationLabel = new JLabel(getString(attribute));
			classificationLabel.putClientProperty("YFCClassificationAttribute", attribute);
			YCMInnerClassificationAttributes classificationProp = new YCMInnerClassificationAttributes(classificationPurposeNum, classificationLabel);
			// Editability comes from bItemClassificationCanCreate; when it is false, a text field
			// component is also made read-only below.
			boolean isClassificationAttrConfiguredForDefn = isItemClassificationEditable();

			YCPClassificationAttributeFactory classfactory = new YCPClassificationAttributeFactory();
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
					classificationProp.gridBagConstraints);
			
			myForm = (WMSActivityPreferencesDtl) this.getForm();
			myForm.pnlClassification.add(classificationLabel, new GridBagConstraints(0, classificationPurposeNum-1, 1, 1, 0, 0, GridBagConstraints.WEST, 0, new Insets(5,5,0,0), 0, 0));		
			myForm.pnlClassification.add(classificationComp, classificationProp.gridBagConstraints);
			if (!isClassificationAttrConfiguredForDefn && classificationComp instanceof JTextField) {
				JTextField txt = (JTextField) classificationComp;
				txt.setEditable(false);				
			}			
			
		}
	}

	/**
	 * Holds the bindings for one classification row. nameBinding gets the row number appended, so
	 * row 2 binds to xml:/ActivityConstraint@ItemClassification2. Code and description both use
	 * CategoryID.
	 */
	public class YCMInnerClassificationAttributes {
		/**
		 * This store all the required variable for creating user interface
		 * components
		 */

		private int lkpNum;
		private JLabel associatedLabel;
		private String classificationAttributeXMLName;
		private String nameBinding = "xml:/ActivityConstraint@ItemClassification";
		private String dataTypeBinding = "Text-40";
		private String listName = "xml:/ActivityConstraint/MasterData/Categories@Category";
		private String codeAttribute = "CategoryID";
		private String descriptionAttribute = "CategoryID";
		
		// This is the base element containing all the XML Documents changes as
		// per
		// classification.
		private YFCElement lookupSearchElement = YFCDocument
				.createDocument("SearchElement").getDocumentElement();
		private GridBagConstraints gridBagConstraints;

		public YCMInnerClassificationAttributes(int classificationAttributeNum,
				JLabel lblClassification) {
			this.associatedLabel = lblClassification;
			this.lkpNum = classificationAttributeNum;
			this.nameBinding = this.nameBinding + lkpNum;
			initSearchAttributes();
		}

		private void initSearchAttributes() {
			// The attribute name comes back from the client property that paintClassification put
			// on the label. The StaticAttributes child carries the outer rootElem's EnterpriseCode
			// as CallingOrganizationCode.
			this.classificationAttributeXMLName = (String) this.associatedLabel
					.getClientProperty("YFCClassificationAttribute");
			YFCElement tElm = lookupSearchElement
					.createChild("StaticAttributes");
			tElm
					.setAttribute("CallingOrganizationCode",
							rootElem.getAttribute("EnterpriseCode"));
			tElm.setAttribute("AttributeName",
					this.classificationAttributeXMLName);
			gridBagConstraints = this.getGridBagConstraints();
		}

		private GridBagConstraints getGridBagConstraints() {
			// Places the component in column 1, row lkpNum-1, stretching horizontally. Only row 3
			// gets a bottom inset of 5, so lkpNum 3 gives gridy 2 with insets 5,5,5,5, and the
			// other rows get a bottom inset of 0.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = lkpNum - 1;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weightx = 1;
			int bottomInset = 0;
			if (lkpNum == 3) {
				bottomInset = 5;
			}
			gridBagConstraints.insets = new Insets(5, 5, bottomInset, 5);
			return gridBagConstraints;
		}

	}
}
