/*
 * Defines the string and int constants shared by warehouse code: status and type codes, flag
 * letters, sequence names with paired widths, property keys, code-type and field names, and query
 * operator tokens. As an interface extending YSharedConsts, it lets any implementing class use
 * these names and the inherited ones without qualification. Nearly every field is a compile-time
 * constant, so its value is copied into each class that reads it when that class is compiled, and
 * a changed value only reaches those classes after they are recompiled. Only the two
 * resource-planning fields are computed at run time, when the interface is first initialized.
 */
package com.pelmevel.shared.wms;

import com.pelmevel.shared.dbi.YFS_Order_Header;
import com.pelmevel.shared.dbi.YFS_Shipment;
import com.pelmevel.shared.ycp.YSharedConsts;

/**
 * The WMSConstants interface contains commonly used constants.
 */
public interface WMSConstants extends YSharedConsts {

	/**
	 * Interface fields are implicitly public, static and final, so the modifiers written on each
	 * line change nothing. A field here with the same name as one in YSharedConsts would hide the
	 * inherited one for implementers.
	 */
	public static final String BASE_TRAN_SORT_SHIPMENT = "SORT_SHIPMENT";

	/**
	 * String.equals is case-sensitive, so "y" does not equal WMS_YES. WMS_NO holds the same value
	 * as WMS_ZONE_MIX_CONSTRAINTS_NEVER, so the two are interchangeable under equals.
	 */
	public static final String WMS_YES = "Y";
	public static final String WMS_NO = "N";
	public static final String WMS_IGNORE = "I";
	public static final String WMS_BLANK = "";

	public static final String WMS_ID = "Id";
	/**
	 * 2147483647 is Integer.MAX_VALUE, the largest int. Adding 1 to it in int arithmetic wraps to
	 * Integer.MIN_VALUE.
	 */
	public static final int WMS_SELECT_HIGH_RECS = 2147483647;

	/**
	 * The fill codes are one-character strings, so "0" < "1" < "2" holds both lexically and
	 * numerically. They must still be parsed before any arithmetic, and they share their values
	 * with the close codes and the serial-tracking codes below.
	 */
	public static final String WMS_LOCATION_FILL_CODE_EMPTY = "0";
	public static final String WMS_LOCATION_FILL_CODE_PARTIAL = "1";
	public static final String WMS_LOCATION_FILL_CODE_FULL = "2";

	/**
	 * The pallet and case settings use the same three letters, A, O and T.
	 * WMS_RECEIVING_BUILD_PALLET_ALWAYS.equals(WMS_RECEIVING_BUILD_CASE_ALWAYS) is true, so a
	 * stored letter alone does not show which setting it belongs to.
	 */
	public static final String WMS_RECEIVING_BUILD_PALLET_ALWAYS = "A";
	public static final String WMS_RECEIVING_BUILD_PALLET_OPTIONAL = "O";
	public static final String WMS_RECEIVING_BUILD_PALLET_IF_LOT = "T";
	public static final String WMS_RECEIVING_BUILD_CASE_ALWAYS = "A";
	public static final String WMS_RECEIVING_BUILD_CASE_OPTIONAL = "O";
	public static final String WMS_RECEIVING_BUILD_CASE_IF_LOT = "T";

	/**
	 * WMS_CLOSE_NOW equals WMS_LOCATION_FILL_CODE_EMPTY as a string, and "1" and "2" likewise
	 * repeat the fill codes.
	 */
	public static final String WMS_CLOSE_NOW = "0";
	public static final String WMS_RCPT_QTY_AT_LEAST_EQUAL_TO_EXPECTED = "1";
	public static final String WMS_PUTAWAY_COMPLETE = "2";

	public static final String WMS_ZONE_MIX_CONSTRAINTS_ALWAYS = "A";
	public static final String WMS_ZONE_MIX_CONSTRAINTS_IF_LP = "L";
	public static final String WMS_ZONE_MIX_CONSTRAINTS_NEVER = "N";

	/**
	 * "1" here is also WMS_RCPT_QTY_AT_LEAST_EQUAL_TO_EXPECTED and WMS_LOCATION_FILL_CODE_PARTIAL,
	 * so equality alone cannot tell these families apart.
	 */
	public static final String SERIAL_TRACKING_FOR_SHIPMENT_AND_RECIEVING = "1";
	public static final String SERIAL_TRACKING_FOR_SHIPMENT_ONLY = "2";
	public static final String SERIAL_TRACKING_FOR_INVENTORY = "3";

	/**
	 * These are one-character Strings, not chars. Literals are interned, but a string built at run
	 * time is a separate object, so == can fail where equals succeeds.
	 */
	public static final String SET_QUANTITY_ADDED = "+";
	public static final String SET_QUANTITY_REDUCED = "-";

	/**
	 * Each outermost key is the plain key with OUTER_MOST_ in front: "LPN_NO" becomes
	 * "OUTER_MOST_LPN_NO", and "LPN_TYPE" becomes "OUTER_MOST_LPN_TYPE".
	 */
	public static final String WMS_OUTER_MOST = "Outermost";
	public static final String WMS_LPN_NO = "LPN_NO";
	public static final String WMS_LPN_TYPE = "LPN_TYPE";
	public static final String WMS_OUTER_MOST_LPN_NO = "OUTER_MOST_LPN_NO";
	public static final String WMS_OUTER_MOST_LPN_TYPE = "OUTER_MOST_LPN_TYPE";

