package unnamed;

import android.graphics.Bitmap;

/**
 * Frees a bitmap's pixels once it is no longer drawn.
 */
public final class BitmapRecycleUtils {

    private BitmapRecycleUtils() {
    }

    /** Null and already recycled bitmaps are left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
