/*
 * Composites a watermark onto a copy of a source image and saves bitmaps to the shared image
 * collection through MediaStore. addWatermark draws onto a mutable copy and returns it, or returns
 * null for a null source. saveBitmapToGallery inserts a PNG row, streams the bitmap into it and
 * returns the row's URI as a string. When there is no bitmap or any step fails, it deletes the row
 * and returns null. Both methods defer to a dispatched result when InstrumentAPI reports support
 * for their key on $surgeonFlag.
 */
package com.taobao.movie.android.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.OutputStream;

import unnamed.MatrixFactory;

public class WaterMarkUtil {
    private static transient ISurgeon $surgeonFlag;

    public static Bitmap addWatermark(Bitmap bitmap, Bitmap bitmap2, int i, float f) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{bitmap, bitmap2, i, f});
        } else if (bitmap == null) {
            return null;
        } else {
            // The copy is mutable and ARGB_8888 so a Canvas can draw on it whatever the source's
            // config; the caller's bitmap is left untouched.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(copy);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int width2 = bitmap2.getWidth();
            int height2 = bitmap2.getHeight();
            // postTranslate adds the offset after the matrix's existing transform, so the offset
            // is in destination pixels.
            Matrix matrix = MatrixFactory.scaled(f, f);
            // Center the scaled watermark horizontally, i pixels above the bottom edge
            matrix.postTranslate(width / 2.0f - width2 / 2.0f * f, height - i - height2 * f);
            // The filter and anti-alias flags smooth the resampled mark when f is not 1.
            canvas.drawBitmap(bitmap2, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            return copy;
        }
    }

    public static final String saveBitmapToGallery(ContentResolver contentResolver, Bitmap bitmap, String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{contentResolver, bitmap, str, str2});
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", str);
        contentValues.put("description", str2);
        contentValues.put("mime_type", "image/png");
        Uri uri = null;
        try {
            // The row exists before any pixels are written, which is why every failure path below
            // deletes it.
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (bitmap != null) {
                OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                try {
                    // PNG is lossless, so the quality value 100 has no effect; the finally block
                    // closes the stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                } finally {
                    openOutputStream.close();
                }
            } else {
                // With no bitmap, the row that was just inserted is removed and the method returns
                // null.
                contentResolver.delete(uri, null, null);
                uri = null;
            }
        } catch (Exception e) {
            // Exceptions from insert, opening the stream, compress or close all land here, and the
            // partly written row is removed.
            if (uri != null) {
                contentResolver.delete(uri, null, null);
                uri = null;
            }
        }
        return uri != null ? uri.toString() : null;
    }
}
