/*
 * Builds the Swing form for one zone set, stacked in one root column. From top to bottom it holds
 * a description block, a location-selection block with four numbered sections (locations with
 * inventory, dedicated, dynamic, cross-dock), a task-creation block with a task-type combo, a
 * right-aligned OK/Cancel row, and a filler. init builds every component before passing params to
 * the base panel's init, so each public field is null until init runs. Every input's component
 * name is an XML path under ItemPickPlaZoneSet. YFCXMLBinding client properties add its data type,
 * associated label, mandatory flag, or radio group and value. The location block is one
 * three-column grid: a label, a modify button and a read-only list field, with headings and
 * checkboxes spanning all three columns.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/** Form of a pick location assignment zone set (popup of the PLA UOM condition). */
public class WMSPlaZoneSetDetails extends YFCPanel {

	/**
	 * Each of these public fields is assigned only inside initComponents, so reading any of them
	 * before init returns null.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JPanel pnlLocationSelection;
	public JLabel lblHeading1;
	public JLabel lblInventoryZones;
	public JButton btnInventoryZones;
	public JTextField txtInventoryZones;
	public JLabel lblInventoryStatus;
	public JButton btnInventoryStatus;
	public JTextField txtInventoryStatus;
	public JLabel lblOptMode;
	public JPanel pnlOptMode;
	public JRadioButton radPickToClean;
	public JRadioButton radLeastPick;
	public JRadioButton radPickSequence;
	public JLabel lblSplitConstraint;
	public JPanel pnlSplitConstraint;
	public JRadioButton radPalletsAndCases;
	public JRadioButton radPalletsButNotCases;
	public JRadioButton radNeitherPalletsNorCases;
	public JLabel lblPickFenceFactor;
	public JTextField txtPickFenceFactor;
	public JLabel lblPickFenceZones;
	public JButton btnPickFenceZones;
	public JTextField txtPickFenceZones;
	public JLabel lblHeading2;
	public JCheckBox chkUseDedicatedLocations;
	public JCheckBox chkReplBelowMin;
	public JCheckBox chkReplToMax;
	public JPanel pnlTop3;
	public JLabel lblHeading3;
	public JCheckBox chkUseDynamicLocations;
	public JPanel pnlBottom3;
	public JLabel lblHeading4;
	public JLabel lblShipmentStatus;
	public JButton btnShipmentStatus;
	public JTextField txtShipmentStatus;
	public JLabel lblRetrieveTo;
	public JButton btnCrossDockZones;
	public JTextField txtCrossDockZones;
	public JPanel pnlTaskCreation;
	public JLabel lblTaskType;
	public YCPLookupField lkpTaskType;
	public JPanel pnlOKCancel;
	public JPanel pnlOKCancelFiller;
	public JButton btnOK;
	public JButton btnCancel;
	public JPanel pnlFiller;

	/**
	 * Components must exist before the base init receives params, so the base init sees named,
	 * tagged children instead of an empty panel with null fields.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlLocationSelection = new JPanel();
		lblHeading1 = new JLabel();
		lblInventoryZones = new JLabel();
		btnInventoryZones = new JButton();
		txtInventoryZones = new JTextField();
		lblInventoryStatus = new JLabel();
		btnInventoryStatus = new JButton();
		txtInventoryStatus = new JTextField();
		lblOptMode = new JLabel();
		pnlOptMode = new JPanel();
		radPickToClean = new JRadioButton();
		radLeastPick = new JRadioButton();
		radPickSequence = new JRadioButton();
		lblSplitConstraint = new JLabel();
		pnlSplitConstraint = new JPanel();
		radPalletsAndCases = new JRadioButton();
		radPalletsButNotCases = new JRadioButton();
		radNeitherPalletsNorCases = new JRadioButton();
		lblPickFenceFactor = new JLabel();
		txtPickFenceFactor = new JTextField();
		lblPickFenceZones = new JLabel();
		btnPickFenceZones = new JButton();
		txtPickFenceZones = new JTextField();
		lblHeading2 = new JLabel();
		chkUseDedicatedLocations = new JCheckBox();
		chkReplBelowMin = new JCheckBox();
		chkReplToMax = new JCheckBox();
		pnlTop3 = new JPanel();
		lblHeading3 = new JLabel();
		chkUseDynamicLocations = new JCheckBox();
		pnlBottom3 = new JPanel();
		lblHeading4 = new JLabel();
		lblShipmentStatus = new JLabel();
		btnShipmentStatus = new JButton();
		txtShipmentStatus = new JTextField();
		lblRetrieveTo = new JLabel();
		btnCrossDockZones = new JButton();
		txtCrossDockZones = new JTextField();
		pnlTaskCreation = new JPanel();
		lblTaskType = new JLabel();
		lkpTaskType = new YCPLookupField();
		pnlOKCancel = new JPanel();
		pnlOKCancelFiller = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		// Only a minimum size of 800 by 650 is set here, whereas the two condition forms set a
		// preferred size.
		setMinimumSize(new Dimension(800, 650));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// This is the Description attribute of the ItemPickPlaZoneSet element itself. The UOM
		// condition form binds the same attribute under its First, Second and Third elements, so
		// text entered here is what those zone-set rows display.
		txtDescription.setName("xml:/ItemPickPlaZoneSet@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		// This is the only input in these forms tagged isMandatory.
		txtDescription.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The bottom inset is 0 because the location block below supplies its own 5-pixel top
		// inset.
		gridBagConstraints.insets = new Insets(5, 17, 0, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlLocationSelection.setLayout(new GridBagLayout());
		// The location grid places labels in column 0, modify buttons in column 1 and read-only
		// fields in column 2. Rows 0 to 17 follow the four numbered headings in order: inventory
		// rows 0 to 6, dedicated 7 to 10, dynamic 12 to 13, cross-dock 15 to 17.
		pnlLocationSelection.setBorder(new TitledBorder(getString("Select_locations_using_following_algorithm")));

		lblHeading1.setText(getString("1._Locations_With_Inventory"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Headings span all three columns with a 5-pixel left inset. The rows beneath them use 20,
		// and the two replenish checkboxes use 40, giving three visible levels of indentation.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlLocationSelection.add(lblHeading1, gridBagConstraints);

		lblInventoryZones.setText(getString("Select_locations_having_inventory_from_these_zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblInventoryZones, gridBagConstraints);

		// Each modify button loads the same icon through getFrame(). No action listener is
		// attached to any of them in this class.
		btnInventoryZones.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnInventoryZones.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(btnInventoryZones, gridBagConstraints);

		// The field is read-only and shows the ListOfValues attribute of the InventoryZoneAttrList
		// child. The inventory-status, pick-fence-zone, shipment-status and cross-dock rows use
		// the same pattern, each with its own AttrList element.
		txtInventoryZones.setEditable(false);
		txtInventoryZones.setName("xml:/ItemPickPlaZoneSet/InventoryZoneAttrList@ListOfValues");
		txtInventoryZones.putClientProperty("YFCXMLBinding.associatedLabel", lblInventoryZones);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Every list field in column 2 carries weightx 1, so that column absorbs extra width while
		// the label and button columns keep their preferred widths.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtInventoryZones, gridBagConstraints);

		lblInventoryStatus.setText(getString("Having_inventory_in_these_statuses"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblInventoryStatus, gridBagConstraints);

		btnInventoryStatus.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnInventoryStatus.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(btnInventoryStatus, gridBagConstraints);

		txtInventoryStatus.setEditable(false);
		txtInventoryStatus.setName("xml:/ItemPickPlaZoneSet/InventoryStatusAttrList@ListOfValues");
		txtInventoryStatus.putClientProperty("YFCXMLBinding.associatedLabel", lblInventoryStatus);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtInventoryStatus, gridBagConstraints);

		lblOptMode.setText(getString("Optimize_picks_using"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblOptMode, gridBagConstraints);

		// A nested grid lets three radios share the single cell that spans columns 1 and 2.
		pnlOptMode.setLayout(new GridBagLayout());

		radPickToClean.setText(getString("Pick_to_clean"));
		// All three radios share the PickAlgorithmCode path and the PICK_ALGORITHM radioGroup, and
		// each radioValue is the code tied to that choice. For example, the Least_number_of_trips
		// radio carries LEAST_TRIPS. None of these radios is added to a ButtonGroup in this class.
		radPickToClean.setName("xml:/ItemPickPlaZoneSet@PickAlgorithmCode");
		radPickToClean.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radPickToClean.putClientProperty("YFCXMLBinding.radioValue", "PICK_TO_CLEAN");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOptMode.add(radPickToClean, gridBagConstraints);

		radLeastPick.setText(getString("Least_number_of_trips"));
		radLeastPick.setName("xml:/ItemPickPlaZoneSet@PickAlgorithmCode");
		radLeastPick.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radLeastPick.putClientProperty("YFCXMLBinding.radioValue", "LEAST_TRIPS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOptMode.add(radLeastPick, gridBagConstraints);

		radPickSequence.setText(getString("Pick_Sequence"));
		radPickSequence.setName("xml:/ItemPickPlaZoneSet@PickAlgorithmCode");
		radPickSequence.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radPickSequence.putClientProperty("YFCXMLBinding.radioValue", "PICK_SEQUENCE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The last radio takes weightx with a west anchor, so spare width lands in its cell and
		// all three stay packed to the left. The split-constraint radios repeat this.
		gridBagConstraints.weightx = 1.0;
		pnlOptMode.add(radPickSequence, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		// Spanning columns 1 and 2 puts the radio row under both the buttons and the list fields.
		// With no weightx of its own, the width comes from the weights set by other rows in column
		// 2.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(pnlOptMode, gridBagConstraints);

		lblSplitConstraint.setText(getString("Splitting_is_allowed_for"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblSplitConstraint, gridBagConstraints);

		pnlSplitConstraint.setLayout(new GridBagLayout());

		radPalletsAndCases.setText(getString("Pallets_and_cases"));
		// These radios share the DoNotSplitLPNType path under their own radioGroup name,
		// SPLIT_ALGORITHM, which differs from the optimization radios' group.
		// Pallets_but_not_cases carries Case and Neither_pallets_nor_cases carries Pallet.
		radPalletsAndCases.setName("xml:/ItemPickPlaZoneSet@DoNotSplitLPNType");
		radPalletsAndCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
		radPalletsAndCases.putClientProperty("YFCXMLBinding.radioValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlSplitConstraint.add(radPalletsAndCases, gridBagConstraints);

		radPalletsButNotCases.setText(getString("Pallets_but_not_cases"));
		radPalletsButNotCases.setName("xml:/ItemPickPlaZoneSet@DoNotSplitLPNType");
		radPalletsButNotCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
		radPalletsButNotCases.putClientProperty("YFCXMLBinding.radioValue", "Case");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlSplitConstraint.add(radPalletsButNotCases, gridBagConstraints);

		radNeitherPalletsNorCases.setText(getString("Neither_pallets_nor_cases"));
		radNeitherPalletsNorCases.setName("xml:/ItemPickPlaZoneSet@DoNotSplitLPNType");
		radNeitherPalletsNorCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
		radNeitherPalletsNorCases.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		pnlSplitConstraint.add(radNeitherPalletsNorCases, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(pnlSplitConstraint, gridBagConstraints);

		lblPickFenceFactor.setText(getString("Pick_fence_factor"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblPickFenceFactor, gridBagConstraints);

		// This Count-typed field is editable, unlike the list fields. It has no modify button, so
		// it spans columns 1 and 2.
		txtPickFenceFactor.setName("xml:/ItemPickPlaZoneSet@PickFenceFactor");
		txtPickFenceFactor.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtPickFenceFactor.putClientProperty("YFCXMLBinding.associatedLabel", lblPickFenceFactor);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtPickFenceFactor, gridBagConstraints);

		lblPickFenceZones.setText(getString("Pick_fence_zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblPickFenceZones, gridBagConstraints);

		btnPickFenceZones.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnPickFenceZones.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(btnPickFenceZones, gridBagConstraints);

		txtPickFenceZones.setEditable(false);
		txtPickFenceZones.setName("xml:/ItemPickPlaZoneSet/PickFenceZoneAttrList@ListOfValues");
		txtPickFenceZones.putClientProperty("YFCXMLBinding.associatedLabel", lblPickFenceZones);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtPickFenceZones, gridBagConstraints);

		lblHeading2.setText(getString("2._Dedicated_Locations"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlLocationSelection.add(lblHeading2, gridBagConstraints);

		chkUseDedicatedLocations.setText(getString("Use_dedicated_locations"));
		// A Flag-typed checkbox bound to UseDedicatedLocations. The two replenish checkboxes below
		// sit under it through indentation only, and this class adds no listener linking their
		// state to it.
		chkUseDedicatedLocations.setName("xml:/ItemPickPlaZoneSet@UseDedicatedLocations");
		chkUseDedicatedLocations.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The bottom insets are 0 on the first two checkboxes, which keeps the three stacked
		// tightly. Only chkReplToMax adds 5 pixels before the next section.
		gridBagConstraints.insets = new Insets(0, 20, 0, 5);
		pnlLocationSelection.add(chkUseDedicatedLocations, gridBagConstraints);

		chkReplBelowMin.setText(getString("Replenish_when_inventory_is_below_minimum_quantity"));
		chkReplBelowMin.setName("xml:/ItemPickPlaZoneSet@ReplenishBelowMinQty");
		chkReplBelowMin.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 40, 0, 5);
		pnlLocationSelection.add(chkReplBelowMin, gridBagConstraints);

		chkReplToMax.setText(getString("Replenish_up_to_maximum_quantity"));
		chkReplToMax.setName("xml:/ItemPickPlaZoneSet@ReplenishToMaxQty");
		chkReplToMax.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 40, 5, 5);
		pnlLocationSelection.add(chkReplToMax, gridBagConstraints);

		// pnlTop3 is an empty panel spanning all three columns in row 11, between the dedicated
		// and dynamic sections. pnlBottom3 takes the same place in row 14, before the cross-dock
		// section.
		pnlTop3.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		pnlLocationSelection.add(pnlTop3, gridBagConstraints);

		lblHeading3.setText(getString("3._Dynamic_Locations"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlLocationSelection.add(lblHeading3, gridBagConstraints);

		chkUseDynamicLocations.setText(getString("Use_dynamically_slotted_locations"));
		chkUseDynamicLocations.setName("xml:/ItemPickPlaZoneSet@UseDynamicLocations");
		chkUseDynamicLocations.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(chkUseDynamicLocations, gridBagConstraints);

		pnlBottom3.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		pnlLocationSelection.add(pnlBottom3, gridBagConstraints);

		lblHeading4.setText(getString("4._Cross_Dock_Locations"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlLocationSelection.add(lblHeading4, gridBagConstraints);

		// The shipment-status row follows the label, button and read-only-field pattern, bound to
		// the ListOfValues of ShipmentStatusAttrList.
		lblShipmentStatus.setText(getString("Search_in_inbound_shipments_that_are_in_following_status"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblShipmentStatus, gridBagConstraints);

		btnShipmentStatus.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnShipmentStatus.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(btnShipmentStatus, gridBagConstraints);

		txtShipmentStatus.setEditable(false);
		txtShipmentStatus.setName("xml:/ItemPickPlaZoneSet/ShipmentStatusAttrList@ListOfValues");
		txtShipmentStatus.putClientProperty("YFCXMLBinding.associatedLabel", lblShipmentStatus);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtShipmentStatus, gridBagConstraints);

		// Row 17's label is lblRetrieveTo, and no separate cross-dock label exists.
		// txtCrossDockZones names lblRetrieveTo as its associated label.
		lblRetrieveTo.setText(getString("Retrieve_to_a_dynamically_slotted_location_in_following_zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlLocationSelection.add(lblRetrieveTo, gridBagConstraints);

		btnCrossDockZones.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnCrossDockZones.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(btnCrossDockZones, gridBagConstraints);

		txtCrossDockZones.setEditable(false);
		txtCrossDockZones.setName("xml:/ItemPickPlaZoneSet/CrossDockZoneAttrList@ListOfValues");
		txtCrossDockZones.putClientProperty("YFCXMLBinding.associatedLabel", lblRetrieveTo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 17;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlLocationSelection.add(txtCrossDockZones, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The location block takes the full width between the 17-pixel side insets, like every
		// other root block here.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlLocationSelection, gridBagConstraints);

		pnlTaskCreation.setLayout(new GridBagLayout());
		// The task-creation block holds one label and combo pair. Its combo column carries the
		// only weightx, so it takes the block's spare width.
		pnlTaskCreation.setBorder(new TitledBorder(getString("Task_Creation")));

		lblTaskType.setText(getString("Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlTaskCreation.add(lblTaskType, gridBagConstraints);

		// setAlwaysUseCombobox(true) forces a combo box. The bound value sits at
		// PlaActivityTaskTypes@ItemPickTaskType. listName points at
		// MasterData/ItemPickTaskTypes@TaskType in the same ItemPickPlaZoneSet document, with
		// TaskType and TaskTypeName given as the code and description attributes.
		lkpTaskType.setAlwaysUseCombobox(true);
		lkpTaskType.setName("xml:/ItemPickPlaZoneSet/PlaActivityTaskTypes@ItemPickTaskType");
		lkpTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
		lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
		lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
		lkpTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/ItemPickPlaZoneSet/MasterData/ItemPickTaskTypes@TaskType");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlTaskCreation.add(lkpTaskType, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlTaskCreation, gridBagConstraints);

		// None of the three adds sets gridx or gridy, so each defaults to
		// GridBagConstraints.RELATIVE, and the filler, OK and Cancel fall left to right in one
		// row. The filler's weightx 1 takes all spare width and pushes both buttons to the right
		// edge. For example, if the row is 766 pixels wide and the buttons with OK's inset need
		// 150, the filler gets 616.
		pnlOKCancel.setLayout(new GridBagLayout());

		pnlOKCancelFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOKCancel.add(pnlOKCancelFiller, gridBagConstraints);

		// No action listener is attached to OK or Cancel in this class.
		btnOK.setText(getString("OK"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOKCancel.add(btnOK, gridBagConstraints);

		btnCancel.setText(getString("Cancel"));
		// Cancel uses default constraints with no inset, so it sits flush right. The 5-pixel gap
		// between the buttons comes from btnOK's right inset.
		pnlOKCancel.add(btnCancel, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The bottom inset is 0 here because the filler below carries its own 17-pixel bottom
		// margin.
		gridBagConstraints.insets = new Insets(5, 17, 0, 17);
		add(pnlOKCancel, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the root grid's only vertical weight. When the panel is taller than its content,
		// for example 800 pixels against 650 needed, the filler takes the extra 150 and the blocks
		// stay at the top. Without it GridBagLayout would centre them.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		add(pnlFiller, gridBagConstraints);
	}
}
