/*
 * Builds a fixed Swing form that shows one activity group's name in a read-only field above an
 * empty list area that grows with the window. init creates and lays out every child before the
 * YFCPanel base init runs. All layout uses nested GridBagLayout panels, and pnlActivityList is
 * left empty here but exposed as a public field with its own GridBagLayout.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form class to represent the activities of an activity group in the UI. */
public class WMSActivityDtl extends YFCPanel {
    public JPanel pnlActivity;
    public JPanel pnlActivityGroup;
    public JLabel lblActivityGroup;
    public JTextField txtActivityGroup;
    public JPanel pnlFiller;
    public JPanel pnlActivityList;

    /**
     * Components are built before super.init runs, so whatever the base init does with this panel
     * already finds every public field set and every child added.
     */
    public void init(Object params) {
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        pnlActivity = new JPanel();
        pnlActivityGroup = new JPanel();
        lblActivityGroup = new JLabel();
        txtActivityGroup = new JTextField();
        pnlFiller = new JPanel();
        pnlActivityList = new JPanel();

        setLayout(new GridBagLayout());
        // This is only a size hint; the parent's layout decides the final size.
        setPreferredSize(new Dimension(600, 450));

        pnlActivity.setLayout(new GridBagLayout());

        pnlActivityGroup.setLayout(new GridBagLayout());
        pnlActivityGroup.setBorder(new EtchedBorder());

        lblActivityGroup.setText(getString("Activity_Group"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlActivityGroup.add(lblActivityGroup, gridBagConstraints);

        txtActivityGroup.setEditable(false);
        // The name holds an XML path of the form element@attribute, and the YFCXMLBinding client
        // properties record the field's data type, that it is not mandatory, and the label that
        // goes with it.
        txtActivityGroup.setName("xml:/Activity@ActivityGroupName");
        txtActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtActivityGroup.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlActivityGroup.add(txtActivityGroup, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The text field and the filler both have weightx 1, so extra width is split evenly
        // between them rather than stretching the field alone; with 200 extra pixels each gets
        // 100.
        gridBagConstraints.weightx = 1.0;
        pnlActivityGroup.add(pnlFiller, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);
        pnlActivity.add(pnlActivityGroup, gridBagConstraints);

        pnlActivityList.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The top inset is 0 because the group panel above already has a 5 pixel bottom inset, so
        // the gap between the two rows is 5 + 0 = 5 pixels.
        gridBagConstraints.insets = new Insets(0, 17, 17, 17);
        pnlActivity.add(pnlActivityList, gridBagConstraints);

        // Without gridx or gridy this lands at cell 0,0, and weights of 1 in both directions let
        // pnlActivity take all space this panel is given.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlActivity, gridBagConstraints);
    }
}
