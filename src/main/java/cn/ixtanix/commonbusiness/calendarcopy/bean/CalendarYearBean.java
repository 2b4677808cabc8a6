package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The show calendar of one year, by month.
 */
public class CalendarYearBean implements Serializable {

    public int year;
    public List<CalendarMonthBean> months;

}
