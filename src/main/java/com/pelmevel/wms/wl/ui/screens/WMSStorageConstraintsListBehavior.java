package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.util.Iterator;

public class WMSStorageConstraintsListBehavior extends WMSGenericListBehavior {
	
	YFCXMLTableModel oTableModel = null;
	public WMSEnterpriseCodeStore oEnterpriseCode = null;
		
	/** Creates a new instance of WMSStorageConstraintsListBehavior. */
    public WMSStorageConstraintsListBehavior () {
		super();
	}
	/**
	 * This method will be used to initialize the panel
	 * @param obj Object
	 */		
	public void init(Object obj) {
		super.init(obj);
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
		changeColumnNameForItemClassification();
	}
	
	/**
	 * This method will be used to change the column name of Storage type classification
	 */
	private void changeColumnNameForItemClassification() {
		// Columns "Storage_Classification_1" to "_3" get the attribute name of their purpose STORAGE1 to STORAGE3 as header
		for (int i = 1; i <= 3; i++) {
			String sNewComlumnName = getPurposeAttribute ("STORAGE"+i);
			if (!YFCObject.isVoid(sNewComlumnName)) {
				this.setColumnHeaderName(findColumnNameForItemClassification(getString("Storage_Classification_"+i)), getString(sNewComlumnName));
			}
		}
	}
	
	/**
	 * This method will be used to find the column name of Storage type classification
	 */
	private int findColumnNameForItemClassification(String columnName) {
		oTableModel = (YFCXMLTableModel) this.getListTable().getModel();
		return oTableModel.findColumn(columnName);
	}
	
	private String getPurposeAttribute(String purposeType) {
		String purposeAttribute = null;
		YFCDocument inDoc = YFCDocument.createDocument("ClassificationPurpose");
		inDoc.getDocumentElement().setAttribute("ClassificationPurposeCode", purposeType);
		inDoc.getDocumentElement().setAttribute("CallingOrganizationCode", oEnterpriseCode.getEnterpriseCode("ZoneEnterprise"));
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/ClassificationPurpose/list", "",inDoc);
		if(outDoc != null){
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
}
