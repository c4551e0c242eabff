/*
 * Builds the Swing form for an enterprise's PackStrategy settings, stacked as bordered sections:
 * containerization options, two side-by-side do-not-mix panels, Parcel_Carriers, Other_Carriers,
 * then a filler taking spare height. Each editable control is named with an XML path under
 * PackStrategy and tagged with YFCXMLBinding client properties for data type, label, list source
 * and radio group and value. The two carrier sections are built by identical step sequences,
 * differing only in the Parcel or Other path segment, the radio group prefix and the field names.
 * init must run first: it creates every component, calls the base init, then sets the button
 * icons.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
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

/** Form class of the pack preferences (pack strategy) of an enterprise. */
public class WMSPackPreferences extends YFCPanel {
	public JPanel pnlContainerization;
	public JLabel lblContainerCategories;
	public JPanel pnlContainerCatg;
	/**
	 * The five button and label pairs form one strip inside pnlContainerCatg, with buttons on even
	 * columns 0 to 8 and labels on odd columns 1 to 9. initComponents gives these labels no text.
	 */
	public JButton btnContainerCatgList;
	public JLabel lblContainerCategory;
	public JButton btnContainerCatgList1;
	public JLabel lblContainerCategory1;
	public JButton btnContainerCatgList2;
	public JLabel lblContainerCategory2;
	public JButton btnContainerCatgList3;
	public JLabel lblContainerCategory3;
	public JButton btnContainerCatgList4;
	public JLabel lblContainerCategory4;
	public JPanel pnlContainerCatgFiller;
	/**
	 * Read-only text showing the ListOfValues attribute of CntrCategoryAttrList; it sits in the
	 * row under the category strip.
	 */
	public JTextField txtContainerCatgList;
	public JLabel lblUseContainers;
	public JButton btnUseContainersList;
	public JTextField txtUseContainersList;
	public JLabel lblMaxSkuQtyInCntr;
	public JTextField txtMaxSkuQtyInCntr;
	public JLabel lblOverpackCaseVolume;
	public JPanel pnlOverpack;
	public JTextField txtOverpackCaseVolume;
	public JComboBox cmbOverpackCaseVolumeUom;
	public JPanel pnlDoNotMixInCase;
	public JPanel pnlDoNotMixInPallet;
	public JPanel pnlParcelCarriers;
	public JLabel lblParcelLabelReqd;
	public JPanel pnlParcelLabelReqd;
	/**
	 * The three label-required radio buttons share one name and one radioGroup key and differ only
	 * in radioValue, so they all map to the single SCMLabelReqd attribute of the parcel ship mode.
	 */
	public JRadioButton radSCMNotRequired;
	public JRadioButton radSCMRequiredWithoutContents;
	public JRadioButton radSCMRequiredWithContents;
	public JPanel pnlParcelLabelReqdFiller;
	public JLabel lblParcelLabelLevel;
	public JPanel pnlParcelLabelLevel;
	public JRadioButton radSCMNotApplied;
	public JRadioButton radSCMAppliedOnCases;
	public JRadioButton radSCMAppliedOnShippingUnit;
	public JPanel pnlParcelLabelLevelFiller;
	public JLabel lblGenContainer;
	public JCheckBox chkGenerateContainer;
	public JLabel lblAutoContainerize;
	public JPanel pnlParcelContainerizeIn;
	public JButton btnContainerizeIn;
	public JLabel lblContainerCategoryIn;
	public JButton btnContainerizeIn1;
	public JLabel lblContainerCategoryIn1;
	public JButton btnContainerizeIn2;
	public JLabel lblContainerCategoryIn2;
	public JButton btnContainerizeIn3;
	public JLabel lblContainerCategoryIn3;
	public JButton btnContainerizeIn4;
	public JLabel lblContainerCategoryIn4;
	public JPanel pnlParcelContainerizeInFiller;
	public JTextField txtContainerizeIn;
	public JLabel lblWhenToContainerize;
	public JPanel pnlParcelWhenToContainerize;
	public JRadioButton radWaveRelease;
	public JRadioButton radUponRequest;
	public JPanel pnlParcelWhenToContainerizeFiller;
	/**
	 * The Other_Carriers fields mirror the parcel ones above one for one, with an Other prefix in
	 * the name. Any change to one section's controls needs the same change in the other to keep
	 * the two sections alike.
	 */
	public JPanel pnlOtherCarriers;
	public JLabel lblOtherLabelReqd;
	public JPanel pnlOtherLabelReqd;
	public JRadioButton radOtherSCMNotRequired;
	public JRadioButton radOtherSCMRequiredWithoutContents;
	public JRadioButton radOtherSCMRequiredWithContents;
	public JPanel pnlOtherLabelReqdFiller;
	public JLabel lblOtherLabelLevel;
	public JPanel pnlOtherLabelLevel;
	public JRadioButton radOtherSCMNotApplied;
	public JRadioButton radOtherSCMAppliedOnCases;
	public JRadioButton radOtherSCMAppliedOnShippingUnit;
	public JPanel pnlOtherLabelLevelFiller;
	public JLabel lblOtherGenContainer;
	public JCheckBox chkOtherGenerateContainer;
	public JLabel lblOtherAutoContainerize;
	public JPanel pnlOtherContainerizeIn;
	public JButton btnOtherContainerizeIn;
	public JLabel lblOtherContainerCategoryIn;
	public JButton btnOtherContainerizeIn1;
	public JLabel lblOtherContainerCategoryIn1;
	public JButton btnOtherContainerizeIn2;
	public JLabel lblOtherContainerCategoryIn2;
	public JButton btnOtherContainerizeIn3;
	public JLabel lblOtherContainerCategoryIn3;
	public JButton btnOtherContainerizeIn4;
	public JLabel lblOtherContainerCategoryIn4;
	public JPanel pnlOtherContainerizeInFiller;
	public JTextField txtOtherContainerizeIn;
	public JLabel lblOtherWhenToContainerize;
	public JPanel pnlOtherWhenToContainerize;
	public JRadioButton radOtherWaveRelease;
	public JRadioButton radOtherUponRequest;
	public JPanel pnlOtherWhenToContainerizeFiller;
	public JPanel pnlFiller;

