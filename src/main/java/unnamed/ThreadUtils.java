package unnamed;

/**
 * Runs work off the main thread, on the shared background pool of {@link TaskScheduler}.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void execute(Runnable task) {
        TaskScheduler.execute(task);
    }

    public static void executeInBackground(Runnable task) {
        TaskScheduler.execute(task);
    }
}
