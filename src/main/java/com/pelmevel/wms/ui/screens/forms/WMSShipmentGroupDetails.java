/*
 * Builds a three-tab Swing form for one shipment group. Primary Information holds the description,
 * priority, effective dates, wave acceptance and wave processing; Pick Strategy chooses an
 * existing strategy or defines one, with item, order and batch picking tabs; Sort Strategy offers
 * the same choice for sorting. init creates and lays out every public component through
 * initComponents and only then passes params to the superclass init. Each data field names its
 * binding as an xml:/ path under ShipmentGroup and carries YFCXMLBinding client properties for
 * data type, label and code lists. The class adds no listeners, enables or disables nothing, and
 * leaves several bordered panels without children.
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
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form of the shipment group details screen (wave creation, pick strategy and sort strategy tabs). */
public class WMSShipmentGroupDetails extends YFCPanel {

	/**
	 * tbpGroupDtlMain holds the three top-level tabs in the order they are added: index 0 is
	 * Primary Information, 1 is Pick Strategy and 2 is Sort Strategy.
	 */
	public JTabbedPane tbpGroupDtlMain;
	public JPanel pnlGroupInfo;
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblPriority;
	public JComboBox cmbPriority;
	public JLabel lblEffectiveDateFrom;
	public JTextField txtEffectiveDateFrom;
	public JLabel lblEffectiveDateTo;
	public JTextField txtEffectiveDateTo;
	public JPanel pnlAcceptWave;
	public JRadioButton radAcceptWaveAuto;
	public JRadioButton radAcceptWaveConditional;
	public JRadioButton radAcceptWaveManual;
	/**
	 * pnlConditional holds the minimum volume, its unit and the minimum shipment count. It sits in
	 * pnlAcceptWave directly under the conditional acceptance radio.
	 */
	public JPanel pnlConditional;
	public JLabel lblMinVolume;
	public JTextField txtMinVolume;
	public JTextField txtMinVolumeUom;
	public JLabel lblMinNoOfShipments;
	public JTextField txtMinNoOfShipments;
	public JPanel pnlWaveProcessing;
	public JLabel lblMaxWavesToProcess;
	public JTextField txtMaxWavesToProcess;
	public JLabel lblToWaveStatus;
	public JComboBox cmbToWaveStatus;
	public JPanel pnlGroupInfoFiller;
	public JPanel pnlPickStrategyInfo;
	public JPanel pnlPickStrategySelection;
	public JRadioButton radPickStrategyOld;
	public YCPLookupField lkpPickStrategy;
	public JRadioButton radPickStrategyNew;
	public JPanel pnlPickProcessDeter;
	public JCheckBox chkItemPick;
	public JCheckBox chkOrderPick;
	public JCheckBox chkBatchPick;
	/**
	 * This tab pane is nested inside the Pick Types panel. Tabs 0, 1 and 2 are item, order and
	 * batch picking, and only the item and order tabs have a rules panel.
	 */
	public JTabbedPane tbpPickStrategyDetail;
	public JPanel pnlItemPicking;
	public JPanel pnlItemPickRules;
	public JPanel pnlItemPickPLA;
	public JPanel pnlOrderPicking;
	public JPanel pnlOrderPickRules;
	public JPanel pnlOrderPickPLA;
	public JPanel pnlBatchPicking;
	public JPanel pnlBatchPickPLA;
	public JPanel pnlSortStrategyInfo;
	public JPanel pnlSortStrategySelection;
	public JRadioButton radSortStrategyOld;
	public YCPLookupField lkpSortStrategy;
	public JRadioButton radSortStrategyNew;
	/**
	 * pnlSortStrategy fills the Sort Strategy tab below the selection panel and gets no children
	 * in this class.
	 */
	public JPanel pnlSortStrategy;