	/**
	 * These tokens pair with the display texts below only by name: SingleSku with Single-SKU,
	 * MultiSku with Multi-SKU, UnknownSku with the unknown-contents text. Nothing in the code
	 * links each pair.
	 */
	public static final String WMS_SINGLE_SKU = "SingleSku";
	public static final String WMS_MULTI_SKU = "MultiSku";
	public static final String WMS_UNKNOWN_SKU = "UnknownSku";

	public static final String WMS_SINGLE_SKU_DESC = "Single-SKU";
	public static final String WMS_MULTI_SKU_DESC = "Multi-SKU";
	public static final String WMS_UNKNOWN_SKU_DESC = "Container with unknown contents";

	/**
	 * This 4 equals WMS_PRIORITY_LOW, but the two are separate constants, and changing one leaves
	 * the other as it is.
	 */
	public static final int PUTAWAY_LOWEST_PRIORITY = 4;

	/**
	 * The limits are strings, so they must be parsed before being compared with counts.
	 * Integer.parseInt("200") yields 200, and "150" yields 150.
	 */
	public static final String WMS_MAX_RECS = "200";

	public static final String WMS_MAX_RECS_FOR_DEDICATION_SEARCH = "150";

	public static final String WMS_VOID = "VOID";
	public static final String WMS_NOT_VOID = "NOTVOID";
    public static final String WMS_ITEM_GROUP_CODE_VALUE_PROD = "PROD";
	/**
	 * The location types are upper-case words, and String.equals("regular") would not match
	 * WMS_LOCATION_TYPE_REGULAR.
	 */
	public static final String WMS_LOCATION_TYPE_REGULAR = "REGULAR";
	public static final String WMS_LOCATION_TYPE_INTRANSIT = "INTRANSIT";
	public static final String WMS_LOCATION_TYPE_DOCK = "DOCK";
	public static final String WMS_LOCATION_TYPE_VIRTUAL = "VIRTUAL";
	public static final String WMS_LOCATION_TYPE_STAGING = "STAGING";

	public static final String WMS_CODE_TYPE_VELOCITY_CODE = "VELOCITY_CODE";
	public static final String WMS_CODE_TYPE_PRODUCT_CLASS = "PRODUCT_CLASS";

	public static final String WMS_VELOCITY_CODE_DEFAULT_VALUE = "C";

	public static final String WMS_FROM_ACTIVITY_GROUP_RECEIPT = "RECEIPT";

	/**
	 * "Case" here equals WMS_SCM_LABEL_LEVEL_CASE.
	 */
	public static final String WMS_LPN_PALLET = "Pallet";
	public static final String WMS_LPN_CASE = "Case";

	// YFS_LOCN_INVENTORY_AUDIT audit_key sequence
	public static final String WMS_SEQ_YFS_LOCN_INVENTORY_AUDIT = "SEQ_YFS_LOCN_INVENTORY_AUDIT";
	/**
	 * The width is a separate int from its sequence name, and nothing in the code ties the two
	 * together.
	 */
	public static final int WMS_SEQ_YFS_LOCN_INVENTORY_AUDIT_LENGTH = 10;

	// Count Request No. sequence
	public static final String WMS_SEQ_YFS_COUNT_REQUEST_NO = "SEQ_YFS_COUNT_REQUEST_NO";

	public static final String WMS_SEQ_YFS_OPEN_CONTAINER = "SEQ_YFS_OPEN_CONTAINER";
	/**
	 * This 40 is the width for WMS_SEQ_YFS_COUNT_REQUEST_NO, not for the open-container sequence
	 * declared just above. That sequence's width is the 20 on the next line.
	 */
	public static final int WMS_SEQ_YFS_COUNT_REQUEST_NO_LENGTH = 40;
	public static final int WMS_SEQ_YFS_OPEN_CONTAINR_NO_LENGTH = 20;

	/**
	 * Each value is only the text of a dotted key ending in .class. The constant holds a String,
	 * not a Class object.
	 */
	public static final String WMS_BEFORE_CREATE_ZONE = "wms.ue.beforeCreateZone.class";
	public static final String WMS_BEFORE_CREATE_LOCATION = "wms.ue.beforeCreateLocation.class";
	public static final String WMS_GET_FIFO_NUMBER = "wms.ue.getFifoNumber.class";
	public static final String WMS_BEFORE_CREATE_LPN = "wms.ue.beforeCreateLPN.class";
	public static final String WMS_BEFORE_ADJUST_INVENTORY = "wms.ue.beforeAdjustInventory.class";
	public static final String WMS_BEFORE_CHANGE_ATTRIBUTES = "wms.ue.beforeChangeAttributes.class";
	public static final String WMS_GET_LOCATION_PRIORITY_SCHEME = "wms.ue.getLocationPriorityScheme.class";
	public static final String WMS_BEFORE_SUGGESTING_LOCATION_FOR_PUTAWAY = "wms.ue.beforeSuggestingLocationForPutaway.class";
	public static final String WMS_CAN_LOCATION_BE_SUGGESTED_FOR_PUTAWAY = "wms.ue.canLocationBeSuggestedForPutaway.class";
	public static final String WMS_GET_PREFERENCE_ZONE_LIST = "wms.ue.getPreferenceZoneList.class";
	// COUNT proc
	public static final String WMS_BEFORE_CREATE_COUNT_REQUEST = "wms.ue.beforeCreateCountRequest.class";
	// wave proc
	public static final String WMS_BEFORE_CREATE_WAVE = "wms.ue.beforeCreateWave.class";
	/**
	 * The key text says overrideShipmentGroup, while the constant name says before-determine, so
	 * searches for the key should use the value.
	 */
	public static final String WMS_BEFORE_DETERMINE_SHIPMENT_GROUP = "wms.ue.overrideShipmentGroup.class";
	// Move request proc
	public static final String WMS_BEFORE_CREATE_MOVE_REQUEST = "wms.ue.beforeCreateMoveRequest.class";
	public static final String WMS_CAN_RELEASE_MOVE_REQUEST = "wms.ue.canReleaseMoveRequest.class";
	// Picking process
	public static final String WMS_OVERRIDE_ASSIGN_LANE_UE = "wms.ue.overrideAssignLane.class";
	public static final String WMS_OVERRIDE_PICK_LOCATION_ASSIGNMENT_UE = "wms.ue.overridePickLocationAssignment.class";
	public static final String WMS_BEFORE_PREPARE_FOR_DEPOSIT = "wms.ue.beforePrepareForDeposit.class";
	public static final String WMS_SORT_SHIPMENT_LINES_UE = "wms.ue.sortShipmentLines.class";
	// Booking dock appointment
	public static final String WMS_BEFORE_MANAGE_DOCK_APPOINTMENT = "wms.ue.beforeManageDockAppointment.class";

