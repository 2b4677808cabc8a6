/*
 * Logging helper that appends every message to SyncLogBuffer as tag#message; for example,
 * debug("A", "b") stores A#b. info, debug and warn do nothing more, while error also writes to
 * Android logcat through Log.e.
 */
package unnamed;

import android.util.Log;

/**
 * sync 日志接口<p/>
 * 日志分为 error、warn、info、debug 四种级别<br>
 * 其中 error 同时输出到本地和 adb（控台显示）<p/>
 * @see Log
 */
public class SyncLog {

    private static final String tag = SyncLog.class.getSimpleName();

    public static void info(String tag, String message) {
        SyncLogBuffer.addLog(tag + "#" + message);
    }

    public static void debug(String tag, String message) {
        SyncLogBuffer.addLog(tag + "#" + message);
    }

    public static void warn(String tag, String message) {
        SyncLogBuffer.addLog(tag + "#" + message);
    }

    public static void error(String tag, String message) {
        // error 信息需要同时输出到本地和到控台
        Log.e(tag, message);
        SyncLogBuffer.addLog(tag + "#" + message);
    }

}
