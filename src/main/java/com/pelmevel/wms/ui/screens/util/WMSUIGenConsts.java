/*
 * Maps readable names to the string ids of WMS screens and of actions on them, as compile-time
 * constants that implementing or importing classes read directly. Action ids are formed textually
 * as a screen id plus a suffix: "YWMC012A01" is the zone list id "YWMC012" followed by "A01".
 * Several constants share one id, so the same screen id is reachable under two names, and the two
 * must be changed together or they drift apart.
 */
package com.pelmevel.wms.ui.screens.util;

/**
 * This interface contains screen id's for the WMS screens.
 * 
 */

public interface WMSUIGenConsts {

   //Zone List Screen
   public static final String WMS_ZONE_LIST = "YWMC012";
   /**
    * Same stem as WMS_ZONE_LIST plus "A01"; the string is written out in full, so editing the list
    * id does not carry over to it.
    */
   public static final String WMS_ZONE_LIST_CREATE_NEW_ACTION = "YWMC012A01";
   public static final String WMS_ZONE_DETAIL="YWMC013"; 

   //Location Search Screen
   public static final String WMS_LOCATION_SEARCH = "YWMC002";
	
   //Location List Screen
   public static final String WMS_LOCATION_LIST = "YWMC003";
   public static final String WMS_LOCATION_LIST_CREATE_NEW_ACTION = "YWMC003A01";
   public static final String WMS_LOCATION_DETAIL="YWMC004";	
   
   //Location Size List Screen
   public static final String WMS_LOCATION_SIZE_LIST = "YWMC005";
   public static final String WMS_LOCATION_SIZE_LIST_CREATE_NEW_ACTION = "YWMC005A01";
   public static final String WMS_LOCATION_SIZE_DETAIL="YWMC006";
	
   //Location Capacity List Screen
   public static final String WMS_LOCATION_CAPACITY_LIST = "YWMC007";  
   
   //Inventory Status List Screen
   public static final String WMS_LOCATION_INVENTORY_STATUS_LIST = "YWMC018";
   public static final String WMS_LOCATION_INVENTORY_STATUS_LIST_CREATE_NEW_ACTION = "YWMC018A01";
   
   //Location Storage List Screen
   public static final String WMS_LOCATION_STORAGE_LIST = "YWMC011";	
   public static final String WMS_LOCATION_STORAGE_LIST_CREATE_NEW_ACTION = "YWMC011A01";
   
   //Create New Action
   public static final String WMS_CREATE_NEW_ACTION = "YWMC040A01";	
	
   //Enterprise Search
   public static final String WMS_ENTERPRISE_SEARCH = "YCPPM001";

   // Enterprise List
   public static final String WMS_ENTERPRISE_LIST_CREATE_NEW_ACTION = "YCPPM002A01";
   /**
    * The two enterprise list actions differ only in their suffix, "A01" versus "A02", on the same
    * "YCPPM002" stem.
    */
   public static final String WMS_ENTERPRISE_LIST_DETAIL_ACTION = "YCPPM002A02";

   //Enterprise Detail  Dialog
   public static final String WMS_ENTERPRISE_DETAIL = "YCPPM003";
   public static final String WMS_ENTERPRISE_DETAIL_DIALOG = "YCPPM212";

   //Ship Node Dialog
   public static final String WMS_SHIP_NODE_DETAIL_DIALOG = "YCPPM089";  
   /**
    * Its stem "YCPPM088" is not the "YCPPM089" of the ship node detail dialog above, so it does
    * not follow that dialog's id.
    */
   public static final String WMS_SHIP_NODE_CREATE_NEW_ACTION = "YCPPM088A01";

  //Enterprise Tree
   public static final String WMS_LOAD_ENTERPRISE_DETAIL_ACTION = "YWMC090"; 


   //Vendor Preference List Screen
   public static final String WMS_VENDOR_PREFERENCE_LIST = "YWMC024";
   public static final String WMS_LOCATION_SKU_DEDICATION_LIST  = "YWMC042";   
   public static final String WMS_VENDOR_PREFERENCE_DETAIL = "YWMC041";

   //Location Preference List.
   public static final String WMS_LOCATION_PREFERENCE_LIST_FOR_SINGLE_SKU = "YWMC026";
   public static final String WMS_LOCATION_PREFERENCE_LIST_FOR_MULTI_UNKNOWN_SKU = "YWMC027";
   public static final String WMS_LOCATION_PREFERENCE_LIST_FOR_MULTI_SKU_PALLET = "YWMC038";
   public static final String WMS_LOCATION_PREFERENCE_SEARCH = "YWMC032";
   
   // Activity list
   public static final String WMS_ACTIVITY_LIST = "YWMC022";
   
   //Node Enterprise Context Screen
   public static final String WMS_NODE_ENTERPRISE_CONTEXT_DTL = "YWMC000";
   
   //Putaway Strategy Details.
   public static final String WMS_PUTAWAY_STRATEGY_DTL = "YWMC128";
   
   public static final String WMS_LOAD_FILTER_RULES_DIALOG = "YWMCFR01";
   
   //Task TYpes new creation action
   public static final String WMS_TASK_TYPE_CREATE_NEW_ACTION = "YWMC051A02";
   /**
    * Has four digits after "YWMC", unlike the three in the other ids, and does not share the
    * "YWMC051" stem of the create action above.
    */
   public static final String WMS_TASK_TYPE_CREATE = "YWMC0500";

   //Equipment screens.
   public static final String WMS_EQUIPMENT_TYPE_DTL_SCREEN= "YWMC101";
   public static final String WMS_EQUIPMENT_TYPE_CREATE_NEW_ACTION = "YWMC100A01";

   public static final String WMS_EQUIPMENT_ID_DTL_SCREEN= "YWMC103";  
   public static final String WMS_EQUIP_TYPE_TASK_TYPE_ASSOC_DTL_SCREEN= "YWMC105"; 
   public static final String WMS_EQUIP_DEVICE_ASSOC_DTL_SCREEN= "YWMC109";

   // Lists
   public static final String WMS_LOCATION_SIZE_CODE_LIST_SCREEN = "YWMC005";  
   /**
    * This group repeats values defined above: "YWMC005", "YWMC012" and "YWMC018" equal the
    * location size list, zone list and inventory status list constants, so either name yields the
    * same id.
    */
   public static final String WMS_ZONE_LIST_SCREEN = "YWMC012";
   public static final String WMS_INVENTORY_LIST_SCREEN = "YWMC018";
   public static final String WMS_FLOW_LIST_SCREEN = "YCPWF019";

   /**
    * "YWMC002" and "YWMC011" equal WMS_LOCATION_SEARCH and WMS_LOCATION_STORAGE_LIST.
    */
   public static final String WMS_LOCATION_SEARCH_SCREEN = "YWMC002";
   public static final String WMS_LOCATION_STORAGE_LIST_SCREEN = "YWMC011";

   // YCM Item List/Details
	   // List
	   public static final String WMS_YCM_ITEM_LIST_SCREEN_CREATE_ACTION = "YCM00022A01";
	   // Details
   public static final String WMS_YCM_CREATE_ITEM_SCREEN = "YCM00014";  
   public static final String WMS_YCM_SIMPLE_SEARCH = "YCM00002";

}
