package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small tasks off the calling thread, one after another on a single background thread.
 */
public class AsyncExecutor {

    private static ExecutorService executor;

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void execute(Runnable task) {
        executor().execute(task);
    }

    public static void post(Runnable task) {
        execute(task);
    }
}
