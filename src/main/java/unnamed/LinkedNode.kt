/*
 * Base node of a doubly linked list with volatile next and previous links. The next link is only
 * ever set atomically from null, and a closed marker stored in it reads as no successor.
 * Subclasses decide when a node counts as removed, and unlinkRemoved joins that node's nearest
 * live neighbours to each other.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LinkedNode<N : LinkedNode<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    public abstract fun isRemoved(): Boolean

    // The next node, or null when there is none or the list has been closed.
    public fun getNext(): N? {
        val obj = this._next
        // The marker from ClosedSentinel.value() counts as no next node, so getTail is also true
        // for a closed node.
        if (obj === ClosedSentinel.value()) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return obj as N?
    }

    public fun clearPrev() {
        prevUpdater.lazySet(this, null)
    }

    public fun getTail(): Boolean {
        return getNext() == null
    }

    // Links the nearest live neighbours on both sides to each other, skipping removed nodes.
    public fun unlinkRemoved() {
        var prev: LinkedNode<*>?
        var next: LinkedNode<*>
        // Repeats the splice while either chosen neighbour turns out to be removed after linking.
        do {
            prev = this._prev as LinkedNode<*>?
            while (prev != null && prev.isRemoved()) {
                prev = prev._prev as LinkedNode<*>?
            }
            next = this.getNext()!!
            while (next.isRemoved()) {
                next = next.getNext()!!
            }
            next._prev = prev
            if (prev != null) {
                prev._next = next
            }
        } while (next.isRemoved() || (prev != null && prev.isRemoved()))
    }

    public fun setNextIfNull(n: N): Boolean {
        // Returns false once the link already holds a node or the closed marker.
        return nextUpdater.compareAndSet(this, null, n)
    }

    private companion object {
        private val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")
        private val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")
    }
}
