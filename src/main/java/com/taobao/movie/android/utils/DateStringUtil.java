package com.taobao.movie.android.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks on date strings and dates, over {@link DateUtils}.
 */
public class DateStringUtil {

    @NonNull
    public static SimpleDateFormat getDateFormat(@NonNull String pattern) {
        return DateUtils.getSimpleDateFormat(pattern);
    }

    /** Strictly after now; a null date is not. */
    public static boolean isAfter(@Nullable Date date, long now) {
        return DateUtils.isDateAfter(date, now);
    }

    /** Starts with yyyy-MM-dd. */
    public static boolean isFullDate(@Nullable String text) {
        return DateUtils.isDateString(text);
    }

    /** Exactly yyyy-MM (one- or two-digit month). */
    public static boolean isYearMonth(@Nullable String text) {
        return DateUtils.isYearMonthString(text);
    }

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String formatDuration(long seconds) {
        return DateUtils.formatDuration(seconds);
    }

    /** A play position in milliseconds, as formatDuration shows it. */
    public static String formatPlayTime(long millis) {
        return DateUtils.formatDuration(millis / 1000);
    }

    /** Exactly yyyy-MM (one- or two-digit month). */
    public static boolean isMonthDate(@Nullable String text) {
        return DateUtils.isYearMonthString(text);
    }
}
