/*
 * Builds the Swing form for one PlaActivityDeter record. A bordered top panel holds a description
 * text field and an enterprise lookup, each beside its label. An Item_Attributes titled panel
 * wraps an inner classification panel, and a filler panel below takes any leftover height. Each
 * input is named with its XML path (element path, then @attribute) and tagged with YFCXMLBinding
 * client properties for data type and associated label. Every public field stays null until init
 * runs initComponents, so callers must call init before touching them.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Form of the order picking rule (pick process determination) details screen. */
public class WMSOrderPickingConditionDetails extends YFCPanel {

	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblEnterpriseCode;
	public YCPLookupField lkpEnterpriseCode;
	public JPanel pnlItemAttributes;
	public JPanel pnlClassification;
	public JPanel pnlFiller;

	/**
	 * Builds the children first and only then calls super.init. By the time the base class's init
	 * runs, every public field is already created, named and carrying its binding properties;
	 * swapping the two calls would run super.init against a panel with no children yet.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		pnlItemAttributes = new JPanel();
		pnlClassification = new JPanel();
		pnlFiller = new JPanel();

		// The panel itself is a one-column grid: row 0 holds the primary-info panel, row 1 the
		// item-attributes panel and row 2 the filler. Only the filler has weighty, so all spare
		// height lands below the two bordered panels.
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(500, 300));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		// A fresh GridBagConstraints is made before each add so that no fill, weight, anchor or
		// insets setting from the previous component carries over to the next one.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// The component name is the binding path: element PlaActivityDeter, attribute Description
		// after the @. Data type Text-100 and the label travel as client properties.
		txtDescription.setName("xml:/PlaActivityDeter@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblEnterpriseCode.setText(getString("Enterprise"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEnterpriseCode, gridBagConstraints);

		// The lookup always shows as a combo box. Its choices come from the OrgEnterprises list
		// under MasterData, with EnterpriseOrganizationKey used as both code and description
		// attribute, and the picked value binds to EnterpriseCode.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setName("xml:/PlaActivityDeter@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/PlaActivityDeter/MasterData/OrgEnterprises@OrgEnterprise");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(lkpEnterpriseCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlItemAttributes.setLayout(new GridBagLayout());
		pnlItemAttributes.setBorder(new TitledBorder(getString("Item_Attributes")));

		// The classification panel gets a grid layout but no children here; it fills the
		// item-attributes panel with a 5 px gap above it.
		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlItemAttributes.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlItemAttributes, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
