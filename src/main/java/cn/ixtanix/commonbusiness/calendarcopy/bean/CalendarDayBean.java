package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;

/**
 * One day of the show calendar: its show item, note, dispatch tip, and whether it is a
 * public holiday or a make-up work day.
 */
public class CalendarDayBean implements Serializable {

    public int day;
    public String itemId;
    public String comboDispatchId;
    public String desc;
    public DispatchDesc dispatchDesc;
    public boolean holiday;
    public boolean workDay;


    public String getDesc() {
        return desc;
    }

    public boolean hasHoliday() {
        return holiday;
    }

    public boolean hasWorkDay() {
        return workDay;
    }

}
