/*
 * Color filter that paints the given color over a drawable while keeping the drawable's own alpha
 * (SRC_ATOP).
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(final @ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
