/*
 * Tracker for the purchase page that holds the activity it was created for.
 */
package unnamed;

import android.app.Activity;

/** The purchase page's own PurchaseTracker. */
public class PurchaseCallback extends PurchaseTracker {
    private final Activity activity;

    public PurchaseCallback(Activity activity) {
        this.activity = activity;
    }
}
