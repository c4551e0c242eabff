/*
 * Builds the edit form of a count program condition as a bordered attributes panel at the top with
 * a filler below it that takes the spare height. The rows hold a description, two read-only
 * effective dates, a titled count-level box with three radio buttons, a percentage field, a titled
 * item classification box with minimum and maximum unit values, and read-only product class and
 * zone lists, each with an icon button. Each input's component name is its XML attribute path
 * under CountProgramCondition. init creates everything before the superclass init, and the button
 * icons need YCPUISystem.getFrame() to return a frame at that point.
 */
package com.pelmevel.wms.count.ui.screens.forms;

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
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form of a count program condition (count level, classifications, product classes, unit values, zones).
 */
public class WMSCountProgramConditionDtl extends YFCPanel {

	/**
	 * These are the icon buttons on the product class and zone rows; this class gives them an
	 * icon, a tooltip and a size but attaches no listener.
	 */
	public JButton btnProductClassSet;
	public JButton btnZoneSet;
	/**
	 * These labels are passed as the associatedLabel client property of the input beside each one.
	 */
	public JLabel lblDescription;
	public JLabel lblFromDate;
	public JLabel lblMaxUnitValue;
	public JLabel lblMinUnitValue;
	public JLabel lblPercentageCount;
	public JLabel lblProductClasses;
	public JLabel lblToDate;
	public JLabel lblZoneSet;
	/**
	 * pnlAttributes holds every row of the form, and pnlCountLevel and pnlClassifications sit
	 * inside it as full-width rows.
	 */
	public JPanel pnlAttributes;
	public JPanel pnlClassifications;
	public JPanel pnlCountLevel;
	public JPanel pnlFiller;
	/**
	 * These are the three count-level choices; they share one XML path and one radio group key and
	 * differ only in their radio value.
	 */
	public JRadioButton rbClassificationLevelCount;
	public JRadioButton rbItemLevelCount;
	public JRadioButton rbLocationLevelCount;
	public JTextField txtDescription;
	public JTextField txtFromDate;
	public JTextField txtMaxUnitValue;
	public JTextField txtMinUnitValue;
	public JTextField txtPercentageCount;
	public JTextField txtProductClasses;
	public JTextField txtToDate;
	public JTextField txtZones;

	/**
	 * The components are created before super.init so they exist when it runs; until then every
	 * public field is null.
	 */
	@Override
	public void init(Object data) {
		initComponents();
		super.init(data);
	}

