/*
 * Returns null for any Measured argument, without reading it.
 */
package unnamed;

import androidx.compose.ui.layout.Measured;

import org.jetbrains.annotations.Nullable;

public final class LayoutMeasureHelper {
    @Nullable
    public static Object getMeasuredData(Measured measured) {
        return null;
    }
}
