/*
 * Builds a new map on each call, filling it first from the intent URI's query and then from the
 * intent's string extras.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The purchase page's parameters: the query of its URI, then its string extras (an extra wins). */
public class PurchaseIntentParser {
    public static Map<String, String> parse(Intent intent) {
        Map<String, String> result = new HashMap<String, String>();
        // A null intent gives an empty map, not null.
        if (intent == null) {
            return result;
        }
        Uri data = intent.getData();
        // Opaque URIs such as mailto: are skipped, since query parameters can only be read from
        // hierarchical ones.
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                result.put(name, data.getQueryParameter(name));
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras are put after the query, so if "orderId" appears in both, the extra's value
            // replaces the query's; non-string extras such as ints are left out.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    result.put(key, (String) value);
                }
            }
        }
        return result;
    }
}
