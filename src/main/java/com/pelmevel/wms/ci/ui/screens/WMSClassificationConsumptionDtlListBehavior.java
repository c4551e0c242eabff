/*
 * Backs a list screen of consumption pattern detail rows that each give an inventory organization
 * a percentage share. `init` builds `listInputDoc` from an element or from a map's "Document"
 * entry, or else as an empty document for the screen's entity. It then copies that document's
 * ClassificationConsumptionPatternHeaderKey onto the form model and prunes the master data to the
 * calling organization. On save, every detail row is stamped with the header key. The rows must
 * name distinct ConsumableInventoryOrg values and their PercentageShare values must total exactly
 * 100, or an error is shown and the inherited save never runs. `init` must run before save,
 * because save reads `oModelElem`.
 */
package com.pelmevel.wms.ci.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

public class WMSClassificationConsumptionDtlListBehavior	extends WMSGenericListBehavior{

	/**
	 * Holds a standalone copy of the screen's input, built in `init`; its root supplies the header
	 * key.
	 */
	private YFCDocument listInputDoc;

	/**
	 * When `init` gets a non-element argument, this is replaced by that argument, which may be
	 * null.
	 */
	private Map inMap =new HashMap();
	
	/**
	 * Root of `listInputDoc`, read again by `btnSaveActionPerformed`.
	 */
	YFCElement oModelElem = null;

	public void init(Object obj) {
		super.init(obj);
		setForm(getForm());
		if(obj instanceof YFCElement)
		{
			YFCElement elem = (YFCElement)obj;
			listInputDoc = YFCDocument.createDocument();
			// The element is imported with its descendants (deep flag true) and made the root of
			// the new document.
			YFCElement root=listInputDoc.importNode(elem, true);
			listInputDoc.appendChild(root);
		}
		else
		{
			// A null argument passes this cast, but any non-element object other than a HashMap
			// throws ClassCastException.
			inMap=(HashMap) obj;
			if(inMap==null){
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			}else if(!YFCObject.isNull(inMap.get("Document"))){
				YFCDocument inDoc=(YFCDocument) inMap.get("Document");
				listInputDoc = YFCDocument.createDocument();
				YFCElement root=listInputDoc.importNode(inDoc.getDocumentElement(), true);
				listInputDoc.appendChild(root);
			}else{
				listInputDoc = YFCDocument.createDocument(scrnMgr.getEntityName());
			} 
		} 
		oModelElem = listInputDoc.getDocumentElement(); 
		YFCElement rootElement = getForm().getModel();
		String sClassificationConsumptionHdrKey = oModelElem.getAttribute("ClassificationConsumptionPatternHeaderKey");
		rootElement.setAttribute("ClassificationConsumptionPatternHeaderKey", sClassificationConsumptionHdrKey);
		modifyMasterData();
	}
	
	/**
	 * Requires MasterData and its InventoryOrgRelationships child to exist. Relationships whose
	 * InventoryOrganization differs from CallingOrganizationCode are removed from the form model.
	 */
	private void modifyMasterData() {
		YFCElement model = getForm().getModel();
		YFCElement eMasterData = model.getChildElement("MasterData");
		String sOrgCode = model.getAttribute("CallingOrganizationCode");
		YFCElement eOrganizations = eMasterData.getChildElement("InventoryOrgRelationships");
		// Keep only the relationships of the calling organization
		Iterator i = eOrganizations.getChildren();
		while(i.hasNext()){
			YFCElement eOrg = (YFCElement) i.next();
			if(!YFCObject.equals(eOrg.getAttribute("InventoryOrganization"), sOrgCode)){
				eOrganizations.removeChild(eOrg);
			}
		}
	}
	
	/**
	 * The argument is a resource key, and `getString` turns it into the text shown in the frame's
	 * error popup.
	 */
	private void showWarningMsg(String sWarnMsg) {		
		getForm().getFrame().popupError(getString(sWarnMsg));
	}	
	
	
	private void showWarningPopup() {
		try {
			// Runs the popup on the Swing event thread and blocks until it returns; any failure is
			// rethrown wrapped in YFCException.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					showWarningMsg("Total_Of_Percentage_Share_Should_Be_100");
				}
			});
		} catch (Exception ex) {
			throw new YFCException(ex);		
		}
	}
	
	public void btnSaveActionPerformed(ActionEvent ev) throws YFCException
	{  
		// Logic to calculate the sum of share %age.
		YFCElement rootElem = getForm().getModel();		
		
		String sClassificationConsumptionPatternHeaderKey = oModelElem.getAttribute("ClassificationConsumptionPatternHeaderKey");

		BigDecimal totalShare = BigDecimal.ZERO;
			
		// Keyed by the row index as text, so every row gets its own entry even when organizations
		// repeat. Rows A, B, A give 3 entries but only 2 distinct values in the set.
		Map mInvOrg =new HashMap();
		
		YFCNodeList nlClassificationConsumptionPttrnDtl = rootElem.getElementsByTagName("ClassificationConsumptionPatternDetail");
		for(int i = 0; i < nlClassificationConsumptionPttrnDtl.getLength(); i++){
			YFCElement eClassificationConsumptionPttrnDtl = (YFCElement) nlClassificationConsumptionPttrnDtl.item(i);
			mInvOrg.put(String.valueOf(i),eClassificationConsumptionPttrnDtl.getAttribute("ConsumableInventoryOrg"));
			// The header key is written to each row before validation, so rows carry it even when
			// the save is rejected.
			eClassificationConsumptionPttrnDtl.setAttribute("ClassificationConsumptionPatternHeaderKey", sClassificationConsumptionPatternHeaderKey);
			double dPercentShare = eClassificationConsumptionPttrnDtl.getDoubleAttribute("PercentageShare");
			// BigDecimal.valueOf uses the double's shortest decimal form, so 70.1 + 29.9 sums to
			// exactly 100.0. `compareTo` ignores scale, so 100.0 matches 100.
			totalShare = totalShare.add(BigDecimal.valueOf(dPercentShare));
		}
		
	    int mapSize = mInvOrg.size();
	    HashSet hashInvOrg = new HashSet(mInvOrg.values());
	    int hashSize = hashInvOrg.size();
	  
	    
	    // Duplicates are checked first, the total second, and the inherited save runs only when
	    // both pass. An empty list gives a total of 0 and shows the 100% warning.
	    if(mapSize != hashSize){
	    	getForm().getFrame().popupError(getString("Duplicate_Consumable_Inventory_Organization_Entry_For_Percentage_Share"));
	    }else if(totalShare.compareTo(BigDecimal.valueOf(100)) != 0)
		{
			showWarningPopup();
		}
		else 
		{
			super.btnSaveActionPerformed(ev);
		}
	}

}
