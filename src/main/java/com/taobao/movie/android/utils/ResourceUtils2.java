package com.taobao.movie.android.utils;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Resource lookups over {@link ResHelper}; a is the short name of getString and b of getColor.
 */
public class ResourceUtils2 {

    public static String getString(@StringRes int id) {
        return ResHelper.getString(id);
    }

    public static String a(@StringRes int id) {
        return ResHelper.getString(id);
    }

    public static int getColor(@ColorRes int id) {
        return ResHelper.getColor(id);
    }

    public static int b(@ColorRes int id) {
        return ResHelper.getColor(id);
    }
}
