/*
 * Shows a card that slides down from above the screen top after a 1000 ms delay, counts down ten
 * seconds on its button, then slides back up. Callers set the view model and page name, then call
 * queryHeartbeatRedPacket; on success the returned data is stored and show() fills the card and
 * animates it in. When the entry animation ends, a countdown timer starts, and its finish calls
 * dismiss(). Clicks on the card or button log a click event and run the receive request, which
 * always ends in dismiss(). Dragging upward and releasing past half the card's height also
 * dismisses it.
 */
package com.taobao.movie.android.app.redpacket.heartbeat.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.moimage.RoundingParams
import com.alibaba.pictures.ut.ClickUtParams
import com.alibaba.pictures.ut.ExposureUtParams
import com.taobao.movie.android.app.redpacket.heartbeat.viewmodel.HeartbeatRedPacketViewModel
import com.taobao.movie.android.common.Region
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.appinfo.util.ToastUtil
import kotlin.math.abs

class HeartbeatRedPacketView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, View.OnTouchListener {

    /**
     * Page keys compared against pageName; in this class only PAGE_NAME_QUICK_TAB changes the
     * slide distance, adding 42dp.
     */
    companion object {
        val PAGE_NAME_QUICK_TAB = "page_name_quick_tab"
        val PAGE_NAME_QUICK_DETAIL = "page_name_quick_detail"
        val PAGE_NAME_FILM_DETAIL = "page_name_film_detail"
        val PAGE_NAME_CINEMA_LIST = "page_name_cinema_list"
    }

    /**
     * With attachToRoot true, inflate returns the root, so view is this FrameLayout itself.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.layout_heartbeat_red_packet, this, true)
    private var redPacketMo: TinyRedPacketMo? = null
    private val imgRedPacket: MoImageView = view.findViewById(R.id.img_red_packet)
    private val title: TextView = view.findViewById(R.id.tv_title)
    private val subTitle: TextView = view.findViewById(R.id.tv_sub_title)
    private val receive: Button = view.findViewById(R.id.btn_receive)

    /**
     * Created only when the entry animation ends; cancelled by dismiss() and by a receive.
     */
    private var timer: CountDownTimer? = null
    /**
     * Raw Y of the last ACTION_DOWN; each move is measured from it.
     */
    private var downY: Float = 0f
    private var viewModel: HeartbeatRedPacketViewModel? = null
    private var pageName: String? = null
    private var cityCode: String? = null
    var showId: String? = null

