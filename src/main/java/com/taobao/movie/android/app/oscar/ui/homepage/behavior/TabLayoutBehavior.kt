/*
 * Places a coordinator child directly beneath its OverView sibling when the parent is a
 * PullRefreshView. layoutDependsOn selects the OverView, and onLayoutChild then looks it up among
 * the child's dependencies to place the child below it. While a refresh is running, the child
 * keeps its current bounds instead. Any other parent falls back to the default layout.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.OverView
import com.taobao.movie.android.commonui.widget.PullRefreshView
import unnamed.ViewUtils3

/**
 * Coordinator behavior which lays the child out below its [OverView] dependency.
 */
class TabLayoutBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) return `$surgeonFlag`!!.`surgeon$dispatch`("1",
            arrayOf(this, parent, child, dependency)) as Boolean
        // Only OverView siblings count as dependencies, so CoordinatorLayout lays them out before
        // this child and their bottom edge is final by the time onLayoutChild reads it.
        return dependency is OverView
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) return `$surgeonFlag`!!.`surgeon$dispatch`("2",
            arrayOf(this, parent, child,
                layoutDirection)) as Boolean
        val dependencies = parent.getDependencies(child)
        val overView = if (InstrumentAPI.support(`$surgeonFlag`, "3")) `$surgeonFlag`!!.`surgeon$dispatch`(
            "3",
            arrayOf(this, dependencies)) as View? else dependencies.firstOrNull { it is OverView }

        if (overView != null && parent is PullRefreshView) {
            // State 0 is the only state treated as idle; any other value means a refresh is in
            // progress.
            val isRefreshing = parent.currentState() != 0.toByte()
            val topMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            if (!isRefreshing) {
                // For example, an OverView bottom of 300 plus a top margin of 16 gives a layout
                // top of 316.
                val layoutTop = overView.bottom + topMargin
                ViewUtils3.layoutChild(child,
                    overView.bottom,
                    0,
                    layoutTop,
                    (child.measuredWidth))
            } else {
                // Re-applying the child's own bounds keeps it still while the refresh runs.
                child.layout(child.left, child.top, child.right, child.bottom)
            }
            // Returning true tells CoordinatorLayout this child is already placed, so its default
            // layout is skipped.
            return true
        }

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    companion object {
        // Hot-patch hook; when set, calls are dispatched to the patched implementation.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}
