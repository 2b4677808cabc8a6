/*
 * Static bitmap helpers. Four blur entry points pass their arguments unchanged to ImageBlurHelper.
 * Two resizers build a matrix from computed factors and let Bitmap.createBitmap draw a filtered
 * copy. Every method first asks InstrumentAPI whether the $surgeonFlag hook supports that method's
 * own string key. If it does, the arguments go to surgeon$dispatch and its result is returned in
 * place of the method body.
 */
package com.alibaba.pictures.bricks.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alibaba.pictures.bricks.util.blur.ImageBlurHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.MatrixUtil;

public class ImageUtil {
    /**
     * Hook checked at the top of every method; while it does not support a method's key, the
     * method's own body runs.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 模糊处理 bitmap
     */
    @Deprecated
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Bitmap) surgeon.surgeon$dispatch("8", new Object[]{context, bitmap});
        }
        return ImageBlurHelper.blurBitmap(context, bitmap);
    }

    @Deprecated
    public static Bitmap blurBitmapSized(Context context, Bitmap bitmap, int scaledWidth, int scaledHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Bitmap) surgeon.surgeon$dispatch("10", new Object[]{context, bitmap, scaledWidth, scaledHeight});
        }
        return ImageBlurHelper.blurBitmapSized(context, bitmap, scaledWidth, scaledHeight);
    }

    public static Bitmap blurBitmapByKey(Context context, String key, Bitmap bitmap, int scaledWidth, int scaledHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Bitmap) surgeon.surgeon$dispatch("13", new Object[]{context, key, bitmap, scaledWidth, scaledHeight});
        }
        return ImageBlurHelper.blurBitmapByKey(context, key, bitmap, scaledWidth, scaledHeight);
    }

    /**
     * Returns nothing itself, so any result has to reach the caller through the callback handed to
     * ImageBlurHelper.
     */
    public static void blurBitmapAsync(Context context, String key, Bitmap originalBitmap, ImageBlurHelper.BlurImageCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{context, key, originalBitmap, callback});
            return;
        }
        ImageBlurHelper.blurBitmapAsync(context, key, originalBitmap, callback);
    }

    /**
     * 缩放bitmap
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (Bitmap) surgeon.surgeon$dispatch("20", new Object[]{bitmap, size});
        }

        // A null or recycled source yields null rather than an exception, so callers must handle a
        // null result.
        if (null == bitmap || bitmap.isRecycled())
            return null;

        // Zero or negative size means no scaling: the same instance comes back, not a copy.
        if (size <= 0)
            return bitmap;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // size is an integer divisor clamped to at least one pixel: 1000x600 with size 3 gives
        // 333x200, and a 2-pixel-wide source with size 4 gives width 1 instead of 0.
        int dstWidth = Math.max(1, width / size);
        int dstHeight = Math.max(1, height / size);

        float scaleWidth = ((float) dstWidth) / width;
        float scaleHeight = ((float) dstHeight) / height;

        Matrix scale = MatrixUtil.createScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, scale, true);
    }

    /**
     * 根据目标宽高适配比例
     */
    public static Bitmap fitBitmap(Bitmap wrapBitmap, int desWidth, int desHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Bitmap) surgeon.surgeon$dispatch("3", new Object[]{wrapBitmap, desWidth, desHeight});
        }
        int width = wrapBitmap.getWidth();
        int height = wrapBitmap.getHeight();
        // Taking the smaller ratio keeps the aspect ratio and fits inside the target box: 400x200
        // into 100x100 gives min(0.25, 0.5) = 0.25, so the result is 100x50.
        float scale = Math.min(((float) desWidth) / width, ((float) desHeight) / height);
        Matrix scaleMatrix = MatrixUtil.createScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(wrapBitmap, 0, 0, width, height, scaleMatrix, true);
        return bitmap;
    }
}
