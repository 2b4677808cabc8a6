package unnamed;

import android.util.Log;

/**
 * A log helper of the app: a tag and a message go to the Android log; a module, a kind and a message for reports.
 */
public final class Logger3 {

    /**
     * Where a player or the watermark loader hands its log lines.
     */
    public interface WaterMarkLogDelegate {
        void writeLog(String tag, String msg);
    }

    /**
     * The delegate that writes to the Android log.
     */
    public static final WaterMarkLogDelegate logDelegate = new WaterMarkLogDelegate() {
        @Override
        public void writeLog(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }
    };

    private Logger3() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void report(String tag, String part, String msg) {
        Log.w(tag, part + " " + msg);
    }

    public static void d(String tag, String part, String msg) {
        Log.d(tag, part + " " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
