/*
 * Logs one error line, joined from three strings, under a tag.
 */
package unnamed;

import android.util.Log;

public final class LogUtils3 {
    public static void logError(String head, String tail, String errorInfo, String logTag) {
        Log.e(logTag, head + tail + errorInfo);
    }
}
