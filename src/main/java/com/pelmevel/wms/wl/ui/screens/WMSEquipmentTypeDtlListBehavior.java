/*
 * Drives a list screen of equipment type details. init normalises its input into listInputDoc the
 * same way for element, map or null input, then copies ScreenMode onto the form model. In Station
 * mode it also sets isStation, retitles the screen and renames the size-code column header.
 */
package com.pelmevel.wms.wl.ui.screens;

import com.pelmevel.wms.ui.screens.WMSGenericListBehavior;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.util.YFCXMLTableModel;

import java.util.HashMap;
import java.util.Map;

public class WMSEquipmentTypeDtlListBehavior extends WMSGenericListBehavior
{
	private String sScreenMode = null;

	private String sNode = null;

	private YFCDocument listInputDoc;

	private Map inMap = new HashMap();

	private YFCXMLTableModel oTableModel = null ;

	/**
	 * Set only in init, when ScreenMode is Station.
	 */
	private boolean isStation = false;

	/**
	 * 
	 * @param obj
	 */
	public void init( Object obj )
	{
		super.init( obj );
		
		// A null obj fails instanceof and casts to null, taking the branch that builds an empty
		// document named after the screen's entity.
		if( obj instanceof YFCElement )
		{
			YFCElement elem = (YFCElement) obj;
			listInputDoc = YFCDocument.createDocument();
			YFCElement root = listInputDoc.importNode( elem, true );
			listInputDoc.appendChild( root );
		}
		else
		{
			inMap = (HashMap)obj;
			if( inMap == null )
			{
				listInputDoc = YFCDocument.createDocument( scrnMgr.getEntityName() );
			}
			else if( !YFCObject.isNull( inMap.get( "Document" ) ) )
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
		rootElement.setAttribute("ScreenMode",sScreenMode);
		if("Station".equals(sScreenMode)){
			isStation = true;
			StringBuffer sTitle = new StringBuffer(getString("Station_Type_Details"));
			getForm().setTitle(sTitle.toString());
			oTableModel = (YFCXMLTableModel) getListTable().getModel();
			// The model is set before the header rename, and only in Station mode.
			setModel(rootElement);
			setColumnHeaderName(oTableModel.findColumn(getString("Equipment_Location_Size_Code")), getString("Station_Location_Size_Code"));
		}

	}
	/**
	 * @return
	 */
	private boolean isStation()
	{
		return isStation;
	}

	
	/**
	 * 
	 * @param rowElement
	 * @param row
	 * @param col
	 * @param newValue
	 * @return
	 */
	public boolean cellValueEdited( YFCElement rowElement, int row, int col, String newValue )
	{
		// Accepts an edit exactly when the inherited check does and adds no checks of its own.
		if( ! super.cellValueEdited( rowElement, row, col, newValue ) )
			return false;
		return true;
	}
	
	/**
	 * @param elem
	 */
	public void setModel( YFCElement elem )
	{
		super.setModel( elem );
	}
}
