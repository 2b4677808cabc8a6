// Stand-in for the image-intrinsics toolkit that replaces RenderScript (com.google.android.renderscript; not served by a registry): blurBitmap does a real blur on the CPU (downscale by the factor, then three box-blur passes of the radius, clamped to 1..25); the input bitmap is left unchanged.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {

    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /** Returns a blurred copy scaled by scale (a factor of 0 or less means 1), or null for a missing or recycled bitmap. */
    public Bitmap blurBitmap(Bitmap bitmap, int radius, float scale) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        float factor = scale <= 0f ? 1f : scale;
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap source = (width == bitmap.getWidth() && height == bitmap.getHeight())
                ? bitmap
                : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(1, Math.min(25, radius));
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        if (source != bitmap) {
            source.recycle();
        }
        return out;
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) ((a / window) << 24 | (rr / window) << 16 | (g / window) << 8 | (b / window));
                int add = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                int sub = in[index(line, clamp(i - radius, length), width, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                rr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
