/*
 * Dialog that lets the user draw or exchange a coupon. newInstance packs the coupon, score, spm
 * value and show id into arguments, onCreate unpacks them, and setupView binds the layout and
 * picks one of three looks by the coupon's luckyMultipleStatus. Both buttons lead into
 * onClickDraw, which switches to a loading state and calls LotteryDrawViewModel.doLottery. A
 * successful result is not shown at once: a page refresh is posted, and a DrawResultReceiver later
 * calls onDrawSuccess or dismisses. Failures end in onAlreadyDrawn or onDrawFailed, which restore
 * the buttons and send a tracking event.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.DialogLotteryBinding
import de.greenrobot.event.EventBus
import unnamed.AppEntry
import unnamed.CollectionUtils6
import unnamed.LoginManagerProxy
import com.taobao.movie.android.app.ui.schedule.event.SchedulePageRefreshEvent
import unnamed.RegionInfoProxy
import unnamed.ToastHelper2
import unnamed.UtTracker2
import unnamed.ViewUtils4

@StabilityInferred(parameters = 0)
open class LotteryDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in setupView, and every UI method reads it, so none of them may run before the view
     * is bound.
     */
    private lateinit var binding: DialogLotteryBinding

    /**
     * Obtained in onCreate and used only by onClickDraw to start the draw request.
     */
    private lateinit var lotteryDrawViewModel: LotteryDrawViewModel

    /**
     * Unpacked in onCreate. Its fCodeLabel.luckyMultipleStatus picks the layout, which buttons
     * reappear after loading, and several tracking codes.
     */
    protected lateinit var couponMo: ExchangableCouponMo
    private lateinit var spmValue: String
    /**
     * Coin count taken from the arguments, 0 if absent, and inserted into the draw hint by
     * showCoinLotteryUI.
     */
    protected var memberScore: Int = 0

    protected lateinit var showId: String

    /**
     * Carries the delayed hiding of the ribbon image. onDestroyView empties its queue so that
     * callback never touches views that are gone.
     */
    protected val handler: Handler = Handler()

    /**
     * Chooses the outcome in onDrawSuccess, the tracking codes in onClickDraw, and the extra
     * refresh on failure. This class never reassigns it, so here it stays "1".
     */
    protected var luckyType: String = "1"

    /**
     * Sends a LuckyCouponClick event with coupon, user and city context. clickFlag is "2" from the
     * close button or a code computed in onClickDraw. lucky_happy_coin is "2" only when
     * luckyMultipleStatus is 1.
     */
    fun buttonClickUT(clickFlag: String) {
        val luckyMultipleStatus = couponMo.fCodeLabel.luckyMultipleStatus
        val happyCoinStatus = couponMo.fCodeLabel.luckyMultipleStatus
        val props =
            arrayOf(
                "type",
                couponMo.fundSource.toString(),
                "click",
                clickFlag,
                "show_id",
                showId,
                "coupon_code",
                couponMo.code,
                "vip_level",
                LoginManagerProxy.getMemberLevel().toString(),
                "lottery_mix_id",
                couponMo.lotteryMixId,
                "city",
                RegionInfoProxy.INSTANCE.getCityCode(),
                "lucky_happy_coin",
                if (luckyMultipleStatus == 1) "2" else "1",
                "happy_coin_status",
                if (happyCoinStatus == 3) "1" else "2"
            )
        // The array is spread so each key is followed by its value in the vararg list.
        UtTracker2.trackControl("LuckyCouponClick", *props)
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_lottery
    }

    /**
     * Reached from the error callback for code 20003. It restores the buttons, shows msg and logs
     * draw_result "2", the same event onDrawFailed sends.
     */
    open fun onAlreadyDrawn(msg: String) {
        stopLoadingAnimation()
        ToastHelper2.showToast(0, msg, false)
        UtTracker2.trackControl(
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
            LoginManagerProxy.getMemberLevel().toString(),
            "lottery_mix_id",
            couponMo.lotteryMixId,
            "city",
            RegionInfoProxy.INSTANCE.getCityCode()
        )
    }

    /**
     * drawLuckyMultiple is true from the draw area and false from the exchange button.
     */
    fun onClickDraw(drawLuckyMultiple: Boolean) {
        val luckyMultipleStatus = couponMo.fCodeLabel.luckyMultipleStatus
        var tmpString = "1"
        // With status 4 a draw from the draw area is refused locally with a toast and sends no
        // request. The exchange button still goes through.
        if ((drawLuckyMultiple) && luckyMultipleStatus == 4) {
            ToastHelper2.showResToast(R.string.lottery_draw_coin_not_enough)
        } else {
            // Hides both buttons and disables close until a callback or the receiver calls
            // stopLoadingAnimation.
            startLoadingAnimation()
            val activityId = couponMo.lotteryMixId
            // The result UI is not updated here. A SchedulePageRefreshEvent is posted and a receiver is
            // registered, which applies this model once a ScheduleLoadedEvent arrives.
            val okCallback: (LotteryDrawResultModel) -> Unit = { model ->
                EventBus.getDefault().post(SchedulePageRefreshEvent())
                LocalEventBus.getDefault().register(
                    this,
                    DrawResultReceiver(this, drawLuckyMultiple, model)
                )
            }

            // Only the code decides the path. The server message is ignored in favour of fixed
            // texts.
            val errorCallback: (Int, String?) -> Unit = { code, _ ->
                // 20003: the coupon has already been drawn
                if (code == 20003) {
                    EventBus.getDefault().post(SchedulePageRefreshEvent())
                    onAlreadyDrawn("\u4f60\u5df2\u9886\u53d6\u8be5\u5238\uff0c\u8bf7\u5237\u65b0")
                } else {
                    // When luckyType is "3", the schedule page is refreshed on ordinary failures
                    // as well.
                    if (luckyType == "3") {
                        EventBus.getDefault().post(SchedulePageRefreshEvent())
                    }
                    onDrawFailed("\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                }
            }

            // The coupon's asac and spmValue travel with the request, and drawLuckyMultiple is
            // later handed to the receiver through okCallback.
            lotteryDrawViewModel.doLottery(
                activityId,
                couponMo.asac,
                okCallback,
                errorCallback,
                spmValue,
                drawLuckyMultiple
            )
        }
        // Picks the click code. Status 1 with luckyType "1" keeps "1", and any other luckyType
        // gives "5". For other statuses with luckyType "1", the draw area gives "3" and the
        // exchange button gives "4". Any other luckyType gives "6".
        if (luckyMultipleStatus == 1) {
            if ("1" != luckyType) {
                tmpString = "5"
            }
        } else {
            tmpString = if ((drawLuckyMultiple) && ("1" == luckyType)) {
                "3"
            } else {
                if ("1" == luckyType) "4" else "6"
            }
        }
        // Sent even when the draw was refused for lack of coins.
        buttonClickUT(tmpString)
    }

    /**
     * Centres a 270dp-wide dialog. Because it is not cancelable, back presses and outside taps do
     * not close it; only dismiss calls do.
     */
    override fun onConfigWindow(lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
        lp.width = ViewUtils4.dp2px(270).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold this coupon, or requireArguments or the cast throws.
        couponMo = requireArguments()["exchange_window_data"] as ExchangableCouponMo
        // Bundle.getString returns the default "" both for a missing key and for a null value,
        // which newInstance can store.
        spmValue = requireArguments().getString("exchange_window_spm_value", "")
        showId = requireArguments().getString("showid", "")
        memberScore = requireArguments().getInt("happy_coin_num", 0)
        lotteryDrawViewModel = ViewModelExt.obtainViewModel(this, LotteryDrawViewModel::class.java)
    }

    /**
     * Cancels pending handler work together with the view's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Called for every error code except 20003. It restores the buttons, shows msg and logs
     * draw_result "2".
     */
    open fun onDrawFailed(msg: String) {
        stopLoadingAnimation()
        ToastHelper2.showToast(0, msg, false)
        UtTracker2.trackControl(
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
            LoginManagerProxy.getMemberLevel().toString(),
            "lottery_mix_id",
            couponMo.lotteryMixId,
            "city",
            RegionInfoProxy.INSTANCE.getCityCode()
        )
    }

    /**
     * Reached only through DrawResultReceiver when the draw came from the draw area.
     */
    internal fun onDrawSuccess(model: LotteryDrawResultModel) {
        // Returns before tracking, because tracking reads rewards[0].
        if (model.rewards.isEmpty()) {
            showLoseUI()
            return
        }
        var result = false
        // With luckyType "1", a first reward whose first extResult has multiple 1.5 shows a win at
        // 1.5, while multiple 0 or no extResults shows a loss. "3" always wins and passes multiple
        // 0. Any other luckyType loses.
        when (luckyType) {
            "1" -> {
                if (model.rewards[0].extResults.isNotEmpty() && model.rewards[0].extResults[0].multiple > 0f) {
                    showWinUI(model.rewards[0].costPrice, model.rewards[0].extResults[0].multiple)
                    result = true
                } else {
                    showLoseUI()
                    result = false
                }
            }
            "3" -> {
                showWinUI(model.rewards[0].costPrice, 0f)
                result = true
            }
            else -> showLoseUI()
        }

        // draw_result is "3" for a win and "4" for a loss, and it carries the first reward's code.
        UtTracker2.trackControl(
            "CouponDrawStatusClick",
            "type",
            couponMo.fundSource.toString(),
            "vip_type",
            "2",
            "lucky_type",
            luckyType,
            "draw_result",
            if (result) "3" else "4",
            "show_id",
            showId,
            "coupon_code",
            model.rewards[0].code,
            "vip_level",
            LoginManagerProxy.getMemberLevel().toString(),
            "lottery_mix_id",
            couponMo.lotteryMixId,
            "city",
            RegionInfoProxy.INSTANCE.getCityCode(),
            "track_info",
            model.trackInfo
        )
    }

    /**
     * Fills the initial amount and hint from the coupon, wires the three buttons, then adjusts the
     * layout by status.
     */
    override fun setupView(view: View) {
        binding = DialogLotteryBinding.bind(view)
        binding.amountText.text = CollectionUtils6.formatPrice(couponMo.costPrice.toLong())
        binding.hintText.text = getDiscountStr(couponMo.costPrice)
        binding.closeButton.setOnClickListener {
            buttonClickUT("2")
            dismiss()
        }
        binding.drawLayout.setOnClickListener { onClickDraw(true) }
        binding.exchangeButtonText.setOnClickListener { onClickDraw(false) }

        val tagDescInPop = couponMo.tagDescInPop
        if (!tagDescInPop.isNullOrEmpty()) {
            binding.discountHintLabel.visibility = View.VISIBLE
            binding.discountHintLabel.text = couponMo.tagDescInPop
        }

        // Status 1 hides the coin count and exchange button and pushes the hint and buttons down
        // by 10dp and 25dp. Status 3 and 4 show the coin layout, and any other status keeps the
        // layout as inflated.
        when (couponMo.fCodeLabel.luckyMultipleStatus) {
            1 ->  {
                binding.happyCoinNumText.visibility = View.GONE
                binding.multipleHintText.text = AppEntry.getNotifyGroups().getString(
                    "couponHappyCoinLuckyDrawTipTitle",
                    getString(R.string.lottery_draw_dialog_prompt_without_happy_coin)
                )
                binding.drawHintText.text = getString(
                    R.string.lottery_draw_hint_without_happy_coin
                )
                binding.exchangeButtonText.visibility = View.GONE
                // The existing params are changed in place, so the margins add to whatever the
                // layout set.
                val layoutParams = binding.multipleHintText.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin += ViewUtils4.dp2px(10).toInt()
                val layoutParams2 = binding.drawBtnLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams2.topMargin += ViewUtils4.dp2px(25).toInt()
            }
            3 -> showCoinLotteryUI(isCoinSufficient = true)
            4 -> showCoinLotteryUI(isCoinSufficient = false)

            else -> {}
        }
    }

    /**
     * Returns "" when discountSeatDesc is null, and the text unchanged when it has one line.
     * Otherwise it returns the formatted price line plus only the second line, so "A\nB\nC"
     * becomes that price line, then "B", and "C" is dropped.
     */
    fun getDiscountStr(price: Int): String {
        val discountConditionDesc = couponMo.fCodeLabel.discountSeatDesc ?: return ""
        val list = discountConditionDesc.split("\n")
        // the second line of the description is kept below the formatted discount
        return if (list.size > 1) {
            getString(
                R.string.lottery_discount_description,
                CollectionUtils6.formatPrice(price.toLong())
            ) + "\n" + list[1]
        } else {
            discountConditionDesc
        }
    }

    /**
     * Swaps the initial layout for the lose layout and fades it in over 250ms.
     */
    open fun showLoseUI() {
        binding.initialLayout.visibility = View.GONE
        binding.loseLayout.visibility = View.VISIBLE
        val alphaAnim1 = ObjectAnimator.ofFloat(binding.loseLayout, "alpha", 0f, 1f)
        alphaAnim1.duration = 250
            .toLong()
        alphaAnim1.start()
    }

    /**
     * Swaps the initial layout for the win layout, plays the ribbon GIF and hides it after 1200ms.
     */
    open fun showWinUI(
        costPrice: Int,
        multiple: Float
    ) {
        binding.initialLayout.visibility =
            View.GONE
        binding.ribbons.visibility =
            View.VISIBLE
        binding.winLayout.visibility =
            View.VISIBLE
        binding.ribbons.setImageType(MoImageView.ImageViewType.GIF)
        CommonImageProloadUtil.loadImageSrc(
            binding.ribbons,
            "https://img.alicdn.com/imgextra/i2/O1CN01AiA1hR1nyPiQj82wg_!!6000000005158-1-tps-530-730.gif"
        )
        handler.postDelayed(
            {
                binding.ribbons.visibility = View.GONE
            }, 1200
        )
        // multiple is printed as a Float, so 2 shows as "2.0" before the suffix.
        binding.multipleTimesText.text = "${multiple}\u500d"
        binding.amountText.text = CollectionUtils6.formatPrice(costPrice.toLong())
        binding.hintText.text = getDiscountStr(costPrice)
        // Amount and hint fade in over 250ms while the win layout fades over 375ms, all started
        // together.
        val alphaAm1 = ObjectAnimator.ofFloat(
            binding.amountLayout, "alpha", 0f, 1f
        )
        alphaAm1.duration = 250
            .toLong()
        alphaAm1.start()
        val alphaAm2 = ObjectAnimator.ofFloat(
            binding.hintText, "alpha", 0f, 1f
        )
        alphaAm2.duration = 250
            .toLong()
        alphaAm2.start()
        val alphaAm3 = ObjectAnimator.ofFloat(
            binding.winLayout, "alpha", 0f, 1f
        )
        alphaAm3.duration = 375
            .toLong()
        alphaAm3.start()
        // The multiple text scales from 0.06 past 1.1 back to 1.0 in both axes over 500ms, with
        // acceleration.
        val am1 = ObjectAnimator.ofFloat(
            binding.multipleTimesText,
            "scaleX",
            0.06f,
            1.1f,
            1.0f
        )
        am1.duration = 500
            .toLong()
        val am2 = ObjectAnimator.ofFloat(
            binding.multipleTimesText,
            "scaleY",
            0.06f,
            1.1f,
            1.0f
        )
        am2.duration = 500
            .toLong()
        val scaleBig = AnimatorSet()
        scaleBig.playTogether(*arrayOf<Animator>(am1, am2))
        val accelerateInterpolator = AccelerateInterpolator()
        scaleBig.interpolator = accelerateInterpolator
        scaleBig.start()
    }

    /**
     * Used for status 3 (enough coins) and status 4 (not enough). It fills the prompt, the coin
     * hint and the coin price, and dims the controls for status 4.
     */
    private fun showCoinLotteryUI(isCoinSufficient: Boolean) {
        binding.multipleHintText.text = AppEntry.getNotifyGroups().getString(
            "couponLuckyDrawTipTitle",
            getString(R.string.lottery_draw_dialog_prompt)
        )
        val hintTextBuilder = StringBuilder(
            getString(R.string.lottery_draw_hint_with_happy_coin, memberScore)
        )
        // Status 4 adds a not-enough-coins note after the coin count.
        if (!isCoinSufficient) {
            hintTextBuilder.append(
                getString(R.string.lottery_dialog_coin_not_enough)
            )
        }
        binding.drawHintText.text = hintTextBuilder

        // With an original price, e.g. activity 10 and original 20, the text reads "10", the score
        // label, a space, then "20" struck through.
        if (couponMo.oriHappyCoinInPop > 0) {
            val happyCoinBuilder = SpannableStringBuilder(
                couponMo.activityHappyCoinInPop.toString()
            )
            happyCoinBuilder.append(getString(R.string.member_score))
            happyCoinBuilder.append(" ")
            // Marks where the original price starts, so both spans cover only that number.
            val start = happyCoinBuilder.length
            happyCoinBuilder.append(
                couponMo.oriHappyCoinInPop.toString()
            )
            happyCoinBuilder.setSpan(
                StrikethroughSpan(),
                start,
                happyCoinBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            happyCoinBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#66895A00")),
                start,
                happyCoinBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.happyCoinNumText.text = happyCoinBuilder
        } else {
            binding.happyCoinNumText.text =
                couponMo.activityHappyCoinInPop.toString() + getString(R.string.member_score)
        }

        // Dims the draw button and coin count with the same colour as the struck price.
        if (!isCoinSufficient) {
            binding.drawButtonText.setTextColor(Color.parseColor("#66895A00"))
            binding.happyCoinNumText.setTextColor(Color.parseColor("#66895A00"))
        }
    }

    /**
     * Hides both buttons, shows the progress bar and blocks closing while a draw is pending.
     */
    open fun startLoadingAnimation() {
        binding.drawBtnLayout.visibility =
            View.GONE
        binding.exchangeButtonText.visibility = View.GONE
        binding.loadingBar.visibility = View.VISIBLE
        binding.closeButton.isEnabled = false
    }

    /**
     * Reverses startLoadingAnimation. The exchange button stays hidden for status 1, matching
     * setupView.
     */
    open fun stopLoadingAnimation() {
        binding.drawBtnLayout.visibility =
            View.VISIBLE
        if (couponMo.fCodeLabel.luckyMultipleStatus != 1) {
            binding.exchangeButtonText.visibility = View.VISIBLE
        }
        binding.loadingBar.visibility = View.GONE
        binding.closeButton.isEnabled = true
    }

    companion object {

        /**
         * spmValue and showId may be null; onCreate then reads them as "".
         */
        @JvmStatic
        fun newInstance(
            couponMo: ExchangableCouponMo,
            score: Int,
            spmValue: String?,
            showId: String?
        ): LotteryDialogFragment {
            val lotteryDialogFragment =
                LotteryDialogFragment()
            val bundle = Bundle()
            bundle.putString(
                "exchange_window_spm_value",
                spmValue
            )
            bundle.putSerializable(
                "exchange_window_data",
                couponMo
            )
            bundle.putInt("happy_coin_num", score)
            bundle.putString(
                "showid",
                showId
            )
            lotteryDialogFragment.arguments = bundle
            return lotteryDialogFragment
        }
    }
}
