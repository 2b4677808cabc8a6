package unnamed;

import android.util.Log;

/**
 * Debug and error lines of the tracking bridge: the parts are joined with spaces; a null tag
 * logs under "UT".
 */
public final class LogUtils5 {

    private static final String DEFAULT_TAG = "UT";

    private LogUtils5() {
    }

    public static void log(String tag, Object... parts) {
        Log.d(tag == null ? DEFAULT_TAG : tag, join(parts));
    }

    public static void logDebug(String tag, Object... parts) {
        Log.d(tag == null ? DEFAULT_TAG : tag, join(parts));
    }

    public static void logError(String tag, Throwable throwable, Object... parts) {
        Log.e(tag == null ? DEFAULT_TAG : tag, join(parts), throwable);
    }

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
