/*
 * Drives a details screen for a retrieval unit-of-measure condition by reshaping its detail model
 * XML between a flat, priority-ordered RetrievalPlaZoneSetList and three First/Second/Third slot
 * nodes that the form's zone set fields bind to. On load, setDefaults looks up the activity group
 * once, strips nested lists, moves up to three sorted zone sets into the slots, and builds the
 * popup helpers and the UOM value list. Before saving, the slots are folded back into a fresh
 * reset list with default priorities, and a backend check can pop up a warning naming UOMs without
 * rules. hasError requires a UOM value list and a first zone set description.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSPlaUomConditionDetails;
import com.pelmevel.ycp.common.YCPDomUtils;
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

public class WMSRetrievalUomConditionDetailsBehavior extends WMSDetailsBehavior {

	/**
	 * Assigned in setData; setDefaults and rebindXmlToForm dereference it, so they depend on
	 * setData having run first.
	 */
	WMSPlaUomConditionDetails myForm = null;
	/**
	 * Built in setDefaults before the slots are prepared; serves the UOM popup and produces the
	 * ListOfValues string in initializeValueList.
	 */
	private WMSAttrPopupUtil oPopup = null;
	/**
	 * Built after the slots exist, with value list preparation turned off; serves the three zone
	 * set buttons.
	 */
	private WMSAttrPopupUtil oPopupZoneSet = null;

	private String sActivityGroup = "";
	/**
	 * Makes the activity group lookup post only once per behavior instance, even if setDefaults
	 * runs again.
	 */
	private boolean bGetActivityGroup = true;

	/**
	 * Maps each model path to the code handed to WMSAttrPopupUtil; static, so both helpers and
	 * every instance share one map.
	 */
	private static Map attrPopup = new HashMap();

	static
	{
		attrPopup.put("xml:/PlaUomCondition/PlaConditionAttrList", "YWMC204");
		attrPopup.put("xml:/PlaUomCondition/First/RetrievalPlaZoneSet","YWMCRS004");
		attrPopup.put("xml:/PlaUomCondition/Second/RetrievalPlaZoneSet","YWMCRS004");
		attrPopup.put("xml:/PlaUomCondition/Third/RetrievalPlaZoneSet","YWMCRS004");
	}

	public void setData() throws YFCException
	{
		this.myForm = (WMSPlaUomConditionDetails)getForm();
		super.setData();
	}


	/**
	 * Order matters: nested lists are stripped and fields rebound before the slots are built, the
	 * model gets ActivityGroup before the helpers receive it, and setModel pushes the finished
	 * model to the form last.
	 */
	public void setDefaults() throws YFCException
	{
		if(bGetActivityGroup)
		{
			setActivityGroup();
			bGetActivityGroup = false;
		}

	   removePlaZoneSetList();

	   removePlaZoneAttrList();

	   rebindXmlToForm();

	   getDetailModelElement().setAttribute("ActivityGroup",sActivityGroup);
	   oPopup = new WMSAttrPopupUtil(attrPopup, getDetailModelElement() );
	   oPopup.setForm(getForm());

	   prepModelDocument();

	   oPopupZoneSet = new WMSAttrPopupUtil(attrPopup, getDetailModelElement());
       oPopupZoneSet = new WMSAttrPopupUtil(attrPopup, getDetailModelElement());
	   oPopupZoneSet.setPrepareValueList(false);
	   oPopupZoneSet.setForm(getForm());


	   initializeValueList();
	   setModel(getDetailModelElement());
	   myForm.txtDescription.grabFocus();
	}

	private void rebindXmlToForm()
	{
		// Binds each text field to the Description of the slot node that processOneChild creates,
		// matching the paths in attrPopup.
		myForm.txtFirstZoneSet.setName("xml:/PlaUomCondition/First/RetrievalPlaZoneSet@Description");
		myForm.txtSecondZoneSet.setName("xml:/PlaUomCondition/Second/RetrievalPlaZoneSet@Description");
		myForm.txtThirdZoneSet.setName("xml:/PlaUomCondition/Third/RetrievalPlaZoneSet@Description");
	}

	private void removePlaZoneSetList()
	{
		YFCElement elemPlaUomCondition = getDetailModelElement();

		YFCElement plaZoneSetList = elemPlaUomCondition.getChildElement("PlaZoneSetList");
		if (!YFCObject.isNull(plaZoneSetList))
		{
		   elemPlaUomCondition.removeChild(plaZoneSetList);
		}
	 }

	  /**
	   * Posts a list query keyed by RetrievalStrategyKey and keeps the first RetrievalStrategy's
	   * ActivityGroup; on a void key, a null reply or no matching child, sActivityGroup keeps its
	   * previous value, initially "".
	   */
	  private void setActivityGroup()
	  {
		 YFCElement elem = getDetailModelElement();

		 if (elem != null)
		 {
			YFCDocument inDoc = YFCDocument.createDocument("RetrievalStrategy");
			YFCDocument outDoc = null;

			String sRetrievalStrategyKey = elem.getAttribute("RetrievalStrategyKey");

			if (!YFCObject.isVoid(sRetrievalStrategyKey))
			{
			   inDoc.getDocumentElement().setAttribute("RetrievalStrategyKey",sRetrievalStrategyKey);
			   outDoc = YCPUISystem.getFrame().post("/yantra/entities/RetrievalStrategy/list", "", inDoc);

			   if (outDoc != null)
			   {
				  elem = outDoc.getDocumentElement().getChildElement("RetrievalStrategy");

				  if (elem != null)
				  {
					 sActivityGroup = elem.getAttribute("ActivityGroup");

					 if (isTraceOn())
						trace("Activity Group: " + sActivityGroup);
				  }
			   }
			}
		 }

	  }

	  /**
	   * Removes PlaZoneAttrList from each RetrievalPlaZoneSet child of the list; children with
	   * other tag names are skipped.
	   */
	  private void removePlaZoneAttrList()
	  {
		 YFCElement elem = getDetailModelElement();
		 YFCElement plaZoneSetList = elem.getChildElement("RetrievalPlaZoneSetList");
		 if(plaZoneSetList != null)
		 {
			for (Iterator plaZoneSetIter = plaZoneSetList.getChildren(); plaZoneSetIter.hasNext(); )
			{
			   YFCElement plaZoneSetElem = (YFCElement) plaZoneSetIter.next();

				if (!plaZoneSetElem.getTagName().equals("RetrievalPlaZoneSet"))
				   continue;

				YFCElement plaZoneAttrList =plaZoneSetElem.getChildElement("PlaZoneAttrList");
				if(plaZoneAttrList != null)
					plaZoneSetElem.removeChild(plaZoneAttrList);
			}
		 }
	  }


	   private void prepModelDocument(){

		   YFCElement model = getDetailModelElement();

		   YFCElement plaZoneSetList = model.getChildElement("RetrievalPlaZoneSetList");
		   if(plaZoneSetList!=null){
			   actPrepModelDocument(plaZoneSetList);
		   }
	   }


	   /**
	    * Sorts the list by Priority, then moves children into slots by position and value.
	    * Example: priorities 1, 2, 3 fill First, Second and Third; priorities 1, 3, 5 fill First
	    * and Third, and 5 is removed by the final loop.
	    */
	   private void actPrepModelDocument(YFCElement parentList) {

		   YFCElement origNode = null;

		   //first sort it
		   String [] sort = new String[1];
		   sort[0]= "Priority";
		   parentList.sortChildren(sort);

		   boolean isThirdPlaProcessed = false;


		   Iterator i = parentList.getChildren();
		   if( i.hasNext()){

			   origNode = (YFCElement)i.next();
			   processOneChild(origNode, parentList, "First" );
		   }
		   if( i.hasNext()){

			   origNode = (YFCElement)i.next();
			   // The second child goes to Second only for priority "2" and to Third only for "3".
			   if(YFCObject.equals(origNode.getAttribute("Priority"),"2")){
					processOneChild(origNode, parentList, "Second");
			   }else
			   if(YFCObject.equals(origNode.getAttribute("Priority"),"3")){
					processOneChild(origNode, parentList, "Third");
					isThirdPlaProcessed = true;
			   }
		   }

		   // When the second child already took Third, the next child is not placed and falls
		   // through to the removal loop.
		   if(!isThirdPlaProcessed && i.hasNext()){

			   origNode = (YFCElement)i.next();
				processOneChild(origNode, parentList, "Third");
		   }

		   while(i.hasNext()){
				origNode = (YFCElement)i.next();

				//more than three zone sets means the configuration is wrong; the extra ones are dropped
				parentList.removeChild(origNode);
				trace("found excess nodes, there is a bug in config");
				trace("Therefore ignoring: "+origNode.getString());
		   }
	   }


	   /**
	    * getChildElement with true yields the slot node under PlaUomCondition, then the zone set
	    * is moved from the list into it, giving paths like
	    * PlaUomCondition/First/RetrievalPlaZoneSet.
	    */
	   private void processOneChild(YFCElement origNode,YFCElement parentList,String attempt){

		   YFCElement elementNo = null;
		   YFCElement childElem = null;

		   elementNo = parentList.getParentElement().getChildElement(attempt,true);

		   if(isTraceOn()){

			   trace("removing node: "+origNode.getString());
			   trace("from parent node"+parentList.getNodeName());
		   }

		   parentList.removeChild(origNode);
		   elementNo.appendChild(origNode);
	   }

	 private  void initializeValueList()
	 {
		YFCElement model = getDetailModelElement();
		YFCElement elem = null;

		elem = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/PlaConditionAttrList", model, true);
		// hasError later rejects the screen when this ListOfValues attribute is void.
		elem.setAttribute("ListOfValues", oPopup.prepareValueList(elem));
	 }

	 public YFCBehavior.EventHandler[] getEventHandlers()
	 {
		return new YFCBehavior.EventHandler[]
		{
		 new YFCBehavior.EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true),
		 new YFCBehavior.EventHandler("btnUom", "btnUomClicked", "action", "actionPerformed"),
		 new YFCBehavior.EventHandler("btnFirstZoneSet", "btnFirstZoneSetClicked", "action", "actionPerformed"),
		 new YFCBehavior.EventHandler("btnSecondZoneSet", "btnSecondZoneSetClicked", "action", "actionPerformed"),
		 new YFCBehavior.EventHandler("btnThirdZoneSet", "btnThirdZoneSetClicked", "action", "actionPerformed")
		};
	 }

	 public void btnUomClicked(ActionEvent ev)
	{
		oPopup.showAttrPopup( "xml:/PlaUomCondition/PlaConditionAttrList", "UnitOfMeasure");
	}

	 public void btnFirstZoneSetClicked(ActionEvent ev)

	{
		oPopupZoneSet.showAttrPopup( "xml:/PlaUomCondition/First/RetrievalPlaZoneSet", "InventoryZone");
	}

	public void btnSecondZoneSetClicked(ActionEvent ev)

	{
		oPopupZoneSet.showAttrPopup( "xml:/PlaUomCondition/Second/RetrievalPlaZoneSet", "InventoryZone");
	}

	public void btnThirdZoneSetClicked(ActionEvent ev)

	{
		oPopupZoneSet.showAttrPopup( "xml:/PlaUomCondition/Third/RetrievalPlaZoneSet", "InventoryZone");
	}

	/**
	 * Reads MissedUom1 through MissedUomN, where N is TotalNoOfMissingUom. Example: N = 2 gives
	 * [MissedUom1, MissedUom2]; N = 0 gives an empty array.
	 */
	private String []  getMissedUOMValues(YFCElement actionData){


		int iMissedTotalValues = actionData.getIntAttribute("TotalNoOfMissingUom");
		String [] valueArray = new String[iMissedTotalValues];

	    for(int i=1;i <= iMissedTotalValues;i++)
		{
			valueArray[i-1] = actionData.getAttribute("MissedUom"+i);
		}

		return valueArray;
	}

	/**
	 * Sends the strategy key plus the given condition attribute list, flagged
	 * ValidateWithCurrentElem=Y, to the backend getConfiguredUomList call, builds a localized
	 * warning from the reply, and shows it on the Swing event thread.
	 */
	private void showWarningPopupOnLoad(YFCElement elem)
	 {


		YFCDocument inDoc = YFCDocument.createDocument("RetrievalStrategy");
		inDoc.getDocumentElement().setAttribute("RetrievalStrategyKey",
		                                              getDetailModelElement().getAttribute("RetrievalStrategyKey"));

			if(elem!=null){

				inDoc.getDocumentElement().importNode(elem);
			}
			inDoc.getDocumentElement().setAttribute("ValidateWithCurrentElem", "Y");

		YFCDocument doc = YCPUISystem.getFrame().post("com.pelmevel.wms.ui.backend.WMSPickLocationAssignmentAPI", "getConfiguredUomList", inDoc);

		YFCElement actionData=doc.getDocumentElement();

		boolean showWarnMsg = actionData.getBooleanAttribute("ShowWarnMsg");

		// Cleared on every call so a message from an earlier save is not shown again.
		localizedValue="";
		if(showWarnMsg)
		{
			String []valueArray = getMissedUOMValues(actionData);
			// The count picks the message key: 1 and 2 pass single values, 3 or more pass the
			// whole array, and 0 leaves the message empty so no popup appears.
			switch(actionData.getIntAttribute("TotalNoOfMissingUom"))
			{
				case 0:
				 break;
				case 1:
				 localizedValue= YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_one_UOM",valueArray[0]);
				 break;
				case 2:
				 localizedValue= YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_two_UOM",valueArray[0],valueArray[1]);
				 break;
				case 3:
				 localizedValue= YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_three_UOM",valueArray);
				 break;
				default:
				 localizedValue= YCPScreenUtils.getFormatedString("Pick_Location_Assignment_rules_have_not_been_configured_for_more_than_three_UOM",valueArray);
				 break;
			}
		}


		if(!YFCObject.isVoid(localizedValue)){
			try{

			    // invokeAndWait blocks until the popup has been shown; any failure is rethrown
			    // wrapped in YFCException.
			    SwingUtilities.invokeAndWait(
		        new Runnable()
		        {
			        public void run()
			        {
					  showWarnMessage();
				    }
		            });
		    }
	        catch(Exception ex)
		        {
			       throw new YFCException(ex);
		        }

			}

      }

      /**
       * Carries the message from showWarningPopupOnLoad to showWarnMessage, which runs inside the
       * Runnable.
       */
      private String localizedValue="";


	  private void showWarnMessage()
	  {
	  	getForm().getFrame().popupError(localizedValue);
	  }


	  /**
	   * elem must contain PlaConditionAttrList, because setAttribute is called on it without a
	   * null check.
	   */
	  public void beforeSaveActions(YFCElement elem)
	  {
		 /* Marks the UOM condition attribute list for reset and rebuilds the zone set list from the First/Second/Third nodes */
	     YFCElement plaConditionAttrList = elem.getChildElement("PlaConditionAttrList");
	     plaConditionAttrList.setAttribute("Reset", "Y");

	     showWarningPopupOnLoad(plaConditionAttrList);

	     YFCElement plaZoneSetList = elem.getChildElement("RetrievalPlaZoneSetList");
	     if(plaZoneSetList != null){
	    	 elem.removeChild(plaZoneSetList);
	     }
	     // The old list is replaced by an empty one marked Reset=Y, so only the zone sets held in
	     // the slots are saved.
	     plaZoneSetList = elem.createChild("RetrievalPlaZoneSetList");
	     plaZoneSetList.setAttribute("Reset", "Y");
	     processOnePlaZoneSet(plaZoneSetList,elem,"First");
	     processOnePlaZoneSet(plaZoneSetList,elem,"Second");
	     processOnePlaZoneSet(plaZoneSetList,elem,"Third");

	     // A slot moved back without a Description is dropped here, so it is not saved.
	     Iterator itr = plaZoneSetList.getChildren();
	     while(itr.hasNext()){
	    	 YFCElement plaZoneSet = (YFCElement)itr.next();
	    	 if(!plaZoneSet.hasAttribute("Description"))
	    		 plaZoneSetList.removeChild(plaZoneSet);
	     }

	  }

	  /**
	   * Does nothing when the slot is absent. Otherwise it stamps the model's Node on the zone
	   * set, moves it into the list and removes the emptied slot wrapper from the condition.
	   */
	  private void processOnePlaZoneSet(YFCElement plaZoneList,YFCElement plaUomCondition,String attempt){

		  YFCElement plaZoneSet = null;

		  YFCElement parentOfPlaZoneSet = null;

		  YFCElement parentOfAttemptNo = null;

		  plaZoneSet = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/"+attempt+"/RetrievalPlaZoneSet", plaUomCondition);
		  if(plaZoneSet != null){
		  	plaZoneSet.setAttribute("Node",getDetailModelElement().getAttribute("Node"));

		  	// A loaded zone set keeps its stored Priority; only a zone set without one gets 1, 2
		  	// or 3 from its slot name, e.g. Second gives 2.
		  	if(YFCObject.isVoid(plaZoneSet.getAttribute("Priority"))){
			  	long priority = 0;
			  	if(YFCObject.equals(attempt, "First"))
			  		priority = 1;
			  	else if(YFCObject.equals(attempt, "Second"))
			  		priority = 2;
			  	else if(YFCObject.equals(attempt, "Third"))
			  		priority = 3;

			  	plaZoneSet.setAttribute("Priority", priority);
		  	 }

			  parentOfPlaZoneSet = plaZoneSet.getParentElement();

			  parentOfPlaZoneSet.removeChild(plaZoneSet);

			  plaZoneList.appendChild(plaZoneSet);

			  parentOfAttemptNo = parentOfPlaZoneSet.getParentElement();
			  parentOfAttemptNo.removeChild(parentOfPlaZoneSet);
		  }
	  }

	  /**
	   * Runs the superclass check first, then the UOM value list, then the first zone set
	   * description; each check runs only if the earlier ones passed, so at most one error is
	   * shown per call.
	   */
	  public boolean hasError()
	{
	   boolean hasError = false;
	   hasError = super.hasError();
	   if(!hasError) {
		      YFCElement elem = getDetailModelElement().getChildElement("PlaConditionAttrList",true);
              if(YFCObject.isVoid(elem.getAttribute("ListOfValues"))){
	               hasError = true;
		           showError(getForm(), getString("When_unit_of_measure_is_in_must_be_entered"));
               }
	        }
	   if(!hasError) {
		      YFCElement elem = YCPDomUtils.getElementForPath("xml:/PlaUomCondition/First/RetrievalPlaZoneSet", getDetailModelElement(), true);
             if(YFCObject.isVoid(elem.getAttribute("Description"))){
	               hasError = true;
		            showError(getForm(), getString("Then_first_search_for_pick_locations_as_per_PLA_rule_must_be_entered"));

              }
	         }

	         return hasError;
	  }



}
