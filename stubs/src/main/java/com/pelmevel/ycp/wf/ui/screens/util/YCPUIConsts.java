// Stand-in for the configurator platform's UI constants interface; WMSChuteDedicationListBehavior implements it
// and uses none of its constants.
package com.pelmevel.ycp.wf.ui.screens.util;

public interface YCPUIConsts {
}
