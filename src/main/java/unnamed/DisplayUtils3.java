/*
 * Converts sizes for layout: sp to pixels, a width fitted to a padding and an aspect ratio, and
 * the screen width. Each method first asks the instrumentation hook whether it handles the
 * method's key. If it does, the hook's result is returned instead of running the local code.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

public class DisplayUtils3 {
    private static transient ISurgeon $surgeonFlag;

    public static int spToPx(Context context, float sp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{context, Float.valueOf(sp)});
        }
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 14 sp at
        // scaledDensity 2.625 gives 36.75, plus 0.5 is 37.25, which casts to 37.
        return (int) ((sp * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int fitWidth(Context context, int originalWidth, int maxWidth, int padding, int widthRatio, int heightRatio) {
        int fixedWidth;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{context, Integer.valueOf(originalWidth), Integer.valueOf(maxWidth), Integer.valueOf(padding), Integer.valueOf(widthRatio), Integer.valueOf(heightRatio)})).intValue();
        } else if (widthRatio == 0 || heightRatio == 0) {
            return 0;
        } else {
            float f = (float) padding;
            // Padding applies to both sides, so twice the padding is converted from dp and taken
            // off originalWidth. Example: if that yields 60 for a width of 1080, availableWidth is
            // 1020. With ratio 16 to 9, 1020*16/9 = 1813 reaches a maxWidth of 1000, so the result
            // is 9*1000/16 = 562 by integer division. A smaller product returns availableWidth
            // unchanged.
            int availableWidth = originalWidth - DisplayUtils9.dp2px(context, f + f);
            if ((availableWidth * widthRatio) / heightRatio >= maxWidth) {
                fixedWidth = (heightRatio * maxWidth) / widthRatio;
            } else {
                fixedWidth = availableWidth;
            }
            return fixedWidth;
        }
    }

    public static float getScreenWidth(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Float) surgeon.surgeon$dispatch("4", new Object[]{context})).floatValue();
        }
        return (float) DisplayMetrics.getwidthPixels(context.getResources().getDisplayMetrics());
    }
}