	public static final String WMS_CAN_CHANGE_INV_ATTRS_WITH_OPEN_TASKS = "wms.ue.canChangeInventoryAttributesWithOpenTasks.class";
	
	// for activity code description
	public static final String WMS_FOR_ACTIVITY_CODE_DEFAULT			 = "DEFAULT";
	public static final String WMS_FOR_ACTIVITY_CODE_STORAGE			 = "STORAGE";
	
	//WMS_ZONE_CRITERIA_DTL Record Types
	public static final String WMS_ZONE_RECORD_TYPE_SOURCE = "01";
	public static final String WMS_ZONE_RECORD_TYPE_TARGET = "02";

	public static final String BASE_TRAN_REMOVE_SHIPMENT_FROM_WAVE = "REMOVE_SHIPMENT_FROM_WAVE";
	
	// Classification Purpose
	public static final String WMS_CLASSIFICATION_PURPOSE_STORAGE			   			= "STORAGE";
	public static final String WMS_CLASSIFICATION_PURPOSE_STORAGE_1			   			= "STORAGE1";
	public static final String WMS_CLASSIFICATION_PURPOSE_STORAGE_2			   			= "STORAGE2";
	public static final String WMS_CLASSIFICATION_PURPOSE_STORAGE_3			   			= "STORAGE3";
	public static final String WMS_CLASSIFICATION_PURPOSE_CAPACITY		= "CAPACITY";
	/**
	 * "RETRIEVAL" also equals WMS_ACTIVITY_GROUP_ID_RETRIEVAL.
	 */
	public static final String WMS_CLASSIFICATION_PURPOSE_RETRIEVAL		= "RETRIEVAL";
	public static final String WMS_CLASSIFICATION_PURPOSE_CONTAINERIZATION		= "CONTAINERIZATION";
	public static final String WMS_CLASSIFICATION_PURPOSE_CONTAINERIZATION_1		= "CONTAINERIZATION1";
	public static final String WMS_CLASSIFICATION_PURPOSE_CONTAINERIZATION_2		= "CONTAINERIZATION2";
	public static final String WMS_CLASSIFICATION_PURPOSE_CONTAINERIZATION_3		= "CONTAINERIZATION3";
	public static final String WMS_CLASSIFICATION_PURPOSE_CONTAINERIZATION_4		= "CONTAINERIZATION4";
	/**
	 * Unlike most purposes, these values differ from their names: SKU_UNIT_SIZE_CODE holds
	 * SKU_UNIT_SIZE_CODE_CLASS, and VAS_COMPLIANCE holds VAS.
	 */
	public static final String WMS_CLASSIFICATION_PURPOSE_SKU_UNIT_SIZE_CODE = "SKU_UNIT_SIZE_CODE_CLASS";
	public static final String WMS_CLASSIFICATION_PURPOSE_VAS_COMPLIANCE = "VAS";

	/**
	 * The operator tokens are upper case. WMS_DATE_RANGE holds DATERANGE with no underscore, so
	 * code must match on the value, not the constant name.
	 */
	public static final String WMS_EQ		  = "EQ";
	public static final String WMS_GE		  = "GE";
	public static final String WMS_LE		  = "LE";
	public static final String WMS_GT		  = "GT";
	public static final String WMS_NE		  = "NE";
	public static final String WMS_FLIKE 	  = "FLIKE";
	public static final String WMS_ELIKE 	  = "ELIKE";
	public static final String WMS_LIKE 	  = "LIKE";
	public static final String WMS_BETWEEN    = "BETWEEN";
	public static final String WMS_DATE_RANGE = "DATERANGE";
	public static final String WMS_QUERY_BUILDER_LITERAL_QUERY_TYPE = "QryType";

