/*
 * Converts, filters, scales and saves Android bitmaps through independent static helpers that
 * share no state. Base64 and data-URL strings decode to bitmaps, bitmaps encode back to Base64 or
 * to a file, and a view can be drawn into a new bitmap; grayscale, sampled decoding and two
 * scaling helpers complete the set. The blur entry points funnel into blurScaled, which picks the
 * Toolkit blur or the stack blur here by a config flag. The stack path downscales a copy first and
 * then runs a two-pass triangle-weighted blur on it. Many failures come back as null rather than
 * as exceptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.renderscript.Toolkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public BitmapUtils() {
    }

    /**
     * Decodes with Base64 flag 0 (DEFAULT) and hands opts straight to BitmapFactory, so opts may
     * carry sampling or bounds-only settings; undecodable image bytes yield null, while malformed
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap decodeBase64Bitmap(String base64Bitmap, BitmapFactory.Options opts) {
        byte[] toByte = Base64.decode(base64Bitmap, 0);
        return BitmapFactory.decodeByteArray(toByte, 0, toByte.length, opts);
    }

    /**
     * Compresses into memory and Base64-encodes the bytes; type "png" selects PNG, and every other
     * value, including null, empty and "jpg", selects JPEG. Returns null only if an IOException is
     * thrown.
     */
    public static String bitmapToBase64(Bitmap bm, int quality, String type) {
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            if (TextUtils.isEmpty(type)) {
                bm.compress(CompressFormat.JPEG, quality, byteArrayOutputStream);
            } else if (TextUtils.equals("png", type)) {
                // PNG is lossless, so quality has no effect on this branch.
                bm.compress(CompressFormat.PNG, quality, byteArrayOutputStream);
            } else if (TextUtils.equals("jpg", type)) {
                bm.compress(CompressFormat.JPEG, quality, byteArrayOutputStream);
            } else {
                bm.compress(CompressFormat.JPEG, quality, byteArrayOutputStream);
            }

            byteArrayOutputStream.flush();
            // Closing a ByteArrayOutputStream keeps its buffer, so toByteArray still returns the
            // full image after this close, and the second close in finally has no effect.
            byteArrayOutputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Flag 0 is Base64.DEFAULT, so the encoded string is wrapped into lines.
            result = Base64.encodeToString(bytes, 0);
        } catch (IOException compressError) {
            compressError.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

        }

        return result;
    }

    /**
     * Rewrites the given bitmap in place and returns that same object, so the bitmap must be
     * mutable; null or recycled input returns null without touching anything.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        if (bmpOriginal != null && !bmpOriginal.isRecycled()) {
            int width = bmpOriginal.getWidth();
            int height = bmpOriginal.getHeight();
            int[] pixels = new int[width * height];
            bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int i = 0; i < height; ++i) {
                for (int j = 0; j < width; ++j) {
                    int pixel = pixels[i * width + j];
                    // Masks out the red byte (0xFF0000) and green byte (0xFF00, written as a char
                    // literal) of the packed ARGB int.
                    int r = (pixel & 0xFF0000) >> 16;
                    int g = (pixel & '\uFF00') >> 8;
                    int B = pixel & 255;
                    // Weighted luminance: for r=200, g=100, B=50 this gives 60 + 59 + 5.5 = 124.5,
                    // truncated to 124, which is then written to all three channels.
                    r = (int) (0.3D * (double) r + 0.59D * (double) g + 0.11D * (double) B);
                    g = r;
                    B = r;
                    // keep the original alpha channel
                    pixels[i * width + j] = pixel & -16777216 | r << 16 | g << 8 | B;
                }
            }

            // Writes the gray pixels back over the whole bitmap; nothing is copied.
            bmpOriginal.setPixels(pixels, 0, width, 0, 0, width, height);
            return bmpOriginal;
        } else {
            return null;
        }
    }

    /**
     * Always asks for a one-eighth downscale, so on the stack-blur path an 800x600 bitmap is
     * blurred and returned at 100x75.
     */
    public static Bitmap blur(Bitmap viewBitmap, int blur) {
        return blurWithOptionalDownscale(viewBitmap, blur, true);
    }

    @Nullable
    public static Bitmap blurScaled(Bitmap originBitmap, int blurRadius, float downScaleFactor) {
        // A zero or negative factor falls back to 1, meaning no scaling.
        if (downScaleFactor <= 0.0F) {
            downScaleFactor = 1.0F;
        }

        // When AppServices.config().isExpected reports disableNewBlurV2 as "on", the stack blur
        // below is used; otherwise the Toolkit blur gets the same radius and factor.
        return !AppServices.config().isExpected("disableNewBlurV2", "on", false) ? Toolkit.INSTANCE.blurBitmap(originBitmap, blurRadius, downScaleFactor) : stackBlurScaled(originBitmap, blurRadius, downScaleFactor);
    }

    @Nullable
    public static Bitmap blurWithOptionalDownscale(Bitmap viewBitmap, int blur, boolean isDownScale) {
        // true maps to a factor of 0.125, false to 1.
        return blurScaled(viewBitmap, blur, isDownScale ? 0.125F : 1.0F);
    }

    /**
     * Blurs a scaled copy, never the original: the source bitmap is left unchanged and the result
     * has the downscaled size, truncated to whole pixels, which must be at least 1x1 for
     * createBitmap to accept it.
     */
    @Nullable
    public static Bitmap stackBlurScaled(Bitmap originBitmap, int blurRadius, float downScaleFactor) {
        if (originBitmap == null) {
            return null;
        } else if (originBitmap.isRecycled()) {
            return null;
        } else {
            if (downScaleFactor <= 0.0F) {
                downScaleFactor = 1.0F;
            }

            long startTime = System.currentTimeMillis();
            Bitmap overlay = null;
            Canvas canvas = null;
            // stackBlur returns null for a radius below 1, so the radius is clamped to at least 1
            // here.
            if (blurRadius <= 0) {
                blurRadius = 1;
            }

            if (downScaleFactor != 1.0F) {
                // Example: factor 0.125 on a 1001x600 bitmap gives (int) 125.125 = 125 by 75; the
                // canvas scale then draws the full source into that smaller bitmap.
                overlay = Bitmap.createBitmap((int) (downScaleFactor * (float) originBitmap.getWidth()), (int) (downScaleFactor * (float) originBitmap.getHeight()), Config.ARGB_8888);
                canvas = new Canvas(overlay);
                canvas.scale(downScaleFactor, downScaleFactor);
                Paint paint = new Paint();
                // FILTER_BITMAP_FLAG enables bilinear filtering, so the downscale blends
                // neighbouring pixels instead of picking one per block.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(originBitmap, 0.0F, 0.0F, paint);
            } else {
                // Without scaling a mutable ARGB_8888 copy is made, because stackBlur writes into
                // its input in place.
                overlay = originBitmap.copy(Config.ARGB_8888, true);
                canvas = new Canvas(overlay);
            }

            try {
                // Passing true lets stackBlur write straight into overlay, which this method owns.
                overlay = stackBlur(overlay, blurRadius, true);
            } catch (Exception blurError) {
                // If the blur throws, overlay still holds the unblurred scaled image, and a mostly
                // opaque white layer (alpha 200 of 255) is drawn over it as the fallback result.
                canvas.drawARGB(200, 255, 255, 255);
            }

            long endTime = System.currentTimeMillis();
            return overlay;
        }
    }

    // Stack blur over the RGB channels; the alpha channel is kept.
    @Nullable
    private static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }

        // The only null return; the one caller in this class always passes a radius of at least 1.
        if (radius < 1) {
            return null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pix = new int[w * h];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            // div is the window width, 2*radius+1 pixels; the stack below holds one RGB entry per
            // window slot as a ring buffer.
            int div = radius + radius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int[] vmin = new int[Math.max(w, h)];
            // divsum is (radius+1)^2, the sum of the triangular weights 1..radius+1..1; for radius
            // 2 the weights are 1,2,3,2,1 and divsum is 9.
            int divsum = div + 1 >> 1;
            divsum *= divsum;
            // Lookup table from weighted sum to average: a channel sum is at most 255*divsum,
            // below the table length 256*divsum, so dv[sum] = sum/divsum stays in range (radius 2:
            // max 2295, length 2304).
            int[] dv = new int[256 * divsum];

            int[][] stack;
            int i;
            for (i = 0; i < 256 * divsum; ++i) {
                dv[i] = i / divsum;
            }

            stack = new int[div][3];
            // i is reused as radius+1, the peak weight at the window centre.
            i = radius + 1;
            int y = 0;

            int yi;
            int yw = 0;
            int x;
            // Horizontal pass: each row is blurred into the separate r, g and b arrays, leaving
            // pix untouched so the vertical pass can still read the original alpha.
            for (yi = 0; y < h; ++y) {
                int gsum;
                int rsum = gsum = 0;
                int bsum = rsum;
                int routsum = rsum;
                int goutsum = rsum;
                int boutsum = rsum;
                int rinsum = rsum;
                int ginsum = rsum;
                int binsum = rsum;

                // Primes the window for x=0; positions left of the row repeat the first pixel and
                // positions past the end repeat the last, via the min/max clamp.
                for (x = -radius; x <= radius; ++x) {
                    int p = pix[yi + Math.min(wm, Math.max(x, 0))];
                    int[] sir = stack[x + radius];
                    sir[0] = (p & 16711680) >> 16;
                    sir[1] = (p & '\uff00') >> 8;
                    sir[2] = p & 255;
                    // Weight is radius+1-|x|; the left half including the centre goes to the out
                    // sums, the right half to the in sums.
                    int rbs = i - Math.abs(x);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    if (x > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }

                int stackpointer = radius;

                // Slides the window one pixel per step: subtracting the out sum lowers every left
                // weight by one and adding the in sum raises every right weight, so the triangle
                // moves without re-summing the window.
                for (x = 0; x < w; ++x) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    // The oldest slot leaves the window and is overwritten with the pixel entering
                    // on the right.
                    int[] stackstart = stack[(stackpointer - radius + div) % div];
                    routsum -= stackstart[0];
                    goutsum -= stackstart[1];
                    boutsum -= stackstart[2];
                    // vmin caches the clamped entering column for each x on the first row only,
                    // since it is the same for every row.
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }

                    int p = pix[yw + vmin[x]];
                    stackstart[0] = (p & 16711680) >> 16;
                    stackstart[1] = (p & '\uff00') >> 8;
                    stackstart[2] = p & 255;
                    rinsum += stackstart[0];
                    ginsum += stackstart[1];
                    binsum += stackstart[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    // The new centre slot moves from the in sums to the out sums.
                    stackpointer = (stackpointer + 1) % div;
                    int[] stackend = stack[stackpointer % div];
                    routsum += stackend[0];
                    goutsum += stackend[1];
                    boutsum += stackend[2];
                    rinsum -= stackend[0];
                    ginsum -= stackend[1];
                    binsum -= stackend[2];
                    ++yi;
                }

                yw += w;
            }

            // Vertical pass: reads the horizontally blurred r, g and b columns and writes the
            // final colour back into pix.
            for (x = 0; x < w; ++x) {
                int gsum;
                int rsum = gsum = 0;
                int bsum = rsum;
                int routsum = rsum;
                int goutsum = rsum;
                int boutsum = rsum;
                int rinsum = rsum;
                int ginsum = rsum;
                int binsum = rsum;
                // yp starts radius rows above the top; Math.max(0, yp) clamps those rows to row 0.
                int yp = -radius * w;

                for (int k = -radius; k <= radius; ++k) {
                    yi = Math.max(0, yp) + x;
                    int[] sir = stack[k + radius];
                    sir[0] = r[yi];
                    sir[1] = g[yi];
                    sir[2] = b[yi];
                    int rbs = i - Math.abs(k);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;
                    if (k > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }

                    // yp stops advancing at the last row, so for an image shorter than the window
                    // the lower slots repeat the bottom row.
                    if (k < hm) {
                        yp += w;
                    }
                }

                yi = x;
                int stackpointer = radius;

                for (y = 0; y < h; ++y) {
                    // Keeps the original alpha byte (mask 0xFF000000) and packs the three averaged
                    // channels from the dv table.
                    pix[yi] = pix[yi] & -16777216 | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    int[] stackstart = stack[(stackpointer - radius + div) % div];
                    routsum -= stackstart[0];
                    goutsum -= stackstart[1];
                    boutsum -= stackstart[2];
                    if (x == 0) {
                        // Here vmin stores the row offset of the entering pixel, radius+1 rows
                        // below y, clamped to the last row and pre-multiplied by w.
                        vmin[y] = Math.min(y + i, hm) * w;
                    }

                    int p = x + vmin[y];
                    stackstart[0] = r[p];
                    stackstart[1] = g[p];
                    stackstart[2] = b[p];
                    rinsum += stackstart[0];
                    ginsum += stackstart[1];
                    binsum += stackstart[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    int[] stackend = stack[stackpointer];
                    routsum += stackend[0];
                    goutsum += stackend[1];
                    boutsum += stackend[2];
                    rinsum -= stackend[0];
                    ginsum -= stackend[1];
                    binsum -= stackend[2];
                    yi += w;
                }
            }

            // Writes the blurred pixels back into bitmap, which is sentBitmap itself when
            // canReuseInBitmap is true.
            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
            return bitmap;
        }
    }

    /**
     * Replaces previewFile with the bitmap at quality 100 and returns a file Uri, or null when the
     * file cannot be recreated or opened; only "png" selects PNG, anything else including "jpg"
     * and null selects JPEG.
     */
    public static Uri saveBitmap(File previewFile, Bitmap bitmap, String type) {
        if (previewFile.exists()) {
            boolean deleted = previewFile.delete();
            if (!deleted) {
                AppServices.logger().e("cc1", "delete previewFile error");
            }
        }

        try {
            // If the earlier delete failed, the file still exists, createNewFile returns false and
            // the method returns null here.
            boolean created = previewFile.createNewFile();
            if (!created) {
                AppServices.logger().e("cc1", "createNewFile error");
                return null;
            }
        } catch (IOException createError) {
            createError.printStackTrace();
            return null;
        }

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(previewFile);
        } catch (FileNotFoundException openError) {
            openError.printStackTrace();
        }

        if (fos == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(type)) {
                bitmap.compress(CompressFormat.JPEG, 100, fos);
            } else if (TextUtils.equals(type, "png")) {
                bitmap.compress(CompressFormat.PNG, 100, fos);
            } else {
                bitmap.compress(CompressFormat.JPEG, 100, fos);
            }

            try {
                fos.flush();
                // A flush or close failure is only printed; the Uri is still returned.
                fos.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

            return Uri.fromFile(previewFile);
        }
    }

    @Nullable
    public static Bitmap captureView(@NonNull View view, boolean needMeasure) {
        if (needMeasure) {
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // For a ScrollView its first child is drawn, so the whole scrollable content is captured
        // rather than just the visible viewport.
        View v = view instanceof ScrollView ? ((ScrollView) view).getChildAt(0) : view;
        int height = v.getHeight();
        int width = v.getWidth();
        // A zero width or height returns null, since Bitmap.createBitmap rejects empty sizes.
        if (height * width <= 0) {
            return null;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Config.ARGB_8888);
            Matrix matrix = new Matrix();
            // The canvas gets a 1:1 matrix, so the bitmap is drawn at the view's own pixel size.
            matrix.setScale(1.0F, 1.0F);
            Canvas canvas = new Canvas(bitmap);
            canvas.setMatrix(matrix);
            v.draw(canvas);
            return bitmap;
        }
    }

    /**
     * imageBase64 must be non-null; only strings starting with the PNG or JPEG data-URL prefix are
     * decoded, anything else returns null, and decode failures are logged and also return null.
     */
    public static Bitmap decodeDataUrlBitmap(String imageBase64) {
        if (isDataURLImg(imageBase64)) {
            Bitmap bitmap = null;

            try {
                String data = null;
                // Strips the prefix so only the Base64 payload reaches the decoder.
                if (imageBase64.startsWith("data:image/png;base64,")) {
                    data = imageBase64.substring("data:image/png;base64,".length());
                } else if (imageBase64.startsWith("data:image/jpeg;base64,")) {
                    data = imageBase64.substring("data:image/jpeg;base64,".length());
                } else {
                    data = imageBase64;
                }

                byte[] data1 = Base64.decode(data, 0);
                bitmap = BitmapFactory.decodeByteArray(data1, 0, data1.length);
                return bitmap;
            } catch (Exception decodeError) {
                Log.e("Base64ImageUtil", "" + decodeError);
                return bitmap;
            }
        } else {
            return null;
        }
    }

    /**
     * Only these two exact prefixes count, so for example a data:image/webp;base64, string is
     * rejected.
     */
    private static boolean isDataURLImg(String imageBase64) {
        return imageBase64.startsWith("data:image/png;base64,") || imageBase64.startsWith("data:image/jpeg;base64,");
    }

    /**
     * Decodes twice with the same options: the first pass runs with inJustDecodeBounds set,
     * getBestInSampleSize then reads outWidth and outHeight from those options, and the second
     * pass applies the computed inSampleSize.
     */
    public static Bitmap decodeSampledBitmap(Context context, String pathName, int reqWidth, int reqWight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageUtils.decodeBitmap(context, pathName, options);
        options.inSampleSize = getBestInSampleSize(options, reqWidth, reqWight);
        options.inJustDecodeBounds = false;
        return ImageUtils.decodeBitmap(context, pathName, options);
    }

    /**
     * A zero reqWidth fits by height only and a zero reqHight by width only; otherwise the larger
     * rounded ratio wins. Example: 4000x3000 with 1000x1000 gives ratios 4 and 3, so 4; 1500x900
     * with 1000x1000 gives Math.round(1.5) = 2. An image already within bounds keeps 1.
     */
    private static int getBestInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHight) {
        int inSampleSize = 1;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        if (reqWidth == 0) {
            if (imageHeight > reqHight) {
                inSampleSize = Math.round((float) imageHeight * 1.0F / (float) reqHight);
            }
        } else if (reqHight == 0) {
            if (imageWidth > reqWidth) {
                inSampleSize = Math.round((float) imageWidth * 1.0F / (float) reqWidth);
            }
        } else if (imageWidth > reqWidth || imageHeight > reqHight) {
            int widthRatio = Math.round((float) imageWidth * 1.0F / (float) reqWidth);
            int heightRatio = Math.round((float) imageHeight * 1.0F / (float) reqHight);
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }

    /**
     * Shrinks to fit inside width x height keeping the aspect ratio and never enlarges; a negative
     * width fits by height only, a negative height by width only. Example: 2000x1000 into 500x500
     * gives bx=4, by=2, divisor 4, so 500x250. Any exception yields null.
     */
    public static Bitmap fitBitmap(@NonNull Bitmap bitmap, int width, int height) {
        try {
            float e = (float) bitmap.getWidth();
            float h = (float) bitmap.getHeight();
            Matrix m = new Matrix();
            float be = 1.0F;
            if (width < 0 && height > 0) {
                if (h > (float) height) {
                    be = 1.0F * h / (float) height;
                }
            } else if (height < 0 && width > 0) {
                if (e > (float) width) {
                    be = 1.0F * e / (float) width;
                }
            } else {
                float bx = 1.0F;
                float by = 1.0F;
                if (e > (float) width) {
                    bx = 1.0F * e / (float) width;
                }

                if (h > (float) height) {
                    by = 1.0F * h / (float) height;
                }

                be = Math.max(bx, by);
            }

            // be was a shrink divisor of at least 1; its inverse is the scale factor applied to
            // both axes.
            be = 1.0F / be;
            m.postScale(be, be);
            return Bitmap.createBitmap(bitmap, 0, 0, (int) e, (int) h, m, true);
        } catch (Exception scaleError) {
            return null;
        }
    }

    /**
     * Scales so the result is width pixels wide with the aspect ratio kept, enlarging as well as
     * shrinking; 1080x720 with width 540 gives factor 0.5 and 540x360. A width of 0 or less keeps
     * the original size.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int width) {
        try {
            float e = (float) bitmap.getWidth();
            float h = (float) bitmap.getHeight();
            Matrix m = new Matrix();
            float be = 1.0F;
            if (width > 0) {
                be = 1.0F * e / (float) width;
            } else {
                be = 1.0F;
            }

            be = 1.0F / be;
            m.postScale(be, be);
            // The filter argument true smooths the resampling.
            return Bitmap.createBitmap(bitmap, 0, 0, (int) e, (int) h, m, true);
        } catch (Exception scaleError) {
            return null;
        }
    }
}
