/*
 * Edits a unit-of-measure condition model rooted at PlaUomCondition. It offers a unit-of-measure
 * popup and three ranked zone-set pickers, and keeps one model shape for editing and another for
 * saving. On load it sorts the activity-prefixed zone set list by Priority and moves each entry
 * under a First, Second or Third element, which the text fields and popups bind to. Before save it
 * moves those entries back into a fresh list with defaulted priorities and Node. It also posts the
 * condition to a backend API and shows a warning for unconfigured units of measure. setData must
 * run before setDefaults, because it sets sActivity, attrPopup and myForm, which every later path
 * reads; a failed save restores a deep copy of the model.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPlaUomConditionDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.ycp.ui.screens.util.YCPAttrPopupUtil;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCBehavior;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

public class WMSPlaUomConditionDetailsBehavior extends WMSDetailsBehavior{
    
    /**
     * Keys are model paths and values are popup ids; both popup utilities are built from this same
     * map, so a path opens a popup only if it is a key here.
     */
    private Map attrPopup = new HashMap(); //Used to populate the popup on its action config
    WMSPlaUomConditionDetails myForm = null; //has the reference to the ui object
    /**
     * Builds the value list for the unit-of-measure element; initializeValueList depends on it, so
     * it must exist before that call.
     */
    private YCPAttrPopupUtil oPopup = null; //Attribute popup utility class
    /**
     * Serves the three zone-set buttons; it is set not to prepare a value list.
     */
    private YCPAttrPopupUtil oPopupZoneSet = null;
    /**
     * Prefix for zone set element names, read from ActivityCode; every path built below embeds it.
     */
    private String sActivity = null;
    
    public void setData() throws YFCException{
        // Only read while still void, so a value found on an earlier call is kept on later calls.
        if (YFCObject.isVoid(sActivity))
            sActivity = getDetailModelElement().getAttribute("ActivityCode");
        // Must follow the sActivity lookup, since the map keys embed it.
        setAttrPopup();
        myForm = (WMSPlaUomConditionDetails) getForm();
        super.setData();
    }
    
    private void setAttrPopup(){
        attrPopup.put("xml:/PlaUomCondition/PlaConditionAttrList", "YWMC204");//popupid for uom
        // With an ActivityCode of "A", this key becomes xml:/PlaUomCondition/First/APlaZoneSet,
        // matching the paths used by the text fields and buttons.
        attrPopup.put("xml:/PlaUomCondition/First/" + sActivity + "PlaZoneSet", "YWMC130");//popupid for Zone Set List
        attrPopup.put("xml:/PlaUomCondition/Second/" + sActivity + "PlaZoneSet", "YWMC130");//popupid for Zone Set List
        attrPopup.put("xml:/PlaUomCondition/Third/" + sActivity + "PlaZoneSet", "YWMC130");//popupid for Zone Set List
    }    
    
    public void setDefaults() throws YFCException{
        // Binding names are fixed first so that the setModel call below fills the text fields from
        // the activity-specific paths.
        rebindXmlToForm(); 
        // Both removals run before the popup utilities are created, so they see the model without
        // these lists.
        removePlaZoneSetList();
        removePlaZoneAttrList();
        oPopup = new YCPAttrPopupUtil(attrPopup,getDetailModelElement());
        oPopup.setForm(this.getForm());
        
        // Must run before setModel, so the form receives the First/Second/Third shape rather than
        // the flat list.
        initializeModelForZoneSetList();
        setModel(getDetailModelElement());
        
        myForm.txtDescription.grabFocus();
    }
    
    private void initializeModelForZoneSetList(){
        prepModelDocument();
        oPopupZoneSet = new YCPAttrPopupUtil(attrPopup,getDetailModelElement());
        // Only the unit-of-measure element gets a ListOfValues, which initializeValueList sets up.
        oPopupZoneSet.setPrepareValueList(false);
        oPopupZoneSet.setForm(this.getForm());
        initializeValueList();
    }
    
    private void rebindXmlToForm(){
        // Each field shows the Description of the zone set that actActPrepModelDocument moved
        // under First, Second or Third.
        myForm.txtFirstZoneSet.setName("xml:/PlaUomCondition/First/" + sActivity + "PlaZoneSet@Description");
        myForm.txtSecondZoneSet.setName("xml:/PlaUomCondition/Second/" + sActivity + "PlaZoneSet@Description");
        myForm.txtThirdZoneSet.setName("xml:/PlaUomCondition/Third/" + sActivity + "PlaZoneSet@Description");
    }
    
    private void removePlaZoneSetList() {
        YFCElement elemPlaUomCondition = getDetailModelElement();
        // The unprefixed list is dropped whole, while the prefixed list is kept and reshaped
        // later.
        YFCElement plaZoneSetList = elemPlaUomCondition.getChildElement("PlaZoneSetList");
        if (!YFCObject.isNull(plaZoneSetList)) {
            elemPlaUomCondition.removeChild(plaZoneSetList);
        }
    }
    
    private void removePlaZoneAttrList() {
        YFCElement elem = getDetailModelElement();
        YFCElement plaZoneSetList = elem.getChildElement(sActivity +"PlaZoneSetList");
        if (plaZoneSetList != null) {
            Iterator plaZoneSetIter = plaZoneSetList.getChildren();
            YFCElement plaZoneSetElem = null;
            while (plaZoneSetIter.hasNext()) {
                plaZoneSetElem = (YFCElement)plaZoneSetIter.next();
                // Children with any other tag name are left untouched.
                if (!plaZoneSetElem.getTagName().equals(sActivity + "PlaZoneSet"))
                    continue;
                YFCElement plaZoneAttrList = plaZoneSetElem.getChildElement("PlaZoneAttrList");
                if (plaZoneAttrList != null)
                    plaZoneSetElem.removeChild(plaZoneAttrList);
            }
        }
    }
    
    private void prepModelDocument(){
        
        YFCElement model = getDetailModelElement();
        // A missing list means there is nothing to move, so no First/Second/Third elements are
        // created.
        YFCElement plaZoneSetList = model.getChildElement(sActivity +"PlaZoneSetList");
        if(plaZoneSetList != null)
            actPrepModelDocument(plaZoneSetList);
    }
    
    private void actPrepModelDocument(YFCElement parentList){
        
        boolean isThirdPlaProcessed = false;
        
        YFCElement origNode = null;
        
        // Sorting by Priority first lets the loop treat list order as rank.
        String[] sort = new String[1];
        sort[0] = "Priority";
        parentList.sortChildren(sort);
        
        /*
         * Move the children of the zone set list, sorted by priority, under the
         * First, Second and Third elements.
         *
         * If the third priority node is processed early, set the flag.
         */
        for(Iterator i = parentList.getChildren(); i.hasNext();) {
            // The first sorted node always goes to First, whatever its Priority. For priorities 1,
            // 2, 3 the nodes go to First, Second and Third; for priorities 1, 3 the second node
            // goes to Third and the flag skips the third step.
            if(i.hasNext()) {
                origNode = (YFCElement)i.next();
                processOneChild(origNode,parentList,"First");
            }
            
            if(i.hasNext()) {
                origNode = (YFCElement)i.next();
                if(YFCObject.equals(origNode.getAttribute("Priority"),"2")) {
                    processOneChild(origNode,parentList,"Second");
                } else if(YFCObject.equals(origNode.getAttribute("Priority"),"3")) {
                    processOneChild(origNode,parentList,"Third");
                    isThirdPlaProcessed = true;
                }
            }
            
            /*
             * Call processOneChild for the third node only if it was not already processed.
             */
            if(!isThirdPlaProcessed && i.hasNext()) {
                origNode = (YFCElement)i.next();
                processOneChild(origNode,parentList,"Third");
            }
            
            // This drains the iterator, so the outer loop body runs at most once.
            for(;i.hasNext();) {
                /*
                 * Any nodes beyond the third are removed and ignored.
                 */
                origNode = (YFCElement)i.next();
                parentList.removeChild(origNode);
                trace("found excess nodes, there is a bug in config");
                trace("Therefore ignoring: "+origNode.getString());
            }
        }
    }
    private void processOneChild(YFCElement origNode, YFCElement parentList, String attempt){
        
        YFCElement elementNo = null;
        YFCElement childElem = null;
        
        // The attempt element hangs off the list's parent, PlaUomCondition, which gives the path
        // PlaUomCondition/First/<activity>PlaZoneSet used by the popups and fields.
        elementNo = (parentList.getParentElement()).getChildElement(attempt,true);
        if (isTraceOn()) {
            trace("removing node: "+origNode.getString());
            trace("from parent node"+parentList.getNodeName());
        }
        /*
         * Remove the node from the parent list and add it as a child node
         */
        parentList.removeChild(origNode);
        elementNo.appendChild(origNode);
        
    }
    
    private void initializeValueList(){
        YFCElement model = getDetailModelElement();
        YFCElement elem = null;
        //prepare Value Lists
        elem = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/PlaConditionAttrList",model,true);
        // hasError treats an empty ListOfValues on this element as a missing unit of measure.
        elem.setAttribute("ListOfValues",oPopup.prepareValueList(elem));
    }
    
    public EventHandler[] getEventHandlers() {
        return new EventHandler[] {
            new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed",true),
            new EventHandler("btnUom", "btnUomClicked", "action", "actionPerformed"),
            new EventHandler("btnFirstZoneSet", "btnFirstZoneSetClicked", "action", "actionPerformed"),
            new EventHandler("btnSecondZoneSet", "btnSecondZoneSetClicked", "action", "actionPerformed"),
            new EventHandler("btnThirdZoneSet", "btnThirdZoneSetClicked", "action", "actionPerformed")
        };
    }
    
    public void btnUomClicked(ActionEvent ev){
        oPopup.showAttrPopup("xml:/PlaUomCondition/PlaConditionAttrList","UnitOfMeasure");
    }
    
    public void btnFirstZoneSetClicked(ActionEvent ev){
        // The path matches a key in attrPopup, so the zone set list popup id is used.
        oPopupZoneSet.showAttrPopup("xml:/PlaUomCondition/First/" + sActivity + "PlaZoneSet","InventoryZone");
    }
    
    public void btnSecondZoneSetClicked(ActionEvent ev){
        oPopupZoneSet.showAttrPopup("xml:/PlaUomCondition/Second/"+ sActivity + "PlaZoneSet","InventoryZone");
    }
    
    public void btnThirdZoneSetClicked(ActionEvent ev){
        oPopupZoneSet.showAttrPopup("xml:/PlaUomCondition/Third/" + sActivity + "PlaZoneSet","InventoryZone");
    }
    
    private String[] getMissedUOMValues(YFCElement actionData) {
        // For a count of 2, MissedUom1 and MissedUom2 fill indices 0 and 1; a count of 0 yields an
        // empty array.
        int iMissedTotalValues = actionData.getIntAttribute("TotalNoOfMissingUom");
        String[] valueArray = new String[iMissedTotalValues];
        for (int i = 1; i <= iMissedTotalValues; i++) {
            valueArray[i-1] = actionData.getAttribute("MissedUom"+i);
        }
        return valueArray;
    }
    
    private void showWarningPopupOnLoad(YFCElement elem) {
        // The request carries the PickStrategyKey, a copy of the edited condition element and
        // ValidateWithCurrentElem=Y, so the backend checks against the unsaved values.
        YFCDocument inDoc = YFCDocument.createDocument("PickStrategy");
        inDoc.getDocumentElement().setAttribute("PickStrategyKey",getDetailModelElement().getAttribute("PickStrategyKey"));
        if (elem != null) 
            inDoc.getDocumentElement().importNode(elem);
        inDoc.getDocumentElement().setAttribute("ValidateWithCurrentElem","Y");
        //Calling a backend API to see if all UOM values have been configured
        //with PLA rule. If not appropriate pop up message is being displayed to 
        //user
        YFCDocument doc = YCPUISystem.getFrame().post("com.pelmevel.wms.ui.backend.WMSPickLocationAssignmentAPI",
                "getConfiguredUomList",inDoc);
        YFCElement actionData = doc.getDocumentElement();
        boolean showWarnMsg = actionData.getBooleanAttribute("ShowWarnMsg");
        // Cleared on every call, so an earlier message is never shown again.
        localizedValue = "";
        if (showWarnMsg) {
            String[] valueArray = getMissedUOMValues(actionData);
            // Counts 1 and 2 pass single values to their message keys, while 3 and above pass the
            // whole array.
            switch (actionData.getIntAttribute("TotalNoOfMissingUom")) {
                case 0:
                    break;
                case 1:
                    localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_one_UOM",
                             valueArray[0]);
                    break;
                case 2:
                    localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_two_UOM",
                             valueArray[0],valueArray[1]);
                    break;
                case 3:
                    localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_three_UOM",
                             valueArray);
                    break;
                default:
                    localizedValue = YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_more_than_three_UOM",
                             valueArray);
                    break;
            }
        }
        if (!YFCObject.isVoid(localizedValue)) {
            try {
                // invokeAndWait blocks until the popup call has run on the event thread; any
                // failure is rethrown as YFCException.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                         //msg to be displayed is stored in the localizedValue. 
                         //Hence passing no parameter to this method
                         showWarnMessage();
                    }
                });
            } catch(Exception ex) {
                 throw new YFCException(ex);
             }
        }   
    }
    
    //Used in Thread within showWarningPopupOnLoad above and hence declared as
    //class level variable.
    String localizedValue = "";
    private void showWarnMessage() {
        // Reads the shared field, because the Runnable above cannot take arguments.
        getForm().getFrame().popupError(localizedValue);
    }
    
    public void beforeSaveActions(YFCElement elem){
        YFCElement plaConditionAttrList = elem.getChildElement("PlaConditionAttrList");
        // Reset=Y is set before the backend check, so the element it imports already carries it.
        plaConditionAttrList.setAttribute("Reset","Y");
        showWarningPopupOnLoad(plaConditionAttrList);
        
        YFCElement plaZoneSetList = elem.getChildElement(sActivity +"PlaZoneSetList");
        if(plaZoneSetList!=null)
            elem.removeChild(plaZoneSetList);
        // A new list is always created, with its own Reset=Y, so the saved list holds only what
        // the three attempts supply.
        plaZoneSetList = elem.createChild(sActivity +"PlaZoneSetList");
        plaZoneSetList.setAttribute("Reset","Y");
        
        // Called in rank order, so the entries are appended First, Second, Third.
        processOnePlaZoneSet(plaZoneSetList,elem,"First");
        processOnePlaZoneSet(plaZoneSetList,elem,"Second");
        processOnePlaZoneSet(plaZoneSetList,elem,"Third");
        
        /*
         * Checks if the description attribute was present in nodes of the plaZoneSetList.
         * If not present, remove the node from the list.
         */
        for(Iterator itr = plaZoneSetList.getChildren();itr.hasNext();) {
            YFCElement plaZoneSet = (YFCElement)itr.next();
            if(!plaZoneSet.hasAttribute("Description")) {
                plaZoneSetList.removeChild(plaZoneSet);
            }
        }
    }
    
    
    private void processOnePlaZoneSet(YFCElement plaZoneList, YFCElement plaUomCondition, String attempt){
        // With attempt Second and activity "A", the path is
        // xml:/PlaUomCondition/Second/APlaZoneSet.
        String xmlpath = "xml:/PlaUomCondition/"+attempt+ "/"+ sActivity + "PlaZoneSet";
        // A null result means no zone set is under this attempt, so nothing is moved or removed.
        YFCElement plaZoneSet = YCPDomUtils.getElementForPath(xmlpath,plaUomCondition);
        
        if(plaZoneSet != null){
            
            plaZoneSet.setAttribute("Node",getDetailModelElement().getAttribute("Node"));
            
            // A Priority kept from loading stays as it is; only a void one is set from the attempt
            // name.
            if(YFCObject.isVoid(plaZoneSet.getAttribute("Priority"))){
                
                long priority = 0;
                
                // First maps to 1, Second to 2 and Third to 3; any other name leaves 0.
                if (YFCObject.equals(attempt,"First"))
                    priority = 1;
                else if (YFCObject.equals(attempt,"Second"))
                    priority = 2;
                else if (YFCObject.equals(attempt,"Third"))
                    priority = 3;
                
                plaZoneSet.setAttribute("Priority", priority);
            }
            
            //move the zone set into the list and drop its now empty attempt element
            YFCElement parentOfPlaZoneSet = plaZoneSet.getParentElement();
            parentOfPlaZoneSet.removeChild(plaZoneSet);
            
            plaZoneList.appendChild(plaZoneSet);
            
            // The emptied attempt element is removed from PlaUomCondition, so the saved document
            // holds only the rebuilt list.
            YFCElement parentOfAttemptNo = parentOfPlaZoneSet.getParentElement();
            parentOfAttemptNo.removeChild(parentOfPlaZoneSet);
            
        }
    }
    
    public boolean hasError(){
    
        boolean hasError = false;
        
        // The local checks run only if the superclass check passes, and the zone set check only if
        // the unit-of-measure check passes, so one error is shown at a time.
        hasError = super.hasError();
        
        if(!hasError) {
            
            // UOM cannot be empty
            YFCElement elem = getDetailModelElement().getChildElement("PlaConditionAttrList",true);
            if(YFCObject.isVoid(elem.getAttribute("ListOfValues"))) {
                hasError = true;
                showError(getForm(),getString("When_unit_of_measure_is_in_must_be_entered"));
            }
        }
        
        if (!hasError) {
            // The First zone set is required, while Second and Third may stay empty.
            YFCElement elem = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/First/" + sActivity + "PlaZoneSet",getDetailModelElement(),true);
            if(YFCObject.isVoid(elem.getAttribute("Description"))) {
                hasError = true;
                showError(getForm(),getString("Then_first_search_for_pick_locations_as_per_PLA_rule_must_be_entered"));
            }
        }        
        
        return hasError;
    }
    
    public void btnSaveActionPerformed(ActionEvent ev){
        boolean checkForException = false;
        YFCElement cloneModel = null;
        //restoring the model from a copy if the save fails
        try {
            // The deep copy is taken before the superclass save runs, so it holds the model as it
            // was before the save attempt.
            cloneModel = (YFCElement) getDetailModelElement().cloneNode(true);
            super.btnSaveActionPerformed(ev);
        } catch (Exception exe){
            // The flag tells the finally block to restore the model; the exception still
            // propagates after the finally block runs.
            checkForException = true;
            throw new YFCException(exe);
        } finally {
            if (checkForException) {
                 setModel(getDetailModelElement());
                 // The copy becomes the detail model, so initializeModelForZoneSetList below
                 // rebuilds First/Second/Third from the copy's zone set list.
                 this.setDetailModelElement(cloneModel);
                 
                 initializeModelForZoneSetList();
                 myForm.setModel(cloneModel);   
            }
        }
    } 
}
