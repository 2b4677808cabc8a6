/*
 * Runs submitted tasks on one shared pool of six threads and returns each task's Future.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
	private static transient ISurgeon $surgeonFlag;
	/**
	 * Not final, because submit2 replaces it once it has been shut down.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(6);

	/**
	 * 线程池提交.
	 */
	public static Future submit2(Runnable runnable) {
		ISurgeon surgeon = $surgeonFlag;
		// When the surgeon accepts id "1", its Future is returned and the pool is not touched.
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Future) surgeon.surgeon$dispatch("1", new Object[]{runnable});
		}
		// 如果被shutdown就新建一个新的executor
		if (executor.isShutdown()) {
			executor = Executors.newFixedThreadPool(6);
		}
		// While all six threads are busy, the same pool queues the task.
		return executor.submit(runnable);
	}
}
