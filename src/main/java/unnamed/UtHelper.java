package unnamed;

import android.view.View;

/**
 * Tracking helpers of the home page items: the page's spm, exposure set-up of a view and a click
 * event (through {@link TrackUtil} and {@link UtTracker}).
 */
public final class UtHelper {

    private UtHelper() {
    }

    /** The spm of the current page, or "" when none is known. */
    public static String getPageSpm() {
        String spm = UtTracker.instance.getPageSpm();
        return spm == null ? "" : spm;
    }

    public static void setExposureTag(View view, String spm) {
        TrackUtil.setExposureTag(view, spm);
    }

    public static void setExposureArgs(View view, String[] kv) {
        TrackUtil.setExposureArgs(view, kv);
    }

    public static void clickEvent(String name, String[] kv) {
        TrackUtil.trackClick(name, kv);
    }
}
