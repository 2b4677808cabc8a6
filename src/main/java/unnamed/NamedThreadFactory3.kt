/*
 * Builds threads at a chosen priority, named from the prefix plus a running count, so the first is
 * prefix-1.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory3(private val prefix: String, private val priority: Int = Thread.NORM_PRIORITY) : ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never get the same number.
     */
    private val threadCount = AtomicInteger(0)
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r)
        thread.priority = priority
        thread.name = "$prefix-${threadCount.incrementAndGet()}"
        return thread
    }
}
