/*
 * Sends one tracker event by chaining the view, name and value onto the tracker and then
 * committing it.
 */
package unnamed;

import android.view.View;

public final class ViewChainHelper {
    public static void bindChain(UtTracker utTracker, View view, String name, String value) {
        utTracker.withView(view).withName(name).withValue(value).commit();
    }
}
