/*
 * Tests the wave release schedule: a Gantt chart of release windows (shifts) for each shipment
 * group, a popup that edits one window, and the calendar shift model that writes bars back into
 * ShipmentGroup XML. The helpers reach into the form. model gets the Gantt model from the form's
 * behavior, gantt takes the chart as the first child of pnlGantt, bars counts the bars in a row,
 * and click sends mouse events to the chart's painter. shift and days read stored shifts, so
 * assertions can compare times and the seven day flags as strings.
 */
package com.pelmevel.wms.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelmevel.wms.ScreenDriver;
import com.pelmevel.wms.ui.screens.WMSWaveReleaseScheduleBehavior;
import com.pelmevel.wms.ui.screens.forms.WMSWaveReleaseSchedule;
import com.pelmevel.wms.ui.screens.forms.WMSWaveReleaseScheduleDetails;
import com.pelmevel.wms.ui.screens.gantt.YCPCalendarShiftBar;
import com.pelmevel.wms.ui.screens.gantt.YCPCalendarShiftModel;
import com.pelmevel.wms.ui.screens.gantt.YCPDefaultGanttModel;
import com.pelmevel.wms.ui.screens.gantt.YCPGanttUtils;
import com.pelmevel.yfc.dom.YFCDocument;
import com.pelmevel.yfc.dom.YFCElement;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pv.jfcx.JPVGantt;
import pv.jfcx.JPVGanttNode;

/** UI-13 maintain the wave release schedule, and the popup's time rules and the shift model's write-back. */
public class WaveReleaseScheduleTest {
	/**
	 * Binding paths of the start and end time fields in the popup.
	 */
	private static final String START = "xml:/ShipmentGroup@StartTime", END = "xml:/ShipmentGroup@EndTime";
	private ScreenDriver ui;

	@Before
	public void start() throws Exception {
		ui = new ScreenDriver();
	}

	@After
	public void stop() {
		ui.close();
	}

	private static YCPDefaultGanttModel model(WMSWaveReleaseSchedule form) {
		return ((WMSWaveReleaseScheduleBehavior) form.getBehavior()).getGanttModel();
	}

	private static JPVGantt gantt(WMSWaveReleaseSchedule form) {
		return (JPVGantt) form.pnlGantt.getComponent(0);
	}

	/** The bars the chart shows in the row: start/end pairs. */
	private static int bars(WMSWaveReleaseSchedule form, String row) {
		// The row's data array holds a start and an end for each bar, so its length is halved. For
		// example, 4 entries mean 2 bars.
		return ((Object[]) model(form).getData(gantt(form).getTree(), row)).length / 2;
	}

