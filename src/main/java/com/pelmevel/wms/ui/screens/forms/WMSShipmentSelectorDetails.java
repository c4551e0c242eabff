/*
 * Builds a Swing criteria form for a shipment selector, made of titled sections for header,
 * ship-via, line, delinquent, at-risk and pack-and-hold conditions, all placed on a two-column
 * GridBagLayout. Every input gets a component name of the form
 * xml:/ShipmentSelector/Element@Attribute plus client properties under the YFCXMLBinding prefix
 * (data type tag, associated label, option list path, code and description attributes), so the
 * widget-to-XML mapping lives in these strings rather than in code. The only entry point is init,
 * which builds and places everything through initComponents before passing params to the
 * superclass init. All components are public fields, and they stay null until init runs.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/** Form of the shipment selector details screen (the shipments a shipment group picks up). */
public class WMSShipmentSelectorDetails extends YFCPanel {

	/**
	 * Top band of the form, spanning both outer columns; holds only the description label and
	 * field.
	 */
	public JPanel pnlPrimaryInfo;
	/**
	 * Label whose text comes from the Description resource key; it is registered as the associated
	 * label of txtDescription.
	 */
	public JLabel lblShipmentGroupId;
	public JTextField txtDescription;
	/**
	 * Left-hand section spanning outer rows 1 and 2. Its own grid uses column 0 for labels, column
	 * 1 for icon buttons and column 2 for read-only value fields, while plain inputs span columns
	 * 1 and 2 together.
	 */
	public JPanel pnlHeaderAttributes;
	public JLabel lblEnterpriseCode;
	public YCPLookupField lkpEnterpriseCode;
	public JLabel lblDocumentType;
	public JComboBox cmbDocumentType;
	public JLabel lblDeliveryMethod;
	/**
	 * Inner row that holds the four delivery method radio buttons side by side; it sits in columns
	 * 1 to 2 of the header section.
	 */
	public JPanel pnlDeliveryMethod;
	/**
	 * The four radio buttons below share one component name and one radio group tag, and differ
	 * only in the radio value each carries for the DeliveryMethod attribute.
	 */
	public JRadioButton radDeliveryMethodAny;
	public JRadioButton radDeliveryMethodShip;
	public JRadioButton radDeliveryMethodPickup;
	public JRadioButton radDeliveryMethodDeliver;
	/**
	 * Titled section nested inside pnlHeaderAttributes, with its own three-column grid for ship
	 * mode, carrier and carrier service.
	 */
	public JPanel pnlShipVia;
	public JLabel lblShipMode;
	public JComboBox cmbShipMode;
	public JLabel lblScac;
	public YCPLookupField lkpScac;
	public JLabel lblCarrierServiceCode;
	/**
	 * Icon button paired with txtCarrierServiceCode; initComponents gives it only an icon and a
	 * border, and the paired field is not editable, so its value cannot be typed in.
	 */
	public JButton btnCarrierServiceCode;
	public JTextField txtCarrierServiceCode;
	public JLabel lblBuyerOrganization;
	public JButton btnBuyerOrganization;
	public JTextField txtBuyerOrganization;
	public JLabel lblReceivingNode;
	public JButton btnReceivingNode;
	public JTextField txtReceivingNode;
	public JLabel lblFromZip;
	public JTextField txtFromZip;
	public JLabel lblToZip;
	public JTextField txtToZip;
	/**
	 * Right-hand section in outer row 1; its only child is pnlClassification.
	 */
	public JPanel pnlLineAttributes;
	/**
	 * Given fill BOTH and both weights 1.0 inside pnlLineAttributes, so it takes all space inside
	 * that frame; initComponents adds nothing to it.
	 */
	public JPanel pnlClassification;
	/**
	 * Right-hand section in outer row 2: one top-level past-due check box, then indented rows of
	 * check box and label, with a count field on the hours row.
	 */
	public JPanel pnlDelinquentShipments;
	public JCheckBox chkShipDatePastDue;
	public JCheckBox chkDelCancelDatePastDue;
	public JLabel lblDelCancelDatePastDue;
	public JCheckBox chkDelCancelDateDelqShipmentFlag;
	public JLabel lblDelCancelDateDelqShipment;
	public JTextField txtDelCancelDateDelqShipment;
	/**
	 * Left-hand section in outer row 3: two rows of flag, label and count field, not indented.
	 */
	public JPanel pnlAtRiskShipments;
	public JCheckBox chkShipDateWithinFlag;
	public JLabel lblShipDateWithin;
	public JTextField txtShipDateWithin;
	public JCheckBox chkDelCancelDateRiskShipmentFlag;
	public JLabel lblDelCancelDateRiskShipment;
	public JTextField txtDelCancelDateRiskShipment;
	/**
	 * Right-hand section in outer row 3: the pack and hold flag on top, indented pick-date rows,
	 * and the include-planned flag at the bottom.
	 */
	public JPanel pnlPackAndHold;
	public JCheckBox chkPackAndHold;
	public JCheckBox chkPickDatePastDue;
	public JLabel lblPickDatePastDue;
	/**
	 * Bound to PlanningAttributes@PickDateWithinFlag; the label and text field named like it
	 * belong to the same row.
	 */
	public JCheckBox chkPicklDatewithinFollowingHrsFlag;
	public JLabel lblPicklDatewithinFollowingHrs;
	public JTextField txtPicklDatewithinFollowingHrs;
	public JCheckBox chkIncludePlannedShipments;
	/**
	 * The only outer child with a nonzero weighty; see where it is placed at the end of
	 * initComponents.
	 */
	public JPanel pnlFiller;

