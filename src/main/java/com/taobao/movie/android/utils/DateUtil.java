package com.taobao.movie.android.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date checks and texts in GMT+8 over {@link DateUtils}. Times are epoch milliseconds unless a
 * parameter says seconds; "now" is whatever the caller passes, or the synced server time where
 * DateUtils reads it.
 */
public class DateUtil {

    private static Calendar calendarOf(long time) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(time);
        return calendar;
    }

    // ---- formats ----

    @NonNull
    public static SimpleDateFormat getDateFormat(@NonNull String pattern) {
        return DateUtils.getSimpleDateFormat(pattern);
    }

    @NonNull
    public static SimpleDateFormat getFormat(@NonNull String pattern) {
        return DateUtils.getSimpleDateFormat(pattern);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long time) {
        return DateUtils.formatDate(time);
    }

    public static String formatDate(@NonNull Date date) {
        return DateUtils.formatDate(date);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTime(long time) {
        return DateUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String formatDateTime(@NonNull Date date) {
        return formatDateTime(date.getTime());
    }

    /** HH:mm */
    public static String formatTime(long time) {
        return DateUtils.formatHourMinute(time);
    }

    public static String formatHourMinute(long time) {
        return DateUtils.formatHourMinute(time);
    }

    /** yyyy年MM月dd日 */
    public static String formatFullDate(@NonNull Date date) {
        return DateUtils.getSimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    public static String formatYear(@NonNull Date date) {
        return DateUtils.getYearString(date);
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatDuration(long seconds) {
        return DateUtils.formatDuration(seconds);
    }

    /** MM月dd日 HH:mm */
    public static String formatDayWithTime(long time) {
        return DateUtils.getSimpleDateFormat("MM月dd日 HH:mm").format(new Date(time));
    }

    public static String formatSmartDateTime(long time) {
        return DateUtils.formatSmartDateTime(time);
    }

    public static String formatTimestamp(long time) {
        return DateUtils.formatSmartDateTime(time);
    }

    public static String formatSmartShort(long time) {
        return DateUtils.formatRelativeOrDate(time / 1000);
    }

    public static String formatSmartShortOf(@NonNull Date date) {
        return DateUtils.formatSmartDate(date);
    }

    /** "今天12-14", "明天12-15", a weekday, or the date; see DateUtils.formatSmartDateLabel. */
    public static String formatRelativeTime(long time, boolean full) {
        return DateUtils.formatSmartDateLabel(time, full);
    }

    /** Show start in seconds and length in minutes: "MM月dd日 HH:mm-HH:mm". */
    public static String formatShowTimeRange(long showTimeSeconds, long durationMinutes) {
        long start = showTimeSeconds * 1000;
        long end = start + durationMinutes * 60 * 1000;
        return DateUtils.getSimpleDateFormat("MM月dd日 HH:mm").format(new Date(start)) + "-"
                + DateUtils.formatHourMinute(end);
    }

    /** Show start in seconds: "MM月dd日 HH:mm". */
    public static String formatShowDate(long showTimeSeconds) {
        return formatDayWithTime(showTimeSeconds * 1000);
    }

    public static String weekText(long time) {
        return DateUtils.getWeekdayName(time);
    }

    /** "今天", "明天", "后天" or the weekday name. */
    public static String getShortDateText(long time) {
        if (DateUtils.isToday(time)) {
            return "今天";
        } else if (DateUtils.isTomorrow(time)) {
            return "明天";
        } else if (time >= getDayStart(2).getTime() && time < getDayStart(3).getTime()) {
            return "后天";
        }
        return DateUtils.getWeekdayName(time);
    }

    /** The short text followed by the date, "M月d日" when chinese, else "MM-dd". */
    public static String getDateText(long time, boolean chinese) {
        String pattern = chinese ? "M月d日" : "MM-dd";
        return getShortDateText(time) + " " + DateUtils.getSimpleDateFormat(pattern).format(new Date(time));
    }

    // ---- days ----

    /** Start of today moved by offset days. */
    @NonNull
    public static Date getDayStart(int offset) {
        return DateUtils.getDateOffsetFromToday(offset);
    }

    @NonNull
    public static Date getDateOffsetDays(int offset) {
        return DateUtils.getDateOffsetFromToday(offset);
    }

    @NonNull
    public static Date getStartOfDayAfter(int offset) {
        return DateUtils.getDateOffsetFromToday(offset);
    }

    @NonNull
    public static Date getDateByDayOffset(int offset) {
        return DateUtils.getDateOffsetFromToday(offset);
    }

    /** January 1st, 00:00, of the date's year. */
    @NonNull
    public static Date getYearStart(@NonNull Date date) {
        Calendar calendar = calendarOf(date.getTime());
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // ---- checks ----

    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }

    public static boolean n0(long time) {
        return DateUtils.isToday(time);
    }

    public static boolean isSameDay(long time1, long time2) {
        return DateUtils.isSameDay(time1, time2);
    }

    public static boolean isSameMonth(long time1, long time2) {
        return DateUtils.isSameMonth(time1, time2);
    }

    public static boolean isCurrentYear(long time) {
        return DateUtils.isSameYear(time);
    }

    /** time falls on the day after day, before the given hour. */
    public static boolean isNextDayBeforeHour(long day, long time, int hour) {
        return DateUtils.isSameDayWithOffset(day, time, 1) && isBeforeHour(time, hour);
    }

    public static boolean isBeforeHour(long time, int hour) {
        return calendarOf(time).get(Calendar.HOUR_OF_DAY) < hour;
    }

    /** Strictly after now; a null date is not. */
    public static boolean isAfter(@Nullable Date date, long now) {
        return DateUtils.isDateAfter(date, now);
    }

    public static boolean a(@Nullable Date date, long now) {
        return DateUtils.isDateAfter(date, now);
    }

    /** The open day is still ahead of now. */
    public static boolean isUpcoming(@Nullable Date openDay, long now) {
        return DateUtils.isDateAfter(openDay, now);
    }

    public static boolean isNotReleased(@Nullable Date openDay, long now) {
        return DateUtils.isDateAfter(openDay, now);
    }

    /** The open day has come; a null date has not. */
    public static boolean isDayReached(@Nullable Date openDay, long now) {
        return openDay != null && !openDay.after(new Date(now));
    }

    public static boolean isOnOrBefore(@Nullable Date date, long now) {
        return date != null && !date.after(new Date(now));
    }

    /** Now lies between the two "yyyy-MM-dd HH:mm:ss" bounds, both exclusive. */
    public static boolean isInPeriod(String start, String end) {
        return DateUtils.isNowInRange(start, end);
    }

    /** yyyy-MM-dd */
    public static boolean isDayFormat(@Nullable String text) {
        return DateUtils.isDateString(text);
    }

    /** yyyy-MM */
    public static boolean isMonthFormat(@Nullable String text) {
        return DateUtils.isYearMonthString(text);
    }

    /** yyyy */
    public static boolean isYearFormat(@Nullable String text) {
        return DateUtils.isYearString(text);
    }

    public static boolean r0(@Nullable String text) {
        return isDayFormat(text);
    }

    public static boolean q0(@Nullable String text) {
        return isMonthFormat(text);
    }

    public static boolean p0(@Nullable String text) {
        return isYearFormat(text);
    }

    // ---- more texts and dates ----

    /** Dotted date and time; see DateUtils.formatDotDateTime. */
    public static String formatDotDateTime(long time) {
        return DateUtils.formatDotDateTime(time);
    }

    /**
     * A "yyyy-MM-dd" open day as "M月d日", with the year in front when it is not this year. Text
     * that is not a date is returned as it is.
     */
    public static String formatOpenDay(String openDay) {
        try {
            Date date = DateUtils.parseDate(openDay);
            String pattern = DateUtils.isSameYear(date.getTime()) ? "M月d日" : "yyyy年M月d日";
            return DateUtils.getSimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            return openDay;
        }
    }

    /** The year of a "yyyy-MM-dd" day, or "" when it cannot be read. */
    public static String getDateYear(String day) {
        try {
            return DateUtils.getYearString(DateUtils.parseDate(day));
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public static Date getDateAfterDays(int offset) {
        return DateUtils.getDateOffsetFromToday(offset);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" in GMT+8. */
    @NonNull
    public static Date getDateWithoutOffset(@NonNull String dateTime) throws ParseException {
        return DateUtils.parseDateTime(dateTime);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" in GMT+8. */
    @NonNull
    public static Date q(@NonNull String dateTime) throws ParseException {
        return DateUtils.parseDateTime(dateTime);
    }

    /** Both times fall on one day. */
    public static boolean i0(long time1, long time2) {
        return DateUtils.isSameDay(time1, time2);
    }

    public static boolean j0(long time1, long time2) {
        return DateUtils.isSameDay(time1, time2);
    }

    /** The "yyyy-MM-dd" day is today or later; text that is not a date is not. */
    public static boolean isAfterOrSame(@Nullable String day, long now) {
        try {
            return !DateUtils.parseDate(day).before(DateUtils.truncateToDay(new Date(now)));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLaterThan(@Nullable Date date, long now) {
        return DateUtils.isDateAfter(date, now);
    }

    public static boolean isInTimeRange(String start, String end) {
        return DateUtils.isNowInRange(start, end);
    }

    public static boolean isFullDate(@Nullable String text) {
        return DateUtils.isDateString(text);
    }

    public static boolean isYearMonthDay(@Nullable String text) {
        return DateUtils.isDateString(text);
    }

    public static boolean isYearMonth(@Nullable String text) {
        return DateUtils.isYearMonthString(text);
    }

    public static boolean isYear(@Nullable String text) {
        return DateUtils.isYearString(text);
    }
}
