/*
 * Builds a Swing card that shows a read-only, word-wrapped question above a label and lookup row
 * for choosing a task type. Everything sits in an inner GridBagLayout panel that fills this one.
 * The component fields stay null until init runs, which builds them and then passes its argument
 * to the superclass init. The lookup is set up through client properties, a component name and a
 * create-element XML template, and one of those properties links it to its label.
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

public class WMSTaskTypeMoveToInstagingCard extends YFCPanel {
	public JLabel lblTaskType;
    public YCPLookupField lkpTaskType;
	public JPanel pnlMain;
	public JPanel pnlVerticalFiller;
    public JTextArea tAQuestion;

	/**
	 * Components are created first, so the superclass init, which runs second, finds the public
	 * fields already set rather than null.
	 */
	public void init(Object obj) {
		initComponents();
		super.init(obj);
	}

	private void initComponents() {
		pnlMain = new JPanel();
		pnlVerticalFiller = new JPanel();
        tAQuestion = new JTextArea();
        lkpTaskType = new YCPLookupField();
        lblTaskType = new JLabel();
        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());

        pnlMain.setLayout(new GridBagLayout());

        // The filler sits in row 2 across both columns with weighty 1.0, so it takes all spare
        // height and keeps the question and the task-type row at the top.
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
        tAQuestion.setText(getString("WizardQuestion_MoveToInstaging"));
        // Taking the background from the look-and-feel's Label.background entry makes the
        // non-editable text area look like a label; the cast assumes that entry holds a Color.
        tAQuestion.setBackground((Color) UIManager.getDefaults().get("Label.background"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        pnlMain.add(tAQuestion, gridBagConstraints);

        lkpTaskType.setCreateNewActionId("YWMC051A02");
        lkpTaskType.setCreateNewFormId("YWMC0500");
        // The template holds a DynamicAttributes element whose values are @-prefixed names, and a
        // StaticAttributes element with fixed PUTAWAY values and IsSecondStepTask set to Y.
        lkpTaskType.setLookupCreateElement("<CreateElement>\n     <DynamicAttributes CallingOrganizationCode=\"@CallingOrganizationCode\" NodeKey=\"@NodeKey\" OrganizationCode=\"@OrganizationCode\" Node=\"@Node\"/>\n\t<StaticAttributes ActivityGroupGroup=\"PUTAWAY\" ActivityGroupId=\"PUTAWAY\" IsSecondStepTask=\"Y\"/>\n</CreateElement>");
        lkpTaskType.setName("xml:/TaskType@InStagingTaskType");
        lkpTaskType.putClientProperty("YFCXMLBinding.codeAttribute", "TaskType");
        lkpTaskType.putClientProperty("YFCXMLBinding.descriptionAttribute", "TaskTypeName");
        lkpTaskType.putClientProperty("YFCXMLBinding.listName", "xml:/TaskType/MasterData/TaskTypes@TaskType");
        lkpTaskType.putClientProperty("YFCXMLBinding.isMandatory", "true");
        lkpTaskType.putClientProperty("YFCXMLBinding.dataType", "Text-40");
        lkpTaskType.putClientProperty("YFCXMLBinding.associatedLabel", lblTaskType);
        // The lookup shares row 1 with its label, and weightx 1.0 gives it all spare width; the
        // insets put 10 pixels above it and 5 on each side.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(10, 5, 0, 5);
        pnlMain.add(lkpTaskType, gridBagConstraints);

        lblTaskType.setText(getString("Task_Type"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 5, 0, 0);
        pnlMain.add(lblTaskType, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // pnlMain fills this panel with equal weights and a 5-pixel margin on every side.
        add(pnlMain, gridBagConstraints);

    }
}
