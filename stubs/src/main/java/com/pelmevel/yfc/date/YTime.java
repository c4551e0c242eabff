// Stand-in for the configurator platform's time-of-day value (com.pelmevel.yfc.date).
package com.pelmevel.yfc.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YTime {
	private final long time;

	private YTime(long time) {
		this.time = time;
	}

	public static YTime newTime(long millis) {
		return new YTime(millis);
	}

	/** The time an attribute value names (HH:mm:ss, HH:mm or a full date-time), or null. */
	public static YTime parse(String value) {
		String[] formats = { "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", "HH:mm" };
		for (int i = 0; i < formats.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(formats[i]);
				f.setLenient(false);
				return new YTime(f.parse(value.trim()).getTime());
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	public long getTime() {
		return time;
	}

	public String getString(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	public String toString() {
		return getString("HH:mm:ss");
	}
}
