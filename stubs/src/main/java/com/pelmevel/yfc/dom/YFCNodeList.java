// Stand-in for the configurator platform's node list (com.pelmevel.yfc.dom) over org.w3c.dom.NodeList.
package com.pelmevel.yfc.dom;

import org.w3c.dom.NodeList;

public class YFCNodeList {
	private final NodeList list;

	YFCNodeList(NodeList list) {
		this.list = list;
	}

	public int getLength() {
		return list.getLength();
	}

	public YFCNode item(int i) {
		return YFCNode.wrap(list.item(i));
	}
}
