/*
 * Orders map entries by ascending width of their Layout2 values; callers reuse the single
 * companion instance.
 */
package unnamed

internal class MinValueComparator : Comparator<Map.Entry<Any, Layout2>> {
    companion object {
        val instance = MinValueComparator()
    }

    override fun compare(o1: Map.Entry<Any, Layout2>, o2: Map.Entry<Any, Layout2>): Int {
        return o1.value.width.compareTo(o2.value.width)
    }
}
