/*
 * Builds the Swing form for editing one location size record: a bordered attribute block, a titled
 * dimensions block and an empty capacity-constraints panel, stacked top to bottom in one
 * GridBagLayout column. Every public component field stays null until init runs. init creates them
 * all and only then passes params to the base panel. Each data control gets a component name of
 * the form xml:/LocationSize@Attribute, plus client properties keyed YFCXMLBinding that set its
 * data type, mark it mandatory where needed and tie it to its label. The unit-of-measure fields
 * and the volume are display-only, while the user types the code, description, two flags, length,
 * width, height and maximum weight.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form of the location size code detail screen. */
public class WMSLocationSizeCodeDtl extends YFCPanel {
	public JCheckBox chkHasInfiniteCapacity;
	public JCheckBox chkIsSingleDeep;
	public JLabel lblDescription;
	public JLabel lblHeight;
	public JLabel lblLength;
	public JLabel lblLocationSizeCode;
	public JLabel lblVolume;
	public JLabel lblWeight;
	public JLabel lblWidth;
	public JPanel pnlAttributes;
	public JPanel pnlCapacityConstraintsList;
	public JPanel pnlDimensions;
	public JTextField txtDescription;
	public JTextField txtDimensionUOM;
	public JTextField txtHeight;
	public JTextField txtLength;
	public JTextField txtLocationSizeCode;
	public JTextField txtVolume;
	public JTextField txtVolumeUOM;
	public JTextField txtWeight;
	public JTextField txtWeightUOM;
	public JTextField txtWidth;

