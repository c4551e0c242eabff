/*
 * Builds a 700 by 550 form that shows a service resource id read-only above two titled areas,
 * Calendar and Efficiencies, all nested in one inner panel set 17 pixels in from each edge. The
 * constructor does nothing, so every public component field stays null until init runs
 * initComponents and then hands over to the superclass init. The two titled panels split any spare
 * height equally.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form class file
 */
public class WMSResourcePoolAssignShifts extends YFCPanel {

    /** Creates new form WMSResourcePoolAssignShifts */
    public WMSResourcePoolAssignShifts() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * These public fields are null after construction alone and are assigned only by
     * initComponents.
     */
    public JPanel pnlPrimaryInfo;
    public JLabel lblServiceResourceId;
    public JTextField txtServiceResourceId;
    public JPanel pnlCalendar;
    public JPanel pnlResourceEfficiency;
    // End of variables declaration

    public void init(Object params) {
        // Components are built before super.init(params) runs, so the superclass init sees
        // assigned, laid-out fields rather than nulls.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblServiceResourceId = new JLabel();
        txtServiceResourceId = new JTextField();
        pnlCalendar = new JPanel();
        pnlResourceEfficiency = new JPanel();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(700, 550));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        // The label in column 0 has no weightx, so it keeps its preferred width while the field in
        // column 1 takes all extra width.
        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblServiceResourceId.setText(getString("Service_Resource"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblServiceResourceId, gridBagConstraints);

        // The id is displayed but not editable. Its name is an XML path, and its client properties
        // give a data type and the label it pairs with.
        txtServiceResourceId.setEditable(false);
        txtServiceResourceId.setName("xml:/ServiceResource@ServiceResourceId");
        txtServiceResourceId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtServiceResourceId.putClientProperty("YFCXMLBinding.associatedLabel", lblServiceResourceId);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // The left inset is 0 because the label already has a right inset of 5, so the gap between
        // them is 5 pixels, not 10.
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(txtServiceResourceId, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        pnlCalendar.setLayout(new GridBagLayout());

        pnlCalendar.setBorder(new TitledBorder(getString("Calendar")));
        // Calendar in row 1 and Efficiencies in row 2 both have weighty 1.0, so spare height is
        // split evenly: with 200 spare pixels, each gets 100.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlCalendar, gridBagConstraints);

        pnlResourceEfficiency.setLayout(new GridBagLayout());

        pnlResourceEfficiency.setBorder(new TitledBorder(getString("Efficiencies")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlResourceEfficiency, gridBagConstraints);

        // With 17-pixel insets on every side, pnlMain gets 666 by 516 at the 700 by 550 preferred
        // size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
