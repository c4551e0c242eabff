package com.pelmevel.wms.ui.screens.forms;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Form class file
 * @@generated
 */

public class WMSExceptionExceptionList extends com.pelmevel.yfc.ui.YFCPanel {

	/**
	 * Creates new form WMSExceptionExceptionList
	 */
	public WMSExceptionExceptionList() {

	}

	// Variable declaration - do not modify
    public JPanel plnPick;
    public JPanel plnskip;
    public JPanel plnDeposit;
    public JTabbedPane plnExceptionExecution;
    // End of variables declaration

	/**
	 * @@generated
	 */
	public void init(java.lang.Object params) {
        initComponents();
        setTabInfo();
        super.init(params);
    }

    private void setTabInfo(){
        plnExceptionExecution.setIconAt(0,
                getFrame().getIcon("/com/pelmevel/wms/ui/icons/zoneconstraint.gif"));
        plnExceptionExecution.setTitleAt(0, getString("Pick"));

        plnExceptionExecution.setIconAt(1,
                getFrame().getIcon("/com/pelmevel/wms/ui/icons/inventorystatustransition.gif"));
        plnExceptionExecution.setTitleAt(1, getString("Deposit"));

        plnExceptionExecution.setIconAt(2,
                getFrame().getIcon("/com/pelmevel/wms/ui/icons/mixconstraint.gif"));
        plnExceptionExecution.setTitleAt(2,  getString("Skip"));

    }

    // NOTE: The variable names are based on the first three letters of what component they represent
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        plnExceptionExecution = new JTabbedPane();
        plnPick = new JPanel();
        plnDeposit = new JPanel();
        plnskip = new JPanel();

        setLayout(new java.awt.GridBagLayout());

        plnPick.setLayout(new java.awt.GridBagLayout());

        plnExceptionExecution.addTab("tab1", plnPick);

        plnDeposit.setLayout(new java.awt.GridBagLayout());

        plnExceptionExecution.addTab("tab2", plnDeposit);

        plnskip.setLayout(new java.awt.GridBagLayout());

        plnExceptionExecution.addTab("tab3", plnskip);


        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(plnExceptionExecution, gridBagConstraints);

    }


}
