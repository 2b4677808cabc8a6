package com.taobao.movie.android.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Resource lookups over {@link ResHelper}; b is the short name of getColor.
 */
public class ResourceUtil {

    public static String getString(@StringRes int id) {
        return ResHelper.getString(id);
    }

    public static int getColor(@ColorRes int id) {
        return ResHelper.getColor(id);
    }

    public static int b(@ColorRes int id) {
        return ResHelper.getColor(id);
    }

    public static int parseColor(String color) {
        return ResHelper.parseColor(color);
    }

    public static String formatString(@StringRes int id, Object... args) {
        return ResHelper.getFormattedString(id, args);
    }

    /** A color text such as "#AFB0B1"; the '#' is optional. */
    public static int getColor(String color) {
        return ResHelper.parseColor(color);
    }
}
