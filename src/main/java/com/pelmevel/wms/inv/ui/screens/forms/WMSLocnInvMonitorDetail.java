/*
 * Builds a Swing form for editing one location monitor rule and binds each input to an attribute
 * of a LocationMonitorRule XML document through the component's name and "YFCXMLBinding" client
 * properties. init creates and lays out every child before handing the bean to the base panel. The
 * outer panel stacks three regions: rule id and description on top, an empty titled zones panel in
 * the middle, and an attributes panel at the bottom. The attributes panel holds the products
 * panel, then the alert panel, then a filler panel. Lookup and combo fields take their choices
 * from lists under LocationMonitorRule/MasterData, named in their listName property.
 */
package com.pelmevel.wms.inv.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel for Locn Inv Monitor Details
 */
public class WMSLocnInvMonitorDetail extends YFCPanel {

	/**
	 * initialize the variables for the object.
	 */
	@Override
	public void init(Object bean) {
		// Builds all children and their binding properties first, so they already exist when the
		// base init receives the bean; calling super.init first would give it a panel with no
		// children.
		initComponents();
		super.init(bean);
	}

	/**
	 * Creates every component, then fills each container from the inside out and adds it to its
	 * parent; the tree ends with pnlMonitorRuleDetails being added to this panel. It also sets up
	 * the dependency between the enterprise and product class lookups; running it twice would add
	 * a second copy of the whole tree.
	 */
	private void initComponents() {
		//GEN-BEGIN:initComponents
        pnlMonitorRuleDetails = new JPanel();
        pnlRuleDetails = new JPanel();
        lblRuleId = new JLabel();
        txtRuleId = new JTextField();
        lblDesc = new JLabel();
        txtDesc = new JTextField();
        pnlMonitorFilterList = new JPanel();
        pnlAttributes = new JPanel();
        pnlAlertDetails = new JPanel();
        lblAlertId = new JLabel();
        lkpAlertId = new YCPLookupField();
        lblReAlertTime = new JLabel();
        lblMinTrigger = new JLabel();
        txtMinTrigger = new JTextField();
        txtReAlertTime = new JTextField();
        cmbReAlertTimeUOM = new JComboBox<>();
        lblService = new JLabel();
        lkpService = new YCPLookupField();
        pnlItemDetails = new JPanel();
        lblEnterprise = new JLabel();
        lkpEnterprise = new YCPLookupField();
        lblProductClass = new JLabel();
        // This must be created before the enterprise lookup's dependent-field list is built
        // further down; otherwise that list would hold null instead of this field.
        lkpProductClass = new YCPLookupField();
        pnlItemClass = new JPanel();
        pnlFiller2 = new JPanel();

        // This panel has one child, pnlMonitorRuleDetails, added at the end with both weights set
        // to 1, so that child takes all the space.
        setLayout(new GridBagLayout());

        pnlMonitorRuleDetails.setLayout(new GridBagLayout());

        // The minimum width of 880 lets the panel shrink 12 pixels below its preferred 892 before
        // GridBagLayout gives up on honouring it; the height stays at 600 either way.
        pnlMonitorRuleDetails.setPreferredSize(new Dimension(892, 600));
        pnlMonitorRuleDetails.setMinimumSize(new Dimension(880, 600));
        pnlRuleDetails.setLayout(new GridBagLayout());

        // Border titles and label texts come from getString with a key, so changing a key changes
        // only the displayed text and leaves the XML binding alone.
        pnlRuleDetails.setBorder(new TitledBorder(getString("Monitor_Rule")));
        lblRuleId.setText(getString("Rule_ID"));
        // With gridx and gridy left at RELATIVE, the first component goes in cell (0,0) and each
        // later RELATIVE component goes in the next column of the same row, so the Rule ID field
        // lands in column 1.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        // Labels get a 5-pixel left inset while the fields beside them use 0, because the right
        // inset of the previous cell already gives the gap.
        gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
        pnlRuleDetails.add(lblRuleId, gridBagConstraints2);

        // The name is an XML path: element LocationMonitorRule, attribute RuleId. The client
        // properties give its data type, its label and a mandatory flag, all as strings.
        txtRuleId.setName("xml:/LocationMonitorRule@RuleId");
        txtRuleId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtRuleId.putClientProperty("YFCXMLBinding.associatedLabel", lblRuleId);
        txtRuleId.putClientProperty("YFCXMLBinding.isMandatory", "true");
        // A fresh constraints object restores every default, so only the fields set below differ
        // from GridBagConstraints defaults.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlRuleDetails.add(txtRuleId, gridBagConstraints2);

        lblDesc.setText(getString("Description"));
        gridBagConstraints2 = new GridBagConstraints();
        // Column 2 follows the Rule ID field, which sits in column 1 through RELATIVE placement.
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlRuleDetails.add(lblDesc, gridBagConstraints2);

        txtDesc.setName("xml:/LocationMonitorRule@Description");
        txtDesc.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtDesc.putClientProperty("YFCXMLBinding.associatedLabel", lblDesc);
        txtDesc.putClientProperty("YFCXMLBinding.isMandatory", "true");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 0;
        // Spanning columns 3 and 4 with weight 2.0 against the Rule ID field's 1.0 splits extra
        // width 1:2; for example, 300 spare pixels give 100 to column 1 and 200 to the
        // description.
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 2.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlRuleDetails.add(txtDesc, gridBagConstraints2);

        // Default RELATIVE placement puts the rule panel at row 0. With weighty 0 it keeps its
        // preferred height, and the 17-pixel side insets are repeated by every section.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 17, 5, 17);
        pnlMonitorRuleDetails.add(pnlRuleDetails, gridBagConstraints2);

        pnlMonitorFilterList.setLayout(new GridBagLayout());

        // No children are added to this titled panel here. Its weighty of 0.6 against the
        // attributes panel's 1.0 splits extra height 0.6:1; for example, 160 spare pixels give 60
        // here and 100 to attributes.
        pnlMonitorFilterList.setBorder(new TitledBorder(getString("Zones_to_Monitor")));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 0.6;
        gridBagConstraints2.insets = new Insets(0, 17, 5, 17);
        pnlMonitorRuleDetails.add(pnlMonitorFilterList, gridBagConstraints2);

        pnlAttributes.setLayout(new GridBagLayout());

        // The alert grid has two rows. Row 0 holds the event label and lookup, the re-alert label,
        // the interval field and the unit combo in columns 0 to 4. Row 1 holds the trigger label
        // and field, the service label, and the service lookup across columns 3 and 4.
        pnlAlertDetails.setLayout(new GridBagLayout());

        pnlAlertDetails.setBorder(new TitledBorder(getString("Alert_Details")));
        lblAlertId.setText(getString("Event_to_Monitor"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
        pnlAlertDetails.add(lblAlertId, gridBagConstraints2);

        lkpAlertId.setName("xml:/LocationMonitorRule@AlertId");
        lkpAlertId.putClientProperty("YFCXMLBinding.isMandatory", "true");
        lkpAlertId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        // The stored value comes from the CodeValue attribute and the description from
        // CodeShortDescription, both read from CommonCode elements under MasterData/Alerts in the
        // same document.
        lkpAlertId.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
        lkpAlertId.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
        lkpAlertId.putClientProperty("YFCXMLBinding.listName", "xml:/LocationMonitorRule/MasterData/Alerts@CommonCode");
        lkpAlertId.putClientProperty("YFCXMLBinding.associatedLabel", lblAlertId);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlAlertDetails.add(lkpAlertId, gridBagConstraints2);

        // This label is placed by RELATIVE into column 2 of row 0, after the event lookup; the
        // interval field and unit combo are added later, but with explicit cells 3 and 4.
        lblReAlertTime.setText(getString("Re-Alert_Time_Interval"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlAlertDetails.add(lblReAlertTime, gridBagConstraints2);

        // Row 1 starts with a top inset of 0, because row 0 already leaves 5 pixels below itself.
        lblMinTrigger.setText(getString("Trigger_Percentage"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(0, 5, 5, 5);
        pnlAlertDetails.add(lblMinTrigger, gridBagConstraints2);

        txtMinTrigger.setName("xml:/LocationMonitorRule@TriggerPercent");
        // Unlike most fields here, this one has no isMandatory property; its data type is
        // "Percentage".
        txtMinTrigger.putClientProperty("YFCXMLBinding.dataType", "Percentage");
        txtMinTrigger.putClientProperty("YFCXMLBinding.associatedLabel", lblMinTrigger);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 0, 5, 5);
        pnlAlertDetails.add(txtMinTrigger, gridBagConstraints2);

        txtReAlertTime.setName("xml:/LocationMonitorRule@RealertTimeInterval");
        txtReAlertTime.putClientProperty("YFCXMLBinding.isMandatory", "true");
        // The data type string "Lockid" is used as it stands. Interval and unit are separate
        // attributes, RealertTimeInterval and RealertTimeUOM, and both are marked mandatory.
        txtReAlertTime.putClientProperty("YFCXMLBinding.dataType", "Lockid");
        txtReAlertTime.putClientProperty("YFCXMLBinding.associatedLabel", lblReAlertTime);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlAlertDetails.add(txtReAlertTime, gridBagConstraints2);

        cmbReAlertTimeUOM.setName("xml:/LocationMonitorRule@RealertTimeUOM");
        cmbReAlertTimeUOM.putClientProperty("YFCXMLBinding.isMandatory", "true");
        cmbReAlertTimeUOM.putClientProperty("YFCXMLBinding.codeAttribute", "Uom");
        cmbReAlertTimeUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UomDescription");
        cmbReAlertTimeUOM.putClientProperty("YFCXMLBinding.listName", "xml:/LocationMonitorRule/MasterData/UOMs@Uom");
        // This combo shares lblReAlertTime as its associated label with the interval field, so one
        // label stands for the value-and-unit pair.
        cmbReAlertTimeUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblReAlertTime);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 4;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlAlertDetails.add(cmbReAlertTimeUOM, gridBagConstraints2);

        lblService.setText(getString("Service_To_Perform"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(0, 0, 5, 5);
        pnlAlertDetails.add(lblService, gridBagConstraints2);

        lkpService.setName("xml:/LocationMonitorRule@FlowKey");
        // Unlike the alert id lookup, the service lookup is explicitly not mandatory. It stores
        // the FlowKey of a Flow element and describes it by FlowName.
        lkpService.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpService.putClientProperty("YFCXMLBinding.dataType", "Key");
        lkpService.putClientProperty("YFCXMLBinding.codeAttribute", "FlowKey");
        lkpService.putClientProperty("YFCXMLBinding.descriptionAttribute", "FlowName");
        lkpService.putClientProperty("YFCXMLBinding.listName", "xml:/LocationMonitorRule/MasterData/Flows@Flow");
        lkpService.putClientProperty("YFCXMLBinding.associatedLabel", lblService);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        // ipady of 1 makes the lookup slightly taller than its minimum height, unlike the other
        // row-1 components.
        gridBagConstraints2.ipady = 1;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 0, 5, 5);
        pnlAlertDetails.add(lkpService, gridBagConstraints2);

        // Row 1 places the alert panel below the products panel, although the alert panel is added
        // first. fill HORIZONTAL keeps it at its preferred height.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 17, 5, 17);
        pnlAttributes.add(pnlAlertDetails, gridBagConstraints2);

        pnlItemDetails.setLayout(new GridBagLayout());

        pnlItemDetails.setBorder(new TitledBorder(getString("Products_to_Monitor")));
        lblEnterprise.setText(getString("Enterprise"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
        pnlItemDetails.add(lblEnterprise, gridBagConstraints2);

        // The enterprise lookup is marked as a master field. The raw ArrayList put under
        // "YCPLookup.dependentFields" lists the product class lookup as its only dependent.
        lkpEnterprise.setMasterField(true);
        lkpEnterprise.setName("xml:/LocationMonitorRule@EnterpriseCode");
        ArrayList fieldArray = new ArrayList();
        fieldArray.add(lkpProductClass);
        lkpEnterprise.putClientProperty("YCPLookup.dependentFields", fieldArray);
        lkpEnterprise.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpEnterprise.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterprise);
        lkpEnterprise.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
        lkpEnterprise.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
        // Code and description both name EnterpriseOrganizationKey, so the value and its
        // description come from the same attribute.
        lkpEnterprise.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
        lkpEnterprise.putClientProperty("YFCXMLBinding.listName", "xml:/LocationMonitorRule/MasterData/OrgEnterpriseList@OrgEnterprise");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlItemDetails.add(lkpEnterprise, gridBagConstraints2);

        // RELATIVE placement makes row 0 of the products panel run enterprise label, enterprise
        // lookup, product class label, product class lookup in columns 0 to 3.
        lblProductClass.setText(getString("Product_Class"));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlItemDetails.add(lblProductClass, gridBagConstraints2);

        lkpProductClass.setName("xml:/LocationMonitorRule@ProductClass");
        lkpProductClass.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpProductClass.putClientProperty("YFCXMLBinding.dataType", "ProductClass");
        lkpProductClass.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
        // As with the enterprise lookup, code and description both use CodeValue. The list path is
        // used exactly as written.
        lkpProductClass.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeValue");
        lkpProductClass.putClientProperty("YFCXMLBinding.listName", "xml:/LocationMonitorRule/MasterData/ProductClasss@CommonCode");
        lkpProductClass.putClientProperty("YFCXMLBinding.associatedLabel", lblProductClass);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 5);
        pnlItemDetails.add(lkpProductClass, gridBagConstraints2);

        pnlItemClass.setLayout(new GridBagLayout());

        // This titled panel gets no children here. It sits in row 1 and spans only columns 0 and 1
        // of the products grid; weighty 1 gives it the products panel's spare height, while fill
        // HORIZONTAL leaves it at its own preferred height.
        pnlItemClass.setBorder(new TitledBorder(getString("Item_Classification")));
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        pnlItemDetails.add(pnlItemClass, gridBagConstraints2);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 17, 5, 17);
        pnlAttributes.add(pnlItemDetails, gridBagConstraints2);

        // The empty filler in row 2 of the attributes panel has weighty 1, so it takes the panel's
        // spare height and keeps the products and alert panels packed at the top.
        pnlFiller2.setLayout(new GridBagLayout());

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        pnlAttributes.add(pnlFiller2, gridBagConstraints2);

        // The attributes panel takes row 2 of the outer panel, below the zones panel in row 1, and
        // gets the larger vertical weight.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        pnlMonitorRuleDetails.add(pnlAttributes, gridBagConstraints2);

        // Default placement and weights of 1 make the single child fill this whole panel.
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(pnlMonitorRuleDetails, gridBagConstraints2);
		
	}
	//GEN-END:initComponents

	public JComboBox cmbReAlertTimeUOM;
	/**
	 * These public fields get values only inside initComponents, so they stay null until init
	 * runs; the binding metadata lives on the components themselves, not on these fields.
	 */
	public JLabel lblAlertId;
	public JLabel lblDesc;
	public JLabel lblEnterprise;
	public JLabel lblMinTrigger;
	public JLabel lblProductClass;
	public JLabel lblReAlertTime;
	public JLabel lblRuleId;
	public JLabel lblService;
	public YCPLookupField lkpAlertId;
	public YCPLookupField lkpEnterprise;
	public YCPLookupField lkpProductClass;
	public YCPLookupField lkpService;
	public JPanel pnlAlertDetails;
	public JPanel pnlAttributes;
	public JPanel pnlFiller2;
	public JPanel pnlItemClass;
	public JPanel pnlItemDetails;
	public JPanel pnlMonitorFilterList;
	public JPanel pnlMonitorRuleDetails;
	public JPanel pnlRuleDetails;
	public JTextField txtDesc;
	public JTextField txtMinTrigger;
	public JTextField txtReAlertTime;
	public JTextField txtRuleId;
	
}
