// Part of the application server stand-in: the in-memory store of records, one XML element per record,
// all held under the root of one document. A record's key is its <Entity>Key attribute; a record may hold
// records of other entities as child elements (e.g. a rule and its filters), which are found as well, and copies
// of records stored apart (an element with the key of a shallower one of its entity), which are not records.
// In a data file, <EntityKey Entity Key/> names an entity's key when it is not <Entity>Key, and a record whose key a
// record loaded before holds adds its attributes and child elements to that record (a section of the file extends
// another's records).
package com.pelmevel.appserver;

import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntityStore {
	private final YFCDocument doc = YFCDocument.createDocument("Store");
	private long nextKey = 100;
	private static final Map<String, String> KEYS = new HashMap<String, String>();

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
		for (Iterator it = data.getChildren(); it.hasNext();) {
			YFCElement r = (YFCElement) it.next();
			String key = r.getAttribute(keyAttribute(r.getTagName()));
			YFCElement old = YFCObject.isVoid(key) ? null : findOne(r);
			if (r.getTagName().equals("EntityKey"))
				KEYS.put(r.getAttribute("Entity"), r.getAttribute("Key"));
			else if (old != null)
				merge(old, r);
			else
				add(r);
		}
	}

	public synchronized String newKey() {
		return String.valueOf(nextKey++);
	}

	/** Stores a copy of the record (keys given to it and to the records it holds, which get its key); returns the copy. */
	public YFCElement add(YFCElement record) {
		YFCElement under = root();
		for (String[] h : HELD)
			if (h[0].equals(record.getTagName()) && !YFCObject.isVoid(record.getAttribute(keyAttribute(h[1])))) {
				YFCElement holder = byKey(h[1], record.getAttribute(keyAttribute(h[1])));
				if (holder != null)
					under = holder.getChildElement(h[2], true);
			}
		YFCElement stored = under.importNode(record);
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

	/** Keys the record and the records it holds; those held by a record just created get its key (created, else null). */
	private void giveKeys(YFCElement e, YFCElement parentRecord, YFCElement created) {
		String tag = e.getTagName(), key = keyAttribute(tag);
		// a list of records (<XList>, or <Xs> holding X records) is no record itself
		boolean isRecord = !tag.endsWith("List") && !e.getAttributes().isEmpty() && !tag.equals("MasterData")
				&& !(tag.endsWith("s") && e.getChildElement(tag.substring(0, tag.length() - 1)) != null);
		if (isRecord) {
			if (YFCObject.isVoid(e.getAttribute(key)))
				e.setAttribute(key, newKey());
			if (parentRecord != null) {
				String parentKey = keyAttribute(parentRecord.getTagName());
				if (YFCObject.isVoid(e.getAttribute(parentKey)) || created != null && e != created)
					e.setAttribute(parentKey, parentRecord.getAttribute(parentKey));
			}
		}
		for (Iterator it = e.getChildren(); it.hasNext();)
			giveKeys((YFCElement) it.next(), isRecord ? e : parentRecord, created);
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

	/** The record with the input's key, else the first that matches the input; null when none does. */
	public YFCElement findOne(YFCElement input) {
		String keyAttr = keyAttribute(input.getTagName());
		String key = input.getAttribute(keyAttr);
		if (!YFCObject.isVoid(key)) {
			for (YFCElement r : all(input.getTagName()))
				if (key.equals(r.getAttribute(keyAttr)))
					return r;
			return null;
		}
		List<YFCElement> l = find(input);
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * A record matches when, for each non-empty attribute of the input that records of its entity have, the record's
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
					|| !held(record.getTagName(), name))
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
	 * Merges the input into the record: its attributes, and each child element replacing (in its place) the one of its
	 * tag.
	 */
	public void merge(YFCElement record, YFCElement input) {
		record.setAttributes(input.getAttributes());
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

	/** Removes the record, with the records kept on their own that hold its key (its parts, e.g. a type's equipment). */
	public void remove(YFCElement record) {
		YFCElement parent = record.getParentElement();
		if (parent != null)
			parent.removeChild(record);
		String keyAttr = keyAttribute(record.getTagName()), key = record.getAttribute(keyAttr);
		for (Iterator it = root().getChildren(); it.hasNext() && !YFCObject.isVoid(key);) {
			YFCElement r = (YFCElement) it.next();
			if (key.equals(r.getAttribute(keyAttr)) && !r.getTagName().equals(record.getTagName()))
				remove(r);
		}
	}
}
