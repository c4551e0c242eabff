/*
 * Builds a 600 by 450 form that shows a task type read-only in an etched block, above a Resource
 * Pools titled panel that takes all spare height. The public fields are null until init calls
 * initComponents, and the superclass init runs after that. The task type field is named with the
 * XML path /TaskType@TaskType and tagged with a Text-40 data type and its label.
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
public class WMSTaskTypeResourcePoolAssociation extends YFCPanel {

    /** Creates new form WMSTaskTypeResourcePoolAssociation */
    public WMSTaskTypeResourcePoolAssociation() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    public JPanel pnlPrimaryInfo;
    public JLabel lblTaskType;
    public JTextField txtTaskType;
    public JPanel pnlSubscriptionPanel;
    // End of variables declaration

    public void init(Object params) {
        // Building the components first means the superclass init runs against assigned fields,
        // not nulls.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblTaskType = new JLabel();
        txtTaskType = new JTextField();
        pnlSubscriptionPanel = new JPanel();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(600, 450));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblTaskType.setText(getString("Task_Type"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblTaskType, gridBagConstraints);

        // The task type is shown read-only and cannot be changed on this form.
        txtTaskType.setEditable(false);
        txtTaskType.setName("xml:/TaskType@TaskType");
        txtTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // The field's left inset of 0 pairs with the label's right inset of 5 to give one 5-pixel
        // gap.
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(txtTaskType, gridBagConstraints);

        // weightx without weighty keeps the task type block at its preferred height across the
        // full width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        pnlSubscriptionPanel.setLayout(new GridBagLayout());

        // This is the only row with weighty, so it receives all spare height. Its title text comes
        // from getString.
        pnlSubscriptionPanel.setBorder(new TitledBorder(getString("Resource_Pools")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlSubscriptionPanel, gridBagConstraints);

        // Insets of 17 on each side leave pnlMain 566 by 416 at the preferred 600 by 450.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
