package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;

import javax.swing.JComboBox;

/**
 * Form class file
 * @@generated
 */
public class TaskReferenceDetail extends com.pelmevel.yfc.ui.YFCPanel {
	
	
	/** Creates new form TaskReferenceDetail
	 * @@generated
	 */
	public TaskReferenceDetail() {

    }

	// Variable declaration - do not modify                     
    public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpActivityGroup;
    public 	 JComboBox cmbTaskReference;
    public javax.swing.JLabel lblTaskReference;
    public javax.swing.JPanel pnlFiller;
    public javax.swing.JLabel lblActivityGroup;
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
        this.lkpActivityGroup = new YCPLookupField();
        this.lblActivityGroup = new javax.swing.JLabel();
        this.lblTaskReference = new javax.swing.JLabel();
        this.pnlFiller = new javax.swing.JPanel();
        this.cmbTaskReference = new  JComboBox();

        setLayout(new java.awt.GridBagLayout());

        lkpActivityGroup.setName("xml:/TaskReference@ActivityGroupId");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityGroupId");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.descriptionAttribute", "ActivityGroupName");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.listName", "xml:/TaskReference/MasterData/BaseActivityGroups@BaseActivityGroup");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "true");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
        lkpActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 17);
        add(lkpActivityGroup, gridBagConstraints);

        lblActivityGroup.setText(getString("Task_Type_Group"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        add(lblActivityGroup, gridBagConstraints);

        lblTaskReference.setText(getString("Task_Reference"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        add(lblTaskReference, gridBagConstraints);

        pnlFiller.setPreferredSize(new java.awt.Dimension(400, 100));
                
        

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 17, 17, 17);
        add(pnlFiller, gridBagConstraints);
        
        cmbTaskReference.setName("xml:/TaskReference@TaskReference");
        cmbTaskReference.putClientProperty("YFCXMLBinding.codeAttribute", "Name");
        cmbTaskReference.putClientProperty("YFCXMLBinding.descriptionAttribute", "Name");
        cmbTaskReference.putClientProperty("YFCXMLBinding.listName", "xml:/TaskReference/MasterData/XAttributes@XAttribute");
        cmbTaskReference.putClientProperty("YFCXMLBinding.isMandatory", "true");
        cmbTaskReference.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
        cmbTaskReference.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskReference);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 17);
        add(cmbTaskReference, gridBagConstraints);

    }
	
}
