package unnamed;

import android.view.View;

/**
 * Starts the exposure hit of a view on the user-tracking hub: the view with its control name and
 * spm. The caller adds arguments to the returned hit and sends it. The first argument names the
 * tracker; anything other than a UtTracker stands for the shared hub.
 */
public class ExposeTracker2 {

    private static UtTracker trackerOf(Object tracker) {
        return tracker instanceof UtTracker ? (UtTracker) tracker : UtTracker.INSTANCE;
    }

    public static UtTracker create(Object tracker, View view, String name, String spm) {
        return trackerOf(tracker).exposure(view).name(name).spm(spm);
    }

    public static UtTracker expose(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker bind(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker bindView(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker buildExpose(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker buildExposeCat(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker buildExposure(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker createExposure(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker createExposeDog(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker exposureDog(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }

    public static UtTracker track(Object tracker, View view, String name, String spm) {
        return create(tracker, view, name, spm);
    }
}
