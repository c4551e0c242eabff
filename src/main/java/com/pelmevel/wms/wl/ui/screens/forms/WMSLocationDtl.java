/*
 * Builds the location detail form. A bordered four-column grid of location attributes sits on top,
 * with a two-tab pane below it. The first tab groups putaway, picking, storage and dock settings.
 * The second is an empty panel named Dedication. init runs three steps in a fixed order: create
 * and lay out all components, set the tab titles and the second tab's icon, then pass params to
 * the superclass init. Tabs are added with blank titles, so setTabInfo depends on both tabs
 * already existing. Bound components get xml:/Location path names and YFCXMLBinding client
 * properties, and lookups also get list paths, search and create XML templates, and action and
 * form ids.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form of the location detail screen. */
public class WMSLocationDtl extends YFCPanel {
	/**
	 * The public fields are null until initComponents runs. The tab pane in particular must exist
	 * before setTabInfo touches it.
	 */
	public JCheckBox chkDockSchedulingReqd;
	public JCheckBox chkFreezeMoveIn;
	public JCheckBox chkFreezeMoveOut;
	public JCheckBox chkInboundDock;
	public JCheckBox chkOutboundDock;
	public JLabel lblAisleNo;
	public JLabel lblAisleSection;
	public JLabel lblBarCode;
	public JLabel lblBayNo;
	public JLabel lblDockCalendar;
	public JLabel lblFillCode;
	public JLabel lblInStagingLocation;
	public JLabel lblLevelNo;
	public JLabel lblLocation;
	public JLabel lblLocationType;
	public JLabel lblMoveInSequenceNo;
	public JLabel lblMoveOutSequenceNo;
	public JLabel lblOutStagingLocation;
	public JLabel lblSizeCode;
	public JLabel lblStorageCode;
	public JLabel lblVelocityCode;
	public JLabel lblVolumeUOM;
	public JLabel lblWeightUOM;
	public JLabel lblZone;
	public YCPLookupField lkpDockCalendar;
	public YCPLookupField lkpInStagingLocation;
	public YCPLookupField lkpLocationType;
	public YCPLookupField lkpOutStagingLocation;
	public YCPLookupField lkpSizeCode;
	public YCPLookupField lkpStorageCode;
	public YCPLookupField lkpVelocityCode;
	public YCPLookupField lkpZone;
	public JPanel pnlAttributes;
	public JPanel pnlDedication;
	public JPanel pnlDock;
	public JPanel pnlFiller;
	public JPanel pnlInformation;
	public JPanel pnlLocationDetail;
	public JPanel pnlPicking;
	public JPanel pnlPutaway;
	public JPanel pnlStorage;
	public JTabbedPane tbpInformationDedication;
	public JTextField txtAisleNo;
	public JTextField txtAisleSection;
	public JTextField txtBarCode;
	public JTextField txtBayNo;
	public JTextField txtFillCode;
	public JTextField txtLevelNo;
	public JTextField txtLocationId;
	public JTextField txtMoveInSequenceNo;
	public JTextField txtMoveOutSequenceNo;
	public JTextField txtVolumeUOM;
	public JTextField txtWeightUOM;

	/**
	 * setTabInfo addresses tab indices 0 and 1, which exist only after initComponents has added
	 * both tabs. Calling it first would fail, because JTabbedPane throws IndexOutOfBoundsException
	 * for an index it does not have.
	 */
	public void init(Object params) {
		initComponents();
		setTabInfo();
		super.init(params);
	}

