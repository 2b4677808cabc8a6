/*
 * Joins three strings in order; a null argument appears as "null".
 */
package unnamed;

public final class StringJoiner {
    public static String join(String str, String str2, String str3) {
        return str + str2 + str3;
    }
}
