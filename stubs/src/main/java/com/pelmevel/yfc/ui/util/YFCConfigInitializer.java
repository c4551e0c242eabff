// Stand-in for the configurator platform's start-up hook interface: the host runs each module's initializer once.
package com.pelmevel.yfc.ui.util;

public interface YFCConfigInitializer {
	void initialize();
}
