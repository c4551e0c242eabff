// Stand-in for the application server behind the configurator: answers the screens' post(target, method, doc)
// in-process. Entity calls "/yantra/entities/<Entity>/<get|list|create|modify|delete>" work on the EntityStore;
// module calls ("com.pelmevel.wms...backend.<Class>", method) go to the class of that simple name in
// com.pelmevel.appserver.backend, which answers from the store; an entity call whose operation the class of the
// entity's name there has (e.g. backend.PlaUomCondition.create) goes to it. Every call is printed as one line.
// Records are stored without the host's ModifyFlag.
package com.pelmevel.appserver;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
	public static final String ENTITIES = "/yantra/entities/";
	private static AppServer instance;

	private EntityStore store = new EntityStore();
	private String defaultLocale = "";
	private String contextNode = "", contextEnterprise = "";
	private final Map<String, Object> modules = new HashMap<String, Object>();

	public static synchronized AppServer getInstance() {
		if (instance == null)
			instance = new AppServer();
		return instance;
	}

	public EntityStore store() {
		return store;
	}

	/** Empties the store and seeds it from a data file (its root's children are the records). */
	public void load(InputStream data) {
		YFCElement root = YFCDocument.getDocumentFor(data).getDocumentElement();
		store = new EntityStore();
		modules.clear();
		store.load(root);
		defaultLocale = root.getAttribute("DefaultLocale");
		contextNode = root.getAttribute("Node");
		contextEnterprise = root.getAttribute("Enterprise");
	}

	/** The node the data file names as the configurator's context. */
	public String getContextNode() {
		return contextNode;
	}

	public String getContextEnterprise() {
		return contextEnterprise;
	}

	public String getDefaultLocaleCode() {
		if (YFCObject.isVoid(defaultLocale)) {
			List<YFCElement> locales = store.all("Locale");
			return locales.isEmpty() ? "" : locales.get(0).getAttribute("Localecode");
		}
		return defaultLocale;
	}

	public YFCDocument post(String target, String method, YFCDocument input) {
		if (input == null || input.getDocumentElement() == null)
			input = YFCDocument.createDocument("Input");
		String in = input.getString();
		YFCDocument out;
		try {
			if (target.startsWith(ENTITIES))
				out = entityCall(target.substring(ENTITIES.length()).replaceAll("^/+", ""), input.getDocumentElement());
			else
				out = moduleCall(target, method, input);
		} catch (RuntimeException e) {
			System.out.println("POST " + target + " " + method + " IN " + in + " ERROR " + e.getMessage());
			throw e;
		}
		System.out.println("POST " + target + " " + method + " IN " + in + " OUT " + out.getString());
		return out;
	}

	private static YFCDocument copy(YFCElement e) {
		YFCDocument d = YFCDocument.createDocument();
		d.appendChild(d.importNode(e, true));
		return d;
	}

	/**
	 * A list answers <EntityList> (the calendar list: <Calendars>) with the matching records; a get answers the record
	 * with the records it names (EntityStore.addReferences), or, asked with a <Template>, what its element names.
	 */
	private YFCDocument entityCall(String path, YFCElement in) {
		int slash = path.lastIndexOf('/');
		String entity = path.substring(0, slash), op = path.substring(slash + 1);
		if (!entity.equals(in.getTagName())) {
			YFCDocument renamed = YFCDocument.createDocument(entity);
			renamed.getDocumentElement().setAttributes(in.getAttributes());
			for (java.util.Iterator it = in.getChildren(); it.hasNext();)
				renamed.getDocumentElement().importNode((YFCElement) it.next());
			in = renamed.getDocumentElement();
		}
		if (module(entity, op) != null)
			return moduleCall(entity, op, in.getOwnerDocument());
		return stored(entity, op, in);
	}

	/** The store's own answer to an entity call (see entityCall), which a class of backend named after it adds to. */
	public YFCDocument stored(String entity, String op, YFCElement in) {
		if (op.equals("list")) {
			YFCDocument out = YFCDocument.createDocument(entity.equals("Calendar") ? "Calendars" : entity + "List");
			long max = in.getLongAttribute("MaximumRecords");
			for (YFCElement r : store.find(in)) {
				if (max > 0 && out.getDocumentElement().getChildNodes().getLength() >= max)
					break;
				out.getDocumentElement().importNode(r);
			}
			return out;
		}
		if (op.equals("create"))
			return copy(withoutModifyFlag(store.add(in)));
		YFCElement record = store.findOne(in);
		if (op.equals("get")) {
			YFCDocument out = record == null ? YFCDocument.createDocument(entity) : copy(record);
			store.addReferences(out.getDocumentElement());
			YFCElement template = in.getChildElement("Template");
			if (template != null && template.getFirstChildElement() != null)
				keepOnly(out.getDocumentElement(), template.getFirstChildElement());
			return out;
		}
		if (op.equals("modify")) {
			if (record == null)
				return copy(withoutModifyFlag(store.add(in)));
			store.merge(record, in);
			return copy(withoutModifyFlag(record));
		}
		if (op.equals("delete")) {
			if (record != null)
				store.remove(record);
			return copy(in);
		}
		throw new YFCException("Unknown entity operation: " + entity + "/" + op);
	}

	/** ModifyFlag, the host's flag of whether a screen may change what it shows, is no record's: the store keeps none. */
	private static YFCElement withoutModifyFlag(YFCElement record) {
		record.removeAttribute("ModifyFlag");
		for (java.util.Iterator it = record.getChildren(); it.hasNext();)
			withoutModifyFlag((YFCElement) it.next());
		return record;
	}

	/** Leaves in the answer only the attributes and child elements the template names. */
	private static void keepOnly(YFCElement answer, YFCElement template) {
		for (Object name : answer.getAttributes().keySet().toArray())
			if (!template.hasAttribute((String) name))
				answer.removeAttribute((String) name);
		for (java.util.Iterator it = answer.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (template.getChildElement(c.getTagName()) == null)
				answer.removeChild(c);
			else
				keepOnly(c, template.getChildElement(c.getTagName()));
		}
	}

	/** The backend class of that simple name when it has the method, else null. */
	private Object module(String name, String method) {
		try {
			Object module = modules.get(name);
			if (module == null) {
				module = Class.forName(AppServer.class.getPackage().getName() + ".backend." + name)
						.getDeclaredConstructor().newInstance();
				modules.put(name, module);
			}
			module.getClass().getMethod(method, YFCDocument.class);
			return module;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private YFCDocument moduleCall(String target, String method, YFCDocument input) {
		Object module = module(target.substring(target.lastIndexOf('.') + 1), method);
		if (module == null)
			throw new YFCException("Not_supported_by_the_server: " + target + "." + method);
		try {
			return (YFCDocument) module.getClass().getMethod(method, YFCDocument.class).invoke(module, input);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new YFCException(e);
		} catch (ReflectiveOperationException e) {
			throw new YFCException(e);
		}
	}
}
