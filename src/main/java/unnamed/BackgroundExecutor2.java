/*
 * Runs tasks off the caller's thread on one shared worker thread, so submitted tasks run one at a
 * time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pnf.this_.object.does.not.Exist;

public class BackgroundExecutor2 {
    private static ExecutorService executor = Executors.newFixedThreadPool(1);

    public static void execute(Runnable task) {
		Exist.b(Exist.a() ? 1 : 0);
		executor.execute(task);
    }
}
