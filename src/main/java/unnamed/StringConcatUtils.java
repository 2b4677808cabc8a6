/*
 * Joins two strings with +, so a null argument appears as the text "null".
 */
package unnamed;

public final class StringConcatUtils {
    public static String concat(String str, String str2) {
        return str + str2;
    }
}
