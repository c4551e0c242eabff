package com.pelmevel.wms.count;

import static org.junit.Assert.assertEquals;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.count.ui.screens.forms.WMSCountProgramDtl;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.ycp.ui.screens.forms.YCPTree;
import com.pelmevel.yfc.ui.YFCPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** COUNT-01 count programs and their conditions. */
public class CountProgramTest {
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	@Test
	public void aProgramForTheNodeTakesItsDatesFromTheCalendar() {
		YFCPanel programs = ui.open("WMSCountProgramListBehavior");
		assertEquals("WEEKLY", ui.cell(programs, 0, "Count Program"));
		ui.press(programs, "btnCreateNew");
		WMSCountProgramDtl program = (WMSCountProgramDtl) ui.shown();
		ui.type(program, "xml:/CountProgram@CountProgramName", "MONTHLY");
		ui.pick(program, "xml:/CountProgram@CountCalendarKey", "CAL-CYCLE");
		ui.press(program, "btnSave");
		YFCElement p = ScreenDriver.record("CountProgram", "CountProgramName", "MONTHLY");
		assertEquals("2026-02-01 2026-07-31 WH1 WH1", p.getAttribute("EffectiveFromDate") + " " + p.getAttribute("EffectiveToDate")
				+ " " + p.getAttribute("Node") + " " + p.getAttribute("OwnerKey"));
	}

	@Test
	public void conditionTry() {
		YFCPanel programs = ui.open("WMSCountProgramListBehavior");
		ui.clickRow(programs, 0, 2);
		WMSCountProgramDtl program = (WMSCountProgramDtl) ui.shown();
		YCPTree conditions = (YCPTree) ui.formIn(program.pnlCountConditions);
		ui.select(conditions, "Conditions");
		ui.press(conditions, "btnCreateNew");
		YFCPanel c = ui.formIn(conditions.getTargetPanel());
		assertEquals("99999", ui.text(c, "xml:/CountProgramCondition/PrimaryInformation@MaxUnitValue"));
		ui.type(c, "xml:/CountProgramCondition@Description", "Fast movers");
		ui.press(c, "btnSave");
		System.out.println("STORED " + ScreenDriver.record("CountProgramCondition", "Description", "Fast movers").getString());
		ui.select(conditions, "Bulk locations");
		ui.press(conditions, "btnDelete");
		System.out.println("ANSWER " + ui.answer(null));
		System.out.println("GONE " + ScreenDriver.record("CountProgramCondition", "Description", "Bulk locations") + ScreenDriver.node(conditions, "Bulk locations"));
	}
}
