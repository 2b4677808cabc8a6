package com.taobao.movie.android.utils;

import androidx.annotation.ColorRes;

/**
 * Color lookups over {@link ResHelper}.
 */
public class ColorUtils {

    public static int getColor(@ColorRes int id) {
        return ResHelper.getColor(id);
    }
}
