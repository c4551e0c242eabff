package com.pelmevel.wms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.forms.YCPReplenishStrategyContainer;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** UI-17 retrieval strategies, UI-18 replenishment strategies. */
public class StrategiesTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	/** Opens the rule's screen from the WMS configuration tree, as the job starts. */
	private YFCPanel fromTree(String rule) {
		YCPTree tree = ui.start();
		ui.select(tree, rule);
		ui.press(tree, "btnModify");
		return ui.shown();
	}

	@Test
	public void replenishmentStrategiesAreDeletedAfterConfirmation() {
		YCPReplenishStrategyContainer container = (YCPReplenishStrategyContainer) fromTree("Replenishment strategies");
		YCPTree tree = (YCPTree) ui.formIn(container.pnlReplenishStrategyTree);
		ui.select(tree, "All Strategies");
		ui.press(tree, "btnCreateNew");
		YFCPanel dtl = ui.formIn(tree.getTargetPanel());
		ui.type(dtl, "xml:/RetrievalStrategy@Description", "Case pick from bulk");
		ui.press(dtl, "btnSave");
		assertEquals("Specify one or more zones to replenish", ui.answer(null));

		ui.select(tree, "Forward pick from bulk");
		ui.press(tree, "btnModify");
		dtl = ui.formIn(tree.getTargetPanel());
		assertEquals("PICK1", ui.text(dtl, "xml:/RetrievalStrategy/RetrievalAttrList@ListOfValues"));
		assertEquals("CASE", ui.text(dtl, "xml:/RetrievalStrategy/First/PlaUomCondition/PlaConditionAttrList@ListOfValues"));
		assertEquals("Bulk", ui.text(dtl, "xml:/RetrievalStrategy/First/PlaUomCondition/First/RetrievalPlaZoneSet@Description"));
		ui.press(tree, "btnDelete");
		assertEquals("Are you sure you want to delete this record", ui.answer("OK"));
		assertNull(ScreenDriver.node(tree, "Forward pick from bulk"));
		assertNull(ScreenDriver.record("RetrievalStrategy", "RetrievalStrategyKey", "RS-REPL1"));
	}
}
