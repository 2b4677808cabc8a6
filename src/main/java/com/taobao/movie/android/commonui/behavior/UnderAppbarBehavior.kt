/*
 * Coordinator behavior that places its child just below an Appbar. The Appbar is found first among
 * the child's dependencies, then by the under_appbarId attribute through the activity of the
 * parent, and it is cached. Measuring gives a MATCH_PARENT child an exact height equal to the
 * available height minus the Appbar's measured height. Layout anchors the child from the Appbar's
 * bottom edge to the parent's padded bottom, and then applies the child's gravity inside that
 * area.
 */
package com.taobao.movie.android.commonui.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import com.taobao.movie.android.commonui.widget.Appbar
import com.taobao.movie.android.component.R
import unnamed.ViewUtils6

class UnderAppbarBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    /**
     * Once found, this is kept for every later pass and is never cleared here.
     */
    private var appbarView: View? = null

    /**
     * Both rects are reused on each layout pass, so onLayoutChild allocates none.
     */
    private val anchorRect = Rect()
    private val outRect = Rect()
    /**
     * Recorded on the first layoutDependsOn call; until then the lookup by id is skipped.
     */
    private var parentLayout: CoordinatorLayout? = null
    /**
     * Stays -1 when the attribute is absent, which turns off the lookup by id.
     */
    private var appbarId = -1

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.UnderAppbarBehavior)
        appbarId = styledAttrs.getResourceId(R.styleable.UnderAppbarBehavior_under_appbarId, -1)
        styledAttrs.recycle()
    }

    /**
     * Lookup order is the cache, then the first Appbar in the dependencies, then the view with
     * appbarId in the activity. A null result leaves the cache empty, so the search runs again on
     * the next call.
     */
    private fun findAppbar(dependencies: List<View>?): View? {
        appbarView?.let {
            return it
        }
        var findAppbar: View? = null
        dependencies?.let { it ->
            for (view in it) {
                if (view is Appbar) {
                    findAppbar = view
                    break
                }
            }
        }
        appbarView = findAppbar
        if (appbarView != null) return appbarView
        if (appbarId != -1) {
            parentLayout?.let {
                val activity = ViewUtils6.getActivity(it)
                if (activity != null) {
                    appbarView = activity.findViewById(appbarId)
                }
            }
        }
        return appbarView
    }

    /**
     * Treating any Appbar as a dependency makes CoordinatorLayout handle it before this child and
     * list it in getDependencies, which is what findAppbar searches.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (parentLayout == null) {
            parentLayout = parent
        }
        return dependency is Appbar
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: V,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Only MATCH_PARENT children are measured here; returning false hands other children to
        // the default measuring.
        if (child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val dependencies = parent.getDependencies(child)
            val appbar = findAppbar(dependencies)
            if (appbar != null) {
                if (ViewCompat.getFitsSystemWindows(appbar)
                    && !ViewCompat.getFitsSystemWindows(child)
                ) {
                    // The child hasn't been laid out yet but it is a fits system
                    // windows view and its dependent appbarlayout is. So let's enable it
                    ViewCompat.setFitsSystemWindows(child, true)
                    // If it worked, requestLayout and let the layout pass happen again
                    // and discard this measurement pass
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout()
                        // Returning true without measuring skips this pass and relies on the
                        // requested layout to measure again.
                        return true
                    }
                }

                var childHeightMeasureSpec = parentHeightMeasureSpec
                // Example: a height spec of 1920 and an Appbar measured at 168 give the child
                // exactly 1752.
                val verticalOffsets = appbar.measuredHeight

                // Now measure outside the anchoring bounds up to its max bounds
                val availableHeight = View.MeasureSpec.getSize(childHeightMeasureSpec)
                // Use the parent's height if the height is not fixed
                var cacheHeight = if (availableHeight == 0) parent.height else availableHeight


                // Now 'clip' the available height to the given size
                cacheHeight -= verticalOffsets

                val heightMode = View.MeasureSpec.EXACTLY
                val heightSize: Int

                // The mode is always EXACTLY, so the child fills the clipped height whatever its
                // content needs.
                heightMode.let {
                    heightSize = cacheHeight
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode)
                }
                // Now use the default measure logic
                parent.onMeasureChild(
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    childHeightMeasureSpec,
                    heightUsed
                )
                return true
            }
        }
        return false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout, child: V, layoutDirection: Int
    ): Boolean {

        val dependencies = parent.getDependencies(child)
        // Because top is taken from the Appbar's current bottom, the child follows wherever the
        // Appbar sits on this pass.
        val appbar = findAppbar(dependencies)

        if (appbar != null) {
            val lp = child.getLayoutParams() as CoordinatorLayout.LayoutParams
            val left = lp.leftMargin + parent.paddingLeft
            val top = appbar.bottom + lp.topMargin
            val right = parent.width - parent.paddingRight - lp.rightMargin
            // A child that is not MATCH_PARENT gets an anchor as tall as its current height,
            // measured from top.
            val bottom =
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) parent.height - parent.paddingBottom - lp.bottomMargin
                else child.height + top
            anchorRect.set(left, top, right, bottom)

            var layoutDirectionMy: Int
            // With no gravity set, the child goes to the start and top corner of the anchor.
            if (lp.gravity == Gravity.NO_GRAVITY) {
                layoutDirectionMy = Gravity.START or Gravity.TOP
            } else {
                layoutDirectionMy = lp.gravity
            }
            // This resolves START and END against the layout direction and fits the measured size
            // inside anchorRect, writing the final bounds to outRect.
            GravityCompat.apply(
                layoutDirectionMy,
                child.measuredWidth, child.measuredHeight, anchorRect, outRect, layoutDirection
            )
            child.layout(
                outRect.left, outRect.top,
                outRect.right, outRect.bottom
            )
        } else {
            // Without an Appbar the child gets CoordinatorLayout's default layout.
            parent.onLayoutChild(child, layoutDirection)
        }
        // True is returned on both paths, so CoordinatorLayout never lays this child out a second
        // time.
        return true
    }


}
