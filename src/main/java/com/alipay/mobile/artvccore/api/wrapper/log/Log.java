/*
 * Each static call forwards to the current value of the logger field, and setLogger may swap that
 * field at any time. Because the field is volatile, a logger set on one thread is used by the next
 * log call on any other thread. Callers never hold the logger themselves, so a swap takes effect
 * for all of them at once.
 */
package com.alipay.mobile.artvccore.api.wrapper.log;

/** Static log front of the RTC core; goes to android.util.Log until setLogger hands in another logger. */
public class Log {

    private static final Logger DEFAULT = new Logger() {
        @Override
        public int d(String tag, String msg) {
            // String.valueOf writes a null message as the text "null"; the other default levels do
            // the same.
            return android.util.Log.d(tag, String.valueOf(msg));
        }

        @Override
        public int e(String tag, String msg) {
            return android.util.Log.e(tag, String.valueOf(msg));
        }

        @Override
        public int e(String tag, String msg, Throwable tr) {
            return android.util.Log.e(tag, String.valueOf(msg), tr);
        }

        @Override
        public int i(String tag, String msg) {
            return android.util.Log.i(tag, String.valueOf(msg));
        }

        @Override
        public int v(String tag, String msg) {
            return android.util.Log.v(tag, String.valueOf(msg));
        }

        @Override
        public int w(String tag, String msg) {
            return android.util.Log.w(tag, String.valueOf(msg));
        }
    };

    /**
     * This starts at DEFAULT and can never become null, because setLogger replaces null with
     * DEFAULT.
     */
    private static volatile Logger logger = DEFAULT;

    public static void setLogger(Logger newLogger) {
        // Passing null restores the android.util.Log default, so the static methods below always
        // have a logger to call.
        logger = newLogger != null ? newLogger : DEFAULT;
    }

    public static void V(String tag, String msg) {
        logger.v(tag, msg);
    }

    public static void D(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void D(String tag, String msg, Throwable tr) {
        // Logger has no debug call that takes a Throwable, so the stack trace is appended to the
        // message after a newline.
        logger.d(tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }

    public static void I(String tag, String msg) {
        logger.i(tag, msg);
    }

    /** A performance/progress line; written at info level. */
    public static void P(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void W(String tag, String msg) {
        logger.w(tag, msg);
    }

    public static void E(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void E(String tag, String msg, Throwable tr) {
        logger.e(tag, msg, tr);
    }

    /**
     * Same as E(tag, msg, tr), with the arguments in a different order.
     */
    public static void E(String tag, Throwable tr, String msg) {
        logger.e(tag, msg, tr);
    }
}
