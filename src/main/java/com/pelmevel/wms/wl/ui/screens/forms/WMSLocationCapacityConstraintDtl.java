/*
 * Builds a small Swing form with two lookup fields, enterprise code and packaging type, in a
 * bordered two-column grid. An empty classification panel spans the grid's last row, and a filler
 * below it soaks up spare height. init builds the components before calling the superclass init
 * with params. Both lookups are set to always show as combo boxes with create-new disabled. Each
 * lookup names its list through an xml:/LocationCapacity/MasterData path, and its code and
 * description attributes through client properties. Only the enterprise code is flagged mandatory.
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
import javax.swing.border.EtchedBorder;

/** Form of the location capacity constraint detail screen. */
public class WMSLocationCapacityConstraintDtl extends YFCPanel {
	/**
	 * The public fields are null until initComponents assigns them during init.
	 */
	public JLabel lblEnterpriseCode;
	public JLabel lblPackagingType;
	public YCPLookupField lkpEnterpriseCode;
	public YCPLookupField lkpPackagingType;
	public JPanel pnlAttributes;
	public JPanel pnlClassification;
	public JPanel pnlFiller;

	/**
	 * Order matters here: the components are created and laid out first, so that super.init
	 * receives a populated panel rather than null fields.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		lblPackagingType = new JLabel();
		lkpPackagingType = new YCPLookupField();
		pnlClassification = new JPanel();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		// The preferred size of 450 by 200 is a hint for the enclosing container. The filler panel
		// takes any height beyond what the attributes need.
		setPreferredSize(new Dimension(450, 200));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblEnterpriseCode.setText(getString("Enterprise_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblEnterpriseCode, gridBagConstraints);

		// This lookup is configured to always show a combo box with create-new disabled. No search
		// or create ids are set for it.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setDisableCreateNew(true);
		lkpEnterpriseCode.setName("xml:/LocationCapacity@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		// The code attribute OrganizationCode is stored in the bound attribute. The description
		// attribute OrganizationName is used for display text.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "OrganizationCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "OrganizationName");
		// The list path points at the Organization entries under LocationCapacity/MasterData, so
		// the choices come from the bound document itself.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/LocationCapacity/MasterData/Organizations@Organization");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lkpEnterpriseCode, gridBagConstraints);

		lblPackagingType.setText(getString("Packaging_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The second row uses a top inset of 0 because the row above already leaves 5 pixels
		// beneath it. Rows are therefore 5 pixels apart, not 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblPackagingType, gridBagConstraints);

		lkpPackagingType.setAlwaysUseCombobox(true);
		lkpPackagingType.setDisableCreateNew(true);
		lkpPackagingType.setName("xml:/LocationCapacity@PackagingType");
		// The mandatory flag is given as the string "false" rather than omitted. Packaging type is
		// optional, while enterprise code is "true".
		lkpPackagingType.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpPackagingType.putClientProperty("YFCXMLBinding.dataType", "UOM");
		lkpPackagingType.putClientProperty("YFCXMLBinding.codeAttribute", "UnitOfMeasure");
		// Code and description both use UnitOfMeasure, so the same value serves as both the stored
		// code and the shown text.
		lkpPackagingType.putClientProperty("YFCXMLBinding.descriptionAttribute", "UnitOfMeasure");
		lkpPackagingType.putClientProperty("YFCXMLBinding.listName", "xml:/LocationCapacity/MasterData/ItemUOMMasters@ItemUOMMaster");
		lkpPackagingType.putClientProperty("YFCXMLBinding.associatedLabel", lblPackagingType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpPackagingType, gridBagConstraints);

		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The classification panel spans both columns of row 2 and is created empty. It has no
		// insets, so it adds no height until something is put into it.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlAttributes.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		// With weighty 0, the attributes panel stays at its preferred height. The margins are 10
		// pixels at the top, 5 below and 17 on each side.
		add(pnlAttributes, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The filler holds the only vertical weight in the form. It takes all spare height, which
		// keeps the attributes panel pinned to the top instead of centred.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
