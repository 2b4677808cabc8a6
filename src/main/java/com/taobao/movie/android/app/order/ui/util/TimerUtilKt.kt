/*
 * Shows a coupon expiry on a TimerTextView by comparing the end time with the synced server time:
 * an expired label if it has passed, a running countdown if it is less than a day away, and a
 * days-left label for later times.
 */
package com.taobao.movie.android.app.order.ui.util

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtil

@SuppressLint("SetTextI18n")
fun TimerTextView.showCountdown(endTime: Long) {
    setVisibility(View.VISIBLE)
    val now = TimeSyncer.instance.getServerTime()
    when {
        endTime < now -> {
            setText("已过期")
        }

        endTime < now + 3600 * 1000L -> {
            setTimerHint(R.string.vip_coupon_ms_timer_text)
            // Under one hour, the timer counts down the remaining milliseconds using the
            // minutes-seconds hint.
            startTimer(endTime - now)
        }

        endTime < now + 86400 * 1000L -> {
            setTimerHint(R.string.vip_coupon_hm_timer_text)
            startTimer(endTime - now, true)
        }

        endTime > DateUtil.getDateAfterDays(1).getTime() -> {
            // Integer division plus one counts any started day, so an end time 1.5 days after the
            // reference date gives 1 + 1 = 2.
            setText("${(endTime - DateUtil.getDateAfterDays(1).getTime()) / (86400 * 1000L) + 1}天后过期")
        }
    }
}
