/*
 * Backs a dialog that edits a wave release schedule: seven weekday flags, a derived "CheckAll"
 * flag, and a start and end time of day. The handlers change only the detail model element, and
 * the screen's bindings show those values. setDefaults must run first, because it stores the form
 * in myForm, which the other handlers read. On OK, hasError checks both times and rewrites each
 * into HH:mm. It then compares them, and only when every check passes does it fire a UI change and
 * close the form.
 */
package com.pelmevel.wms.ui.screens;

import com.pelmevel.wms.ui.screens.forms.WMSWaveReleaseScheduleDetails;
import com.pelmevel.ycp.ui.screens.util.YCPScreenUtils;
import com.pelmevel.yfc.core.YFCObject;
import com.pelmevel.yfc.date.YTime;
import com.pelmevel.yfc.dom.YFCElement;
import com.pelmevel.yfc.util.YFCException;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WMSWaveReleaseScheduleDetailsBehavior
  extends WMSDetailsBehavior
{
  /**
   * The numeric suffix of each pattern constant matches the case number that formatTime uses for
   * the same pattern.
   */
  private static final String FORMAT6 = ":mm";
  private static final String FORMAT1 = "HH:mm";
  private static final String FORMAT3 = "HH:";
  private static final String FORMAT2 = "HH.mm";
  private static final String FORMAT5 = ".mm";
  private static final String FORMAT4 = "HH.";
  private static final String FORMAT7 = "HH";
  WMSWaveReleaseScheduleDetails myForm = null;
  
  public WMSWaveReleaseScheduleDetailsBehavior() {}
  
  /**
   * Disables the shipment group combo when the model's Action is "Modify" and enables it for any
   * other action. It then derives CheckAll from the day flags that were loaded.
   */
  public void setDefaults() throws YFCException { myForm = ((WMSWaveReleaseScheduleDetails)getForm());
    if (YFCObject.equals(getDetailModelElement().getAttribute("Action"), "Modify"))
    {
      myForm.cmbShipmentGroup.setEnabled(false);
    }
    else
    {
      myForm.cmbShipmentGroup.setEnabled(true);
    }
    setCheckAllCheckbox();
  }
  


  /**
   * Sets CheckAll to "Y" only when all seven day attributes read true; one false day gives "N".
   */
  private void setCheckAllCheckbox()
  {
    YFCElement actionData = getDetailModelElement();
    if ((actionData.getBooleanAttribute("Sunday")) && 
      (actionData.getBooleanAttribute("Monday")) && 
      (actionData.getBooleanAttribute("Tuesday")) && 
      (actionData.getBooleanAttribute("Wednesday")) && 
      (actionData.getBooleanAttribute("Thursday")) && 
      (actionData.getBooleanAttribute("Friday")) && 
      (actionData.getBooleanAttribute("Saturday"))) {
      actionData.setAttribute("CheckAll", "Y");
    } else {
      actionData.setAttribute("CheckAll", "N");
    }
  }
  

  public EventHandler[] getEventHandlers()
  {
    return new EventHandler[] {new EventHandler("btnSave", "btnSaveActionPerformed", "action", "actionPerformed", true), new EventHandler("btnOK", "btnOKClicked", "action", "actionPerformed"), new EventHandler("btnCancel", "btnCancelClicked", "action", "actionPerformed"), new EventHandler("chkCheckAll", "chkCheckAllActionPerformed", "action", "actionPerformed"), new EventHandler("chkSunday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkMonday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkTuesday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkWednesday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkThursday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkThursday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkFriday", "chkAnyDayActionPerformed", "action", "actionPerformed"), new EventHandler("chkSaturday", "chkAnyDayActionPerformed", "action", "actionPerformed") };
  }
  

  public void chkCheckAllActionPerformed(ActionEvent evt)
  {
    // The checkbox's new state is copied to every day attribute, so checking it sets all seven
    // days and unchecking clears them.
    selectUnselectAllDays(myForm.chkCheckAll.isSelected());
  }
  
  private void selectUnselectAllDays(boolean check)
  {
    YFCElement actionData = getDetailModelElement();
    actionData.setAttribute("Sunday", check);
    actionData.setAttribute("Monday", check);
    actionData.setAttribute("Tuesday", check);
    actionData.setAttribute("Wednesday", check);
    actionData.setAttribute("Thursday", check);
    actionData.setAttribute("Friday", check);
    actionData.setAttribute("Saturday", check);
  }
  
  public void chkAnyDayActionPerformed(ActionEvent evt)
  {
    // Toggling any single day recomputes CheckAll. Clearing Monday turns it "N", and setting the
    // last unset day turns it "Y".
    setCheckAllCheckbox();
  }
  

  public void btnOKClicked(ActionEvent ev)
  {
    // Validation errors keep the dialog open; hasError has already shown the message and moved the
    // focus.
    if (hasError()) {
      return;
    }
    // The mode passed to fireUIChange is 0 when the Action is "CreateNew" and 1 for any other
    // Action, such as "Modify".
    if (YFCObject.equals(getDetailModelElement().getAttribute("Action"), "CreateNew")) {
      YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 0);
    }
    else {
      YCPScreenUtils.fireUIChange(this, getDetailModelElement(), 1);
    }
    
    getForm().close();
  }
  
  public void btnCancelClicked(ActionEvent ev)
  {
    getForm().close();
  }
  





  public boolean hasError()
  {
    boolean hasError = false;
    // Base-class validation runs first. The time checks run only if it passes, and each later
    // check runs only if the earlier ones passed.
    hasError = super.hasError();
    if (!hasError)
    {
      hasError = validateTimeField("StartTime");
      if (!hasError) hasError = validateTimeField("EndTime");
      if (!hasError)
      {
        YFCElement actionData = getDetailModelElement();
        // Both values can be parsed as HH:mm here because validateTimeField has just rewritten
        // them into that pattern.
        YTime startTime = getYTime(actionData.getAttribute("StartTime"), "HH:mm");
        YTime endTime = getYTime(actionData.getAttribute("EndTime"), "HH:mm");
        // Only a start strictly after the end is rejected. Start 09:00 with end 09:00 passes, and
        // 10:00 with 09:00 fails.
        if (startTime.getTime() > endTime.getTime())
        {
          setTimeFieldInError("StartTime", "Start_time_should_be_less_than_end_time");
          hasError = true;
        }
      }
    }
    return hasError;
  }
  
  private boolean validateTimeField(String timeField)
  {
    boolean hasError = false;
    YFCElement actionData = getDetailModelElement();
    String time = actionData.getAttribute(timeField);
    // An empty time defaults to "0:00". That value passes the later HH:mm parse because
    // non-lenient parsing accepts a single hour digit.
    if (YFCObject.isVoid(time)) {
      actionData.setAttribute(timeField, "0:00");
    } else if (isAllNumeric(time))
    {
      try {
        // The normalized HH:mm string is written back into the model, so the field shows the
        // cleaned value after validation.
        String ft = formatTime(time, 1);
        actionData.setAttribute(timeField, ft);
      }
      catch (YFCException yex) {
        hasError = true;
        setTimeFieldInError(timeField, "Invalid_time");
      }
    }
    else {
      hasError = true;
      setTimeFieldInError(timeField, "Time_cannot_contain_letters");
    }
    
    return hasError;
  }
  
  /**
   * Shows the localized message as a popup. It then focuses the start-time field for "StartTime"
   * and the end-time field for any other name.
   */
  private void setTimeFieldInError(String timeField, String msg)
  {
    getForm().getFrame().popupError(getString(msg));
    if (YFCObject.equals(timeField, "StartTime")) {
      myForm.txtStartTime.requestFocus();
    } else {
      myForm.txtEndTime.requestFocus();
    }
  }
  



  // Tries each accepted input format in turn until one parses; the last failure is rethrown.
  private String formatTime(String time, int fmt)
  {
    String format = null;
    switch (fmt) {
    case 1: 
      format = "HH:mm";
      break;
    case 2: 
      format = "HH.mm";
      break;
    case 3: 
      format = "HH:";
      break;
    case 4: 
      format = "HH.";
      break;
    case 5: 
      format = ".mm";
      break;
    case 6: 
      format = ":mm";
      break;
    case 7: 
      format = "HH";
    }
    try
    {
      return getYTime(time, format).getString("HH:mm");
    }
    catch (YFCException ex) {
      // Pattern 7 is the last one, so its failure goes to the caller. Example: "9.30" fails HH:mm
      // at the '.', then parses with HH.mm and comes back as a time rendered as HH:mm. "14" fails
      // patterns 1 to 6 and parses with HH.
      if (fmt == 7) throw ex;
      fmt++;
      return formatTime(time, fmt);
    }
  }
  
  private YTime getYTime(String aStr, String format)
  {
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(format);
      // Non-lenient parsing rejects out-of-range fields, such as hour 25 under HH, instead of
      // rolling them into the next day.
      formatter.setLenient(false);
      ParsePosition pos = new ParsePosition(0);
      Date date = formatter.parse(aStr, pos);
      // The ParsePosition parse returns null rather than throwing. Text left over after the match
      // is also treated as failure, so "9:30x" is rejected under HH:mm.
      if (date == null || pos.getIndex() < aStr.length()) {
        throw new ParseException(aStr, pos.getErrorIndex() >= 0 ? pos.getErrorIndex() : pos.getIndex());
      }
      
      return YTime.newTime(date.getTime());
    }
    catch (ParseException ex) {
      // The parse failure is wrapped in YFCException, which formatTime catches to move on to the
      // next pattern.
      throw new YFCException(ex);
    }
  }
  
  private boolean isAllNumeric(String time)
  {
    boolean numeric = true;
    for (int i = 0; i < time.length(); i++) {
      if (Character.isLetter(time.charAt(i)))
      {
        numeric = false;
        break;
      }
    }
    return numeric;
  }
}
