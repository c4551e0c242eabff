/*
 * Container behavior whose getMode always reports mode 1.
 */
package com.pelmevel.wms.ui.screens;

public class YCPReplenishStrategyContainerBehavior  extends WMSDetailsBehavior {
	
	public int getMode() {
		return 1;
	}
	
}
