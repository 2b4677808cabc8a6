/*
 * Builds an IntentFilter that matches a single action, with no categories or data.
 */
package unnamed;

import android.content.IntentFilter;

public final class IntentFilters {

    public static IntentFilter createActionFilter(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        return filter;
    }
}