	/**
	 * Order matters: initComponents must come first because the icon calls below dereference the
	 * button fields, which are null until then. The icons are set only after super.init has run.
	 */
	public void init(Object params) {
		initComponents();
		super.init(params);
		// Each of the sixteen JButton fields gets the same modify.gif icon, loaded through the
		// application frame's getIcon. A new button added to either strip needs its own line here
		// to get an icon.
		btnContainerCatgList.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerCatgList1.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerCatgList2.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerCatgList3.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerCatgList4.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnUseContainersList.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerizeIn.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerizeIn1.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerizeIn2.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerizeIn3.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnContainerizeIn4.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnOtherContainerizeIn.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnOtherContainerizeIn1.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnOtherContainerizeIn2.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnOtherContainerizeIn3.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnOtherContainerizeIn4.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
	}

	/**
	 * Creates every component first, then lays them out with nested GridBagLayouts. The panel
	 * holds five rows of sections, and each section holds a label column plus controls that span
	 * two further columns. Strips of small buttons and radio sets sit in their own sub-panels,
	 * each ending in a weighted filler.
	 */
	private void initComponents() {
		pnlContainerization = new JPanel();
		lblContainerCategories = new JLabel();
		pnlContainerCatg = new JPanel();
		btnContainerCatgList = new JButton();
		lblContainerCategory = new JLabel();
		btnContainerCatgList1 = new JButton();
		lblContainerCategory1 = new JLabel();
		btnContainerCatgList2 = new JButton();
		lblContainerCategory2 = new JLabel();
		btnContainerCatgList3 = new JButton();
		lblContainerCategory3 = new JLabel();
		btnContainerCatgList4 = new JButton();
		lblContainerCategory4 = new JLabel();
		pnlContainerCatgFiller = new JPanel();
		txtContainerCatgList = new JTextField();
		lblUseContainers = new JLabel();
		btnUseContainersList = new JButton();
		txtUseContainersList = new JTextField();
		lblMaxSkuQtyInCntr = new JLabel();
		txtMaxSkuQtyInCntr = new JTextField();
		lblOverpackCaseVolume = new JLabel();
		pnlOverpack = new JPanel();
		txtOverpackCaseVolume = new JTextField();
		cmbOverpackCaseVolumeUom = new JComboBox();
		pnlDoNotMixInCase = new JPanel();
		pnlDoNotMixInPallet = new JPanel();
		pnlParcelCarriers = new JPanel();
		lblParcelLabelReqd = new JLabel();
		pnlParcelLabelReqd = new JPanel();
		radSCMNotRequired = new JRadioButton();
		radSCMRequiredWithoutContents = new JRadioButton();
		radSCMRequiredWithContents = new JRadioButton();
		pnlParcelLabelReqdFiller = new JPanel();
		lblParcelLabelLevel = new JLabel();
		pnlParcelLabelLevel = new JPanel();
		radSCMNotApplied = new JRadioButton();
		radSCMAppliedOnCases = new JRadioButton();
		radSCMAppliedOnShippingUnit = new JRadioButton();
		pnlParcelLabelLevelFiller = new JPanel();
		lblGenContainer = new JLabel();
		chkGenerateContainer = new JCheckBox();
		lblAutoContainerize = new JLabel();
		pnlParcelContainerizeIn = new JPanel();
		btnContainerizeIn = new JButton();
		lblContainerCategoryIn = new JLabel();
		btnContainerizeIn1 = new JButton();
		lblContainerCategoryIn1 = new JLabel();
		btnContainerizeIn2 = new JButton();
		lblContainerCategoryIn2 = new JLabel();
		btnContainerizeIn3 = new JButton();
		lblContainerCategoryIn3 = new JLabel();
		btnContainerizeIn4 = new JButton();
		lblContainerCategoryIn4 = new JLabel();
		pnlParcelContainerizeInFiller = new JPanel();
		txtContainerizeIn = new JTextField();
		lblWhenToContainerize = new JLabel();
		pnlParcelWhenToContainerize = new JPanel();
		radWaveRelease = new JRadioButton();
		radUponRequest = new JRadioButton();
		pnlParcelWhenToContainerizeFiller = new JPanel();
		pnlOtherCarriers = new JPanel();
		lblOtherLabelReqd = new JLabel();
		pnlOtherLabelReqd = new JPanel();
		radOtherSCMNotRequired = new JRadioButton();
		radOtherSCMRequiredWithoutContents = new JRadioButton();
		radOtherSCMRequiredWithContents = new JRadioButton();
		pnlOtherLabelReqdFiller = new JPanel();
		lblOtherLabelLevel = new JLabel();
		pnlOtherLabelLevel = new JPanel();
		radOtherSCMNotApplied = new JRadioButton();
		radOtherSCMAppliedOnCases = new JRadioButton();
		radOtherSCMAppliedOnShippingUnit = new JRadioButton();
		pnlOtherLabelLevelFiller = new JPanel();
		lblOtherGenContainer = new JLabel();
		chkOtherGenerateContainer = new JCheckBox();
		lblOtherAutoContainerize = new JLabel();
		pnlOtherContainerizeIn = new JPanel();
		btnOtherContainerizeIn = new JButton();
		lblOtherContainerCategoryIn = new JLabel();
		btnOtherContainerizeIn1 = new JButton();
		lblOtherContainerCategoryIn1 = new JLabel();
		btnOtherContainerizeIn2 = new JButton();
		lblOtherContainerCategoryIn2 = new JLabel();
		btnOtherContainerizeIn3 = new JButton();
		lblOtherContainerCategoryIn3 = new JLabel();
		btnOtherContainerizeIn4 = new JButton();
		lblOtherContainerCategoryIn4 = new JLabel();
		pnlOtherContainerizeInFiller = new JPanel();
		txtOtherContainerizeIn = new JTextField();
		lblOtherWhenToContainerize = new JLabel();
		pnlOtherWhenToContainerize = new JPanel();
		radOtherWaveRelease = new JRadioButton();
		radOtherUponRequest = new JRadioButton();
		pnlOtherWhenToContainerizeFiller = new JPanel();
		pnlFiller = new JPanel();

		// One local is reused but reassigned to a new GridBagConstraints before every add, so each
		// component starts from default constraints. Reusing an object without resetting it would
		// pass gridwidth, fill or weight from one component to the next.
		GridBagConstraints gridBagConstraints;

		// Top-level grid, two columns wide: row 0 is containerization spanning both columns, row 1
		// puts the case panel in column 0 and the pallet panel in column 1, rows 2 and 3 are the
		// parcel and other carrier sections spanning both columns, and row 4 is the filler. Left
		// and right edges get 17 px insets.
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(800, 900));

