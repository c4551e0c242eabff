// Stand-in for the configurator platform's form base (com.pelmevel.yfc.ui): a Swing panel bound to an XML model.
// init(params), called by each form after initComponents(), creates the screen's behaviour from its screen
// definition, binds the named components to the model, wires the behaviour's EventHandlers (toolbar actions
// for the names the form lacks) and calls the behaviour's init. A model given with a screen's set-up (setModel with
// the set-up) shows its values after the set-up.
package com.pelmevel.yfc.ui;

import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class YFCPanel extends JPanel {

	private YFCElement definition;
	private YFCBehavior behavior;
	private YFCElement model;
	private Object input;
	private final XMLBinder binder = new XMLBinder(this);
	private final Map<String, JButton> toolbarActions = new LinkedHashMap<String, JButton>();
	private String title = "";
	private String uniqueKey;
	private ScreenHost host;

	/** Set by the frame before the form's init so that the panel knows its screen definition. */
	static final ThreadLocal<YFCElement> PENDING_DEFINITION = new ThreadLocal<YFCElement>();

	public void init(Object params) {
		definition = PENDING_DEFINITION.get();
		PENDING_DEFINITION.remove();
		if (definition == null)
			definition = ScreenDefinitions.forForm(getClass().getName());
		input = params;
		binder.scan();
		String behaviorClass = definition == null ? "" : definition.getAttribute("Behavior");
		if (behaviorClass.length() > 0) {
			try {
				behavior = (YFCBehavior) Class.forName(behaviorClass).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new YFCException(e);
			}
			behavior.attach(this);
			wire(behavior.getEventHandlers());
			wire(definitionActions());
			behavior.init(params);
		}
		initialized = true;
		for (Runnable r : afterInit)
			r.run();
		afterInit.clear();
	}

	private boolean initialized;
	private final List<Runnable> afterInit = new ArrayList<Runnable>();

	/** Runs the work once the behaviour's init is done (at once when it is). */
	public void whenInitialized(Runnable r) {
		if (initialized)
			r.run();
		else
			afterInit.add(r);
	}

	// ---- screen definition, behaviour, model

	public YFCElement getScreenDefinition() {
		return definition;
	}

	public YFCBehavior getBehavior() {
		return behavior;
	}

	public Object getInput() {
		return input;
	}

	public YFCElement getModel() {
		return model;
	}

	/** Binds the form to the model and shows its values. */
	public void setModel(YFCElement model) {
		this.model = model;
		binder.bind(model, true);
	}

	/**
	 * Binds the form to the model (its lists filled), runs the set-up, then shows the model's values as setModel does
	 * (in the form's order: a component's handlers hear its value before the next one is set): the model the set-up
	 * left on the form, when it put another.
	 */
	public void setModel(YFCElement model, Runnable setUp) {
		this.model = model;
		binder.bind(model, false);
		setUp.run();
		binder.bind(this.model, true);
	}

	/** Re-reads the bound components (names may have been set after init). */
	public void rescanBindings() {
		binder.scan();
		binder.bind(model, true);
	}

	boolean hasMandatoryError() {
		return binder.checkMandatory();
	}

	public boolean hasError() {
		return behavior != null ? behavior.hasError() : binder.checkMandatory();
	}

	private static final List<String> NUMERIC_TYPES = Arrays.asList("Count", "Integer", "Number", "Quantity", "Percentage",
			"Dimension", "Volume", "Weight", "UnitPrice");

	/** Whether a binding's YFCXMLBinding.dataType (or a list column's DataType) holds numbers. */
	public static boolean isNumericDataType(String dataType) {
		return NUMERIC_TYPES.contains(dataType);
	}

	/** Whether the value is empty or a number. */
	public static boolean isNumber(String value) {
		return value == null || value.trim().matches("|[-+]?(\\d+\\.?\\d*|\\.\\d+)");
	}

	// ---- event wiring

	/** A public field of the form of that name, else a descendant component of that name. */
	public Component findComponent(String name) {
		try {
			Field f = getClass().getField(name);
			Object v = f.get(this);
			if (v instanceof Component)
				return (Component) v;
		} catch (NoSuchFieldException e) {
			// look it up by component name
		} catch (IllegalAccessException e) {
			throw new YFCException(e);
		}
		return findByName(this, name);
	}

	static Component findByName(Container c, String name) {
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container) {
				Component found = findByName((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static final Map<String, String> LISTENERS = new LinkedHashMap<String, String>();
	static {
		LISTENERS.put("action", "java.awt.event.ActionListener");
		LISTENERS.put("mouse", "java.awt.event.MouseListener");
		LISTENERS.put("item", "java.awt.event.ItemListener");
		LISTENERS.put("change", "javax.swing.event.ChangeListener");
		LISTENERS.put("key", "java.awt.event.KeyListener");
		LISTENERS.put("focus", "java.awt.event.FocusListener");
		LISTENERS.put("treeExpansion", "javax.swing.event.TreeExpansionListener");
		LISTENERS.put("treeWillExpand", "javax.swing.event.TreeWillExpandListener");
		LISTENERS.put("treeSelection", "javax.swing.event.TreeSelectionListener");
		LISTENERS.put("listSelection", "javax.swing.event.ListSelectionListener");
	}

	/** The toolbar actions the screen definition adds (Toolbar="btnSave ..."): each calls <name>ActionPerformed. */
	private YFCBehavior.EventHandler[] definitionActions() {
		List<YFCBehavior.EventHandler> l = new ArrayList<YFCBehavior.EventHandler>();
		for (String name : definition.getAttribute("Toolbar").split("\\s+"))
			if (name.length() > 0 && !toolbarActions.containsKey(name))
				l.add(new YFCBehavior.EventHandler(name, name + "ActionPerformed", "action", "actionPerformed", true));
		return l.toArray(new YFCBehavior.EventHandler[0]);
	}

	private final java.util.Set<String> wired = new java.util.HashSet<String>();

	private void wire(YFCBehavior.EventHandler[] handlers) {
		if (handlers == null)
			return;
		for (YFCBehavior.EventHandler h : handlers) {
			if (h == null || !wired.add(h.component + "/" + h.method + "/" + h.listenerKind + "/" + h.listenerMethod))
				continue;
			Component target = h.frameAction ? null : findComponent(h.component);
			boolean toolbar = target == null;
			if (toolbar) {
				JButton b = toolbarActions.get(h.component);
				if (b == null) {
					b = new JButton(actionLabel(h.component));
					b.setName(h.component);
					toolbarActions.put(h.component, b);
				}
				target = b;
			}
			addListener(target, h, toolbar);
		}
	}

	private void addListener(Component target, final YFCBehavior.EventHandler h, final boolean toolbar) {
		String type = LISTENERS.get(h.listenerKind);
		if (type == null)
			return;
		try {
			final Class<?> listenerType = Class.forName(type);
			Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { listenerType },
					new InvocationHandler() {
						public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
							if (m.getDeclaringClass() == Object.class)
								return m.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
										: m.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
												: "EventHandler " + h.component + "->" + h.method;
							if (m.getName().equals(h.listenerMethod))
								dispatch(h.method, args == null || args.length == 0 ? null : args[0], toolbar);
							return null;
						}
					});
			Method adder = target.getClass().getMethod("add" + listenerType.getSimpleName(), listenerType);
			adder.invoke(target, listener);
		} catch (NoSuchMethodException e) {
			// the component offers no such listener: nothing to wire
		} catch (Exception e) {
			throw new YFCException(e);
		}
	}

	/**
	 * Calls the behaviour's handler method by name (a toolbar action off the event thread, as the platform runs
	 * them: see YFCFrame.runAction, and only when the behaviour's actionConfirmed lets it); a handler that is
	 * missing is ignored, and none runs for a list being filled.
	 */
	void dispatch(String methodName, final Object event, final boolean toolbar) {
		if (binder.isFilling())
			return;
		if (event instanceof EventObject && ((EventObject) event).getSource() instanceof Component)
			binder.pushToModel((Component) ((EventObject) event).getSource());
		Method target = null;
		for (Class<?> c = behavior.getClass(); c != null && target == null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(methodName) && m.getParameterCount() == 1 && event != null
						&& m.getParameterTypes()[0].isInstance(event)) {
					target = m;
					break;
				}
		if (target == null)
			return;
		final Method handler = target;
		Runnable call = new Runnable() {
			public void run() {
				if (toolbar && !behavior.actionConfirmed(handler.getName()))
					return;
				try {
					handler.setAccessible(true);
					handler.invoke(behavior, event);
				} catch (InvocationTargetException e) {
					getFrame().reportException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new YFCException(e);
				}
			}
		};
		if (toolbar) {
			getFrame().runAction(call);
			actionEnded();
		} else
			call.run();
	}

	/** Called when a toolbar action of this form has ended. */
	protected void actionEnded() {
	}

	static String actionLabel(String name) {
		String n = name.startsWith("btn") ? name.substring(3) : name;
		return YFCFrame.getString(n.replaceAll("([a-z])([A-Z])", "$1_$2"));
	}

	// ---- toolbar actions

	public Map<String, JButton> getToolbarActions() {
		return toolbarActions;
	}

	/** Enables (and shows) the listed toolbar actions; hides the others. */
	public void enableActions(String[] names) {
		List<String> on = names == null ? new ArrayList<String>() : Arrays.asList(names);
		for (Map.Entry<String, JButton> e : toolbarActions.entrySet()) {
			boolean enabled = on.contains(e.getKey());
			e.getValue().setEnabled(enabled);
			e.getValue().setVisible(enabled);
		}
		if (host != null)
			host.revalidate();
	}

	public Object getActions() {
		return toolbarActions.keySet().toArray(new String[0]);
	}

	// ---- host: frame tab, dialog or inner panel

	void setHost(ScreenHost host) {
		this.host = host;
	}

	public ScreenHost getHost() {
		return host;
	}

	public YFCFrame getFrame() {
		return YCPUISystem.getFrame();
	}

	public String getString(String key) {
		return YFCFrame.getString(key);
	}

	public Icon getIcon(String path) {
		return getFrame().getIcon(path);
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
		if (host != null)
			host.titleChanged();
	}

	public String getTitle() {
		return title;
	}

	public void setTooltipTitle(String tooltip) {
		putClientProperty("TooltipTitle", tooltip);
	}

	public void setUniqueKey(String key) {
		uniqueKey = key;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	/** Closes what the host shows (a fresh screen shown in this one's place too). */
	public void close() {
		if (host != null)
			host.close();
		getFrame().formClosed(host != null ? host.getForm() : this);
	}

	public void displayException(YFCException e) {
		getFrame().reportException(e);
	}

	/** Looks up a bound or named component (for the host and tests). */
	public JComponent getBoundComponent(String name) {
		Component c = findByName(this, name);
		return c instanceof JComponent ? (JComponent) c : null;
	}
}
