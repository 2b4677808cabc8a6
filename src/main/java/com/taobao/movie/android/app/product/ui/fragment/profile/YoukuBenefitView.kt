/*
 * A ConstraintLayout that inflates a Youku benefit card and binds one advertise item to it.
 * updateYoukuBenefit fills the title and subtitle, and starts a countdown when the item's expiry
 * lies in the future. It also wires the action button. Both the button tap and the countdown
 * timeout are forwarded to whichever Listener is stored at the moment they fire.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.profile.model.YoukuAdMo
import com.taobao.movie.android.trade.R

class YoukuBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The callbacks read this field when they fire rather than capturing it. A later
     * setBenefitItemListener call therefore redirects callbacks already wired by
     * updateYoukuBenefit.
     */
    private var benefitItemListener: Listener? = null
    private val tvTitle: TextView
    private val tvDes: TextView
    private val benefitActionBtn: TextView
    private val timerTextView: TimerTextView
    private val ivBg: MoImageView

    init {
        // attachToRoot is true, so the layout's views become children of this view and the lookups
        // below resolve inside it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.profile_my_benefit_youku, this, true)
        tvTitle = rootView.findViewById(R.id.my_benefit_youku_title)
        tvDes = rootView.findViewById(R.id.my_benefit_youku_des)
        benefitActionBtn = rootView.findViewById(R.id.my_benefit_youku_actionbtn)
        timerTextView = rootView.findViewById(R.id.my_benefit_youku_timer)
        ivBg = rootView.findViewById(R.id.my_benefit_youku_bg)
    }

    fun getTvTitle(): TextView {
        return tvTitle
    }

    fun setBenefitItemListener(listener: Listener?) {
        benefitItemListener = listener
    }

    fun getBenefitItemListener(): Listener? {
        return benefitItemListener
    }

    fun updateYoukuBenefit(item: YoukuAdMo.YoukuAdvertiseItem, listener: Listener?) {
        tvTitle.text = item.title
        tvDes.text = item.subTitle

        setBenefitItemListener(listener)
        ivBg.setLocalDrawable(R.drawable.bg_youku_benefit_item)
        // Expiry is compared against the synced clock, not System time. The span passed to the
        // timer is the expiry minus that same synced time.
        if (item.expireTime > TimeSyncer.getCurrentTime()) {
            timerTextView.visibility = View.VISIBLE
            timerTextView.setTimerHint(R.string.youku_timer_text)
            // Stopping first clears any countdown left from an earlier bind, since the view can be
            // rebound with another item.
            timerTextView.stopTimer()
            timerTextView.startTimerByHourMinSec(item.expireTime - TimeSyncer.getCurrentTime())

            timerTextView.setOnTimeoutListener {
                benefitItemListener?.onCountdownTimeout(item)
                timerTextView.stopTimer()
            }

        } else {
            // Items whose expiry is not after the synced time hide the timer, and any countdown
            // still running from an earlier bind is stopped.
            timerTextView.stopTimer()
            timerTextView.visibility = View.GONE
        }
        // Each bind replaces the earlier click listener, so taps always report the item from the
        // latest bind.
        benefitActionBtn.setOnClickListener { view ->
            System.currentTimeMillis()
            benefitItemListener?.onViewClick(view, item)
        }
    }


    interface Listener {

        fun onViewClick(v: View, item: YoukuAdMo.YoukuAdvertiseItem)

        fun onCountdownTimeout(item: YoukuAdMo.YoukuAdvertiseItem)

    }
}
