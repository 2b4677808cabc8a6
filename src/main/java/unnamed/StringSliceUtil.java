/*
 * Drops i2 leading and i trailing characters, so slice("abcdef", 1, 2) returns "cde". Overlapping
 * bounds throw.
 */
package unnamed;

public final class StringSliceUtil {
    public static String slice(String str, int i, int i2) {
        return str.substring(i2, str.length() - i);
    }
}
