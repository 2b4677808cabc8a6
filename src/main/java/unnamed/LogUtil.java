/*
 * Static logging facade that forwards to TLog only if the TLog class could be loaded when LogUtil
 * was initialised; otherwise every call does nothing. The level methods from verbose to error call
 * TLog directly. The short aliases (log, d, c, e, loge, logError and the others) only route to
 * debug, info or error. Throwable-only variants pass an empty message.
 */
package unnamed;

import com.taobao.tao.log.LogLevel;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;

public class LogUtil {

	/**
	 * Set once by the static initializer and read by every log method.
	 */
	private static boolean tlogAvailable = false;

	static {
		try {
			// If TLog is absent, Class.forName throws ClassNotFoundException, which keeps
			// tlogAvailable false and turns each log call into a no-op.
			Class.forName("com.taobao.tao.log.TLog");
			tlogAvailable = true;
		} catch (ClassNotFoundException e) {
			tlogAvailable = false;
		}
	}

	public static void verbose(String tag, String message) {
		if (tlogAvailable)
			TLog.logv(tag, message);
	}

	public static void debug(String tag, String message) {
		if (tlogAvailable)
			TLog.logd(tag, message);
	}

	public static void info(String tag, String message) {
		if (tlogAvailable)
			TLog.logi(tag, message);
	}

	public static void warn(String tag, String message) {
		if (tlogAvailable)
			TLog.logw(tag, message);
	}

	public static void error(String tag, String message) {
		if (tlogAvailable)
			TLog.loge(tag, message);
	}

	public static void warn(String tag, String message, Throwable t) {
		if (tlogAvailable)
			TLog.logw(tag, message, t);
	}

	public static void error(String tag, String message, Throwable t) {
		if (tlogAvailable)
			TLog.loge(tag, message, t);
	}

	/**
	 * TLog keeps one level for all tags. Falls back to LogLevel.L when it has none; without TLog
	 * the text "L" is returned without touching LogLevel.
	 */
	public static String getLogLevel(String tag) {
		// The tag argument is never read; the level comes from the TLogInitializer singleton.
		if (tlogAvailable) {
			TLogInitializer config = TLogInitializer.getInstance();
			if (config != null) {
				LogLevel level = config.getLogLevel();
				if (level != null) {
					return level.toString();
				} else {
					return LogLevel.L.toString();
				}

			} else {
				return LogLevel.L.toString();
			}
		} else {
			return "L";
		}
	}

	public static String getDefaultLogLevel() {
		// Passes null as the tag, which getLogLevel ignores.
		return getLogLevel(null);
	}

	public static void log(String tag, String message) {
		debug(tag, message);
	}

	public static void d(String tag, String message) {
		debug(tag, message);
	}

	public static void d(String tag, Throwable t) {
		// The throwable is turned into its stack-trace text by android.util.Log and logged at
		// debug level as the message.
		debug(tag, android.util.Log.getStackTraceString(t));
	}

	public static void c(String tag, String message) {
		debug(tag, message);
	}

	public static void logNotice(String tag, String message) {
		info(tag, message);
	}

	public static void e(String tag, String message) {
		error(tag, message);
	}

	public static void e(String tag, Throwable t) {
		// TLog receives an empty message with the throwable attached, at error level.
		error(tag, "", t);
	}

	public static void loge(String tag, String message) {
		error(tag, message);
	}

	public static void error(String tag, Throwable t) {
		error(tag, "", t);
	}

	public static void logError(String tag, String message) {
		error(tag, message);
	}

	public static void logError(String tag, Throwable t) {
		error(tag, "", t);
	}

	public static void logException(String tag, Throwable t) {
		error(tag, "", t);
	}

	public static void logErrorWithCause(String tag, String message, Throwable t) {
		error(tag, message, t);
	}
}
