// Stand-in for the configurator platform's change listener (com.pelmevel.ycp.ui.screens.util): told by a screen
// it opened (its form's "UIChangeListener" client property) what that screen created, changed or deleted.
package com.pelmevel.ycp.ui.screens.util;

public interface YCPUIChangeListener {
	void handleCreate(YCPUIChangeEvent event);

	void handleChange(YCPUIChangeEvent event);

	void handleDelete(YCPUIChangeEvent event);
}
