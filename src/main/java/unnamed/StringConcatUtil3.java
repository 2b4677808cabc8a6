/*
 * Joins two strings; a null first argument throws NullPointerException, while a null second
 * argument appends "null".
 */
package unnamed;

public final class StringConcatUtil3 {
    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }
}
