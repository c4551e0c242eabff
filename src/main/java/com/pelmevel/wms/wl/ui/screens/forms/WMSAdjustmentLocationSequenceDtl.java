/*
 * Builds a fixed Swing form for editing one adjustment location sequence record: a mandatory count
 * field for the sequence number, and a bordered section where two radio buttons choose between a
 * location and a zone, each with its own lookup field. Each input component gets a name starting
 * with "xml:/AdjustmentLocationSequence" plus YFCXMLBinding client properties that tie it to an
 * attribute of that element. All components are created and laid out by initComponents, which init
 * runs before passing the input to the base panel.
 */
package com.pelmevel.wms.wl.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

public class WMSAdjustmentLocationSequenceDtl extends YFCPanel {

    /**
     * Components are public fields so code outside the panel, such as a behavior class, can reach
     * them directly; they stay null until init has run.
     */
    public YCPLookupField lkpZone;
    public javax.swing.JPanel pnlMain;
    public javax.swing.JPanel pnlSequence;
    public com.pelmevel.ycp.ui.screens.forms.YCPLookupField lkpLocation;
    public javax.swing.JLabel lblZone;
    public javax.swing.JPanel pnlLocnAttrs;
    public javax.swing.JPanel pnlFiller1;
    public javax.swing.JLabel lblSequence;
    public javax.swing.JLabel lblLocation;
    public javax.swing.JPanel pnlFiller;
    public javax.swing.JTextField txtSequence;
    public javax.swing.JRadioButton rbLocation;
    public javax.swing.JRadioButton rbZone;
    
    /**
     * Builds the components and initializes the panel.
     * @param input Object passed to this panel
     */

    public void init(Object input){
        // Building the components first means they already exist, with their names and binding
        // properties set, when the base class initializes with the input.
        initComponents();
        super.init(input);
    }

