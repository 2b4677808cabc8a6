/*
 * A confirmation dialog that spends member points on a coupon or VIP-price lottery draw. show()
 * packs the spm value, coupon, dialog type and title into the fragment arguments. onCreate reads
 * them back and obtains a LotteryDrawViewModel. setupView binds the layout, fills the subtitle,
 * discount and rule views, and wires both buttons to the companion's extension handlers. Those
 * handlers read the dialog's dialogType and coupon, send tracking events, and on a successful draw
 * dismiss the dialog, show a toast that depends on the type and post an ExchangeSuccessEvent on
 * EventBus.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.taobao.movie.android.app.presenter.schedule.model.ExchangeHappyCoinMo
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.coupon.ExchangeSuccessEvent
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.OrderDialogVipExchangeCouponBinding
import de.greenrobot.event.EventBus
import java.io.Serializable
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.ComposeStabilityMarker
import unnamed.CollectionUtils6
import unnamed.DensityUtil4
import unnamed.LoginManagerProxy
import unnamed.RegionInfoProxy
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UtClickHelper
import unnamed.UtTracker

class OrderVipExchangeCouponDialog : BaseDialogFragment() {

    companion object {

        /**
         * Entry point for opening the dialog. Every value goes into the argument bundle, so
         * onCreate can rebuild the fields after a restore. The fragment is shown with an empty
         * tag.
         */
        fun show(activity: BaseActivity,
                 spmValue: String?,
                 coupon: ExchangeHappyCoinMo?,
                 dialogType: DialogType,
                 title: String?) {
            val bundle = Bundle().apply {
                putString(EXTRA_KEY_SPM, spmValue)
                putSerializable(EXTRA_KEY_DATA, coupon)
                putSerializable(EXTRA_KEY_TYPE, dialogType)
                putSerializable(EXTRA_KEY_TITLE, title)
            }
            OrderVipExchangeCouponDialog().also { frag ->
                frag.arguments = bundle
            }.show(activity.supportFragmentManager, "")
        }

        /**
         * The EXTRA_KEY constants are shared by show() and onCreate, so a key changed in one place
         * must be changed in the other.
         */
        private const val EXTRA_KEY_DATA = "exchange_window_data"

        private const val EXTRA_KEY_SPM = "exchange_window_spm_value"

        private const val EXTRA_KEY_TITLE = "exchange_window_title"

        private const val EXTRA_KEY_TYPE = "exchange_window_type"

        /**
         * An extension on the dialog so the companion can read dialogType and coupon. A click
         * event is sent only for ScheduleCoupon, but the dialog is dismissed for every type.
         */
        private fun OrderVipExchangeCouponDialog.onCancelClick(v: View) {
            if (dialogType == DialogType.ScheduleCoupon) {
                UtClickHelper.buildClickCat(UtTracker.tracker, "VipCouponPopupsClick", "marketingpopups.dpopups")
                    .args("type", coupon?.merchantType?.toString())
                    .send()
            }
            dismissAllowingStateLoss()
        }

        private fun OrderVipExchangeCouponDialog.onExchangeConfirmClick(v: View) {
            val lotteryMixId = coupon?.lotteryMixId
            // A null or empty lotteryMixId returns here before any progress dialog is shown or
            // event is sent. That early return is also what makes the !! below non-null.
            if (lotteryMixId.isNullOrEmpty()) return

            showProgressDialog()
            // onSuccess and onFailed both close the progress dialog opened just above. That keeps
            // the spinner from outliving the request whatever the outcome.
            lotteryDrawViewModel.doLottery(
                lotteryMixId = coupon?.lotteryMixId!!,
                asac = "",
                onSuccess = {
                    dismissProgressDialog()
                    if (dialogType == DialogType.ScheduleCoupon) {
                        UtTracker.tracker.click().controlName("ExchangePopExchangeSuccess")
                            .args(
                                "lottery_mix_id", coupon?.lotteryMixId,
                                "city", RegionInfoProxy.instance.cityCode,
                                "point", coupon?.memberScore?.toString(),
                                "vip_level", LoginManagerProxy.instance.getMemberLevel().toString(),
                            )
                            .send()
                        // The draw-status event is sent only for ScheduleCoupon draws started from
                        // the schedule page. coupon_code is taken from the first reward, or is an
                        // empty string when the list is empty.
                        if (BooleanUtil.isTrue(coupon?.fromSchedulePage)) {
                            UtTracker.tracker.click().controlName("CouponDrawStatusClick")
                                .args(
                                    "lottery_mix_id", coupon?.lotteryMixId,
                                    "city", RegionInfoProxy.instance.cityCode,
                                    "points", coupon?.memberScore?.toString(),
                                    "vip_level", LoginManagerProxy.instance.getMemberLevel().toString(),
                                    "show_id", coupon?.showId,
                                    "vip_type", "1",
                                    "type", coupon?.fundSource?.toString(),
                                    "lucky_type", "2",
                                    "draw_result", "1",
                                    "track_info", it.trackInfo,
                                    "coupon_code", if (CollectionUtils6.isEmpty(it.rewards)) "" else it.rewards?.get(0)?.code,
                                )
                                .send()
                        }
                    }
                    if (UiUtils.isFragmentAttached(this)) {
                        dismissAllowingStateLoss()
                        // ScheduleCoupon falls into the empty else branch, so it gets no toast
                        // here.
                        when (dialogType) {
                            DialogType.OrderCoupon -> {
                                ToastHelper2.showToast(0, "优惠变动，正在计算最大优惠…", false)
                            }
                            DialogType.ScheduleVipPrice -> {
                                ToastHelper2.showToast(0, "本月星影VIP会员价特权已领取，快去使用吧～", false)
                                EventBus.getDefault().post(ComposeStabilityMarker())
                            }
                            else -> {
                            }
                        }
                        // Posted for every dialog type after a successful draw. It carries the mix
                        // id and a false flag.
                        EventBus.getDefault().post(ExchangeSuccessEvent(coupon?.lotteryMixId, false))
                    }
                },
                onFailed = { _, message ->
                    dismissProgressDialog()
                    if (UiUtils.isActivityAlive(activity) && !TextUtils.isEmpty(message)) {
                        ToastHelper2.showToast(0, message!!, false)
                    }
                    // A failed draw from the schedule page reports draw_result "2"; a success
                    // reports "1" above.
                    if (BooleanUtil.isTrue(coupon?.fromSchedulePage)) {
                        UtTracker.tracker.click().controlName("CouponDrawStatusClick")
                            .args(
                                "lottery_mix_id", coupon?.lotteryMixId,
                                "city", RegionInfoProxy.instance.cityCode,
                                "points", coupon?.memberScore?.toString(),
                                "vip_level", LoginManagerProxy.instance.getMemberLevel().toString(),
                                "show_id", coupon?.showId,
                                "vip_type", "1",
                                "type", coupon?.fundSource?.toString(),
                                "lucky_type", "2",
                                "draw_result", "2",
                            )
                            .send()
                    }
                },
                spmCnt = UtTracker.tracker.getPageSpm(),
            )
            // Sent right after the draw request is issued, whatever the outcome.
            UtTracker.tracker.click().controlName("ExchangePopConfirmBtnClick")
                .args(
                    "vip_level", LoginManagerProxy.instance.getMemberLevel().toString(),
                    "lottery_mix_id", coupon?.lotteryMixId,
                    "city", RegionInfoProxy.instance.cityCode,
                    "point", coupon?.memberScore?.toString(),
                )
                .send()
        }
    }

    /**
     * Computed once, when the fragment is constructed: 12dp in dark mode, otherwise 39dp. Both
     * buttons use it.
     */
    private val btnRadius: Float = DensityUtil4.dipToPxFloat(if (ColorTheme.isDarkMode()) 12f else 39f)

    /**
     * Assigned in onCreate. The confirm handler reads it, so clicks must come after onCreate.
     */
    private lateinit var lotteryDrawViewModel: LotteryDrawViewModel

    /**
     * The setter is private and the getter internal, so the companion's extension handlers can
     * read the field but only onCreate writes it.
     */
    internal var dialogType: DialogType? = null
        private set

    internal var coupon: ExchangeHappyCoinMo? = null
        private set

    private var title: String? = null

    private var binding: OrderDialogVipExchangeCouponBinding? = null

    private var spmValue: String? = null

    /**
     * Builds "本次兑换将消耗{coin}积分\n（当前有{score}积分）" and colours the coin value. The span starts after
     * the 7-character prefix "本次兑换将消耗". For example, with activityHappyCoin 200 it covers indices
     * 7 to 10, which is exactly "200". A null coupon gets the plain text with no span.
     */
    private fun initCoinData() {
        val data = StringBuilderUtil2.createBuilder("本次兑换将消耗")
            .append(coupon?.activityHappyCoin)
            .append("积分\n（当前有")
            .append(coupon?.memberScore)
            .append("积分）")
            .toString()
        coupon?.apply {
            activityHappyCoin?.let { activityHappyCoin ->
                binding?.tvSubtitle?.let {
                    it.text =
                        SpannableStringBuilder(data)
                            .also { builder ->
                                // highlight the consumed points right after the 7-character prefix
                                builder.setSpan(
                                    ForegroundColorSpan(ResourceUtils.getColor(R.color.color_vip_2)),
                                    7, 7 + activityHappyCoin.toString().length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                )
                            }
                }
            }
        } ?: let { binding?.tvSubtitle?.text = data }
    }

    /**
     * Internal so the companion's callbacks can call it. It does nothing when the activity is gone
     * or is not a BaseActivity.
     */
    internal fun dismissProgressDialog() {
        if (UiUtils.isActivityAlive(activity)) {
            (activity as? BaseActivity)?.dismissProgressDialog()
        }
    }

    private fun showProgressDialog() {
        if (UiUtils.isActivityAlive(activity)) {
            (activity as? BaseActivity)?.showProgressDialog("")
        }
    }

    override fun getContentViewId(): Int = R.layout.order_dialog_vip_exchange_coupon

    /**
     * The window is centred, 300dp wide and wraps its content. isCancelable is false, so back and
     * outside touches do nothing and only the buttons close it.
     */
    override fun onConfigWindow(lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
        lp.width = DensityUtil4.dipToPx(300f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are expected from show(). The data and type entries are cast without a null
        // check.
        arguments?.let {
            spmValue = it.getString(EXTRA_KEY_SPM, "")
            coupon = it.getSerializable(EXTRA_KEY_DATA) as ExchangeHappyCoinMo
            dialogType = it.getSerializable(EXTRA_KEY_TYPE) as DialogType
            title = it.getString(EXTRA_KEY_TITLE, null)
        }

        lotteryDrawViewModel = ViewModelExt.obtainViewModel(this, LotteryDrawViewModel::class.java)
    }

    override fun setupView(view: View) {
        // The exposure event is sent only for ScheduleCoupon, matching the cancel-click event.
        if (dialogType == DialogType.ScheduleCoupon) {
            UtTracker.tracker
                .expose(view)
                .controlName("VipCouponPopupsExpose")
                .spm("marketingpopups.dpopups")
                .build()
                .send()
        }
        OrderDialogVipExchangeCouponBinding.bind(view).also { b ->
            // setup dialog
            binding = b
            // The parent gets a white background with two zero corners and two 18dp corners.
            b.llParent?.run {
                background.let {
                    ShapeBuilder.create()
                        .solidColor(ResourceUtils.getColor(R.color.white))
                        .cornerRadii(0f, 0f, DensityUtil4.dipToPxFloat(18f), DensityUtil4.dipToPxFloat(18f))
                        .into(this)
                }
            }
            // A null title falls back to the default question.
            b.tvTitle?.text = title ?: "确认兑换此优惠劵吗？"
            b.imgTitle?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.exchange_dialog_header_bg_v2))

            initCoinData()

            // A null amount counts as 0. For example, scoreDiscount 0 and reductionScore 50 make
            // the container visible, hide the VIP tag and show the reduce-score text.
            val hasScoreDiscount = (coupon?.scoreDiscount ?: 0) > 0
            val hasReduction = (coupon?.reductionScore ?: 0) > 0
            b.llDiscountStock?.visibility = if (hasScoreDiscount || hasReduction) View.VISIBLE else View.GONE
            b.vipPromotionTagView?.visibility = if (hasScoreDiscount) View.VISIBLE else View.GONE
            b.tvReduceScore?.visibility = if (hasReduction) View.VISIBLE else View.GONE

            if (hasScoreDiscount) {
                b.vipPromotionTagView?.setData(
                    coupon?.memberLevel?.let { UserLevel.vipShortTag(it) },
                    StringBuilder(ResourceUtils.getFormattedString(R.string.order_vip_exchange_score_discount, coupon?.scoreDiscount)),
                )
            }
            if (hasReduction) {
                b.tvReduceScore?.text = StringBuilder(ResourceUtils.getFormattedString(R.string.order_vip_exchange_reduce_score, coupon?.reductionScore))
                b.tvReduceScore?.setTextColor(ResourceUtils.getColor(R.color.color_vip_2))
            }

            // hasDetail is null when couponRule is null or empty, and also when tvRuleDetail is
            // absent. In any of these cases the rule block is hidden below.
            val hasDetail = coupon?.couponRule?.takeIf(String::isNotEmpty)?.let {
                b.run {
                    llCouponRule?.visibility = View.VISIBLE
                    tvRuleDetail?.apply {
                        text = it
                        // Lets a long rule text scroll inside the fixed-size dialog.
                        movementMethod = ScrollingMovementMethod.getInstance()
                    }
                }
            }
            if (hasDetail == null) b.llCouponRule?.visibility = View.GONE

            b.cancelBtn?.also {
                ShapeBuilder.create()
                    .stroke(DensityUtil4.dipToPx(0.5f), ResourceUtils.getColor(R.color.color_vip_tag_border))
                    .cornerRadius(btnRadius)
                    .into(it)
                it.setTextColor(ResourceUtils.getColor(R.color.color_vip_2))
                // The companion extension is called with this dialog as its receiver.
                it.setOnClickListener { onCancelClick(it) }
            }

            b.confirmBtn?.also {
                ShapeBuilder.create()
                    .cornerRadius(btnRadius)
                    .gradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.getColor(R.color.color_vip_gradient_button_start),
                        ResourceUtils.getColor(R.color.color_vip_gradient_button_end),
                    )
                    .into(it)
                it.setTextColor(ResourceUtils.getColor(R.color.white))
                it.setOnClickListener { onExchangeConfirmClick(it) }
            }
        }
    }

    /**
     * Serializable so the type can travel in the argument bundle. The type chooses the tracking
     * events and the success toast.
     */
    sealed class DialogType : Serializable {

        object OrderCoupon : DialogType()

        object ScheduleVipPrice : DialogType()

        object ScheduleCoupon : DialogType()
    }
}
