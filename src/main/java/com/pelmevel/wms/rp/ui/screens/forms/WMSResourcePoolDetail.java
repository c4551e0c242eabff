/*
 * Builds a 450 by 200 resource pool form: an editable pool id, a read-only capacity unit of
 * measure and a flag check box, stacked in an etched block above an empty filler that takes all
 * spare height. The constructor does nothing, so the public fields are created only when init
 * calls initComponents, and the superclass init runs after that. Each bound component is named
 * with an XML path under /ResourcePool and tagged with YFCXMLBinding client properties giving its
 * data type. The two text fields also name their associated label.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 */
public class WMSResourcePoolDetail extends YFCPanel {

    /** Creates new form WMSResourcePoolDetail */
    public WMSResourcePoolDetail() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * These fields stay null until init has run, so nothing may read them after construction
     * alone.
     */
    public JPanel pnlPrimaryInfo;
    public JLabel lblResourcePoolId;
    public JTextField txtResourcePoolId;
    public JLabel lblCapacityUnitOfMeasure;
    public JTextField txtCapacityUnitOfMeasure;
    public JCheckBox chkCapacityMaintainAtResourceLevel;
    public JPanel pnlFiller;
    // End of variables declaration

    public void init(Object params) {
        // initComponents must come first so the superclass init sees created, laid-out components
        // instead of null fields.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblResourcePoolId = new JLabel();
        txtResourcePoolId = new JTextField();
        lblCapacityUnitOfMeasure = new JLabel();
        txtCapacityUnitOfMeasure = new JTextField();
        chkCapacityMaintainAtResourceLevel = new JCheckBox();
        pnlFiller = new JPanel();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(450, 200));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblResourcePoolId.setText(getString("Resource_Pool"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblResourcePoolId, gridBagConstraints);

        // Unlike the unit of measure below it, the pool id is left editable.
        txtResourcePoolId.setName("xml:/ResourcePool@ResourcePoolId");
        txtResourcePoolId.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtResourcePoolId.putClientProperty("YFCXMLBinding.associatedLabel", lblResourcePoolId);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(txtResourcePoolId, gridBagConstraints);

        // The second row uses a top inset of 0, so the 5-pixel bottom inset of row 0 is the only
        // gap between rows.
        lblCapacityUnitOfMeasure.setText(getString("Capacity_Unit_Of_Measure"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(lblCapacityUnitOfMeasure, gridBagConstraints);

        // This field is read-only, and its data type property is UOM rather than the Text-40 used
        // for the id.
        txtCapacityUnitOfMeasure.setEditable(false);
        txtCapacityUnitOfMeasure.setName("xml:/ResourcePool@CapacityUnitOfMeasure");
        txtCapacityUnitOfMeasure.putClientProperty("YFCXMLBinding.dataType", "UOM");
        txtCapacityUnitOfMeasure.putClientProperty("YFCXMLBinding.associatedLabel", lblCapacityUnitOfMeasure);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(txtCapacityUnitOfMeasure, gridBagConstraints);

        // The check box sets its own text, has a Flag data type and no associated-label property.
        // Its gridwidth of 2 lets it span both the label and field columns.
        chkCapacityMaintainAtResourceLevel.setText(getString("Capacity_Maintained_At_Resource_Level"));
        chkCapacityMaintainAtResourceLevel.setName("xml:/ResourcePool@CapacityMaintainAtResourceLevel");
        chkCapacityMaintainAtResourceLevel.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(chkCapacityMaintainAtResourceLevel, gridBagConstraints);

        // The primary block has weightx but no weighty, so it keeps its preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        // pnlFiller holds no components. Its weighty of 1.0 is the only vertical weight in
        // pnlMain, so it takes all spare height and pins the primary block to the top instead of
        // letting it float to the centre.
        pnlFiller.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlFiller, gridBagConstraints);

        // pnlMain fills the form less 17 pixels on each side: at the 450 by 200 preferred size,
        // that leaves 416 by 166.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
