/*
 * Appends two strings to the caller's builder, then returns the map value for key, or null when
 * the key is absent.
 */
package unnamed;

import java.util.HashMap;

public final class StringLookupHelper {
    public static Object appendAndGet(StringBuilder append, String part1, String part2, HashMap uuidToComponentMap, String key) {
        append.append(part1);
        append.append(part2);
        return uuidToComponentMap.get(key);
    }
}
