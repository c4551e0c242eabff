/*
 * Builds the Swing form for one UOM condition, stacking three rows in the root grid. The first is
 * a bordered block with a description and a unit-of-measure list, the second a Zone Sets block
 * with three zone-set rows, and the third a filler that absorbs spare height. init builds every
 * component before handing params to the base panel's init, so the public fields stay null until
 * then. Each list row repeats one pattern across three columns: a label, a raised modify-icon
 * button, and a read-only text field named by an XML path under PlaUomCondition. The three
 * zone-set paths differ only in their First, Second and Third element, in the order the labels
 * read.
 */
package com.pelmevel.wms.ui.screens.forms;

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

/** Form of a UOM condition with its three zone sets (pick location assignment and retrieval strategies). */
public class WMSPlaUomConditionDetails extends YFCPanel {

	/**
	 * Each of these public fields is assigned only inside initComponents, so reading one before
	 * init returns null.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblUom;
	public JButton btnUom;
	public JTextField txtUom;
	public JPanel pnlZoneSets;
	public JLabel lblFirstZoneSet;
	public JButton btnFirstZoneSet;
	public JTextField txtFirstZoneSet;
	public JLabel lblSecondZoneSet;
	public JButton btnSecondZoneSet;
	public JTextField txtSecondZoneSet;
	public JLabel lblThirdZoneSet;
	public JButton btnThirdZoneSet;
	public JTextField txtThirdZoneSet;
	public JPanel pnlFiller;

	/**
	 * Building first means the base init receives params for a panel whose children already exist
	 * with their names and client properties. Reversed, it would see null fields.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblUom = new JLabel();
		btnUom = new JButton();
		txtUom = new JTextField();
		pnlZoneSets = new JPanel();
		lblFirstZoneSet = new JLabel();
		btnFirstZoneSet = new JButton();
		txtFirstZoneSet = new JTextField();
		lblSecondZoneSet = new JLabel();
		btnSecondZoneSet = new JButton();
		txtSecondZoneSet = new JTextField();
		lblThirdZoneSet = new JLabel();
		btnThirdZoneSet = new JButton();
		txtThirdZoneSet = new JTextField();
		pnlFiller = new JPanel();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(600, 300));

		// This block's grid has three columns: labels, buttons, then fields.
		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// The component name is the XML path of the Description attribute on the PlaUomCondition
		// element. The dataType and associatedLabel properties describe that binding.
		txtDescription.setName("xml:/PlaUomCondition@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The description spans columns 1 and 2, covering both the button column and the
		// list-field column of the UOM row below. Its right edge therefore matches txtUom's.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		// The lblUom text comes from getString, and the label is tied to txtUom through txtUom's
		// associatedLabel property.
		lblUom.setText(getString("When_unit_of_measure_is_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblUom, gridBagConstraints);

		// Every modify button in this form loads the same icon resource through getFrame(). No
		// action listener is attached to any of them in this class.
		btnUom.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnUom.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The button has no fill and no weight, so column 1 stays as wide as the button plus its
		// 5-pixel right inset.
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(btnUom, gridBagConstraints);

		// The field is read-only, so the unit-of-measure list is displayed here, not typed. Unlike
		// the description, it has no dataType property.
		txtUom.setEditable(false);
		// The path goes through the PlaConditionAttrList child element, so the list value is the
		// ListOfValues attribute of that child, not an attribute of PlaUomCondition itself.
		txtUom.setName("xml:/PlaUomCondition/PlaConditionAttrList@ListOfValues");
		txtUom.putClientProperty("YFCXMLBinding.associatedLabel", lblUom);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// txtUom is the only weighted cell in column 2's row, so that column takes all extra width
		// while the button column stays fixed.
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtUom, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		// Row 0 of the root grid gets the 17-pixel side insets that the zone-set block repeats, so
		// both blocks line up.
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlZoneSets.setLayout(new GridBagLayout());
		// The zone-set block repeats the UOM row's three-column pattern, once for each of the
		// three zone sets.
		pnlZoneSets.setBorder(new TitledBorder(getString("Zone_Sets")));

		lblFirstZoneSet.setText(getString("Then_first_search_for_pick_locations_as_per_PLA_rule"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only the first zone-set row has a 5-pixel top inset. Later rows use 0, so every row gap
		// is the 5-pixel bottom inset of the row above.
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlZoneSets.add(lblFirstZoneSet, gridBagConstraints);

		btnFirstZoneSet.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnFirstZoneSet.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlZoneSets.add(btnFirstZoneSet, gridBagConstraints);

		txtFirstZoneSet.setEditable(false);
		// The First, Second and Third elements are the only parts that differ between the three
		// zone-set paths. Each path ends at the Description attribute of an ItemPickPlaZoneSet
		// element, so each row shows a zone set's description rather than its settings.
		txtFirstZoneSet.setName("xml:/PlaUomCondition/First/ItemPickPlaZoneSet@Description");
		txtFirstZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblFirstZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlZoneSets.add(txtFirstZoneSet, gridBagConstraints);

		// The second label, keyed If_not_found..., matches the Second element in
		// txtSecondZoneSet's path. The third, keyed If_still_not_found..., matches Third.
		lblSecondZoneSet.setText(getString("If_not_found_then_search_for_pick_locations_as_per_PLA_rule"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlZoneSets.add(lblSecondZoneSet, gridBagConstraints);

		btnSecondZoneSet.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnSecondZoneSet.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlZoneSets.add(btnSecondZoneSet, gridBagConstraints);

		txtSecondZoneSet.setEditable(false);
		txtSecondZoneSet.setName("xml:/PlaUomCondition/Second/ItemPickPlaZoneSet@Description");
		txtSecondZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblSecondZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlZoneSets.add(txtSecondZoneSet, gridBagConstraints);

		lblThirdZoneSet.setText(getString("If_still_not_found_then_search_for_pick_locations_as_per_PLA_rule"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlZoneSets.add(lblThirdZoneSet, gridBagConstraints);

		btnThirdZoneSet.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnThirdZoneSet.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlZoneSets.add(btnThirdZoneSet, gridBagConstraints);

		txtThirdZoneSet.setEditable(false);
		txtThirdZoneSet.setName("xml:/PlaUomCondition/Third/ItemPickPlaZoneSet@Description");
		txtThirdZoneSet.putClientProperty("YFCXMLBinding.associatedLabel", lblThirdZoneSet);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlZoneSets.add(txtThirdZoneSet, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The top inset is 0 because the primary-info block above already leaves 5 pixels below
		// itself.
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlZoneSets, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the root grid's only vertical weight, which pins both blocks to the top. For
		// example, in a 300-pixel-tall panel whose two blocks need 220, the filler row gets the
		// remaining 80. Without this weight GridBagLayout would centre the blocks vertically
		// instead.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