	/**
	 * initComponents must run first because it creates every public field; until then the fields
	 * are null. params reaches the superclass only after the full component tree exists.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	/**
	 * Each grid cell gets a fresh GridBagConstraints, so unset values stay at their defaults
	 * (weights 0, fill NONE, no insets). Panels are built inside out: children are added before a
	 * panel goes into its parent, each tab panel is filled before addTab, and the top tab pane is
	 * added to this panel last.
	 */
	private void initComponents() {
		tbpGroupDtlMain = new JTabbedPane();
		pnlGroupInfo = new JPanel();
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblPriority = new JLabel();
		cmbPriority = new JComboBox();
		lblEffectiveDateFrom = new JLabel();
		txtEffectiveDateFrom = new JTextField();
		lblEffectiveDateTo = new JLabel();
		txtEffectiveDateTo = new JTextField();
		pnlAcceptWave = new JPanel();
		radAcceptWaveAuto = new JRadioButton();
		radAcceptWaveConditional = new JRadioButton();
		radAcceptWaveManual = new JRadioButton();
		pnlConditional = new JPanel();
		lblMinVolume = new JLabel();
		txtMinVolume = new JTextField();
		txtMinVolumeUom = new JTextField();
		lblMinNoOfShipments = new JLabel();
		txtMinNoOfShipments = new JTextField();
		pnlWaveProcessing = new JPanel();
		lblMaxWavesToProcess = new JLabel();
		txtMaxWavesToProcess = new JTextField();
		lblToWaveStatus = new JLabel();
		cmbToWaveStatus = new JComboBox();
		pnlGroupInfoFiller = new JPanel();
		pnlPickStrategyInfo = new JPanel();
		pnlPickStrategySelection = new JPanel();
		radPickStrategyOld = new JRadioButton();
		lkpPickStrategy = new YCPLookupField();
		radPickStrategyNew = new JRadioButton();
		pnlPickProcessDeter = new JPanel();
		chkItemPick = new JCheckBox();
		chkOrderPick = new JCheckBox();
		chkBatchPick = new JCheckBox();
		tbpPickStrategyDetail = new JTabbedPane();
		pnlItemPicking = new JPanel();
		pnlItemPickRules = new JPanel();
		pnlItemPickPLA = new JPanel();
		pnlOrderPicking = new JPanel();
		pnlOrderPickRules = new JPanel();
		pnlOrderPickPLA = new JPanel();
		pnlBatchPicking = new JPanel();
		pnlBatchPickPLA = new JPanel();
		pnlSortStrategyInfo = new JPanel();
		pnlSortStrategySelection = new JPanel();
		radSortStrategyOld = new JRadioButton();
		lkpSortStrategy = new YCPLookupField();
		radSortStrategyNew = new JRadioButton();
		pnlSortStrategy = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(800, 600));

