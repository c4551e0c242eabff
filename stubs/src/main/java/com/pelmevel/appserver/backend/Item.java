// Stand-in for the application server's Item entity where the store alone does not answer: the item get reports an
// item that is not there (no item of that ID, unit of measure and catalog organization) as an error, as the real get
// does, where the store answers an empty record (other gets here count on that: a slot group made when missing).
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

public class Item {

	public YFCDocument get(YFCDocument in) {
		YFCElement item = AppServer.getInstance().store().findOne(in.getDocumentElement());
		if (item == null)
			throw new YFCException("Item_Not_Found: " + in.getDocumentElement().getAttribute("ItemID"));
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(item, true));
		AppServer.getInstance().store().addReferences(out.getDocumentElement());
		return out;
	}
}
