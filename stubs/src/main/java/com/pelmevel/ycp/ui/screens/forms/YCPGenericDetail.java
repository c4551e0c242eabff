// Stand-in for the configurator platform's plainest detail form (com.pelmevel.ycp.ui.screens.forms), for a screen id
// the code opens that no form of the project holds: a labelled text field for each <Field Title Binding="@Attr"
// [DataType] [Mandatory="Y"]/> of the screen definition's <Fields>, bound to that attribute of the model (whose root
// is the screen's Entity) with that YFCXMLBinding.dataType (and YFCXMLBinding.isMandatory).
package com.pelmevel.ycp.ui.screens.forms;

import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class YCPGenericDetail extends YFCPanel {

	public void init(Object params) {
		setLayout(new GridBagLayout());
		super.init(params);
		String root = getScreenDefinition().getAttribute("Entity");
		GridBagConstraints g = new GridBagConstraints();
		g.insets = new Insets(5, 5, 5, 5);
		g.anchor = GridBagConstraints.WEST;
		for (Iterator it = getScreenDefinition().getChildElement("Fields").getChildren(); it.hasNext();) {
			YFCElement f = (YFCElement) it.next();
			JLabel label = new JLabel(getString(f.getAttribute("Title")));
			JTextField text = new JTextField(20);
			text.setName("xml:/" + root + f.getAttribute("Binding"));
			text.putClientProperty("YFCXMLBinding.associatedLabel", label);
			text.putClientProperty("YFCXMLBinding.dataType", f.getAttribute("DataType"));
			text.putClientProperty("YFCXMLBinding.isMandatory", String.valueOf(f.getBooleanAttribute("Mandatory")));
			g.gridy++;
			g.gridx = 0;
			add(label, g);
			g.gridx = 1;
			add(text, g);
		}
		g.gridy++;
		g.weightx = 1;
		g.weighty = 1;
		add(new JPanel(), g);
		rescanBindings();
	}
}
