package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;

/**
 * One day of the filter calendar: its date, selection, show item, note and tip, and kind
 * (dayType 1: make-up work day, 2: holiday, 0: other).
 */
public class Day implements Serializable {

    public int year;
    public int month;
    public int day;
    public int selectType;
    public int dayType;
    public String itemId;
    public String comboDispatchId;
    public String tag;
    public String tip;
    public DispatchDesc.TYPE tipBg;


    public Day() {
    }

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The weekday of this date (month is 1-based), "周一" to "周日". */
    public String getWeekStr() {
        java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"));
        cal.clear();
        cal.set(year, month - 1, day);
        switch (cal.get(java.util.Calendar.DAY_OF_WEEK)) {
            case java.util.Calendar.MONDAY:
                return "周一";
            case java.util.Calendar.TUESDAY:
                return "周二";
            case java.util.Calendar.WEDNESDAY:
                return "周三";
            case java.util.Calendar.THURSDAY:
                return "周四";
            case java.util.Calendar.FRIDAY:
                return "周五";
            case java.util.Calendar.SATURDAY:
                return "周六";
            default:
                return "周日";
        }
    }

    /** Two days are equal when year, month and day match; tags and types are not compared. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Day)) {
            return false;
        }
        Day other = (Day) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    /** Month and day with two digits each, e.g. "03.08". */
    public String toSimpleShortDateString() {
        return String.format(java.util.Locale.US, "%02d.%02d", month, day);
    }

}
