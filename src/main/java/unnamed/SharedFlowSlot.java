/*
 * Tracks one slot of a SharedFlowImpl: an index of -1 means the slot is free, and any value of 0
 * or more means it is taken.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.flow.SharedFlowImpl;

import org.jetbrains.annotations.Nullable;

public final class SharedFlowSlot extends SharedFlowSlotBase {
    @JvmField
    @Nullable
    public Continuation<? super Unit> continuation;
    @JvmField
    public long index = -1;

    /**
     * Claiming fails if the slot already holds an index; otherwise the slot stores flow.A() and
     * succeeds.
     */
    @Override
    public boolean tryAllocate(Object obj) {
        SharedFlowImpl flow = (SharedFlowImpl) obj;
        long currentIndex = this.index;
        if (currentIndex >= 0) {
            return false;
        }
        this.index = flow.A();
        return true;
    }

    @Override
    public Continuation[] release(Object obj) {
        SharedFlowImpl flow = (SharedFlowImpl) obj;
        // Clears both fields so the slot reads as free, then calls flow.z with the old index.
        long releasedIndex = this.index;
        this.index = -1;
        this.continuation = null;
        return flow.z(releasedIndex);
    }
}
