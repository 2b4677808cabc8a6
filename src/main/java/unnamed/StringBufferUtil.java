/*
 * Builds a new StringBuffer already holding the given text.
 */
package unnamed;

public final class StringBufferUtil {
    public static StringBuffer newBuffer(String text) {
        return new StringBuffer().append(text);
    }
}
