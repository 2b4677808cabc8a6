package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread of the scan page: started when the scanner is set up, runs the album
 * picture decoding, and is shut down when the page releases the scanner.
 */
public final class ScanLifecycle {

    private static ExecutorService executor;

    private ScanLifecycle() {
    }

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static synchronized void execute(Runnable task) {
        init();
        executor.execute(task);
    }

    public static synchronized void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