	public static final String WMS_START_DATE = "20000101000000";
	//count
	public static final String WMS_COUNT_DOCUMENT_TYPE  			= "3001";
	/**
	 * All five count statuses are four characters, so their lexical order matches numeric order:
	 * "1100" < "1200" < "1300" < "2000" < "9000". "1100" also equals WMS_WAVE_STATUS_CREATED and
	 * WMS_PC_CATEGORY_DURATIONUOM_DAYS. "1200" equals WMS_WAVE_STATUS_BEINGRELEASED and the HOURS
	 * unit.
	 */
	public static final String WMS_COUNT_STATUS_CREATED  			= "1100";
	public static final String WMS_COUNT_TASKS_CREATED				= "1200";
	public static final String WMS_COUNT_TASKS_COMPLETED	  		= "1300";
	public static final String WMS_COUNT_STATUS_COMPLETED			= "2000";
	public static final String WMS_COUNT_STATUS_CANCELLED			= "9000";

	/**
	 * "IN-PROGRESS" uses a hyphen and upper case. WMS_PHYSICAL_COUNT_INPROGRESS_STATUS is "In
	 * Progress", so the two never compare equal.
	 */
	public static final String WMS_COUNT_TASK_STATUS_OPEN = "OPEN";
	public static final String WMS_COUNT_TASK_STATUS_INPROGRESS = "IN-PROGRESS";
	/**
	 * The variance texts mix case and contain a space, as in "No Variance". An exact equals
	 * against trimmed or upper-cased input will not match.
	 */
	public static final String WMS_VARIANCE_TYPE_MISSING = "Missing";
	public static final String WMS_VARIANCE_TYPE_NO_VARIANCE = "No Variance";
	public static final String WMS_VARIANCE_TYPE_NEW = "New";

	public static final String WMS_DEFAULT = "DEFAULT";
	public static final String WMS_ONE_TIME_COUNT_PROGRAM	  		= "ONE_TIME_COUNT_PROGRAM";
	public static final String WMS_RECURRING_COUNT_PROGRAM	  		= "RECURRING_COUNT_PROGRAM";
	public static final String WMS_COUNT_REGION_USAGE_PURPOSE  = "COUNT";
	/**
	 * "CREATED" and "CANCELLED" here are the same strings as WMS_MOVE_REQUEST_STATUS_CREATED and
	 * WMS_MOVE_REQUEST_STATUS_CANCELLED.
	 */
	public static final String WMS_ONE_TIME_COUNT_PROGRAM_STATUS_CREATED = "CREATED";
	public static final String WMS_ONE_TIME_COUNT_PROGRAM_STATUS_COUNT_REQUESTS_GENERATED = "CNT_REQ_GNTD";
	public static final String WMS_ONE_TIME_COUNT_PROGRAM_STATUS_CANCELLED = "CANCELLED";
	
	public static final String WMS_COUNT_PROGRAM_STATUS		= "CNT_PGM_STATUS";	
	
	/**
	 * The names and values cross over. The constant with PHYSICAL_COUNT in its name holds the
	 * shorter "PlanName", while WMS_PLAN_NAME_FOR_COUNT holds "PhysicalCountPlanName".
	 */
	public static final String WMS_PHYSICAL_COUNT_PLAN_NAME = "PlanName";
	public static final String WMS_PLAN_NAME_FOR_COUNT = "PhysicalCountPlanName";
	public static final String WMS_PHYSICAL_COUNT_OPEN_STATUS 		= "Open";
	public static final String WMS_PHYSICAL_COUNT_INPROGRESS_STATUS = "In Progress";
	public static final String WMS_PHYSICAL_COUNT_COMPLETE_STATUS 	= "Completed";
	public static final String WMS_PHYSICAL_COUNT_CANCEL_STATUS 	= "Cancelled";
	//Move req
	public static final String WMS_ALLOC_TYPE			   = "ALLOC_TYPE";
	public static final String WMS_HARD_ALLOC			   = "HARD";
	public static final String WMS_SOFT_ALLOC			   = "SOFT";

	public static final String WMS_MOVE_REQUEST_STATUS 	   = "MOVE_REQUEST_STATUS";
	/**
	 * The move-request cancellation states are words, while the wave cancellation states further
	 * down are the codes "00" and "01".
	 */
	public static final String WMS_MOVE_REQUEST_STATUS_CREATED  = "CREATED";
	public static final String WMS_MOVE_REQUEST_STATUS_CANCELLED= "CANCELLED";
	public static final String WMS_MOVE_REQUEST_STATUS_RELEASED = "RELEASED";
	public static final String WMS_MOVE_REQUEST_STATUS_COMPLETED= "COMPLETED";
	public static final String WMS_MOVE_REQUEST_STATUS_CLOSED   = "CLOSED";
	public static final String WMS_MOVE_REQUEST_STATUS_CANCELLATION_REQUESTED   = "CANCELLATION_REQUESTED";
	public static final String WMS_MOVE_REQUEST_STATUS_CANCELLATION_FAILED  = "CANCELLATION_FAILED";

	public static final String WMS_FROM_ACTIVITY_GROUP = "FROM_ACTIVITY_GROUP";
	public static final String WMS_SEGMENT_TYPE = "SEGMENT_TYPE";
	public static final String WMS_PRIORITY = "PRIORITY";

	/**
	 * WMS_REMOVE and WMS_DELETE are distinct strings, so a check for one never matches the other.
	 */
	public static final String WMS_MODIFY = "MODIFY";
	public static final String WMS_CANCEL = "CANCEL";
	public static final String WMS_CREATE = "CREATE";
	public static final String WMS_REMOVE = "REMOVE";
	public static final String WMS_DELETE = "DELETE";
	public static final String WMS_ADD = "ADD";

