package unnamed;

import android.view.View;

/**
 * Names a view for click and exposure tracking by its spm (through {@link TrackUtil}).
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static void bindViewName(View view, String spm) {
        TrackUtil.setSpm(view, spm);
    }
}
