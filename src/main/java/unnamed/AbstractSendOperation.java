/*
 * Abstract node in a lock-free linked list. Subclasses must implement four operations: preparing
 * against a prepare op, resuming, completing with a close cause, and cancellation. onClosed is an
 * optional hook that does nothing by default.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSendOperation extends LockFreeLinkedListNode {
    public abstract void completeResumeOp(@NotNull CloseCause<?> closeCause);

    public abstract void onCancelled();

    @Nullable
    public abstract Object tryResumeOp();

    public void onClosed() {
    }

    @Nullable
    public abstract AngleBracketed tryPrepare(@Nullable LockFreeLinkedListNode.d prepareOp);
}
