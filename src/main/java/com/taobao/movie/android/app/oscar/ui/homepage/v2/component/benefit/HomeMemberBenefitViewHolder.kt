/*
 * Binds a home-page benefit card: it fills title, subtitle, score and button text from the bound
 * value, styles the card by memberFlag, and sends item and button clicks either to a navigation
 * URL or to a benefit-detail request. A detail request shows a progress dialog and fetches through
 * VIPExchangeDetailViewModel. It then opens or refreshes a VIPCouponExchangeDialog and writes the
 * returned fields back into the item value before redrawing. Exchange results re-request the
 * detail, and onDismiss drops the held dialog. bindData must run first, because it obtains both
 * view models from the page fragment.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.order.ui.widget.VIPCouponExchangeDialog
import com.taobao.movie.android.app.oscar.ui.homepage.v2.VIPExchangeDetailViewModel
import com.taobao.movie.android.app.ui.schedule.widget.LotteryDrawViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO
import com.taobao.movie.android.integration.oscar.model.HomeBenefitItemVO
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.kubus.Event
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UiUtils

class HomeMemberBenefitViewHolder(itemView: View) : BaseViewHolder<HomeBenefitItemVO>(itemView),
    PopupWindow.OnDismissListener, VIPCouponExchangeDialog.IExchangeResult {

    // UI
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val btnAction: TextView = itemView.findViewById(R.id.btn_action)
    private val tvScore: TextView = itemView.findViewById<TextView>(R.id.tv_score)

    // VM
    private var benefitDetailViewModel: VIPExchangeDetailViewModel? = null
    private var exchangeBtnViewModel: LotteryDrawViewModel? = null
    /**
     * The dialog is kept so that a new detail updates the open dialog instead of opening a second
     * one. It is cleared in onDismiss.
     */
    private var exchangeDialog: VIPCouponExchangeDialog? = null

    /**
     * These source codes are written into the tracking "click" argument as the strings "0" and
     * "1".
     */
    companion object {
        const val CLICK_ACTION_BUTTON = 0
        const val CLICK_ACTION_ITEM = 1
    }

    /**
     * When buttonAction is 1, a member tapping the item with a positive profitId gets the detail
     * request. Every other case navigates, first to the card action URL and then to buttonUrl. Any
     * other buttonAction always requests the detail. For example, with buttonAction 1, tapping the
     * button navigates even for a member. A null profitId becomes 0 and so fails the check.
     */
    private fun onClickAction(vo: HomeBenefitItemVO, actionSource: Int) {
        val profitId: Long = vo.profitId ?: 0
        val action: Action? = getAction("card")
        var openUrl = false

        if (vo.buttonAction == 1) {
            val member = vo.memberFlag
            if (UserLevel.isGalveMexMember(member) && actionSource == CLICK_ACTION_ITEM && profitId > 0) {
                requestBenefitDetail(vo)
            } else {
                if (action?.actionUrl != null) {
                    pageContext.activity?.let {
                        NavProviderProxy.toUri(it, action)
                    }
                } else if (vo.buttonUrl != null) {
                    MovieNavigator.canOpenUrl(btnAction.context, vo.buttonUrl)
                }
                // This flag is passed to the click tracker to mark the navigation path.
                openUrl = true
            }
        } else {
            requestBenefitDetail(vo)
        }
        //埋点
        action?.trackInfo?.let {
            it.args["click"] = actionSource.toString()
            UserTrackProviderProxy.click(it, openUrl)
        }
    }

    /**
     * 请求vip权益详情
     */
    private fun requestBenefitDetail(vo: HomeBenefitItemVO) {
        // Both the success and error callbacks dismiss this dialog. A null detail dismisses it and
        // shows nothing.
        showProgressDialog()
        benefitDetailViewModel?.vipExchangeDetail(
            vo.profitId,
            vo.spreadId, success = { detail ->
                dismissProgressDialog()
                detail?.let {
                    showBenefitDetailDialog(it)
                    // This runs even when showBenefitDetailDialog returned early, so the card
                    // still refreshes with no dialog shown.
                    updateItemData(it)
                }
            }, error = {
                dismissProgressDialog()
            })
    }

    private fun showBenefitDetailDialog(vo: OrderShowProfitDetailVO) {
        // No dialog is shown unless the context is a live BaseActivity.
        if (!UiUtils.isActivityAlive(context as? BaseActivity)) return
        val windowType = VIPCouponExchangeDialog.WindowType.VipItemWindowType
        // Re-requests after an exchange land here while the dialog is still showing, so the open
        // sheet just receives the new detail.
        if (exchangeDialog != null && exchangeDialog!!.isShowing) {
            exchangeDialog?.setProfitDetail(vo)
            return
        }
        val activity = this.context as? BaseActivity
        // A fixed title is used when profitActionSheetTitle is null. The holder is passed as the
        // result receiver both here and through setIExchangeResult.
        exchangeDialog =  VIPCouponExchangeDialog(
            activity,windowType,exchangeBtnViewModel,vo.profitActionSheetTitle?:"星光VIP专享权益",vo,this
        )
        exchangeDialog?.setIExchangeResult(this)
        exchangeDialog?.show()
    }

    /**
     * This acts only when the context is a BaseActivity that is still alive. The same check guards
     * the dismiss below.
     */
    private fun showProgressDialog() {
        (context as? BaseActivity)?.let {
            if (UiUtils.isActivityAlive(it)) {
                it.showProgressDialog("", true)
            }
        }
    }

    private fun dismissProgressDialog() {
        (context as? BaseActivity)?.let {
            if (UiUtils.isActivityAlive(it)) {
                it.dismissProgressDialog()
            }
        }
    }

    /**
     * 用权益详情更新item数据
     */
    private fun updateItemData(vo: OrderShowProfitDetailVO) {
        // The detail is copied into the bound value so that updateUI and later clicks use the new
        // state. For example, if buttonAction turns into 1, the score is hidden and clicks take
        // the navigation path. buttonText changes only when memberComponent is present.
        value.buttonAction = vo.buttonAction
        vo.memberComponent?.let {
            value.buttonText = it.buttonText
        }
        value.profitScore = vo.score
        value.buttonUrl = vo.buttonUrl
        value.userScore = vo.userScore
        //发送刷新用户积分后的通知
        pageContext.eventBus?.post(
            Event("home_recommend_member_component_refresh").apply {
                data = mutableMapOf(
                    "userScore" to vo.userScore,
                    "userScoreGreeting" to vo.memberComponent?.userScoreGreeting
                )
            }
        )
        updateUI()
    }

    /**
     * The base holder's automatic action, click tracking and exposure tracking are turned off
     * because this class handles them itself.
     */
    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun bindData(item: IItem<ItemValue>) {
        item.pageContext.fragment?.let {
            benefitDetailViewModel =
                it.obtainViewModel(VIPExchangeDetailViewModel::class.java
                )
            exchangeBtnViewModel =
                it.obtainViewModel(LotteryDrawViewModel::class.java)
        }
        updateUI()

        // Only the values 1, 10 and 0 restyle the card. Any other value leaves the background and
        // colors that were last applied to this view.
        when (value.memberFlag) {
            1 -> {
                CommonImageProloadUtil.loadBackground(
                    itemView,
                    "https://images.example/member_card_bg.png"
                )
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.member_main_title))
                tvSubTitle.setTextColor(ResourceUtils.getColor(R.color.color_A67070))
                btnAction.setTextColor(Color.WHITE)
                ShapeBuilder.create().cornerRadius(DensityUtil4.dp2px(11.0f))
                    .twoColorGradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.parseColor("#f5ac6b"), ResourceUtils.parseColor("#f7846d")
                    ).applyTo(btnAction)
            }
            10 -> {
                CommonImageProloadUtil.loadBackground(
                    itemView,
                    "https://images.example/vip_card_bg.png"
                )
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title))
                tvSubTitle.setTextColor(ResourceUtils.parseColor("#6277a7"))
                btnAction.setTextColor(ResourceUtils.parseColor("#ffd0b5"))
                ShapeBuilder.create().cornerRadius(DensityUtil4.dp2px(11.0f))
                    .threeColorGradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.parseColor("#315f8b"),
                        ResourceUtils.parseColor("#2a3271"),
                        ResourceUtils.parseColor("#34447e")
                    ).applyTo(btnAction)
            }
            // Non-members get a local drawable background instead of a remote image.
            0 -> {
                itemView.background =
                    ResourceUtils.getDrawable(R.drawable.bg_benefit_card_not_member)
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title))
                tvSubTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                btnAction.setTextColor(Color.WHITE)
                ShapeBuilder.create().cornerRadius(DensityUtil4.dp2px(11.0f))
                    .twoColorGradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ResourceUtils.parseColor("#ff528b"), ResourceUtils.parseColor("#ff335c")
                    ).applyTo(btnAction)
            }
            else -> {
            }
        }

        // The lambdas read value at click time, so they act on the fields updated by
        // updateItemData.
        itemView.setOnClickListener { onClickAction(value, CLICK_ACTION_ITEM) }
        btnAction.setOnClickListener { onClickAction(value, CLICK_ACTION_BUTTON) }
        //埋点
        //卡片曝光
        getAction("card")?.let {
            it.trackInfo?.let { ut ->
                UserTrackProviderProxy.expose(itemView, ut)
            }
        }
    }

    private fun updateUI() {
        tvTitle.text = value.profitTitle
        tvSubTitle.text = value.profitSubTitle
        // The score shows only when buttonAction is not 1 and the score is positive. For example,
        // buttonAction 2 with score 300 shows "300", while buttonAction 1 hides it.
        if (value.buttonAction != 1 && value.profitScore > 0) {
            tvScore.visibility = View.VISIBLE
            tvScore.text = value.profitScore.toString()
        } else {
            tvScore.visibility = View.GONE
        }
        btnAction.text = value.buttonText
    }

    override fun onDismiss() {
        // Clearing the reference means the next detail builds a new dialog instead of updating a
        // closed one.
        exchangeDialog = null
    }

    override fun onExchangeSuccess() {
        // Both outcomes fetch the detail again to refresh the score and button. If the dialog is
        // still open, it is updated in place.
        requestBenefitDetail(value)
    }

    override fun onExchangeFailed() {
        requestBenefitDetail(value)
    }
}
