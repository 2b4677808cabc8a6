package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A chosen time range of the project filter (dateType: 0 all time, 4 next 30 days, 5 the
 * range startDate..endDate, 9 weekend, 10 next 7 days) and the show calendar by year.
 */
public class CalendarBean implements Serializable {

    public String name;
    public String dateType;
    public String startDate;
    public String endDate;
    public List<CalendarYearBean> calendar;


    /** The "all time" choice, which filters nothing. */
    public static CalendarBean defaultAllTime() {
        CalendarBean bean = new CalendarBean();
        bean.name = "全部时间";
        bean.dateType = "0";
        return bean;
    }

    /** Two choices are equal when their type and dates are. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        CalendarBean other = (CalendarBean) o;
        return Objects.equals(dateType, other.dateType) && Objects.equals(startDate, other.startDate)
                && Objects.equals(endDate, other.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dateType, startDate, endDate);
    }

}
