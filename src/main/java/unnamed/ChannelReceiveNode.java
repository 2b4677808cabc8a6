/*
 * Base for receive-side nodes kept in a lock-free linked list. Subclasses must handle being
 * resumed with a close cause. By default, offering an element to such a node reports success, and
 * no callback is supplied for undelivered elements.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ReceiveOrClosed;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelReceiveNode<E> extends LockFreeLinkedListNode implements ReceiveOrClosed<E> {
    public abstract void resumeReceive(@NotNull CloseCause<?> closeCause);

    @Nullable
    public Function1<Throwable, Unit> getOnUndeliveredElement(E element) {
        return null;
    }

    @Override // kotlinx.coroutines.channels.ReceiveOrClosed
    public Object getOfferResult() {
        return ChannelSymbols.OFFER_SUCCESS;
    }
}
