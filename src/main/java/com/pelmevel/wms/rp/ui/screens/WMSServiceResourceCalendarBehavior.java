/*
 * Drives a service resource's calendar detail screen, where a combo lists the effective periods
 * under MasterData and choosing one loads that period's shifts into an inner list panel. init runs
 * first and, for a resource opened from node planning, moves the node's calendar key onto
 * InheritFromCalendar; setDefaults then labels the periods, settles the current shift effective
 * period key and shows its shifts. On save, beforeSaveActions folds the chosen dates and the inner
 * panel's shifts into one EffectivePeriod, afterSaveActions reads back the saved period keys and
 * links the service resource to the saved calendar, and setData reselects the period in the combo.
 * The current period key is held in sShiftEffPerdKey and shared by all of these steps.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSServiceResourceCalendar;
import com.pelmevel.ycp.ui.screens.YCPDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.date.YDate;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.ui.YFCPanel;
import com.pelmevel.yfc.util.YFCCommon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComboBox;

public class WMSServiceResourceCalendarBehavior extends YCPDetailsBehavior {
	
	private WMSServiceResourceCalendar myForm;
	
	YFCPanel shiftListInnerPanel = null;
	
	ActionListener lkpCalendarListener = null;
	
	String sMergedFromToDate = null;
	
	/**
	 * Stays true until setDefaults runs, so combo actions fired while the form is still being
	 * built are ignored by cmbShiftEffectivePeriodPerformed.
	 */
	private boolean formloading = true;
	
	/**
	 * Set from the FromNodePlanning input flag; it switches init, getActionsToEnable and
	 * beforeSaveActions to their node calendar branches and is cleared by afterSaveActions after
	 * the resource is linked to the saved calendar.
	 */
	private boolean isNodeCalendar = false;
	
	/**
	 * The node calendar key taken off the model root in init and placed on InheritFromCalendar.
	 */
	private String sNodeCalendarKey = null;
	
	/**
	 * The service resource id, reused as both calendar id and calendar description when a node
	 * calendar is saved.
	 */
	private String sCalId = null;
	
	/**
	 * Key of the shift effective period whose shifts are shown; read by
	 * getDefaultCalendarConfiguration, setDefaults and addInnerShiftsPanel, and rewritten by the
	 * combo handler, defaultShiftEffectivePeriodKey and afterSaveActions.
	 */
	private String sShiftEffPerdKey = null;
	
	/**
	 * Dates of the period chosen in the combo, copied onto the model root so beforeSaveActions can
	 * put them on the saved EffectivePeriod.
	 */
	private String sEffFromDate = null;
	
	private String sEffToDate = null;
		
	YFCElement selectedElement = null;
	
	/**
	 * Identifies the resource that afterSaveActions links to the saved calendar.
	 */
	private String sServiceResourceKey = null;

	private String sCalKey = null;

	/**
	 * Period key returned by the last save; setDefaults writes it back onto the model root when it
	 * is set.
	 */
	private String sModifiedShiftEffPerdKey = null;

	
	/**
	 * The combo selection captured at save time; setData only reselects a period when this is
	 * non-void, that is after a save started from btnSave.
	 */
	private YFCElement eValueInCombo = null;
	
	public void init(Object object) {
		
		YFCElement inputElement = (YFCElement)object;
		
		myForm = (WMSServiceResourceCalendar)getForm();
				
		myForm.pnlShiftList.setVisible(false);

		
		sServiceResourceKey = inputElement.getAttribute("ServiceResourceKey");
		
		setNodeCalendar(inputElement.getBooleanAttribute("FromNodePlanning"));
		
		sCalId = inputElement.getAttribute("ServiceResourceId");
		
		String sOrganizationCode = inputElement.getAttribute("OrganizationCode");
		
		String sResourcePoolKey = inputElement.getAttribute("ResourcePoolKey");
		

		
		super.init(object);
		
		YFCElement modelElem = this.getDetailModelElement();
		
		// For a node calendar the root CalendarKey is moved onto InheritFromCalendar and
		// CalendarId and CalendarDescription are removed, so the node's identity does not stay on
		// the root; InheritFromCalendar must already exist here, as it is dereferenced without a
		// check.
		if(isNodeCalendar()){
			
			sNodeCalendarKey = modelElem.removeAttribute("CalendarKey");
			
			modelElem.getChildElement("InheritFromCalendar").setAttribute("CalendarKey", sNodeCalendarKey);
			
			modelElem.removeAttribute("CalendarId");
			
			modelElem.removeAttribute("CalendarDescription");
			
			setMode(modelElem);
		}
		
		YFCDocument inDoc = getDetailModelDocument();
		// MasterData and its EffectivePeriods child must be present, since both are dereferenced
		// without a check.
		YFCElement masterElem = inDoc.getDocumentElement().getChildElement("MasterData");
		
		// select the effective period that contains today's date
		Iterator effectivePeriodIt = masterElem.getChildElement("EffectivePeriods").getChildren();
		
		// Selects the first period whose from and to dates are both set and whose range holds
		// today, ends included; periods lacking either date are skipped, and if none matches the
		// combo selection is left unchanged.
		while(effectivePeriodIt.hasNext()) {	
			YDate todaysDate = YDate.newDate();
			YFCElement tElem = (YFCElement)effectivePeriodIt.next();
			
			if(!YFCObject.isVoid(tElem.getDateAttribute("EffectiveFromDate")) && 
					!YFCObject.isVoid(tElem.getDateAttribute("EffectiveToDate"))){	
				if (todaysDate.gte(tElem.getDateAttribute("EffectiveFromDate"), false) &&
						todaysDate.lte(tElem.getDateAttribute("EffectiveToDate"), false)) {	
					
					myForm.cmbShiftEffectivePeriod.setSelectedItem(tElem);
					break;					
				}
			}			
		}
		
	}
	
	    
	    /**
	     * The handler methods are referred to by name in these strings, so renaming a handler
	     * method means changing its string here too.
	     */
	    public YFCBehavior.EventHandler[] getEventHandlers() {
	 		return new YFCBehavior.EventHandler[] {
	 				new YFCBehavior.EventHandler("btnSave",  "btnSaveActionPerformed", "action", "actionPerformed", true),
	 				new YFCBehavior.EventHandler("btnCalendarDetails", "btnCalendarDetailsPerformed", "action", "actionPerformed"),
	 				new YFCBehavior.EventHandler("cmbShiftEffectivePeriod","cmbShiftEffectivePeriodPerformed","action","actionPerformed")
	 		};
	 	 }
	    
	   
	    
	    public void btnCalendarDetailsPerformed(ActionEvent event){
			
			YFCDocument inDoc = YFCDocument.createDocument("Calendar");
			YFCElement inElem = inDoc.getDocumentElement();
			
			// The dialog opens only when the model carries a CalendarKey, otherwise the button
			// does nothing; it receives the calendar and organization as input and this behavior
			// as its change listener.
			if(!YFCObject.isVoid(getDetailModelElement().getAttribute("CalendarKey"))){
				inElem.setAttribute("CalendarKey", getDetailModelElement().getAttribute("CalendarKey"));
				inElem.setAttribute("OrganizationCode", getDetailModelElement().getAttribute("OrganizationCode"));
				YFCPanel calDesc = newForm("YCPPM603", inDoc.getDocumentElement());
				calDesc.putClientProperty("UIInputElem", inDoc.getDocumentElement());
				calDesc.putClientProperty("UIChangeListener", this);
				YCPUISystem.getFrame().showDialog(calDesc);
			}
		}
		
		
		
	    @Override
		public String[] getActionsToEnable(boolean bEditMode) {


			String actions [] = {"btnCalendarDetails","btnSave"};
			
			// bEditMode is not consulted; for a node calendar the details action is replaced by an
			// empty name, which leaves only btnSave in the list.
			if(isNodeCalendar()){
				String enabledActions[] = {"","btnSave"};
				actions = enabledActions;
				return actions;
			}
			return actions;
		}
	    
	    public void btnSaveActionPerformed(ActionEvent ev){
	    	
	    	myForm = (WMSServiceResourceCalendar)getForm();
	    	// The selection is stored before the save so that setData can tell a save was started
	    	// from this button.
	    	eValueInCombo = (YFCElement)myForm.cmbShiftEffectivePeriod.getSelectedItem();
	    	
	    	super.btnSaveActionPerformed(ev);
		}
	    
	    public void cmbShiftEffectivePeriodPerformed(ActionEvent ev){
	    	if(!formloading){
	     		JComboBox cmbBox = (JComboBox)ev.getSource();
	    	    selectedElement = (YFCElement)cmbBox.getSelectedItem();
	    	    
	    	    // A missing selection, or one without a ShiftEffectivePeriodKey, hides the shift
	    	    // list; otherwise that period's key and dates become current, the dates go onto
	    	    // the model root for beforeSaveActions, and the shift panel is rebuilt for the
	    	    // key.
	    	    if(!YFCObject.isVoid(selectedElement) && !YFCObject.isVoid(selectedElement.getAttribute("ShiftEffectivePeriodKey"))){
					myForm.pnlShiftList.setVisible(true);
					myForm.cmbShiftEffectivePeriod.setSelectedItem(selectedElement);
					setShiftEffPerdKey(selectedElement.getAttribute("ShiftEffectivePeriodKey"));
					sEffFromDate = selectedElement.getAttribute("EffectiveFromDate");
					sEffToDate = selectedElement.getAttribute("EffectiveToDate");
					getDetailModelElement().setAttribute("EffectiveFromDate",sEffFromDate);
					getDetailModelElement().setAttribute("EffectiveToDate",sEffToDate);
					addInnerPanels(getShiftEffPerdKey());
				}else{
					myForm.pnlShiftList.setVisible(false);
				}
	    	}
	    	
	    }
	    
	  
	    
	    
	    /*
		 * 
		 * Sets the defaults of form elements
		 * 
		 */
	    public void setDefaults() 
		{
	    	
	    	myForm = (WMSServiceResourceCalendar) getForm();
	    	 	
			myForm.pnlShiftList.setVisible(false);
			// Cleared before the combo selections below, so combo actions from here on are no
			// longer ignored by cmbShiftEffectivePeriodPerformed.
			formloading = false;
			
	    	YFCElement modelRootElem = getDetailModelElement();
	    	// getDefaultCalendarConfiguration matches on whatever key is current before
	    	// defaultShiftEffectivePeriodKey recomputes it from the model's EffectivePeriods; the
	    	// loop below then selects the period for the recomputed key.
	    	getDefaultCalendarConfiguration();
	    	defaultShiftEffectivePeriodKey();
	    	
			YFCDocument inDoc = getDetailModelDocument();
			YFCElement masterElem = inDoc.getDocumentElement().getChildElement("MasterData");			
			Iterator effectivePeriodIt = masterElem.getChildElement("EffectivePeriods").getChildren();	
			
			
			while(effectivePeriodIt.hasNext()) {	
			
				YFCElement tElem = (YFCElement)effectivePeriodIt.next();
				
				if(!YFCObject.isVoid(tElem.getAttribute("ShiftEffectivePeriodKey")) && 
						YFCObject.equals(tElem.getAttribute("ShiftEffectivePeriodKey"), getShiftEffPerdKey())){	
					myForm.cmbShiftEffectivePeriod.setSelectedItem(tElem);
					int i = myForm.cmbShiftEffectivePeriod.getSelectedIndex();	
					myForm.cmbShiftEffectivePeriod.setSelectedIndex(i);
					YFCElement eModel = myForm.getModel();
					myForm.setModel(eModel);
					break;
				}
			}
			
			
			// When neither the root nor InheritFromCalendar has a CalendarKey, MasterData is
			// dropped from the model; this runs after the selection above, which still needed it.
			if(YFCObject.isVoid(modelRootElem.getAttribute("CalendarKey")) && 
					(YFCObject.isVoid(modelRootElem.getChildElement("InheritFromCalendar")) ||
							YFCObject.isVoid(modelRootElem.getChildElement("InheritFromCalendar").getAttribute("CalendarKey")))){
				modelRootElem.removeChild(modelRootElem.getChildElement("MasterData"));
			}
			
			// sModifiedShiftEffPerdKey is only set by afterSaveActions, so before any save it is
			// empty and the shift list is hidden; after a save that returned key K, K becomes the
			// root and current key here.
			if(!YFCObject.isVoid(sModifiedShiftEffPerdKey)){
				modelRootElem.setAttribute("ShiftEffectivePeriodKey", sModifiedShiftEffPerdKey);
				setShiftEffPerdKey(sModifiedShiftEffPerdKey);
			}else{
				myForm.pnlShiftList.setVisible(false);
			}
			
			// With a current key the shift panel is built for it; without one the list stays
			// hidden.
			if(YFCObject.isVoid(getShiftEffPerdKey())){
				
				if(!YFCObject.isVoid(sModifiedShiftEffPerdKey)){
					modelRootElem.setAttribute("ShiftEffectivePeriodKey", sModifiedShiftEffPerdKey);
					setShiftEffPerdKey(sModifiedShiftEffPerdKey);
				}else{
					myForm.pnlShiftList.setVisible(false);
				}
				
			}else{
				addInnerPanels(getShiftEffPerdKey());
			}
			
		}
	    /*
		 * 
		 * Reselects the saved shift effective period in the combo box
		 * 
		 */
	    public void setData(){
	    	super.setData();
			
			// Reselects the MasterData period whose key equals the model's
			// ShiftEffectivePeriodKey, which afterSaveActions set; nothing happens unless the
			// model has an EffectivePeriods child, which beforeSaveActions puts back, and that
			// key.
			if(!YFCObject.isVoid(eValueInCombo)){
				YFCElement elemModel = getDetailModelElement();
				
				setModel(elemModel);
				
				YFCElement elem = null;
				
				YFCElement eEffPerds = elemModel.getChildElement("EffectivePeriods");
				
				if(!YFCObject.isVoid(eEffPerds) && !YFCObject.isVoid(elemModel.getAttribute("ShiftEffectivePeriodKey"))){
					
					YFCElement masterElem = elemModel.getChildElement("MasterData");				
					
					Iterator effectivePeriodIt = masterElem.getChildElement("EffectivePeriods").getChildren();	
					
					while(effectivePeriodIt.hasNext()) {	
					
						YFCElement tElem = (YFCElement)effectivePeriodIt.next();
						
						if(!YFCObject.isVoid(tElem.getAttribute("ShiftEffectivePeriodKey")) && 
								YFCObject.equals(tElem.getAttribute("ShiftEffectivePeriodKey"), elemModel.getAttribute("ShiftEffectivePeriodKey"))){	
							myForm = (WMSServiceResourceCalendar)getForm();
							myForm.cmbShiftEffectivePeriod.setSelectedItem(tElem);
							break;
						}
					}
				}
				
			}
	    }
	    
	   
	
	/*
	 * Force the shift effective period key value to set 
	 * 
	 * */
	private void defaultShiftEffectivePeriodKey() {
		 YFCElement modelElem = getDetailModelElement();
			
		// The model's own EffectivePeriods carry the keys; each one is matched to a MasterData
		// period by equal from and to date strings, and its key and CalendarKey are copied onto
		// that MasterData period.
		if(!YFCObject.isVoid(modelElem.getChildElement("EffectivePeriods"))){
			
			if(!YFCObject.isVoid(modelElem.getChildElement("EffectivePeriods").getChildren())){
				
				myForm.pnlShiftList.setVisible(true);
				
				boolean bEffPerdKeySet = false;
				
				Iterator effPerdIter = modelElem.getChildElement("EffectivePeriods").getChildren();
				
				while(effPerdIter.hasNext()){
					YFCElement tElem = (YFCElement)effPerdIter.next();
					
					// The first period's key is the fallback and any later match overwrites it, so
					// the last matched model period wins; for model periods P1 without a match and
					// P2 with one, P2's key ends up current, and with no match at all P1's key
					// stays.
					if(!bEffPerdKeySet){
						setShiftEffPerdKey(tElem.getAttribute("ShiftEffectivePeriodKey"));
						bEffPerdKeySet = true;
					}
					
					YFCElement masterElem = modelElem.getChildElement("MasterData");				
					
					Iterator effectivePeriodIt = masterElem.getChildElement("EffectivePeriods").getChildren();	
					
					while(effectivePeriodIt.hasNext()) {	
					
						YFCElement effPerdElem = (YFCElement)effectivePeriodIt.next();
						
						if(YFCObject.equals(effPerdElem.getAttribute("EffectiveFromDate"), tElem.getAttribute("EffectiveFromDate")) &&
									YFCObject.equals(effPerdElem.getAttribute("EffectiveToDate"), tElem.getAttribute("EffectiveToDate"))){
							setShiftEffPerdKey(tElem.getAttribute("ShiftEffectivePeriodKey"));
							effPerdElem.setAttribute("ShiftEffectivePeriodKey", tElem.getAttribute("ShiftEffectivePeriodKey"));
							effPerdElem.setAttribute("CalendarKey", tElem.getAttribute("CalendarKey"));
							break;
						}
					}
				}
				// The chosen key goes on the root before the model's EffectivePeriods child is
				// removed; beforeSaveActions later builds one again for the save.
				modelElem.setAttribute("ShiftEffectivePeriodKey", getShiftEffPerdKey());
			}

			modelElem.removeChild(modelElem.getChildElement("EffectivePeriods"));
		}
		
		YFCElement tElem = this.getDetailModelElement().getChildElement("MasterData");
		
		
		// Among MasterData periods that have a key, any period running exactly from the low date
		// to the high date is removed from the list; a period with any other from or to date
		// stays.
		if(!YFCCommon.isVoid(tElem)){
		
			YFCElement effPeriodList = tElem.getChildElement("EffectivePeriods", true);
			
			
			YFCElement effPeriodElem = null;
			
			Iterator tIt = effPeriodList.getChildren();
			boolean firstElemFound = false;
			
			while(tIt.hasNext()){
					YFCElement tempElem = (YFCElement)tIt.next();
					
					if(!YFCCommon.isVoid(tempElem.getAttribute("ShiftEffectivePeriodKey")))
					{	
						
						if(!firstElemFound){
							effPeriodElem = tempElem;
							firstElemFound = true;
						}
						
						YDate eHighDate = YDate.newDate();
						eHighDate = YDate.getHighDate();	
						YDate eLowDate = YDate.getLowDate();
						
						// drop periods spanning the whole low-to-high date range
						if(YFCElement.equals(eHighDate, tempElem.getDateAttribute("EffectiveToDate")) &&
								YFCObject.equals(eLowDate, tempElem.getDateAttribute("EffectiveFromDate")) ){
							
							effPeriodList.removeChild(tempElem);
						}
					}
					
			}
		}
	}
	
	/*
	 * Builds the merged from-to date label of each effective period
	 * and selects the period matching the current shift effective period key
	 * 
	 * */
	public void getDefaultCalendarConfiguration()
	{
		YFCDocument inDoc = getDetailModelDocument();
		YFCElement masterElem = inDoc.getDocumentElement().getChildElement("MasterData");
		
		Iterator effectivePeriodIt = masterElem.getChildElement("EffectivePeriods").getChildren();
		
		int counter = 0;
		
		while(effectivePeriodIt.hasNext()) {
			
			YFCElement tElem = (YFCElement)effectivePeriodIt.next();
			
			String mergedDate = null;
			String fromDate = "";
			String toDate = "";

			// Each period gets a MergedFromToDate label made of its from and to dates formatted in
			// the document locale and joined by " - ", so texts F and T give "F - T"; a period
			// lacking either date gets an empty label.
			if(!YFCObject.isVoid(tElem.getDateAttribute("EffectiveFromDate")) && 
					!YFCObject.isVoid(tElem.getDateAttribute("EffectiveToDate"))){	
				
				fromDate = tElem.getDateAttribute("EffectiveFromDate").getString(inDoc.getLocale(), false);

				toDate = tElem.getDateAttribute("EffectiveToDate").getString(inDoc.getLocale(), false);
				
				mergedDate = fromDate + " - " + toDate;
				
				tElem.setAttribute("MergedFromToDate", mergedDate);
			}else{
				tElem.setAttribute("MergedFromToDate", "");
			}
			
			// The period whose key equals the current key is selected; if several match, the last
			// one stays selected, since each match reselects.
			if(YFCObject.equals(getShiftEffPerdKey(), tElem.getAttribute("ShiftEffectivePeriodKey"))){	
				myForm.cmbShiftEffectivePeriod.setSelectedItem(tElem);
			}
			counter = counter + 1;
		}
		
	}
	
	
	/*
	 * Adds all the inner panels
	 * 
	 * */
    private void addInnerPanels(String sShiftEffectivePeriodKey)
	{
    	
    	// Wraps the key in a Shift input document for the inner shift list.
    	YFCDocument inDoc = YFCDocument.createDocument("Shift");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("ShiftEffectivePeriodKey", sShiftEffectivePeriodKey);
		
		addInnerShiftsPanel(inDoc);
	}
    
	
	
	private void addInnerShiftsPanel(YFCDocument inDoc) {
		
		// The previous inner panel is removed from the form first, so a new selection does not
		// leave the old panel in place; the show or clear choice below uses the current key rather
		// than the key in inDoc, and both callers pass the same value.
		if (shiftListInnerPanel != null) {
			getForm().remove(shiftListInnerPanel);
		}
		
		if(!YFCCommon.isVoid(getShiftEffPerdKey())){	
				
			myForm.pnlShiftList.setVisible(true);
			
			// The returned panel is kept because beforeSaveActions reads the edited shifts from
			// its model.
			shiftListInnerPanel = YCPScreenUtils.addInnerPanelListToForm("YWMC099", myForm.pnlShiftList, myForm, inDoc);
		}else{
				
			myForm.pnlShiftList.removeAll();				
		}
		
	}
	
	/*
	 * Prepares the XML before save
	 * 
	 * */
    public void beforeSaveActions(YFCElement modelElem)
    {
		YFCElement effPeriodElem = 
			modelElem.getChildElement("EffectivePeriods", true).getChildElement("EffectivePeriod", true);
		
		// A node calendar is saved under the service resource id as both id and description and
		// marked MeantForInternal.
		if(isNodeCalendar()) {
			modelElem.setAttribute("CalendarId", sCalId);
			modelElem.setAttribute("CalendarDescription", sCalId);	
			modelElem.setAttribute("AllowShiftOverride", "Y");
			modelElem.removeAttribute("ShiftEffectivePeriodKey");
			modelElem.setAttribute("MeantForInternal", "Y");
		}
		
		
		// These steps apply to every save: ShiftEffectivePeriodKey is dropped from the root, and
		// the period gets the root CalendarKey plus the dates the combo handler copied onto the
		// root.
		modelElem.setAttribute("AllowShiftOverride", "Y");
		modelElem.removeAttribute("ShiftEffectivePeriodKey");
		effPeriodElem.setAttribute("CalendarKey", modelElem.getAttribute("CalendarKey"));
		effPeriodElem.setAttribute("EffectiveFromDate", this.getDetailModelElement().getAttribute("EffectiveFromDate"));
		effPeriodElem.setAttribute("EffectiveToDate", this.getDetailModelElement().getAttribute("EffectiveToDate"));
		
		
		// Imports the inner panel's model, which holds the edited shifts, under the period.
		if(shiftListInnerPanel != null){
			YFCElement tShiftsElem = shiftListInnerPanel.getModel();
			effPeriodElem.importNode(tShiftsElem);
		}
		this.setDetailModelElement(modelElem);	
		
		// Each shift loses its ShiftEffectivePeriodKey and ShiftKey, so the shifts are sent
		// without the keys of the period they were listed under.
		YFCElement eShifts = modelElem.getChildElement("EffectivePeriods").getChildElement("EffectivePeriod").getChildElement("Shifts");
		if(!YFCObject.isVoid(eShifts)){
			Iterator iShift = eShifts.getChildren();
			while(iShift.hasNext()){
				YFCElement eShift = (YFCElement)iShift.next();
				eShift.removeAttribute("ShiftEffectivePeriodKey");
				eShift.removeAttribute("ShiftKey");
			}
		}
		
	}
	

	public void afterSaveActions(YFCElement saveOutDoc) {
		

		// For each saved period the server is asked for the period with the same from date, to
		// date and saved CalendarKey, and the returned keys are written onto the model period with
		// the same date strings.
		sCalKey = saveOutDoc.getAttribute("CalendarKey");
		
		YFCElement eEffPerds = saveOutDoc.getChildElement("EffectivePeriods");
		
		Iterator iEffPerdsList = eEffPerds.getChildren();
		
		while(iEffPerdsList.hasNext()){
			
			YFCElement eEffPerd = (YFCElement)iEffPerdsList.next();
			
			YFCDocument inDoc = YFCDocument.createDocument("EffectivePeriod");
			YFCElement inElem = inDoc.getDocumentElement();
			
			inElem.setAttribute("EffectiveFromDate", eEffPerd.getAttribute("EffectiveFromDate"));
			inElem.setAttribute("EffectiveToDate", eEffPerd.getAttribute("EffectiveToDate"));
			inElem.setAttribute("CalendarKey", sCalKey);
			
			YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/EffectivePeriod/get", "", inDoc);
			
			
			YFCElement rootElem = getDetailModelElement();
			
			YFCElement eRootEffPerds = rootElem.getChildElement("EffectivePeriods");
			
			Iterator iRootEffPerdsList = eRootEffPerds.getChildren();
			
			while(iRootEffPerdsList.hasNext()){
				
				YFCElement eRootEffPerd = (YFCElement)iRootEffPerdsList.next();
				
				if(YFCObject.equals(eRootEffPerd.getAttribute("EffectiveFromDate"), eEffPerd.getAttribute("EffectiveFromDate")) &&
						YFCObject.equals(eRootEffPerd.getAttribute("EffectiveToDate"), eEffPerd.getAttribute("EffectiveToDate"))){
					eRootEffPerd.setAttribute("ShiftEffectivePeriodKey",outDoc.getDocumentElement().getAttribute("ShiftEffectivePeriodKey"));
					eRootEffPerd.setAttribute("CalendarKey", outDoc.getDocumentElement().getAttribute("CalendarKey"));
					setShiftEffPerdKey(outDoc.getDocumentElement().getAttribute("ShiftEffectivePeriodKey"));
					rootElem.setAttribute("ShiftEffectivePeriodKey", outDoc.getDocumentElement().getAttribute("ShiftEffectivePeriodKey"));
					// Kept so setDefaults can write the key back; with several saved periods the
					// last match wins.
					sModifiedShiftEffPerdKey = outDoc.getDocumentElement().getAttribute("ShiftEffectivePeriodKey");
				}
			}
		}
		
		YFCElement modelElem = getDetailModelElement();
		
		
		this.setDetailModelElement(modelElem);
		
		// From here on the calendar is no longer handled as the node's, so later saves and the
		// enabled actions take the ordinary branches.
		setNodeCalendar(false);
		
		sCalKey = saveOutDoc.getAttribute("CalendarKey");
		
		// Links the service resource to the saved calendar and clears FromNodePlanning on it.
		YFCDocument inDoc = YFCDocument.createDocument("ServiceResource");
		YFCElement inElem = inDoc.getDocumentElement();
		inElem.setAttribute("ServiceResourceKey", sServiceResourceKey);
		inElem.setAttribute("CalendarKey", sCalKey);
		inElem.setAttribute("FromNodePlanning", false);
		isNodeCalendar = false;
		getForm().getFrame().post("/yantra/entities/ServiceResource/modify", "", inDoc);
		
	}

	private String getShiftEffPerdKey() {
		return sShiftEffPerdKey;
	}
	
	private void setShiftEffPerdKey(String shiftEffPerdKey) {
		sShiftEffPerdKey = shiftEffPerdKey;
	}
	
	private boolean isNodeCalendar() {
		return isNodeCalendar;
	}

	private void setNodeCalendar(boolean isNodeCalendar) {
		this.isNodeCalendar = isNodeCalendar;
	}
	
}
