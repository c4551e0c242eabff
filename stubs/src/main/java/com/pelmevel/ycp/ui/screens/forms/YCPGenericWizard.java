// Stand-in for the configurator platform's wizard form (com.pelmevel.ycp.ui.screens.forms).
// TODO(issue 8): pages and cards (skeleton so far).
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

public class YCPGenericWizard extends YFCPanel {
	public void init(Object params) {
		super.init(params);
	}
}
