/*
 * Builds a Swing form for editing a replenishment zone set: a description, a location-selection
 * section, a task-type lookup and OK/Cancel buttons. The entry point is init, which first creates
 * and lays out every component in initComponents, then passes the object to the base panel's init,
 * then sets the modify icons on two buttons. Most input controls carry an
 * "xml:/RetrievalPlaZoneSet..." name and YFCXMLBinding client properties that tie each control to
 * an attribute. The sections are stacked vertically in one GridBagLayout, and every component is
 * exposed through a public field.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form panel whose public fields stay null until init has run initComponents, so nothing should
 * read them before that call.
 */
public class WMSReplenishSourceZones
  extends YFCPanel
{
  public JButton btnCancel;
  public JButton btnInventoryZones;
  public JButton btnOK;
  public JButton btnShipmentStatus;
  public JScrollPane jScrollPane1;
  public JLabel lblDescription;
  public JLabel lblInventoryZones;
  public JLabel lblOptMode;
  public JLabel lblRoundUp;
  public JLabel lblShipmentStatus;
  public JLabel lblSplitConstraint;
  public JLabel lblTaskType;
  public YCPLookupField lkpTaskType;
  public JPanel pnlFiller;
  public JPanel pnlFiller1;
  public JPanel pnlLocationSelectionAlgo;
  public JPanel pnlOKCancel;
  public JPanel pnlOKCancelFiller;
  public JPanel pnlOptMode;
  public JPanel pnlPrimaryInfo;
  public JPanel pnlPrimaryInfoFiller;
  public JPanel pnlRad;
  public JPanel pnlRoundUp;
  public JPanel pnlTCFiller;
  public JPanel pnlTaskCreation;
  public JRadioButton radNeitherPalletsNorCases;
  public JRadioButton radOptModeLeastPick;
  public JRadioButton radOptModePickSequence;
  public JRadioButton radOptModePickToClean;
  public JRadioButton radPalletsAndCases;
  public JRadioButton radPalletsButNotCases;
  /**
   * Swing group that makes the three optimization-mode radios mutually exclusive; the
   * split-constraint radios are not added to it or to any other ButtonGroup.
   */
  public ButtonGroup ragOptMode;
  public JTextField txtDescription;
  /**
   * Together with txtShipmentStatus, a read-only display for a list value; the modify buttons
   * beside these fields get no listeners in this class.
   */
  public JTextField txtInventoryZones;
  public JTextField txtShipmentStatus;
  
  /**
   * initComponents runs before super.init(obj) so every public field is already built, named and
   * bound by client properties when the base class receives obj; if the calls were swapped,
   * anything the base init does with these fields would find them null.
   */
  public void init(Object obj)
  {
    initComponents();
    super.init(obj);
    
    // Both buttons get the same modify icon from the application frame; this must come after
    // initComponents because the buttons are only constructed there.
    this.btnInventoryZones.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
    this.btnShipmentStatus.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
  }
  
  /**
   * Constructs every component first, then configures each section and places it in the outer
   * grid: primary info in row 0, location selection in row 1, task creation in row 2, OK/Cancel in
   * row 3 and an empty filler in row 4. Each section uses fill 1 (BOTH) and 17-pixel side insets,
   * so all sections share the same left and right margins.
   */
  private void initComponents()
  {
    this.ragOptMode = new ButtonGroup();
    this.pnlPrimaryInfo = new JPanel();
    this.lblDescription = new JLabel();
    this.txtDescription = new JTextField();
    this.pnlPrimaryInfoFiller = new JPanel();
    this.pnlLocationSelectionAlgo = new JPanel();
    this.lblInventoryZones = new JLabel();
    this.btnInventoryZones = new JButton();
    this.txtInventoryZones = new JTextField();
    this.lblOptMode = new JLabel();
    this.pnlOptMode = new JPanel();
    this.radOptModePickToClean = new JRadioButton();
    this.radOptModeLeastPick = new JRadioButton();
    this.radOptModePickSequence = new JRadioButton();
    this.pnlFiller1 = new JPanel();
    this.lblRoundUp = new JLabel();
    this.lblShipmentStatus = new JLabel();
    this.btnShipmentStatus = new JButton();
    this.txtShipmentStatus = new JTextField();
    this.lblSplitConstraint = new JLabel();
    this.pnlRad = new JPanel();
    this.radPalletsAndCases = new JRadioButton();
    this.radPalletsButNotCases = new JRadioButton();
    this.radNeitherPalletsNorCases = new JRadioButton();
    this.jScrollPane1 = new JScrollPane();
    this.pnlRoundUp = new JPanel();
    this.pnlTaskCreation = new JPanel();
    this.lblTaskType = new JLabel();
    this.lkpTaskType = new YCPLookupField();
    this.pnlTCFiller = new JPanel();
    this.pnlOKCancel = new JPanel();
    this.pnlOKCancelFiller = new JPanel();
    this.btnOK = new JButton();
    this.btnCancel = new JButton();
    this.pnlFiller = new JPanel();
    
    setLayout(new GridBagLayout());
    
    // Minimum and preferred size are equal, so the layout asks for 900 by 600.
    setMinimumSize(new Dimension(900, 600));
    setPreferredSize(new Dimension(900, 600));
    this.pnlPrimaryInfo.setLayout(new GridBagLayout());
    
    // A TitledBorder with an empty title draws only the frame around the description row.
    this.pnlPrimaryInfo.setBorder(new TitledBorder(""));
    // Horizontal alignment 2 is SwingConstants.LEFT.
    this.lblDescription.setHorizontalAlignment(2);
    this.lblDescription.setText(getString("Description"));
    GridBagConstraints gridBagConstraints;
    (gridBagConstraints = new GridBagConstraints()).fill = 1;
    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
    this.pnlPrimaryInfo.add(this.lblDescription, gridBagConstraints);
    
    // The name is the XML path of the Description attribute; the client properties give the data
    // type "Text-200", the label paired with the field and the mandatory flag, for the code that
    // reads YFCXMLBinding properties.
    this.txtDescription.setName("xml:/RetrievalPlaZoneSet@Description");
    this.txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
    this.txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", this.lblDescription);
    this.txtDescription.putClientProperty("YFCXMLBinding.isMandatory", "true");
    
    // The anonymous listener forwards the field's action event (Enter) to
    // txtDescriptionActionPerformed.
    this.txtDescription.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        WMSReplenishSourceZones.this.txtDescriptionActionPerformed(evt);
      }
    });
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 0;
    // fill 2 is HORIZONTAL; together with weightx 1.0 the field stretches across its share of the
    // row.
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(5, 0, 0, 5);
    this.pnlPrimaryInfo.add(this.txtDescription, gridBagConstraints);
    
    this.pnlPrimaryInfoFiller.setLayout(new GridBagLayout());
    
    (gridBagConstraints = new GridBagConstraints()).gridheight = 2;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0D;
    this.pnlPrimaryInfo.add(this.pnlPrimaryInfoFiller, gridBagConstraints);
    

    (gridBagConstraints = new GridBagConstraints()).fill = 1;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(5, 17, 0, 17);
    add(this.pnlPrimaryInfo, gridBagConstraints);
    
    this.pnlLocationSelectionAlgo.setLayout(new GridBagLayout());
    
    this.pnlLocationSelectionAlgo.setBorder(new TitledBorder(getString("Select_locations_using_following_algorithm")));
    // Fixed at 750 by 250; within that height, the spare vertical room goes only to the round-up
    // scroll pane, the only child here with weighty.
    this.pnlLocationSelectionAlgo.setMinimumSize(new Dimension(750, 250));
    this.pnlLocationSelectionAlgo.setPreferredSize(new Dimension(750, 250));
    this.lblInventoryZones.setHorizontalAlignment(2);
    this.lblInventoryZones.setText(getString("Select_locations_having_inventory_from_these_zones"));
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 5, 10, 20);
    this.pnlLocationSelectionAlgo.add(this.lblInventoryZones, gridBagConstraints);
    
    // BevelBorder(0) is a raised bevel.
    this.btnInventoryZones.setBorder(new BevelBorder(0));
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.insets = new Insets(0, 0, 10, 5);
    this.pnlLocationSelectionAlgo.add(this.btnInventoryZones, gridBagConstraints);
    
    this.txtInventoryZones.setEditable(false);
    // The field is not editable, so the user cannot type here; it shows the value bound to the
    // InventoryZone ListOfValues attribute and changes only through code.
    this.txtInventoryZones.setName("xml:/RetrievalPlaZoneSet/InventoryZone/PlaZoneAttrList@ListOfValues");
    (gridBagConstraints = new GridBagConstraints()).gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 0, 10, 5);
    this.pnlLocationSelectionAlgo.add(this.txtInventoryZones, gridBagConstraints);
    
    this.lblOptMode.setHorizontalAlignment(2);
    this.lblOptMode.setText(getString("Optimize_retrieval_using"));
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = 2;
    gridBagConstraints.insets = new Insets(0, 5, 10, 20);
    this.pnlLocationSelectionAlgo.add(this.lblOptMode, gridBagConstraints);
    
    this.pnlOptMode.setLayout(new GridBagLayout());
    
    this.radOptModePickToClean.setText(getString("Pick_to_clean"));
    // Each optimization radio joins ragOptMode and has the same PickAlgorithmCode name; its
    // radioValue property is the code it stands for, so radOptModeLeastPick maps to "LEAST_TRIPS"
    // and radOptModePickSequence to "PICK_SEQUENCE".
    this.ragOptMode.add(this.radOptModePickToClean);
    this.radOptModePickToClean.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
    this.radOptModePickToClean.putClientProperty("YFCXMLBinding.radioValue", "PICK_TO_CLEAN");
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 5, 10, 0);
    this.pnlOptMode.add(this.radOptModePickToClean, gridBagConstraints);
    
    this.radOptModeLeastPick.setText(getString("Least_number_of_trips"));
    this.ragOptMode.add(this.radOptModeLeastPick);
    this.radOptModeLeastPick.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
    this.radOptModeLeastPick.putClientProperty("YFCXMLBinding.radioValue", "LEAST_TRIPS");
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 0, 10, 0);
    this.pnlOptMode.add(this.radOptModeLeastPick, gridBagConstraints);
    
    this.radOptModePickSequence.setText(getString("Pick_Sequence"));
    this.ragOptMode.add(this.radOptModePickSequence);
    this.radOptModePickSequence.setName("xml:/RetrievalPlaZoneSet@PickAlgorithmCode");
    this.radOptModePickSequence.putClientProperty("YFCXMLBinding.radioValue", "PICK_SEQUENCE");
    (gridBagConstraints = new GridBagConstraints()).gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 0, 10, 5);
    this.pnlOptMode.add(this.radOptModePickSequence, gridBagConstraints);
    
    // Empty filler with default constraints, so it follows the third radio and takes no spare
    // width.
    this.pnlOptMode.add(this.pnlFiller1, new GridBagConstraints());
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = 1;
    this.pnlLocationSelectionAlgo.add(this.pnlOptMode, gridBagConstraints);
    
    this.lblRoundUp.setHorizontalAlignment(2);
    this.lblRoundUp.setText(getString("Round_up_quantity_in_a_trip_when_possible_to"));
    this.lblRoundUp.setVerticalAlignment(1);
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = 2;
    gridBagConstraints.insets = new Insets(0, 5, 10, 20);
    // Anchor 11 is NORTH and vertical alignment 1 is TOP, so the label stays at the top of row 3
    // while the scroll pane beside it grows taller.
    gridBagConstraints.anchor = 11;
    this.pnlLocationSelectionAlgo.add(this.lblRoundUp, gridBagConstraints);
    
    this.lblShipmentStatus.setHorizontalAlignment(2);
    this.lblShipmentStatus.setText(getString("When_inventory_is_not_found_select_inbound_shipments_that_are"));
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = 2;
    gridBagConstraints.insets = new Insets(0, 5, 10, 20);
    this.pnlLocationSelectionAlgo.add(this.lblShipmentStatus, gridBagConstraints);
    
    this.btnShipmentStatus.setBorder(new BevelBorder(0));
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = 2;
    gridBagConstraints.insets = new Insets(0, 0, 10, 5);
    this.pnlLocationSelectionAlgo.add(this.btnShipmentStatus, gridBagConstraints);
    
    this.txtShipmentStatus.setEditable(false);
    this.txtShipmentStatus.setName("xml:/RetrievalPlaZoneSet/ShipmentStatus/PlaZoneAttrList@ListOfValues");
    (gridBagConstraints = new GridBagConstraints()).gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 0, 10, 5);
    this.pnlLocationSelectionAlgo.add(this.txtShipmentStatus, gridBagConstraints);
    
    // This label is added after the row-4 controls, but gridy 2 places it between the optimization
    // and round-up rows; with explicit gridy, the order of add calls does not set the row.
    this.lblSplitConstraint.setText(getString("Splitting_is_allowed_for"));
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = 1;
    gridBagConstraints.insets = new Insets(0, 5, 10, 20);
    this.pnlLocationSelectionAlgo.add(this.lblSplitConstraint, gridBagConstraints);
    
    this.pnlRad.setLayout(new GridBagLayout());
    
    this.radPalletsAndCases.setText(getString("Pallets_and_cases"));
    // The three split radios share the DoNotSplitLPNType name and a "SPLIT_ALGORITHM" radioGroup
    // property, but they are not in a Swing ButtonGroup, so Swing by itself does not clear the
    // others when one is selected.
    this.radPalletsAndCases.setName("xml:/RetrievalPlaZoneSet@DoNotSplitLPNType");
    this.radPalletsAndCases.putClientProperty("YFCXMLBinding.radioValue", "");
    this.radPalletsAndCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 5, 10, 0);
    this.pnlRad.add(this.radPalletsAndCases, gridBagConstraints);
    
    this.radPalletsButNotCases.setText(getString("Pallets_but_not_cases"));
    this.radPalletsButNotCases.setName("xml:/RetrievalPlaZoneSet@DoNotSplitLPNType");
    this.radPalletsButNotCases.putClientProperty("YFCXMLBinding.radioValue", "Case");
    this.radPalletsButNotCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 5, 10, 0);
    this.pnlRad.add(this.radPalletsButNotCases, gridBagConstraints);
    
    this.radNeitherPalletsNorCases.setText(getString("Neither_pallets_nor_cases"));
    this.radNeitherPalletsNorCases.setName("xml:/RetrievalPlaZoneSet@DoNotSplitLPNType");
    // The stored value differs from the label text: this radio stores "Pallet", and
    // radPalletsButNotCases stores "Case".
    this.radNeitherPalletsNorCases.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
    this.radNeitherPalletsNorCases.putClientProperty("YFCXMLBinding.radioGroup", "SPLIT_ALGORITHM");
    (gridBagConstraints = new GridBagConstraints()).gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(0, 5, 10, 0);
    this.pnlRad.add(this.radNeitherPalletsNorCases, gridBagConstraints);
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = 1;
    this.pnlLocationSelectionAlgo.add(this.pnlRad, gridBagConstraints);
    
    // The preferred size of 7 by 7 is below the 22 by 100 minimum; GridBagLayout starts from the
    // preferred size when it fits, and then row 3's weighty 1.0 with fill BOTH gives the scroll
    // pane the panel's spare height.
    this.jScrollPane1.setMinimumSize(new Dimension(22, 100));
    this.jScrollPane1.setPreferredSize(new Dimension(7, 7));
    this.pnlRoundUp.setLayout(new GridBagLayout());
    
    // pnlRoundUp gets no children here; it is only the scrolled view, with an etched border.
    this.pnlRoundUp.setBorder(new EtchedBorder());
    this.pnlRoundUp.setAutoscrolls(true);
    this.jScrollPane1.setViewportView(this.pnlRoundUp);
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weighty = 1.0D;
    this.pnlLocationSelectionAlgo.add(this.jScrollPane1, gridBagConstraints);
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(5, 17, 5, 17);
    add(this.pnlLocationSelectionAlgo, gridBagConstraints);
    
    this.pnlTaskCreation.setLayout(new GridBagLayout());
    
    this.pnlTaskCreation.setBorder(new TitledBorder(getString("Task_Creation")));
    this.lblTaskType.setHorizontalAlignment(2);
    this.lblTaskType.setText(getString("Task_Type"));
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    this.pnlTaskCreation.add(this.lblTaskType, gridBagConstraints);
    
    // The name binds the chosen code to the TaskType attribute, codeAttribute and
    // descriptionAttribute name the code and display attributes, and listName points at the
    // task-type master data. The search and create elements pass the current Node as a dynamic
    // attribute and fix the activity code and group as static attributes. The field is also marked
    // mandatory, with type "Text-40" and lblTaskType as its label.
    this.lkpTaskType.setCreateNewActionId("YWMC051A02");
    this.lkpTaskType.setCreateNewFormId("YWMC0500");
    this.lkpTaskType.setLookupCreateElement("<CreateElement>\n    <StaticAttributes ActivityGroupId=\"REPLENISHMENT\"/>\n    <DynamicAttributes CallingOrganizationCode=\"@CallingOrganizationCode\" OrganizationCode=\"@OrganizationCode\"  NodeKey=\"@NodeKey\" Node=\"@Node\"/>\n</CreateElement>");
    this.lkpTaskType.setName("xml:/RetrievalPlaZoneSet/PlaActivityTaskTypes/PlaActivityTaskType@TaskType");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/RetrievalPlaZoneSet/MasterData/TaskTypes@TaskType");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
    this.lkpTaskType.putClientProperty("YFCXMLBinding.associatedLabel", this.lblTaskType);
    this.lkpTaskType.setLookupSearchElement("<SearchElement>\n<DynamicAttributes Node=\"@Node\"/>\n<StaticAttributes ActivityCode=\"Replenishment\" ActivityGroupId=\"REPLENISHMENT\"/>\n</SearchElement>");
    this.lkpTaskType.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\"/>\n<StaticAttributes ActivityCode=\"Replenishment\" ActivityGroupId=\"REPLENISHMENT\"/>\n</CreateElement>");
    this.lkpTaskType.setSearchFormId("YWMC048");
    this.lkpTaskType.setCreateNewFormId("YWMC0500");
    (gridBagConstraints = new GridBagConstraints()).gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(5, 0, 5, 5);
    this.pnlTaskCreation.add(this.lkpTaskType, gridBagConstraints);
    
    this.pnlTCFiller.setLayout(new GridBagLayout());
    
    (gridBagConstraints = new GridBagConstraints()).fill = 1;
    // A weightx of 1.5 against the lookup's 1.0 splits spare width 3:2; with 250 spare pixels the
    // filler gets 150 and the lookup 100.
    gridBagConstraints.weightx = 1.5D;
    this.pnlTaskCreation.add(this.pnlTCFiller, gridBagConstraints);
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = 1;
    gridBagConstraints.insets = new Insets(0, 17, 5, 17);
    // There is no weightx here, but fill 1 still stretches this section to the width of the single
    // outer column.
    add(this.pnlTaskCreation, gridBagConstraints);
    
    this.pnlOKCancel.setLayout(new GridBagLayout());
    
    (gridBagConstraints = new GridBagConstraints()).fill = 1;
    gridBagConstraints.weightx = 1.0D;
    this.pnlOKCancel.add(this.pnlOKCancelFiller, gridBagConstraints);
    
    this.btnOK.setText(getString("OK"));
    (gridBagConstraints = new GridBagConstraints()).insets = new Insets(0, 0, 0, 5);
    this.pnlOKCancel.add(this.btnOK, gridBagConstraints);
    
    this.btnCancel.setText(getString("Cancel"));
    // This class attaches no listeners to OK or Cancel; they are reachable only through the public
    // btnOK and btnCancel fields.
    this.pnlOKCancel.add(this.btnCancel, new GridBagConstraints());
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.insets = new Insets(5, 17, 0, 17);
    add(this.pnlOKCancel, gridBagConstraints);
    
    (gridBagConstraints = new GridBagConstraints()).gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0D;
    gridBagConstraints.weighty = 1.0D;
    gridBagConstraints.insets = new Insets(0, 17, 17, 17);
    add(this.pnlFiller, gridBagConstraints);
  }
  
  /**
   * The body is empty, so pressing Enter in txtDescription triggers nothing beyond the field's
   * default behaviour.
   */
  private void txtDescriptionActionPerformed(ActionEvent evt) {}
}
