package com.pelmevel.wms.ui.screens.forms;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 * @@generated
 */
public class WMSPickPlanningDetail extends com.pelmevel.yfc.ui.YFCPanel {


	/** Creates new form WMSPickPlanningDetail
	 * @@generated
	 */
	public WMSPickPlanningDetail() {

    }

    // Variable declaration - do not modify
    public javax.swing.JPanel pnlWaveReleaseSchedule;
    public javax.swing.JPanel pnlWaveSizeConstraints;
    public javax.swing.JTabbedPane tbpGroupDtlMain;
    public javax.swing.JPanel pnlPickPlanningDtlMain;
    public javax.swing.JPanel pnlGroupingAndPrioritization;
    // End of variables declaration

	/**
	 * @@generated
	 */
	public void init(java.lang.Object params) {
        initComponents();
        super.init(params);
    }

    // NOTE: The variable names are based on the first three letters of what component they represent
    private void initComponents() {

        pnlPickPlanningDtlMain = new JPanel();
        tbpGroupDtlMain = new JTabbedPane();
        pnlGroupingAndPrioritization = new JPanel();
        pnlWaveSizeConstraints = new JPanel();
        pnlWaveReleaseSchedule = new JPanel();

        setLayout(new java.awt.GridBagLayout());

        setPreferredSize(new java.awt.Dimension(700, 500));
        pnlPickPlanningDtlMain.setLayout(new java.awt.GridBagLayout());

        pnlGroupingAndPrioritization.setLayout(new java.awt.GridBagLayout());

        pnlGroupingAndPrioritization.setBorder(new EtchedBorder());
        tbpGroupDtlMain.addTab(getString("Grouping_And_Prioritization"), null, pnlGroupingAndPrioritization, "");

        pnlWaveSizeConstraints.setLayout(new java.awt.GridBagLayout());

        pnlWaveSizeConstraints.setBorder(new EtchedBorder());
        tbpGroupDtlMain.addTab(getString("Wave_Size_Constraints"), null, pnlWaveSizeConstraints, "");

        pnlWaveReleaseSchedule.setLayout(new java.awt.GridBagLayout());

        pnlWaveReleaseSchedule.setBorder(new EtchedBorder());
        tbpGroupDtlMain.addTab(getString("Wave_Release_Schedule"), null, pnlWaveReleaseSchedule, "");

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlPickPlanningDtlMain.add(tbpGroupDtlMain, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlPickPlanningDtlMain, gridBagConstraints);

    }

}
