/*
 * Static helpers for screen measurements, dp-to-pixel conversion and tap debouncing. Every method
 * first asks InstrumentAPI whether the shared static $surgeonFlag supports its key; if it does,
 * the method returns whatever that dispatch yields and skips its own body. The only other shared
 * state is lastClickTime, which only isFastClick reads and writes.
 */
package cn.ixtanix.common.utilcopy;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

public class ScreenInfo {
    private static long lastClickTime;
    private static transient ISurgeon $surgeonFlag;

    /**
     * Fills a new DisplayMetrics from the activity window's default display through the Display
     * wrapper, not from the app resources the other methods read.
     */
    public static DisplayMetrics getScreenMetrics(Activity context) throws Throwable {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (DisplayMetrics) iSurgeon.surgeon$dispatch("1", new Object[]{context});
        }
        DisplayMetrics dm = new DisplayMetrics();
        Display.getMetrics(context.getWindowManager().getDefaultDisplay(), dm);
        return dm;
    }

    public static DisplayMetrics getDisplayMetrics4(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (DisplayMetrics) iSurgeon.surgeon$dispatch("2", new Object[]{context});
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{context, Float.valueOf(dp)})).intValue();
        }
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g.
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                return ((Integer) iSurgeon.surgeon$dispatch("5", new Object[]{context})).intValue();
            }
            return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(context.getResources()
                    .getDisplayMetrics());
        } catch (Throwable throwable) {
            // Because sneakyThrow's call sits in a throw statement, the compiler needs no return
            // after the catch, and the caught throwable propagates as it is.
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isFastClick() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[0])).booleanValue();
        }
        boolean z = false;
        long currentTime = System.currentTimeMillis();
        // A tap is fast when it comes within 300 ms of the last accepted tap. Since lastClickTime
        // starts at 0, the first call returns false.
        if (currentTime - lastClickTime <= 300) {
            z = true;
        }
        // Only accepted taps move lastClickTime, so rejected taps don't extend the window: after
        // an accepted tap at 0 ms, a tap at 200 ms gives true and one at 350 ms gives false.
        if (!z) {
            lastClickTime = currentTime;
        }
        return z;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
