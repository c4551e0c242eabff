package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeEvent;
import com.pelmevel.ycp.ui.screens.util.YCPUIChangeListener;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

/**
 * This is the behavior class for WMSRetrievalStrategyList. It extends WMSGenericListBehavior & implements YCPUIChangeListener.
 */

public class WMSRetrievalStrategyListBehavior extends WMSGenericListBehavior implements YCPUIChangeListener 
{
	private YFCElement rootElem = null;
	private String sNode = "";
	private String sActivityGroup = "";
	/**
	 * This method invokes other internal method to set table contents.
	 * This method is called very first time when the screen is rendered.
	 */
	public void init(Object obj) {	
		// Node and ActivityGroupId are captured from the init object before super.init, because
		// later refreshes rebuild the query from them.
		rootElem = (YFCElement) obj;

		if (rootElem != null) {
			sNode = rootElem.getAttribute("Node");
			sActivityGroup = rootElem.getAttribute("ActivityGroupId");
		}

		super.init(obj);
		// After super.init, the form's model is decorated with the display attributes and then
		// becomes the behavior model.
		rootElem = getForm().getModel();
		setView(rootElem);
		setModel(rootElem);
	}
	
	/**
	 * This method implements the YCPUIChangeListener's abstract method
	 * @param event is an YCPUIChangeEvent
	 * When RetrievalStrategy details are updated , changes get reflected in RetrievalStrategy List.
	 */
	public void handleChange(YCPUIChangeEvent event) {
		doResetTheModel();
	}
	
	/**
	 * This method implements the YCPUIChangeListener's abstract method
	 * @param event is an YCPUIChangeEvent
	 */
	public void handleDelete(YCPUIChangeEvent event) {
	}

	/**
	 * This method implements the YCPUIChangeListener's abstract method
	 * @param event is an YCPUIChangeEvent
	 * When RetrievalStrategy details are created , changes get reflected in RetrievalStrategy List.
	 */
	public void handleCreate(YCPUIChangeEvent event) {
		doResetTheModel();
	}
	
	/**
	 * This method will reset input doc and call list api to populate all info of RetrievalStrategy List
	 *     
	 */
	private void doResetTheModel(){
		YFCDocument inDoc = YFCDocument.createDocument("RetrievalStrategy");
		YFCDocument outDoc = null;
		YFCElement root = inDoc.getDocumentElement();
		rootElem = getForm().getModel();
		// The same captured values fill both attribute names: Node goes into Node and
		// ContextNodeKey, and the activity group goes into ActivityGroupId and ActivityGroup.
		root.setAttribute("Node", sNode);
		root.setAttribute("ContextNodeKey", sNode);
		root.setAttribute("ActivityGroupId", sActivityGroup);
		root.setAttribute("ActivityGroup", sActivityGroup);
		outDoc = YCPUISystem.getFrame().post("/yantra/entities/RetrievalStrategy/list", "", inDoc);
		// A null response leaves the previously shown list unchanged.
		if (outDoc != null) {
			rootElem = outDoc.getDocumentElement();
			setView(rootElem);
			setModel(rootElem);
		}
	}
	
	/**
	 * This method will set LocationListValues & ZoneListValues value to RetrievalStrategy.
	 * Model will be added accordingly with those attributes for making the model appropriate with the view(table).
	 *     
	 */	 
	private void setView(YFCElement rootElem){
		YFCElement retrievalStrategyElem = null;
		if(rootElem!=null){
			for (Iterator i = rootElem.getChildren(); i.hasNext();) {
				retrievalStrategyElem = (YFCElement) i.next();
				setValueToList(retrievalStrategyElem);
			}
		}
	}
	
	/**
	 * This method will set TargetLocation details or TargetZone details to appropriate retrievalStrategy element.
	 * For TargetLocation details, LocationListValues attribute will be there & 
	 * for TargetZone details,  ZoneListValues attribute will be there & and for those attribute value will be assigned.
	 *     
	 */
	private void setValueToList(YFCElement retrievalStrategyElem){
		YFCElement retrievalStrategyChildElem = null;
		if(retrievalStrategyElem != null && retrievalStrategyElem.getFirstChildElement() != null){
			retrievalStrategyChildElem = retrievalStrategyElem.getFirstChildElement();		
			String strAttr = "";
			// The type is decided by the first attribute of the first child. Anything other than
			// TargetLocation, including a child with no attributes, is shown under ZoneListValues.
			if(retrievalStrategyChildElem.getFirstChildElement() != null && YFCObject.equals(retrievalStrategyChildElem.getFirstChildElement().getAttribute("AttrName"), "TargetLocation")){
				strAttr = "LocationListValues";
				retrievalStrategyElem.setAttribute(strAttr,showSeparater(retrievalStrategyChildElem));
			}else
				{
					strAttr = "ZoneListValues";
					retrievalStrategyElem.setAttribute(strAttr, showSeparater(retrievalStrategyChildElem));
				}
		}
		else
			return;	
	}
	
	/**
	 * This method will return the value in a particular format to set.
	 * If RetrievalAttrList contains three or more attribute list, text will be displayed in a particular format.
	 * Even if RetrievalAttrList will have no LocationList/ZoneList, it will be handled gracefully by the pattern matter.
	 *     
	 */
	private String showSeparater(YFCElement retrievalStrategyChildElem){
		YFCElement elem = null;
		String[] valueArray = new String[3];
		String value = "";
		int j = 0;
		Iterator ii = retrievalStrategyChildElem.getChildren();
		// Void values are skipped, and reading stops once three are kept, so j ends between 0 and
		// 3. For example, "A", "", "B", "C", "D" keeps A, B and C with j = 3.
		while (ii.hasNext() && j<=2) {
			elem = (YFCElement)ii.next();
			value = elem.getAttribute("Value"); 
			if(!YFCObject.isVoid(value)) {
				valueArray[j] = value;
				j++;
			}		
		}
		
		String localizedValue = "";
		switch (j) {
			case 0:
				break;
			case 1:
				// A single value is shown as is, without a format key. No values gives an empty
				// string.
				localizedValue = valueArray[0];
				break;
			case 2:
				localizedValue = YCPScreenUtils.getFormatedString("AttrListTwoValuesKey", valueArray[0], valueArray[1]);
				break;
			case 3:
				localizedValue = YCPScreenUtils.getFormatedString("AttrListThreeValuesKey", valueArray);
				break;
			default:
				localizedValue = YCPScreenUtils.getFormatedString("AttrListMoreValuesKey", valueArray);
				break;
		}	 
		return localizedValue;
	}
}
