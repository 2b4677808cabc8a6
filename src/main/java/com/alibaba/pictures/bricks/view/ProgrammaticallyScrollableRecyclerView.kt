package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touches still reach the item views; only scrolling calls made from code move the list.
 */
class ProgrammaticallyScrollableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(
    context, attrs, defStyleAttr
) {
    // Never intercepts or handles touch events, so the list is only scrolled from code.
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
