package unnamed;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    /**
     * 将字节数转换为可读的单位表示
     * 
     * @param size 字节大小
     */
    public static String formatByteSize(long size) {
        // Integer division truncates: 1536 gives "1 KB" and 1048575 gives "1023 KB".
        if (size >= 0L && size < 1024L) {
            return size + " B";
        } else if (size >= 1024L && size < 1048576L) {
            return (size / 1024L) + " KB";
        } else if (size >= 1048576L && size < 1073741824L) {
            return (size / 1048576L) + " MB";
        } else if (size >= 1073741824L && size < 1099511627776L) {
            return (size / 1073741824L) + " GB";
        } else if (size >= 1099511627776L) {
            return (size / 1099511627776L) + " TB";
        }
        // Only negative sizes reach here, e.g. -5 gives "-5 Bytes".
        return size + " Bytes";
    }

    /**
     * 将多个日志请求参数拼装为一个
     */
    private static String joinArgs(Object[] args) {
        String append = "";
        for (Object tmp : args) {
            // Every argument, including the last, is followed by a space, and null prints as
            // "null". ("a", 1) gives "a 1 ".
            append = append + tmp + " ";
        }
        return append;
    }

    /**
     * 错误级别的日志输出,包括异常信息的输出
     * 
     * @param tag 日志标签
     * @param e 异常
     * @param args 日志字符串
     */
    public static int logErrorWithThrowable(String tag, Throwable e, Object... args) {
        return Log.e(tag, joinArgs(args), e);
    }

    /**
     * 仅输出错误级别的日志
     */
    public static int logErrorMessage(String tag, Object... args) {
        return Log.e(tag, joinArgs(args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Logs the error; the record is the log line itself.
     */
    public static void logErrorAndRecord(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The first three parts are joined into the message; the last is the tag.
     */
    public static void logError(String part1, String part2, String part3, String tag) {
        Log.e(tag, part1 + part2 + part3);
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void logThrowable(Throwable e) {
        Log.e("LogUtils", "", e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /**
     * Writes msg at debug priority, the level written in front of it.
     */
    public static void record(int level, String tag, String msg) {
        Log.d(tag, level + " " + msg);
    }

    /**
     * Throws e again wrapped in a RuntimeException that carries msg.
     */
    public static void rethrowRuntimeError(Throwable e, String msg) {
        throw new RuntimeException(msg, e);
    }
}