	private void initComponents() {
		pnlAttributes = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblFromDate = new JLabel();
		txtFromDate = new JTextField();
		lblToDate = new JLabel();
		txtToDate = new JTextField();
		pnlCountLevel = new JPanel();
		rbLocationLevelCount = new JRadioButton();
		rbItemLevelCount = new JRadioButton();
		rbClassificationLevelCount = new JRadioButton();
		lblPercentageCount = new JLabel();
		txtPercentageCount = new JTextField();
		pnlClassifications = new JPanel();
		lblProductClasses = new JLabel();
		txtProductClasses = new JTextField();
		btnProductClassSet = new JButton();
		lblMinUnitValue = new JLabel();
		txtMinUnitValue = new JTextField();
		lblMaxUnitValue = new JLabel();
		txtMaxUnitValue = new JTextField();
		lblZoneSet = new JLabel();
		txtZones = new JTextField();
		btnZoneSet = new JButton();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Labels use fill BOTH but no weight, so column 0 keeps the width of its widest label and
		// each label fills its cell.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/CountProgramCondition@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The description spans columns 1 to 3, the same width used by the two date pairs on the
		// next row.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		lblFromDate.setText(getString("Effective_From_Date"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// From this row on, top insets are 0, so the gap between rows is the 5-pixel bottom inset
		// of the row above rather than 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblFromDate, gridBagConstraints);

		// The effective dates cannot be typed into, and their path reads the display dates of the
		// parent CountProgram element rather than attributes of the condition itself.
		txtFromDate.setEditable(false);
		txtFromDate.setName("xml:/CountProgramCondition/CountProgram@EffectiveDisplayFromDate");
		txtFromDate.putClientProperty("YFCXMLBinding.dataType", "Date");
		txtFromDate.putClientProperty("YFCXMLBinding.associatedLabel", lblFromDate);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The from and to date fields each have weightx 0.5, so spare width on this row is split
		// between columns 1 and 3 instead of going to one field.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtFromDate, gridBagConstraints);

		lblToDate.setText(getString("Effective_To_Date"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblToDate, gridBagConstraints);

		txtToDate.setEditable(false);
		txtToDate.setName("xml:/CountProgramCondition/CountProgram@EffectiveDisplayToDate");
		txtToDate.putClientProperty("YFCXMLBinding.dataType", "Date");
		txtToDate.putClientProperty("YFCXMLBinding.associatedLabel", lblToDate);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtToDate, gridBagConstraints);

		// pnlCountLevel has its own GridBagLayout, so the gridx values 0 to 2 of its radio buttons
		// count within this box, not within pnlAttributes.
		pnlCountLevel.setLayout(new GridBagLayout());
		pnlCountLevel.setBorder(new TitledBorder(getString("Count_Level")));
		rbLocationLevelCount.setText(getString("Location_Level"));
		rbLocationLevelCount.setName("xml:/CountProgramCondition@CountLevel");
		// All three buttons share this name and the COUNT_LEVEL group key; the radio value set
		// next is what tells them apart: Location, Item or ItemClassification.
		rbLocationLevelCount.putClientProperty("YFCXMLBinding.radioGroup", "COUNT_LEVEL");
		rbLocationLevelCount.putClientProperty("YFCXMLBinding.radioValue", "Location");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCountLevel.add(rbLocationLevelCount, gridBagConstraints);

		rbItemLevelCount.setText(getString("Item_Level"));
		rbItemLevelCount.setName("xml:/CountProgramCondition@CountLevel");
		rbItemLevelCount.putClientProperty("YFCXMLBinding.radioGroup", "COUNT_LEVEL");
		rbItemLevelCount.putClientProperty("YFCXMLBinding.radioValue", "Item");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCountLevel.add(rbItemLevelCount, gridBagConstraints);

		rbClassificationLevelCount.setText(getString("Item_Classification_Level"));
		rbClassificationLevelCount.setName("xml:/CountProgramCondition@CountLevel");
		rbClassificationLevelCount.putClientProperty("YFCXMLBinding.radioGroup", "COUNT_LEVEL");
		rbClassificationLevelCount.putClientProperty("YFCXMLBinding.radioValue", "ItemClassification");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// Only the last radio button has weightx 1.0, so spare width goes to its column and the
		// three choices stay grouped at the left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlCountLevel.add(rbClassificationLevelCount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// gridwidth 4 makes the count-level box span all four columns of pnlAttributes.
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlCountLevel, gridBagConstraints);

		lblPercentageCount.setText(getString("Percentage_To_Count"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblPercentageCount, gridBagConstraints);

		// The percentage field binds PercentToCount with the Percentage data type key; its weightx
		// 0.5 in column 1 matches the from date field above it.
		txtPercentageCount.setName("xml:/CountProgramCondition@PercentToCount");
		txtPercentageCount.putClientProperty("YFCXMLBinding.dataType", "Percentage");
		txtPercentageCount.putClientProperty("YFCXMLBinding.associatedLabel", lblPercentageCount);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtPercentageCount, gridBagConstraints);

