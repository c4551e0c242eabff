// Stand-in for the application server's ActivityConstraint entity where the store alone does not answer: a constraint
// created without an ActivityCode (a location preference, whose screens give the activity as ForActivityCode) is
// stored with that of the activity it is for; create, get and list answer each constraint with its Activity (the
// record of its ActivityCode at its node), as the constraint and preference lists read it.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;
import java.util.List;

public class ActivityConstraint {

	public YFCDocument create(YFCDocument in) {
		YFCElement c = in.getDocumentElement();
		if (YFCObject.isVoid(c.getAttribute("ActivityCode")))
			c.setAttribute("ActivityCode", c.getAttribute("ForActivityCode"));
		YFCDocument out = AppServer.getInstance().stored("ActivityConstraint", "create", c);
		withActivity(out.getDocumentElement());
		return out;
	}

	public YFCDocument get(YFCDocument in) {
		YFCDocument out = AppServer.getInstance().stored("ActivityConstraint", "get", in.getDocumentElement());
		withActivity(out.getDocumentElement());
		return out;
	}

	public YFCDocument list(YFCDocument in) {
		YFCDocument out = AppServer.getInstance().stored("ActivityConstraint", "list", in.getDocumentElement());
		for (Iterator it = out.getDocumentElement().getChildren(); it.hasNext();)
			withActivity((YFCElement) it.next());
		return out;
	}

	/** Gives the constraint of an answer its Activity. */
	private static void withActivity(YFCElement c) {
		if (YFCObject.isVoid(c.getAttribute("ActivityCode")))
			return;
		YFCElement probe = YFCDocument.createDocument("Activity").getDocumentElement();
		probe.setAttribute("ActivityCode", c.getAttribute("ActivityCode"));
		probe.setAttribute("Node", c.getAttribute("Node"));
		List<YFCElement> activities = AppServer.getInstance().store().find(probe);
		if (!activities.isEmpty())
			c.importNode(activities.get(0));
	}
}
