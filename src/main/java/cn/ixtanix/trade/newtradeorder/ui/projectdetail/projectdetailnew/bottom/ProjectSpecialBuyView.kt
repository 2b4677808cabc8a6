/*
 * Extends the priority-buying strip by starting a real countdown. setCountDownVisibility first
 * lets the base class set the stage text, the visibility and the state. Only when that state is
 * TIMER and the member prompt has a positive msrdc does it work out the remaining millis and start
 * the countdown manager, which is created once and then reused. Each tick goes through
 * timerListener into the countdown text, and is then passed on to the listener from
 * setCountDownListener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ITimeCountDownManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.OnTimeCountDownListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.TimeCountDownManagerImpl

import unnamed.CountdownUtils

/**
 * The members-only sale strip. Unlike the priority-buying strip it runs its own countdown (to the
 * member sale start, msrdc from preBuyTimestamp) and reports it to the listener set by
 * setCountDownListener.
 */
class ProjectSpecialBuyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProjectPreBuyPromptView(context, attrs) {

    interface PromptNotifyListener {
        fun updateGrabState(res: Boolean)
    }

    interface SpecialBuyPromptListener : ProjectPromptListener

    /**
     * Created on the first countdown that has time left and kept afterwards. The private setter
     * means only this class assigns it.
     */
    var timerCountDownManager: ITimeCountDownManager? = null
        private set
    private var countDownListener: OnTimeCountDownListener? = null

    /**
     * Each tick writes the text before forwarding it, so the strip shows the time even with no
     * listener set. Finishing only forwards the timestamp and leaves the view as it is.
     */
    private val timerListener = object : OnTimeCountDownListener {
        override fun onCountDownStart(day: String, hour: String, minute: String, second: String) {
            setCountDownTime(day, hour, minute, second)
            countDownListener?.onCountDownStart(day, hour, minute, second)
        }

        override fun onCountDownTip(secondsLeft: Long, day: String, hour: String, minute: String, second: String) {
            setCountDownTime(day, hour, minute, second)
            countDownListener?.onCountDownTip(secondsLeft, day, hour, minute, second)
        }

        override fun onCountDownFinished(timestamp: Long) {
            countDownListener?.onCountDownFinished(timestamp)
        }
    }

    fun setPromptListener(listener: SpecialBuyPromptListener?) {
        promptListener = listener
    }

    fun setCountDownListener(listener: OnTimeCountDownListener?) {
        countDownListener = listener
    }

    fun hideTimerView() {
        timerCountDownManager?.cancelCountDown()
        countdownView.visibility = View.GONE
    }

    override fun setCountDownVisibility(visible: Boolean, finished: Boolean, member: ProjectMemberPrompt?): ProjectTimerView.StateEnum? {
        val state = super.setCountDownVisibility(visible, finished, member)
        // A hidden or finished countdown, a null prompt, or an msrdc of zero or less stops any
        // running countdown and returns the base's state unchanged.
        if (state != ProjectTimerView.StateEnum.TIMER || member == null || member.msrdc <= 0) {
            timerCountDownManager?.cancelCountDown()
            return state
        }
        val millis = CountdownUtils.remainingMillis(member.msrdc, member.preBuyTimestamp)
        // With no time left nothing is started, but the TIMER state from the base is still
        // returned.
        if (millis > 0) {
            // Reusing the manager means a repeated call resets the millis and restarts the same
            // timer instead of adding a second one.
            val manager = timerCountDownManager ?: TimeCountDownManagerImpl.create(timerListener).also { timerCountDownManager = it }
            manager.setCountDownMillis(millis)
            manager.startCountDown()
        }
        return state
    }
}
