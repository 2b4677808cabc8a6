/*
 * Orders map entries by the width of their Layout2 values, smallest first, through one shared
 * instance.
 */
package unnamed

internal class MaxValueComparator : Comparator<Map.Entry<Any, Layout2>> {
    companion object {
        val instance = MaxValueComparator()
    }

    override fun compare(o1: Map.Entry<Any, Layout2>, o2: Map.Entry<Any, Layout2>): Int {
        return o1.value.width.compareTo(o2.value.width)
    }
}
