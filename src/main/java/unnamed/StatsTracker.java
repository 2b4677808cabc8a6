/*
 * Builds one custom hit named by the event and tagged with the page, then sends it through the
 * default tracker of the shared analytics instance.
 */
package unnamed;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

/** Sends a custom user-tracking event: its page, name and properties. */
public final class StatsTracker {

    private StatsTracker() {
    }

    public static void track(String page, String event, Map<String, String> properties) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(event);
        builder.setEventPage(page);
        // Null properties send the hit without any.
        if (properties != null) {
            builder.setProperties(properties);
        }
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
