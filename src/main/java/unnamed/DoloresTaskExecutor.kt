/*
 * Gives the process one shared background thread pool and a helper that runs work on the main
 * thread. The pool is built once, when the object is first used, and execute hands work to it.
 * When all threads are busy and the queue is full, the task runs on the calling thread instead of
 * being rejected.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

object ASysExecutor {
    private var executor: ThreadPoolExecutor? = null

    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    init {
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // The core size is kept between 2 and 4: with 8 processors, min(7, 4) gives 4; with 2
        // processors, min(1, 4) gives 1 and max raises it to 2.
        val coreSize = max(2, min(availableProcessors - 1, 4))

        val threadFactory: ThreadFactory = object : ThreadFactory {
            private val threadNumber = AtomicInteger(1)
            override fun newThread(r: Runnable): Thread {
                return Thread(r, "DoloresTask #${threadNumber.getAndIncrement()}")
            }
        }

        // At most 2n+1 threads (17 with 8 processors). Threads above the core size start only
        // after the 512-slot queue fills, and they stop after 30 seconds idle.
        executor = ThreadPoolExecutor(
            coreSize, availableProcessors * 2 + 1,
            30L, TimeUnit.SECONDS, LinkedBlockingQueue(512),
            threadFactory
        ).apply {
            rejectedExecutionHandler = ThreadPoolExecutor.CallerRunsPolicy()
        }
    }

    fun execute(runnable: Runnable?) {
        executor?.execute(runnable)
    }
}
