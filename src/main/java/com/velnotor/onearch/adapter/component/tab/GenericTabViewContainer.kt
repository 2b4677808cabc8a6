/*
 * A frame layout that sizes itself to the height of one selected child among views registered by
 * position. onMeasure measures the selected child without a height limit and caches its height in
 * fixedHeight. resetHeight later switches the selection and writes that cached height into the
 * layout params. resetHeight does nothing until a measure pass has produced a nonzero height.
 */
package com.velnotor.onearch.adapter.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.youku.arch.v3.OneContext
import java.util.LinkedHashMap

class GenericTabViewContainer: FrameLayout {

    private var fixedHeight: Int = 0
    /**
     * Keyed by position; registering another view for the same position replaces the earlier one.
     */
    private val childrenViews: HashMap<Int, View> = LinkedHashMap()
    private var current: Int = 0

    constructor(context: Context): super(context)
    constructor(context: Context, attr: AttributeSet?): super(context, attr)

    // The container takes the measured height of the currently selected child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childrenViews.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Size is compared with the key, and an absent key yields null, so the previous
            // fixedHeight is kept.
            if (childrenViews.size > current) {
                val view = childrenViews[current]
                view?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                view?.let { fixedHeight = it.measuredHeight }
            }
            // If the selected child measures 300 px tall, the container is forced to exactly 300
            // px. With no match it uses the last cached height, which starts at 0.
            val heightSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightSpec)
        }
    }

    fun setObjectForPosition(view : View, position: Int) {
        childrenViews[position] = view
    }

    fun resetHeight(currentIndex: Int) {
        try {
            // Before any measure pass has cached a height, the call returns without even recording
            // currentIndex.
            if(fixedHeight == 0)return
            current = currentIndex
            if (childrenViews.size > currentIndex) {
                // Without layout params, new ones are created with match-parent width and the
                // cached height, and the method ends.
                layoutParams ?: run {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        fixedHeight
                    )
                    return
                }
                if (fixedHeight != layoutParams.height) {
                    layoutParams!!.height = fixedHeight
                    // Reassigning the same params object makes the view request a new layout with
                    // the changed height.
                    layoutParams = layoutParams
                }
            }
        } catch (e: Exception) {
            // Exceptions are rethrown only in debuggable builds and are otherwise swallowed.
            if (OneContext.isDebuggable()) {
                throw e
            }
        }
    }
}
