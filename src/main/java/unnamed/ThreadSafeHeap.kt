/*
 * Keeps nodes in a binary min-heap stored in a growable array. Each node records its own slot
 * index and its owning heap, so it can be found for removal. addImpl appends a node and sifts it
 * up. removeAtImpl moves the last node into the freed slot and restores order by sifting it up or
 * down. Only removeFirstOrNull locks on the heap; addImpl, firstImpl and removeAtImpl take no lock
 * themselves.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ThreadSafeHeapNode

@InternalCoroutinesApi
open class ThreadSafeHeap<T> where T : ThreadSafeHeapNode, T : Comparable<@UnsafeVariance T> {
    private var heapArray: Array<T?>? = null

    @Volatile
    private var size = 0

    private fun siftUp(k: Int) {
        var i = k
        while (i > 0) {
            val arr = heapArray!!
            // The parent of slot i is (i-1)/2, so slots 3 and 4 both have parent 1.
            val j = (i - 1) / 2
            val aj = arr[j]!!
            val ai = arr[i]!!
            if (aj > ai) {
                swap(i, j)
            } else {
                return
            }
            i = j
        }
    }

    private fun swap(i: Int, j: Int) {
        val arr = heapArray!!
        val ai = arr[j]!!
        val aj = arr[i]!!
        arr[i] = ai
        arr[j] = aj
        ai.index = i
        aj.index = j
    }

    private fun siftDown(k: Int, arr: Array<T?>) {
        var i = k
        while (true) {
            var j = 2 * i + 1
            if (j >= size) return
            // The children are 2i+1 and 2i+2; comparing against the smaller child keeps the parent
            // no greater than both children.
            if (j + 1 < size && arr[j + 1]!! < arr[j]!!) j++
            if (arr[i]!! > arr[j]!!) {
                swap(i, j)
                i = j
            } else {
                return
            }
        }
    }

    fun isEmpty(): Boolean = size == 0

    @PublishedApi
    internal fun firstImpl(): T? = heapArray?.get(0)

    fun removeFirstOrNull(): T? = synchronized(this) {
        if (size > 0) removeAtImpl(0) else null
    }

    @PublishedApi
    internal fun removeAtImpl(index: Int): T {
        val arr = heapArray!!
        // Decrementing first makes size the index of the last node, which is swapped into the
        // freed slot and then cleared below.
        size--
        if (index < size) {
            swap(index, size)
            val j = (index - 1) / 2
            // The moved node may be smaller than the new parent when it came from another branch;
            // in that case it sifts up, otherwise it sifts down.
            if (index > 0 && arr[index]!! < arr[j]!!) {
                swap(index, j)
                siftUp(j)
            } else {
                siftDown(index, arr)
            }
        }
        val result = arr[size]!!
        result.heap = null
        result.index = -1
        arr[size] = null // erase reference to removed element
        return result
    }

    @PublishedApi
    internal fun addImpl(node: T) {
        node.heap = this
        val arr = realloc()
        val i = size++
        arr[i] = node
        node.index = i
        siftUp(i)
    }

    private fun realloc(): Array<T?> {
        val arr = heapArray
        return when {
            arr == null -> (arrayOfNulls<ThreadSafeHeapNode>(4) as Array<T?>).also { heapArray = it }
            // Capacity starts at 4 and doubles when full: 4, 8, 16.
            size >= arr.size -> arr.copyOf(size * 2).also { heapArray = it }
            else -> arr
        }
    }
}
