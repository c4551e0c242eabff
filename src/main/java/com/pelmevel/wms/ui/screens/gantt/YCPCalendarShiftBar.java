/*
 * Represents one work shift as a gantt bar. Its start and end come from a shift XML element, and
 * seven day flags, Sunday at index 0 through Saturday at 6, choose the colour it is drawn in. The
 * XML constructor reads times and flags through initShift, and setShiftXML writes them back as
 * times with seconds appended and one boolean attribute per day. The day constants name the array
 * indexes that setDayValid and isDayValid take.
 */
package com.pelmevel.wms.ui.screens.gantt;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.Color;

public class YCPCalendarShiftBar extends YCPDefaultGanttBar {
	public final static int SUNDAY = 0;
	public final static int MONDAY = SUNDAY + 1;
	public final static int TUESDAY = MONDAY + 1;
	public final static int WEDNESDAY = TUESDAY + 1;
	public final static int THURSDAY = WEDNESDAY + 1;
	public final static int FRIDAY = THURSDAY + 1;
	public final static int SATURDAY = FRIDAY + 1;

	/**
	 * All seven flags start false, so a bar made with the string or Long constructors counts as
	 * valid on no day until flags are set.
	 */
	private boolean[] daysValid = { false, false, false, false, false, false, false };

	public YCPCalendarShiftBar(String n, String s, String e) {
		super(n, s, e);
	}

	public YCPCalendarShiftBar(String n, Long ls, Long le) {
		super(n, ls, le);
	}

	/**
	 * This path uses the superclass no-argument constructor, which sets no colour; getColor is
	 * overridden below, so the colour comes from the day flags instead.
	 */
	public YCPCalendarShiftBar(YFCElement shiftEle) {
		initShift(shiftEle);
	}
	public void initShift(YFCElement shiftEle) {
		setStartFromXML(shiftEle);
		setEndFromXML(shiftEle);
		setDaysValid(shiftEle);	
	}
	public void setShiftXML(YFCElement shiftEle) {
		// A stored start of 8:30 is written as 8:30:00; the text is whatever setStart or
		// setLongStart last left, so it may lack a leading zero.
		shiftEle.setAttribute("ShiftStartTime", this.getStart() + YCPDefaultGanttModel.TIME_SEPARATOR + "00");
		shiftEle.setAttribute("ShiftEndTime", this.getEnd() + YCPDefaultGanttModel.TIME_SEPARATOR + "00");
		shiftEle.setAttribute("SundayValid", daysValid[0]);
		shiftEle.setAttribute("MondayValid", daysValid[1]);
		shiftEle.setAttribute("TuesdayValid", daysValid[2]);
		shiftEle.setAttribute("WednesdayValid", daysValid[3]);
		shiftEle.setAttribute("ThursdayValid", daysValid[4]);
		shiftEle.setAttribute("FridayValid", daysValid[5]);
		shiftEle.setAttribute("SaturdayValid", daysValid[6]);
	}
	private void setStartFromXML(YFCElement shiftEle) {
		// When the attribute is void the default 0.00 is kept; it has no colon, so the model's
		// hour parse fails and the bar starts at hour 0, minute 0.
		String attrVal = "0.00";
		if (!YFCObject.isVoid(shiftEle.getAttribute("ShiftStartTime"))) {
			attrVal = shiftEle.getTimeAttribute("ShiftStartTime").getString(
					"HH:mm");
		}
		this.setStart(attrVal);
	}

	private void setEndFromXML(YFCElement shiftEle) {
		String attrVal = "0.00";
		if (!YFCObject.isVoid(shiftEle.getAttribute("ShiftEndTime"))) {
			attrVal = shiftEle.getTimeAttribute("ShiftEndTime").getString(
					"HH:mm");
		}
		this.setEnd(attrVal);
	}

	private void setDaysValid(YFCElement shiftEle) {
		daysValid[0] = shiftEle.getBooleanAttribute("SundayValid");
		daysValid[1] = shiftEle.getBooleanAttribute("MondayValid");
		daysValid[2] = shiftEle.getBooleanAttribute("TuesdayValid");
		daysValid[3] = shiftEle.getBooleanAttribute("WednesdayValid");
		daysValid[4] = shiftEle.getBooleanAttribute("ThursdayValid");
		daysValid[5] = shiftEle.getBooleanAttribute("FridayValid");
		daysValid[6] = shiftEle.getBooleanAttribute("SaturdayValid");
	}

	/**
	 * dayIndex should be one of the SUNDAY to SATURDAY constants; any value outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setDayValid(int dayIndex, boolean valid) {
		daysValid[dayIndex] = valid;
	}

	public void setAllValidDays(boolean valid) {
		daysValid[0] = valid;
		daysValid[1] = valid;
		daysValid[2] = valid;
		daysValid[3] = valid;
		daysValid[4] = valid;
		daysValid[5] = valid;
		daysValid[6] = valid;
	}

	public boolean isDayValid(int dayIndex) {
		return daysValid[dayIndex];
	}

	/**
	 * Seven valid days pick the all-day colour, two to six the many-day colour and exactly one the
	 * one-day colour, while none keeps the no-day colour.
	 */
	private Color getShiftColor() {
		Color c = YCPGanttUtils.getNoDayWeekBarColor();
		int numDaysValid = getNumDaysValid();
		if (numDaysValid == 7) {
			c = YCPGanttUtils.getAllDayWeekBarColor();
		} else if (numDaysValid > 1) {
			c = YCPGanttUtils.getManyDayWeekBarColor();
		} else if (numDaysValid == 1) {
			c = YCPGanttUtils.getOneDayWeekBarColor();
		}
		return c;
	}

	private int getNumDaysValid() {
		int num = 0;
		for (int i = 0; i < daysValid.length; i++) {
			if (daysValid[i]) {
				num++;
			}
		}
		return num;
	}

	public Color getColor() {
		return getShiftColor();
	}

	public String toString() {
		return super.toString() + "  S:" + daysValid[0] + " M:" + daysValid[1]
				+ " T:" + daysValid[2] + " W:" + daysValid[3] + " T:"
				+ daysValid[4] + " F:" + daysValid[5] + " S:" + daysValid[6];
	}
}
