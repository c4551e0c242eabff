/*
 * Drives the zone enterprise storage constraints detail screen. setDefaults fills the zone field
 * from the model's ZoneId, or else from the Zone child. It then registers this object as a
 * listener for attribute changes on the detail model. It loads the constraints list panel only
 * when ZoneEnterpriseKey is set. The list's resource id depends on how many of the classification
 * purposes STORAGE1 to STORAGE3 return an attribute name for the enterprise, and each purpose
 * costs one server post. handleEvent shows the organization name when EnterpriseCode changes, and
 * beforeSaveActions reshapes StorageConstraintList into StorageConstraints before the save.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSDetailsBehavior;
import com.pelmevel.wms.wl.ui.screens.forms.WMSEnterpriseStorageConstraintsDtl;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.util.Iterator;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

/**
 * Behavior class for the enterprise storage constraints detail screen.
 */

public class WMSEnterpriseStorageConstraintsDtlBehavior extends WMSDetailsBehavior implements EventListener {
	private WMSEnterpriseStorageConstraintsDtl myForm = null;
	/**
	 * Most methods refresh this from the detail model before use. getPurposeAttribute reads it
	 * without refreshing, so it relies on getResourceId having just set it.
	 */
	private YFCElement rootElem = null;
	private static String sZoneId= null;
	private YFCElement masterdataElem= null;
	public WMSEnterpriseCodeStore oEnterpriseCode = null;
	private String sEnterpriseCode = null;
	private String sZone =null;

	public WMSEnterpriseStorageConstraintsDtlBehavior() {
		super();
	}
	
	public void init(Object obj) throws YFCException {
		this.rootElem = (YFCElement) obj;	
		super.init(obj);
	}
	

	public void setDefaults() {
		rootElem = getDetailModelElement();
		// This local variable, not the static field of the same name, holds the zone id read here.
		String sZoneId = rootElem.getAttribute("ZoneId");	
		if(sZoneId == null && YFCObject.isVoid(sZoneId)){
			// Fallback when the model has no ZoneId of its own: the id comes from the Zone child.
			// If that child is missing, sZone keeps its earlier value, which is null on the first
			// call.
			YFCElement elem = rootElem.getChildElement("Zone");
			if(elem != null){
				sZone = elem.getAttribute("ZoneId");
			}
			myForm = (WMSEnterpriseStorageConstraintsDtl)getForm();
			myForm.txtZone.setText(sZone);
			
		}else{

			myForm = (WMSEnterpriseStorageConstraintsDtl)getForm();

			myForm.txtZone.setText(sZoneId);
		}
	  // From here on, attribute changes anywhere under the detail model's root reach handleEvent.
	  // The listener uses the bubbling phase, not capture.
	  getDetailModelDocument().getDocumentElement().addEventListener("DOMAttrModified", this, false);
		
		// Without a ZoneEnterpriseKey there is nothing to filter the constraints list by, so the
		// list panel is hidden instead.
		if(!YFCObject.isVoid(rootElem.getAttribute("ZoneEnterpriseKey"))) {
			loadStorageConstraintList();
		} else {
			myForm.pnlEnterpriseStorageConstraintsList.setVisible(false);
		}
	}

private void loadStorageConstraintList() {
	myForm = (WMSEnterpriseStorageConstraintsDtl)getForm();
	oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
	rootElem = getDetailModelElement();
	// The enterprise code goes into the shared code store under the key ZoneEnterprise before the
	// inner list is built.
	oEnterpriseCode.storeEnterpriseCode("ZoneEnterprise", rootElem.getAttribute("EnterpriseCode"));
	String sResourceID = getResourceId();
	// A null resource id means no storage purpose returned an attribute name, so no list resource
	// applies and the panel is hidden.
	if (!YFCObject.isVoid(sResourceID)){
	myForm.pnlEnterpriseStorageConstraintsList.setVisible(true);
	YFCDocument inDoc=  YFCDocument.createDocument("StorageConstraint");
	// The inner list query is limited to constraints of the current zone enterprise key.
	inDoc.getDocumentElement().setAttribute("ZoneEnterpriseKey", rootElem.getAttribute("ZoneEnterpriseKey"));
	YCPScreenUtils.addInnerPanelList(sResourceID, myForm.pnlEnterpriseStorageConstraintsList, myForm, inDoc);
	}
	else
	{
		myForm.pnlEnterpriseStorageConstraintsList.setVisible(false);
		
	}
	
}

/**
 * Counts the STORAGE purposes that yield a non-void attribute name and maps that count to a list
 * resource. Only the count matters, not which purposes match. For example, STORAGE1 and STORAGE3
 * set gives 2 and YWMC017L2, while none set returns null.
 */
private String getResourceId() {
	String sResourceID = null;
	int iCount = 0;
	rootElem = getDetailModelElement();
	for (int i = 1; i <= 3; i++) {
		if(!YFCObject.isVoid(getPurposeAttribute("STORAGE"+i))) {
			iCount++;
		}
	}
	switch (iCount) {
	case 1:
		return "YWMC017L1";
	case 2:
		return "YWMC017L2";
	case 3:
		return "YWMC017";
	}
	return sResourceID;
}

/**
 * Posts a ClassificationPurpose list query for the purpose code and the enterprise code. It
 * returns the AttributeName of the first ClassificationPurpose child. It returns null when the
 * response is null or holds no such child.
 */
private String getPurposeAttribute(String purposeType) {
	YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
	inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
	inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", rootElem.getAttribute("EnterpriseCode"));
	YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "", inDoc);
	String purposeAttribute = null;
	if(outDoc != null) {
		Iterator classIter = outDoc.getDocumentElement().getChildren();
		YFCElement classElem = null;
		while (classIter.hasNext()) {
			classElem = (YFCElement) classIter.next();
			if (classElem.getTagName().equals("ClassificationPurpose")) {
				purposeAttribute = classElem.getAttribute("AttributeName");
				return purposeAttribute;
			}
		}
	}
	return purposeAttribute;
}
	
