/*
 * Joins prefix, count and suffix, so ("a", 5, "b") gives "a5b".
 */
package unnamed;

public final class TextConcat {
    public static String concat(String prefix, long countDown, String suffix) {
        return prefix + countDown + suffix;
    }
}
