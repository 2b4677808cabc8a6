/*
 * Returns s with val appended; for example, "ab" and 'c' give "abc".
 */
package unnamed;

public final class CharAppender {
    public static String appendChar(String s, char val) {
        return s + val;
    }
}
