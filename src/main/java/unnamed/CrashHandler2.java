/*
 * Crash handler installed on the main thread during a payment. It logs the crash, puts back
 * PayEntrance.previousHandler, flushes an error event, resets and finishes app state, and then
 * forwards the exception to the saved handler if one exists.
 */
package unnamed;

import android.os.Looper;

final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil2.logThrowable(ex);
        
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(PayEntrance.previousHandler);

        try {
            LogManager.logError("cs", "0000000", ex);
            LogManager.flushEvent();
        } catch (Throwable e) {
            LogUtil2.logThrowable(e);
        } finally {
            AppContext.reset();
        }
        
        TrackLogger.logException(ex, true);
        AppContext.finish();
        if (PayEntrance.previousHandler != null) {
            PayEntrance.previousHandler.uncaughtException(thread, ex);
        }
    }
}
