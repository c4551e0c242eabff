/*
 * Builds one wizard card that asks for an equipment type. It has a read-only wrapped question, a
 * labelled mandatory lookup named TaskType/BatchRule@EquipmentType, and a vertical filler. The
 * lookup takes its choices from the TaskType/MasterData/EquipmentTypes list path and is given
 * create-new action and form ids and a CreateElement XML template. init builds the components
 * before calling the superclass init, so the public fields are null until then.
 */
package com.pelmevel.wms.ui.screens.forms;

import com.pelmevel.ycp.ui.screens.forms.YCPLookupField;
import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class WMSTaskTypeEquipmentTypeCard extends YFCPanel {

	public JPanel pnlVerticalFiller;
	public JLabel lblEquipmentType;
	public JPanel pnlMain;
	public YCPLookupField lkpEquipmentType;
	public JTextArea tAQuestion;

	@Override
	public void init(Object screenInput) {
		// The panel is populated before super.init runs; reversing the calls would hand the
		// superclass an empty panel.
		initComponents();
		super.init(screenInput);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		lkpEquipmentType = new YCPLookupField();
		pnlVerticalFiller = new JPanel();
		tAQuestion = new JTextArea();
		lblEquipmentType = new JLabel();

		setLayout(new GridBagLayout());

		pnlMain.setLayout(new GridBagLayout());

		lkpEquipmentType.setCreateNewActionId("YWMC100A01");
		lkpEquipmentType.setName("xml:/TaskType/BatchRule@EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.codeAttribute",
				"EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.descriptionAttribute",
		"Description");
		lkpEquipmentType
				.putClientProperty("YFCXMLBinding.listName",
						"xml:/TaskType/MasterData/EquipmentTypes@EquipmentType");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.isMandatory", "true");
		lkpEquipmentType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
		// lblEquipmentType is created at the top of initComponents, so a real object is stored
		// here. Its text is set further down on that same object.
		lkpEquipmentType.putClientProperty("YFCXMLBinding.associatedLabel", 
			    lblEquipmentType );
		lkpEquipmentType.setLookupCreateElement("<CreateElement>\n     <DynamicAttributes OrganizationCode=\"@OrganizationCode\"  NodeKey=\"@NodeKey\" Node=\"@Node\"/>\n<StaticAttributes IsStation=\"N\" ResourceIDForMasterData=\"YWMC101\" ScreenMode=\"Equipment\" ModeledAs=\"Location\"/>\n</CreateElement>");
		lkpEquipmentType.setCreateNewFormId("YWMC101");

		// The lookup goes in column 1, row 1, beside its label in column 0, and weightx 1 gives it
		// the spare width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lkpEquipmentType, gridBagConstraints);

		// The filler in row 2 has the only vertical weight in pnlMain, so it takes extra height
		// and keeps the question, label and lookup at the top.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		pnlMain.add(pnlVerticalFiller, gridBagConstraints);

		
		tAQuestion.setWrapStyleWord(true);
		tAQuestion.setLineWrap(true);
		tAQuestion.setEditable(false);
		tAQuestion.setRows(3);
		tAQuestion.setText(getString("WizardQuestion_EquipmentType"));
		// The look and feel's label background makes the non-editable text area read like a label,
		// while it still wraps whole words over three rows.
		tAQuestion.setBackground((Color) UIManager.getDefaults().get(
				"Label.background"));

		// No gridx or gridy is set, so GridBagLayout places the question relative to the component
		// added just before it. Changing the add order moves it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMain.add(tAQuestion, gridBagConstraints);

		lblEquipmentType.setText(getString("Equipment_Type"));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlMain.add(lblEquipmentType, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(pnlMain, gridBagConstraints);
	}
}
