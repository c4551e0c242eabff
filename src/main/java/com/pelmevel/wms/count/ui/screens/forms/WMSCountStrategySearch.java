/*
 * Builds a count strategy search screen in three stacked rows: a bordered criteria panel, a button
 * bar with search and reset icons pushed to the right, and a results panel that takes all spare
 * height. The criteria are a description field, zone and location size code lookups, transaction
 * and task granularity combo boxes, an empty titled item classification box and a maximum records
 * field, and each input's component name is its attribute path under CountStrategy. init builds
 * everything before the superclass init, and the three icons need YCPUISystem.getFrame() to return
 * a frame at that point.
 */
package com.pelmevel.wms.count.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCFrame;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Search form of the count strategies of a node, with the result list below the criteria.
 */
public class WMSCountStrategySearch extends YFCPanel {

	/**
	 * Every public component field is assigned only in initComponents, so all of them are null
	 * until init runs.
	 */
	public JButton btnReset;
	public JButton btnSearch;
	public JComboBox cmbTaskGranularity;
	public JComboBox cmbTranId;
	public JLabel lblDescription;
	public JLabel lblMaxRecords;
	public JLabel lblSizeCode;
	public JLabel lblTaskGranularity;
	public JLabel lblTranId;
	public JLabel lblZone;
	/**
	 * These two lookup fields are each set up below with a search element template, search action
	 * and form ids, and generic search.
	 */
	public YCPLookupField lkpSizeCode;
	public YCPLookupField lkpZone;
	public JPanel pnlAttributes;
	public JPanel pnlClassification;
	public JPanel pnlResults;
	public JPanel pnlSearchButtons;
	public JPanel pnlSearchFiller;
	public JTextField txtDescription;
	public JTextField txtMaxRecords;

	/**
	 * Components are created before super.init so they exist when it runs.
	 */
	@Override
	public void init(Object o) {
		initComponents();
		super.init(o);
	}

