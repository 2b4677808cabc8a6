/*
 * Starts a builder with the first string, appends the second, and returns it for more appends.
 */
package unnamed;

public final class StringBuilderUtils3 {
    public static StringBuilder concat(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }
}
