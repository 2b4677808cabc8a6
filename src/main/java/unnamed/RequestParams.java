/*
 * Mutable holder with public type, key and flags fields and a map of extras.
 */
package unnamed;

import java.util.Map;

public class RequestParams {
    public int type;
    public String key;
    public int flags;
    public Map<String, Object> extras;
}
