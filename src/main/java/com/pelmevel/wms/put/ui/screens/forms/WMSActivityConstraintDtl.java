/*
 * Builds a Swing panel with a read-only activity description field above a three-tab pane, whose
 * second and third tabs each hold a nested two-tab pane. The widgets are public fields that are
 * null until init runs. init creates and lays out the widgets, then sets the tab titles and icons,
 * and only then passes the XML input to the superclass. The list panels on the tabs start empty
 * with a GridBagLayout and get no children here.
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

/**
 * The constructor builds nothing, so every widget field stays null until init is called.
 */
public class WMSActivityConstraintDtl  extends YFCPanel {
	/**
	 * Each field is assigned once in initComponents, and setTabInfo, the layout code and callers
	 * reach the widgets through these public fields.
	 */
	public JPanel pnlActivityConstraintMultiSKUContainerList;
    public JPanel pnlActivityConstraintCaseList1;
    public JTabbedPane tbpActivityConstraintUnknownContainer;
    public JPanel pnlActivityConstraintCaseList;
    public JTabbedPane tbpActivityConstraintMultiSKUContainer;
    public JTabbedPane tbpActivityConstraint;
    public JLabel lblActivity;
    public JPanel pnlActivityConstraintPalletList;
    public JPanel pnlActivityConstraintUnknownSKUContainerList;
    public JPanel pnlActivity;
    public JPanel jPanel1;
    public JPanel pnlFiller;
    public JPanel pnlActivityConstraintSKUList;
    public JPanel pnlActivityConstraintPalletList1;
    public JTextField txtActivity;
    public JPanel pnlActivityConstraint;

public WMSActivityConstraintDtl() {
        super();
    }

/**
 * The order matters: setTabInfo reads tabs by index, so they must already have been added by
 * initComponents. Then the superclass gets the XML input only after the named, bound text field
 * exists.
 */
public void init(Object xmlInput){
    	initComponents();
        setTabInfo();
        // Initialize components bound to the screen
        super.init(xmlInput);
    }
    
/**
 * addTab in initComponents adds every tab with a placeholder title, and this method replaces those
 * titles and adds icons by position. Outer index 0 is the SKU list panel, 1 is the multi-SKU
 * container panel and 2 is the unknown-contents panel, so reordering the addTab calls would put
 * the wrong labels on the tabs. Each icon comes from getFrame(), so a frame must be reachable when
 * init runs.
 */
private void setTabInfo(){
        
    	// Setting the image and the text for the tab headers
    	tbpActivityConstraint.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/singlesku.gif"));
        tbpActivityConstraint.setTitleAt(0, getString("Single-SKU"));
        tbpActivityConstraint.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/multisku.gif"));
        tbpActivityConstraint.setTitleAt(1, getString("Multi-SKU"));
        tbpActivityConstraint.setIconAt(2, getFrame().getIcon("/com/pelmevel/wms/ui/icons/palletwithunknowncontent.gif"));
        tbpActivityConstraint.setTitleAt(2, getString("Container_with_unknown_contents"));
        // Both nested panes get the same labels: index 0 is the pallet panel and index 1 is the
        // case panel, matching the order in which they were added.
        tbpActivityConstraintMultiSKUContainer.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/pallet.gif"));
        tbpActivityConstraintMultiSKUContainer.setTitleAt(0, getString("Pallet"));
        tbpActivityConstraintMultiSKUContainer.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/case.gif"));
        tbpActivityConstraintMultiSKUContainer.setTitleAt(1, getString("Case"));
        tbpActivityConstraintUnknownContainer.setIconAt(0, getFrame().getIcon("/com/pelmevel/wms/ui/icons/pallet.gif"));
        tbpActivityConstraintUnknownContainer.setTitleAt(0, getString("Pallet"));
        tbpActivityConstraintUnknownContainer.setIconAt(1, getFrame().getIcon("/com/pelmevel/wms/ui/icons/case.gif"));
        tbpActivityConstraintUnknownContainer.setTitleAt(1, getString("Case"));
        
    }

    /**
     * Creates every widget first, then builds the tree: this panel, pnlActivityConstraint, then
     * the activity row in grid row 0 and the outer tab pane in row 1.
     */
    private void initComponents() {

        pnlActivityConstraint = new JPanel();
        pnlActivity = new JPanel();
        lblActivity = new JLabel();
        txtActivity = new JTextField();
        pnlFiller = new JPanel();
        jPanel1 = new JPanel();
        tbpActivityConstraint = new JTabbedPane();
        pnlActivityConstraintSKUList = new JPanel();
        pnlActivityConstraintMultiSKUContainerList = new JPanel();
        tbpActivityConstraintMultiSKUContainer = new JTabbedPane();
        pnlActivityConstraintPalletList = new JPanel();
        pnlActivityConstraintCaseList = new JPanel();
        pnlActivityConstraintUnknownSKUContainerList = new JPanel();
        tbpActivityConstraintUnknownContainer = new JTabbedPane();
        pnlActivityConstraintPalletList1 = new JPanel();
        pnlActivityConstraintCaseList1 = new JPanel();


        // This panel's only child is pnlActivityConstraint, added at the end with fill and both
        // weights at 1, so it takes up all the space.
        setLayout(new GridBagLayout());

        pnlActivityConstraint.setLayout(new GridBagLayout());

        pnlActivity.setLayout(new GridBagLayout());

        pnlActivity.setBorder(new EtchedBorder());

        // ---- lblActivity ----
        lblActivity.setText(getString("Activity_Code"));

        // lblActivity
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // gridx and gridy keep their RELATIVE defaults, so the label takes the first cell of the
        // row and the text field added next goes just to its right.
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        pnlActivity.add(lblActivity, gridBagConstraints);

        // ---- txtActivity ----
        txtActivity.setEditable(false);
        // The name holds an XML path to the Description attribute of the ActivityConstraint
        // element, and the YFCXMLBinding client properties tie a data type and the label to the
        // field. It is not editable, so it only displays the bound value.
        txtActivity.setName("xml:/ActivityConstraint@Description");
        txtActivity.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtActivity.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);

