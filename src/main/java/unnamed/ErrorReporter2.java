/*
 * Appends the exception message to the caller's builder, then forwards str, the built text and z.
 */
package unnamed;

public final class ErrorReporter2 {
    public static void logException(Exception exc, StringBuilder sb, String str, boolean z) {
        sb.append(exc.getMessage());
        com.huawei.secure.android.common.activity.a_2.a(str, sb.toString(), z);
    }
}
