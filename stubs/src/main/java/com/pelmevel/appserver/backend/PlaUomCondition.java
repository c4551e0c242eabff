// Stand-in for the application server's PlaUomCondition entity where the store alone does not answer: a UOM condition
// created without an item condition (one for all items of a pick strategy) belongs to the strategy's item condition
// of its activity (<ActivityCode>PlaItemCondition) that names no enterprise, made when there is none; so does one of a
// retrieval strategy (RetrievalStrategyKey), to the strategy's RetrievalPlaItemCondition.
package com.pelmevel.appserver.backend;

import com.pelmevel.appserver.AppServer;
import com.pelmevel.appserver.EntityStore;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

public class PlaUomCondition {

	public YFCDocument create(YFCDocument in) {
		EntityStore store = AppServer.getInstance().store();
		YFCElement condition = in.getDocumentElement();
		if (YFCObject.isVoid(condition.getAttribute("PlaItemConditionKey"))) {
			boolean retrieval = !YFCObject.isVoid(condition.getAttribute("RetrievalStrategyKey"));
			String owner = retrieval ? "RetrievalStrategyKey" : "PickStrategyKey";
			String entity = retrieval ? "RetrievalPlaItemCondition" : condition.getAttribute("ActivityCode") + "PlaItemCondition";
			YFCElement allItems = null;
			for (YFCElement c : store.all(entity))
				if (c.getAttribute(owner).equals(condition.getAttribute(owner))
						&& YFCObject.isVoid(c.getAttribute("EnterpriseCode")))
					allItems = c;
			if (allItems == null) {
				allItems = YFCDocument.createDocument(entity).getDocumentElement();
				for (String a : new String[] { owner, "ActivityCode", "Node" })
					allItems.setAttribute(a, condition.getAttribute(a));
				allItems = store.add(allItems);
			}
			condition.setAttribute("PlaItemConditionKey", allItems.getAttribute(EntityStore.keyAttribute(entity)));
		}
		YFCDocument out = YFCDocument.createDocument();
		out.appendChild(out.importNode(store.add(condition), true));
		return out;
	}
}
