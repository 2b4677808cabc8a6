/*
 * Runs PriorityTask jobs on one static thread pool, built once in the static block. Its work queue
 * is a PriorityBlockingQueue, so waiting tasks leave in their natural ordering rather than
 * submission order.
 */
package unnamed;

import com.alibaba.pictures.richtext.tool.PriorityTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 优先级 executor
 */
public class PriorityTaskExecutor {

    private static final ThreadPoolExecutor executor;

    static {
        // For example, 4 processors give 5 core and 9 maximum threads. Because the priority queue
        // is unbounded, ThreadPoolExecutor starts threads above the core count only when the queue
        // refuses a task. The zero keep-alive applies only to such extra threads.
        int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        int keepAliveSecond = 0;
        executor = new PriorityThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSecond,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    }

    public static void execute(PriorityTask priorityTask) {
        executor.execute(priorityTask);
    }

    public static class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

        /**
         * All arguments pass straight to ThreadPoolExecutor. The unit argument is the unit of the
         * keep-alive value.
         */
        public PriorityThreadPoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveSecond,
                                          TimeUnit milliseconds, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maxPoolSize, keepAliveSecond, milliseconds, workQueue);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            super.beforeExecute(t, r);
            if (r instanceof PriorityTask) {
                r.toString();
            }
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            if (r instanceof PriorityTask) {

            }
        }
    }
}
