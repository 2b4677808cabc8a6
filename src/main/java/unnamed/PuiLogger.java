/*
 * One shared instance that writes info and error lines to the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Log output of the page-inflation helpers. */
public final class PuiLogger {

    public static final PuiLogger instance = new PuiLogger();

    private PuiLogger() {
    }

    public void logInfo(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so the log call still gets a
        // string.
        Log.i(tag, String.valueOf(msg));
    }

    public void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void logException(String tag, Throwable e) {
        // Logs the whole stack trace text as one error entry.
        Log.e(tag, Log.getStackTraceString(e));
    }
}
