/*
 * Keeps one EventLoop per thread in a ThreadLocal. current() lazily creates and stores a
 * ThreadEventLoop for the calling thread, while setCurrent and reset install or clear it; after a
 * reset, current() builds a fresh one.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineEventLoopHolder {

    @NotNull
    public static final CoroutineEventLoopHolder instance = null;

    @NotNull
    private static final ThreadLocal<EventLoop> eventLoop;

    static {
        ThreadLocal threadLocal = new ThreadLocal();
        eventLoop = threadLocal;
    }

    @Nullable
    public static final EventLoop currentOrNull() {
        // Only reads, so it never creates a loop for the thread.
        return eventLoop.get();
    }

    @NotNull
    public static final EventLoop current() {
        EventLoop loop = eventLoop.get();
        if (loop == null) {
            ThreadEventLoop threadEventLoop = new ThreadEventLoop(Thread.currentThread());
            eventLoop.set(threadEventLoop);
            loop = threadEventLoop;
        }
        return loop;
    }

    public static final void reset() {
        eventLoop.set(null);
    }

    public static final void setCurrent(@NotNull EventLoop loop) {
        eventLoop.set(loop);
    }
}
