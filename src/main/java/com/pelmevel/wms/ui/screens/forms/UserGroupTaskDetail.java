/*
 * Lays out a panel for one user group: a label and a lookup field in a top row, then two titled
 * GridBag panels, task types above work areas, which this code leaves without children. All three
 * rows sit inside pnlMain. init must run first, because the public fields stay null until
 * initComponents creates them. The lookup field is tied to XML paths only through its name and
 * client properties; no listeners are set here.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/** User group task detail: the user group with the lists of its task types and work areas. */
public class UserGroupTaskDetail extends YFCPanel {

	/**
	 * Public, so other code can reach the components; each of these fields stays null until init
	 * has run.
	 */
	public JLabel lblUserGroup;
	public YCPLookupField lkpUserGroups;
	public JPanel pnlMain;
	public JPanel pnlTaskType;
	public JPanel pnlUserGroup;
	public JPanel pnlWorkArea;

	@Override
	public void init(Object params) {
		// Components are built before the superclass init gets params, so they already exist while
		// that call runs.
		initComponents();
		super.init(params);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		pnlUserGroup = new JPanel();
		lblUserGroup = new JLabel();
		lkpUserGroups = new YCPLookupField();
		pnlTaskType = new JPanel();
		pnlWorkArea = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		pnlUserGroup.setLayout(new GridBagLayout());

		lblUserGroup.setText(getString("User_Group"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		pnlUserGroup.add(lblUserGroup, gridBagConstraints);

		// The name is an XML path, element DataSecurityGroup and attribute DataSecurityGroupKey.
		// The client properties below name the code and description attributes, the
		// DataSecurityGroups list path and the label linked to the field.
		lkpUserGroups.setName("xml:/DataSecurityGroup@DataSecurityGroupKey");
		lkpUserGroups.putClientProperty("YFCXMLBinding.codeAttribute", "DataSecurityGroupKey");
		lkpUserGroups.putClientProperty("YFCXMLBinding.descriptionAttribute", "DataSecurityGroupId");
		lkpUserGroups.putClientProperty("YFCXMLBinding.listName",
				"xml:/DataSecurityGroup/MasterData/DataSecurityGroups@DataSecurityGroup");
		lkpUserGroups.putClientProperty("YFCXMLBinding.dataType", "Key");
		lkpUserGroups.putClientProperty("YFCXMLBinding.associatedLabel", lblUserGroup);
		lkpUserGroups.setDisableCreateNew(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// weightx 1.0 in column 1, against 0 for the label, gives all extra width to the lookup,
		// so the label keeps its preferred width.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		pnlUserGroup.add(lkpUserGroups, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		pnlMain.add(pnlUserGroup, gridBagConstraints);

		pnlTaskType.setLayout(new GridBagLayout());

		pnlTaskType.setBorder(new TitledBorder(getString("Task_Types")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Task types and work areas both have weighty 1.0, so extra height is split evenly between
		// rows 1 and 2. The user-group row has weighty 0 and keeps its preferred height; for
		// example, 200 spare pixels give 100 to each titled panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMain.add(pnlTaskType, gridBagConstraints);

		pnlWorkArea.setLayout(new GridBagLayout());

		pnlWorkArea.setBorder(new TitledBorder(getString("Work_Areas")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlMain.add(pnlWorkArea, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// Default gridx and gridy place pnlMain in the first cell. Weights of 1.0 let it take all
		// the space, and the insets leave a 10 pixel top margin and 17 pixels on the other sides.
		gridBagConstraints.insets = new Insets(10, 17, 17, 17);
		add(pnlMain, gridBagConstraints);
	}
}
