/*
 * Leveled logger that sends formatted messages to AdapterForTLog when it reports valid, and errors
 * to android.util.Log otherwise. Levels rise in the order of levelNames; a message passes when its
 * level's index is at least a threshold read once from AdapterForTLog, or V when the adapter is
 * not valid, and then cached. Formatting reuses one shared StringBuilder and Formatter under a
 * lock.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tlog.adapter.AdapterForTLog;

import java.util.Formatter;
import java.util.Locale;

public class TLogger {
    /**
     * Position is rank: 'V' is 0, 'W' is 3, 'L' is 5.
     */
    public static final char[] levelNames = {'V', 'D', 'I', 'W', 'E', 'L'};

    private static StringBuilder builder;
    private static Formatter formatter;
    private static final Object lock = new Object();
    private static Integer cachedLevel;
    /**
     * Read once at class load; later changes in the adapter's validity are not seen.
     */
    private static boolean tlogValid = AdapterForTLog.isValid();

    public static void debug(String str, String s, Object... objArr) {
        if (isLoggable('D')) {
            if (tlogValid) {
                AdapterForTLog.logd(str, format(s, objArr));
            } else {
                format(s, objArr);
            }
        }
    }

    public static void error(String str, String s, Object... objArr) {
        if (isLoggable('E')) {
            if (tlogValid) {
                AdapterForTLog.loge(str, format(s, objArr));
            } else {
                Log.e(str, format(s, objArr));
            }
        }
    }

    /**
     * The lock guards the shared builder, which is emptied before each use; the text is copied out
     * with substring before the lock is released, so later calls cannot change it. The Formatter
     * keeps the default locale from its creation.
     */
    private static String format(String str, Object... objArr) {
        String substring;
        synchronized (lock) {
            if (builder == null) {
                builder = new StringBuilder(250);
            } else {
                builder.setLength(0);
            }
            if (formatter == null) {
                formatter = new Formatter(builder, Locale.getDefault());
            }
            formatter.format(str, objArr);
            substring = builder.substring(0);
        }
        return substring;
    }

    /**
     * Linear scan over levelNames; an unknown character gives -1.
     */
    private static int levelIndex(char c) {
        int i = 0;
        while (true) {
            char[] cArr = levelNames;
            if (i >= cArr.length) {
                return -1;
            }
            if (cArr[i] == c) {
                return i;
            }
            i++;
        }
    }

    public static boolean isLoggable(char level) {
        if (cachedLevel == null) {
            if (tlogValid) {
                String logLevel = AdapterForTLog.getLogLevel();
                // Only the first character of the adapter's level counts; an empty level falls
                // back to 'L', index 5, which error's 'E' at 4 cannot reach. A level "W" gives
                // index 3, so debug at 1 is dropped and warn at 3 passes; a first character not in
                // the table gives -1 and lets every level pass.
                cachedLevel = levelIndex(TextUtils.isEmpty(logLevel) ? 'L' : logLevel.charAt(0));
            } else {
                cachedLevel = levelIndex('V');
            }
        }
        // cachedLevel is set on the first call and never reset.
        return levelIndex(level) >= cachedLevel;
    }

    public static void warn(String str, String format, Object... objArr) {
        if (isLoggable('W')) {
            if (tlogValid) {
                AdapterForTLog.logw(str, format(format, objArr));
            } else {
                format(format, objArr);
            }
        }
    }
}
