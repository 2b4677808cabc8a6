package unnamed

/**
 * Capacity must stay a power of two so that "and (size - 1)" wraps indexes. It starts at 16 and
 * only doubles.
 */
open class ArrayQueue<T : Any> {
    private var elements: Array<Any?> = arrayOfNulls(INITIAL_CAPACITY)
    private var head: Int = 0
    private var tail: Int = 0

    //Adds `o` as the last element of the queue.
    fun addLast(o: T) {
        val elements = this.elements

        elements[tail] = o
        tail = (tail + 1) and (elements.size - 1)
        // Equality right after an insert means full. Growing at once keeps head == tail meaning
        // empty only.
        if (tail == head) {
            val currentSize = elements.size

            // Full: double the capacity, copying the head portion first and then the wrapped tail portion
            val newElements: Array<Any?> = arrayOfNulls(currentSize shl 1)
            elements.copyInto(newElements, 0, head, elements.size)
            // With size 16 and head 5, the 11 head elements go to 0..10, the wrapped 5 go to
            // 11..15, and tail becomes 16.
            this.elements.copyInto(newElements, this.elements.size - head, 0, head)
            this.elements = newElements
            head = 0
            tail = currentSize
        }
    }

    // Returns `true` if this deque is empty.
    val isEmpty: Boolean
        get() = head == tail

    //Removes the first element of this deque or returns null if empty.
    fun removeFirst(): T? {
        val head = head
        if (head == tail) {
            return null
        }

        // Use a local variable to perform the mod
        val elements = elements
        val element = elements[head]
        // Clearing the slot drops the queue's reference to the element.
        elements[head] = null
        this.head = (head + 1) and (elements.size - 1)

        return element as T
    }

    companion object {
        /**
         * 列表初始长度
         */
        private const val INITIAL_CAPACITY = 16
    }
}
