/*
 * Abstract lock-free list node that can also be called as a function of a Throwable; concrete
 * subclasses must implement both handle and invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.Nullable;

public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void handle(@Nullable Throwable cause);
}
