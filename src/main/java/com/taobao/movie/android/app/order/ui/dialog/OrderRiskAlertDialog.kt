/*
 * Decides whether to warn about ticket refund and change limits before an order goes on, and shows
 * the warning as a dialog that closes itself. updateRiskInfo copies the remind data and cinema
 * details from a PaymentSolutionCacVO. checkAndShow then compares the refund and change deadlines
 * with the current time, rewrites the remind texts for deadlines that have passed, and either
 * shows the dialog or tells the listener at once. Once the dialog is shown, setupView finds three
 * blocks and a timer, renders them and records an exposure. onResume then runs a countdown that
 * dismisses the dialog and tells the listener. Each method with a body first hands its call to
 * surgeonFlag and returns when InstrumentAPI supports that method's key.
 */
package com.taobao.movie.android.app.order.ui.dialog

import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.MoCardTextView
import com.taobao.movie.android.integration.order.model.EndorseRemindVO
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.ExposeTracker2
import unnamed.ResourceUtils
import unnamed.UtTracker

@StabilityInferred(parameters = 0)
class OrderRiskAlertDialog : BaseDialogFragment() {

    /**
     * checkAndShow edits this object in place, changing its texts, icon type and showRemindFlag,
     * before render reads it, so the refund block shows the deadlines that have passed.
     */
    var refundEndorseRemind: EndorseRemindVO? = null

    var refundInfoBlock: View? = null

    var timerTV: TextView? = null

    var cinemaName: String? = null

    var cinemaId: String? = null

    var showId: String? = null

    var timeInfoBlock: View? = null

    var cinemaInfoBlock: View? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * Length of the full countdown in milliseconds; render shows 3000 / 1000 = 3 as "3S".
     */
    var countDownTotalTime: Long = 3 * 1000L

    /**
     * Time the next onResume counts down from; onTick lowers it and setupView resets it to the
     * full value.
     */
    var countDownTime: Long = countDownTotalTime

    /**
     * Stored before any branch in checkAndShow, so the call made at once and the call made when
     * the countdown ends both reach it.
     */
    private var checkDownListener: OnCheckDoneListener? = null

    fun checkAndShow(manager: FragmentManager, checkDownListener: OnCheckDoneListener) {
        if (InstrumentAPI.support(surgeonFlag, "28")) {
            surgeonFlag!!.`surgeon$dispatch`("28", arrayOf(this, manager, checkDownListener));
            return;
        }
        this.checkDownListener = checkDownListener
        refundEndorseRemind?.apply {
            val now = TimeSyncer.h.i()
            // a deadline that is no longer after the server time has expired
            val refundDeadlineExpire = this@apply.refundableTimeBeforeOpen?.let {
                DateUtils.parseDateTime(it)
            }?.let {
                !DateUtils.isDateAfter(it, now)
            } ?: false

            // The change deadline gets the same test; a null time, or a null parse result, counts
            // as not expired.
            val endorseDeadlineExpire = this@apply.modifiableTimeBeforeOpen?.let {
                DateUtils.parseDateTime(it)
            }?.let {
                !DateUtils.isDateAfter(it, now)
            } ?: false

            // remindTextIconType 2 is not 1, so the refund block then shows the orange notice icon
            // with these texts as its labels.
            if (refundDeadlineExpire) {
                remindTextIconType = 2
                refundRemindText = "不可退票"
                refundRemindIcon = "不支持退票"
            }

            if (endorseDeadlineExpire) {
                remindTextIconType = 2
                endorseRemindText = "不可改签"
                endorseRemindIcon = "不支持改签"
            }

            // The dialog is forced only when both deadlines have passed, or when showRemindFlag is
            // already 1 in the data; one passed deadline alone only changes the texts.
            if (refundDeadlineExpire && endorseDeadlineExpire) {
                showRemindFlag = 1
            }
            if (this@apply.showRemindFlag != 1) {
                onCheckDone()
            } else {
                show(manager, "OrderRiskAlertDialog")
            }

        } ?: run {
            // With no remind data there is nothing to warn about, so the listener is told at once
            // and the dialog is never shown.
            onCheckDone()
        }
    }

