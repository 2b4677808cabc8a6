/*
 * Display-metric helpers: dp-to-pixel conversion, a context's resource metrics and an activity's
 * default-display metrics. Each method first offers the call to the ISurgeon hook under its own id
 * and returns the hook's result if supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

public class DisplayUtils5 {
    private static transient ISurgeon $surgeonFlag;

    public static int dpToPx(Context context, float f) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Integer) iSurgeon.surgeon$dispatch("3", new Object[]{context, Float.valueOf(f)});
        }
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values:
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics4(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (DisplayMetrics) iSurgeon.surgeon$dispatch("2", new Object[]{context});
        }
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getActivityDisplayMetrics(Activity activity) {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (DisplayMetrics) iSurgeon.surgeon$dispatch("1", new Object[]{activity});
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Fills a new DisplayMetrics from the window's default display through the Display
            // wrapper's getMetrics, rather than from resources.
            Display.getMetrics(activity.getWindowManager().getDefaultDisplay(), displayMetrics);
            return displayMetrics;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged; the throw keyword only tells
            // the compiler this path ends, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check or wrapping takes place.
        throw (T) thrown;
    }
}
