/*
 * Builds the Swing form for one task type: a two-column grid of labels and input fields, each
 * field tied by name to an XML path under /TaskType, followed by a titled configuration box with a
 * summary label and a change button. init builds every component before calling
 * super.init(params), so the components already exist when the superclass init runs. The layout
 * nests GridBagLayouts: the panel itself wraps pnlMain with margins, pnlMain stacks the field
 * rows, the configuration box and a filler, and the configuration box holds the summary above the
 * button. The component fields are public, so code outside the class can read the fields, set the
 * summary text or attach listeners.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Task type detail: the task type, its group and activity, and the summary of its wizard configuration. */
public class WMSTaskTypeDetail extends YFCPanel {

	/**
	 * Every component field is assigned only in initComponents, so each stays null until init has
	 * run.
	 */
	public JButton btnChangeConfig;
	public JLabel lblActivity;
	public JLabel lblActivityGroup;
	public JLabel lblTaskType;
	public JLabel lblTaskTypeName;
	public JLabel lblWizardSummary;
	public YCPLookupField lkpActivity;
	public YCPLookupField lkpActivityGroup;
	public JPanel pnlConfiguration;
	public JPanel pnlFiller;
	public JPanel pnlMain;
	public JTextField txtTaskType;
	public JTextField txtTaskTypeName;

	@Override
	public void init(Object params) {
		// The components are created and bound first, so they are in place before the superclass
		// init receives params.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		lblActivityGroup = new JLabel();
		lkpActivityGroup = new YCPLookupField();
		lblTaskType = new JLabel();
		txtTaskType = new JTextField();
		lblTaskTypeName = new JLabel();
		txtTaskTypeName = new JTextField();
		lblActivity = new JLabel();
		lkpActivity = new YCPLookupField();
		pnlConfiguration = new JPanel();
		lblWizardSummary = new JLabel();
		btnChangeConfig = new JButton();
		pnlFiller = new JPanel();
		// Each add below gets a newly created constraints object, so no setting such as weightx,
		// anchor or gridwidth carries over from the previous component.
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		// Labels sit in column 0 with no weight and no right inset, and fields sit in column 1
		// with weightx 1.0, so when the form widens only the field column grows.
		lblActivityGroup.setText(getString("Task_Type_Group"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblActivityGroup, gridBagConstraints);

		// The component name carries the XML path for the selected group id, and the client
		// properties below give the code and description attribute names and the MasterData list
		// path that the lookup is configured with.
		lkpActivityGroup.setName("xml:/TaskType@ActivityGroupId");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityGroupId");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.descriptionAttribute", "ActivityGroupName");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/BaseActivityGroups@BaseActivityGroup");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpActivityGroup.putClientProperty("YFCXMLBinding.dataType", "CommonCode");
		// associatedLabel is given the label component itself, not its text.
		lkpActivityGroup.putClientProperty("YFCXMLBinding.associatedLabel", lblActivityGroup);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(lkpActivityGroup, gridBagConstraints);

		lblTaskType.setText(getString("Task_Type"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblTaskType, gridBagConstraints);

		// Task type and activity are marked Text-40 and mandatory, while the description field is
		// Text-100 and is not marked mandatory.
		txtTaskType.setName("xml:/TaskType@TaskType");
		txtTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		txtTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		txtTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(txtTaskType, gridBagConstraints);

		lblTaskTypeName.setText(getString("Description"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblTaskTypeName, gridBagConstraints);

		txtTaskTypeName.setName("xml:/TaskType@TaskTypeName");
		txtTaskTypeName.putClientProperty("YFCXMLBinding.dataType", "Text-100");
		txtTaskTypeName.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskTypeName);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(txtTaskTypeName, gridBagConstraints);

		lblActivity.setText(getString("Activity"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblActivity, gridBagConstraints);

		lkpActivity.setName("xml:/TaskType@ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.codeAttribute", "ActivityCode");
		lkpActivity.putClientProperty("YFCXMLBinding.descriptionAttribute", "Description");
		lkpActivity.putClientProperty("YFCXMLBinding.listName",
				"xml:/TaskType/MasterData/Activitys@Activity");
		lkpActivity.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpActivity.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		lkpActivity.putClientProperty("YFCXMLBinding.associatedLabel", lblActivity);
		// Only the activity lookup turns off create-new; the group lookup leaves its default
		// setting.
		lkpActivity.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 5);
		pnlMain.add(lkpActivity, gridBagConstraints);

		pnlConfiguration.setLayout(new GridBagLayout());

		pnlConfiguration.setBorder(new TitledBorder(getString("Configuration")));
		// With fill BOTH and both weights at 1.0, the summary label's cell can grow taller than
		// its text, and TOP alignment keeps the text at the top of that cell.
		lblWizardSummary.setVerticalAlignment(JLabel.TOP);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlConfiguration.add(lblWizardSummary, gridBagConstraints);

		btnChangeConfig.setText(getString("Change_Configuration"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The button has no fill, so it keeps its preferred size and sits at the right edge below
		// the summary.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlConfiguration.add(btnChangeConfig, gridBagConstraints);

		// The configuration box spans both columns in row 4 and grows only sideways, since weighty
		// is left at 0; the top inset of 10 sets it apart from the field rows.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlMain.add(pnlConfiguration, gridBagConstraints);

		// The filler in row 5 is the only pnlMain row with weighty 1.0, so it takes all spare
		// height and keeps rows 0 to 4 packed at the top instead of being centered vertically.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlFiller, gridBagConstraints);

		// gridx and gridy stay at their RELATIVE defaults; pnlMain is the panel's only child and
		// fills it, with a 10-pixel top margin and 17 pixels on the other sides.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 17, 17, 17);
		add(pnlMain, gridBagConstraints);
	}
}
