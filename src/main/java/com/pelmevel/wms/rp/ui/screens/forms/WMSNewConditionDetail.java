/*
 * Lays out a planned-task condition detail form. A bordered block holds a sequence number field, a
 * read-only condition name and a fixed-size button beside it, above an empty filler that takes the
 * remaining height. The constructor does nothing, so every field stays null until init runs
 * initComponents, which happens before super.init. The button icon is fetched through getFrame(),
 * so getFrame() must return a frame when init is called, or the chained call throws a
 * NullPointerException.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 */
public class WMSNewConditionDetail extends YFCPanel {

    /** Creates new form WMSNewConditionDetail */
    public WMSNewConditionDetail() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    public JPanel pnlPrimaryInfo;
    public JLabel lblSequenceNo;
    /**
     * Bound to SequenceNo with the Count data type. It spans columns 1 and 2, so it is as wide as
     * the condition name and the button together.
     */
    public JTextField txtSequenceNo;
    public JLabel lblCondition;
    /**
     * Cannot be typed into. It is bound to ConditionName on the nested Condition element, one
     * level below PlannedTaskCondition.
     */
    public JTextField txtConditionName;
    /**
     * Preferred, minimum and maximum sizes are all 24 by 24, and with no fill set the button keeps
     * that size whatever the width of the form.
     */
    public JButton btnConditionValue;
    /**
     * Empty cell at row 1 of pnlMain with weighty 1.0. It takes all spare height, which keeps the
     * primary block pinned to the top.
     */
    public JPanel pnlFiller;
    // End of variables declaration

    public void init(Object params) {
        initComponents();
        // The components are created first so the superclass init finds them instead of nulls.
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblSequenceNo = new JLabel();
        txtSequenceNo = new JTextField();
        lblCondition = new JLabel();
        txtConditionName = new JTextField();
        btnConditionValue = new JButton();
        pnlFiller = new JPanel();

        setLayout(new GridBagLayout());

        // 450 by 200 is only a preferred size; the outer cell's weights let pnlMain grow past it.
        setPreferredSize(new Dimension(450, 200));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblSequenceNo.setText(getString("Sequence_No"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblSequenceNo, gridBagConstraints);

        txtSequenceNo.setName("xml:/PlannedTaskCondition@SequenceNo");
        txtSequenceNo.putClientProperty("YFCXMLBinding.dataType", "Count");
        txtSequenceNo.putClientProperty("YFCXMLBinding.associatedLabel", lblSequenceNo);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(txtSequenceNo, gridBagConstraints);

        lblCondition.setText(getString("Condition"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(lblCondition, gridBagConstraints);

        txtConditionName.setEditable(false);
        txtConditionName.setName("xml:/PlannedTaskCondition/Condition@ConditionName");
        txtConditionName.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtConditionName.putClientProperty("YFCXMLBinding.associatedLabel", lblCondition);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(txtConditionName, gridBagConstraints);

        btnConditionValue.setIcon(getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
        btnConditionValue.setToolTipText(getString("Condition_Builder"));
        btnConditionValue.setPreferredSize(new Dimension(24, 24));
        btnConditionValue.setMaximumSize(new Dimension(24, 24));
        btnConditionValue.setMinimumSize(new Dimension(24, 24));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(btnConditionValue, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlFiller, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // An inset of 17 on all four sides gives the form its margin, and weights of 1.0 with BOTH
        // fill make pnlMain cover the rest of the panel.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
