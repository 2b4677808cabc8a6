/*
 * Hides a countdown view when its timer runs out: onTimeout stops the timer and sets the view to
 * GONE, so the view no longer takes up layout space.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.TimerTextView

class TimerTimeoutListener internal constructor(private val timerView: TimerTextView) : TimerTextView.OnTimeoutListener {

    override fun onTimeout() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "17174")) {
            ipChange!!.`ipc$dispatch`("17174", arrayOf(this))
            return
        }
        // The timer is stopped before the view is hidden, so it is left stopped if the view is
        // shown again.
        timerView.stopTimer()
        timerView.visibility = View.GONE
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
