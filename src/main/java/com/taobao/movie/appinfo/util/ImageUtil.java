package com.taobao.movie.appinfo.util;

import android.graphics.Bitmap;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for sharing and screen captures; view capture and blur go through
 * {@link com.taobao.movie.android.utils.ImageUtil}.
 */
public class ImageUtil {

    /** The view drawn into a new bitmap; null when it has no size. */
    @Nullable
    public static Bitmap captureView(@NonNull View view, boolean foreStartLayout) {
        return com.taobao.movie.android.utils.ImageUtil.captureView(view, foreStartLayout);
    }

    /** Blurs with the given radius, downscaling first when asked. */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean needDownscale) {
        return com.taobao.movie.android.utils.ImageUtil.blurBitmapWithDownscale(bitmap, radius, needDownscale);
    }

    /** A copy 1/scale of the size (at least 1x1); a scale below 1 keeps the size. */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int scale) {
        int s = Math.max(scale, 1);
        return Bitmap.createScaledBitmap(bitmap, Math.max(bitmap.getWidth() / s, 1), Math.max(bitmap.getHeight() / s, 1), true);
    }

    /** JPEG bytes at quality 100; the bitmap is recycled afterwards when asked. */
    public static byte[] toJpegBytes(@NonNull Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
