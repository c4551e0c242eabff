/*
 * Builds the node receiving preferences form. It has three titled radio groups for closing a
 * receipt, building pallets and building cases, a new-item check box, and a titled vendor
 * preferences panel left empty below them. Each radio group is bound to one
 * NodeReceivingPreference attribute: its buttons share one component name and one radioGroup key,
 * and differ only in radioValue, the value that button stands for. The close-receipt group spans
 * the top of the attribute block, and the pallet and case groups sit side by side beneath it.
 * initComponents must run before super.init, since every field is null until then.
 */
package com.pelmevel.wms.rcv.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form of the node receiving preferences, with the vendor preference list below them.
 */
public class WMSReceivingrulesDtl extends YFCPanel {

	/**
	 * Sits in row 2 of the attribute block, spanning both columns under the pallet and case
	 * groups.
	 */
	public JCheckBox chkAllowNewItemReceipt;
	public JPanel pnlAttributes;
	public JPanel pnlCaseBuild;
	/**
	 * Holds the three CloseReceiptPreference buttons in its rows 0 to 2.
	 */
	public JPanel pnlCloseReceipt;
	public JPanel pnlPalletBuild;
	/**
	 * Left empty apart from its titled border. It is the only outer cell with weighty 1.0, so it
	 * takes all spare height of the form.
	 */
	public JPanel pnlVendorPreferencesList;
	public JRadioButton rbCaseAlways;
	public JRadioButton rbCaseIfLot;
	public JRadioButton rbCaseOptional;
	public JRadioButton rbCloseNow;
	public JRadioButton rbCloseReceiptQtyAtLeastExpected;
	public JRadioButton rbClosePutawayComplete;
	public JRadioButton rbPalletAlways;
	public JRadioButton rbPalletIfLot;
	public JRadioButton rbPalletOptional;

	/**
	 * Overrides the superclass init so the components exist, named and tagged, before the
	 * superclass init runs.
	 */
	@Override
	public void init(Object data) {
		initComponents();
		super.init(data);
	}

