/*
 * Builds a Swing form for editing one task type: a header grid of four identifying fields sits
 * above a three-tab pane for task, sequencing and batch attributes. init first runs
 * initComponents, which constructs every public control, then gives each bound control a component
 * name of the form "xml:/TaskType..." plus client properties under "YFCXMLBinding." keys, and
 * places it with GridBagLayout. Only after that does init hand over to the superclass init. Within
 * this class, those names and property values are the only thing tying a control to its XML
 * attribute, so a change to a key or path must keep their exact spelling.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Original task type detail: task, sequencing and batch attributes of a task type. */
public class TaskTypeDetail extends YFCPanel {

	/**
	 * Controls are public and left unassigned here. Each one is created in initComponents, so
	 * every field stays null until init has run. Code that reaches these fields from outside must
	 * therefore wait until after init.
	 */
	public JCheckBox chkExecTasksThruDropoff;
	public JCheckBox chkIsGranularityVariance;
	public JCheckBox chkMinimizeMixZone;
	public JCheckBox chkPackWhilePick;
	public JCheckBox chkPerfTaskUsingEquipType;
	public JCheckBox chkRequiresBatch;
	public JCheckBox chkSourceZone;
	public JCheckBox chkSystemContainerization;
	public JCheckBox chkTargetZone;
	public JLabel lblActivity;
	public JLabel lblActivityGroup;
	public JLabel lblBatchReference;
	public JLabel lblEquipmentType;
	public JLabel lblExecutionDevice;
	public JLabel lblHoldTaskOnCreation;
	public JLabel lblInStagingTaskType;
	public JLabel lblMaxTransactions;
	public JLabel lblMaxUsers;
	public JLabel lblOutStagingTaskType;
	public JLabel lblPickIntoContainer;
	public JLabel lblPrimaryEquipmentType;
	public JLabel lblRate;
	public JLabel lblSplitReference;
	public JLabel lblTaskReference;
	public JLabel lblTaskType;
	public JLabel lblTaskTypeName;
	public YCPLookupField lkpActivity;
	public YCPLookupField lkpActivityGroup;
	public YCPLookupField lkpBatchReference;
	public YCPLookupField lkpEquipmentType;
	public YCPLookupField lkpInStagingTaskType;
	public YCPLookupField lkpOutStagingTaskType;
	public YCPLookupField lkpPrimaryEquipmentType;
	public YCPLookupField lkpRateUom;
	public YCPLookupField lkpSplitReference;
	public YCPLookupField lkpTaskReference;
	public JPanel pnlBatchAttributes;
	public JPanel pnlBatchFiller;
	public JPanel pnlHeader;
	public JPanel pnlMain;
	public JPanel pnlSequencing;
	public JPanel pnlSequencingFiller;
	public JPanel pnlSourceSequence;
	public JPanel pnlTargetSequence;
	public JPanel pnlTaskAttributes;
	public JPanel pnlTaskFiller;
	public JRadioButton radDispatchAccordingToZoneConstraint;
	public JRadioButton radDispatchImmediately;
	public JRadioButton radDispatchWhenInventoryAvailable;
	public JRadioButton radExternalMHE;
	public JRadioButton radHoldTask;
	public JRadioButton radMobile;
	public JRadioButton radNoContainer;
	public JRadioButton radPickIntoCase;
	public JRadioButton radPickIntoPallet;
	public JRadioButton radSourceOrderMoveIn;
	public JRadioButton radSourceOrderMoveOut;
	public JRadioButton radSystemSeqSource;
	public JRadioButton radSystemSeqTarget;
	public JRadioButton radTargetOrderMoveIn;
	public JRadioButton radTargetOrderMoveOut;
	public JRadioButton radTicket;
	public JRadioButton radUserSeqSource;
	public JRadioButton radUserSeqTarget;
	public JRadioButton radVoice;
	public JTabbedPane tbpAdditionalAttributes;
	public JTextField txtMaxTransactions;
	public JTextField txtMaxUsers;
	public JTextField txtRate;
	public JTextField txtTaskType;
	public JTextField txtTaskTypeName;

	/**
	 * Entry point for the form. It builds all controls first and only then delegates to the
	 * superclass init with the same params object, unchanged.
	 */
	@Override
	public void init(Object params) {
		// This call must come before super.init. If the order were reversed, anything touching
		// these fields during super.init would see null, and no component would yet carry its
		// "xml:/" name or binding properties.
		initComponents();
		super.init(params);
	}

