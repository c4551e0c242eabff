/*
 * Builds gantt rows from an XML element, one row per ShipmentGroup child keyed by its Description.
 * Each row holds one bar per Shift under the group's first EffectivePeriod. The source element is
 * kept so getModelXML can rewrite that same tree from the current bars. setModelXML must run
 * first, since the kept element is null until then.
 */
package com.pelmevel.wms.ui.screens.gantt;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;

import java.util.ArrayList;
import java.util.Iterator;

public class YCPCalendarShiftModel extends YCPDefaultGanttModel {
	private YFCElement shipmentGroups = null;

	public void setModelXML(YFCElement shipmentGroups) {
		this.shipmentGroups = shipmentGroups;
		for (Iterator itr = shipmentGroups.getChildren(); itr.hasNext();) {
			YFCElement sGroup = (YFCElement) itr.next();
			if ("ShipmentGroup".equals(sGroup.getNodeName())) {
				addShipmentGroup(sGroup);
			}
		}
	}

	private void addShipmentGroup(YFCElement sGroup) {
		String sgName = sGroup.getAttribute("Description");
		// Two groups with the same Description add the name twice, but the later put replaces the
		// earlier schedule in data.
		names.add(sgName);
		ArrayList schedule = new ArrayList();

		YFCNodeList lst = sGroup.getElementsByTagName("EffectivePeriod");
		YFCElement ele = null;
		if (lst != null && lst.getLength() > 0) {
			ele = (YFCElement) lst.item(0);
		}
		if (ele != null) {
			ele = ele.getChildElement("Shifts");
			if (ele != null) {
				for (Iterator itr = ele.getChildren(); itr.hasNext();) {
					YFCElement shift = (YFCElement) itr.next();
					if ("Shift".equals(shift.getNodeName())) {
						// Each bar is named after its group so that hitBar and the other model
						// methods can find its row by bar name.
						YCPDefaultGanttBar bar = new YCPCalendarShiftBar(shift);
						bar.setName(sgName);
						schedule.add(bar);
					}
				}
			}
		}
		// A group without EffectivePeriod or Shifts still gets an empty schedule, so getData
		// returns an empty array for its row rather than null.
		data.put(sgName, schedule);
	}
	public YFCElement getModelXML() {
		for (Iterator itr = shipmentGroups.getChildren(); itr.hasNext();) {
			YFCElement sGroup = (YFCElement) itr.next();
			if ("ShipmentGroup".equals(sGroup.getNodeName())) {
				resetShipmentGroupXML(sGroup);
			}
		}
		return shipmentGroups;
	}

	private void resetShipmentGroupXML(YFCElement sGroup) {
		String sgName = sGroup.getAttribute("Description");
		YFCNodeList lst = sGroup.getElementsByTagName("EffectivePeriod");
		YFCElement ele = null;
		if (lst != null && lst.getLength() > 0) {
			ele = (YFCElement) lst.item(0);
		}
		if (ele != null) {
			YFCElement shiftsEle = ele.getChildElement("Shifts");
			if (shiftsEle != null) {
				ele.removeChild(shiftsEle);
			}
			// The Shifts element is dropped and rebuilt rather than edited, so bars removed from
			// the chart disappear from the XML; a group lacking EffectivePeriod gets nothing
			// written.
			shiftsEle = ele.createChild("Shifts");
			resetShiftsXML(sgName, shiftsEle);
		}
	}

	private void resetShiftsXML(String sgName, YFCElement shiftsEle) {
		shiftsEle.setAttribute("Reset",true);
		for (Iterator itr = ((ArrayList) data.get(sgName)).iterator(); itr.hasNext();) {
			YFCElement shift = shiftsEle.createChild("Shift");
			YCPCalendarShiftBar sbar = (YCPCalendarShiftBar) itr.next();
			sbar.setShiftXML(shift);
		}
	}
}
