// Part of the configurator host stand-in: binds a form's components named "xml:/Root/Child@Attr" to the
// attributes of its model. A user's edit is written to the model at once; a change of the model (by a
// behaviour or the host) is shown in the components through the DOM's DOMAttrModified events. Showing a model it did
// not show before, an enabled lookup with a value acts once as when its value is set (not one the user set: that told
// it): the value is written to the model again (DOMAttrModified) and its action listeners are told; a check box gets one
// item event (from setSelected, or fired when its state holds the value already). A Date field shows and takes dates in
// the user's locale's format.
// Save refuses an empty mandatory field, and a field of a numeric dataType whose value is not a number, but for a
// disabled field or one a behaviour hid (on a tab not selected, it is checked).
package com.pelmevel.yfc.ui;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.date.YDate;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCLocale;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MutationEvent;

class XMLBinder implements EventListener {
	static final String PREFIX = "YFCXMLBinding.";

	/** One bound component; its path is read from its name each time (behaviours rename components). */
	class Binding {
		final JComponent component;

		Binding(JComponent component) {
			this.component = component;
		}

		private String path() {
			return component.getName().substring("xml:".length());
		}

		String attribute() {
			String p = path();
			return p.substring(p.lastIndexOf('@') + 1);
		}

		YFCElement element(boolean create) {
			String p = path();
			return resolve(model, elementPath(p.substring(0, p.lastIndexOf('@'))), create);
		}

		String prop(String key) {
			Object v = component.getClientProperty(PREFIX + key);
			return v == null ? "" : v.toString();
		}
	}

	private final YFCPanel panel;
	private final List<Binding> bindings = new ArrayList<Binding>();
	private final Map<JComponent, Binding> byComponent = new HashMap<JComponent, Binding>();
	private final Map<String, ButtonGroup> radioGroups = new HashMap<String, ButtonGroup>();
	private final Map<Object, Boolean> listening = new WeakHashMap<Object, Boolean>();
	private final Map<JComponent, ListDataListener> comboListeners = new HashMap<JComponent, ListDataListener>();
	/** The bindings that have shown the current model. */
	private final Set<Binding> shown = new HashSet<Binding>();
	/** The lookups that have told their listeners the current model's value. */
	private final Set<Binding> told = new HashSet<Binding>();
	private YFCElement model;
	private int updating;
	private boolean telling;
	private int filling;
	private Binding writing;

	XMLBinder(YFCPanel panel) {
		this.panel = panel;
	}

	/** "/Root/A/B/" -> {A, B}: the path below the model's root (a path "/MasterData/.." or one whose root is "*" starts below it). */
	static String[] elementPath(String p) {
		List<String> segs = new ArrayList<String>();
		for (String s : p.split("/"))
			if (s.length() > 0)
				segs.add(s);
		if (!segs.isEmpty() && p.startsWith("/") && !p.startsWith("/MasterData"))
			segs.remove(0);
		else if (!segs.isEmpty() && segs.get(0).equals("*"))
			segs.remove(0);
		return segs.toArray(new String[0]);
	}

	static YFCElement resolve(YFCElement root, String[] path, boolean create) {
		YFCElement e = root;
		for (int i = 0; e != null && i < path.length; i++)
			e = e.getChildElement(path[i], create);
		return e;
	}

	// ---- finding the bound components

	void scan() {
		scan(panel);
	}

