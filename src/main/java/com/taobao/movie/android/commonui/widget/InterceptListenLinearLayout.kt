/*
 * Lets a caller observe each event passed to this layout's onInterceptTouchEvent, through a
 * listener set with setInterceptListener, without changing the default intercept decision.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptListenLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var interceptListener:((MotionEvent?) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The listener only observes, and the result still comes from LinearLayout, so children
        // get events as before.
        interceptListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setInterceptListener(listener: (MotionEvent?) -> Unit) {
        this.interceptListener = listener
    }
}
