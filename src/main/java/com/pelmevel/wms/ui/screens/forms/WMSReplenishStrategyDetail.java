/*
 * Builds a Swing form for a replenishment strategy as a vertical stack of four parts: a
 * description and zones section, two condition sections with the same layout, and an empty stretch
 * panel. initComponents creates and positions every component. init calls it before handing
 * control to the superclass and before giving each button the shared modify icon, so the public
 * fields stay null until init runs. Each read-only text field sits to the right of a label and a
 * small icon button, and its component name is an XML-style path; client properties link the field
 * to its label. The two condition sections differ only in their border titles and in whether their
 * field paths go through First or Second.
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
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/** Form class of a replenishment strategy: zones to replenish, two UOM conditions and their source zone sets. */
public class WMSReplenishStrategyDetail extends YFCPanel {
	/**
	 * Top section holding the description row and the zones-to-replenish row. It sits in row 0 of
	 * the outer grid and is the only section with a top inset of 17.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	/**
	 * The only editable text field on the form, and the only one given a YFCXMLBinding.dataType
	 * client property ("Text-200").
	 */
	public JTextField txtDescription;
	public JLabel lblZonesToReplenish;
	/**
	 * Like every ...Attr button here, it gets a 16x16 preferred size and a raised bevel in
	 * initComponents and the modify icon in init. No listener is attached to it in this class.
	 */
	public JButton btnZonesToReplenishAttr;
	/**
	 * Read-only; it is bound by name to the ListOfValues attribute of RetrievalAttrList under the
	 * RetrievalStrategy root.
	 */
	public JTextField txtZonesToReplenishAttr;
	/**
	 * Section for the first unit-of-measure condition. One row holds the unit-of-measure list,
	 * followed by five zone-set rows, all in label, button and field columns.
	 */
	public JPanel pnlFirstUOM;
	public JLabel lblFirstUOM;
	public JButton btnFirstUOMAttr;
	public JTextField txtFirstUOMAttr;
	public JLabel lblFirstUOMFirstZoneSet;
	public JButton btnFirstUOMFirstZoneSetAttr;
	public JTextField txtFirstUOMFirstZoneSet;
	public JLabel lblFirstUOMSecondZoneSet;
	public JButton btnFirstUOMSecondZoneSetAttr;
	public JTextField txtFirstUOMSecondZoneSet;
	public JLabel lblFirstUOMThirdZoneSet;
	public JButton btnFirstUOMThirdZoneSetAttr;
	public JTextField txtFirstUOMThirdZoneSet;
	public JLabel lblFirstUOMFourthZoneSet;
	public JButton btnFirstUOMFourthZoneSetAttr;
	public JTextField txtFirstUOMFourthZoneSet;
	public JLabel lblFirstUOMFifthZoneSet;
	public JButton btnFirstUOMFifthZoneSetAttr;
	public JTextField txtFirstUOMFifthZoneSet;
	/**
	 * Mirror of pnlFirstUOM, built with the same label keys and grid positions. Only its border
	 * title and the Second segment in its field paths differ.
	 */
	public JPanel pnlSecondUOM;
	public JLabel lblSecondUOM;
	public JButton btnSecondUOMAttr;
	public JTextField txtSecondUOMAttr;
	public JLabel lblSecondUOMFirstZoneSet;
	public JButton btnSecondUOMFirstZoneSetAttr;
	public JTextField txtSecondUOMFirstZoneSet;
	public JLabel lblSecondUOMSecondZoneSet;
	public JButton btnSecondUOMSecondZoneSetAttr;
	public JTextField txtSecondUOMSecondZoneSet;
	public JLabel lblSecondUOMThirdZoneSet;
	public JButton btnSecondUOMThirdZoneSetAttr;
	public JTextField txtSecondUOMThirdZoneSet;
	public JLabel lblSecondUOMFourthZoneSet;
	public JButton btnSecondUOMFourthZoneSetAttr;
	public JTextField txtSecondUOMFourthZoneSet;
	public JLabel lblSecondUOMFifthZoneSet;
	public JButton btnSecondUOMFifthZoneSetAttr;
	public JTextField txtSecondUOMFifthZoneSet;
	/**
	 * Empty panel in the last outer row. It is the only child with weighty 1.0, so it takes all
	 * spare vertical height and keeps the three sections at their preferred heights at the top.
	 */
	public JPanel pnlFiller;

