package com.pelmevel.wms.ui.screens;

import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Process-wide map from ship node to locale code, shared through getInstance.
 */
public class WMSNodeLocaleStore {
	private HashMap oLocaleMap = null;
	private static WMSNodeLocaleStore oSingleInstance = null;

	private WMSNodeLocaleStore() {
		oLocaleMap = new HashMap();
	}

	/**
	 * Instantiates and returns the global store
	 * @return WMSNodeLocaleStore instance
	 */
	public static WMSNodeLocaleStore getInstance() {
		// Created on the first call and reused afterwards.
		if (oSingleInstance == null) {
			oSingleInstance = new WMSNodeLocaleStore();
			return oSingleInstance;
		} else
			return oSingleInstance;
	}

	/**
	 * Stores a Node - Locale association
	 * @param sNode
	 * @param sLocale
	 */
	public void storeLocaleForShipNode(String sNode, String sLocale) {
		oLocaleMap.put(sNode, sLocale);
	}

	/**
	 * Retrieves the locale from the service by passing in the Node. Stores it
	 * and returns.
	 * 
	 * @param sNode
	 * @return String
	 */
	public String getLocaleForShipNode(String sNode) {
		// Always queries the service, even for a node already cached, and overwrites the stored
		// entry. getLocaleForShipNodeFromMap gives a read without the service call.
		storeLocaleForShipNode(sNode, getLocaleCode(sNode));
		return (String) oLocaleMap.get(sNode);

	}

	/**
	 * Retrieves the locale from the locale's map using the node.
	 * 
	 * @param sNode
	 * @return String
	 */
	public String getLocaleForShipNodeFromMap(String sNode) {
		// Null for a node that was never stored.
		return (String) oLocaleMap.get(sNode);

	}

	/**
	 * Queries the ship node list service to find the locale for a node.
	 * 
	 * @param sNode
	 * @return the locale code, or an empty string if none was found
	 * 
	 */
	private String getLocaleCode(String sNode) {
		// Stays empty when the service returns nothing or no child matches the node, and that
		// empty string is then cached.
		String sLocaleCode = ""; //$NON-NLS-1$
		YFCDocument inDoc = YFCDocument.createDocument("ShipNode"); //$NON-NLS-1$
		inDoc.getDocumentElement().setAttribute("ShipNode", sNode); //$NON-NLS-1$
		YFCDocument outDoc = YCPUISystem.getFrame().post(
				"/yantra/entities/ShipNode/list", "", inDoc);
		if (outDoc != null) {
			YFCElement rootNode = outDoc.getDocumentElement();
			YFCElement childNode = null;
			if (rootNode != null) {
				Iterator i = rootNode.getChildren();
				while (i.hasNext()) {
					childNode = (YFCElement) i.next();
					String sShipNode = childNode.getAttribute("ShipNode");
					// Only the first child whose ShipNode matches is used.
					if (YFCObject.equals(sShipNode, sNode)) {
						// found the locale for the given node - Break away
						sLocaleCode = childNode.getAttribute("Localecode");//$NON-NLS-1$
						break;
					}
				}
			}
		}

		return sLocaleCode;
	}

}
