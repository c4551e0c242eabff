// Stand-in for the application server's TaskType entity where the store alone does not answer: list gives each task
// type its ResourcePoolIDs, the ids of the resource pools associated with it (its TaskTypeResourcePool records), each
// put before those of the associations before it, comma separated (as the task type / resource pool list builds it
// for a row its screen changed).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class TaskType {

	public YFCDocument list(YFCDocument in) {
		YFCDocument out = AppServer.getInstance().stored("TaskType", "list", in.getDocumentElement());
		for (Iterator it = out.getDocumentElement().getChildren(); it.hasNext();) {
			YFCElement t = (YFCElement) it.next();
			YFCElement pools = YFCDocument.createDocument("TaskTypeResourcePool").getDocumentElement();
			pools.setAttribute("TaskTypeKey", t.getAttribute("TaskTypeKey"));
			String ids = "";
			for (YFCElement p : AppServer.getInstance().store().find(pools)) {
				String id = p.getChildElement("ResourcePool").getAttribute("ResourcePoolId");
				ids = YFCObject.isVoid(ids) ? id : id + "," + ids;
			}
			t.setAttribute("ResourcePoolIDs", ids);
		}
		return out;
	}
}
