/*
 * List screen for locations. After the base class loads the list, every Location element found
 * under the list document gets a LocationTypeDescription attribute. The description is the
 * CodeShortDescription of the MasterData/LocationTypes entry whose CodeValue equals the location's
 * LocationType. When no entry matches, or the master data is absent, the raw type code is used
 * instead.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;

import java.util.Iterator;

public class WMSLocationListBehavior extends WMSGenericListBehavior {
	
 /* (non-Javadoc)
  * @see com.pelmevel.ycp.ui.screens.YCPGenericListBehavior#getData(com.pelmevel.yfc.dom.YFCDocument)
  */
 public void getData (YFCDocument doc) {
  super.getData (doc);
  YFCDocument documentForSelectData = getListData();
  YFCElement modelElement = documentForSelectData.getDocumentElement();
  YFCElement oLocationElem = null;
  YFCElement modelElement1 = getListData().getDocumentElement();
  if (modelElement != null) {
    YFCNodeList locationsElem = modelElement
      .getElementsByTagName("Location");

    // Each location is resolved separately, so the LocationTypes entries are scanned once per
    // location.
    for (int j = 0; j < locationsElem.getLength(); j++) {
     oLocationElem = (YFCElement) locationsElem.item(j);
     if ((oLocationElem != null)) {
      oLocationElem
        .setAttribute(
          "LocationTypeDescription",
          getLocationTypeDescription(oLocationElem
            .getAttribute("LocationType")));
     }
    }
  }
 }

 private String getLocationTypeDescription(String sLocationType) {
  YFCElement LocationTypesElem = null;
  YFCElement mstrDataElem = getListData().getDocumentElement()
    .getChildElement("MasterData");
  if (mstrDataElem != null) {
   LocationTypesElem = mstrDataElem.getChildElement("LocationTypes");
   if (LocationTypesElem != null) {
    Iterator i = LocationTypesElem.getChildren();

    while (i.hasNext()) {
     YFCElement codeElem = (YFCElement) i.next();

     if (sLocationType.equals(codeElem
       .getAttribute("CodeValue"))) {
      // The first matching CodeValue wins; later entries with the same value are ignored.
      return codeElem.getAttribute("CodeShortDescription");
     }
    }
   }
  }
  return sLocationType;
 }
}
