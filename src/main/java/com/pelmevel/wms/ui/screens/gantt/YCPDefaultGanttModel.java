/*
 * Feeds the gantt chart rows of bars: names holds row keys in order, and data maps each key to its
 * bar list. getData and getAppearance turn a row into parallel start-end and colour arrays. The
 * static converters move times between H:mm strings and Long milliseconds, adding SHIFT hours so
 * wall-clock times fit the chart's axis. addBar, replaceBar and removeBar edit rows, check
 * overlaps with findOverLapingBars and call fix on the chart after a change.
 */
package com.pelmevel.wms.ui.screens.gantt;

import com.pelmevel.yfc.util.YFCLocale;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import pv.jfcx.JPVGantt;
import pv.util.PVModel;

public class YCPDefaultGanttModel implements PVModel {
	public  final static int MIN_SECS = 60;
	public  final static int MILLI = 1000;
	public  final static int NUM_HOURS = 24;
	public  final static long MIN_MILLI = MIN_SECS * MILLI;
	public  final static long HOUR_MILLI = MIN_SECS * MIN_MILLI;
	public  final static int ITEM_INDEX = (1<<20);
	
	// Offset in hours that maps local wall-clock times onto the gantt's time axis
    public  final static float SHIFT = -(float)TimeZone.getTimeZone(
	            YFCLocale.getDefaultLocale().getTimezone()).getRawOffset()
	            / HOUR_MILLI;

	/**
	 * With the default timezone at UTC+2, SHIFT is -2.0, so MIN_LONG_VALUE is -7,200,000 and
	 * MAX_LONG_VALUE is 79,200,000, a 24-hour span starting at the shifted midnight.
	 */
	public  final static long MIN_LONG_VALUE = (long)( (SHIFT) * HOUR_MILLI );
	public  final static long MAX_LONG_VALUE = (long)( (NUM_HOURS + SHIFT) * HOUR_MILLI );
	
	public  final static String TIME_SEPARATOR = ":";
	
	public  final static String TIME_FORMAT = "HH:mm";

	protected Map data;//This is in the form <String name, ArrayList<Bar> arr>
	protected ArrayList names;//This holds the names to be retrieved from data
	/**
	 * tempBar is drawn after the stored bars of the row whose name matches its own, without
	 * joining any schedule.
	 */
	private YCPDefaultGanttBar tempBar = null;
    private YCPDefaultGanttBar pullBar = null;
	
	public YCPDefaultGanttModel() {
		data = new HashMap();
		names = new ArrayList();
	}

//	**************************************************************************************
	//get/set methods
	//**************************************************************************************
	public ArrayList  getNames() {
		return names;
	}
	public String getName(int index) {
		if (index >= names.size()) {
			return null;
		}
		return (String) names.get(index);
	}
	/**
	 * Returns null when index is past the end of the row; the row name must already exist in data.
	 */
	public YCPDefaultGanttBar getGanttBar(String name, int index) {
		ArrayList schedule = (ArrayList) data.get(name);
		YCPDefaultGanttBar bar = null;
		if (index < schedule.size()) {
			bar = (YCPDefaultGanttBar) schedule.get(index);
		}
		return bar;
	}
	public void setTempBar(YCPDefaultGanttBar tempBar) {
		this.tempBar = tempBar;
	}
	public YCPDefaultGanttBar getTempBar() {
		return tempBar;
	}
	public void setPullBar(YCPDefaultGanttBar pullBar) {
		this.pullBar = pullBar;
	}
	public YCPDefaultGanttBar getPullBar() {
		return pullBar;
	}

	//**************************************************************************************
	//more public methods
	//**************************************************************************************
	public boolean addBar(JPVGantt gantt, YCPDefaultGanttBar bar) {
		// hitBar adds the bar and returns that same bar when nothing overlaps, so identity means
		// it was added; if another bar overlaps, that bar is returned, nothing is added and the
		// result is false.
		boolean res = false;
		YCPDefaultGanttBar hbar = this.hitBar(bar, true);
		if (hbar != null && bar == hbar) {
			gantt.fix();
			res = true;
		}
		return res;
	}

