/*
 * Writes log lines under a prefixed tag, folding a message and optional key-value pairs into one
 * string. When debugEnabled is true, every level goes to AdapterForTLog. When it is false, error
 * and errorWithThrowable fall back to android.util.Log. The other levels still build the tag and
 * text but emit nothing. setDebugEnabled changes this for every caller at once.
 */
package unnamed;

import android.util.Log;

import com.taobao.tlog.adapter.AdapterForTLog;

public class SlideLogger {
    /**
     * volatile, so a value set by setDebugEnabled on one thread is seen by log calls on other
     * threads.
     */
    private static volatile boolean debugEnabled;
    /**
     * Example: message "load" with objects {"id", 7, "ok"}. The first pass appends " id:7" and
     * moves i to 2, so the loop ends with one element left, giving " load id:7 ok". Null message
     * with an empty array gives "".
     */
    private static String formatMessage(String message, Object... objects) {
        if (message == null && objects == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        if (message != null) {
            builder.append(" ").append(message);
        }

        if (objects != null) {
            int i = 0;
            // Elements are read in pairs as key:value, and a null on either side prints as empty.
            while (i + 1 < objects.length) {
                builder.append(" ").append(objects[i] == null ? "" : objects[i]).append(":").append(objects[i + 1] == null ? "" : objects[i + 1]);
                i += 2;
            }

            // An odd count leaves one element, appended alone. Here a null prints as the text
            // null, unlike inside the pairs.
            if (i == objects.length - 1) {
                builder.append(" ").append(objects[i]);
            }
        }
        return builder.toString();
    }

    /**
     * Every log method sends its tag through here, so all lines carry the NSlide. prefix.
     */
    private static String buildTag(String tag) {
        return StringConcatUtils.concat("NSlide.",tag);
    }

    public static void debug(String tag, String message, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.logd(buildTag(tag), formatMessage(message, objects));
        } else {
            // tag and message are built but not logged
            buildTag(tag);
            formatMessage(message, objects);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable th, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.loge(buildTag(tag), formatMessage(message, objects), th);
        } else {
            // Errors are still written with debugging off, through the platform log with the same
            // tag and text.
            Log.e(buildTag(tag), formatMessage(message, objects), th);
        }
    }

    public static void error(String tag, String message, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.loge(buildTag(tag), formatMessage(message, objects));
        } else {
            Log.e(buildTag(tag), formatMessage(message, objects));
        }
    }

    public static void info(String tag, String message, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.logi(buildTag(tag), formatMessage(message, objects));
        } else {
            buildTag(tag);
            formatMessage(message, objects);
        }
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        try {
            SlideLogger.debugEnabled = debugEnabled;
        } catch (Throwable e) {

        }
    }

    public static void verbose(String tag, String message, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.logv(buildTag(tag), formatMessage(message, objects));
        } else {
            buildTag(tag);
            formatMessage(message, objects);
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable th, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.logw(buildTag(tag), formatMessage(message, objects), th);
        } else {
            // With debugging off, warnings that carry a throwable are dropped, throwable included.
            buildTag(tag);
            formatMessage(message, objects);
        }
    }

    public static void warn(String tag, String message, Object... objects) {
        if (debugEnabled) {
            AdapterForTLog.logw(buildTag(tag), formatMessage(message, objects));
        } else {
            buildTag(tag);
            formatMessage(message, objects);
        }
    }
}