		pnlContainerization.setLayout(new GridBagLayout());
		pnlContainerization.setBorder(new TitledBorder(getString("Containerization")));

		// Column 0 of each section holds labels with a 20 px right inset, which keeps a fixed gap
		// between every label and its control. Only the first row in a section adds a 5 px top
		// inset.
		lblContainerCategories.setText(getString("Containerize_by_category"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		pnlContainerization.add(lblContainerCategories, gridBagConstraints);

		// The category strip is one row of eleven cells: buttons at columns 0, 2, 4, 6 and 8 with
		// a 5 px right inset, labels at columns 1, 3, 5, 7 and 9 with a 15 px right inset, and a
		// filler at column 10. So each pair takes 16 + 5 + label width + 15 px.
		pnlContainerCatg.setLayout(new GridBagLayout());
		// Fixing the preferred size at 16 by 16 makes the button a small square that is just big
		// enough for the icon set in init; the raised bevel border replaces the default button
		// border.
		btnContainerCatgList.setPreferredSize(new Dimension(16, 16));
		btnContainerCatgList.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlContainerCatg.add(btnContainerCatgList, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlContainerCatg.add(lblContainerCategory, gridBagConstraints);

		btnContainerCatgList1.setPreferredSize(new Dimension(16, 16));
		btnContainerCatgList1.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlContainerCatg.add(btnContainerCatgList1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlContainerCatg.add(lblContainerCategory1, gridBagConstraints);

		btnContainerCatgList2.setPreferredSize(new Dimension(16, 16));
		btnContainerCatgList2.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlContainerCatg.add(btnContainerCatgList2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlContainerCatg.add(lblContainerCategory2, gridBagConstraints);

		btnContainerCatgList3.setPreferredSize(new Dimension(16, 16));
		btnContainerCatgList3.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlContainerCatg.add(btnContainerCatgList3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlContainerCatg.add(lblContainerCategory3, gridBagConstraints);

		btnContainerCatgList4.setPreferredSize(new Dimension(16, 16));
		btnContainerCatgList4.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlContainerCatg.add(btnContainerCatgList4, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlContainerCatg.add(lblContainerCategory4, gridBagConstraints);

		// Only the filler has weightx in this strip, so GridBagLayout gives all spare width to
		// column 10. For example, if the strip is 300 px wider than its preferred size, the filler
		// grows by 300 px and the buttons and labels stay packed at the left.
		pnlContainerCatgFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlContainerCatg.add(pnlContainerCatgFiller, gridBagConstraints);

		// The strip spans columns 1 and 2 of the containerization grid. That way it lines up with
		// the read-only list below and covers both the button column and the text column used in
		// the Use_containers row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlContainerization.add(pnlContainerCatg, gridBagConstraints);

		// Made non-editable, so the value can only come through the binding or other code, not by
		// typing. It is bound to CntrCategoryAttrList@ListOfValues and linked to the
		// Containerize_by_category label even though it sits in row 1 with no label of its own.
		txtContainerCatgList.setEditable(false);
		txtContainerCatgList.setName("xml:/PackStrategy/CntrCategoryAttrList@ListOfValues");
		txtContainerCatgList.putClientProperty("YFCXMLBinding.associatedLabel", lblContainerCategories);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlContainerization.add(txtContainerCatgList, gridBagConstraints);

		lblUseContainers.setText(getString("Use_containers"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlContainerization.add(lblUseContainers, gridBagConstraints);

		// This row splits the two columns: the 16 px button sits alone in column 1 with no weight,
		// and the read-only list in column 2 takes weightx 1. All spare width therefore goes to
		// the text field while the button keeps its size.
		btnUseContainersList.setPreferredSize(new Dimension(16, 16));
		btnUseContainersList.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlContainerization.add(btnUseContainersList, gridBagConstraints);

		txtUseContainersList.setEditable(false);
		txtUseContainersList.setName("xml:/PackStrategy/CntrItemAttrList@ListOfValues");
		txtUseContainersList.putClientProperty("YFCXMLBinding.associatedLabel", lblUseContainers);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlContainerization.add(txtUseContainersList, gridBagConstraints);

		lblMaxSkuQtyInCntr.setText(getString("Number_of_SKUs_per_case"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlContainerization.add(lblMaxSkuQtyInCntr, gridBagConstraints);

		// Bound to MaxSkuQtyInCntr with data type Count and labelled by Number_of_SKUs_per_case.
		// It spans columns 1 and 2 so its right edge lines up with the other controls in the
		// section.
		txtMaxSkuQtyInCntr.setName("xml:/PackStrategy@MaxSkuQtyInCntr");
		txtMaxSkuQtyInCntr.putClientProperty("YFCXMLBinding.dataType", "Count");
		txtMaxSkuQtyInCntr.putClientProperty("YFCXMLBinding.associatedLabel", lblMaxSkuQtyInCntr);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlContainerization.add(txtMaxSkuQtyInCntr, gridBagConstraints);

		lblOverpackCaseVolume.setText(getString("Overpack_case_volume"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlContainerization.add(lblOverpackCaseVolume, gridBagConstraints);

		// The overpack row is a nested two-cell grid with the volume text at column 0 and the UOM
		// combo at column 1, both with weightx 1. Spare width is split evenly: 200 extra px gives
		// each control 100 px, and the text keeps a 5 px gap on its right.
		pnlOverpack.setLayout(new GridBagLayout());
		txtOverpackCaseVolume.setName("xml:/PackStrategy@OverpackCaseVolume");
		txtOverpackCaseVolume.putClientProperty("YFCXMLBinding.dataType", "UnitPrice");
		txtOverpackCaseVolume.putClientProperty("YFCXMLBinding.associatedLabel", lblOverpackCaseVolume);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOverpack.add(txtOverpackCaseVolume, gridBagConstraints);

		// The UOM combo takes its entries from MasterData/VolumeUoms@Uom, showing UomDescription
		// and storing Uom into OverpackCaseVolumeUom. It shares the Overpack_case_volume label
		// with the text field beside it, so one label is associated with two controls.
		cmbOverpackCaseVolumeUom.setName("xml:/PackStrategy@OverpackCaseVolumeUom");
		cmbOverpackCaseVolumeUom.putClientProperty("YFCXMLBinding.dataType", "UOM");
		cmbOverpackCaseVolumeUom.putClientProperty("YFCXMLBinding.codeAttribute", "Uom");
		cmbOverpackCaseVolumeUom.putClientProperty("YFCXMLBinding.descriptionAttribute", "UomDescription");
		cmbOverpackCaseVolumeUom.putClientProperty("YFCXMLBinding.listName", "xml:/PackStrategy/MasterData/VolumeUoms@Uom");
		cmbOverpackCaseVolumeUom.putClientProperty("YFCXMLBinding.associatedLabel", lblOverpackCaseVolume);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlOverpack.add(cmbOverpackCaseVolumeUom, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlContainerization.add(pnlOverpack, gridBagConstraints);

		// Containerization spans both top-level columns with fill BOTH. Its 17 px top inset is the
		// only top margin the panel gets; every section below starts with a zero top inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(17, 17, 5, 17);
		add(pnlContainerization, gridBagConstraints);

		// The case and pallet panels are titled, grid-laid-out panels to which initComponents adds
		// no children. Both have weightx 1 in their own column, so they split the row width
		// evenly.
		pnlDoNotMixInCase.setLayout(new GridBagLayout());
		pnlDoNotMixInCase.setBorder(new TitledBorder(getString("Do_not_mix_in_a_case")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 5);
		add(pnlDoNotMixInCase, gridBagConstraints);

		// Column 1 mirrors column 0's insets: zero on the inner left edge, 17 px on the outer
		// right edge, so the two panels meet with no gap between them.
		pnlDoNotMixInPallet.setLayout(new GridBagLayout());
		pnlDoNotMixInPallet.setBorder(new TitledBorder(getString("Do_not_mix_in_a_pallet")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 17);
		add(pnlDoNotMixInPallet, gridBagConstraints);

		// The parcel section grid has label column 0 and a control area spanning columns 1 and 2.
		// Its rows are: 0 label required, 1 label level, 2 generate container, 3 containerize-in
		// strip, 4 its read-only list, and 5 when to containerize.
		pnlParcelCarriers.setLayout(new GridBagLayout());
		pnlParcelCarriers.setBorder(new TitledBorder(getString("Parcel_Carriers")));

		lblParcelLabelReqd.setText(getString("Shipping_label"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		pnlParcelCarriers.add(lblParcelLabelReqd, gridBagConstraints);

		// Each radio option carries the same name (the SCMLabelReqd path) and the radioGroup key
		// PARCEL_SCM_LABEL_REQD, while radioValue gives the value that option stands for,
		// NOT_REQUIRED here. The options are laid out left to right in columns 0 to 2, each with a
		// 10 px right gap.
		pnlParcelLabelReqd.setLayout(new GridBagLayout());
		radSCMNotRequired.setText(getString("Not_required"));
		radSCMNotRequired.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelReqd");
		radSCMNotRequired.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_REQD");
		radSCMNotRequired.putClientProperty("YFCXMLBinding.radioValue", "NOT_REQUIRED");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelReqd.add(radSCMNotRequired, gridBagConstraints);

		radSCMRequiredWithoutContents.setText(getString("Required_without_contents"));
		radSCMRequiredWithoutContents.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelReqd");
		radSCMRequiredWithoutContents.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_REQD");
		radSCMRequiredWithoutContents.putClientProperty("YFCXMLBinding.radioValue", "REQUIRED_WITHOUT_CONTENTS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelReqd.add(radSCMRequiredWithoutContents, gridBagConstraints);

		radSCMRequiredWithContents.setText(getString("Required_with_contents"));
		radSCMRequiredWithContents.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelReqd");
		radSCMRequiredWithContents.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_REQD");
		radSCMRequiredWithContents.putClientProperty("YFCXMLBinding.radioValue", "REQUIRED_WITH_CONTENTS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelReqd.add(radSCMRequiredWithContents, gridBagConstraints);

		// The filler at column 3 takes all spare width so the three radio buttons stay packed at
		// the left instead of spreading across the row. The same pattern ends the label-level and
		// when-to-containerize rows.
		pnlParcelLabelReqdFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlParcelLabelReqd.add(pnlParcelLabelReqdFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlParcelCarriers.add(pnlParcelLabelReqd, gridBagConstraints);

		lblParcelLabelLevel.setText(getString("Apply_label_on"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlParcelCarriers.add(lblParcelLabelLevel, gridBagConstraints);

		// The label-level options bind to SCMLabelLevel under group PARCEL_SCM_LABEL_LEVEL. The
		// Cases option stores Case and the Shipping_unit option stores Pallet, so the stored
		// values differ from the label keys shown.
		pnlParcelLabelLevel.setLayout(new GridBagLayout());
		radSCMNotApplied.setText(getString("Not_applicable"));
		radSCMNotApplied.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelLevel");
		radSCMNotApplied.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_LEVEL");
		radSCMNotApplied.putClientProperty("YFCXMLBinding.radioValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelLevel.add(radSCMNotApplied, gridBagConstraints);

		// Only radioValue separates this option from its neighbours; changing Case here changes
		// what is written to SCMLabelLevel.
		radSCMAppliedOnCases.setText(getString("Cases"));
		radSCMAppliedOnCases.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelLevel");
		radSCMAppliedOnCases.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_LEVEL");
		radSCMAppliedOnCases.putClientProperty("YFCXMLBinding.radioValue", "Case");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelLevel.add(radSCMAppliedOnCases, gridBagConstraints);

		radSCMAppliedOnShippingUnit.setText(getString("Shipping_unit"));
		radSCMAppliedOnShippingUnit.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMLabelLevel");
		radSCMAppliedOnShippingUnit.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_LABEL_LEVEL");
		radSCMAppliedOnShippingUnit.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelLabelLevel.add(radSCMAppliedOnShippingUnit, gridBagConstraints);

		pnlParcelLabelLevelFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlParcelLabelLevel.add(pnlParcelLabelLevelFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlParcelCarriers.add(pnlParcelLabelLevel, gridBagConstraints);

		lblGenContainer.setText(getString("Generate_container_information"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlParcelCarriers.add(lblGenContainer, gridBagConstraints);

		// The checkbox binds GenCntrInfo with data type Flag. It is anchored west with no fill, so
		// it keeps its natural size at the left of its two-column span.
		chkGenerateContainer.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@GenCntrInfo");
		chkGenerateContainer.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkGenerateContainer.putClientProperty("YFCXMLBinding.associatedLabel", lblGenContainer);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlParcelCarriers.add(chkGenerateContainer, gridBagConstraints);

		lblAutoContainerize.setText(getString("Containerize_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlParcelCarriers.add(lblAutoContainerize, gridBagConstraints);

		// This strip repeats the category strip's layout exactly: five 16 px buttons with labels
		// on alternating columns 0 to 9 and a weighted filler at column 10.
		pnlParcelContainerizeIn.setLayout(new GridBagLayout());
		btnContainerizeIn.setPreferredSize(new Dimension(16, 16));
		btnContainerizeIn.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlParcelContainerizeIn.add(btnContainerizeIn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlParcelContainerizeIn.add(lblContainerCategoryIn, gridBagConstraints);

		btnContainerizeIn1.setPreferredSize(new Dimension(16, 16));
		btnContainerizeIn1.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlParcelContainerizeIn.add(btnContainerizeIn1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlParcelContainerizeIn.add(lblContainerCategoryIn1, gridBagConstraints);

		btnContainerizeIn2.setPreferredSize(new Dimension(16, 16));
		btnContainerizeIn2.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlParcelContainerizeIn.add(btnContainerizeIn2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlParcelContainerizeIn.add(lblContainerCategoryIn2, gridBagConstraints);

		btnContainerizeIn3.setPreferredSize(new Dimension(16, 16));
		btnContainerizeIn3.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlParcelContainerizeIn.add(btnContainerizeIn3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlParcelContainerizeIn.add(lblContainerCategoryIn3, gridBagConstraints);

		btnContainerizeIn4.setPreferredSize(new Dimension(16, 16));
		btnContainerizeIn4.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlParcelContainerizeIn.add(btnContainerizeIn4, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlParcelContainerizeIn.add(lblContainerCategoryIn4, gridBagConstraints);

		pnlParcelContainerizeInFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlParcelContainerizeIn.add(pnlParcelContainerizeInFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlParcelCarriers.add(pnlParcelContainerizeIn, gridBagConstraints);

		// Read-only, and bound one level deeper than the parcel ship mode itself, to
		// PackStgyShipModeAttrList@ListOfValues. It is linked to the Containerize_in label
		// although it sits in row 4, with column 0 left empty.
		txtContainerizeIn.setEditable(false);
		txtContainerizeIn.setName("xml:/PackStrategy/Parcel/PackStgyShipMode/PackStgyShipModeAttrList@ListOfValues");
		txtContainerizeIn.putClientProperty("YFCXMLBinding.associatedLabel", lblAutoContainerize);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlParcelCarriers.add(txtContainerizeIn, gridBagConstraints);

		lblWhenToContainerize.setText(getString("When_to_containerize"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlParcelCarriers.add(lblWhenToContainerize, gridBagConstraints);

		// The two when-to-containerize options share group PARCEL_SCM_GENERATED_AT and bind
		// SCMGeneratedAt as WAVE_RELEASE or UPON_REQUEST. The filler here sits at column 2, since
		// this set has only two buttons.
		pnlParcelWhenToContainerize.setLayout(new GridBagLayout());
		radWaveRelease.setText(getString("On_wave_release"));
		radWaveRelease.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMGeneratedAt");
		radWaveRelease.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_GENERATED_AT");
		radWaveRelease.putClientProperty("YFCXMLBinding.radioValue", "WAVE_RELEASE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelWhenToContainerize.add(radWaveRelease, gridBagConstraints);

		radUponRequest.setText(getString("Upon_request"));
		radUponRequest.setName("xml:/PackStrategy/Parcel/PackStgyShipMode@SCMGeneratedAt");
		radUponRequest.putClientProperty("YFCXMLBinding.radioGroup", "PARCEL_SCM_GENERATED_AT");
		radUponRequest.putClientProperty("YFCXMLBinding.radioValue", "UPON_REQUEST");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlParcelWhenToContainerize.add(radUponRequest, gridBagConstraints);

		pnlParcelWhenToContainerizeFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlParcelWhenToContainerize.add(pnlParcelWhenToContainerizeFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlParcelCarriers.add(pnlParcelWhenToContainerize, gridBagConstraints);

		// The parcel section fills row 2 of the top grid across both columns. Its 17 px side
		// insets match the other full-width sections, so their edges line up.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlParcelCarriers, gridBagConstraints);

		// Other_Carriers repeats the parcel section row for row, with identical column, inset and
		// weight values. Only the path segment (Other instead of Parcel), the radio group prefix
		// (OTHER_ instead of PARCEL_) and the field names change.
		pnlOtherCarriers.setLayout(new GridBagLayout());
		pnlOtherCarriers.setBorder(new TitledBorder(getString("Other_Carriers")));

		lblOtherLabelReqd.setText(getString("Shipping_label"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		pnlOtherCarriers.add(lblOtherLabelReqd, gridBagConstraints);

		pnlOtherLabelReqd.setLayout(new GridBagLayout());
		radOtherSCMNotRequired.setText(getString("Not_required"));
		// The path goes through PackStrategy/Other and the group key is OTHER_SCM_LABEL_REQD.
		// Because the key differs from the parcel group's, the two sections' label-required
		// choices are tagged as separate groups even though they hold the same values.
		radOtherSCMNotRequired.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelReqd");
		radOtherSCMNotRequired.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_REQD");
		radOtherSCMNotRequired.putClientProperty("YFCXMLBinding.radioValue", "NOT_REQUIRED");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelReqd.add(radOtherSCMNotRequired, gridBagConstraints);

		radOtherSCMRequiredWithoutContents.setText(getString("Required_without_contents"));
		radOtherSCMRequiredWithoutContents.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelReqd");
		radOtherSCMRequiredWithoutContents.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_REQD");
		radOtherSCMRequiredWithoutContents.putClientProperty("YFCXMLBinding.radioValue", "REQUIRED_WITHOUT_CONTENTS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelReqd.add(radOtherSCMRequiredWithoutContents, gridBagConstraints);

		radOtherSCMRequiredWithContents.setText(getString("Required_with_contents"));
		radOtherSCMRequiredWithContents.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelReqd");
		radOtherSCMRequiredWithContents.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_REQD");
		radOtherSCMRequiredWithContents.putClientProperty("YFCXMLBinding.radioValue", "REQUIRED_WITH_CONTENTS");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelReqd.add(radOtherSCMRequiredWithContents, gridBagConstraints);

		pnlOtherLabelReqdFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOtherLabelReqd.add(pnlOtherLabelReqdFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 5);
		pnlOtherCarriers.add(pnlOtherLabelReqd, gridBagConstraints);

		lblOtherLabelLevel.setText(getString("Apply_label_on"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlOtherCarriers.add(lblOtherLabelLevel, gridBagConstraints);

		// This group uses the same stored values as its parcel counterpart (Case and Pallet) under
		// group key OTHER_SCM_LABEL_LEVEL.
		pnlOtherLabelLevel.setLayout(new GridBagLayout());
		radOtherSCMNotApplied.setText(getString("Not_applicable"));
		radOtherSCMNotApplied.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelLevel");
		radOtherSCMNotApplied.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_LEVEL");
		radOtherSCMNotApplied.putClientProperty("YFCXMLBinding.radioValue", "");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelLevel.add(radOtherSCMNotApplied, gridBagConstraints);

		radOtherSCMAppliedOnCases.setText(getString("Cases"));
		radOtherSCMAppliedOnCases.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelLevel");
		radOtherSCMAppliedOnCases.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_LEVEL");
		radOtherSCMAppliedOnCases.putClientProperty("YFCXMLBinding.radioValue", "Case");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelLevel.add(radOtherSCMAppliedOnCases, gridBagConstraints);

		radOtherSCMAppliedOnShippingUnit.setText(getString("Shipping_unit"));
		radOtherSCMAppliedOnShippingUnit.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMLabelLevel");
		radOtherSCMAppliedOnShippingUnit.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_LABEL_LEVEL");
		radOtherSCMAppliedOnShippingUnit.putClientProperty("YFCXMLBinding.radioValue", "Pallet");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherLabelLevel.add(radOtherSCMAppliedOnShippingUnit, gridBagConstraints);

		pnlOtherLabelLevelFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOtherLabelLevel.add(pnlOtherLabelLevelFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlOtherCarriers.add(pnlOtherLabelLevel, gridBagConstraints);

		lblOtherGenContainer.setText(getString("Generate_container_information"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlOtherCarriers.add(lblOtherGenContainer, gridBagConstraints);

		// This checkbox binds GenCntrInfo on the Other ship mode with data type Flag; it is
		// independent of the parcel checkbox.
		chkOtherGenerateContainer.setName("xml:/PackStrategy/Other/PackStgyShipMode@GenCntrInfo");
		chkOtherGenerateContainer.putClientProperty("YFCXMLBinding.dataType", "Flag");
		chkOtherGenerateContainer.putClientProperty("YFCXMLBinding.associatedLabel", lblOtherGenContainer);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlOtherCarriers.add(chkOtherGenerateContainer, gridBagConstraints);

		lblOtherAutoContainerize.setText(getString("Containerize_in"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlOtherCarriers.add(lblOtherAutoContainerize, gridBagConstraints);

		// Same eleven-cell strip layout as the parcel and category strips, with buttons at even
		// columns and the weighted filler at column 10.
		pnlOtherContainerizeIn.setLayout(new GridBagLayout());
		btnOtherContainerizeIn.setPreferredSize(new Dimension(16, 16));
		btnOtherContainerizeIn.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOtherContainerizeIn.add(btnOtherContainerizeIn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlOtherContainerizeIn.add(lblOtherContainerCategoryIn, gridBagConstraints);

		btnOtherContainerizeIn1.setPreferredSize(new Dimension(16, 16));
		btnOtherContainerizeIn1.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOtherContainerizeIn.add(btnOtherContainerizeIn1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlOtherContainerizeIn.add(lblOtherContainerCategoryIn1, gridBagConstraints);

		btnOtherContainerizeIn2.setPreferredSize(new Dimension(16, 16));
		btnOtherContainerizeIn2.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOtherContainerizeIn.add(btnOtherContainerizeIn2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlOtherContainerizeIn.add(lblOtherContainerCategoryIn2, gridBagConstraints);

		btnOtherContainerizeIn3.setPreferredSize(new Dimension(16, 16));
		btnOtherContainerizeIn3.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOtherContainerizeIn.add(btnOtherContainerizeIn3, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlOtherContainerizeIn.add(lblOtherContainerCategoryIn3, gridBagConstraints);

		btnOtherContainerizeIn4.setPreferredSize(new Dimension(16, 16));
		btnOtherContainerizeIn4.setBorder(new BevelBorder(BevelBorder.RAISED));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlOtherContainerizeIn.add(btnOtherContainerizeIn4, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 15);
		pnlOtherContainerizeIn.add(lblOtherContainerCategoryIn4, gridBagConstraints);

		pnlOtherContainerizeInFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOtherContainerizeIn.add(pnlOtherContainerizeInFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlOtherCarriers.add(pnlOtherContainerizeIn, gridBagConstraints);

		// Read-only list bound to the Other ship mode's PackStgyShipModeAttrList@ListOfValues and
		// labelled by Containerize_in.
		txtOtherContainerizeIn.setEditable(false);
		txtOtherContainerizeIn.setName("xml:/PackStrategy/Other/PackStgyShipMode/PackStgyShipModeAttrList@ListOfValues");
		txtOtherContainerizeIn.putClientProperty("YFCXMLBinding.associatedLabel", lblOtherAutoContainerize);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlOtherCarriers.add(txtOtherContainerizeIn, gridBagConstraints);

		lblOtherWhenToContainerize.setText(getString("When_to_containerize"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 5, 5, 20);
		pnlOtherCarriers.add(lblOtherWhenToContainerize, gridBagConstraints);

		// The group key OTHER_SCM_GENERATED_AT keeps these two options apart from the parcel pair,
		// while the stored values WAVE_RELEASE and UPON_REQUEST are shared.
		pnlOtherWhenToContainerize.setLayout(new GridBagLayout());
		radOtherWaveRelease.setText(getString("On_wave_release"));
		radOtherWaveRelease.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMGeneratedAt");
		radOtherWaveRelease.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_GENERATED_AT");
		radOtherWaveRelease.putClientProperty("YFCXMLBinding.radioValue", "WAVE_RELEASE");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherWhenToContainerize.add(radOtherWaveRelease, gridBagConstraints);

		radOtherUponRequest.setText(getString("Upon_request"));
		radOtherUponRequest.setName("xml:/PackStrategy/Other/PackStgyShipMode@SCMGeneratedAt");
		radOtherUponRequest.putClientProperty("YFCXMLBinding.radioGroup", "OTHER_SCM_GENERATED_AT");
		radOtherUponRequest.putClientProperty("YFCXMLBinding.radioValue", "UPON_REQUEST");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		pnlOtherWhenToContainerize.add(radOtherUponRequest, gridBagConstraints);

		pnlOtherWhenToContainerizeFiller.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		pnlOtherWhenToContainerize.add(pnlOtherWhenToContainerizeFiller, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlOtherCarriers.add(pnlOtherWhenToContainerize, gridBagConstraints);

		// Other_Carriers occupies row 3 across both columns, directly below the parcel section,
		// with the same insets.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 17, 5, 17);
		add(pnlOtherCarriers, gridBagConstraints);

		// The filler is the only top-level child with weighty, so GridBagLayout gives it all spare
		// height. If the panel is 200 px taller than its preferred layout, row 4 grows by 200 px
		// and every section above keeps its height at the top.
		pnlFiller.setLayout(new GridBagLayout());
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
