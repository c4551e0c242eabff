// Stand-in for the configurator platform's classification field factory (com.pelmevel.ycp.ui.screens.util):
// the field for one item classification attribute, bound like a form's lookup (a combo over the list when
// one is named, else a text field); read-only when it may not be edited.
package com.pelmevel.ycp.ui.screens.util;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class YCPClassificationAttributeFactory {

	public JComponent getClassificationDisplayComponent(boolean editable, JLabel label, String attributeName,
			String nameBinding, String dataType, String listName, String codeAttribute, String descriptionAttribute,
			YFCElement lookupSearchElement, String mandatory, GridBagConstraints constraints) {
		return getClassificationDisplayComponent(editable, label, attributeName, nameBinding, dataType, listName,
				codeAttribute, descriptionAttribute, lookupSearchElement, mandatory, constraints, "");
	}

	public JComponent getClassificationDisplayComponent(boolean editable, JLabel label, String attributeName,
			String nameBinding, String dataType, String listName, String codeAttribute, String descriptionAttribute,
			YFCElement lookupSearchElement, String mandatory, GridBagConstraints constraints, String searchFormId) {
		YCPLookupField field = new YCPLookupField();
		field.setName(nameBinding);
		field.putClientProperty("YFCXMLBinding.associatedLabel", label);
		field.putClientProperty("YFCXMLBinding.dataType", dataType);
		field.putClientProperty("YFCXMLBinding.isMandatory", mandatory);
		field.putClientProperty("YFCXMLBinding.codeAttribute", codeAttribute);
		field.putClientProperty("YFCXMLBinding.descriptionAttribute", descriptionAttribute);
		field.putClientProperty("YFCClassificationAttribute", attributeName);
		field.setAlwaysUseTextField(true);
		field.setSearchFormId(searchFormId);
		field.setEnabled(editable);
		return field;
	}
}
