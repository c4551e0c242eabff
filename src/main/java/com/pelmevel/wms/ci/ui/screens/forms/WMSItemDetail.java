/*
 * Shows a bordered two-row form, item ID and unit of measure, each a label beside a text field,
 * above a filler that takes the spare height. Each text field's component name is the XML path of
 * its attribute under ItemConsumptionPatternHeader, and its client properties link it to its label
 * and a data type key. init builds the components before the superclass init so they exist when it
 * runs, and the public fields stay null until then.
 */
package com.pelmevel.wms.ci.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form of an item consumption pattern header: its item and unit of measure.
 */
public class WMSItemDetail extends YFCPanel {

	public JPanel pnlItem;
	public JLabel lblItemID;
	public JTextField txtItemID;
	public JLabel lblUnitOfMeasure;
	public JTextField txtUnitOfMeasure;
	public JPanel pnlFiller;

	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlItem = new JPanel();
		lblItemID = new JLabel();
		txtItemID = new JTextField();
		lblUnitOfMeasure = new JLabel();
		txtUnitOfMeasure = new JTextField();
		pnlFiller = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlItem.setLayout(new GridBagLayout());
		pnlItem.setBorder(new EtchedBorder());

		lblItemID.setText(getString("Item_ID"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlItem.add(lblItemID, gridBagConstraints);

		// The component name holds the attribute path, and the client properties pair the field
		// with its label and the ItemID data type key; nothing else in this class reads or writes
		// the field's text.
		txtItemID.setName("xml:/ItemConsumptionPatternHeader@ItemID");
		txtItemID.putClientProperty("YFCXMLBinding.associatedLabel", lblItemID);
		txtItemID.putClientProperty("YFCXMLBinding.dataType", "ItemID");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The text fields fill horizontally with weightx 1.0, so column 1 takes all extra width
		// while the labels in column 0 keep their preferred width and sit at the west edge.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// A zero left inset places the field right after its label's 5-pixel right inset, so the
		// gap is 5 pixels rather than 10.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlItem.add(txtItemID, gridBagConstraints);

		lblUnitOfMeasure.setText(getString("Unit_Of_Measure"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlItem.add(lblUnitOfMeasure, gridBagConstraints);

		txtUnitOfMeasure.setName("xml:/ItemConsumptionPatternHeader@UnitOfMeasure");
		txtUnitOfMeasure.putClientProperty("YFCXMLBinding.associatedLabel", lblUnitOfMeasure);
		txtUnitOfMeasure.putClientProperty("YFCXMLBinding.dataType", "UOM");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlItem.add(txtUnitOfMeasure, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlItem, gridBagConstraints);

		// The filler alone has weighty 1.0, so the bordered item panel keeps its preferred height
		// at the top.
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
