/*
 * Builds a small Swing form with two mandatory organization-code fields, one labelled New_Node and
 * one labelled Cloned_Node, plus a Cancel button beneath them. The constructor does nothing, so
 * the form is empty until init runs. init first creates and lays out every component through
 * initComponents and only then passes params on to the base panel's init. All layout uses
 * GridBagLayout: a bordered two-column grid of labels and fields sits in the top row of pnlMain,
 * the button bar sits in the row below, and pnlMain is inset inside this panel.
 */
package com.pelmevel.wms.ui.screens.forms;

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
public class WMSCopyNode extends YFCPanel {

    /** Creates new form WMSCopyNode */
    public WMSCopyNode() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * Every field here is public and stays null until init runs, because the empty constructor
     * never assigns them and only initComponents creates them.
     */
    public JPanel pnlPrimaryInfo;
    public JLabel lblOrganizationCode;
    public JTextField txtOrganizationCode;
    public JLabel lblClonedOrganizationCode;
    public JTextField txtClonedOrganizationCode;
    public JPanel pnlCancel;
    public JPanel pnlCancelFiller;
    public JButton btnCancel;
    // End of variables declaration

    public void init(Object params) {
        // The components are built before super.init(params) is called, so whatever the base init
        // does with this panel already finds the full component tree and the binding properties
        // set on each field.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblOrganizationCode = new JLabel();
        txtOrganizationCode = new JTextField();
        lblClonedOrganizationCode = new JLabel();
        txtClonedOrganizationCode = new JTextField();
        pnlCancel = new JPanel();
        pnlCancelFiller = new JPanel();
        btnCancel = new JButton();

        setLayout(new GridBagLayout());

        // At the preferred size of 400 by 170, the 17-pixel insets given to pnlMain at the end of
        // this method leave it 400 - 34 = 366 wide and 170 - 34 = 136 high.
        setPreferredSize(new Dimension(400, 170));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        // The label column has no weightx, so it stays as wide as its widest label and the field
        // column takes all the extra width.
        lblOrganizationCode.setText(getString("New_Node"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblOrganizationCode, gridBagConstraints);

        // The name holds an XML path made of the Organization element and its OrganizationCode
        // attribute. The client properties mark the field as mandatory with the string "true",
        // give it the OrgCode data type and link it to the label object created above, which is
        // why the label has to exist before this line runs.
        txtOrganizationCode.setName("xml:/Organization@OrganizationCode");
        txtOrganizationCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
        txtOrganizationCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
        txtOrganizationCode.putClientProperty("YFCXMLBinding.associatedLabel", lblOrganizationCode);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // weightx 1.0 on the field column lets the text field grow with the dialog while the label
        // column keeps its preferred width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(txtOrganizationCode, gridBagConstraints);

        lblClonedOrganizationCode.setText(getString("Cloned_Node"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The top inset is 0 because the row above already ends with a bottom inset of 5, so the
        // gap between the two rows stays at 5 pixels and does not double to 10.
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(lblClonedOrganizationCode, gridBagConstraints);

        // The field binds to a second attribute on the same Organization element and carries the
        // same mandatory flag and OrgCode type as the first field.
        txtClonedOrganizationCode.setName("xml:/Organization@ClonedOrganizationCode");
        txtClonedOrganizationCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
        txtClonedOrganizationCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
        txtClonedOrganizationCode.putClientProperty("YFCXMLBinding.associatedLabel", lblClonedOrganizationCode);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(txtClonedOrganizationCode, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The info panel gets weight in both directions, so it takes all extra height, while the
        // button bar in row 1 has no weighty and keeps its preferred height.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        pnlCancel.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        // The empty filler has weightx 1.0 and Cancel has none, so all spare width goes to the
        // filler and the button stays at the right edge of the bar.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlCancel.add(pnlCancelFiller, gridBagConstraints);

        btnCancel.setText(getString("Cancel"));
        pnlCancel.add(btnCancel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The 5-pixel top inset separates the button bar from the bordered info panel above it.
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlMain.add(pnlCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // A 17-pixel margin on all four sides keeps pnlMain clear of the panel's edges. It is the
        // source of the 366 by 136 figure worked out above.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
