/*
 * Builds a fixed Swing form for editing one retrieval zone set: a description row, a bordered
 * block of location selection settings, a task type lookup, an OK/Cancel row and a bottom filler,
 * stacked in one column of a GridBagLayout. init must run before the form is used, because
 * initComponents creates, configures and lays out every public component, and only then are params
 * passed to the superclass init and the button icons set. Each data field carries its binding as a
 * name, an xml:/ path under RetrievalPlaZoneSet, plus YFCXMLBinding client properties. The class
 * adds no listeners, so other code reaches the buttons and fields through the public fields.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form class of a retrieval zone set (popup of the retrieval UOM condition). */
public class WMSRetrievalZoneSetDetails extends YFCPanel {
	/**
	 * Every public component field is null until init runs initComponents. After that, each field
	 * holds the instance that was added to the layout, so outside code must not touch these fields
	 * before init.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JPanel pnlLocationSelectionAlgo;
	public JLabel lblInventoryZones;
	/**
	 * btnInventoryZones, btnInventoryStatus and btnShipmentStatus are 16 by 16 buttons. Each sits
	 * in column 1 next to a read-only text field in column 2 of the same row, and this class
	 * attaches no action to any of them.
	 */
	public JButton btnInventoryZones;
	public JTextField txtInventoryZones;
	public JLabel lblInventoryStatus;
	public JButton btnInventoryStatus;
	public JTextField txtInventoryStatus;
	public JCheckBox chkUseDedicatedLocations;
	public JCheckBox chkUseDynamicLocations;
	public JLabel lblOptMode;
	public JPanel pnlOptMode;
	public JRadioButton radOptModePickToClean;
	public JRadioButton radOptModeLeastPick;
	public JRadioButton radOptModePickSequence;
	public JLabel lblRoundUp;
	/**
	 * jScrollPane1 is a scrolling viewport whose view is pnlRoundUp; initComponents fixes its
	 * preferred height at 60 pixels.
	 */
	public JScrollPane jScrollPane1;
	public JPanel pnlRoundUp;
	public JLabel lblShipmentStatus;
	public JButton btnShipmentStatus;
	public JTextField txtShipmentStatus;
	public JPanel pnlTaskCreation;
	public JLabel lblTaskType;
	public YCPLookupField lkpTaskType;
	public JPanel pnlTCFiller;
	public JPanel pnlOKCancel;
	public JPanel pnlOKCancelFiller;
	public JButton btnOK;
	public JButton btnCancel;
	public JPanel pnlFiller;

	/**
	 * Order matters here. initComponents must create the fields before super.init receives params,
	 * and the icons can only be set after the buttons exist. All three buttons get the same
	 * modify.gif through the frame from YCPUISystem.getFrame(), so a null frame there throws
	 * NullPointerException after super.init has already run.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
		btnInventoryZones.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnInventoryStatus.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnShipmentStatus.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
	}

	/**
	 * Creates every component first, then configures and adds them one container at a time. Each
	 * cell gets a fresh GridBagConstraints, so any setting not written takes the class default
	 * (gridx and gridy RELATIVE, weights 0, fill NONE, no insets) rather than leaking from the
	 * previous cell.
	 */
	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlLocationSelectionAlgo = new JPanel();
		lblInventoryZones = new JLabel();
		btnInventoryZones = new JButton();
		txtInventoryZones = new JTextField();
		lblInventoryStatus = new JLabel();
		btnInventoryStatus = new JButton();
		txtInventoryStatus = new JTextField();
		chkUseDedicatedLocations = new JCheckBox();
		chkUseDynamicLocations = new JCheckBox();
		lblOptMode = new JLabel();
		pnlOptMode = new JPanel();
		radOptModePickToClean = new JRadioButton();
		radOptModeLeastPick = new JRadioButton();
		radOptModePickSequence = new JRadioButton();
		lblRoundUp = new JLabel();
		jScrollPane1 = new JScrollPane();
		pnlRoundUp = new JPanel();
		lblShipmentStatus = new JLabel();
		btnShipmentStatus = new JButton();
		txtShipmentStatus = new JTextField();
		pnlTaskCreation = new JPanel();
		lblTaskType = new JLabel();
		lkpTaskType = new YCPLookupField();
		pnlTCFiller = new JPanel();
		pnlOKCancel = new JPanel();
		pnlOKCancelFiller = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		pnlFiller = new JPanel();

