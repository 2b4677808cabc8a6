/*
 * ViewPager that sets its own height to the height of the page at the current position, and that
 * can turn swiping off. The adapter registers each page view by position through
 * setViewForPosition. onMeasure measures the current page with unbounded height, stores that
 * height in fixedHeight and measures the pager with exactly that height. resetHeight changes which
 * position is measured and rewrites the layout params, which starts a new layout pass. The
 * attribute constructor creates a FixedSpeedScroller, and setCurrentItem changes that scroller's
 * fixedDuration to shorten long smooth jumps. setCanSwipe(false) makes the pager neither intercept
 * nor consume touches.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

open class GenericTabViewPager :
    ViewPager {
    private val childrenViews: HashMap<Int, View> = LinkedHashMap()
    private var fixedHeight = 0
    private var scroller:FixedSpeedScroller? = null

    private var current = 0
    private var canSwipe = true
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // Example: going from item 0 to 4, the pager hops instantly to 3 and then animates 3 to 4;
        // going from 4 to 0, it hops to 1 first. One-page moves, and pagers with no scroller, go
        // straight to the base class.
        if (scroller != null && smoothScroll && abs(currentItem - item) > 1) {
            // Jump next to the target without animation, then scroll the last page smoothly
            val duration = scroller?.fixedDuration ?: 0
            scroller?.fixedDuration = 0
            super.setCurrentItem(if (item > currentItem) item - 1 else item + 1, false)
            scroller?.fixedDuration = duration
            super.setCurrentItem(item, true)
        } else {
            super.setCurrentItem(item, smoothScroll)
        }
    }

    /**
     * No scroller is created here, so setCurrentItem always takes the plain base-class path.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (scroller == null)
            scroller = FixedSpeedScroller(context)

        scroller?.initViewPagerScroll(this)
    }

    fun setViewForPosition(view: View, position: Int) {
        childrenViews[position] = view
    }

    /**
     * Nothing changes until more pages are registered than the position index. The params first
     * get the previous page's height, and the following onMeasure replaces it with the new page's
     * height.
     */
    open fun resetHeight(current:Int) {
        try {
            this.current = current
            if (childrenViews.size > current) {
                var layoutParams: ViewGroup.LayoutParams? = layoutParams
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight)
                } else {
                    layoutParams.height = fixedHeight
                }
                setLayoutParams(layoutParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childrenViews.size > current) {
            val child = childrenViews[current]
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // clipped to the pager.
            child?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            child?.let {
                fixedHeight = it.measuredHeight
            }
        }
        // Until any page has been measured, fixedHeight is 0, so the pager measures zero tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (!canSwipe) {
            false
        } else super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (!canSwipe) {
            false
        } else super.onInterceptTouchEvent(event)
    }

    fun setCanSwipe(canSwipe: Boolean) {
        this.canSwipe = canSwipe
    }

}
