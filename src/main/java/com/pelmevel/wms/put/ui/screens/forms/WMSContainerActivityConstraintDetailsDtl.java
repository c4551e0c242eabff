/*
 * Builds a fixed Swing form for one activity constraint, stacked in four rows directly on this
 * panel: a description row with a view-strategy button, an activity row with a read-only code, a
 * requesting group combo box and a split-pallet flag, a row of five mix flags, and an empty zone
 * priority list area. init creates and lays out every child before the YFCPanel base init runs.
 * Each bound control carries an xml:/ActivityConstraint@attribute name plus YFCXMLBinding client
 * properties. Only the last row has a vertical weight, so it alone absorbs extra height while the
 * rows above keep their preferred height.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form class to represent the 'Container Activity Constraint Details' (multi-SKU / unknown content) in the UI. */
public class WMSContainerActivityConstraintDetailsDtl extends YFCPanel {
    public JPanel pnlDescription;
    public JLabel lblConstraintDescription;
    public JTextField txtConstraintDescription;
    public JPanel pnlFiller;
    /**
     * Holds the view-strategy label and icon button; no action is attached to the button here.
     */
    public JPanel pnlViewStrategy;
    public JButton btnViewStrategy;
    public JLabel lblViewStrategy;
    public JPanel pnlActivity;
    public JLabel lblActivity;
    public JTextField txtActivity;
    public JLabel lblActivityGroup;
    public JComboBox cmbActivityGroup;
    public JCheckBox chkSplitPallet;
    public JPanel pnlMixConstraintAttributes;
    public JCheckBox chkMixShipment;
    public JCheckBox chkMixLoad;
    public JCheckBox chkMixCarrierService;
    public JCheckBox chkMixScac;
    public JCheckBox chkMixShipDate;
    /**
     * Left empty here with its own GridBagLayout, and the only row of this panel that grows
     * vertically.
     */
    public JPanel pnlZonePriorityList;

    @Override
    public void init(Object obj) {
        // Children must exist before super.init runs, so this call order has to be kept.
        initComponents();
        super.init(obj);
    }

    private void initComponents() {
        pnlDescription = new JPanel();
        lblConstraintDescription = new JLabel();
        txtConstraintDescription = new JTextField();
        pnlFiller = new JPanel();
        pnlViewStrategy = new JPanel();
        btnViewStrategy = new JButton();
        lblViewStrategy = new JLabel();
        pnlActivity = new JPanel();
        lblActivity = new JLabel();
        txtActivity = new JTextField();
        lblActivityGroup = new JLabel();
        cmbActivityGroup = new JComboBox();
        chkSplitPallet = new JCheckBox();
        pnlMixConstraintAttributes = new JPanel();
        chkMixShipment = new JCheckBox();
        chkMixLoad = new JCheckBox();
        chkMixCarrierService = new JCheckBox();
        chkMixScac = new JCheckBox();
        chkMixShipDate = new JCheckBox();
        pnlZonePriorityList = new JPanel();

        setLayout(new GridBagLayout());
        // A preferred size hint only; the parent layout may give a different size.
        setPreferredSize(new Dimension(700, 550));

        pnlDescription.setLayout(new GridBagLayout());
        pnlDescription.setBorder(new EtchedBorder());

        lblConstraintDescription.setText(getString("Description"));
        // No gridx or gridy is set, so GridBagLayout places the label at cell 0,0 and the text
        // field added next at cell 1,0 in the same row.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(lblConstraintDescription, gridBagConstraints1);

        txtConstraintDescription.setName("xml:/ActivityConstraint@ConstraintDescription");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblConstraintDescription);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(txtConstraintDescription, gridBagConstraints1);

        pnlFiller.setLayout(new GridBagLayout());
        gridBagConstraints1 = new GridBagConstraints();
        // The filler sits at column 3 and the view-strategy panel at column 2, so the row reads
        // label, text, view strategy, filler; the text field and filler both have weightx 1 and
        // split extra width evenly.
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        pnlDescription.add(pnlFiller, gridBagConstraints1);

        pnlViewStrategy.setLayout(new GridBagLayout());

        // The button shows only an icon with its border removed; its text for the user comes from
        // the tooltip.
        btnViewStrategy.setIcon(getIcon("/com/pelmevel/ycp/ui/icons/zoomin.gif"));
        btnViewStrategy.setToolTipText(getString("View_Strategy"));
        btnViewStrategy.setBorder(null);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
        pnlViewStrategy.add(btnViewStrategy, gridBagConstraints1);

