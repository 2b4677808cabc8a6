package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;

/**
 * A month shown by the filter calendar.
 */
public class CalendarEntity implements Serializable {

    public int year;
    public int month;

}
