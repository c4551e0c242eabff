/*
 * Builds a node's detail screen by embedding two inner panels once the form's defaults are set.
 * setDefaults keeps the form reference and adds both panels. Each panel is loaded from a small
 * document carrying the detail model's Node and NodeKey, with NodeKey also passed as
 * CallingNodeKey.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.rp.ui.screens.forms.WMSTaskTypeAssociations;
import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

public class WMSTaskTypeAssociationsBehavior extends WMSDetailsBehavior{
	
	private WMSTaskTypeAssociations myForm;
	YFCPanel pnlConditionTaskTypeAssocn=null;
	YFCPanel pnlResPoolTaskTypeAssocn = null;
	@Override
	public void init(Object argument) {
		super.init(argument);
	}
	
	@Override
	public void setDefaults(){
		// myForm must be assigned here, before the panels are added, because both helpers read its
		// panel fields.
		myForm = (WMSTaskTypeAssociations)getForm();
		addInnerPanels();
	}
	private void addInnerPanels(){
		addConditionTaskTypeAssociationPanel();
		addTaskTypeResourcePoolAssociationPanel();
	}

	private void addConditionTaskTypeAssociationPanel(){
		// Builds a TaskTypeResourcePool input and loads screen YWMC091 into the form's
		// pnlConditionTaskTypeAssocn, keeping the returned panel.
		YFCDocument inDoc = YFCDocument.createDocument("TaskTypeResourcePool");
		YFCElement eModelElem = getDetailModelElement();
		YFCElement eModelElementInDoc = inDoc.getDocumentElement();
		eModelElementInDoc.setAttribute("Node", eModelElem.getAttribute("Node")); 
		eModelElementInDoc.setAttribute("NodeKey", eModelElem.getAttribute("NodeKey"));
		eModelElementInDoc.setAttribute("CallingNodeKey", eModelElem.getAttribute("NodeKey"));
		pnlConditionTaskTypeAssocn = YCPScreenUtils.addInnerPanelDetailToForm("YWMC091", myForm.pnlConditionTaskTypeAssocn, myForm, inDoc);
	}
	private void addTaskTypeResourcePoolAssociationPanel(){
		// Builds a PlannedTaskConditionSet input and loads screen YWMC088 into the form's
		// pnlResPoolTaskTypeAssocn, keeping the returned panel.
		YFCDocument inDoc = YFCDocument.createDocument("PlannedTaskConditionSet");
		YFCElement eModelElem = getDetailModelElement();
		YFCElement eModelElementInDoc = inDoc.getDocumentElement();
		eModelElementInDoc.setAttribute("Node", eModelElem.getAttribute("Node")); 
		eModelElementInDoc.setAttribute("NodeKey", eModelElem.getAttribute("NodeKey"));
		eModelElementInDoc.setAttribute("CallingNodeKey", eModelElem.getAttribute("NodeKey"));
		pnlResPoolTaskTypeAssocn = YCPScreenUtils.addInnerPanelDetailToForm("YWMC088", myForm.pnlResPoolTaskTypeAssocn, myForm, inDoc);

	}

}
