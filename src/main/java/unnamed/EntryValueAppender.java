/*
 * Appends two strings to a builder in order, then returns the entry's value.
 */
package unnamed;

import java.util.Map;

public final class EntryValueAppender {
    public static Object merge(StringBuilder builder, String first, String second, Map.Entry entry) {
        builder.append(first);
        builder.append(second);
        return entry.getValue();
    }
}
