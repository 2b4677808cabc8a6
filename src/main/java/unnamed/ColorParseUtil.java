package unnamed;

import android.graphics.Color;

public final class ColorParseUtil {
    // The parsed string becomes the blue component.
    public static int parseArgbColor(String colorString, int radix, int alpha, int red, int green) {
        // Example: "ff" in radix 16 gives blue 255. Unparsable text throws NumberFormatException.
        return Color.argb(alpha, red, green, Integer.valueOf(colorString, radix).intValue());
    }
}