	// Property for Cancel Move Offline/Online
	public static final String WMS_CANCEL_MOVE_MODE_PROPERTY = "yfs.cancelmove.offline.taskcount.greaterthan";

	public static final String WMS_MOVE_REQ_CANCEL_RSN = "MOVE_REQ_CANCEL_RSN";
	/**
	 * The priorities run 1 to 4 from URGENT to LOW, so an ascending numeric sort puts URGENT
	 * first.
	 */
	public static final int WMS_PRIORITY_URGENT = 1;
	public static final int WMS_PRIORITY_HIGH = 2;
	public static final int WMS_PRIORITY_NORMAL = 3;
	public static final int WMS_PRIORITY_LOW = 4;

	/**
	 * The sequence name is "SEQ_YFS_MOVE_REQUEST" without the _NO that the constant name carries,
	 * so match on the value.
	 */
	public static final String WMS_SEQ_YFS_MOVE_REQUEST_NO = "SEQ_YFS_MOVE_REQUEST";
	public static final int WMS_SEQ_YFS_MOVE_REQUEST_NO_LENGTH = 40;

	public static final String WMS_DEFAULT_EQUIPMENT_LOCATION = "DEFAULT_EQUIPMENT_LOCATION";

	public static final String WMS_DOCUMENT_TYPE_OUTBOUND_PICKING		= "4001";

	/* Wave status codes */
	public static final String WMS_WAVE_STATUS_CREATED = "1100";
	/**
	 * "1100.10" and "1300.20" are not integers. Integer.parseInt throws NumberFormatException on
	 * them, while a decimal parse gives 1100.1 and 1300.2, each falling between its neighbours.
	 */
	public static final String WMS_WAVE_STATUS_ACCEPTED = "1100.10";
	public static final String WMS_WAVE_STATUS_BEINGRELEASED 			= "1200";
	public static final String WMS_WAVE_STATUS_RELEASED 				= "1300";
	public static final String WMS_WAVE_STATUS_BATCH_WAVE				= "1300.20";
	public static final String WMS_WAVE_STATUS_PICKED					= "1400";
	/**
	 * These two-character codes sort before "1100" both lexically and numerically. "01" is also
	 * WMS_ZONE_RECORD_TYPE_SOURCE.
	 */
	public static final String WMS_WAVE_CANCELLATION_REQUESTED 			= "00";
	public static final String WMS_WAVE_CANCELLATION_FAILED 			= "01";
	/**
	 * "9000" equals WMS_COUNT_STATUS_CANCELLED.
	 */
	public static final String WMS_WAVE_STATUS_CANCELED					= "9000";

	public static final String WMS_SEQ_YFS_WAVE_SEQ_NO = "SEQ_YFS_WAVE_SEQ_NO";
	/**
	 * The width 5 is a separate int from the wave sequence name above it.
	 */
	public static final int WMS_SEQ_YFS_WAVE_SEQ_NO_LENGTH = 5;

	public static final String WMS_COMMON_CODE_TYPE_BG_WAVE_STATUS = "BG_WAVE_STATUS";

	/**
	 * The three containerization modes are single letters: V, D and Q.
	 */
	public static final String YFS_VOLUME_CONTAINERIZATION			   = "V";
	public static final String YFS_DIMENSION_CONTAINERIZATION		   = "D";
	public static final String YFS_QUANTITY_CONTAINERIZATION		   = "Q";

	public static final String WMS_ACTIVITY_GROUP_ID_OUTBOUND_PICKING	  = "OUTBOUND_PICKING";

	public static final String WMS_PICK_INTO_CARTON = "PICK_INTO_CARTON";
	public static final String WMS_APPLY_LABELS = "APPLY_LABELS";

	public static final String WMS_SYSTEM_SUGGESTED_CONTAINERIZATION = "SYSTEM";
	public static final String WMS_MANUAL_CONTAINERIZATION = "MANUAL";
	//For ContainerizationHandler
	public static final String WMS_OVERRIDE_SUGGESTED_CONTAINER_LIST_UE = "wms.ue.overrideSuggestedContainerList.class";
	public static final String WMS_CIRCUMVENT_LOOSE_CONTAINERIZATION_UE = "wms.ue.circumventLooseContainerization.class";
	/**
	 * These are field-name strings. WMS_SKU_LIST differs from WMS_SKU only by the List suffix, and
	 * the same holds for WMS_ITEM_TO_BE_PACKED_LIST.
	 */
	public static final String WMS_CONTAINER_LIST = "ContainerList";
	public static final String WMS_SKU_LIST = "SkuList";
	public static final String WMS_SKU = "Sku";
	public static final String WMS_ITEM_TO_BE_PACKED_LIST = "ItemToBePackedList";
	public static final String WMS_ITEM_TO_BE_PACKED = "ItemToBePacked";
	public static final String WMS_LOCK_SHIPMENT_FOR_PACK = "LOCK_SHIPMENT_FOR_PACK";
	//FOR LoosePackingUE(wms.ue.circumventLooseContainerization.class)
	public static final String WMS_LOOSE_CONTAINERIZATION = "LooseContainerization";
	public static final String WMS_SKU_UNIT_SIZE_CODE_LIST = "SkuUnitSizeCodeList";
	public static final String WMS_SKU_UNIT_SIZE_CODE = "SkuUnitSizeCode";
	public static final String WMS_SIZE_CODE = "SizeCode";
	/**
	 * This value matches the middle segment of the key in
	 * WMS_CIRCUMVENT_LOOSE_CONTAINERIZATION_UE, without the wms.ue. prefix or the .class suffix.
	 */
	public static final String WMS_CIRCUMVENT_LOOSE_CONTAINERIZATION = "circumventLooseContainerization";
	public static final String WMS_SKU_PLACEMENT_LIST = "SkuPlacementList";
	//Override suggested container size UE
	public static final String WMS_ACTIVITY_GROUP_ID_RETRIEVAL = "RETRIEVAL";
	public static final String WMS_OVERRIDE_CONTAINERIZATION_CATEGORY_UE = "wms.ue.overrideContainerizationCategory.class";

