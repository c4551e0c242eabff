// Stand-in for the configurator platform's behaviour base (com.pelmevel.yfc.ui): the logic half of a screen.
// The host (YFCPanel.init) creates it from the screen definition, wires its EventHandlers and calls init.
package com.pelmevel.yfc.ui;

import com.pelmevel.ycp.ui.screens.YCPUIScreenManager;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class YFCBehavior {

	/** Wires a component of the form (or a toolbar action of the host) to a method of the behaviour. */
	public static class EventHandler {
		public final String component;
		public final String method;
		public final String listenerKind;
		public final String listenerMethod;
		public final boolean frameAction;

		public EventHandler(String component, String method, String listenerKind, String listenerMethod) {
			this(component, method, listenerKind, listenerMethod, false);
		}

		public EventHandler(String component, String method, String listenerKind, String listenerMethod,
				boolean frameAction) {
			this.component = component;
			this.method = method;
			this.listenerKind = listenerKind;
			this.listenerMethod = listenerMethod;
			this.frameAction = frameAction;
		}
	}

	private YFCPanel form;
	private YCPUIScreenManager screenManager;

	void attach(YFCPanel form) {
		this.form = form;
	}

	public YFCPanel getForm() {
		return form;
	}

	public EventHandler[] getEventHandlers() {
		return new EventHandler[0];
	}

	public void init(Object input) {
	}

	public void setData() {
	}

	public void setDefaults() {
	}

	/** Asked by the host before it calls the handler of a toolbar action: false, and the handler is not called. */
	protected boolean actionConfirmed(String handler) {
		return true;
	}

	public boolean hasError() {
		return getForm().hasMandatoryError();
	}

	public String getString(String key) {
		return YFCFrame.getString(key);
	}

	public void trace(String text) {
		if (isTraceOn())
			System.out.println("TRACE " + getClass().getSimpleName() + ": " + text);
	}

	public boolean isTraceOn() {
		return Boolean.getBoolean("wms.trace");
	}

	public YCPUIScreenManager getScreenManager() {
		if (screenManager == null)
			screenManager = new YCPUIScreenManager(getForm());
		return screenManager;
	}

	public void setModel(YFCElement model) {
		getForm().setModel(model);
	}

	/** Creates (without showing) the screen of the given id with the given input. */
	public YFCPanel newForm(String screenId, YFCElement input) {
		return getForm().getFrame().newForm(screenId, input);
	}

	public void showError(YFCPanel panel, String message) {
		YFCFrame.showMessage(panel, message, JOptionPane.ERROR_MESSAGE);
	}

	/** Enables the listed toolbar actions of this screen and disables the others. */
	public void enableActions(String[] actionNames) {
		getForm().enableActions(actionNames);
	}

	/** The nearest YFCPanel that holds the container (the container itself included), or null. */
	public YFCPanel getParentYFCPanel(Container c) {
		for (; c != null; c = c.getParent())
			if (c instanceof YFCPanel)
				return (YFCPanel) c;
		return null;
	}

	public JDialog getParentJDialog(Container c) {
		for (; c != null; c = c.getParent())
			if (c instanceof JDialog)
				return (JDialog) c;
		return null;
	}

	public YFCFrame getFrame() {
		return YCPUISystem.getFrame();
	}
}
