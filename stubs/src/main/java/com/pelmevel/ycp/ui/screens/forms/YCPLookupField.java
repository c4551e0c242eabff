// Stand-in for the configurator platform's lookup field (com.pelmevel.ycp.ui.screens.forms): a text field
// (txtLookup), or a combo box over a list of the model when the binding names one. The search and create-new
// screens and templates the forms set are not offered (their setters do nothing): a user types or picks the value.
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.ui.ListItem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class YCPLookupField extends JPanel {
	public JTextField txtLookup = new JTextField(12);
	private final JComboBox combo = new JComboBox();
	private final List<ActionListener> actionListeners = new ArrayList<ActionListener>();
	private final List<Runnable> valueListeners = new ArrayList<Runnable>();
	private boolean comboMode;
	private boolean alwaysUseTextField;
	private boolean setting;
	private String lastFired = "";

	public YCPLookupField() {
		super(new BorderLayout());
		add(txtLookup, BorderLayout.CENTER);
		txtLookup.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				valueChanged(false);
			}

			public void removeUpdate(DocumentEvent e) {
				valueChanged(false);
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
		txtLookup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commit();
			}
		});
		txtLookup.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
		combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				valueChanged(true);
			}
		});
	}

	private void valueChanged(boolean fire) {
		if (setting)
			return;
		for (Runnable r : new ArrayList<Runnable>(valueListeners))
			r.run();
		if (fire)
			commit();
	}

	/** Tells the action listeners that the value changed (Enter, focus lost, or a pick in the combo). */
	public void commit() {
		if (!getValue().equals(lastFired))
			tellShown();
	}

	/** Tells the action listeners the value (the binding: the value it shows). */
	public void tellShown() {
		lastFired = getValue();
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "valueChanged");
		for (ActionListener l : new ArrayList<ActionListener>(actionListeners))
			l.actionPerformed(e);
	}

	public void addActionListener(ActionListener l) {
		actionListeners.add(l);
	}

	public void removeActionListener(ActionListener l) {
		actionListeners.remove(l);
	}

	/** For the host's binding: called on every change of the value. */
	public void addValueListener(Runnable r) {
		valueListeners.add(r);
	}

	/** The choices of a list of the model: the field becomes a combo box (unless always a text field). */
	public void setListItems(List<ListItem> items) {
		if (alwaysUseTextField)
			return;
		String v = getValue();
		setting = true;
		try {
			combo.removeAllItems();
			for (ListItem i : items)
				combo.addItem(i);
			if (!comboMode) {
				remove(txtLookup);
				add(combo, BorderLayout.CENTER);
				comboMode = true;
				revalidate();
			}
		} finally {
			setting = false;
		}
		setValue(v);
	}

	public JComboBox getComboBox() {
		return combo;
	}

	public String getValue() {
		if (!comboMode)
			return txtLookup.getText();
		Object sel = combo.getSelectedItem();
		return sel instanceof ListItem ? ((ListItem) sel).code : sel == null ? "" : sel.toString();
	}

	/** Shows the value without telling the listeners. */
	public void setValue(String value) {
		String v = value == null ? "" : value;
		setting = true;
		try {
			if (!comboMode) {
				if (!v.equals(txtLookup.getText()))
					txtLookup.setText(v);
			} else {
				int found = -1;
				for (int i = 0; i < combo.getItemCount(); i++)
					if (v.equals(((ListItem) combo.getItemAt(i)).code))
						found = i;
				if (found < 0 && v.length() > 0) {
					combo.addItem(new ListItem(v, "", null));
					found = combo.getItemCount() - 1;
				}
				if (found >= 0)
					combo.setSelectedIndex(found);
			}
		} finally {
			setting = false;
		}
		lastFired = v;
	}

	/** Sets the value as a user would: the model and the listeners are told. */
	public void enterValue(String value) {
		if (!comboMode) {
			txtLookup.setText(value);
		} else {
			setValue(value);
			valueChanged(false);
		}
		commit();
	}

	public Object getCurrentValue() {
		return getValue();
	}

	public String getComboValue() {
		return getValue();
	}

	public void clearValue() {
		setValue("");
		valueChanged(false);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		txtLookup.setEnabled(enabled);
		combo.setEnabled(enabled);
	}

	public void setAlwaysUseCombobox(boolean b) {
	}

	public void setAlwaysUseTextField(boolean b) {
		alwaysUseTextField = b;
	}

	public void setMasterField(boolean b) {
	}

	public void setUseGenericSearch(boolean b) {
	}

	public void setDisableCreateNew(boolean b) {
	}

	public void setSearchFormId(String id) {
	}

	public void setSearchActionId(String id) {
	}

	public void setCreateNewFormId(String id) {
	}

	public void setCreateNewActionId(String id) {
	}

	public void setLookupSearchElement(String xml) {
	}

	public void setLookupCreateElement(String xml) {
	}
}
