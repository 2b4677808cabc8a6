/*
 * Appends the number and then the text to the caller's builder, which keeps them, then passes its
 * full contents onward with level and tag.
 */
package unnamed;

public final class UploaderLogHelper {
    public static void appendAndLog(StringBuilder sb, int number, String text, int logLevel, String tag) {
        sb.append(number);
        sb.append(text);
        com.brinoro.implement.a_2.a(logLevel, tag, sb.toString());
    }
}
