/*
 * Stamps a scaled watermark near the bottom center of a copy of a bitmap, and saves a bitmap as a
 * PNG in the shared image store, returning the new entry's URI as a string, or null.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

public class WaterMarkUtil {

    public static Bitmap drawWatermark(Bitmap bitmap, Bitmap watermarkBmp, int bottomMargin, float scale) {
        if (bitmap == null) {
            return null;
        }

        // The copy is a mutable ARGB_8888 bitmap the Canvas can draw on, and the caller's bitmap
        // stays untouched; watermarkBmp must be non-null.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);

        int watermarkWidth = watermarkBmp.getWidth();
        int watermarkHeigt = watermarkBmp.getHeight();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();


        // centered horizontally, bottomMargin above the bottom edge
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Scale is applied first, so the translation is in output pixels. For example, with a
        // 1080x1920 image, a 400x100 watermark, scale 0.5 and bottomMargin 40, x = 540 - 200*0.5 =
        // 440 and y = 1920 - 40 - 50 = 1830, so the 200x50 mark ends 40 px above the bottom.
        matrix.postTranslate(bitmapWidth / 2 - watermarkWidth / 2 * scale,
                bitmapHeight - bottomMargin - watermarkHeigt * scale);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

        canvas.drawBitmap(watermarkBmp, matrix, paint);

        return bitmap;
    }


    public static final String saveBitmapToGallery(ContentResolver cr, Bitmap bitmap,
                                                   String title, String description) {

        ContentValues values = new ContentValues(5);
        values.put(MediaStore.Images.ImageColumns.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");

        Uri url = null;

        try {
            // The row is inserted first to get a URI to write into; a null bitmap removes that
            // empty row and yields null.
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (bitmap != null) {
                OutputStream imageOut = cr.openOutputStream(url);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                } finally {
                    // Closing in finally releases the stream even when compress throws; that
                    // exception then reaches the catch below.
                    imageOut.close();
                }

            } else {
                cr.delete(url, null, null);
                url = null;
            }
        } catch (Exception e) {
            // Any failure removes the partly created row, so the method returns null instead of
            // throwing.
            if (url != null) {
                cr.delete(url, null, null);
                url = null;
            }
        }

        if (url != null) {
            return url.toString();
        }

        return null;
    }
}
