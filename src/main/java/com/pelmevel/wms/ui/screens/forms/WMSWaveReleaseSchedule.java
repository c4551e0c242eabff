/*
 * Lays out a wave release schedule form inside one main panel that fills the screen. The main
 * panel stacks three parts: an etched, empty Gantt panel with a border layout; an etched
 * allocation row with two checkboxes; and a titled shortage-handling row with three radio buttons.
 * init must be called to build anything: it creates the components and then passes params to the
 * inherited init. In this code no component here gets a name or binding properties, and no
 * listeners are attached.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form class file
 */
public class WMSWaveReleaseSchedule extends YFCPanel {

    /** Creates new form WMSWaveReleaseSchedule */
    public WMSWaveReleaseSchedule() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * Public, so outside code can reach each component; all stay null until init runs. pnlGantt is
     * left empty here, with a BorderLayout ready for a child.
     */
    public JPanel pnlGantt;
    public JPanel pnlAllocation;
    public JCheckBox chkDelayedInventoryAllocationSupport;
    public JCheckBox chkIgnorePendingAllocation;
    public JPanel pnlWaveShortageHandling;
    public JRadioButton rbRemoveShipmentsFromWave;
    public JRadioButton rbRemoveShipmentLinesFromWave;
    public JRadioButton rbRemoveShortageQuantitiesFromWave;
    // End of variables declaration

    public void init(Object params) {
        // Components are built before super.init so the fields are set when the inherited init
        // runs; in the other order they would still be null then.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlGantt = new JPanel();
        pnlAllocation = new JPanel();
        chkDelayedInventoryAllocationSupport = new JCheckBox();
        chkIgnorePendingAllocation = new JCheckBox();
        pnlWaveShortageHandling = new JPanel();
        rbRemoveShipmentsFromWave = new JRadioButton();
        rbRemoveShipmentLinesFromWave = new JRadioButton();
        rbRemoveShortageQuantitiesFromWave = new JRadioButton();

        setLayout(new GridBagLayout());

        setPreferredSize(new Dimension(800, 500));
        // pnlMain stacks three rows in one column: Gantt at row 0, allocation at row 1 and
        // shortage handling at row 2.
        pnlMain.setLayout(new GridBagLayout());

        pnlGantt.setLayout(new BorderLayout());

        pnlGantt.setBorder(new EtchedBorder());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the Gantt row has vertical weight, so the allocation and shortage rows keep their
        // preferred heights and all spare height goes to the Gantt panel.
        gridBagConstraints.weighty = 1.0;
        // Bottom inset 5 separates the Gantt panel from the allocation row below it.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlGantt, gridBagConstraints);

        pnlAllocation.setLayout(new GridBagLayout());

        pnlAllocation.setBorder(new EtchedBorder());
        chkDelayedInventoryAllocationSupport.setText(getString("Delayed_Inventory_Allocation_Support"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Both checkboxes have weightx 1.0, so spare width is split evenly between the two
        // columns; for example, 200 spare pixels give each checkbox 100.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlAllocation.add(chkDelayedInventoryAllocationSupport, gridBagConstraints);

        chkIgnorePendingAllocation.setText(getString("Ignore_Pending_Allocation"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        // Left inset 0 because the first checkbox's right inset of 5 already provides the gap
        // between the two checkboxes.
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlAllocation.add(chkIgnorePendingAllocation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlAllocation, gridBagConstraints);

        pnlWaveShortageHandling.setLayout(new GridBagLayout());

        pnlWaveShortageHandling.setBorder(new TitledBorder(getString("Wave_Shortage_Handling")));
        rbRemoveShipmentsFromWave.setText(getString("Remove_Shipments_From_Wave"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Each of the three radio columns has weight 1.0, so each takes a third of the spare
        // width; for example, 90 spare pixels give 30 per button.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlWaveShortageHandling.add(rbRemoveShipmentsFromWave, gridBagConstraints);

        rbRemoveShipmentLinesFromWave.setText(getString("Remove_Shipment_Lines_From_Wave"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlWaveShortageHandling.add(rbRemoveShipmentLinesFromWave, gridBagConstraints);

        rbRemoveShortageQuantitiesFromWave.setText(getString("Remove_Shortage_Quantities_From_Wave"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlWaveShortageHandling.add(rbRemoveShortageQuantitiesFromWave, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // No insets here, unlike the two rows above, so the titled border sits directly under the
        // allocation panel's 5-pixel bottom inset.
        pnlMain.add(pnlWaveShortageHandling, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // gridx and gridy stay RELATIVE, so pnlMain takes the first and only cell of the form's
        // own grid; insets of 5 keep it off every edge.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(pnlMain, gridBagConstraints);

    }

}
