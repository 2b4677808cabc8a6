/*
 * Builds a color int from a base color's red, green and blue channels and a new alpha given as a
 * fraction from 0 to 1.
 */
package cn.ixtanix.commonbusiness.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ColorUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * @param alpha 透明度
     * @param baseColor 参与透明混合的颜色
     * @return 返回带透明度的颜色
     */
    public static int withAlpha(@FloatRange(from = 0f, to = 1f) float alpha, @ColorInt int baseColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{alpha, baseColor});
        }
        // Alpha is scaled to 0..255 with rounding, so 0.5 becomes 128 because 127.5 rounds up. Any
        // alpha already in baseColor is dropped by the masks below.
        int alp = Math.round(alpha * 255);
        int red = (baseColor & 0xff0000) >> 16;
        int green = (baseColor & 0x00ff00) >> 8;
        int blue = (baseColor & 0x0000ff);
        return Color.argb(alp, red, green, blue);
    }
}
