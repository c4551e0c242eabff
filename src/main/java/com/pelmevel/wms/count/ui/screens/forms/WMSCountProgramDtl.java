/*
 * Builds the Swing detail form for a count program record, binding each input to an attribute
 * under /CountProgram through its component name and YFCXMLBinding client properties. init creates
 * and lays out every component first, and only then hands the data object to super.init. The form
 * is a bordered attributes panel above an empty, vertically stretching conditions panel. The
 * attributes panel holds the program name, a span section with three radio choices and their node
 * and region lookups, the calendar lookup with a details button, and the request type lookup. The
 * three radios share one bound attribute and one radio group, and each supplies its own value.
 */
package com.pelmevel.wms.count.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.ycp.ui.screens.util.YCPUISystem;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class WMSCountProgramDtl extends YFCPanel {

	/**
	 * Creates no components, so every public field stays null until init runs.
	 */
	public WMSCountProgramDtl() {
	}

	@Override
	public void init(Object data) {
		initComponents();
		super.init(data);
	}

	/**
	 * Constructs every component up front, then configures each one and places it in a
	 * GridBagLayout. Each placement uses a fresh GridBagConstraints, so no setting carries over
	 * from the previous component. In pnlAttributes, row 0 holds the name, row 1 the span panel,
	 * row 2 the calendar and row 4 the request type.
	 */
	private void initComponents() {
		pnlAttributes = new JPanel();
		lblCalendar = new JLabel();
		pnlPriorityFiller = new JPanel();
		txtDescription = new JTextField();
		lblDescription = new JLabel();
		lkpCalendar = new YCPLookupField();
		btnCalendarDetails = new JButton();
		pnlCountProgramSpan = new JPanel();
		btnRadioAllNodes = new JRadioButton();
		btnRadioSpecificNode = new JRadioButton();
		btnRadioNodesInRegion = new JRadioButton();
		lkpNodeLookup = new YCPLookupField();
		jPanel1 = new JPanel();
		lkpRegion = new YCPLookupField();
		lblRequestType = new JLabel();
		lkpRequestType = new YCPLookupField();
		pnlCountConditions = new JPanel();
		setLayout(new GridBagLayout());
		pnlAttributes.setLayout(new GridBagLayout());
		pnlAttributes.setBorder(new EtchedBorder());
		lblCalendar.setText(getString("Calendar"));
		// The calendar label goes in row 2 because row 1 belongs to the span panel added further
		// down.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblCalendar, gridBagConstraints1);
		pnlPriorityFiller.setLayout(new GridBagLayout());

		gridBagConstraints1 = new GridBagConstraints();
		// The filler sits in column 4 across rows 0 to 2 and takes weightx 1.0, so it shares the
		// spare width with the other weighted cells on the right of the form.
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.gridheight = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(pnlPriorityFiller, gridBagConstraints1);
		// The binding stores a reference to lblDescription, which already exists from construction
		// above, so setting its text later still reaches the same label. The name is marked
		// mandatory with data type Text-24.
		txtDescription.setName("xml:/CountProgram@CountProgramName");
		txtDescription.putClientProperty("YFCXMLBinding.dataType", "Text-24");
		txtDescription.putClientProperty("YFCXMLBinding.associatedLabel",
		lblDescription);
		txtDescription.putClientProperty("YFCXMLBinding.isMandatory", "true");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 0, 5, 5);
		pnlAttributes.add(txtDescription, gridBagConstraints1);
		lblDescription.setText(getString("Program_Name"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
		pnlAttributes.add(lblDescription, gridBagConstraints1);
		// The calendar lookup stores CalendarKey into CountCalendarKey, shows CalendarDescription,
		// and takes its list from MasterData/Calendars. Both the search and create elements pass
		// the static MeantForInternal="N" and fill OrganizationCode from @NodeOrOrganizationCode.
		lkpCalendar.setName("xml:/CountProgram@CountCalendarKey");
		lkpCalendar.setCreateNewActionId("YCPPM601A01");
		lkpCalendar.setSearchActionId("YCPPM601");
		lkpCalendar.putClientProperty("YFCXMLBinding.codeAttribute", "CalendarKey");
		lkpCalendar.putClientProperty("YFCXMLBinding.descriptionAttribute", "CalendarDescription");
		lkpCalendar.putClientProperty("YFCXMLBinding.listName", "xml:/CountProgram/MasterData/Calendars@Calendar");
		lkpCalendar.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpCalendar.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpCalendar.putClientProperty("YFCXMLBinding.associatedLabel", lblCalendar);
		lkpCalendar.setLookupSearchElement("<SearchElement>\n<StaticAttributes MeantForInternal=\"N\"/>\n<DynamicAttributes OrganizationCode=\"@NodeOrOrganizationCode\" />\n</SearchElement>");
		lkpCalendar.setLookupCreateElement("<CreateElement>\n<StaticAttributes MeantForInternal=\"N\"/>\n<DynamicAttributes OrganizationCode=\"@NodeOrOrganizationCode\" />\n</CreateElement>");
		lkpCalendar.setSearchFormId("YCPPM601");
		lkpCalendar.setCreateNewFormId("YCPPM602");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpCalendar, gridBagConstraints1);
		// Setting the maximum, minimum and preferred sizes to the same 24 by 24 asks for a square
		// icon button beside the calendar lookup, in column 3 of row 2.
		btnCalendarDetails.setIcon(YCPUISystem.getFrame().getIcon("/com/pelmevel/ycp/ui/icons/modify.gif"));
		btnCalendarDetails.setToolTipText(getString("View_Details"));
		btnCalendarDetails.setBorder(new BevelBorder(BevelBorder.RAISED));
		btnCalendarDetails.setMaximumSize(new Dimension(24, 24));
		btnCalendarDetails.setMinimumSize(new Dimension(24, 24));
		btnCalendarDetails.setPreferredSize(new Dimension(24, 24));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(btnCalendarDetails, gridBagConstraints1);

		pnlCountProgramSpan.setLayout(new GridBagLayout());
		pnlCountProgramSpan.setBorder(new TitledBorder(getString("Count_Program_Span")));
		btnRadioAllNodes.setText(getString("All_Nodes"));
		// All three radios bind the same CountProgramCondition attribute in group
		// COUNT_PROGRAM_CONDITION, each with its own radioValue. For example, choosing the region
		// radio corresponds to NODES_IN_REGION.
		btnRadioAllNodes.setName("xml:/CountProgram@CountProgramCondition");
		btnRadioAllNodes.putClientProperty("YFCXMLBinding.radioValue",
				"ALL_NODES");
		btnRadioAllNodes.putClientProperty("YFCXMLBinding.radioGroup",
				"COUNT_PROGRAM_CONDITION");
		// No gridx or gridy is set, so the defaults apply and GridBagLayout places this first
		// component of the span panel in its first cell.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlCountProgramSpan.add(btnRadioAllNodes, gridBagConstraints1);
		btnRadioSpecificNode.setText(getString("Specific_Node"));
		btnRadioSpecificNode
			.setName("xml:/CountProgram@CountProgramCondition");
		btnRadioSpecificNode.putClientProperty(
				"YFCXMLBinding.radioValue", "SPECIFIC_NODE");
		btnRadioSpecificNode.putClientProperty("YFCXMLBinding.radioGroup",
				"COUNT_PROGRAM_CONDITION");
		// Forwards each action event from the specific-node radio to the private handler below.
		btnRadioSpecificNode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRadioSpecificNodeActionPerformed(evt);
			}
		});
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);

		pnlCountProgramSpan.add(btnRadioSpecificNode, gridBagConstraints1);
		btnRadioNodesInRegion.setText(getString("All_Nodes_In_Region"));
		btnRadioNodesInRegion
			.setName("xml:/CountProgram@CountProgramCondition");
		btnRadioNodesInRegion.putClientProperty(
				"YFCXMLBinding.radioValue", "NODES_IN_REGION");
		btnRadioNodesInRegion.putClientProperty("YFCXMLBinding.radioGroup",
				"COUNT_PROGRAM_CONDITION");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlCountProgramSpan.add(btnRadioNodesInRegion, gridBagConstraints1);
		// The node search sends a static OrgRole with RoleKey NODE. The same OrganizationCode
		// serves as both the stored code and the shown text. The lookup sits in column 1 of row 1,
		// beside the specific-node radio.
		lkpNodeLookup
			.setLookupSearchElement("<SearchElement>\n\t<StaticAttributes>\n\t <OrgRoleList> \n\t <OrgRole RoleKey=\"NODE\" />\n </OrgRoleList> </StaticAttributes>\n</SearchElement>");
		lkpNodeLookup.setName("xml:/CountProgram@Node");
		lkpNodeLookup.putClientProperty("YFCXMLBinding.codeAttribute",
				"OrganizationCode");
		lkpNodeLookup.putClientProperty("YFCXMLBinding.descriptionAttribute",
				"OrganizationCode");
		lkpNodeLookup.putClientProperty("YFCXMLBinding.listName",
				"xml:/CountProgram/MasterData/OrganizationList@Organization");
		lkpNodeLookup.putClientProperty("YFCXMLBinding.dataType",
				"OrganizationCode");
		lkpNodeLookup.setSearchActionId("YCPPM001");
		lkpNodeLookup.setSearchFormId("YCPPM001");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlCountProgramSpan.add(lkpNodeLookup, gridBagConstraints1);
		// jPanel1 keeps relative gridx and gridy, so GridBagLayout positions it from the
		// previously added component, with weightx 1.0.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlCountProgramSpan.add(jPanel1, gridBagConstraints1);
		// The region lookup is always a plain text field with create-new disabled. Its search
		// fills RegionSchemaKey, RegionSchemaName and Country from @ references. It stores
		// RegionKey, shows RegionName, and sits in column 1 of row 2, beside the region radio.
		lkpRegion.setAlwaysUseTextField(true);
		lkpRegion.setDisableCreateNew(true);
		lkpRegion
			.setLookupSearchElement("<SearchElement>\n     <DynamicAttributes RegionSchemaKey=\"@RegionSchemaKey\" RegionSchemaName=\"@RegionSchemaName\" Country=\"@Country\"/>\n</SearchElement>");
		lkpRegion.setName("xml:/CountProgram@RegionKey");
		lkpRegion.putClientProperty("YFCXMLBinding.codeAttribute",
				"RegionKey");
		lkpRegion.putClientProperty("YFCXMLBinding.descriptionAttribute",
				"RegionName");
		lkpRegion.putClientProperty("YFCXMLBinding.listName",
				"xml:/CountProgram/MasterData/Regions@Region");
		lkpRegion.setSearchActionId("YCP00070");
		lkpRegion.setSearchFormId("YCP00070");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlCountProgramSpan.add(lkpRegion, gridBagConstraints1);
		// The span panel fills row 1 of pnlAttributes across columns 0 to 2, between the name row
		// and the calendar row.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(pnlCountProgramSpan, gridBagConstraints1);

		lblRequestType.setText(getString("RequestType"));
		// Row 4 is used even though row 3 is empty. GridBagLayout gives a row with no components
		// no height, so the request type row sits directly under the calendar row. It fills
		// horizontally only, unlike the BOTH fill used elsewhere.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
		pnlAttributes.add(lblRequestType, gridBagConstraints1);

		// The request type lookup stores CodeValue and shows CodeLongDescription from the
		// MasterData RequestTypes common codes. Search and create both pass the static CodeType
		// REQUEST_TYPE and fill OrganizationCode from @CallingOrganizationCode.
		lkpRequestType.setName("xml:/CountProgram@RequestType");
		lkpRequestType.setCreateNewActionId("YWMC111A01");
		lkpRequestType.setSearchActionId("YWMC111");
		lkpRequestType.putClientProperty("YFCXMLBinding.codeAttribute",
				"CodeValue");
		lkpRequestType.putClientProperty("YFCXMLBinding.descriptionAttribute",
				"CodeLongDescription");
		lkpRequestType.putClientProperty("YFCXMLBinding.listName",
				"xml:/CountProgram/MasterData/RequestTypes@CommonCode");
		lkpRequestType.putClientProperty("YFCXMLBinding.dataType",
				"Text-40");
		lkpRequestType.putClientProperty("YFCXMLBinding.associatedLabel",
				lblRequestType);
		lkpRequestType.setCreateNewFormId("YCPPM048");
		lkpRequestType
			.setLookupSearchElement("<SearchElement>\n<StaticAttributes CodeType=\"REQUEST_TYPE\"/>\n<DynamicAttributes OrganizationCode=\"@CallingOrganizationCode\" />\n</SearchElement>");
		lkpRequestType
			.setLookupCreateElement("<CreateElement>\n<StaticAttributes CodeType=\"REQUEST_TYPE\"/>\n<DynamicAttributes OrganizationCode=\"@CallingOrganizationCode\" />\n</CreateElement>");
		lkpRequestType.setSearchFormId("YWMC111");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		pnlAttributes.add(lkpRequestType, gridBagConstraints1);

		// pnlAttributes takes the first cell of this panel with 17-pixel side insets. It has
		// weightx 1.0 and the default weighty of 0, so it keeps its preferred height.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(5, 17, 5, 17);
		add(pnlAttributes, gridBagConstraints1);

		// The conditions panel gets a GridBagLayout but no children here. It sits in row 1 with
		// weightx and weighty both 1.0, so it absorbs all spare height and keeps pnlAttributes at
		// the top.
		pnlCountConditions.setLayout(new GridBagLayout());

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		add(pnlCountConditions, gridBagConstraints1);
	}

	/**
	 * Called by the listener registered in initComponents each time the specific-node radio fires
	 * an action event.
	 */
	private void btnRadioSpecificNodeActionPerformed(ActionEvent evt) {

	}

	/**
	 * All components are public fields so other code can reach them once init has run. Before
	 * that, each field is null.
	 */
	public JButton btnCalendarDetails;
	public JRadioButton btnRadioAllNodes;
	public JRadioButton btnRadioNodesInRegion;
	public JRadioButton btnRadioSpecificNode;
	public JPanel jPanel1;
	public JLabel lblCalendar;
	public JLabel lblDescription;
	public JLabel lblRequestType;

	public YCPLookupField lkpCalendar;
	public YCPLookupField lkpNodeLookup;
	public YCPLookupField lkpRegion;
	public YCPLookupField lkpRequestType;
	public JPanel pnlAttributes;
	public JPanel pnlCountConditions;
	public JPanel pnlCountProgramSpan;
	public JPanel pnlPriorityFiller;
	public JTextField txtDescription;

}
