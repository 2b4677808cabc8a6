/*
 * Joins two strings and a char, so ("a", "b", 'c') gives "abc".
 */
package unnamed;

public final class StringConcatUtil2 {
    public static String concat(String a, String b, char c) {
        return a + b + c;
    }
}
