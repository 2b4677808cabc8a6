package com.taobao.movie.android.utils;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Open-day checks and short date texts, over {@link DateUtils}.
 */
public class DateRangeUtil {

    /** The open day is still ahead of now; a null day is not. */
    public static boolean a(@Nullable Date openDay, long now) {
        return DateUtils.isDateAfter(openDay, now);
    }

    /** yyyy.MM.dd */
    public static String format(Date date) {
        return DateUtils.getSimpleDateFormat("yyyy.MM.dd").format(date);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long time) {
        return DateUtils.formatDate(time);
    }

    public static String formatDate(Date date) {
        return DateUtils.formatDate(date);
    }
}