        // txtActivity
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        // The text field and the filler both have weightx 1.0, so any spare width in the activity
        // row is split evenly between them, e.g. 200 extra pixels gives each 100.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        pnlActivity.add(txtActivity, gridBagConstraints);


        // Adding a panel to the right of the screen, so that all the widgets in the
        // panel are displayed in the same row, one after the other

        // ---- pnlFiller ----
        pnlFiller.setLayout(new GridBagLayout());

        //---- jPanel1 ----
        pnlFiller.add(jPanel1,  new GridBagConstraints());

        // pnlFiller
        gridBagConstraints = new GridBagConstraints();
        // The filler is pinned to column 2 of row 0, after the label and text field, and holds
        // only the empty jPanel1.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;

        pnlActivity.add(pnlFiller, gridBagConstraints);

        // pnlActivity
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        // The left and right insets of 17 match the insets on the tab pane below, so the activity
        // row and the tabs line up at both edges.
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);

        pnlActivityConstraint.add(pnlActivity, gridBagConstraints);

        // ======== tbpActivityConstraint ========
        {
            // This preferred size of 700 by 500 sets the tab pane's starting size, and its weights
            // of 1.0 in both directions let it grow beyond that.
            tbpActivityConstraint.setPreferredSize(new Dimension(700, 500));

            // ======== pnlActivityConstraintSKUList ========
            {
                pnlActivityConstraintSKUList.setLayout(new GridBagLayout());
            }
            // The empty title is a placeholder that setTabInfo overwrites at index 0.
            tbpActivityConstraint.addTab("", pnlActivityConstraintSKUList);

            // ======== pnlActivityConstraintMultiSKUContainerList ========
            {
                pnlActivityConstraintMultiSKUContainerList.setLayout(new GridBagLayout());

                // ======== tbpActivityConstraintMultiSKUContainer ========
                {

                    // ======== pnlActivityConstraintPalletList ========
                    {
                        pnlActivityConstraintPalletList.setLayout(new GridBagLayout());
                    }
                    tbpActivityConstraintMultiSKUContainer.addTab("", pnlActivityConstraintPalletList);

                    // ======== pnlActivityConstraintCaseList ========
                    {
                        pnlActivityConstraintCaseList.setLayout(new GridBagLayout());
                    }
                    tbpActivityConstraintMultiSKUContainer.addTab("", pnlActivityConstraintCaseList);
                }

                // tbpActivityConstraintMultiSKUContainer
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                // A top inset of 0 puts the nested tab pane right against the outer tab's header,
                // with 17 pixels on the other three sides.
                gridBagConstraints.insets = new Insets(0, 17, 17, 17);

                pnlActivityConstraintMultiSKUContainerList.add(tbpActivityConstraintMultiSKUContainer, gridBagConstraints);
            }
            tbpActivityConstraint.addTab("", pnlActivityConstraintMultiSKUContainerList);

            // ======== pnlActivityConstraintUnknownSKUContainerList ========
            {
                pnlActivityConstraintUnknownSKUContainerList.setLayout(new GridBagLayout());

                // ======== tbpActivityConstraintUnknownContainer ========
                {

                    // ======== pnlActivityConstraintPalletList1 ========
                    {
                        pnlActivityConstraintPalletList1.setLayout(new GridBagLayout());
                    }
                    tbpActivityConstraintUnknownContainer.addTab("", pnlActivityConstraintPalletList1);

                    // ======== pnlActivityConstraintCaseList1 ========
                    {
                        pnlActivityConstraintCaseList1.setLayout(new GridBagLayout());
                    }
                    tbpActivityConstraintUnknownContainer.addTab("", pnlActivityConstraintCaseList1);
                }

                // tbpActivityConstraintUnknownContainer
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets(0, 17, 17, 17);

                pnlActivityConstraintUnknownSKUContainerList.add(tbpActivityConstraintUnknownContainer, gridBagConstraints);
            }
            // "tab3" only lasts until setTabInfo sets the title at index 2.
            tbpActivityConstraint.addTab("tab3", pnlActivityConstraintUnknownSKUContainerList);
        }

        // tbpActivityConstraint
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 1 puts the tab pane below the activity row. The activity row has weighty 0 and this
        // pane has weighty 1.0, so all extra height goes to the tabs.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 17, 17);

        pnlActivityConstraint.add(tbpActivityConstraint, gridBagConstraints);

        // pnlActivityConstraint
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill =  java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

        // pnlActivityConstraint is the only component added to this panel.
        add(pnlActivityConstraint, gridBagConstraints);
    }

}
