// Stand-in for the configurator platform's date value (com.pelmevel.yfc.date); attributes hold dates as yyyy-MM-dd.
package com.pelmevel.yfc.date;

import com.pelmevel.yfc.util.YFCLocale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YDate implements Comparable<YDate> {
	public static final String XML_FORMAT = "yyyy-MM-dd";
	private static final String[] FORMATS = { "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", XML_FORMAT, "yyyyMMdd" };

	private final long time;

	public YDate(long time) {
		this.time = time;
	}

	public static YDate newDate() {
		return new YDate(System.currentTimeMillis());
	}

	public static YDate getHighDate() {
		return parse("2500-01-01");
	}

	public static YDate getLowDate() {
		return parse("1900-01-01");
	}

	/** The date an attribute value names, or null when it names none. */
	public static YDate parse(String value) {
		for (int i = 0; i < FORMATS.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(FORMATS[i]);
				f.setLenient(false);
				return new YDate(f.parse(value.trim()).getTime());
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	public long getTime() {
		return time;
	}

	private static long day(long t) {
		return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date(t)));
	}

	/** Compares by day when withTime is false. */
	public boolean gte(YDate other, boolean withTime) {
		return withTime ? time >= other.time : day(time) >= day(other.time);
	}

	public boolean lte(YDate other, boolean withTime) {
		return withTime ? time <= other.time : day(time) <= day(other.time);
	}

	public String getString() {
		return new SimpleDateFormat(XML_FORMAT).format(new Date(time));
	}

	public String getString(String pattern, YFCLocale locale) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/** The date in the display format of the given locale code (with the time when withTime). */
	public String getString(String localeCode, boolean withTime) {
		String pattern = YFCLocale.getYFCLocale(localeCode).getDateFormat();
		return new SimpleDateFormat(withTime ? pattern + " HH:mm" : pattern).format(new Date(time));
	}

	public int compareTo(YDate o) {
		return Long.compare(time, o.time);
	}

	public boolean equals(Object o) {
		return o instanceof YDate && ((YDate) o).time == time;
	}

	public int hashCode() {
		return Long.hashCode(time);
	}

	public String toString() {
		return getString();
	}
}
