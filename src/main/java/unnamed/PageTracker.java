package unnamed;

import android.app.Activity;

/**
 * Marks a page as shown on the app's tracking hub (its current page becomes the activity's).
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(Activity activity) {
        UtTracker.INSTANCE.trackPage(activity);
    }
}
