/*
 * Handles the delete, modify and create buttons of the service resource list, and on delete also
 * removes the calendar tied to the selected resource. The delete handler takes the CalendarKey
 * from the selected row, or fetches the resource by its ServiceResourceKey when the row lacks one.
 * It then runs the inherited delete and, if a key was found, posts a calendar delete.
 */
package com.pelmevel.wms.rp.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.event.ActionEvent;

public class WMSServiceResourceListBehavior extends WMSGenericListBehavior{
	@Override
	public void init(Object argument) {
		super.init(argument);
	}
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] {
				new EventHandler("btnDelete","btnDeleteActionPerformed","action","actionPerformed"),
				new EventHandler("btnModify","btnModifyActionPerformed","action","actionPerformed"),				
				new EventHandler("btnCreateNew","btnCreateNewActionPerformed","action","actionPerformed"),	
		};
	}
	
	@Override
	public void btnModifyActionPerformed(ActionEvent evtArg) {
		super.btnModifyActionPerformed(evtArg);			
	}
	
	@Override
	public void btnDeleteActionPerformed(ActionEvent evtArg) {
		// The calendar key is resolved before the inherited delete runs, so the resource lookup
		// happens while the selected row is still at hand.
		YFCElement selectedElem = getTableSelectedElement();
 		String sCalKey = selectedElem.getAttribute("CalendarKey");
 		if(YFCObject.isVoid(sCalKey)){
 			String sServiceResourceKey = selectedElem.getAttribute("ServiceResourceKey");
 			YFCDocument inDoc = YFCDocument.createDocument("ServiceResource");
 			inDoc.getDocumentElement().setAttribute("ServiceResourceKey", sServiceResourceKey); 
 			// The fetched resource's CalendarKey replaces the empty value from the row; it may
 			// itself be empty.
 			YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ServiceResource/get", "",  inDoc);
 			sCalKey = outDoc.getDocumentElement().getAttribute("CalendarKey");
 		}
 		super.btnDeleteActionPerformed(evtArg);
 		// If neither the row nor the fetched resource gave a calendar key, no calendar delete is
 		// posted.
 		if(!YFCObject.isVoid(sCalKey)){
 			YFCDocument inDoc = YFCDocument.createDocument("Calendar");
 			inDoc.getDocumentElement().setAttribute("CalendarKey", sCalKey); 
 			getForm().getFrame().post("/yantra/entities/Calendar/delete", "",  inDoc);
 		}
		
	}
}
