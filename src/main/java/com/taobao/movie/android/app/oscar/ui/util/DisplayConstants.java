package com.taobao.movie.android.app.oscar.ui.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Text helpers for the film share pages.
 */
public class DisplayConstants {

    /** The nominal size of a film poster (2:3), which the share cards scale to their width. */
    public static final int POSTER_WIDTH = 240;
    public static final int POSTER_HEIGHT = 360;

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
