package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Head of the linked list; it cannot be removed.
 */
public class HeadNode extends LockFreeLinkedListNode {
    /**
     * Overridden so that n() on the head always throws IllegalStateException.
     */
    @Override
    public boolean n() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean m() {
        return false;
    }
}
