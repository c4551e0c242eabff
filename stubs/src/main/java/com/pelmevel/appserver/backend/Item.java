// Stand-in for the application server's Item entity where the store alone does not answer: the item get reports an
// item that is not there (no item of that ID, unit of measure and catalog organization, or none named) as an error, as
// the real get does, where the store answers an empty record (other gets here count on that: a slot group made when
// missing) or the first record of the other attributes.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

public class Item {

	public YFCDocument get(YFCDocument in) {
		YFCElement e = in.getDocumentElement();
		YFCElement item = YFCObject.isVoid(e.getAttribute("ItemID")) || YFCObject.isVoid(e.getAttribute("UnitOfMeasure")) ? null
				: AppServer.getInstance().store().findOne(e);
		if (item == null)
			throw new YFCException("Item_Not_Found: " + e.getAttribute("ItemID"));
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(item, true));
		AppServer.getInstance().store().addReferences(out.getDocumentElement());
		return out;
	}
}
