/*
 * Shows a single surprise red-packet reward as a banner that slides in from above the screen top,
 * counts down and hides itself again. A caller sets redPacketMo and the tracking ids, calls
 * setFragmentAndViewModel so receiving can work, then calls show(). show() posts bindAndShow(),
 * which binds the first reward, picks a member style and either the exchange flow (points plus a
 * jump link) or the receive flow (a lottery draw through LotteryDrawViewModel). When the slide-in
 * animation ends, the countdown starts. When it finishes, or on the close button or a long enough
 * upward swipe, dismiss() stops the timers, unregisters the broadcast receiver and clears
 * redPacketMo. hasTimerPlayView and the running state of timerPlayView together decide whether
 * gestures act and whether a new show() is accepted.
 */
package com.taobao.movie.android.app.redpacket.surpriseredpacket.view

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.pictures.moimage.MoImageView
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.TimerPlayView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.profile.model.RedPacket
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import com.taobao.movie.android.trade.R
import kotlin.math.abs
import com.ut.mini.UTPageHitHelper
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.RoundingParams
import unnamed.ShapeBuilder
import unnamed.TextViewHelper
import unnamed.DarkModeChecker
import unnamed.TrackingBuilder
import unnamed.ViewUtils

/**
 * Acts as its own touch listener for swipe-to-dismiss. It also acts as the TimerPlayView callback,
 * so the end of the countdown dismisses it, and as the exchange button's timeout listener, which
 * relabels that button.
 */
class SurpriseRedCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnTouchListener, TimerPlayView.TimerCallback,
    TimerTextView.OnTimeoutListener {

    /**
     * inflate() with attachToRoot = true returns the root it was given, so view is this
     * FrameLayout itself. Its layout params, translationY and touch listener therefore apply to
     * the whole component.
     */
    private val view = LayoutInflater.from(getContext())
        .inflate(R.layout.surprise_red_coupon, this, true)

    /**
     * Kotlin runs this block after view is inflated and before the findViewById properties below.
     * It fixes the height at 140dp and turns off clipping, so children may draw into the padding
     * and past the bounds.
     */
    init {
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtil.dp2pxInt(140f)
        )
        setPadding(DensityUtil.dp2pxInt(15f), DensityUtil.dp2pxInt(30f), DensityUtil.dp2pxInt(15f), 0)
        clipChildren = false
        clipToPadding = false
    }

    private val redCouponContainer = view.findViewById<FlexboxLayout>(R.id.surprise_red_coupon_container)
    private val imgRedPacket = view.findViewById<MoImageView>(R.id.surprise_red_coupon_img)
    private val imgBubbleRedPacket = view.findViewById<MoImageView>(R.id.surprise_red_coupon_bubble)
    private val imgBubbleRedPacketIdentity = view.findViewById<TextView>(R.id.surprise_red_coupon_bubble_identity)
    private val imgRightTopCorner = view.findViewById<MoImageView>(R.id.surprise_red_coupon_right_top_corner)
    private val titleRedPacket = view.findViewById<TextView>(R.id.surprise_red_coupon_title)
    private val costPriceLL = view.findViewById<LinearLayout>(R.id.surprise_red_coupon_price_ll)
    private val costPricePre = view.findViewById<TextView>(R.id.cost_price_pre)
    private val costPrice = view.findViewById<TextView>(R.id.surprise_red_cost_price)
    private val costPriceTag = view.findViewById<TextView>(R.id.surprise_red_cost_price_tag)
    private val costContext = view.findViewById<TextView>(R.id.surprise_red_cost_context)
    private val limitAmount = view.findViewById<TextView>(R.id.surprise_red_coupon_limit_amount)
    private val titleRedCoupon = view.findViewById<TextView>(R.id.surprise_red_title)
    private val validDateRedCoupon = view.findViewById<TextView>(R.id.surprise_red_valid_date)
    private val flClosedButton = view.findViewById<FrameLayout>(R.id.fl_surprise_red_closed_button)
    var timerPlayView = view.findViewById<TimerPlayView>(R.id.surprise_timer_play)
    var receiveBtnLL = view.findViewById<LinearLayout>(R.id.surprise_red_receive_ll)
    var receiveBtn = view.findViewById<TextView>(R.id.surprise_red_receive_btn)
    var receiveLottie = view.findViewById<SafeLottieAnimationView>(R.id.surprise_red_receive_lottie)
    var redCouponStatus = view.findViewById<IconFontTextView>(R.id.surprise_red_status)
    private var exchangeLL = view.findViewById<LinearLayout>(R.id.surprise_red_exchange_ll)
    private var exchangeBtn = view.findViewById<TimerTextView>(R.id.surprise_red_exchange_btn)
    private var exchangeIconf = view.findViewById<MoImageView>(R.id.surprise_red_exchange_iconf)
    private var exchangeCost = view.findViewById<TextView>(R.id.surprise_red_exchange_cost)

    /**
     * Properties declared below this block (countDownSecond, exchangeReceiver and so on) are not
     * yet initialized here, so this block must only touch the views above. setTopOffsetHeight
     * works here because the first init block gave view a FrameLayout.LayoutParams, which is a
     * MarginLayoutParams.
     */
    init {
        ViewUtils.expandClickArea(flClosedButton, 10)
        flClosedButton.setOnClickListener { v -> onCloseClick(this, v) }
        view.setOnTouchListener(this)
        setTopOffsetHeight(DensityUtil.statusBarHeight())
    }

    /**
     * Countdown length in seconds. bindAndShow overwrites it with 8 or 5 before each showing, and
     * it is multiplied by 1000 for both timers.
     */
    private var countDownSecond = 5L
    /**
     * Set to true by bindAndShow and to false by dismiss. While it is false, onTouch ignores
     * gestures but still consumes them.
     */
    private var hasTimerPlayView = false
    /**
     * Raw screen Y from ACTION_DOWN. The swipe offset in onTouch is measured from it.
     */
    private var downY = 0f
    /**
     * Stays null until setFragmentAndViewModel runs. Until then onReceiveClick returns at once, so
     * the receive button does nothing.
     */
    private var lotteryDrawViewModel: LotteryDrawViewModel? = null
    private var cityCode: String? = RegionInfoProxy.getCityCode()
    private var mFragment: Fragment? = null


    /**
     * Must hold a reward before show() is called. dismiss() sets it back to null, so each showing
     * needs fresh data.
     */
    var redPacketMo: TinyRedPacketMo? = null
    /**
     * Sent in exposure and click tracking through toString(), so a null showId or cinemaId is sent
     * as the text "null". A null sourceSqm is sent as an empty string instead.
     */
    var showId: String? = null
    var cinemaId: String? = null
    var pageName: String? = null
    var sourceSqm: String? = null
    /**
     * Registered only for the exchange flow, through setExchangeBroadcastReceiver, and
     * unregistered in dismiss. The matching local broadcast switches the banner to the exchanged
     * state while it is on screen.
     */
    private val exchangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NEBULANOTIFY_rewardsHasExchanged") {
                setIsExchanged()
            }
        }
    }

    /**
     * Shared styling for member flags 20 to 60. It hides the corner and bubble images, shows the
     * tier prefix text in the tier colour, and swaps the container, button, icon and coin
     * drawables for that tier's resources.
     */
    private fun applyNewVipStyle(
        @StringRes titleRes: Int,
        @DrawableRes bgRes: Int,
        @DrawableRes btnBgRes: Int,
        @ColorRes titleColorRes: Int,
        @ColorRes pointsColorRes: Int,
        @DrawableRes iconRes: Int,
        @DrawableRes coinIconRes: Int
    ) {
        imgRightTopCorner.visibility = View.GONE
        imgBubbleRedPacket.visibility = View.GONE
        imgBubbleRedPacketIdentity.visibility = View.VISIBLE
        imgBubbleRedPacketIdentity.setText(titleRes)
        imgBubbleRedPacketIdentity.setTextColor(ResourceUtils.getColor(titleColorRes))
        TextViewHelper.setBold(imgBubbleRedPacketIdentity, true)
        TextViewHelper.setBold(titleRedPacket, true)
        titleRedPacket.setTextColor(ResourceUtils.getColor(titleColorRes))
        redCouponContainer.setBackgroundResource(bgRes)
        receiveBtnLL.setBackgroundResource(btnBgRes)
        exchangeBtn.setBackgroundResource(btnBgRes)
        exchangeBtn.setTextColor(ResourceUtils.getColor(R.color.white))
        exchangeCost.setTextColor(ResourceUtils.getColor(pointsColorRes))
        imgRedPacket.setLocalDrawable(iconRes)
        exchangeIconf.background = null
        exchangeIconf.setLocalDrawable(coinIconRes)

        // mutate() gives these drawables their own state, so changing the corner radius does not
        // reach other views using the same resource. The cast requires both button backgrounds to
        // be shape (GradientDrawable) resources.
        if (DarkModeChecker.isDarkMode()) {
            (receiveBtnLL.background.mutate() as GradientDrawable).cornerRadius = DensityUtil.dp2px(6f).toFloat()
            (exchangeBtn.background.mutate() as GradientDrawable).cornerRadius = DensityUtil.dp2px(6f).toFloat()
        }
    }


    companion object {
        @JvmStatic
        fun bindAndShow(couponView: SurpriseRedCouponView, couponReceiveListener: CouponReceiveListener?) {
            // Enables swipe handling before binding. If redPacketMo is null, the binding below is
            // skipped but the slide-in animation still runs.
            couponView.hasTimerPlayView = true
            couponView.view.visibility = View.VISIBLE

            couponView.redPacketMo?.let { redPacketMo ->
                // Set countdown duration
                couponView.countDownSecond = if (couponView.useLongSecondTime(redPacketMo)) 8 else 5

                // Set background
                couponView.imgRedPacket.setUrl(couponView.getDefaultBackground(redPacketMo.backLogoUrls))

                // Set title
                BooleanUtil.setTextOrGone(couponView.titleRedPacket, redPacketMo.title)

                // Only the first reward is shown
                redPacketMo.drawRewards?.get(0)?.let { redPacket ->
                    couponView.apply {
                        // Style by member flag
                        setStyleByMemberLever(redPacket.memberFlag, getDefaultBackground(redPacketMo.backLogoUrls))

                        // Cost processing
                        setCostByRewardSubType(redPacket.rewardSubType, redPacket.costPriceTip)

                        // Subtitle
                        redPacket.subTitle?.let { subTitle ->
                            limitAmount.visibility = View.VISIBLE
                            // Newlines are turned into <br> before Html.fromHtml, because HTML
                            // parsing would otherwise collapse them into spaces. Any markup the
                            // subtitle carries is kept.
                            limitAmount.text = Html.fromHtml(subTitle.replace("\n", "<br>").trim())
                        } ?: run {
                            limitAmount.visibility = View.GONE
                        }

                        // Title and validity date
                        BooleanUtil.setTextOrGone(titleRedCoupon, redPacket.drawDesc)
                        // Each BooleanUtil.setTextOrGone call hides its line when the reward has
                        // no value for it.
                        BooleanUtil.setTextOrGone(validDateRedCoupon, redPacket.expireTime)

                        // Exchange or receive button logic
                        if (redPacketMo.subBizTag == TinyRedPacketMo.SubBizTag.EXCHANGE.name) {
                            // An exchange reward whose status is anything other than RECEIVE is
                            // still exchangeable. Registering the receiver lets an exchange
                            // completed elsewhere flip the banner to the exchanged state.
                            if (redPacket.rewardStatus != RedPacket.RewardStatus.RECEIVE.code) {
                                setExchangeBroadcastReceiver()
                                // Stops any timer left over from a previous showing before
                                // resetting the label. The label starts at countDownSecond - 1, so
                                // an 8-second countdown first reads 7s. The timer itself only
                                // starts when the slide-in ends.
                                exchangeBtn.stopTimer()
                                exchangeBtn.text = "兑换(" + (countDownSecond - 1) + "s)"
                                // The 60dp width fits the label with seconds. onTimeout narrows it
                                // to 52dp once the seconds are dropped.
                                exchangeBtn.layoutParams =
                                    (exchangeBtn.layoutParams as LinearLayout.LayoutParams).apply {
                                        width = DensityUtil.dp2pxInt(60f)
                                    }
                                exchangeBtn.setTimerHint(R.string.surprise_red_coupon_exchange_left_time)
                                // Tapping exchange opens the reward's jumpUrl and logs a
                                // successful click. It does not dismiss the banner.
                                exchangeBtn.setOnClickListener { onJumpClick(couponView, redPacket, it) }

                                // Cost display
                                redPacket.points?.let {
                                    exchangeCost.text = it
                                    exchangeCost.visibility = View.VISIBLE
                                    exchangeIconf.visibility = View.VISIBLE
                                } ?: run {
                                    exchangeCost.visibility = View.GONE
                                    exchangeIconf.visibility = View.GONE
                                }

                                // exchangeLL being visible is what makes the animation-end code
                                // start the exchange button timer. The already-exchanged branch
                                // leaves it hidden.
                                receiveBtnLL.visibility = View.GONE
                                exchangeLL.visibility = View.VISIBLE
                                redCouponStatus.visibility = View.GONE
                            } else {
                                receiveBtnLL.visibility = View.GONE
                                setIsExchanged()
                            }
                        } else {
                            // Receive flow: any status other than UNRECEIVE (for example already
                            // received) shows only the status icon. Only UNRECEIVE gets a
                            // clickable receive button.
                            receiveBtnLL.visibility = View.VISIBLE
                            exchangeLL.visibility = View.GONE
                            if (redPacket.rewardStatus != RedPacket.RewardStatus.UNRECEIVE.code) {
                                receiveBtnLL.visibility = View.GONE
                                redCouponStatus.visibility = View.VISIBLE
                            } else {
                                receiveBtnLL.visibility = View.VISIBLE
                                receiveBtn.apply {
                                    visibility = View.VISIBLE
                                    setOnClickListener { v -> onReceiveClick(couponView, redPacket, couponReceiveListener, v) }
                                }
                                // Hides the loading animation left from a previous receive
                                // attempt, so only the plain button shows.
                                receiveLottie.visibility = View.GONE
                                redCouponStatus.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Animate coupon view
            val offsetHeight = couponView.view.measuredHeight + DensityUtil.statusBarHeight() +
                    DensityUtil.navBarHeight(couponView.context)
            // The start offset is the measured height plus the status and navigation bar heights,
            // which places the banner fully above the screen top. Example: a 420px view with 60px
            // and 120px bars starts at -600 and overshoots slightly past 0 over 500ms.
            ObjectAnimator.ofFloat(couponView.view, "translationY", -offsetHeight.toFloat(), 0f)
                .apply {
                    duration = 500
                    interpolator = OvershootInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // Start timer
                            couponView.timerPlayView.apply {
                                // Cancels a countdown that is still running, so restarting cannot
                                // leave two timers calling onTimerFinish.
                                if (isStarted) cancelTimer()
                                setStrokeWidth(DensityUtil.dp2px(1f).toFloat())
                                setIsClockwise(true)
                                setIsForwardTiming(false)
                                setIsSupportBackGroundTiming(true)
                                setBackColor(0x4D000000)
                                setAngle(0f)
                                // The duration is in milliseconds, for example 8 × 1000 = 8000.
                                // Passing couponView as the callback means onTimerFinish dismisses
                                // the banner when time runs out.
                                startTimer(couponView.countDownSecond * 1000, couponView)
                                // The exchange button only counts down when the exchange row was
                                // made visible during binding. Its timeout comes back through
                                // onTimeout on this view.
                                val visibleExchangeBtn = if (couponView.exchangeLL.visibility == View.VISIBLE)
                                    couponView.exchangeBtn else null
                                visibleExchangeBtn?.let { exchangeBtn ->
                                    exchangeBtn.setOnTimeoutListener(couponView)
                                    exchangeBtn.startTimer(couponView.countDownSecond * 1000)
                                    exchangeBtn.setTimeColor(ResourceUtils.parseColor("#ffffff"))
                                }

                                // Tracking
                                TrackingBuilder().apply {
                                    setView(couponView)
                                    pageName = "SuperRedPacketExpose"
                                    spm = "superredpacket.denter"
                                    addProperty {
                                        "sqm" to (couponView.sourceSqm ?: "")
                                    }
                                    val fromType = TinyRedPacketMo.SubBizTag.getCode(couponView.redPacketMo?.subBizTag)
                                    addProperty {
                                        "from_type" to fromType
                                    }
                                    addProperty {
                                        "coupon_id" to couponView.redPacketMo?.drawRewards?.get(0)?.lotteryMixId.toString()
                                    }
                                    addProperty {
                                        "show_id" to couponView.showId.toString()
                                    }
                                    addProperty {
                                        "cinema_id" to couponView.cinemaId.toString()
                                    }
                                    addProperty {
                                        "page" to UTPageHitHelper.getInstance().getCurrentPageName().toString()
                                    }
                                    addProperty {
                                        "vip_benefitid" to couponView.redPacketMo?.drawRewards?.get(0)?.memberRewardId.toString()
                                    }
                                    submit()
                                }
                            }
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
        }

        @JvmStatic
        fun onReceiveClick(
            couponView: SurpriseRedCouponView,
            redPacket: RedPacket,
            couponReceiveListener: CouponReceiveListener?,
            clickedView: View
        ) {
            // Returns without feedback when the reward has no lotteryMixId or no view model has
            // been attached yet.
            if (redPacket.lotteryMixId == null || couponView.lotteryDrawViewModel == null) return
            // Stops the countdown so the banner cannot auto-dismiss while the draw request is
            // pending. Both result callbacks below restart it.
            couponView.timerPlayView.stopTimer()

            // Swaps the button for a looping loading animation until doLottery reports back.
            couponView.receiveLottie.apply {
                clearAnimation()
                visibility = View.VISIBLE
                setAnimation("surprise_red_coupon_receive_loading.json")
                playAnimation()
            }

            couponView.receiveBtn.visibility = View.GONE

            // The draw runs through the fragment-scoped view model. Success leaves only the status
            // icon shown, while failure restores the receive button so the user can retry. Each
            // outcome is tracked and passed on to the optional listener.
            redPacket.lotteryMixId?.let { lotteryMixId ->
                couponView.lotteryDrawViewModel?.doLottery(
                    lotteryMixId,
                    null,
                    { _ ->
                        couponView.apply {
                            timerPlayView.startTimer()
                            receiveLottie.visibility = View.GONE
                            receiveLottie.cancelAnimation()
                            receiveBtnLL.visibility = View.GONE
                            redCouponStatus.visibility = View.VISIBLE
                            clickBuriedReport(redPacket, isSuccess = true)
                            if (couponReceiveListener != null) {
                                couponReceiveListener.onSuccess()
                            }
                        }
                    },
                    { _, _ ->
                        couponView.apply {
                            timerPlayView.startTimer()
                            receiveLottie.visibility = View.GONE
                            receiveLottie.cancelAnimation()
                            receiveBtnLL.visibility = View.VISIBLE
                            receiveBtn.visibility = View.VISIBLE
                            redCouponStatus.visibility = View.GONE
                            clickBuriedReport(redPacket, isSuccess = false)
                            if (couponReceiveListener != null) {
                                couponReceiveListener.onFailed()
                            }
                        }
                    }
                )
            }
        }

        @JvmStatic
        fun onJumpClick(couponView: SurpriseRedCouponView, redPacket: RedPacket, clickedView: View) {
            // Opens the reward's jumpUrl through the app session with this view's context. The
            // banner stays on screen and its timers keep running.
            AppEntry.getSession().handleUrl(couponView.view.context, redPacket.jumpUrl)
            couponView.clickBuriedReport(redPacket, isSuccess = true)
        }

        @JvmStatic
        fun onCloseClick(couponView: SurpriseRedCouponView, clickedView: View) {
            // The close button has the same effect as the countdown ending.
            couponView.dismiss()
        }
    }

    /**
     * Click event with the same keys as the exposure event plus result, which is "1" for success
     * and "0" for failure. coupon_id here is the clicked reward's lotteryMixId, passed without
     * toString().
     */
    internal fun clickBuriedReport(redPacket: RedPacket, isSuccess: Boolean) {
        ClickTrackBuilder().apply {
            eventId = "SuperRedpacketClick"
            spm = "superredpacket.denter"
            addParam { "sqm" to (sourceSqm ?: "") }
            val fromType = TinyRedPacketMo.SubBizTag.getCode(redPacketMo?.subBizTag)
            addParam {
                "from_type" to fromType
            }
            addParam { "coupon_id" to redPacket.lotteryMixId }
            addParam { "show_id" to showId.toString() }
            addParam {
                "page" to UTPageHitHelper.getInstance().getCurrentPageName().toString()
            }
            addParam { "cinema_id" to cinemaId.toString() }
            addParam { "result" to if (isSuccess) "1" else "0" }
            addParam {
                "vip_benefitid" to redPacketMo?.drawRewards?.get(0)?.memberRewardId.toString()
            }
            send()
        }
    }

    /**
     * Returns the first URL only when the list is non-empty and that entry is non-empty. Otherwise
     * it returns a fixed fallback image. For example, listOf("", "b") still gets the fallback,
     * because only index 0 is checked.
     */
    private fun getDefaultBackground(backLogoUrls: List<String>?): String {
        return if (backLogoUrls?.isNotEmpty() == true && !backLogoUrls.get(0).isNullOrEmpty()) {
            backLogoUrls.get(0)
        } else {
            "https://gw.alicdn.com/imgextra/i1/O1CN01ia5Ayx1GM3DSuC2eP_!!6000000000607-2-tps-240-240.png"
        }
    }

    /**
     * Chooses between a price row and a fixed text label. The two pre-coupon subtypes and any
     * unknown subtype show the price at 24sp without a tag. PRESALE_REDUCE_TO shows it at 20sp
     * with the tag. PRESALE_REDUCE and PRESALE_BOGO show a fixed label instead of a price. A null
     * costPriceTip hides the price row in every branch that uses it.
     */
    private fun setCostByRewardSubType(rewardSubType: String?, costPriceTip: String?) {
        if (rewardSubType == RedPacket.RewardSubType.COUPONPRE.code ||
            rewardSubType == RedPacket.RewardSubType.COUPONPRE_EXT.code) {
            costContext.visibility = View.GONE
            if (costPriceTip != null) {
                costPriceLL.visibility = View.VISIBLE
                costPriceTag.visibility = View.GONE
                costPrice.apply {
                    // The textSize setter on TextView takes scaled pixels (sp).
                    textSize = 24f
                    text = costPriceTip
                }
            } else {
                costPriceLL.visibility = View.GONE
            }
        } else if (rewardSubType == RedPacket.RewardSubType.PRESALE_REDUCE.code) {
            costPriceLL.visibility = View.GONE
            costContext.apply {
                visibility = View.VISIBLE
                text = "免费兑"
            }
        } else if (rewardSubType == RedPacket.RewardSubType.PRESALE_REDUCE_TO.code) {
            costContext.visibility = View.GONE
            if (costPriceTip != null) {
                costPriceLL.visibility = View.VISIBLE
                costPriceTag.visibility = View.VISIBLE
                costPrice.apply {
                    textSize = 20f
                    text = costPriceTip
                }
            } else {
                costPriceLL.visibility = View.GONE
            }
        } else if (rewardSubType == RedPacket.RewardSubType.PRESALE_BOGO.code) {
            costPriceLL.visibility = View.GONE
            costContext.apply {
                visibility = View.VISIBLE
                text = "买一赠一"
            }
        } else {
            costContext.visibility = View.GONE
            if (costPriceTip != null) {
                costPriceLL.visibility = View.VISIBLE
                costPriceTag.visibility = View.GONE
                costPrice.apply {
                    textSize = 24f
                    text = costPriceTip
                }
            } else {
                costPriceLL.visibility = View.GONE
            }
        }
    }

    /**
     * Unregistering first keeps at most one registration when bindAndShow runs again for another
     * exchange reward.
     */
    private fun setExchangeBroadcastReceiver() {
        IntentFilter("NEBULANOTIFY_rewardsHasExchanged").also {
            LocalBroadcastManager.getInstance(context).apply {
                unregisterReceiver(exchangeReceiver)
                registerReceiver(exchangeReceiver, it)
            }
        }
    }

    /**
     * Shared by the broadcast receiver and by binding an already-exchanged reward. It hides the
     * exchange row and shows the exchanged icon-font glyph in the status view.
     */
    private fun setIsExchanged() {
        exchangeLL.visibility = View.GONE
        redCouponStatus.apply {
            text = ResourceUtils.getString(R.string.icon_font_status_exchanged)
            visibility = View.VISIBLE
        }
    }

    /**
     * Flags 1 and 10 get gradient shapes built in code. Flags 20 to 60 go through
     * applyNewVipStyle. Any other value, including null, falls to the default style, which loads
     * logoUrl as the icon and shows the corner badge.
     */
    private fun setStyleByMemberLever(memberFlag: Int?, logoUrl: String?) {
        when (memberFlag) {
            1, 10 -> {
                imgRightTopCorner.visibility = View.GONE
                ShapeBuilder.builder().cornerRadius(DensityUtil.dp2px(48f))
                    .setGradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.parseColor("#ffebd2"),
                        ResourceUtils.parseColor("#f4a57a")
                    ).into(exchangeBtn)
                exchangeBtn.setTextColor(ResourceUtils.parseColor("#612000"))
                ShapeBuilder.builder().cornerRadius(DensityUtil.dp2px(9f))
                    .setGradientOutline(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.parseColor("#ffebd2"),
                        ResourceUtils.parseColor("#ffd3af")
                    ).into(redCouponContainer)
                exchangeCost.setTextColor(ResourceUtils.parseColor("#c56a3e"))
                exchangeIconf.setLocalDrawable(R.drawable.ic_member_coin)
                imgBubbleRedPacket.visibility = View.GONE
                imgBubbleRedPacketIdentity.apply {
                    visibility = View.VISIBLE
                    text = "星河VIP·惊喜权益，"
                }
                TextViewHelper.setBold(imgBubbleRedPacketIdentity, false)
                TextViewHelper.setBold(titleRedPacket, false)
                // Flag 10 takes the black diamond icon, and flag 1 takes the regular member
                // diamond.
                imgRedPacket.setLocalDrawable(
                    when (memberFlag) {
                        10 -> R.drawable.ic_black_diamond
                        else -> R.drawable.ic_member_diamond
                    }
                )
                titleRedPacket.setTextColor(ResourceUtils.parseColor("#612000"))
            }
            20 -> { // 白银卡
                applyNewVipStyle(
                    titleRes = R.string.surprise_red_coupon_silver_prefix,
                    bgRes = R.drawable.bg_surprise_red_coupon_silver,
                    btnBgRes = R.drawable.bg_surprise_red_coupon_btn_silver,
                    titleColorRes = R.color.color_vip_silver_title,
                    pointsColorRes = R.color.color_vip_silver_points,
                    iconRes = R.drawable.ic_surprise_red_coupon_silver,
                    coinIconRes = R.drawable.ic_surprise_red_coupon_coin_silver
                )
            }
            30 -> { // 金卡
                applyNewVipStyle(
                    titleRes = R.string.surprise_red_coupon_gold_prefix,
                    bgRes = R.drawable.bg_surprise_red_coupon_gold,
                    btnBgRes = R.drawable.bg_surprise_red_coupon_btn_gold,
                    titleColorRes = R.color.color_vip_gold_title,
                    pointsColorRes = R.color.color_vip_gold_points,
                    iconRes = R.drawable.ic_surprise_red_coupon_gold,
                    coinIconRes = R.drawable.ic_surprise_red_coupon_coin_gold
                )
            }
            40 -> { // 铂金卡
                applyNewVipStyle(
                    titleRes = R.string.surprise_red_coupon_platinum_prefix,
                    bgRes = R.drawable.bg_surprise_red_coupon_platinum,
                    btnBgRes = R.drawable.bg_surprise_red_coupon_btn_platinum,
                    titleColorRes = R.color.color_vip_platinum_title,
                    pointsColorRes = R.color.color_vip_platinum_points,
                    iconRes = R.drawable.ic_surprise_red_coupon_platinum,
                    coinIconRes = R.drawable.ic_surprise_red_coupon_coin_platinum
                )
            }
            50 -> { // 黑金卡
                applyNewVipStyle(
                    titleRes = R.string.surprise_red_coupon_black_prefix,
                    bgRes = R.drawable.bg_surprise_red_coupon_black,
                    btnBgRes = R.drawable.bg_surprise_red_coupon_btn_black,
                    titleColorRes = R.color.color_vip_black_title,
                    pointsColorRes = R.color.color_vip_black_points,
                    iconRes = R.drawable.ic_surprise_red_coupon_black,
                    coinIconRes = R.drawable.ic_surprise_red_coupon_coin_black
                )
            }
            60 -> { // 星耀卡
                applyNewVipStyle(
                    titleRes = R.string.surprise_red_coupon_star_prefix,
                    bgRes = R.drawable.bg_surprise_red_coupon_star,
                    btnBgRes = R.drawable.bg_surprise_red_coupon_btn_star,
                    titleColorRes = R.color.color_vip_star_title,
                    pointsColorRes = R.color.color_vip_star_points,
                    iconRes = R.drawable.ic_surprise_red_coupon_star,
                    coinIconRes = R.drawable.ic_surprise_red_coupon_coin_star
                )
            }
            else -> {
                // Only the top-right corner is rounded, at 9dp, so the badge follows the
                // container's corner.
                RoundingParams.RoundingParamsBuilder().apply {
                    setRoundTopLeft(false)
                    setRoundBottomLeft(false)
                    setRoundTopRight(true)
                    setRoundBottomRight(false)
                    setCornerRadius(DensityUtil.dp2px(9f))
                }.also { params ->
                    imgRightTopCorner.apply {
                        visibility = View.VISIBLE
                        setRoundingParams(params)
                        setLocalDrawable(
                            R.drawable.bg_surprise_red_coupon_right_top_corner
                        )
                    }
                }
                redCouponContainer.background = context.resources.getDrawable(R.drawable.bg_surprise_red_packet)
                exchangeBtn.setTextColor(ResourceUtils.parseColor("#ffffff"))
                imgBubbleRedPacket.visibility = View.VISIBLE
                imgBubbleRedPacketIdentity.visibility = View.GONE
                imgRedPacket.setUrl(logoUrl)
                titleRedPacket.setTextColor(ResourceUtils.parseColor("#2E333E"))
            }
        }
    }

    /**
     * Exchange rewards always get the long countdown, whatever their status. Other rewards get it
     * only when the first reward is still UNRECEIVE. Example: a non-exchange reward already
     * received returns false, so bindAndShow uses 5 seconds.
     */
    private fun useLongSecondTime(redPacketMo: TinyRedPacketMo?): Boolean {
        if (TinyRedPacketMo.SubBizTag.EXCHANGE.name == redPacketMo?.subBizTag) {
            return true
        }
        val drawRewards = redPacketMo?.drawRewards
        val reward = drawRewards?.firstOrNull()
        return RedPacket.RewardStatus.UNRECEIVE.code == reward?.rewardStatus
    }

    /**
     * True while the countdown runs. show() uses this to refuse a second showing while one is
     * still on screen.
     */
    fun disableQuerySurpriseRedPacket(): Boolean {
        return timerPlayView.isStarted()
    }

    /**
     * Slides from the current translationY, which may be partway through a swipe, to fully above
     * the screen over 333ms. The view stays attached and visible, only moved off screen.
     */
    fun dismiss() {
        timerPlayView.cancelTimer()
        exchangeBtn.stopTimer()
        hasTimerPlayView = false
        val offsetHeight = view.measuredHeight + DensityUtil.statusBarHeight() + DensityUtil.navBarHeight(context)
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, -offsetHeight.toFloat())
            .apply {
                duration = 333
                start()
            }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(exchangeReceiver)
        // Clearing the data makes any later show() return early until the caller sets a new
        // redPacketMo.
        redPacketMo = null
    }

    fun show(couponReceiveListener: CouponReceiveListener?) {
        // Needs a first reward to exist, since bindAndShow reads index 0 of drawRewards without a
        // bounds check.
        val packet = redPacketMo?.drawRewards?.getOrNull(0)
        if (packet == null || disableQuerySurpriseRedPacket()) {
            return
        }
        // bindAndShow runs from the view's message queue 10ms later, not inline. It reads
        // view.measuredHeight to compute the slide offset.
        view.postDelayed({ bindAndShow(this, couponReceiveListener) }, 10)
    }

    /**
     * The view model is obtained for the given fragment's scope. The receive flow does nothing
     * until this has been called.
     */
    fun setFragmentAndViewModel(mFragment: Fragment) {
        this.mFragment = mFragment
        lotteryDrawViewModel = ViewModelExt.obtainViewModel<LotteryDrawViewModel>(
            mFragment,
            LotteryDrawViewModel::class.java
        )
    }

    /**
     * Replaces all four margins, setting the top to offsetHeight and the rest to 0. It does
     * nothing when the current layout params are not margin params.
     */
    fun setTopOffsetHeight(offsetHeight: Int) {
        (view.layoutParams as? MarginLayoutParams)?.setMargins(0, offsetHeight, 0, 0)
    }

    /**
     * Reports the outcome of a receive attempt started from the receive button.
     */
    interface CouponReceiveListener {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * Called by timerPlayView when the countdown started in bindAndShow reaches zero.
     */
    override fun onTimerFinish() {
        dismiss()
    }

    /**
     * Only upward drags move the banner, and downward movement is ignored. On release, a drag past
     * half the measured height dismisses it, otherwise it snaps back to 0. Example: with a 420px
     * view, releasing at translationY -250 dismisses and -150 snaps back. Every event is consumed
     * by returning true.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!hasTimerPlayView) {
            return true
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = event.rawY
                val dY = moveY - downY
                if (dY < 0) {
                    // 跟随手指移动
                    view.translationY = moveY - downY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (abs(view.translationY) > view.measuredHeight / 2) {
                    dismiss()
                } else {
                    view.translationY = 0f // 未超过一半时复位
                }
            }
        }
        return true
    }

    /**
     * Called when the exchange button's countdown ends. It narrows the button from 60dp to 52dp
     * and drops the seconds from the label, while the button stays clickable.
     */
    override fun onTimeout() {
        exchangeBtn.layoutParams = (exchangeBtn.layoutParams as LinearLayout.LayoutParams).apply {
            width = DensityUtil.dp2pxInt(52f)
        }
        exchangeBtn.text = "兑换"
    }
}
