/*
 * Provides static Bitmap helpers: Base64 and data-URI decoding, Base64 encoding, saving to a file
 * as PNG or JPEG, in-place grayscale, capturing a View, sampled decoding from a path, proportional
 * scaling, and blurring. Blur requests go from blurBitmap through blurBitmapWithDownscale to
 * blurBitmapWithScale. That method either passes the work to Toolkit, or resizes into a separate
 * ARGB_8888 bitmap and runs the private stackBlur on it. Every method first checks the shared
 * $ipChange field with AndroidInstantRuntime.support. When that check matches the method's key
 * string, the method returns the ipc$dispatch result instead of running its own body. No other
 * state is shared, and the methods need no particular call order.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.renderscript.Toolkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

public class ImageUtil {
    /**
     * The only field in the class. Every method reads it once at entry, and decodeDataUriBitmap,
     * blurBitmapWithScale and decodeSampledBitmap each read it a second time under a different
     * key.
     */
    private static transient /* synthetic */ IpChange $ipChange;

    public static Bitmap decodeBase64Bitmap(String encodedData, BitmapFactory.Options options) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1712246255")) {
            return (Bitmap) ipChange.ipc$dispatch("1712246255", new Object[]{encodedData, options});
        }
        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException,
        // which is not caught here. Bytes that do not form an image make decodeByteArray return
        // null.
        byte[] bytes = Base64.decode(encodedData, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap, int quality, String fmt) {
        String result;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-996906536")) {
            return (String) ipChange.ipc$dispatch("-996906536", new Object[]{bitmap, Integer.valueOf(quality), fmt});
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Only "png" selects PNG; null, empty, "jpg" and every other value give JPEG. PNG is
            // lossless, so quality has no effect on it.
            if (TextUtils.isEmpty(fmt)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            } else if (TextUtils.equals("png", fmt)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            } else if (TextUtils.equals("jpg", fmt)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray on the
            // next line still returns the compressed bytes.
            baos.flush();
            baos.close();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            result = Base64.encodeToString(baos.toByteArray(), 0);
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            result = null;
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
        return result;
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1526316969")) {
            return (Bitmap) ipChange.ipc$dispatch("-1526316969", new Object[]{bmpOriginal});
        } else if (bmpOriginal == null || bmpOriginal.isRecycled()) {
            return null;
        } else {
            int width = bmpOriginal.getWidth();
            int height = bmpOriginal.getHeight();
            // getPixels fills the array in row-major order with stride width, so index width*i+j
            // is column j of row i.
            int[] pixels = new int[(width * height)];
            bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    int pixel = pixels[(width * i) + j];
                    // Weighted luminance with 0.3 red, 0.59 green and 0.11 blue. For example, red
                    // 200, green 100, blue 50 gives 60 + 59 + 5.5 = 124.5, truncated to gray 124
                    // in all three channels.
                    int gray = (int) (((float) (pixel & 255)) * 0.11 + (((float) ((pixel & 65280) >> 8)) * 0.59 + ((float) ((pixel & 16711680) >> 16)) * 0.3));
                    // keep the original alpha
                    pixels[(width * i) + j] = gray | ((pixel & -16777216) | (gray << 16) | (gray << 8));
                }
            }
            // Writes back into the input, so the caller's own bitmap is changed and returned;
            // setPixels needs a mutable bitmap.
            bmpOriginal.setPixels(pixels, 0, width, 0, 0, width, height);
            return bmpOriginal;
        }
    }

    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1041709441")) {
            return (Bitmap) ipChange.ipc$dispatch("-1041709441", new Object[]{bitmap, Integer.valueOf(radius)});
        }
        // Always asks for the one-eighth downscale before blurring.
        return blurBitmapWithDownscale(bitmap, radius, true);
    }

    @Nullable
    public static Bitmap blurBitmapWithScale(Bitmap bitmap, int radius, float scale) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2125722397")) {
            return (Bitmap) ipChange.ipc$dispatch("2125722397", new Object[]{bitmap, Integer.valueOf(radius), Float.valueOf(scale)});
        }
        // A zero or negative scale falls back to 1, which means no resize.
        float scale2 = scale <= 0.0f ? 1.0f : scale;
        Cornerstone cornerstone = Cornerstone.INSTANCE;
        // Unless the cloud config reports disableNewBlur as "on", Toolkit blurs with the radius
        // and scale as given. Only the branch below clamps the radius and checks for null or
        // recycled input.
        if (!CloudConfigProxy.INSTANCE.isExpected("disableNewBlur", "on", false)) {
            return Toolkit.INSTANCE.blurBitmap(bitmap, radius, scale2);
        }
        // legacy path: downscale, then stack blur on the CPU
        IpChange legacyIpChange = $ipChange;
        if (AndroidInstantRuntime.support(legacyIpChange, "1070951192")) {
            return (Bitmap) legacyIpChange.ipc$dispatch("1070951192", new Object[]{bitmap, Integer.valueOf(radius), Float.valueOf(scale2)});
        }
        Canvas canvas;
        Bitmap scaledBitmap;
        Bitmap bitmap2 = null;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        System.currentTimeMillis();
        // A radius of zero or less is raised to 1, because stackBlur returns null for any radius
        // under 1.
        if (radius <= 0) {
            radius = 1;
        }
        if (scale2 != 1.0f) {
            // The target size is the source size multiplied by scale2, and the canvas uses the same
            // factor so the whole source fills it. For example, 400x300 at scale 0.5 gives 200x150.
            bitmap2 = Bitmap.createBitmap((int) (((float) bitmap.getWidth()) * scale2), (int) (((float) bitmap.getHeight()) * scale2), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            canvas2.scale(scale2, scale2);
            Paint paint = new Paint();
            // Bitmap filtering smooths the sampling while the canvas shrinks the source.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            canvas = canvas2;
            scaledBitmap = bitmap2;
        } else {
            // At scale 1 a mutable ARGB_8888 copy is blurred, so the caller's bitmap is not
            // changed on this branch either.
            scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(scaledBitmap);
        }
        try {
            // canReuseInBitmap is true, so stackBlur blurs scaledBitmap in place and returns it.
            scaledBitmap = stackBlur(scaledBitmap, radius, true);
        } catch (Exception e) {
            // If blurring throws, the resized but unblurred image gets a white wash at alpha 200
            // of 255. scaledBitmap keeps its old value, so a bitmap is still returned.
            canvas.drawARGB(200, 255, 255, 255);
        }
        System.currentTimeMillis();
        return scaledBitmap;
    }

    @Nullable
    public static Bitmap blurBitmapWithDownscale(Bitmap bitmap, int radius, boolean needDownscale) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-116833743")) {
            return (Bitmap) ipChange.ipc$dispatch("-116833743", new Object[]{bitmap, Integer.valueOf(radius), Boolean.valueOf(needDownscale)});
        }
        float f = 1.0f;
        if (needDownscale) {
            // 0.125 shrinks each side to an eighth. For example, 800x600 becomes 100x75, which
            // cuts the pixel count to blur by 64 times.
            f = 0.125f;
        }
        return blurBitmapWithScale(bitmap, radius, f);
    }

    @Nullable
    public static Bitmap captureView(@NonNull View view, boolean foreStartLayout) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1257758586")) {
            return (Bitmap) ipChange.ipc$dispatch("-1257758586", new Object[]{view, Boolean.valueOf(foreStartLayout)});
        }
        if (foreStartLayout) {
            // UNSPECIFIED lets the view report its full desired size. Laying it out at that size
            // gives a view that has not been laid out yet a real width and height.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view instanceof ScrollView) {
            // For a ScrollView its first child is drawn instead, so the bitmap holds the whole
            // scrolling content rather than just the visible viewport.
            view = ((ScrollView) view).getChildAt(0);
        }
        // A view with zero area returns null rather than reaching createBitmap with a zero size.
        if ((view.getHeight() * view.getWidth()) + 0 <= 0) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // A scale of 1 is the identity, so the view is drawn at its own pixel size.
        matrix.setScale(1.0f, 1.0f);
        Canvas canvas = new Canvas(newBitmap);
        canvas.setMatrix(matrix);
        view.draw(canvas);
        return newBitmap;
    }

    public static Bitmap decodeDataUriBitmap(String encodedData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1850050266")) {
            return (Bitmap) ipChange.ipc$dispatch("-1850050266", new Object[]{encodedData});
        }
        IpChange checkIpChange = $ipChange;
        // The text must start with the exact PNG or JPEG data-URI prefix; anything else, including
        // other image types, returns null.
        boolean isDataUri = AndroidInstantRuntime.support(checkIpChange, "-1995520566")
                ? ((Boolean) checkIpChange.ipc$dispatch("-1995520566", new Object[]{encodedData})).booleanValue()
                : encodedData.startsWith("data:image/png;base64,") || encodedData.startsWith("data:image/jpeg;base64,");
        if (!isDataUri) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // 22 and 23 are the lengths of the PNG and JPEG prefixes, so only the Base64 payload
            // after the prefix is decoded.
            byte[] bytes = Base64.decode(encodedData.substring(encodedData.startsWith("data:image/png;base64,") ? 22 : encodedData.startsWith("data:image/jpeg;base64,") ? 23 : 0), 0);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap;
        } catch (Exception e) {
            e.toString();
            return bitmap;
        }
    }

    public static Bitmap decodeSampledBitmap(Context ctx, String path, int reqWidth, int reqHeight) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "683666066")) {
            return (Bitmap) ipChange.ipc$dispatch("683666066", new Object[]{ctx, path, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)});
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, which the code then takes from
        // options.outWidth and outHeight.
        options.inJustDecodeBounds = true;
        MediaUtil.decodeBitmap(ctx, path, options);
        int inSampleSize = 1;
        IpChange sampleIpChange = $ipChange;
        if (AndroidInstantRuntime.support(sampleIpChange, "-1632577245")) {
            inSampleSize = ((Integer) sampleIpChange.ipc$dispatch("-1632577245", new Object[]{options, Integer.valueOf(reqWidth), Integer.valueOf(reqHeight)})).intValue();
        } else {
            int width = options.outWidth;
            int height = options.outHeight;
            // A zero requested side leaves only the other side as a limit. For a 4000x3000 image,
            // a request of 1000x0 gives round(4.0) = 4. A request of 1000x1000 gives max(4,
            // round(3.0)) = 4, so the larger ratio wins and the result is about 1000x750.
            if (reqWidth == 0) {
                if (height > reqHeight) {
                    inSampleSize = Math.round((height * 1.0f) / reqHeight);
                }
            } else if (reqHeight == 0) {
                if (width > reqWidth) {
                    inSampleSize = Math.round((width * 1.0f) / reqWidth);
                }
            } else if (width > reqWidth || height > reqHeight) {
                inSampleSize = Math.max(Math.round((width * 1.0f) / reqWidth), Math.round((height * 1.0f) / reqHeight));
            }
        }
        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return MediaUtil.decodeBitmap(ctx, path, options);
    }

    /**
     * Stack blur, an approximation of a Gaussian blur. A horizontal pass over each row writes
     * per-channel results into r, g and b. A vertical pass over each column then reads those
     * arrays and writes pix, keeping each pixel's alpha. Each output is a triangle-weighted
     * average of 2*radius+1 neighbours with weights 1 up to radius+1 and back down to 1. The
     * average is kept as running sums, so each step costs the same whatever the radius. With
     * canReuseInBitmap true the input bitmap itself is overwritten and returned.
     */
    private static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-243505715")) {
            return (Bitmap) ipChange.ipc$dispatch("-243505715", new Object[]{sentBitmap, Integer.valueOf(radius), Boolean.valueOf(canReuseInBitmap)});
        }
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        // A radius below 1 returns null, after the copy if one was made.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[(w * h)];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // div is the window width; radius 2 gives div 5 with weights 1,2,3,2,1.
        int div = (radius * 2) + 1;
        int[] r = new int[(w * h)];
        int[] g = new int[(w * h)];
        int[] b = new int[(w * h)];
        int[] vmin = new int[Math.max(w, h)];
        // (div+1)>>1 equals radius+1, and the weights add up to (radius+1)^2, which is 9 for
        // radius 2. dv[i] = i/(radius+1)^2 stands in for a division per channel. Its
        // 256*(radius+1)^2 entries cover the largest possible sum, 255*(radius+1)^2.
        int[] dv = new int[(((div + 1) >> 1) * (((div + 1) >> 1) * 256))];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / (((div + 1) >> 1) * ((div + 1) >> 1));
        }
        // stack is a circular buffer holding the div RGB values currently inside the window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);
        int r1 = radius + 1;
        int yw = 0;
        int yi = 0;
        // horizontal pass
        for (int y = 0; y < h; y++) {
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            // Fills the window for the start of the row. Positions left of the edge repeat pixel
            // 0, and positions past the end clamp to wm. outsum holds the left half plus the
            // centre, and insum holds the right half.
            for (int i = -radius; i <= radius; i++) {
                int rbs = r1 - Math.abs(i);
                int p = pix[Math.min(wm, Math.max(i, 0)) + yi];
                int[] slot = stack[i + radius];
                slot[0] = (p & 16711680) >> 16;
                slot[1] = (p & 65280) >> 8;
                slot[2] = p & 255;
                rsum += slot[0] * rbs;
                gsum += slot[1] * rbs;
                bsum += slot[2] * rbs;
                if (i > 0) {
                    rinsum += slot[0];
                    ginsum += slot[1];
                    binsum += slot[2];
                } else {
                    routsum += slot[0];
                    goutsum += slot[1];
                    boutsum += slot[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // Slides the window one pixel. Subtracting outsum lowers every left-side weight by
                // one. The slot that leaves the window is taken out of outsum and reused for the
                // entering pixel, whose value joins insum, and adding insum raises every
                // right-side weight by one. The new centre then moves from insum to outsum.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] slot = stack[((stackpointer - radius) + div) % div];
                routsum -= slot[0];
                goutsum -= slot[1];
                boutsum -= slot[2];
                if (y == 0) {
                    // vmin caches the clamped column of the entering pixel. It depends only on x,
                    // so it is filled on row 0 and reused for all later rows.
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p2 = pix[yw + vmin[x]];
                slot[0] = (p2 & 16711680) >> 16;
                slot[1] = (p2 & 65280) >> 8;
                slot[2] = p2 & 255;
                rinsum += slot[0];
                ginsum += slot[1];
                binsum += slot[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                int[] nextSlot = stack[(stackpointer % div)];
                routsum += nextSlot[0];
                goutsum += nextSlot[1];
                boutsum += nextSlot[2];
                rinsum -= nextSlot[0];
                ginsum -= nextSlot[1];
                binsum -= nextSlot[2];
                yi++;
            }
            yw += w;
        }
        // vertical pass
        for (int x2 = 0; x2 < w; x2++) {
            int rinsum2 = 0;
            int ginsum2 = 0;
            int binsum2 = 0;
            int routsum2 = 0;
            int goutsum2 = 0;
            int boutsum2 = 0;
            int rsum2 = 0;
            int gsum2 = 0;
            int bsum2 = 0;
            // Starts radius rows above the top, and Math.max clamps those rows to row 0.
            int yp = (-radius) * w;
            for (int i = -radius; i <= radius; i++) {
                int yi2 = Math.max(0, yp) + x2;
                int[] slot = stack[i + radius];
                slot[0] = r[yi2];
                slot[1] = g[yi2];
                slot[2] = b[yi2];
                int rbs2 = r1 - Math.abs(i);
                rsum2 += r[yi2] * rbs2;
                gsum2 += g[yi2] * rbs2;
                bsum2 += b[yi2] * rbs2;
                if (i > 0) {
                    rinsum2 += slot[0];
                    ginsum2 += slot[1];
                    binsum2 += slot[2];
                } else {
                    routsum2 += slot[0];
                    goutsum2 += slot[1];
                    boutsum2 += slot[2];
                }
                // yp stops advancing once i reaches hm, so a window taller than the image repeats
                // the last row.
                if (i < hm) {
                    yp += w;
                }
            }
            int yi3 = x2;
            int stackpointer2 = radius;
            for (int y2 = 0; y2 < h; y2++) {
                // Keeps the pixel's own alpha and writes the averaged RGB channels.
                pix[yi3] = (-16777216 & pix[yi3]) | (dv[rsum2] << 16) | (dv[gsum2] << 8) | dv[bsum2];
                rsum2 -= routsum2;
                gsum2 -= goutsum2;
                bsum2 -= boutsum2;
                int[] slot = stack[((stackpointer2 - radius) + div) % div];
                routsum2 -= slot[0];
                goutsum2 -= slot[1];
                boutsum2 -= slot[2];
                if (x2 == 0) {
                    // In this pass vmin holds the clamped row offset (row times w) of the entering
                    // pixel, filled while processing column 0.
                    vmin[y2] = Math.min(y2 + r1, hm) * w;
                }
                int p3 = vmin[y2] + x2;
                slot[0] = r[p3];
                slot[1] = g[p3];
                slot[2] = b[p3];
                rinsum2 += slot[0];
                ginsum2 += slot[1];
                binsum2 += slot[2];
                rsum2 += rinsum2;
                gsum2 += ginsum2;
                bsum2 += binsum2;
                stackpointer2 = (stackpointer2 + 1) % div;
                int[] nextSlot = stack[stackpointer2];
                routsum2 += nextSlot[0];
                goutsum2 += nextSlot[1];
                boutsum2 += nextSlot[2];
                rinsum2 -= nextSlot[0];
                ginsum2 -= nextSlot[1];
                binsum2 -= nextSlot[2];
                yi3 += w;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Uri saveBitmapToFile(File file, Bitmap bitmap, String fmt) {
        FileOutputStream fos = null;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1359444330")) {
            return (Uri) ipChange.ipc$dispatch("1359444330", new Object[]{file, bitmap, fmt});
        }
        // Any existing file is deleted and created again, so its old contents are replaced.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Returns null if the output stream could not be opened.
            if (fos == null) {
                return null;
            }
            // Quality 100 is the highest JPEG setting; only "png" selects PNG.
            if (TextUtils.isEmpty(fmt)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else if (TextUtils.equals(fmt, "png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            try {
                fos.flush();
                fos.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The result of compress is not checked, so a file Uri is returned as long as no
            // IOException reached the outer catch.
            return Uri.fromFile(file);
        } catch (IOException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    public static Bitmap scaleBitmapToFit(@NonNull Bitmap bitmap, int tagW, int tagH) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "778245164")) {
            return (Bitmap) ipChange.ipc$dispatch("778245164", new Object[]{bitmap, Integer.valueOf(tagW), Integer.valueOf(tagH)});
        }
        try {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = 1.0f;
            // scale is a shrink factor, source size divided by target size. A negative tagW with a
            // positive tagH fits the height only, and a negative tagH with a positive tagW fits
            // the width only. Otherwise the larger of the two ratios is used, so the result fits
            // inside tagW x tagH. For example, 1200x800 into 600x600 gives ratios 2 and 1.33, so
            // scale is 2 and the output is 600x400.
            if (tagW < 0 && tagH > 0) {
                if (height > ((float) tagH)) {
                    scale = (height * 1.0f) / ((float) tagH);
                }
            } else if (tagH < 0 && tagW > 0) {
                if (width > ((float) tagW)) {
                    scale = (width * 1.0f) / ((float) tagW);
                }
            } else {
                float scaleW = width > ((float) tagW) ? (width * 1.0f) / ((float) tagW) : 0.0f;
                if (height > ((float) tagH)) {
                    scale = (height * 1.0f) / ((float) tagH);
                }
                // scale starts at 1 and max keeps it at least 1, so this branch never enlarges the
                // image.
                scale = Math.max(scaleW, scale);
            }
            float scale2 = 1.0f / scale;
            matrix.postScale(scale2, scale2);
            // filter true smooths the resampled pixels; any exception during scaling returns null.
            return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap scaleBitmapToWidth(@NonNull Bitmap bitmap, int newWidth) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1407137650")) {
            return (Bitmap) ipChange.ipc$dispatch("-1407137650", new Object[]{bitmap, Integer.valueOf(newWidth)});
        }
        try {
            float width = (float) bitmap.getWidth();
            float height = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale = 1.0f;
            // Unlike scaleBitmapToFit, this can enlarge. 1080x1920 with newWidth 540 gives factor
            // 0.5 and 540x960, while newWidth 2160 doubles the size. A newWidth of zero or less
            // keeps the size unchanged.
            if (newWidth > 0) {
                scale = (width * 1.0f) / ((float) newWidth);
            }
            float scale2 = 1.0f / scale;
            matrix.postScale(scale2, scale2);
            return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        } catch (Exception e) {
            return null;
        }
    }
}
