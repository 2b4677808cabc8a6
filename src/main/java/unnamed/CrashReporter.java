/*
 * Becomes the process-wide default uncaught-exception handler, tells each registered CrashListener
 * about a crash, then passes the crash to whatever handler was the default before install. One
 * shared instance is used. install must run only once, because a second call would record this
 * object as its own previous handler.
 */
package unnamed;

import com.alibaba.analytics.core.selfmonitor.CrashListener;

import java.util.List;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static CrashReporter INSTANCE = new CrashReporter();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private List<CrashListener> listeners = ListFactory.create();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void addListener(CrashListener crashListener) {
        this.listeners.add(crashListener);
    }

    public void install() {
        // Kept so the crash can be chained on; it is null when no default handler was set.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        try {
            // Listeners run in registration order on the crashing thread. The first one that
            // throws stops the rest, and control jumps to the catch.
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onCrash(thread, throwable);
            }
            uncaughtExceptionHandler = this.defaultHandler;
            // With no earlier handler, the method returns after the listeners have been notified.
            if (uncaughtExceptionHandler == null) {
                return;
            }
        } catch (Throwable ignored) {
            // A failing listener must not keep the crash from the previous handler.
            uncaughtExceptionHandler = this.defaultHandler;
            if (uncaughtExceptionHandler == null) {
                return;
            }
        }
        uncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
