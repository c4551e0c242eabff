/*
 * Lays out the ship node planning attributes form. It holds a bordered block with resource
 * planning UOM, planning calendar, supply-demand difference threshold and default person-day
 * hours, then a titled all-day slot with start and end times, then two empty panels that share the
 * rest of the height. Each input is bound through its component name, an XML path under ShipNode,
 * and through YFCXMLBinding client properties. Those properties give the data type and, for the
 * two list inputs, the MasterData list with code and description attributes. The constructor is
 * empty, so every field is null until init runs initComponents before super.init.
 */
package com.pelmevel.wms.rp.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Form class file
 */
public class WMSNodePlanningAttributes extends YFCPanel {

    /** Creates new form WMSNodePlanningAttributes */
    public WMSNodePlanningAttributes() {

    }

    // Variable declaration - do not modify
    public JPanel pnlMain;
    /**
     * Block at row 0 of pnlMain, with labels in column 0 and inputs in column 1 across rows 0 to
     * 3. Only column 1 has weight, so the inputs take all spare width.
     */
    public JPanel pnlPlanningAttributes;
    public JLabel lblResourcePlanningUOM;
    /**
     * No items are added to this combo box here. Its binding names the Uoms list under MasterData,
     * with Uom as the stored code and UomDescription as the shown text.
     */
    public JComboBox cmbResourcePlanningUOM;
    public JLabel lblPlanningCalendar;
    /**
     * Stores the CalendarKey of the chosen calendar, typed as Key, and shows CalendarDescription
     * from the Calendars list.
     */
    public YCPLookupField lkpPlanningCalendar;
    public JLabel lblSupplyDemandDifferenceThreshold;
    /**
     * Uses the Percentage data type, unlike the Quantity type on the person-day hours field.
     */
    public JTextField txtSupplyDemandDifferenceThreshold;
    public JLabel lblDefaultPersonDayHours;
    public JTextField txtDefaultPersonDayHours;
    /**
     * Titled block at row 1 of pnlMain with four columns in one row: start label, start field, end
     * label, end field.
     */
    public JPanel pnlAllDaySlot;
    public JLabel lblStartTime;
    /**
     * Bound to StartTime three levels down, through ServiceSlotGroup and ServiceSlotList to
     * ServiceSlot, and typed as Time.
     */
    public JTextField txtStartTime;
    public JLabel lblEndTime;
    /**
     * Bound to the EndTime attribute of the same nested ServiceSlot element as the start time.
     */
    public JTextField txtEndTime;
    /**
     * Empty panel at row 2 of pnlMain with weighty 1.0, left for other code to fill.
     */
    public JPanel pnlServiceSlot;
    /**
     * Row 3 filler that also has weighty 1.0. It splits spare height evenly with pnlServiceSlot:
     * 300 spare pixels give 150 to each.
     */
    public JPanel pnlFiller;
    // End of variables declaration

