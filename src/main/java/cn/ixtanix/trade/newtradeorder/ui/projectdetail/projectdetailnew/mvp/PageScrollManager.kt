/*
 * Turns the RecyclerView's vertical scroll offset into a ratio from 0 to 1 and notifies listeners
 * whenever it changes. The caller sets header and content heights. The ratio starts rising once
 * the offset passes contentHeight minus headerHeight minus the 46dp threshold, and reaches 1 after
 * 88 more pixels.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import androidx.recyclerview.widget.RecyclerView

import unnamed.DisplayHelper

/**
 *  主页面滚动辅助类
 */
class PageScrollManager(recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    // 滚动比例计算的偏移阈值（46dp）
    private val threshold = DisplayHelper.instance.dpToPx(46f)

    private var headerHeight: Int = 0
    private var contentHeight: Int = 0
    private var scrollOffset = 0
    private var lastRatio: Float = 0f
    private val scrollRatioListeners = ArrayList<ScrollRatioListener>(2)

    /**
     * Registers itself on the list it is built for, so no separate attach call is needed.
     */
    init {
        recyclerView.addOnScrollListener(this)
    }

    fun addScrollRatioListener(listener: ScrollRatioListener){
        if(!scrollRatioListeners.contains(listener)){
            scrollRatioListeners.add(listener)
        }
    }

    fun onSnapStateChanged(snap: Boolean?){

    }

    fun setHeaderHeight(height: Int) {
        headerHeight = height
    }

    fun setContentHeight(height: Int) {
        contentHeight = height
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollOffset = recyclerView.computeVerticalScrollOffset()
        // 超出阈值位置后，在88的滚动距离内比例从0过渡到1
        val scrollY = (scrollOffset - (contentHeight - headerHeight - threshold).coerceAtLeast(0f))
        // Example: contentHeight 1000, headerHeight 200 and a threshold of 138px put the start at
        // 662. An offset of 706 gives scrollY 44 and a ratio of 0.5. The start is floored at 0, so
        // short content starts counting from offset 0.
        val ratio = when {
            scrollY <= 0 -> 0f
            scrollY > 88f -> 1f
            else -> scrollY / 88f
        }
        // Listeners hear only changes of ratio, not every scroll event.
        if (lastRatio != ratio) {
            lastRatio = ratio
            scrollRatioListeners.forEach { it.onScrollRatioChange(lastRatio) }
        }
    }
}
