package com.taobao.movie.android.utils;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap file helpers.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as a JPEG at quality 100, replacing the file. Null when the bitmap is null
     * or the write fails.
     */
    @Nullable
    public static File saveBitmap(File file, @Nullable Bitmap bitmap) {
        if (bitmap == null || file == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            LogUtil.logError("BitmapUtils", String.valueOf(e));
            return null;
        }
    }

    /** Stack blur at the given radius; see ImageUtil.blurBitmap. */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        return ImageUtil.blurBitmap(bitmap, radius);
    }

    /** Scaled to the width, keeping the aspect ratio; see ImageUtil.scaleBitmapToWidth. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        return ImageUtil.scaleBitmapToWidth(bitmap, width);
    }
}
