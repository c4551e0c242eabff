/*
 * Holds one process-wide map from string keys to enterprise codes, created lazily on the first
 * getInstance call. WMSDetailsBehavior reads values stored under keys such as TitleNode and
 * TitleEnterprise for its titles and tooltips.
 */
package com.pelmevel.wms.ui.screens;

import java.util.HashMap;

public class WMSEnterpriseCodeStore {
	private HashMap oMap = null;
	private static WMSEnterpriseCodeStore oSingleInstance = null;
	
	private WMSEnterpriseCodeStore() { 
		oMap = new HashMap();
	}
	
	public static WMSEnterpriseCodeStore getInstance(){
		if (oSingleInstance == null) {
			oSingleInstance = new WMSEnterpriseCodeStore();
			return oSingleInstance;
		} else {
			return oSingleInstance;
		}
	}

	public void storeEnterpriseCode(String sEnterpriseCodeKey, String sEnterpriseCodeValue) {
		if (oMap.containsKey(sEnterpriseCodeKey)) {
			oMap.remove(sEnterpriseCodeKey);
		}
		oMap.put(sEnterpriseCodeKey, sEnterpriseCodeValue);
	}
	
	public String getEnterpriseCode(String sEnterpriseCodeKey) {
		// A key that was never stored gives null.
		return (String)oMap.get(sEnterpriseCodeKey);
	}

}
