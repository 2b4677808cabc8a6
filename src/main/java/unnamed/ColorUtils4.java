package unnamed;

import android.graphics.Color;

import androidx.annotation.FloatRange;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ColorUtils4 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Return a new color value with the given {@code alpha} value, and the
     * RGB components of the provided {@code color}. The given alpha value does overwrite
     * the alpha component of the color.
     *
     * @param alpha The alpha value as a float value between 0 and 1.
     * @param color The color to manipulate.
     * @return The new color value.
     */
    public static int withAlpha(@FloatRange(from = 0,to = 1) float alpha, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{alpha, color});
        }
        // Any alpha already in color is masked off; only RGB is kept. Alpha is scaled to 0..255
        // and rounded, e.g. 0.5 * 255 = 127.5, which becomes 128.
        return Color.argb(
                Math.round(alpha * 255),
                (color & 0xff0000) >> 16,
                (color & 0x00ff00) >> 8,
                (color & 0x0000ff));
    }

}
