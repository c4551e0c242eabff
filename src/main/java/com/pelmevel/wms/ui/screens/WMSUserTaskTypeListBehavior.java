/*
 * Keeps a task type's priority in step with its row: after a valid edit of column 1, the row's
 * TaskTypePriority is set from the form's MasterData/TaskTypes.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class WMSUserTaskTypeListBehavior extends WMSGenericListBehavior {

	@Override
	public boolean cellValueEdited(YFCElement rowElement, int row, int col, String newValue) {

		if (!super.cellValueEdited(rowElement, row, col, newValue)) {
			return false;
		}

		// An edit rejected by the base class returns false before this point; a task type missing
		// from master data sets a null priority.
		if(col ==1) {
			String taskTypePriority = this.getTaskTypePriority(newValue);
			rowElement.setAttribute("TaskTypePriority",taskTypePriority);
		}

		return true;
	}


	private String getTaskTypePriority(String taskType){
		YFCElement modelElement = super.getForm().getModel();
		YFCElement childElement = modelElement.getChildElement("MasterData");
		YFCElement childNodes = childElement.getChildElement("TaskTypes");
 	    Iterator taskTypeIterator = childNodes.getChildren();
		while (taskTypeIterator.hasNext()) {
			YFCElement taskTypeElement = (YFCElement) taskTypeIterator.next();
			// Returns the first matching entry's priority, or null after scanning all of them.
			if (taskTypeElement.getAttribute("TaskType").equals(taskType)) {
					return taskTypeElement.getAttribute("TaskTypePriority");
			}
		}
		return null;
	}
}
