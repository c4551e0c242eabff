/*
 * Builds a fixed Swing form for a container-build activity constraint: an editable description row
 * above a titled group of five mix flags. init creates and lays out every child before the
 * YFCPanel base init runs. All children sit in one wrapper panel whose third row is an empty
 * vertical filler, so the description and flags stay at the top while extra height goes to the
 * filler. Each bound control carries an xml:/ActivityConstraint@attribute name plus YFCXMLBinding
 * client properties.
 */
package com.pelmevel.wms.put.ui.screens.forms;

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
import javax.swing.border.TitledBorder;

/** Form class to represent the 'Container Build Activity Constraint Details' in the UI. */
public class WMSContainerBuildActivityConstraintDtl extends YFCPanel {
    public JPanel pnlContainerBuildActivityConstraint;
    public JPanel pnlDescription;
    public JLabel lblConstraintDescription;
    public JTextField txtConstraintDescription;
    public JPanel pnlMixConstraintAttributes;
    public JCheckBox chkMixShipment;
    public JCheckBox chkMixLoad;
    public JCheckBox chkMixCarrierService;
    public JCheckBox chkMixScac;
    public JCheckBox chkMixShipDate;
    public JPanel pnlFillerVertical;

    public void init(Object params) {
        // Components are built before super.init runs, so the base init already finds every public
        // field set and every child added.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        pnlContainerBuildActivityConstraint = new JPanel();
        pnlDescription = new JPanel();
        lblConstraintDescription = new JLabel();
        txtConstraintDescription = new JTextField();
        pnlMixConstraintAttributes = new JPanel();
        chkMixShipment = new JCheckBox();
        chkMixLoad = new JCheckBox();
        chkMixCarrierService = new JCheckBox();
        chkMixScac = new JCheckBox();
        chkMixShipDate = new JCheckBox();
        pnlFillerVertical = new JPanel();

        setLayout(new GridBagLayout());
        // A preferred size hint only; the parent layout may give a different size.
        setPreferredSize(new Dimension(500, 300));

        pnlContainerBuildActivityConstraint.setLayout(new GridBagLayout());

        pnlDescription.setLayout(new GridBagLayout());
        pnlDescription.setBorder(new EtchedBorder());

        lblConstraintDescription.setText(getString("Description"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(lblConstraintDescription, gridBagConstraints);

        txtConstraintDescription.setName("xml:/ActivityConstraint@ConstraintDescription");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtConstraintDescription.putClientProperty("YFCXMLBinding.associatedLabel", lblConstraintDescription);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // This is the only weighted column in the description panel and there is no filler here,
        // so the text field takes all extra width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlDescription.add(txtConstraintDescription, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);
        pnlContainerBuildActivityConstraint.add(pnlDescription, gridBagConstraints);

        pnlMixConstraintAttributes.setLayout(new GridBagLayout());
        // The titled border's caption comes from getString, like the checkbox labels.
        pnlMixConstraintAttributes.setBorder(new TitledBorder(getString("Mixing_Constraints")));

        chkMixShipment.setText(getString("Mix_Shipment"));
        chkMixShipment.setName("xml:/ActivityConstraint@MixShipment");
        chkMixShipment.putClientProperty("YFCXMLBinding.dataType", "Flag");
        // The five checkboxes form a two-column grid: shipment and load on row 0, carrier service
        // and SCAC on row 1, ship date alone on row 2 at column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Bottom inset 0 with the next row's top inset 5 gives a 5 pixel gap between checkbox rows
        // instead of 10.
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlMixConstraintAttributes.add(chkMixShipment, gridBagConstraints);

        chkMixLoad.setText(getString("Mix_Load"));
        chkMixLoad.setName("xml:/ActivityConstraint@MixLoad");
        chkMixLoad.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlMixConstraintAttributes.add(chkMixLoad, gridBagConstraints);

        chkMixCarrierService.setText(getString("Mix_Carrier_Service"));
        chkMixCarrierService.setName("xml:/ActivityConstraint@MixCarrierService");
        chkMixCarrierService.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlMixConstraintAttributes.add(chkMixCarrierService, gridBagConstraints);

        chkMixScac.setText(getString("Mix_SCAC"));
        chkMixScac.setName("xml:/ActivityConstraint@MixScac");
        chkMixScac.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlMixConstraintAttributes.add(chkMixScac, gridBagConstraints);

        chkMixShipDate.setText(getString("Mix_Ship_Date"));
        chkMixShipDate.setName("xml:/ActivityConstraint@MixShipDate");
        chkMixShipDate.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the last checkbox row has a 5 pixel bottom inset, which gives padding above the
        // titled border's lower edge.
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlMixConstraintAttributes.add(chkMixShipDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Top inset 0 because the description panel above already has a 5 pixel bottom inset.
        gridBagConstraints.insets = new Insets(0, 17, 5, 17);
        pnlContainerBuildActivityConstraint.add(pnlMixConstraintAttributes, gridBagConstraints);

        // The empty filler is the only child with weighty 1, so all extra height goes to it and
        // pushes the two content rows to the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlContainerBuildActivityConstraint.add(pnlFillerVertical, gridBagConstraints);

        // With no gridx or gridy this goes at cell 0,0, and weights of 1 let the wrapper fill this
        // panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlContainerBuildActivityConstraint, gridBagConstraints);
    }
}
