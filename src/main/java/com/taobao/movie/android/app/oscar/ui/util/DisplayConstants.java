package com.taobao.movie.android.app.oscar.ui.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Text helpers for the film share pages.
 */
public class DisplayConstants {

    /**
     * The string prefixResId (e.g. "导演：") followed by value; an empty value gives "", so no bare
     * prefix is shown.
     */
    public static String formatWithPrefix(Context context, int prefixResId, String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return context.getString(prefixResId) + value;
    }
}
