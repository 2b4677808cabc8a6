package unnamed;

import android.os.SystemClock;

import com.alipay.android.app.exception.AppErrorException;

import java.util.HashMap;
import java.util.Map;

/** Timing marks and error reports of the cashier windows; kept in memory and logged. */
public class StatisticHelper {
    private static final Map<String, Long> MARKS = new HashMap<String, Long>();

    /** The error text with its code (as ErrorNotifier.buildMessage). */
    public static String formatMessage(String text, int code) {
        return ErrorNotifier.buildMessage(text, code);
    }

    public static synchronized void markTime(String mark) {
        MARKS.put(mark, SystemClock.elapsedRealtime());
    }

    public static void reportError(int bizId, AppErrorException e) {
        ErrorNotifier.notifyError(bizId, e);
    }
}
