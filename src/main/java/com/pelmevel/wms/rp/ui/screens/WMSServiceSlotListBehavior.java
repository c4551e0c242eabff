/*
 * Lists the service slots of a node's slot group and decides whether a selected slot may be
 * deleted. init builds listInputDoc from its argument, then fetches the slot group derived from
 * that document's Node and sets the group's slot list as the table model. Delete compares the
 * selected slot's start and end times against the node's capacity overrides and per-slot
 * capacities. A slot that has a ServiceSlotGroupKey is deleted only when nothing matches, and a
 * slot without one is always deleted. listInputDoc must exist before fetchChildServiceSlots runs,
 * because that method reads its Node attribute.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.forms.YCPGenericList;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WMSServiceSlotListBehavior extends WMSGenericListBehavior{
	/**
	 * Its root's Node attribute drives the slot group lookup and both capacity searches in the
	 * delete handler.
	 */
	private YFCDocument listInputDoc;
	protected YFCElement selectedElement = null;
	private Map inMap = new HashMap();
	YFCElement elemServiceSlotList = null;
	protected YCPUIScreenManager scrnMgr;
	protected YCPGenericList myForm = null;
	public static final String YCP_LIST_MAXIMUM = "100";
	boolean resetTotalNumberOfRecords = false;

	@Override
	public void init(Object argument) {
		scrnMgr = new YCPUIScreenManager(getForm());
		// An element argument is deep-imported into a fresh document, so listInputDoc owns its own
		// copy of the element.
		if(argument instanceof YFCElement) {
			YFCElement elem = (YFCElement) argument;
			listInputDoc = YFCDocument.createDocument();
			YFCElement root = listInputDoc.importNode(elem,true);
			listInputDoc.appendChild(root);
		}
		else {
			// Any other argument is cast to HashMap. A null map, or one without a Document entry,
			// yields an empty root named after the screen's entity, so Node reads as empty.
			inMap = (HashMap)argument;
			if(inMap == null){
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			}else{
				if(!YFCObject.isNull(inMap.get("Document"))) {
					YFCDocument inDoc = (YFCDocument)inMap.get("Document");
					listInputDoc = YFCDocument.createDocument();
					YFCElement root = listInputDoc.importNode(inDoc.getDocumentElement(), true);
					listInputDoc.appendChild(root);
				}else
					listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			}
		}
		super.init(argument);
		// The fetch runs after the inherited init and before setModel, which needs
		// elemServiceSlotList to be filled.
		fetchChildServiceSlots();
		setModel(elemServiceSlotList);
	}
	
	private void fetchChildServiceSlots(){
		YFCDocument inServiceSlotGroupDoc = YFCDocument.createDocument("ServiceSlotGroup");
		YFCElement inServiceSlotGroupElem = inServiceSlotGroupDoc.getDocumentElement();
		// Group id and description are both "WMS-RP-" plus the node, so node N1 gives WMS-RP-N1.
		// The organization is fixed as DEFAULT.
		inServiceSlotGroupElem.setAttribute("ServiceSlotGroupId", "WMS-RP-"+listInputDoc.getDocumentElement().getAttribute("Node"));
		inServiceSlotGroupElem.setAttribute("ServiceSlotGroupDesc", "WMS-RP-"+listInputDoc.getDocumentElement().getAttribute("Node"));
		inServiceSlotGroupElem.setAttribute("OrganizationKey", "DEFAULT");
		YFCDocument outServiceSlotGroupDoc = getForm().getFrame().post("/yantra/entities/ServiceSlotGroup/get", "", inServiceSlotGroupDoc);
		// The ServiceSlotList child of the returned group becomes the table model after all-day
		// slots are removed.
		elemServiceSlotList = outServiceSlotGroupDoc.getDocumentElement().getChildElement("ServiceSlotList");
		// The all-day slot is not shown in the list
		Iterator i = elemServiceSlotList.getChildren();
		while(i.hasNext()) {
			YFCElement serviceSlot = (YFCElement)i.next();
			if(YFCObject.equals(serviceSlot.getAttribute("ServiceSlotDesc"), "AllDaySlot"))
				elemServiceSlotList.removeChild(serviceSlot);
		}
	}

	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("btnDelete","btnDeleteActionPerformed","action","actionPerformed"),
				new EventHandler("btnSave","btnSaveActionPerformed","action","actionPerformed", true)
		};	
	}

	@Override
	public void btnDeleteActionPerformed(ActionEvent evtArg) {
		selectedElement = getTableSelectedElement();
		String sSelectedStartTime = selectedElement.getAttribute("StartTime");
		String sSelectedEndTime = selectedElement.getAttribute("EndTime");
		YFCDocument inDoc = YFCDocument.createDocument("CapacityOverride"); 
		// Only Node is set, so the list covers every capacity override at that node.
		YFCElement eResPool = inDoc.getDocumentElement().getChildElement("CapacityOverride", true); 
		eResPool.setAttribute("Node", listInputDoc.getDocumentElement().getAttribute("Node"));
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/CapacityOverride/list", "",  inDoc);
		boolean isSlotInUse = false;
		Iterator i = outDoc.getDocumentElement().getChildren();
		while(i.hasNext()) {
			YFCElement eCapacityOverride = (YFCElement)i.next();
			String  sStartTime = eCapacityOverride.getAttribute("StartTime");
			String sEndTime = eCapacityOverride.getAttribute("EndTime");
			// A match needs identical start and end strings plus a non-empty ServiceSlotKey on the
			// row. For example, a row with times 08:00 and 10:00 but no ServiceSlotKey never
			// counts as in use.
			if(YFCObject.equals(sStartTime,sSelectedStartTime)
					&&YFCObject.equals(sEndTime, sSelectedEndTime)
					&&!YFCObject.isVoid(selectedElement.getAttribute("ServiceSlotKey"))){
				getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
				isSlotInUse = true;
				break;
			}
		}
		
		// Per-slot capacities are checked the same way, but Node goes on the nested
		// EffectiveDateRange element. isSlotInUse keeps its value from the first loop, so a match
		// in either list blocks a grouped delete.
		inDoc = YFCDocument.createDocument("CapacityPerSlot"); 
		eResPool = inDoc.getDocumentElement().getChildElement("CapacityPerSlot", true).getChildElement("EffectiveDateRange", true); 
		eResPool.setAttribute("Node", listInputDoc.getDocumentElement().getAttribute("Node"));
		outDoc = getForm().getFrame().post("/yantra/entities/CapacityPerSlot/list", "",  inDoc);
		i= outDoc.getDocumentElement().getChildren();
		while(i.hasNext()) {
			YFCElement eCapacityPerSlot = (YFCElement)i.next();
			String sStartTime = eCapacityPerSlot.getAttribute("StartTime");
			String sEndTime = eCapacityPerSlot.getAttribute("EndTime");
			if(YFCObject.equals(sStartTime,sSelectedStartTime)
					&&YFCObject.equals(sEndTime, sSelectedEndTime)
					&&!YFCObject.isVoid(selectedElement.getAttribute("ServiceSlotKey"))){
				getForm().getFrame().popupError(getString("Service_Slot_Is_In_Use"));
				isSlotInUse = true;
				break;
			}
		}
		// The in-use result applies only to rows with a ServiceSlotGroupKey. Rows without one are
		// deleted even if a match already raised an error.
		if(!YFCObject.isVoid(selectedElement.getAttribute("ServiceSlotGroupKey"))){
			if(!isSlotInUse){
				YFCDocument childServiceSlot = YFCDocument.createDocument("ServiceSlot");
				// Every attribute of the selected row is copied into the delete request, and then
				// the inherited delete runs.
				childServiceSlot.getDocumentElement().setAttributes(selectedElement.getAttributes());
				getForm().getFrame().post("/yantra/entities/ServiceSlot/delete","", childServiceSlot);
				super.btnDeleteActionPerformed(evtArg);
			}
		}else{
			YFCDocument childServiceSlot = YFCDocument.createDocument("ServiceSlot");
			childServiceSlot.getDocumentElement().setAttributes(selectedElement.getAttributes());
			getForm().getFrame().post("/yantra/entities/ServiceSlot/delete","", childServiceSlot);
			super.btnDeleteActionPerformed(evtArg);
		}
		
	}
}
