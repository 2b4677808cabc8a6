/*
 * Builds calendar data as lists of Day: month grids for twelve months from now, filled with the
 * item, tag, tip and day-type data in CalendarYearBean objects, and date presets such as the next
 * 7 or 30 days, the coming weekend or a start-to-end range. buildCalendarDays takes month entries
 * like those from getMonthEntities and expands each through buildMonthDays. Most methods read the
 * date from a Calendar in GMT+8, and months are 1-based except where handed to Calendar. Every
 * method first defers to the static $surgeonFlag when InstrumentAPI supports its key.
 */
package cn.ixtanix.commonbusiness.calendarcopy.utils;

import android.text.TextUtils;

import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarDayBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarEntity;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarMonthBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarYearBean;
import cn.ixtanix.commonbusiness.calendarcopy.bean.Day;
import cn.ixtanix.commonbusiness.calendarcopy.bean.DispatchDesc;

import cn.ixtanix.commonbusiness.util.SetUtil;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.TextIntConcat;
import unnamed.IntTextConcat;

public class CalendarUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Works in two passes. It first indexes the year beans as year, then month, then
     * CalendarMonthBean. It then builds each requested month with buildMonthDays and that month's
     * bean, and concatenates the days in the order of monthEntities. No selected days are passed,
     * so selectType keeps Day's default.
     */
    public static List<Day> buildCalendarDays(List<CalendarEntity> monthEntities, List<CalendarYearBean> calendarYearBeans) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return (List) iSurgeon.surgeon$dispatch("26", new Object[]{monthEntities, calendarYearBeans});
        }
        List<Day> dayMonths = new ArrayList<>(370);
        Map<Integer, Map<Integer, CalendarMonthBean>> yearMonthBeans = new HashMap<>();
        if (!SetUtil.isNullOrEmpty(calendarYearBeans)) {
            for (CalendarYearBean calendarYearBean : calendarYearBeans) {
                // Beans for the same year share one inner map, and a later bean's entry for a
                // month replaces an earlier one.
                Map<Integer, CalendarMonthBean> monthBeans = yearMonthBeans.get(Integer.valueOf(calendarYearBean.year));
                if (monthBeans == null) {
                    monthBeans = new HashMap<>();
                    yearMonthBeans.put(Integer.valueOf(calendarYearBean.year), monthBeans);
                }
                List<CalendarMonthBean> months = calendarYearBean.months;
                if (!SetUtil.isNullOrEmpty(months)) {
                    for (CalendarMonthBean month : months) {
                        monthBeans.put(Integer.valueOf(month.month), month);
                    }
                }
            }
        }
        if (!SetUtil.isNullOrEmpty(monthEntities)) {
            for (CalendarEntity entity : monthEntities) {
                Map<Integer, CalendarMonthBean> monthMap = yearMonthBeans.get(Integer.valueOf(entity.year));
                CalendarMonthBean monthBean = null;
                // A month with no matching bean is still built, just without the data a bean would
                // add.
                if (!SetUtil.isMapEmpty(monthMap)) {
                    monthBean = monthMap.get(Integer.valueOf(entity.month));
                }
                List<Day> dayList = buildMonthDays(entity.year, entity.month, null, monthBean);
                if (!SetUtil.isNullOrEmpty(dayList)) {
                    dayMonths.addAll(dayList);
                }
            }
        }
        return dayMonths;
    }

    /**
     * Returns twelve consecutive year/month entries starting at the current GMT+8 month.
     */
    public static List<CalendarEntity> getMonthEntities(int monthCount) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (List) iSurgeon.surgeon$dispatch("8", new Object[]{Integer.valueOf(monthCount)});
        }
        Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        List<CalendarEntity> monthEntities = new ArrayList<>();
        int currentYear = gmtCal.get(1);
        // Calendar field 1 is YEAR and field 2 is the 0-based MONTH, hence the +1.
        int currentMonth = gmtCal.get(2) + 1;
        int i = currentMonth;
        while (true) {
            if (i > 12) {
                break;
            }
            CalendarEntity entity = new CalendarEntity();
            entity.year = currentYear;
            entity.month = i;
            monthEntities.add(entity);
            i++;
        }
        // In October the first loop adds months 10 to 12 and remainingInYear is 3, so the second
        // loop adds months 1 to 9 of next year, twelve in all. In January the second loop adds
        // nothing.
        int remainingInYear = (12 - currentMonth) + 1;
        int nextYearMonth = 1;
        while (true) {
            if (nextYearMonth > 12 - remainingInYear) {
                break;
            }
            CalendarEntity entity2 = new CalendarEntity();
            entity2.year = currentYear + 1;
            entity2.month = nextYearMonth;
            monthEntities.add(entity2);
            nextYearMonth++;
        }
        return monthEntities;
    }

    /**
     * Makes one Day per date of the given 1-based month. A Day takes selectType from an entry of
     * selectedDays with the same year, month and day. It takes item ids, tag, tip, tip background
     * and day type from the CalendarDayBean in monthBean with the same day number. When several
     * entries match, the last one wins.
     */
    public static List<Day> buildMonthDays(int year, int month, List<Day> selectedDays, CalendarMonthBean monthBean) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (List) iSurgeon.surgeon$dispatch("9", new Object[]{Integer.valueOf(year), Integer.valueOf(month), selectedDays, monthBean});
        }
        List<Day> dayList = new ArrayList<>();
        Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // Day 0 of the following month is the last day of this month.
        gmtCal.set(year, month, 0);
        // Handing the 1-based month to Calendar as a 0-based month is what points the call above
        // at the following month. For month 2 of a leap year lastDay is 29, and for month 12,
        // month index 12 with day 0 rolls back to 31 December.
        int lastDay = gmtCal.get(5);
        for (int i = 1; i <= lastDay; i++) {
            Day day = new Day();
            day.year = year;
            day.month = month;
            day.day = i;
            if (SetUtil.sizeOf(selectedDays) > 0) {
                int k = 0;
                while (k < selectedDays.size()) {
                    Day selectedDay = selectedDays.get(k);
                    if (selectedDay != null && year == selectedDay.year && month == selectedDay.month && i == selectedDay.day) {
                        day.selectType = selectedDay.selectType;
                    }
                    k++;
                }
            }
            if (monthBean != null && SetUtil.sizeOf(monthBean.days) > 0) {
                int j = 0;
                while (j < monthBean.days.size()) {
                    CalendarDayBean dayBean = monthBean.days.get(j);
                    if (dayBean != null && dayBean.day == i) {
                        day.itemId = dayBean.itemId;
                        day.comboDispatchId = dayBean.comboDispatchId;
                        if (!TextUtils.isEmpty(dayBean.getDesc())) {
                            day.tag = dayBean.getDesc();
                        }
                        if (dayBean.dispatchDesc != null && !TextUtils.isEmpty(dayBean.dispatchDesc.desc)) {
                            day.tip = dayBean.dispatchDesc.desc;
                            day.tipBg = DispatchDesc.TYPE.fromTypeName(dayBean.dispatchDesc.color);
                        }
                        // The work-day flag is checked before the holiday flag; a matching bean
                        // with neither gives dayType 0, and days with no matching bean keep Day's
                        // default.
                        if (dayBean.hasWorkDay()) {
                            day.dayType = 1;
                        } else if (dayBean.hasHoliday()) {
                            day.dayType = 2;
                        } else {
                            day.dayType = 0;
                        }
                        if (year == getCurrentYear() && month == getCurrentMonth()) {
                            getCurrentDay();
                        }
                    }
                    j++;
                }
            }
            dayList.add(day);
        }
        return dayList;
    }

    /**
     * Pads values below 10 with a leading zero, e.g. 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int num) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return (String) iSurgeon.surgeon$dispatch("22", new Object[]{Integer.valueOf(num)});
        } else if (num >= 10) {
            return IntTextConcat.concat(num, "");
        } else {
            return TextIntConcat.concat("0", num);
        }
    }

    /**
     * Searches every year bean for the year and every month in it for the month, and returns the
     * desc of the last match. The result is "" when calendarBean or its list is empty or nothing
     * matches, and null if the matched bean's desc is null.
     */
    public static String getMonthDesc(int year, int month, CalendarBean calendarBean) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{Integer.valueOf(year), Integer.valueOf(month), calendarBean});
        }
        String desc = "";
        if (calendarBean == null || SetUtil.sizeOf(calendarBean.calendar) <= 0) {
            return desc;
        }
        for (int i = 0; i < calendarBean.calendar.size(); i++) {
            CalendarYearBean yearBean = calendarBean.calendar.get(i);
            if (yearBean != null && yearBean.year == year && SetUtil.sizeOf(yearBean.months) > 0) {
                for (int j = 0; j < yearBean.months.size(); j++) {
                    CalendarMonthBean monthBean = yearBean.months.get(j);
                    if (monthBean != null && monthBean.month == month) {
                        desc = monthBean.desc;
                    }
                }
            }
        }
        return desc;
    }

    /**
     * Gives the position of minDay's month counting the current month as 1, and treats any year
     * other than the current one as the next year. With current month 10, month 12 of this year
     * gives 3, and month 2 of next year gives 2 + 12 - 10 + 1 = 5, its place in getMonthEntities.
     */
    public static int getMonthOffset(Day minDay) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{minDay})).intValue();
        }
        if (minDay.year == getCurrentYear()) {
            return (minDay.month - getCurrentMonth()) + 1;
        }
        return (minDay.month + 12) - getCurrentMonth() + 1;
    }

    /**
     * Starts with today in GMT+8 and adds nextDaySize - 1 following days, so a size of 0 or less
     * still returns today alone. Field 6 is DAY_OF_YEAR, and adding to it rolls over month and
     * year ends, so 31 December is followed by 1 January.
     */
    public static List<Day> getNextDays(int nextDaySize) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (List) iSurgeon.surgeon$dispatch("15", new Object[]{Integer.valueOf(nextDaySize)});
        }
        List<Day> nextDays = new ArrayList<>();
        Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        nextDays.add(new Day(gmtCal.get(1), gmtCal.get(2) + 1, gmtCal.get(5)));
        for (int i = 0; i < nextDaySize - 1; i++) {
            gmtCal.add(6, 1);
            nextDays.add(new Day(gmtCal.get(1), gmtCal.get(2) + 1, gmtCal.get(5)));
        }
        return nextDays;
    }

    /**
     * Returns DAY_OF_WEEK (field 7) of the first day of the 1-based month, where 1 is Sunday and 7
     * is Saturday.
     */
    public static int getFirstWeekday(int year, int month) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(year), Integer.valueOf(month)})).intValue();
        }
        Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        gmtCal.set(year, month - 1, 1);
        return gmtCal.get(7);
    }

    /**
     * Lists every date from startDate through endDate inclusive, both parsed by parseDate. An
     * empty endDate is replaced on yearBean itself by startDate, which gives one day. A null bean,
     * an empty startDate or an unparseable startDate gives an empty list. Unlike the other methods
     * it uses a default-zone Calendar.
     */
    private static List<Day> getRangeDays(CalendarBean yearBean) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return (List) iSurgeon.surgeon$dispatch("28", new Object[]{yearBean});
        }
        List<Day> dates = new ArrayList<>();
        if (yearBean == null || TextUtils.isEmpty(yearBean.startDate)) {
            return dates;
        }
        Date startDate = parseDate(yearBean.startDate);
        if (TextUtils.isEmpty(yearBean.endDate)) {
            yearBean.endDate = yearBean.startDate;
        }
        Date endDate = parseDate(yearBean.endDate);
        if (startDate == null) {
            return dates;
        }
        long startTime = startDate.getTime();
        // Nearest whole day count, e.g. dates three days apart give range 3 and four days. An endDate
        // that fails to parse throws here; getDaysByDateType catches that.
        int range = (int) ((endDate.getTime() - startTime + 43200000) / 86400000);
        Calendar startCalendar = Calendar.getInstance();
        int i = 0;
        // Each step restarts from startDate and adds i days (field 5), so month ends roll over.
        while (i <= range) {
            startCalendar.setTime(startDate);
            startCalendar.add(5, i);
            dates.add(new Day(startCalendar.get(1), startCalendar.get(2) + 1, startCalendar.get(5)));
            i++;
        }
        return dates;
    }

    /**
     * Picks a preset by the numeric dateType: 10 gives the next 7 days, 4 the next 30, 9 the
     * weekend days, 5 the startDate to endDate range, and 0 an empty list. A null bean or a
     * non-numeric dateType is caught and treated as 0. Any other number gives null, as does type 5
     * when building the range throws.
     */
    public static List<Day> getDaysByDateType(CalendarBean yearBean) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return (List) iSurgeon.surgeon$dispatch("27", new Object[]{yearBean});
        }
        int type = 0;
        try {
            type = Integer.parseInt(yearBean.dateType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<Day> dateList = null;
        if (type == 10) {
            dateList = getNextWeekDays();
        } else if (type == 4) {
            dateList = getNext30Days();
        } else if (type == 9) {
            dateList = getWeekendDays();
        } else if (type == 5) {
            try {
                dateList = getRangeDays(yearBean);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (type == 0) {
            dateList = new ArrayList<>();
        }
        return dateList;
    }

    public static List<Day> getNextWeekDays() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (List) iSurgeon.surgeon$dispatch("13", new Object[0]);
        }
        return getNextDays(7);
    }

    public static List<Day> getNext30Days() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (List) iSurgeon.surgeon$dispatch("14", new Object[0]);
        }
        return getNextDays(30);
    }

    /**
     * Each getCurrent method reads a new GMT+8 Calendar, so values from separate calls can
     * straddle midnight.
     */
    public static int getCurrentDay() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[0])).intValue();
        }
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(5);
    }

    public static int getCurrentMonth() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Integer) iSurgeon.surgeon$dispatch("5", new Object[0])).intValue();
        }
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(2) + 1;
    }

    public static int getCurrentWeekday() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Integer) iSurgeon.surgeon$dispatch("4", new Object[0])).intValue();
        }
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(7);
    }

    public static int getCurrentYear() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Integer) iSurgeon.surgeon$dispatch("6", new Object[0])).intValue();
        }
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(1);
    }

    /**
     * Lists the rest of the current GMT+8 weekend: Monday to Friday give Friday, Saturday and
     * Sunday, Saturday gives Saturday and Sunday, and Sunday gives only that day. Field 7 is
     * DAY_OF_WEEK, where 6 is Friday and 7 Saturday.
     */
    public static List<Day> getWeekendDays() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (List) iSurgeon.surgeon$dispatch("12", new Object[0]);
        }
        List<Day> weekendDays = new ArrayList<>();
        if (getCurrentWeekday() != 1) {
            if (getCurrentWeekday() <= 6) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                cal.set(7, 6);
                weekendDays.add(new Day(cal.get(1), cal.get(2) + 1, cal.get(5)));
            }
            Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            cal2.set(7, 7);
            weekendDays.add(new Day(cal2.get(1), cal2.get(2) + 1, cal2.get(5)));
        }
        Calendar cal3 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // With Monday as the first day of the week, setting day 1 lands on the Sunday after
        // Saturday. In a Sunday-first week, the same call made on a Wednesday would go back to the
        // Sunday already past.
        cal3.setFirstDayOfWeek(2);
        cal3.set(7, 1);
        weekendDays.add(new Day(cal3.get(1), cal3.get(2) + 1, cal3.get(5)));
        return weekendDays;
    }

    /**
     * month is 1-based; the result is true only when both the month and the year match today in
     * GMT+8.
     */
    public static boolean isCurrentMonth(int year, int month) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(year), Integer.valueOf(month)})).booleanValue();
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        if (calendar.get(2) + 1 != month || calendar.get(1) != year) {
            return false;
        }
        return true;
    }

    /**
     * Parses yyyy-MM-dd in the default time zone and returns null when the text fails to parse.
     */
    public static Date parseDate(String dateStr) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (Date) iSurgeon.surgeon$dispatch("16", new Object[]{dateStr});
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns today in GMT+8 as a Day, converting Calendar's 0-based month to 1-based, the same
     * value getNextDays puts first.
     */
    public static Day getToday() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "29")) {
            return (Day) iSurgeon.surgeon$dispatch("29", new Object[0]);
        }
        Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int year = gmtCal.get(1);
        int month = gmtCal.get(2);
        int day = gmtCal.get(5);
        Day today = new Day();
        today.year = year;
        today.month = month + 1;
        today.day = day;
        return today;
    }
}
