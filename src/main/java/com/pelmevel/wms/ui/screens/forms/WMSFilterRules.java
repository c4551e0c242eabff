/*
 * Builds a small dialog form with one combo box for the GroupLevel attribute of FilterRules, plus
 * OK and Cancel buttons in a bar beneath it. The constructor does nothing. init creates and lays
 * out every component and only then calls the base panel's init with params. The combo box gets
 * its entries through a listName that points at a GroupLevels list under MasterData.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 */
public class WMSFilterRules extends YFCPanel {

    /** Creates new form WMSFilterRules */
    public WMSFilterRules() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * These public fields are null until init has run, because only initComponents assigns them.
     */
    public JPanel pnlFilter;
    public JLabel lblGroupLevel;
    public JComboBox cmbGroupLevel;
    public JPanel pnlOKCancel;
    public JPanel pnlOKCancelFiller;
    public JButton btnOK;
    public JButton btnCancel;
    // End of variables declaration

    public void init(Object params) {
        // The component tree is complete before super.init(params) runs, so the base init finds
        // the bound combo box with its properties already set.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlFilter = new JPanel();
        lblGroupLevel = new JLabel();
        cmbGroupLevel = new JComboBox();
        pnlOKCancel = new JPanel();
        pnlOKCancelFiller = new JPanel();
        btnOK = new JButton();
        btnCancel = new JButton();

        setLayout(new GridBagLayout());

        // At the preferred 350 by 130, the 17-pixel insets around pnlMain leave 350 - 34 = 316 by
        // 130 - 34 = 96 for the filter box and the button bar together.
        setPreferredSize(new Dimension(350, 130));
        pnlMain.setLayout(new GridBagLayout());

        pnlFilter.setLayout(new GridBagLayout());

        pnlFilter.setBorder(new EtchedBorder());
        lblGroupLevel.setText(getString("Group_Level"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlFilter.add(lblGroupLevel, gridBagConstraints);

        // The combo box writes to the GroupLevel attribute. Each entry in its list supplies
        // GroupLevel as its code and Description as the text shown.
        cmbGroupLevel.setName("xml:/FilterRules@GroupLevel");
        cmbGroupLevel.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        cmbGroupLevel.putClientProperty("YFCXMLBinding.codeAttribute", "GroupLevel");
        cmbGroupLevel.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
        cmbGroupLevel.putClientProperty("YFCXMLBinding.listName", "xml:/FilterRules/MasterData/GroupLevels@GroupLevel");
        cmbGroupLevel.putClientProperty("YFCXMLBinding.associatedLabel", lblGroupLevel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlFilter.add(cmbGroupLevel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Only the filter panel has weighty, so extra height goes to it and the button bar keeps
        // its preferred height.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlFilter, gridBagConstraints);

        pnlOKCancel.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The filler takes all spare width in the bar, which pushes OK and Cancel to the right
        // edge in the order they are added.
        gridBagConstraints.weightx = 1.0;
        pnlOKCancel.add(pnlOKCancelFiller, gridBagConstraints);

        btnOK.setText(getString("OK"));
        gridBagConstraints = new GridBagConstraints();
        // The right inset of 5 on OK is the only gap between the two buttons. Cancel uses the
        // default constraints, which have no insets.
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        pnlOKCancel.add(btnOK, gridBagConstraints);

        btnCancel.setText(getString("Cancel"));
        pnlOKCancel.add(btnCancel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlMain.add(pnlOKCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 17-pixel margin on all sides gives the 316 by 96 inner area worked out above.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
