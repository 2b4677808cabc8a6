/*
 * Lock-free counter: nextValue atomically increments the volatile number field through an
 * AtomicLongFieldUpdater and returns the new value, so the first call yields 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class SequenceCounter {

    @NotNull
    private volatile long number = 1L;

    public final long nextValue() {
        return numberUpdater.incrementAndGet(this);
    }

    private static final AtomicLongFieldUpdater numberUpdater = AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "number");

}
