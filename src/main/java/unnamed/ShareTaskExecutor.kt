/*
 * Runs submitted Runnables on one shared thread pool that is created lazily and sized from the CPU
 * count. The first execute call builds the pool under a lock, with a bounded queue of 512 and
 * thread names that carry a running number. When the queue and every thread are full, the calling
 * thread runs the task itself.
 */
package unnamed

import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ShareTaskExecutor {
    private var executor: ThreadPoolExecutor? = null
    private val CPU_COUNT: Int = Runtime.getRuntime().availableProcessors()
    /**
     * Core size is the CPU count minus one, clamped to 2..4; for example, 8 CPUs give 4 and 2 CPUs
     * give 2.
     */
    private val CORE_POOL_SIZE: Int = Math.max(2, Math.min(CPU_COUNT - 1, 4))
    /**
     * For example, 8 CPUs allow up to 17 threads.
     */
    private val MAXIMUM_POOL_SIZE: Int = CPU_COUNT * 2 + 1

    private val threadFactory: ThreadFactory = object : ThreadFactory {
        private val mThreadNumber = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, IdAppender.appendNextId(mThreadNumber, StringBuilderUtil2.createBuilder("ShareTask #")))
        }
    }
    /**
     * Threads beyond the core size start only once this queue already holds 512 waiting tasks.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(512)

    /**
     * 使用线程池执行runnable
     *
     * @param runnable Runnable
     */
    fun execute(runnable: Runnable?) {
        synchronized(this) {
            if (executor == null) {
                executor = ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE,
                    30,
                    TimeUnit.SECONDS,
                    workQueue,
                    threadFactory
                )
                executor!!.rejectedExecutionHandler = ThreadPoolExecutor.CallerRunsPolicy()
            }
        }
        // Called outside the lock; once set, executor is never replaced.
        executor?.execute(runnable)
    }
}
