/*
 * Runs a details screen for multi-SKU putaway activity preferences: it sets up the form, embeds a
 * zone priority list panel and merges that panel's model into the detail model before saving.
 * setDefaults registers this object as an attribute-change listener on the model root, so
 * handleEvent can react when SplitPallet is edited. setDefaults also stores the enterprise code
 * holder and, through loadZonePriority, the list panel. The view-strategy handler and
 * beforeSaveActions read these two values, so setDefaults must run first. The view-strategy button
 * builds a PutawayStrategy element from the model and opens or reuses a detail form.
 */
package com.pelmevel.wms.put.ui.screens;

import com.pelmevel.wms.put.ui.screens.forms.WMSMultiSKUActivityPreferencesDtl;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

public class WMSMultiSKUActivityPreferencesDtlBehavior extends WMSDetailsBehavior implements EventListener {

	/**
	 * Holds the model's root element; most methods reload it from the detail model document
	 * instead of trusting the cached value.
	 */
	private YFCElement rootElem = null;
	private YFCElement elem = null;
	private String sNodeEnterprise = null;
	private String sNode = null;
	private String sPutawayType = null;
	private WMSMultiSKUActivityPreferencesDtl myForm = null;
	
	/**
	 * Assigned in setDefaults and read by btnModifyActionPerformed.
	 */
	WMSEnterpriseCodeStore oEnterpriseCode = null;
	/**
	 * The embedded zone priority list panel, set by loadZonePriority; beforeSaveActions reads its
	 * model.
	 */
	public YFCPanel pnlForListScreen = null;


	@Override
	public void init(Object obj) throws YFCException {
		
		// The cast object is replaced right after super.init by the model document root, so later
		// steps use the root, not obj.
		this.rootElem = (YFCElement)obj;
		super.init(obj);
		// To get the Model document
		rootElem = getDetailModelDocument().getDocumentElement();
		
		// assign the screen to set the model for Targert Zone Priority list screen.
		myForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();

		// hideInnerPanel reads SplitPallet from the element, so a null root skips it.
		if(rootElem != null){
			// check the condition to split pallet.
			hideInnerPanel(rootElem, myForm);
		}
		// The mix constraint panel is emptied, hidden and detached from the form, so this screen
		// never shows it.
		WMSMultiSKUActivityPreferencesDtl oActiveForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();
		oActiveForm.pnlMixConstraintAttributes.removeAll();
		oActiveForm.pnlMixConstraintAttributes.setVisible(false);
		oActiveForm.remove(oActiveForm.pnlMixConstraintAttributes);

	}

    /**
     * Posts a list request filtered by ActivityGroupId and copies ActivityGroupName from the first
     * BaseActivityGroup child onto the given element; with no match the element is left unchanged.
     */
    public void setActivityGroupName(YFCElement rootElement, String sActivityGroupId)
    {
        //Invokes the DB call to get the BaseActivityGroup
       
        YFCDocument inDoc = YFCDocument.createDocument("BaseActivityGroup");
        inDoc.getDocumentElement().setAttribute("ActivityGroupId", sActivityGroupId);
        YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/BaseActivityGroup/list", "", inDoc);

        YFCElement activityGroupElem = outDoc.getDocumentElement().getChildElement("BaseActivityGroup");
        if(activityGroupElem == null)
            return;
        String sActivityGroupName = activityGroupElem.getAttribute("ActivityGroupName");
        rootElement.setAttribute("ActivityGroupName", sActivityGroupName);

    }


	@Override
	public YFCBehavior.EventHandler [] getEventHandlers() {
		return new YFCBehavior.EventHandler []{
				new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
				new YFCBehavior.EventHandler("btnViewStrategy", "btnModifyActionPerformed", "action", "actionPerformed")
			};
	}

	/**
	 * Copies every attribute of the model root into a new PutawayStrategy element and overrides
	 * OwnerOrganizationCode with the stored enterprise code. It then opens resource YWMC144 with
	 * that element.
	 */
	public void btnModifyActionPerformed(ActionEvent ev){
		
		rootElem = getDetailModelDocument().getDocumentElement();

		if(rootElem != null){
			YFCDocument inDoc =YFCDocument.createDocument("PutawayStrategy");
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			inDoc.getDocumentElement().setAttribute("OwnerOrganizationCode", 	oEnterpriseCode.getEnterpriseCode("EnterpriseCode"));
			this.loadDetailScreen(inDoc.getDocumentElement(), "YWMC144");
		}
	}

