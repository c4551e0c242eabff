// Stand-in for the application server's TaskType entity where the store alone does not answer: list gives each task
// type its ResourcePoolIDs, the ids of the resource pools associated with it (its TaskTypeResourcePool records), each
// put before those of the associations before it, comma separated (as the task type / resource pool list builds it
// for a row its screen changed).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class TaskType {

	public YFCDocument list(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		long max = in.getDocumentElement().getLongAttribute("MaximumRecords");
		YFCDocument out = YFCDocument.createDocument("TaskTypeList");
		for (YFCElement r : store.find(in.getDocumentElement())) {
			if (max > 0 && out.getDocumentElement().getChildNodes().getLength() >= max)
				break;
			YFCElement t = out.getDocumentElement().importNode(r);
			YFCElement pools = YFCDocument.createDocument("TaskTypeResourcePool").getDocumentElement();
			pools.setAttribute("TaskTypeKey", t.getAttribute("TaskTypeKey"));
			String ids = "";
			for (YFCElement p : store.find(pools)) {
				String id = p.getChildElement("ResourcePool").getAttribute("ResourcePoolId");
				ids = YFCObject.isVoid(ids) ? id : id + "," + ids;
			}
			t.setAttribute("ResourcePoolIDs", ids);
		}
		return out;
	}
}
