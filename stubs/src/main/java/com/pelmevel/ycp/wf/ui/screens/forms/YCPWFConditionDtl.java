// Stand-in for the configurator platform's condition builder form (com.pelmevel.ycp.wf.ui.screens.forms).
// TODO(issue 13): the plainest condition screen (skeleton so far).
package com.pelmevel.ycp.wf.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

public class YCPWFConditionDtl extends YFCPanel {
	public void init(Object params) {
		super.init(params);
	}
}