	/**
	 * initComponents fills the fields and adds the children before super.init(params) runs, so the
	 * base init works on a panel whose controls already exist; swapping the two calls would leave
	 * the fields null at that point. Calling init a second time would create and add a second full
	 * set of components, and the fields would then point only at the newer set.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	/**
	 * All components are created first, then laid out: the attribute panel goes in row 0 of this
	 * panel, the dimensions in row 1 and the capacity list in row 2. Each control gets a fresh
	 * GridBagConstraints, so no setting carries over from one control to the next.
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlAttributes = new JPanel();
		lblLocationSizeCode = new JLabel();
		txtLocationSizeCode = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		chkHasInfiniteCapacity = new JCheckBox();
		chkIsSingleDeep = new JCheckBox();
		pnlDimensions = new JPanel();
		lblLength = new JLabel();
		txtLength = new JTextField();
		lblWidth = new JLabel();
		txtWidth = new JTextField();
		lblHeight = new JLabel();
		txtHeight = new JTextField();
		txtDimensionUOM = new JTextField();
		lblVolume = new JLabel();
		txtVolume = new JTextField();
		txtVolumeUOM = new JTextField();
		lblWeight = new JLabel();
		txtWeight = new JTextField();
		txtWeightUOM = new JTextField();
		pnlCapacityConstraintsList = new JPanel();

		// 650 by 450 is only the preferred size; the layout still resizes to whatever space the
		// parent gives.
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(650, 450));

		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		// Row 0 of the attribute panel runs label, code, label, description across columns 0 to 3,
		// and row 1 puts the two checkboxes under the two text fields. The labels have weightx 0,
		// so all spare width goes to the text fields.
		lblLocationSizeCode.setText(getString("Size_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblLocationSizeCode, gridBagConstraints);

		// Mandatory, typed as LocationSizeCode, and linked to its label through associatedLabel,
		// which holds the JLabel object itself rather than its text.
		txtLocationSizeCode.setName("xml:/LocationSize@LocationSizeCode");
		txtLocationSizeCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtLocationSizeCode.putClientProperty("YFCXMLBinding.dataType", "LocationSizeCode");
		txtLocationSizeCode.putClientProperty("YFCXMLBinding.associatedLabel", lblLocationSizeCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtLocationSizeCode, gridBagConstraints);

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/LocationSize@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// A weight of 2.0 against the code field's 1.0 gives the description two thirds of any
		// spare width: with 90 spare pixels, the code field grows by 30 and the description by 60.
		gridBagConstraints.weightx = 2.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		// Bound to the CapacityTracked attribute with the Flag data type; column 1 places it under
		// the code field.
		chkHasInfiniteCapacity.setText(getString("Capacity_Tracked"));
		chkHasInfiniteCapacity.setName("xml:/LocationSize@CapacityTracked");
		chkHasInfiniteCapacity.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(chkHasInfiniteCapacity, gridBagConstraints);

		// Column 3 places this flag under the description field.
		chkIsSingleDeep.setText(getString("Single_Deep"));
		chkIsSingleDeep.setName("xml:/LocationSize@IsSingleDeep");
		chkIsSingleDeep.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(chkIsSingleDeep, gridBagConstraints);

		// The left and right insets of 17 are repeated on all three stacked panels, so their outer
		// edges line up; only this top panel gets 10 pixels above it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		// Row 0 of the dimensions panel holds the length, width and height label/field pairs in
		// columns 0 to 5, with the dimension unit in column 6. Row 1 holds the volume and its unit
		// in columns 0 to 2, then the maximum weight and its unit in columns 3 to 6.
		pnlDimensions.setLayout(new GridBagLayout());
		pnlDimensions.setBorder(new TitledBorder(getString("Dimensions")));

		lblLength.setText(getString("Length"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlDimensions.add(lblLength, gridBagConstraints);

		// Length, width and height are all mandatory and share the Dimension data type.
		txtLength.setName("xml:/LocationSize@Length");
		txtLength.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtLength.putClientProperty("YFCXMLBinding.dataType", "Dimension");
		txtLength.putClientProperty("YFCXMLBinding.associatedLabel", lblLength);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(txtLength, gridBagConstraints);

		lblWidth.setText(getString("Width"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(lblWidth, gridBagConstraints);

		txtWidth.setName("xml:/LocationSize@Width");
		txtWidth.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtWidth.putClientProperty("YFCXMLBinding.dataType", "Dimension");
		txtWidth.putClientProperty("YFCXMLBinding.associatedLabel", lblWidth);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(txtWidth, gridBagConstraints);

		lblHeight.setText(getString("Height"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(lblHeight, gridBagConstraints);

		txtHeight.setName("xml:/LocationSize@Height");
		txtHeight.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtHeight.putClientProperty("YFCXMLBinding.dataType", "Dimension");
		txtHeight.putClientProperty("YFCXMLBinding.associatedLabel", lblHeight);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(txtHeight, gridBagConstraints);

		txtDimensionUOM.setEditable(false);
		txtDimensionUOM.setName("xml:/LocationSize@DimensionUOM");
		txtDimensionUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The weighted columns of this panel are 1, 2, 3, 5 and 6, with weights 1, 0.5, 1, 1 and
		// 0.5. 160 spare pixels are split over that total of 4: each measurement column gains 40
		// and each unit column gains 20.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDimensions.add(txtDimensionUOM, gridBagConstraints);

		lblVolume.setText(getString("Volume"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlDimensions.add(lblVolume, gridBagConstraints);

		// Unlike the three measurements above, the volume is display-only; it has its own Volume
		// data type and still names its label.
		txtVolume.setEditable(false);
		txtVolume.setName("xml:/LocationSize@Volume");
		txtVolume.putClientProperty("YFCXMLBinding.dataType", "Volume");
		txtVolume.putClientProperty("YFCXMLBinding.associatedLabel", lblVolume);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDimensions.add(txtVolume, gridBagConstraints);

		txtVolumeUOM.setEditable(false);
		txtVolumeUOM.setName("xml:/LocationSize@VolumeUOM");
		txtVolumeUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDimensions.add(txtVolumeUOM, gridBagConstraints);

		lblWeight.setText(getString("Maximum_Weight"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDimensions.add(lblWeight, gridBagConstraints);

		txtWeight.setName("xml:/LocationSize@MaxWeight");
		txtWeight.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtWeight.putClientProperty("YFCXMLBinding.dataType", "Weight");
		txtWeight.putClientProperty("YFCXMLBinding.associatedLabel", lblWeight);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		// Spanning columns 4 and 5 puts the weight field under the height label and field, which
		// leaves column 6 for the weight unit, directly below the dimension unit.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDimensions.add(txtWeight, gridBagConstraints);

		// A display-only weight unit in column 6, aligned under the dimension unit.
		txtWeightUOM.setEditable(false);
		txtWeightUOM.setName("xml:/LocationSize@WeightUOM");
		txtWeightUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDimensions.add(txtWeightUOM, gridBagConstraints);

		// No vertical weight, so the dimensions block keeps its preferred height.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlDimensions, gridBagConstraints);

		// Left empty here, with its own GridBagLayout. It is the only child with weighty 1.0 and
		// BOTH fill, so it takes all spare height, and the two upper panels stay pinned to the top
		// instead of being centred.
		pnlCapacityConstraintsList.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		add(pnlCapacityConstraintsList, gridBagConstraints);
	}
}
