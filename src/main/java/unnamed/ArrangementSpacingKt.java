/*
 * Spacing helpers for Compose arrangements: both return zero spacing as a raw float, and the
 * default simply delegates to the zero helper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public final class ArrangementSpacingKt {
    public static float zeroSpacing(Arrangement.HorizontalOrVertical $this$zeroSpacing) {
        return (float) 0;
    }

    public static float defaultSpacing(Arrangement.HorizontalOrVertical $this$defaultSpacing) {
        return zeroSpacing($this$defaultSpacing);
    }
}
