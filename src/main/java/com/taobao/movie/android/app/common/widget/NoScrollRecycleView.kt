/*
 * A RecyclerView whose onInterceptTouchEvent always returns false, so it never takes over a
 * gesture from its child views.
 */
package com.taobao.movie.android.app.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // 不拦截触摸事件
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
