/*
 * Three names for one operation: each returns a fresh StringBuilder holding str, with newBuilder
 * and create delegating to createBuilder.
 */
package unnamed;

public final class StringBuilderUtil2 {

    public static StringBuilder createBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilder(String str) {
        return createBuilder(str);
    }

    public static StringBuilder create(String str) {
        return createBuilder(str);
    }
}
