/*
 * Turns lists of performance dates, each identified by an eight-character year-month-day dateId,
 * into calendar models for display. buildMonthEntities expands the dates into whole months of
 * DayEntity cells, marking performance days, buy permission, tags, holiday text and the selected
 * date. buildDayWindow instead builds a seven-day strip around the selected or first date,
 * labelling each cell with month.day text from formatTwoDigits and a weekday name from weekNames.
 * Date arithmetic uses a Calendar fixed to GMT+8. Each public method, and some inner steps, first
 * checks the static ISurgeon hook for its key and forwards to it when it is supported.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.utils;

import android.text.TextUtils;

import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.DateBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.HolidayBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.widget.DayEntity;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.widget.MonthEntity;
import unnamed.ListUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.IntConcat;
import unnamed.StringConcat;

public class CalendarUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    public static String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
    private static transient ISurgeon $surgeonFlag;

    /**
     * Expects the list ordered so that dates of one month are adjacent, because a month is only
     * extended while the year and month match the previous valid date; a month that reappears
     * later gets a second MonthEntity. Returns null when StringUtil.sizeOf reports zero. Skips
     * null beans and dateIds that are not exactly eight characters, while non-digit characters
     * make Integer.valueOf throw NumberFormatException.
     */
    public static List<MonthEntity> buildMonthEntities(List<DateBean> list, List<HolidayBean> holidays, boolean selectable, String selectedDateId, boolean isSeePage) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "3")) {
            int count = StringUtil.sizeOf(list);
            List<DayEntity> currentDays = null;
            if (count == 0) {
                return null;
            }
            ArrayList<MonthEntity> months = new ArrayList<>();
            // These start at 0 so a first date with a real year opens a new month, which sets
            // currentDays and monthEntity before the same-month branch reads them.
            int lastYear = 0;
            int lastMonth = 0;
            MonthEntity monthEntity = null;
            for (int i3 = 0; i3 < list.size(); i3++) {
                DateBean dateBean = list.get(i3);
                if (dateBean != null) {
                    String dateId = dateBean.dateId;
                    if (dateId != null && dateId.length() == 8) {
                        // dateId is split into four year digits, two month digits and two day
                        // digits, so 20240315 gives year 2024, month 3, day 15.
                        int year = Integer.valueOf(dateBean.dateId.substring(0, 4)).intValue();
                        int month = Integer.valueOf(dateBean.dateId.substring(4, 6)).intValue();
                        int day = Integer.valueOf(dateBean.dateId.substring(6, 8)).intValue();
                        if (lastYear == year && lastMonth == month) {
                            // Same month as the previous date: mark the day in the existing month
                            int i4 = 1;
                            // Walks every cell of the month built earlier, where cell i4 - 1 holds
                            // day i4. Only the matching day gets the performance data, plus the
                            // selected flag when it is the checked, selected date.
                            while (i4 <= currentDays.size()) {
                                DayEntity dayEntity = (DayEntity) currentDays.get(i4 - 1);
                                if (day == i4) {
                                    dayEntity.dateId = dateBean.dateId;
                                    dayEntity.hasPerform = true;
                                    if (dateBean.buyPermission) {
                                        dayEntity.hasPermission = true;
                                    }
                                    if (dateBean.validTag()) {
                                        dayEntity.otherTag = dateBean.otherTag;
                                        dayEntity.promotionTag = dateBean.promotionTag;
                                    }
                                }
                                if (!dateBean.checked || day != i4 || !selectable || TextUtils.isEmpty(selectedDateId) || !dateBean.dateId.equals(selectedDateId)) {
                                    i4++;
                                } else {
                                    dayEntity.isSelected = true;
                                    i4++;
                                }
                            }
                            // The month is marked selected when it contains the selected date, so
                            // the month and the day both carry selection.
                            if (dateBean.checked && selectable && !TextUtils.isEmpty(selectedDateId) && dateBean.dateId.equals(selectedDateId)) {
                                monthEntity.isSelected = true;
                            }
                            monthEntity.days = currentDays;
                        } else {
                            MonthEntity monthEntity2 = new MonthEntity();
                            months.add(monthEntity2);
                            monthEntity2.year = year;
                            monthEntity2.month = month;
                            if (dateBean.checked && selectable && !TextUtils.isEmpty(selectedDateId) && dateBean.dateId.equals(selectedDateId)) {
                                monthEntity2.isSelected = true;
                            }
                            ISurgeon daysSurgeon = $surgeonFlag;
                            int actualMaximum;
                            // The day count of the month comes from the hook when it supports its
                            // key, otherwise from Calendar.
                            if (InstrumentAPI.support(daysSurgeon, "2")) {
                                actualMaximum = (Integer) daysSurgeon.surgeon$dispatch("2", new Object[]{year, month, day});
                            } else {
                                // Calendar months are zero-based, hence month - 1, and
                                // getActualMaximum(DAY_OF_MONTH) then yields the month length, for
                                // example 29 for 20240215 and 31 for 20240315.
                                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                                instance.set(year, month - 1, day);
                                actualMaximum = instance.getActualMaximum(5);
                            }
                            ArrayList<DayEntity> days = new ArrayList<>();
                            // Builds one cell for each day from 1 to actualMaximum, so days
                            // without performances are present too and only this bean's day is
                            // marked.
                            for (int i6 = 1; i6 <= actualMaximum; i6++) {
                                DayEntity dayEntity2 = new DayEntity();
                                dayEntity2.isSeePage = isSeePage;
                                dayEntity2.year = year;
                                dayEntity2.month = month;
                                dayEntity2.day = i6;
                                if (day == i6) {
                                    dayEntity2.dateId = dateBean.dateId;
                                    dayEntity2.hasPerform = true;
                                    if (dateBean.buyPermission) {
                                        dayEntity2.hasPermission = true;
                                    }
                                    if (dateBean.validTag()) {
                                        dayEntity2.otherTag = dateBean.otherTag;
                                        dayEntity2.promotionTag = dateBean.promotionTag;
                                    }
                                }
                                // Every holiday is compared with every day of the month, so when
                                // several holidays share a date the last one in the list sets
                                // bottomTag.
                                if (StringUtil.sizeOf(holidays) > 0) {
                                    for (int i7 = 0; i7 < holidays.size(); i7++) {
                                        HolidayBean holidayBean = holidays.get(i7);
                                        if (holidayBean != null && holidayBean.dateStr != null && holidayBean.dateStr.length() == 8) {
                                            int holidayYear = Integer.valueOf(holidayBean.dateStr.substring(0, 4)).intValue();
                                            int holidayMonth = Integer.valueOf(holidayBean.dateStr.substring(4, 6)).intValue();
                                            int holidayDay = Integer.valueOf(holidayBean.dateStr.substring(6, 8)).intValue();
                                            if (year == holidayYear && month == holidayMonth && i6 == holidayDay) {
                                                dayEntity2.bottomTag = holidayBean.desc;
                                            }
                                        }
                                    }
                                }
                                days.add(dayEntity2);
                                // The cell is already in days, so setting isSelected after the add
                                // still reaches the returned list.
                                if (dateBean.checked && day == i6 && selectable && !TextUtils.isEmpty(selectedDateId) && dateBean.dateId.equals(selectedDateId)) {
                                    dayEntity2.isSelected = true;
                                }
                            }
                            monthEntity2.days = days;
                            // Remembers this month so that following dates with the same year and
                            // month take the same-month branch and reuse days.
                            monthEntity = monthEntity2;
                            lastMonth = month;
                            lastYear = year;
                            currentDays = days;
                        }
                    }
                }
            }
            return months;
        }
        return (List) incrementalChange.surgeon$dispatch("3", new Object[]{list, holidays, Boolean.valueOf(selectable), selectedDateId, Boolean.valueOf(isSeePage)});
    }

    /**
     * Pads to two digits: values of 10 or more are only converted to text and smaller ones get a
     * leading "0", so 7 becomes "07" and 12 stays "12".
     */
    public static String formatTwoDigits(int i) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "4")) {
            if (i >= 10) {
                return IntConcat.concat(i, "");
            }
            return StringConcat.concat("0", i);
        }
        return (String) incrementalChange.surgeon$dispatch("4", new Object[]{Integer.valueOf(i)});
    }

    /**
     * Returns Calendar.DAY_OF_WEEK for the first day of the month in GMT+8, from 1 for Sunday to 7
     * for Saturday; the one-based month is shifted to Calendar's zero-based month.
     */
    public static int getFirstWeekday(int year, int month) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "1")) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            instance.set(year, month - 1, 1);
            return instance.get(7);
        }
        return ((Integer) incrementalChange.surgeon$dispatch("1", new Object[]{Integer.valueOf(year), Integer.valueOf(month)})).intValue();
    }

    /**
     * Returns null for an empty list. The centre date is the last bean whose eight-character
     * dateId is checked and equals selectedDateId while selectable is true; without such a bean it
     * falls back to the first element of the list.
     */
    public static List<DayEntity> buildDayWindow(List<DateBean> list, boolean selectable, String selectedDateId, boolean isSeePage) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (!InstrumentAPI.support(incrementalChange, "5")) {
            boolean isEmpty = ListUtils.isEmpty(list);
            DateBean dateBean = null;
            if (isEmpty) {
                return null;
            }
            ArrayList<DayEntity> arrayList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DateBean dateBean2 = list.get(i);
                if (dateBean2 != null) {
                    String dateId = dateBean2.dateId;
                    if (dateId != null && dateId.length() == 8 && selectable && dateBean2.checked && !TextUtils.isEmpty(selectedDateId) && dateBean2.dateId.equals(selectedDateId)) {
                        dateBean = dateBean2;
                    }
                }
            }
            if (dateBean == null) {
                dateBean = list.get(0);
            }
            int baseYear = Integer.valueOf(dateBean.dateId.substring(0, 4)).intValue();
            int baseMonth = Integer.valueOf(dateBean.dateId.substring(4, 6)).intValue();
            int baseDay = Integer.valueOf(dateBean.dateId.substring(6, 8)).intValue();
            // Seven days centered on the selected (or first) date
            for (int offset = -3; offset < 4; offset++) {
                DayEntity dayEntity = new DayEntity();
                dayEntity.isSeePage = isSeePage;
                ISurgeon calendarSurgeon = $surgeonFlag;
                Calendar calendar;
                if (InstrumentAPI.support(calendarSurgeon, "8")) {
                    calendar = (Calendar) calendarSurgeon.surgeon$dispatch("8", new Object[]{baseYear, baseMonth, baseDay, offset});
                } else {
                    // add(DAY_OF_MONTH, offset) rolls over month and year boundaries, so base
                    // 20240301 with offset -3 gives 27 February 2024.
                    calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                    calendar.set(baseYear, baseMonth - 1, baseDay);
                    calendar.add(5, offset);
                }
                int year = calendar.get(1);
                // MONTH is zero-based, so one is added back to compare with the one-based months
                // parsed from dateId.
                int month = calendar.get(2) + 1;
                int day = calendar.get(5);
                int dayOfWeek = calendar.get(7);
                // With month 2 and day 27 this gives "02.27".
                dayEntity.monthAndDay = formatTwoDigits(month) + "." + formatTwoDigits(day);
                ISurgeon weekSurgeon = $surgeonFlag;
                String week;
                if (InstrumentAPI.support(weekSurgeon, "9")) {
                    week = (String) weekSurgeon.surgeon$dispatch("9", new Object[]{dayOfWeek});
                } else {
                    // DAY_OF_WEEK runs from 1 to 7, so the modulo leaves it unchanged and
                    // weekNames[dayOfWeek - 1] picks the name; Tuesday (3) gives index 2.
                    int weekIndex = dayOfWeek % 10;
                    week = CalendarUtils.weekNames[weekIndex - 1];
                }
                dayEntity.week = week;
                dayEntity.year = year;
                dayEntity.month = month;
                dayEntity.day = day;
                // Every bean is checked against the cell's date, so when several beans share a
                // date the last one wins, and index records its position in list.
                for (int i7 = 0; i7 < list.size(); i7++) {
                    DateBean dateBean3 = list.get(i7);
                    if (dateBean3 != null) {
                        String dateId = dateBean3.dateId;
                        if (dateId != null && dateId.length() == 8) {
                            int beanYear = Integer.valueOf(dateBean3.dateId.substring(0, 4)).intValue();
                            int beanMonth = Integer.valueOf(dateBean3.dateId.substring(4, 6)).intValue();
                            int beanDay = Integer.valueOf(dateBean3.dateId.substring(6, 8)).intValue();
                            if (year == beanYear && month == beanMonth && day == beanDay) {
                                dayEntity.hasPerform = true;
                                // Unlike the month view, permission is copied as it stands, so a
                                // matching bean without buy permission sets it to false.
                                dayEntity.hasPermission = dateBean3.buyPermission;
                                dayEntity.dateId = dateBean3.dateId;
                                dayEntity.index = i7;
                                if (dateBean3.validTag()) {
                                    dayEntity.otherTag = dateBean3.otherTag;
                                    dayEntity.promotionTag = dateBean3.promotionTag;
                                }
                                if (selectable && !TextUtils.isEmpty(selectedDateId) && dateBean3.dateId.equals(selectedDateId)) {
                                    // Selection follows the bean's checked flag, but only when its
                                    // dateId equals selectedDateId and selectable is true.
                                    dayEntity.isSelected = dateBean3.checked;
                                }
                            }
                        }
                    }
                }
                arrayList.add(dayEntity);
            }
            return arrayList;
        }
        return (List) incrementalChange.surgeon$dispatch("5", new Object[]{list, Boolean.valueOf(selectable), selectedDateId, Boolean.valueOf(isSeePage)});
    }
}
