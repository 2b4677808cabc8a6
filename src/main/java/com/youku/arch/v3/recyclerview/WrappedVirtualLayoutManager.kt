/*
 * Extends VirtualLayoutManager so that debugging follows the app's debuggable flag and smooth
 * scrolling uses its own scroller. The scroller is built on the first smooth scroll and reused
 * after that. It puts the target view's center on the center of the visible box and moves at a
 * fixed speed for each inch.
 */
package com.youku.arch.v3.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

class WrappedVirtualLayoutManager : VirtualLayoutManager {
    constructor(context: Context) : super(context) {
        // All three constructors make this same call, so debugging works the same way whichever
        // one is used.
        enableDebugging(AppInfoProviderProxy.isDebuggable())
    }

    constructor(context: Context, orientation: Int) : super(context, orientation) {
        enableDebugging(AppInfoProviderProxy.isDebuggable())
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        enableDebugging(AppInfoProviderProxy.isDebuggable())
    }

    /**
     * Null until the first call to smoothScrollToPosition, then kept for later calls.
     */
    private var linearSmoothScroller: LinearSmoothScroller? = null

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (linearSmoothScroller == null) {
            linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Centers the target view within the box
                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int,
                ): Int {
                    // Example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800. Integer
                    // division truncates odd spans.
                    return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // At 480 dpi this is 160 / 480, or about 0.333 ms per pixel.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }

                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@WrappedVirtualLayoutManager.computeScrollVectorForPosition(targetPosition)
                }
            }
        }
        // The shared scroller still holds the last target, so it is reset before each start.
        linearSmoothScroller!!.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 160f
    }
}
