/*
 * Installs itself as the process-wide handler for uncaught exceptions, logs each one and forwards
 * some to the handler installed before it. Nothing changes until register is called; getInstance
 * only creates the lazily built singleton.
 */
package unnamed;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void register() {
        // The instanceof check stops a second register from saving this handler as its own
        // predecessor, which would make dispatch call itself without end.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    private void dispatch(Thread thread, Throwable throwable) {
        // With no earlier handler, the throwable is only logged.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.logThrowable(throwable);
        // In release builds, crashes off the main thread are only logged, not forwarded
        if (MovieSdk.getInstance().isDebuggable()) {
            dispatch(thread, throwable);
        } else if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
            dispatch(thread, throwable);
        }
    }
}
