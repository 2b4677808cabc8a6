/*
 * Sets a TimerTextView's text or countdown from an expiry time in milliseconds, comparing it with
 * currentTime: already expired, under one hour, under one day, or a whole-day count.
 */
package unnamed

import android.view.View
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils

fun TimerTextView.bindCountdown(expiredTime: Long) {
    this.visibility = View.VISIBLE
    val currentTime = TimeSyncer.h.i()
    when {
        expiredTime < currentTime -> {
            this.text = "已过期"
        }
        expiredTime < currentTime + 3600 * 1000 -> {
            this.setTimerHint(R.string.vip_coupon_ms_timer_text)
            this.startTimer(expiredTime - currentTime)
        }
        expiredTime < currentTime + 24 * 3600 * 1000 -> {
            this.setTimerHint(R.string.vip_coupon_hm_timer_text)
            this.startTimer(expiredTime - currentTime, true)
        }
        // Beyond one day, the count is measured from the offset-from-today date, so an expiry two
        // days past that date shows 3.
        expiredTime > DateUtils.getDateOffsetFromToday(1).time -> {
            val day = ((expiredTime - DateUtils.getDateOffsetFromToday(1).time) / (24 * 3600 * 1000) + 1)
            this.text = "${day}天后过期"
        }
    }
}
