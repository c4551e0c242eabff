/*
 * Lays out a detail dialog for one shipment group, arranged as three rows of pnlMain. The first
 * row holds a shipment group combo box with start and end time fields. The second is a Valid Days
 * panel, with a Check All box above seven day boxes. The third is an OK/Cancel bar. pnlMain fills
 * the form inside insets of 17. init creates every component and only then calls the inherited
 * init. Data-bearing components get a path string as their component name plus YFCXMLBinding
 * client properties; the buttons get neither, and no listeners are attached in this code.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form class file
 */
public class WMSWaveReleaseScheduleDetails extends YFCPanel {

    /** Creates new form WMSWaveReleaseScheduleDetails */
    public WMSWaveReleaseScheduleDetails() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * Public, so outside code can reach every component after init; each field is null before
     * initComponents runs.
     */
    public JPanel pnlPrimaryInfo;
    public JLabel lblShipmentGroup;
    public JComboBox cmbShipmentGroup;
    public JLabel lblStartTime;
    public JTextField txtStartTime;
    public JLabel lblEndTime;
    public JTextField txtEndTime;
    public JPanel pnlValidDays;
    public JCheckBox chkCheckAll;
    public JCheckBox chkSunday;
    public JCheckBox chkMonday;
    public JCheckBox chkTuesday;
    public JCheckBox chkWednesday;
    public JCheckBox chkThursday;
    public JCheckBox chkFriday;
    public JCheckBox chkSaturday;
    public JPanel pnlOKCancel;
    public JPanel pnlOKCancelFiller;
    public JButton btnOK;
    public JButton btnCancel;
    // End of variables declaration

