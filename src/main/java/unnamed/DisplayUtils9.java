/*
 * Converts dp values to pixels and hands out display metrics, keeping the first metrics it reads
 * in a static field.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DisplayUtils9 {
   private static transient ISurgeon $surgeonFlag;
   static private DisplayMetrics displayMetrics;

    public static int dp2px(Context context, float dpValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{context, dpValue});
        }
        // A null context or null resources gives 1 instead of throwing.
        if(context == null || context.getResources() == null) {
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics5(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DisplayMetrics) surgeon.surgeon$dispatch("5", new Object[]{context});
        }
        // Only the first caller's context is read, and later calls return that same object
        // whatever context they pass; a null context on the first call throws
        // NullPointerException.
        if(displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }
}
