/*
 * Forwards to UiUtils, which decides whether an Activity or a Fragment can still take UI work; its
 * answer is returned unchanged.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Whether a page can still take UI work. */
public final class LifecycleUtil {

    private LifecycleUtil() {
    }

    public static boolean isActivityAlive(Activity activity) {
        return UiUtils.isActivityAlive(activity);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return UiUtils.isFragmentAlive(fragment);
    }
}