	public boolean removeBar(JPVGantt gantt, YCPDefaultGanttBar bar) {
		boolean res = false;
		ArrayList schedule = (ArrayList) data.get(bar.getName());
		if (schedule.remove(bar)) {
			gantt.fix();
		}
		res = true;
		return res;
	}
	public boolean replaceBar(JPVGantt gantt, YCPDefaultGanttBar oldBar,
			YCPDefaultGanttBar newBar) {
		boolean res = false;
		ArrayList schedule = (ArrayList) data.get(newBar.getName());
		// oldBar is skipped in the overlap test, so a bar can move onto a range that overlaps its
		// own old position; the row is found by newBar's name.
		ArrayList hbars = findOverLapingBars(oldBar, schedule,
				newBar.getLongStart(), newBar.getLongEnd(), true);
		if (hbars.size() == 0) {
			// Copying the strings re-derives oldBar's Long times from H:mm text, and clearing the
			// original link returns it to the default colour.
			oldBar.setStart(newBar.getStart());
			oldBar.setEnd(newBar.getEnd());
			oldBar.setOrigBar(null);
			gantt.fix();
			res = true;
		}
		return res;
	}

	public YCPDefaultGanttBar hitBar(YCPDefaultGanttBar bar, boolean addIfNew) {
		ArrayList schedule = (ArrayList) data.get(bar.getName());
		ArrayList hbars = findOverLapingBars(bar, schedule, bar.getLongStart(),
				bar.getLongEnd(), addIfNew);
		// If nothing overlaps, the bar is appended only when addIfNew is set, and otherwise null
		// reports a free slot; if bars overlap, the first one in schedule order is returned.
		if (hbars.size() == 0) {
			if (addIfNew) {
				schedule.add(bar);
				return bar;
			}
			return null;
		}
		return (YCPDefaultGanttBar) hbars.get(0);
	}

	/**
	 * Find a list of bars from schedule that intersect at least one point with
	 * this new or moving bar
	 * 
	 * @param bar
	 *            The new or moving bar being added
	 * @param schedule
	 *            The underlying model's list of bars
	 * @param lstart
	 *            The start time of the new bar
	 * @param lend
	 *            The end time of the new bar
	 * @param considerEnd
	 *            Not used.
	 * @return A List containing the bars that intersect this bar.
	 */
	private ArrayList findOverLapingBars(YCPDefaultGanttBar bar,
			ArrayList schedule, long lstart, long lend, boolean considerEnd) {
		// Ordering the bounds lets a bar whose end comes before its start, as when dragged
		// leftward, be tested the same way.
		long tmplstart = lstart < lend ? lstart : lend;
		long tmplend = lend >= lstart ? lend : lstart;
		ArrayList gbars = new ArrayList();
		YCPDefaultGanttBar barBeingHit = null;
		for (int i = 0; i < schedule.size(); i++) {
			barBeingHit = (YCPDefaultGanttBar) schedule.get(i);
			if (barBeingHit == bar) {
				continue;
			}
			long ls = barBeingHit.getLongStart();
			long le = barBeingHit.getLongEnd();
			// An existing 8:00-10:00 bar is hit by 9:00-11:00, since 9 lies strictly inside it. It
			// is not hit by 10:00-12:00: touching ends fail the strict tests, and neither the
			// start nor the end is shared.
			if ((tmplstart > ls && tmplstart < le)
					|| (ls > tmplstart && ls < tmplend)
					|| (tmplstart == ls || tmplend == le)) {
				gbars.add(barBeingHit);
			}
		}
		return gbars;
	}

	//**************************************************************************************
	//PVModel methods that may be overridden
	//**************************************************************************************
	/**
	 * getData
	 */
	public Object getData(Object tree, Object node) {
		// Bar i fills slots 2i and 2i+1; two stored bars plus a matching tempBar make six slots,
		// with the temp bar in slots 4 and 5.
		Long[] ganttBars = null;
		
		int tempBarCount = 0;
		if (tempBar != null && tempBar.getName().equals(node.toString())) {
			tempBarCount = 1;
		}
        
		ArrayList schedule = (ArrayList) data.get(node.toString());
		
		if (schedule != null) {
			ganttBars = new Long[2 * (schedule.size() + tempBarCount)];
			for (int i = 0; i < schedule.size(); i++) {
				YCPDefaultGanttBar bar = (YCPDefaultGanttBar) schedule.get(i);
				ganttBars[i * 2] = bar.getLongStart();
				ganttBars[i * 2 + 1] = bar.getLongEnd();
			}
		}
		if (tempBarCount == 1) {
			ganttBars[ganttBars.length - 2] = tempBar.getLongStart();
			ganttBars[ganttBars.length - 1] = tempBar.getLongEnd();
		}
        
		return ganttBars;
	}
	

