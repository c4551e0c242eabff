/*
 * Builds a Swing form for one equipment-type record, laid out entirely with nested GridBagLayouts.
 * init creates and arranges all components through initComponents and then hands the argument to
 * YFCPanel.init. Each input gets a name in the form xml:/EquipmentType@Attribute plus
 * YFCXMLBinding client properties that carry its binding hints, such as mandatory, data type, list
 * source and associated label. The form has a top attributes panel (type, description, modeled-as)
 * above a bottom panel holding the location-type combo and a growing list area.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * The class represents a panel which used for WmsModelingEquipmentTypeDtl.
 */

public class WMSModelingEquipmentTypeDtl extends YFCPanel {
		
	/**
	 * Method is used to initialize the components.
	 */
	public void init(Object argument) {
		// The component tree is built and named before the superclass init runs, so whatever that
		// call does with the panel sees every bound component already in place.
		initComponents();
		super.init(argument);
	}
	
	/** This method is called from init to
	 * initialize the form.
	 */
	private void initComponents()
	{
		pnlModelingEquipmentType = new JPanel();
		pnlAttributes = new JPanel();
		lblEquipmentType = new JLabel();
		txtEquipmentType = new JTextField();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		pnlFiller = new JPanel();
		pnlModeledAs = new JPanel();
		rbCase = new JRadioButton();
		rbPallet = new JRadioButton();
		rbLocation = new JRadioButton();
		pnlFiller3 = new JPanel();
		pnlFiller2 = new JPanel();
		lblModelledAs = new JLabel();
		pnlBottom = new JPanel();
		pnlEquipmentTypeDetailsList = new JPanel();
		pnlLocationType = new JPanel();
		lblEquipmentLocationType = new JLabel();
		cmbEquipmentLocationType = new JComboBox();
		pnlFiller1 = new JPanel();
		
		// Every fill = 1 below is GridBagConstraints.BOTH, so each child stretches to fill its
		// grid cell in both directions.
		setLayout(new GridBagLayout());
		
		pnlModelingEquipmentType.setLayout(new GridBagLayout());
		
		// The 700x450 preferred size sets the form's initial extent; the weighted bottom panel
		// takes any height beyond what the attributes panel needs.
		pnlModelingEquipmentType.setPreferredSize(new Dimension(700, 450));
		pnlAttributes.setLayout(new GridBagLayout());
		
		pnlAttributes.setBorder(new EtchedBorder());
		lblEquipmentType.setText(getString("Equipment_Type"));
		
		lblEquipmentType.setName("");
		// A new GridBagConstraints is built for each child, and GridBagLayout copies the
		// constraints on add, so reusing this variable never changes children already added.
		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
		pnlAttributes.add(lblEquipmentType, gridBagConstraints1);
		
		// The name is an XML path to the EquipmentType attribute of the EquipmentType element; the
		// matching label is linked through associatedLabel.
		txtEquipmentType.setName("xml:/EquipmentType@EquipmentType");
		txtEquipmentType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		txtEquipmentType.putClientProperty("YFCXMLBinding.dataType", "EquipmentType");
		txtEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentType);
		// A JTextField fires an ActionEvent when Enter is pressed, which is routed to
		// txtEquipmentTypeActionPerformed.
		txtEquipmentType.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtEquipmentTypeActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
		pnlAttributes.add(txtEquipmentType, gridBagConstraints1);
		
		lblDescription.setText(getString("Description"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints1);
		
		// Description is mandatory like the type field, but uses the Text-200 data type and has no
		// descriptionAttribute.
		txtDescription.setName("xml:/EquipmentType@Description");
		txtDescription.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints1);
		
		pnlFiller.setLayout(new GridBagLayout());
		
		// pnlFiller sits in column 4 across all three rows with weightx 4.0. Against 1.0 for
		// txtEquipmentType and 1.0 for pnlFiller2, it gets four sixths of the spare width, so 60
		// spare pixels give it about 40 and keep the inputs from stretching wide.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridheight = 3;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 4.0D;
		pnlAttributes.add(pnlFiller, gridBagConstraints1);
		
		pnlModeledAs.setLayout(new GridBagLayout());
		
		rbCase.setText(getString("Case"));
		// All three radio buttons share one name and the radioGroup value LPN, and differ only by
		// their radioValue, so together they represent the single ModeledAs attribute.
		rbCase.setName("xml:/EquipmentType@ModeledAs");
		rbCase.putClientProperty("YFCXMLBinding.radioValue", "Case");
		rbCase.putClientProperty("YFCXMLBinding.radioGroup", "LPN");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlModeledAs.add(rbCase, gridBagConstraints1);
		
		rbPallet.setText(getString("Pallet"));
		rbPallet.setName("xml:/EquipmentType@ModeledAs");
		rbPallet.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
		rbPallet.putClientProperty("YFCXMLBinding.radioGroup", "LPN");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlModeledAs.add(rbPallet, gridBagConstraints1);
		
		rbLocation.setText(getString("Location"));
		rbLocation.setName("xml:/EquipmentType@ModeledAs");
		rbLocation.putClientProperty("YFCXMLBinding.radioValue", "Location");
		rbLocation.putClientProperty("YFCXMLBinding.radioGroup", "LPN");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlModeledAs.add(rbLocation, gridBagConstraints1);
		
