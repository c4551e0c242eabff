/*
 * Builds a Swing form for a retrieval strategy: a description field, two radio buttons that share
 * one IsTargetZone attribute, and a read-only text field with a small button beside it, all in a
 * bordered main panel above a stretchable pick-location area. Every component is created in
 * initComponents, which init calls first, so the public fields stay null until init has run.
 * Data-carrying components are named with xml: paths, and the radio buttons also get YFCXMLBinding
 * client properties. The class adds no listeners and keeps no state beyond its components.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class WMSRetrievalStrategyDtl extends YFCPanel {

	public JPanel pnlMainFiller;
	public JPanel pnlTargetInfo;
	public JRadioButton rbTargetZone;
	public JLabel lblDescription;
	public JPanel pnlPrimaryInfo;
	/**
	 * 16 by 16 button placed next to the read-only field; its icon is set only in init, after the
	 * layout is built.
	 */
	public JButton btnTargetZonesOrLocations;
	public JPanel pnlMain;
	public JPanel pnlPickLocationList;
	public JTextField txtDescription;
	public JPanel pnlPickLocationSelectionMain;
	public JRadioButton rbTargetLocation;
	public JPanel pnlZoneOrLocationSelector;
	public JPanel pnlFiller;
	/**
	 * Shows the value at RetrievalAttrList@ListOfValues; it is not editable, and nothing in this
	 * class sets its text.
	 */
	public JTextField txtZonesOrLocationToRetrievalAttr;

	@Override
	public void init(Object object) {
		// Components are built before super.init, so the superclass gets a fully populated panel
		// with non-null fields. Swapping the two calls would hand it an empty panel.
		initComponents();
		super.init(object);
		// The icon is loaded through the application frame, so YCPUISystem.getFrame() must return
		// a frame by the time init runs. initComponents sets only the button's size and border.
		btnTargetZonesOrLocations.setIcon(YCPUISystem.getFrame().getIcon(
				"/com/pelmevel/ycp/ui/icons/modify.gif"));
	}


	/**
	 * Creates every component first, then nests them with GridBagLayout: pnlPrimaryInfo and
	 * pnlMainFiller go in pnlMain, and pnlMain and pnlPickLocationSelectionMain go in this panel
	 * as rows 0 and 1.
	 */
	private void initComponents() {
		pnlMain = new JPanel();
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlTargetInfo = new JPanel();
		rbTargetLocation = new JRadioButton();
		rbTargetZone = new JRadioButton();
		pnlFiller = new JPanel();
		pnlZoneOrLocationSelector = new JPanel();
		btnTargetZonesOrLocations = new JButton();
		txtZonesOrLocationToRetrievalAttr = new JTextField();
		pnlMainFiller = new JPanel();
		pnlPickLocationSelectionMain = new JPanel();
		pnlPickLocationList = new JPanel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		pnlMain.setBorder(new TitledBorder(""));
		pnlPrimaryInfo.setLayout(new GridBagLayout());

		lblDescription.setText(getString("Description"));
		lblDescription.setHorizontalAlignment(SwingConstants.LEFT);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		// With default constraints the label takes the first relative cell, and the description
		// field added next follows it in the same row.
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		txtDescription
				.setName("xml:/RetrievalStrategy@Description");
		gridBagConstraints = new GridBagConstraints();
		// gridwidth 2 with weightx 1 lets the field take the rest of the row and grow as the form
		// widens, while the label keeps its preferred width.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);


		pnlTargetInfo.setLayout(new GridBagLayout());

		rbTargetLocation.setText(getString("Target_Location"));
		// Both radio buttons carry the same xml: name and the radioGroup TARGET_LOC_ZONE, so they
		// work on one attribute: this button stands for N and rbTargetZone for Y.
		rbTargetLocation
				.setName("xml:/RetrievalStrategy/@IsTargetZone");
		rbTargetLocation.putClientProperty("YFCXMLBinding.radioValue", "N");
		rbTargetLocation.putClientProperty("YFCXMLBinding.radioGroup",
				"TARGET_LOC_ZONE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlTargetInfo.add(rbTargetLocation, gridBagConstraints);


		rbTargetZone.setText(getString("Target_Zone"));
		rbTargetZone.setName("xml:/RetrievalStrategy/@IsTargetZone");
		rbTargetZone.putClientProperty("YFCXMLBinding.radioValue", "Y");
		rbTargetZone.putClientProperty("YFCXMLBinding.radioGroup",
		"TARGET_LOC_ZONE");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlTargetInfo.add(rbTargetZone, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());

		// The filler in column 2 has the only horizontal weight in pnlTargetInfo. It takes all
		// spare width, so with 100 extra pixels all 100 go to it and the radio buttons stay packed
		// at the left.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlTargetInfo.add(pnlFiller, gridBagConstraints);

		// Row 1 sits under the description and spans the two columns used by the label and field.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		pnlPrimaryInfo.add(pnlTargetInfo, gridBagConstraints);

		pnlZoneOrLocationSelector.setLayout(new GridBagLayout());

		// Pinning the preferred size keeps the button icon-sized regardless of its bevel border.
		btnTargetZonesOrLocations.setPreferredSize(new Dimension(16, 16));
		btnTargetZonesOrLocations.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlZoneOrLocationSelector.add(btnTargetZonesOrLocations, gridBagConstraints);

		txtZonesOrLocationToRetrievalAttr.setEditable(false);
		txtZonesOrLocationToRetrievalAttr
				.setName("xml:/RetrievalStrategy/RetrievalAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlZoneOrLocationSelector.add(txtZonesOrLocationToRetrievalAttr,
				gridBagConstraints);

		// gridwidth 3 with fill BOTH lets the selector row in row 2 stretch across the whole of
		// pnlPrimaryInfo.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlPrimaryInfo.add(pnlZoneOrLocationSelector, gridBagConstraints);

		// pnlPrimaryInfo and pnlMainFiller both use relative placement and weightx 1, so they
		// share row 0 side by side and split spare width equally. For example, 200 extra pixels
		// give each column 100.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

		pnlMainFiller.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(pnlMainFiller, gridBagConstraints);

		// pnlMain has weightx but no weighty, so it keeps its preferred height. Its 17-pixel side
		// insets match the pick-location area below, so both left edges line up.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		gridBagConstraints.weightx = 1.0;
		add(pnlMain, gridBagConstraints);

		pnlPickLocationSelectionMain.setLayout(new GridBagLayout());

		pnlPickLocationList.setLayout(new GridBagLayout());

		// This class adds no children to pnlPickLocationList; its weights let it fill whatever
		// space pnlPickLocationSelectionMain has.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlPickLocationSelectionMain.add(pnlPickLocationList,
				gridBagConstraints);

		// gridy 1 places the pick-location area under pnlMain. Its weighty 1 is the only vertical
		// weight in this panel, so all extra height goes here rather than to the form above.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlPickLocationSelectionMain, gridBagConstraints);
	}
}
