/*
 * Builds the form that edits one ExecutionException record. Its top block holds a mandatory
 * exception code, a description and a flow name, and a titled Exception Handling section below
 * holds flag checkboxes, an inventory-status lookup and a pair of zone radio buttons. init must
 * run before any field is used, since only initComponents creates the components, and it finishes
 * the layout before it hands params to the base panel's init. Each input carries its XML path as
 * its component name and puts its binding details in YFCXMLBinding client properties. pnlMain
 * stacks three rows inside this panel: attributes, exception handling, and an empty filler that
 * takes up the spare height.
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
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Task execution exception detail: how a pick, deposit or skip exception is handled. */
public class WMSExecutionExceptionDetails extends YFCPanel {

	/**
	 * These public fields are all null until init runs. No constructor is declared, and
	 * initComponents is the only place that assigns them.
	 */
	public JCheckBox chkFreezeSourceForMoveOut;
	public JCheckBox chkFreezeTargetForMoveIn;
	public JCheckBox chkHoldTask;
	public JCheckBox chkMarkTargetAsFull;
	public JCheckBox chkPartialDeposit;
	public JCheckBox chkSuggestedAlternateDepositeLocation;
	public JCheckBox chkSuggestedAlternatePickLcn;
	public JCheckBox chkUnassignUser;
	public JLabel lblDescription;
	public JLabel lblExceptionCode;
	public JLabel lblInvStatusForUnavailableQty;
	public JLabel lblService;
	public YCPLookupField lkpInvStatusForUnavailableQty;
	public JPanel pnlAttributes;
	public JPanel pnlExceptionHandling;
	public JPanel pnlFiller;
	public JPanel pnlMain;
	public JRadioButton radSuggestLocationFromAnyZone;
	public JRadioButton radSuggestLocationFromSameZone;
	public JTextField txtDescription;
	public JTextField txtExceptionCode;
	public JTextField txtService;

