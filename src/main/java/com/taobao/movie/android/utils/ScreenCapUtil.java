/*
 * Captures screen images as bitmaps: one view through its drawing cache, or an activity's decor
 * view cropped to the visible window frame. Each method enables and builds the drawing cache
 * before reading it, and returns null for null input or a failed capture.
 */
package com.taobao.movie.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 截屏工具类
 */
public class ScreenCapUtil {
    /**
     * 拿到一个view的图像
     *
     * @param view 待截屏的view
     * @return 该view的图像
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        // Stays null if the cache is missing or anything in the try block throws.
        Bitmap bitmap = null;
        try {
            // The returned bitmap is a copy of the view's drawing cache, which stays enabled afterwards.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap cache = view.getDrawingCache();
            if (cache != null) {
                bitmap = cache.copy(cache.getConfig(), false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * 拿到一个activity的图像
     *
     * @param activity 待截屏的activity
     * @return 该activity的图像
     */
    @Nullable
    public static Bitmap captureActivity(Activity activity) {
        // A finishing activity yields null without touching its window.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Bitmap bitmap = null;
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int bottomPosit;
        // Clamps the crop bottom to the cache height, e.g. top 60, bottom 2000, cache height 1920
        // gives 1860 rows starting at y 60.
        if (frame.bottom > drawingCache.getHeight()) {
            bottomPosit = drawingCache.getHeight();
        } else {
            bottomPosit = frame.bottom;
        }
        try {
            // An out-of-range region, such as a top at or below the bottom, throws here and leaves
            // the result null.
            bitmap = Bitmap.createBitmap(drawingCache, 0, frame.top, drawingCache.getWidth(), bottomPosit - frame.top);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when cropping failed.
        view.destroyDrawingCache();
        return bitmap;
    }

}
