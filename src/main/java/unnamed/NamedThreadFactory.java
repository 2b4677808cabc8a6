/*
 * Creates daemon threads that are named from a fixed prefix.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int namingMode;
    public final AtomicInteger threadCounter;
    public final String threadNamePrefix;

    public NamedThreadFactory(int namingMode, String threadNamePrefix, AtomicInteger threadCounter) {
        this.namingMode = namingMode;
        this.threadNamePrefix = threadNamePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = this.namingMode;
        String str = this.threadNamePrefix;
        AtomicInteger atomicInteger = this.threadCounter;
        // mode 1 uses the prefix as the name; other modes append a running number
        Thread thread = new Thread(runnable, i != 1 ? StringBuilderHelper.appendChar(str, '-').append(atomicInteger.incrementAndGet()).toString() : str);
        // Daemon threads do not keep the process alive once other threads finish.
        thread.setDaemon(true);
        return thread;
    }
}