	// Categories for SCM pack stations
	public static final String WMS_ACCEPT_AUTO = "Auto";
	public static final String WMS_ACCEPT_MANUAL = "Manual";
	public static final String WMS_ACCEPT_CONDITIONAL = "Conditional";
	public static final String WMS_PACK_STRATEGY_SCM_LABEL_ATTR = "CntrCategory";
	/**
	 * "Case" equals WMS_LPN_CASE. "Case_Or_Pallet" mixes case with underscores.
	 */
	public static final String WMS_SCM_LABEL_LEVEL_CASE = "Case";
	public static final String WMS_SCM_LABEL_LEVEL_CASE_OR_PALLET = "Case_Or_Pallet";

	public static final String WMS_GENERATE_SCM_DURING_WAVE_RELEASE = "WAVE_RELEASE";
	public static final String WMS_SCM_INFO_NOT_REQUIRED = "NOT_REQUIRED";
	public static final String WMS_SCM_INFO_REQUIRED_WITH_CONTENTS = "REQUIRED_WITH_CONTENTS";
	public static final String WMS_SCM_INFO_REQUIRED_WITHOUT_CONTENTS = "REQUIRED_WITHOUT_CONTENTS";

	public static final String WMS_OVERPACK = "OVERPACK";
	public static final String WMS_GENERATE_CONTAINER_INFO = "GENERATE_CONTAINER_INFO";

	// Ship Container Attributes
	public static final String WMS_SCM_GENERATED_AT = "SCM_GENERATED_AT";
	public static final String WMS_SCM_LABEL_LEVEL = "SCM_LABEL_LEVEL";
	public static final String WMS_SCM_LABEL_REQD = "SCM_LABEL_REQD";

	// Carrier Service Types
	public static final String WMS_CARRIER_TYPE_PARCEL = "PARCEL";
	public static final String WMS_CARRIER_TYPE_LTL = "LTL";
	public static final String WMS_CARRIER_TYPE_TL = "TL";

	public static final String WMS_ALL = "ALL";
	public static final String WMS_OTHERS = "OTHERS";
	public static final String WMS_SPECIFIC_CATEGORIES = "SPECIFIC_CATEGORIES";
	public static final String WMS_CONTAINER_CATEGORY = "ContainerCategory";

	/**
	 * WMS_ZONE_LEAST_PICK holds "LEAST_TRIPS", so the value differs from the name.
	 */
	public static final String WMS_ZONE_LEAST_PICK = "LEAST_TRIPS";
	public static final String WMS_ZONE_PICK_TO_CLEAN = "PICK_TO_CLEAN";
	public static final String WMS_ZONE_PICK_BY_PICK_SEQUENCE = "PICK_SEQUENCE";

	public static final String WMS_ZONE_SPLIT_ALL_NOTHING = "01";
	public static final String WMS_ZONE_SPLIT_UOM = "02";

	/**
	 * The two keys differ only in the taskcount versus shipmentcount segment.
	 */
	public static final String WMS_CANCEL_WAVE_MODE_PROPERTY_ON_TASK = "yfs.cancelwave.offline.taskcount.greaterthan";
	public static final String WMS_CANCEL_WAVE_MODE_PROPERTY_ON_SHIPMENT = "yfs.cancelwave.offline.shipmentcount.greaterthan";


	public static final String WMS_DETERMINE_SHIPMENT_GROUP_FOR_SHIPMENT = "yfs.determine.shipmentgroup.for.shipment";
	
	/**
	 * The modes are ints, 0 for offline and 1 for online, not strings.
	 */
	public static final int WMS_OFFLINE_MODE = 0;
	public static final int WMS_ONLINE_MODE = 1;

	public static final String WMS_PICK_ALGORITHM_CONSTRAINT_SOLVER = "ConstraintSolver";
	public static final String WMS_PICK_ALGORITHM_GENETIC = "GeneticAlgorithm";

