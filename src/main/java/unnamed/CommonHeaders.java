/*
 * Holds one static map of two fixed header entries, filled once in the static initializer and
 * returned by getHeaders.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class CommonHeaders {

    private static final Map<String, String> headers = new HashMap<String, String>();

    static {
        headers.put("daily", "0");
        headers.put("sdk-version", "2.1.0");
    }

    public static Map<String, String> getHeaders() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the shared map itself, so a change made by any caller is seen by every later
        // caller.
        return headers;
    }
}
