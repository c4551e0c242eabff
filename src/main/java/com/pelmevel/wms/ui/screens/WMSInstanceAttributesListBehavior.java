/*
 * List screen for the attributes of a voice application instance. init takes the document element
 * from the map it is given and keeps it as rootElem. setModel then uses rootElem to decide where
 * the attribute list comes from: the instance's own ApplicationInstanceAttributes string when a
 * VoiceApplicationInstanceKey is set, otherwise the ApplicationInstanceTemplate string. That
 * string is parsed as XML and its children are copied into an Attributes element that the list
 * shows. Delete removes matching rows from that element after a confirmation dialog.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.YCPGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

public class WMSInstanceAttributesListBehavior extends YCPGenericListBehavior {
	
	private YFCElement rootElem = null;

	/* (non-Javadoc)
	 * @see com.pelmevel.ycp.ui.screens.YCPGenericListBehavior#init(java.lang.Object)
	 */
	public void init (Object obj) {
		// If the map holds several entries, rootElem keeps the element of the last one the
		// iterator returns. init has to run before setModel, because settingAttributesList reads
		// rootElem.
		Map map = (HashMap) obj;
		
		Iterator i = map.keySet().iterator();
		while (i.hasNext()){
			String objKey = (String) i.next();
			YFCDocument objValue = (YFCDocument) map.get(objKey);
			rootElem = objValue.getDocumentElement();
		}
		super.init (obj);
	}
	
	/* (non-Javadoc)
	 * @see com.pelmevel.ycp.ui.screens.YCPGenericListBehavior#setModel(com.pelmevel.yfc.dom.YFCElement)
	 */
	public void setModel (YFCElement elem) {
		elem = settingAttributesList (elem);
		super.setModel (elem);
	}
	
	/**
	 * Returns either the element passed in or the root of a new VoiceApplicationInstanceList
	 * document. setModel hands whichever is returned to the base class.
	 */
	private YFCElement settingAttributesList(YFCElement modelElem ) {
		YFCDocument instanceDoc = null;
		YFCElement instanceElem = null;
		YFCElement attrListElem = null;
		YFCElement instanceAttrElement = null;
		String sApplicationInstanceAttr = null;
		YFCDocument attrListDoc = null;
		YFCElement attrElem = null;
		
		// A non-empty key means an existing instance, so its attribute string is read from the
		// model passed in.
		if(!YFCObject.isVoid(rootElem.getAttribute("VoiceApplicationInstanceKey"))){
			instanceElem = modelElem.getChildElement("VoiceApplicationInstance", true);
			instanceAttrElement = instanceElem.getChildElement("Attributes", true);
			sApplicationInstanceAttr = instanceElem.getAttribute("ApplicationInstanceAttributes");
		}
		else {
			// Without a key, a new document is built and the template string on rootElem seeds the
			// list; the passed-in model is replaced by this document's root.
			instanceDoc = YFCDocument.createDocument("VoiceApplicationInstanceList");
			instanceElem = instanceDoc.getDocumentElement().createChild("VoiceApplicationInstance");
			instanceAttrElement = instanceElem.createChild("Attributes");
			sApplicationInstanceAttr = rootElem.getAttribute("ApplicationInstanceTemplate");
			modelElem = instanceDoc.getDocumentElement() ; 
		}
		if(!YFCObject.isVoid(sApplicationInstanceAttr)){
			attrListDoc =  YFCDocument.getDocumentFor(sApplicationInstanceAttr);
			attrListElem = attrListDoc.getDocumentElement(); 
		
			Iterator attIter = attrListElem.getChildren();					
			while (attIter.hasNext()) {
				attrElem = (YFCElement) attIter.next();
				// Operation and YFCXMLTableModel are removed from each attribute before it is
				// imported into the Attributes element.
				attrElem.removeAttribute("Operation");
				attrElem.removeAttribute("YFCXMLTableModel");
				instanceAttrElement.importNode(attrElem);
			}		
			
		}
		
		return modelElem ;
	}
	
	public EventHandler[] getEventHandlers() {
		return new EventHandler[] { 
			new EventHandler("btnDelete", "btnDeleteActionPerformed", "action",
			"actionPerformed")
		};
	}
	
	/* (non-Javadoc)
	 * @see com.pelmevel.ycp.ui.screens.YCPGenericListBehavior#btnDeleteActionPerformed(java.awt.event.ActionEvent)
	 */
	public void btnDeleteActionPerformed(ActionEvent ev) throws YFCException {
		YFCElement selectedElement = getTableSelectedElement();
		// Rows flagged IsNotDeletable=Y only show an error and nothing is removed.
		if (YFCObject.equals(selectedElement.getAttribute("IsNotDeletable"), "Y")) {
			showError(getForm(),getString("System_defined_cannot_deleted"));
		} 
		else if(confirmDeleteAction())
		{
			YFCElement modelElem = getListData().getDocumentElement();
			YFCElement attrsListElem =   modelElem.getChildElement("VoiceApplicationInstance").getChildElement("Attributes");
			
			Iterator attIter = attrsListElem.getChildren();
			while (attIter.hasNext()) {
				YFCElement attrElem = (YFCElement) attIter.next();
				// A row matches only when both its Name and its Value equal the selected row's.
				if(YFCObject.equals(attrElem.getAttribute("Name"), selectedElement.getAttribute("Name")) && 
						YFCObject.equals(attrElem.getAttribute("Value"), selectedElement.getAttribute("Value"))){					
					attrsListElem.removeChild(attrElem);
				} 		
			}
		}
	}
	
	 public boolean confirmDeleteAction(){
			 String sMessageString="Are_you_sure_you_want_to_delete_this_record";
			 Object[] 	options = {getString("OK"), getString("Cancel")};			 
			 int n = JOptionPane.showOptionDialog(getForm(),
			 getString(sMessageString),
			 getString("Confirmation"),
					 	JOptionPane.DEFAULT_OPTION,
					 	JOptionPane.WARNING_MESSAGE,
					 	null,
					 	options,
					 	options[1]);			 
			 // Index 0 is the OK option. Cancel, closing the dialog (which returns -1), or any
			 // other value counts as a refusal. Cancel is also the default button.
			 if (n == 0) {
				 return true;
			 }			 
			 return false;
	 }	
	


}
