/*
 * Builds a search form as a Swing panel of criteria fields, with two search buttons above and an
 * empty result panel below, split top and bottom by a draggable divider. Each input gets a
 * component name of the form "xml:/SKUDedication@Attribute" and "YFCXMLBinding.*" client
 * properties, kept as plain strings that nothing in this class reads. init runs initComponents
 * before passing params to the superclass init, so every field exists and is named by the time
 * that call runs. Layout is GridBagLayout at every level, and the panels nest from field rows up
 * to this panel.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**
 * Every component is a public field, so code outside this class can reach the inputs, buttons and
 * panels directly. The fields stay null until initComponents has run.
 */
public class WMSDedicationSearch extends YFCPanel {
	/**
	 * The two buttons get only an icon, a tooltip and a size in this class. No action listener is
	 * attached to either one here.
	 */
	public JButton btnReset;
	public JButton btnSearch;
	public JComboBox cmbItemQryTypeList;
	public JComboBox cmbLocationQryTypeList;
	public JLabel lblEnterprise;
	public JLabel lblItemId;
	public JLabel lblLocation;
	public JLabel lblMaxRecords;
	public JLabel lblProductClass;
	public JLabel lblSegment;
	public JLabel lblSegmentType;
	public JLabel lblUOM;
	/**
	 * Lookup fields are configured with a search action and form id, binding properties and, for
	 * two of them, a search element XML string.
	 */
	public YCPLookupField lkpEnterprise;
	public YCPLookupField lkpProductClass;
	public YCPLookupField lkpSegmentType;
	public YCPLookupField lkpUOM;
	public JPanel pnlAttributes;
	public JPanel pnlBottom;
	/**
	 * Stays empty in this class. It is the single child of pnlBottom and takes all of pnlBottom's
	 * space.
	 */
	public JPanel pnlDedicationList;
	public JPanel pnlEnterpriseAttributes;
	public JPanel pnlFiller;
	public JPanel pnlLocation;
	public JPanel pnlLocationSearch;
	public JPanel pnlMain1;
	public JPanel pnlMain2;
	public JPanel pnlSearchButtons;
	public JPanel pnlSearchFiller;
	/**
	 * The vertical split separates the search criteria at the top from the dedication list at the
	 * bottom.
	 */
	public JSplitPane pnlSplit;
	public JTextField txtItemId;
	public JTextField txtLocation;
	public JTextField txtMaxRecords;
	public JTextField txtSegment;

	/**
	 * The order matters: super.init receives params only after all components have been created,
	 * named and added. Calling init a second time would build a fresh set of components and add a
	 * second pnlLocation beside the first.
	 */
	public void init(Object params) {
		initComponents();

		super.init(params);
	}

