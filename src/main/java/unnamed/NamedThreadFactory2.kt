/*
 * Creates non-daemon, normal-priority threads in one thread group, named from a prefix fixed at
 * construction plus a counter that belongs to this factory instance. For example, the name "io"
 * gives threads "io-1-thread-1", "io-1-thread-2", and so on.
 */
package unnamed

import android.text.TextUtils
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory2(name: String?) : ThreadFactory {
    /**
     * The group comes from the security manager when one is installed, and otherwise from the
     * thread that constructs the factory.
     */
    private val group: ThreadGroup?
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String?

    init {
        val poolNumber = AtomicInteger(1)
        val s = System.getSecurityManager()
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        // poolNumber is created fresh in this block, so its value here is always 1. A null or
        // empty name therefore gives the prefix "pool-1-thread-".
        namePrefix = ((if (!TextUtils.isEmpty(name)) name + "-" else "pool-")
                + poolNumber.getAndIncrement() + "-thread-")
    }

    override fun newThread(r: Runnable?): Thread {
        // A stack size of 0 leaves the choice to the JVM. threadNumber is atomic, so concurrent
        // calls still get distinct suffixes.
        val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
        // A new thread inherits its daemon flag and priority from the creating thread, so both are
        // reset here.
        if (t.isDaemon) {
            t.isDaemon = false
        }
        if (t.priority != Thread.NORM_PRIORITY) {
            t.priority = Thread.NORM_PRIORITY
        }
        return t
    }
}
