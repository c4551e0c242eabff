/*
 * Builds a 700 by 550 form holding two plain panels stacked in one inner panel: condition
 * associations on top, resource pool associations below. init creates them through initComponents
 * before calling the superclass init, so the public fields are null until then.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Form class file
 */
public class WMSTaskTypeAssociations extends YFCPanel {

    /** Creates new form WMSTaskTypeAssociations */
    public WMSTaskTypeAssociations() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    public JPanel pnlConditionTaskTypeAssocn;
    public JPanel pnlResPoolTaskTypeAssocn;
    // End of variables declaration

    public void init(Object params) {
        // The components must exist before super.init(params) runs.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlConditionTaskTypeAssocn = new JPanel();
        pnlResPoolTaskTypeAssocn = new JPanel();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(700, 550));
        pnlMain.setLayout(new GridBagLayout());

        pnlConditionTaskTypeAssocn.setLayout(new GridBagLayout());

        // Both rows have weighty 1.0, so spare height is shared equally. The bottom inset of 5 on
        // this first panel is the only gap between the two.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlConditionTaskTypeAssocn, gridBagConstraints);

        pnlResPoolTaskTypeAssocn.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlResPoolTaskTypeAssocn, gridBagConstraints);

        // Insets of 5 on each side leave pnlMain 690 by 540 at the preferred size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(pnlMain, gridBagConstraints);

    }

}
