package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter2 {

    private static volatile SequenceCounter2 instance;

    private int limit = 3;

    private AtomicInteger counter = new AtomicInteger(0);
    private String currentTraceId;

    private SequenceCounter2() {

    }

    /**
     * Double-checked locking: the volatile field makes the inner null check see a fully built
     * instance, so only one is ever created.
     */
    public static SequenceCounter2 getInstance() {
        if (instance == null) {
            synchronized (SequenceCounter2.class) {
                if (instance == null) {
                    instance = new SequenceCounter2();
                }
            }
        }
        return instance;
    }

    public void resetCounter() {
        this.counter.set(0);
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns 1 after construction or resetCounter; limit is not checked here.
     */
    public int nextValue() {

        return counter.incrementAndGet();
    }

    /**
     * The trace id a login-cancel report names. Nothing in the app records one, so this is null
     * and the report shows "-".
     */
    public String getCurrentTraceId() {
        return currentTraceId;
    }
}
