// Stand-in for the configurator platform's process-modeling registry (com.pelmevel.ycp.wf.ui.screens.util):
// the document type tabs and base process forms that WMSConfigInitializer registers at start.
package com.pelmevel.ycp.wf.ui.screens.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class YCPWFDocumentTypeRepository {
	private static YCPWFDocumentTypeRepository instance;
	private final Map<Integer, String[]> tabs = new TreeMap<Integer, String[]>();
	private final Map<String, String> processForms = new LinkedHashMap<String, String>();

	public static synchronized YCPWFDocumentTypeRepository getInstance() {
		if (instance == null)
			instance = new YCPWFDocumentTypeRepository();
		return instance;
	}

	public void registerDocumentTypeTab(int order, String documentType, String name, String icon) {
		tabs.put(Integer.valueOf(order), new String[] { documentType, name, icon });
	}

	public void registerBaseProcessTypeForm(String processType, String formId) {
		processForms.put(processType, formId);
	}

	public Map<Integer, String[]> getDocumentTypeTabs() {
		return tabs;
	}

	public String getBaseProcessTypeForm(String processType) {
		return processForms.get(processType);
	}
}