	//	 Zone Type
	public static final String WMS_ZONE_TYPE_PICK                    	  	= "InventoryZone";
	public static final String WMS_ZONE_TYPE_PICK_FENCE               	 	= "PickFenceZone";
	public static final String WMS_ZONE_TYPE_DYNAMIC                  	  	= "DynamicSlotZone";
	public static final String WMS_ZONE_TYPE_CROSSDOCK                		  	= "CrossDockZone";
	public static final String WMS_ZONE_TYPE_INBOUND_SHIPMENT_STATUS  	  	= "ShipmentStatus";
	public static final String WMS_ZONE_TYPE_INVENTORY_STATUS         	  	= "InventoryStatus";	
	public static final String WMS_ACTIVITY_ITEM_PICKING                    = "ItemPick";
	public static final String WMS_ACTIVITY_ORDER_PICKING                   = "OrderPick";
	public static final String WMS_ACTIVITY_BATCH_PICKING                   = "BatchPick";
	/**
	 * "PICK" here equals WMS_PLANNED_DATE_TYPE_PICK.
	 */
	public static final String WMS_EXECUTION_EXCEPTION_PICK = "PICK";
	public static final String WMS_EXECUTION_EXCEPTION_SKIP = "SKIP";
	public static final String WMS_EXECUTION_EXCEPTION_DEPOSIT = "DEPOSIT";
	public static final String WMS_ACTIVITY_GROUP_OUTBOUND_INVENTORY_CONTAINER_BUILD = "OUTBOUND_INVENTORY_CONTAINER_BUILD";
	public static final String WMS_ACTIVITY_GROUP_SHIPPING_CONTAINER_BUILD = "SHIPPING_CONTAINER_BUILD";
	/**
	 * The application and module codes are lower case, and equals is case-sensitive.
	 */
	public static final String WMS_APPLICATION_CODE = "wms";
	public static final String WMS_MODULE_CODE_SHIPPING = "shp";
	public static final String WMS_MODULE_CODE_INBOUND = "inb";
	public static final String WMS_SHIPMENT_SORT_RULE = "ShipmentSortRule";
	public static final String WMS_CARRIER_SORT_RULE = "CarrierSortRule";
	public static final String WMS_SHIPPING_REASON_CODE = "SHIPPING";
    public static final String WMS_RECEIPT_REASON_CODE = "RECEIPT";
	/**
	 * The prefix ends in a dot, so a simple class name can be appended with no separator.
	 */
	public static final String WMS_RULES_SERVLET_PATH = "com.pelmevel.wms.ui.backend.";

	public static final String WMS_REASON_CODE_PACK = "PACK";
	public static final String WMS_REASON_CODE_SHIP = "SHIP";

	/**
	 * These module codes mix upper-case words with lower-case codes. "SHIP" also equals
	 * WMS_REASON_CODE_SHIP.
	 */
	public static final String WMS_MODULE_CODE_FOR_RECEIPT = "RECEIPT";
	public static final String WMS_MODULE_CODE_FOR_SHIP = "SHIP";
	public static final String WMS_MODULE_CODE_FOR_LOAD = "LOAD";
	public static final String WMS_MODULE_CODE_FOR_OMR = "omr";
	public static final String WMS_MODULE_CODE_FOR_OMS = "oms";
	public static final String WMS_MODULE_CODE_FOR_OMD = "omd";
	public static final String WMS_MODULE_CODE_FOR_YDM = "ydm";
	public static final String WMS_FROM_ACTIVITY_GROUP_VAS = "VAS";

	public static final String WMS_INTERFACE_TYPE = "INTEGRATED_WMS";
	/**
	 * These are counter names in mixed case, not numbers.
	 */
	public static final String WMS_NUM_WAVES_CREATED = "NumberOfWavesCreated";
	public static final String WMS_NUM_WAVES_DELETED = "NumberOfWavesDeleted";
	public static final String WMS_NUM_LINES_ASSIGNED_WAVES = "NumberOfShipmentLinesAssignedWaves";
	public static final String WMS_NUM_LINES_REASSIGNED_WAVES = "NumberOfShipmentLinesReassignedWaves";

	public static final String WMS_NODE_ATTR_LAST_BOL_SEQ_NO = "LastBolSeqNo";

	/**
	 * "RECEIPT" is shared with WMS_FROM_ACTIVITY_GROUP_RECEIPT, WMS_RECEIPT_REASON_CODE,
	 * WMS_MODULE_CODE_FOR_RECEIPT and WMS_ACTIVITY_GROUP_RECEIPT.
	 */
	public static final String WMS_CROSSDOCK_ACTIVITY_GROUP = "RECEIPT";

	public static final String WMS_NODE_ATTR_LAST_WAVE_NO = "LastWaveNo";

	public static final String WMS_NODE_ATTR_NUM_SHIPMENTS_LEFT_FOR_SGA = "NumShipmentsLeftForShipmentGroupAssignment";
	
	
	

	// Dock Constants
	
	public static final String APPOINTMENT_TYPE_INBOUND = "INBOUND";
	public static final String APPOINTMENT_TYPE_OUTBOUND = "OUTBOUND";
	
	public static final String DATE_TYPE_ID_APPOINTMENT = "APPOINTMENT";
	
	public static final String WMS_SEQ_YFS_DOCK_APPOINTMENT_NO = "SEQ_YFS_DOCK_APPOINTMENT_NO";
	
	/**
	 * The dock appointment width 40 matches the count request and move request widths, but each is
	 * a separate constant.
	 */
	public static final int WMS_SEQ_YFS_DOCK_APPOINTMENT_NO_LENGTH = 40;
	
	//Sequence number for Planned Task Capacity Reservation
	public static final String WMS_SEQ_PLANNED_TASK_CAPACITY_RESERVATION_ID = "SEQ_PLANNED_TASK_CAP_RESV_ID";
	/**
	 * The planned-capacity sequence width 24 is separate from the sequence name above.
	 */
	public static final int WMS_SEQ_PLANNED_TASK_CAPACITY_RESERVATION_ID_LENGTH = 24;
	