	/**
	 * Creates every component first, then configures each one and nests them from the inside out.
	 * Field rows go into sub-panels, sub-panels into pnlAttributes, then into pnlLocationSearch,
	 * the split, pnlLocation and finally this panel.
	 */
	private void initComponents() {

		pnlLocation = new javax.swing.JPanel();
		pnlSplit = new javax.swing.JSplitPane();
		pnlLocationSearch = new javax.swing.JPanel();
		pnlAttributes = new javax.swing.JPanel();
		pnlMain1 = new javax.swing.JPanel();
		lblLocation = new javax.swing.JLabel();
		cmbLocationQryTypeList = new javax.swing.JComboBox();
		txtLocation = new javax.swing.JTextField();
		lblEnterprise = new javax.swing.JLabel();
		lkpEnterprise = new YCPLookupField();
		pnlEnterpriseAttributes = new javax.swing.JPanel();
		lblItemId = new javax.swing.JLabel();
		cmbItemQryTypeList = new javax.swing.JComboBox();
		txtItemId = new javax.swing.JTextField();
		lblProductClass = new javax.swing.JLabel();
		lkpProductClass = new YCPLookupField();
		lblUOM = new javax.swing.JLabel();
		lkpUOM = new YCPLookupField();
		pnlMain2 = new javax.swing.JPanel();
		lblMaxRecords = new javax.swing.JLabel();
		lblSegmentType = new javax.swing.JLabel();
		txtMaxRecords = new javax.swing.JTextField();
		lblSegment = new javax.swing.JLabel();
		txtSegment = new javax.swing.JTextField();
		lkpSegmentType = new YCPLookupField();
		pnlSearchButtons = new javax.swing.JPanel();
		pnlSearchFiller = new javax.swing.JPanel();
		btnSearch = new javax.swing.JButton();
		btnReset = new javax.swing.JButton();
		pnlFiller = new javax.swing.JPanel();
		pnlBottom = new javax.swing.JPanel();
		pnlDedicationList = new javax.swing.JPanel();

		// This panel holds a single child, pnlLocation, which is added last with both weights at 1
		// so it fills the whole panel.
		setLayout(new java.awt.GridBagLayout());

		pnlLocation.setLayout(new java.awt.GridBagLayout());

		// With VERTICAL_SPLIT, the "left" component is shown on top and the "right" one below.
		// One-touch expandable adds arrows to the divider that collapse either side.
		pnlSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
		pnlSplit.setOneTouchExpandable(true);
		pnlLocationSearch.setLayout(new java.awt.GridBagLayout());

		pnlAttributes.setLayout(new java.awt.GridBagLayout());

		pnlAttributes.setBorder(new javax.swing.border.EtchedBorder());
		pnlMain1.setLayout(new java.awt.GridBagLayout());

		// Label text comes from getString with a key rather than from a literal. The buttons
		// further down use the static YFCFrame.getString instead.
		lblLocation.setText(getString("Location"));
		// These constraints set no gridx or gridy, so they keep RELATIVE and the label lands in
		// the first cell, column 0 of row 0. A new GridBagConstraints is built before each add so
		// that fill, weight and insets do not carry over from the previous component.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
		pnlMain1.add(lblLocation, gridBagConstraints1);

		// The location query-type combo and the item query-type combo use the same listName path,
		// so both draw their choices from one QueryTypeList.
		cmbLocationQryTypeList.setName("xml:/SKUDedication@LocationIdQryType");
		cmbLocationQryTypeList.putClientProperty("YFCXMLBinding.codeAttribute", "QueryType");
		cmbLocationQryTypeList.putClientProperty("YFCXMLBinding.descriptionAttribute", "QueryTypeDesc");
		cmbLocationQryTypeList.putClientProperty("YFCXMLBinding.listName", "xml:/SKUDedication/MasterData/QueryTypeList@QueryType");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlMain1.add(cmbLocationQryTypeList, gridBagConstraints1);

		txtLocation.setName("xml:/SKUDedication@LocationId");
		txtLocation.putClientProperty("YFCXMLBinding.dataType", "LocationId");
		txtLocation.putClientProperty("YFCXMLBinding.associatedLabel", lblLocation);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		// In pnlMain1 only txtLocation and lkpEnterprise have weightx 1.0, so any extra width is
		// split between those two columns while the labels and the combo keep their preferred
		// widths.
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlMain1.add(txtLocation, gridBagConstraints1);

		lblEnterprise.setText(getString("Enterprise"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlMain1.add(lblEnterprise, gridBagConstraints1);

		// The same attribute, EnterpriseOrganizationKey, is given as both the code and the
		// description attribute. The search action id and search form id are set to the same
		// value.
		lkpEnterprise.setAlwaysUseCombobox(true);
		lkpEnterprise.setName("xml:/SKUDedication@EnterpriseCode");
		lkpEnterprise.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpEnterprise.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterprise);
		lkpEnterprise.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterprise.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterprise.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		lkpEnterprise.putClientProperty("YFCXMLBinding.listName", "xml:/SKUDedication/MasterData/OrgEnterprises@OrgEnterprise");
		lkpEnterprise.setSearchActionId("YCPPM001");
		lkpEnterprise.setSearchFormId("YCPPM001");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlMain1.add(lkpEnterprise, gridBagConstraints1);

		// pnlAttributes stacks three rows in column 0: pnlMain1 at gridy 0,
		// pnlEnterpriseAttributes at gridy 1 and pnlMain2 at gridy 2. Every row fills the full
		// width.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		pnlAttributes.add(pnlMain1, gridBagConstraints1);

		pnlEnterpriseAttributes.setLayout(new java.awt.GridBagLayout());

		// The titled border groups the item, product class and unit of measure fields, and its
		// title text also comes from getString.
		pnlEnterpriseAttributes.setBorder(new javax.swing.border.TitledBorder(getString("Enterprise_Attributes")));

		lblItemId.setText(getString("Item_ID"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlEnterpriseAttributes.add(lblItemId, gridBagConstraints1);

		cmbItemQryTypeList.setName("xml:/SKUDedication@ItemIdQryType");
		cmbItemQryTypeList.putClientProperty("YFCXMLBinding.codeAttribute", "QueryType");
		cmbItemQryTypeList.putClientProperty("YFCXMLBinding.descriptionAttribute", "QueryTypeDesc");
		cmbItemQryTypeList.putClientProperty("YFCXMLBinding.listName", "xml:/SKUDedication/MasterData/QueryTypeList@QueryType");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlEnterpriseAttributes.add(cmbItemQryTypeList, gridBagConstraints1);

		txtItemId.setName("xml:/SKUDedication@ItemId");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlEnterpriseAttributes.add(txtItemId, gridBagConstraints1);

		lblProductClass.setText(getString("Product_Class"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlEnterpriseAttributes.add(lblProductClass, gridBagConstraints1);

		lkpProductClass.setDisableCreateNew(true);
		// The search element is an XML string passed to the lookup. Its DynamicAttributes maps
		// OrganizationCode to "@OwnerOrganizationCode", an attribute reference that is set by
		// nothing in this class.
		lkpProductClass.setLookupSearchElement("<SearchElement>\n<DynamicAttributes OrganizationCode=\"@OwnerOrganizationCode\" />\n</SearchElement>");
		lkpProductClass.setName("xml:/SKUDedication@ProductClass");
		lkpProductClass.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpProductClass.putClientProperty("YFCXMLBinding.associatedLabel", lblProductClass);
		lkpProductClass.putClientProperty("YFCXMLBinding.dataType", "ProductClass");
		lkpProductClass.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		lkpProductClass.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeValue");
		lkpProductClass.putClientProperty("YFCXMLBinding.listName", "xml:/SKUDedication/MasterData/CommonCodeList@CommonCode");
		lkpProductClass.setSearchActionId("YCPPM024");
		lkpProductClass.setSearchFormId("YCPPM024");
		lkpProductClass.setUseGenericSearch(true);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlEnterpriseAttributes.add(lkpProductClass, gridBagConstraints1);

		lblUOM.setText(getString("UOM"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlEnterpriseAttributes.add(lblUOM, gridBagConstraints1);

		lkpUOM.setDisableCreateNew(true);
		// The search element has a fixed ItemGroupCode in StaticAttributes, plus a
		// DynamicAttributes entry that refers to "@EnterpriseCode". That is the attribute named in
		// lkpEnterprise's component name.
		lkpUOM.setLookupSearchElement("<SearchElement>\n<StaticAttributes ItemGroupCode=\"PROD\"/>\n<DynamicAttributes CallingOrganizationCode=\"@EnterpriseCode\"/>\n</SearchElement>");
		lkpUOM.setName("xml:/SKUDedication@UnitOfMeasure");
		lkpUOM.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblUOM);
		lkpUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		lkpUOM.putClientProperty("YFCXMLBinding.codeAttribute", "UnitOfMeasure");
		lkpUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UnitOfMeasure");
		lkpUOM.putClientProperty("YFCXMLBinding.listName", "xml:/SKUDedication/MasterData/ItemUOMMasterList@ItemUOMMaster");
		lkpUOM.setSearchActionId("YCM00053");
		lkpUOM.setSearchFormId("YCM00053");
		lkpUOM.setUseGenericSearch(true);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		// gridwidth 2 lets the UOM lookup in row 1 span columns 1 and 2, the same width as the
		// item query combo plus the item id text field in row 0.
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlEnterpriseAttributes.add(lkpUOM, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		// Of the three rows in pnlAttributes, only this one has weighty 1.0, so extra height goes
		// to the enterprise attributes group and not to pnlMain1 or pnlMain2.
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlEnterpriseAttributes, gridBagConstraints1);

		pnlMain2.setLayout(new java.awt.GridBagLayout());

		// Components in pnlMain2 are added out of grid order. Where each one appears depends on
		// gridx and gridy, not on add order. Here the max records label lands in row 1, below the
		// segment type label in row 0.
		lblMaxRecords.setText(getString("Max_Records"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlMain2.add(lblMaxRecords, gridBagConstraints1);

		lblSegmentType.setText(getString("Segment_Type"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
		pnlMain2.add(lblSegmentType, gridBagConstraints1);

		// Max records sits at column 1 of row 1. That is the same column as lkpSegmentType, so the
		// two inputs line up one above the other.
		txtMaxRecords.setName("xml:/SKUDedication@MaximumRecords");
		txtMaxRecords.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxRecords.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxRecords);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlMain2.add(txtMaxRecords, gridBagConstraints1);

		lblSegment.setText(getString("Segment"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlMain2.add(lblSegment, gridBagConstraints1);

		txtSegment.setName("xml:/SKUDedication@Segment");
		txtSegment.putClientProperty("YFCXMLBinding.dataType", "Segment");
		txtSegment.putClientProperty("YFCXMLBinding.associatedLabel", lblSegment);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlMain2.add(txtSegment, gridBagConstraints1);

		lkpSegmentType.setAlwaysUseCombobox(true);
		lkpSegmentType.setName("xml:/SKUDedication@SegmentType");
		lkpSegmentType.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpSegmentType.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
		lkpSegmentType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		lkpSegmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		// Unlike the other list names, this path does not begin with "xml:/SKUDedication".
		// Together with setAlwaysUseCombobox(true), it is the only setting that differs from
		// lkpEnterprise's setup.
		lkpSegmentType.putClientProperty("YFCXMLBinding.listName", "/MasterData/SegmentTypes@CommonCode");
		lkpSegmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblSegmentType);
		lkpSegmentType.setDisableCreateNew(true);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlMain2.add(lkpSegmentType, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		pnlAttributes.add(pnlMain2, gridBagConstraints1);

		// With default RELATIVE grid positions, pnlAttributes takes cell (0,0) of
		// pnlLocationSearch. The 17-pixel left and right insets match those given to
		// pnlSearchButtons and pnlDedicationList, so the edges of all three line up.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(5, 17, 5, 17);
		pnlLocationSearch.add(pnlAttributes, gridBagConstraints1);

		pnlSearchButtons.setLayout(new java.awt.GridBagLayout());

		pnlSearchFiller.setLayout(new java.awt.GridBagLayout());

		// The empty filler takes column 0 with weightx 1.0 and absorbs all spare width. That
		// pushes the search and reset buttons to the right edge.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		pnlSearchButtons.add(pnlSearchFiller, gridBagConstraints1);

		// The icon is loaded through the frame returned by YCPUISystem.getFrame(), using a
		// resource path.
		btnSearch.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/search.gif"));
		btnSearch.setToolTipText(YFCFrame.getString("Search"));
		// Preferred and minimum sizes are both 24 by 24 and the margin is zero, so each button
		// stays square around its icon even when space is short.
		btnSearch.setPreferredSize(new java.awt.Dimension(24, 24));
		btnSearch.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnSearch.setMinimumSize(new java.awt.Dimension(24, 24));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;

		pnlSearchButtons.add(btnSearch, gridBagConstraints1);

		btnReset.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/reset.gif"));
		btnReset.setToolTipText(YFCFrame.getString("Reset"));
		btnReset.setPreferredSize(new java.awt.Dimension(24, 24));
		btnReset.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnReset.setMinimumSize(new java.awt.Dimension(24, 24));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		// Only a 5-pixel left inset separates reset from search. The search button's constraints
		// are left at their defaults, so it has no fill and no insets.
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		pnlSearchButtons.add(btnReset, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 17, 0, 17);
		pnlLocationSearch.add(pnlSearchButtons, gridBagConstraints1);

		pnlFiller.setLayout(new java.awt.GridBagLayout());

		// This filler is the only child of pnlLocationSearch with weighty 1.0. It takes all the
		// extra height and keeps the criteria and buttons packed at the top of the upper pane.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new Insets(5, 0, 0, 0);
		pnlLocationSearch.add(pnlFiller, gridBagConstraints1);

		// setLeftComponent puts pnlLocationSearch in the top pane, because the split is vertical.
		pnlSplit.setLeftComponent(pnlLocationSearch);

		pnlBottom.setLayout(new java.awt.GridBagLayout());

		pnlDedicationList.setLayout(new java.awt.GridBagLayout());

		// The bottom inset of 17 pixels, unlike the 5-pixel top, leaves a margin below the list
		// panel at the foot of the form.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new Insets(5, 17, 17, 17);
		pnlBottom.add(pnlDedicationList, gridBagConstraints1);

		// setRightComponent puts pnlBottom in the lower pane.
		pnlSplit.setRightComponent(pnlBottom);

		// The split fills pnlLocation in both directions, so resizing the window resizes both
		// panes around the divider.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		pnlLocation.add(pnlSplit, gridBagConstraints1);

		// Adding pnlLocation is the last step and attaches the whole finished tree to this panel.
		// Each call to initComponents adds one more pnlLocation.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(pnlLocation, gridBagConstraints1);

	}

}
