/*
 * Static logging helpers that build one message from varargs, with each non-null argument prefixed
 * by "->".
 */
package unnamed;

import android.util.Log;

import com.taobao.tao.log.TLog;

public class SoPatchLogger {

	private static String buildMessage(Object... args) {
		// Null or empty args give ""; ("a", null, 3) gives "->a->3", because null entries are
		// skipped.
		if (null != args && args.length > 0) {

			StringBuilder sb = new StringBuilder();
			for (Object arg : args) {
				if (null == arg) {
					continue;
				}

				sb.append("->").append(arg.toString());
			}
			return sb.toString();
		}

		return "";
	}

	public static void trace(String tag, Object... args) {
		String msg = buildMessage(args);
	}

	public static void printException(Throwable t) {
		t.printStackTrace();
		// Log.e runs only when there is a message, after the stack trace is printed.
		if (t.getMessage() != null) {
			Log.e("SoPatchLogger", t.getMessage());
		}

	}

	public static void error(String tag, Object... args) {
		String msg = buildMessage(args);

		LogUtils3.logError(tag, ":", msg, "SoPatchLogger");
		// Any Throwable from TLog is swallowed, so error does not throw from this step.
		try {
			TLog.loge("SoPatchLogger", msg);
		} catch (Throwable e) {

		}
	}

	public static void debug(String tag, Object... args) {
		String msg = buildMessage(args);
	}

}
