/*
 * Uncaught-exception handler that does nothing with the thread or the throwable.
 */
package unnamed;

/**
 * 功能描述：不提供任何操作的Handler。
 *
 */
public class NoOpExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // nothing
    }
}
