/*
 * Appends the exception's message to the caller's builder, changing it, then logs the whole
 * builder text under tag.
 */
package unnamed;

public final class ExceptionLogUtil {

    public static void logException(Exception exception, StringBuilder sb, String tag) {
        sb.append(exception.getMessage());
        com.vivo.push.util.p.a(tag, sb.toString());
    }
}
