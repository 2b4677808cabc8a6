/*
 * Every check goes through isActive: isAlive gives the same answer and isInvalid gives its
 * negation.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Whether a fragment can still touch its views and activity. */
public class FragmentUtil {

    public static boolean isActive(Fragment fragment) {
        // Being added is not enough: a fragment that is detached or being removed also counts as
        // inactive.
        if (fragment == null || !fragment.isAdded() || fragment.isDetached() || fragment.isRemoving()) {
            return false;
        }
        Activity activity = fragment.getActivity();
        // A finishing activity also fails the check, so callers skip work while it is torn down.
        return activity != null && !activity.isFinishing();
    }

    public static boolean isAlive(Fragment fragment) {
        return isActive(fragment);
    }

    public static boolean isInvalid(Fragment fragment) {
        return !isActive(fragment);
    }
}
