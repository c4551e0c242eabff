/*
 * Builds a small popup of one mandatory enterprise code field over a right-aligned OK and Cancel
 * row, all inside pnlMain with 17 pixel margins, at a preferred size of 350 by 130. The text field
 * is named with the xml:/Organization@OrganizationCode path. It carries the mandatory flag, the
 * OrgCode data type and its label as client properties. The constructor does nothing; the
 * components are made only by init, which must run before the public fields are read.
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
 * Form class file: the off-board and on-board enterprise popups YWMC356 and YWMC357 of the WMS configuration tree, the
 * enterprise to off-board or on-board.
 */
public class WMSBoardEnterprise extends YFCPanel {

    /** Creates new form WMSBoardEnterprise */
    public WMSBoardEnterprise() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * All component fields stay null until init runs initComponents.
     */
    public JPanel pnlEnterprise;
    public JLabel lblOrganizationCode;
    public JTextField txtOrganizationCode;
    public JPanel pnlOKCancel;
    public JPanel pnlOKCancelFiller;
    public JButton btnOK;
    public JButton btnCancel;
    // End of variables declaration

    public void init(Object params) {
        initComponents();
        // Called after initComponents so the components exist when the superclass init receives
        // params.
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlEnterprise = new JPanel();
        lblOrganizationCode = new JLabel();
        txtOrganizationCode = new JTextField();
        pnlOKCancel = new JPanel();
        pnlOKCancelFiller = new JPanel();
        btnOK = new JButton();
        btnCancel = new JButton();

        setLayout(new GridBagLayout());

        // Preferred size is 350 by 130 pixels; a container packed to preferred size would open at
        // this size.
        setPreferredSize(new Dimension(350, 130));
        pnlMain.setLayout(new GridBagLayout());

        pnlEnterprise.setLayout(new GridBagLayout());

        pnlEnterprise.setBorder(new EtchedBorder());
        lblOrganizationCode.setText(getString("Enterprise"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlEnterprise.add(lblOrganizationCode, gridBagConstraints);

        txtOrganizationCode.setName("xml:/Organization@OrganizationCode");
        // isMandatory is passed as the string "true", not as a Boolean.
        txtOrganizationCode.putClientProperty("YFCXMLBinding.isMandatory", "true");
        txtOrganizationCode.putClientProperty("YFCXMLBinding.dataType", "OrgCode");
        txtOrganizationCode.putClientProperty("YFCXMLBinding.associatedLabel", lblOrganizationCode);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlEnterprise.add(txtOrganizationCode, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1.0 lets the enterprise panel take spare height, while the button row below,
        // with weighty 0, stays at its preferred height.
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlEnterprise, gridBagConstraints);

        pnlOKCancel.setLayout(new GridBagLayout());

        // No gridx or gridy is set, so all three components use RELATIVE placement. They fall left
        // to right in one row in the order added: filler, OK, Cancel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The filler has the only horizontal weight, so it takes all spare width and pushes OK and
        // Cancel to the right edge.
        gridBagConstraints.weightx = 1.0;
        pnlOKCancel.add(pnlOKCancelFiller, gridBagConstraints);

        btnOK.setText(getString("OK"));
        gridBagConstraints = new GridBagConstraints();
        // A 5 pixel right inset spaces OK from Cancel.
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        pnlOKCancel.add(btnOK, gridBagConstraints);

        btnCancel.setText(getString("Cancel"));
        pnlOKCancel.add(btnCancel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlMain.add(pnlOKCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
