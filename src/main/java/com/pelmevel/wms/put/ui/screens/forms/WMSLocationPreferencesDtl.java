/*
 * Builds a Swing form for an activity group's location preferences: a read-only group name above a
 * tabbed pane with Single-SKU, Multi-SKU and unknown-content tabs, where the last two each hold a
 * nested Pallet and Case tabbed pane. initComponents adds every tab with an empty title, then
 * setTabInfo sets each title and icon by tab index, and only after both does the YFCPanel base
 * init run. The list panels inside the tabs are left empty here, each with its own GridBagLayout
 * and exposed as public fields. Unlike the other forms, this panel sets no preferred size of its
 * own, so its size follows the tabbed pane's.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/** Form class to represent the 'Putaway Location Preferences' of an activity group in the UI. */
public class WMSLocationPreferencesDtl extends YFCPanel {
    public JPanel pnlLocationPreferences;
    public JPanel pnlActivityGroup;
    public JLabel lblActivityGroup;
    public JTextField txtActivityGroup;
    public JPanel pnlFiller;
    /**
     * Tab 0 holds pnlActivityPreferencesList, tab 1 pnlMultiSKU and tab 2
     * pnlPalletwithunknowncontent, the order in which initComponents adds them.
     */
    public JTabbedPane tbpSKU;
    public JPanel pnlActivityPreferencesList;
    public JPanel pnlMultiSKU;
    public JTabbedPane tbpMultiSKUPalletCase;
    public JPanel pnlMultiSKUPalletList;
    public JPanel pnlMultiSKUCaseList;
    public JPanel pnlPalletwithunknowncontent;
    public JTabbedPane tbpPalletwithunknowncontentPalletCase;
    public JPanel pnlPalletwithunknowncontentPalletList;
    public JPanel pnlPalletwithunknowncontentCaseList;

    /**
     * setTabInfo must follow initComponents because it addresses tabs by index; before the addTab
     * calls those indexes do not exist and JTabbedPane throws IndexOutOfBoundsException.
     */
    public void init(Object params) {
        initComponents();
        setTabInfo();
        super.init(params);
    }

    /**
     * The indexes here must match the addTab order in initComponents; reordering the tabs without
     * changing these calls would put the wrong title and icon on a tab.
     */
    private void setTabInfo() {
        // Icons are loaded through getFrame(), so the frame has to be available when init runs.
        tbpSKU.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/singlesku.gif"));
        tbpSKU.setTitleAt(0, getString("Single-SKU"));
        tbpSKU.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/multisku.gif"));
        tbpSKU.setTitleAt(1, getString("Multi-SKU"));
        tbpSKU.setIconAt(2, getFrame().getIcon("/com/pelmevel/wms/ui/icons/palletwithunknowncontent.gif"));
        tbpSKU.setTitleAt(2, getString("Container_with_unknown_contents"));
        // Both nested panes use index 0 for the pallet list and index 1 for the case list.
        tbpMultiSKUPalletCase.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/pallet.gif"));
        tbpMultiSKUPalletCase.setTitleAt(0, getString("Pallet"));
        tbpMultiSKUPalletCase.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/case.gif"));
        tbpMultiSKUPalletCase.setTitleAt(1, getString("Case"));
        tbpPalletwithunknowncontentPalletCase.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/pallet.gif"));
        tbpPalletwithunknowncontentPalletCase.setTitleAt(0, getString("Pallet"));
        tbpPalletwithunknowncontentPalletCase.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/case.gif"));
        tbpPalletwithunknowncontentPalletCase.setTitleAt(1, getString("Case"));
    }

