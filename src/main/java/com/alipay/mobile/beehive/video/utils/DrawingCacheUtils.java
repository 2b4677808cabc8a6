/*
 * Gathers the drawing-cache calls of View behind one place where their deprecation warnings are
 * silenced.
 */
package com.alipay.mobile.beehive.video.utils;

import android.graphics.Bitmap;
import android.view.View;

/** Drawing cache helper of the player view, on the view's own cache. */
public class DrawingCacheUtils {
    @SuppressWarnings("deprecation")
    public static void enableDrawingCache(View view) {
        view.setDrawingCacheEnabled(true);
    }

    @SuppressWarnings("deprecation")
    public static void setDrawingCacheBackgroundColor(View view, int color) {
        view.setDrawingCacheBackgroundColor(color);
    }

    @SuppressWarnings("deprecation")
    public static Bitmap getDrawingCacheBitmap(View view) {
        // Reads the cache that enableDrawingCache turned on; the bitmap comes from the view's own
        // cache.
        return view.getDrawingCache();
    }
}
