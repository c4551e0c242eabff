/*
 * Builds a Swing form for one activity constraint record. It has a description row with a
 * view-strategy button, a read-only activity row with an activity-group combo, and a grid of
 * attribute inputs: product class, inventory status, segment type, segment, unit of measure,
 * container type and a split-pallet check box. init creates every widget and nests it in
 * GridBagLayout panels, then hands the object to the superclass init. Each input's component name
 * holds an xml:/ActivityConstraint path. Most inputs also carry YFCXMLBinding client properties
 * for data type, mandatory flag, list source and associated label, and all widgets stay reachable
 * as public fields.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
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

/**
 * Form class to represent the 'WMSSKUActivityConstraints Details' in the UI.
 * 
 */
public class WMSSKUActivityConstraintDetailsDtl extends YFCPanel {

    /**
     * Builds the components before calling the superclass init. Whatever that init does with this
     * panel therefore finds its fields populated rather than null.
     */
    @Override
    public void init(Object obj) {
        // Must stay first: every widget field is null until initComponents has run, and calling it
        // twice would replace all the widgets and add a second copy of the whole tree to this
        // panel.
        initComponents();
        super.init(obj);
    }

    /**
     * Creates all 31 widget fields, then assembles them into four stacked sections inside
     * pnlSKUActivityConstraintDetails, which is finally added to this panel. Child panels are
     * filled before they are added to their parents, but GridBagLayout places them by their
     * constraints, so the order of add calls does not decide where a component sits.
     */
    private void initComponents() {

        // Every field is created up front so that the layout code below can refer to any of them,
        // whatever order the sections are built in.
        pnlSKUActivityConstraintDetails = new JPanel();
        pnlDescription = new JPanel();
        lblConstraintDescription = new JLabel();
        txtConstraintDescription = new JTextField();
        pnlFiller = new JPanel();
        pnlViewStrategy = new JPanel();
        btnViewStrategy = new JButton();
        lblViewStrategy = new JLabel();
        pnlActivityDetails = new JPanel();
        lblActivity = new JLabel();
        txtActivity = new JTextField();
        lblActivityGroup = new JLabel();
        cmbActivityGroup = new JComboBox();
        pnlAttributes = new JPanel();
        lblProductClass = new JLabel();
        lblInventoryStatus = new JLabel();
        lblSegmentType = new JLabel();
        lblSegment = new JLabel();
        txtSegment = new JTextField();
        lblUOM = new JLabel();
        lblLPNType = new JLabel();
        lkpSegmentType = new YCPLookupField();
        chkSingleSKUPallet = new JCheckBox();
        cmbLPNType = new JComboBox();
        lkpProductClass = new YCPLookupField();
        lkpUOM = new YCPLookupField();
        lkpInventoryStatus = new YCPLookupField();
        pnlZonePriorityList = new JPanel();
        pnlClassification = new JPanel();
        jPanel2 = new JPanel();
        pnlFillerVertical = new JPanel();

        setLayout(new GridBagLayout());

        // The preferred size of the whole form is 700 by 550. Inner sections stretch or shrink
        // from their own preferred sizes according to the weights set below.
        setPreferredSize(new Dimension(700, 550));
        pnlSKUActivityConstraintDetails.setLayout(new GridBagLayout());

        pnlDescription.setLayout(new GridBagLayout());

        pnlDescription.setBorder(new EtchedBorder());
        lblConstraintDescription.setText(getString("Description"));
        // A fresh GridBagConstraints is made for almost every component because GridBagLayout
        // keeps its own copy on add. Starting from new defaults (weights 0, gridwidth 1, fill
        // NONE, RELATIVE position) stops settings such as gridwidth 2 from leaking into the next
        // component. Here gridx and gridy stay RELATIVE, so the label lands in column 0 of row 0.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(lblConstraintDescription, gridBagConstraints1);

        // The component name is an xml: path string, and the YFCXMLBinding.* client properties
        // store its data type, mandatory flag and the label paired with it. The same pattern
        // repeats for each bound input below.
        txtConstraintDescription.setName("xml:/ActivityConstraint@ConstraintDescription");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblConstraintDescription);
        // With RELATIVE position again, the text field follows the label into column 1. Its
        // weightx of 1.0 lets it take a share of any extra width.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(txtConstraintDescription, gridBagConstraints1);

