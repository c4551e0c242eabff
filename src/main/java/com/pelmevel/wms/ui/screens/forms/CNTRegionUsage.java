/*
 * Builds a detail panel with one bordered row: a label, a lookup restricted to a combobox and
 * bound to the RegionUsage RegionSchemaKey attribute, and a fixed-size details button. Below that
 * row a filler panel takes all spare height, so the row stays at the top with its natural height.
 * init creates every component before passing params to super.init, so the components and their
 * binding client properties already exist when the base panel initializes. The lookup's choices
 * come from the RegionSchema entries under the model's MasterData/RegionSchemas element, storing
 * RegionSchemaKey and showing RegionSchemaName.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Form class file
 *
 */
public class CNTRegionUsage extends YFCPanel {
	
	
	/** Creates new form CNTRegionUsage */
	public CNTRegionUsage() {

    }

    // Variable declaration - do not modify
    public javax.swing.JPanel pnlDetail;
    /**
     * Public so that code outside the form can reach the lookup and the details button directly.
     */
    public YCPLookupField lkpCountSchema;
    public javax.swing.JPanel pnlPrimaryInfo;
    public javax.swing.JButton btnCountSchemaDetails;
    public javax.swing.JPanel pnlFiller;
    public javax.swing.JLabel lblCountPurpose;
    // End of variables declaration
    
    public void init(java.lang.Object params) {    	
        // Components must exist before super.init runs with the params.
        initComponents();
        super.init(params);
    }
    
    private void initComponents() {
        pnlDetail = new JPanel();
        pnlPrimaryInfo = new JPanel();
        lblCountPurpose = new JLabel();
        lkpCountSchema = new YCPLookupField();
        btnCountSchemaDetails = new JButton();
        pnlFiller = new JPanel();

        setLayout(new GridBagLayout());

        pnlDetail.setLayout(new GridBagLayout());

        // Preferred height of 210 with a minimum of 120 lets the panel shrink vertically while
        // keeping its 410 width.
        pnlDetail.setPreferredSize(new Dimension(410, 210));
        pnlDetail.setMinimumSize(new Dimension(410, 120));
        pnlPrimaryInfo.setLayout(new GridBagLayout());

        pnlPrimaryInfo.setBorder(new EtchedBorder());
        lblCountPurpose.setText(getString("Schema_For_Count"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pnlPrimaryInfo.add(lblCountPurpose, gridBagConstraints);

        // Empty action and form ids, an empty lookup element and disabled create-new leave the
        // lookup with only its combobox of existing schemas.
        lkpCountSchema.setCreateNewActionId("");
        lkpCountSchema.setSearchActionId("");
        lkpCountSchema.setAlwaysUseCombobox(true);
        // The name is the XML binding path the lookup reads and writes in the form model.
        lkpCountSchema.setName("xml:/RegionUsage/@RegionSchemaKey");
        // Associated label ties the caption to this field; code, description and list properties
        // pick which list elements fill the combobox and which attribute is stored.
        lkpCountSchema.putClientProperty("YFCXMLBinding.associatedLabel", lblCountPurpose);
        lkpCountSchema.putClientProperty("YFCXMLBinding.codeAttribute", "RegionSchemaKey");
        lkpCountSchema.putClientProperty("YFCXMLBinding.descriptionAttribute", "RegionSchemaName");
        lkpCountSchema.putClientProperty("YFCXMLBinding.listName", "xml:/RegionUsage/MasterData/RegionSchemas@RegionSchema");
        lkpCountSchema.setDisableCreateNew(true);
        lkpCountSchema.setLookupSearchElement("");
        lkpCountSchema.setLookupCreateElement("");
        lkpCountSchema.setSearchFormId("");
        lkpCountSchema.setCreateNewFormId("");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.weightx = 1.0;
        pnlPrimaryInfo.add(lkpCountSchema, gridBagConstraints);

        // The button is pinned at 24 by 24 through preferred, minimum and maximum sizes so the
        // layout never stretches it.
        btnCountSchemaDetails.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
        btnCountSchemaDetails.setToolTipText(getString("View_Details"));
        btnCountSchemaDetails.setPreferredSize(new Dimension(24, 24));
        btnCountSchemaDetails.setMaximumSize(new Dimension(24, 24));
        btnCountSchemaDetails.setMinimumSize(new Dimension(24, 24));
        // Default constraints leave gridx and gridy RELATIVE, placing the button right after the
        // lookup in row 0 with no fill or weight.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 0, 5, 5);
        pnlPrimaryInfo.add(btnCountSchemaDetails, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 1 of pnlDetail with zero vertical weight, so the primary info row keeps its natural
        // height; row 0 is left empty.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 0, 5);
        pnlDetail.add(pnlPrimaryInfo, gridBagConstraints);

        pnlFiller.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 2 with weighty 1.0 soaks up all extra height, pushing the primary info row to the
        // top.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        pnlDetail.add(pnlFiller, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 17-pixel insets give the outer margin around the whole detail panel.
        gridBagConstraints.insets = new Insets(17, 17, 17, 17);
        add(pnlDetail, gridBagConstraints);

    }
	
}