    init {
        receive.setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.fl_close).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.rl_parent).setOnClickListener(this)
        view.setOnTouchListener(this)
        // In the constructor layoutParams may not be set yet, so the as? cast can give null and no
        // margin is applied.
        setTopOffsetHeight(ScreenUtil.getStatusBarHeight())
        // Read once here, so a later region change does not reach the receive request.
        cityCode = Region.Manager.getCurrentRegion().cityCode
    }

    /**
     * Runs 10000 ms, ticking every 1000 ms, and holds the card view to update its button and
     * dismiss it.
     */
    private class RedPacketCountDownTimer(private val view: HeartbeatRedPacketView) : CountDownTimer(10 * 1000, 1000) {

        override fun onFinish() {
            view.dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division: 9400 ms left gives 9; under one second gives 0, which shows the
            // fixed label instead.
            val second = millisUntilFinished / 1000
            view.receive.text = if (second > 0) view.resources.getString(R.string.heartbeat_red_packet_receive, second) else "领取"
        }
    }

    fun dismiss() {
        timer?.cancel()
        // Example: height 300, status bar 60, action bar 140 gives 500 px to travel up, plus 42dp
        // on the quick tab.
        val measuredHeight = view.measuredHeight
        // distance that moves the card fully above the top of the screen
        val end: Int
        if (pageName == PAGE_NAME_QUICK_TAB) {
            end = measuredHeight + ScreenUtil.getStatusBarHeight() + ScreenUtil.getActionBarHeight(context) + ScreenUtil.dp2px(42f)
        } else {
            end = measuredHeight + ScreenUtil.getStatusBarHeight() + ScreenUtil.getActionBarHeight(context)
        }
        // Starts from the current translationY, so a card already dragged up finishes its move
        // from there.
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, -end.toFloat()).setDuration(700).start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_close -> {
                dismiss()
            }
            R.id.rl_parent, R.id.btn_receive -> {
                val clickBuilder = ClickUtParams()
                clickBuilder.setControlName("XindongClick")
                clickBuilder.setSpm("xindong.dbtn")
                clickBuilder.setUpdateNextPageSpm(true)
                // toString() on a null value gives the text "null", so the key is always sent.
                clickBuilder.addArgs {
                    "lotterymixids" to redPacketMo?.lotteryMixIds.toString()
                }
                clickBuilder.addArgs {
                    "showid" to showId.toString()
                }
                clickBuilder.click()
                // Logs the click first, then sends the request.
                receiveHeartbeatReadPacket()
            }
        }
    }

    /**
     * Returns true for every event, so this view consumes all touches on the card.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        if (event != null && action == MotionEvent.ACTION_DOWN) {
            downY = event.rawY
        } else if (event != null && action == MotionEvent.ACTION_MOVE) {
            val translationY = event.rawY - downY
            // Only upward drags move the card; downward drags leave it where it is.
            if (translationY < 0) {
                view.translationY = translationY
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Integer half of the height: with height 300, a release at -160 dismisses and a
            // release at -140 snaps back to 0.
            if (abs(view.translationY) > view.measuredHeight / 2) {
                dismiss()
            } else {
                view.translationY = 0f
            }
        }
        return true
    }

    /**
     * Does nothing unless logged in or until setViewModel has been called; the failure callback is
     * empty, so the card stays hidden.
     */
    fun queryHeartbeatRedPacket(pageName: String, showId: String?) {
        if (LoginHelper.isLogin()) {
            this.showId = showId
            viewModel?.queryHeartbeatRedPacket(pageName, showId, success = {
                redPacketMo = it
                show()
            }, failed = {
            })
        }
    }

    fun receiveHeartbeatReadPacket() {
        receive.text = "领取中..."
        // Stops the countdown so it cannot dismiss the card or rewrite the button label while the
        // request is running.
        timer?.cancel()
        // Success and failure each show a toast and then dismiss.
        viewModel?.receiveHeartbeatRedPacket(lotteryMixIds = redPacketMo?.lotteryMixIds, trackId = redPacketMo?.trackId, cityCode = cityCode, success = {
            ToastUtil.showToast(0, "心动优惠券领取成功 快去购票吧", false)
            dismiss()
        }, failed = {
            ToastUtil.showToast(0, "活动太火爆 领取失败~", false)
            dismiss()
        })
    }

    /**
     * Must be set before show() or dismiss() run, because both read it to pick the slide distance.
     */
    fun setPageFrom(pageName: String) {
        this.pageName = pageName
    }

    /**
     * Sets only the top margin and clears the other three margins.
     */
    fun setTopOffsetHeight(offset: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, offset, 0, 0)
    }

    fun setViewModel(viewModel: HeartbeatRedPacketViewModel) {
        this.viewModel = viewModel
    }

    fun show() {
        // Waits 1000 ms so the card has been measured before measuredHeight is read below.
        view.postDelayed({
            view.visibility = View.VISIBLE
            val roundingParams = RoundingParams.Builder();
            // Only the top corners are rounded, with a 9dp radius.
            roundingParams.roundTopLeft(true);
            roundingParams.roundTopRight(true);
            roundingParams.roundBottomLeft(false);
            roundingParams.roundBottomRight(false);
            roundingParams.cornerRadius(ScreenUtil.dp2pxFloat(9f))
            imgRedPacket.setRoundingParams(roundingParams)
            val backLogoUrls: List<String>? = redPacketMo?.backLogoUrls
            imgRedPacket.setUrl(backLogoUrls?.getOrNull(0));

            val redPacket = redPacketMo?.drawRewards?.getOrNull(0)
            // Turns bold tags into coloured font tags, so highlighted words show in the accent
            // colour instead of bold.
            title.text = Html.fromHtml(redPacket?.drawDesc?.replace("<b>".toRegex(), "<font color=\"#FF3D5C\">")?.replace("</b>".toRegex(), "</font>"));
            subTitle.text = redPacket?.subTitle
            // Starts the label at 10 to match the timer's length.
            receive.text = resources.getString(R.string.heartbeat_red_packet_receive, 10)
            val exposeBuilder = ExposureUtParams()
            exposeBuilder.setView(this@HeartbeatRedPacketView)
            exposeBuilder.setControlName("XindongExpose")
            exposeBuilder.setSpm("xindong.dalert")
            exposeBuilder.addArgs {
                "lotterymixids" to redPacket?.lotteryMixId.toString()
            }
            exposeBuilder.addArgs {
                "showid" to showId.toString()
            }
            exposeBuilder.exposure()

            // Uses the same distance formula as dismiss(), so the card enters from the spot it
            // later leaves to.
            val measuredHeight = view.measuredHeight
            val start: Int
            if (pageName == PAGE_NAME_QUICK_TAB) {
                start = measuredHeight + ScreenUtil.getStatusBarHeight() + ScreenUtil.getActionBarHeight(context) + ScreenUtil.dp2px(42f)
            } else {
                start = measuredHeight + ScreenUtil.getStatusBarHeight() + ScreenUtil.getActionBarHeight(context)
            }

            val anim = ObjectAnimator.ofFloat(view, "translationY", -start.toFloat(), 0f).setDuration(700);
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // The countdown starts only after the card has fully slid in.
                override fun onAnimationEnd(animation: Animator?) {
                    timer = RedPacketCountDownTimer(this@HeartbeatRedPacketView)
                    timer?.start()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            });
            anim.start();
        }, 1000)
    }
}
