package com.pelmevel.wms.ui.screens.gantt;

import java.awt.Color;

import javax.swing.UIManager;

/** A library of generic utility methods. */
public abstract class YCPGanttUtils {
	/**
	 * The private constructor and the abstract modifier together mean the class is never
	 * instantiated; it only holds static helpers.
	 */
	private YCPGanttUtils() {

	}

	/**
	 * Retrieves a color from the current look and feel.
	 */
	public static java.awt.Color getColor(String key) {
		// Returns null when the current look and feel has no entry for the key, and each getter
		// below falls back to a fixed color in that case.
		return UIManager.getLookAndFeelDefaults().getColor(key);
	}

	/**
	 * @return the color for a gantt sheet header
	 */
	public static Color getHeaderColor() {
		Color clr = getColor("GanttHeader");
		if (clr == null) {
			// This is the fallback used when the look and feel defines no GanttHeader color.
			return new Color(220, 220, 255);
		}
		return clr;
	}

	/**
	 * @return the color for the background of a gantt sheet
	 */
	public static Color getGanttSheetColor() {
		Color clr = getColor("GanttSheet");
		if (clr == null) {
			return Color.white;
		}
		return clr;
	}

	/**
	 * @return Color for a shift schedule that spans the whole week day
	 */
	public static Color getAllDayWeekBarColor() {
		Color clr = getColor("AllDayWeekBar");
		if (clr == null) {
			return new Color(255, 153, 194);
		}
		return clr;
	}

	/**
	 * @return Color of nonworking days in for shift schedule or modifier types.
	 */
	public static Color getNoDayWeekBarColor() {
		Color clr = getColor("NoDayWeekBar");
		if (clr == null) {
			return Color.white;
		}
		return clr;
	}

	/**
	 * @return Color of day where the shift schedule spans one shift
	 */
	public static Color getOneDayWeekBarColor() {
		Color clr = getColor("OneDayWeekBar");
		if (clr == null) {
			return new Color(175, 233, 212);
		}
		return clr;
	}

	/**
	 * @return Color of shift schedule days where multiple shifts are assigned.
	 */
	public static Color getManyDayWeekBarColor() {
		Color clr = getColor("ManyDayWeekBar");
		if (clr == null) {
			return Color.orange;
		}
		return clr;
	}
}
