package unnamed;

import android.view.View;

/**
 * Short tracking calls of the schedule page items: a custom event, and a view's exposure set-up
 * (through {@link TrackUtil}).
 */
public final class UTHelperExt {

    private UTHelperExt() {
    }

    public static void onCustomEvent(String name) {
        TrackUtil.trackCustom(name);
    }

    public static void setExposeTag(View view, String spm) {
        TrackUtil.setExposureTag(view, spm);
    }

    public static void setExposeArgs(View view, String... kv) {
        TrackUtil.setExposureArgs(view, kv);
    }

    /** Sends the view's exposure under this name, with the spm when given. */
    public static void exposeView(View view, String name, String spm) {
        TrackUtil.trackExpose(view, name, spm, new String[0]);
    }
}
