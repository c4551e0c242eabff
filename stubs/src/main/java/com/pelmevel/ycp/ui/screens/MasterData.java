// Part of the configurator host stand-in: the master data lists a screen definition names, read from the
// server into the model's <MasterData>. A list is <List Name Api [Element]><Input .../></List>: the input's
// attributes "@X" take the value of X from the model (else the screen input), "@Child/X" that of the model's
// child; Element renames the list's rows.
package com.pelmevel.ycp.ui.screens;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MasterData {

	/** The screen's input as an element of a document of its own (a map's "Document" or entries, or empty). */
	public static YFCElement inputElement(Object input, String entity) {
		YFCDocument doc = YFCDocument.createDocument();
		if (input instanceof YFCElement) {
			doc.appendChild(doc.importNode((YFCElement) input, true));
		} else if (input instanceof YFCDocument && ((YFCDocument) input).getDocumentElement() != null) {
			doc.appendChild(doc.importNode(((YFCDocument) input).getDocumentElement(), true));
		} else {
			doc = YFCDocument.createDocument(YFCObject.isVoid(entity) ? "Input" : entity);
			if (input instanceof Map) {
				Map m = (Map) input;
				Object d = m.get("Document");
				if (d instanceof YFCDocument)
					return inputElement(d, entity);
				for (Iterator it = m.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					if (e.getValue() instanceof String)
						doc.getDocumentElement().setAttribute(String.valueOf(e.getKey()), (String) e.getValue());
				}
			}
		}
		return doc.getDocumentElement();
	}

	/** Gives the element the attributes and child elements of the screen definition's <Defaults> that it lacks. */
	public static void defaults(YFCElement def, YFCElement elem) {
		YFCElement defaults = def == null ? null : def.getChildElement("Defaults");
		Map attrs = defaults == null ? new HashMap() : defaults.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (!elem.hasAttribute(name))
				elem.setAttribute(name, (String) attrs.get(name));
		}
		for (Iterator it = defaults == null ? new ArrayList().iterator() : defaults.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (elem.getChildElement(c.getTagName()) == null)
				elem.importNode(c);
		}
	}

	/** Replaces the model's MasterData child with the lists of the form's screen definition. */
	public static void fill(YFCPanel form, YFCElement model, YFCElement input) {
		YFCElement def = form.getScreenDefinition();
		YFCElement lists = def == null ? null : def.getChildElement("MasterData");
		if (lists == null || model == null)
			return;
		model.getChildElement("MasterData", true);
		for (Iterator it = lists.getChildren(); it.hasNext();)
			fillList(form, model, input, (YFCElement) it.next());
	}

	/** Replaces the model's list of that <List> definition (under its MasterData) with the list read for it. */
	public static void fillList(YFCPanel form, YFCElement model, YFCElement input, YFCElement list) {
		YFCElement master = model.getChildElement("MasterData", true);
		String name = list.getAttribute("Name");
		String api = list.getAttribute("Api");
		String entity = api.replaceAll("^.*/entities/+", "").replaceAll("/list$", "");
		YFCDocument in = YFCDocument.createDocument(entity);
		setInput(in.getDocumentElement(), list.getChildElement("Input"), model, input);
		YFCDocument out = form.getFrame().post(api, "", in);
		YFCElement old = master.getChildElement(name);
		if (old != null)
			master.removeChild(old);
		YFCElement target = master.createChild(name);
		String rename = list.getAttribute("Element");
		for (Iterator r = out.getDocumentElement().getChildren(); r.hasNext();) {
			YFCElement row = target.importNode((YFCElement) r.next());
			if (!YFCObject.isVoid(rename))
				target.renameChildElement(row, rename);
		}
	}

	/** Sets the attributes of the <Input> definition on the element ("@X": X of the model, else of the input). */
	static void setInput(YFCElement target, YFCElement inputDef, YFCElement model, YFCElement input) {
		Map attrs = inputDef == null ? new java.util.HashMap() : inputDef.getAttributes();
		for (Iterator a = attrs.keySet().iterator(); a.hasNext();) {
			String attr = (String) a.next();
			target.setAttribute(attr, value((String) attrs.get(attr), model, input));
		}
	}

	/** "@X": X of the model (else of the input); "@Child/X": X of the model's child. */
	private static String value(String v, YFCElement model, YFCElement input) {
		if (!v.startsWith("@"))
			return v;
		String attr = v.substring(1);
		if (attr.indexOf('/') > 0) {
			YFCElement child = model.getChildElement(attr.substring(0, attr.indexOf('/')));
			return child == null ? "" : child.getAttribute(attr.substring(attr.indexOf('/') + 1));
		}
		String m = model.getAttribute(attr);
		return !YFCObject.isVoid(m) ? m : input == null ? "" : input.getAttribute(attr);
	}
}
