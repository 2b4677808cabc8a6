/*
 * Coordinator behavior that places a child view directly below an anchor: the top video layout
 * when it is visible, otherwise the toolbar. layoutDependsOn finds the dependency whose string tag
 * matches the top block resource and caches its top_video_layout, while setToolBar supplies the
 * fallback anchor. onLayoutChild lays the child out inside a rect that starts at the anchor's
 * bottom. When neither anchor exists, the parent's default layout is used. Only vertical nested
 * scrolls are accepted.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils

class FilmDetailFakeAnchorBarBehaviorV2 : CoordinatorLayout.Behavior<View> {

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Stays null until a dependency with the matching tag is seen.
     */
    private var topVideoLayout: View? = null
    private var toolBar : MToolBar? = null
    /**
     * Both rects are reused on each layout pass instead of being allocated.
     */
    private val containerRect = Rect()
    private val outRect = Rect()

    fun setToolBar(tb:MToolBar?) {
        toolBar = tb
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val tag = dependency.tag
        // The tag must be a String equal to the resource text; any other dependency is ignored.
        return if (tag is String && TextUtils.equals(tag, ResourceUtils.getString(R.string.tag_film_detail_top_block))) {
            topVideoLayout = dependency.findViewById(R.id.top_video_layout)
            true
        } else {
            false
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes and View.SCROLL_AXIS_VERTICAL != 0
    }

    /**
     * A missing or non-visible video layout makes the toolbar the anchor.
     */
    private fun usingVideo(): Boolean = topVideoLayout != null && topVideoLayout!!.visibility == View.VISIBLE

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val anchor: View? = if (usingVideo()) topVideoLayout else toolBar
        if (anchor != null) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams

            val parentLeft = parent.paddingLeft + lp.leftMargin
            // For example, an anchor bottom of 300 and a top margin of 8 place the child's top at
            // 308.
            val parentTop = anchor.bottom + lp.topMargin
            val parentRight = parent.width - parent.paddingRight - lp.rightMargin
            val parentBottom = parent.height - parent.paddingBottom - lp.bottomMargin

            containerRect.set(parentLeft, parentTop, parentRight, anchor.bottom + parentBottom)

            // A child with no gravity defaults to start and top.
            val gravity: Int = if (lp.gravity == Gravity.NO_GRAVITY) {
                GravityCompat.START or Gravity.TOP
            } else {
                lp.gravity
            }

            // START is resolved for the given layout direction, and the child's measured size is
            // placed inside containerRect, written into outRect.
            GravityCompat.apply(gravity, child.measuredWidth, child.measuredHeight, containerRect, outRect, layoutDirection)
            child.layout(outRect.left, outRect.top, outRect.right, outRect.bottom)
        } else {
            parent.onLayoutChild(child, layoutDirection)
        }
        // Returning true tells the coordinator that the child has already been laid out here.
        return true
    }
}
