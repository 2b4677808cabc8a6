/*
 * Builds an ARGB color int, parsing the fourth (blue) channel from text in the given radix.
 */
package unnamed;

import android.graphics.Color;

public final class ColorParser {
    public static int parseArgb(String value, int radix, int alpha, int red, int green) {
        return Color.argb(alpha, red, green, Integer.valueOf(value, radix).intValue());
    }
}