		pnlClassifications.setLayout(new GridBagLayout());
		pnlClassifications.setBorder(new TitledBorder(getString("Item_Classification")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		// The classification box also spans four columns, and its two unit-value pairs are placed
		// by its own grid rather than by pnlAttributes.
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlClassifications, gridBagConstraints);

		lblProductClasses.setText(getString("Product_Classes"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblProductClasses, gridBagConstraints);

		// Product classes are read-only text, and the button in column 3 is the only other control
		// on this row.
		txtProductClasses.setEditable(false);
		// The path targets the ListOfValues attribute of the ProductClassAttrList child, not an
		// attribute of the condition itself.
		txtProductClasses.setName("xml:/CountProgramCondition/ProductClassAttrList@ListOfValues");
		txtProductClasses.putClientProperty("YFCXMLBinding.associatedLabel", lblProductClasses);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		// Spanning columns 1 and 2 with weightx 1.0 leaves column 3 for the 24-pixel button, which
		// is anchored west so it sits right after the text.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtProductClasses, gridBagConstraints);

		// getIcon is called on the frame returned by YCPUISystem.getFrame(); if that returns null,
		// this line throws NullPointerException and init stops.
		btnProductClassSet.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnProductClassSet.setToolTipText(getString("Product_Classes"));
		btnProductClassSet.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Minimum and preferred are both 24 by 24, which keeps the button square and keeps it from
		// shrinking when GridBagLayout falls back to minimum sizes.
		btnProductClassSet.setMinimumSize(new Dimension(24, 24));
		btnProductClassSet.setPreferredSize(new Dimension(24, 24));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(btnProductClassSet, gridBagConstraints);

		lblMinUnitValue.setText(getString("Minimum_Unit_Value"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 10 is counted in pnlClassifications' own grid; it is the only row used there, so the
		// empty rows 0 to 9 take no height and the pair sits at the top of the box.
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlClassifications.add(lblMinUnitValue, gridBagConstraints);

		// Both unit values bind under the PrimaryInformation child with the UnitPrice data type
		// key; minimum sits in column 1 and maximum in column 3, each with weightx 0.5.
		txtMinUnitValue.setName("xml:/CountProgramCondition/PrimaryInformation@MinUnitValue");
		txtMinUnitValue.putClientProperty("YFCXMLBinding.dataType", "UnitPrice");
		txtMinUnitValue.putClientProperty("YFCXMLBinding.associatedLabel", lblMinUnitValue);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlClassifications.add(txtMinUnitValue, gridBagConstraints);

		lblMaxUnitValue.setText(getString("Maximum_Unit_Value"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlClassifications.add(lblMaxUnitValue, gridBagConstraints);

		txtMaxUnitValue.setName("xml:/CountProgramCondition/PrimaryInformation@MaxUnitValue");
		txtMaxUnitValue.putClientProperty("YFCXMLBinding.dataType", "UnitPrice");
		txtMaxUnitValue.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxUnitValue);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlClassifications.add(txtMaxUnitValue, gridBagConstraints);

		lblZoneSet.setText(getString("Zones"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The zones go in row 7; row 6 of pnlAttributes holds nothing, so GridBagLayout gives it
		// no height and zones appear directly under product classes.
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblZoneSet, gridBagConstraints);

		// Like product classes, zones are read-only text bound to a ListOfValues attribute, here
		// the one of CountZoneAttrList.
		txtZones.setEditable(false);
		txtZones.setName("xml:/CountProgramCondition/CountZoneAttrList@ListOfValues");
		txtZones.putClientProperty("YFCXMLBinding.associatedLabel", lblZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtZones, gridBagConstraints);

		// This icon lookup also depends on YCPUISystem.getFrame() returning a frame during init.
		btnZoneSet.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnZoneSet.setToolTipText(getString("Zones"));
		btnZoneSet.setBorder(new BevelBorder(BevelBorder.RAISED));
		btnZoneSet.setMinimumSize(new Dimension(24, 24));
		btnZoneSet.setPreferredSize(new Dimension(24, 24));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(btnZoneSet, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// pnlAttributes fills row 0 of the outer panel with weightx 1.0 but no weighty, so it
		// keeps its preferred height while the filler in row 1, with weighty 1.0, takes the rest.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
