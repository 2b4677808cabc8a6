/*
 * Joins the text, the number in decimal and the char: ("a", 12, 'x') gives "a12x".
 */
package unnamed;

public final class StringJoiner3 {
    public static String concat(String text, int number, char suffix) {
        return text + number + suffix;
    }
}
