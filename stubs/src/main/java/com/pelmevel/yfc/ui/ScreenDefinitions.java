// Part of the configurator host stand-in: the screen definitions of the module (src/main/resources/screens.xml),
// one <Screen Id Form Behavior Entity PrimaryKey Title ...> per screen id.
package com.pelmevel.yfc.ui;

import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.io.InputStream;
import java.util.Iterator;

public class ScreenDefinitions {
	public static final String RESOURCE = "/screens.xml";
	private static YFCElement screens;

	private static synchronized YFCElement screens() {
		if (screens == null) {
			InputStream in = ScreenDefinitions.class.getResourceAsStream(RESOURCE);
			if (in == null)
				throw new YFCException("No screen definitions: " + RESOURCE);
			screens = YFCDocument.getDocumentFor(in).getDocumentElement();
		}
		return screens;
	}

	/** The definition of the screen id, or null. */
	public static YFCElement find(String id) {
		for (Iterator it = screens().getChildren(); it.hasNext();) {
			YFCElement s = (YFCElement) it.next();
			if (s.getAttribute("Id").equals(id))
				return s;
		}
		return null;
	}

	public static YFCElement get(String id) {
		YFCElement s = find(id);
		if (s == null)
			throw new YFCException("Screen_not_defined: " + id);
		return s;
	}

	/** The first screen whose form is the given class, or null. */
	public static YFCElement forForm(String formClass) {
		for (Iterator it = screens().getChildren(); it.hasNext();) {
			YFCElement s = (YFCElement) it.next();
			if (s.getAttribute("Form").equals(formClass))
				return s;
		}
		return null;
	}
}
