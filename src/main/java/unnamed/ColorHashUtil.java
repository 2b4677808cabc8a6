/*
 * Folds a color's long value into a running hash as prime * (result + Long.hashCode(color)).
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class ColorHashUtil {

    public static int combineColorHash(long color, int result, int prime) {
        return prime * (result + Long.hashCode(color));
    }
}
