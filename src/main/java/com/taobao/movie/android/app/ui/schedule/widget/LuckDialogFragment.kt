/*
 * Runs a lottery popup on the schedule screen. The popup is built from a coupon object, a coin
 * count, a tracking value and a show id, all packed into the fragment arguments. setupView binds
 * the layout and picks the starting hint text from the coupon's lucky-multiple status, and a draw
 * click is passed to the base class's onClickDraw. The overridden hooks then switch the screen
 * between loading, win, lose, failed and already-drawn states, hiding the poster and the initial
 * layout and animating in the result layout. Every method first asks the shared hot-patch hook
 * about its method id and returns early if the hook handles it.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.DialogScheduleLuckBinding
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.LoginManagerProxy
import unnamed.ScheduleLoadedEvent
import unnamed.RegionInfoProxy
import unnamed.ToastHelper
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.ViewUtils

/**
 * Supplies the layout, window size and per-outcome visuals for the base lottery dialog; couponMo,
 * memberScore, luckyType, showId and handler all come from LotteryDialogFragment.
 */
class LuckDialogFragment : LotteryDialogFragment() {
    companion object {
        // Hot-patch hook: when it supports a method id, the call is dispatched to it instead of the local body.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Slides the film poster upward from its place to minus 210 dp over 333 ms, speeding up as
         * it goes, so it leaves the top of the dialog; both showWinUI and showLoseUI start with
         * this call.
         */
        private fun removePoster(luckDialogFragment: LuckDialogFragment) {
            if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(luckDialogFragment))
                return
            }
            val translationYAni = ObjectAnimator.ofFloat(
                luckDialogFragment.binding.luckFilmPoster,
                "translationY",
                0.0f,
                -DensityUtil.dp2px(210.0f).toFloat()
            )
                .setDuration(333L)
            translationYAni.setInterpolator(AccelerateInterpolator())
            translationYAni.start()
        }

        /**
         * Forwards the click to the base class's onClickDraw with true; what that flag selects is
         * decided there.
         */
        private fun onDrawClick(luckDialogFragment: LuckDialogFragment, view: View) {
            if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf(luckDialogFragment, view))
                return
            }
            luckDialogFragment.onClickDraw(true)
        }

        /**
         * Removes the ribbon GIF; showWinUI schedules this 1200 ms after it starts loading the
         * GIF.
         */
        private fun hideWinImage(luckDialogFragment: LuckDialogFragment) {
            if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(luckDialogFragment))
                return
            }
            luckDialogFragment.binding.ribbons.visibility = View.GONE
        }

        /**
         * Sends click tracking with code "2" before dismissing; the close button is disabled while
         * loading, so this path cannot run during a draw request.
         */
        private fun onCloseClick(luckDialogFragment: LuckDialogFragment, view: View) {
            if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("12", arrayOf(luckDialogFragment, view))
                return
            }
            luckDialogFragment.buttonClickUT("2")
            luckDialogFragment.dismiss()
        }

        /**
         * Static entry for Java callers; unless the hook takes id "15", it only delegates to
         * createInstance.
         */
        @JvmStatic
        fun newInstance(
            exchangableCouponMo: ExchangableCouponMo?,
            happyCoinNum: Int,
            exchangeWindowSpmValue: String?,
            showId: String?
        ): LuckDialogFragment {
            if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "15",
                    arrayOf<Any?>(exchangableCouponMo, happyCoinNum, exchangeWindowSpmValue, showId)
                ) as LuckDialogFragment
            }
            return createInstance(exchangableCouponMo, happyCoinNum, exchangeWindowSpmValue, showId)
        }

        fun createInstance(
            exchangableCouponMo: ExchangableCouponMo?,
            happyCoinNum: Int,
            exchangeWindowSpmValue: String?,
            showId: String?
        ): LuckDialogFragment {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any?>(this, exchangableCouponMo, happyCoinNum, exchangeWindowSpmValue, showId)
                ) as LuckDialogFragment
            }
            // The four values go into the argument Bundle under fixed string keys, so any reader
            // of these arguments must use the same keys; any of the nullable values may be stored
            // as null.
            val fragment = LuckDialogFragment()
            val bundle = Bundle()
            bundle.putString("exchange_window_spm_value", exchangeWindowSpmValue)
            // putSerializable takes a Serializable, so the coupon object must be serializable for
            // the arguments to survive fragment recreation.
            bundle.putSerializable("exchange_window_data", exchangableCouponMo)
            bundle.putInt("happy_coin_num", happyCoinNum)
            bundle.putString("showid", showId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in setupView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogScheduleLuckBinding

    /**
     * Fills the coin cost and the score hint. When success is false, the not-enough-coins text is
     * appended to the score hint rather than replacing it. Status 3 calls this with true and
     * status 4 with false.
     */
    private fun showCoinLotteryUI(success: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, success))
            return
        }
        binding.happyCoinNumText.text = getString(
            R.string.luck_draw_coin_num_hint,
            couponMo.activityHappyCoinInPop
        )
        val drawHintStr = StringBuilder(getString(R.string.luck_draw_tag_score_hint, memberScore))
        if (!success) {
            drawHintStr.append(getString(R.string.lottery_dialog_coin_not_enough))
        }
        binding.drawHintText.text = drawHintStr
    }

    override fun getContentViewId(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        }
        return R.layout.dialog_schedule_luck
    }

    /**
     * Hides the poster and the initial layout and shows the win and top layouts. It then plays the
     * ribbon GIF and scales the win layout on both axes from 0.06 up to 1.1 and back to 1.0 over
     * 500 ms, giving a brief overshoot.
     */
    override fun showWinUI(errorCode: Int, amountValue: Float) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, errorCode, amountValue))
            return
        }
        removePoster(this)
        binding.posterTopPicView.visibility = View.GONE
        binding.initialLayout.visibility = View.GONE
        binding.winLayout.visibility = View.VISIBLE
        binding.luckTopLayout.visibility = View.VISIBLE
        // The image type must be set to GIF before loading so the ribbon animates instead of
        // showing a still frame.
        binding.ribbons.imageType = MoImageView.ImageViewType.GIF
        CommonImageProloadUtil.loadImageSrc(
            binding.ribbons,
            "https://img.alicdn.com/imgextra/i2/O1CN01AiA1hR1nyPiQj82wg_!!6000000005158-1-tps-530-730.gif"
        )
        handler.postDelayed(
            { hideWinImage(this) }, 1200
        )
        // errorCode feeds both the displayed amount, via formatCount, and the discount hint text.
        binding.amountText.text = CollectionUtils.formatCount(errorCode)
        binding.hintText.text = getDiscountStr(errorCode)
        val scaleXAni =
            ObjectAnimator.ofFloat(binding.winLayout, "scaleX", 0.06f, 1.1f, 1f)
                .setDuration(500)
        val scaleYAni =
            ObjectAnimator.ofFloat(binding.winLayout, "scaleY", 0.06f, 1.1f, 1f)
                .setDuration(500)
        val set = AnimatorSet()
        set.playTogether(scaleXAni, scaleYAni)
        set.interpolator = AccelerateInterpolator()
        set.start()
    }

    /**
     * The top layout becomes INVISIBLE rather than GONE, so it keeps its space and the lose layout
     * below it does not jump upward; the lose layout then fades in from 0 to full alpha over 250
     * ms.
     */
    override fun showLoseUI() {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this))
            return
        }
        removePoster(this)
        binding.posterTopPicView.visibility = View.GONE
        binding.initialLayout.visibility = View.GONE
        binding.luckTopLayout.visibility = View.INVISIBLE
        binding.loseLogoLayout.visibility = View.VISIBLE
        binding.loseLayout.visibility = View.VISIBLE
        val alphaAni = ObjectAnimator.ofFloat(binding.loseLayout, "alpha", 0f, 1f)
            .setDuration(250)
        alphaAni.start()
    }

    /**
     * Rather than showing the lose state right away, this waits for a ScheduleLoadedEvent and then
     * logs the draw as result "2"; msg is not shown to the user here.
     */
    override fun onDrawFailed(msg: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", arrayOf(this, msg))
            return
        }
        // The lose UI is shown once the lottery event arrives, if the fragment is still attached.
        LocalEventBus.getDefault().register(this, object : LocalEventBus.EventReceiver<ScheduleLoadedEvent> {
            override fun onReceiveEvent(`object`: ScheduleLoadedEvent) {
                val event = `object` as ScheduleLoadedEvent
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, event))
                    return
                }
                // Skips the view updates if the fragment has detached before the event arrives,
                // since binding views would then belong to a gone screen.
                if (UiUtils.isFragmentAttached(this@LuckDialogFragment)) {
                    stopLoadingAnimation()
                    showLoseUI()
                }
            }
        })
        // Carries the same fields as the tracking in onAlreadyDrawn; vip_type and draw_result are
        // fixed at "2".
        UtTracker.trackControl(
            "CouponDrawStatusClick",
            "type",
            couponMo.fundSource.toString(),
            "vip_type",
            "2",
            "lucky_type",
            luckyType,
            "draw_result",
            "2",
            "show_id",
            showId,
            "vip_level",
            LoginManagerProxy.instance.getMemberLevel().toString(),
            "lottery_mix_id",
            couponMo.lotteryMixId,
            "city",
            RegionInfoProxy.instance.getCityCode()
        )
    }

    /**
     * Hides the draw button and locks the close button while a draw is in flight, so the user can
     * neither draw twice nor close mid-request; stopLoadingAnimation undoes all three changes.
     */
    override fun startLoadingAnimation() {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this))
            return
        }
        binding.drawLayout.visibility = View.GONE
        binding.loadingBar.visibility = View.VISIBLE
        binding.closeButton.isEnabled = false
    }

    override fun stopLoadingAnimation() {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this))
            return
        }
        binding.drawLayout.visibility = View.VISIBLE
        binding.loadingBar.visibility = View.GONE
        binding.closeButton.isEnabled = true
    }

    /**
     * Restores the draw button, toasts the server message and logs the same tracking as a failed
     * draw, leaving the dialog in its initial state.
     */
    override fun onAlreadyDrawn(msg: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this, msg))
            return
        }
        stopLoadingAnimation()
        ToastHelper.showToast(0, msg, false)
        UtTracker.trackControl(
            "CouponDrawStatusClick",
            "type",
            couponMo.fundSource.toString(),
            "vip_type",
            "2",
            "lucky_type",
            luckyType,
            "draw_result",
            "2",
            "show_id",
            showId,
            "vip_level",
            LoginManagerProxy.instance.getMemberLevel().toString(),
            "lottery_mix_id",
            couponMo.lotteryMixId,
            "city",
            RegionInfoProxy.instance.getCityCode()
        )
    }

    override fun setupView(view: View) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, view))
            return
        }
        // luckyType is set to "3" before any draw, so every tracking call from this dialog reports
        // that value.
        luckyType = "3"
        binding = DialogScheduleLuckBinding.bind(view)

        binding.closeButton.setOnClickListener {
            onCloseClick(this, it)
        }
        binding.drawLayout.setOnClickListener {
            onDrawClick(this, it)
        }
        binding.drawButtonText.text = getString(R.string.luck_draw_hint)
        binding.luckFilmPoster.setUrl(couponMo.showPosterUrl)
        // Checks the URL read back from the view after setUrl, so a null or empty poster URL hides
        // the top picture above the poster.
        if (TextUtils.isEmpty(binding.luckFilmPoster.url)) {
            binding.posterTopPicView.visibility = View.GONE
        }
        // Only statuses 1, 3 and 4 change the hints; status 1 hides the coin count and shows the
        // plain tag hint, and any other value keeps the layout defaults.
        when (couponMo.fCodeLabel.luckyMultipleStatus) {
            1 -> {
                binding.happyCoinNumText.visibility = View.GONE
                binding.drawHintText.text = getString(R.string.luck_draw_tag_hint)
            }
            3 -> showCoinLotteryUI(true)
            4 -> showCoinLotteryUI(false)
        }
    }

    /**
     * Centers a 290 dp wide window whose height wraps its content. Setting isCancelable to false
     * stops back presses and outside taps from dismissing it, leaving the close button or code as
     * the only ways out.
     */
    override fun onConfigWindow(lp: WindowManager.LayoutParams) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this, lp))
            return
        }
        lp.gravity = Gravity.CENTER
        lp.width = ViewUtils.dp2px(290).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        isCancelable = false
    }

}