		pnlFiller3.setLayout(new GridBagLayout());
		
		// With no gridx set, the filler follows the buttons in the row; its weightx 1.0 soaks up
		// spare width so the buttons keep their preferred widths at the left.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		pnlModeledAs.add(pnlFiller3, gridBagConstraints1);
		
		// The modeled-as strip spans columns 1 to 3 in row 2, matching the span of the description
		// field so the two line up.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = 1;
		pnlAttributes.add(pnlModeledAs, gridBagConstraints1);
		
		pnlFiller2.setLayout(new GridBagLayout());
		
		// pnlFiller2 takes columns 2 and 3 of row 0, beside the equipment type field, so that
		// field stays one column wide while the description below spans three.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		pnlAttributes.add(pnlFiller2, gridBagConstraints1);
		
		lblModelledAs.setText(getString("Modeled_As"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
		pnlAttributes.add(lblModelledAs, gridBagConstraints1);
		
		// The 17-pixel side insets match those on pnlLocationType and the list panel, so all three
		// sections share the same left and right margin.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(5, 17, 5, 17);
		pnlModelingEquipmentType.add(pnlAttributes, gridBagConstraints1);
		
		pnlBottom.setLayout(new GridBagLayout());
		
		pnlEquipmentTypeDetailsList.setLayout(new GridBagLayout());
		
		pnlEquipmentTypeDetailsList.setPreferredSize(new Dimension(500, 400));
		// The list panel is the only child of pnlBottom with weightx and weighty, so it takes all
		// spare space while the location-type row keeps its preferred height.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(5, 17, 17, 17);
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.weighty = 1.0D;
		pnlBottom.add(pnlEquipmentTypeDetailsList, gridBagConstraints1);
		
		pnlLocationType.setLayout(new GridBagLayout());
		
		pnlLocationType.setBorder(new EtchedBorder());
		lblEquipmentLocationType.setText(getString("Equipment_Location_Type"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
		pnlLocationType.add(lblEquipmentLocationType, gridBagConstraints1);
		
		// The combo is mandatory, draws its entries from the CommonCode list under
		// MasterData/LocationTypes, and uses CodeValue as the stored code and CodeShortDescription
		// as the shown text.
		cmbEquipmentLocationType.setName("xml:/EquipmentType@EquipmentLocationType");
		cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.listName", "xml:/EquipmentType/MasterData/LocationTypes@CommonCode");
		cmbEquipmentLocationType.putClientProperty("YFCXMLBinding.associatedLabel", lblEquipmentLocationType);
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
		pnlLocationType.add(cmbEquipmentLocationType, gridBagConstraints1);
		
		pnlFiller1.setLayout(new GridBagLayout());
		
		// gridx 3 leaves column 2 empty; with weightx 1.0 this filler takes the row's spare width
		// so the label and combo stay at their preferred widths on the left.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridheight = 3;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		pnlLocationType.add(pnlFiller1, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.insets = new java.awt.Insets(0, 17, 0, 17);
		pnlBottom.add(pnlLocationType, gridBagConstraints1);
		
		// Only pnlBottom gets weight inside pnlModelingEquipmentType, so extra height and width go
		// to the bottom section rather than to pnlAttributes.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.weighty = 1.0D;
		pnlModelingEquipmentType.add(pnlBottom, gridBagConstraints1);
		
		// Weights of 1.0 here let the whole form grow with the YFCPanel it sits in.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = 1;
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.weighty = 1.0D;
		add(pnlModelingEquipmentType, gridBagConstraints1);
	}
	
	/**
	 * Receives the Enter-key ActionEvent registered on txtEquipmentType in initComponents.
	 */
	private void txtEquipmentTypeActionPerformed(java.awt.event.ActionEvent evt) {
		
	}
	
	
	/**
	 * Every component field is public and stays null until initComponents, reached through init,
	 * assigns it; a second init call would replace all of them with new instances.
	 */
	public javax.swing.JLabel lblEquipmentLocationType;
	public javax.swing.JLabel lblDescription;
	public javax.swing.JPanel pnlFiller3;
	public javax.swing.JRadioButton rbLocation;
	public javax.swing.JPanel pnlFiller2;
	public javax.swing.JPanel pnlFiller1;
	public javax.swing.JComboBox cmbEquipmentLocationType;
	public javax.swing.JPanel pnlEquipmentTypeDetailsList;
	public javax.swing.JLabel lblModelledAs;
	public javax.swing.JTextField txtEquipmentType;
	public javax.swing.JTextField txtDescription;
	public javax.swing.JRadioButton rbPallet;
	public javax.swing.JLabel lblEquipmentType;
	public javax.swing.JPanel pnlModelingEquipmentType;
	public javax.swing.JPanel pnlLocationType;
	public javax.swing.JPanel pnlModeledAs;
	public javax.swing.JPanel pnlFiller;
	public javax.swing.JPanel pnlAttributes;
	public javax.swing.JRadioButton rbCase;
	public javax.swing.JPanel pnlBottom;
	
}
