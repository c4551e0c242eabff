// Stand-in for the application server's EquipmentType entity where the store alone does not answer: delete removes
// the type with the underlying hierarchy, its equipment (as the equipment tree warns before it deletes a type).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class EquipmentType {

	public YFCDocument delete(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement type = store.findOne(in.getDocumentElement());
		if (type != null) {
			for (YFCElement e : store.all("Equipment"))
				if (type.getAttribute("EquipmentTypeKey").equals(e.getAttribute("EquipmentTypeKey")))
					store.remove(e);
			store.remove(type);
		}
		return in;
	}
}
