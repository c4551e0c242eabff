// Stand-in for the configurator platform's YCPUISystem (com.pelmevel.ycp.ui.screens.util): the one host frame.
package com.pelmevel.ycp.ui.screens.util;

import com.pelmevel.yfc.ui.YFCFrame;

public class YCPUISystem {
	private static YFCFrame frame;

	public static synchronized YFCFrame getFrame() {
		if (frame == null)
			frame = new YFCFrame();
		return frame;
	}

	public static synchronized void setFrame(YFCFrame f) {
		frame = f;
	}

	public static String getUserId() {
		return System.getProperty("user.name", "admin");
	}
}
