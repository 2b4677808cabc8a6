/*
 * Holds a fixed width, height and three text values set once in the constructor, plus a bitmap
 * that starts null and can be replaced or cleared at any time through setBitmap, so getBitmap
 * returns null until a caller sets one.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class BitmapInfo {
    private final int width;
    private final int height;
    private final String title;
    private final String subtitle;
    private final String label;
    @Nullable
    private Bitmap bitmap;

    /**
     * Stores each argument as given, with no range or null check on the sizes or strings.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BitmapInfo(int width, int height, String title, String subtitle, String label) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(@Nullable Bitmap src) {
        bitmap = src;
    }
}