	/**
	 * Builds the components, then lets the superclass initialise with the caller's params.
	 * initComponents must run first because every field is null until it assigns them, and the
	 * setIcon calls below dereference all thirteen buttons.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
		// The same icon resource path is looked up through the application frame once per button.
		// A button added to the form needs its own line here, or it shows without an icon.
		btnZonesToReplenishAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMFirstZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMSecondZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMThirdZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMFourthZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstUOMFifthZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMFirstZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMSecondZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMThirdZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMFourthZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondUOMFifthZoneSetAttr.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
	}

	/**
	 * Creates every component, then fills the outer GridBagLayout with four rows in column 0:
	 * primary info (row 0), first condition (row 1), second condition (row 2) and filler (row 3).
	 * Inner sections use a three-column grid: the label in column 0, the fixed-size button in
	 * column 1 and the text field in column 2. Only the field column has weightx 1.0, so it
	 * absorbs all extra width.
	 */
	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblZonesToReplenish = new JLabel();
		btnZonesToReplenishAttr = new JButton();
		txtZonesToReplenishAttr = new JTextField();
		pnlFirstUOM = new JPanel();
		lblFirstUOM = new JLabel();
		btnFirstUOMAttr = new JButton();
		txtFirstUOMAttr = new JTextField();
		lblFirstUOMFirstZoneSet = new JLabel();
		btnFirstUOMFirstZoneSetAttr = new JButton();
		txtFirstUOMFirstZoneSet = new JTextField();
		lblFirstUOMSecondZoneSet = new JLabel();
		btnFirstUOMSecondZoneSetAttr = new JButton();
		txtFirstUOMSecondZoneSet = new JTextField();
		lblFirstUOMThirdZoneSet = new JLabel();
		btnFirstUOMThirdZoneSetAttr = new JButton();
		txtFirstUOMThirdZoneSet = new JTextField();
		lblFirstUOMFourthZoneSet = new JLabel();
		btnFirstUOMFourthZoneSetAttr = new JButton();
		txtFirstUOMFourthZoneSet = new JTextField();
		lblFirstUOMFifthZoneSet = new JLabel();
		btnFirstUOMFifthZoneSetAttr = new JButton();
		txtFirstUOMFifthZoneSet = new JTextField();
		pnlSecondUOM = new JPanel();
		lblSecondUOM = new JLabel();
		btnSecondUOMAttr = new JButton();
		txtSecondUOMAttr = new JTextField();
		lblSecondUOMFirstZoneSet = new JLabel();
		btnSecondUOMFirstZoneSetAttr = new JButton();
		txtSecondUOMFirstZoneSet = new JTextField();
		lblSecondUOMSecondZoneSet = new JLabel();
		btnSecondUOMSecondZoneSetAttr = new JButton();
		txtSecondUOMSecondZoneSet = new JTextField();
		lblSecondUOMThirdZoneSet = new JLabel();
		btnSecondUOMThirdZoneSetAttr = new JButton();
		txtSecondUOMThirdZoneSet = new JTextField();
		lblSecondUOMFourthZoneSet = new JLabel();
		btnSecondUOMFourthZoneSetAttr = new JButton();
		txtSecondUOMFourthZoneSet = new JTextField();
		lblSecondUOMFifthZoneSet = new JLabel();
		btnSecondUOMFifthZoneSetAttr = new JButton();
		txtSecondUOMFifthZoneSet = new JTextField();
		pnlFiller = new JPanel();

