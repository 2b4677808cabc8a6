/*
 * Formats epoch times and dates into display strings and relative labels, parses date strings, and
 * compares instants by calendar day, week, month and year, mostly in the fixed GMT+8 zone. Most
 * formatters share one per-thread SimpleDateFormat that each call re-patterns with applyPattern
 * right before use. A formatter handed out by getDateFormat or getSimpleDateFormat therefore keeps
 * its pattern only until the next such call on the same thread. Labels such as "刚刚", "今天" or "昨天"
 * measure against the value of TimeSyncer.h.i() as now, while getDayOffsetFromToday, isSameYear
 * and the null-current fallbacks read the device clock. Some methods take seconds and multiply by
 * 1000; others take milliseconds.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.time.TimeSyncer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Per-thread "yyyy-MM-dd" formatter in GMT+8 that almost every formatter here re-patterns in
     * place; ThreadLocal gives each thread its own instance because SimpleDateFormat keeps mutable
     * state. Its pattern, and after truncateToDay its leniency, stay changed, so no code may rely
     * on its pattern without reapplying it first.
     */
    @NonNull
    private static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            simple.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return simple;
        }
    };

    /**
     * Per-thread parser used only by parseDateTime; nothing reapplies its pattern, so it always
     * stays "yyyy-MM-dd HH:mm:ss" and lenient.
     */
    @NonNull
    private static ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            simple.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return simple;
        }
    };

    /**
     * Per-thread parser used only by parseDateMinute, with a fixed pattern that no method changes.
     */
    @NonNull
    private static ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat simple =  new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            simple.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return simple;
        }
    };

    /**
     * Maps the GMT+8 day of week of a millisecond time to "周日" through "周六"; the empty initial
     * value is returned only if no case matches.
     */
    public static String getWeekdayName(long time) {
        String weekRet = "";
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        c.setTimeInMillis(time);
        int mWay = c.get(Calendar.DAY_OF_WEEK);
        switch (mWay) {
            case Calendar.SUNDAY:
                weekRet = "周日";
                break;
            case Calendar.MONDAY:
                weekRet = "周一";
                break;
            case Calendar.TUESDAY:
                weekRet = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekRet = "周三";
                break;
            case Calendar.THURSDAY:
                weekRet = "周四";
                break;
            case Calendar.FRIDAY:
                weekRet = "周五";
                break;
            case Calendar.SATURDAY:
                weekRet = "周六";
                break;
        }
        return weekRet;
    }

    /**
     * Counts day buckets from now to the date by shifting both instants by the device zone's raw
     * offset, so daylight saving is ignored, and integer-dividing by 86,400,000 ms. With a +8h
     * offset, now at 23:00 and a date at 01:00 the next local day fall in consecutive buckets,
     * giving 1. Now comes from System.currentTimeMillis, not TimeSyncer.
     */
    public static int getDayOffsetFromToday(Date time) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        int offset = tz.getRawOffset();
        return (int)((time.getTime() + offset) / (24 * 60 * 60 * 1000) -
                (System.currentTimeMillis() + offset) / (24 * 60 * 60 * 1000));
    }

    /**
     * Turns a time in seconds into a relative label against TimeSyncer now. Under one minute,
     * including any future time whose difference is negative, gives "刚刚"; under an hour gives
     * whole minutes; under 24 hours gives whole hours. Example: 150,000 ms ago gives 150,000 /
     * 60,000 = "2分钟前", and 5,400,000 ms ago gives "1小时前".
     */
    @NonNull
    public static String formatRelativeTimeWithDate(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTimeInMillis(TimeSyncer.h.i());
        long todayMs = tmp.getTimeInMillis();
        // From here time holds milliseconds; both the comparisons and the Date formatted at the
        // end use this converted value.
        time = time * 1000;
        tmp.setTimeInMillis(time);
        long timeMs = tmp.getTimeInMillis();

        if ((todayMs - timeMs) < 60 * 1000) {
            return "刚刚";
        } else if ((todayMs - timeMs) < 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 1000)) + "分钟前";
        } else if ((todayMs - timeMs) < 24 * 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 60 * 1000)) + "小时前";
        } else if (isSameDayWithOffset(todayMs, timeMs, -1)) {
            return "1天前";
        } else if (isSameDayWithOffset(todayMs, timeMs, -2)) {
            return "2天前";
        } else if (isSameDayWithOffset(todayMs, timeMs, -3)) {
            return "3天前";
        } else {
            // Comparing GMT+8 years picks "MM月dd日" for the current year and "yyyy年MM月dd日"
            // otherwise, both formatted through the shared per-thread instance.
            tmp.setTimeInMillis(timeMs);
            int timeYear = tmp.get(Calendar.YEAR);
            tmp.setTimeInMillis(todayMs);
            int todayYear = tmp.get(Calendar.YEAR);
            if (todayYear == timeYear) {
                return getSimpleDateFormat("MM月dd日").format(new Date(time));
            } else {
                return getSimpleDateFormat("yyyy年MM月dd日").format(new Date(time));
            }
        }
    }

    /** The same as formatRelativeTimeWithDate: time in seconds. */
    @NonNull
    public static String formatTime(long time) {
        return formatRelativeTimeWithDate(time);
    }

    /** A post's publish time, in seconds, as formatRelativeTimeWithDate shows it. */
    @NonNull
    public static String formatPublishTime(long time) {
        return formatRelativeTimeWithDate(time);
    }

    /**
     * GMT+8 is a whole-hour offset, so minutes and seconds of a millisecond duration come out
     * unchanged while hours are dropped; 125,000 gives "02:05".
     */
    @NonNull
    public static String formatMinuteSecond(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("mm:ss");
        return simple.format(time);
    }

    /**
     * Re-patterns the shared instance; output is the GMT+8 wall-clock time of the millisecond
     * value.
     */
    @NonNull
    public static String formatDateTimeSeconds(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd HH:mm:ss");
        return simple.format(time);
    }

    @NonNull
    public static String formatMonthDay(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("MM-dd");
        return simple.format(time);
    }

    @NonNull
    public static String formatMonthDayTime(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("MM-dd HH:mm");
        return simple.format(time);
    }

    @NonNull
    public static String formatMonthDotDay(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("MM.dd");
        return simple.format(time);
    }

    @NonNull
    public static String formatChineseMonthDay(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("MM月dd日");
        return simple.format(time);
    }

    /**
     * Builds a short show-time label. More than 7 days ahead gives "MM月dd日". The same GMT+8 day
     * gives "今晚" plus the 24-hour hour. The same Monday-to-Sunday week gives "本" plus weekday and
     * hour, for example "本周三20点". The following week gives "下周" plus weekday. Anything else,
     * including a null or non-positive showTime, gives "". A missing or non-positive currentTime
     * falls back to the device clock.
     */
    public static String formatSmartTime(Long showTime, Long currentTime) {
        String str = "";
        if (showTime == null || showTime <= 0) {
            return str;
        }
        if (currentTime == null || currentTime <= 0) {
            currentTime = System.currentTimeMillis();
        }
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(showTime);
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int showHour = tmp.get(Calendar.HOUR_OF_DAY);
        if (showTime - currentTime > 7 * 24 * 60 * 60 * 1000) {
            str = formatChineseMonthDay(showTime);
        } else if (isSameDay(showTime, currentTime)) {
            str = "今晚" + showHour + "点";
        } else if (isSameWeekSunday(showTime, currentTime)) {
            str = "本" + getWeekdayName(showTime) + showHour + "点";
        } else if (isSameWeek(showTime, currentTime)) {
            str = "下周" + getWeekdayName(showTime);
        }
        return str;
    }

    /**
     * getSimpleDateFormat has already applied "HH:mm", so the second applyPattern leaves the
     * shared instance unchanged.
     */
    @NonNull
    public static String formatHourMinute(long time) {
        SimpleDateFormat simple = getSimpleDateFormat("HH:mm");
        simple.applyPattern("HH:mm");
        return simple.format(time);
    }

    @NonNull
    public static String formatHourMinute(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("HH:mm");
        return simple.format(date);
    }

    @NonNull
    public static String formatDateMinute(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd HH:mm");
        return simple.format(time);
    }

    @NonNull
    public static String formatDateMinute(Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd HH:mm");
        return simple.format(date);
    }

    @NonNull
    public static String formatDotDate(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy.MM.dd");
        return simple.format(time);
    }

    @NonNull
    public static String formatDotDate(Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy.MM.dd");
        return simple.format(date);
    }

    /**
     * Takes seconds and shows "MM-dd" when the GMT+8 year matches the year of TimeSyncer now,
     * otherwise "yyyy-MM-dd".
     */
    @NonNull
    public static String formatSmartDateNoTime(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTimeInMillis(TimeSyncer.h.i());
        long todayMs = tmp.getTimeInMillis();
        time = time * 1000;
        tmp.setTimeInMillis(time);
        tmp.setTimeInMillis(tmp.getTimeInMillis());

        int timeYear = tmp.get(Calendar.YEAR);
        tmp.setTimeInMillis(todayMs);
        int todayYear = tmp.get(Calendar.YEAR);
        if (todayYear == timeYear) {
            return getSimpleDateFormat("MM-dd").format(new Date(time));
        } else {
            return getSimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        }
    }

    /**
     * Like formatRelativeTimeWithDate, but days are counted in 24-hour blocks up to a week: 50
     * hours ago is 180,000,000 / 86,400,000 = "2天前". Seven days or more gives "yyyy-MM-dd", and
     * future times give "刚刚".
     */
    @NonNull
    public static String formatSmartDateTimeLabel(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTimeInMillis(TimeSyncer.h.i());
        long todayMs = tmp.getTimeInMillis();
        time = time * 1000;
        tmp.setTimeInMillis(time);
        long timeMs = tmp.getTimeInMillis();

        if ((todayMs - timeMs) < 60 * 1000) {
            return "刚刚";
        } else if ((todayMs - timeMs) < 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 1000)) + "分钟前";
        } else if ((todayMs - timeMs) < 24 * 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 60 * 1000)) + "小时前";
        } else if ((todayMs - timeMs) < 7 * 24 * 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (24 * 60 * 60 * 1000)) + "天前";
        } else {
            return getSimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        }
    }

    /**
     * Millisecond input. Today, judged in GMT+8 against TimeSyncer, gives "HH:mm". A day offset of
     * -1 from getDayOffsetFromToday, which uses the device zone and clock, gives "昨天 HH:mm". The
     * same year gives "M月d日 HH:mm", and any other time gives the full Chinese date and time.
     */
    public static String formatRecentDateTime(long time) {
        int this_time_day = getDayOffsetFromToday(new Date(time));
        if (isToday(time)) {
            return formatHourMinute(new Date(time));
        } else if (this_time_day == -1) {
            return "昨天 " + formatHourMinute(new Date(time));
        } else {
            if (isSameYear(time)) {
                return formatChineseMonthDay(new Date(time)) + " " + formatHourMinute(new Date(time));
            } else {
                return formatFullDateTimeChinese(time);
            }
        }
    }

    @NonNull
    public static String formatCompactDate(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyyMMdd");
        return simple.format(date);
    }

    /**
     * Today shows only "HH:mm". Yesterday shows "昨天" within the same year; when yesterday falls in
     * an earlier year, as it does on the first day of a year, it shows the full "yyyy年M月d日". Other
     * days show "M月d日" or the full date, depending on the year.
     */
    public static String formatDayLabel(long time) {
        if (isToday(time)) {
            return formatHourMinute(new Date(time));
        } else if (isYesterday(time)) {
            if (isSameYear(time)) {
                return "昨天";
            } else {
                return formatChineseDate(new Date(time));
            }
        } else {
            if (isSameYear(time)) {
                return formatChineseMonthDay(new Date(time));
            } else {
                return formatChineseDate(new Date(time));
            }
        }
    }

    /**
     * Labels a span in milliseconds as a start prefix, "MM-dd HH:mm", then "~" and the end's
     * "HH:mm" only. The prefix is "明天" or "今天" by GMT+8 calendar date, "后天" for a day offset of 2,
     * the weekday for other offsets 1 to 7, and "M月d日" past 7. Zero or negative offsets that are
     * not today print "yyyy-MM-dd". Example: a start five days ahead on a Friday gives "周五 MM-dd
     * HH:mm~HH:mm".
     */
    public static String formatDateRange(long from_time, long to_time) {
        // start_day uses the device zone and clock, while isTomorrow and isToday use GMT+8 and
        // TimeSyncer. On a device outside GMT+8 the two measures can therefore differ near
        // midnight.
        int start_day = getDayOffsetFromToday(new Date(from_time));

        if (isTomorrow(from_time)) {
            return "明天 " + formatWithPattern("MM-dd", from_time) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        } else if (isToday(from_time)) {
            return "今天 " + formatWithPattern("MM-dd", from_time) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        } else if (start_day == 2) {
            return "后天 " + formatWithPattern("MM-dd", from_time) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        } else if (start_day > 0 && start_day <= 7) {
            return getWeekdayName(from_time) + " " + formatWithPattern("MM-dd", from_time) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        } else if (start_day > 0) {
            return formatChineseMonthDay(new Date(from_time)) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        } else {
            return formatWithPattern("yyyy-MM-dd", from_time) + " " + formatHourMinute(new Date(from_time)) + "~" + formatHourMinute(new Date(to_time));
        }
    }

    /**
     * Applies any caller pattern to the shared instance and formats the GMT+8 wall-clock time.
     */
    public static String formatWithPattern(String pattern, long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern(pattern);
        return simple.format(new Date(time));
    }

    /**
     * The start label comes from formatSmartDateTimeLabel2. An end on the same GMT+8 day appends
     * only " - HH:mm", an end on a later day appends its own full label, and an end at or before
     * the start appends nothing.
     */
    @NonNull
    public static String formatTimeRange(long start_time,long end_time) {
        String label = formatSmartDateTimeLabel2(start_time);
        if (end_time > start_time) {
            if (isSameDay(start_time, end_time)) {
                label += " - " + getSimpleDateFormat("HH:mm").format(new Date(end_time));
            } else {
                label += " - " + formatSmartDateTimeLabel2(end_time);
            }
        }
        return label;
    }

    @NonNull
    public static String formatCompactDateTime(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyyMMdd HH:mm:ss");
        return simple.format(date);
    }

    @NonNull
    public static String formatDate(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd");
        return simple.format(time);
    }

    /**
     * Strict comparison: a date equal to millisTime is not after it, and a null date counts as not
     * after.
     */
    public static boolean isDateAfter(@Nullable Date date, long millisTime) {
        if (date == null) {
            return false;
        }
        return date.after(new Date(millisTime));
    }

    @NonNull
    public static String formatDate(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd");
        return simple.format(date);
    }

    /** True when the "yyyy-MM-dd" date begins after millisTime; a missing or unreadable date is not. */
    public static boolean isFutureDate(@Nullable String date, long millisTime) {
        // The parsed value is 00:00 of that day in GMT+8, so any millisTime from that midnight
        // onward returns false.
        if (date == null || date.isEmpty()) {
            return false;
        }
        try {
            return isDateAfter(parseDate(date), millisTime);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The null policy is the opposite of isDateAfter's: a missing date counts as after.
     */
    public static boolean isDateAfterOrNull(@Nullable Date date, long millisTime) {
        if (date == null) {
            return true;
        }
        return date.after(new Date(millisTime));
    }

    /**
     * Builds a fresh lenient instance each call, so the shared pattern and any leniency change
     * made by truncateToDay do not affect it. Lenient parsing rolls out-of-range fields over, so
     * month 13 becomes January of the next year. DateFormat.parse also ignores any text after the
     * date.
     */
    @NonNull
    public static Date parseDate(@NonNull String date) throws ParseException {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        simple.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return simple.parse(date);
    }

    /**
     * Checks whether day lies on the GMT+8 calendar date that is offset days from today.
     * Calendar.add carries across month and year ends, so offset -1 from the first of a month
     * matches the last day of the previous month.
     */
    public static boolean isSameDayWithOffset(long today, long day, int offset) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(day);
        // Changing the zone keeps the instant; the DATE, MONTH and YEAR fields read next are
        // recomputed for GMT+8.
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int dayDay = tmp.get(Calendar.DATE);
        int dayMonth = tmp.get(Calendar.MONTH);
        int dayYear = tmp.get(Calendar.YEAR);
        tmp.setTimeInMillis(today);
        tmp.add(Calendar.DATE, offset);
        return dayDay == tmp.get(Calendar.DATE) && dayMonth == tmp.get(Calendar.MONTH)
                && dayYear == tmp.get(Calendar.YEAR);
    }

    @NonNull
    public static String formatYearMonth(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy.MM");
        return simple.format(time);
    }

    /**
     * Today gives "HH:mm", yesterday "昨天 HH:mm", the same year "MM月dd日 HH:mm", and anything else
     * the full Chinese date and time. isToday and isYesterday use TimeSyncer, while isSameYear
     * reads the device clock.
     */
    public static String formatSmartDateTime(long time) {
        if (isToday(time)) {
            return formatHourMinute(new Date(time));
        } else if (isYesterday(time)) {
            return "昨天 " + formatHourMinute(new Date(time));
        } else if (isSameYear(time)) {
            SimpleDateFormat simple = dateFormat.get();
            simple.applyPattern("MM月dd日 HH:mm");
            return simple.format(time);
        } else {
            return formatFullDateTimeChinese(time);
        }
    }

    @NonNull
    public static String formatFullDateTimeChinese(long time) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy年MM月dd日 HH:mm");
        return simple.format(time);
    }

    /**
     * Single-digit months and days are not zero-padded here, unlike in formatChineseDateFull.
     */
    public static String formatChineseDate(Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy年M月d日");
        return simple.format(date);
    }

    public static String formatChineseMonthDay(Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("M月d日");
        return simple.format(date);
    }

    @NonNull
    public static String formatChineseDateFull(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy年MM月dd日");
        return simple.format(date);
    }

    /**
     * Sunday counts as the end of the previous week; unless currentTime is a Sunday,
     * showTime is compared against the week following currentTime.
     */
    public static boolean isSameWeek(Long showTime, Long currentTime) {
        if (showTime == null || showTime <= 0) {
            return false;
        }
        if (currentTime == null || currentTime <= 0) {
            currentTime = System.currentTimeMillis();
        }
        Calendar showCal = Calendar.getInstance();
        showCal.setTimeInMillis(showTime);
        showCal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Moving a Sunday back to Saturday puts it in the week of the preceding Monday. With a
        // Sunday-first calendar, this groups each Monday-to-Sunday span under one WEEK_OF_YEAR.
        // The first day of the week comes from the default locale used by Calendar.getInstance().
        if (showCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            showCal.add(Calendar.DATE, -1);
        }
        int weekOfYear = showCal.get(Calendar.WEEK_OF_YEAR);
        int year = showCal.get(Calendar.YEAR);
        showCal.setTimeInMillis(currentTime);
        // Adding 7 days moves current into the following week. A Sunday is left as it is, because
        // with a Sunday-first calendar its week number already belongs to the coming
        // Monday-to-Saturday.
        if (showCal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            showCal.add(Calendar.DATE, 7);
        }
        int currentWeekOfYear = showCal.get(Calendar.WEEK_OF_YEAR);
        int currentyear = showCal.get(Calendar.YEAR);
        return weekOfYear == currentWeekOfYear && year == currentyear;
    }

    /**
     * Takes seconds; relative labels apply up to 12 hours, then "MM-dd HH:mm" within the current
     * year and "yyyy-MM-dd" otherwise.
     */
    @NonNull
    public static String formatRelativeOrDate(long time) {
        return formatRelativeTime(time, "yyyy-MM-dd", "MM-dd HH:mm");
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and delegates to isSameWeek, which matches the week after the
     * current one. An empty or unparseable string gives false.
     */
    @Deprecated
    public static boolean isThisWeek(@NonNull String dateTime) {
        Long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(dateTime)) {
            Date showDate = null;
            try {
                showDate = parseDateTime(dateTime);
            } catch (ParseException e) {

            }
            if (showDate != null) {
                return isSameWeek(showDate.getTime(), currentTime);
            }
        }
        return false;
    }

    /**
     * Relative label from seconds with a 12-hour cutoff: "刚刚" under one minute or for future
     * times, minutes under an hour, hours under 12 hours. Beyond that it uses datePartFormat when
     * the GMT+8 year matches now's, and dateFullFormat otherwise. For example, 13 hours ago in the
     * same year renders datePartFormat, not "13小时前".
     */
    @NonNull
    public static String formatRelativeTime(long timeInSec, String dateFullFormat, String datePartFormat) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTimeInMillis(TimeSyncer.h.i());
        long todayMs = tmp.getTimeInMillis();
        long timeInMicroSec = timeInSec * 1000;
        tmp.setTimeInMillis(timeInMicroSec);
        long timeMs = tmp.getTimeInMillis();

        if ((todayMs - timeMs) < 60 * 1000) {
            return "刚刚";
        } else if ((todayMs - timeMs) < 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 1000)) + "分钟前";
        } else if ((todayMs - timeMs) < 12 * 60 * 60 * 1000) {
            return ((todayMs - timeMs) / (60 * 60 * 1000)) + "小时前";
        } else {
            tmp.setTimeInMillis(timeMs);
            int timeYear = tmp.get(Calendar.YEAR);
            tmp.setTimeInMillis(todayMs);
            int todayYear = tmp.get(Calendar.YEAR);
            if (todayYear == timeYear) {
                // getSimpleDateFormat puts the caller's pattern onto the shared instance, and
                // format runs before anything else can replace it.
                return getSimpleDateFormat(datePartFormat).format(new Date(timeInMicroSec));
            } else {
                return getSimpleDateFormat(dateFullFormat).format(new Date(timeInMicroSec));
            }
        }
    }

    /**
     * Adds the GMT+8 offset of 28,800,000 ms to each instant and integer-divides by 86,400,000 to
     * get GMT+8 day numbers. For example, 15:59:59 and 16:00:00 UTC on one UTC date give different
     * numbers, because 16:00 UTC is midnight in GMT+8.
     */
    public static boolean isSameDay(long time1, long time2) {
        long diff = (time1 + TimeZone.getTimeZone("GMT+8").getOffset(time1)) / (24 * 60 * 60 * 1000) -
                (time2 + TimeZone.getTimeZone("GMT+8").getOffset(time2)) / (24 * 60 * 60 * 1000);
        return diff == 0;
    }

    @NonNull
    public static String formatSmartDate(@NonNull Date date) {
        // Division by 1000 drops the sub-second part before the seconds-based formatter multiplies
        // it back.
        return formatRelativeOrDate(date.getTime() / 1000);
    }

    /**
     * Month is compared only after the GMT+8 years match, so the same month in different years
     * gives false.
     */
    public static boolean isSameMonth(long time1, long time2) {
        boolean ret = false;
        Calendar tmp1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        tmp1.setTimeInMillis(time1);
        Calendar tmp2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        tmp2.setTimeInMillis(time2);

        boolean year = tmp1.get(Calendar.YEAR) == tmp2.get(Calendar.YEAR);
        boolean month = false;
        if (year) {
            month = tmp1.get(Calendar.MONTH) == tmp2.get(Calendar.MONTH);
        }
        if (year && month) {
            ret = true;
        }
        return ret;
    }

    /**
     * Same relative rules as formatRelativeOrDate, with dotted date patterns.
     */
    @NonNull
    public static String formatDotDateTime(long time) {
        return formatRelativeTime(time, "yyyy.MM.dd", "MM.dd HH:mm");
    }

    /**
     * Both times get the Sunday shift, so this is true when they share one Monday-to-Sunday week
     * under a Sunday-first calendar. isSameWeek instead moves the current time a week ahead.
     */
    public static boolean isSameWeekSunday(Long showTime, Long currentTime) {
        if (showTime == null || showTime <= 0) {
            return false;
        }
        if (currentTime == null || currentTime <= 0) {
            currentTime = System.currentTimeMillis();
        }
        Calendar showCal = Calendar.getInstance();
        showCal.setTimeInMillis(showTime);
        showCal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (showCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            showCal.add(Calendar.DATE, -1);
        }
        int weekOfYear = showCal.get(Calendar.WEEK_OF_YEAR);
        int year = showCal.get(Calendar.YEAR);
        showCal.setTimeInMillis(currentTime);
        if (showCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            showCal.add(Calendar.DATE, -1);
        }
        int currentWeekOfYear = showCal.get(Calendar.WEEK_OF_YEAR);
        int currentyear = showCal.get(Calendar.YEAR);
        return weekOfYear == currentWeekOfYear && year == currentyear;
    }

    /**
     * Takes seconds and formats GMT+8 "yyyy-MM-dd HH:mm".
     */
    @NonNull
    public static String formatEpochDateMinute(long timeInSec) {
        return getSimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeInSec * 1000));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and delegates to isSameWeekSunday; parse failures are swallowed
     * and give false.
     */
    @Deprecated
    public static boolean isThisWeekSunday(@NonNull String dateTime) {
        Long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(dateTime)) {
            Date showDate = null;
            try {
                showDate = parseDateTime(dateTime);
            } catch (ParseException e) {

            }
            if (showDate != null) {
                return isSameWeekSunday(showDate.getTime(), currentTime);
            }
        }
        return false;
    }

    @NonNull
    public static String formatDateMinute2(@NonNull Date date) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd HH:mm");
        return simple.format(date);
    }

    /**
     * Calendar.getInstance() starts at the device clock rather than TimeSyncer; both years are
     * read in GMT+8.
     */
    public static boolean isSameYear(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int todayYear = tmp.get(Calendar.YEAR);
        tmp.setTimeInMillis(time);
        int timeYear = tmp.get(Calendar.YEAR);
        return todayYear == timeYear;
    }

    /**
     * Returns midnight GMT+8 of the day offset days from TimeSyncer now. Offset 0 is the start of
     * today and 1 the start of tomorrow, so [offset(1), offset(2)) covers all of tomorrow. Through
     * truncateToDay, this leaves the shared formatter set to "yyyyMMdd" and non-lenient.
     */
    @NonNull
    public static Date getDateOffsetFromToday(int offset) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        cl.setTime(new Date(TimeSyncer.h.i()));
        cl.add(Calendar.DATE, offset);
        return DateUtils.truncateToDay(cl.getTime());
    }

    /**
     * Both strings must be "yyyy-MM-dd HH:mm:ss". Both bounds are exclusive, and any parse failure
     * or other exception gives false.
     */
    public static boolean isNowInRange(@NonNull String startTime, @NonNull String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        try {
            Date start = parseDateTime(startTime);
            Date end = parseDateTime(endTime);
            long now = TimeSyncer.h.i();
            if ((start.getTime() < now) && end.getTime() > now) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the shared per-thread instance. Its pattern holds only until the next DateUtils call
     * on this thread re-patterns it, and it may be non-lenient if truncateToDay has run.
     */
    @NonNull
    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern("yyyy-MM-dd");
        return simple;
    }

    /**
     * Compares GMT+8 calendar dates against TimeSyncer now. isTomorrow and isYesterday do the same
     * after a Calendar.add of +1 or -1 day, which carries across month and year ends.
     */
    public static boolean isToday(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(time);
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int timeDay = tmp.get(Calendar.DATE);
        int timeMonth = tmp.get(Calendar.MONTH);
        int timeYear = tmp.get(Calendar.YEAR);
        tmp.setTime(new Date(TimeSyncer.h.i()));
        return timeDay == tmp.get(Calendar.DATE) && timeMonth == tmp.get(Calendar.MONTH)
                && timeYear == tmp.get(Calendar.YEAR);
    }

    /**
     * The returned object is the shared instance, so each caller here formats with it immediately,
     * before another call overwrites the pattern.
     */
    @NonNull
    public static SimpleDateFormat getSimpleDateFormat(@NonNull String format) {
        SimpleDateFormat simple = dateFormat.get();
        simple.applyPattern(format);
        return simple;
    }

    public static boolean isTomorrow(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(time);
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int timeDay = tmp.get(Calendar.DATE);
        int timeMonth = tmp.get(Calendar.MONTH);
        int timeYear = tmp.get(Calendar.YEAR);
        tmp.setTime(new Date(TimeSyncer.h.i()));
        tmp.add(Calendar.DATE, 1);
        return timeDay == tmp.get(Calendar.DATE) && timeMonth == tmp.get(Calendar.MONTH)
                && timeYear == tmp.get(Calendar.YEAR);
    }

    /**
     * Uses its own per-thread instance, so neither applyPattern calls nor truncateToDay's leniency
     * change affect it.
     */
    @NonNull
    public static Date parseDateMinute(@NonNull String dateTime) throws ParseException {
        return minuteFormat.get().parse(dateTime);
    }

    /**
     * matches() requires the whole string to be exactly four digits.
     */
    public static boolean isYearString(@Nullable String year) {
        if (TextUtils.isEmpty(year)) {
            return false;
        } else {
            return Pattern.compile("[0-9]{4}").matcher(year).matches();
        }
    }

    @NonNull
    public static Date parseDateTime(@NonNull String dateTime) throws ParseException {
        return dateTimeFormat.get().parse(dateTime);
    }

    public static boolean isYearMonthString(@Nullable String yearMonth) {
        if (TextUtils.isEmpty(yearMonth)) {
            return false;
        } else {
            // Needs four digits, a hyphen and a one- or two-digit month; the month value is not
            // range-checked, so 99 passes.
            return Pattern.compile("[0-9]{4}-[0-9]{1,2}").matcher(yearMonth).matches();
        }
    }

    @NonNull
    public static Date parseDate2(@NonNull String date) throws ParseException {
        // Parses with the shared instance after reapplying the "yyyy-MM-dd" pattern. Whether
        // parsing is strict depends on whether truncateToDay has run.
        return getDateFormat().parse(date);
    }

    /**
     * Only the first 10 characters are matched, so trailing text such as a time is allowed.
     * Because the regex must cover all 10 characters, only the 4-2-2 layout with two-digit month
     * and day can match.
     */
    public static boolean isDateString(@Nullable String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }

        if (date.length() < 10) {
            return false;
        }

        String toMatch = date.substring(0, 10);
        return Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}").matcher(toMatch).matches();
    }

    /**
     * Returns the GMT+8 year as a decimal string.
     */
    @NonNull
    public static String getYearString(@NonNull Date date) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTime(date);
        return tmp.get(Calendar.YEAR) + "";
    }

    public static boolean isYesterday(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(time);
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        int timeDay = tmp.get(Calendar.DATE);
        int timeMonth = tmp.get(Calendar.MONTH);
        int timeYear = tmp.get(Calendar.YEAR);
        tmp.setTime(new Date(TimeSyncer.h.i()));
        tmp.add(Calendar.DATE, -1);
        return timeDay == tmp.get(Calendar.DATE) && timeMonth == tmp.get(Calendar.MONTH)
                && timeYear == tmp.get(Calendar.YEAR);
    }

    /**
     * Formats the date as its GMT+8 "yyyyMMdd" and parses it back, giving 00:00 GMT+8 of that day.
     * The shared formatter is left with this pattern and non-lenient for the rest of the thread's
     * life. On a parse failure the input date is returned unchanged.
     */
    @NonNull
    public static Date truncateToDay(@NonNull Date date) {
        SimpleDateFormat format = dateFormat.get();
        format.applyPattern("yyyyMMdd");
        format.setLenient(false);
        String str = format.format(date);
        Date time = date;
        try {
            time = format.parse(str);
        } catch (ParseException ex) {
        }
        return time;
    }

    /**
     * Moves time2 back by intervalInHours and checks whether it then falls on time1's GMT+8 day.
     * Example: both at 10:00 on one day with interval 12 moves time2 to 22:00 the previous day, so
     * the result is false. The product is int arithmetic, which fits up to 596 hours.
     */
    public static boolean isWithinHours(long time1, long time2, int intervalInHours) {
        time2 = time2 - intervalInHours * 60 * 60 * 1000;
        return isSameDay(time1, time2);
    }

    /**
     * "今天" is decided by calendar date; "明天" and "后天" use half-open midnight ranges from
     * getDateOffsetFromToday. Everything else, past days included, gets the weekday name.
     */
    @NonNull
    public static String formatDayLabel2(long time) {
        if (isToday(time)) {
            return "今天";
        } else if (time >= getDateOffsetFromToday(1).getTime() && time < getDateOffsetFromToday(2).getTime()) {
            return "明天";
        } else if (time >= getDateOffsetFromToday(2).getTime() && time < getDateOffsetFromToday(3).getTime()) {
            return "后天";
        } else {
            return getWeekdayName(time);
        }
    }

    /**
     * True when going back offsetInHours from time crosses a GMT+8 midnight; 01:30 minus 2 hours
     * is 23:30 the day before, so true. The int hour product has the same 596-hour limit.
     */
    public static boolean isOutsideHours(long time, int offsetInHours) {
        long time2 = time - offsetInHours * 60 * 60 * 1000;
        return !isSameDay(time, time2);
    }

    /**
     * Times before today's GMT+8 midnight get "yyyy-MM-dd HH:mm". Today gets "今天 MM-dd HH:mm".
     * Times before the midnight starting the day after tomorrow get "明天 ", and times before the
     * next midnight get "后天 ". Anything later gets the full date and time.
     */
    @NonNull
    public static String formatRelativeDateTime(long time) {
        StringBuilder display_date = new StringBuilder();
        if (time < truncateToDay(new Date(TimeSyncer.h.i())).getTime()) {
            display_date.append(getSimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
        } else if (isToday(time)) {
            display_date.append("今天 ");
            display_date.append(getSimpleDateFormat("MM-dd HH:mm").format(new Date(time)));
        } else {
            if (time < getDateOffsetFromToday(2).getTime()) {
                display_date.append("明天 ");
            } else if (time < getDateOffsetFromToday(3).getTime()) {
                display_date.append("后天 ");
            } else {
                display_date.append(getSimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
                // Returns early so the "MM-dd HH:mm" suffix below is not appended after the full
                // date.
                return display_date.toString();
            }
            display_date.append(getSimpleDateFormat("MM-dd HH:mm").format(new Date(time)));
        }
        return display_date.toString();
    }

    /**
     * Turns seconds into "MM:SS", or "HH:MM:SS" when hours are nonzero. For 3725, the hour is 1,
     * the remaining 125 gives minutes 2 and seconds 5, so the result is "01:02:05". For 59 the
     * result is "00:59". Hours of 100 or more print in full.
     */
    public static String formatDuration(long secondsTime) {
        StringBuilder timeStringBuilder = new StringBuilder();
        long minutes = 0;
        long seconds = secondsTime;

        long hour = 0;
        if(seconds >= 3600) {
            hour = seconds / 3600;
            seconds -= hour * 3600;
        }

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        if (hour > 0) {
            if (hour < 10) {
                timeStringBuilder.append("0");
            }
            timeStringBuilder.append(hour);
            timeStringBuilder.append(":");
        }
        if (minutes < 10) {
            timeStringBuilder.append("0");
        }
        timeStringBuilder.append(minutes);
        timeStringBuilder.append(":");
        if (seconds < 10) {
            timeStringBuilder.append("0");
        }
        timeStringBuilder.append(seconds);
        return timeStringBuilder.toString();
    }

    @NonNull
    public static String formatSmartDateTimeLabel2(long time) {
        return formatSmartDateLabel(time, true);
    }

    /**
     * Integer division drops the sub-second part, so 3,725,999 becomes 3725 s and "01:02:05", and
     * 125,000 becomes "02:05". String.format uses the default locale, so digits follow the device
     * locale.
     */
    public static String formatMillisDuration(int millis) {
        int totalSeconds = millis / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * full chooses whether "HH:mm" is included. The "今天", "明天" and "后天" prefixes are joined
     * without a space. Days 3 to 6 ahead get the weekday plus a space. Seven days or more ahead
     * get datePartFormat only, with no year.
     */
    @NonNull
    public static String formatSmartDateLabel(long time, boolean full) {
        String date_full_format = "yyyy-MM-dd";
        String datePartFormat = "MM-dd";
        if (full) {
            date_full_format = "yyyy-MM-dd HH:mm";
            datePartFormat = "MM-dd HH:mm";
        }
        StringBuilder display_date = new StringBuilder();
        if (time < truncateToDay(new Date(TimeSyncer.h.i())).getTime()) {
            display_date.append(getSimpleDateFormat(date_full_format).format(new Date(time)));
        } else if (isToday(time)) {
            display_date.append("今天");
            display_date.append(getSimpleDateFormat(datePartFormat).format(new Date(time)));
        } else if (time < getDateOffsetFromToday(2).getTime()) {
            display_date.append("明天");
            display_date.append(getSimpleDateFormat(datePartFormat).format(new Date(time)));
        } else if (time < getDateOffsetFromToday(3).getTime()) {
            display_date.append("后天");
            display_date.append(getSimpleDateFormat(datePartFormat).format(new Date(time)));
        } else if (time < getDateOffsetFromToday(7).getTime()) {
            display_date.append(getWeekdayName(time));
            display_date.append(" ");
            display_date.append(getSimpleDateFormat(datePartFormat).format(new Date(time)));
        } else {
            display_date.append(getSimpleDateFormat(datePartFormat).format(new Date(time)));
        }
        return display_date.toString();
    }

    public static String formatSecondsDuration(int duration) {
       // duration * 1000 is int arithmetic, which fits up to 2,147,483 seconds.
       return formatMillisDuration(duration * 1000);
    }

    /**
     * Puts the date first, then " 今天", " 明天", or a space and the weekday name; past days also get
     * the weekday name.
     */
    @NonNull
    public static String formatDateWithDayLabel(long time, boolean full) {
        String date_full_format = "yyyy-MM-dd";
        if (full) {
            date_full_format = "yyyy-MM-dd HH:mm";
        }
        StringBuilder display_date = new StringBuilder();
        if (isToday(time)) {
            display_date.append(getSimpleDateFormat(date_full_format).format(new Date(time)));
            display_date.append(" 今天");
        } else if (time >= getDateOffsetFromToday(1).getTime() && time < getDateOffsetFromToday(2).getTime()) {
            display_date.append(getSimpleDateFormat(date_full_format).format(new Date(time)));
            display_date.append(" 明天");
        } else {
            display_date.append(getSimpleDateFormat(date_full_format).format(new Date(time)));
            display_date.append(" ");
            display_date.append(getWeekdayName(time));
        }
        return display_date.toString();
    }

    /**
     * Returns the GMT+8 day of the month, from 1 to 31.
     */
    public static int getDayOfMonth(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        tmp.setTimeInMillis(time);
        return tmp.get(Calendar.DAY_OF_MONTH);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; see parseDateTime. */
    @NonNull
    public static Date getDateWithoutOffset(@NonNull String dateTime) throws ParseException {
        return parseDateTime(dateTime);
    }
}
