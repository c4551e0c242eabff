/*
 * Builds the enterprise storage constraints detail form of a zone: a bordered attributes box on
 * top and a list panel below that fills the rest of a 600 by 450 preferred size. Row 0 of the box
 * shows the zone read-only. Row 1 has an enterprise code lookup beside a read-only description.
 * init creates and lays out every component before passing params to the superclass. Only the
 * lookup gets an xml:/ name here, together with client properties for its data type, mandatory
 * flag, the list path its choices come from, and the code and description attributes of each
 * entry.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form of the enterprise storage constraints detail screen of a zone. */
public class WMSEnterpriseStorageConstraintsDtl extends YFCPanel {
	public JLabel lblDescription;
	public JLabel lblEnterpriseCode;
	public JLabel lblZone;
	public YCPLookupField lkpEnterpriseCode;
	public JPanel pnlAttributes;
	public JPanel pnlEnterpriseStorageConstraintsList;
	public JPanel pnlFiller;
	public JTextField txtDescription;
	public JTextField txtZone;

	/**
	 * Children are built before super.init(params), so they already exist when the superclass gets
	 * the params.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblZone = new JLabel();
		txtZone = new JTextField();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlEnterpriseStorageConstraintsList = new JPanel();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(600, 450));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblZone.setText(getString("Zone"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblZone, gridBagConstraints);

		// The zone and description fields are set non-editable. Unlike the lookup, they get no
		// name or binding properties here.
		txtZone.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtZone, gridBagConstraints);

		lblEnterpriseCode.setText(getString("Enterprise_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblEnterpriseCode, gridBagConstraints);

		// The lookup is set to always use a combobox and to disable creating new entries.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setDisableCreateNew(true);
		lkpEnterpriseCode.setName("xml:/ZoneEnterprise@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "OrganizationCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "OrganizationName");
		// Choices come from the Organization elements under this path. Each entry offers
		// OrganizationCode as its value and OrganizationName as its description.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/ZoneEnterprise/MasterData/Organizations@Organization");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpEnterpriseCode, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		// Row 1 has four columns: the enterprise label and lookup in columns 0 and 1, and the
		// description label and field in columns 2 and 3.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Columns 1 and 3 both carry weightx 1.0, so the lookup and the description field both
		// widen as the box grows.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// The filler spans columns 2 and 3 of row 0 and fills the space to the right of the zone
		// field, so row 0 lines up with the four columns of row 1.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlAttributes.add(pnlFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The box fills horizontally only and has no weighty, so it keeps its preferred height.
		// Its top inset of 10 and side insets of 17 set it off from the panel edges.
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		pnlEnterpriseStorageConstraintsList.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Both weights at 1.0 make this panel take all the space left below the attributes box,
		// with 17-pixel margins on both sides and at the bottom.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(pnlEnterpriseStorageConstraintsList, gridBagConstraints);
	}
}