    private void initComponents() {
        pnlLocationPreferences = new JPanel();
        pnlActivityGroup = new JPanel();
        lblActivityGroup = new JLabel();
        txtActivityGroup = new JTextField();
        pnlFiller = new JPanel();
        tbpSKU = new JTabbedPane();
        pnlActivityPreferencesList = new JPanel();
        pnlMultiSKU = new JPanel();
        tbpMultiSKUPalletCase = new JTabbedPane();
        pnlMultiSKUPalletList = new JPanel();
        pnlMultiSKUCaseList = new JPanel();
        pnlPalletwithunknowncontent = new JPanel();
        tbpPalletwithunknowncontentPalletCase = new JTabbedPane();
        pnlPalletwithunknowncontentPalletList = new JPanel();
        pnlPalletwithunknowncontentCaseList = new JPanel();

        setLayout(new GridBagLayout());

        pnlLocationPreferences.setLayout(new GridBagLayout());

        pnlActivityGroup.setLayout(new GridBagLayout());
        pnlActivityGroup.setBorder(new EtchedBorder());

        lblActivityGroup.setText(getString("Activity_Group"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // No gridx or gridy is set, so the label takes column 0 and the text field added next
        // takes column 1 of the same row.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlActivityGroup.add(lblActivityGroup, gridBagConstraints);

        txtActivityGroup.setEditable(false);
        txtActivityGroup.setName("xml:/ActivityConstraint@ActivityGroupName");
        txtActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtActivityGroup.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        txtActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
        // The text field and the filler at column 2 both have weightx 1, so they split extra width
        // evenly.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlActivityGroup.add(txtActivityGroup, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlActivityGroup.add(pnlFiller, gridBagConstraints);

        // This cell has no weightx, but tbpSKU in the same column has weightx 1, so the column
        // still widens and fill BOTH stretches the group panel with it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);
        pnlLocationPreferences.add(pnlActivityGroup, gridBagConstraints);

        // ======== tbpSKU ========
        {
            // This fixes the form's preferred size: the preferred width is at least 700 + 17 + 17
            // = 734 pixels, and the height is 500 plus the group row and insets.
            tbpSKU.setPreferredSize(new Dimension(700, 500));

            pnlActivityPreferencesList.setLayout(new GridBagLayout());
            // The empty title is replaced later by setTabInfo.
            tbpSKU.addTab("", pnlActivityPreferencesList);

            // ======== pnlMultiSKU ========
            {
                pnlMultiSKU.setLayout(new GridBagLayout());

                pnlMultiSKUPalletList.setLayout(new GridBagLayout());
                // Added first, so the pallet list is index 0 of this nested pane and the case
                // list, added next, is index 1.
                tbpMultiSKUPalletCase.addTab("", pnlMultiSKUPalletList);

                pnlMultiSKUCaseList.setLayout(new GridBagLayout());
                tbpMultiSKUPalletCase.addTab("", pnlMultiSKUCaseList);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets(0, 17, 17, 17);
                pnlMultiSKU.add(tbpMultiSKUPalletCase, gridBagConstraints);
            }
            tbpSKU.addTab("", pnlMultiSKU);

            // ======== pnlPalletwithunknowncontent ========
            {
                pnlPalletwithunknowncontent.setLayout(new GridBagLayout());

                pnlPalletwithunknowncontentPalletList.setLayout(new GridBagLayout());
                tbpPalletwithunknowncontentPalletCase.addTab("", pnlPalletwithunknowncontentPalletList);

                pnlPalletwithunknowncontentCaseList.setLayout(new GridBagLayout());
                tbpPalletwithunknowncontentPalletCase.addTab("", pnlPalletwithunknowncontentCaseList);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets(0, 17, 17, 17);
                pnlPalletwithunknowncontent.add(tbpPalletwithunknowncontentPalletCase, gridBagConstraints);
            }
            tbpSKU.addTab("", pnlPalletwithunknowncontent);
        }

        // The tabbed pane is the only weighted row, so it takes all extra height while the group
        // row keeps its preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 17, 17);
        pnlLocationPreferences.add(tbpSKU, gridBagConstraints);

        // With no gridx or gridy this goes at cell 0,0, and weights of 1 let the wrapper fill this
        // panel.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlLocationPreferences, gridBagConstraints);
    }
}