	private void initComponents() {
		pnlAttributes = new JPanel();
		lblDescription = new JLabel();
		txtDescription = new JTextField();
		lblZone = new JLabel();
		lkpZone = new YCPLookupField();
		lblSizeCode = new JLabel();
		lkpSizeCode = new YCPLookupField();
		lblTranId = new JLabel();
		cmbTranId = new JComboBox();
		lblTaskGranularity = new JLabel();
		cmbTaskGranularity = new JComboBox();
		pnlClassification = new JPanel();
		lblMaxRecords = new JLabel();
		txtMaxRecords = new JTextField();
		pnlSearchButtons = new JPanel();
		pnlSearchFiller = new JPanel();
		btnSearch = new JButton();
		btnReset = new JButton();
		pnlResults = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());
		// This fixes the preferred size at 600 by 600, in place of the size the GridBagLayout
		// would compute from the children.
		setPreferredSize(new Dimension(600, 600));
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());

		lblDescription.setText(getString("Count_Strategy_Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints);

		txtDescription.setName("xml:/CountStrategy@Description");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblDescription);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints);

		lblZone.setText(getString("Zone"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblZone, gridBagConstraints);

		lkpZone.setDisableCreateNew(true);
		lkpZone.setLookupSearchElement("<SearchElement>\n\t<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/>\n</SearchElement>\n");
		// The zone lookup binds the ZoneId attribute of CountStrategy; codeAttribute and
		// descriptionAttribute are both ZoneId, and listName points at the Zone entries under
		// MasterData/Zones.
		lkpZone.setName("xml:/CountStrategy@ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.codeAttribute", "ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.descriptionAttribute", "ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/Zones@Zone");
		lkpZone.putClientProperty("YFCXMLBinding.dataType", "ZoneId");
		lkpZone.putClientProperty("YFCXMLBinding.associatedLabel", lblZone);
		// The same id serves as both the search action id and the search form id, and the size
		// code lookup below does the same with its own id.
		lkpZone.setSearchActionId("YWMC012");
		lkpZone.setSearchFormId("YWMC012");
		lkpZone.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpZone, gridBagConstraints);

		lblSizeCode.setText(getString("Location_Size_Code"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblSizeCode, gridBagConstraints);

		lkpSizeCode.setDisableCreateNew(true);
		lkpSizeCode.setLookupSearchElement("<SearchElement>\n\t<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/>\n</SearchElement>");
		// The size code lookup binds LocationSizeCode, with LocationSizeCode as code attribute,
		// Description as description attribute and the LocationSize entries under
		// MasterData/LocationSizes as its list.
		lkpSizeCode.setName("xml:/CountStrategy@LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.dataType", "LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.codeAttribute", "LocationSizeCode");
		lkpSizeCode.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpSizeCode.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/LocationSizes@LocationSize");
		lkpSizeCode.putClientProperty("YFCXMLBinding.associatedLabel", lblSizeCode);
		lkpSizeCode.setSearchActionId("YWMC005");
		lkpSizeCode.setSearchFormId("YWMC005");
		lkpSizeCode.setUseGenericSearch(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpSizeCode, gridBagConstraints);

		lblTranId.setText(getString("Transaction_Id"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblTranId, gridBagConstraints);

		// The transaction combo binds TransactionId with the Key data type key; its codeAttribute
		// and descriptionAttribute name Tranid and Tranname of the Transaction entries under
		// MasterData/Transactions.
		cmbTranId.setName("xml:/CountStrategy@TransactionId");
		cmbTranId.putClientProperty("YFCXMLBinding.dataType", "Key");
		cmbTranId.putClientProperty("YFCXMLBinding.codeAttribute", "Tranid");
		cmbTranId.putClientProperty("YFCXMLBinding.descriptionAttribute", "Tranname");
		cmbTranId.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/Transactions@Transaction");
		cmbTranId.putClientProperty("YFCXMLBinding.associatedLabel", lblTranId);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(cmbTranId, gridBagConstraints);

		lblTaskGranularity.setText(getString("Task_Granularity"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblTaskGranularity, gridBagConstraints);

		// The task granularity combo gets code, description, list and label properties but no data
		// type key, and its list is the CommonCode entries under MasterData/TaskGranularitys.
		cmbTaskGranularity.setName("xml:/CountStrategy@TaskGranularity");
		cmbTaskGranularity.putClientProperty("YFCXMLBinding.codeAttribute", "CodeValue");
		cmbTaskGranularity.putClientProperty("YFCXMLBinding.descriptionAttribute", "CodeShortDescription");
		cmbTaskGranularity.putClientProperty("YFCXMLBinding.listName", "xml:/CountStrategy/MasterData/TaskGranularitys@CommonCode");
		cmbTaskGranularity.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskGranularity);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(cmbTaskGranularity, gridBagConstraints);

		pnlClassification.setLayout(new GridBagLayout());
		// The classification box gets a title border and spans both columns, but no children are
		// added to it here.
		pnlClassification.setBorder(new TitledBorder(getString("Item_Classification")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlClassification, gridBagConstraints);

		lblMaxRecords.setText(getString("Max_Records"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblMaxRecords, gridBagConstraints);

		// Max records binds MaximumRecords with the Count data type key.
		txtMaxRecords.setName("xml:/CountStrategy@MaximumRecords");
		txtMaxRecords.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxRecords.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxRecords);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(txtMaxRecords, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints);

		pnlSearchButtons.setLayout(new GridBagLayout());
		pnlSearchFiller.setLayout(new GridBagLayout());
		// pnlSearchFiller is added first with no gridx, so it lands in column 0, and its weightx
		// 1.0 takes all spare width, pushing search and reset in columns 1 and 2 to the right
		// edge.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlSearchButtons.add(pnlSearchFiller, gridBagConstraints);

		// This icon, like reset's, is fetched from the frame returned by YCPUISystem.getFrame(),
		// which throws NullPointerException here if that frame is null.
		btnSearch.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/search.gif"));
		// Tooltips come from the static YFCFrame.getString, while the labels above use this
		// panel's own getString.
		btnSearch.setToolTipText(YFCFrame.getString("Search"));
		btnSearch.setPreferredSize(new Dimension(24, 24));
		// Zero margins together with a 24 by 24 preferred and minimum size leave the icon filling
		// a fixed square button.
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setMinimumSize(new Dimension(24, 24));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlSearchButtons.add(btnSearch, gridBagConstraints);

		btnReset.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/reset.gif"));
		btnReset.setToolTipText(YFCFrame.getString("Reset"));
		btnReset.setPreferredSize(new Dimension(24, 24));
		btnReset.setMargin(new Insets(0, 0, 0, 0));
		btnReset.setMinimumSize(new Dimension(24, 24));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// A 5-pixel left inset is the only space between reset and search.
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlSearchButtons.add(btnReset, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The button bar has no top or bottom inset, so it sits between the criteria's 5-pixel
		// bottom inset and the results panel's 5-pixel top inset.
		gridBagConstraints.insets = new Insets(0, 17, 0, 17);
		add(pnlSearchButtons, gridBagConstraints);

		pnlResults.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// Only the results panel has weighty 1.0, so it takes all spare height while the criteria
		// and buttons keep their preferred heights, and its 17-pixel bottom inset closes the
		// screen.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(pnlResults, gridBagConstraints);
	}
}
