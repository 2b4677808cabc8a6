/*
 * Starts a smooth scroll of a RecyclerView to an adapter position and leaves that item aligned to
 * the top. Each helper builds an anonymous LinearSmoothScroller that recomputes the vertical
 * distance from the item's decorated bounds and margins, sets the target position and passes the
 * scroller to the layout manager. Exceptions are caught and printed, so a failed scroll does
 * nothing visible. The first helper leaves a gap of a given height above the item and only runs
 * for a LinearLayoutManager. The second aligns the item flush and lets the caller set the speed.
 */
package com.velnotor.onearch.adapter.util

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtil {

    public fun smoothScrollToPosition(context: Context?, recyclerView: RecyclerView, position: Int, scrollByHeight: Int) {
        // A negative position returns without scrolling.
        if (position < 0) return

        try {
            val layoutManager = recyclerView.layoutManager
            // Any other layout manager type is skipped without scrolling.
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        try {
                            val layoutManager: RecyclerView.LayoutManager? = this.layoutManager
                            if (layoutManager == null || !layoutManager.canScrollVertically()) return 0
                            //计算需要滚动的y
                            val lp: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
                            // Both edges are shifted up by scrollByHeight, so the item stops that
                            // far below the top padding. Example: decorated top 500, margin 0,
                            // scrollByHeight 100, paddingTop 0 gives top 400 and a result of 0 -
                            // 400 = -400, so the item moves from 500 up to 100.
                            val top = layoutManager.getDecoratedTop(view) - lp.topMargin - scrollByHeight
                            val bottom = layoutManager.getDecoratedBottom(view) + lp.bottomMargin - scrollByHeight
                            return calculateDtToFit(top, bottom, layoutManager.paddingTop, layoutManager.height -
                                    layoutManager.paddingBottom, snapPreference)
                        } catch (e: Exception) {
                            // If this fails, for example because the view's layout params are not
                            // RecyclerView.LayoutParams, the default calculation is used and
                            // scrollByHeight is ignored.
                            return super.calculateDyToMakeVisible(view, snapPreference)
                        }
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                // The target must be set before startSmoothScroll, which reads it.
                linearSmoothScroller.targetPosition = position
                recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun smoothScrollToPositionSpeed(context: Context?, recyclerView: RecyclerView, position: Int, millisecondsPerInch: Float) {

        if (position < 0) return

        try {
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {

                // The direction comes from the first attached child: a target above it scrolls up
                // (0, -1), otherwise down. Without children or a LinearLayoutManager, the
                // exception path defaults to down.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    try {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val firstChild = layoutManager!!.getChildAt(0)
                        val firstItem = layoutManager.getPosition(firstChild!!)
                        return if (targetPosition < firstItem) PointF(0.toFloat(), (-1).toFloat()) else PointF(
                                0.toFloat(), 1.toFloat())
                    } catch (e: Exception) {
                        return PointF(0.toFloat(), 1.toFloat())
                    }
                }

                override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                    try {
                        val layoutManager: RecyclerView.LayoutManager? = this.layoutManager
                        if (layoutManager == null || !layoutManager.canScrollVertically()) return 0
                        //计算需要滚动的y
                        val lp: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
                        // There is no offset here, so the item aligns exactly with the top
                        // padding.
                        val top: Int = layoutManager.getDecoratedTop(view) - lp.topMargin
                        val bottom: Int = layoutManager.getDecoratedBottom(view) + lp.bottomMargin
                        return calculateDtToFit(top, bottom, layoutManager.paddingTop, layoutManager.height -
                                layoutManager.paddingBottom, snapPreference)
                    } catch (e: Exception) {
                        return super.calculateDyToMakeVisible(view, snapPreference)
                    }
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    //此处返回的数值为惯性滚动的速度，返回的越大，速度越慢。
                    return millisecondsPerInch / displayMetrics.densityDpi
                }

                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            linearSmoothScroller.targetPosition = position
            // If there is no layout manager, this throws, and the catch below only prints the
            // exception.
            recyclerView.layoutManager!!.startSmoothScroll(linearSmoothScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
