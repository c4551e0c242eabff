/*
 * After the base class loads the list, the Description of each MasterData/ZoneTypes entry is
 * replaced by the string getString returns for it, so zone types display localized text.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class WMSUserGroupTaskList extends WMSGenericListBehavior {

	@Override
	public void getData(YFCDocument inputDoc) {
		super.getData(inputDoc);
		YFCElement masterDataNode = getListData().getDocumentElement().getChildElement("MasterData");
		YFCElement zoneTypeElement = masterDataNode.getChildElement("ZoneTypes");
		Iterator zoneIterator = zoneTypeElement.getChildren();
		while (zoneIterator.hasNext()) {
			YFCElement zoneElement = (YFCElement) zoneIterator.next();
			zoneElement.setAttribute("Description", super.getString(zoneElement.getAttribute("Description")));
		}

	}

}