	@Override
	public void init(Object params) {
		// Building the components first means the base init already finds every named field and
		// every binding property when it runs, and not an empty panel.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		pnlAttributes = new JPanel();
		lblExceptionCode = new JLabel();
		txtExceptionCode = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblService = new JLabel();
		txtService = new JTextField();
		pnlExceptionHandling = new JPanel();
		chkHoldTask = new JCheckBox();
		chkFreezeSourceForMoveOut = new JCheckBox();
		chkSuggestedAlternatePickLcn = new JCheckBox();
		lblInvStatusForUnavailableQty = new JLabel();
		lkpInvStatusForUnavailableQty = new YCPLookupField();
		chkFreezeTargetForMoveIn = new JCheckBox();
		chkMarkTargetAsFull = new JCheckBox();
		chkPartialDeposit = new JCheckBox();
		chkSuggestedAlternateDepositeLocation = new JCheckBox();
		radSuggestLocationFromSameZone = new JRadioButton();
		radSuggestLocationFromAnyZone = new JRadioButton();
		chkUnassignUser = new JCheckBox();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		// No preferred size is set on this panel, so its size comes from the preferred sizes of
		// the nested components plus the insets given to pnlMain at the end of this method.
		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		pnlAttributes.setLayout(new GridBagLayout());

		// The labels sit in column 0 with no weightx and horizontal fill, so that column is as
		// wide as the longest label and the text fields in column 1 take the rest.
		lblExceptionCode.setText(getString("Exception_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAttributes.add(lblExceptionCode, gridBagConstraints);

		// Exception code is the only input in this form marked isMandatory. Description and flow
		// name carry a data type and a label link but no mandatory flag.
		txtExceptionCode.setName("xml:/ExecutionException@ExceptionCode");
		txtExceptionCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtExceptionCode.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtExceptionCode.putClientProperty("YFCXMLBinding.associatedLabel", lblExceptionCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlAttributes.add(txtExceptionCode, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		// The description binds to the Description attribute of the same ExecutionException
		// element and uses a different data type string from the exception code.
		txtDescription.setName("xml:/ExecutionException@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		lblService.setText(getString("Service_To_Invoke"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlAttributes.add(lblService, gridBagConstraints);

		// The text field labelled Service_To_Invoke binds to the FlowName attribute. The label key
		// and the attribute name differ, so a search by one name will not find the other.
		txtService.setName("xml:/ExecutionException@FlowName");
		txtService.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtService.putClientProperty("YFCXMLBinding.associatedLabel", lblService);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlAttributes.add(txtService, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The attributes block fills horizontally only and has no weighty, so it keeps its
		// preferred height at the top of pnlMain.
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(pnlAttributes, gridBagConstraints);

		pnlExceptionHandling.setLayout(new GridBagLayout());

		// The TitledBorder takes its caption from getString, the same call that supplies the text
		// of every checkbox and label in this section.
		pnlExceptionHandling.setBorder(new TitledBorder(getString("Exception_Handling")));

		chkHoldTask.setText(getString("Hold_Task"));
		chkHoldTask.setName("xml:/ExecutionException@HoldTask");
		chkHoldTask.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The flag checkboxes span two columns, so they can use the full width of the section
		// above the two-column lookup row. Each binds to one ExecutionException attribute with the
		// Flag data type.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkHoldTask, gridBagConstraints);

		chkFreezeSourceForMoveOut.setText(getString("Freeze_Source_Location_For_Move_Out"));
		chkFreezeSourceForMoveOut.setName("xml:/ExecutionException@FreezeSourceForMoveOut");
		chkFreezeSourceForMoveOut.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkFreezeSourceForMoveOut, gridBagConstraints);

		chkSuggestedAlternatePickLcn.setText(getString("Suggest_Alternate_Pick_Location"));
		chkSuggestedAlternatePickLcn.setName("xml:/ExecutionException@SuggestedAlternatePickLocation");
		chkSuggestedAlternatePickLcn.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkSuggestedAlternatePickLcn, gridBagConstraints);

		// Row 3 is the only row in this section split into a label in column 0 and an input in
		// column 1. All other rows put a single control across both columns.
		lblInvStatusForUnavailableQty.setText(getString("Inventory_Status_For_Unavailable_Quantity"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlExceptionHandling.add(lblInvStatusForUnavailableQty, gridBagConstraints);

		// The lookup is bound in two ways. Its name is the attribute that receives the chosen
		// status. listName points at the InventoryStatuss list under MasterData, from which each
		// entry gives InventoryStatus as its code and Description as its text.
		lkpInvStatusForUnavailableQty.setName("xml:/ExecutionException@InventoryStatusForUnavailableQty");
		lkpInvStatusForUnavailableQty.putClientProperty("YFCXMLBinding.codeAttribute", "InventoryStatus");
		lkpInvStatusForUnavailableQty.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpInvStatusForUnavailableQty.putClientProperty("YFCXMLBinding.listName",
				"xml:/ExecutionException/MasterData/InventoryStatuss@InventoryStatus");
		lkpInvStatusForUnavailableQty.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpInvStatusForUnavailableQty.putClientProperty("YFCXMLBinding.associatedLabel", lblInvStatusForUnavailableQty);
		// setDisableCreateNew is called with true on this lookup only. The enterprise and
		// task-type lookups in the other forms do not make this call.
		lkpInvStatusForUnavailableQty.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(lkpInvStatusForUnavailableQty, gridBagConstraints);

		chkFreezeTargetForMoveIn.setText(getString("Freeze_Target_Location_For_Move_In"));
		chkFreezeTargetForMoveIn.setName("xml:/ExecutionException@FreezeTargetForMoveIn");
		chkFreezeTargetForMoveIn.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkFreezeTargetForMoveIn, gridBagConstraints);

		chkMarkTargetAsFull.setText(getString("Mark_Target_Location_As_Full"));
		chkMarkTargetAsFull.setName("xml:/ExecutionException@MarkTargetAsFull");
		chkMarkTargetAsFull.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkMarkTargetAsFull, gridBagConstraints);

		chkPartialDeposit.setText(getString("Allow_Partial_Deposit"));
		chkPartialDeposit.setName("xml:/ExecutionException@PartialDeposit");
		chkPartialDeposit.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkPartialDeposit, gridBagConstraints);

		chkSuggestedAlternateDepositeLocation.setText(getString("Suggest_Alternate_Deposit_Location"));
		chkSuggestedAlternateDepositeLocation.setName("xml:/ExecutionException@SuggestedAlternateDepositLocation");
		chkSuggestedAlternateDepositeLocation.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkSuggestedAlternateDepositeLocation, gridBagConstraints);

		// Both radio buttons share the same name, the AnyZoneForAlternateDeposit attribute, and
		// the same radioGroup key, and they differ only in radioValue: N for the same zone and Y
		// for any zone. No ButtonGroup is created here, so the two are tied together only by these
		// properties.
		radSuggestLocationFromSameZone.setText(getString("From_The_Same_Zone"));
		radSuggestLocationFromSameZone.setName("xml:/ExecutionException@AnyZoneForAlternateDeposit");
		radSuggestLocationFromSameZone.putClientProperty("YFCXMLBinding.radioGroup", "AnyZoneForAlternateDeposit");
		radSuggestLocationFromSameZone.putClientProperty("YFCXMLBinding.radioValue", "N");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// A left inset of 25 instead of 5 indents both radio buttons under the
		// Suggest_Alternate_Deposit_Location checkbox above them.
		gridBagConstraints.insets = new Insets(5, 25, 0, 5);
		pnlExceptionHandling.add(radSuggestLocationFromSameZone, gridBagConstraints);

		radSuggestLocationFromAnyZone.setText(getString("From_Any_Zone"));
		radSuggestLocationFromAnyZone.setName("xml:/ExecutionException@AnyZoneForAlternateDeposit");
		radSuggestLocationFromAnyZone.putClientProperty("YFCXMLBinding.radioGroup", "AnyZoneForAlternateDeposit");
		radSuggestLocationFromAnyZone.putClientProperty("YFCXMLBinding.radioValue", "Y");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 25, 0, 5);
		pnlExceptionHandling.add(radSuggestLocationFromAnyZone, gridBagConstraints);

		// Row 10 is the last row of the section. The other rows run from 0 to 9 in the order the
		// controls appear on screen.
		chkUnassignUser.setText(getString("Unassign_User_From_Task"));
		chkUnassignUser.setName("xml:/ExecutionException@UnassignUser");
		chkUnassignUser.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlExceptionHandling.add(chkUnassignUser, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The top inset of 10 puts space between the attribute fields and the titled border of the
		// handling section.
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlMain.add(pnlExceptionHandling, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// The filler has weighty 1.0 and no other row of pnlMain has any, so all extra height
		// lands in row 2 and the two blocks above stay at the top.
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The top margin of 10 is smaller than the 17 used on the other three sides.
		gridBagConstraints.insets = new Insets(10, 17, 17, 17);
		add(pnlMain, gridBagConstraints);
	}
}
