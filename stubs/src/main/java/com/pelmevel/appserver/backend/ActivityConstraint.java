// Stand-in for the application server's ActivityConstraint entity where the store alone does not answer: a constraint
// created without an ActivityCode (a location preference, whose screens give the activity as ForActivityCode) is
// stored with that of the activity it is for; create, get and list answer each constraint with its Activity (the
// record of its ActivityCode at its node), as the constraint and preference lists read it.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.List;

public class ActivityConstraint {

	public YFCDocument create(YFCDocument in) {
		YFCElement c = in.getDocumentElement();
		if (YFCObject.isVoid(c.getAttribute("ActivityCode")))
			c.setAttribute("ActivityCode", c.getAttribute("ForActivityCode"));
		return withActivity(AppServer.getInstance().store().add(c));
	}

	public YFCDocument get(YFCDocument in) {
		YFCElement c = AppServer.getInstance().store().findOne(in.getDocumentElement());
		if (c == null)
			return YFCDocument.createDocument("ActivityConstraint");
		YFCDocument out = withActivity(c);
		AppServer.getInstance().store().addReferences(out.getDocumentElement());
		return out;
	}

	public YFCDocument list(YFCDocument in) {
		long max = in.getDocumentElement().getLongAttribute("MaximumRecords");
		YFCDocument out = YFCDocument.createDocument("ActivityConstraintList");
		for (YFCElement c : AppServer.getInstance().store().find(in.getDocumentElement()))
			if (max <= 0 || out.getDocumentElement().getChildNodes().getLength() < max)
				out.getDocumentElement().importNode(withActivity(c).getDocumentElement());
		return out;
	}

	/** A copy of the stored constraint with its Activity. */
	private static YFCDocument withActivity(YFCElement stored) {
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(stored, true));
		YFCElement c = out.getDocumentElement(), probe = YFCDocument.createDocument("Activity").getDocumentElement();
		probe.setAttribute("ActivityCode", c.getAttribute("ActivityCode"));
		probe.setAttribute("Node", c.getAttribute("Node"));
		List<YFCElement> activities = AppServer.getInstance().store().find(probe);
		if (!YFCObject.isVoid(c.getAttribute("ActivityCode")) && !activities.isEmpty())
			c.importNode(activities.get(0));
		return out;
	}
}
