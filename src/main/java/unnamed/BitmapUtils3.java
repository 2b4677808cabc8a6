package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Size helpers for loaded images.
 */
public final class BitmapUtils3 {

    public static final BitmapUtils3 INSTANCE = new BitmapUtils3();

    private BitmapUtils3() {
    }

    /**
     * The image's own size as a rect at the origin: a drawable's intrinsic size or a bitmap's size;
     * an empty rect for anything else.
     */
    public Rect getImageRect(Object resource) {
        if (resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (resource instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) resource;
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return new Rect();
    }
}