    /** Initializes the Form */
    private void initComponents() {//GEN-BEGIN:initComponents
        // This one variable is reassigned to a fresh GridBagConstraints before each add, so no
        // setting carries over from one component to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        pnlMain = new javax.swing.JPanel();
        pnlSequence = new javax.swing.JPanel();
        lblSequence = new javax.swing.JLabel();
        txtSequence = new javax.swing.JTextField();
        pnlFiller1 = new javax.swing.JPanel();
        pnlLocnAttrs = new javax.swing.JPanel();
        lblLocation = new javax.swing.JLabel();
        lblZone = new javax.swing.JLabel();
        rbLocation = new javax.swing.JRadioButton();
        rbZone = new javax.swing.JRadioButton();
        lkpLocation = new com.pelmevel.ycp.ui.screens.forms.YCPLookupField();
        lkpZone = new YCPLookupField();
        pnlFiller = new javax.swing.JPanel();

        setLayout(new java.awt.GridBagLayout());

        setPreferredSize(new java.awt.Dimension(500, 225));
        pnlMain.setLayout(new java.awt.GridBagLayout());

        pnlSequence.setLayout(new java.awt.GridBagLayout());

        lblSequence.setText(getString("Adjustment_Sequence"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        pnlSequence.add(lblSequence, gridBagConstraints);

        // Only this field is marked mandatory and typed as a count; both lookups below are
        // explicitly marked not mandatory.
        txtSequence.setName("xml:/AdjustmentLocationSequence/@Sequence");
        txtSequence.putClientProperty("YFCXMLBinding.isMandatory", "true");
        txtSequence.putClientProperty("YFCXMLBinding.dataType", "Count");
        txtSequence.putClientProperty("YFCXMLBinding.codeAttribute", "Sequence");
        txtSequence.putClientProperty("YFCXMLBinding.descriptionAttribute", "Sequence");
        txtSequence.putClientProperty("YFCXMLBinding.associatedLabel", lblSequence);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // Spare width in this row is split by weight between the text field (0.25) and the filler
        // in column 2 (1.0), so the field gets 0.25 / 1.25 = 20 percent of any extra width and the
        // filler 80 percent.
        gridBagConstraints.weightx = 0.25;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlSequence.add(txtSequence, gridBagConstraints);

        pnlFiller1.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        pnlSequence.add(pnlFiller1, gridBagConstraints);

        // pnlSequence is added first with relative coordinates, so it lands in the top row, above
        // pnlLocnAttrs, which is pinned to row 1.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        pnlMain.add(pnlSequence, gridBagConstraints);

        pnlLocnAttrs.setLayout(new java.awt.GridBagLayout());

        pnlLocnAttrs.setBorder(new javax.swing.border.TitledBorder(getString("Location_Zone_Selection")));
        lblLocation.setText(getString("Location"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        pnlLocnAttrs.add(lblLocation, gridBagConstraints);

        lblZone.setText(getString("Zone"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        pnlLocnAttrs.add(lblZone, gridBagConstraints);

        // Both radio buttons share the IsLocation binding name and the IS_LOCATION group and
        // differ only in radioValue, so choosing Location puts "Y" in IsLocation and choosing Zone
        // puts "N".
        rbLocation.setName("xml:/AdjustmentLocationSequence@IsLocation");
        rbLocation.putClientProperty("YFCXMLBinding.radioValue", "Y");
        rbLocation.putClientProperty("YFCXMLBinding.radioGroup", "IS_LOCATION");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlLocnAttrs.add(rbLocation, gridBagConstraints);

        rbZone.setName("xml:/AdjustmentLocationSequence@IsLocation");
        rbZone.putClientProperty("YFCXMLBinding.radioValue", "N");
        rbZone.putClientProperty("YFCXMLBinding.radioGroup", "IS_LOCATION");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlLocnAttrs.add(rbZone, gridBagConstraints);

        // These action and form ids set which screens the lookup opens to create a new location or
        // to search existing ones.
        lkpLocation.setCreateNewActionId("YWMC003A01");
        lkpLocation.setCreateNewFormId("YWMC004");
        // In these XML snippets DynamicAttributes entries refer to attributes by @name, while
        // StaticAttributes in the zone lookup give literal values; the location create element
        // passes only Node, and its search element adds NodeKey and LocationId.
        lkpLocation.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\" />\n</CreateElement>");
        lkpLocation.setLookupSearchElement("<SearchElement>\n      <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"  LocationId=\"@LocationId\" />\n</SearchElement>");
        // The lookup stores LocationKey in the model while showing LocationId, and takes its
        // choices from the Location entries under MasterData/Locations.
        lkpLocation.setName("xml:/AdjustmentLocationSequence@LocationKey");
        lkpLocation.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpLocation.putClientProperty("YFCXMLBinding.dataType", "LocationId");
        lkpLocation.putClientProperty("YFCXMLBinding.codeAttribute", "LocationKey");
        lkpLocation.putClientProperty("YFCXMLBinding.descriptionAttribute", "LocationId");
        lkpLocation.putClientProperty("YFCXMLBinding.listName", "xml:/AdjustmentLocationSequence/MasterData/Locations@Location");
        lkpLocation.putClientProperty("YFCXMLBinding.associatedLabel", lblLocation);
        lkpLocation.setSearchActionId("YWMC002");
        lkpLocation.setSearchFormId("YWMC002");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlLocnAttrs.add(lkpLocation, gridBagConstraints);

        lkpZone.setCreateNewActionId("YWMC012A01");
        lkpZone.setCreateNewFormId("YWMC013");
        // Besides Node and NodeKey, the create element for a new zone presets fixed values:
        // inventory, pallet LPN and case LPN tracking on, IsActiveZone "N", SKU consolidation on,
        // each listed Mix attribute set to "L", and Mode "CreateNew".
        lkpZone.setLookupCreateElement("<CreateElement>\n<DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\"/> \n <StaticAttributes TrackInventory=\"Y\" IsActiveZone=\"N\" TrackPalletLPN=\"Y\" TrackCaseLPN=\"Y\"\n                 AttemptSKUConsolidation=\"Y\" MixEnterprise=\"L\" MixSKU=\"L\" MixInventoryStatus=\"L\"\n                 MixShipByDate=\"L\" MixFifo=\"L\" MixInventoryTag=\"L\" MixReceiptNo=\"L\"\n                MixCountryOfOrigin=\"L\" MixSegment=\"L\"  Mode=\"CreateNew\">\n    </StaticAttributes>\n</CreateElement>");
        lkpZone.setLookupSearchElement("<SearchElement>\n    <DynamicAttributes Node=\"@Node\" NodeKey=\"@NodeKey\" ZoneId=\"@ZoneId\"/>\n</SearchElement>");
        // Mirrors the location lookup: ZoneKey is stored, ZoneId is shown, choices come from
        // MasterData/Zones, and unlike the location lookup this one also enables generic search.
        lkpZone.setName("xml:/AdjustmentLocationSequence@ZoneKey");
        lkpZone.putClientProperty("YFCXMLBinding.isMandatory", "false");
        lkpZone.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        lkpZone.putClientProperty("YFCXMLBinding.codeAttribute", "ZoneKey");
        lkpZone.putClientProperty("YFCXMLBinding.descriptionAttribute", "ZoneId");
        lkpZone.putClientProperty("YFCXMLBinding.listName", "xml:/AdjustmentLocationSequence/MasterData/Zones@Zone");
        lkpZone.putClientProperty("YFCXMLBinding.associatedLabel", lblZone);
        lkpZone.setSearchActionId("YWMC012");
        lkpZone.setSearchFormId("YWMC012");
        lkpZone.setUseGenericSearch(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 5);
        pnlLocnAttrs.add(lkpZone, gridBagConstraints);

        // The location/zone section starts at row 1, spans three columns and two rows, and takes
        // all extra width and height inside pnlMain.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        pnlMain.add(pnlLocnAttrs, gridBagConstraints);

        // pnlMain stretches horizontally only, with no vertical weight, inside margins of 10
        // pixels on top and 17 on the other sides.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 17, 17, 17);
        add(pnlMain, gridBagConstraints);

        pnlFiller.setLayout(new java.awt.GridBagLayout());

        // This empty filler in row 1 carries the only vertical weight in the outer grid, so extra
        // height collects below pnlMain and the form stays at the top.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(pnlFiller, gridBagConstraints);

    }//GEN-END:initComponents
    
}
