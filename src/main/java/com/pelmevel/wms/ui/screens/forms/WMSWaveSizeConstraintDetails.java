/*
 * Lays out the wave size constraint form as five stacked rows in one column. The rows are: a
 * primary panel for description and enterprise, a Maximum Wave Size panel of limits, an SKU
 * constraint panel, a shipment profile mixing panel, and an empty filler that takes spare height.
 * init creates every component and then calls the inherited init. Each data-bearing field's name
 * is a path to an attribute of WaveSizeConstraint. Its client properties give its data type and
 * label, and for list-backed fields also the list path and the code and description attributes. No
 * listeners are attached in this code.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Form of the wave size constraint details screen. */
public class WMSWaveSizeConstraintDetails extends YFCPanel {

	/**
	 * Public, so outside code can reach each component after init; every field is null until
	 * initComponents runs. pnlClassification is added empty, with only a GridBagLayout.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblEnterpriseCode;
	public YCPLookupField lkpEnterpriseCode;
	public JPanel pnlWaveSize;
	public JLabel lblMaxNoOfLoads;
	public JTextField txtMaxNoOfLoads;
	public JLabel lblMaxNoOfShipments;
	public JTextField txtMaxNoOfShipments;
	public JLabel lblMaxNoOfCases;
	public JTextField txtMaxNoOfCases;
	public JLabel lblMaxNoOfShipmentLines;
	public JTextField txtMaxNoOfShipmentLines;
	public JLabel lblMaxVolume;
	public JTextField txtMaxVolume;
	public JTextField txtMaxVolumeUom;
	public JLabel lblEffort;
	public JTextField txtEffort;
	public JComboBox cmbTimeUOM;
	public JLabel lblResourcePool;
	public YCPLookupField lkpResourcePool;
	public JPanel pnlSkuConstraint;
	public JCheckBox chkAndCondition;
	public JPanel pnlShipmentLines;
	public JLabel lblWhen;
	public JPanel pnlClassification;
	public JPanel pnlSku;
	public JLabel lblMaxNoOfSkus;
	public JTextField txtMaxNoOfSkus;
	public JPanel pnlProfileMixing;
	public JCheckBox chkDisallowShipmentProfileMixing;
	public JLabel lblNoOfDisallowedShipments;
	public JTextField txtNoOfDisallowedShipments;
	public JPanel pnlFiller;

	public void init(Object params) {
		// Components are built before super.init so the fields are filled when the inherited init
		// runs; swapping the two calls would leave them null during that call.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		pnlWaveSize = new JPanel();
		lblMaxNoOfLoads = new JLabel();
		txtMaxNoOfLoads = new JTextField();
		lblMaxNoOfShipments = new JLabel();
		txtMaxNoOfShipments = new JTextField();
		lblMaxNoOfCases = new JLabel();
		txtMaxNoOfCases = new JTextField();
		lblMaxNoOfShipmentLines = new JLabel();
		txtMaxNoOfShipmentLines = new JTextField();
		lblMaxVolume = new JLabel();
		txtMaxVolume = new JTextField();
		txtMaxVolumeUom = new JTextField();
		lblEffort = new JLabel();
		txtEffort = new JTextField();
		cmbTimeUOM = new JComboBox();
		lblResourcePool = new JLabel();
		lkpResourcePool = new YCPLookupField();
		pnlSkuConstraint = new JPanel();
		chkAndCondition = new JCheckBox();
		pnlShipmentLines = new JPanel();
		lblWhen = new JLabel();
		pnlClassification = new JPanel();
		pnlSku = new JPanel();
		lblMaxNoOfSkus = new JLabel();
		txtMaxNoOfSkus = new JTextField();
		pnlProfileMixing = new JPanel();
		chkDisallowShipmentProfileMixing = new JCheckBox();
		lblNoOfDisallowedShipments = new JLabel();
		txtNoOfDisallowedShipments = new JTextField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		// Preferred size only; rows 0 to 3 keep their preferred heights, and the filler row
		// absorbs any difference.
		setPreferredSize(new Dimension(600, 550));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Labels anchor WEST without fill, so they keep their natural width and sit left-aligned
		// in column 0, which is as wide as its widest label.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/WaveSizeConstraint@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The field's left inset of 0 plus the label's right inset of 5 gives a 5-pixel gap. The
		// first row uses top inset 5 and later rows use 0, so rows sit 5 pixels apart.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblEnterpriseCode.setText(getString("Enterprise"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEnterpriseCode, gridBagConstraints);

		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setName("xml:/WaveSizeConstraint@EnterpriseCode");
		// The enterprise lookup uses the OrgCode data type. Its codeAttribute and
		// descriptionAttribute both name EnterpriseOrganizationKey, while the component name
		// targets EnterpriseCode.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		// This list path sits under WaveSizeConstraint/MasterData, the same root as the value
		// path; the time unit and resource pool lists below follow the same pattern.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/WaveSizeConstraint/MasterData/OrgEnterprises@OrgEnterprise");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(lkpEnterpriseCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Left and right insets of 17 match every section below; HORIZONTAL fill with weighty 0
		// keeps this row at its preferred height.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlWaveSize.setLayout(new GridBagLayout());
		// This panel has three columns: labels in 0, values in 1, and units in 2, used only on the
		// volume and effort rows.
		pnlWaveSize.setBorder(new TitledBorder(getString("Maximum_Wave_Size")));

		lblMaxNoOfLoads.setText(getString("Maximum_Number_Of_Loads"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlWaveSize.add(lblMaxNoOfLoads, gridBagConstraints);

		txtMaxNoOfLoads.setName("xml:/WaveSizeConstraint@MaxNoOfLoads");
		// Count is the data type of the loads, shipments, cases, shipment lines, effort and SKU
		// limits, and of the profile threshold; only the volume field uses Volume.
		txtMaxNoOfLoads.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxNoOfLoads.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfLoads);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlWaveSize.add(txtMaxNoOfLoads, gridBagConstraints);

		lblMaxNoOfShipments.setText(getString("Maximum_Number_Of_Shipments"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblMaxNoOfShipments, gridBagConstraints);

		txtMaxNoOfShipments.setName("xml:/WaveSizeConstraint@MaxNoOfShipments");
		txtMaxNoOfShipments.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxNoOfShipments.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfShipments);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtMaxNoOfShipments, gridBagConstraints);

		lblMaxNoOfCases.setText(getString("Maximum_Number_Of_Cases"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblMaxNoOfCases, gridBagConstraints);

		txtMaxNoOfCases.setName("xml:/WaveSizeConstraint@MaxNoOfCases");
		txtMaxNoOfCases.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxNoOfCases.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfCases);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtMaxNoOfCases, gridBagConstraints);

		lblMaxNoOfShipmentLines.setText(getString("Maximum_Number_Of_Shipment_Lines"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblMaxNoOfShipmentLines, gridBagConstraints);

		txtMaxNoOfShipmentLines.setName("xml:/WaveSizeConstraint@MaxNoOfShipmentLines");
		txtMaxNoOfShipmentLines.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxNoOfShipmentLines.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfShipmentLines);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtMaxNoOfShipmentLines, gridBagConstraints);

		lblMaxVolume.setText(getString("Maximum_Volume"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblMaxVolume, gridBagConstraints);

		txtMaxVolume.setName("xml:/WaveSizeConstraint@MaxVolume");
		// Volume uses its own data type and is paired with a unit field in column 2 on the same
		// row.
		txtMaxVolume.putClientProperty("YFCXMLBinding.dataType", "Volume");
		txtMaxVolume.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxVolume);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtMaxVolume, gridBagConstraints);

		// The volume unit is shown but not editable, and it has no associated label; it shares row
		// 4 with the Maximum Volume label and txtMaxVolume.
		txtMaxVolumeUom.setEditable(false);
		txtMaxVolumeUom.setName("xml:/WaveSizeConstraint@MaxVolumeUom");
		txtMaxVolumeUom.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// weightx 0.3 against 1.0 for the value column splits spare width in the ratio 1 to 0.3;
		// for example, with 130 spare pixels, column 1 gains 100 and column 2 gains 30.
		gridBagConstraints.weightx = 0.3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtMaxVolumeUom, gridBagConstraints);

		lblEffort.setText(getString("Maximum_Effort"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblEffort, gridBagConstraints);

		// The effort field's name targets MaxEffort, and the unit combo beside it targets
		// MaxEffortUom.
		txtEffort.setName("xml:/WaveSizeConstraint@MaxEffort");
		txtEffort.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtEffort.putClientProperty("YFCXMLBinding.associatedLabel", lblEffort);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(txtEffort, gridBagConstraints);

		cmbTimeUOM.setName("xml:/WaveSizeConstraint@MaxEffortUom");
		cmbTimeUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		// Unlike the read-only volume unit text field, the effort unit is a list-backed combo box:
		// codeAttribute names Uom and descriptionAttribute names UomDescription.
		cmbTimeUOM.putClientProperty("YFCXMLBinding.codeAttribute", "Uom");
		cmbTimeUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UomDescription");
		cmbTimeUOM.putClientProperty("YFCXMLBinding.listName", "xml:/WaveSizeConstraint/MasterData/TimeUoms@Uom");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(cmbTimeUOM, gridBagConstraints);

		lblResourcePool.setText(getString("Resource_Pool"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlWaveSize.add(lblResourcePool, gridBagConstraints);

		lkpResourcePool.setAlwaysUseCombobox(true);
		// No data type is set for the resource pool lookup. Its value path and codeAttribute both
		// name ResourcePoolKey, while descriptionAttribute names ResourcePoolId.
		lkpResourcePool.setName("xml:/WaveSizeConstraint@ResourcePoolKey");
		lkpResourcePool.putClientProperty("YFCXMLBinding.associatedLabel", lblResourcePool);
		lkpResourcePool.putClientProperty("YFCXMLBinding.codeAttribute", "ResourcePoolKey");
		lkpResourcePool.putClientProperty("YFCXMLBinding.descriptionAttribute", "ResourcePoolId");
		lkpResourcePool.putClientProperty("YFCXMLBinding.listName", "xml:/WaveSizeConstraint/MasterData/ResourcePools@ResourcePool");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		// gridwidth 2 spans the value and unit columns, so the lookup's right edge lines up with
		// the unit fields above.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlWaveSize.add(lkpResourcePool, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		// Row 1 of the form; its bottom inset of 5 separates it from the SKU constraint panel.
		add(pnlWaveSize, gridBagConstraints);

		pnlSkuConstraint.setLayout(new GridBagLayout());
		// The SKU constraint panel is one column of three rows: the checkbox in row 0,
		// pnlShipmentLines in row 1 and pnlSku in row 2.
		pnlSkuConstraint.setBorder(new TitledBorder(getString("SKU_Constraint")));

		chkAndCondition.setText(getString("Limit_the_number_of_SKUs_in_a_wave"));
		// The checkbox text is about limiting the number of SKUs, while its name targets the
		// CheckAndCondition attribute.
		chkAndCondition.setName("xml:/WaveSizeConstraint@CheckAndCondition");
		chkAndCondition.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Anchor WEST without fill keeps the checkbox at its natural width on the left.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlSkuConstraint.add(chkAndCondition, gridBagConstraints);

		pnlShipmentLines.setLayout(new GridBagLayout());

		// pnlShipmentLines holds this label above the empty pnlClassification, both in one column.
		lblWhen.setText(getString("When_shipment_lines_have_the_following_item_classifications"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlShipmentLines.add(lblWhen, gridBagConstraints);

		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// With BOTH fill, weightx 1.0 and no insets, pnlClassification spans the full width of
		// pnlShipmentLines.
		pnlShipmentLines.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Left inset 20 indents the shipment line block under the checkbox in row 0; pnlSku uses
		// the same 20 in row 2.
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlSkuConstraint.add(pnlShipmentLines, gridBagConstraints);

		pnlSku.setLayout(new GridBagLayout());

		lblMaxNoOfSkus.setText(getString("Maximum_Number_Of_SKUs"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		// pnlSku has its own grid, so its label column is sized apart from the wave size labels
		// above, and the fields of the two sections need not line up.
		pnlSku.add(lblMaxNoOfSkus, gridBagConstraints);

		txtMaxNoOfSkus.setName("xml:/WaveSizeConstraint@MaxNoOfSkus");
		txtMaxNoOfSkus.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxNoOfSkus.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxNoOfSkus);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSku.add(txtMaxNoOfSkus, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlSkuConstraint.add(pnlSku, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		// Row 2 of the form, with the same 17-pixel side insets as the other sections.
		add(pnlSkuConstraint, gridBagConstraints);

		pnlProfileMixing.setLayout(new GridBagLayout());
		// The profile mixing panel has two columns: the checkbox spans both in row 0, and the
		// threshold label and field sit in row 1.
		pnlProfileMixing.setBorder(new TitledBorder(getString("Shipment_Profile_Mixing")));

		chkDisallowShipmentProfileMixing.setText(getString("Do_not_mix_shipments_with_different_profile_ids"));
		chkDisallowShipmentProfileMixing.setName("xml:/WaveSizeConstraint@DoNotMixProfileID");
		chkDisallowShipmentProfileMixing.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// gridwidth 2 lets the checkbox span both the label column and the field column of the
		// threshold row below.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlProfileMixing.add(chkDisallowShipmentProfileMixing, gridBagConstraints);

		lblNoOfDisallowedShipments.setText(getString("Number_Of_Shipments_With_Same_Profile_Id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Left inset 25, against 5 for the checkbox, indents the threshold label 20 pixels under
		// it.
		gridBagConstraints.insets = new Insets(0, 25, 5, 5);
		pnlProfileMixing.add(lblNoOfDisallowedShipments, gridBagConstraints);

		// The field's name targets NumberOfSameProfileShipmentsThreshold, and its data type is
		// Count like the other limits.
		txtNoOfDisallowedShipments.setName("xml:/WaveSizeConstraint@NumberOfSameProfileShipmentsThreshold");
		txtNoOfDisallowedShipments.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtNoOfDisallowedShipments.putClientProperty("YFCXMLBinding.associatedLabel", lblNoOfDisallowedShipments);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlProfileMixing.add(txtNoOfDisallowedShipments, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlProfileMixing, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// pnlFiller is the only component on the form with weighty, so all spare height goes to
		// row 4. If the form is 100 pixels taller than its rows need, the filler takes all 100 and
		// rows 0 to 3 stay packed at the top. Without it, GridBagLayout would center the rows
		// vertically.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