    /**
     * The resource ID doubles as the form's unique key, so a second call for the same ID shows the
     * existing form rather than building another. For a new form the key is set by a background
     * task, while showForm runs at once on the calling thread.
     */
    public void loadDetailScreen(YFCElement selectedElement, String sResourceID){
		String newUniqueKey = sResourceID;
		YFCPanel newPanel = null;
		YFCPanel existingForm = getForm().getFrame().getForm(newUniqueKey);
		if(existingForm==null) {
			newPanel = newForm(newUniqueKey, selectedElement);
			final YFCPanel curPanel = newPanel;
			getForm().getFrame().runInBackground(new Runnable() {
				public void run() {
					setUniqueKey(newUniqueKey, curPanel);
				}
			});

		} else {
			newPanel = existingForm;
		}

		getForm().getFrame().showForm(newPanel);
	}

    /**
     * invokeAndWait blocks the background thread until the key is set on the Swing event thread. A
     * YFCException is rethrown unchanged; any other exception, such as an interruption, is wrapped
     * in a YFCException.
     */
    public void setUniqueKey(final String uniqueKey, final YFCPanel newPanel) {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    newPanel.setUniqueKey(uniqueKey);
                }
            });
        }
        catch(YFCException yex) {
            throw yex;
        }
        catch(Exception ex) {
            throw new YFCException(ex);
        }
    }

	private void deleteActivityChildElementInSaveAsMode()
	{
		// A void ActivityConstraintKey marks a record not yet saved, so any Activity child carried
		// over from a source record is dropped.
		if(YFCObject.isVoid(getDetailModelElement().getAttribute("ActivityConstraintKey")))
		{
			// if we dont have ActivityConstraintKey, then it is a new page which should not have Activity Child Element
			if(getDetailModelElement().getChildElement("Activity") != null)
				getDetailModelElement().removeChild(getDetailModelElement().getChildElement("Activity"));
		}
	}
	
	public void setDefaults() {
		deleteActivityChildElementInSaveAsMode();
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		// Registering on the root element for DOMAttrModified routes every attribute change on the
		// model to handleEvent.
		getDetailModelDocument().getDocumentElement().addEventListener("DOMAttrModified", this, false);
		rootElem = getDetailModelDocument().getDocumentElement();

		//removes the check box if the inventory type is UnKnownSKU
		String sInventoryType  = 
			getDetailModelDocument().getDocumentElement().getAttribute("InventoryType");
		// UnknownSku inventory, and MultiSku inventory with LPNType Case, both lose the
		// split-pallet checkbox; every other combination keeps it.
		if(sInventoryType.equals("UnknownSku"))
		{
			removeSplitPalletChkBox();
		}
		
		if(sInventoryType.equals("MultiSku") && YFCObject.equals(rootElem.getAttribute("LPNType"), "Case"))
			removeSplitPalletChkBox();
		// on initialization of the screen, load Target Zone Priority list screen.
		loadZonePriority(rootElem);
		// FromActivityGroup serves as the group ID used to fill ActivityGroupName.
		setActivityGroupName(rootElem, rootElem.getAttribute("FromActivityGroup"));
		setExtendedTitle(rootElem);
		setVisiblityToPutawayStrategy();
	}
	
	/**
	 * A saved record, one with a non-void ActivityConstraintKey, enables the strategy button and
	 * locks the activity lookup. A new record only disables the button and leaves the lookup as it
	 * is.
	 */
	private void setVisiblityToPutawayStrategy()
	{
		WMSMultiSKUActivityPreferencesDtl oActiveForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();
		rootElem = getDetailModelDocument().getDocumentElement();
		if(rootElem != null){
			if(!YFCObject.isVoid(rootElem.getAttribute("ActivityConstraintKey"))){
				oActiveForm.btnViewStrategy.setEnabled(true);
				oActiveForm.lkpActivity.setEnabled(false);
			}
			else {
				oActiveForm.btnViewStrategy.setEnabled(false);
			}
		}
	}
	
	/**
	 * For example, a base title T with InventoryType SingleSku and LPNType Pallet becomes "T : "
	 * plus the Single-SKU text plus " : " plus the localized text for Pallet.
	 */
	public void setExtendedTitle(YFCElement rootElement)
	{
		WMSMultiSKUActivityPreferencesDtl oActiveForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();

		StringBuffer sTitle = new StringBuffer(oActiveForm.getTitle());
		sTitle.append(" : ");
		sTitle.append(getInventoryTypeDesc((rootElement.getAttribute("InventoryType"))));
		sTitle.append(" : ");
		sTitle.append(getString(rootElement.getAttribute("LPNType")));
		oActiveForm.setTitle(sTitle.toString());
	}

	
		
		/**
		 * Any value other than SingleSku or MultiSku, including null or empty, yields the
		 * unknown-contents text.
		 */
		public String getInventoryTypeDesc(String sInvType)
	{
			String sDesc = "";
			
			if(YFCObject.equals(sInvType, "SingleSku"))
					sDesc = getString("Single-SKU");
			else if (YFCObject.equals(sInvType, "MultiSku"))
				sDesc = getString("Multi-SKU");
			else
				sDesc = getString("Container_with_unknown_contents");
			
			
			return sDesc;
		}

	/** This method is Used to invoke the screen for Target Zone Priority 
	 *  list screen and appended to form.
	 * 
	 * @param rootElem
	 */
	private void loadZonePriority(YFCElement rootElem) {
				
		// Prepare the input for the zone priority list screen
		YFCDocument inDoc = prepareInputDocToZonePriority(rootElem);

		myForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();
		
		
		// this is how we call listscreen within the details screen. setModel is called within the 
		// list screen behavaiour with the input Document
		pnlForListScreen = YCPScreenUtils.addInnerPanelListToForm (getResourceId(), myForm.pnlZonePriorityList, myForm, inDoc);
		// Visibility is applied again after the panel is added, so a model that already has
		// SplitPallet true starts with the list hidden.
		hideInnerPanel(rootElem, myForm);
				
	}
	
	/**
	 * Copies all root attributes into a LocationPreference element and caps the list at 1000
	 * records. A null root yields a bare LocationPreference document.
	 */
	private YFCDocument prepareInputDocToZonePriority(YFCElement rootElem) {
		YFCDocument inDoc = YFCDocument.createDocument("LocationPreference");
		if(rootElem != null){
			inDoc.getDocumentElement().setAttributes(rootElem.getAttributes());
			if(YFCObject.isVoid(this.getKey(rootElem))){// CalledFromNew screen
				//setModel will not be called if we dont pass this
				inDoc.getDocumentElement().setAttribute("ActivityConstraintKey","VOID");
			}
			inDoc.getDocumentElement().setAttribute("MaximumRecords","1000");
		}
		return inDoc;
	}
	
	/**
	 * Fixed resource ID of the zone priority list screen, logged only when tracing is on.
	 */
	private String getResourceId(){
		String sZone_Priority = "YWMC213";
		if(isTraceOn())
			trace("Resource Id :"+sZone_Priority);
		return sZone_Priority;
	}

	private String getKey(YFCElement rootElem) {
		return rootElem.getAttribute("ActivityConstraintKey");
	}
	
	
	/**
	 * Takes the checkbox out of its panel and hides and detaches that panel. It also gives the mix
	 * constraint panel an etched border.
	 */
	private void removeSplitPalletChkBox()
	{
		WMSMultiSKUActivityPreferencesDtl oActiveForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();
		oActiveForm.pnlPutawayForMultiSKUPallet.remove(oActiveForm.chkMultiSKUPallet);
		oActiveForm.pnlPutawayForMultiSKUPallet.setVisible(false);
		oActiveForm.remove(oActiveForm.pnlPutawayForMultiSKUPallet);  
		oActiveForm.pnlMixConstraintAttributes.setBorder(new EtchedBorder());
	}

    public void handleEvent(Event event) {
		// Only DOM mutation events carry the attribute name read below, so other event types are
		// ignored.
		if (!(event instanceof MutationEvent))
			return;
		MutationEvent me = (MutationEvent)event;

		rootElem = getDetailModelDocument().getDocumentElement();
	
		// assign the screen to set the model for Targert Zone Priority list screen.
		myForm = (WMSMultiSKUActivityPreferencesDtl)this.getForm();
	
			
		if(rootElem != null){
			if(me.getAttrName().equals("ForActivityCode")){
				sPutawayType = rootElem.getAttribute("ForActivityCode");

				// A void ForActivityCode ends handling for this event.
				if(sPutawayType == null || YFCObject.isVoid(sPutawayType))
					return;
	
				YFCElement masterdataElem = rootElem.getChildElement("MasterData");
				if(masterdataElem != null){
					YFCElement rootNode = masterdataElem.getChildElement("Activitys"); 
					if(rootNode != null){
						Iterator i = rootNode.getChildren();
						while(i.hasNext()) {
							YFCElement childNode = (YFCElement)i.next();
							String sActivity = childNode.getAttribute("ActivityCode");
							if(YFCObject.equals(sPutawayType,sActivity)) {
								childNode.getAttribute("Description");
								childNode.getAttribute("Priority");
							}
						}
					}	
				}
			}
			// Only SplitPallet changes toggle the zone priority list; setting it to true hides the
			// list.
			if(me.getAttrName().equals("SplitPallet")){
				// check the condition to split pallet.
				hideInnerPanel(rootElem, myForm);
			}
		}
	}

	/**
	 * SplitPallet true hides the zone priority list; any other value shows it.
	 */
	public void hideInnerPanel(YFCElement rootElem, WMSMultiSKUActivityPreferencesDtl myForm){
		// check the condition to split pallet.
		boolean bPalletAsSKU = rootElem.getBooleanAttribute("SplitPallet");

		if(bPalletAsSKU){
			myForm.pnlZonePriorityList.setVisible(false);
		}else{
			myForm.pnlZonePriorityList.setVisible(true);
		}

	}

	/**
	 * Method to check the errors returned to the screen
	 * 
	 */
	public boolean hasError() {
			
		// A missing or blank ActivityCode, or a null model, leaves the result to the base check.
		// With an activity set and SplitPallet true, false is returned without the base check.
		// Otherwise the base check decides.
		YFCElement modelElem = getDetailModelElement();
			if(modelElem != null){
				if(modelElem.hasAttribute("ActivityCode")){
					String sActivity = modelElem.getAttribute("ActivityCode");
					if(sActivity.trim().length()==0)
						return super.hasError();
				} else if(!modelElem.hasAttribute("ActivityCode")){
					return super.hasError();
				}
				// check the condition to split pallet.
				if(modelElem.hasAttribute("SplitPallet") &&
						modelElem.getBooleanAttribute("SplitPallet")){
					return false;
				}
			}
		
		return super.hasError();
	}
	

	/**
	 * Replaces LocationPreferences in the model with the list panel's model when one exists, then
	 * drops LocationPreferences if SplitPallet is true. A split-pallet save therefore carries no
	 * zone priorities.
	 */
	public void beforeSaveActions(YFCElement modelDoc) {
		
		//get the target Zone priority from the inner list panel
		YFCElement locationPreferences = modelDoc.getChildElement("LocationPreferences");

		if(locationPreferences != null)
		{		
			// The old LocationPreferences child is removed only when a replacement model exists,
			// so it is never lost without a substitute.
			if(pnlForListScreen.getModel() != null)
				modelDoc.removeChild(locationPreferences);
		}
		
		if(this.pnlForListScreen.getModel() != null)
			modelDoc.importNode(this.pnlForListScreen.getModel());
		
		YFCElement childElement = modelDoc.getChildElement("LocationPreferences");

		if(childElement != null)
		{
			if(modelDoc.hasAttribute("SplitPallet") && 
					modelDoc.getBooleanAttribute("SplitPallet"))
				modelDoc.removeChild(childElement);
		}
		
	}
}
