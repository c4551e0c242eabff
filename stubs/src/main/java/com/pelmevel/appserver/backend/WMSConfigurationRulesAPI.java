// Stand-in for the module's server API com.pelmevel.wms.ui.backend.WMSConfigurationRulesAPI: the configuration rules
// of the WMS module (the configuration tree's branches) for an organization context, from the module's menu file.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.Iterator;

public class WMSConfigurationRulesAPI {
	private static final String MENU = "/menu.xml";

	/**
	 * The menu's groups and rules under a root with the input's attributes. The node-specific rules only when the
	 * input names a node (NodeKey, else Node) that the store holds.
	 */
	public YFCDocument getConfigRulesXML(YFCDocument in) {
		YFCElement input = in.getDocumentElement();
		String node = YFCObject.isVoid(input.getAttribute("NodeKey")) ? input.getAttribute("Node") : input.getAttribute("NodeKey");
		YFCElement probe = YFCDocument.createDocument("ShipNode").getDocumentElement();
		probe.setAttribute("ShipNode", node);
		boolean withNode = !YFCObject.isVoid(node) && !AppServer.getInstance().store().find(probe).isEmpty();
		YFCDocument out = YFCDocument.createDocument(input.getTagName());
		out.getDocumentElement().setAttributes(input.getAttributes());
		YFCElement menu = YFCDocument.getDocumentFor(getClass().getResourceAsStream(MENU)).getDocumentElement();
		for (Iterator it = menu.getChildren(); it.hasNext();)
			copy((YFCElement) it.next(), out.getDocumentElement(), withNode);
		return out;
	}

	private static void copy(YFCElement e, YFCElement under, boolean withNode) {
		if (!withNode && e.getBooleanAttribute("NodeSpecific"))
			return;
		YFCElement c = under.createChild(e.getTagName());
		c.setAttributes(e.getAttributes());
		for (Iterator it = e.getChildren(); it.hasNext();)
			copy((YFCElement) it.next(), c, withNode);
	}
}