	private void initComponents() {
		pnlAttributes = new JPanel();
		pnlCloseReceipt = new JPanel();
		rbCloseNow = new JRadioButton();
		rbCloseReceiptQtyAtLeastExpected = new JRadioButton();
		rbClosePutawayComplete = new JRadioButton();
		pnlPalletBuild = new JPanel();
		rbPalletAlways = new JRadioButton();
		rbPalletOptional = new JRadioButton();
		rbPalletIfLot = new JRadioButton();
		pnlCaseBuild = new JPanel();
		rbCaseAlways = new JRadioButton();
		rbCaseOptional = new JRadioButton();
		rbCaseIfLot = new JRadioButton();
		chkAllowNewItemReceipt = new JCheckBox();
		pnlVendorPreferencesList = new JPanel();
		// Declared once and replaced by a fresh GridBagConstraints before each add, so settings
		// such as gridwidth, weightx or insets never carry over from one component to the next.
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		pnlCloseReceipt.setLayout(new GridBagLayout());
		pnlCloseReceipt.setBorder(new TitledBorder(getString("Close_Receipt")));
		rbCloseNow.setText(getString("Immediately"));
		// All three close-receipt buttons share this name and the CLOSE_RECEIPT_PREFERENCE group.
		// From top to bottom they carry the values "0", "1" and "2".
		rbCloseNow.setName("xml:/NodeReceivingPreference@CloseReceiptPreference");
		rbCloseNow.putClientProperty("YFCXMLBinding.radioGroup", "CLOSE_RECEIPT_PREFERENCE");
		rbCloseNow.putClientProperty("YFCXMLBinding.radioValue", "0");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCloseReceipt.add(rbCloseNow, gridBagConstraints);

		rbCloseReceiptQtyAtLeastExpected.setText(getString("When_Received_Quantity_Is_At_Least_Equal_To_Expected_Quantity"));
		rbCloseReceiptQtyAtLeastExpected.setName("xml:/NodeReceivingPreference@CloseReceiptPreference");
		rbCloseReceiptQtyAtLeastExpected.putClientProperty("YFCXMLBinding.radioGroup", "CLOSE_RECEIPT_PREFERENCE");
		rbCloseReceiptQtyAtLeastExpected.putClientProperty("YFCXMLBinding.radioValue", "1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCloseReceipt.add(rbCloseReceiptQtyAtLeastExpected, gridBagConstraints);

		rbClosePutawayComplete.setText(getString("When_Putaway_Is_Complete"));
		rbClosePutawayComplete.setName("xml:/NodeReceivingPreference@CloseReceiptPreference");
		rbClosePutawayComplete.putClientProperty("YFCXMLBinding.radioGroup", "CLOSE_RECEIPT_PREFERENCE");
		rbClosePutawayComplete.putClientProperty("YFCXMLBinding.radioValue", "2");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCloseReceipt.add(rbClosePutawayComplete, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// gridwidth 2 makes the close-receipt group as wide as the pallet and case groups below it
		// put together.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(pnlCloseReceipt, gridBagConstraints);

		pnlPalletBuild.setLayout(new GridBagLayout());
		pnlPalletBuild.setBorder(new TitledBorder(getString("Build_Pallet")));
		rbPalletAlways.setText(getString("Always"));
		// The pallet buttons carry "A", "O" and "T" under the Always, Optional and
		// Only_If_Lot_Tracked labels. The case group uses the same three values, so the two groups
		// differ only in attribute name and radioGroup key.
		rbPalletAlways.setName("xml:/NodeReceivingPreference@PalletBuildPreference");
		rbPalletAlways.putClientProperty("YFCXMLBinding.radioGroup", "PALLET_BUILD_PREFERENCE");
		rbPalletAlways.putClientProperty("YFCXMLBinding.radioValue", "A");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPalletBuild.add(rbPalletAlways, gridBagConstraints);

		rbPalletOptional.setText(getString("Optional"));
		rbPalletOptional.setName("xml:/NodeReceivingPreference@PalletBuildPreference");
		rbPalletOptional.putClientProperty("YFCXMLBinding.radioGroup", "PALLET_BUILD_PREFERENCE");
		rbPalletOptional.putClientProperty("YFCXMLBinding.radioValue", "O");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPalletBuild.add(rbPalletOptional, gridBagConstraints);

		rbPalletIfLot.setText(getString("Only_If_Lot_Tracked"));
		rbPalletIfLot.setName("xml:/NodeReceivingPreference@PalletBuildPreference");
		rbPalletIfLot.putClientProperty("YFCXMLBinding.radioGroup", "PALLET_BUILD_PREFERENCE");
		rbPalletIfLot.putClientProperty("YFCXMLBinding.radioValue", "T");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPalletBuild.add(rbPalletIfLot, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// weightx 0.5 here and on the case group splits spare width evenly between them. For
		// example, 200 spare pixels give 100 to each; the spanning close-receipt group's weight of
		// 1.0 matches their sum and does not change that split.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlPalletBuild, gridBagConstraints);

		pnlCaseBuild.setLayout(new GridBagLayout());
		pnlCaseBuild.setBorder(new TitledBorder(getString("Build_Case")));
		rbCaseAlways.setText(getString("Always"));
		rbCaseAlways.setName("xml:/NodeReceivingPreference@CaseBuildPreference");
		rbCaseAlways.putClientProperty("YFCXMLBinding.radioGroup", "CASE_BUILD_PREFERENCE");
		rbCaseAlways.putClientProperty("YFCXMLBinding.radioValue", "A");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCaseBuild.add(rbCaseAlways, gridBagConstraints);

		rbCaseOptional.setText(getString("Optional"));
		rbCaseOptional.setName("xml:/NodeReceivingPreference@CaseBuildPreference");
		rbCaseOptional.putClientProperty("YFCXMLBinding.radioGroup", "CASE_BUILD_PREFERENCE");
		rbCaseOptional.putClientProperty("YFCXMLBinding.radioValue", "O");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCaseBuild.add(rbCaseOptional, gridBagConstraints);

		rbCaseIfLot.setText(getString("Only_If_Lot_Tracked"));
		rbCaseIfLot.setName("xml:/NodeReceivingPreference@CaseBuildPreference");
		rbCaseIfLot.putClientProperty("YFCXMLBinding.radioGroup", "CASE_BUILD_PREFERENCE");
		rbCaseIfLot.putClientProperty("YFCXMLBinding.radioValue", "T");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCaseBuild.add(rbCaseIfLot, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		// The left inset is 0 because the pallet group's right inset of 5 already separates the
		// two groups.
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(pnlCaseBuild, gridBagConstraints);

		chkAllowNewItemReceipt.setText(getString("Allow_New_Item_Receipt"));
		chkAllowNewItemReceipt.setName("xml:/NodeReceivingPreference@CheckAllowNewItemReceipt");
		// The Flag data type marks the bound CheckAllowNewItemReceipt value as two-state.
		chkAllowNewItemReceipt.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(chkAllowNewItemReceipt, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Side insets of 17 frame the attribute block. The vendor list below uses the same sides
		// plus 17 at the bottom, so the form has an even margin.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		pnlVendorPreferencesList.setLayout(new GridBagLayout());
		pnlVendorPreferencesList.setBorder(new TitledBorder(getString("Vendor_Preferences")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		add(pnlVendorPreferencesList, gridBagConstraints);
	}
}
