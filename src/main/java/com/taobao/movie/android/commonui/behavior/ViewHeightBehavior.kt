/*
 * Behavior that gives its child an exact height equal to the sum of the measured heights of two
 * views named by the firstViewId and secondViewId attributes. Each view is looked up by id in the
 * parent and then in the activity, and it is cached once found. layoutDependsOn records the parent
 * and also attempts both lookups. It reports MaterialTabLayout and Appbar views as dependencies,
 * so those are handled before this child.
 */
package com.taobao.movie.android.commonui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.taobao.movie.android.commonui.widget.Appbar
import com.taobao.movie.android.commonui.widget.MaterialTabLayout
import com.taobao.movie.android.component.R
import unnamed.ViewUtils6

/**
 * 用于两个重叠的View， 决定CoordinatorChild的高度
 */
class ViewHeightBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    private var firstView: View? = null
    private var secondView: View? = null
    private var parentLayout: CoordinatorLayout? = null
    /**
     * Both ids stay -1 when their attribute is absent.
     */
    private var firstViewId = -1
    private var secondViewId = -1

    constructor() : super() {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ViewHeightBehavior)
        firstViewId = styledAttrs.getResourceId(R.styleable.ViewHeightBehavior_firstViewId, -1)
        secondViewId = styledAttrs.getResourceId(R.styleable.ViewHeightBehavior_secondViewId, -1)
        styledAttrs.recycle()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (parentLayout == null) {
            parentLayout = parent
        }
        // parentLayout was just set, so these lookups can already search the parent.
        if (firstView == null) {
            firstView = findDependentView(firstViewId)
        }
        if (secondView == null) {
            secondView = findDependentView(secondViewId)
        }
        return dependency is MaterialTabLayout || dependency is Appbar
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: V,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Children with a fixed height return false and keep the default measuring.
        val childLpHeight = child.layoutParams.height
        if (childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT
            || childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            // The views are looked up again here in case layoutDependsOn ran before they could be
            // found.
            if (firstView == null) {
                firstView = findDependentView(firstViewId)
            }
            if (secondView == null) {
                secondView = findDependentView(secondViewId)
            }
            // Example: views measured at 168 and 120 give the child exactly 288. A view that is
            // still missing counts as 0, so if both are missing the height is 0.
            var height = firstView?.measuredHeight ?: 0
            height += secondView?.measuredHeight ?: 0
            parent.onMeasureChild(
                child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed
            )
            return true
        }
        return false
    }

    private fun findDependentView(id: Int): View? {
        // The result is null while parentLayout is unset, or when neither the parent nor the
        // activity has the id.
        return parentLayout?.findViewById(id) ?: parentLayout?.let {
            ViewUtils6.getActivity(it)?.findViewById(id)
        }
    }
}
