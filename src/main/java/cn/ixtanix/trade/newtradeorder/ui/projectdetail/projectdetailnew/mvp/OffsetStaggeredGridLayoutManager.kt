/*
 * Reports a vertical scroll offset for a staggered grid by adding up remembered heights of items
 * in span 0. After each layout pass, heights are recorded for every position between the first and
 * last visible span-0 items. Span-0 items keep their real height and items in other spans are
 * stored as 0. computeVerticalScrollOffset sums the stored heights above the first visible span-0
 * item and subtracts that view's top. Positions never laid out inside such a range count as 0.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import unnamed.AppEntry

class OffsetStaggeredGridLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * Maps adapter position to recorded height. Only span-0 items carry a non-zero value, so the
     * sum follows a single column.
     */
    private val heightMap = HashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val firstVisibleItemPositions = findFirstVisibleItemPositions(null)
        var first0spanPos = -1
        var last0spanPos = -1
        // If more than one first-visible position is in span 0, the last one in the array is kept.
        for (pos in firstVisibleItemPositions) {
            val itemView = findViewByPosition(pos)
            val lp = itemView?.layoutParams as? LayoutParams
            val cur0span = lp?.spanIndex == 0
            if (cur0span) {
                first0spanPos = pos
            }
        }
        val lastVisibleItemPositions = findLastVisibleItemPositions(null)
        for (pos in lastVisibleItemPositions) {
            val itemView = findViewByPosition(pos)
            val lp = itemView?.layoutParams as? LayoutParams
            val cur0span = lp?.spanIndex == 0
            if (cur0span) {
                last0spanPos = pos
            }
        }
        // Nothing is recorded unless a span-0 view is found among both the first and the last
        // visible positions.
        if (first0spanPos < 0 || last0spanPos < 0) return
        if (last0spanPos < first0spanPos) return
        if (first0spanPos > last0spanPos) return
        // Example: span-0 items at position 4 (120px) and 6 (80px) with a span-1 item at 5 give
        // heightMap {4:120, 5:0, 6:80}.
        for (i in first0spanPos..last0spanPos) {
            val itemView = findViewByPosition(i)
            val lp = itemView?.layoutParams as? LayoutParams
            val cur0span = lp?.spanIndex == 0
            if (cur0span) {
                heightMap[i] = itemView!!.height
            } else {
                heightMap[i] = 0
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        // The base class result is discarded.
        super.computeVerticalScrollOffset(state)
        if (childCount == 0) return 0
        try {
            val firstVisibleItemPositions = findFirstVisibleItemPositions(null)
            for (firstVisibleItemPos in firstVisibleItemPositions) {
                val firstVisiblePosView = findViewByPosition(firstVisibleItemPos) ?: continue
                val firstVisiblePosLp = firstVisiblePosView.layoutParams as? LayoutParams
                val isSpan0 = firstVisiblePosLp != null && firstVisiblePosLp.spanIndex == 0
                if (isSpan0) {
                    var totalHeight = 0
                    // Example: positions 0 to 3 are stored as 100, 0, 150 and 0, and the first
                    // visible span-0 item at 4 has top -30. The offset is 250 - (-30) = 280.
                    for (i in 0 until firstVisibleItemPos) {
                        totalHeight += heightMap[i] ?: 0
                    }
                    return totalHeight - firstVisiblePosView.top
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and the offset falls back to 0.
            AppEntry.getLogger().error("OffsetStaggeredGridLayoutManager", e.toString())
        }
        return 0
    }
}
