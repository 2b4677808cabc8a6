/*
 * Converts dp values to pixels using the context's display density, and caches one DisplayMetrics
 * object for later lookups.
 */
package cn.ixtanix.uikit.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DensityUtil {

    private static transient ISurgeon $surgeonFlag;

    private static DisplayMetrics displayMetrics;

    public static int dipToPx(final Context context, final float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{context, dp});
        }

        // With no context or resources, the result falls back to 1 pixel.
        if (context == null || context.getResources() == null) {
            return 1;
        }

        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DisplayMetrics) surgeon.surgeon$dispatch("5", new Object[]{context});
        }

        // The first call's context supplies metrics that are cached for every later call, which
        // then ignores its own context; that first context must be non-null.
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }

        return displayMetrics;
    }
}
