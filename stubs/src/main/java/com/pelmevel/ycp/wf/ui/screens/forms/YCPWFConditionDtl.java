// Stand-in for the configurator platform's condition builder form (com.pelmevel.ycp.wf.ui.screens.forms), screen
// YCPWF009, in its plainest form: the condition's name (its ConditionType shown as given). Its input is the caller's
// map (ConditionType..., MEK the key of the condition to change, UIChangeListener the caller to tell).
package com.pelmevel.ycp.wf.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class YCPWFConditionDtl extends YFCPanel {
	public JTextField txtConditionName;
	public JTextField txtConditionType;

	public void init(Object params) {
		setLayout(new GridBagLayout());
		txtConditionName = field("Condition_Name", "xml:/Condition@ConditionName", 0);
		txtConditionName.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtConditionType = field("Condition_Type", "xml:/Condition@ConditionType", 1);
		txtConditionType.setEditable(false);
		GridBagConstraints g = new GridBagConstraints();
		g.gridy = 2;
		g.weighty = 1;
		add(new JPanel(), g);
		if (params instanceof Map && ((Map) params).get("UIChangeListener") != null)
			putClientProperty("UIChangeListener", ((Map) params).get("UIChangeListener"));
		super.init(params);
	}

	private JTextField field(String title, String binding, int row) {
		JLabel label = new JLabel(getString(title));
		JTextField text = new JTextField(25);
		text.setName(binding);
		text.putClientProperty("YFCXMLBinding.associatedLabel", label);
		GridBagConstraints g = new GridBagConstraints();
		g.insets = new Insets(5, 5, 5, 5);
		g.anchor = GridBagConstraints.WEST;
		g.gridy = row;
		add(label, g);
		g.gridx = 1;
		add(text, g);
		return text;
	}
}