	private void scan(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof YFCPanel)
				continue;
			if (child instanceof JComponent && child.getName() != null && child.getName().startsWith("xml:")
					&& child.getName().indexOf('@') > 0 && !byComponent.containsKey(child))
				add((JComponent) child);
			if (child instanceof Container && !(child instanceof YCPLookupField))
				scan((Container) child);
		}
	}

	private void add(final JComponent c) {
		final Binding b = new Binding(c);
		bindings.add(b);
		byComponent.put(c, b);
		if (c instanceof JTextComponent) {
			((JTextComponent) c).getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					write(b);
				}

				public void removeUpdate(DocumentEvent e) {
					write(b);
				}

				public void changedUpdate(DocumentEvent e) {
				}
			});
		} else if (c instanceof JRadioButton) {
			String group = b.prop("radioGroup");
			if (group.length() == 0)
				group = c.getName();
			ButtonGroup bg = radioGroups.get(group);
			if (bg == null)
				radioGroups.put(group, bg = new ButtonGroup());
			bg.add((AbstractButton) c);
			((JRadioButton) c).getModel().addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED)
						write(b);
				}
			});
		} else if (c instanceof JToggleButton) {
			((JToggleButton) c).getModel().addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					write(b);
				}
			});
		} else if (c instanceof JComboBox) {
			ListDataListener l = new ListDataListener() {
				public void contentsChanged(ListDataEvent e) {
					if (e.getIndex0() == -1 && e.getIndex1() == -1)
						write(b);
				}

				public void intervalAdded(ListDataEvent e) {
				}

				public void intervalRemoved(ListDataEvent e) {
				}
			};
			comboListeners.put(c, l);
			((JComboBox) c).getModel().addListDataListener(l);
		} else if (c instanceof YCPLookupField) {
			((YCPLookupField) c).addValueListener(new Runnable() {
				public void run() {
					told.add(b);
					write(b);
				}
			});
		}
	}

	// ---- model -> components

	/**
	 * Shows the model (each component in the form's order: its handlers hear it before the next one is set), then the
	 * lookups tell it (see tell); show false: only takes it and fills the lists (for a screen's set-up to come).
	 */
	void bind(YFCElement model, boolean show) {
		if (model != this.model) {
			shown.clear();
			told.clear();
		}
		this.model = model;
		scan();
		if (model == null)
			return;
		YFCElement root = model.getOwnerDocument().getDocumentElement();
		if (!listening.containsKey(root)) {
			listening.put(root, Boolean.TRUE);
			root.addEventListener("DOMAttrModified", this, false);
		}
		updating++;
		try {
			for (Binding b : new ArrayList<Binding>(bindings)) {
				fillList(b);
				if (show)
					show(b, shown.add(b));
			}
		} finally {
			updating--;
		}
		if (show)
			tell();
	}

	/** The lookups with a value that have not told the model shown its value tell it (see the header). */
	void tell() {
		if (telling || model == null)
			return;
		telling = true;
		try {
			for (Binding b : new ArrayList<Binding>(bindings)) {
				YFCElement e = b.element(false);
				if (b.component instanceof YCPLookupField && b.component.isEnabled() && e != null
						&& e.getAttribute(b.attribute()).length() > 0 && told.add(b)) {
					e.setAttribute(b.attribute(), e.getAttribute(b.attribute()));
					((YCPLookupField) b.component).tellShown();
				}
			}
		} finally {
			telling = false;
		}
	}

	public void handleEvent(Event evt) {
		if (model == null || !(evt instanceof MutationEvent) || updating > 0)
			return;
		String attr = ((MutationEvent) evt).getAttrName();
		for (Binding b : new ArrayList<Binding>(bindings)) {
			if (!b.attribute().equals(attr))
				continue;
			YFCElement e = b.element(false);
			if (writing != null && writing.component == b.component)
				continue;
			if (e != null && e.getDOMNode() == evt.getTarget()) {
				updating++;
				try {
					show(b, false);
				} finally {
					updating--;
				}
			}
		}
	}

	private List<ListItem> items(Binding b) {
		String listName = b.prop("listName");
		if (listName.length() == 0 || listName.indexOf('@') < 0)
			return null;
		String p = listName.startsWith("xml:") ? listName.substring(4) : listName;
		int at = p.lastIndexOf('@');
		String tag = p.substring(at + 1);
		YFCElement list = resolve(model, elementPath(p.substring(0, at)), false);
		List<ListItem> items = new ArrayList<ListItem>();
		items.add(new ListItem("", "", null));
		if (list != null) {
			String codeAttr = b.prop("codeAttribute"), descAttr = b.prop("descriptionAttribute");
			for (Iterator it = list.getChildren(); it.hasNext();) {
				YFCElement e = (YFCElement) it.next();
				if (e.getTagName().equals(tag))
					items.add(new ListItem(e.getAttribute(codeAttr), descAttr.length() > 0 ? e.getAttribute(descAttr) : "", e));
			}
		}
		return items;
	}

	/** Whether a combo box's list is being filled (what it then fires is no user's action). */
	boolean isFilling() {
		return filling > 0;
	}

	/**
	 * A combo box holds the list's row elements themselves (after an empty row), shown by their description; filled
	 * again (at once: its new list is put in place whole), it keeps the code it had selected.
	 */
	private void fillList(Binding b) {
		List<ListItem> items = items(b);
		if (items == null)
			return;
		if (b.component instanceof JComboBox) {
			JComboBox combo = (JComboBox) b.component;
			String kept = codeOf(combo.getSelectedItem(), b);
			filling++;
			try {
				DefaultComboBoxModel rows = new DefaultComboBoxModel();
				for (ListItem i : items)
					rows.addElement(i.element != null ? i.element : YFCDocument.createDocument("Empty").getDocumentElement());
				combo.getModel().removeListDataListener(comboListeners.get(combo));
				combo.setModel(rows);
				rows.addListDataListener(comboListeners.get(combo));
				selectCode(combo, kept, b);
			} finally {
				filling--;
			}
			if (!(combo.getRenderer() instanceof RowRenderer))
				combo.setRenderer(new RowRenderer(b));
		} else if (b.component instanceof YCPLookupField) {
			((YCPLookupField) b.component).setListItems(items);
		}
	}

	/** Shows a row element by its description attribute (else its code). */
	private static class RowRenderer extends DefaultListCellRenderer {
		private final Binding binding;

		RowRenderer(Binding binding) {
			this.binding = binding;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
			Object shown = value;
			if (value instanceof YFCElement) {
				YFCElement e = (YFCElement) value;
				String desc = binding.prop("descriptionAttribute");
				shown = desc.length() > 0 && e.getAttribute(desc).length() > 0 ? e.getAttribute(desc)
						: e.getAttribute(binding.prop("codeAttribute"));
				if (shown.toString().length() == 0)
					shown = " ";
			}
			return super.getListCellRendererComponent(list, shown, index, selected, focus);
		}
	}

	/** Shows the model's value; first: the binding shows this model for the first time. */
	private void show(Binding b, boolean first) {
		YFCElement e = b.element(false);
		String v = e == null ? "" : e.getAttribute(b.attribute());
		JComponent c = b.component;
		if (c instanceof JTextComponent) {
			v = date(b, v, true);
			if (!v.equals(((JTextComponent) c).getText()))
				((JTextComponent) c).setText(v);
		} else if (c instanceof JRadioButton) {
			boolean sel = v.equals(b.prop("radioValue"));
			if (sel)
				((JRadioButton) c).setSelected(true);
			else if (((JRadioButton) c).isSelected())
				clearGroup(b);
		} else if (c instanceof JToggleButton) {
			JToggleButton t = (JToggleButton) c;
			if (t.isSelected() != isChecked(b, v))
				t.setSelected(isChecked(b, v));
			else if (first && e != null && e.hasAttribute(b.attribute()))
				for (ItemListener l : t.getItemListeners())
					l.itemStateChanged(new ItemEvent(t, ItemEvent.ITEM_STATE_CHANGED, t,
							t.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		} else if (c instanceof JComboBox) {
			selectCode((JComboBox) c, v, b);
		} else if (c instanceof YCPLookupField) {
			((YCPLookupField) c).setValue(v);
		} else if (c instanceof JLabel) {
			((JLabel) c).setText(v);
		}
	}

	private void clearGroup(Binding b) {
		String group = b.prop("radioGroup");
		ButtonGroup bg = radioGroups.get(group.length() == 0 ? b.component.getName() : group);
		if (bg != null)
			bg.clearSelection();
	}

	private static boolean isChecked(Binding b, String v) {
		String checked = b.prop("checkedValue");
		if (checked.length() > 0)
			return checked.equals(v);
		return "Y".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v);
	}

	private static void selectCode(JComboBox combo, String code, Binding b) {
		for (int i = 0; i < combo.getItemCount(); i++)
			if (code.equals(codeOf(combo.getItemAt(i), b))) {
				if (combo.getSelectedIndex() != i)
					combo.setSelectedIndex(i);
				return;
			}
		if (combo.isEditable())
			combo.setSelectedItem(code);
		else if (combo.getItemCount() > 0 && code.length() == 0 && combo.getSelectedIndex() != 0)
			combo.setSelectedIndex(0);
	}

	private static String codeOf(Object item, Binding b) {
		if (item == null)
			return "";
		if (item instanceof ListItem)
			return ((ListItem) item).code;
		if (item instanceof YFCElement)
			return ((YFCElement) item).getAttribute(b.prop("codeAttribute"));
		return item.toString();
	}

	/**
	 * A field of dataType Date shows the model's date (yyyy-MM-dd) in the user's locale's date format, and stores a
	 * date typed so as yyyy-MM-dd; other text is shown and stored as it is.
	 */
	private static String date(Binding b, String v, boolean toShow) {
		if (!"Date".equals(b.prop("dataType")) || v.trim().length() == 0)
			return v;
		SimpleDateFormat xml = new SimpleDateFormat(YDate.XML_FORMAT), user = new SimpleDateFormat(YFCLocale
				.getDefaultLocale().getDateFormat());
		SimpleDateFormat from = toShow ? xml : user, to = toShow ? user : xml;
		from.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		java.util.Date d = from.parse(v.trim(), pos);
		return d == null || pos.getIndex() < v.trim().length() ? v : to.format(d);
	}

	// ---- components -> model

	void pushToModel(Component c) {
		Binding b = byComponent.get(c);
		if (b != null)
			write(b);
	}

	private void write(Binding b) {
		if (updating > 0 || model == null)
			return;
		JComponent c = b.component;
		String v;
		if (c instanceof JTextComponent)
			v = date(b, ((JTextComponent) c).getText(), false);
		else if (c instanceof JRadioButton) {
			if (!((JRadioButton) c).isSelected())
				return;
			v = b.prop("radioValue");
		} else if (c instanceof JToggleButton) {
			boolean sel = ((JToggleButton) c).isSelected();
			String checked = b.prop("checkedValue"), unchecked = b.prop("unCheckedValue");
			v = sel ? (checked.length() > 0 ? checked : "Y") : (checked.length() > 0 ? unchecked : "N");
		} else if (c instanceof JComboBox)
			v = codeOf(((JComboBox) c).getSelectedItem(), b);
		else if (c instanceof YCPLookupField)
			v = ((YCPLookupField) c).getValue();
		else
			return;
		YFCElement e = b.element(true);
		if (e.hasAttribute(b.attribute()) && e.getAttribute(b.attribute()).equals(v))
			return;
		if (!e.hasAttribute(b.attribute()) && v.length() == 0 && !(c instanceof JToggleButton))
			return;
		Binding outer = writing;
		writing = b;
		try {
			e.setAttribute(b.attribute(), v);
		} finally {
			writing = outer;
		}
	}

	// ---- mandatory and numeric fields

	boolean checkMandatory() {
		if (model == null)
			return false;
		for (Binding b : bindings) {
			boolean mandatory = "true".equalsIgnoreCase(b.prop("isMandatory"));
			boolean numeric = b.component instanceof JTextComponent && YFCPanel.isNumericDataType(b.prop("dataType"));
			if (!mandatory && !numeric || !b.component.isEnabled())
				continue;
			if (!b.component.isShowing() && b.component.getParent() != null && !isInVisibleTree(b.component))
				continue;
			YFCElement e = b.element(false);
			String v = e == null ? "" : e.getAttribute(b.attribute());
			String error = mandatory && YFCObject.isVoid(v) ? "Mandatory_ErrorMessage"
					: numeric && !YFCPanel.isNumber(v) ? "Invalid_Number_ErrorMessage" : null;
			if (error != null) {
				Object label = b.component.getClientProperty(PREFIX + "associatedLabel");
				String name = label instanceof JLabel ? ((JLabel) label).getText() : b.attribute();
				YFCFrame.showMessage(panel, com.pelmevel.ycp.ui.screens.util.YCPScreenUtils
						.getFormatedString(error, name), javax.swing.JOptionPane.ERROR_MESSAGE);
				b.component.requestFocusInWindow();
				return true;
			}
		}
		return false;
	}

	/** Whether nothing up to the window is hidden (a page of a tab not selected is not: Swing hides it). */
	private static boolean isInVisibleTree(Component c) {
		for (; c != null; c = c.getParent())
			if (!c.isVisible() && !(c.getParent() instanceof JTabbedPane))
				return false;
		return true;
	}
}
