package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Color text and alpha helpers: text that does not parse gives 0 (transparent).
 */
public class ColorUtil {

    /** A "#RRGGBB" or "#AARRGGBB" color (the "#" may be left out); 0 when it does not parse. */
    public static int parseColor(String color) {
        return ResourceUtils.parseColor(color);
    }

    /** The color with its alpha replaced by alpha (0..1). */
    public static int withAlpha(float alpha, int color) {
        return ColorUtils.setAlphaComponent(color, (int) (255 * alpha));
    }
}
