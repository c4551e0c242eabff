/*
 * Lays out a putaway strategy details form. A bordered block holds description and unit of
 * measure, with an empty titled item-classification panel under them, and below that block an
 * empty panel takes the remaining height. Everything sits inside pnlPutawayStrategy, the only
 * direct child of this panel. initComponents runs before super.init, because every field stays
 * null until init is called.
 */
package com.pelmevel.wms.put.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** Form class to represent the 'Putaway Strategy Details' in the UI. */
public class WMSPutawayStrategyDtl extends YFCPanel {
    /**
     * Wrapper holding the attribute block at row 0 and the strategy list panel at row 1.
     */
    public JPanel pnlPutawayStrategy;
    public JPanel pnlAttributes;
    public JLabel lblDesc;
    public JTextField txtDesc;
    public JLabel lblUOM;
    public YCPLookupField lkpUOM;
    /**
     * Shares row 1 with the UOM lookup and also has weightx 1.0, so part of the spare width goes
     * to this filler rather than all of it stretching the lookup.
     */
    public JPanel pnlFiller;
    public JPanel pnlClassification;
    public JPanel pnlAdhocPutawayStrategyList;

    public void init(Object params) {
        // Creating the components before super.init means the superclass sees named, tagged fields
        // rather than nulls.
        initComponents();
        super.init(params);
    }

    private void initComponents() {
        pnlPutawayStrategy = new JPanel();
        pnlAttributes = new JPanel();
        lblDesc = new JLabel();
        txtDesc = new JTextField();
        lblUOM = new JLabel();
        lkpUOM = new YCPLookupField();
        pnlFiller = new JPanel();
        pnlClassification = new JPanel();
        pnlAdhocPutawayStrategyList = new JPanel();

        setLayout(new GridBagLayout());
        // Unlike the attribute block, this outer panel gets no border; 700 by 500 is only its
        // preferred size.
        setPreferredSize(new Dimension(700, 500));

        pnlPutawayStrategy.setLayout(new GridBagLayout());

        pnlAttributes.setLayout(new GridBagLayout());
        pnlAttributes.setBorder(new EtchedBorder());

        lblDesc.setText(getString("Description"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        pnlAttributes.add(lblDesc, gridBagConstraints);

        txtDesc.setName("xml:/PutawayStrategy@Description");
        txtDesc.putClientProperty("YFCXMLBinding.isMandatory", "false");
        txtDesc.putClientProperty("YFCXMLBinding.dataType", "Text-200");
        txtDesc.putClientProperty("YFCXMLBinding.associatedLabel", lblDesc);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // gridwidth 2 lets the description span columns 1 and 2, over both the UOM lookup and the
        // filler.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlAttributes.add(txtDesc, gridBagConstraints);

        lblUOM.setText(getString("UOM"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(lblUOM, gridBagConstraints);

        lkpUOM.setDisableCreateNew(true);
        lkpUOM.setName("xml:/PutawayStrategy@UOM");
        lkpUOM.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpUOM.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        // Code and description attributes are both UnitOfMeasure, so the lookup stores and shows
        // the same attribute. The list comes from ItemUOMMasters under MasterData.
        lkpUOM.putClientProperty("YFCXMLBinding.codeAttribute", "UnitOfMeasure");
        lkpUOM.putClientProperty("YFCXMLBinding.descriptionAttribute", "UnitOfMeasure");
        lkpUOM.putClientProperty("YFCXMLBinding.listName", "xml:/PutawayStrategy/MasterData/ItemUOMMasters@ItemUOMMaster");
        lkpUOM.putClientProperty("YFCXMLBinding.associatedLabel", lblUOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        pnlAttributes.add(lkpUOM, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        pnlAttributes.add(pnlFiller, gridBagConstraints);

        pnlClassification.setLayout(new GridBagLayout());
        // Empty here apart from its titled border. It spans all three columns of row 2, so it is
        // as wide as the attribute block.
        pnlClassification.setBorder(new TitledBorder(getString("Item_Classification")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        pnlAttributes.add(pnlClassification, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 17, 5, 17);
        pnlPutawayStrategy.add(pnlAttributes, gridBagConstraints);

        pnlAdhocPutawayStrategyList.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // weighty 1.0 gives the list panel all spare height inside the wrapper, while the
        // attribute block keeps its preferred height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 17, 17, 17);
        pnlPutawayStrategy.add(pnlAdhocPutawayStrategyList, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // With no gridx or gridy set, RELATIVE puts the wrapper in the first cell. Weights of 1.0
        // both ways with BOTH fill make it cover this whole panel.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlPutawayStrategy, gridBagConstraints);
    }
}
