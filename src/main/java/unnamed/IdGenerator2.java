package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out ids for page nodes built on the client; each call gives a new one, counting up from 1
 * for the life of the process.
 */
public final class IdGenerator2 {

    private static final AtomicLong NEXT = new AtomicLong();

    private IdGenerator2() {
    }

    public static long nextId() {
        return NEXT.incrementAndGet();
    }

    public static long generate() {
        return nextId();
    }
}