		pnlGroupInfo.setLayout(new GridBagLayout());

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		// pnlPrimaryInfo is a four-column grid with labels in columns 0 and 2 and fields in
		// columns 1 and 3. Description spans columns 1 to 3 on its own row.
		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/ShipmentGroup@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblPriority.setText(getString("Priority"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblPriority, gridBagConstraints);

		// listName points at the MasterData Prioritys list. codeAttribute and descriptionAttribute
		// name which attributes of each Priority entry serve as the code and the text.
		cmbPriority.setName("xml:/ShipmentGroup@Priority");
		cmbPriority.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentGroup/MasterData/Prioritys@Priority");
		cmbPriority.putClientProperty("YFCXMLBinding.codeAttribute", "Code");
		cmbPriority.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		cmbPriority.putClientProperty("YFCXMLBinding.associatedLabel", lblPriority);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(cmbPriority, gridBagConstraints);

		lblEffectiveDateFrom.setText(getString("Effective_From"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEffectiveDateFrom, gridBagConstraints);

		// Both effective date fields have the Date data type and weightx 0.5, one in column 1 and
		// one in column 3, so the two widen alike. Priority also sits in column 1 with weightx
		// 0.5, so it widens with the From field.
		txtEffectiveDateFrom.setName("xml:/ShipmentGroup@EffectiveDateFrom");
		txtEffectiveDateFrom.putClientProperty("YFCXMLBinding.dataType", "Date");
		txtEffectiveDateFrom.putClientProperty("YFCXMLBinding.associatedLabel", lblEffectiveDateFrom);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtEffectiveDateFrom, gridBagConstraints);

		lblEffectiveDateTo.setText(getString("Effective_To"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEffectiveDateTo, gridBagConstraints);

		txtEffectiveDateTo.setName("xml:/ShipmentGroup@EffectiveDateTo");
		txtEffectiveDateTo.putClientProperty("YFCXMLBinding.dataType", "Date");
		txtEffectiveDateTo.putClientProperty("YFCXMLBinding.associatedLabel", lblEffectiveDateTo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtEffectiveDateTo, gridBagConstraints);

		// pnlGroupInfo has four rows: 0 primary info, 1 wave acceptance, 2 wave processing and 3
		// the filler. Rows 0 to 2 fill only horizontally and have no weighty, so they keep their
		// preferred heights.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlGroupInfo.add(pnlPrimaryInfo, gridBagConstraints);

		pnlAcceptWave.setLayout(new GridBagLayout());
		pnlAcceptWave.setBorder(new TitledBorder(getString("Wave_Acceptance")));

		// The three acceptance radios share the name AcceptWave and the radioGroup ACCEPT_WAVE,
		// tagged Auto, Conditional and Manual, and no ButtonGroup is created for them here. They
		// sit in rows 0, 1 and 3 spanning two columns, which leaves row 2 for pnlConditional.
		radAcceptWaveAuto.setText(getString("Accept_waves_automatically"));
		radAcceptWaveAuto.setName("xml:/ShipmentGroup@AcceptWave");
		radAcceptWaveAuto.putClientProperty("YFCXMLBinding.radioGroup", "ACCEPT_WAVE");
		radAcceptWaveAuto.putClientProperty("YFCXMLBinding.radioValue", "Auto");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlAcceptWave.add(radAcceptWaveAuto, gridBagConstraints);

		radAcceptWaveConditional.setText(getString("Accept_waves_when_following_conditions_are_met"));
		radAcceptWaveConditional.setName("xml:/ShipmentGroup@AcceptWave");
		radAcceptWaveConditional.putClientProperty("YFCXMLBinding.radioGroup", "ACCEPT_WAVE");
		radAcceptWaveConditional.putClientProperty("YFCXMLBinding.radioValue", "Conditional");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlAcceptWave.add(radAcceptWaveConditional, gridBagConstraints);

		// pnlConditional is its own grid: labels in column 0 and values in column 1 with weightx
		// 1.0, plus the UOM field in column 2 of row 0 only, with weightx 0.3. Spare width splits
		// 1.0 to 0.3: of 130 spare pixels, 100 go to the value column and 30 to the UOM.
		pnlConditional.setLayout(new GridBagLayout());

		lblMinVolume.setText(getString("Minimum_Volume"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlConditional.add(lblMinVolume, gridBagConstraints);

		txtMinVolume.setName("xml:/ShipmentGroup@MinVolume");
		txtMinVolume.putClientProperty("YFCXMLBinding.dataType", "Volume");
		txtMinVolume.putClientProperty("YFCXMLBinding.associatedLabel", lblMinVolume);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlConditional.add(txtMinVolume, gridBagConstraints);

		// The UOM field has the UOM data type and a binding, but it is not editable, so the unit
		// is shown next to the volume and cannot be typed.
		txtMinVolumeUom.setEditable(false);
		txtMinVolumeUom.setName("xml:/ShipmentGroup@MinVolumeUom");
		txtMinVolumeUom.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlConditional.add(txtMinVolumeUom, gridBagConstraints);

		lblMinNoOfShipments.setText(getString("Minimum_Number_Of_Shipments"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlConditional.add(lblMinNoOfShipments, gridBagConstraints);

		txtMinNoOfShipments.setName("xml:/ShipmentGroup@MinNoOfShipments");
		txtMinNoOfShipments.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMinNoOfShipments.putClientProperty("YFCXMLBinding.associatedLabel", lblMinNoOfShipments);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlConditional.add(txtMinNoOfShipments, gridBagConstraints);

		// pnlConditional goes in column 1 of row 2 with a 20-pixel left inset, so it appears
		// offset beneath the conditional radio rather than flush with the radios.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 5);
		pnlAcceptWave.add(pnlConditional, gridBagConstraints);

		radAcceptWaveManual.setText(getString("Accept_waves_manually"));
		radAcceptWaveManual.setName("xml:/ShipmentGroup@AcceptWave");
		radAcceptWaveManual.putClientProperty("YFCXMLBinding.radioGroup", "ACCEPT_WAVE");
		radAcceptWaveManual.putClientProperty("YFCXMLBinding.radioValue", "Manual");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAcceptWave.add(radAcceptWaveManual, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlGroupInfo.add(pnlAcceptWave, gridBagConstraints);

		pnlWaveProcessing.setLayout(new GridBagLayout());
		pnlWaveProcessing.setBorder(new TitledBorder(getString("Wave_Processing")));

		lblMaxWavesToProcess.setText(getString("Max_Waves_To_Process"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlWaveProcessing.add(lblMaxWavesToProcess, gridBagConstraints);

		// Max waves and the wave status combo both have weightx 0.5, so spare width in
		// pnlWaveProcessing is split evenly between columns 1 and 3.
		txtMaxWavesToProcess.setName("xml:/ShipmentGroup@MaxWavesToProcess");
		txtMaxWavesToProcess.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxWavesToProcess.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxWavesToProcess);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlWaveProcessing.add(txtMaxWavesToProcess, gridBagConstraints);

		lblToWaveStatus.setText(getString("Before_Wave_Status"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlWaveProcessing.add(lblToWaveStatus, gridBagConstraints);

		// The combo binds ToWaveStatus, while its label uses the text key Before_Wave_Status. Its
		// list comes from MasterData WaveStatuss, with each entry's Status as the code attribute
		// and Description as the text attribute.
		cmbToWaveStatus.setName("xml:/ShipmentGroup@ToWaveStatus");
		cmbToWaveStatus.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentGroup/MasterData/WaveStatuss@Status");
		cmbToWaveStatus.putClientProperty("YFCXMLBinding.codeAttribute", "Status");
		cmbToWaveStatus.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		cmbToWaveStatus.putClientProperty("YFCXMLBinding.associatedLabel", lblToWaveStatus);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlWaveProcessing.add(cmbToWaveStatus, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlGroupInfo.add(pnlWaveProcessing, gridBagConstraints);

		// pnlGroupInfoFiller in row 3 is the only child of pnlGroupInfo with weighty, so spare tab
		// height gathers below the three sections.
		pnlGroupInfoFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlGroupInfo.add(pnlGroupInfoFiller, gridBagConstraints);

		// The etched border and the tab are added only after all children are in place, and being
		// added first makes this tab index 0.
		pnlGroupInfo.setBorder(new EtchedBorder());
		tbpGroupDtlMain.addTab(getString("Primary_Information"), null, pnlGroupInfo, "");

		pnlPickStrategyInfo.setLayout(new GridBagLayout());

		pnlPickStrategySelection.setLayout(new GridBagLayout());
		pnlPickStrategySelection.setBorder(new TitledBorder(""));

		// The OLD and NEW radios share the name PickStrategyRadio and the radioGroup
		// PICK_STRATEGY. OLD shares row 0 with lkpPickStrategy, which binds PickStrategyKey with
		// the Key data type from the MasterData PickStrategys list. NEW spans both columns of row
		// 1.
		radPickStrategyOld.setText(getString("Use_an_existing_pick_strategy"));
		radPickStrategyOld.setName("xml:/ShipmentGroup@PickStrategyRadio");
		radPickStrategyOld.putClientProperty("YFCXMLBinding.radioGroup", "PICK_STRATEGY");
		radPickStrategyOld.putClientProperty("YFCXMLBinding.radioValue", "OLD");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPickStrategySelection.add(radPickStrategyOld, gridBagConstraints);

		lkpPickStrategy.setAlwaysUseCombobox(true);
		lkpPickStrategy.setName("xml:/ShipmentGroup@PickStrategyKey");
		lkpPickStrategy.putClientProperty("YFCXMLBinding.dataType", "Key");
		lkpPickStrategy.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentGroup/MasterData/PickStrategys@PickStrategy");
		lkpPickStrategy.putClientProperty("YFCXMLBinding.codeAttribute", "PickStrategyKey");
		lkpPickStrategy.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPickStrategySelection.add(lkpPickStrategy, gridBagConstraints);

		radPickStrategyNew.setText(getString("Define_a_pick_strategy_for_this_shipment_group"));
		radPickStrategyNew.setName("xml:/ShipmentGroup@PickStrategyRadio");
		radPickStrategyNew.putClientProperty("YFCXMLBinding.radioGroup", "PICK_STRATEGY");
		radPickStrategyNew.putClientProperty("YFCXMLBinding.radioValue", "NEW");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPickStrategySelection.add(radPickStrategyNew, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPickStrategyInfo.add(pnlPickStrategySelection, gridBagConstraints);

		// In pnlPickProcessDeter, the three pick type checkboxes fill row 0. tbpPickStrategyDetail
		// fills row 1 across all three columns with weights of 1.0, so the detail tabs take the
		// panel's spare space.
		pnlPickProcessDeter.setLayout(new GridBagLayout());
		pnlPickProcessDeter.setBorder(new TitledBorder(getString("Pick_Types")));

		// Each checkbox binds one of IsItemPickConfigured, IsOrderPickConfigured or
		// IsBatchPickConfigured with the Flag data type. None of them is tied to the tabs below in
		// this class, so all three detail tabs exist whatever is ticked.
		chkItemPick.setText(getString("Item_Picking"));
		chkItemPick.setName("xml:/ShipmentGroup@IsItemPickConfigured");
		chkItemPick.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPickProcessDeter.add(chkItemPick, gridBagConstraints);

		chkOrderPick.setText(getString("Order_Picking"));
		chkOrderPick.setName("xml:/ShipmentGroup@IsOrderPickConfigured");
		chkOrderPick.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPickProcessDeter.add(chkOrderPick, gridBagConstraints);

		chkBatchPick.setText(getString("Batch_Picking"));
		chkBatchPick.setName("xml:/ShipmentGroup@IsBatchPickConfigured");
		chkBatchPick.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only the batch checkbox has weightx, so column 2 takes all spare width, and with anchor
		// WEST the three checkboxes stay packed at the left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPickProcessDeter.add(chkBatchPick, gridBagConstraints);

		// The item and order tabs each stack a rules panel with weighty 0.5 over a location
		// assignment panel with weighty 1.0, so spare height splits 1 to 2: of 300 spare pixels,
		// 100 go to rules and 200 to location assignment. Both panels get a layout and a titled
		// border but no children here.
		pnlItemPicking.setLayout(new GridBagLayout());
		pnlItemPickRules.setLayout(new GridBagLayout());
		pnlItemPickRules.setBorder(new TitledBorder(getString("Item_Picking_Rules")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlItemPicking.add(pnlItemPickRules, gridBagConstraints);

		pnlItemPickPLA.setLayout(new GridBagLayout());
		pnlItemPickPLA.setBorder(new TitledBorder(getString("Pick_Location_Assignment")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlItemPicking.add(pnlItemPickPLA, gridBagConstraints);
		tbpPickStrategyDetail.addTab(getString("Item_Picking"), null, pnlItemPicking, "");

		pnlOrderPicking.setLayout(new GridBagLayout());
		pnlOrderPickRules.setLayout(new GridBagLayout());
		pnlOrderPickRules.setBorder(new TitledBorder(getString("Order_Picking_Rules")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlOrderPicking.add(pnlOrderPickRules, gridBagConstraints);

		pnlOrderPickPLA.setLayout(new GridBagLayout());
		pnlOrderPickPLA.setBorder(new TitledBorder(getString("Pick_Location_Assignment")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlOrderPicking.add(pnlOrderPickPLA, gridBagConstraints);
		tbpPickStrategyDetail.addTab(getString("Order_Picking"), null, pnlOrderPicking, "");

		// The batch tab has only a location assignment panel, which sits in row 0 with weighty 1.0
		// and so fills the whole tab.
		pnlBatchPicking.setLayout(new GridBagLayout());
		pnlBatchPickPLA.setLayout(new GridBagLayout());
		pnlBatchPickPLA.setBorder(new TitledBorder(getString("Pick_Location_Assignment")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlBatchPicking.add(pnlBatchPickPLA, gridBagConstraints);
		tbpPickStrategyDetail.addTab(getString("Batch_Picking"), null, pnlBatchPicking, "");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPickProcessDeter.add(tbpPickStrategyDetail, gridBagConstraints);

		// In pnlPickStrategyInfo, the selection panel in row 0 keeps its preferred height, and the
		// pick types panel in row 1 takes all spare height through weighty 1.0. The tab added just
		// below becomes index 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPickStrategyInfo.add(pnlPickProcessDeter, gridBagConstraints);

		pnlPickStrategyInfo.setBorder(new EtchedBorder());
		tbpGroupDtlMain.addTab(getString("Pick_Strategy"), null, pnlPickStrategyInfo, "");

		pnlSortStrategyInfo.setLayout(new GridBagLayout());

		pnlSortStrategySelection.setLayout(new GridBagLayout());
		pnlSortStrategySelection.setBorder(new TitledBorder(""));

		// The sort selection follows the same pattern as the pick strategy selection. OLD and NEW
		// share the name SortStrategyRadio and the radioGroup SORT_STRATEGY, and lkpSortStrategy
		// binds SortStrategyKey from the MasterData SortStrategys list.
		radSortStrategyOld.setText(getString("Use_an_existing_sort_strategy"));
		radSortStrategyOld.setName("xml:/ShipmentGroup@SortStrategyRadio");
		radSortStrategyOld.putClientProperty("YFCXMLBinding.radioGroup", "SORT_STRATEGY");
		radSortStrategyOld.putClientProperty("YFCXMLBinding.radioValue", "OLD");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlSortStrategySelection.add(radSortStrategyOld, gridBagConstraints);

		lkpSortStrategy.setAlwaysUseCombobox(true);
		lkpSortStrategy.setName("xml:/ShipmentGroup@SortStrategyKey");
		lkpSortStrategy.putClientProperty("YFCXMLBinding.dataType", "Key");
		lkpSortStrategy.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentGroup/MasterData/SortStrategys@SortStrategy");
		lkpSortStrategy.putClientProperty("YFCXMLBinding.codeAttribute", "SortStrategyKey");
		lkpSortStrategy.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlSortStrategySelection.add(lkpSortStrategy, gridBagConstraints);

		radSortStrategyNew.setText(getString("Define_a_sort_strategy_for_this_shipment_group"));
		radSortStrategyNew.setName("xml:/ShipmentGroup@SortStrategyRadio");
		radSortStrategyNew.putClientProperty("YFCXMLBinding.radioGroup", "SORT_STRATEGY");
		radSortStrategyNew.putClientProperty("YFCXMLBinding.radioValue", "NEW");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlSortStrategySelection.add(radSortStrategyNew, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlSortStrategyInfo.add(pnlSortStrategySelection, gridBagConstraints);

		pnlSortStrategy.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlSortStrategyInfo.add(pnlSortStrategy, gridBagConstraints);

		// Added last among the top-level tabs, so this tab is index 2.
		pnlSortStrategyInfo.setBorder(new EtchedBorder());
		tbpGroupDtlMain.addTab(getString("Sort_Strategy"), null, pnlSortStrategyInfo, "");

		// The tab pane is the only child of this panel and is added after all three tabs are
		// filled. Weights of 1.0 in both directions give it all the space inside the 5-pixel top
		// and 10-pixel side and bottom insets.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		add(tbpGroupDtlMain, gridBagConstraints);
	}
}
