// Stand-in for the module's server class com.pelmevel.wms.ui.backend.WMSTaskTypeServlet: answers the task type
// screens' calls from the server stand-in's store (the task types of the input's OrganizationCode).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.ArrayList;
import java.util.List;

public class WMSTaskTypeServlet {

	private static List<YFCElement> taskTypes(String org) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (YFCElement t : AppServer.getInstance().store().all("TaskType"))
			if (t.getAttribute("OrganizationCode").equals(org))
				l.add(t);
		return l;
	}

	/** <TaskType|Task TaskType OrganizationCode/> -> IsSecondStepTask: Y when a task type stages its tasks through it. */
	public YFCDocument IsSecondStepTask(YFCDocument in) {
		YFCElement e = in.getDocumentElement();
		String taskType = e.getAttribute("TaskType");
		boolean second = false;
		for (YFCElement t : taskTypes(e.getAttribute("OrganizationCode")))
			second |= !YFCObject.isVoid(taskType)
					&& (taskType.equals(t.getAttribute("InStagingTaskType")) || taskType.equals(t.getAttribute("OutStagingTaskType")));
		YFCDocument out = YFCDocument.createDocument("TaskType");
		out.getDocumentElement().setAttribute("TaskType", taskType);
		out.getDocumentElement().setAttribute("IsSecondStepTask", second);
		return out;
	}

	/** The task type (by its key, else TaskType and OrganizationCode) -> HasResourceOverride: Y with a ResourceIdOverride. */
	public YFCDocument getOverridenResources(YFCDocument in) {
		YFCElement e = in.getDocumentElement();
		boolean override = false;
		for (YFCElement t : taskTypes(e.getAttribute("OrganizationCode")))
			if (YFCObject.isVoid(e.getAttribute("TaskTypeKey")) ? t.getAttribute("TaskType").equals(e.getAttribute("TaskType"))
					: t.getAttribute("TaskTypeKey").equals(e.getAttribute("TaskTypeKey")))
				override |= !YFCObject.isVoid(t.getAttribute("ResourceIdOverride"));
		YFCDocument out = YFCDocument.createDocument("Resources");
		out.getDocumentElement().setAttribute("HasResourceOverride", override);
		return out;
	}

	/** <TaskType ActivityGroupId OrganizationCode/> -> the task types that the activity group's task types stage through. */
	public YFCDocument modifyTaskTypeTree(YFCDocument in) {
		YFCElement e = in.getDocumentElement();
		List<YFCElement> types = taskTypes(e.getAttribute("OrganizationCode"));
		YFCDocument out = YFCDocument.createDocument("TaskTypeList");
		for (YFCElement staged : types) {
			boolean second = false;
			for (YFCElement t : types)
				second |= t.getAttribute("ActivityGroupId").equals(e.getAttribute("ActivityGroupId"))
						&& (staged.getAttribute("TaskType").equals(t.getAttribute("InStagingTaskType"))
								|| staged.getAttribute("TaskType").equals(t.getAttribute("OutStagingTaskType")));
			if (second)
				out.getDocumentElement().importNode(staged);
		}
		return out;
	}
}
