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

}