	/**
	 * Builds the components first, so they already exist, are named, tagged and added by the time
	 * the superclass init runs with params. Swapping the two calls would run super.init while
	 * every component field is still null and the panel is empty.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
	}

	/**
	 * Constructs every component up front, then configures and places them section by section,
	 * adding each section to the outer grid only after its children are in it. The construction
	 * block must stay ahead of configuration, because several client properties point at labels
	 * configured later; for example chkDelCancelDatePastDue names lblDelCancelDatePastDue as its
	 * label before that label gets its text. Each add uses a freshly made GridBagConstraints, so
	 * no setting of the previous component carries over to the next.
	 */
	private void initComponents() {
		pnlPrimaryInfo = new JPanel();
		lblShipmentGroupId = new JLabel();
		txtDescription = new JTextField();
		pnlHeaderAttributes = new JPanel();
		lblEnterpriseCode = new JLabel();
		lkpEnterpriseCode = new YCPLookupField();
		lblDocumentType = new JLabel();
		cmbDocumentType = new JComboBox();
		lblDeliveryMethod = new JLabel();
		pnlDeliveryMethod = new JPanel();
		radDeliveryMethodAny = new JRadioButton();
		radDeliveryMethodShip = new JRadioButton();
		radDeliveryMethodPickup = new JRadioButton();
		radDeliveryMethodDeliver = new JRadioButton();
		pnlShipVia = new JPanel();
		lblShipMode = new JLabel();
		cmbShipMode = new JComboBox();
		lblScac = new JLabel();
		lkpScac = new YCPLookupField();
		lblCarrierServiceCode = new JLabel();
		btnCarrierServiceCode = new JButton();
		txtCarrierServiceCode = new JTextField();
		lblBuyerOrganization = new JLabel();
		btnBuyerOrganization = new JButton();
		txtBuyerOrganization = new JTextField();
		lblReceivingNode = new JLabel();
		btnReceivingNode = new JButton();
		txtReceivingNode = new JTextField();
		lblFromZip = new JLabel();
		txtFromZip = new JTextField();
		lblToZip = new JLabel();
		txtToZip = new JTextField();
		pnlLineAttributes = new JPanel();
		pnlClassification = new JPanel();
		pnlDelinquentShipments = new JPanel();
		chkShipDatePastDue = new JCheckBox();
		chkDelCancelDatePastDue = new JCheckBox();
		lblDelCancelDatePastDue = new JLabel();
		chkDelCancelDateDelqShipmentFlag = new JCheckBox();
		lblDelCancelDateDelqShipment = new JLabel();
		txtDelCancelDateDelqShipment = new JTextField();
		pnlAtRiskShipments = new JPanel();
		chkShipDateWithinFlag = new JCheckBox();
		lblShipDateWithin = new JLabel();
		txtShipDateWithin = new JTextField();
		chkDelCancelDateRiskShipmentFlag = new JCheckBox();
		lblDelCancelDateRiskShipment = new JLabel();
		txtDelCancelDateRiskShipment = new JTextField();
		pnlPackAndHold = new JPanel();
		chkPackAndHold = new JCheckBox();
		chkPickDatePastDue = new JCheckBox();
		lblPickDatePastDue = new JLabel();
		chkPicklDatewithinFollowingHrsFlag = new JCheckBox();
		lblPicklDatewithinFollowingHrs = new JLabel();
		txtPicklDatewithinFollowingHrs = new JTextField();
		chkIncludePlannedShipments = new JCheckBox();
		pnlFiller = new JPanel();

		// Outer grid with two columns: column 0 holds header attributes (rows 1 to 2) and at-risk
		// (row 3), column 1 holds line attributes (row 1), delinquent (row 2) and pack and hold
		// (row 3); the primary band (row 0) and the filler (row 4) span both.
		setLayout(new GridBagLayout());
		// Preferred size of 750 by 700 pixels; any height the sections do not use goes to the
		// filler row.
		setPreferredSize(new Dimension(750, 700));

		pnlPrimaryInfo.setLayout(new GridBagLayout());
		pnlPrimaryInfo.setBorder(new TitledBorder(""));

		// Label and field share row 0. The label has insets of 5 all round and the field starts
		// with a left inset of 0, so the gap between them is only the label's 5-pixel right inset.
		lblShipmentGroupId.setText(getString("Description"));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPrimaryInfo.add(lblShipmentGroupId, gridBagConstraints);

		// Binds to the Description attribute of the ShipmentSelector root element itself; every
		// other input on this form binds to a child element instead.
		txtDescription.setName("xml:/ShipmentSelector@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblShipmentGroupId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Only the field stretches: fill HORIZONTAL with weightx 1.0 gives it the row's spare
		// width, and the label keeps its preferred width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlPrimaryInfo.add(txtDescription, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Insets of 17 on both sides line this band up with the outer edges of the left and right
		// sections below, which use 17 on their outer side only.
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlPrimaryInfo, gridBagConstraints);

		pnlHeaderAttributes.setLayout(new GridBagLayout());
		pnlHeaderAttributes.setBorder(new TitledBorder(getString("Shipment_Attributes")));

		lblEnterpriseCode.setText(getString("Enterprise"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlHeaderAttributes.add(lblEnterpriseCode, gridBagConstraints);

		// Forced into combo-box form and filled from the OrgEnterprises list under MasterData;
		// both its code and its description attribute point at the same EnterpriseOrganizationKey
		// field of each list entry.
		lkpEnterpriseCode.setAlwaysUseCombobox(true);
		lkpEnterpriseCode.setName("xml:/ShipmentSelector/HeaderAttributes@EnterpriseCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.associatedLabel", lblEnterpriseCode);
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.codeAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "EnterpriseOrganizationKey");
		lkpEnterpriseCode.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentSelector/MasterData/OrgEnterprises@OrgEnterprise");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// gridwidth 2 lets a plain input cover both the button column and the value column used by
		// the icon-button rows further down.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlHeaderAttributes.add(lkpEnterpriseCode, gridBagConstraints);

		lblDocumentType.setText(getString("Document_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Rows after the first use a top inset of 0 and a bottom inset of 5, so consecutive rows
		// sit 5 pixels apart instead of 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblDocumentType, gridBagConstraints);

		cmbDocumentType.setName("xml:/ShipmentSelector/HeaderAttributes@DocumentType");
		cmbDocumentType.putClientProperty("YFCXMLBinding.associatedLabel", lblDocumentType);
		cmbDocumentType.putClientProperty("YFCXMLBinding.codeAttribute", "DocumentType");
		cmbDocumentType.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		// The option list paths of all lists on this form point under ShipmentSelector/MasterData,
		// in the same document as the values they select; here the entries are DocumentParams,
		// keyed by DocumentType with Description as text.
		cmbDocumentType.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentSelector/MasterData/DocumentParamsList@DocumentParams");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(cmbDocumentType, gridBagConstraints);

		lblDeliveryMethod.setText(getString("Delivery_Method"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblDeliveryMethod, gridBagConstraints);

		// Own grid so the four buttons share one row in one cell of the header section.
		pnlDeliveryMethod.setLayout(new GridBagLayout());

		radDeliveryMethodAny.setText(getString("Any"));
		// All four buttons use this same name and group tag. The other three carry the radio
		// values SHP, PICK and DEL, and this one carries an empty value.
		radDeliveryMethodAny.setName("xml:/ShipmentSelector/HeaderAttributes@DeliveryMethod");
		radDeliveryMethodAny.putClientProperty("YFCXMLBinding.radioGroup", "DELIVERY_METHOD");
		radDeliveryMethodAny.putClientProperty("YFCXMLBinding.radioValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlDeliveryMethod.add(radDeliveryMethodAny, gridBagConstraints);

		radDeliveryMethodShip.setText(getString("Ship"));
		radDeliveryMethodShip.setName("xml:/ShipmentSelector/HeaderAttributes@DeliveryMethod");
		radDeliveryMethodShip.putClientProperty("YFCXMLBinding.radioGroup", "DELIVERY_METHOD");
		radDeliveryMethodShip.putClientProperty("YFCXMLBinding.radioValue", "SHP");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlDeliveryMethod.add(radDeliveryMethodShip, gridBagConstraints);

		radDeliveryMethodPickup.setText(getString("Pickup"));
		radDeliveryMethodPickup.setName("xml:/ShipmentSelector/HeaderAttributes@DeliveryMethod");
		radDeliveryMethodPickup.putClientProperty("YFCXMLBinding.radioGroup", "DELIVERY_METHOD");
		radDeliveryMethodPickup.putClientProperty("YFCXMLBinding.radioValue", "PICK");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlDeliveryMethod.add(radDeliveryMethodPickup, gridBagConstraints);

		radDeliveryMethodDeliver.setText(getString("Deliver"));
		radDeliveryMethodDeliver.setName("xml:/ShipmentSelector/HeaderAttributes@DeliveryMethod");
		radDeliveryMethodDeliver.putClientProperty("YFCXMLBinding.radioGroup", "DELIVERY_METHOD");
		radDeliveryMethodDeliver.putClientProperty("YFCXMLBinding.radioValue", "DEL");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		// The last button alone has weightx 1.0 and a WEST anchor, so the row's spare width lands
		// in its cell and all four buttons stay packed to the left.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		pnlDeliveryMethod.add(radDeliveryMethodDeliver, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Has no weightx of its own; it gets the width that other weighted rows give columns 1 and
		// 2, and fill HORIZONTAL stretches it across that width.
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(pnlDeliveryMethod, gridBagConstraints);

		pnlShipVia.setLayout(new GridBagLayout());
		pnlShipVia.setBorder(new TitledBorder(getString("Ship_Via")));

		lblShipMode.setText(getString("Ship_Mode"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlShipVia.add(lblShipMode, gridBagConstraints);

		cmbShipMode.setName("xml:/ShipmentSelector/HeaderAttributes@ShipMode");
		cmbShipMode.putClientProperty("YFCXMLBinding.associatedLabel", lblShipMode);
		// Options come from the ShipModes CommonCode list, keyed by CodeValue with
		// CodeShortDescription as text, and tagged with the CommonCode data type.
		cmbShipMode.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
		cmbShipMode.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		cmbShipMode.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		cmbShipMode.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentSelector/MasterData/ShipModes@CommonCode");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlShipVia.add(cmbShipMode, gridBagConstraints);

		lblScac.setText(getString("Carrier"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlShipVia.add(lblScac, gridBagConstraints);

		// Like the enterprise lookup, forced into combo-box form, and filled from the Scacs list
		// under MasterData, keyed by Scac with ScacDesc as text.
		lkpScac.setAlwaysUseCombobox(true);
		lkpScac.setName("xml:/ShipmentSelector/HeaderAttributes@SCAC");
		lkpScac.putClientProperty("YFCXMLBinding.associatedLabel", lblScac);
		lkpScac.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpScac.putClientProperty("YFCXMLBinding.codeAttribute", "Scac");
		lkpScac.putClientProperty("YFCXMLBinding.descriptionAttribute", "ScacDesc");
		lkpScac.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentSelector/MasterData/Scacs@Scac");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlShipVia.add(lkpScac, gridBagConstraints);

		lblCarrierServiceCode.setText(getString("Carrier_Service"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlShipVia.add(lblCarrierServiceCode, gridBagConstraints);

		// getFrame() must already return a frame when init runs, because its result is
		// dereferenced here and for the other two icon buttons.
		btnCarrierServiceCode.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnCarrierServiceCode.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		// No fill or weight, so column 1 stays as narrow as the icon button plus its insets, and
		// the value field in column 2 takes the width.
		pnlShipVia.add(btnCarrierServiceCode, gridBagConstraints);

		// Read-only, bound to ListOfValues of CarrierServiceCodeAttrList; the same pairing of a
		// read-only field with an icon button repeats for buyer organization and receiving node.
		txtCarrierServiceCode.setEditable(false);
		txtCarrierServiceCode.setName("xml:/ShipmentSelector/CarrierServiceCodeAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlShipVia.add(txtCarrierServiceCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		// Nests the ship-via section into header row 3 across all three columns, with a left inset
		// of 5 so its frame lines up with the labels above and below it.
		pnlHeaderAttributes.add(pnlShipVia, gridBagConstraints);

		lblBuyerOrganization.setText(getString("Buyer_Organization"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblBuyerOrganization, gridBagConstraints);

		btnBuyerOrganization.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnBuyerOrganization.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(btnBuyerOrganization, gridBagConstraints);

		// Bound to ListOfValues under BuyerOrganizationAttrList; each of the three button rows
		// binds to its own element, so their lists stay apart.
		txtBuyerOrganization.setEditable(false);
		txtBuyerOrganization.setName("xml:/ShipmentSelector/BuyerOrganizationAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(txtBuyerOrganization, gridBagConstraints);

		lblReceivingNode.setText(getString("Receiving_Node"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblReceivingNode, gridBagConstraints);

		btnReceivingNode.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnReceivingNode.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(btnReceivingNode, gridBagConstraints);

		txtReceivingNode.setEditable(false);
		txtReceivingNode.setName("xml:/ShipmentSelector/ReceivingNodeAttrList@ListOfValues");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(txtReceivingNode, gridBagConstraints);

		lblFromZip.setText(getString("From_Postal_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblFromZip, gridBagConstraints);

		// Both postal code fields bind into the same ZipCodeAttributes element, as FromZip and
		// ToZip, each tagged Text-40 and linked to its own label.
		txtFromZip.setName("xml:/ShipmentSelector/ZipCodeAttributes@FromZip");
		txtFromZip.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtFromZip.putClientProperty("YFCXMLBinding.associatedLabel", lblFromZip);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(txtFromZip, gridBagConstraints);

		lblToZip.setText(getString("To_Postal_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlHeaderAttributes.add(lblToZip, gridBagConstraints);

		txtToZip.setName("xml:/ShipmentSelector/ZipCodeAttributes@ToZip");
		txtToZip.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtToZip.putClientProperty("YFCXMLBinding.associatedLabel", lblToZip);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlHeaderAttributes.add(txtToZip, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// gridheight 2 lets the header section span outer rows 1 and 2, so it stands beside both
		// line attributes and delinquent shipments in the right column.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Left inset 17 toward the outer edge, right inset 5 toward the right column.
		gridBagConstraints.insets = new Insets(0, 17, 5, 5);
		add(pnlHeaderAttributes, gridBagConstraints);

		pnlLineAttributes.setLayout(new GridBagLayout());
		pnlLineAttributes.setBorder(new TitledBorder(getString("Shipment_Line_Attributes")));

		pnlClassification.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The top inset of 5 keeps the classification area clear of the frame title.
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlLineAttributes.add(pnlClassification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Right-hand sections use 17 on the right and 0 on the left, so the gap between the
		// columns comes only from the 5-pixel right inset of the left sections.
		gridBagConstraints.insets = new Insets(0, 0, 5, 17);
		add(pnlLineAttributes, gridBagConstraints);

		pnlDelinquentShipments.setLayout(new GridBagLayout());
		pnlDelinquentShipments.setBorder(new TitledBorder(getString("Delinquent_Shipments")));

		// Top-level flag spanning all three columns; the rows beneath it are indented by a left
		// inset of 20 on their check boxes.
		chkShipDatePastDue.setText(getString("Ship_date_is_past_due"));
		chkShipDatePastDue.setName("xml:/ShipmentSelector/DelinquentShipmentAttributes@ShipDatePastDue");
		chkShipDatePastDue.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlDelinquentShipments.add(chkShipDatePastDue, gridBagConstraints);

		// This check box has no text of its own; its caption is the separate label in columns 1 to
		// 2, linked back through the associated label property.
		chkDelCancelDatePastDue.setName("xml:/ShipmentSelector/DelinquentShipmentAttributes@DelCancelDatePastDue");
		chkDelCancelDatePastDue.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkDelCancelDatePastDue.putClientProperty("YFCXMLBinding.associatedLabel", lblDelCancelDatePastDue);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDelinquentShipments.add(chkDelCancelDatePastDue, gridBagConstraints);

		lblDelCancelDatePastDue.setText(getString("Delivery_cancel_date_is_past_due"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// gridwidth 2 because this row has no count field, so the label takes the column a field
		// would use.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlDelinquentShipments.add(lblDelCancelDatePastDue, gridBagConstraints);

		chkDelCancelDateDelqShipmentFlag.setName("xml:/ShipmentSelector/DelinquentShipmentAttributes@DelCancelDateDelqShipmentFlag");
		chkDelCancelDateDelqShipmentFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkDelCancelDateDelqShipmentFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblDelCancelDateDelqShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDelinquentShipments.add(chkDelCancelDateDelqShipmentFlag, gridBagConstraints);

		lblDelCancelDateDelqShipment.setText(getString("Delivery_cancel_date_is_within_following_hours"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDelinquentShipments.add(lblDelCancelDateDelqShipment, gridBagConstraints);

		// Count-tagged field for the hours value; the flag and the count bind to separate
		// attributes, DelCancelDateDelqShipmentFlag and DelCancelDateDelqShipment.
		txtDelCancelDateDelqShipment.setName("xml:/ShipmentSelector/DelinquentShipmentAttributes@DelCancelDateDelqShipment");
		txtDelCancelDateDelqShipment.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtDelCancelDateDelqShipment.putClientProperty("YFCXMLBinding.associatedLabel", lblDelCancelDateDelqShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDelinquentShipments.add(txtDelCancelDateDelqShipment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Outer row 2 of the right column, directly under the line attributes section.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 17);
		add(pnlDelinquentShipments, gridBagConstraints);

		pnlAtRiskShipments.setLayout(new GridBagLayout());
		pnlAtRiskShipments.setBorder(new TitledBorder(getString("At_Risk_Shipments")));

		// At-risk flags and counts bind under ShipmentDateAttributes, while the delinquent section
		// binds under DelinquentShipmentAttributes.
		chkShipDateWithinFlag.setName("xml:/ShipmentSelector/ShipmentDateAttributes@ShipDateWithinFlag");
		chkShipDateWithinFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkShipDateWithinFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblShipDateWithin);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Left inset 5, not 20: this section has no top-level flag, so its rows are not indented.
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlAtRiskShipments.add(chkShipDateWithinFlag, gridBagConstraints);

		lblShipDateWithin.setText(getString("Ship_date_is_within_following_hours"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAtRiskShipments.add(lblShipDateWithin, gridBagConstraints);

		txtShipDateWithin.setName("xml:/ShipmentSelector/ShipmentDateAttributes@ShipDateWithin");
		txtShipDateWithin.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtShipDateWithin.putClientProperty("YFCXMLBinding.associatedLabel", lblShipDateWithin);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAtRiskShipments.add(txtShipDateWithin, gridBagConstraints);

		chkDelCancelDateRiskShipmentFlag.setName("xml:/ShipmentSelector/ShipmentDateAttributes@DelCancelDateRiskShipmentFlag");
		chkDelCancelDateRiskShipmentFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkDelCancelDateRiskShipmentFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblDelCancelDateRiskShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlAtRiskShipments.add(chkDelCancelDateRiskShipmentFlag, gridBagConstraints);

		// Reuses the label key of the delinquent section's hours row, so both rows read alike on
		// screen while binding to different attributes in different elements.
		lblDelCancelDateRiskShipment.setText(getString("Delivery_cancel_date_is_within_following_hours"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAtRiskShipments.add(lblDelCancelDateRiskShipment, gridBagConstraints);

		txtDelCancelDateRiskShipment.setName("xml:/ShipmentSelector/ShipmentDateAttributes@DelCancelDateRiskShipment");
		txtDelCancelDateRiskShipment.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtDelCancelDateRiskShipment.putClientProperty("YFCXMLBinding.associatedLabel", lblDelCancelDateRiskShipment);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAtRiskShipments.add(txtDelCancelDateRiskShipment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Outer row 3 of the left column, beside the pack and hold section.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 5);
		add(pnlAtRiskShipments, gridBagConstraints);

		pnlPackAndHold.setLayout(new GridBagLayout());
		pnlPackAndHold.setBorder(new TitledBorder(getString("Pack_And_Hold")));

		chkPackAndHold.setText(getString("Pack_and_hold_shipments"));
		// Binds under HeaderAttributes, unlike the pick-date and planned-shipment rows of this
		// same section, which bind under PlanningAttributes; the XML grouping does not follow the
		// visual one.
		chkPackAndHold.setName("xml:/ShipmentSelector/HeaderAttributes@PackAndHold");
		chkPackAndHold.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlPackAndHold.add(chkPackAndHold, gridBagConstraints);

		chkPickDatePastDue.setName("xml:/ShipmentSelector/PlanningAttributes@PickDatePastDue");
		chkPickDatePastDue.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkPickDatePastDue.putClientProperty("YFCXMLBinding.associatedLabel", lblPickDatePastDue);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Pick-date rows are indented by 20 under the pack and hold flag, the same way the
		// delinquent rows sit under their past-due flag.
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlPackAndHold.add(chkPickDatePastDue, gridBagConstraints);

		lblPickDatePastDue.setText(getString("Pick_date_is_past_due"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlPackAndHold.add(lblPickDatePastDue, gridBagConstraints);

		// This check box writes PickDateWithinFlag, and the count field of the same row writes
		// PickDateWithin.
		chkPicklDatewithinFollowingHrsFlag.setName("xml:/ShipmentSelector/PlanningAttributes@PickDateWithinFlag");
		chkPicklDatewithinFollowingHrsFlag.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkPicklDatewithinFollowingHrsFlag.putClientProperty("YFCXMLBinding.associatedLabel", lblPicklDatewithinFollowingHrs);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlPackAndHold.add(chkPicklDatewithinFollowingHrsFlag, gridBagConstraints);

		lblPicklDatewithinFollowingHrs.setText(getString("Pick_date_is_within_following_hours"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlPackAndHold.add(lblPicklDatewithinFollowingHrs, gridBagConstraints);

		txtPicklDatewithinFollowingHrs.setName("xml:/ShipmentSelector/PlanningAttributes@PickDateWithin");
		txtPicklDatewithinFollowingHrs.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtPicklDatewithinFollowingHrs.putClientProperty("YFCXMLBinding.associatedLabel", lblPicklDatewithinFollowingHrs);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		// Bottom inset 0 here, unlike the hours rows of the other two sections, because the
		// include-planned row follows in this frame and supplies the bottom spacing of 5.
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlPackAndHold.add(txtPicklDatewithinFollowingHrs, gridBagConstraints);

		chkIncludePlannedShipments.setText(getString("Include_planned_shipments"));
		chkIncludePlannedShipments.setName("xml:/ShipmentSelector/PlanningAttributes@IncludePlannedShipments");
		chkIncludePlannedShipments.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Spans all three columns and is indented by 20, lining up with the pick-date check boxes
		// above.
		gridBagConstraints.insets = new Insets(0, 20, 5, 5);
		pnlPackAndHold.add(chkIncludePlannedShipments, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// Outer row 3 of the right column, below delinquent shipments and beside the at-risk
		// section.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 17);
		add(pnlPackAndHold, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		// Filler in outer row 4 across both columns with weighty 1.0. As the only outer child with
		// vertical weight, it takes all extra height, so the sections above keep their preferred
		// heights and stay at the top. Without it, GridBagLayout would centre the whole grid
		// vertically, since all weights would be zero.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFiller, gridBagConstraints);
	}
}
