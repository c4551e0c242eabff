/*
 * Builds the Swing layout of an activity-constraint details form. The form stacks four blocks in
 * rows 0 to 3 of one outer grid: a bordered block with activity group, description and activity
 * code, a split-pallet check box, and two empty panels kept as public fields for other code to
 * fill. init must run first, because initComponents is the only place the fields are created, and
 * they stay null until it has run. Each bound input carries its XML path as its component name,
 * plus YFCXMLBinding client properties that describe the value.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form class to represent the multi-SKU / unknown content 'Activity Preferences Details' in the UI. */
public class WMSMultiSKUActivityPreferencesDtl extends YFCPanel {
    /**
     * Outer block at row 0 that holds every labelled input, with labels in column 0 and its grid
     * using columns 0 to 3.
     */
    public JPanel pnlAttributes;
    public JLabel lblPurpose;
    public JTextField txtPurpose;
    public JPanel pnlViewStrategy;
    public JButton btnViewStrategy;
    public JLabel lblViewStrategy;
    /**
     * Empty panel placed after the label and the button inside pnlViewStrategy. Its weightx of 1.0
     * takes the spare width of that row, so the label and button stay packed to the left.
     */
    public JPanel pnlFiller;
    public JLabel lblPutawayDescription;
    public JTextField txtPutawayDescription;
    public JLabel lblActivity;
    public YCPLookupField lkpActivity;
    public JPanel pnlPutawayForMultiSKUPallet;
    public JCheckBox chkMultiSKUPallet;
    /**
     * Left empty here with only a GridBagLayout at row 2 of the outer grid, so anything added to
     * it later shows between the split-pallet box and the zone list.
     */
    public JPanel pnlMixConstraintAttributes;
    /**
     * Also left empty. It is the only outer cell with weighty 1.0, so it receives all spare
     * height: with 100 extra pixels, none go to rows 0 to 2.
     */
    public JPanel pnlZonePriorityList;

    public void init(Object control) {
        // Components are built before super.init, so anything the superclass does during init
        // already finds these fields created, named and tagged. Swapping the two calls would leave
        // them null at that point.
        initComponents();
        super.init(control);
    }

    private void initComponents() {
        pnlAttributes = new JPanel();
        lblPurpose = new JLabel();
        txtPurpose = new JTextField();
        pnlViewStrategy = new JPanel();
        btnViewStrategy = new JButton();
        lblViewStrategy = new JLabel();
        pnlFiller = new JPanel();
        lblPutawayDescription = new JLabel();
        txtPutawayDescription = new JTextField();
        lblActivity = new JLabel();
        lkpActivity = new YCPLookupField();
        pnlPutawayForMultiSKUPallet = new JPanel();
        chkMultiSKUPallet = new JCheckBox();
        pnlMixConstraintAttributes = new JPanel();
        pnlZonePriorityList = new JPanel();

        setLayout(new GridBagLayout());
        setBorder(new EtchedBorder());
        // 700 by 600 is only a preferred size; the grid still stretches or shrinks the blocks to
        // whatever space the container gives.
        setPreferredSize(new Dimension(700, 600));

        pnlAttributes.setLayout(new GridBagLayout());
        pnlAttributes.setBorder(new EtchedBorder());

        lblPurpose.setText(getString("Activity_Group"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lblPurpose, gridBagConstraints);

        // The activity group is shown but cannot be typed into, and it is marked not mandatory.
        txtPurpose.setEditable(false);
        // The name is the XML path that ties this field to the ActivityGroupName attribute of
        // ActivityConstraint; the other bound inputs follow the same pattern.
        txtPurpose.setName("xml:/ActivityConstraint@ActivityGroupName");
        txtPurpose.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtPurpose.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtPurpose.putClientProperty("YFCXMLBinding.associatedLabel", lblPurpose);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlAttributes.add(txtPurpose, gridBagConstraints);

        pnlViewStrategy.setLayout(new GridBagLayout());

        btnViewStrategy.setIcon(getIcon("/com/pelmevel/ycp/ui/icons/zoomin.gif"));
        btnViewStrategy.setToolTipText(getString("View_Strategy"));
        // With a null border only the icon is drawn, and the tool tip is the button's only text.
        btnViewStrategy.setBorder(null);
        gridBagConstraints = new GridBagConstraints();
        // The button is put in column 1 and its label in column 0, so the label reads before the
        // button even though the button is added first.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlViewStrategy.add(btnViewStrategy, gridBagConstraints);

        lblViewStrategy.setText(getString("To_View_Strategy_Click_here"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlViewStrategy.add(lblViewStrategy, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlViewStrategy.add(pnlFiller, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 makes this panel cover columns 2 and 3, so it fills the space right of the
        // activity group field and ends where the description field ends.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlAttributes.add(pnlViewStrategy, gridBagConstraints);

        lblPutawayDescription.setText(getString("Description"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblPutawayDescription, gridBagConstraints);

        txtPutawayDescription.setName("xml:/ActivityConstraint@ConstraintDescription");
        txtPutawayDescription.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtPutawayDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtPutawayDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblPutawayDescription);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Spanning columns 1 to 3 makes the description as wide as the activity group field and
        // the view-strategy panel together.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlAttributes.add(txtPutawayDescription, gridBagConstraints);

        lblActivity.setText(getString("Activity_Code"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblActivity, gridBagConstraints);

        // This is the only input flagged mandatory. Its code list comes from the Activitys path
        // under MasterData, with ActivityCode as the stored code and Description as the shown
        // text.
        lkpActivity.setDisableCreateNew(true);
        lkpActivity.setName("xml:/ActivityConstraint@ForActivityCode");
        lkpActivity.putClientProperty("YFCXMLBinding.isMandatory", "true");
        lkpActivity.putClientProperty("YFCXMLBinding.dataType", "Activity");
        lkpActivity.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityCode");
        lkpActivity.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
        lkpActivity.putClientProperty("YFCXMLBinding.listName", "xml:/ActivityConstraint/MasterData/Activitys@Activity");
        lkpActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
        // The same identifier is passed as both the search action and the search form.
        lkpActivity.setSearchActionId("YWMC181L1");
        lkpActivity.setSearchFormId("YWMC181L1");
        lkpActivity.setUseGenericSearch(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlAttributes.add(lkpActivity, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Every outer block gets left and right insets of 17. Only this first block has a top
        // inset of 5, and only the last block has a bottom inset of 17, so the stack has one even
        // frame.
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);
        add(pnlAttributes, gridBagConstraints);

        pnlPutawayForMultiSKUPallet.setLayout(new GridBagLayout());
        pnlPutawayForMultiSKUPallet.setBorder(new EtchedBorder());

        chkMultiSKUPallet.setText(getString("Allow_Split_Pallet"));
        // Bound to SplitPallet with the Flag data type, so the value is two-state rather than free
        // text.
        chkMultiSKUPallet.setName("xml:/ActivityConstraint@SplitPallet");
        chkMultiSKUPallet.putClientProperty("YFCXMLBinding.dataType", "Flag");
        // No gridx or gridy is set, so GridBagConstraints.RELATIVE places the check box in the
        // first cell as the panel's only child.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPutawayForMultiSKUPallet.add(chkMultiSKUPallet, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 5, 17);
        add(pnlPutawayForMultiSKUPallet, gridBagConstraints);

        pnlMixConstraintAttributes.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 5, 17);
        add(pnlMixConstraintAttributes, gridBagConstraints);

        pnlZonePriorityList.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 17, 17);
        add(pnlZonePriorityList, gridBagConstraints);
    }
}
