package unnamed;

import android.view.View;

/**
 * Starts the exposure hit of a view on the user-tracking hub: its page, its block and its control
 * name. The caller adds arguments to the returned hit and sends it. The first argument names the
 * tracker; anything other than a UtTracker stands for the shared hub.
 */
public class ExposureTrackerFactory {

    public static UtTracker create(Object tracker, View view, String page, String block, String name) {
        UtTracker hub = tracker instanceof UtTracker ? (UtTracker) tracker : UtTracker.INSTANCE;
        return hub.exposure(view).page(page).block(block).name(name);
    }
}
