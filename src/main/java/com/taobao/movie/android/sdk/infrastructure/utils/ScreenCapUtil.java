/*
 * Captures an activity window or any view as a bitmap through the view drawing cache, then scales
 * it with ImageUtil. A separate path crops the window to the visible frame below the status bar.
 * Every capture enables and builds the drawing cache first. captureView then disables and destroys
 * the cache in its finally block.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;

import com.taobao.movie.appinfo.util.ImageUtil;
import com.taobao.movie.appinfo.util.LogUtil;

public class ScreenCapUtil {

    private static final String TAG = ScreenCapUtil.class.getSimpleName();

    /**
     * @param activity the activity to cap
     * @param intent   the intent to put capture into
     * @return true when success
     * @see #captureActivity(Activity)
     */
    @Deprecated
    public static boolean attachCaptureToIntent(Activity activity, Intent intent) {
        // Returns false without touching either argument when one of them is null. Otherwise the
        // bitmap, which may be null, is stored under "extra_screen_cap".
        if (activity == null || intent == null) {
            return false;
        }
        Bitmap screen = captureActivity(activity);
        intent.putExtra("extra_screen_cap", screen);
        return true;
    }

    /**
     * 使用系数15进行缩放
     * @see #captureActivityScaled(Activity, int)
     */
    public static Bitmap captureActivity(Activity activity) {
        return captureActivityScaled(activity, 15);
    }

    public static Bitmap captureActivityScaled(Activity activity, int scale) {

        // Unlike captureView, which returns null for a null view, a null activity throws here.
        if (activity == null) {
            throw new IllegalArgumentException("the src Activity is null");
        }

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // captureView repeats these cache calls, and its finally block turns the decor view cache
        // off again.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();

        return captureView(decorView, scale);
    }

    public static Bitmap captureView(View view, int scale) {
        if (view == null) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // An OutOfMemoryError while building or scaling the cache is logged and yields null.
            // The finally block still releases the cache, so a large bitmap is not left held.
            bitmap = ImageUtil.scaleBitmap(view.getDrawingCache(), scale);
        } catch (OutOfMemoryError e) {
            LogUtil.e(TAG, e.getMessage());
        } finally {
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }

        return bitmap;
    }

    @Nullable
    public static Bitmap captureActivityContent(Activity activity) {
        // Null or finishing activities yield null instead of a capture.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View decoderView = activity.getWindow().getDecorView();
        decoderView.setDrawingCacheEnabled(true);
        decoderView.buildDrawingCache();

        Bitmap bitmap = decoderView.getDrawingCache();
        Bitmap bitmap1 = null;
        if (bitmap != null) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // frame.top serves as the status bar height. With top 60 and bottom 1920, the crop
            // keeps rows 60 through 1919 at full width.
            int statusBarHeight =  frame.top;
            try {
                bitmap1 =  Bitmap.createBitmap(bitmap, 0, statusBarHeight, bitmap.getWidth(), frame.bottom - frame.top);
            } catch (Exception e) {
                // createBitmap throws if the visible frame reaches past the cached bitmap; that is
                // logged and null is returned.
                LogUtil.e(TAG, "bitmap error");
            }
            // 释放DrawingCache

            decoderView.destroyDrawingCache();
        }
        // Unlike captureView, this leaves the drawing cache enabled, and it destroys the cache
        // only when one was produced.
        return bitmap1;
    }

}
