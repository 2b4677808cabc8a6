package com.alibaba.pictures.bricks.component.project

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.pictures.R
import unnamed.ColorResolver
import java.util.Locale

/**
 * The sale countdown of a project card: the sale's opening time and the time left (days, then hh:mm:ss), which a
 * WeakRefCountDownTimer ticks; when it runs out it reads 已开抢, or hides when the card asked it to.
 */
class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), WeakRefCountDownTimer.OnTickListener {

    private var performTime = ""
    private var goneAfterTimeout = false

    /** The sale's opening time as shown, and a text after it. */
    fun setPerformTime(time: String, desc: String) {
        performTime = time + desc
    }

    fun setVisibleGoneAfterTimeout() {
        goneAfterTimeout = true
    }

    /** The bricks cards' colour, the app's red. */
    fun markBricksStyle() {
        setTextColor(ColorResolver.getColor(R.color.cb_red_app))
    }

    fun setTimeUp() {
        text = "已开抢"
        if (goneAfterTimeout) {
            visibility = GONE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val days = seconds / 86400
        val clock = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
        text = (if (performTime.isEmpty()) "" else "$performTime 开抢 ") + (if (days > 0) "${days}天 " else "") + clock
    }

    override fun onFinish() {
        setTimeUp()
    }
}
