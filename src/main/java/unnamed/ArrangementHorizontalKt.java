/*
 * Returns zero spacing for any horizontal arrangement. Both methods ignore their argument and
 * yield 0f.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public final class ArrangementHorizontalKt {
    public static float getZeroSpacingOf(Arrangement.Horizontal horizontal) {
        return getZeroSpacing(horizontal);
    }

    public static float getZeroSpacing(Arrangement.Horizontal horizontal) {
        return (float) 0;
    }
}
