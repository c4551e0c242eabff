package com.pelmevel.wms.ui.screens.util;

import com.pelmevel.ycp.wf.ui.screens.util.YCPWFDocumentTypeRepository;
import com.pelmevel.yfc.ui.util.YFCConfigInitializer;

/**
 * Bootstraps the WMS process modeling configuration.
 */
public class WMSConfigInitializer implements YFCConfigInitializer {
	/**
	 * Initializes various aspects/resources associated with the UI layer.
	 */
	public void initialize() {
		// Currently the only setup step is registering the process modeling tabs.
		initializeProcessModelingTabs();
	}

	/**
	 * Initialize the registry in-memory for Document Type for existing tabs
	 * for Process Editor
	 */
	private void initializeProcessModelingTabs() {
		YCPWFDocumentTypeRepository repos = YCPWFDocumentTypeRepository.getInstance();
		// Both document type tabs use the same icon resource path.
		repos.registerDocumentTypeTab(70, "3001", "Count", "/com/pelmevel/ycp/ui/icons/documenttype.gif");// Count

		repos.registerDocumentTypeTab(72, "4001", "Wave", "/com/pelmevel/ycp/ui/icons/documenttype.gif");

		//Register the details screen for the base process types
		repos.registerBaseProcessTypeForm("COUNT_EXECUTION", "YCPWF070");
		// All three base process types open the same details screen, YCPWF070.
		repos.registerBaseProcessTypeForm("OUTBOUND_PICKING", "YCPWF070");
		repos.registerBaseProcessTypeForm("INVENTORY_SORTING", "YCPWF070");
	}
}
