/*
 * Static helpers that write one line to the Android log, most of them aliases making the same call
 * at debug, info, verbose, warning or error level. No state is kept, and calls without a tag log
 * under "Logger", not under the class name. String messages pass through String.valueOf, so null
 * logs as "null".
 */
package unnamed;

import android.util.Log;

/**
 * The app's everyday log helper: a tag and a message (or a throwable) go to the Android log.
 */
public final class Logger4 {

    private Logger4() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Unlike the other tagless throwable methods here, which log at error level, this one writes
     * the stack trace of t as a warning under "Logger".
     */
    public static void log(Throwable t) {
        Log.w("Logger", t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * v and trace are the only verbose-level calls in this class.
     */
    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Writes the stack trace of t at debug level with an empty message.
     */
    public static void d(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void error(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * The line carries only the stack trace of t, with no message text.
     */
    public static void warn(String tag, Throwable t) {
        Log.w(tag, t);
    }

    /**
     * Writes the message and the stack trace of t as a warning; msg is passed as given, not
     * through String.valueOf.
     */
    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * c, g, k, b and l all log at debug level, the same call as d(tag, msg).
     */
    public static void c(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void g(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void k(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void l(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * a and j take no tag: both write msg at error level under "Logger".
     */
    public static void a(String msg) {
        Log.e("Logger", String.valueOf(msg));
    }

    public static void j(String msg) {
        Log.e("Logger", String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, Throwable t) {
        Log.d(tag, "", t);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    /**
     * The tagless logError, logException, printException, printThrowable, printStackTrace and
     * printStack all write the stack trace at error level under "Logger".
     */
    public static void logError(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void logException(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void logException(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void logThrowable(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void printException(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void printThrowable(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void printStackTrace(Throwable t) {
        Log.e("Logger", "", t);
    }

    public static void printStack(Throwable t) {
        Log.e("Logger", "", t);
    }
}
