/*
 * Lets a caller smooth-scroll a RecyclerView to an item at a chosen pace.
 * smoothScrollToPositionWithSpeed stores a milliseconds-per-inch value on the manager and then
 * calls the overridden smoothScrollToPosition. That override builds a DecelerateSmoothScroller,
 * copies the stored value into it and starts it. The value persists, so later plain
 * smoothScrollToPosition calls reuse the last speed given.
 */
package com.alibaba.pictures.bricks.component

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 可指定平滑滚动速度的 LinearLayoutManager
 */
class CustomLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context) {
    /**
     * The superclass constructor receives only the context, so orientation and reverseLayout are
     * applied here.
     */
    init {
        this.orientation = orientation
        this.reverseLayout = reverseLayout
    }

    fun smoothScrollToPositionWithSpeed(
        recyclerView: RecyclerView,
        position: Int,
        millisPerInch: Float
    ) {
        this.millisPerInch = millisPerInch
        // A fresh State is passed because the override below never reads it.
        val state: RecyclerView.State = RecyclerView.State()
        smoothScrollToPosition(recyclerView, state, position)
    }

    /**
     * Defaults to 240 and keeps the last speed passed in, shared by every later scroll.
     */
    private var millisPerInch = 240f

    class DecelerateSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        private var millisPerInch = 240f

        fun setMillisPerInch(millisPerInch: Float) {
            this.millisPerInch = millisPerInch
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Time per pixel: 240 ms per inch on a 480 dpi screen gives 0.5 ms per pixel, so a
            // larger value scrolls more slowly.
            return millisPerInch / displayMetrics.densityDpi
        }

    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        Log.e("firstVisiosition", " inner   move ----- ：$position ")
        // A new scroller is created on each call, so one call's speed cannot leak into another
        // scroller.
        val smoothScroller: DecelerateSmoothScroller = DecelerateSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        smoothScroller.setMillisPerInch(millisPerInch)
        startSmoothScroll(smoothScroller)
    }

}
