/*
 * Builds a 600 by 300 form with an effective-period combo box in an etched block, above a shift
 * list panel that takes all spare height. init first builds the components through initComponents,
 * then calls the superclass init. Until then the public fields are null. The combo box is named
 * with the XML path /Calendar@ShiftEffectivePeriodKey. Its client properties name the list of
 * EffectivePeriod elements for its choices, the attribute used as the code and the one used as the
 * description.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 */
public class WMSServiceResourceCalendar extends YFCPanel {

    /** Creates new form WMSServiceResourceCalendar */
    public WMSServiceResourceCalendar() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * This field is null until init has run initComponents.
     */
    public JPanel pnlEffectivePeriod;
    public JLabel lblShiftEffectivePeriod;
    public JComboBox cmbShiftEffectivePeriod;
    public JPanel pnlShiftList;
    // End of variables declaration

    public void init(Object params) {
        // super.init(params) runs only after every field has been assigned and added to the
        // layout.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlEffectivePeriod = new JPanel();
        lblShiftEffectivePeriod = new JLabel();
        cmbShiftEffectivePeriod = new JComboBox();
        pnlShiftList = new JPanel();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(600, 300));
        pnlMain.setLayout(new GridBagLayout());

        pnlEffectivePeriod.setLayout(new GridBagLayout());

        pnlEffectivePeriod.setBorder(new EtchedBorder());
        lblShiftEffectivePeriod.setText(getString("Effective_Period"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlEffectivePeriod.add(lblShiftEffectivePeriod, gridBagConstraints);

        // The code attribute is the same ShiftEffectivePeriodKey that the name binds, while
        // MergedFromToDate is named as the description. The data type is Key, not a text type.
        cmbShiftEffectivePeriod.setName("xml:/Calendar@ShiftEffectivePeriodKey");
        cmbShiftEffectivePeriod.putClientProperty("YFCXMLBinding.dataType", "Key");
        cmbShiftEffectivePeriod.putClientProperty("YFCXMLBinding.codeAttribute", "ShiftEffectivePeriodKey");
        cmbShiftEffectivePeriod.putClientProperty("YFCXMLBinding.descriptionAttribute", "MergedFromToDate");
        cmbShiftEffectivePeriod.putClientProperty("YFCXMLBinding.listName", "xml:/Calendar/MasterData/EffectivePeriods@EffectivePeriod");
        cmbShiftEffectivePeriod.putClientProperty("YFCXMLBinding.associatedLabel", lblShiftEffectivePeriod);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The combo box takes all extra width, and the label keeps its preferred width. The 0 left
        // inset leaves a single 5-pixel gap after the label's right inset.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlEffectivePeriod.add(cmbShiftEffectivePeriod, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlEffectivePeriod, gridBagConstraints);

        pnlShiftList.setLayout(new GridBagLayout());

        // Only the shift list row has weighty, so it absorbs all spare height while the period
        // block stays at its preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlShiftList, gridBagConstraints);

        // This form pads pnlMain by 5 pixels per side, not 17, leaving 590 by 290 at the preferred
        // size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(pnlMain, gridBagConstraints);

    }

}