/**
 * Called before the save; moves the children of the StorageConstraintList element
 * under a new StorageConstraints element and removes the list element.
 * @param rootElem
 */

public void beforeSaveActions(YFCElement rootElem) {
// The argument is replaced by the current detail model element, so the caller's element is not the
// one changed.
rootElem = getDetailModelElement();
	if(rootElem != null){
	YFCElement childElem = rootElem.getChildElement("StorageConstraintList");
		
	if (childElem!=null){
	YFCDocument newDoc = YFCDocument.createDocument("StorageConstraints");
	YFCElement newElem= newDoc.getDocumentElement();
	// Each child of the list is copied under the new StorageConstraints element. The new element
	// is then imported into the root and the old list is removed. Two constraints under
	// StorageConstraintList become two under StorageConstraints.
	Iterator i = childElem.getChildren();
	while (i.hasNext()) {
		newElem.importNode((YFCElement)i.next());
	}
	rootElem.importNode(newElem);
	rootElem.removeChild(childElem);
	}

}
}


public void handleEvent(Event event)
{
	// Only mutation events carry an attribute name, so any other event is ignored.
	if( !( event instanceof MutationEvent ) )
		return;
	MutationEvent me = ( MutationEvent )event;
	
	myForm = (WMSEnterpriseStorageConstraintsDtl)getForm();
	
	rootElem = getDetailModelDocument().getDocumentElement();
	
	if (rootElem!=null) {
		// Only changes to EnterpriseCode update the description field. Other attribute changes do
		// nothing.
		if (me.getAttrName().equals("EnterpriseCode")){
			
			sEnterpriseCode =rootElem.getAttribute("EnterpriseCode");
			if (!YFCObject.isVoid(sEnterpriseCode)&&sEnterpriseCode != null)
				
			{
				masterdataElem=rootElem.getChildElement("MasterData");
				if (masterdataElem!=null)
				{
					YFCElement rootNode= masterdataElem.getChildElement("Organizations");
					    if (rootNode!=null) {
					    // Every organization is checked. If several share the code, the last
					    // match's name is shown. With no match, the description keeps its previous
					    // text.
					    Iterator i= rootNode.getChildren();
					    while(i.hasNext())
					    {
					    YFCElement childNode= (YFCElement)i.next();
					    String sOrganizationCode = childNode.getAttribute("OrganizationCode");
					    if (YFCObject.equals(sOrganizationCode, sEnterpriseCode) && sOrganizationCode != null) {
							String sOrganizationName = childNode.getAttribute("OrganizationName");
							myForm.txtDescription.setText(sOrganizationName);
						}
					    }
					    }
				}
			} 
			else
			{
				// A void enterprise code clears the description.
				myForm.txtDescription.setText("");
			}
		}
}

}
}