		// The outer grid is one column with rows 0 to 4: primary info, location selection, task
		// creation, the OK/Cancel row and pnlFiller.
		setLayout(new GridBagLayout());
		setMinimumSize(new Dimension(900, 600));
		setPreferredSize(new Dimension(900, 600));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		// lblDescription keeps the default RELATIVE gridx and gridy. As the first child of
		// pnlPrimaryInfo it lands in cell (0,0), beside txtDescription at (1,0), which has weightx
		// 1.0 and takes the spare width.
		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// The component name is the XML path the field is bound to, and associatedLabel links it
		// to its label. isMandatory is set only on this field, nowhere else in the form.
		txtDescription.setName("xml:/RetrievalPlaZoneSet@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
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
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 0, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		// pnlLocationSelectionAlgo is a three-column grid: the label in column 0, the small button
		// in column 1, and the value field in column 2. The value field has weightx 1.0, so it
		// takes all spare width. From row 2 down, the right-hand control spans columns 1 and 2
		// instead.
		pnlLocationSelectionAlgo.setLayout(new GridBagLayout());
		pnlLocationSelectionAlgo.setBorder(new TitledBorder(getString("Select_locations_using_following_algorithm")));

		lblInventoryZones.setText(getString("Select_locations_having_inventory_from_these_zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(lblInventoryZones, gridBagConstraints);

		btnInventoryZones.setPreferredSize(new Dimension(16, 16));
		btnInventoryZones.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(btnInventoryZones, gridBagConstraints);

		// With setEditable(false), the zones text is shown but cannot be typed over; the button to
		// its left is the only other control on the row.
		txtInventoryZones.setEditable(false);
		txtInventoryZones.setName("xml:/RetrievalPlaZoneSet/InventoryZoneAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(txtInventoryZones, gridBagConstraints);

		lblInventoryStatus.setText(getString("Select_locations_having_inventory_in_these_statuses"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(lblInventoryStatus, gridBagConstraints);

		btnInventoryStatus.setPreferredSize(new Dimension(16, 16));
		btnInventoryStatus.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(btnInventoryStatus, gridBagConstraints);

		txtInventoryStatus.setEditable(false);
		txtInventoryStatus.setName("xml:/RetrievalPlaZoneSet/InventoryStatusAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(txtInventoryStatus, gridBagConstraints);

		chkUseDedicatedLocations.setText(getString("Use_dedicated_locations"));
		chkUseDedicatedLocations.setName("xml:/RetrievalPlaZoneSet@UseDedicatedLocations");
		chkUseDedicatedLocations.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(chkUseDedicatedLocations, gridBagConstraints);

		// gridwidth 2 makes this checkbox cover columns 1 and 2, the same span as the button and
		// text field in the rows above.
		chkUseDynamicLocations.setText(getString("Use_dynamic_locations"));
		chkUseDynamicLocations.setName("xml:/RetrievalPlaZoneSet@UseDynamicLocations");
		chkUseDynamicLocations.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(chkUseDynamicLocations, gridBagConstraints);

		lblOptMode.setText(getString("Optimize_retrieval_using"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(lblOptMode, gridBagConstraints);

		// pnlOptMode is a nested one-row grid, so the three choices share the width of columns 1
		// and 2. Each choice has weightx 1.0, so spare width splits in thirds: 300 spare pixels
		// give 100 to each.
		pnlOptMode.setLayout(new GridBagLayout());

		// The three radios share one name and the radioGroup key PICK_ALGORITHM, and differ only
		// in the radioValue each is tagged with: PICK_TO_CLEAN, LEAST_TRIPS or PICK_SEQUENCE. This
		// class creates no javax.swing.ButtonGroup for them.
		radOptModePickToClean.setText(getString("Pick_to_clean"));
		radOptModePickToClean.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
		radOptModePickToClean.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radOptModePickToClean.putClientProperty("YFCXMLBinding.radioValue", "PICK_TO_CLEAN");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlOptMode.add(radOptModePickToClean, gridBagConstraints);

		radOptModeLeastPick.setText(getString("Least_number_of_trips"));
		radOptModeLeastPick.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
		radOptModeLeastPick.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radOptModeLeastPick.putClientProperty("YFCXMLBinding.radioValue", "LEAST_TRIPS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlOptMode.add(radOptModeLeastPick, gridBagConstraints);

		radOptModePickSequence.setText(getString("Pick_Sequence"));
		radOptModePickSequence.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
		radOptModePickSequence.putClientProperty("YFCXMLBinding.radioGroup", "PICK_ALGORITHM");
		radOptModePickSequence.putClientProperty("YFCXMLBinding.radioValue", "PICK_SEQUENCE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlOptMode.add(radOptModePickSequence, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(pnlOptMode, gridBagConstraints);

		// TOP alignment together with anchor NORTH keeps this label level with the top edge of the
		// 60-pixel scroll pane beside it, instead of centring it on that taller row.
		lblRoundUp.setText(getString("Round_up_quantity_in_a_trip_when_possible_to"));
		lblRoundUp.setVerticalAlignment(JLabel.TOP);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(lblRoundUp, gridBagConstraints);

		// The 22-pixel width has no effect, because fill BOTH across two columns stretches the
		// pane to full width. The 60-pixel height holds unless the location panel gets more than
		// its preferred height, which is the only case where weighty 1.0 adds room. pnlRoundUp
		// gets no children in this class.
		jScrollPane1.setMinimumSize(new Dimension(22, 60));
		jScrollPane1.setPreferredSize(new Dimension(22, 60));
		pnlRoundUp.setLayout(new GridBagLayout());
		pnlRoundUp.setBorder(new EtchedBorder());
		jScrollPane1.setViewportView(pnlRoundUp);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(jScrollPane1, gridBagConstraints);

		lblShipmentStatus.setText(getString("When_inventory_is_not_found_select_inbound_shipments_that_are"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 10, 20);
		pnlLocationSelectionAlgo.add(lblShipmentStatus, gridBagConstraints);

		btnShipmentStatus.setPreferredSize(new Dimension(16, 16));
		btnShipmentStatus.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(btnShipmentStatus, gridBagConstraints);

		txtShipmentStatus.setEditable(false);
		// This row binds ListOfValuesDescription under ShipmentStatusAttrList, while the two
		// read-only fields above bind ListOfValues.
		txtShipmentStatus.setName("xml:/RetrievalPlaZoneSet/ShipmentStatusAttrList@ListOfValuesDescription");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlLocationSelectionAlgo.add(txtShipmentStatus, gridBagConstraints);

		// Every outer row uses left and right insets of 17, which gives all sections the same side
		// margins; only the top and bottom insets differ from row to row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlLocationSelectionAlgo, gridBagConstraints);

		pnlTaskCreation.setLayout(new GridBagLayout());
		pnlTaskCreation.setBorder(new TitledBorder(getString("Task_Creation")));

		lblTaskType.setText(getString("Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlTaskCreation.add(lblTaskType, gridBagConstraints);

		// listName points at the MasterData task type list. codeAttribute TaskType and
		// descriptionAttribute TaskTypeName name the attributes read from each entry of that list.
		lkpTaskType.setName("xml:/RetrievalPlaZoneSet/PlaActivityTaskTypes/PlaActivityTaskType@TaskType");
		lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
		lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
		lkpTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/RetrievalPlaZoneSet/MasterData/TaskTypes@TaskType");
		lkpTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlTaskCreation.add(lkpTaskType, gridBagConstraints);

		// pnlTCFiller uses RELATIVE placement, so it lands in column 2 after the lookup. Its
		// weightx of 1.5 against the lookup's 1.0 splits spare width 1.0 to 1.5: of 500 spare
		// pixels, the lookup gets 200 and the filler 300. This keeps the lookup from stretching
		// across the whole row.
		pnlTCFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.5;
		pnlTaskCreation.add(pnlTCFiller, gridBagConstraints);

		// pnlTaskCreation has no weightx in the outer grid, but fill BOTH still stretches it to
		// the column width set by the rows that do have weight.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlTaskCreation, gridBagConstraints);

		pnlOKCancel.setLayout(new GridBagLayout());

		// With RELATIVE placement, the filler takes column 0 and the buttons follow in columns 1
		// and 2. Only the filler has weightx, so it absorbs all spare width and pushes OK and
		// Cancel to the right edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOKCancel.add(pnlOKCancelFiller, gridBagConstraints);

		btnOK.setText(getString("OK"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOKCancel.add(btnOK, gridBagConstraints);

		// Cancel uses default constraints with no inset, so the 5-pixel right inset on OK is the
		// only gap between the two buttons.
		btnCancel.setText(getString("Cancel"));
		pnlOKCancel.add(btnCancel, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 0, 17);
		add(pnlOKCancel, gridBagConstraints);

		// pnlFiller is the only outer cell with weighty. At the 900 by 600 size, any height the
		// other rows do not need collects here instead of stretching the sections, and its bottom
		// inset of 17 forms the form's bottom margin.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		add(pnlFiller, gridBagConstraints);
	}
}