	/**
	 * Works in two phases. First it constructs every control, then it configures and places them
	 * panel by panel: header, task tab, sequencing tab, batch tab, and finally the outer panel.
	 * Each control gets its text from the inherited getString, then its name and client
	 * properties, and is then added with its own constraints.
	 */
	private void initComponents() {
		// All controls are constructed before any is configured. That way, a property that refers
		// to another component, such as an associatedLabel, always finds it non-null, whatever
		// order the configuration blocks below are written in.
		pnlMain = new JPanel();
		pnlHeader = new JPanel();
		lblActivityGroup = new JLabel();
		lkpActivityGroup = new YCPLookupField();
		lblTaskType = new JLabel();
		txtTaskType = new JTextField();
		lblTaskTypeName = new JLabel();
		txtTaskTypeName = new JTextField();
		lblActivity = new JLabel();
		lkpActivity = new YCPLookupField();
		tbpAdditionalAttributes = new JTabbedPane();
		pnlTaskAttributes = new JPanel();
		lblExecutionDevice = new JLabel();
		radMobile = new JRadioButton();
		radTicket = new JRadioButton();
		radExternalMHE = new JRadioButton();
		radVoice = new JRadioButton();
		lblTaskReference = new JLabel();
		lkpTaskReference = new YCPLookupField();
		lblMaxUsers = new JLabel();
		txtMaxUsers = new JTextField();
		lblPrimaryEquipmentType = new JLabel();
		lkpPrimaryEquipmentType = new YCPLookupField();
		chkPerfTaskUsingEquipType = new JCheckBox();
		lblHoldTaskOnCreation = new JLabel();
		radDispatchImmediately = new JRadioButton();
		radDispatchAccordingToZoneConstraint = new JRadioButton();
		radDispatchWhenInventoryAvailable = new JRadioButton();
		radHoldTask = new JRadioButton();
		lblPickIntoContainer = new JLabel();
		radNoContainer = new JRadioButton();
		radPickIntoCase = new JRadioButton();
		radPickIntoPallet = new JRadioButton();
		chkPackWhilePick = new JCheckBox();
		chkSystemContainerization = new JCheckBox();
		chkRequiresBatch = new JCheckBox();
		chkExecTasksThruDropoff = new JCheckBox();
		lblOutStagingTaskType = new JLabel();
		lkpOutStagingTaskType = new YCPLookupField();
		lblInStagingTaskType = new JLabel();
		lkpInStagingTaskType = new YCPLookupField();
		chkIsGranularityVariance = new JCheckBox();
		lblRate = new JLabel();
		txtRate = new JTextField();
		lkpRateUom = new YCPLookupField();
		pnlTaskFiller = new JPanel();
		pnlSequencing = new JPanel();
		pnlSourceSequence = new JPanel();
		radSystemSeqSource = new JRadioButton();
		radUserSeqSource = new JRadioButton();
		radSourceOrderMoveIn = new JRadioButton();
		radSourceOrderMoveOut = new JRadioButton();
		pnlTargetSequence = new JPanel();
		radSystemSeqTarget = new JRadioButton();
		radUserSeqTarget = new JRadioButton();
		radTargetOrderMoveIn = new JRadioButton();
		radTargetOrderMoveOut = new JRadioButton();
		pnlSequencingFiller = new JPanel();
		pnlBatchAttributes = new JPanel();
		lblEquipmentType = new JLabel();
		lkpEquipmentType = new YCPLookupField();
		lblBatchReference = new JLabel();
		lkpBatchReference = new YCPLookupField();
		lblMaxTransactions = new JLabel();
		txtMaxTransactions = new JTextField();
		lblSplitReference = new JLabel();
		lkpSplitReference = new YCPLookupField();
		chkSourceZone = new JCheckBox();
		chkTargetZone = new JCheckBox();
		chkMinimizeMixZone = new JCheckBox();
		pnlBatchFiller = new JPanel();
		// One variable is reused, but it gets a fresh GridBagConstraints before every add. A new
		// object resets weightx, weighty, gridwidth, fill and insets to their defaults. Reusing
		// one object would carry, for example, weightx = 1.0 from a field into the next label's
		// cell and change how extra width is shared.
		GridBagConstraints gridBagConstraints;

		// The outer panel, pnlMain and pnlHeader all use GridBagLayout. Positions below are cells
		// (gridx, gridy) in whichever panel the control is added to.
		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		pnlHeader.setLayout(new GridBagLayout());

		// The header is a four-column grid: label, field, label, field. Labels have no weightx, so
		// columns 0 and 2 stay at their widest label's preferred width. Their insets (5, 5, 0, 0)
		// give only a left and top margin.
		lblActivityGroup.setText(getString("Task_Type_Group"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHeader.add(lblActivityGroup, gridBagConstraints);

		// The component name is the XML path of the bound attribute, here ActivityGroupId on
		// TaskType. codeAttribute and descriptionAttribute name the attributes taken from each
		// list entry. listName points at the MasterData element whose BaseActivityGroup children
		// form the choices. Lookups further down follow the same pattern with their own paths.
		lkpActivityGroup.setName("xml:/TaskType@ActivityGroupId");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityGroupId");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.descriptionAttribute", "ActivityGroupName");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/BaseActivityGroups@BaseActivityGroup");
		// Across the whole form, isMandatory is set only on the activity group, task type and
		// activity controls. The associatedLabel property links each control to the JLabel placed
		// beside it.
		lkpActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
		// Both header field columns carry weightx 1.0 and the label columns carry none, so extra
		// width is shared equally between the two fields. For example, if the header is 200 px
		// wider than its preferred size, column 1 and column 3 each grow by 100 px.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlHeader.add(lkpActivityGroup, gridBagConstraints);

		// The second label sits in column 2. Its left inset of 5 combines with the right inset of
		// 5 on the column-1 field, leaving 10 px between the two label/field pairs on each row.
		lblTaskType.setText(getString("Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHeader.add(lblTaskType, gridBagConstraints);

		// The task type code is a plain text field, not a lookup. It is mandatory and bound to the
		// TaskType attribute of the same name.
		txtTaskType.setName("xml:/TaskType@TaskType");
		txtTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlHeader.add(txtTaskType, gridBagConstraints);

		// Row 1 of the header repeats the row 0 layout: activity lookup on the left, description
		// on the right.
		lblActivity.setText(getString("Activity"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHeader.add(lblActivity, gridBagConstraints);

		// The activity lookup lists Activity children of the MasterData Activitys element. It
		// calls setDisableCreateNew(true), whereas the activity group lookup above makes no
		// create-new call of either kind.
		lkpActivity.setName("xml:/TaskType@ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpActivity.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/Activitys@Activity");
		lkpActivity.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpActivity.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
		lkpActivity.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlHeader.add(lkpActivity, gridBagConstraints);

		// The label text key is "Description", while the field binds to TaskTypeName. The key
		// shown to the user and the bound attribute therefore differ by name.
		lblTaskTypeName.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlHeader.add(lblTaskTypeName, gridBagConstraints);

		// The description field has no isMandatory property, unlike the three other header inputs.
		txtTaskTypeName.setName("xml:/TaskType@TaskTypeName");
		txtTaskTypeName.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtTaskTypeName.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskTypeName);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlHeader.add(txtTaskTypeName, gridBagConstraints);

		// The header goes in row 0 of pnlMain. It fills horizontally with weightx 1.0 but has no
		// weighty, so it keeps its preferred height and all extra vertical space goes to the tab
		// pane in row 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(pnlHeader, gridBagConstraints);

		// The task tab uses a three-column grid. Labels sit in column 0, and inputs sit in columns
		// 1 and 2, both weighted 1.0, so extra width is split equally between them; for example,
		// 300 extra pixels give 150 to each.
		pnlTaskAttributes.setLayout(new GridBagLayout());
		pnlTaskAttributes.setBorder(new EtchedBorder());

		lblExecutionDevice.setText(getString("Execution_Device"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblExecutionDevice, gridBagConstraints);

		// Each radio button of one choice carries the same component name and the same radioGroup
		// value, and its own radioValue holds the string that represents that option. Grouping is
		// expressed only through these properties; no ButtonGroup is created in this class.
		radMobile.setText(getString("Mobile_Terminal"));
		radMobile.setName("xml:/TaskType@ExecutionDevice");
		radMobile.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radMobile.putClientProperty("YFCXMLBinding.radioValue", "Mobile");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radMobile, gridBagConstraints);

		radTicket.setText(getString("Paper_Ticket"));
		radTicket.setName("xml:/TaskType@ExecutionDevice");
		radTicket.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radTicket.putClientProperty("YFCXMLBinding.radioValue", "Ticket");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radTicket, gridBagConstraints);

		// The four execution-device options form a 2×2 block in columns 1 and 2, rows 0 and 1. The
		// label in row 0 leaves column 0 of row 1 empty.
		radExternalMHE.setText(getString("External_Material_Handling_Equipment"));
		radExternalMHE.setName("xml:/TaskType@ExecutionDevice");
		radExternalMHE.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radExternalMHE.putClientProperty("YFCXMLBinding.radioValue", "ExternalMHE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radExternalMHE, gridBagConstraints);

		radVoice.setText(getString("Voice"));
		radVoice.setName("xml:/TaskType@ExecutionDevice");
		radVoice.putClientProperty("YFCXMLBinding.radioGroup", "ExecutionDevice");
		radVoice.putClientProperty("YFCXMLBinding.radioValue", "Voice");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radVoice, gridBagConstraints);

		// The label key is "Dispatch_Tasks", while its field name and the bound attribute refer to
		// HoldTaskOnCreation. The four options below fill rows 2 and 3 of columns 1 and 2.
		lblHoldTaskOnCreation.setText(getString("Dispatch_Tasks"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblHoldTaskOnCreation, gridBagConstraints);

		// The dispatch group maps as follows: immediately → "N" at (1,2), when released → "Y" at
		// (2,2), zone constraints → "R" at (1,3), inventory available → "Z" at (2,3). The
		// on-screen order differs from the order in which the fields are declared.
		radDispatchImmediately.setText(getString("Immediately_On_Creation"));
		radDispatchImmediately.setName("xml:/TaskType@HoldTaskOnCreation");
		radDispatchImmediately.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radDispatchImmediately.putClientProperty("YFCXMLBinding.radioValue", "N");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radDispatchImmediately, gridBagConstraints);

		radHoldTask.setText(getString("When_Released"));
		radHoldTask.setName("xml:/TaskType@HoldTaskOnCreation");
		radHoldTask.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radHoldTask.putClientProperty("YFCXMLBinding.radioValue", "Y");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radHoldTask, gridBagConstraints);

		radDispatchAccordingToZoneConstraint.setText(getString("According_To_Zone_Constraints"));
		radDispatchAccordingToZoneConstraint.setName("xml:/TaskType@HoldTaskOnCreation");
		radDispatchAccordingToZoneConstraint.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radDispatchAccordingToZoneConstraint.putClientProperty("YFCXMLBinding.radioValue", "R");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radDispatchAccordingToZoneConstraint, gridBagConstraints);

		radDispatchWhenInventoryAvailable.setText(getString("When_Inventory_Is_Available_To_Pick"));
		radDispatchWhenInventoryAvailable.setName("xml:/TaskType@HoldTaskOnCreation");
		radDispatchWhenInventoryAvailable.putClientProperty("YFCXMLBinding.radioGroup", "HoldTaskOnCreation");
		radDispatchWhenInventoryAvailable.putClientProperty("YFCXMLBinding.radioValue", "Z");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radDispatchWhenInventoryAvailable, gridBagConstraints);

		lblTaskReference.setText(getString("Task_Reference"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblTaskReference, gridBagConstraints);

		// The task reference lookup binds PrimaryTaskReference on TaskType. Its list is MasterData
		// TaskReferences, with TaskReference as the code and LocalizedTaskReference as the text.
		// The batch and split reference lookups on the batch tab reuse the same list but bind
		// different attributes.
		lkpTaskReference.setName("xml:/TaskType@PrimaryTaskReference");
		lkpTaskReference.putClientProperty("YFCXMLBinding.codeAttribute", "TaskReference");
		lkpTaskReference.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocalizedTaskReference");
		lkpTaskReference.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/TaskReferences@TaskReference");
		lkpTaskReference.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpTaskReference.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskReference);
		lkpTaskReference.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(lkpTaskReference, gridBagConstraints);

		// The WMSBaseLabel.label property holds only the first resource key. The visible text,
		// however, joins two translated strings with one space: the text becomes
		// getString("Maximum_Users_Per") followed by " " and getString("Task_Reference"). The
		// property and the text therefore do not carry the same content.
		lblMaxUsers.putClientProperty("WMSBaseLabel.label", "Maximum_Users_Per");
		lblMaxUsers.setText(getString("Maximum_Users_Per") + " " + getString("Task_Reference"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblMaxUsers, gridBagConstraints);

		// Maximum users binds MaxUsersAllowed with data type "Count" and sits in column 1 of row
		// 5, next to its label.
		txtMaxUsers.setName("xml:/TaskType@MaxUsersAllowed");
		txtMaxUsers.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxUsers.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxUsers);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(txtMaxUsers, gridBagConstraints);

		lblPrimaryEquipmentType.setText(getString("Equipment_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblPrimaryEquipmentType, gridBagConstraints);

		// Unlike the lookups that disable create-new, the equipment type lookup is given a
		// create-new action id and form id, plus a create-element XML template. The template
		// splits its attributes into a DynamicAttributes element with "@"-prefixed values and a
		// StaticAttributes element with literal values.
		lkpPrimaryEquipmentType.setCreateNewActionId("YWMC100A01");
		lkpPrimaryEquipmentType.setCreateNewFormId("YWMC101");
		// This exact template string and both ids are repeated verbatim for the batch tab's
		// equipment type lookup. A change to one needs the same change to the other if the two are
		// meant to stay alike.
		lkpPrimaryEquipmentType.setLookupCreateElement("<CreateElement>\n     <DynamicAttributes OrganizationCode=\"@OrganizationCode\"  NodeKey=\"@NodeKey\" Node=\"@Node\"/>\n<StaticAttributes IsStation=\"N\" ResourceIDForMasterData=\"YWMC101\" ScreenMode=\"Equipment\" ModeledAs=\"Location\"/>\n</CreateElement>");
		lkpPrimaryEquipmentType.setName("xml:/TaskType@PrimaryEquipmentType");
		lkpPrimaryEquipmentType.putClientProperty("YFCXMLBinding.codeAttribute", "EquipmentType");
		lkpPrimaryEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpPrimaryEquipmentType.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/EquipmentTypes@EquipmentType");
		lkpPrimaryEquipmentType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpPrimaryEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblPrimaryEquipmentType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(lkpPrimaryEquipmentType, gridBagConstraints);

		// Flag-typed checkboxes bind one TaskType attribute each. This one shares row 6 with the
		// equipment type lookup, in column 2.
		chkPerfTaskUsingEquipType.setText(getString("Perform_Tasks_Using_Selected_Equipment_Type_Only"));
		chkPerfTaskUsingEquipType.setName("xml:/TaskType@PerfTaskUsingEquipType");
		chkPerfTaskUsingEquipType.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkPerfTaskUsingEquipType, gridBagConstraints);

		// The pick-into-container choice spans two rows: case and pallet in row 7, and the "None"
		// option alone in column 1 of row 8.
		lblPickIntoContainer.setText(getString("Pick_Into_Container"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblPickIntoContainer, gridBagConstraints);

		radPickIntoCase.setText(getString("Case"));
		radPickIntoCase.setName("xml:/TaskType@PickIntoContainer");
		radPickIntoCase.putClientProperty("YFCXMLBinding.radioGroup", "PickIntoContainer");
		radPickIntoCase.putClientProperty("YFCXMLBinding.radioValue", "Case");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radPickIntoCase, gridBagConstraints);

		radPickIntoPallet.setText(getString("Pallet"));
		radPickIntoPallet.setName("xml:/TaskType@PickIntoContainer");
		radPickIntoPallet.putClientProperty("YFCXMLBinding.radioGroup", "PickIntoContainer");
		radPickIntoPallet.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radPickIntoPallet, gridBagConstraints);

		// This option's radio value is the empty string, unlike the named values of the other two
		// container options. No code in this class treats that value in any special way.
		radNoContainer.setText(getString("None"));
		radNoContainer.setName("xml:/TaskType@PickIntoContainer");
		radNoContainer.putClientProperty("YFCXMLBinding.radioGroup", "PickIntoContainer");
		radNoContainer.putClientProperty("YFCXMLBinding.radioValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(radNoContainer, gridBagConstraints);

		// Rows 9 to 11 are checkbox-only rows. Their column-0 cell is left empty, so they line up
		// under the inputs rather than the labels.
		chkPackWhilePick.setText(getString("Pack_While_Pick"));
		chkPackWhilePick.setName("xml:/TaskType@PackWhilePick");
		chkPackWhilePick.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkPackWhilePick, gridBagConstraints);

		// This checkbox does not use the "Flag" data type like the others. It declares explicit
		// values instead: "SYSTEM" when checked and an empty string when unchecked, both for the
		// ContainerizationScheme attribute.
		chkSystemContainerization.setText(getString("Use_System_Containerization"));
		chkSystemContainerization.setName("xml:/TaskType@ContainerizationScheme");
		chkSystemContainerization.putClientProperty("YFCXMLBinding.checkedValue", "SYSTEM");
		chkSystemContainerization.putClientProperty("YFCXMLBinding.unCheckedValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkSystemContainerization, gridBagConstraints);

		chkRequiresBatch.setText(getString("Requires_Batch"));
		chkRequiresBatch.setName("xml:/TaskType@BatchRequired");
		chkRequiresBatch.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkRequiresBatch, gridBagConstraints);

		// This is the only task-tab control bound below a child element. Its path goes through
		// TaskType/Count rather than an attribute on TaskType itself.
		chkIsGranularityVariance.setText(getString("Variance_At_Task_Granularity"));
		chkIsGranularityVariance.setName("xml:/TaskType/Count@IsGranularityVariance");
		chkIsGranularityVariance.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkIsGranularityVariance, gridBagConstraints);

