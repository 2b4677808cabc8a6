package unnamed;

import android.view.View;

import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

/**
 * Tracking shortcuts of a popup: its exposure tag with key/value arguments, and a click event
 * with key/value arguments.
 */
public final class ActivityHelper2 {

    private ActivityHelper2() {}

    /** Marks the view as the exposure block; args holds key, value, key, value... */
    public static void setExposureTag(View view, String block, String viewId, String[] args) {
        UTFacade.setExposureTag(view, block);
        UTFacade.setExposureArgs(view, args);
    }

    /** args holds key, value, key, value... */
    public static void sendClickEvent(String name, String[] args) {
        UTFacade.trackClick(name, args);
    }
}