		// A fresh constraints object is assigned before each add instead of editing the previous
		// one. This keeps settings such as gridwidth, weighty or insets from leaking into the next
		// component.
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());
		// Preferred size of the whole form is 700 by 600 pixels; the enclosing container's layout
		// decides the actual size.
		setPreferredSize(new Dimension(700, 600));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		// Label text comes from getString with a resource key, so the wording shown depends on
		// that lookup rather than on the key literal.
		lblDescription.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Row 0 of this panel gets a top inset of 5, while later rows use 0. Vertical spacing
		// between rows therefore comes from each row's 5-pixel bottom inset, and the 20-pixel
		// right inset separates the label column from the next one.
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// The name is a path string: the element path follows xml:/ and the attribute follows @.
		// Here it is the Description attribute of the RetrievalStrategy root element.
		txtDescription.setName("xml:/RetrievalStrategy@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		// Stores the label on the field as a client property, so code that reads the binding
		// properties can reach the label from the field alone.
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Spans columns 1 and 2 because this row has no button. The field starts where the button
		// column starts and, with weightx 1.0, ends level with the zone field below.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblZonesToReplenish.setText(getString("Zones_to_replenish"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlPrimaryInfo.add(lblZonesToReplenish, gridBagConstraints);

		// The 16 by 16 preferred size keeps column 1 narrow. With no fill set, the button stays
		// that size and is centred in its cell.
		btnZonesToReplenishAttr.setPreferredSize(new Dimension(16, 16));
		btnZonesToReplenishAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(btnZonesToReplenishAttr, gridBagConstraints);

		// Not editable by the user, unlike txtDescription, and it has no dataType property; code
		// can still change its text.
		txtZonesToReplenishAttr.setEditable(false);
		// ListOfValues attribute of RetrievalAttrList, a child of the RetrievalStrategy root.
		txtZonesToReplenishAttr.setName("xml:/RetrievalStrategy/RetrievalAttrList@ListOfValues");
		txtZonesToReplenishAttr.putClientProperty("YFCXMLBinding.associatedLabel", lblZonesToReplenish);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtZonesToReplenishAttr, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Outer children fill both directions and have weightx 1.0, so each section stretches to
		// the form's width minus the 17-pixel side insets. Their weighty stays 0, which leaves the
		// extra height to pnlFiller.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// A top inset of 17 appears only here. The sections below use a top inset of 0, so the
		// 5-pixel bottom inset of the section above is the only gap between sections.
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlFirstUOM.setLayout(new GridBagLayout());
		// The border title comes from a resource key. It is the only text that tells the two
		// condition panels apart, since their row labels share keys.
		pnlFirstUOM.setBorder(new TitledBorder(getString("First_Unit_Of_Measure_Condition")));

		lblFirstUOM.setText(getString("When_unit_of_measure_is_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The first row of a condition panel uses a top inset of 0, unlike the description row in
		// pnlPrimaryInfo, which uses 5.
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOM, gridBagConstraints);

		btnFirstUOMAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMAttr, gridBagConstraints);

		txtFirstUOMAttr.setEditable(false);
		// Path to this condition's unit-of-measure list: RetrievalStrategy/First/PlaUomCondition,
		// then PlaConditionAttrList@ListOfValues. It uses the same attribute name as the
		// zones-to-replenish field.
		txtFirstUOMAttr.setName("xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList@ListOfValues");
		txtFirstUOMAttr.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOM);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMAttr, gridBagConstraints);

		// Rows 1 to 5 repeat one pattern with ordinal label keys Then_first_search_in through
		// Then_fifth_search_in, so the n-th zone-set row sits at gridy n.
		lblFirstUOMFirstZoneSet.setText(getString("Then_first_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOMFirstZoneSet, gridBagConstraints);

		btnFirstUOMFirstZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMFirstZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMFirstZoneSetAttr, gridBagConstraints);

		txtFirstUOMFirstZoneSet.setEditable(false);
		// Zone-set paths follow
		// RetrievalStrategy/condition/PlaUomCondition/ordinal/RetrievalPlaZoneSet@Description,
		// here with condition First and ordinal First. For example, the third zone set of the
		// second condition is .../Second/PlaUomCondition/Third/RetrievalPlaZoneSet@Description.
		txtFirstUOMFirstZoneSet.setName("xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet@Description");
		txtFirstUOMFirstZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOMFirstZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMFirstZoneSet, gridBagConstraints);

		lblFirstUOMSecondZoneSet.setText(getString("Then_second_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOMSecondZoneSet, gridBagConstraints);

		btnFirstUOMSecondZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMSecondZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMSecondZoneSetAttr, gridBagConstraints);

		txtFirstUOMSecondZoneSet.setEditable(false);
		// Only the ordinal segment changes between the five zone-set rows of a section; here it is
		// Second.
		txtFirstUOMSecondZoneSet.setName("xml:/RetrievalStrategy/First/PlaUomCondition/Second/RetrievalPlaZoneSet@Description");
		txtFirstUOMSecondZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOMSecondZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMSecondZoneSet, gridBagConstraints);

		lblFirstUOMThirdZoneSet.setText(getString("Then_third_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOMThirdZoneSet, gridBagConstraints);

		btnFirstUOMThirdZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMThirdZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMThirdZoneSetAttr, gridBagConstraints);

		txtFirstUOMThirdZoneSet.setEditable(false);
		// The ordinal segment Third matches gridy 3 and the Then_third_search_in label key above.
		txtFirstUOMThirdZoneSet.setName("xml:/RetrievalStrategy/First/PlaUomCondition/Third/RetrievalPlaZoneSet@Description");
		txtFirstUOMThirdZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOMThirdZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMThirdZoneSet, gridBagConstraints);

		lblFirstUOMFourthZoneSet.setText(getString("Then_fourth_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOMFourthZoneSet, gridBagConstraints);

		btnFirstUOMFourthZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMFourthZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMFourthZoneSetAttr, gridBagConstraints);

		txtFirstUOMFourthZoneSet.setEditable(false);
		// Ordinal Fourth, at gridy 4.
		txtFirstUOMFourthZoneSet.setName("xml:/RetrievalStrategy/First/PlaUomCondition/Fourth/RetrievalPlaZoneSet@Description");
		txtFirstUOMFourthZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOMFourthZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMFourthZoneSet, gridBagConstraints);

		// Last zone-set row. A sixth would need a new label, button and field at gridy 6, plus a
		// setIcon call in init.
		lblFirstUOMFifthZoneSet.setText(getString("Then_fifth_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlFirstUOM.add(lblFirstUOMFifthZoneSet, gridBagConstraints);

		btnFirstUOMFifthZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnFirstUOMFifthZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(btnFirstUOMFifthZoneSetAttr, gridBagConstraints);

		txtFirstUOMFifthZoneSet.setEditable(false);
		// Fifth and last ordinal segment for the first condition.
		txtFirstUOMFifthZoneSet.setName("xml:/RetrievalStrategy/First/PlaUomCondition/Fifth/RetrievalPlaZoneSet@Description");
		txtFirstUOMFifthZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstUOMFifthZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlFirstUOM.add(txtFirstUOMFifthZoneSet, gridBagConstraints);

		// Row 1 of the outer grid, directly below pnlPrimaryInfo, with the same fill and width
		// weight.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlFirstUOM, gridBagConstraints);

		// Built step for step like pnlFirstUOM above; each row keeps the same grid position and
		// insets.
		pnlSecondUOM.setLayout(new GridBagLayout());
		pnlSecondUOM.setBorder(new TitledBorder(getString("Second_Unit_Of_Measure_Condition")));

		// Same key as lblFirstUOM, so both rows show identical text and only the border titles
		// distinguish the sections.
		lblSecondUOM.setText(getString("When_unit_of_measure_is_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOM, gridBagConstraints);

		btnSecondUOMAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMAttr, gridBagConstraints);

		txtSecondUOMAttr.setEditable(false);
		// Same structure as txtFirstUOMAttr, with Second as the condition segment of the path.
		txtSecondUOMAttr.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/PlaConditionAttrList@ListOfValues");
		txtSecondUOMAttr.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOM);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMAttr, gridBagConstraints);

		lblSecondUOMFirstZoneSet.setText(getString("Then_first_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOMFirstZoneSet, gridBagConstraints);

		btnSecondUOMFirstZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMFirstZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMFirstZoneSetAttr, gridBagConstraints);

		txtSecondUOMFirstZoneSet.setEditable(false);
		// Second condition's zone sets start here with ordinal First. The condition and ordinal
		// segments together identify each of the ten zone-set fields.
		txtSecondUOMFirstZoneSet.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/First/RetrievalPlaZoneSet@Description");
		txtSecondUOMFirstZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOMFirstZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMFirstZoneSet, gridBagConstraints);

		lblSecondUOMSecondZoneSet.setText(getString("Then_second_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOMSecondZoneSet, gridBagConstraints);

		btnSecondUOMSecondZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMSecondZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMSecondZoneSetAttr, gridBagConstraints);

		txtSecondUOMSecondZoneSet.setEditable(false);
		// Ordinal Second within condition Second.
		txtSecondUOMSecondZoneSet.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/Second/RetrievalPlaZoneSet@Description");
		txtSecondUOMSecondZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOMSecondZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMSecondZoneSet, gridBagConstraints);

		lblSecondUOMThirdZoneSet.setText(getString("Then_third_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOMThirdZoneSet, gridBagConstraints);

		btnSecondUOMThirdZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMThirdZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMThirdZoneSetAttr, gridBagConstraints);

		txtSecondUOMThirdZoneSet.setEditable(false);
		// Ordinal Third within condition Second, at gridy 3.
		txtSecondUOMThirdZoneSet.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/Third/RetrievalPlaZoneSet@Description");
		txtSecondUOMThirdZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOMThirdZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMThirdZoneSet, gridBagConstraints);

		lblSecondUOMFourthZoneSet.setText(getString("Then_fourth_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOMFourthZoneSet, gridBagConstraints);

		btnSecondUOMFourthZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMFourthZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMFourthZoneSetAttr, gridBagConstraints);

		txtSecondUOMFourthZoneSet.setEditable(false);
		// Ordinal Fourth within condition Second, at gridy 4.
		txtSecondUOMFourthZoneSet.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/Fourth/RetrievalPlaZoneSet@Description");
		txtSecondUOMFourthZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOMFourthZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMFourthZoneSet, gridBagConstraints);

		lblSecondUOMFifthZoneSet.setText(getString("Then_fifth_search_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlSecondUOM.add(lblSecondUOMFifthZoneSet, gridBagConstraints);

		btnSecondUOMFifthZoneSetAttr.setPreferredSize(new Dimension(16, 16));
		btnSecondUOMFifthZoneSetAttr.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(btnSecondUOMFifthZoneSetAttr, gridBagConstraints);

		txtSecondUOMFifthZoneSet.setEditable(false);
		// Ordinal Fifth within condition Second, the last bound field built on the form.
		txtSecondUOMFifthZoneSet.setName("xml:/RetrievalStrategy/Second/PlaUomCondition/Fifth/RetrievalPlaZoneSet@Description");
		txtSecondUOMFifthZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondUOMFifthZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlSecondUOM.add(txtSecondUOMFifthZoneSet, gridBagConstraints);

		// Row 2 of the outer grid, below the first condition panel, with the same side insets and
		// no top inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlSecondUOM, gridBagConstraints);

		// The filler gets its own layout manager even though nothing is added to it, so its
		// preferred size stays small and it only takes space through its weight.
		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The only weighty 1.0 in the outer grid. Removing it would centre the three sections
		// vertically when the form is taller than their combined height.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