		chkExecTasksThruDropoff.setText(getString("Execute_Tasks_Through_Drop_Off_Locations"));
		chkExecTasksThruDropoff.setName("xml:/TaskType@ExecTasksThruDropoff");
		chkExecTasksThruDropoff.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(chkExecTasksThruDropoff, gridBagConstraints);

		// The out-staging and in-staging lookups both list TaskType entries from MasterData, the
		// same kind of record this form edits. They share one create-new action id and form id,
		// and bind separate attributes.
		lblOutStagingTaskType.setText(getString("Out_Staging_Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblOutStagingTaskType, gridBagConstraints);

		lkpOutStagingTaskType.setCreateNewActionId("YWMC051A02");
		lkpOutStagingTaskType.setCreateNewFormId("YWMC0500");
		lkpOutStagingTaskType.setName("xml:/TaskType@OutStagingTaskType");
		lkpOutStagingTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
		lkpOutStagingTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
		lkpOutStagingTaskType.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/TaskTypes@TaskType");
		lkpOutStagingTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpOutStagingTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblOutStagingTaskType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(lkpOutStagingTaskType, gridBagConstraints);

		lblInStagingTaskType.setText(getString("In_Staging_Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblInStagingTaskType, gridBagConstraints);

		lkpInStagingTaskType.setCreateNewActionId("YWMC051A02");
		lkpInStagingTaskType.setCreateNewFormId("YWMC0500");
		lkpInStagingTaskType.setName("xml:/TaskType@InStagingTaskType");
		lkpInStagingTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
		lkpInStagingTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
		lkpInStagingTaskType.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/TaskTypes@TaskType");
		lkpInStagingTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpInStagingTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblInStagingTaskType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(lkpInStagingTaskType, gridBagConstraints);

		// The rate row uses all three columns: label in column 0, number field in column 1,
		// unit-of-measure lookup in column 2.
		lblRate.setText(getString("Rate"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTaskAttributes.add(lblRate, gridBagConstraints);

		txtRate.setName("xml:/TaskType@Rate");
		txtRate.putClientProperty("YFCXMLBinding.dataType", "Number");
		txtRate.putClientProperty("YFCXMLBinding.associatedLabel", lblRate);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(txtRate, gridBagConstraints);

		// The unit lookup names lblRate as its associatedLabel, the same label as the number
		// field. One label therefore stands for two inputs.
		lkpRateUom.setName("xml:/TaskType@RateUom");
		lkpRateUom.putClientProperty("YFCXMLBinding.codeAttribute", "RateUom");
		lkpRateUom.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpRateUom.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/RateUoms@RateUom");
		lkpRateUom.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpRateUom.putClientProperty("YFCXMLBinding.associatedLabel", lblRate);
		lkpRateUom.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTaskAttributes.add(lkpRateUom, gridBagConstraints);

		// This filler spans columns 0 to 2 in the last row and is the only component in the tab
		// with weighty. All extra height therefore goes to it, which keeps rows 0 to 14 packed at
		// the top. Without a weighted row, GridBagLayout would centre the block vertically.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlTaskAttributes.add(pnlTaskFiller, gridBagConstraints);

		// Tabs are indexed in the order they are added: task attributes at index 0, sequencing at
		// 1, batch attributes at 2. Each is added with no icon and an empty tooltip.
		tbpAdditionalAttributes.addTab(getString("Task_Attributes"), null, pnlTaskAttributes, "");

		// The sequencing tab stacks two titled sub-panels and a filler in a single column.
		pnlSequencing.setLayout(new GridBagLayout());
		pnlSequencing.setBorder(new EtchedBorder());

		// The source sub-panel holds two independent radio groups in a 2×2 grid:
		// SourceTaskSuggestion in row 0 and SourceTaskOrderBy in row 1.
		pnlSourceSequence.setLayout(new GridBagLayout());
		pnlSourceSequence.setBorder(new TitledBorder(getString("Source_Locations")));
		radSystemSeqSource.setText(getString("System_Sequence"));
		radSystemSeqSource.setName("xml:/TaskType@SourceTaskSuggestion");
		radSystemSeqSource.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskSuggestion");
		// Both groups here use the values "01" and "02". The system and user options map to "01"
		// and "02" for the suggestion attribute; the move-in and move-out options map to "01" and
		// "02" for the order-by attribute.
		radSystemSeqSource.putClientProperty("YFCXMLBinding.radioValue", "01");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSourceSequence.add(radSystemSeqSource, gridBagConstraints);

		radUserSeqSource.setText(getString("User_Sequence"));
		radUserSeqSource.setName("xml:/TaskType@SourceTaskSuggestion");
		radUserSeqSource.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskSuggestion");
		radUserSeqSource.putClientProperty("YFCXMLBinding.radioValue", "02");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSourceSequence.add(radUserSeqSource, gridBagConstraints);

		// The order-by buttons carry a different name and radioGroup from the suggestion buttons.
		// Because of that, the same value "01" in the two groups binds two separate attributes.
		radSourceOrderMoveIn.setText(getString("Order_By_Move_In_Sequence"));
		radSourceOrderMoveIn.setName("xml:/TaskType@SourceTaskOrderBy");
		radSourceOrderMoveIn.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskOrderBy");
		radSourceOrderMoveIn.putClientProperty("YFCXMLBinding.radioValue", "01");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSourceSequence.add(radSourceOrderMoveIn, gridBagConstraints);

		radSourceOrderMoveOut.setText(getString("Order_By_Move_Out_Sequence"));
		radSourceOrderMoveOut.setName("xml:/TaskType@SourceTaskOrderBy");
		radSourceOrderMoveOut.putClientProperty("YFCXMLBinding.radioGroup", "SourceTaskOrderBy");
		radSourceOrderMoveOut.putClientProperty("YFCXMLBinding.radioValue", "02");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSourceSequence.add(radSourceOrderMoveOut, gridBagConstraints);

		// The source panel takes row 0 of pnlSequencing and fills horizontally, with margins of 5
		// on the top, left and right.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSequencing.add(pnlSourceSequence, gridBagConstraints);

		// The target panel mirrors the source panel cell for cell, reusing the same text keys.
		// Only the "Source"/"Target" part of the names and groups differs, so the two panels bind
		// TargetTaskSuggestion and TargetTaskOrderBy separately.
		pnlTargetSequence.setLayout(new GridBagLayout());
		pnlTargetSequence.setBorder(new TitledBorder(getString("Target_Locations")));
		radSystemSeqTarget.setText(getString("System_Sequence"));
		radSystemSeqTarget.setName("xml:/TaskType@TargetTaskSuggestion");
		radSystemSeqTarget.putClientProperty("YFCXMLBinding.radioGroup", "TargetTaskSuggestion");
		radSystemSeqTarget.putClientProperty("YFCXMLBinding.radioValue", "01");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTargetSequence.add(radSystemSeqTarget, gridBagConstraints);

		radUserSeqTarget.setText(getString("User_Sequence"));
		radUserSeqTarget.setName("xml:/TaskType@TargetTaskSuggestion");
		radUserSeqTarget.putClientProperty("YFCXMLBinding.radioGroup", "TargetTaskSuggestion");
		radUserSeqTarget.putClientProperty("YFCXMLBinding.radioValue", "02");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTargetSequence.add(radUserSeqTarget, gridBagConstraints);

		radTargetOrderMoveIn.setText(getString("Order_By_Move_In_Sequence"));
		radTargetOrderMoveIn.setName("xml:/TaskType@TargetTaskOrderBy");
		radTargetOrderMoveIn.putClientProperty("YFCXMLBinding.radioGroup", "TargetTaskOrderBy");
		radTargetOrderMoveIn.putClientProperty("YFCXMLBinding.radioValue", "01");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTargetSequence.add(radTargetOrderMoveIn, gridBagConstraints);

		radTargetOrderMoveOut.setText(getString("Order_By_Move_Out_Sequence"));
		radTargetOrderMoveOut.setName("xml:/TaskType@TargetTaskOrderBy");
		radTargetOrderMoveOut.putClientProperty("YFCXMLBinding.radioGroup", "TargetTaskOrderBy");
		radTargetOrderMoveOut.putClientProperty("YFCXMLBinding.radioValue", "02");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlTargetSequence.add(radTargetOrderMoveOut, gridBagConstraints);

		// The target panel goes directly under the source panel, in row 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlSequencing.add(pnlTargetSequence, gridBagConstraints);

		// The filler in row 2 takes all extra height, which keeps both titled panels at the top of
		// the tab.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlSequencing.add(pnlSequencingFiller, gridBagConstraints);

		// The sequencing tab is added second, so it sits at tab index 1.
		tbpAdditionalAttributes.addTab(getString("Task_Sequencing"), null, pnlSequencing, "");

		// The batch tab follows the task tab's grid: labels in column 0, inputs in column 1. Every
		// control here binds under the TaskType/BatchRule child element rather than on TaskType
		// itself.
		pnlBatchAttributes.setLayout(new GridBagLayout());
		pnlBatchAttributes.setBorder(new EtchedBorder());

		lblEquipmentType.setText(getString("Equipment_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlBatchAttributes.add(lblEquipmentType, gridBagConstraints);

		// This lookup uses the same list and create-new settings as the primary equipment type
		// lookup on the task tab. It binds EquipmentType under BatchRule instead of
		// PrimaryEquipmentType on TaskType.
		lkpEquipmentType.setCreateNewActionId("YWMC100A01");
		lkpEquipmentType.setCreateNewFormId("YWMC101");
		lkpEquipmentType.setLookupCreateElement("<CreateElement>\n     <DynamicAttributes OrganizationCode=\"@OrganizationCode\"  NodeKey=\"@NodeKey\" Node=\"@Node\"/>\n<StaticAttributes IsStation=\"N\" ResourceIDForMasterData=\"YWMC101\" ScreenMode=\"Equipment\" ModeledAs=\"Location\"/>\n</CreateElement>");
		lkpEquipmentType.setName("xml:/TaskType/BatchRule@EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.codeAttribute", "EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/EquipmentTypes@EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(lkpEquipmentType, gridBagConstraints);

		lblBatchReference.setText(getString("Batch_Reference"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlBatchAttributes.add(lblBatchReference, gridBagConstraints);

		// The batch reference lookup reuses the TaskReferences list and writes to
		// PrimaryBatchReference under BatchRule. Create-new is disabled, as it is on the task
		// reference lookup.
		lkpBatchReference.setName("xml:/TaskType/BatchRule@PrimaryBatchReference");
		lkpBatchReference.putClientProperty("YFCXMLBinding.codeAttribute", "TaskReference");
		lkpBatchReference.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocalizedTaskReference");
		lkpBatchReference.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/TaskReferences@TaskReference");
		lkpBatchReference.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpBatchReference.putClientProperty("YFCXMLBinding.associatedLabel", lblBatchReference);
		lkpBatchReference.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(lkpBatchReference, gridBagConstraints);

		// As with the maximum-users label, the property keeps only the first key, while the
		// visible text is two translated strings joined by one space.
		lblMaxTransactions.putClientProperty("WMSBaseLabel.label", "Maximum_Number_Of");
		lblMaxTransactions.setText(getString("Maximum_Number_Of") + " " + getString("Transactions"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlBatchAttributes.add(lblMaxTransactions, gridBagConstraints);

		// The count field binds MaxTransactions under BatchRule with data type "Count".
		txtMaxTransactions.setName("xml:/TaskType/BatchRule@MaxTransactions");
		txtMaxTransactions.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxTransactions.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxTransactions);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(txtMaxTransactions, gridBagConstraints);

		// The label key is "Do_Not_Split", while its lookup binds DoNotSplitAttribute. The choices
		// again come from the TaskReferences list.
		lblSplitReference.setText(getString("Do_Not_Split"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlBatchAttributes.add(lblSplitReference, gridBagConstraints);

		lkpSplitReference.setName("xml:/TaskType/BatchRule@DoNotSplitAttribute");
		lkpSplitReference.putClientProperty("YFCXMLBinding.codeAttribute", "TaskReference");
		lkpSplitReference.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocalizedTaskReference");
		lkpSplitReference.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/TaskReferences@TaskReference");
		lkpSplitReference.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpSplitReference.putClientProperty("YFCXMLBinding.associatedLabel", lblSplitReference);
		lkpSplitReference.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(lkpSplitReference, gridBagConstraints);

		// The three zone checkboxes stack in column 1, rows 4 to 6, each as a Flag under
		// BatchRule.
		chkSourceZone.setText(getString("Mix_Source_Zones"));
		chkSourceZone.setName("xml:/TaskType/BatchRule@MixSourceZones");
		chkSourceZone.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(chkSourceZone, gridBagConstraints);

		chkTargetZone.setText(getString("Mix_Target_Zones"));
		chkTargetZone.setName("xml:/TaskType/BatchRule@MixTargetZones");
		chkTargetZone.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(chkTargetZone, gridBagConstraints);

		// The visible text key speaks of minimizing zone mixing, but the bound attribute is
		// SeparateMultiAreaBatches. Searches by attribute name will not match the label key.
		chkMinimizeMixZone.setText(getString("Minimize_Mixing_Of_Zones_In_A_Batch"));
		chkMinimizeMixZone.setName("xml:/TaskType/BatchRule@SeparateMultiAreaBatches");
		chkMinimizeMixZone.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlBatchAttributes.add(chkMinimizeMixZone, gridBagConstraints);

		// The batch filler in row 7 spans three columns and takes all extra height, pinning rows 0
		// to 6 to the top of the tab.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlBatchAttributes.add(pnlBatchFiller, gridBagConstraints);

		// The batch tab is added last, so it sits at tab index 2.
		tbpAdditionalAttributes.addTab(getString("Batch_Attributes"), null, pnlBatchAttributes, "");

		// The tab pane takes row 1 of pnlMain with weightx and weighty both 1.0. It gets all extra
		// space in both directions, and a 10 px top inset separates it from the header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlMain.add(tbpAdditionalAttributes, gridBagConstraints);

		// pnlMain is the only child of this panel. With default gridx and gridy it lands in the
		// first cell, fills both directions, and keeps a 17 px margin on the left, right and
		// bottom and 10 px at the top.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 17, 17);
		add(pnlMain, gridBagConstraints);

	}

}