	/**
	 * getAppearance
	 */
	public Object getAppearance(Object tree, Object node) {
		// Colour i belongs to the pair at slots 2i and 2i+1 of getData's array.
		Color[] barColors = null;
		int tempBarCount = 0;
		if (tempBar != null && tempBar.getName().equals(node.toString())) {
			tempBarCount = 1;
		}
		ArrayList schedule = (ArrayList) data.get(node.toString());
		if (schedule != null) {
			barColors = new Color[schedule.size() + tempBarCount];
			for (int i = 0; i < schedule.size(); i++) {
				YCPDefaultGanttBar bar = (YCPDefaultGanttBar) schedule.get(i);
				barColors[i] = bar.getColor();
			}
		}
		if (tempBarCount == 1) {
			barColors[barColors.length - 1] = tempBar.getColor();
		}
		return barColors;
	}

	public static Long getLongTime(String timeStr) {
		long ltime = 0;
		// With SHIFT -2, 08:30 gives hr 6.0, and 6 × 3,600,000 + 30 × 60,000 = 23,400,000.
		float hr = getHour(timeStr) + SHIFT;
		int min = getMinute(timeStr);
		ltime =(long) (hr * HOUR_MILLI) + (min * MIN_MILLI);
		return new Long(ltime);
	}

	//extracts the hour out of a time String
	private static int getHour(String timeStr) {
		int hr = 0;
		try {
			// Text without a colon is read whole as the hour, so 7 gives 7; unparseable text,
			// including null, gives 0.
			int pos = timeStr.indexOf(TIME_SEPARATOR);
			if (pos == -1) {
				hr = Integer.parseInt(timeStr);
			} else {
				hr = Integer.parseInt(timeStr.substring(0, pos));
			}
		} catch (Exception ex) {
			hr = 0;
		}
		return hr;
	}

	//extracts the minute out of a time String
	private static int getMinute(String timeStr) {
		int min = 0;
		try {
			int pos = timeStr.indexOf(TIME_SEPARATOR);
			if (pos == -1) {
				min = 0;
			} else {
				// Everything after the first colon is parsed, so 14:05 gives 5, while 14:05:00
				// fails and gives 0.
				min = Integer.parseInt(timeStr.substring(pos + 1));
			}
		} catch (Exception ex) {
			min = 0;
		}
		return min;
	}

	public static String getStringTime(Long ltime) {
		String timeStr = getHour(ltime) + TIME_SEPARATOR + getMinute(ltime);
		return timeStr;
	}

	public static String getStringStartHourTime(Long ltime) {
		//Return the hour floor of the bar start time
		String timeStr = getHour(ltime) + TIME_SEPARATOR + "00";
		return timeStr;
	}

	public static String getStringEndHourTime(Long ltime) {
		//Return the full hour one hour after the given time's hour
		Long etime = new Long(ltime.longValue() + YCPDefaultGanttModel.HOUR_MILLI);
		String timeStr = getHour(etime) + TIME_SEPARATOR + "00";
		return timeStr;
	}
	private static String getHour(Long ltime) {
		String hr = "00";
		// Removing the shift undoes getLongTime: (23,400,000 + 7,200,000) / 3,600,000 is 8.5,
		// truncated to hour 8.
		int ihr = (int) ( (ltime.longValue() - SHIFT * HOUR_MILLI) / HOUR_MILLI );
		hr = String.valueOf(ihr);
		return hr;
	}

	private static String getMinute(Long ltime) {
		String min = "00";
		// The remainder within the hour, 1,800,000 in the same example, divided by 60,000 gives
		// minute 30.
		int imin = (int) ( (ltime.longValue() - SHIFT * HOUR_MILLI) % HOUR_MILLI );
		imin = (int) (imin / MIN_MILLI);
		min = String.valueOf(imin);
		return min;
	}
}