	/**
	 * Each key is a fully qualified agent class name, then a dot and a property name. Moving or
	 * renaming that class does not change these strings.
	 */
	public static final String ALLOCATE_TASK_SLEEP_TIME = "com.pelmevel.wms.agent.server.WMSAllocateTaskAgent.sleeptime"; 
	public static final String ALLOCATE_TASK_MAX_ITERATIONS_WITH_NO_PROGRESS = "com.pelmevel.wms.agent.server.WMSAllocateTaskAgent.maxIterationWithNoProgress";

	// Managing wave agent names
	public static final String CANCEL_WAVE_SLEEP_TIME_BETWEEN_TWO_ITERATIONS = "com.pelmevel.wms.agent.server.WMSCancelWaveAgent.sleepTimeBetweenTwoTries";
	public static final String CANCEL_WAVE_SLEEP_TIME_BEFORE_GET_JOB = "com.pelmevel.wms.agent.server.WMSCancelWaveAgent.sleepTimeBeforeGetJob";
	public static final String CANCEL_WAVE_MAX_ITERATIONS_WITH_NO_PROGRESS = "com.pelmevel.wms.agent.server.WMSCancelWaveAgent.maxIterationWithNoProgress";

	// Managing move request agent names
	public static final String CANCEL_MOVE_SLEEP_TIME_BETWEEN_TWO_ITERATIONS = "com.pelmevel.wms.agent.server.WMSCancelMoveAgent.sleepTimeBetweenTwoTries";
	public static final String CANCEL_MOVE_SLEEP_TIME_BEFORE_GET_JOB = "com.pelmevel.wms.agent.server.WMSCancelMoveAgent.sleepTimeBeforeGetJob";
	public static final String CANCEL_MOVE_MAX_ITERATIONS_WITH_NO_PROGRESS = "com.pelmevel.wms.agent.server.WMSCancelMoveAgent.maxIterationWithNoProgress";

	// Start Resource Planning

	public static final String WMS_SHIPMENT_PLANNED_TASK = YFS_Shipment.getTableCode();
	public static final String WMS_ORDER_PLANNED_TASK = YFS_Order_Header.getTableCode();
	/**
	 * The demand types and planned date types are words. "PICK" repeats
	 * WMS_EXECUTION_EXCEPTION_PICK.
	 */
	public static final String WMS_DEMAND_TYPE_HOURS = "Hours";
	public static final String WMS_DEMAND_TYPE_ENTITIES = "Entities";
	public static final String WMS_RESOURCE_PLANNING_RES_POOL_PURPOSE = "WMS-RP";
	public static final String WMS_PLANNED_DATE_TYPE_PICK = "PICK";
	public static final String WMS_PLANNED_DATE_TYPE_SHIPMENT = "SHIPMENT";

	// End Resource Planning
	
	
		public static final String WMS_COUNT_REQUEST_KEY = "CountRequestKey";
		/**
		 * These are mixed-case field names. WMS_COUNT_ZONE_ID holds "ZoneID" with an upper-case D.
		 */
		public static final String WMS_COUNT_NODE		 = "Node";
		public static final String WMS_ENTERPRISE_CODE	 = "EnterpriseCode";
		public static final String WMS_COUNT_ZONE_ID	 = "ZoneID";
		
		public static final String WMS_TARGET_LOCATION_OVERRIDE = "TARGET_LOCATION_OVERRIDE";
		public static final String WMS_INVENTORY_SHORTAGE		= "INVENTORY_SHORTAGE";
		
		public static final String WMS_TASK_TYPE			= "TaskType";
		public static final String WMS_CAN_PROCEED			= "canProceed";

	public static final String WMS_ACTIVITY_GROUP_RECEIPT = "RECEIPT";
	public static final String WMS_ACTIVITY_GROUP_VAS = "VAS";
	/**
	 * The shipping activity group is "SHIP", not "SHIPPING", so it equals WMS_REASON_CODE_SHIP and
	 * WMS_MODULE_CODE_FOR_SHIP but not WMS_SHIPPING_REASON_CODE.
	 */
	public static final String WMS_ACTIVITY_GROUP_SHIPPING = "SHIP";

		
		
	public static final String WMS_REQUEST_TYPE		= "RequestType";
	public static final String WMS_COUNT_REQUEST_NO	= "CountRequestNo";
		
	/**
	 * These duration-unit codes reuse "1100" and "1200", the same strings as the count and wave
	 * status codes.
	 */
	public static final String WMS_PC_CATEGORY_DURATIONUOM_DAYS = "1100";
	public static final String WMS_PC_CATEGORY_DURATIONUOM_HOURS = "1200";
	/**
	 * Unlike most wms.ue keys, this value has no .class suffix, so its exact text must be used as
	 * written.
	 */
	public static final String WMS_ADJUST_LOCATION_INVENTORY = "wms.ue.adjustLocationInventory";
	public static final String WMS_BEFORE_MOVE_LOCATION_INVENTORY = "wms.ue.beforeMoveLocationInventory.class";
	public static final String WMS_BEFORE_DELETE_LPN = "wms.ue.beforeDeleteLPN.class";
	/**
	 * "Voice" is capitalised, so it matches only that exact text under equals.
	 */
	public static final String WMS_TASK_EXECUTION_DEVICE_VOICE = "Voice";
}