    public void init(Object params) {
        initComponents();
        // Runs after initComponents so the superclass init sees built fields rather than nulls.
        super.init(params);
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        pnlMain = new JPanel();
        pnlPlanningAttributes = new JPanel();
        lblResourcePlanningUOM = new JLabel();
        cmbResourcePlanningUOM = new JComboBox();
        lblPlanningCalendar = new JLabel();
        lkpPlanningCalendar = new YCPLookupField();
        lblSupplyDemandDifferenceThreshold = new JLabel();
        txtSupplyDemandDifferenceThreshold = new JTextField();
        lblDefaultPersonDayHours = new JLabel();
        txtDefaultPersonDayHours = new JTextField();
        pnlAllDaySlot = new JPanel();
        lblStartTime = new JLabel();
        txtStartTime = new JTextField();
        lblEndTime = new JLabel();
        txtEndTime = new JTextField();
        pnlServiceSlot = new JPanel();
        pnlFiller = new JPanel();

        setLayout(new GridBagLayout());

        // 600 by 450 is only a preferred size; the outer cell's weights let pnlMain grow past it.
        setPreferredSize(new Dimension(600, 450));
        pnlMain.setLayout(new GridBagLayout());

        pnlPlanningAttributes.setLayout(new GridBagLayout());

        pnlPlanningAttributes.setBorder(new EtchedBorder());
        lblResourcePlanningUOM.setText(getString("Resource_Planning_UOM"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlPlanningAttributes.add(lblResourcePlanningUOM, gridBagConstraints);

        cmbResourcePlanningUOM.setName("xml:/ShipNode@ResourcePlanningUOM");
        cmbResourcePlanningUOM.putClientProperty("YFCXMLBinding.dataType", "UOM");
        cmbResourcePlanningUOM.putClientProperty("YFCXMLBinding.codeAttribute", "Uom");
        cmbResourcePlanningUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UomDescription");
        cmbResourcePlanningUOM.putClientProperty("YFCXMLBinding.listName", "xml:/ShipNode/MasterData/Uoms@Uom");
        cmbResourcePlanningUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblResourcePlanningUOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPlanningAttributes.add(cmbResourcePlanningUOM, gridBagConstraints);

        lblPlanningCalendar.setText(getString("Planning_Calendar"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPlanningAttributes.add(lblPlanningCalendar, gridBagConstraints);

        // The calendar lookup comes before its XML name and client properties are set, and it is
        // added to the grid only after all of them.
        lkpPlanningCalendar.setAlwaysUseCombobox(true);
        lkpPlanningCalendar.setDisableCreateNew(true);
        lkpPlanningCalendar.setName("xml:/ShipNode@PlanningCalendarKey");
        lkpPlanningCalendar.putClientProperty("YFCXMLBinding.dataType", "Key");
        lkpPlanningCalendar.putClientProperty("YFCXMLBinding.codeAttribute", "CalendarKey");
        lkpPlanningCalendar.putClientProperty("YFCXMLBinding.descriptionAttribute", "CalendarDescription");
        lkpPlanningCalendar.putClientProperty("YFCXMLBinding.listName", "xml:/ShipNode/MasterData/Calendars@Calendar");
        lkpPlanningCalendar.putClientProperty("YFCXMLBinding.associatedLabel", lblPlanningCalendar);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPlanningAttributes.add(lkpPlanningCalendar, gridBagConstraints);

        lblSupplyDemandDifferenceThreshold.setText(getString("Supply_Demand_Difference_Threshold"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPlanningAttributes.add(lblSupplyDemandDifferenceThreshold, gridBagConstraints);

        txtSupplyDemandDifferenceThreshold.setName("xml:/ShipNode@SupplyDemandDifferenceThreshold");
        txtSupplyDemandDifferenceThreshold.putClientProperty("YFCXMLBinding.dataType", "Percentage");
        txtSupplyDemandDifferenceThreshold.putClientProperty("YFCXMLBinding.associatedLabel", lblSupplyDemandDifferenceThreshold);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPlanningAttributes.add(txtSupplyDemandDifferenceThreshold, gridBagConstraints);

        lblDefaultPersonDayHours.setText(getString("Default_Person_Day_Hours"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlPlanningAttributes.add(lblDefaultPersonDayHours, gridBagConstraints);

        txtDefaultPersonDayHours.setName("xml:/ShipNode@DefaultPersonDayHours");
        txtDefaultPersonDayHours.putClientProperty("YFCXMLBinding.dataType", "Quantity");
        txtDefaultPersonDayHours.putClientProperty("YFCXMLBinding.associatedLabel", lblDefaultPersonDayHours);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlPlanningAttributes.add(txtDefaultPersonDayHours, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only a bottom inset of 5 separates the blocks inside pnlMain; the side margin comes from
        // the 17-pixel insets on pnlMain itself.
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlPlanningAttributes, gridBagConstraints);

        pnlAllDaySlot.setLayout(new GridBagLayout());

        pnlAllDaySlot.setBorder(new TitledBorder(getString("All_Day_Slot")));
        lblStartTime.setText(getString("Start_Time"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlAllDaySlot.add(lblStartTime, gridBagConstraints);

        txtStartTime.setName("xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@StartTime");
        txtStartTime.putClientProperty("YFCXMLBinding.dataType", "Time");
        txtStartTime.putClientProperty("YFCXMLBinding.associatedLabel", lblStartTime);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The start field has weightx 1.0, like the end field, so spare width splits evenly
        // between the two times: 100 spare pixels give 50 to each.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlAllDaySlot.add(txtStartTime, gridBagConstraints);

        lblEndTime.setText(getString("End_Time"));
        gridBagConstraints = new GridBagConstraints();
        // The end label sits in column 2 of the same row, so the end time appears beside the start
        // time rather than below it.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlAllDaySlot.add(lblEndTime, gridBagConstraints);

        txtEndTime.setName("xml:/ShipNode/ServiceSlotGroup/ServiceSlotList/ServiceSlot@EndTime");
        txtEndTime.putClientProperty("YFCXMLBinding.dataType", "Time");
        txtEndTime.putClientProperty("YFCXMLBinding.associatedLabel", lblEndTime);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlAllDaySlot.add(txtEndTime, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlMain.add(pnlAllDaySlot, gridBagConstraints);

        pnlServiceSlot.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlServiceSlot, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlMain.add(pnlFiller, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // An inset of 17 on every side frames the form, and weights of 1.0 with BOTH fill make
        // pnlMain cover the rest of the panel.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

    }

}
