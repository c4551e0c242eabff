/*
 * Builds a Swing search screen for activity constraint records. It is a vertical split: the upper
 * half holds a bordered grid of criteria fields plus Search and Reset icon buttons, and the lower
 * half holds an empty panel for a result list. The constructor builds nothing, so init must run
 * before any component field is used. init creates and lays out every component and only then
 * passes the binding object to YFCPanel.init. Each input gets an xml:/ActivityConstraint path as
 * its component name and a set of YFCXMLBinding client properties, and the lookup fields also get
 * search and combo-box settings. No listeners are attached here, and every component is exposed as
 * a public field.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import javax.swing.JSplitPane;

public class WMSActivityPreferencesSearch extends YFCPanel {

	/**
	 * Creates new form WMSActivityPreferencesSearch
	 */
	public WMSActivityPreferencesSearch() {
	}

	/**
	 * Builds the components before the binding is initialized.
	 */
	@Override
	public void init(Object objBinding) {
		// Every component field is null until this call; initComponents creates the components,
		// sets their names and client properties, and adds them to the panel tree.
		initComponents();

		// The binding is passed on only after the build, so the parent init sees a panel that
		// already holds all its children with their xml:/ names set. Swapping the two calls would
		// hand it an empty panel whose fields are still null.
		super.init(objBinding);
	}

	/**
	 * This method is called from init to initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// All components are created before any is configured or added, so later steps can refer
		// to one another. For example, txtStorageClassification3 stores lblStorageClassification3
		// as its associatedLabel even though that label is configured and added only afterwards.
		this.pnlLocation = new javax.swing.JPanel();
		this.pnlSplit = new javax.swing.JSplitPane();
		this.pnlLocationSearch = new javax.swing.JPanel();
		this.pnlSearchButtons = new javax.swing.JPanel();
		this.pnlSearchFiller = new javax.swing.JPanel();
		this.btnSearch = new javax.swing.JButton();
		this.btnReset = new javax.swing.JButton();
		this.pnlAttributes = new javax.swing.JPanel();
		this.lblItemID = new javax.swing.JLabel();
		this.lblUOM = new javax.swing.JLabel();
		this.lblMaxRecords = new javax.swing.JLabel();
		this.cmbItemIDQryTypeList = new javax.swing.JComboBox();
		this.txtItemID = new javax.swing.JTextField();
		this.txtStorageClassification2 = new javax.swing.JTextField();
		this.txtMaxRecords = new javax.swing.JTextField();
		this.lkpUOM = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
		this.lblActivity = new javax.swing.JLabel();
		this.lkpActivity = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
		this.lblStorageClassification1 = new javax.swing.JLabel();
		this.txtStorageClassification1 = new javax.swing.JTextField();
		this.txtStorageClassification3 = new javax.swing.JTextField();
		this.lblStorageClassification3 = new javax.swing.JLabel();
		this.lkpInventoryStatus = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
		this.lblInventoryStatus = new javax.swing.JLabel();
		this.lblPurpose = new javax.swing.JLabel();
		this.txtPurpose = new javax.swing.JTextField();
		this.lkpProductClass = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
		this.lkpPackagingType = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
		this.lblProductClass = new javax.swing.JLabel();
		this.lblPackagingType = new javax.swing.JLabel();
		this.lblStorageClassification2 = new javax.swing.JLabel();
		this.pnlBottom = new javax.swing.JPanel();
		this.pnlListBottom = new javax.swing.JPanel();
		this.pnlActivityPreferencesList = new javax.swing.JPanel();

		// The panel holds only pnlLocation, which holds only the split pane; both are added with
		// fill BOTH and weight 1.0, so the split follows the panel's size.
		setLayout(new java.awt.GridBagLayout());

		this.pnlLocation.setLayout(new java.awt.GridBagLayout());

		// With VERTICAL_SPLIT the pane stacks its halves: the component given to setLeftComponent
		// is shown on top and the one given to setRightComponent below. The one-touch arrows let
		// the user collapse either half.
		this.pnlSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
		this.pnlSplit.setOneTouchExpandable(true);
		this.pnlLocationSearch.setLayout(new java.awt.GridBagLayout());

		this.pnlSearchButtons.setLayout(new java.awt.GridBagLayout());

		this.pnlSearchFiller.setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints gridBagConstraints1;
		// A fresh GridBagConstraints is made before each add so that every field left unset
		// returns to its default (gridx and gridy RELATIVE, no fill, zero weight, zero insets).
		// Reusing one instance would carry the previous component's settings over.
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		// The filler is added first with weightx 1.0 and no explicit cell, so it lands to the left
		// of the buttons and takes all spare width, pushing Search and Reset to the right edge.
		this.pnlSearchButtons.add(this.pnlSearchFiller, gridBagConstraints1);

		this.btnSearch.setIcon(getIcon("/com/pelmevel/ycp/ui/icons/search.gif"));
		this.btnSearch.setToolTipText(getString("Search"));
		// Preferred and minimum size are both 24 by 24 with a zero margin, so the icon button
		// keeps a fixed square size even when GridBagLayout is short of room.
		this.btnSearch.setPreferredSize(new java.awt.Dimension(24, 24));
		this.btnSearch.setMargin(new java.awt.Insets(0, 0, 0, 0));
		this.btnSearch.setMinimumSize(new java.awt.Dimension(24, 24));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		this.pnlSearchButtons.add(this.btnSearch, gridBagConstraints1);

		this.btnReset.setIcon(getIcon("/com/pelmevel/ycp/ui/icons/reset.gif"));
		this.btnReset.setToolTipText(getString("Reset"));
		this.btnReset.setPreferredSize(new java.awt.Dimension(24, 24));
		this.btnReset.setMargin(new java.awt.Insets(0, 0, 0, 0));
		this.btnReset.setMinimumSize(new java.awt.Dimension(24, 24));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		// This 5-pixel left inset is the only gap between the two buttons; Search has no insets.
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 0);
		this.pnlSearchButtons.add(this.btnReset, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		// The buttons take row 1 of pnlLocationSearch. The 17-pixel side insets match those given
		// to pnlAttributes and the list panel, so the three blocks share the same left and right
		// edges.
		gridBagConstraints1.insets = new java.awt.Insets(0, 17, 5, 17);
		this.pnlLocationSearch.add(this.pnlSearchButtons, gridBagConstraints1);

		this.pnlAttributes.setLayout(new java.awt.GridBagLayout());

		// pnlAttributes is a five-column grid over rows 0 to 5. Column 0 holds left labels and
		// columns 1 and 2 their inputs, either one two-column field or, in row 1, the query-type
		// combo beside the item ID. Column 3 holds right labels and column 4 their inputs.
		this.pnlAttributes.setBorder(new javax.swing.border.EtchedBorder());
		this.lblItemID.setText(getString("Item_ID"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		this.pnlAttributes.add(this.lblItemID, gridBagConstraints1);

		this.lblUOM.setText(getString("UOM"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lblUOM, gridBagConstraints1);

		this.lblMaxRecords.setText(getString("Max_Records"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lblMaxRecords, gridBagConstraints1);

		// Besides the xml:/ path name, the combo carries three client properties: the list path
		// under MasterData/QueryTypeList, QueryType as the code attribute and QueryTypeDesc as the
		// description attribute.
		this.cmbItemIDQryTypeList.setName("xml:/ActivityConstraint@ItemIdQryType");
		this.cmbItemIDQryTypeList.putClientProperty("YFCXMLBinding.codeAttribute", "QueryType");
		this.cmbItemIDQryTypeList.putClientProperty("YFCXMLBinding.descriptionAttribute", "QueryTypeDesc");
		this.cmbItemIDQryTypeList.putClientProperty("YFCXMLBinding.listName",
				"xml:/ActivityConstraint/MasterData/QueryTypeList@QueryType");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		// Column weights come from single-column components: 0.1 here, 1.0 for txtItemID in column
		// 2 and 1.0 in column 4. Spanning fields add nothing, because their 1.0 does not exceed
		// 0.1 + 1.0. So 210 spare pixels split as 10, 100 and 100 across columns 1, 2 and 4.
		gridBagConstraints1.weightx = 0.1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.cmbItemIDQryTypeList, gridBagConstraints1);

		this.txtItemID.setName("xml:/ActivityConstraint@ItemId");
		// putClientProperty only stores key/value pairs on the component. Here they mark the item
		// ID as optional, type it as ItemID and pair it with lblItemID; the component name holds
		// the ActivityConstraint attribute path.
		this.txtItemID.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.txtItemID.putClientProperty("YFCXMLBinding.dataType", "ItemID");
		this.txtItemID.putClientProperty("YFCXMLBinding.associatedLabel", this.lblItemID);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.txtItemID, gridBagConstraints1);

		// Classification 2 sits in the left half (row 3, spanning columns 1 and 2), while
		// classifications 1 and 3 are in column 4 at rows 2 and 3. All three use dataType ID-40
		// and map to ItemClassification1, 2 and 3 in the order of their numbers.
		this.txtStorageClassification2.setName("xml:/ActivityConstraint@ItemClassification2");
		this.txtStorageClassification2.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.txtStorageClassification2.putClientProperty("YFCXMLBinding.dataType", "ID-40");
		this.txtStorageClassification2.putClientProperty("YFCXMLBinding.associatedLabel",
				this.lblStorageClassification2);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.txtStorageClassification2, gridBagConstraints1);

		this.txtMaxRecords.setName("xml:/ActivityConstraint@MaximumRecords");
		// Max records binds to MaximumRecords with dataType Count and sits at row 5, column 4;
		// unlike the other criteria, no isMandatory property is put on it.
		this.txtMaxRecords.putClientProperty("YFCXMLBinding.dataType", "Count");
		this.txtMaxRecords.putClientProperty("YFCXMLBinding.associatedLabel", this.lblMaxRecords);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.txtMaxRecords, gridBagConstraints1);

		// The same identifier is passed as both the search action ID and the search form ID. The
		// field always shows as a combo box with create-new disabled, and its list under
		// MasterData/ItemUOMs takes both code and description from the UOM attribute.
		this.lkpUOM.setSearchActionId("YCPPM078");
		this.lkpUOM.setUseGenericSearch(true);
		this.lkpUOM.setAlwaysUseCombobox(true);
		this.lkpUOM.setName("xml:/ActivityConstraint@UnitOfMeasure");
		this.lkpUOM.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.lkpUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		this.lkpUOM.putClientProperty("YFCXMLBinding.codeAttribute", "UOM");
		this.lkpUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UOM");
		this.lkpUOM.putClientProperty("YFCXMLBinding.listName", "xml:/ActivityConstraint/MasterData/ItemUOMs@ItemUOM");
		this.lkpUOM.putClientProperty("YFCXMLBinding.associatedLabel", this.lblUOM);
		this.lkpUOM.setDisableCreateNew(true);
		this.lkpUOM.setSearchFormId("YCPPM078");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lkpUOM, gridBagConstraints1);

		this.lblActivity.setText(getString("Activity_Code"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		this.pnlAttributes.add(this.lblActivity, gridBagConstraints1);

		// Unlike lkpUOM, this lookup does not call setAlwaysUseCombobox. It binds ForActivityCode,
		// takes ActivityCode as code and Description as text from MasterData/Activitys, and spans
		// columns 1 and 2 of row 2.
		this.lkpActivity.setSearchActionId("YWMC022");
		this.lkpActivity.setUseGenericSearch(true);
		this.lkpActivity.setName("xml:/ActivityConstraint@ForActivityCode");
		this.lkpActivity.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.lkpActivity.putClientProperty("YFCXMLBinding.dataType", "Activity");
		this.lkpActivity.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityCode");
		this.lkpActivity.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		this.lkpActivity.putClientProperty("YFCXMLBinding.listName",
				"xml:/ActivityConstraint/MasterData/Activitys@Activity");
		this.lkpActivity.putClientProperty("YFCXMLBinding.associatedLabel", this.lblActivity);
		this.lkpActivity.setDisableCreateNew(true);
		this.lkpActivity.setSearchFormId("YWMC022");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lkpActivity, gridBagConstraints1);

		this.lblStorageClassification1.setText(getString("Storage_Classification_1"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lblStorageClassification1, gridBagConstraints1);

		this.txtStorageClassification1.setName("xml:/ActivityConstraint@ItemClassification1");
		this.txtStorageClassification1.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.txtStorageClassification1.putClientProperty("YFCXMLBinding.dataType", "ID-40");
		this.txtStorageClassification1.putClientProperty("YFCXMLBinding.associatedLabel",
				this.lblStorageClassification1);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.txtStorageClassification1, gridBagConstraints1);

		this.txtStorageClassification3.setName("xml:/ActivityConstraint@ItemClassification3");
		this.txtStorageClassification3.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.txtStorageClassification3.putClientProperty("YFCXMLBinding.dataType", "ID-40");
		this.txtStorageClassification3.putClientProperty("YFCXMLBinding.associatedLabel",
				this.lblStorageClassification3);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.txtStorageClassification3, gridBagConstraints1);

		// This label is added after its field; the order of add calls has no effect on placement
		// because every component in pnlAttributes has an explicit gridx and gridy.
		this.lblStorageClassification3.setText(getString("Storage_Classification_3"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lblStorageClassification3, gridBagConstraints1);

		this.lkpInventoryStatus.setSearchActionId("YWMC018");
		this.lkpInventoryStatus.setUseGenericSearch(true);
		this.lkpInventoryStatus.setName("xml:/ActivityConstraint@InventoryStatus");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.dataType", "InventoryStatus");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.codeAttribute", "InventoryStatus");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.listName",
				"xml:/ActivityConstraint/MasterData/InventoryStatuss@InventoryStatus");
		this.lkpInventoryStatus.putClientProperty("YFCXMLBinding.associatedLabel", this.lblInventoryStatus);
		this.lkpInventoryStatus.setDisableCreateNew(true);
		// The search element is an XML fragment whose DynamicAttributes element sets Node and
		// NodeKey to the strings @Node and @NodeKey. The newline and spaces inside the literal are
		// part of the string passed.
		this.lkpInventoryStatus
				.setLookupSearchElement(
						"<SearchElement>\n     <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\" />\n</SearchElement>");
		this.lkpInventoryStatus.setSearchFormId("YWMC018");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lkpInventoryStatus, gridBagConstraints1);

		this.lblInventoryStatus.setText(getString("Inventory_Status"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lblInventoryStatus, gridBagConstraints1);

		// Row 0 is the only row whose cells get a 5-pixel top inset, which leaves a gap between
		// the etched border and the first line of criteria.
		this.lblPurpose.setText(getString("Activity_Group"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
		this.pnlAttributes.add(this.lblPurpose, gridBagConstraints1);

		// setEditable(false) stops the user from typing into the activity group field. It still
		// binds FromActivityGroup and spans columns 1 and 2 of row 0.
		this.txtPurpose.setEditable(false);
		this.txtPurpose.setName("xml:/ActivityConstraint@FromActivityGroup");
		this.txtPurpose.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.txtPurpose.putClientProperty("YFCXMLBinding.dataType", "ActivityGroup");
		this.txtPurpose.putClientProperty("YFCXMLBinding.associatedLabel", this.lblPurpose);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(5, 0, 5, 5);
		this.pnlAttributes.add(this.txtPurpose, gridBagConstraints1);

		// No search action ID or search form ID is set here, unlike the UOM, activity and
		// inventory status lookups. It always shows as a combo box fed from
		// MasterData/ProductClasss, with CodeValue as code and CodeShortDescription as text.
		this.lkpProductClass.setUseGenericSearch(true);
		this.lkpProductClass.setAlwaysUseCombobox(true);
		this.lkpProductClass.setName("xml:/ActivityConstraint@ProductClass");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.dataType", "ProductClass");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.listName",
				"xml:/ActivityConstraint/MasterData/ProductClasss@CommonCode");
		this.lkpProductClass.putClientProperty("YFCXMLBinding.associatedLabel", this.lblProductClass);
		this.lkpProductClass.setDisableCreateNew(true);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lkpProductClass, gridBagConstraints1);

		this.lkpPackagingType.setUseGenericSearch(true);
		this.lkpPackagingType.setAlwaysUseCombobox(true);
		// This lookup binds the UOM attribute of ActivityConstraint, while lkpUOM binds
		// UnitOfMeasure. Its list comes from MasterData/ItemUOMMasters with UnitOfMeasure as both
		// code and description, and its dataType is Text-40.
		this.lkpPackagingType.setName("xml:/ActivityConstraint@UOM");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.isMandatory", "false");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.codeAttribute", "UnitOfMeasure");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.descriptionAttribute", "UnitOfMeasure");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.listName",
				"xml:/ActivityConstraint/MasterData/ItemUOMMasters@ItemUOMMaster");
		this.lkpPackagingType.putClientProperty("YFCXMLBinding.associatedLabel", this.lblPackagingType);
		this.lkpPackagingType.setDisableCreateNew(true);
		// The argument is the four-letter string "null", not a null reference.
		this.lkpPackagingType.setCreateNewFormId("null");
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 5);
		this.pnlAttributes.add(this.lkpPackagingType, gridBagConstraints1);

		this.lblProductClass.setText(getString("Product_Class"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		this.pnlAttributes.add(this.lblProductClass, gridBagConstraints1);

		// This label shows the same UOM text as lblUOM. The two are told apart only by position:
		// row 5, column 0 here versus row 1, column 3.
		this.lblPackagingType.setText(getString("UOM"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		this.pnlAttributes.add(this.lblPackagingType, gridBagConstraints1);

		this.lblStorageClassification2.setText(getString("Storage_Classification_2"));
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		this.pnlAttributes.add(this.lblStorageClassification2, gridBagConstraints1);

		// No gridx or gridy is set, so both stay RELATIVE and GridBagLayout places the attributes
		// panel relative to the components added before it. Fill BOTH with weightx 1.0 stretches
		// it across the width.
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(5, 17, 5, 17);
		this.pnlLocationSearch.add(this.pnlAttributes, gridBagConstraints1);

		this.pnlBottom.setLayout(new java.awt.GridBagLayout());

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		// pnlBottom is empty and is the only child of pnlLocationSearch with weighty 1.0. It takes
		// all extra height, so the criteria and buttons keep their preferred heights when the
		// upper half grows.
		gridBagConstraints1.weighty = 1.0;
		this.pnlLocationSearch.add(this.pnlBottom, gridBagConstraints1);

		this.pnlSplit.setLeftComponent(this.pnlLocationSearch);
		this.pnlListBottom.setLayout(new java.awt.GridBagLayout());

		this.pnlActivityPreferencesList.setLayout(new java.awt.GridBagLayout());

		// The list panel is wrapped in pnlListBottom with weight 1.0 in both directions and a
		// 17-pixel bottom inset, so it fills the lower half of the split.
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(5, 17, 17, 17);
		this.pnlListBottom.add(this.pnlActivityPreferencesList, gridBagConstraints1);

		this.pnlSplit.setRightComponent(this.pnlListBottom);
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		this.pnlLocation.add(this.pnlSplit, gridBagConstraints1);

		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(this.pnlLocation, gridBagConstraints1);

	}//GEN-END:initComponents


	// Variables declaration//GEN-BEGIN:variables
	public javax.swing.JLabel lblProductClass;
	/**
	 * These fields are public and stay null until init has run initComponents; reading them from
	 * the constructor or before init yields null.
	 */
	public javax.swing.JTextField txtMaxRecords;
	public javax.swing.JLabel lblPurpose;
	public javax.swing.JComboBox cmbItemIDQryTypeList;
	public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpProductClass;
	public javax.swing.JTextField txtStorageClassification3;
	public javax.swing.JTextField txtStorageClassification2;
	public javax.swing.JTextField txtStorageClassification1;
	public javax.swing.JPanel pnlListBottom;
	public javax.swing.JPanel pnlSearchFiller;
	public javax.swing.JPanel pnlSearchButtons;
	public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpInventoryStatus;
	public javax.swing.JLabel lblPackagingType;
	public javax.swing.JTextField txtPurpose;
	public javax.swing.JLabel lblItemID;
	/**
	 * Only the icon, tooltip and size of btnSearch and btnReset are set in this class; no action
	 * listener is attached to either.
	 */
	public javax.swing.JButton btnSearch;
	public javax.swing.JLabel lblActivity;
	public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpPackagingType;
	public javax.swing.JLabel lblMaxRecords;
	public javax.swing.JButton btnReset;
	public javax.swing.JPanel pnlLocation;
	public javax.swing.JTextField txtItemID;
	public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpActivity;
	/**
	 * lkpUOM (UnitOfMeasure) and lkpPackagingType (UOM) are separate lookups bound to different
	 * attributes, though both are labelled with the same UOM text.
	 */
	public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpUOM;
	public javax.swing.JLabel lblStorageClassification3;
	public javax.swing.JLabel lblStorageClassification2;
	public javax.swing.JLabel lblUOM;
	public javax.swing.JPanel pnlAttributes;
	public javax.swing.JLabel lblStorageClassification1;
	/**
	 * No divider location is set on pnlSplit, so JSplitPane places the divider from the preferred
	 * size of the upper half.
	 */
	public javax.swing.JSplitPane pnlSplit;
	public javax.swing.JLabel lblInventoryStatus;
	/**
	 * This panel gets a GridBagLayout but no children in this class.
	 */
	public javax.swing.JPanel pnlActivityPreferencesList;
	public javax.swing.JPanel pnlLocationSearch;
	/**
	 * Empty spacer: without it, or without its weighty, pnlLocationSearch would have no vertical
	 * weight, and GridBagLayout would centre the criteria block vertically in the upper pane.
	 */
	public javax.swing.JPanel pnlBottom;
	// End of variables declaration//GEN-END:variables

}
