/*
 * Builds a Swing form for a count strategy record: a constraints panel with description, zone,
 * location size code, transaction, task granularity, request type and a read-only activity group,
 * then a task type panel with a mandatory task type lookup and a checkbox. Each input's component
 * name is an xml:/CountStrategy path, and its YFCXMLBinding client properties name the code and
 * description attributes and a MasterData list for its choices. The only entry point shown is
 * init, which builds the whole component tree and then hands the object to the superclass. All
 * layout is GridBagLayout, with three panels stacked vertically inside this panel.
 */
package com.pelmevel.wms.count.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class WMSCountStrategyDetail extends YFCPanel {

	/**
	 * Components are created before super.init runs, so whatever the superclass does during init
	 * already sees every child and its binding name; swapping the two calls would hand it an empty
	 * panel with null fields.
	 */
	@Override
	public void init(Object ob) {
		initComponents();
		super.init(ob);
	}

    /**
     * Creates all components first, then adds each one to its panel with its own constraints, so
     * add order does not decide position where gridx and gridy are set. The constraints panel uses
     * rows 0 to 7 in column 0 for labels and column 1 for inputs: 0 activity group, 1 description,
     * 2 zone, 3 size code, 4 transaction, 5 granularity, 6 request type, and 7 the classification
     * panel.
     */
    private void initComponents() {

        pnlConstraints = new JPanel();
        lblZone = new JLabel();
        lblSizeCode = new JLabel();
        lblTranId = new JLabel();
        lkpZone = new YCPLookupField();
        lkpSizeCode = new YCPLookupField();
        lblActivityGroup = new JLabel();
        lblTaskTypeDesc = new JLabel();
        txtTaskTypeDesc = new JTextField();
        pnlClassification = new JPanel();
        txtActivityGroupId = new JTextField();
        cmbRequestType = new JComboBox();
        lblRequestType = new JLabel();
        cmbTranId = new JComboBox();
        cmbTaskGranularity = new JComboBox();
        lblTaskGranularity = new JLabel();
        pnlFiller = new JPanel();
        pnlTaskType = new JPanel();
        lblTaskType = new JLabel();
        lkpTaskType = new YCPLookupField();
        chkCountAtItemLevel = new JCheckBox();
        jPanel1 = new JPanel();
        // A new GridBagConstraints is built before every add, so fields set for one component
        // (weightx, gridwidth, insets) never carry over into the next one's placement.
        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());

        // Preferred size only, so a parent layout may still give the panel a different size.
        setPreferredSize(new Dimension(400, 500));
        pnlConstraints.setLayout(new GridBagLayout());

        // Label text throughout comes from getString with a key rather than literal text.
        pnlConstraints.setBorder(new EtchedBorder());
        lblZone.setText(this.getString("Zone")); // NOI18N
        lblZone.setName("xml:/Location@ZoneIdQryType");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblZone, gridBagConstraints);

        lblSizeCode.setText(this.getString("Location_Size_Code")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblSizeCode, gridBagConstraints);

        lblTranId.setText(this.getString("Transaction_Id")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblTranId, gridBagConstraints);

        // The zone lookup allows search but not create-new, and its search element passes Node and
        // NodeKey through DynamicAttributes as @-prefixed attribute references.
        lkpZone.setDisableCreateNew(true);
        lkpZone.setLookupSearchElement("<SearchElement>\n"
                + "\t<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/>\n"
                + "</SearchElement>\n");
        lkpZone.setName("xml:/CountStrategy@ZoneId"); // NOI18N
        // Code and description both use ZoneId, so the field shows the zone id and not a separate
        // description; choices come from the Zones list under MasterData.
        lkpZone.putClientProperty("YFCXMLBinding.codeAttribute", "ZoneId"); // NOI18N
        lkpZone.putClientProperty("YFCXMLBinding.descriptionAttribute", "ZoneId"); // NOI18N
        lkpZone.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/Zones@Zone"); // NOI18N
        // Not mandatory, so an empty zone is allowed; associatedLabel ties the lookup to lblZone.
        lkpZone.putClientProperty("YFCXMLBinding.isMandatory", "false"); // NOI18N
        lkpZone.putClientProperty("YFCXMLBinding.dataType", "Text-200"); // NOI18N
        lkpZone.putClientProperty("YFCXMLBinding.associatedLabel", lblZone);
        // The search action and search form use the same id, and generic search is switched on.
        lkpZone.setSearchActionId("YWMC012");
        lkpZone.setSearchFormId("YWMC012");
        lkpZone.setUseGenericSearch(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(lkpZone, gridBagConstraints);

        // Set up like the zone lookup, but with LocationSizeCode as the code and Description as
        // the shown text; create-new is disabled here as well.
        lkpSizeCode.setDisableCreateNew(true);
        lkpSizeCode.setLookupSearchElement("<SearchElement>\n"
                + "\t<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/>\n"
                + "</SearchElement>");
        lkpSizeCode.setName("xml:/CountStrategy@LocationSizeCode"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.isMandatory", "false"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.dataType", "LocationSizeCode"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.codeAttribute", "LocationSizeCode"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/LocationSizes@LocationSize"); // NOI18N
        lkpSizeCode.putClientProperty("YFCXMLBinding.associatedLabel", lblSizeCode);
        lkpSizeCode.setSearchActionId("YWMC005");
        lkpSizeCode.setSearchFormId("YWMC005");
        lkpSizeCode.setUseGenericSearch(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(lkpSizeCode, gridBagConstraints);

        lblActivityGroup.setText(this.getString("Activity_Group"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblActivityGroup, gridBagConstraints);

        lblTaskTypeDesc.setText(this.getString("Count_Strategy_Description"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblTaskTypeDesc, gridBagConstraints);

        // Bound to the strategy's Description attribute, sharing row 1 with the description label.
        txtTaskTypeDesc.setName("xml:/CountStrategy@Description");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(txtTaskTypeDesc, gridBagConstraints);

        // The titled classification panel spans both columns of row 7; nothing is added to it
        // here, so it shows only its border and title.
        pnlClassification.setLayout(new GridBagLayout());
        pnlClassification.setBorder(new TitledBorder(this.getString("Item_Classification"))); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnlConstraints.add(pnlClassification, gridBagConstraints);

        // Read-only display of ActivityGroupId.
        txtActivityGroupId.setEditable(false);
        txtActivityGroupId.setName("xml:/CountStrategy@ActivityGroupId"); // NOI18N
        // With neither gridx nor gridy set, GridBagLayout places this field by its RELATIVE rules
        // from the components added so far. Giving it explicit coordinates, or moving this add
        // call, can change which cell it takes.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // weightx of 1.0 lets the input column take the panel's extra width, while labels in
        // column 0 stay at their preferred width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(txtActivityGroupId, gridBagConstraints);

        // Request type and task granularity both read CodeValue as the stored code and
        // CodeShortDescription as the shown text, each from its own CommonCode list under
        // MasterData.
        cmbRequestType.setName("xml:/CountStrategy@RequestType"); // NOI18N
        cmbRequestType.putClientProperty("YFCXMLBinding.isMandatory", "false"); // NOI18N
        cmbRequestType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue"); // NOI18N
        cmbRequestType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription"); // NOI18N
        cmbRequestType.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/RequestTypes@CommonCode"); // NOI18N
        cmbRequestType.putClientProperty("YFCXMLBinding.associatedLabel", lblRequestType);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(cmbRequestType, gridBagConstraints);

        lblRequestType.setText(this.getString("Request_Type")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblRequestType, gridBagConstraints);

        // The transaction combo stores Tranid and shows Tranname, with entries from the
        // Transactions list under MasterData.
        cmbTranId.setName("xml:/CountStrategy@TransactionId"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.isMandatory", "false"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.dataType", "Key"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.codeAttribute", "Tranid"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.descriptionAttribute", "Tranname"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/Transactions@Transaction"); // NOI18N
        cmbTranId.putClientProperty("YFCXMLBinding.associatedLabel", lblTranId);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(cmbTranId, gridBagConstraints);

        cmbTaskGranularity.setName("xml:/CountStrategy@TaskGranularity"); // NOI18N
        cmbTaskGranularity.putClientProperty("YFCXMLBinding.isMandatory", "false"); // NOI18N
        cmbTaskGranularity.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue"); // NOI18N
        cmbTaskGranularity.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription"); // NOI18N
        cmbTaskGranularity.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/TaskGranularitys@CommonCode"); // NOI18N
        cmbTaskGranularity.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskGranularity);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlConstraints.add(cmbTaskGranularity, gridBagConstraints);

        lblTaskGranularity.setText(this.getString("Task_Granularity"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlConstraints.add(lblTaskGranularity, gridBagConstraints);

        // Outer layout: row 0 holds the constraints panel and row 1 the task type panel, both
        // inset 17 pixels on the left and right.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 17, 0, 17);
        this.add(pnlConstraints, gridBagConstraints);

        // The empty filler in row 2 has the only nonzero weighty, so it takes all extra height and
        // keeps the two real panels pinned to the top instead of spreading them apart.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        this.add(pnlFiller, gridBagConstraints);

        // The task type panel has the lookup and its label in row 0 and the checkbox in row 1.
        pnlTaskType.setLayout(new GridBagLayout());

        pnlTaskType.setBorder(new EtchedBorder());
        lblTaskType.setText(this.getString("Task_Type")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pnlTaskType.add(lblTaskType, gridBagConstraints);

        // Unlike the zone and size code lookups, this one allows creating a new task type through
        // the given action and form ids.
        lkpTaskType.setCreateNewActionId("YWMC051A02"); // NOI18N
        lkpTaskType.setCreateNewFormId("YWMC0500"); // NOI18N
        // The create element passes Node, EnterpriseKey, OrganizationCode, ActivityGroupId and
        // ProcessTypeKey as @-prefixed attribute references, so a new task type is created with
        // these values prefilled.
        lkpTaskType.setLookupCreateElement("<CreateElement>\n"
                + "<DynamicAttributes Node=\"@OrganizationCode\" EnterpriseKey=\"@CallingOrganizationCode\" OrganizationCode=\"@OrganizationCode\" ActivityGroupId=\"@ActivityGroupId\" ProcessTypeKey=\"@ProcessTypeKey\" /> \n" + "</CreateElement>"); // NOI18N
        lkpTaskType.setName("xml:/CountStrategy@TaskType"); // NOI18N
        lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType"); // NOI18N
        lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName"); // NOI18N
        lkpTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/TaskTypes@TaskType"); // NOI18N
        // The only input here marked mandatory, so task type is the one field the binding requires
        // to be filled.
        lkpTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true"); // NOI18N
        lkpTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40"); // NOI18N
        lkpTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spans two columns with weightx 1.0, so the lookup stretches across the rest of the task
        // type panel's width.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.weightx = 1.0;
        pnlTaskType.add(lkpTaskType, gridBagConstraints);

        // Bound to CountLocationEvenIfNoInventory on the strategy.
        chkCountAtItemLevel.setText(getString("Put_Location_On_Count_Even_if_No_Inventory"));
        chkCountAtItemLevel.setName("xml:/CountStrategy/@CountLocationEvenIfNoInventory");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 1);
        pnlTaskType.add(chkCountAtItemLevel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlTaskType.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 17, 0, 17);
        // Row 1 of the outer panel has no weighty, so the task type panel keeps its preferred
        // height.
        this.add(pnlTaskType, gridBagConstraints);
    }

    private void txtTaskTypeDescActionPerformed(ActionEvent evt) {
    }

    /**
     * Public so other code can reach the components directly; each is null until init has run
     * initComponents, the only place they are assigned.
     */
    public JComboBox cmbRequestType;
    public JComboBox cmbTaskGranularity;
    public JComboBox cmbTranId;
    public JPanel jPanel1;
    public JLabel lblActivityGroup;
    public JLabel lblRequestType;
    public JLabel lblSizeCode;
    public JLabel lblTaskGranularity;
    public JLabel lblTaskType;
    public JLabel lblTaskTypeDesc;
    public JLabel lblTranId;
    public JLabel lblZone;
    public YCPLookupField lkpSizeCode;
    public YCPLookupField lkpTaskType;
    public YCPLookupField lkpZone;
    public JPanel pnlClassification;
    public JPanel pnlConstraints;
    public JPanel pnlFiller;
    public JPanel pnlTaskType;
    public JTextField txtActivityGroupId;
    public JTextField txtTaskTypeDesc;
    public JCheckBox chkCountAtItemLevel;
}
