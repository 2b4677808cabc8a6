/*
 * Static helpers for a range seek bar: tolerant float comparison, dp-to-pixel conversion,
 * nine-patch-aware bitmap drawing, drawable and resource conversion to bitmaps of a target size,
 * text measurement and float parsing that does not throw. The methods share no state;
 * resourceToBitmap feeds drawableToBitmap, and dpToPx uses compareFloats to treat near-zero dp as
 * zero.
 */
package com.taobao.movie.android.commonui.rangseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Utils {

    public static int compareFloats(float f1, float f2) {

        final int NUM_DIGITS_TO_COMPARE = 6;
        // Scaling by a million and rounding makes values that are within about half a millionth of
        // each other compare equal; for example, 0.1000001 and 0.1 both become 100000.
        int f1Int = Math.round(f1 * (float) Math.pow(10, NUM_DIGITS_TO_COMPARE));
        int f2Int = Math.round(f2 * (float) Math.pow(10, NUM_DIGITS_TO_COMPARE));

        if (f1Int > f2Int) {
            return 1;
        } else if (f1Int < f2Int) {
            return -1;
        }
        return 0;
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }

        if (compareFloats(0f, dp) == 0) {
            return 0;
        }

        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static void drawBitmapOrNinePatch(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        try {
            // If chunk detection or nine-patch drawing throws, control falls through to a plain,
            // unscaled draw at the rect's top-left corner.
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
                patch.draw(canvas, rect);
                return;
            }
        } catch (Exception ignored) {
        }

        canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
    }

    public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {

        Bitmap bitmap = null;
        try {

            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && bitmap.getHeight() > 0) {
                    Matrix scaleMatrix = new Matrix();
                    // These factors stretch the source to exactly width by height; for example, a
                    // 40x20 source drawn at 80x80 uses factors 2 and 4.
                    scaleMatrix.postScale(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
                }
            }

            // Any other drawable is rendered onto a new canvas of the requested size. If anything
            // throws, the bitmap assigned so far, possibly null, is returned.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static android.graphics.Bitmap resourceToBitmap(Context context, int width, int height, int resourceId) {

        if (context == null || width <= 0 || height <= 0 || resourceId == 0) {
            return null;
        }

        Drawable drawable = context.getResources().getDrawable(resourceId, null);

        return drawableToBitmap(width, height, drawable);
    }

    public static Rect measureTextBounds(String text, float textSize) {

        Paint paint = new Paint();
        Rect rect = new Rect();

        paint.setTextSize(textSize);
        // The bounds are measured from the baseline, so top is normally negative.
        paint.getTextBounds(text, 0, text.length(), rect);
        paint.reset();

        return rect;
    }

    public static boolean isBitmapValid(Bitmap bitmap) {

        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static float safeParseFloat(String value) {

        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException ignored) {
            // A value that cannot be parsed gives 0, the same result as the text "0".
            return 0;
        }
    }
}