	/**
	 * Both tabs are added with empty titles, so their visible text comes only from getString here.
	 * Only tab 1 gets an icon, obtained by resource path through getFrame.
	 */
	private void setTabInfo() {
		tbpInformationDedication.setTitleAt(0, getString("Location_Information"));
		tbpInformationDedication.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/dedication.gif"));
		tbpInformationDedication.setTitleAt(1, getString("Dedication"));
	}

	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		// Every component is created before any of them is configured or placed. Later steps can
		// therefore refer to any label or panel regardless of where it sits on screen.
		pnlLocationDetail = new JPanel();
		pnlAttributes = new JPanel();
		lblLocation = new JLabel();
		txtLocationId = new JTextField();
		lblZone = new JLabel();
		lkpZone = new YCPLookupField();
		lblLocationType = new JLabel();
		lkpLocationType = new YCPLookupField();
		lblSizeCode = new JLabel();
		lkpSizeCode = new YCPLookupField();
		lblBarCode = new JLabel();
		txtBarCode = new JTextField();
		lblFillCode = new JLabel();
		txtFillCode = new JTextField();
		lblAisleNo = new JLabel();
		txtAisleNo = new JTextField();
		lblAisleSection = new JLabel();
		txtAisleSection = new JTextField();
		lblBayNo = new JLabel();
		txtBayNo = new JTextField();
		lblLevelNo = new JLabel();
		txtLevelNo = new JTextField();
		lblWeightUOM = new JLabel();
		txtWeightUOM = new JTextField();
		lblVolumeUOM = new JLabel();
		txtVolumeUOM = new JTextField();
		tbpInformationDedication = new JTabbedPane();
		pnlInformation = new JPanel();
		pnlPutaway = new JPanel();
		chkFreezeMoveIn = new JCheckBox();
		lblMoveInSequenceNo = new JLabel();
		txtMoveInSequenceNo = new JTextField();
		lblInStagingLocation = new JLabel();
		lkpInStagingLocation = new YCPLookupField();
		pnlPicking = new JPanel();
		chkFreezeMoveOut = new JCheckBox();
		lblMoveOutSequenceNo = new JLabel();
		txtMoveOutSequenceNo = new JTextField();
		lblOutStagingLocation = new JLabel();
		lkpOutStagingLocation = new YCPLookupField();
		pnlStorage = new JPanel();
		lblVelocityCode = new JLabel();
		lkpVelocityCode = new YCPLookupField();
		lblStorageCode = new JLabel();
		lkpStorageCode = new YCPLookupField();
		pnlDock = new JPanel();
		chkDockSchedulingReqd = new JCheckBox();
		chkInboundDock = new JCheckBox();
		chkOutboundDock = new JCheckBox();
		lblDockCalendar = new JLabel();
		lkpDockCalendar = new YCPLookupField();
		pnlFiller = new JPanel();
		pnlDedication = new JPanel();

		setLayout(new GridBagLayout());
		// This preferred size is a hint only. Extra height goes to the tab pane, and within the
		// first tab it goes to the filler panel.
		setPreferredSize(new Dimension(650, 600));

		// This panel is the outer container, with two rows: the attributes grid in row 0 and the
		// tab pane in row 1.
		pnlLocationDetail.setLayout(new GridBagLayout());

		// The grid has four columns, alternating label and field, over rows 0 to 5. Both field
		// columns have weightx 1.0, so spare width splits evenly; for example, 80 extra pixels
		// give 40 to each field column.
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblLocation.setText(getString("Location"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblLocation, gridBagConstraints);

		// Location id and zone are the only two fields in the attributes grid flagged mandatory.
		// Every other lookup here says "false" or sets no flag at all.
		txtLocationId.setName("xml:/Location@LocationId");
		txtLocationId.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtLocationId.putClientProperty("YFCXMLBinding.dataType", "LocationId");
		txtLocationId.putClientProperty("YFCXMLBinding.associatedLabel", lblLocation);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtLocationId, gridBagConstraints);