	/** A click on the chart at the hour of the row (the chart shows two hours a column). */
	private void click(WMSWaveReleaseSchedule form, double hour, int row) {
		final JPVGantt g = gantt(form);
		final Component p = g.getPainter();
		// A column covers two hours, so x is hour times column width over 2, and y is the middle
		// of the row. For example, hour 9 with width 40 gives x 180, and row 1 with height 20
		// gives y 30.
		final int x = (int) (hour * g.getColumnWidth() / 2), y = row * g.getRowHeight() + g.getRowHeight() / 2;
		// Press, release and click are posted together to the event thread, all at the same point
		// and time with a click count of 1.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, now, 0, x, y, 1, false));
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false));
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false));
			}
		});
		ui.settle();
	}

	/**
	 * Skips i shifts of the group and returns the next one. It returns null when the group has i
	 * or fewer shifts, so i = 2 gives the third shift.
	 */
	private static YFCElement shift(String groupKey, int i) {
		YFCElement shifts = ScreenDriver.record("ShipmentGroup", "ShipmentGroupKey", groupKey)
				.getChildElement("EffectivePeriod").getChildElement("Shifts");
		Iterator it = shifts.getChildren();
		for (int n = 0; n < i && it.hasNext(); n++)
			it.next();
		return it.hasNext() ? (YFCElement) it.next() : null;
	}

	@Test
	public void createsModifiesAndDeletesReleaseWindowsAndSavesThemWithTheShortageHandling() {
		WMSWaveReleaseSchedule form = (WMSWaveReleaseSchedule) ui.open("WMSWaveReleaseScheduleBehavior");
		// The chart has two rows, Parcel and Truckload.
		assertEquals(2, gantt(form).getTree().getRowCount());
		assertEquals(2, bars(form, "Parcel"));
		assertEquals(1, bars(form, "Truckload"));
		// The schedule opens with whole shipments removed from the wave.
		assertTrue(form.rbRemoveShipmentsFromWave.isSelected());

		ui.press(form, "btnCreateNewLocal");
		WMSWaveReleaseScheduleDetails popup = (WMSWaveReleaseScheduleDetails) ui.dialogForm();
		ui.pick(popup, "xml:/ShipmentGroup@Description", "Parcel");
		ui.type(popup, START, "08:00");
		ui.type(popup, END, "10:30");
		// Ticks Monday through Friday.
		for (JCheckBox day : new JCheckBox[] { popup.chkMonday, popup.chkTuesday, popup.chkWednesday,
				popup.chkThursday, popup.chkFriday })
			ui.click(day);
		ui.press(popup, "btnSave");
		// The new window adds a Parcel bar without adding a ShipmentGroup record.
		assertEquals(3, bars(form, "Parcel"));
		assertEquals(2, ScreenDriver.records("ShipmentGroup").size());

		// Hour 9 in row 0 falls inside the new 08:00 to 10:30 Parcel bar, which selects it for
		// Modify.
		click(form, 9, 0);
		ui.press(form, "btnModifyLocal");
		popup = (WMSWaveReleaseScheduleDetails) ui.dialogForm();
		assertEquals("08:00", ui.text(popup, START));
		// An existing window's shipment group cannot be changed.
		assertFalse(popup.cmbShipmentGroup.isEnabled());
		ui.click(popup.chkCheckAll);
		ui.click(popup.btnOK);
		// With every day checked, the bar's appearance at index 2 is the all-days colour.
		assertEquals(YCPGanttUtils.getAllDayWeekBarColor(),
				((Object[]) model(form).getAppearance(gantt(form).getTree(), "Parcel"))[2]);

		// Hour 17 in row 1 selects the Truckload bar, and the Delete key asks for confirmation.
		click(form, 17, 1);
		final Component painter = gantt(form).getPainter();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				painter.dispatchEvent(new KeyEvent(painter, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
						KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			}
		});
		assertEquals("Are you sure you want to delete this record", ui.answer("Yes"));
		assertEquals(0, bars(form, "Truckload"));

		ui.click(form.rbRemoveShipmentLinesFromWave);
		ui.press(form, "btnSave");

		// Saving writes the shortage handling choice onto the node's ShipNode record.
		YFCElement node = ScreenDriver.record("ShipNode", "ShipNode", "WH1");
		assertEquals("RemoveShipmentLinesFromWave", node.getAttribute("WaveShortageHandlingType"));
		assertEquals("N", node.getAttribute("DelayedInventoryAllocationSupport"));
		// The new window is stored as the group's third shift, and Check All left all seven days
		// valid.
		YFCElement created = shift("SG-PARCEL", 2);
		assertEquals("08:00:00-10:30:00", created.getAttribute("ShiftStartTime") + "-" + created.getAttribute("ShiftEndTime"));
		assertEquals("YYYYYYY", days(created));
		assertEquals("06:00:00", shift("SG-PARCEL", 0).getAttribute("ShiftStartTime"));
		// The test expects SG-LTL to store no shift.
		assertNull(shift("SG-LTL", 0));
	}

	/**
	 * Days run from Sunday to Saturday, so "NNNNNNY" means valid on Saturday only.
	 */
	private static String days(YFCElement shift) {
		StringBuilder s = new StringBuilder();
		for (String d : new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" })
			s.append(shift.getAttribute(d + "Valid"));
		return s.toString();
	}

	@Test
	public void thePopupChecksAndNormalisesItsTimesAndMirrorsTheDaysInCheckAll() {
		WMSWaveReleaseSchedule form = (WMSWaveReleaseSchedule) ui.open("WMSWaveReleaseScheduleBehavior");
		ui.press(form, "btnModifyLocal");
		// Modify with no bar selected is refused.
		assertEquals("Select a shift to view details", ui.answer(null));

		ui.press(form, "btnCreateNewLocal");
		WMSWaveReleaseScheduleDetails popup = (WMSWaveReleaseScheduleDetails) ui.dialogForm();
		ui.pick(popup, "xml:/ShipmentGroup@Description", "Truckload");
		ui.click(popup.chkCheckAll);
		// Check All selects every day, and unchecking any single day clears Check All.
		assertTrue(popup.chkSaturday.isSelected() && popup.chkSunday.isSelected());
		ui.click(popup.chkSunday);
		assertFalse(popup.chkCheckAll.isSelected());

		ui.type(popup, START, "11:00");
		ui.type(popup, END, "09:00");
		ui.click(popup.btnOK);
		// Each refused time keeps the popup open and adds no bar, so Truckload still has one bar.
		assertEquals("Start time should be less than end time", ui.answer(null));
		ui.type(popup, START, "9a:00");
		ui.click(popup.btnOK);
		assertEquals("Time cannot contain letters", ui.answer(null));
		ui.type(popup, START, "25:00");
		ui.click(popup.btnOK);
		assertEquals("Invalid time", ui.answer(null));
		ui.type(popup, START, "08:75");
		ui.click(popup.btnOK);
		assertEquals("Invalid time", ui.answer(null));
		assertEquals(1, bars(form, "Truckload"));

		// An empty start becomes midnight and "9" becomes 09:00, so the window is accepted as 0:00
		// to 09:00.
		ui.type(popup, START, "");
		ui.type(popup, END, "9");
		ui.click(popup.btnOK);
		assertFalse(ui.hasDialog());
		YCPCalendarShiftBar bar = (YCPCalendarShiftBar) model(form).getGanttBar("Truckload", 1);
		assertEquals("0:00-09:00", bar.getStart() + "-" + bar.getEnd());
		for (int day = 0; day < 7; day++)
			assertEquals(day > 0, bar.isDayValid(day));
	}

	@Test
	public void theShiftModelWritesItsBarsBackInPlaceOfTheShifts() {
		// Group A has one shift from 06:00 to 08:00 on Monday; group B has none.
		YFCElement groups = YFCDocument.getDocumentFor("<ShipmentGroupList><ShipmentGroup Description=\"A\">"
				+ "<EffectivePeriod><Shifts><Shift ShiftStartTime=\"06:00:00\" ShiftEndTime=\"08:00:00\" MondayValid=\"Y\"/>"
				+ "</Shifts></EffectivePeriod></ShipmentGroup><ShipmentGroup Description=\"B\"/></ShipmentGroupList>")
				.getDocumentElement();
		YCPCalendarShiftModel model = new YCPCalendarShiftModel();
		model.setModelXML(groups);
		JPVGantt gantt = new JPVGantt(new JPVGanttNode("Root"));
		// 07:00 to 09:00 overlaps the 06:00 to 08:00 shift, so the bar is refused.
		assertFalse(model.addBar(gantt, new YCPCalendarShiftBar("A", "07:00", "09:00")));
		YCPCalendarShiftBar late = new YCPCalendarShiftBar("A", "09:00", "10:00");
		late.setDayValid(YCPCalendarShiftBar.SATURDAY, true);
		// 09:00 to 10:00 only touches 08:00, so the bar is added.
		assertTrue(model.addBar(gantt, late));
		// The replacement is refused when it overlaps the existing shift, and accepted at 10:00 to
		// 11:00.
		assertFalse(model.replaceBar(gantt, late, new YCPCalendarShiftBar("A", "07:30", "09:30")));
		assertTrue(model.replaceBar(gantt, late, new YCPCalendarShiftBar("A", "10:00", "11:00")));
		// Removes A's first bar, which leaves only the 10:00 to 11:00 bar.
		model.removeBar(gantt, model.getGanttBar("A", 0));

		YFCElement shifts = model.getModelXML().getFirstChildElement().getChildElement("EffectivePeriod")
				.getChildElement("Shifts");
		// The model marks the shift list with Reset Y and writes only the remaining bars.
		assertEquals("Y", shifts.getAttribute("Reset"));
		YFCElement shift = shifts.getFirstChildElement();
		assertEquals(1, shifts.getElementsByTagName("Shift").getLength());
		assertEquals("10:00:00-11:00:00", shift.getAttribute("ShiftStartTime") + "-" + shift.getAttribute("ShiftEndTime"));
		// The replacement bar was built without day flags, yet the written shift is valid only on
		// Saturday, as late was.
		assertEquals("NNNNNNY", days(shift));
		// Group B, which had no bars, gets no EffectivePeriod.
		assertNull(((YFCElement) groups.getElementsByTagName("ShipmentGroup").item(1)).getChildElement("EffectivePeriod"));
	}
}
