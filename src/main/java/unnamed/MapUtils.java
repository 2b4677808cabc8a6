/*
 * Appends a key and a value to a builder, then stores the builder's full text, including anything
 * already in it, under one map key.
 */
package unnamed;

import java.util.HashMap;

public final class MapUtils {
    public static void appendAndPut(StringBuilder sb, String defaultKey, String value, HashMap trackParamMap, String trackParamKey) {
        sb.append(defaultKey);
        sb.append(value);
        trackParamMap.put(trackParamKey, sb.toString());
    }
}
