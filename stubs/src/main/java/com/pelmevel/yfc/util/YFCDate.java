// Stand-in for the configurator platform's YFCDate (com.pelmevel.yfc.util): a date read from an attribute.
package com.pelmevel.yfc.util;

import com.pelmevel.yfc.date.YDate;

public class YFCDate {
	private final YDate date;

	private YFCDate(YDate date) {
		this.date = date;
	}

	/** The date the text names; an empty date (before no date) for an empty text; null when it names none. */
	public static YFCDate getYFCDate(String text) {
		if (text == null || text.trim().length() == 0)
			return new YFCDate(null);
		YDate d = YDate.parse(text);
		return d == null ? null : new YFCDate(d);
	}

	public boolean before(YFCDate other) {
		return other != null && date != null && other.date != null && date.getTime() < other.date.getTime();
	}
}
