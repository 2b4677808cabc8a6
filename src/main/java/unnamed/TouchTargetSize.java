/*
 * Gives Compose's minimum touch target size as the same fixed default, whatever view configuration
 * is passed. Neither method reads that configuration, and getTouchTargetSize just delegates to the
 * default.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class TouchTargetSize {
    // packed DpSize of 48dp x 48dp
    public static long getDefaultTouchTargetSize(ViewConfiguration viewConfiguration) {
        return DpKt.DpSize_YgX7TsA(Dp.constructor_impl(48), Dp.constructor_impl(48));
    }

    public static long getTouchTargetSize(ViewConfiguration viewConfiguration) {
        return getDefaultTouchTargetSize(viewConfiguration);
    }
}
