/*
 * Appends the value to the caller's builder, then passes level, tag and the builder's full text to
 * a_2.a.
 */
package unnamed;

public final class ReportUtils {
    public static void appendAndReport(StringBuilder builder, int value, int level, String tag) {
        builder.append(value);
        com.brinoro.implement.a_2.a(level, tag, builder.toString());
    }
}
