/*
 * Logging helpers in which each method first asks the patch hook in $surgeonFlag whether it
 * supports that method's key and, if so, forwards the arguments and skips the local body. Without
 * a patch, error writes straight to Logcat, debug does nothing, and logException goes through
 * println, which tags output "damai" and appends the stack trace.
 */
package unnamed;

import android.util.Log;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DamaiLog {
    private static transient ISurgeon $surgeonFlag;

    // Only does work when a patch is dispatched.
    public static void debug(String tag, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{tag, msg});
        }
    }

    public static void error(String tag, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{tag, msg});
            return;
        }
        Log.e(tag, msg);
    }

    public static void logException(Throwable throwable) {
        ISurgeon surgeon = $surgeonFlag;
        // Two hooks are checked in turn: key "6" replaces the whole method, while key "8" replaces
        // only the printing step after the message is read.
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{throwable});
            return;
        }
        // The message may be null, and string concatenation in println then prints "null" ahead of
        // the stack trace.
        String msg = throwable.getMessage();
        ISurgeon logSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(logSurgeon, "8")) {
            logSurgeon.surgeon$dispatch("8", new Object[]{throwable, msg});
        } else {
            try {
                println(Log.ERROR, msg, throwable);
            } catch (Exception e) {
                ErrorLogger5.logException(e, new StringBuilder("Failed to e: "), "damai");
            }
        }
    }

    private static void println(final int priority, String msg, final Throwable throwable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{priority, msg, throwable});
            return;
        }
        final String TAG = "damai";
        try {
            // A null throwable adds nothing; otherwise the full stack trace text follows the
            // message with no separator.
            android.util.Log.println(priority, TAG, msg + (throwable == null ? "" : Log.getStackTraceString(throwable)));
        } catch (Exception e) {
            ErrorLogger5.logException(e, new StringBuilder("Failed to log: "), TAG);
        }
    }
}