		lblZone.setText(getString("Zone"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lblZone, gridBagConstraints);

		// The create-new setup pairs an action id and a form id with an XML create template. In
		// that template, DynamicAttributes hold @-prefixed references, while StaticAttributes list
		// fixed attribute values for a new zone, ending with Mode="CreateNew".
		lkpZone.setCreateNewActionId("YWMC012A01");
		lkpZone.setCreateNewFormId("YWMC013");
		lkpZone.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/> \n <StaticAttributes TrackInventory=\"Y\" IsActiveZone=\"N\" TrackPalletLPN=\"Y\" TrackCaseLPN=\"Y\"\n                 AttemptSKUConsolidation=\"Y\" MixEnterprise=\"L\" MixSKU=\"L\" MixInventoryStatus=\"L\"\n                 MixShipByDate=\"L\" MixFifo=\"L\" MixInventoryTag=\"L\" MixReceiptNo=\"L\"\n                MixCountryOfOrigin=\"L\" MixSegment=\"L\"  Mode=\"CreateNew\">\n    </StaticAttributes>\n</CreateElement>");
		// The search template passes only dynamic attributes, Node, NodeKey and ZoneId, and sets
		// no static values.
		lkpZone.setLookupSearchElement("<SearchElement>\n    <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\" ZoneId=\"@ZoneId\"/>\n</SearchElement>");
		lkpZone.setName("xml:/Location@ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpZone.putClientProperty("YFCXMLBinding.dataType", "ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.codeAttribute", "ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpZone.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/Zones@Zone");
		lkpZone.putClientProperty("YFCXMLBinding.associatedLabel", lblZone);
		lkpZone.setSearchActionId("YWMC012");
		lkpZone.setSearchFormId("YWMC012");
		// Generic search is switched on for the zone, size code, velocity code and storage code
		// lookups. It is not set for the two staging lookups or the combo-box lookups.
		lkpZone.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(lkpZone, gridBagConstraints);

		lblLocationType.setText(getString("Location_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// From row 1 downwards the top inset is 0, because the row above already leaves 5 pixels
		// beneath it. Rows therefore sit 5 pixels apart instead of 10.
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblLocationType, gridBagConstraints);

		// The location type lookup is a combo box with create-new disabled, and it has no search
		// ids. Its entries are CommonCode elements, shown through their short description.
		lkpLocationType.setAlwaysUseCombobox(true);
		lkpLocationType.setDisableCreateNew(true);
		lkpLocationType.setName("xml:/Location@LocationType");
		lkpLocationType.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpLocationType.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
		lkpLocationType.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		lkpLocationType.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		lkpLocationType.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/LocationTypes@CommonCode");
		lkpLocationType.putClientProperty("YFCXMLBinding.associatedLabel", lblLocationType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpLocationType, gridBagConstraints);

		lblSizeCode.setText(getString("Size_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblSizeCode, gridBagConstraints);

		lkpSizeCode.setCreateNewActionId("YWMC005A01");
		lkpSizeCode.setCreateNewFormId("YWMC006");
		// The create template passes @Node both as Node and as CallingNodeKey. The storage code
		// lookup uses the identical create and search templates.
		lkpSizeCode.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\" CallingNodeKey=\"@Node\" />\n</CreateElement>");
		lkpSizeCode.setLookupSearchElement("<SearchElement>\n<DynamicAttributes Node=\"@Node\" />\n</SearchElement>");
		lkpSizeCode.setName("xml:/Location@LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpSizeCode.putClientProperty("YFCXMLBinding.dataType", "LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.codeAttribute", "LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpSizeCode.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/LocationSizes@LocationSize");
		lkpSizeCode.putClientProperty("YFCXMLBinding.associatedLabel", lblSizeCode);
		lkpSizeCode.setSearchActionId("YWMC005");
		lkpSizeCode.setSearchFormId("YWMC005");
		lkpSizeCode.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpSizeCode, gridBagConstraints);

		lblBarCode.setText(getString("Bar_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblBarCode, gridBagConstraints);

		txtBarCode.setName("xml:/Location@LocationBarCode");
		txtBarCode.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtBarCode.putClientProperty("YFCXMLBinding.associatedLabel", lblBarCode);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtBarCode, gridBagConstraints);

		lblFillCode.setText(getString("Fill_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblFillCode, gridBagConstraints);

		// The fill code field is made read-only. Unlike every other field in this grid, it gets no
		// name and no binding properties here, so this class never gives it a value.
		txtFillCode.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtFillCode, gridBagConstraints);

		lblAisleNo.setText(getString("Aisle_#"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblAisleNo, gridBagConstraints);

		// Aisle number, aisle section, bay number and level number are plain text fields, all
		// using the Text-40 data type. They are laid out two per row across rows 3 and 4.
		txtAisleNo.setName("xml:/Location@AisleNumber");
		txtAisleNo.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtAisleNo.putClientProperty("YFCXMLBinding.associatedLabel", lblAisleNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtAisleNo, gridBagConstraints);

		lblAisleSection.setText(getString("Aisle_Section"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblAisleSection, gridBagConstraints);

		txtAisleSection.setName("xml:/Location@AisleSection");
		txtAisleSection.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtAisleSection.putClientProperty("YFCXMLBinding.associatedLabel", lblAisleSection);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtAisleSection, gridBagConstraints);

		lblBayNo.setText(getString("Bay_#"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblBayNo, gridBagConstraints);

		txtBayNo.setName("xml:/Location@BayNumber");
		txtBayNo.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtBayNo.putClientProperty("YFCXMLBinding.associatedLabel", lblBayNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtBayNo, gridBagConstraints);

		lblLevelNo.setText(getString("Level_#"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblLevelNo, gridBagConstraints);

		txtLevelNo.setName("xml:/Location@LevelNumber");
		txtLevelNo.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtLevelNo.putClientProperty("YFCXMLBinding.associatedLabel", lblLevelNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtLevelNo, gridBagConstraints);

		lblWeightUOM.setText(getString("Weight_UOM"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblWeightUOM, gridBagConstraints);

		// The weight unit field is read-only. Its path goes one level deeper than the others, to a
		// TransactionalLocationAttributes child of Location rather than an attribute of Location
		// itself.
		txtWeightUOM.setEditable(false);
		txtWeightUOM.setName("xml:/Location/TransactionalLocationAttributes@WeightUOM");
		txtWeightUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		txtWeightUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblWeightUOM);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtWeightUOM, gridBagConstraints);

		lblVolumeUOM.setText(getString("Volume_UOM"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lblVolumeUOM, gridBagConstraints);

		// The volume unit field mirrors the weight unit field: it is read-only, uses the UOM data
		// type and is bound under the same TransactionalLocationAttributes element.
		txtVolumeUOM.setEditable(false);
		txtVolumeUOM.setName("xml:/Location/TransactionalLocationAttributes@VolumeUOM");
		txtVolumeUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
		txtVolumeUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblVolumeUOM);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtVolumeUOM, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 5, 17);
		// With weighty 0, the attributes grid keeps its preferred height. Its 17-pixel side insets
		// match those of the tab pane placed below it.
		pnlLocationDetail.add(pnlAttributes, gridBagConstraints);

		// The information tab is a two-column grid. Putaway and picking sit side by side in row 0,
		// and storage, dock and a filler each span both columns in rows 1 to 3.
		pnlInformation.setLayout(new GridBagLayout());

		pnlPutaway.setLayout(new GridBagLayout());
		pnlPutaway.setBorder(new TitledBorder(getString("Putaway")));

		chkFreezeMoveIn.setText(getString("Freeze_for_Putaway"));
		chkFreezeMoveIn.setName("xml:/Location@FreezeMoveIn");
		// Every checkbox on this form uses the Flag data type, and none of them sets an
		// associatedLabel property.
		chkFreezeMoveIn.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPutaway.add(chkFreezeMoveIn, gridBagConstraints);

		lblMoveInSequenceNo.setText(getString("Move_In_Sequence_#"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPutaway.add(lblMoveInSequenceNo, gridBagConstraints);

		txtMoveInSequenceNo.setName("xml:/Location@MoveInSeqNo");
		// The move-in sequence number uses the Count data type, unlike the Text-40 fields in the
		// attributes grid. The move-out sequence number does the same.
		txtMoveInSequenceNo.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMoveInSequenceNo.putClientProperty("YFCXMLBinding.associatedLabel", lblMoveInSequenceNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPutaway.add(txtMoveInSequenceNo, gridBagConstraints);

		lblInStagingLocation.setText(getString("In_Staging_Location"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPutaway.add(lblInStagingLocation, gridBagConstraints);

		// The putaway and picking staging lookups share the same list path, search ids and search
		// template; only the bound attribute differs. The template fixes LocationType to STAGING
		// and sets LocationIdQryType to NE, alongside the dynamic Node, NodeKey and LocationId.
		lkpInStagingLocation.setDisableCreateNew(true);
		lkpInStagingLocation.setLookupSearchElement("<SearchElement>\n      <StaticAttributes LocationType=\"STAGING\" LocationIdQryType=\"NE\" />\n      <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"  LocationId=\"@LocationId\" />\n</SearchElement>");
		lkpInStagingLocation.setName("xml:/Location@InStagingLocationId");
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.dataType", "LocationId");
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.codeAttribute", "LocationId");
		// Code and description both use LocationId, so the location id is both the stored value
		// and the text shown.
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocationId");
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/Locations@Location");
		lkpInStagingLocation.putClientProperty("YFCXMLBinding.associatedLabel", lblInStagingLocation);
		lkpInStagingLocation.setSearchActionId("YWMC002");
		lkpInStagingLocation.setSearchFormId("YWMC002");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPutaway.add(lkpInStagingLocation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		// Putaway in column 0 and picking in column 1 both carry weightx 1.0, so the two boxes
		// share spare width equally. For example, 100 extra pixels give 50 to each.
		pnlInformation.add(pnlPutaway, gridBagConstraints);

		pnlPicking.setLayout(new GridBagLayout());
		pnlPicking.setBorder(new TitledBorder(getString("Picking")));

		chkFreezeMoveOut.setText(getString("Freeze_for_Picking"));
		chkFreezeMoveOut.setName("xml:/Location@FreezeMoveOut");
		chkFreezeMoveOut.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlPicking.add(chkFreezeMoveOut, gridBagConstraints);

		lblMoveOutSequenceNo.setText(getString("Move_Out_Sequence_#"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPicking.add(lblMoveOutSequenceNo, gridBagConstraints);

		txtMoveOutSequenceNo.setName("xml:/Location@MoveOutSeqNo");
		txtMoveOutSequenceNo.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMoveOutSequenceNo.putClientProperty("YFCXMLBinding.associatedLabel", lblMoveOutSequenceNo);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPicking.add(txtMoveOutSequenceNo, gridBagConstraints);

		lblOutStagingLocation.setText(getString("Out_Staging_Location"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlPicking.add(lblOutStagingLocation, gridBagConstraints);

		lkpOutStagingLocation.setDisableCreateNew(true);
		lkpOutStagingLocation.setLookupSearchElement("<SearchElement>\n      <StaticAttributes LocationType=\"STAGING\" LocationIdQryType=\"NE\" />\n      <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"  LocationId=\"@LocationId\" />\n</SearchElement>");
		lkpOutStagingLocation.setName("xml:/Location@OutStagingLocationId");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.dataType", "LocationId");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.codeAttribute", "LocationId");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocationId");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/Locations@Location");
		lkpOutStagingLocation.putClientProperty("YFCXMLBinding.associatedLabel", lblOutStagingLocation);
		lkpOutStagingLocation.setSearchActionId("YWMC002");
		lkpOutStagingLocation.setSearchFormId("YWMC002");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlPicking.add(lkpOutStagingLocation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Picking's left inset is 0, because putaway already leaves 5 pixels on its right. The two
		// boxes are therefore 5 pixels apart.
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlInformation.add(pnlPicking, gridBagConstraints);

		pnlStorage.setLayout(new GridBagLayout());
		// The storage box gets an etched border with no title, while the putaway, picking and dock
		// boxes get titled borders.
		pnlStorage.setBorder(new EtchedBorder());

		lblVelocityCode.setText(getString("Velocity_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlStorage.add(lblVelocityCode, gridBagConstraints);

		// The velocity code lookup has create-new disabled but keeps a search, with its own action
		// and form id and generic search on. Its list holds CommonCode entries, as the location
		// type list does.
		lkpVelocityCode.setDisableCreateNew(true);
		lkpVelocityCode.setName("xml:/Location@VelocityCode");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.dataType", "VelocityCode");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/VelocityCodes@CommonCode");
		lkpVelocityCode.putClientProperty("YFCXMLBinding.associatedLabel", lblVelocityCode);
		lkpVelocityCode.setSearchActionId("YCPPM261");
		lkpVelocityCode.setSearchFormId("YCPPM261");
		lkpVelocityCode.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlStorage.add(lkpVelocityCode, gridBagConstraints);

		lblStorageCode.setText(getString("Storage_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlStorage.add(lblStorageCode, gridBagConstraints);

		lkpStorageCode.setCreateNewActionId("YWMC011A01");
		lkpStorageCode.setCreateNewFormId("YWMC011");
		lkpStorageCode.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\" CallingNodeKey=\"@Node\" />\n</CreateElement>");
		lkpStorageCode.setLookupSearchElement("<SearchElement>\n<DynamicAttributes Node=\"@Node\" />\n</SearchElement>");
		lkpStorageCode.setName("xml:/Location@StorageCode");
		lkpStorageCode.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpStorageCode.putClientProperty("YFCXMLBinding.dataType", "StorageCode");
		lkpStorageCode.putClientProperty("YFCXMLBinding.codeAttribute", "LocationStorageCode");
		lkpStorageCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpStorageCode.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/LocationStorageCodes@LocationStorageCode");
		// The storage code follows the same pattern as the size code: its own create and search
		// ids, a create template passing @Node twice, and a Node-only search template.
		lkpStorageCode.putClientProperty("YFCXMLBinding.associatedLabel", lblStorageCode);
		lkpStorageCode.setSearchActionId("YWMC011");
		lkpStorageCode.setSearchFormId("YWMC011");
		lkpStorageCode.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlStorage.add(lkpStorageCode, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// gridwidth 2 makes the storage box span both the putaway and picking columns. Its top
		// inset is 0 because the row above leaves 5 pixels beneath it.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlInformation.add(pnlStorage, gridBagConstraints);

		pnlDock.setLayout(new GridBagLayout());
		pnlDock.setBorder(new TitledBorder(getString("Dock")));

		chkDockSchedulingReqd.setText(getString("Dock_Scheduling_Required"));
		// The "dock scheduling required" checkbox is bound to IsSchedulable, not to an attribute
		// named after the caption.
		chkDockSchedulingReqd.setName("xml:/Location@IsSchedulable");
		chkDockSchedulingReqd.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlDock.add(chkDockSchedulingReqd, gridBagConstraints);

		chkInboundDock.setText(getString("Inbound_Dock"));
		chkInboundDock.setName("xml:/Location@InboundDock");
		chkInboundDock.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDock.add(chkInboundDock, gridBagConstraints);

		chkOutboundDock.setText(getString("Outbound_Dock"));
		chkOutboundDock.setName("xml:/Location@OutboundDock");
		chkOutboundDock.putClientProperty("YFCXMLBinding.dataType", "Flag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlDock.add(chkOutboundDock, gridBagConstraints);

		lblDockCalendar.setText(getString("Calendar"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlDock.add(lblDockCalendar, gridBagConstraints);

		lkpDockCalendar.setAlwaysUseCombobox(true);
		lkpDockCalendar.setDisableCreateNew(true);
		lkpDockCalendar.setName("xml:/Location@CalendarKey");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.isMandatory", "false");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.dataType", "Key");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.codeAttribute", "CalendarKey");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.descriptionAttribute", "CalendarId");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.listName", "xml:/Location/MasterData/Calendars@Calendar");
		lkpDockCalendar.putClientProperty("YFCXMLBinding.associatedLabel", lblDockCalendar);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// The calendar lookup spans the two columns under the inbound and outbound checkboxes. It
		// stores CalendarKey as the code and shows CalendarId as the description.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlDock.add(lkpDockCalendar, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Like storage, the dock box spans both columns of the information grid, here in row 2.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlInformation.add(pnlDock, gridBagConstraints);

		pnlFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The filler holds the only vertical weight in the information tab. It takes all spare
		// height, which keeps the four boxes packed at the top of the tab.
		gridBagConstraints.weighty = 1.0;
		pnlInformation.add(pnlFiller, gridBagConstraints);

		// The tab is added with a blank title that setTabInfo later fills at index 0. The order of
		// the two addTab calls is what fixes the indices 0 and 1.
		tbpInformationDedication.addTab("", pnlInformation);

		pnlDedication.setLayout(new GridBagLayout());

		// The dedication tab is an empty panel. It is the only panel on this form given a name.
		pnlDedication.setName("Dedication");
		tbpInformationDedication.addTab("", pnlDedication);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// In the location detail panel, the tab pane has the only vertical weight, so it receives
		// all extra height. Its top inset is 0 because the attributes grid already leaves 5 pixels
		// below.
		gridBagConstraints.insets = new Insets(0, 17, 17, 17);
		pnlLocationDetail.add(tbpInformationDedication, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The location detail panel fills the whole form, with weight 1.0 in both directions and
		// no insets. All visible margins come from the constraints of its two children.
		add(pnlLocationDetail, gridBagConstraints);
	}
}
