/*
 * Holds classpath resource paths for the WMS screen icons as string constants, each built by
 * appending a GIF file name to one shared folder prefix, grouped into constraint icons and
 * detail-screen icons.
 */
package com.pelmevel.wms.ui.screens.util;

/**
 * Constant interface for Icon names.
 *  
 */
public interface WMSIcons {
	/**
	 * Ends with a slash so each file name can be appended directly; every constant here is a
	 * compile-time constant, so classes compiled against it keep the old value until they are
	 * recompiled after a change.
	 */
	public static final String baseUrl = "/com/pelmevel/wms/ui/icons/";

	//add icons from Constraints
	public static final String ZONE_CONSTRAINTS = baseUrl + "zoneconstraint.gif";
	public static final String INVENTORY_STATUS_TRANSITIONS = baseUrl + "inventorystatustransition.gif";
	public static final String MIX_CONSTRAINTS = baseUrl + "mixconstraint.gif";
	public static final String ENTERPRISE_CONSTRAINTS = baseUrl + "enterpriseconstraint.gif";

	//icons for details screens
	public static final String LOCATION_PRIMARY_INFORMATION = baseUrl + "primaryinformation.gif";
	public static final String LOCATION_DEDICATION = baseUrl + "dedication.gif";
	public static final String RECEIVINGRULES_VENDOR = baseUrl + "vendor.gif";
	public static final String SINGLE_SKU = baseUrl + "singlesku.gif";
	public static final String MULTI_SKU = baseUrl + "multisku.gif";
	public static final String PALLET_WITH_UNKNOWN_CONTENT = baseUrl + "palletwithunknowncontent.gif";
	public static final String PALLET = baseUrl + "pallet.gif";
	public static final String CASE = baseUrl + "case.gif";
	public static final String TASK = baseUrl + "task.gif";
	public static final String SHIPPING=baseUrl+"shipping.gif";
}
