/*
 * Wraps an FpsTouchListener as a plain MotionEvent function, passing each event to its invoke.
 */
package com.taobao.movie.android.commonui.utils

import android.view.MotionEvent

class FpsApmHelperOnResumeCallbackProxy(
    private val receiver: FpsTouchListener
) : (@kotlin.ParameterName(name = "event") MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        receiver.invoke(event)
    }
}