        pnlFiller.setLayout(new GridBagLayout());

        // The empty filler sits in column 3 with weightx 1.0, next to the text field's 1.0. For
        // example, 100 spare pixels split 50 to the field and 50 to the filler, which keeps the
        // view-strategy panel in column 2 from drifting to the far right.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        pnlDescription.add(pnlFiller, gridBagConstraints1);

        pnlViewStrategy.setLayout(new GridBagLayout());

        // The button is just an icon with a tooltip. Its border is removed so that only the icon
        // shows next to the label.
        btnViewStrategy.setIcon(getIcon("/com/pelmevel/ycp/ui/icons/zoomin.gif"));
        btnViewStrategy.setToolTipText(getString("View_Strategy"));
        btnViewStrategy.setBorder(null);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        // The left inset of 0 places the button right after the label, which uses gridx 0 even
        // though it is added after the button.
        gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
        pnlViewStrategy.add(btnViewStrategy, gridBagConstraints1);

        lblViewStrategy.setText(getString("To_View_Strategy_Click_here"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlViewStrategy.add(lblViewStrategy, gridBagConstraints1);

        // The view-strategy panel takes column 2 with default constraints: no fill and no weight,
        // so it keeps its preferred size and is centred in its cell.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        pnlDescription.add(pnlViewStrategy, gridBagConstraints1);

        // Row 0 of the details panel spans both columns. The 17-pixel left and right insets are
        // repeated on the following sections so that their edges line up. Top insets of 5 here and
        // 0 further down keep a 5-pixel gap between sections.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 17, 5, 17);
        pnlSKUActivityConstraintDetails.add(pnlDescription, gridBagConstraints1);

        pnlActivityDetails.setLayout(new GridBagLayout());

        pnlActivityDetails.setBorder(new EtchedBorder());
        lblActivity.setText(getString("Activity_Code"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivityDetails.add(lblActivity, gridBagConstraints1);

        // Not editable, so the activity is shown but cannot be typed over. It is still bound to
        // the @Description path under the Activity_Code label.
        txtActivity.setEditable(false);
        txtActivity.setName("xml:/ActivityConstraint@Description");
        txtActivity.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtActivity.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivityDetails.add(txtActivity, gridBagConstraints1);

        lblActivityGroup.setText(getString("Requesting_Activity_Group"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlActivityDetails.add(lblActivityGroup, gridBagConstraints1);

        // A combo whose listName points at the base activity-group list. The codeAttribute and
        // descriptionAttribute name ActivityGroupId and ActivityGroupName as the two attributes
        // read from each list entry.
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
        pnlActivityDetails.add(cmbActivityGroup, gridBagConstraints1);

        // Row 1 holds the activity section, spanning both columns like the description row above
        // it.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 17, 5, 17);
        pnlSKUActivityConstraintDetails.add(pnlActivityDetails, gridBagConstraints1);

        pnlAttributes.setLayout(new GridBagLayout());

        pnlAttributes.setBorder(new EtchedBorder());
        // Minimum and preferred size are both fixed at 262 by 99. The section stretches across
        // both columns because of fill BOTH in its constraints, but its row gets no weighty, so
        // its height stays at 99.
        pnlAttributes.setMinimumSize(new Dimension(262, 99));
        pnlAttributes.setPreferredSize(new Dimension(262, 99));
        lblProductClass.setText(getString("Product_Class"));
        // The attribute grid has three rows of label/input pairs. Labels are in columns 0 and 2
        // and inputs in columns 1 and 3, and column 4 is used only by the check box in row 2, so
        // the inputs in column 3 of rows 0 and 1 span width 2 to reach the right edge.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lblProductClass, gridBagConstraints1);

        lblInventoryStatus.setText(getString("Inventory_Status"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lblInventoryStatus, gridBagConstraints1);

        lblSegmentType.setText(getString("Segment_Type"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblSegmentType, gridBagConstraints1);

        lblSegment.setText(getString("Segment"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblSegment, gridBagConstraints1);

        txtSegment.setName("xml:/ActivityConstraint@Segment");
        txtSegment.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtSegment.putClientProperty("YFCXMLBinding.dataType", "Segment");
        txtSegment.putClientProperty("YFCXMLBinding.associatedLabel", lblSegment);
        // Column 3 with gridwidth 2 covers columns 3 and 4. HORIZONTAL fill widens the segment
        // field without changing its height.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(txtSegment, gridBagConstraints1);

        lblUOM.setText(getString("UOM"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblUOM, gridBagConstraints1);

        lblLPNType.setText(getString("Container_Type"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblLPNType, gridBagConstraints1);

        // The segment-type lookup has weightx 1.0 in column 1, as does the UOM lookup further
        // down. With cmbLPNType in column 3 and the check box in column 4 also at 1.0, extra width
        // is shared equally by columns 1, 3 and 4.
        lkpSegmentType.setName("xml:/ActivityConstraint@SegmentType");
        lkpSegmentType.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpSegmentType.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
        lkpSegmentType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
        lkpSegmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
        lkpSegmentType.putClientProperty("YFCXMLBinding.listName", "/MasterData/SegmentTypes@CommonCode");
        lkpSegmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblSegmentType);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lkpSegmentType, gridBagConstraints1);

        // The split-pallet box is named with an xml: path but gets no YFCXMLBinding properties. It
        // is disabled, so the user cannot change its state on this form.
        chkSingleSKUPallet.setText(getString("Allow_Split_Pallet"));
        chkSingleSKUPallet.setName("xml:/ActivityConstraint@SplitPallet");
        chkSingleSKUPallet.setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(chkSingleSKUPallet, gridBagConstraints1);

        // The container-type combo reads its entries from the LPN type list, with CodeValue as the
        // code attribute and CodeShortDescription as the description attribute.
        cmbLPNType.setName("xml:/ActivityConstraint@LPNType");
        cmbLPNType.putClientProperty("YFCXMLBinding.listName", "xml:/ActivityConstraint/MasterData/LPNTypes@CommonCode");
        cmbLPNType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
        cmbLPNType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
        cmbLPNType.putClientProperty("YFCXMLBinding.associatedLabel", lblLPNType);
        cmbLPNType.putClientProperty("YFCXMLBinding.dataType", "CodeType");
        cmbLPNType.putClientProperty("YFCXMLBinding.isMandatory", "false");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(cmbLPNType, gridBagConstraints1);

        // The lookup search element is passed as an XML string. Its DynamicAttributes entry holds
        // an @-prefixed value for CallingOrganizationCode, and no StaticAttributes entry is given.
        lkpProductClass.setLookupSearchElement("<SearchElement>\n" + "<DynamicAttributes CallingOrganizationCode=\"@EnterpriseCode\"/>\n"
                + "</SearchElement>");
        lkpProductClass.setName("xml:/ActivityConstraint@ProductClass");
        lkpProductClass.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpProductClass.putClientProperty("YFCXMLBinding.dataType", "ProductClass");
        lkpProductClass.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
        lkpProductClass.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeValue");
        lkpProductClass.putClientProperty("YFCXMLBinding.listName",
                "xml:/ActivityConstraint/MasterData/ProductClasss@CommonCode");
        lkpProductClass.putClientProperty("YFCXMLBinding.associatedLabel", lblProductClass);
        // The search action id and search form id are set to the same string, and generic search
        // is switched on. The UOM and inventory-status lookups below follow the same three calls.
        lkpProductClass.setSearchActionId("YCPPM024");
        lkpProductClass.setSearchFormId("YCPPM024");
        lkpProductClass.setUseGenericSearch(true);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lkpProductClass, gridBagConstraints1);

        // Unlike the product-class lookup, this search element also carries a StaticAttributes
        // entry with a fixed ItemGroupCode alongside the @-prefixed dynamic attribute.
        lkpUOM.setLookupSearchElement("<SearchElement>\n" + "<StaticAttributes ItemGroupCode=\"PROD\"/>\n"
                + "<DynamicAttributes CallingOrganizationCode=\"@EnterpriseCode\"/>\n" + "</SearchElement>");
        lkpUOM.setName("xml:/ActivityConstraint@UOM");
        lkpUOM.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpUOM.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        lkpUOM.putClientProperty("YFCXMLBinding.codeAttribute", "UnitOfMeasure");
        lkpUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UnitOfMeasure");
        lkpUOM.putClientProperty("YFCXMLBinding.listName",
                "xml:/ActivityConstraint/MasterData/ItemUOMMasters@ItemUOMMaster");
        lkpUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblUOM);
        lkpUOM.setSearchActionId("YCM00053");
        lkpUOM.setSearchFormId("YCM00053");
        lkpUOM.setUseGenericSearch(true);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lkpUOM, gridBagConstraints1);

        // This search element has two @-prefixed dynamic attributes, Node and NodeKey. The literal
        // tab and newline characters are part of the XML string passed in.
        lkpInventoryStatus.setLookupSearchElement("<SearchElement>\n" + "\t<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/>\n"
                + "</SearchElement>");
        lkpInventoryStatus.setName("xml:/ActivityConstraint@InventoryStatus");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.dataType", "InventoryStatus");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.codeAttribute", "InventoryStatus");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.listName",
                "xml:/ActivityConstraint/MasterData/InventoryStatuss@InventoryStatus");
        lkpInventoryStatus.putClientProperty("YFCXMLBinding.associatedLabel", lblInventoryStatus);
        lkpInventoryStatus.setSearchActionId("YWMC262");
        lkpInventoryStatus.setSearchFormId("YWMC262");
        lkpInventoryStatus.setUseGenericSearch(true);
        // The inventory-status lookup takes columns 3 and 4 of row 0, matching the segment field
        // below it, so the right-hand inputs line up.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lkpInventoryStatus, gridBagConstraints1);

        // The attribute section goes into row 2 of the details panel with the same 17-pixel side
        // insets as the rows above.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(0, 17, 5, 17);
        pnlSKUActivityConstraintDetails.add(pnlAttributes, gridBagConstraints1);

        pnlZonePriorityList.setLayout(new GridBagLayout());

        // Row 4 spans both columns with weighty 1.0. It is the only row given vertical weight, so
        // all extra height goes there and rows 0 to 3 stay packed at the top. Because fill is
        // BOTH, the panel covers its whole cell and the SOUTH anchor does not move it.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 17, 17, 17);
        pnlSKUActivityConstraintDetails.add(pnlZonePriorityList, gridBagConstraints1);

        // Row 3 is split between pnlClassification in column 0 and jPanel2 in column 1. Each has
        // weightx 1.0, so the two columns share the width evenly.
        pnlClassification.setLayout(new GridBagLayout());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 17, 5, 17);
        pnlSKUActivityConstraintDetails.add(pnlClassification, gridBagConstraints1);

        // The zero left inset and 17-pixel right inset keep jPanel2 against pnlClassification
        // while matching the right margin of the sections above.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 17);
        pnlSKUActivityConstraintDetails.add(jPanel2, gridBagConstraints1);

        // A filler in column 0 of row 4 with weighty 1.0. VERTICAL fill lets it stretch in height
        // only, adding to the downward push on the extra space in that row.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        pnlSKUActivityConstraintDetails.add(pnlFillerVertical, gridBagConstraints1);

        // The details panel is the only child of this panel. Fill BOTH with both weights at 1.0
        // makes it take the whole area.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(pnlSKUActivityConstraintDetails, gridBagConstraints1);

    }

    /**
     * The widgets are public fields so that other code can reach them directly, for example to
     * attach listeners to btnViewStrategy. All of them are null until init has called
     * initComponents.
     */
    public JButton btnViewStrategy;
    public JCheckBox chkSingleSKUPallet;
    public JComboBox cmbActivityGroup;
    public JComboBox cmbLPNType;
    public JPanel jPanel2;
    public JLabel lblActivity;
    public JLabel lblActivityGroup;
    public JLabel lblConstraintDescription;
    public JLabel lblInventoryStatus;
    public JLabel lblLPNType;
    public JLabel lblProductClass;
    public JLabel lblSegment;
    public JLabel lblSegmentType;
    public JLabel lblUOM;
    public JLabel lblViewStrategy;
    public YCPLookupField lkpInventoryStatus;
    public YCPLookupField lkpProductClass;
    public YCPLookupField lkpSegmentType;
    public YCPLookupField lkpUOM;
    public JPanel pnlActivityDetails;
    public JPanel pnlAttributes;
    public JPanel pnlClassification;
    public JPanel pnlDescription;
    public JPanel pnlFiller;
    public JPanel pnlFillerVertical;
    public JPanel pnlSKUActivityConstraintDetails;
    public JPanel pnlViewStrategy;
    public JPanel pnlZonePriorityList;
    public JTextField txtActivity;
    public JTextField txtConstraintDescription;
    public JTextField txtSegment;
}
