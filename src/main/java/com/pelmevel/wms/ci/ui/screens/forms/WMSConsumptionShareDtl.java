/*
 * Builds a panel holding one tabbed pane with two empty tabs that stretches to fill the panel; the
 * tab titles come from the localized item classification consumption and item consumption strings.
 * init creates the components, then sets the titles, then calls the superclass init, and the
 * titles can only be set once both tabs exist.
 */
package com.pelmevel.wms.ci.ui.screens.forms;

import com.pelmevel.yfc.ui.YFCPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Container of the consumption share screens: item classification consumption and item consumption tabs.
 */
public class WMSConsumptionShareDtl extends YFCPanel {

	public JPanel pnlItem;
	public JPanel pnlItemClassification;
	public JTabbedPane tbpConsumptionShare;

	@Override
	public void init(Object data) {
		initComponents();
		// JTabbedPane.setTitleAt throws IndexOutOfBoundsException for a tab that does not exist,
		// so this call must follow initComponents.
		setTabInfo();
		super.init(data);
	}

	private void setTabInfo() {
		tbpConsumptionShare.setTitleAt(0, getString("Item_Classification_Consumption"));
		tbpConsumptionShare.setTitleAt(1, getString("Item_Consumption"));
	}

	private void initComponents() {
		tbpConsumptionShare = new JTabbedPane();
		pnlItemClassification = new JPanel();
		pnlItem = new JPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		pnlItemClassification.setLayout(new GridBagLayout());
		// Both tabs are added with empty titles; setTabInfo replaces them by index, so tab 0 and
		// tab 1 depend on this add order.
		tbpConsumptionShare.addTab("", pnlItemClassification);

		pnlItem.setLayout(new GridBagLayout());
		tbpConsumptionShare.addTab("", pnlItem);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 17, 17, 17);
		add(tbpConsumptionShare, gridBagConstraints);
	}
}
