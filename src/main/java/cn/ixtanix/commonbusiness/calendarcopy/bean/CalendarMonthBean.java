package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The show calendar of one month: its note and its days with shows.
 */
public class CalendarMonthBean implements Serializable {

    public int month;
    public String desc;
    public List<CalendarDayBean> days;

}
