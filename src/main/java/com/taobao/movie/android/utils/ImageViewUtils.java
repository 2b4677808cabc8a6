package com.taobao.movie.android.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View image helpers.
 */
public class ImageViewUtils {

    /** A null view is ignored. */
    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
