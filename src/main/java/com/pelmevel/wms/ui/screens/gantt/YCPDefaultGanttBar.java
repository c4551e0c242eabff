/*
 * Holds one gantt bar as a named time range in two forms, an H:mm string and a Long position on
 * the model's axis. It also carries a colour and an optional link to the bar it is a moved copy
 * of. Each setter for one form recomputes the other through YCPDefaultGanttModel, keeping the two
 * in step.
 */
package com.pelmevel.wms.ui.screens.gantt;

import java.awt.Color;

import javax.swing.JButton;

public class YCPDefaultGanttBar extends JButton  {
	private  String name;
	private String start;
	private String end;
	private Long lstart;
	private Long lend;
	private YCPDefaultGanttBar origBar;
	private Color barColor;
	private static final Color DEFAULT_BAR_COLOR = new Color(0xF8,0xBF,0x24);
	private static final Color MOVE_BAR_COLOR = new Color(0xFF,0xFF,0xC6);

	public YCPDefaultGanttBar() {
		super();
	}
	public YCPDefaultGanttBar(String n, String s, String e) {
		super();
		this.setName(n);
		this.setStart(s);
		this.setEnd(e);
		setOrigBar(null);
		setColor(this.DEFAULT_BAR_COLOR);
	}
	public YCPDefaultGanttBar(String n, Long ls, Long le) {
		super();
		this.setName(n);
		this.setLongStart(ls);
		this.setLongEnd(le);
		setOrigBar(null);
		setColor(this.DEFAULT_BAR_COLOR);
	}
	//*************************
	// get/set methods
	//*************************
	public void setStart(String s) {
		// Under a SHIFT of -2, setting 8:30 stores 23,400,000 as the Long start, as traced in
		// YCPDefaultGanttModel.getLongTime.
		start = s;
		lstart = YCPDefaultGanttModel.getLongTime(start);
	}
	public void setLongStart(Long ls) {
		lstart = ls;
		// The reverse conversion drops leading zeros, so 23,400,000 under the same SHIFT gives
		// 8:30, and 9:05 would come back as 9:5.
		start = YCPDefaultGanttModel.getStringTime(ls);
	}
	public Long getLongStart() {
		return lstart;
	}
	public String getStart() {
		return start;
	}
	public void setEnd(String e) {
		end = e;
		lend = YCPDefaultGanttModel.getLongTime(end);
	}
	public void setLongEnd(Long le) {
		lend = le;
		end = YCPDefaultGanttModel.getStringTime(le);
	}
	public Long getLongEnd() {
		return lend;
	}
	public String getEnd() {
		return end;
	}
	public void setName(String n) {
		name = n;
	}
	public String getName() {
		return name;
	}
	/**
	 * A non-null original marks this bar as a moved copy and switches it to the pale move colour;
	 * null restores the default colour, overwriting any colour set earlier.
	 */
	public void setOrigBar(YCPDefaultGanttBar aBar) {
		origBar = aBar;
		if (aBar == null) {
			setColor(this.DEFAULT_BAR_COLOR);
		} else {
			setColor(this.MOVE_BAR_COLOR);
		}
	}
	public YCPDefaultGanttBar getOrigBar() {
		return origBar;
	}
	public void setColor(Color color) {
		barColor = color;
	}
	public Color getColor() {
		return barColor;
	}
	/**
	 * Describes the bar's name with its start and end times.
	 */
	public String toString() {
		return this.getName()+":   Start:"+this.getStart()+"("+this.getLongStart()
		+")   -   End:"+this.getEnd()+"("+this.getLongEnd()+")";
	}
}
