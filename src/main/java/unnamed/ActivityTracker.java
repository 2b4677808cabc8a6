/*
 * Holds one shared map of activities keyed by int hash code. remove drops an entry under the
 * instance lock and does nothing when the key is absent.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

/** The cashier windows that are open, by hash code. */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final SparseArray<Activity> activities = new SparseArray<Activity>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void remove(int hashCode) {
        activities.remove(hashCode);
    }
}
