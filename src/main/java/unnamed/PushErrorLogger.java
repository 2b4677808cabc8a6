/*
 * Appends the exception message to the caller's builder, which it changes, then logs the whole
 * text at error level under the given tag.
 */
package unnamed;

import com.meizu.cloud.pushinternal.DebugLogger;

public final class PushErrorLogger {
    public static void logError(Exception e, StringBuilder sb, String str) {
        sb.append(e.getMessage());
        DebugLogger.e(str, sb.toString());
    }
}