    private fun onCheckDone() {
        if (InstrumentAPI.support(surgeonFlag, "29")) {
            surgeonFlag!!.`surgeon$dispatch`("29", arrayOf<Any>(this));
            return;
        }
        checkDownListener?.onCheckDone()
    }

    fun render(endorseRemindVO: EndorseRemindVO) {
        if (InstrumentAPI.support(surgeonFlag, "26")) {
            surgeonFlag!!.`surgeon$dispatch`("26", arrayOf(this, endorseRemindVO));
            return;
        }
        // Types 1, 2 and 3 pick the cinema, show-time and refund layouts in renderRiskBlock for
        // the three blocks found in setupView.
        renderRiskBlock(1, cinemaInfoBlock, endorseRemindVO)
        renderRiskBlock(2, timeInfoBlock, endorseRemindVO)
        renderRiskBlock(3, refundInfoBlock, endorseRemindVO)

        timerTV?.text = "${countDownTotalTime / 1000}S"
    }

    private fun renderRiskBlock(type: Int, block: View?, vo: EndorseRemindVO) {
        if (InstrumentAPI.support(surgeonFlag, "27")) {
            surgeonFlag!!.`surgeon$dispatch`("27", arrayOf(this, type, block, vo));
            return;
        }

        // A block that is missing from the layout is skipped.
        block ?: return

        val tvIcon = block.findViewById<TextView>(R.id.risk_alert_item_icon)
        val tvTitle = block.findViewById<TextView>(R.id.risk_alert_item_title)
        val tvLabel1 = block.findViewById<MoCardTextView>(R.id.risk_alert_item_label_first)
        val tvLabel2 = block.findViewById<MoCardTextView>(R.id.risk_alert_item_label_sec)

        // In the type 1 branch, a cinemaDistanceIconType of 1 gives a green check and any other
        // value gives an orange notice; the distance label gets an orange background only when
        // cinemaDistanceGetStatus is 1.
        when (type) {
            1 -> {
                tvTitle.run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    // A null cinemaName leaves the title with the text it already had.
                    cinemaName?.run {
                        tvTitle.text = this
                    }
                }
                tvLabel2.isVisible = false
                if (vo.cinemaDistanceIconType == 1) {
                    tvIcon.run {
                        this.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
                        setText(R.string.icon_font_check_icon_fill)
                    }
                } else {
                    tvIcon.run {
                        this.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
                        this.setText(R.string.icon_font_notice_fill)
                    }
                }
                if (vo.cinemaDistance.isNullOrEmpty()) {
                    tvLabel1.isVisible = false
                } else {
                    tvLabel1.run {
                        isVisible = true
                        text = vo.cinemaDistance
                    }

                    if (vo.cinemaDistanceGetStatus == 1) {
                        tvLabel1.setBgColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
                    } else {
                        tvLabel1.setBgColor(ResourceUtils.getColor(R.color.oder_cinema_distance_invalid))
                    }
                }
            }
            2 -> {
                tvLabel1.isVisible = false
                tvLabel2.isVisible = false
                tvTitle.run {
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle))
                    vo.openTime?.run {
                        tvTitle.text = this@run
                    }
                }
                tvIcon.run {
                    setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
                    setText(R.string.icon_font_check_icon_fill)
                }
            }
            3 -> {
                tvTitle.run {
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle))
                    // Null texts become empty, so with only the refund deadline passed the title
                    // reads "不可退票," and with neither text set it reads ",".
                    this.text = "${vo.refundRemindText ?: ""},${vo.endorseRemindText ?: ""}"
                }

                if (vo.remindTextIconType == 1) {

                    tvIcon.run {
                        this.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
                        this.setText(R.string.icon_font_check_icon_fill)
                    }
                } else {
                    tvIcon.run {
                        this.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
                        this.setText(R.string.icon_font_notice_fill)
                    }
                }

                // Each label is shown only when its icon text is not empty, so a passed refund
                // deadline alone shows one label.
                if (vo.refundRemindIcon.isNullOrEmpty()) {
                    tvLabel1.isVisible = false
                } else {
                    tvLabel1.run {
                        isVisible = true
                        text = vo.refundRemindIcon
                    }
                }

                if (vo.endorseRemindIcon.isNullOrEmpty()) {
                    tvLabel2.isVisible = false
                } else {
                    tvLabel2.run {
                        isVisible = true
                        text = vo.endorseRemindIcon
                    }
                }
            }
        }
    }

    override fun getContentViewId(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int;
        }
        return R.layout.order_risk_alert_dialog
    }

    override fun onPause() {
        if (InstrumentAPI.support(surgeonFlag, "31")) {
            surgeonFlag!!.`surgeon$dispatch`("31", arrayOf(this));
            return;
        }
        // Cancelling here stops ticks while the dialog is paused; countDownTime keeps the time
        // left for onResume.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        if (InstrumentAPI.support(surgeonFlag, "30")) {
            surgeonFlag!!.`surgeon$dispatch`("30", arrayOf(this));
            return;
        }
        super.onResume()
        // Any earlier timer is cancelled so that only one countdown runs after repeated resumes.
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, millisUntilFinished));
                    return;
                }
                // Rounds up to whole seconds: 2400 ms shows 3S and 400 ms shows 1S.
                val time = (((millisUntilFinished / 1000) + 1))
                if (time < 3) {
                    // Stores one second more than the shown value: at 1S (400 ms) countDownTime
                    // becomes 2000, so a pause and resume restarts from 2000 ms; at 3S nothing is
                    // stored.
                    countDownTime = (time + 1) * 1000
                }
                timerTV?.text = "${time}S"
            }

            override fun onFinish() {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this));
                    return;
                }
                // Closes the dialog without the state-loss check, then reports done, so the caller
                // goes on after the dialog has closed itself.
                dismissAllowingStateLoss()
                onCheckDone()

            }

        }
        countDownTimer?.start()
    }

    override fun setupView(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "24")) {
            surgeonFlag!!.`surgeon$dispatch`("24", arrayOf(this, view));
            return;
        }
        cinemaInfoBlock = view.findViewById(R.id.risk_cinema_info_block)
        timeInfoBlock = view.findViewById(R.id.risk_time_info_block)
        refundInfoBlock = view.findViewById(R.id.risk_refund_info_block)
        timerTV = view.findViewById(R.id.risk_info_timer)
        // Rendering and the exposure run only when remind data exists; commas in showRemindType
        // become semicolons, and the two texts are joined with ";", with a null text appearing as
        // "null".
        refundEndorseRemind?.let {
            render(it)
            ExposeTracker2.createExposure(UtTracker.instance, view, "TicketinfoExpose", "ticketinfo.ditem")
                .s("toast_reason", it.showRemindType?.replace(",", ";"))
                .s("abnormal_label","${it.refundRemindText};${it.endorseRemindText}")
                .s("cinemaId", cinemaId)
                .s("showId", showId)
                .p().k()
        }

        // Resets to the full 3000 ms so that a new view does not start from a shorter time left by
        // onTick.
        countDownTime = countDownTotalTime
    }

    fun updateRiskInfo(riskAlertInfoVO: PaymentSolutionCacVO?) {
        if (InstrumentAPI.support(surgeonFlag, "25")) {
            surgeonFlag!!.`surgeon$dispatch`("25", arrayOf(this, riskAlertInfoVO));
            return;
        }
        // A null argument or a missing part sets the remind to null, and checkAndShow then reports
        // done without showing the dialog.
        refundEndorseRemind = riskAlertInfoVO?.endorseRefundItem?.refundEndorseRemind

        // Cinema name and ids change only when showSeatItem exists; otherwise the earlier values
        // stay.
        riskAlertInfoVO?.showSeatItem?.apply {
            this@OrderRiskAlertDialog.cinemaName = this@apply.cinemaName
            this@OrderRiskAlertDialog.cinemaId = this@apply.cinemaId
            this@OrderRiskAlertDialog.showId = this@apply.showId
        }
    }

    /**
     * Called when the check ends without showing the dialog, or after the countdown has dismissed
     * it.
     */
    interface OnCheckDoneListener {
        fun onCheckDone()
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

}
