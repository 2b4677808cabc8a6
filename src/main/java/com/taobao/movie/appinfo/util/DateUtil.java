package com.taobao.movie.appinfo.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

/**
 * Date texts and day checks for lists, schedules and comments, in GMT+8 over
 * {@link com.taobao.movie.android.utils.DateUtils}. Times are epoch milliseconds; "now" is what
 * the caller passes (the server time).
 */
public class DateUtil {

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

    /** The same text as formatDateTime. */
    public static String i(long time) {
        return formatDateTime(time);
    }

    /** yyyy */
    public static String formatYear(@NonNull Date date) {
        return DateUtils.getYearString(date);
    }

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String d(long millis) {
        return DateUtils.formatMillisDuration((int) millis);
    }

    /** 刚刚, N分钟前, N小时前, N天前 (up to three), then MM月dd日 (yyyy年MM月dd日 in another year). */
    public static String formatTime(@Nullable Date date) {
        return date == null ? "" : formatCommentTime(date.getTime());
    }

    public static String formatCommentTime(long timeMillis) {
        return DateUtils.formatRelativeTimeWithDate(timeMillis / 1000);
    }

    /**
     * The label of a day tab: 今天/明天/后天 followed by MM-dd, the weekday within a week, else
     * MM-dd; a day before today shows its full date.
     */
    public static String getDateTabString(long time, boolean withTime) {
        return DateUtils.formatSmartDateLabel(time, withTime);
    }

    /** The tab of the day before, for a time that falls before the given hour of its day. */
    public static String getPreviousDateTabString(long time, int hour) {
        return getDateTabString(time - hour * 3600000L, false);
    }

    /** Midnight (GMT+8) of the date's day. */
    @NonNull
    public static Date getDayStart(@NonNull Date date) {
        return DateUtils.truncateToDay(date);
    }

    public static boolean isToday(long time) {
        return DateUtils.isToday(time);
    }

    public static boolean isSameDay(long time1, long time2) {
        return DateUtils.isSameDay(time1, time2);
    }

    /** The time lies before the given hour of its day (GMT+8). */
    public static boolean isBeforeHourOfDay(long time, int hour) {
        return DateUtils.isOutsideHours(time, hour);
    }

    /** Strictly after now; a null date is not. */
    public static boolean isAfter(@Nullable Date date, long now) {
        return DateUtils.isDateAfter(date, now);
    }

    /** The date falls on the same day as now. */
    public static boolean matchesDay(@Nullable Date date, long now) {
        return date != null && DateUtils.isSameDay(date.getTime(), now);
    }

    /** The date's day comes after the day of now. */
    public static boolean isAfterDay(@Nullable Date date, long now) {
        return date != null && getDayStart(date).getTime() > getDayStart(new Date(now)).getTime();
    }

    /** yyyy-M-d at the start of the text. */
    public static boolean isValidDate(@Nullable String date) {
        return DateUtils.isDateString(date);
    }
}