    public void init(Object params) {
        // Builds the components before super.init so the fields already hold them when the
        // inherited init sees this panel.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblShipmentGroup = new JLabel();
        cmbShipmentGroup = new JComboBox();
        lblStartTime = new JLabel();
        txtStartTime = new JTextField();
        lblEndTime = new JLabel();
        txtEndTime = new JTextField();
        pnlValidDays = new JPanel();
        chkCheckAll = new JCheckBox();
        chkSunday = new JCheckBox();
        chkMonday = new JCheckBox();
        chkTuesday = new JCheckBox();
        chkWednesday = new JCheckBox();
        chkThursday = new JCheckBox();
        chkFriday = new JCheckBox();
        chkSaturday = new JCheckBox();
        pnlOKCancel = new JPanel();
        pnlOKCancelFiller = new JPanel();
        btnOK = new JButton();
        btnCancel = new JButton();

        setLayout(new GridBagLayout());

        // Preferred size only; the outer layout still stretches pnlMain to whatever size the form
        // is given.
        setPreferredSize(new Dimension(650, 250));
        pnlMain.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblShipmentGroup.setText(getString("Shipment_Group"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPrimaryInfo.add(lblShipmentGroup, gridBagConstraints);

        // The component name targets the Description attribute of ShipmentGroup. Both
        // codeAttribute and descriptionAttribute below also name Description, the same attribute
        // for both keys.
        cmbShipmentGroup.setName("xml:/ShipmentGroup@Description");
        cmbShipmentGroup.putClientProperty("YFCXMLBinding.dataType", "Text-100");
        cmbShipmentGroup.putClientProperty("YFCXMLBinding.codeAttribute", "Description");
        cmbShipmentGroup.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
        cmbShipmentGroup.putClientProperty("YFCXMLBinding.listName", "xml:/ShipmentGroup/MasterData/ShipmentGroups@ShipmentGroup");
        cmbShipmentGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblShipmentGroup);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // gridwidth 3 spans columns 1 to 3, so the combo box runs from the left edge of the start
        // time field to the right edge of the end time field on the row below.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(cmbShipmentGroup, gridBagConstraints);

        lblStartTime.setText(getString("Start_Time"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(lblStartTime, gridBagConstraints);

        txtStartTime.setName("xml:/ShipmentGroup@StartTime");
        // Both time fields use the Time data type, while the combo box above uses Text-100.
        txtStartTime.putClientProperty("YFCXMLBinding.dataType", "Time");
        txtStartTime.putClientProperty("YFCXMLBinding.associatedLabel", lblStartTime);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Columns 1 and 3 both have weightx 1.0 and the label columns 0 and 2 have none, so the
        // two time fields share spare width equally; for example, 60 spare pixels give each field
        // 30.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(txtStartTime, gridBagConstraints);

        lblEndTime.setText(getString("End_Time"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Left inset 5 here, unlike on the fields, adds to the start field's right inset of 5,
        // leaving a 10-pixel gap before the End Time label.
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPrimaryInfo.add(lblEndTime, gridBagConstraints);

        txtEndTime.setName("xml:/ShipmentGroup@EndTime");
        txtEndTime.putClientProperty("YFCXMLBinding.dataType", "Time");
        txtEndTime.putClientProperty("YFCXMLBinding.associatedLabel", lblEndTime);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPrimaryInfo.add(txtEndTime, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Bottom inset 5 separates the primary panel from the Valid Days panel below.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlPrimaryInfo, gridBagConstraints);

        pnlValidDays.setLayout(new GridBagLayout());

        pnlValidDays.setBorder(new TitledBorder(getString("Valid_Days")));
        chkCheckAll.setText(getString("Check_All"));
        // Check All carries its own path name and Flag type, just like each day box; nothing in
        // this code links it to the seven day boxes.
        chkCheckAll.setName("xml:/ShipmentGroup@CheckAll");
        chkCheckAll.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // gridwidth 7 spans day columns 0 to 6. With no weight of its own, Check All leaves the
        // column weights to the day boxes, and HORIZONTAL fill stretches it across the row.
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlValidDays.add(chkCheckAll, gridBagConstraints);

        chkSunday.setText(getString("Sunday"));
        // Each day's path name ends in the same word as its getString key. The days run from
        // Sunday in column 0 to Saturday in column 6.
        chkSunday.setName("xml:/ShipmentGroup@Sunday");
        chkSunday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Each day box has weightx 1.0, so the seven columns share spare width equally; for
        // example, 70 spare pixels give 10 to each day.
        gridBagConstraints.weightx = 1.0;
        // Only Sunday has a left inset of 5. The other days use 0, because the box to their left
        // already leaves 5 on its right.
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlValidDays.add(chkSunday, gridBagConstraints);

        chkMonday.setText(getString("Monday"));
        chkMonday.setName("xml:/ShipmentGroup@Monday");
        chkMonday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkMonday, gridBagConstraints);

        chkTuesday.setText(getString("Tuesday"));
        chkTuesday.setName("xml:/ShipmentGroup@Tuesday");
        chkTuesday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkTuesday, gridBagConstraints);

        chkWednesday.setText(getString("Wednesday"));
        chkWednesday.setName("xml:/ShipmentGroup@Wednesday");
        chkWednesday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkWednesday, gridBagConstraints);

        chkThursday.setText(getString("Thursday"));
        chkThursday.setName("xml:/ShipmentGroup@Thursday");
        chkThursday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkThursday, gridBagConstraints);

        chkFriday.setText(getString("Friday"));
        chkFriday.setName("xml:/ShipmentGroup@Friday");
        chkFriday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkFriday, gridBagConstraints);

        chkSaturday.setText(getString("Saturday"));
        chkSaturday.setName("xml:/ShipmentGroup@Saturday");
        chkSaturday.putClientProperty("YFCXMLBinding.dataType", "Flag");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlValidDays.add(chkSaturday, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Valid Days is the only row of pnlMain with vertical weight, so extra height goes to it
        // and the OK/Cancel bar stays at the bottom.
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlValidDays, gridBagConstraints);

        pnlOKCancel.setLayout(new GridBagLayout());

        // With gridx and gridy left RELATIVE, the filler, OK and Cancel fall into one row from
        // left to right in the order they are added; changing the order of the add calls changes
        // their order on screen.
        gridBagConstraints = new GridBagConstraints();
        // The filler has weightx 1.0 and the buttons have none, so all spare width goes to the
        // filler column, pushing OK and Cancel to the right edge.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlOKCancel.add(pnlOKCancelFiller, gridBagConstraints);

        btnOK.setText(getString("OK"));
        gridBagConstraints = new GridBagConstraints();
        // Right inset 5 is the only gap between OK and Cancel, since Cancel uses plain default
        // constraints with no insets.
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        pnlOKCancel.add(btnOK, gridBagConstraints);

        btnCancel.setText(getString("Cancel"));
        pnlOKCancel.add(btnCancel, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Top inset 5 separates the button bar from the Valid Days panel above.
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlMain.add(pnlOKCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Insets of 17 on every side keep pnlMain off the form edges, and weights of 1.0 let it
        // take all the remaining space.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
