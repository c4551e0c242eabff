/*
 * Lays out the Swing form for one item condition and tags each input for XML binding. init is the
 * only entry point: it builds every component and only then passes params to the base panel's
 * init, so each public field stays null until init has run. Each input's component name is an XML
 * path under ItemPickPlaItemCondition, and YFCXMLBinding client properties on it carry its data
 * type and associated label. The root grid stacks three rows: a primary-info block, an
 * item-attributes block, and a filler that takes all spare height.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Form of the pick location assignment item condition details screen (item, order or batch picking). */
public class WMSPlaItemConditionDetails extends YFCPanel {

	/**
	 * Each of these public fields is assigned only inside initComponents, so reading any of them
	 * before init returns null.
	 */
	public JPanel pnlPrimaryInfo;
	public JLabel lblDescription;
	public JTextField txtDescription;
	public JLabel lblSequenceNo;
	public JTextField txtSequenceNo;
	public JLabel lblEnterpriseCode;
	public YCPLookupField lkpEnterpriseCode;
	public JPanel pnlItemAttributes;
	public JPanel pnlAttrLevel;
	public ButtonGroup ragAttrLevel;
	public JRadioButton radAttrLevelLine;
	public JRadioButton radAttrLevelWave;
	public JPanel pnlClassification;
	public JPanel pnlFiller;

	/**
	 * Components are built before the base init receives params, so the base init sees a panel
	 * whose children already carry their names and client properties. In the reverse order it
	 * would run against an empty panel with null fields.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblSequenceNo = new JLabel();
		txtSequenceNo = new JTextField();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		pnlItemAttributes = new JPanel();
		pnlAttrLevel = new JPanel();
		ragAttrLevel = new ButtonGroup();
		radAttrLevelLine = new JRadioButton();
		radAttrLevelWave = new JRadioButton();
		pnlClassification = new JPanel();
		pnlFiller = new JPanel();

		// The root grid has one column. The two bordered blocks sit in rows 0 and 1, and the
		// filler sits in row 2.
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(500, 300));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		// An empty-title border only draws a frame around the block.
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		lblDescription.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only row 0 gets a 5-pixel top inset. Later rows use 0, so the 5-pixel bottom inset of
		// the row above is the whole gap between rows rather than 10 pixels.
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblDescription, gridBagConstraints);

		// The component name is the XML path of the attribute bound to this field, here
		// Description on the ItemPickPlaItemCondition element. The associatedLabel property points
		// back to lblDescription.
		txtDescription.setName("xml:/ItemPickPlaItemCondition@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Only column 1 gets weightx. The label column keeps its preferred width, and the input
		// column absorbs all extra width.
		gridBagConstraints.weightx = 1.0;
		// The left inset is 0 because the label's 5-pixel right inset already supplies the gap
		// between label and field.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		lblSequenceNo.setText(getString("Sequence_No"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblSequenceNo, gridBagConstraints);

		txtSequenceNo.setName("xml:/ItemPickPlaItemCondition@SeqNo");
		txtSequenceNo.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtSequenceNo.putClientProperty("YFCXMLBinding.associatedLabel", lblSequenceNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(txtSequenceNo, gridBagConstraints);

		lblEnterpriseCode.setText(getString("Enterprise"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPrimaryInfo.add(lblEnterpriseCode, gridBagConstraints);

		// setAlwaysUseCombobox(true) forces a combo box. Its listName points at the
		// MasterData/OrgEnterprises branch of the same ItemPickPlaItemCondition document that
		// holds the bound EnterpriseCode attribute.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setName("xml:/ItemPickPlaItemCondition@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/ItemPickPlaItemCondition/MasterData/OrgEnterprises@OrgEnterprise");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPrimaryInfo.add(lkpEnterpriseCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// The 17-pixel side insets indent the block from the panel edges. The item-attributes
		// block below repeats them, so both blocks line up.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlItemAttributes.setLayout(new GridBagLayout());
		pnlItemAttributes.setBorder(new TitledBorder(getString("Item_Attributes")));

		pnlAttrLevel.setLayout(new GridBagLayout());

		radAttrLevelLine.setText(getString("Shipment_Line"));
		// Both radios share the AttributeLevel path and differ only in radioValue: this one
		// carries ShipmentLine, the other Wave.
		radAttrLevelLine.setName("xml:/ItemPickPlaItemCondition@AttributeLevel");
		radAttrLevelLine.putClientProperty("YFCXMLBinding.radioValue", "ShipmentLine");
		// Adding both radios to ragAttrLevel makes Swing keep at most one of them selected at a
		// time.
		ragAttrLevel.add(radAttrLevelLine);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlAttrLevel.add(radAttrLevelLine, gridBagConstraints);

		radAttrLevelWave.setText(getString("Wave"));
		radAttrLevelWave.setName("xml:/ItemPickPlaItemCondition@AttributeLevel");
		radAttrLevelWave.putClientProperty("YFCXMLBinding.radioValue", "Wave");
		ragAttrLevel.add(radAttrLevelWave);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The last radio gets weightx and a west anchor. Spare width then lands in its cell, and
		// the pair stays packed to the left.
		gridBagConstraints.weightx = 1.0;
		pnlAttrLevel.add(radAttrLevelWave, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlItemAttributes.add(pnlAttrLevel, gridBagConstraints);

		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlItemAttributes.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlItemAttributes, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// This is the root grid's only vertical weight, which pins both blocks to the top. For
		// example, if the panel is 300 pixels tall and the blocks need 180, the filler takes the
		// other 120. Without this weight GridBagLayout would centre the blocks vertically.
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
