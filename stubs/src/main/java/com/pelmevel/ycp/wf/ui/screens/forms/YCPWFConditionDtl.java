// Stand-in for the configurator platform's condition builder form (com.pelmevel.ycp.wf.ui.screens.forms), screen
// YCPWF009, in its plainest form: the fields of its screen definition (the condition's name and type). Its input is
// the caller's map (ConditionType..., MEK the key of the condition to change, UIChangeListener the caller to tell).
package com.pelmevel.ycp.wf.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPGenericDetail;

import java.util.Map;

public class YCPWFConditionDtl extends YCPGenericDetail {

	public void init(Object params) {
		if (params instanceof Map && ((Map) params).get("UIChangeListener") != null)
			putClientProperty("UIChangeListener", ((Map) params).get("UIChangeListener"));
		super.init(params);
	}
}
