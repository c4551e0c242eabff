// Stand-in for the configurator platform's YFCLocale (com.pelmevel.yfc.util): a locale's units, date format and
// time zone, read from the Locale entries of the application server stand-in.
package com.pelmevel.yfc.util;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class YFCLocale {
	private final YFCElement locale;

	private YFCLocale(YFCElement locale) {
		this.locale = locale;
	}

	/** The locale of the given code; the server's first locale when the code names none. */
	public static YFCLocale getYFCLocale(String localeCode) {
		YFCDocument in = YFCDocument.createDocument("Locale");
		YFCElement all = AppServer.getInstance().post("/yantra/entities/Locale/list", "", in).getDocumentElement();
		YFCElement found = all.getFirstChildElement();
		for (java.util.Iterator it = all.getChildren(); it.hasNext();) {
			YFCElement l = (YFCElement) it.next();
			if (l.getAttribute("Localecode").equals(localeCode))
				found = l;
		}
		return new YFCLocale(found != null ? found : in.getDocumentElement());
	}

	public static YFCLocale getDefaultLocale() {
		return getYFCLocale(AppServer.getInstance().getDefaultLocaleCode());
	}

	public String getLocaleCode() {
		return locale.getAttribute("Localecode");
	}

	public String getDimensionUOM() {
		return locale.getAttribute("DimensionUom");
	}

	public String getWeightUOM() {
		return locale.getAttribute("WeightUom");
	}

	public String getVolumeUOM() {
		return locale.getAttribute("VolumeUom");
	}

	public String getDateFormat() {
		return locale.getAttribute("DateFormat", "yyyy-MM-dd");
	}

	public String getTimezone() {
		return locale.getAttribute("Timezone", "UTC");
	}
}
