/*
 * Binds a home-page member-benefit card: it fills title, subtitle, score and button text from the
 * bound value, styles the card by member level, and routes taps either to navigation or to a
 * benefit-detail request. A detail request shows a progress dialog and calls the detail view
 * model. On a non-null result it opens or refreshes the exchange dialog, then copies the new
 * fields into the bound value and redraws. The holder also receives the dialog's dismissal, which
 * drops its reference, and the exchange results, which fetch the detail again. Both view models
 * come from the page fragment in bindData, so detail requests depend on that binding.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog
import com.taobao.movie.android.app.oscar.ui.homepage.v2.VIPExchangeDetailViewModel
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event

import kotlin.collections.mutableMapOf

class HomeMemberBenefitViewHolder(
    itemView: View
) : BaseViewHolder<OrderShowProfitDetailVO>(itemView),
    PopupWindow.OnDismissListener,
    VIPCouponExchangeDialog.IExchangeResult {
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val btnAction: TextView = itemView.findViewById(R.id.btn_action)
    private val tvScore: TextView = itemView.findViewById(R.id.tv_score)
    /**
     * Passed into the exchange dialog, which uses it for its own exchange button.
     */
    private var exchangeBtnViewModel: LotteryDrawViewModel? = null
    private var benefitDetailViewModel: VIPExchangeDetailViewModel? = null
    /**
     * Kept while a dialog is open so a later detail result refreshes that dialog instead of
     * stacking a second one; cleared in onDismiss.
     */
    private var exchangeDialog: VIPCouponExchangeDialog? = null
    /**
     * The progress dialog is shown only for a BaseActivity that is still valid; any other context
     * makes this a silent no-op.
     */
    private fun showProgressDialog() {
        (context as? BaseActivity)?.takeIf { UiUtils.isActivityValid(it) }?.showProgressDialog("", true)
    }

    private fun dismissProgressDialog() {
        (context as? BaseActivity)?.takeIf { UiUtils.isActivityValid(it) }?.dismissProgressDialog()
    }

    private fun requestBenefitDetail(vo: OrderShowProfitDetailVO) {
        showProgressDialog()
        // The success callback may receive null, which only dismisses the progress dialog; the
        // failure callback likewise just dismisses it.
        benefitDetailViewModel?.vipExchangeDetail(vo.profitId, vo.spreadId, {
            dismissProgressDialog()
            if (it != null) {
                showBenefitDetailDialog(it)
                // The dialog is opened before the bound value is updated; updateItemData then also
                // posts a refresh event and redraws the card.
                updateItemData(it)
            }
        }, {
            dismissProgressDialog()
        })
    }

    private fun showBenefitDetailDialog(vo: OrderShowProfitDetailVO) {
        val context = context as? BaseActivity
        if (!UiUtils.isActivityValid(context)) {
            return
        }
        // An already-showing dialog just receives the new detail, so repeated refetches after an
        // exchange reuse one window.
        if (exchangeDialog?.isShowing == true) {
            exchangeDialog?.setProfitDetail(vo)
        } else {
            exchangeDialog = VIPCouponExchangeDialog(
                context,
                VIPCouponExchangeDialog.WindowType.MainBogo,
                exchangeBtnViewModel,
                vo.profitActionSheetTitle ?: "\u6dd8\u9ea6VIP\u4e13\u4eab\u6743\u76ca",
                vo,
                this
            ).apply {
                // This holder is both the dismiss listener passed to the constructor and the
                // receiver of exchange results.
                setIExchangeResult(this@HomeMemberBenefitViewHolder)
                show()
            }
        }
    }

    private fun updateItemData(vo: OrderShowProfitDetailVO) {
        value.buttonAction = vo.buttonAction
        // Only buttonText is copied from the new memberComponent, and only when both objects
        // exist; title and subtitle keep their old values.
        vo.memberComponent?.let {
            value.memberComponent?.buttonText = it.buttonText
        }
        value.score = vo.score
        value.buttonUrl = vo.buttonUrl
        value.drawButtonText = vo.drawButtonText
        value.drawStatus = vo.drawStatus
        value.userScore = vo.userScore
        value.poolRemainingCount = vo.poolRemainingCount
        // Tells other components on the page about the new user score and greeting; either map
        // value may be null.
        pageContext.eventBus?.post(Event("home_recommend_member_component_refresh").apply {
            data = mutableMapOf(
                "userScore" to vo.userScore,
                "userScoreGreeting" to vo.memberComponent?.userScoreGreeting
            )
        })
        updateUI()
    }

    override fun bindData(item: IItem<ItemValue>) {
        item.pageContext.fragment?.run {
            benefitDetailViewModel = this.obtainViewModel(VIPExchangeDetailViewModel::class.java)
            exchangeBtnViewModel = this.obtainViewModel(LotteryDrawViewModel::class.java)
        }
        updateUI()
        // Level 10 gets its own background and blue palette; every other level falls to the
        // default warm two-color gradient.
        if (value.memberLevel == 10) {
            CommonImageProloadUtil.loadBackground(itemView, "https://img.alicdn.com/imgextra/i4/O1CN01hX61QF1fcs9yF6cb9_!!6000000004028-2-tps-474-153.png")
            tvTitle.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title))
            tvSubTitle.setTextColor(ResHelper.parseColor("#6277a7"))
            btnAction.setTextColor(ResHelper.parseColor("#ffd0b5"))
            ShapeBuilder
                .create().cornerRadius(DisplayUtil.dp2px(11f).toFloat())
                .threeColorGradient(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ResHelper.parseColor("#315f8b"),
                    ResHelper.parseColor("#2a3271"),
                    ResHelper.parseColor("#34447e")
                )
                .applyTo(btnAction)
        } else {
            CommonImageProloadUtil.loadBackground(itemView, "https://img.alicdn.com/imgextra/i3/O1CN01s8053V1UDidDsGt4r_!!6000000002484-2-tps-474-153.png")
            tvTitle.setTextColor(ResHelper.getColor(R.color.member_main_title))
            tvSubTitle.setTextColor(ResHelper.getColor(R.color.color_A67070))
            btnAction.setTextColor(Color.WHITE)
            ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(11f).toFloat())
                .twoColorGradient(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ResHelper.parseColor("#f5ac6b"),
                    ResHelper.parseColor("#f7846d")
                ).applyTo(btnAction)
        }
        // Listeners are set again on each bind, replacing earlier ones, so taps always act on the
        // current value.
        itemView.setOnClickListener {
            onClickAction(value, CLICK_ACTION_ITEM)
        }
        btnAction.setOnClickListener {
            onClickAction(value, CLICK_ACTION_BUTTON)
        }
        // Exposure is tracked here by hand because enableAutoExposeTrack returns false.
        getAction("card")?.trackInfo?.let {
            UserTrackProviderProxy.expose(itemView, it)
        }
    }

    private fun updateUI() {
        tvTitle.text = value.memberComponent?.profitTitle
        tvSubTitle.text = value.memberComponent?.profitSubTitle
        // For example, score 0 or buttonAction 1 hides the score, while score 30 with buttonAction
        // 2 shows "30".
        if (value.buttonAction == 1 || value.score <= 0) {
            tvScore.visibility = View.GONE
        } else {
            tvScore.visibility = View.VISIBLE
            tvScore.text = value.score.toString()
        }
        btnAction.text = value.memberComponent?.buttonText
    }

    // Item clicks on a redeemable benefit open its detail; otherwise the card navigates.
    private fun onClickAction(vo: OrderShowProfitDetailVO, action: Int) {
        var autoClick = false
        val cardAction = getAction("card")
        (vo.profitId ?: 0L).run {
            if (vo.buttonAction == 1) {
                // With buttonAction 1, an item tap on profitId 5 queries the detail; a button tap,
                // or profitId 0, navigates instead.
                val queryDetail = action == CLICK_ACTION_ITEM && this > 0
                if (queryDetail) {
                    requestBenefitDetail(vo)
                } else {
                    // The card action URL takes priority over buttonUrl; if neither exists nothing
                    // opens, but autoClick is still set.
                    if (cardAction?.actionUrl != null) {
                        pageContext.activity?.let {
                            NavProviderProxy.toUri(it, cardAction)
                        }
                    } else if (vo.buttonUrl != null) {
                        MovieNavigator.navigateByUrl(btnAction.context, vo.buttonUrl)
                    }
                    autoClick = true
                }
            } else {
                // Any buttonAction other than 1 requests the detail, whatever was tapped and
                // whatever the profitId.
                requestBenefitDetail(vo)
            }
        }
        cardAction?.trackInfo?.let {
            // The click arg records "0" for the button or "1" for the item; autoClick is true only
            // on the navigation path.
            it.args["click"] = action.toString()
            UserTrackProviderProxy.click(it, autoClick)
        }
    }

    override fun onDismiss() {
        exchangeDialog = null
    }

    /**
     * Success and failure both refetch, so the card and any open dialog show the server's latest
     * state.
     */
    override fun onExchangeSuccess() {
        requestBenefitDetail(value)
    }

    override fun onExchangeFailed() {
        requestBenefitDetail(value)
    }

    /**
     * These three overrides turn off the base class's automatic exposure, click tracking and
     * action; this holder does all three itself.
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    companion object {
        /**
         * These values go into the click-tracking arg and select the branch in onClickAction.
         */
        const val CLICK_ACTION_BUTTON = 0
        const val CLICK_ACTION_ITEM = 1
    }
}
