// Stand-in for the configurator platform's attribute popup helper (com.pelmevel.ycp.ui.screens.util): opens the
// popup screen mapped to a list path of the model with a copy of that list (with the model's Node, its context, when
// the list has none), and puts the list the popup hands back (through handleCreate/handleChange; its MasterData,
// AttrName, CallerAttrName and that Node left out) in place, with its summary in the list's ListOfValues attribute.
// The popups are screens of the platform's value list (YCPAttrValueListBehavior).
package com.pelmevel.ycp.ui.screens.util;

import com.pelmevel.ycp.common.YCPDomUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.Iterator;
import java.util.Map;

public class YCPAttrPopupUtil implements YCPUIChangeListener {
	protected Map attrMap;
	protected YFCElement actionData;
	private YFCPanel form;
	private YCPUIChangeListener changeListener;
	private boolean prepareValueList = true;
	private boolean nodeGiven;

	public YCPAttrPopupUtil(Map attrMap, YFCElement actionData) {
		this.attrMap = attrMap;
		this.actionData = actionData;
	}

	public void setForm(YFCPanel form) {
		this.form = form;
	}

	public void setChangeListener(YCPUIChangeListener listener) {
		changeListener = listener;
	}

	public void setPrepareValueList(boolean prepare) {
		prepareValueList = prepare;
	}

	/** Opens the popup of the list path with a copy of the list; AttrName and CallerAttrName tell it what to edit. */
	public void showAttrPopup(String xmlPath, String attrName) {
		YFCElement list = YCPDomUtils.getElementForPath(xmlPath, actionData, true);
		YFCDocument doc = YFCDocument.createDocument();
		doc.appendChild(doc.importNode(list, true));
		doc.getDocumentElement().setAttribute("AttrName", attrName);
		doc.getDocumentElement().setAttribute("CallerAttrName", xmlPath);
		nodeGiven = !list.hasAttribute("Node") && !YFCObject.isVoid(actionData.getAttribute("Node"));
		if (nodeGiven)
			doc.getDocumentElement().setAttribute("Node", actionData.getAttribute("Node"));
		YFCPanel popup = YCPUISystem.getFrame().newForm((String) attrMap.get(xmlPath), doc.getDocumentElement());
		popup.putClientProperty("UIInputElem", doc.getDocumentElement());
		popup.putClientProperty("UIChangeListener", this);
		if (form != null)
			YCPScreenUtils.showDialog(form, popup);
		else
			YCPUISystem.getFrame().showDialog(popup);
	}

	/** The summary shown for a list: the values of its rows. */
	public String prepareValueList(YFCElement list) {
		return actPrepareValueList(list, "Value");
	}

	public String actPrepareValueList(YFCElement list, String displayAttribute) {
		StringBuffer s = new StringBuffer();
		if (list != null)
			for (Iterator it = list.getChildren(); it.hasNext();) {
				YFCElement row = (YFCElement) it.next();
				if ("Delete".equals(row.getAttribute("Action")))
					continue;
				String v = row.getAttribute(displayAttribute);
				if (YFCObject.isVoid(v))
					v = row.getAttribute("Value");
				if (s.length() > 0)
					s.append(", ");
				s.append(v);
			}
		return s.toString();
	}

	private void accept(YCPUIChangeEvent event, boolean created) {
		YFCElement returned = event.getElement();
		String path = returned.getAttribute("CallerAttrName");
		YFCElement list = YCPDomUtils.getElementForPath(path, actionData, true);
		YFCElement parent = list.getParentElement();
		YFCElement copy = parent.getOwnerDocument().importNode(returned, true);
		parent.insertBefore(copy, list);
		parent.removeChild(list);
		copy.removeAttribute("CallerAttrName");
		copy.removeAttribute("AttrName");
		if (nodeGiven)
			copy.removeAttribute("Node");
		if (copy.getChildElement("MasterData") != null)
			copy.removeChild(copy.getChildElement("MasterData"));
		if (prepareValueList)
			copy.setAttribute("ListOfValues", prepareValueList(copy));
		if (changeListener != null) {
			YCPUIChangeEvent e = new YCPUIChangeEvent(copy, event.getForm());
			if (created)
				changeListener.handleCreate(e);
			else
				changeListener.handleChange(e);
		}
		if (form != null && form.getModel() != null)
			form.setModel(form.getModel());
	}

	public void handleCreate(YCPUIChangeEvent event) {
		accept(event, true);
	}

	public void handleChange(YCPUIChangeEvent event) {
		accept(event, false);
	}

	public void handleDelete(YCPUIChangeEvent event) {
	}
}
