/*
 * Builds the form for one PlaActivityDeter record, which decides when item picking applies. The
 * form has five titled sections: description and enterprise, item attributes, shipment flags,
 * demand thresholds, and the retrieve-to choice with its staging zones and order-pick task type.
 * initComponents first constructs every component and then configures them section by section.
 * Some checkboxes link to labels that are configured later, which works only because construction
 * comes first. The sections are stacked straight into this panel in rows 0 to 4, and a filler in
 * row 5 absorbs the spare height. init must be called while getFrame() already returns a frame,
 * because the staging-zone button loads its icon through it.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/** Form of the item picking rule (pick process determination) details screen. */
public class WMSItemPickingConditionDetails extends YFCPanel {

	/**
	 * All of these public fields are null until init runs, because initComponents is the only
	 * place that assigns them.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblEnterpriseCode;
	public YCPLookupField lkpEnterpriseCode;
	public JPanel pnlItemAttributes;
	public JPanel pnlClassification;
	public JPanel pnlShipmentAttributes;
	public JCheckBox chkHasOneLine;
	public JCheckBox chkJustOneUnit;
	public JPanel pnlDemand;
	public JRadioButton radRegardless;
	public JRadioButton radBasedOn;
	public JPanel pnlDemandVariations;
	public JLabel lblTitle1;
	public JCheckBox chkMinNoOfPackagesFlag;
	public JLabel lblMinNoOfPackages;
	public JTextField txtMinNoOfPackages;
	public JComboBox cmbMinNoOfPackagesUOM;
	public JCheckBox chkMinNoOfSingleUnitShipmentFlag;
	public JLabel lblMinNoOfSingleUnitShipment;
	public JTextField txtMinNoOfSingleUnitShipment;
	public JCheckBox chkShipmentsWithSameProfileId;
	public JLabel lblShipmentsWithSameProfileId;
	public JTextField txtNoOfShipmentsWithSameProfileId;
	public JPanel pnlRetrieveTo;
	public JRadioButton radPackStation;
	public JRadioButton radRetrievalZones;
	public JPanel pnlRetrievalZones;
	public JLabel lblStagingZones;
	public JButton btnStagingZones;
	public JTextField txtStagingZones;
	public JLabel lblOrderPickTaskType;
	public YCPLookupField lkpOrderPickTaskType;
	public JPanel pnlFiller;

	public void init(Object params) {
		// initComponents calls getFrame().getIcon before the base init runs, so the frame must
		// already be reachable at this point. Building the components first also means the base
		// init finds every bound field set up.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		pnlItemAttributes = new JPanel();
		pnlClassification = new JPanel();
		pnlShipmentAttributes = new JPanel();
		chkHasOneLine = new JCheckBox();
		chkJustOneUnit = new JCheckBox();
		pnlDemand = new JPanel();
		radRegardless = new JRadioButton();
		radBasedOn = new JRadioButton();
		pnlDemandVariations = new JPanel();
		lblTitle1 = new JLabel();
		chkMinNoOfPackagesFlag = new JCheckBox();
		lblMinNoOfPackages = new JLabel();
		txtMinNoOfPackages = new JTextField();
		cmbMinNoOfPackagesUOM = new JComboBox();
		chkMinNoOfSingleUnitShipmentFlag = new JCheckBox();
		lblMinNoOfSingleUnitShipment = new JLabel();
		txtMinNoOfSingleUnitShipment = new JTextField();
		chkShipmentsWithSameProfileId = new JCheckBox();
		lblShipmentsWithSameProfileId = new JLabel();
		txtNoOfShipmentsWithSameProfileId = new JTextField();
		pnlRetrieveTo = new JPanel();
		radPackStation = new JRadioButton();
		radRetrievalZones = new JRadioButton();
		pnlRetrievalZones = new JPanel();
		lblStagingZones = new JLabel();
		btnStagingZones = new JButton();
		txtStagingZones = new JTextField();
		lblOrderPickTaskType = new JLabel();
		lkpOrderPickTaskType = new YCPLookupField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		// Unlike the other forms, this one has no inner main panel. Each section is added straight
		// into this panel in rows 0 to 5, with 17-pixel left and right insets that keep it inside
		// the 650-pixel preferred width.
		setPreferredSize(new Dimension(650, 600));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Labels in this form use anchor WEST with no fill, so they keep their natural width and
		// sit against the left side of their cell.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/PlaActivityDeter@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblEnterpriseCode.setText(getString("Enterprise"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEnterpriseCode, gridBagConstraints);

		// setAlwaysUseCombobox(true) is set on the enterprise lookup and on the task-type lookup
		// further down.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setName("xml:/PlaActivityDeter@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		// The code and the description both come from EnterpriseOrganizationKey, so each entry
		// shows its key as its text, while the selection is written to the EnterpriseCode
		// attribute.
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/PlaActivityDeter/MasterData/OrgEnterprises@OrgEnterprise");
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
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		// The primary info block sits in row 0 of this panel and fills horizontally only, with a
		// top inset of 5 that no later section repeats.
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlItemAttributes.setLayout(new GridBagLayout());
		pnlItemAttributes.setBorder(new TitledBorder(getString("Item_Attributes")));

		// pnlClassification is added to the item-attributes section with horizontal weight, but
		// nothing is placed inside it in this method.
		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlItemAttributes.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlItemAttributes, gridBagConstraints);

		pnlShipmentAttributes.setLayout(new GridBagLayout());
		pnlShipmentAttributes.setBorder(new TitledBorder(getString("Shipment_Attributes")));

		// The two shipment checkboxes bind to SingleLineShipment and SingleUnitShipment as Flag
		// values.
		chkHasOneLine.setText(getString("Shipment_has_only_one_line"));
		chkHasOneLine.setName("xml:/PlaActivityDeter@SingleLineShipment");
		chkHasOneLine.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlShipmentAttributes.add(chkHasOneLine, gridBagConstraints);

		chkJustOneUnit.setText(getString("The_line_has_just_one_unit"));
		chkJustOneUnit.setName("xml:/PlaActivityDeter@SingleUnitShipment");
		chkJustOneUnit.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		// The left inset of 25 against 5 indents the one-unit checkbox under the one-line checkbox
		// above it.
		gridBagConstraints.insets = new Insets(0, 25, 5, 5);
		pnlShipmentAttributes.add(chkJustOneUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlShipmentAttributes, gridBagConstraints);

		pnlDemand.setLayout(new GridBagLayout());
		pnlDemand.setBorder(new TitledBorder(getString("Demand")));

		radRegardless.setText(getString("Regardless_of_demand"));
		// The two demand radio buttons share the ConsiderDemand name and the CONSIDER_DEMAND group
		// key. Regardless writes N and Based_on_demand writes Y.
		radRegardless.setName("xml:/PlaActivityDeter@ConsiderDemand");
		radRegardless.putClientProperty("YFCXMLBinding.radioGroup", "CONSIDER_DEMAND");
		radRegardless.putClientProperty("YFCXMLBinding.radioValue", "N");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlDemand.add(radRegardless, gridBagConstraints);

		radBasedOn.setText(getString("Based_on_demand"));
		radBasedOn.setName("xml:/PlaActivityDeter@ConsiderDemand");
		radBasedOn.putClientProperty("YFCXMLBinding.radioGroup", "CONSIDER_DEMAND");
		radBasedOn.putClientProperty("YFCXMLBinding.radioValue", "Y");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlDemand.add(radBasedOn, gridBagConstraints);

		pnlDemandVariations.setLayout(new GridBagLayout());

		lblTitle1.setText(getString("Use_item_picking_when_the_wave_has"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// gridwidth 4 lets the heading span all four columns of the grid below: checkbox, label,
		// value field and unit combo.
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlDemandVariations.add(lblTitle1, gridBagConstraints);

		// This line links the checkbox to lblMinNoOfPackages before that label's text is set on a
		// later line. It works because the label object was already constructed at the top of this
		// method, and moving that construction below this line would pass null.
		chkMinNoOfPackagesFlag.setName("xml:/PlaActivityDeter@MinNoOfPackagesFlag");
		chkMinNoOfPackagesFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkMinNoOfPackagesFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfPackages);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlDemandVariations.add(chkMinNoOfPackagesFlag, gridBagConstraints);

		lblMinNoOfPackages.setText(getString("A_total_quantity_of_at_least"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(lblMinNoOfPackages, gridBagConstraints);

		// The minimum-packages value and the two other thresholds below use the Count data type.
		// Each is paired with a flag checkbox that binds to its own attribute.
		txtMinNoOfPackages.setName("xml:/PlaActivityDeter@MinNoOfPackages");
		txtMinNoOfPackages.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMinNoOfPackages.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfPackages);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(txtMinNoOfPackages, gridBagConstraints);

		// The unit combo shares the minimum-packages label. Each entry in the Uoms list gives Uom
		// as its code and UomDescription as its text.
		cmbMinNoOfPackagesUOM.setName("xml:/PlaActivityDeter@MinNoOfPackagesUOM");
		cmbMinNoOfPackagesUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		cmbMinNoOfPackagesUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfPackages);
		cmbMinNoOfPackagesUOM.putClientProperty("YFCXMLBinding.codeAttribute", "Uom");
		cmbMinNoOfPackagesUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UomDescription");
		cmbMinNoOfPackagesUOM.putClientProperty("YFCXMLBinding.listName", "xml:/PlaActivityDeter/MasterData/Uoms@Uom");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(cmbMinNoOfPackagesUOM, gridBagConstraints);

		chkMinNoOfSingleUnitShipmentFlag.setName("xml:/PlaActivityDeter@MinNoOfSingleUnitShipmentFlag");
		chkMinNoOfSingleUnitShipmentFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkMinNoOfSingleUnitShipmentFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfSingleUnitShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Rows 2 and 3 leave column 3 empty, so only the packages row has a unit selector.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlDemandVariations.add(chkMinNoOfSingleUnitShipmentFlag, gridBagConstraints);

		lblMinNoOfSingleUnitShipment.setText(getString("At_least_this_number_of_single_unit_shipments"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(lblMinNoOfSingleUnitShipment, gridBagConstraints);

		txtMinNoOfSingleUnitShipment.setName("xml:/PlaActivityDeter@MinNoOfSingleUnitShipment");
		txtMinNoOfSingleUnitShipment.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMinNoOfSingleUnitShipment.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfSingleUnitShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(txtMinNoOfSingleUnitShipment, gridBagConstraints);

		// The flag here binds to MinNoOfSameIDShipmentsFlag, while its value field binds to
		// MinNoOfSameProfileIDShipments. The two attribute names differ, so renaming one does not
		// rename the other.
		chkShipmentsWithSameProfileId.setName("xml:/PlaActivityDeter@MinNoOfSameIDShipmentsFlag");
		chkShipmentsWithSameProfileId.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkShipmentsWithSameProfileId.putClientProperty("YFCXMLBinding.associatedLabel", lblShipmentsWithSameProfileId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlDemandVariations.add(chkShipmentsWithSameProfileId, gridBagConstraints);

		lblShipmentsWithSameProfileId.setText(getString("At_least_this_number_of_shipments_with_the_same_profile_id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(lblShipmentsWithSameProfileId, gridBagConstraints);

		txtNoOfShipmentsWithSameProfileId.setName("xml:/PlaActivityDeter@MinNoOfSameProfileIDShipments");
		txtNoOfShipmentsWithSameProfileId.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtNoOfShipmentsWithSameProfileId.putClientProperty("YFCXMLBinding.associatedLabel", lblShipmentsWithSameProfileId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDemandVariations.add(txtNoOfShipmentsWithSameProfileId, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The left inset of 25 indents the whole threshold grid under the two demand radio
		// buttons.
		gridBagConstraints.insets = new Insets(0, 25, 0, 5);
		pnlDemand.add(pnlDemandVariations, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlDemand, gridBagConstraints);

		pnlRetrieveTo.setLayout(new GridBagLayout());
		pnlRetrieveTo.setBorder(new TitledBorder(getString("Retrieve_To")));

		radPackStation.setText(getString("Pack_station"));
		// The retrieve-to buttons share the RetrieveTo name and the RETRIEVE_TO group key, and
		// they write the strings PackStation or StagingZones.
		radPackStation.setName("xml:/PlaActivityDeter@RetrieveTo");
		radPackStation.putClientProperty("YFCXMLBinding.radioGroup", "RETRIEVE_TO");
		radPackStation.putClientProperty("YFCXMLBinding.radioValue", "PackStation");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlRetrieveTo.add(radPackStation, gridBagConstraints);

		radRetrievalZones.setText(getString("Staging_zones"));
		radRetrievalZones.setName("xml:/PlaActivityDeter@RetrieveTo");
		radRetrievalZones.putClientProperty("YFCXMLBinding.radioGroup", "RETRIEVE_TO");
		radRetrievalZones.putClientProperty("YFCXMLBinding.radioValue", "StagingZones");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlRetrieveTo.add(radRetrievalZones, gridBagConstraints);

		pnlRetrievalZones.setLayout(new GridBagLayout());

		lblStagingZones.setText(getString("Staging_Zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlRetrievalZones.add(lblStagingZones, gridBagConstraints);

		// The icon is loaded through getFrame() from a classpath path. The button has no text and
		// no listener set here, only this icon and a raised bevel border.
		btnStagingZones.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnStagingZones.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlRetrievalZones.add(btnStagingZones, gridBagConstraints);

		// The zone list is shown read-only. Its name points at the ListOfZones attribute of the
		// nested PlaItemPickStagingZoneList element, not at an attribute of PlaActivityDeter
		// itself.
		txtStagingZones.setEditable(false);
		txtStagingZones.setName("xml:/PlaActivityDeter/PlaItemPickStagingZoneList@ListOfZones");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlRetrievalZones.add(txtStagingZones, gridBagConstraints);

		lblOrderPickTaskType.setText(getString("Order_Picking_Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlRetrievalZones.add(lblOrderPickTaskType, gridBagConstraints);

		lkpOrderPickTaskType.setAlwaysUseCombobox(true);
		lkpOrderPickTaskType.setName("xml:/PlaActivityDeter@OrderPickTaskType");
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// Order-pick task type is the only input in this form marked isMandatory. Its list comes
		// from TaskTypes, with TaskType as the code and TaskTypeName as the text.
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblOrderPickTaskType);
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
		lkpOrderPickTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/PlaActivityDeter/MasterData/TaskTypes@TaskType");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// gridwidth 2 stretches the lookup across columns 1 and 2, under both the edit button and
		// the zone text field of the row above.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlRetrievalZones.add(lkpOrderPickTaskType, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The left inset of 25 indents the staging-zone controls under the Staging_zones radio
		// button.
		gridBagConstraints.insets = new Insets(0, 25, 0, 5);
		pnlRetrieveTo.add(pnlRetrievalZones, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlRetrieveTo, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		// The filler is the only component with weighty. It takes every spare pixel of height, so
		// the five sections stay packed at the top when the form is taller than its content.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
