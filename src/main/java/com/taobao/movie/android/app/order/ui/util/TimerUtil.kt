/*
 * Extension that labels a TimerTextView with a VIP expiry state, comparing the millisecond
 * timestamp against TimeSyncer.f() to pick an expired label, a countdown, or a day count.
 */
package com.taobao.movie.android.app.order.ui.util

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.shawshank.time.TimeSyncer

@Transient
private var `$ipChange`: IpChange? = null

/**
 * Description:计时
 */
fun TimerTextView.bindTimerText(vipExpireTime: Long) {
    // When a hook is installed and supports this id, the call is forwarded to it and the body
    // below is skipped.
    `$ipChange`?.let {
        if (AndroidInstantRuntime.support(it, "878122045")) {
            it.`ipc$dispatch`("878122045", arrayOf<Any>(this, vipExpireTime))
            return
        }
    }
    visibility = View.VISIBLE
    // Branches run from nearest to farthest expiry, so each later bound implies the earlier ones
    // failed.
    if (vipExpireTime < TimeSyncer.f()) {
        text = "已过期"
    } else if (vipExpireTime < TimeSyncer.f() + 3600 * 1000) {
        setTimerHint(R.string.vip_coupon_ms_timer_text)
        startTimer(vipExpireTime - TimeSyncer.f())
    } else if (vipExpireTime < TimeSyncer.f() + 24 * 3600 * 1000) {
        setTimerHint(R.string.vip_coupon_hm_timer_text)
        startTimer(vipExpireTime - TimeSyncer.f(), true)
    } else if (vipExpireTime > DateUtil.getDateOffsetDays(1).time) {
        // Integer division rounds down before adding one, so 36 hours past that date yields 2.
        text = "${(vipExpireTime - DateUtil.getDateOffsetDays(1).time) / (24 * 3600 * 1000) + 1}天后过期"
    }
}