        // Added after the button but given gridx 0, so the label still sits to the left of the
        // button at column 1; placement follows gridx, not the order of add calls.
        lblViewStrategy.setText(getString("To_View_Strategy_Click_here"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlViewStrategy.add(lblViewStrategy, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        // No fill and no weight, so this panel keeps its preferred size and is centered in its
        // cell.
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        pnlDescription.add(pnlViewStrategy, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // The 17 pixel left and right insets are repeated on every row below, so all four rows
        // line up at the same side margins.
        gridBagConstraints1.insets = new Insets(5, 17, 5, 17);
        add(pnlDescription, gridBagConstraints1);

        pnlActivity.setLayout(new GridBagLayout());
        pnlActivity.setBorder(new EtchedBorder());

        lblActivity.setText(getString("Activity_Code"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivity.add(lblActivity, gridBagConstraints1);

        // Read-only, so this field only displays the value at its bound path.
        txtActivity.setEditable(false);
        txtActivity.setName("xml:/ActivityConstraint@Description");
        txtActivity.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtActivity.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
        gridBagConstraints1 = new GridBagConstraints();
        // The text field is the only weighted column in this row, so it takes all extra width
        // while the group label, combo box and checkbox keep their preferred widths.
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivity.add(txtActivity, gridBagConstraints1);

        lblActivityGroup.setText(getString("Requesting_Activity_Group"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivity.add(lblActivityGroup, gridBagConstraints1);

        // Besides the selected value's own path, the properties name a list path under
        // MasterData/BaseActivityGroups and which attribute of each list element is the code and
        // which is the description.
        cmbActivityGroup.setName("xml:/ActivityConstraint@FromActivityGroup");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "false");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityGroupId");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.descriptionAttribute", "ActivityGroupName");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.listName",
                "xml:/ActivityConstraint/MasterData/BaseActivityGroups@BaseActivityGroup");
        cmbActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivity.add(cmbActivityGroup, gridBagConstraints1);

        chkSplitPallet.setText(getString("Allow_Split_Pallet"));
        chkSplitPallet.setName("xml:/ActivityConstraint@SplitPallet");
        // Checkboxes use the Flag data type and, unlike the text fields, set no isMandatory
        // property.
        chkSplitPallet.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivity.add(chkSplitPallet, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // Top inset 0 with the 5 pixel bottom inset of the row above gives a 5 pixel gap between
        // rows; the mix row and zone list row repeat this pattern.
        gridBagConstraints1.insets = new Insets(0, 17, 5, 17);
        add(pnlActivity, gridBagConstraints1);

        pnlMixConstraintAttributes.setLayout(new GridBagLayout());

        chkMixShipment.setText(getString("Mix_Shipment"));
        chkMixShipment.setName("xml:/ActivityConstraint@MixShipment");
        chkMixShipment.putClientProperty("YFCXMLBinding.dataType", "Flag");
        // All five mix checkboxes have weightx 1, so extra width is shared equally across their
        // columns; with 100 extra pixels each column gets 20.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixShipment, gridBagConstraints1);

        chkMixLoad.setText(getString("Mix_Load"));
        chkMixLoad.setName("xml:/ActivityConstraint@MixLoad");
        chkMixLoad.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixLoad, gridBagConstraints1);

        chkMixCarrierService.setText(getString("Mix_Carrier_Service"));
        chkMixCarrierService.setName("xml:/ActivityConstraint@MixCarrierService");
        chkMixCarrierService.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixCarrierService, gridBagConstraints1);

        chkMixScac.setText(getString("Mix_SCAC"));
        chkMixScac.setName("xml:/ActivityConstraint@MixScac");
        chkMixScac.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixScac, gridBagConstraints1);

        chkMixShipDate.setText(getString("Mix_Ship_Date"));
        chkMixShipDate.setName("xml:/ActivityConstraint@MixShipDate");
        chkMixShipDate.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixShipDate, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 17, 5, 17);
        add(pnlMixConstraintAttributes, gridBagConstraints1);

        pnlZonePriorityList.setLayout(new GridBagLayout());
        // weighty 1 appears only on this row, so all extra vertical space goes here; with 100
        // extra pixels, rows 0 to 2 keep their height and this row grows by 100.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 17, 17, 17);
        add(pnlZonePriorityList, gridBagConstraints1);
    }
}
