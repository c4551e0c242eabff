/*
 * Drives a list screen of equipment details. init normalises its input into listInputDoc, reads
 * ScreenMode and Node, then fills the form model with one EquipmentDetail for each
 * EquipmentTypeDetail in MasterData that is not already matched. Each detail is labelled with a
 * size-code description fetched from the LocationSize list service. The full Locations master data
 * is kept in locnListElement before the model's copy is swapped for a single blank location, and
 * processMasterData later rebuilds the model's Locations from that saved copy, filtered by size
 * code. Station mode retitles the screen and renames the size-code column.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.wms.ui.screens.WMSEnterpriseCodeStore;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;

public class WMSEquipmentDetailListBehavior extends WMSGenericListBehavior
{
	private String sScreenMode = null;

	private String sNode = null;

	/**
	 * Copy of the screen input, built in init; loadLocnSizeCodeDetails reads its Node attribute,
	 * so init must set it before processEquipmentDetails runs.
	 */
	private YFCDocument listInputDoc;

	private Map inMap = new HashMap();

	/**
	 * Maps LocationSizeCode to Description; refilled from the service on each
	 * loadLocnSizeCodeDetails call.
	 */
	Map locnSizeListMap = new HashMap();

	/**
	 * Shared instance from WMSEnterpriseCodeStore.getInstance, the source of the EquipmentNode,
	 * EquipmentType and EquipmentLocationType codes used in the queries and model attributes.
	 */
	public WMSEnterpriseCodeStore oEnterpriseCode = null;

	private YFCXMLTableModel oTableModel = null ;

	/**
	 * Full Locations master data captured in init; processMasterData clones it for filtering.
	 */
	private YFCElement locnListElement = null;

	/**
	 * Working counters for the match scan in processEquipmentDetails.
	 */
	private int count;
	private int IteratorCounter;

	public WMSEquipmentDetailListBehavior()
	{
		oEnterpriseCode = WMSEnterpriseCodeStore.getInstance();
	}

	/**
	 * 
	 * @param obj
	 */
	public void init( Object obj )
	{
		super.init( obj );
		// Input arrives either as an element or as a map; both paths import the source root deeply
		// into a fresh document.
		if( obj instanceof YFCElement )
		{
			YFCElement elem = (YFCElement) obj;
			listInputDoc = YFCDocument.createDocument();
			YFCElement root = listInputDoc.importNode( elem, true );
			listInputDoc.appendChild( root );
		}
		else
		{
			// A null obj fails the instanceof test and casts to null, landing in the first branch
			// below; a Map that is not a HashMap throws ClassCastException here.
			inMap = (HashMap)obj;
			if( inMap == null )
			{
				// With no input map, an empty document named after the screen's entity is used, so
				// it carries no ScreenMode or Node.
				listInputDoc = YFCDocument.createDocument( scrnMgr.getEntityName() );
			}
			else if (! YFCObject.isNull( inMap.get( "Document" ) ) )
			{
				YFCDocument inDoc = (YFCDocument)inMap.get("Document");
				listInputDoc = YFCDocument.createDocument();
				YFCElement root = listInputDoc.importNode( inDoc.getDocumentElement(), true );
				listInputDoc.appendChild( root );
			}
			else
			{
				listInputDoc = YFCDocument.createDocument( scrnMgr.getEntityName() );
			}
		}

		YFCElement oModelElem = listInputDoc.getDocumentElement();
		sScreenMode = oModelElem.getAttribute("ScreenMode");
		sNode = oModelElem.getAttribute("Node");
		YFCElement rootElement = getForm().getModel();
		// Captured before appendLocationsAsMasterData below removes this element from the model,
		// so the full location list survives in the field.
		locnListElement = rootElement.getChildElement("MasterData").getChildElement("Locations");
		rootElement.setAttribute("ScreenMode",sScreenMode);

		// Must follow the listInputDoc setup above, since the size-code lookup reads Node from it.
		processEquipmentDetails(rootElement);

		if("Station".equals(sScreenMode)){
			StringBuffer sTitle = new StringBuffer(getString("Station_Details"));
			getForm().setTitle(sTitle.toString());
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
			int col = oTableModel.findColumn(getString("Equipment_Location_Size_Code"));
			// Goes through the override below, so the model also gets LocationType and Node from
			// the enterprise code store; here only Station mode calls it.
			setModel(rootElement);
			setColumnHeaderName(col, getString("Station_Location_Size_Code"));
			oTableModel.setColumnName(col, getString("Station_Location_Size_Code"));

		}
		appendLocationsAsMasterData();
	}
	    /**
	     * Replaces the Locations master data with a single blank location.
	     */
		private void appendLocationsAsMasterData()
		{
			YFCElement rootElem = getForm().getModel();
			YFCElement elemToRm = null;
			// Each step is null-checked, so a model without MasterData is left unchanged.
			if ( rootElem != null )
				rootElem = rootElem.getChildElement( "MasterData" );
			if (rootElem != null)
			{
				elemToRm = rootElem.getChildElement( "Locations" );
				if ( elemToRm != null )
					rootElem.removeChild( elemToRm );

				YFCElement elemToUpd = getLocations();
				if ( elemToUpd != null )
					rootElem.importNode( elemToUpd );
			}
		}

		/**
		 * 
		 * @return
		 */
		private YFCElement getLocations()
		{
			YFCElement	elemLocations	= YFCDocument.createDocument("Locations").getDocumentElement();
			YFCElement	elemLocation	= YFCDocument.createDocument("Location").getDocumentElement();
			elemLocation.setAttribute( "LocationId", "" );
			elemLocations.importNode( elemLocation );
			return elemLocations;
		}

		/**
	     * @return
	     */
		private YFCDocument getInDocToLocation()
		{
			// Builds a Location list query capped at 75 records for the stored equipment node and
			// location type, with a Template asking back only LocationId, LocationKey,
			// LocationType and Node.
			YFCDocument inDoc = YFCDocument.createDocument("Location");
			YFCElement inElem = inDoc.getDocumentElement();
			inElem.setIntAttribute("MaximumRecords", 75);
			inElem.setAttribute("Node",oEnterpriseCode.getEnterpriseCode("EquipmentNode"));
			inElem.setAttribute("LocationType", oEnterpriseCode.getEnterpriseCode("EquipmentLocationType"));
			YFCElement elemTemplate = YFCDocument.createDocument( "Template" ).getDocumentElement();
			YFCElement elemLocation = YFCDocument.createDocument( "Location" ).getDocumentElement();
			elemLocation.setAttribute( "LocationId", "" );
			elemLocation.setAttribute( "LocationKey", "" );
			elemLocation.setAttribute( "LocationType", "" );
			elemLocation.setAttribute( "Node", "" );
			elemTemplate.importNode( elemLocation );
			inElem.importNode( elemTemplate );
			return inDoc ;
		}

	/**
	 *
	 * @param rootElement
	 */
	public void processEquipmentDetails(YFCElement rootElement){

		/**
		 * Load List of Location Size Code into HashMap
		 */
		loadLocnSizeCodeDetails();

		// When the model has no EquipmentDetail yet, every EquipmentTypeDetail carrying an
		// EquipmentType becomes a new EquipmentDetail with all its attributes copied.
		if(YFCObject.isNull(rootElement.getChildElement("EquipmentDetail"))){
			YFCElement elemEquipTypeDtlList = rootElement.getChildElement("MasterData").
			getChildElement("EquipmentTypeDetails");
			Iterator i = elemEquipTypeDtlList.getChildren();
			YFCElement elemEquipTypeDtl;
			while(i.hasNext()){
				elemEquipTypeDtl = (YFCElement)i.next();
				if( elemEquipTypeDtl.hasAttribute("EquipmentType")){
					YFCElement elemEquipDtl = YFCDocument.createDocument("EquipmentDetail").getDocumentElement();
					elemEquipDtl.setAttributes(elemEquipTypeDtl.getAttributes());
					setLocnSizeCodeDesc(elemEquipDtl);
					rootElement.importNode(elemEquipDtl);
				}
			}

		}else{
			// Otherwise only type details that no existing child matches are added; a child
			// matches when its LocationSizeCode equals the type detail's Description or its
			// LocationLogicalName equals the type detail's LocationLogicalName.
			YFCElement elemEquipTypeDtlList = rootElement.getChildElement("MasterData").
			getChildElement("EquipmentTypeDetails");
			Iterator i = elemEquipTypeDtlList.getChildren();
			YFCElement elemEquipTypeDtl;

			while(i.hasNext()){
				elemEquipTypeDtl = (YFCElement)i.next();
				if( elemEquipTypeDtl.hasAttribute("EquipmentType")){

					if(!YFCObject.isVoid(rootElement.getChildren())){
						Iterator j = rootElement.getChildren();
						YFCElement eEquipmentTypeList;
						
						while(j.hasNext()){
							eEquipmentTypeList = (YFCElement)j.next();
							if(!YFCObject.isVoid(eEquipmentTypeList.getAttribute("LocationSizeCode")) && (!YFCObject.isVoid(eEquipmentTypeList.getAttribute("LocationLogicalName")))){
								// Both counters restart for each child that has both attributes
								// set; a match leaves IteratorCounter at 1 and count at 0 and ends
								// the scan, while a mismatch leaves both at 1.
								count =0;
								IteratorCounter=0;
								if(YFCObject.equals(eEquipmentTypeList.getAttribute("LocationSizeCode"),elemEquipTypeDtl.getAttribute("Description")) || YFCObject.equals(eEquipmentTypeList.getAttribute("LocationLogicalName"),elemEquipTypeDtl.getAttribute("LocationLogicalName"))){
									IteratorCounter+=1;
									break;
								}
								IteratorCounter+=1;
								count+=1;
							}
						}
						// Counters differ only when a matching detail was found
						if(IteratorCounter==count){
							YFCElement elemEquipDtl = YFCDocument.createDocument("EquipmentDetail").getDocumentElement();
							elemEquipDtl.setAttributes(elemEquipTypeDtl.getAttributes());
							setLocnSizeCodeDesc(elemEquipDtl);
							rootElement.importNode(elemEquipDtl);
						}
					}
				}
			}

			/*
			 * Load Description fetched in HashMap
			 */
			Iterator i1 = rootElement.getChildren();
			YFCElement elemEquipDtl;
			while(i1.hasNext()){
				elemEquipDtl = (YFCElement)i1.next();
				if(YFCObject.equals(elemEquipDtl.getNodeName(),"EquipmentDetail")){
					setLocnSizeCodeDesc(elemEquipDtl);

				}
			}
		}

	}

	/**
	 * loadLocnSizeCodeDetails
	 *
	 */
	public void loadLocnSizeCodeDetails(){

		YFCDocument inDoc = YFCDocument.createDocument("LocationSizeCode");
		// Queries size codes for the input Node; clearing the map first drops codes from any
		// earlier load, and a code returned twice keeps the last Description.
		inDoc.getDocumentElement().setAttribute("Node", (listInputDoc.getDocumentElement()).getAttribute("Node"));
		YFCDocument outDoc = getForm().getFrame().post("/yantra/entities/LocationSize/list", "", inDoc);
		locnSizeListMap.clear();

		Iterator i = outDoc.getDocumentElement().getChildren();
		YFCElement locnSizeElem ;

		while(i.hasNext()){
			locnSizeElem = (YFCElement)i.next();
			locnSizeListMap.put(locnSizeElem.getAttribute("LocationSizeCode"),locnSizeElem.getAttribute("Description"));
		}
	}

	/**
	 *
	 * @param elemEquipDtl
	 */
	public void setLocnSizeCodeDesc(YFCElement elemEquipDtl){
		// sDesc is null when the code was absent from the last size-code load.
		String sDesc = (String) locnSizeListMap.get(elemEquipDtl.getAttribute("LocationSizeCode"));
		elemEquipDtl.setAttribute("Description",sDesc);
	}

	/**
	 * 
	 * @return
	 */
	private YFCDocument getInDoc( YFCElement rootElem )
	{
		YFCDocument inDoc = YFCDocument.createDocument("EquipmentType");
		YFCElement inElem = inDoc.getDocumentElement();
		// The query takes node and type from the enterprise code store, not from rootElem.
		inElem.setAttribute("Node", oEnterpriseCode.getEnterpriseCode("EquipmentNode"));
		inElem.setAttribute("EquipmentType",oEnterpriseCode.getEnterpriseCode("EquipmentType"));
		return inDoc;
	}
	/**
	 * Sets the model's LocationType from the equipment type's location type.
	 */
	private void massageModelDoc(YFCElement rootElem)
	{
		YFCDocument outDoc = YCPUISystem.getFrame().post("/yantra/entities/EquipmentType/get", "", getInDoc( rootElem ) );

		// When the service returns nothing, LocationType stays unset and the next
		// cellStartedEditing call queries again.
		if ( outDoc != null )
			getForm().getModel().setAttribute( "LocationType",	outDoc.getDocumentElement().getAttribute( "EquipmentLocationType" ) );

	}
	public void cellStartedEditing(YFCElement rowElem, JTable table, Object value, int row, int col)
	{
		oTableModel = (YFCXMLTableModel) getListTable().getModel();
		String sColumnName = oTableModel.getColumnName(col);
		YFCElement elem = getForm().getModel();
		// LocationType is fetched lazily, on the first edit that finds it blank.
		if ( elem != null && YFCObject.isVoid(elem.getAttribute( "LocationType" )))
			massageModelDoc( elem );
		// Editing the Location column copies that row's LocationSizeCode onto the model root.
		if( YFCObject.equals( sColumnName, getString("Location") ) )
		{
			String sLocnSizeCode = rowElem.getAttribute( "LocationSizeCode" );
			YFCElement rootElem = getForm().getModel();
			rootElem.setAttribute("LocationSizeCode",sLocnSizeCode);

		}

	}
	/**
	 * Rebuilds MasterData/Locations from the copy saved in init, keeping only locations whose
	 * LocationSizeCode equals sLocnSizeCode; init must have run first so that locnListElement is
	 * set.
	 */
	public void processMasterData(YFCElement rootElement , String sLocnSizeCode){

		YFCElement locnListTempElem = rootElement.getChildElement("MasterData").
		getChildElement("Locations");
		if(locnListTempElem!=null){
			rootElement.getChildElement("MasterData").removeChild(locnListTempElem);
		}
		// Works on a clone so that filtering never removes nodes from the saved full list.
		locnListTempElem =(YFCElement) locnListElement.cloneNode(true);
		Iterator i = locnListTempElem.getChildren();
		YFCElement locnElement;

		while(i.hasNext()){
			locnElement = (YFCElement)i.next();
			if(!YFCObject.equals( sLocnSizeCode, locnElement.getAttribute("LocationSizeCode"))){
				locnListTempElem.removeChild(locnElement);
			}
		}
		rootElement.getChildElement("MasterData").appendChild(locnListTempElem);
	}

	/**
	 * @param elem
	 */
	public void setModel( YFCElement elem )
	{
		super.setModel( elem );
		addLocationTypeAttrToModel();
	}

	private void addLocationTypeAttrToModel() 
	{
		// set only if the EnterpriseCode value is not blank
		if ( ! YFCObject.isVoid(oEnterpriseCode.getEnterpriseCode("EquipmentLocationType")) )
			getForm().getModel().setAttribute("LocationType", oEnterpriseCode.getEnterpriseCode("EquipmentLocationType"));
		// Node is set even when the stored code is blank, unlike LocationType.
		getForm().getModel().setAttribute("Node", oEnterpriseCode.getEnterpriseCode("EquipmentNode"));
	}

}
