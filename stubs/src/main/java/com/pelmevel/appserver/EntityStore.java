// Part of the application server stand-in: the in-memory store of records, one XML element per record,
// all held under the root of one document. A record's key is its <Entity>Key attribute; a record may hold
// records of other entities as child elements (e.g. a rule and its filters), which are found as well, and copies
// of records stored apart (an element with the key of a shallower one of its entity), which are not records.
// In a data file, <EntityKey Entity Key/> names an entity's key when it is not <Entity>Key, and a record whose key a
// record loaded before holds adds its attributes and child elements to that record (a section of the file extends
// another's records). An entity's columns are the attributes its records in the data file hold and those a
// <Columns Entity Names/> adds (a table's columns): only they select records, and a record saved keeps only them (what
// a caller sends beside them, a screen's context, is not kept); an entity with none keeps what it is sent.
package com.pelmevel.appserver;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.dom.YFCNodeList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EntityStore {
	private final YFCDocument doc = YFCDocument.createDocument("Store");
	private long nextKey = 100;
	private static final Map<String, String> KEYS = new HashMap<String, String>();
	private final Map<String, Set<String>> columns = new HashMap<String, Set<String>>();

	public YFCElement root() {
		return doc.getDocumentElement();
	}

	public static String keyAttribute(String entity) {
		String key = KEYS.get(entity);
		return key != null ? key : entity + "Key";
	}

	/**
	 * The records the server keeps in a list of another record (as its answers hold them, the list even when empty):
	 * held entity, holding entity, list tag. A held record created with the key of its holder goes into its list.
	 */
	private static final String[][] HELD = { { "ServiceSlot", "ServiceSlotGroup", "ServiceSlotList" },
			{ "PlannedTaskCondition", "PlannedTaskConditionSet", "PlannedTaskConditions" },
			{ "RetrievalPlaItemCondition", "RetrievalStrategy", "RetrievalPlaItemConditionList" },
			{ "PlaUomCondition", "RetrievalPlaItemCondition", "PlaUomConditionList" },
			{ "VoiceWorkFlowActivityAssociation", "VoiceWorkFlow", "VoiceWorkFlowActivityAssociationList" } };

	/** Loads the records of a data file: each child of its root is a record (see the header). */
	public void load(YFCElement data) {
		List<YFCElement> declared = new ArrayList<YFCElement>();
		for (Iterator it = data.getChildren(); it.hasNext();) {
			YFCElement r = (YFCElement) it.next();
			String key = r.getAttribute(keyAttribute(r.getTagName()));
			YFCElement old = YFCObject.isVoid(key) ? null : findOne(r);
			if (r.getTagName().equals("EntityKey"))
				KEYS.put(r.getAttribute("Entity"), r.getAttribute("Key"));
			else if (r.getTagName().equals("Columns"))
				declared.add(r);
			else if (old != null)
				merge(old, r);
			else
				add(r);
		}
		collectColumns(root());
		for (YFCElement c : declared)
			columnsOf(c.getAttribute("Entity")).addAll(Arrays.asList(c.getAttribute("Names").trim().split("\\s+")));
	}

	/** Takes as columns of each tag under the element the attributes its elements hold. */
	private void collectColumns(YFCElement e) {
		for (Iterator it = e.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (!c.getAttributes().isEmpty())
				columnsOf(c.getTagName()).addAll(c.getAttributes().keySet());
			collectColumns(c);
		}
	}

	/** The entity's columns (its key at first). */
	private Set<String> columnsOf(String entity) {
		if (!columns.containsKey(entity))
			columns.put(entity, new HashSet<String>(Arrays.asList(keyAttribute(entity))));
		return columns.get(entity);
	}

	/** Whether the attribute is a column of the entity (of one without columns: one of its records holds it). */
	private boolean isColumn(String entity, String attribute) {
		Set<String> c = columns.get(entity);
		return c != null ? c.contains(attribute) : held(entity, attribute);
	}

	/** The attributes but those that are no columns of the entity (all for an entity without columns). */
	private Map columnsOnly(String entity, Map attrs) {
		if (columns.containsKey(entity))
			attrs.keySet().retainAll(columns.get(entity));
		return attrs;
	}

	public synchronized String newKey() {
		return String.valueOf(nextKey++);
	}

	/**
	 * Stores a copy of the record (its columns; keys given to it and to the records it holds, which get its key); returns
	 * the copy.
	 */
	public YFCElement add(YFCElement record) {
		YFCElement under = root();
		for (String[] h : HELD)
			if (h[0].equals(record.getTagName()) && !YFCObject.isVoid(record.getAttribute(keyAttribute(h[1])))) {
				YFCElement holder = byKey(h[1], record.getAttribute(keyAttribute(h[1])));
				if (holder != null)
					under = holder.getChildElement(h[2], true);
			}
		YFCElement stored = under.importNode(record);
		Map kept = columnsOnly(stored.getTagName(), stored.getAttributes());
		for (Object name : stored.getAttributes().keySet())
			if (!kept.containsKey(name))
				stored.removeAttribute((String) name);
		for (String[] h : HELD)
			if (h[1].equals(stored.getTagName()))
				stored.getChildElement(h[2], true);
		dropReferences(stored);
		giveKeys(stored, under == root() ? null : nearestRecord(under), stored);
		return stored;
	}

	/**
	 * A child element of a record whose tag is that of records kept on their own (e.g. the EquipmentType an Equipment
	 * is shown with) refers to such a record: it is not part of the record and is not stored, but when the record
	 * names it by its key (e.g. the Condition of a planned task condition: kept as the record shows it).
	 */
	private void dropReferences(YFCElement record) {
		for (Iterator it = record.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			String key = keyAttribute(c.getTagName());
			if (root().getChildElement(c.getTagName()) != null
					&& (YFCObject.isVoid(c.getAttribute(key)) || !c.getAttribute(key).equals(record.getAttribute(key))))
				record.removeChild(c);
		}
	}

	/**
	 * Adds to an answer's record a copy of each record kept on its own that it names and does not hold (an attribute X
	 * with the X of an X record, as a count strategy names its TaskType; not the record itself, whose X is its own, as a
	 * TaskType's TaskType): a real answer shows a record with them.
	 */
	public void addReferences(YFCElement answer) {
		Map attrs = answer.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next(), value = (String) attrs.get(name);
			if (YFCObject.isVoid(value) || answer.getChildElement(name) != null || name.equals(answer.getTagName()))
				continue;
			for (Iterator r = root().getChildren(); r.hasNext();) {
				YFCElement ref = (YFCElement) r.next();
				if (ref.getTagName().equals(name) && value.equals(ref.getAttribute(name))) {
					answer.importNode(ref);
					break;
				}
			}
		}
	}

	/**
	 * Keys the record and the records it holds; those held by a record just created get its key (created, else null),
	 * but an element without a key of its own that names another record it is no part of (the calendar a calendar
	 * inherits from), which refers to it. A record with a column for the key of a record it holds gets that key.
	 */
	private void giveKeys(YFCElement e, YFCElement parentRecord, YFCElement created) {
		String tag = e.getTagName(), key = keyAttribute(tag);
		// a list of records (<XList>, or <Xs> holding X records) is no record itself
		boolean isRecord = !tag.endsWith("List") && !e.getAttributes().isEmpty() && !tag.equals("MasterData")
				&& !(tag.endsWith("s") && e.getChildElement(tag.substring(0, tag.length() - 1)) != null);
		if (isRecord) {
			boolean part = e.hasAttribute(key);
			if (YFCObject.isVoid(e.getAttribute(key)))
				e.setAttribute(key, newKey());
			if (parentRecord != null) {
				String parentKey = keyAttribute(parentRecord.getTagName());
				if (YFCObject.isVoid(e.getAttribute(parentKey)) || created != null && e != created
						&& (part || isPartOf(e, byKey(parentRecord.getTagName(), e.getAttribute(parentKey)), parentKey)))
					e.setAttribute(parentKey, parentRecord.getAttribute(parentKey));
			}
		}
		for (Iterator it = e.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			giveKeys(c, isRecord ? e : parentRecord, created);
			String heldKey = keyAttribute(c.getTagName());
			if (isRecord && YFCObject.isVoid(e.getAttribute(heldKey)) && !YFCObject.isVoid(c.getAttribute(heldKey))
					&& isColumn(tag, heldKey))
				e.setAttribute(heldKey, c.getAttribute(heldKey));
		}
	}

	/** Whether the record holds an element of the element's tag that names it so (the element is a copy of its part). */
	private static boolean isPartOf(YFCElement e, YFCElement record, String key) {
		YFCNodeList l = record == null ? null : record.getElementsByTagName(e.getTagName());
		for (int i = 0; l != null && i < l.getLength(); i++)
			if (e.getAttribute(key).equals(((YFCElement) l.item(i)).getAttribute(key)))
				return true;
		return false;
	}

	/** All records of the entity: those at the top and those held by other records (not the copies). */
	public List<YFCElement> all(String entity) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		collect(root(), entity, l, true);
		Map<String, Integer> shallowest = new HashMap<String, Integer>();
		for (YFCElement e : l) {
			String key = e.getAttribute(keyAttribute(entity));
			if (!YFCObject.isVoid(key) && (!shallowest.containsKey(key) || depth(e) < shallowest.get(key)))
				shallowest.put(key, depth(e));
		}
		for (Iterator<YFCElement> it = l.iterator(); it.hasNext();) {
			YFCElement e = it.next();
			String key = e.getAttribute(keyAttribute(entity));
			if (!YFCObject.isVoid(key) && depth(e) > shallowest.get(key))
				it.remove();
		}
		return l;
	}

	private int depth(YFCElement e) {
		int d = 0;
		for (; e != root(); e = e.getParentElement())
			d++;
		return d;
	}

	public YFCElement byKey(String entity, String key) {
		YFCElement probe = YFCDocument.createDocument(entity).getDocumentElement();
		probe.setAttribute(keyAttribute(entity), key);
		return findOne(probe);
	}

	private void collect(YFCElement e, String entity, List<YFCElement> l, boolean top) {
		for (Iterator it = e.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			if (c.getTagName().equals(entity))
				l.add(c);
			collect(c, entity, l, false);
		}
	}

	/** The records whose attributes match the input's non-empty ones (see matches). */
	public List<YFCElement> find(YFCElement input) {
		List<YFCElement> l = new ArrayList<YFCElement>();
		for (YFCElement r : all(input.getTagName()))
			if (matches(r, input))
				l.add(r);
		return l;
	}

	/** Whether a record of the entity has the attribute. */
	private boolean held(String entity, String attribute) {
		for (YFCElement r : all(entity))
			if (r.hasAttribute(attribute))
				return true;
		return false;
	}

	/**
	 * The record with the input's key, else the first that matches the input; null when none does, or when the input
	 * names none (it gives no column a value).
	 */
	public YFCElement findOne(YFCElement input) {
		String keyAttr = keyAttribute(input.getTagName());
		String key = input.getAttribute(keyAttr);
		if (!YFCObject.isVoid(key)) {
			for (YFCElement r : all(input.getTagName()))
				if (key.equals(r.getAttribute(keyAttr)))
					return r;
			return null;
		}
		boolean names = false;
		for (Iterator it = input.getAttributes().entrySet().iterator(); it.hasNext() && !names;) {
			Map.Entry a = (Map.Entry) it.next();
			names = !YFCObject.isVoid((String) a.getValue()) && isColumn(input.getTagName(), (String) a.getKey());
		}
		List<YFCElement> l = names ? find(input) : new ArrayList<YFCElement>();
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * A record matches when, for each non-empty attribute of the input that is a column of its entity, the record's
	 * value agrees: its own, else that of the nearest element holding it that has it (rows stored under a record
	 * answer for its attributes); a record without a value does not match. An attribute X with XQryType FLIKE (starts
	 * with), LIKE (contains) or NE (differs) compares so, and XQryType VOID asks, when the input gives X no value, for
	 * records whose X is empty. MaximumRecords and the QryType attributes are not compared themselves. A child
	 * element of the input is compared so with the record of its tag that holds the record (when one does).
	 */
	public boolean matches(YFCElement record, YFCElement input) {
		Map attrs = input.getAttributes();
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			String value = (String) attrs.get(name);
			if (name.equals("MaximumRecords") || name.endsWith("QryType") || YFCObject.isVoid(value)
					|| !isColumn(record.getTagName(), name))
				continue;
			String qry = input.getAttribute(name + "QryType");
			YFCElement owner = record;
			while (owner != root() && !owner.hasAttribute(name))
				owner = owner.getParentElement();
			if (owner == root())
				return false;
			String have = owner.getAttribute(name);
			if ("FLIKE".equals(qry) ? !have.startsWith(value) : "LIKE".equals(qry) ? have.indexOf(value) < 0
					: "NE".equals(qry) ? have.equals(value) : !have.equals(value))
				return false;
		}
		for (Iterator it = input.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			YFCElement holder = record.getParentElement();
			while (holder != null && !holder.getTagName().equals(c.getTagName()))
				holder = holder.getParentElement();
			if (holder != null && !matches(holder, c))
				return false;
		}
		for (Iterator it = attrs.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.endsWith("QryType") && "VOID".equals(attrs.get(name))) {
				String base = name.substring(0, name.length() - "QryType".length());
				if (YFCObject.isVoid(input.getAttribute(base)) && !YFCObject.isVoid(record.getAttribute(base)))
					return false;
			}
		}
		return true;
	}

	/**
	 * Merges the input into the record: its attributes (the columns), and each child element replacing (in its place)
	 * the one of its tag.
	 */
	public void merge(YFCElement record, YFCElement input) {
		record.setAttributes(columnsOnly(record.getTagName(), input.getAttributes()));
		for (Iterator it = input.getChildren(); it.hasNext();) {
			YFCElement c = (YFCElement) it.next();
			YFCElement old = record.getChildElement(c.getTagName());
			YFCElement added = record.importNode(c);
			if (old != null) {
				record.insertBefore(added, old);
				record.removeChild(old);
			}
		}
		dropReferences(record);
		giveKeys(record, record.getParentElement() == root() ? null : nearestRecord(record.getParentElement()), null);
	}

	private YFCElement nearestRecord(YFCElement e) {
		for (; e != null && e != root(); e = e.getParentElement())
			if (e.hasAttribute(keyAttribute(e.getTagName())))
				return e;
		return null;
	}

	/** Removes the record with what it holds; records that refer to it by its key stay. */
	public void remove(YFCElement record) {
		YFCElement parent = record.getParentElement();
		if (parent != null)
			parent.removeChild(record);
	}
}
