/*
 * Fills a new DisplayMetrics for the given Display through the aopsdk Display.getMetrics wrapper
 * and returns it, rethrowing any throwable unchanged.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils4 {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, metrics);
            return metrics;
        } catch (Throwable e) {
            // This throw is never reached because rethrow always throws; it only lets the method
            // end without a return value.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
